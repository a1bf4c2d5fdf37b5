package com.example.ithemepack.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.AspectRatioFrameLayout;
import androidx.media3.ui.PlayerView;

/**
 * A PlayerView that shows the video alone, with no controls, fills its bounds (cropping like the
 * thumbnails it replaces) and holds the ExoPlayer its caller builds, with the link that player plays.
 * An empty link marks a free view.
 */
public class FullScreenVideoView extends PlayerView {
    private ExoPlayer exoPlayer;
    private String linkVideo = "";
    private boolean mute;

    public FullScreenVideoView(Context context) {
        this(context, false);
    }

    /**
     * With mute true, every player set on this view plays without sound.
     */
    public FullScreenVideoView(Context context, boolean mute) {
        super(context);
        this.mute = mute;
        setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
        setUseController(false);
    }

    public FullScreenVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
        setUseController(false);
    }

    public void setPlayer(ExoPlayer player) {
        exoPlayer = player;
        if (player != null && mute) {
            player.setVolume(0f);
        }
        super.setPlayer(player);
    }

    public ExoPlayer getExoPlayer() {
        return exoPlayer;
    }

    public void setLinkVideo(String linkVideo) {
        this.linkVideo = linkVideo;
    }

    public String getLinkVideo() {
        return linkVideo;
    }

    public void playVideo() {
        if (exoPlayer != null) {
            exoPlayer.setPlayWhenReady(true);
        }
    }

    public void pauseVideo() {
        if (exoPlayer != null) {
            exoPlayer.setPlayWhenReady(false);
        }
    }

    /**
     * True while the player is asked to play, whether or not frames are ready yet.
     */
    public boolean isPlaying() {
        return exoPlayer != null && exoPlayer.getPlayWhenReady();
    }

    /**
     * Releases and drops the player; the link stays, so the caller decides whether the view is free.
     */
    public void releasePlayer() {
        if (exoPlayer != null) {
            super.setPlayer(null);
            exoPlayer.release();
            exoPlayer = null;
        }
    }
}
