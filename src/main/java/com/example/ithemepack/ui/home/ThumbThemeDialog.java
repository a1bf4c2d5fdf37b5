/*
 * Shows a theme preview in a dialog that the back key and outside touches cannot close: a rounded
 * thumbnail loaded with Glide, an optional looping video played through an ExoPlayer inside a
 * FullScreenVideoView, an optional native ad, and close and download buttons. setupDialog must run
 * before showImageAndVideo, because the latter reads dialogView, videoView, parentVideo and
 * btnDownload, which setupDialog assigns. Opening hides the banner and sets the skip-reload flag
 * for collapsible ads, and the close button reverses both. Once dismissed, the dialog field is
 * nulled, and the player listener reads that to stop looping the video.
 */
package com.example.ithemepack.ui.home;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.example.ithemepack.App;
import com.example.ithemepack.R;
import com.example.ithemepack.activity.HomeActivity;
import com.example.ithemepack.model.Theme;
import com.example.ithemepack.ui.info.ThemeInfoAllFragment;
import com.example.ithemepack.util.ResultListener;
import com.example.ithemepack.view.FullScreenVideoView;
import com.google.android.ads.nativetemplates.TemplateView;

import theme.ads.BannerAds;
import theme.ads.BaseAdsPopupActivity;
import theme.ads.NativeAdmobAds;
import theme.ads.PopupNetworkAds;

public class ThumbThemeDialog {

    private HomeActivity activity;

    private Theme theme;
    /**
     * Created in the constructor and set to null by the dismiss listener, so setupDialog can only
     * work before the first dismissal.
     */
    private Dialog dialogDownloadTheme;

    private View dialogView;

    private FullScreenVideoView videoView;

    /**
     * Container whose width and height bound the video's size once playback is ready.
     */
    private View parentVideo;

    public ThumbThemeDialog(HomeActivity activity, Theme theme) {
        this.activity = activity;
        this.theme = theme;
        dialogDownloadTheme = new Dialog(activity);
    }

    public void setupDialog() {
        // Releases the player whatever path closes the dialog, so no video keeps playing behind
        // it; errors are swallowed so teardown always reaches the nulling below.
        dialogDownloadTheme.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                try {
                    if (videoView != null) {
                        videoView.releasePlayer();
                    }
                } catch (Exception e) {
                }
                // After this, isDieuKienPlayVideo returns 1 for any late player events, so the
                // video is paused or released instead of looped.
                dialogDownloadTheme = null;
            }
        });
        dialogView = activity.getLayoutInflater().inflate(R.layout.dialog_thumb_theme_custom, null);
        dialogDownloadTheme.setContentView(dialogView);
        dialogDownloadTheme.getWindow().setBackgroundDrawableResource(R.drawable.dialog_background);
        dialogDownloadTheme.setCanceledOnTouchOutside(false);
        // Returning true for KEYCODE_BACK consumes the back key, so the dialog ends only through
        // the close button or code that calls dismiss.
        dialogDownloadTheme.setOnKeyListener((dialogInterface, keyCode, keyEvent) -> {
            return keyCode == KeyEvent.KEYCODE_BACK;
        });

        final ImageView dl_1 = dialogView.findViewById(R.id.ic_download_googleplay);
        dl_1.setColorFilter(ContextCompat.getColor(activity, com.themelist.iconpack.wallpaper.R.color.colorButton), PorterDuff.Mode.SRC_IN);

        // Zeroing the decor padding lets the width set below apply to the content; e.g. a
        // widthScreen of 1080 gives a 1000-pixel-wide dialog.
        dialogDownloadTheme.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(dialogDownloadTheme.getWindow().getAttributes());
        params.width = App.self().widthScreen - 80;
        dialogDownloadTheme.getWindow().setAttributes(params);

        TemplateView nativeAdsContainer = dialogView.findViewById(R.id.app_nativeads);
        // The ad view is shown only when at least one native ad is loaded; otherwise GONE removes
        // it from the layout.
        if (NativeAdmobAds.getTotalNativeAds() > 0) {
            nativeAdsContainer.setVisibility(View.VISIBLE);
            NativeAdmobAds.showNativeAd(nativeAdsContainer);
        } else {
            nativeAdsContainer.setVisibility(View.GONE);
        }

        final View btnX = dialogView.findViewById(R.id.dialog_btn_close);
        // Kept in a field because the player listener enables it when playback reaches
        // STATE_READY.
        btnDownload = dialogView.findViewById(R.id.dialog_btn_download_theme);
        videoView = dialogView.findViewById(R.id.videoView);
        parentVideo = dialogView.findViewById(R.id.parentVideo);


        videoView.setUseController(false);

        // Each ad call has its own try block, so a failure there never prevents the dismiss.
        btnX.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    activity.setSkipReloadCollapAds(false);
                    BannerAds.reShowBannerAds(activity.binding.getRoot());
                } catch (Exception e) {
                }
                try {
                    PopupNetworkAds.setupPopupAds(activity);
                } catch (Exception e) {
                }
                dialogDownloadTheme.dismiss();
            }
        });

        btnDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    PopupNetworkAds.setupPopupAds(activity);
                } catch (Exception e) {
                }
                // On success, a popup ad callback is registered before the popup is shown; when it
                // fires, the ThumbThemeFragment singleton is replaced by a ThemeInfoAllFragment
                // for this theme. Errors are ignored.
                activity.showCustomProgressDialog(theme, dialogDownloadTheme, new ResultListener() {
                    @Override
                    public void onResult() {
                        BaseAdsPopupActivity baseAdsPopupActivity = activity;
                        baseAdsPopupActivity.setPopupAdsCallback(new BaseAdsPopupActivity.PopupAdsCallback() {
                            @Override
                            public void onAction() {
                                ThemeInfoAllFragment themeInfoAllFragment = new ThemeInfoAllFragment();
                                themeInfoAllFragment.setTheme(theme);

                                activity.removeFragmentHome(ThumbThemeFragment.getInstance());
                                activity.addFragmentHome(themeInfoAllFragment);
                            }
                        });
                        baseAdsPopupActivity.showPopupAdsCreateView(activity.findViewById(R.id.container));

                    }

                    @Override
                    public void onError() {

                    }
                });
                // Runs right after the download flow starts, whatever its outcome.
                nativeAdsContainer.setVisibility(View.GONE);
            }
        });

        // Runs before show so the banner is hidden for as long as the dialog is up.
        try {
            activity.setSkipReloadCollapAds(true);
            BannerAds.hidenBannerAds(activity.binding.getRoot());
        } catch (Exception e) {
        }
        dialogDownloadTheme.show();
    }

    private View btnDownload;

    /**
     * The thumbnail is always shown. The video is started only when the theme has a video_2 URL
     * and the player is not already playing; otherwise the video area is made INVISIBLE, which
     * keeps its layout space. prepare must come after playVideoThumb, which attaches the player or
     * its new media source.
     */
    public void showImageAndVideo() {
        final ImageView mImageView = dialogView.findViewById(R.id.dialog_img_thumb);

        final String videoUrl = theme.getVideo_2();

        mImageView.setVisibility(View.VISIBLE);

        Glide.with(activity)
                .load(theme.getThumb())
                .transform(new CenterCrop(), new RoundedCorners(50))
                .placeholder(R.color.transparent)
                .into(mImageView);

        if (TextUtils.isEmpty(videoUrl) || videoView.isPlaying()) {
            dialogView.findViewById(R.id.parentVideo).setVisibility(View.INVISIBLE);
        } else {

            mImageView.setVisibility(View.VISIBLE);

            playVideoThumb(videoView, mImageView, videoUrl);
            videoView.getExoPlayer().prepare();
            videoView.playVideo();
        }

    }

    /**
     * With no player yet, this builds one on the application context, sets it to loop one item,
     * records the URL, sets a progressive source and adds the listener. With an existing player,
     * the same URL just swaps the thumbnail for the video, while a new URL hides the video and
     * loads the new source.
     */
    private void playVideoThumb(FullScreenVideoView videoView, ImageView mImageView, String videoUrl) {
        ExoPlayer exoPlayer = videoView.getExoPlayer();
        if (exoPlayer == null) {
            exoPlayer = new ExoPlayer.Builder(App.self().getApplicationContext()).build();
            videoView.setPlayer(exoPlayer);
            exoPlayer.setRepeatMode(Player.REPEAT_MODE_ONE);
            videoView.setLinkVideo(videoUrl);
            Uri uri = Uri.parse(videoUrl);
            final ProgressiveMediaSource mediaSource = App.self().getMediaSourceFactory().createMediaSource(MediaItem.fromUri(uri));
            exoPlayer.setMediaSource(mediaSource);

            videoView.pauseVideo();
            exoPlayer.addListener(new Player.Listener() {
                @Override
                public void onPlayerError(PlaybackException error) {

                }

                @Override
                public void onPlaybackStateChanged(int playbackState) {
                    try {
                        if (playbackState == Player.STATE_BUFFERING) {

                        } else if (playbackState == Player.STATE_READY) {
                            // ratio is the video's width over its height, and it is compared with
                            // the container's ratio. Example: a 1920x1080 video (1.78) in a
                            // 900x1200 container (0.75) gives 2.37 >= 1, so the video fills the
                            // width at 900x505; otherwise it fills the height.
                            float ratio = (float) videoView.getExoPlayer().getVideoSize().width / videoView.getExoPlayer().getVideoSize().height;
                            if (ratio / ((float) parentVideo.getWidth() / parentVideo.getHeight()) >= 1) {
                                int width = parentVideo.getWidth();
                                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, (int) (width / ratio));
                                // In addRule, -1 is RelativeLayout.TRUE, which centres the video
                                // in parentVideo.
                                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
                                videoView.setLayoutParams(layoutParams);
                            } else {
                                int height = parentVideo.getHeight();
                                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) (height * ratio), height);
                                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
                                videoView.setLayoutParams(layoutParams);
                            }


                            // Only result 2 keeps the current playing state; any other result
                            // pauses. Both branches show the video after 100 ms and hide the
                            // thumbnail after 400 ms.
                            int dieuKien = isDieuKienPlayVideo(videoUrl);
                            if (dieuKien == 2) {
                                delayOffImageView(mImageView);
                                showOnVideoView(videoView);

                                if (videoView.isPlaying()) {
                                    videoView.playVideo();
                                } else {
                                    videoView.pauseVideo();
                                }
                            } else {
                                delayOffImageView(mImageView);
                                showOnVideoView(videoView);
                                videoView.pauseVideo();
                            }
                            btnDownload.setEnabled(true);
                            btnDownload.setClickable(true);
                        } else if (playbackState == Player.STATE_ENDED) {
                            if (isDieuKienPlayVideo(videoUrl) == 2) {
                                videoView.playVideo();
                            } else {
                                videoView.releasePlayer();
                                videoView.setAlpha(0f);
                                mImageView.setVisibility(View.VISIBLE);
                            }
                        }
                    } catch (Exception e) {
                        // Any error in the state handling ends the preview; the inner try covers a
                        // dialog field that dismissal has already nulled.
                        try {
                            videoView.releasePlayer();
                            dialogDownloadTheme.dismiss();
                        } catch (Exception e1) {
                        }
                    }
                }
            });
        } else {


            // Compares against the link recorded when the player was built, to decide whether the
            // loaded source can be reused.
            if (videoUrl.equals(videoView.getLinkVideo())) {
                mImageView.setAlpha(0f);
                videoView.pauseVideo();
                showOnVideoView(videoView);
            } else {
                videoView.setAlpha(0f);
                MediaItem mediaItem = MediaItem.fromUri(Uri.parse(videoUrl));
                // Create a media source using the media item.
                ProgressiveMediaSource mediaSource = App.self().getMediaSourceFactory().createMediaSource(mediaItem);

                exoPlayer.setMediaItem(mediaItem);
                exoPlayer.setMediaSource(mediaSource);
                videoView.pauseVideo();
            }
        }
    }

    /**
     * Makes the view visible after 100 ms on the activity's handler; the try covers a view that is
     * gone by then.
     */
    private void showOnVideoView(final View view) {
        activity.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    view.setAlpha(1f);
                } catch (Exception e) {
                }
            }
        }, 100);
    }

    /**
     * The 400 ms delay, against 100 ms for the video, lets the video appear before the thumbnail
     * disappears.
     */
    private void delayOffImageView(final View view) {
        activity.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    view.setAlpha(0f);
                } catch (Exception e) {
                }
            }
        }, 400);
    }

    /**
     * Returns 0 for an empty URL or any exception. Returns 1 when the dialog is null or not
     * showing, or when the active bottom tab is not 0. Returns 2 otherwise; callers only tell 2
     * apart from the other values.
     */
    private int isDieuKienPlayVideo(String urlVideo) {
        try {
            if (TextUtils.isEmpty(urlVideo)) {
                return 0;
            }
            if (dialogDownloadTheme == null || !dialogDownloadTheme.isShowing()) {
                return 1;
            }
            if (activity.getActiveBottomTab() != 0) {
                return 1;
            }
            return 2;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Returns null once the dialog has been dismissed.
     */
    public Dialog getDialog() {
        return this.dialogDownloadTheme;
    }
}
