/*
 * Shows a full-screen charging screen that can appear over the lock screen, with the date, time
 * and battery percentage over a muted, looping video. It closes itself when charging stops or when
 * the user drags the content far enough. onCreate reads the chosen BatteryItem from SharedPrefs,
 * builds or reuses the VideoView's ExoPlayer, and sets up the drag gesture. onResume prepares that
 * player and starts a once-a-second check, which onPause cancels. The check, the player listener
 * and the drag handler share the binding and the Handler, and the check or the drag can end the
 * screen with finish().
 */
package com.example.ithemepack.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;

import com.example.ithemepack.App;
import com.example.ithemepack.databinding.ActivityBatteryChargerEffectBinding;
import com.example.ithemepack.model.BatteryItem;
import com.example.ithemepack.util.SharedPrefs;
import com.example.ithemepack.view.VideoView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class BatteryChargerEffectActivity extends Activity {

    /**
     * Holds the running instance from onCreate and onResume until onDestroy sets it back to null.
     */
    public static BatteryChargerEffectActivity activity;
    private BatteryItem batteryItem;
    private ActivityBatteryChargerEffectBinding binding;
    private Handler handler;
    /**
     * Checks the charge state once a second while the screen is resumed: it refreshes the text and
     * keeps the video playing while charging, and finishes the activity as soon as isCharging()
     * returns false.
     */
    Runnable runnableCheckActive = new Runnable() {
        @SuppressLint("SetTextI18n")
        @Override
        public void run() {
            if (isCharging()) {

                updateText();

                binding.videoView.playVideo();

                // Re-posts itself, so the loop continues only while charging and until onPause
                // removes it.
                handler.postDelayed(runnableCheckActive, 1000);
            }else  {
                finish();
            }
        }
    };
    /**
     * These drag fields are written by the touch listener and read by handleSwipeEnd; deltaY is
     * the current vertical offset in pixels from where the finger went down.
     */
    private boolean isDragging = false;
    private float startY;
    private float deltaY;
    private RelativeLayout layoutContent;

    /**
     * Used for both the slide-out and the fade in a completed swipe, so the two animations end
     * together.
     */
    private static final long FADE_DURATION = 500; // Thời gian fade out
    private static final long RETURN_DURATION = 200; // Thời gian trở về vị trí gốc

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.self().getSizeScreen();
        activity = this;
        binding = ActivityBatteryChargerEffectBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setStatusBarTransparentBattery();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            // On API 27 and above these calls let the activity show over the keyguard and wake the
            // screen; older versions get the same effect from the window flags.
            setShowWhenLocked(true);
            setTurnScreenOn(true);
        } else {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        }


        batteryItem = SharedPrefs.getInstance().getBatteryItemEffect();

        // Without a saved effect there is nothing to play, so the screen closes before the Handler
        // or the player is created.
        if(batteryItem == null){
            finish();
            return;
        }

        handler = new Handler();


        // The video layer starts fully transparent and is only revealed by showOnVideoView once
        // the player reports STATE_READY, so no empty frame shows while it loads.
        binding.layoutVideoView.setAlpha(0);





        initView();


        updateText();
        // This must run before onResume, which calls prepare() on the player that this call
        // attaches to the VideoView.
        playVideoBattery(binding.videoView, binding.imageView, batteryItem.getLink_dl());

        setupMoveLayout();
    }


    @Override
    protected void onResume() {
        super.onResume();
        activity = this;
        // Preparing here starts loading the media source set in playVideoBattery; the
        // once-a-second check is posted afterwards.
        binding.videoView.getExoPlayer().prepare();
        binding.videoView.playVideo();
        handler.post(runnableCheckActive);
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.videoView.pauseVideo();
        try{
            // Removing the callback stops the loop while paused, and onResume can post it again
            // without running two loops at once.
            handler.removeCallbacks(runnableCheckActive);
        }catch (Exception ignore){}
    }

    private void initView() {

        binding.tvDateBig.setTypeface(App.self().getFont_1());
        binding.tvTimeBig.setTypeface(App.self().getFont_1());
        binding.tvBatteryBig.setTypeface(App.self().getFont_1());

    }


    @Override
    protected void onDestroy() {
        activity = null;
        try {
            binding.videoView.releasePlayer();
        } catch (Exception ignore) {
        }
        super.onDestroy();
    }

    /**
     * Reuses the player already on the view if there is one and only swaps its media source;
     * otherwise it builds a new player, loops the single item, and adds a listener that hides the
     * placeholder image and reveals the video layer on STATE_READY. Both paths leave the player
     * paused and muted.
     */
    private void playVideoBattery(VideoView videoView, ImageView imageView, String link) {
        ExoPlayer exoPlayer = videoView.getExoPlayer();
        if (exoPlayer == null) {
            exoPlayer = new ExoPlayer.Builder(App.self().getApplicationContext()).build();
            videoView.setPlayer(exoPlayer);
            exoPlayer.setRepeatMode(Player.REPEAT_MODE_ONE);
            videoView.setLinkVideo(link);

            Uri videoUri = Uri.parse(link);
            ProgressiveMediaSource progressiveMediaSource = App.self().getMediaSourceFactory().createMediaSource(MediaItem.fromUri(videoUri));
            exoPlayer.setMediaSource(progressiveMediaSource);

            videoView.pauseVideo();
            exoPlayer.addListener(new Player.Listener() {
                @Override
                public void onPlaybackStateChanged(int playbackState) {

                    if (playbackState == Player.STATE_BUFFERING) {


                    } else if (playbackState == Player.STATE_ENDED) {
                        videoView.playVideo();

                    } else if (playbackState == Player.STATE_READY) {
                        imageView.setAlpha(0f);
                        showOnVideoView(binding.layoutVideoView);
                        if (videoView.isPlaying()) {
                            videoView.playVideo();
                        } else {
                            videoView.pauseVideo();
                        }
                    }
                }

                @Override
                public void onPlayerError(@NonNull PlaybackException error) {

                }
            });

        } else {
            MediaItem mediaItem = MediaItem.fromUri(Uri.parse(link));
            ProgressiveMediaSource progressiveMediaSource = App.self().getMediaSourceFactory().createMediaSource(mediaItem);
            exoPlayer.setMediaItem(mediaItem);
            exoPlayer.setMediaSource(progressiveMediaSource);
            videoView.pauseVideo();
        }

        // Applies to both the new and the reused player, so the effect video always plays without
        // sound.
        exoPlayer.setVolume(0);
    }

    /**
     * Two timed steps: at 200 ms the view is stretched to fill its RelativeLayout parent, and at
     * 500 ms it becomes opaque, so the layout change is in place before the view is shown.
     */
    private void showOnVideoView(View view) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    view.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                } catch (Exception ignore) {
                }
            }
        }, 200);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    view.setAlpha(1f);
                } catch (Exception ignore) {
                }
            }
        }, 500);
    }

    @SuppressLint("SetTextI18n")
    private void updateText() {

        binding.tvDateBig.setText(convertTimestamp(System.currentTimeMillis()));
        binding.tvTimeBig.setText(convertTimestampToTime(System.currentTimeMillis()));

        BatteryManager bm = (BatteryManager) getSystemService(BATTERY_SERVICE);
        // BATTERY_PROPERTY_CAPACITY is the remaining charge as a whole percentage, for example 85,
        // which is shown as "85 %".
        long batLevel = bm.getLongProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
        binding.tvBatteryBig.setText( batLevel + " %");
    }


    /**
     * Waits for the first pre-draw so the decor view is attached before changing the system bars.
     * The listener removes itself to run only once, and returns true so that frame is still drawn.
     */
    private void setStatusBarTransparentBattery() {
        View decorView = getWindow().getDecorView();
        ViewTreeObserver viewTreeObserver = decorView.getViewTreeObserver();
        viewTreeObserver.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                decorView.getViewTreeObserver().removeOnPreDrawListener(this);
                applyTransparentStatusBar();
                return true;
            }
        });
    }

    private void applyTransparentStatusBar() {
        Window window = getWindow();
        if (window != null && window.getDecorView() != null) {
            // API 35 and above use WindowInsetsController, hiding the navigation bar until a
            // swipe; lower versions use the older system UI flags to lay content out behind both
            // bars.
            if (Build.VERSION.SDK_INT >= 35) { // Android 15+ (API 35)
                try {
                    // Đảm bảo nội dung hiển thị toàn màn hình
                    window.setDecorFitsSystemWindows(false);
                    window.setStatusBarColor(Color.TRANSPARENT);
                    window.setNavigationBarColor(Color.TRANSPARENT);

                    // Cập nhật cơ chế edge-to-edge
                    window.setStatusBarContrastEnforced(false); // Tắt lớp nền đệm trên status bar
                    window.setNavigationBarContrastEnforced(false); // Tắt lớp nền đệm trên navigation bar
                    window.clearFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS); // Đảm bảo layout toàn màn hình

                    // Cấu hình thanh hệ thống
                    WindowInsetsController controller = window.getInsetsController();
                    if (controller != null) {
                        // Ẩn navigation bar
                        controller.hide(WindowInsets.Type.navigationBars());
                        // Thanh hệ thống hiện tạm thời khi vuốt
                        controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
                        // Dùng icon sáng trên status bar
                        controller.setSystemBarsAppearance(
                                0,
                                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                        );
                    }
                } catch (Exception ignored) {
                }
            } else {
                // Áp dụng trạng thái full-screen cho các phiên bản dưới Android 15
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    getWindow().getDecorView().setSystemUiVisibility(
                            (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN));
                    getWindow().setStatusBarColor(Color.TRANSPARENT);
                    getWindow().setNavigationBarColor(Color.TRANSPARENT);
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    WindowInsetsControllerCompat windowInsetsController =
                            new WindowInsetsControllerCompat(getWindow(), getWindow().getDecorView());
                    // Passing false selects light status bar icons, matching the API 35 branch,
                    // which clears APPEARANCE_LIGHT_STATUS_BARS.
                    windowInsetsController.setAppearanceLightStatusBars(false);
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    getWindow().setNavigationBarColor(Color.TRANSPARENT);
                }
            }
        }
    }


    private boolean isCharging() {
        // Registering a null receiver for ACTION_BATTERY_CHANGED returns the last sticky battery
        // intent without listening for updates.
        Intent batteryIntent = App.self().registerReceiver(null,
                new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (batteryIntent != null) {
            // A missing extra gives -1, which matches no constant. The device counts as charging
            // if either the status or the plug type matches, so a full battery still on a charger
            // keeps the screen open.
            int status = batteryIntent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
            int plugged = batteryIntent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
            return status == BatteryManager.BATTERY_STATUS_CHARGING ||
                    status == BatteryManager.BATTERY_STATUS_FULL ||
                    plugged == BatteryManager.BATTERY_PLUGGED_AC ||
                    plugged == BatteryManager.BATTERY_PLUGGED_USB ||
                    plugged == BatteryManager.BATTERY_PLUGGED_WIRELESS;
        }
        return false;
    }

    @SuppressLint("SimpleDateFormat")
    private String convertTimestamp(long timestamp) {
        long tempTime = timestamp;
        // A 10-digit value is taken as seconds and turned into milliseconds, for example
        // 1234567890 becomes 1234567890000. The current time in milliseconds has 13 digits and
        // passes through unchanged.
        if (String.valueOf(timestamp).length() == 10) {
            tempTime = timestamp * 1000;
        }
        // Gives the full weekday, the day and the full month name in the device locale.
        SimpleDateFormat sdf = new SimpleDateFormat("EEEE, d MMMM", getDefaultLocale());
        return sdf.format(new Date(tempTime));
    }

    @SuppressLint("SimpleDateFormat")
    private String convertTimestampToTime(long timestamp) {
        // HH is the 24-hour clock, so a quarter past nine in the evening shows as 21:15.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", getDefaultLocale());
        return sdf.format(new Date(timestamp));
    }
    private Locale getDefaultLocale() {
        return Locale.getDefault();
    }


    private void setupMoveLayout() {
        layoutContent = binding.layoutContent;

        layoutContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    // Returning true on ACTION_DOWN makes the view receive the following MOVE and
                    // UP events. Resetting deltaY here means a plain tap ends with an offset of 0
                    // and springs back.
                    case MotionEvent.ACTION_DOWN:
                        // Bắt đầu kéo, lưu tọa độ cảm ứng
                        startY = event.getRawY();
                        deltaY = 0;
                        isDragging = true;
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        if (isDragging) {
                            // Cập nhật deltaY khi kéo
                            deltaY = event.getRawY() - startY;

                            // Di chuyển layout dựa trên deltaY
                            layoutContent.setTranslationY(deltaY);
                        }
                        return true;
                    case MotionEvent.ACTION_UP:
                        // Kết thúc kéo
                        isDragging = false;

                        // Kiểm tra khoảng cách kéo và thực hiện hành động tương ứng
                        handleSwipeEnd();
                        return true;
                }
                return false;
            }
        });
    }


    /**
     * Compares the drag distance with a quarter of the screen height held by App. For example,
     * with a height of 2400 px the threshold is 600: a 700 px drag in either direction slides the
     * content out and fades it over 500 ms, then finishes, while a 300 px drag returns it to 0 in
     * 200 ms.
     */
    private void handleSwipeEnd() {
        // Khoảng cách ngưỡng: 1/4 chiều cao màn hình
        float threshold = App.self().heightScreen / 4.0F;

        if (Math.abs(deltaY) > threshold) {

            // The sign of deltaY picks the exit direction, and moving by the full layout height
            // takes the content off-screen on that side.
            float targetY = deltaY > 0 ? layoutContent.getHeight() : -layoutContent.getHeight();
            // Đưa view ra khỏi màn hình

            ObjectAnimator animatorY = ObjectAnimator.ofFloat(layoutContent, "translationY", targetY);
            animatorY.setDuration(FADE_DURATION); // Thời gian của hiệu ứng
            ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(layoutContent, "alpha", 1f, 0f);
            alphaAnimator.setDuration(FADE_DURATION);

            // Bắt đầu hai animation cùng lúc
            animatorY.start();
            alphaAnimator.start();

            // The fade and the slide last the same time, so finishing when the fade ends closes
            // the screen only after both animations are complete.
            alphaAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    finish();
                }
            });

        } else {

            // Đưa view về vị trí gốc
            float originalY = 0;
            ObjectAnimator animator = ObjectAnimator.ofFloat(layoutContent, "translationY", originalY);
            animator.setDuration(RETURN_DURATION);
            animator.start();
        }
    }

}
