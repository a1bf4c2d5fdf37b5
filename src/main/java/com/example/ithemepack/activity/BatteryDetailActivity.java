/*
 * Shows one battery charging effect, received as a serialized BatteryItem, by playing its looping
 * video over a live clock and battery level, and lets the user unlock and apply it. onCreate reads
 * the item, builds the ExoPlayer, then starts the video and a back-and-forth phone animation
 * either at once or from the popup-ad callback. The unlock overlay decides whether a rewarded ad
 * comes first, and the download button opens a bottom progress dialog. That dialog's apply button
 * checks overlay permission, stores the item as the active effect and opens AddSuccessActivity.
 * One main-thread Handler drives the animation, the five-second text refresh and the dialog delay,
 * and onDestroy removes its callbacks.
 */
package com.example.ithemepack.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.view.WindowInsetsControllerCompat;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.MediaSource;

import com.example.ithemepack.App;
import com.example.ithemepack.R;
import com.example.ithemepack.databinding.ActivityBatteryDetailBinding;
import com.example.ithemepack.model.BatteryItem;
import com.example.ithemepack.util.DoneListener;
import com.example.ithemepack.util.ResultListener;
import com.example.ithemepack.util.SharedPreferencesGlobalUtil;
import com.example.ithemepack.util.SharedPrefs;
import com.example.ithemepack.view.OverrideScreenDialog;
import com.example.ithemepack.view.VideoView;
import com.google.android.ads.nativetemplates.TemplateView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import theme.ads.BaseAdsPopupActivity;
import theme.ads.NativeAdmobAds;
import theme.ads.RewardedAds;

public class BatteryDetailActivity extends BaseAdsPopupActivity {

    private BatteryDetailActivity activity;
    private ActivityBatteryDetailBinding binding;
    private BatteryItem batteryItem;
    /**
     * Main-looper handler shared by the phone animation, the clock refresh and the dialog's
     * delayed start; it stays null when onCreate finishes early.
     */
    private Handler handler;
    /**
     * Gap between phone frames in the middle of a sweep; the two ends of the sweep wait
     * PAUSE_DELAY_MS instead.
     */
    private static final long FRAME_DELAY_MS = 40;
    private static final long PAUSE_DELAY_MS = 400;
    /**
     * Index of the next phone frame to draw, kept between 0 and 8 by the animation runnable, with
     * isForwardBgBat choosing whether it counts up or down.
     */
    private int index_bg_bat = 0;
    private boolean isForwardBgBat;
    private Runnable animationRunnable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        View decorView = window.getDecorView();
        WindowInsetsControllerCompat windowInsetsControllerCompat =
                new WindowInsetsControllerCompat(window, decorView);
        // Dark mode turns the light bar appearance off so the status and navigation icons are
        // light; light mode turns it on for dark icons.
        if (App.self().isDarkMode()) {
            windowInsetsControllerCompat.setAppearanceLightStatusBars(false);
            windowInsetsControllerCompat.setAppearanceLightNavigationBars(false);
        } else {
            windowInsetsControllerCompat.setAppearanceLightStatusBars(true);
            windowInsetsControllerCompat.setAppearanceLightNavigationBars(true);
        }

        userSetShowPopupAds(true);

        // getSupportActionBar returns null when the theme has no action bar, and the resulting
        // exception is swallowed.
        try {
            getSupportActionBar().hide();
        } catch (Exception ignored) {
        }
        binding = ActivityBatteryDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        this.activity = this;

        binding.btnClose.setOnClickListener(view -> finish());

        // A missing extra, or one of another type, leaves batteryItem null and the screen closes
        // before anything is built, so the later code can assume a non-null item.
        try {
            batteryItem = (BatteryItem) getIntent().getSerializableExtra("BATTERY_DETAIL");
        } catch (Exception ignored) {
        }
        if (batteryItem == null) {
            finish();
            return;
        }

        setCheckNoIE(true);

        // Created only after the null check, so an early finish leaves handler null for onDestroy.
        handler = new Handler(Looper.getMainLooper());


        // Builds and prepares the player and starts the clock text, but the video stays paused
        // until playVideo runs below.
        playVideoBattery();


        // When a popup ad can show now, the animation and video start only from the callback's
        // onAction; otherwise they start immediately.
        if (isCanShowPopupAdsNow()) {
            setPopupAdsCallback(new PopupAdsCallback() {
                @Override
                public void onAction() {
                    try {
                        playAnimCamRutMobile();
                        binding.videoViewBattery.playVideo();
                    } catch (Exception ignored) {
                    }
                }
            });
        } else {
            playAnimCamRutMobile();
            binding.videoViewBattery.playVideo();
        }


        checkViewUnlockBattery();

        showNativeAdsDetailScreen();

    }

    /**
     * Fills the screen's native ad slot when any ad is loaded and hides it otherwise; the progress
     * dialog's dismiss listener also calls this to restore the slot it hid.
     */
    private void showNativeAdsDetailScreen() {
        if (NativeAdmobAds.getTotalNativeAds() > 0) {
            binding.nativeAdsView.setVisibility(View.VISIBLE);
            NativeAdmobAds.showNativeAd(binding.nativeAdsView);
        } else {
            binding.nativeAdsView.setVisibility(View.GONE);
        }
    }

    /**
     * Sweeps the nine phone frames forward and then back on the handler. Trace at the top end:
     * frame 8 is drawn, the index steps to 9, which is out of range, so the direction flips, the
     * index returns to 8 and the next run comes 400 ms later, drawing frame 8 again before
     * stepping to 7; the low end mirrors this at frame 0. One full cycle is 16 gaps of 40 ms plus
     * 2 pauses of 400 ms, or 1440 ms.
     */
    private void playAnimCamRutMobile() {
        final int[] imageResourceIds = {
                R.drawable.phone_0,
                R.drawable.phone_1,
                R.drawable.phone_2,
                R.drawable.phone_3,
                R.drawable.phone_4,
                R.drawable.phone_5,
                R.drawable.phone_6,
                R.drawable.phone_7,
                R.drawable.phone_8,
        };

        animationRunnable = new Runnable() {
            @Override
            public void run() {
                binding.bgMobileCharger.setImageResource(imageResourceIds[index_bg_bat]);

                if (isForwardBgBat) {
                    index_bg_bat++;
                    if (index_bg_bat >= imageResourceIds.length) {
                        isForwardBgBat = false;
                        index_bg_bat = imageResourceIds.length - 1;
                        handler.postDelayed(this, PAUSE_DELAY_MS);
                        return;
                    }
                } else {
                    index_bg_bat--;
                    if (index_bg_bat < 0) {
                        isForwardBgBat = true;
                        index_bg_bat = 0;
                        handler.postDelayed(this, PAUSE_DELAY_MS);
                        return;
                    }
                }
                handler.postDelayed(this, FRAME_DELAY_MS);
            }
        };

        // Resetting the index and direction here starts the sweep from frame 0 going forward.
        index_bg_bat = 0;
        isForwardBgBat = true;
        handler.post(animationRunnable);

    }

    /**
     * The null checks cover onDestroy after an early finish, when neither the handler nor the
     * runnable was created.
     */
    private void stopAnimCamRutMobile() {
        if (handler != null && animationRunnable != null) {
            handler.removeCallbacks(animationRunnable);
        }
    }

    /**
     * Sets the clock font, starts the text refresh loop and, only if the VideoView has no player
     * yet, builds an ExoPlayer on the application context that repeats the item's link_dl video;
     * prepare runs on every call, whether the player is new or existing.
     */
    private void playVideoBattery() {
        binding.tvDateBig.setTypeface(App.self().getFont_1());
        binding.tvTimeBig.setTypeface(App.self().getFont_1());
        binding.tvBatteryBig.setTypeface(App.self().getFont_1());

        handler.post(runnableUpdateText);

        VideoView videoView = binding.videoViewBattery;

        if (videoView.getExoPlayer() == null) {
            ExoPlayer exoPlayer = new ExoPlayer.Builder(App.self().getApplicationContext()).build();

            videoView.setPlayer(exoPlayer);
            exoPlayer.setRepeatMode(Player.REPEAT_MODE_ONE);

            String linkVideo = batteryItem.getLink_dl();
            videoView.setLinkVideo(linkVideo);

            Uri videoUri = Uri.parse(linkVideo);
            MediaSource mediaSource = App.self()
                    .getMediaSourceFactory()
                    .createMediaSource(MediaItem.fromUri(videoUri));
            exoPlayer.setMediaSource(mediaSource);

            // Leaves the video paused after loading; playback starts from the onCreate paths that
            // call playVideo.
            videoView.pauseVideo();

            exoPlayer.addListener(new Player.Listener() {
                @Override
                public void onPlaybackStateChanged(int playbackState) {
                    switch (playbackState) {
                        // On ready the video layout becomes fully opaque and the view's own
                        // playing state is re-applied, so a paused view stays paused after
                        // buffering.
                        case Player.STATE_READY:
                            binding.layoutVideo.setAlpha(1);
                            if (videoView.isPlaying()) {
                                videoView.playVideo();
                            } else {
                                videoView.pauseVideo();
                            }
                            break;
                        // Restarts playback when the end is reached, on top of the repeat mode set
                        // above.
                        case Player.STATE_ENDED:
                            videoView.playVideo();
                            break;
                        case Player.STATE_BUFFERING:
                            break;
                        case Player.STATE_IDLE:
                            break;
                    }
                }

                @Override
                public void onPlayerError(PlaybackException error) {
                }
            });
        }

        videoView.getExoPlayer().prepare();
    }

    /**
     * Turns the battery effect on app-wide and saves this item as the chosen effect in
     * SharedPrefs.
     */
    private void activeBatteryItem() {
        App.self().setEnableBatteryEffect(true);
        SharedPrefs.getInstance().setBatteryItemEffect(this.batteryItem);
    }

    /**
     * Returns true when the app may draw over other apps. Otherwise it shows OverrideScreenDialog,
     * whose done action opens the system overlay-permission page for packageNameApp in a new task,
     * and returns false so the caller applies nothing until the user taps again after granting.
     */
    private boolean permissionOverlay() {
        if (!Settings.canDrawOverlays(this)) {
            OverrideScreenDialog overrideScreenDialog = new OverrideScreenDialog(BatteryDetailActivity.this, new DoneListener() {
                @Override
                public void onResult() {
                    String packName = App.self().packageNameApp;
                    Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + packName));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                }
            });
            overrideScreenDialog.show();
            return false;
        }
        return true;
    }

    /**
     * handler is null here when onCreate finished early, so stopAnimCamRutMobile checks it and the
     * text-runnable removal is wrapped in try.
     */
    @Override
    protected void onDestroy() {
        binding.videoViewBattery.releasePlayer();
        stopAnimCamRutMobile();
        try {
            handler.removeCallbacks(runnableUpdateText);
        } catch (Exception ignored) {
        }
        super.onDestroy();
    }

    /**
     * Shows either the unlock overlay or the download button from the stored unlock flag for the
     * item's code, then wires both. Unlocking, with or without a rewarded ad, stores the flag,
     * swaps the two views and clicks the download button in code, which opens the progress dialog
     * straight away.
     */
    private void checkViewUnlockBattery() {
        if (SharedPreferencesGlobalUtil.isUnlock_Battery(this.batteryItem.getCode())) {
            binding.layoutUnlockItemAlpha.setVisibility(View.GONE);
            binding.btnDownloadBattery.setVisibility(View.VISIBLE);
        } else {

            binding.layoutUnlockItemAlpha.setVisibility(View.VISIBLE);
            binding.btnDownloadBattery.setVisibility(View.GONE);

        }


        binding.layoutUnlockItemAlpha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no rewarded ad ready the item is unlocked at once; when one is shown, only
                // onCloseAdComplete unlocks it, and onNotComplete leaves the overlay in place.
                if (RewardedAds.isReadyReward()) {
                    RewardedAds.showVideoAds(BatteryDetailActivity.this, new RewardedAds.OnShowAdRewardListener() {
                        @Override
                        public void onCloseAdComplete() {
                            SharedPreferencesGlobalUtil.setUnlock_Battery(batteryItem.getCode());

                            binding.layoutUnlockItemAlpha.setVisibility(View.GONE);

                            binding.btnDownloadBattery.setVisibility(View.VISIBLE);
                            binding.btnDownloadBattery.callOnClick();

                        }

                        @Override
                        public void onNotComplete() {

                        }
                    });
                } else {
                    SharedPreferencesGlobalUtil.setUnlock_Battery(batteryItem.getCode());

                    binding.layoutUnlockItemAlpha.setVisibility(View.GONE);

                    binding.btnDownloadBattery.setVisibility(View.VISIBLE);
                    binding.btnDownloadBattery.callOnClick();

                }
            }
        });

        // Opens the progress dialog; its onResult runs after the user applies the effect there,
        // sets the static typeSetWallpaper before launching AddSuccessActivity, then closes this
        // screen.
        binding.btnDownloadBattery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCustomProgressDialog(new ResultListener() {
                    @Override
                    public void onResult() {
                        Intent intent = new Intent(BatteryDetailActivity.this, AddSuccessActivity.class);
                        AddSuccessActivity.typeSetWallpaper = 6969;
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onError() {
                    }
                });


            }
        });

    }

    /**
     * Builds an untitled, bottom-anchored dialog that shows a timed progress count: after the
     * first layout and a 300 ms delay, a background thread sleeps 300 ms and counts 0 to 100 in
     * 101 steps of 60 ms, about 6.1 seconds, then swaps the progress view for the apply button.
     * Applying needs overlay permission; it stores the item, dismisses the dialog and calls
     * onResult. onError runs on every dismissal, including the one after applying.
     */
    public void showCustomProgressDialog(ResultListener resultListener) {
        Dialog dialog = new Dialog(BatteryDetailActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_custom_progress);


        // The screen's native ad slot is hidden while the dialog is open and restored here.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                showNativeAdsDetailScreen();
                try {
                    resultListener.onError();
                } catch (Exception ignored) {
                }
            }
        });

        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
        }

        // The dialog has its own native ad view, filled on the same rule as the screen's slot.
        TemplateView app_nativeads = dialog.findViewById(R.id.app_nativeads);
        if (NativeAdmobAds.getTotalNativeAds() > 0) {
            app_nativeads.setVisibility(View.VISIBLE);
            NativeAdmobAds.showNativeAd(app_nativeads);
        } else {
            app_nativeads.setVisibility(View.GONE);
        }


        ProgressBar progressBar = dialog.findViewById(R.id.progressBar);
        TextView progressText = dialog.findViewById(R.id.progressText);

        View dialogView = dialog.findViewById(R.id.dialogView);

        TextView txtApply = dialog.findViewById(R.id.dialog_txt_apply_theme);

        // Runs once, because the listener removes itself; it sizes the window to full width and to
        // the measured height of dialogView, which is only known after the first layout pass.
        dialogView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                activity = BatteryDetailActivity.this;
                dialogView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int measuredHeight = dialogView.getHeight();

                Window window = dialog.getWindow();
                if (window != null) {
                    WindowManager.LayoutParams layoutParams = window.getAttributes();
                    layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                    layoutParams.height = measuredHeight;
                    window.setAttributes(layoutParams);
                }

                final View layoutProgress = dialog.findViewById(R.id.dialog_layout_progress);
                final View btnDownload = dialog.findViewById(R.id.dialog_btn_download_theme);

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        activity = BatteryDetailActivity.this;
                        layoutProgress.setVisibility(View.VISIBLE);
                        btnDownload.setVisibility(View.GONE);
                        dialogView.setAlpha(1f);

                        // The count runs off the main thread because of its sleeps; each step
                        // posts its value to the UI thread, and the loop stops early once the
                        // dialog is no longer showing.
                        Thread thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Thread.sleep(300);
                                } catch (Exception ignored) {
                                }
                                int step = 1;
                                activity = BatteryDetailActivity.this;
                                for (int i = 0; i <= 100; i += step) {
                                    // Cập nhật ProgressBar và TextView ở UI thread
                                    try {
                                        if (!dialog.isShowing()) {
                                            break;
                                        }
                                    } catch (Exception ignored) {
                                    }
                                    try {
                                        int progress = i;
                                        activity.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    progressBar.setProgress(progress);
                                                    progressText.setText(progress + "%");
                                                } catch (Exception ignored) {
                                                }
                                            }
                                        });
                                    } catch (Exception ignored) {
                                    }
                                    // Chờ 60ms cho mỗi bước
                                    try {
                                        Thread.sleep(60);
                                    } catch (Exception ignored) {
                                    }
                                }

                                // When the count finishes, or stops because the dialog closed, the
                                // apply button replaces the progress view and its label changes to
                                // the battery-effect text.
                                try {
                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                layoutProgress.setVisibility(View.GONE);
                                                btnDownload.setVisibility(View.VISIBLE);

                                                txtApply.setText(R.string.set_battery_charging_effect);
                                            } catch (Exception ignored) {
                                            }
                                        }
                                    });
                                } catch (Exception ignored) {
                                }
                            }
                        });
                        thread.start();

                    }
                }, 300);

            }
        });

        // Progress is shown and the apply button removed from the start, so the button cannot be
        // tapped before counting finishes.
        View layoutProgress = dialog.findViewById(R.id.dialog_layout_progress);
        View btnDownload = dialog.findViewById(R.id.dialog_btn_download_theme);
        layoutProgress.setVisibility(View.VISIBLE);
        btnDownload.setVisibility(View.GONE);

        // Without overlay permission nothing is applied and the dialog stays open.
        btnDownload.setOnClickListener(view -> {
            if (permissionOverlay()) {
                activeBatteryItem();
                try {
                    dialog.dismiss();
                } catch (Exception ignored) {
                }
                if (resultListener != null) {
                    resultListener.onResult();
                }
            }
        });

        // INVISIBLE keeps the slot's space in the screen layout while the dialog is open.
        binding.nativeAdsView.setVisibility(View.INVISIBLE);

        dialog.show();
    }


    /**
     * Refreshes date, time and battery text every 5 seconds; once the activity is destroyed it
     * stops re-posting itself.
     */
    private Runnable runnableUpdateText = new Runnable() {
        @Override
        public void run() {
            try {
                if (!isDestroyed()) {
                    updateText();
                    handler.postDelayed(runnableUpdateText, 5 * 1000);
                }
            } catch (Exception ignored) {
            }
        }
    };

    private void updateText() {
        binding.tvDateBig.setText(convertTimestamp(System.currentTimeMillis()));
        binding.tvTimeBig.setText(convertTimestampToTime(System.currentTimeMillis()));
        // BATTERY_PROPERTY_CAPACITY gives the remaining charge as a whole percentage, shown as for
        // example "87 %".
        BatteryManager bm = (BatteryManager) getSystemService(BATTERY_SERVICE);
        long batLevel = bm.getLongProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
        binding.tvBatteryBig.setText(batLevel + " %");

    }

    /**
     * A 10-digit value is read as seconds and scaled to milliseconds; the millisecond values from
     * updateText have 13 digits and pass unchanged. The result is the full weekday name, day
     * number and full month name in the default locale.
     */
    private String convertTimestamp(long timestamp) {
        String input = String.valueOf(timestamp);
        if (input.length() == 10) {
            timestamp *= 1000;
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat("EEEE, d MMMM", Locale.getDefault());
        return dateFormat.format(new Date(timestamp));
    }

    /**
     * 24-hour hours and minutes in the default locale.
     */
    private String convertTimestampToTime(long timestamp) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        return dateFormat.format(new Date(timestamp));
    }

}
