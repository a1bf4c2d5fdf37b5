/*
 * Shows a confirmation screen after a widget or wallpaper is added. The caller configures it
 * entirely through static fields, which it reads in onCreate and which onDestroy resets. onCreate
 * takes one of three paths: a looping demo video when typeSetWallpaper is 6969, a wallpaper
 * preview that may also apply the wallpaper after a delay, or a widget preview followed by a
 * Restarter broadcast. For live widgets, a Handler-driven runnable loads the next remote frame
 * image into the preview every 40 ms and advances a per-type frame counter. onResume and onPause
 * both store the current time under one shared preference key.
 */
package com.example.ithemepack.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.MediaSource;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.ithemepack.App;
import com.example.ithemepack.databinding.ActivityAddSuccessBinding;
import com.example.ithemepack.model.ConfigWidgetLive;
import com.example.ithemepack.model.Theme;
import com.example.ithemepack.service.Restarter;
import com.example.ithemepack.util.ResultListener;
import com.example.ithemepack.util.SharedPreferencesGlobalUtil;
import com.example.ithemepack.view.FullScreenVideoView;

import theme.ads.BannerAds;
import theme.ads.BaseAdsPopupActivity;

public class AddSuccessActivity extends BaseAdsPopupActivity {

    /**
     * Inflated in onCreate, then used by the animation runnable and the video listener to reach
     * the preview views.
     */
    private ActivityAddSuccessBinding binding;

    /**
     * Static inputs are set before the screen starts and are cleared in onDestroy, so each value
     * serves one visit. The "wallpaper_" substring selects the wallpaper path, and "_22" or
     * "clock_analog_0"/"clock_analog_1" shrinks the preview.
     */
    public static String url_image;
    /**
     * getCode() forms the folder of every live frame URL, so this must be set whenever
     * configWidgetLive is.
     */
    public static Theme theme_2;
    /**
     * Compared exactly with four names to pick the animation branch, so at most one branch runs
     * per tick; "_22" also shrinks the preview.
     */
    public static String typeLive;
    /**
     * When null, the animation loop ends at its first tick; its counts bound the frame indices
     * below.
     */
    public static ConfigWidgetLive configWidgetLive;
    /**
     * Read only on the wallpaper path: true shows the download text and skips applying the
     * wallpaper.
     */
    public static boolean isDownloaded;
    /**
     * Passed to App.setWallpaper; 6969 selects the battery video path instead.
     */
    public static int typeSetWallpaper;

    /**
     * The launcher answers WidgetInThemFragment.actionTheme's pin request by sending its callback,
     * action "android.appwidget.action.APPWIDGET", to the widget's provider once the widget is on
     * the home screen. The provider shows this screen then, with the inputs actionTheme set.
     */
    public static void startAfterPin(Context context, Intent intent) {
        // Putting the constant first makes a null action simply compare false.
        // FLAG_ACTIVITY_NEW_TASK is required because the context may not be an activity.
        if ("android.appwidget.action.APPWIDGET".equals(intent.getAction())) {
            context.startActivity(new Intent(context, AddSuccessActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /**
     * Frame indices count from 0 to count-1 and then wrap. For example, with a count of 3 they go
     * 0, 1, 2, 0.
     */
    private int index_battery_live_22 = 0;
    private int index_battery_live_42 = 0;
    private int index_photo_live_22 = 0;
    private int index_photo_live_42 = 0;
    /**
     * Selects battery_info_N.png from 0 to 100. It goes up by one each time a battery frame loop
     * wraps, and after 100 it returns to 0.
     */
    private int level_battery = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCheckNoIE(true);
        Window window = this.getWindow();
        View decorView = window.getDecorView();
        WindowInsetsControllerCompat wic = new WindowInsetsControllerCompat(window, decorView);
        // Dark mode gets light bar icons and light mode gets dark ones, so the icons stay
        // readable.
        if (App.self().isDarkMode()) {
            wic.setAppearanceLightStatusBars(false);
            wic.setAppearanceLightNavigationBars(false);
        } else {
            wic.setAppearanceLightStatusBars(true);
            wic.setAppearanceLightNavigationBars(true);
        }
        userSetShowPopupAds(true);
        // getSupportActionBar() returns null when the theme has no action bar, and the catch
        // swallows the resulting exception.
        try {
            getSupportActionBar().hide();
        } catch (Exception exception) {
        }
        binding = ActivityAddSuccessBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // A remote flag chooses the collapsible banner. Its callbacks are empty, so the ad outcome
        // changes nothing here.
        if(!App.self().remote_show_collap_ad){
            BannerAds.loadBannerAds(this, binding.getRoot());
        }else{
            BannerAds.loadBannerCollapAds(this, binding.getRoot(), new ResultListener() {
                @Override
                public void onResult() {

                }

                @Override
                public void onError() {

                }
            });
        }
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // This value shows only the looping battery demo video and returns early, so no preview,
        // wallpaper or live animation is started; the broadcast starts the service that listens
        // for the charger.
        if(typeSetWallpaper == 6969){
            playVideoBattery();
            Restarter.sendBroadcast(App.self(), "AddSuccessActivity");
            return;
        }
        // 2x2 widgets and analog clocks get a 180 dp square preview. For example, at density 2.75
        // this is 180 × 2.75 = 495 px; the int cast truncates any fraction.
        if((!TextUtils.isEmpty(url_image) && (url_image.contains("clock_analog_0") ||
                url_image.contains("clock_analog_1") || url_image.contains("_22")))
                || (!TextUtils.isEmpty(typeLive) && typeLive.contains("_22")) ){

            int sizeDP = 180;

            float scale = getResources().getDisplayMetrics().density;
            int dpsAsPixels = (int) (sizeDP * scale);

            // The cast assumes the parent of layoutDemo is a LinearLayout.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)  binding.layoutDemo.getLayoutParams();
            params.width = dpsAsPixels;
            params.height = dpsAsPixels;
            binding.layoutDemo.setLayoutParams(params);
            binding.layoutDemo.requestLayout();
        }
        // When both inputs are empty, no preview and no broadcast happen; only the animation step
        // below runs.
        if(!TextUtils.isEmpty(url_image) || !TextUtils.isEmpty(typeLive)){
            if(!TextUtils.isEmpty(url_image) && url_image.contains("wallpaper_")){
                // The wallpaper path hides the foreground-service notice that the widget path
                // shows.
                binding.addedForegroundService.setVisibility(View.GONE);
                if(isDownloaded){
                    binding.txtAddedSuccess.setVisibility(View.GONE);
                    binding.txtDownloadSuccess.setVisibility(View.VISIBLE);
                }else{
                    // Applies the wallpaper 800 ms after the screen is created, using
                    // the image and typeSetWallpaper as they are when the screen is created.
                    final String urlWallpaper = url_image;
                    final int typeWallpaper = typeSetWallpaper;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            App.self().setWallpaper(AddSuccessActivity.this, urlWallpaper, typeWallpaper);
                        }
                    }, 800);
                }
                App.self().loadImageDownScale(binding.imgWallpaper, url_image, 1200,  2400);
            }else{
                // The widget path shows a static image only when url_image is set; live frames
                // come from the runnable.
                binding.addedForegroundService.setVisibility(View.VISIBLE);
                if(!TextUtils.isEmpty(url_image)){
                    Glide.with(this).load(url_image).into(binding.imgDemo);
                }

                // The Restarter broadcast is sent 300 ms later on the main thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Restarter.sendBroadcast(App.self(), "AddSuccessActivity");
                    }
                }, 300);
            }
        }

        // post queues the first tick to run after onCreate returns. The video path returns
        // earlier, so it never starts this loop.
        if(handlerAnim == null) handlerAnim = new Handler();
        handlerAnim.post(runHandelAnim);
    }

    private Handler handlerAnim;
    /**
     * Each tick starts asynchronous Glide loads for the current frame, advances the index and
     * schedules itself again 40 ms later, about 25 ticks a second. An exception anywhere in a tick
     * skips that reschedule, so the loop ends.
     */
    private Runnable runHandelAnim = new Runnable() {
        @Override
        public void run() {
            try {
                // When this is null the method returns without rescheduling. Clearing the field in
                // onDestroy therefore stops the loop at its next tick.
                if(configWidgetLive == null){
                    return;
                }
                // The photo_live_22 branch uses CenterCrop with a 50 px corner radius; the other
                // branches use CenterInside with 60.
                if(configWidgetLive.photo_live_22_full_image > 0 && typeLive.equals("photo_live_22")){
                    String url = "https://themes-cdn.example/images/x_themes/"+theme_2.getCode()+"/widget/photo_live_22/widget_bg_"+index_photo_live_22+".jpg";
                    RequestBuilder<Bitmap> glide = Glide.with(AddSuccessActivity.this).asBitmap().load(url).transform(new CenterCrop(), new RoundedCorners(50));
                    // The bitmap goes into imgLive when ready. onLoadCleared is empty, so the view
                    // keeps the last frame it received.
                    CustomTarget<Bitmap> customTarget = new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            binding.imgLive.setImageBitmap(resource);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    };
                    glide.into(customTarget);
                    // For example, with photo_live_22_full_image = 4 the URLs use widget_bg_0 to
                    // widget_bg_3, then widget_bg_0 again.
                    index_photo_live_22++;
                    if(index_photo_live_22 >= configWidgetLive.photo_live_22_full_image){
                        index_photo_live_22 = 0;
                    }
                }
                if(configWidgetLive.photo_live_42_full_image > 0 && typeLive.equals("photo_live_42")){
                    String url = "https://themes-cdn.example/images/x_themes/"+theme_2.getCode()+"/widget/photo_live_42/widget_bg_"+index_photo_live_42+".jpg";
                    RequestBuilder<Bitmap> glide = Glide.with(AddSuccessActivity.this).asBitmap().load(url).transform(new CenterInside(), new RoundedCorners(60));
                    CustomTarget<Bitmap> customTarget = new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            binding.imgLive.setImageBitmap(resource);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    };
                    glide.into(customTarget);
                    index_photo_live_42++;
                    if(index_photo_live_42 >= configWidgetLive.photo_live_42_full_image){
                        index_photo_live_42 = 0;
                    }
                }
                // This branch also runs when only lv_0 is positive. In that case no background
                // frame loads, level_battery never moves, and battery_info_0 reloads on every
                // tick.
                if((configWidgetLive.battery_live_22_full_image > 0 || configWidgetLive.battery_live_22_lv_0 > 0) && typeLive.equals("battery_live_22")){
                    if(configWidgetLive.battery_live_22_full_image > 0){
                        String url = "https://themes-cdn.example/images/x_themes/"+theme_2.getCode()+"/widget/battery_live_22/widget_bg_"+index_battery_live_22+".jpg";
                        RequestBuilder<Bitmap> glide = Glide.with(AddSuccessActivity.this).asBitmap().load(url).transform(new CenterInside(), new RoundedCorners(60));
                        CustomTarget<Bitmap> customTarget = new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                binding.imgLive.setImageBitmap(resource);
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {

                            }
                        };
                        glide.into(customTarget);
                        index_battery_live_22++;
                        // The battery level moves one step per full background loop. For example,
                        // with 5 frames, level 1 appears after the 5th tick.
                        if(index_battery_live_22 >= configWidgetLive.battery_live_22_full_image){
                            index_battery_live_22 = 0;
                            level_battery ++;
                            if(level_battery > 100) level_battery = 0;
                        }
                    }
                    // The battery info overlay goes into imgLiveNumber, a separate view from
                    // imgLive.
                    String urlInfo = "https://themes-cdn.example/images/x_themes/"+theme_2.getCode()+"/widget/battery_live_22/battery_info_"+level_battery+".png";
                    RequestBuilder<Bitmap> glide = Glide.with(AddSuccessActivity.this).asBitmap().load(urlInfo).transform(new CenterInside(), new RoundedCorners(60));
                    CustomTarget<Bitmap> customTarget = new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            binding.imgLiveNumber.setImageBitmap(resource);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    };
                    glide.into(customTarget);
                }
                // Mirrors the battery_live_22 branch with its own frame index. It shares
                // level_battery, but typeLive lets only one of the two branches run.
                if((configWidgetLive.battery_live_42_full_image > 0 || configWidgetLive.battery_live_42_lv_0 > 0) && typeLive.equals("battery_live_42")){
                    if(configWidgetLive.battery_live_42_full_image > 0){
                        String url = "https://themes-cdn.example/images/x_themes/"+theme_2.getCode()+"/widget/battery_live_42/widget_bg_"+index_battery_live_42+".jpg";
                        RequestBuilder<Bitmap> glide = Glide.with(AddSuccessActivity.this).asBitmap().load(url).transform(new CenterInside(), new RoundedCorners(60));
                        CustomTarget<Bitmap> customTarget = new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                binding.imgLive.setImageBitmap(resource);
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {

                            }
                        };
                        glide.into(customTarget);
                        index_battery_live_42++;
                        if(index_battery_live_42 >= configWidgetLive.battery_live_42_full_image){
                            index_battery_live_42 = 0;
                            level_battery ++;
                            if(level_battery > 100) level_battery = 0;
                        }
                    }
                    String urlInfo = "https://themes-cdn.example/images/x_themes/"+theme_2.getCode()+"/widget/battery_live_42/battery_info_"+level_battery+".png";
                    RequestBuilder<Bitmap> glide = Glide.with(AddSuccessActivity.this).asBitmap().load(urlInfo).transform(new CenterInside(), new RoundedCorners(60));
                    CustomTarget<Bitmap> customTarget = new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            binding.imgLiveNumber.setImageBitmap(resource);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    };
                    glide.into(customTarget);
                }
                // Reached only when no exception was thrown earlier in the tick.
                handlerAnim.postDelayed(this, 40);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    };

    /**
     * Builds and wires the player only on the first call; later calls reuse it and just prepare
     * and play it again.
     */
    private void playVideoBattery() {
        binding.layoutVideoView.setVisibility(View.VISIBLE);
        FullScreenVideoView videoView = binding.videoView;
        if(videoView.getExoPlayer() == null) {
            ExoPlayer exoPlayer = new ExoPlayer.Builder(App.self().getApplicationContext()).build();
            videoView.setPlayer(exoPlayer);
            // REPEAT_MODE_ONE makes the player loop the single video by itself.
            exoPlayer.setRepeatMode(Player.REPEAT_MODE_ONE);

            String link = "https://themes-cdn.example/images/x_themes/battery_video_demo.mp4";
            videoView.setLinkVideo(link);

            Uri uri = Uri.parse(link);
            MediaSource mediaSource = App.self().getMediaSourceFactory().createMediaSource(MediaItem.fromUri(uri));
            exoPlayer.setMediaSource(mediaSource);
            // The video stays paused until prepare() and playVideo() at the end of this method.
            videoView.pauseVideo();
            exoPlayer.addListener(new Player.Listener() {
                @Override
                public void onPlaybackStateChanged(int playbackState) {
                    if(playbackState == Player.STATE_IDLE){

                    }else if(playbackState == Player.STATE_BUFFERING){

                    }else if(playbackState == Player.STATE_READY){
                        // On READY the spinner hides, and the view's current playing state is
                        // applied again.
                        binding.progressBar.setVisibility(View.GONE);
                        if(videoView.isPlaying()){
                            videoView.playVideo();
                        }else{
                            videoView.pauseVideo();
                        }
                    }else if(playbackState == Player.STATE_ENDED){
                        // If playback ever reaches ENDED despite the repeat mode, this restarts it
                        // through the view.
                        videoView.playVideo();
                    }
                }

                @Override
                public void onPlayerError(PlaybackException error) {

                }
            });
        }
        videoView.getExoPlayer().prepare();
        videoView.playVideo();
    }


    @Override
    protected void onResume() {
        super.onResume();

        long timeCurrent = System.currentTimeMillis();
        // onResume and onPause both store the current epoch milliseconds as a string under
        // TIME_HOME_ACTION.
        SharedPreferencesGlobalUtil.setValue(this.getApplicationContext(), "TIME_HOME_ACTION", timeCurrent+"");
    }

    @Override
    protected void onPause() {
        long timeCurrent = System.currentTimeMillis();
        // The time is written before super.onPause().
        SharedPreferencesGlobalUtil.setValue(this.getApplicationContext(), "TIME_HOME_ACTION", timeCurrent+"");
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resetting the statics keeps the next launch from reusing this visit's theme. The delayed
        // wallpaper task captured its values in locals, so this reset does not affect it.
        url_image = null;
        theme_2 = null;
        typeLive = null;
        configWidgetLive = null;
        isDownloaded = false;
        typeSetWallpaper = 0;
    }
}
