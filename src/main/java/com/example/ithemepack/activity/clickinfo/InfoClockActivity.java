/*
 * Shows an analog clock skinned with images for a theme code taken from the intent, alongside the
 * local digital time and four world-city clocks. onCreate checks the code, starts a chain of four
 * Glide downloads (dial and three hands) and sets up the cities, keeping the content hidden behind
 * a progress bar. onResume posts runnableUpdateTime, which reposts itself every second while the
 * screen is visible. Once the last hand bitmap has arrived, each tick redraws the clock, updates
 * every text field and reveals the content. onPause clears isOnScreen and onDestroy nulls
 * activity, and either stops the next tick from rescheduling.
 */
package com.example.ithemepack.activity.clickinfo;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.ithemepack.App;
import com.example.ithemepack.R;
import com.example.ithemepack.activity.HomeActivity;
import com.example.ithemepack.databinding.ActivityInfoClockBinding;
import com.example.ithemepack.model.CityTimeZone;
import com.example.ithemepack.util.ResultListener;
import com.example.ithemepack.util.SharedPreferencesGlobalUtil;
import com.example.ithemepack.util.Utils;
import com.example.ithemepack.widget.clockanalog.ClockKimDongHo;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

import theme.ads.BannerAds;
import theme.ads.BaseAdsPopupActivity;

public class InfoClockActivity extends BaseAdsPopupActivity {
    /**
     * Set in onCreate and onResume and nulled in onDestroy; the refresh loop stops when it sees
     * null.
     */
    private InfoClockActivity activity;
    private ActivityInfoClockBinding binding;
    private Handler handler;
    /**
     * True only between onResume and onPause; gates the refresh loop.
     */
    private boolean isOnScreen;
    /**
     * Slots 0 to 3 hold dial, hour, minute and second hand; slot 3 is filled last, so the loop
     * treats a non-null slot 3 as the sign that loading finished.
     */
    private Bitmap[] bit_map_clock;
    private ClockKimDongHo clockKimDongHo;
    private CityTimeZone city_0, city_1, city_2, city_3;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            getSupportActionBar().hide();
        } catch (Exception e) { }

        binding = ActivityInfoClockBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        activity = this;
        // Stays hidden until the first tick that finds all bitmaps loaded.
        binding.layoutContent.setVisibility(View.INVISIBLE);
        binding.progressBar.setVisibility(View.VISIBLE);

        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                clickBack();
            }
        };
        getOnBackPressedDispatcher().addCallback(this, callback);
        binding.btnHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickBack();
            }
        });

        // Created on the main thread, so every posted tick runs on the UI thread and may touch
        // views.
        handler = new Handler();
        bit_map_clock = new Bitmap[4];
        clockKimDongHo = new ClockKimDongHo(this);


        String codeTheme = getIntent().getStringExtra("codeTheme");
        // Without a code there are no image URLs. Calling finish inside onCreate sends the
        // activity straight to onDestroy, so onResume and the loop never run on uninitialised
        // cities.
        if (TextUtils.isEmpty(codeTheme)){
            finish();
            return;
        }

        binding.txtTime.setTypeface(App.self().getFont_1(), Typeface.BOLD);
        // Every widget image URL is built by appending a path under clock_analog_0 to this prefix.
        String url_head = "https://themes.example/images/x_themes/"+ codeTheme +"/widget/";

        loadBitmapDongHo(
                url_head + "clock_analog_0/clock_bg.png",
                url_head + "clock_analog_0/widget_kim_gio.png",
                url_head + "clock_analog_0/widget_kim_phut.png",
                url_head + "clock_analog_0/widget_kim_giay.png");

        // getTimeCity later passes each city's timezone field to TimeZone.getTimeZone, which falls
        // back to GMT for an unknown id.
        city_0 = new CityTimeZone("New York","America/New_York","NYC");
        city_1 = new CityTimeZone("London","Europe/London","LON"); city_2 = new CityTimeZone("New Delhi","Asia/Kolkata","DEL");
        city_3 = new CityTimeZone("Sydney","Australia/Sydney","SYD");

        city_0.regFlag = R.drawable.flag_usa;
        city_1.regFlag = R.drawable.flag_england;
        city_2.regFlag = R.drawable.flag_india;
        city_3.regFlag = R.drawable.flag_australia;

        binding.infoClock0Img.setImageResource(city_0.regFlag);
        binding.infoClock1Img.setImageResource(city_1.regFlag);
        binding.infoClock2Img.setImageResource(city_2.regFlag);
        binding.infoClock3Img.setImageResource(city_3.regFlag);

        // The listener is empty, so ad success or failure does not affect the clock screen.
        if (!App.self().remote_show_collap_ad){
            BannerAds.loadBannerAds(activity, binding.getRoot());
        }else {
            BannerAds.loadBannerCollapAds(activity, binding.getRoot(), new ResultListener() {
                @Override
                public void onResult() {

                }

                @Override
                public void onError() {

                }
            });
        }
    }
    // Loads the dial background, then the hour, minute and second hands one after another
    private void loadBitmapDongHo(String url_bg, String url_gio, String url_phut, String url_giay) {
        // Each download starts only in the previous one's onResourceReady. Failure is not
        // overridden, so if any image fails the chain stops, slot 3 stays null and the progress
        // bar remains.
        Glide.with(activity).asBitmap().load(url_bg).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                bit_map_clock[0] = resource;
                Glide.with(activity).asBitmap().load(url_gio).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        bit_map_clock[1] = resource;
                        Glide.with(activity).asBitmap().load(url_phut).into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                bit_map_clock[2] = resource;
                                Glide.with(activity).asBitmap().load(url_giay).into(new CustomTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                        // The four bitmaps are handed to clockKimDongHo only after
                                        // all exist; any exception from the setters is printed and
                                        // swallowed.
                                        try {
                                            bit_map_clock[3] = resource;
                                            clockKimDongHo.setBitmap_BG(activity, bit_map_clock[0]);
                                            clockKimDongHo.setBitmap_Gio(activity, bit_map_clock[1]);
                                            clockKimDongHo.setBitmap_Phut(activity, bit_map_clock[2]);
                                            clockKimDongHo.setBitmap_Giay(activity, bit_map_clock[3]);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    @Override
                                    public void onLoadCleared(@Nullable Drawable placeholder) {
                                    }
                                });
                            }
                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {
                            }
                        });
                    }
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
            }
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }
    /**
     * One tick of the refresh loop, first posted from onResume.
     */
    private Runnable runnableUpdateTime = new Runnable() {
        @Override
        public void run() {
            try {
                if (activity != null && !activity.isFinishing() && isOnScreen) {
                    // Until the second hand arrives, the tick only reschedules, polling once per
                    // second.
                    if (bit_map_clock[3] != null) {
                        clockKimDongHo.init();
                        Bitmap bitmap = clockKimDongHo.getBitmap();
                        binding.imageView.setImageBitmap(bitmap);

                        // The pattern separates fields with two spaces, so the split yields day
                        // name, month name, time and am/pm; index 2 is the 24-hour time, e.g.
                        // 14:05:09.
                        String[] times = Utils.getTime(System.currentTimeMillis(), "EEEE  MMMM  HH:mm:ss  aa").split("  ");

                        String[] arrTime = times[2].split(":");
                        int hour = Integer.parseInt(arrTime[0]);
                        int min = Integer.parseInt(arrTime[1]);
                        int sec = Integer.parseInt(arrTime[2]);

                        binding.txtTime.setText(times[2]);

                        String[] times_0 = getTimeCity(city_0.timezone);
                        String[] times_1 = getTimeCity(city_1.timezone);
                        String[] times_2 = getTimeCity(city_2.timezone);
                        String[] times_3 = getTimeCity(city_3.timezone);

                        // Blink the hour/minute separator on odd seconds
                        int index_sec = Integer.parseInt(times_0[2]);
                        // Seconds are read from the first city and reused for all four, keeping
                        // their separators in step.
                        String cach = ":";
                        if (index_sec % 2 == 1){
                            cach = " ";
                        }

                        // For parts {"02","05","09","PM","Tuesday"} second 09 is odd, so the text
                        // is "02 05"; on the next even second it becomes "02:05".
                        binding.infoClock0TxtTime.setText(times_0[0] + cach + times_0[1]);
                        binding.infoClock1TxtTime.setText(times_1[0] + cach + times_1[1]);
                        binding.infoClock2TxtTime.setText(times_2[0] + cach + times_2[1]);
                        binding.infoClock3TxtTime.setText(times_3[0] + cach + times_3[1]);

                        // Index 3 is the am/pm marker and index 4 the weekday name from
                        // getTimeCity.
                        binding.infoClock0TxtAmpm.setText(times_0[3]);
                        binding.infoClock1TxtAmpm.setText(times_1[3]);
                        binding.infoClock2TxtAmpm.setText(times_2[3]);
                        binding.infoClock3TxtAmpm.setText(times_3[3]);

                        binding.infoClock0TxtDay.setText(times_0[4]);
                        binding.infoClock1TxtDay.setText(times_1[4]);
                        binding.infoClock2TxtDay.setText(times_2[4]);
                        binding.infoClock3TxtDay.setText(times_3[4]);

                        binding.infoClock0TxtCity.setText(city_0.name);
                        binding.infoClock1TxtCity.setText(city_1.name);
                        binding.infoClock2TxtCity.setText(city_2.name);
                        binding.infoClock3TxtCity.setText(city_3.name);

                        // Revealed on the first complete tick; later ticks set the same visibility
                        // again.
                        binding.layoutContent.setVisibility(View.VISIBLE);
                        binding.progressBar.setVisibility(View.GONE);
                    }

                    // Reschedules only inside the guard, so pausing, finishing or destroying ends
                    // the chain. An exception before this line is swallowed and also ends it until
                    // the next onResume.
                    handler.postDelayed(runnableUpdateTime, 1000);
                }
            } catch (Exception e) { }
        }
    };
    /**
     * The calendar only supplies the current instant; the formatter's time zone does the
     * conversion. Splitting "hh:mm:ss:aa:EEEE" on colons gives five parts: 12-hour hour, minute,
     * second, am/pm marker and weekday. At 14:05:09 UTC, London in winter gives
     * ["02","05","09","PM","Tuesday"].
     */
    private String[] getTimeCity(String timezone){
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone(timezone));
        SimpleDateFormat format_hours_24 = new SimpleDateFormat("hh:mm:ss:aa:EEEE");
        format_hours_24.setTimeZone(TimeZone.getTimeZone(timezone));
        return format_hours_24.format(calendar.getTime()).split(":");
    }

    private void clickBack(){
        SharedPreferencesGlobalUtil.setValue(getApplicationContext(), "TIME_HOME_ACTION", "" +  Utils.timeNow());
        Intent intent = new Intent(this, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set before posting so the first tick passes the guard and restarts the loop after each
        // pause.
        this.isOnScreen = true;
        activity = this;
        handler.post(runnableUpdateTime);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The pending tick is not removed; it runs once more, sees the flag false and does not
        // repost.
        this.isOnScreen = false;
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A tick still queued after destruction sees null and exits without touching views.
        activity = null;
    }
}
