/*
 * Shows a full-screen weather page with current conditions, how far the sun has moved between
 * sunrise and sunset, six hourly slots and up to five daily rows. onCreate asks WeatherUtil to
 * refresh, then starts a background thread that polls the static currentDataExport and
 * forecastExport fields until both are non-null. It then posts setDataContentToView to the
 * main-thread handler. The lifecycle methods set isOnScreen and activity, which the polling thread
 * reads to decide whether to render or stop. The back press, the home button and any rendering
 * failure all go through clickBack, which records a timestamp and restarts HomeActivity in a
 * cleared task.
 */
package com.example.ithemepack.activity.clickinfo;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.example.ithemepack.App;
import com.example.ithemepack.R;
import com.example.ithemepack.activity.HomeActivity;
import com.example.ithemepack.databinding.ActivityInfoWeatherBinding;
import com.example.ithemepack.model.weather.CurrentData;
import com.example.ithemepack.model.weather.Daily;
import com.example.ithemepack.model.weather.Forecast;
import com.example.ithemepack.model.weather.Hourly;
import com.example.ithemepack.util.ResultListener;
import com.example.ithemepack.util.SharedPreferencesGlobalUtil;
import com.example.ithemepack.util.Utils;
import com.example.ithemepack.widget.weather.CacheWeather;
import com.example.ithemepack.widget.weather.WeatherUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;
import java.util.SimpleTimeZone;

import theme.ads.BannerAds;

public class InfoWeatherActivity extends AppCompatActivity {
    private ActivityInfoWeatherBinding binding;
    /**
     * Self-reference that also serves as the polling thread's liveness flag: it is set in onCreate
     * and onResume and nulled in onDestroy, so the loop ends after the activity is destroyed.
     */
    private InfoWeatherActivity activity;
    /**
     * Created with the no-argument constructor inside onCreate, so it is bound to the main looper;
     * the polling thread posts its UI work through it.
     */
    private Handler handler;
    /**
     * True from onResume until onPause. Data that arrives while the activity is paused is not
     * rendered until the activity resumes.
     */
    private boolean isOnScreen;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getSupportActionBar returns null when the theme has no action bar; that exception is
        // swallowed so layout setup continues.
        try {
            getSupportActionBar().hide();
        } catch (Exception ignored) {
        }
        // Makes the status bar transparent and lets the content lay out behind it. Clearing
        // LIGHT_STATUS_BAR keeps the status bar icons light over the page's background.
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        int flags = window.getDecorView().getSystemUiVisibility();
        flags |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        window.getDecorView().setSystemUiVisibility(flags);
        binding = ActivityInfoWeatherBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Kept invisible until setDataContentToView finishes, which hides the progress bar and
        // reveals this view. If rendering fails, clickBack runs instead and this view is never
        // shown.
        binding.scrollView.setVisibility(View.INVISIBLE);
        handler = new Handler();
        activity = this;
        isOnScreen = true;
        // Back is intercepted so that leaving this screen always restarts HomeActivity through
        // clickBack rather than popping back to an earlier screen.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                clickBack();
            }
        };
        getOnBackPressedDispatcher().addCallback(this, callback);
        binding.btnHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickBack();
            }
        });
        // The sun-position bar's track and fill colours, passed as hex strings to its setters.
        binding.progressBarSun.setBackgroundColor("#767676");
        binding.progressBarSun.setProgressColor("#f1d200");
        // Uses the application context, not this activity. The polling loop below reads only the
        // static export fields, not a return value.
        WeatherUtil.refreshDataExport(App.self());
        // Poll until the weather data is available, then show it on the UI thread
        new Thread() {
            @Override
            public void run() {
                // Polling runs at most every 500 ms, waits without rendering while the activity
                // is paused (isOnScreen false) and stops once it is finishing or destroyed
                // (activity null).
                while (activity != null && !activity.isFinishing()) {
                    // Both fields are read once per pass, so the null check and the posted
                    // runnable use the same pair of objects even if WeatherUtil replaces the
                    // fields in the meantime.
                    CurrentData currentData = WeatherUtil.currentDataExport;
                    Forecast forecast = WeatherUtil.forecastExport;
                    try {
                        if (currentData != null && forecast != null && isOnScreen) {
                            // The render runs on the main thread after 100 ms. If it throws
                            // anywhere, for example on an empty weather list, clickBack sends the
                            // user home instead of leaving a half-filled screen.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        setDataContentToView(currentData, forecast);
                                    } catch (Exception e) {
                                        clickBack();
                                    }
                                }
                            }, 100);
                            // Only one render is ever posted. Later updates to the export fields
                            // do not reach this screen while it stays open.
                            break;
                        } else {
                            // An InterruptedException from sleep is swallowed by the catch below,
                            // and the loop re-checks its conditions.
                            sleep(500);
                        }
                    } catch (Exception ignored) {
                    }
                }
            }
        }.start();
        // A remote flag chooses between a plain banner and a collapsible banner; the collapsible
        // banner's result callbacks do nothing.
        if (!App.self().remote_show_collap_ad) {
            BannerAds.loadBannerAds(activity, binding.getRoot());
        } else {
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

    /**
     * Fills every view from the two models and must run on the main thread. Exceptions are not
     * caught here except around the address lookup and the status text; anything else propagates
     * to the posted runnable, which calls clickBack.
     */
    private void setDataContentToView(CurrentData currentData, Forecast wforecast) {
        final View view = binding.getRoot();
        String location = currentData.getName();
        // Position of the sun between sunrise and sunset, in percent
        int progress;
        // The quotient is compared directly with getSunriseLong and getSunsetLong, so those values
        // must use one thousandth of timeNow's unit, whatever the variable's name suggests.
        final long millisecond = Utils.timeNow() / 1000;
        if (millisecond <= currentData.getSys().getSunriseLong()) {
            progress = 0;
        } else if (millisecond >= currentData.getSys().getSunsetLong()) {
            progress = 100;
        } else {
            // This branch runs only when now is strictly between sunrise and sunset, so dayOffset
            // is at least 2 and never zero. For example, sunrise 1000 and sunset 44200 give
            // dayOffset 43200; now 22600 gives offset 21600, and 21600*100f/43200 gives progress
            // 50.
            int dayOffset = (int) (currentData.getSys().getSunsetLong() - currentData.getSys().getSunriseLong());
            int offset = (int) (millisecond - currentData.getSys().getSunriseLong());
            progress = (int) (offset * 100f / dayOffset);
        }
        binding.progressBarSun.setProgress(progress);
        // The light background is used only while the sun is up. The clamped values 0 (before
        // sunrise) and 100 (after sunset) select the dark background.
        if (progress > 0 && progress < 100) {
            binding.layoutContent.setBackgroundResource(R.drawable.bg_info_weather_light);
        } else {
            binding.layoutContent.setBackgroundResource(R.drawable.bg_info_weather_dark);
        }
        binding.infoWeatherTxtSunrise.setText(currentData.getSys().getSunrise());
        binding.infoWeatherTxtSunset.setText(currentData.getSys().getSunset());
        binding.infoWeatherTxtFeelslike.setText(currentData.getMain().getFeels_like() + "°");
        binding.infoWeatherTxtHumindity.setText(currentData.getMain().getHumidity() + "%");
        binding.infoWeatherTxtWind.setText(currentData.getWind().getSpeed() + " " + "km/h");
        // Divides by 1000 before appending " km". If getVisibility returns an integral type, the
        // result is truncated, so 9500 shows as 9 km.
        binding.infoWeatherTxtVisibility.setText(currentData.getVisibility() / 1000 + " km");
        try {
            // Prefers an address resolved from the first two cached location entries. If that
            // lookup throws or returns empty, the name from currentData stays.
            String[] myLocation = CacheWeather.getMyLocation(App.self());
            String name = WeatherUtil.getAddressString(App.self(), myLocation[0], myLocation[1]);
            if (!TextUtils.isEmpty(name)) {
                location = name;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        ((TextView) view.findViewById(R.id.widget_weather_tvLocation)).setText(location);
        ((TextView) view.findViewById(R.id.widget_weather_tvTemp)).setText(currentData.getMain().getTemp() + "°");
        ((ImageView) view.findViewById(R.id.widget_weather_ivStatus))
                .setImageResource(currentData.getWeather().get(0).getIcon());
        // Capitalises only the first character, so "light rain" becomes "Light rain". An empty
        // description makes substring throw; the catch leaves the status text unchanged.
        try {
            String status = currentData.getWeather().get(0).getDescription();
            status = status.substring(0, 1).toUpperCase() + status.substring(1);
            ((TextView) view.findViewById(R.id.widget_weather_tvStatus)).setText(status);

        } catch (Exception e) {
            e.printStackTrace();
            Log.e("WeatherWidget44 0", e.toString());
        }

        ((TextView) view.findViewById(R.id.widget_weather_tvMaxMin)).setText(
                "H:" + currentData.getMain().getTemp_max() + "°     " +
                        "L:" + currentData.getMain().getTemp_min() + "°");
        // getHourlies and getDailies are read only after this call, so the lists below reflect
        // whatever state init leaves.
        wforecast.init();
        // Hourly
        ArrayList<Hourly> hourlies = wforecast.getHourlies();
        // Each of the six hourly slots reads index i only if the list is longer than i. A missing
        // slot is blanked with empty text and image resource 0, but it stays in the layout.
        // getTimeZone()*1000 is used as the SimpleTimeZone raw offset in milliseconds, so 25200
        // gives UTC+7. The pattern "kk" prints the hour as 01–24.
        if (hourlies.size() > 0) {
            Hourly hourly = hourlies.get(0);
            ((TextView) view.findViewById(R.id.widget_weather_hour0_tvTime)).setText(Utils.getTime(
                    new SimpleTimeZone(wforecast.getTimeZone() * 1000, "GMT"), hourly.getDt() * 1000L, "kk"));
            ((ImageView) view.findViewById(R.id.widget_weather_hour0_ivStatus)).setImageResource(hourly.getWeather().get(0).getIcon());
            ((TextView) view.findViewById(R.id.widget_weather_hour0_tvTemp)).setText(hourly.getMain().getTemp() + "°");
        } else {
            ((TextView) view.findViewById(R.id.widget_weather_hour0_tvTime)).setText("");
            ((ImageView) view.findViewById(R.id.widget_weather_hour0_ivStatus)).setImageResource(0);
            ((TextView) view.findViewById(R.id.widget_weather_hour0_tvTemp)).setText("");
        }
        // Slots 1 to 5 repeat the slot-0 pattern with the next index. The number of hourly slots
        // is fixed by the layout IDs, and extra list entries are ignored.
        if (hourlies.size() > 1) {
            Hourly hourly = hourlies.get(1);
            ((TextView) view.findViewById(R.id.widget_weather_hour1_tvTime)).setText(Utils.getTime(
                    new SimpleTimeZone(wforecast.getTimeZone() * 1000, "GMT"), hourly.getDt() * 1000L, "kk"));
            ((ImageView) view.findViewById(R.id.widget_weather_hour1_ivStatus)).setImageResource(hourly.getWeather().get(0).getIcon());
            ((TextView) view.findViewById(R.id.widget_weather_hour1_tvTemp)).setText(hourly.getMain().getTemp() + "°");
        } else {
            ((TextView) view.findViewById(R.id.widget_weather_hour1_tvTime)).setText("");
            ((ImageView) view.findViewById(R.id.widget_weather_hour1_ivStatus)).setImageResource(0);
            ((TextView) view.findViewById(R.id.widget_weather_hour1_tvTemp)).setText("");
        }


        if (hourlies.size() > 2) {
            Hourly hourly = hourlies.get(2);
            ((TextView) view.findViewById(R.id.widget_weather_hour2_tvTime)).setText(Utils.getTime(
                    new SimpleTimeZone(wforecast.getTimeZone() * 1000, "GMT"), hourly.getDt() * 1000L, "kk"));
            ((ImageView) view.findViewById(R.id.widget_weather_hour2_ivStatus)).setImageResource(hourly.getWeather().get(0).getIcon());
            ((TextView) view.findViewById(R.id.widget_weather_hour2_tvTemp)).setText(hourly.getMain().getTemp() + "°");
        } else {
            ((TextView) view.findViewById(R.id.widget_weather_hour2_tvTime)).setText("");
            ((ImageView) view.findViewById(R.id.widget_weather_hour2_ivStatus)).setImageResource(0);
            ((TextView) view.findViewById(R.id.widget_weather_hour2_tvTemp)).setText("");
        }
        if (hourlies.size() > 3) {
            Hourly hourly = hourlies.get(3);
            ((TextView) view.findViewById(R.id.widget_weather_hour3_tvTime)).setText(Utils.getTime(
                    new SimpleTimeZone(wforecast.getTimeZone() * 1000, "GMT"), hourly.getDt() * 1000L, "kk"));
            ((ImageView) view.findViewById(R.id.widget_weather_hour3_ivStatus)).setImageResource(hourly.getWeather().get(0).getIcon());
            ((TextView) view.findViewById(R.id.widget_weather_hour3_tvTemp)).setText(hourly.getMain().getTemp() + "°");
        } else {
            ((TextView) view.findViewById(R.id.widget_weather_hour3_tvTime)).setText("");
            ((ImageView) view.findViewById(R.id.widget_weather_hour3_ivStatus)).setImageResource(0);
            ((TextView) view.findViewById(R.id.widget_weather_hour3_tvTemp)).setText("");
        }
        if (hourlies.size() > 4) {
            Hourly hourly = hourlies.get(4);
            ((TextView) view.findViewById(R.id.widget_weather_hour4_tvTime)).setText(Utils.getTime(
                    new SimpleTimeZone(wforecast.getTimeZone() * 1000, "GMT"), hourly.getDt() * 1000L, "kk"));
            ((ImageView) view.findViewById(R.id.widget_weather_hour4_ivStatus)).setImageResource(hourly.getWeather().get(0).getIcon());
            ((TextView) view.findViewById(R.id.widget_weather_hour4_tvTemp)).setText(hourly.getMain().getTemp() + "°");
        } else {
            ((TextView) view.findViewById(R.id.widget_weather_hour4_tvTime)).setText("");
            ((ImageView) view.findViewById(R.id.widget_weather_hour4_ivStatus)).setImageResource(0);
            ((TextView) view.findViewById(R.id.widget_weather_hour4_tvTemp)).setText("");
        }
        if (hourlies.size() > 5) {
            Hourly hourly = hourlies.get(5);
            ((TextView) view.findViewById(R.id.widget_weather_hour5_tvTime)).setText(Utils.getTime(
                    new SimpleTimeZone(wforecast.getTimeZone() * 1000, "GMT"), hourly.getDt() * 1000L, "kk"));
            ((ImageView) view.findViewById(R.id.widget_weather_hour5_ivStatus)).setImageResource(hourly.getWeather().get(0).getIcon());
            ((TextView) view.findViewById(R.id.widget_weather_hour5_tvTemp)).setText(hourly.getMain().getTemp() + "°");
        } else {
            ((TextView) view.findViewById(R.id.widget_weather_hour5_tvTime)).setText("");
            ((ImageView) view.findViewById(R.id.widget_weather_hour5_ivStatus)).setImageResource(0);
            ((TextView) view.findViewById(R.id.widget_weather_hour5_tvTemp)).setText("");
        }
        // Daily
        ArrayList<Daily> dailies = wforecast.getDailies();
        // One Calendar in the forecast's offset zone is reused for every daily row;
        // setTimeInMillis resets it each time. The DAY_OF_WEEK long name uses the device locale,
        // for example "Monday".
        final Calendar calendar = Calendar.getInstance(new SimpleTimeZone(wforecast.getTimeZone() * 1000,
                "GMT"));
        // Unlike the hourly slots, a missing daily entry hides the whole row with GONE, so a
        // forecast with three days shows three rows and no gaps.
        if (dailies.size() > 0) {
            Daily daily = dailies.get(0);
            view.findViewById(R.id.widget_weather_daily0).setVisibility(View.VISIBLE);
            calendar.setTimeInMillis(daily.getDt() * 1000L);
            ((TextView) view.findViewById(R.id.widget_weather_daily0_tvDay))
                    .setText(calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault()));
            ((ImageView) view.findViewById(R.id.widget_weather_daily0_ivStatus)).setImageResource(daily.getWeather().get(0).getIcon());
            ((TextView) view.findViewById(R.id.widget_weather_daily0_tvTmpMax))
                    .setText(daily.getTemp().getMax() + "°");
            ((TextView) view.findViewById(R.id.widget_weather_daily0_tvTmpMin))
                    .setText(daily.getTemp().getMin() + "°");
        } else {
            view.findViewById(R.id.widget_weather_daily0).setVisibility(View.GONE);
        }
        if (dailies.size() > 1) {
            Daily daily = dailies.get(1);
            view.findViewById(R.id.widget_weather_daily1).setVisibility(View.VISIBLE);
            calendar.setTimeInMillis(daily.getDt() * 1000L);
            ((TextView) view.findViewById(R.id.widget_weather_daily1_tvDay))
                    .setText(calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault()));
            ((ImageView) view.findViewById(R.id.widget_weather_daily1_ivStatus)).setImageResource(daily.getWeather().get(0).getIcon());
            ((TextView) view.findViewById(R.id.widget_weather_daily1_tvTmpMax))
                    .setText(daily.getTemp().getMax() + "°");
            ((TextView) view.findViewById(R.id.widget_weather_daily1_tvTmpMin))
                    .setText(daily.getTemp().getMin() + "°");
        } else {
            view.findViewById(R.id.widget_weather_daily1).setVisibility(View.GONE);
        }
        if (dailies.size() > 2) {
            final Daily daily = dailies.get(2);
            view.findViewById(R.id.widget_weather_daily2).setVisibility(View.VISIBLE);
            calendar.setTimeInMillis(daily.getDt() * 1000L);
            ((TextView) view.findViewById(R.id.widget_weather_daily2_tvDay))
                    .setText(calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault()));
            ((ImageView) view.findViewById(R.id.widget_weather_daily2_ivStatus)).setImageResource(daily.getWeather().get(0).getIcon());
            ((TextView) view.findViewById(R.id.widget_weather_daily2_tvTmpMax))
                    .setText(daily.getTemp().getMax() + "°");
            ((TextView) view.findViewById(R.id.widget_weather_daily2_tvTmpMin))
                    .setText(daily.getTemp().getMin() + "°");
        } else {
            view.findViewById(R.id.widget_weather_daily2).setVisibility(View.GONE);
        }
        if (dailies.size() > 3) {
            final Daily daily = dailies.get(3);
            view.findViewById(R.id.widget_weather_daily3).setVisibility(View.VISIBLE);
            calendar.setTimeInMillis(daily.getDt() * 1000L);
            ((TextView) view.findViewById(R.id.widget_weather_daily3_tvDay))
                    .setText(calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault()));
            ((ImageView) view.findViewById(R.id.widget_weather_daily3_ivStatus)).setImageResource(daily.getWeather().get(0).getIcon());
            ((TextView) view.findViewById(R.id.widget_weather_daily3_tvTmpMax))
                    .setText(daily.getTemp().getMax() + "°");
            ((TextView) view.findViewById(R.id.widget_weather_daily3_tvTmpMin))
                    .setText(daily.getTemp().getMin() + "°");
        } else {
            view.findViewById(R.id.widget_weather_daily3).setVisibility(View.GONE);
        }
        if (dailies.size() > 4) {
            final Daily daily = dailies.get(4);
            view.findViewById(R.id.widget_weather_daily4).setVisibility(View.VISIBLE);
            calendar.setTimeInMillis(daily.getDt() * 1000L);
            ((TextView) view.findViewById(R.id.widget_weather_daily4_tvDay))
                    .setText(calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault()));
            ((ImageView) view.findViewById(R.id.widget_weather_daily4_ivStatus)).setImageResource(daily.getWeather().get(0).getIcon());
            ((TextView) view.findViewById(R.id.widget_weather_daily4_tvTmpMax))
                    .setText(daily.getTemp().getMax() + "°");
            ((TextView) view.findViewById(R.id.widget_weather_daily4_tvTmpMin))
                    .setText(daily.getTemp().getMin() + "°");
        } else {
            view.findViewById(R.id.widget_weather_daily4).setVisibility(View.GONE);
        }
        // Reached only if every step above succeeded. The loading indicator is swapped for the
        // content in a single step.
        binding.progressBar.setVisibility(View.GONE);
        binding.scrollView.setVisibility(View.VISIBLE);
    }

    /**
     * Stores the current timeNow value under TIME_HOME_ACTION as a string. It then starts
     * HomeActivity with CLEAR_TASK and NEW_TASK, so Home becomes the only activity in a fresh
     * task, and finishes this activity.
     */
    private void clickBack() {
        long millisecond = Utils.timeNow();
        SharedPreferencesGlobalUtil.setValue(getApplicationContext(), "TIME_HOME_ACTION", Objects.toString(millisecond));
        Intent intent1 = new Intent(this, HomeActivity.class);
        intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent1);
        finish();
    }

    @Override
    protected void onResume() {
        // Reassigning both fields lets a polling loop that was held back during a pause render on
        // its next pass.
        super.onResume();
        isOnScreen = true;
        activity = this;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Also writes TIME_HOME_ACTION, using System.currentTimeMillis. After clickBack, the
        // resulting pause overwrites the value clickBack just stored.
        isOnScreen = false;
        long millisecond = System.currentTimeMillis();
        SharedPreferencesGlobalUtil.setValue(getApplicationContext(), "TIME_HOME_ACTION", Objects.toString(millisecond));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The polling thread sees null at its next check and exits, covering the case where the
        // activity is destroyed without isFinishing being true.
        activity = null;
    }
}
