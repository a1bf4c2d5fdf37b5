/*
 * Shows one theme's preview on a pager page, either as a rounded still image loaded with Glide or
 * as a looping ExoPlayer video scaled to fit the image area. setTheme must be called before
 * onResume, or nothing is shown; setAdapter and setPosition must also be called first whenever the
 * theme has a video. isDieuKienPlayVideo picks the mode: 0 means no video, 1 means a video on a
 * page that is not active, and 2 means this page is selected while bottom tab 0 is active, which
 * allows autoplay. The view-theme button stays disabled until the player becomes ready or fails.
 * It then opens ThemeInfoAllFragment, directly for pro users or after a progress dialog and a
 * popup ad for everyone else.
 */
package com.example.ithemepack.ui.home;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.ithemepack.App;
import com.example.ithemepack.R;
import com.example.ithemepack.activity.HomeActivity;
import com.example.ithemepack.model.Theme;
import com.example.ithemepack.ui.info.ThemeInfoAllFragment;
import com.example.ithemepack.util.ResultListener;
import com.example.ithemepack.view.FullScreenVideoView;
import com.google.android.ads.nativetemplates.TemplateView;

import theme.ads.BaseAdsPopupActivity;
import theme.ads.NativeAdmobAds;
import theme.ads.PopupNetworkAds;

public class ThumbThemeChildFragment extends Fragment {

    private View view;
    private Theme itemTheme;
    private ImageView imageView;
    private FullScreenVideoView videoView;

    private View parentVideo;
    private View btnViewTheme;
    /**
     * Index of this page, compared with adapter.getSelectPosition() to tell whether this page is
     * the selected one.
     */
    private int position;

    private ThumbThemeViewPagerAdapter adapter;

    private HomeActivity activity;

    /**
     * Native ad slot. It is hidden when the button is tapped and shown again only if the progress
     * dialog reports an error.
     */
    private TemplateView nativeAdsView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = (HomeActivity) getActivity();
        view = inflater.inflate(R.layout.fragment_thumb_child_theme, container, false);
        imageView = view.findViewById(R.id.imageView);
        parentVideo = view.findViewById(R.id.parentVideo);
        videoView = view.findViewById(R.id.videoView);
        videoView.setUseController(false);
        btnViewTheme = view.findViewById(R.id.bottomLayout);
        nativeAdsView = view.findViewById(R.id.app_nativeads);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The preview is rebuilt on every resume. The HomeThemeFragment singleton then has its
        // animation stopped and its videos released, and any exception from those calls is
        // ignored.
        setupView();
        try {
            HomeThemeFragment.getInstance().stopAnim();
            HomeThemeFragment.getInstance().releaseAllVideo();
        } catch (Exception e) {
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void setupView() {
        // Nothing is bound until a theme has been set.
        if (itemTheme == null) return;
        String linkImageWallpaper = itemTheme.getThumbLarge();
        // When the theme has a GIF thumbnail, the first one replaces the large thumbnail as the
        // still image.
        if (itemTheme.getThumb_gif() != null && !itemTheme.getThumb_gif().isEmpty()) {
            linkImageWallpaper = itemTheme.getThumb_gif().get(0);
        }
        btnViewTheme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NativeAdmobAds.hideNativeAd();
                nativeAdsView.setVisibility(View.GONE);
                // Non-pro path: the dialog's onResult releases the player and registers a popup-ad
                // callback whose onAction does the navigation, then shows the popup ad over the
                // container. onError keeps the user on this page and restores the native ad.
                if (!PopupNetworkAds.IS_PRO) {
                    activity.showCustomProgressDialog(itemTheme, null, new ResultListener() {
                        @Override
                        public void onResult() {
                            try {
                                videoView.releasePlayer();
                            } catch (Exception ignored) {}
                            BaseAdsPopupActivity activity1 = (BaseAdsPopupActivity) getActivity();
                            activity1.setPopupAdsCallback(new BaseAdsPopupActivity.PopupAdsCallback() {
                                @Override
                                public void onAction() {
                                    // The activity is read again when the popup callback runs, so
                                    // the navigation uses the host at that moment.
                                    activity = (HomeActivity) getActivity();
                                    ThemeInfoAllFragment themeInfoAllFragment = new ThemeInfoAllFragment();
                                    themeInfoAllFragment.setTheme(itemTheme);
                                    // Replaces the thumbnail screen with the theme info screen,
                                    // then clears the ThumbThemeFragment singleton.
                                    activity.removeFragmentHome(ThumbThemeFragment.getInstance());
                                    activity.addFragmentHome(themeInfoAllFragment);
                                    ThumbThemeFragment.setInstanceNull();
                                }
                            });
                            activity1.showPopupAdsCreateView(getActivity().findViewById(R.id.container));
                        }

                        @Override
                        public void onError() {
                            try {
                                NativeAdmobAds.showNativeAd(nativeAdsView);
                            } catch (Exception ignored) {
                            }
                        }
                    });
                } else {
                    // Pro path: the same release and navigation happen at once, with no dialog or
                    // ad.
                    try {
                        videoView.releasePlayer();
                    } catch (Exception ignored) {}
                    ThemeInfoAllFragment themeInfoAllFragment = new ThemeInfoAllFragment();
                    themeInfoAllFragment.setTheme(itemTheme);
                    activity.removeFragmentHome(ThumbThemeFragment.getInstance());
                    activity.addFragmentHome(themeInfoAllFragment);
                    ThumbThemeFragment.setInstanceNull();
                }
            }
        });

        // The native ad is shown only when at least one ad is loaded.
        if (NativeAdmobAds.getTotalNativeAds() > 0) {
            nativeAdsView.setVisibility(View.VISIBLE);
            NativeAdmobAds.showNativeAd(nativeAdsView);
        } else {
            nativeAdsView.setVisibility(View.GONE);
        }


        // In modes 1 and 2 the button is disabled and both views are transparent. The player's
        // READY or error callback re-enables the button and reveals a view.
        if (isDieuKienPlayVideo(itemTheme.getVideo_2()) > 0) {
            btnViewTheme.setEnabled(false);
            btnViewTheme.setClickable(false);
            imageView.setAlpha(0f);
            videoView.setAlpha(0f);

            // Only the selected page starts a player here, after a 100 ms delay. A mode-1 page
            // stays blank until selectThisPage finds it in mode 2.
            if (adapter.getSelectPosition() == position) {


                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        playVideoThumb(videoView, imageView, itemTheme.getVideo_2());
                        // playVideoThumb only builds the player and sets its source, so prepare
                        // and play must follow it here.
                        videoView.getExoPlayer().prepare();
                        videoView.playVideo();
                    }
                }, 100);
            }
        } else {
            // No video: the video view is hidden and paused, and the image is scaled with
            // CenterInside and given 35 px rounded corners.
            videoView.setAlpha(0f);
            videoView.pauseVideo();
            imageView.setAlpha(1f);
            Glide.with(activity).asBitmap().transform(new CenterInside(), new RoundedCorners(35)).load(linkImageWallpaper).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    try {
                        imageView.setImageBitmap(resource);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {

                }
            });
        }


    }


    /**
     * With no player yet, builds one from the application context, loops the single item, stores
     * the URL in the view, sets the source and attaches the listener, but the caller still has to
     * call prepare. With an existing player and the same URL, it just reveals the paused video.
     * With a different URL, it hides the video and swaps the source without preparing.
     */
    private void playVideoThumb(FullScreenVideoView videoView, ImageView imageView, String url_video) {

        ExoPlayer exoPlayer = videoView.getExoPlayer();
        if (exoPlayer == null) {
            exoPlayer = new ExoPlayer.Builder(App.self().getApplicationContext()).build();
            videoView.setPlayer(exoPlayer);
            exoPlayer.setRepeatMode(Player.REPEAT_MODE_ONE);
            videoView.setLinkVideo(url_video);
            Uri videoSrc = Uri.parse(url_video);
            MediaItem mediaItem = MediaItem.fromUri(videoSrc);
            ProgressiveMediaSource videoSource = App.self().getMediaSourceFactory().createMediaSource(mediaItem);
            exoPlayer.setMediaSource(videoSource);
            videoView.pauseVideo();
            exoPlayer.addListener(new Player.Listener() {
                @Override
                public void onPlaybackStateChanged(int playbackState) {
                    switch (playbackState) {
                        case ExoPlayer.STATE_BUFFERING:
                            break;
                        case ExoPlayer.STATE_ENDED:
                            // In mode 2 playback restarts. Otherwise the video is paused and
                            // hidden, and the image view is made visible.
                            if (isDieuKienPlayVideo(url_video) == 2) {
                                videoView.playVideo();
                            } else {
                                videoView.pauseVideo();
                                videoView.setAlpha(0f);
                                imageView.setVisibility(View.VISIBLE);
                            }

                            break;
                        case ExoPlayer.STATE_IDLE:
                            break;
                        case ExoPlayer.STATE_READY:
                            // margin kept on each side of the video inside the thumbnail area
                            float percentScreen = 20;
                            // Compares the video's aspect ratio with the image area minus a 20 px
                            // margin on each side. For an image of 1000x1800 the area is 960x1760,
                            // ratio 0.545. A 1080x1920 video has ratio 0.5625, and 0.5625/0.545 ≈
                            // 1.03 ≥ 1, so it is width-bound: 960 wide and 960/0.5625 ≈ 1706 high.
                            float videoRatio = (float) videoView.getExoPlayer().getVideoSize().width / videoView.getExoPlayer().getVideoSize().height;
                            float ivRatio = (float) (imageView.getWidth() - (2 * percentScreen)) / (imageView.getHeight() - (2 * percentScreen));
                            if ((videoRatio / ivRatio) >= 1) {
                                int newVideoWidth = (int) (imageView.getWidth() - (2 * percentScreen));
                                int newVideoHeight = (int) (newVideoWidth / videoRatio);
                                // The RelativeLayout params centre the video in its parent, so the
                                // unused space is split evenly.
                                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(newVideoWidth, newVideoHeight);
                                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                                videoView.setLayoutParams(layoutParams);
                            } else {
                                // Height-bound case, for a video narrower than the area: the
                                // height fills the area and the width follows the ratio, e.g. 1760
                                // × 0.5 = 880 for a 1:2 video.
                                int newVideoHeight = (int) (imageView.getHeight() - (2 * percentScreen));
                                int newVideoWidth = (int) (newVideoHeight * videoRatio);
                                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(newVideoWidth, newVideoHeight);
                                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                                videoView.setLayoutParams(layoutParams);
                            }


                            // In both modes the image is hidden and the video fades in after 500
                            // ms. Mode 2 keeps the player's current playing state, while mode 1
                            // leaves it paused.
                            if (isDieuKienPlayVideo(url_video) == 2) {
                                imageView.setAlpha(0f);
                                showOnVideoView(videoView);

                                if (videoView.isPlaying()) {
                                    videoView.playVideo();
                                } else {
                                    videoView.pauseVideo();
                                }
                            } else {
                                imageView.setAlpha(0f);
                                showOnVideoView(videoView);
                                videoView.pauseVideo();
                            }
                            // Reaching READY is what allows the user to open the theme.
                            btnViewTheme.setEnabled(true);
                            btnViewTheme.setClickable(true);
                            break;
                    }
                }

                @Override
                public void onPlayerError(@NonNull PlaybackException error) {
                    // Fall back to the still image and let the user open the theme anyway.
                    videoView.setAlpha(0f);
                    imageView.setAlpha(1f);
                    // The large thumbnail, not the GIF, is loaded straight into the image view
                    // with the same rounding.
                    Glide.with(activity).load(itemTheme.getThumbLarge()).transform(new CenterInside(), new RoundedCorners(35)).into(imageView);
                    btnViewTheme.setEnabled(true);
                    btnViewTheme.setClickable(true);
                }
            });
        } else {
            // Same URL as the loaded one: the existing player is reused and shown paused.
            if (url_video.equals(videoView.getLinkVideo())) {
                imageView.setAlpha(0f);
                videoView.pauseVideo();
                showOnVideoView(videoView);
                btnViewTheme.setEnabled(true);
                btnViewTheme.setClickable(true);

            } else {
                // Different URL: the view is hidden while the new source is set.
                videoView.setAlpha(0f);
                MediaItem mediaItem = MediaItem.fromUri(Uri.parse(url_video));
                ProgressiveMediaSource videoSource = App.self().getMediaSourceFactory().createMediaSource(mediaItem);
                exoPlayer.setMediaItem(mediaItem);
                exoPlayer.setMediaSource(videoSource);
                videoView.pauseVideo();
            }
        }
    }

    private void showOnVideoView(View view) {
        // Alpha is raised after 500 ms on the activity's handler, and any exception is ignored.
        activity.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    view.setAlpha(1f);
                } catch (Exception ignored) {
                }
            }
        }, 500);
    }


    /**
     * Returns 0 for an empty URL, 2 when this page is selected and bottom tab 0 is active, and 1
     * otherwise. The adapter is dereferenced only for a non-empty URL.
     */
    private int isDieuKienPlayVideo(String urlVideo) {
        if (TextUtils.isEmpty(urlVideo)) {
            return 0;
        }
        if (adapter.getSelectPosition() == position && activity.getActiveBottomTab() == 0) {
            return 2;
        }
        return 1;
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            // The player is released every time the fragment stops, and any exception is ignored.
            videoView.releasePlayer();
        } catch (Exception ignored) {}
    }

    /**
     * Acts only in mode 2 and reads itemTheme directly. After 500 ms it builds, prepares and plays
     * a player if none exists, or else resumes the existing one; exceptions are ignored.
     */
    public void selectThisPage() {
        if (isDieuKienPlayVideo(itemTheme.getVideo_2()) == 2) {
            activity.handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (videoView.getExoPlayer() == null) {
                            playVideoThumb(videoView, imageView, itemTheme.getVideo_2());
                            videoView.getExoPlayer().prepare();
                            videoView.playVideo();
                        } else {
                            videoView.playVideo();
                        }

                    } catch (Exception ignored) {
                    }
                }
            }, 500);
        }
    }

    /**
     * Releases the player and hides the video view, leaving the still image as it was.
     */
    public void releaseVideo() {
        try {
            videoView.releasePlayer();
            videoView.setAlpha(0f);
        } catch (Exception ignored) {
        }
    }

    public ImageView getImageView() {
        return imageView;
    }

    /**
     * Required before the page resumes whenever the theme has a video, since the selection checks
     * call adapter.getSelectPosition().
     */
    public void setAdapter(ThumbThemeViewPagerAdapter adapter) {
        this.adapter = adapter;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * The theme drives every branch of setupView, and a null theme makes setupView do nothing.
     */
    public void setTheme(Theme theme) {
        itemTheme = theme;
    }


}
