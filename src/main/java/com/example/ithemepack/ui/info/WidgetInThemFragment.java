/*
 * Shows a theme's home-screen widget previews, keeps each widget locked until it is unlocked, and
 * asks the launcher to pin the widget the user picks. onCreateView reads the theme from the
 * arguments, builds one demo image path per widget key, loads the previews with Glide and attaches
 * a tap handler to each one. Every handler runs a coin gate, a one-second debounce and
 * checkUnlock. It then calls actionTheme directly, or goes through showDialogUnlockConfirm, which
 * saves the unlock before calling actionTheme; the weather and clock_digital_22_2 handlers first
 * ask the host activity for location permission. onResume refreshes the lock overlays and starts
 * runHandelAnim, which cycles the live photo and battery preview frames until onPause removes it.
 * A static instance reference is set on creation and resume, and cleared on back navigation and in
 * onDestroy.
 */
package com.example.ithemepack.ui.info;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.ithemepack.App;
import com.example.ithemepack.R;
import com.example.ithemepack.activity.AddCoinActivity;
import com.example.ithemepack.activity.AddSuccessActivity;
import com.example.ithemepack.activity.BaseActivity;
import com.example.ithemepack.activity.HomeActivity;
import com.example.ithemepack.databinding.FragmentWidgetInThemBinding;
import com.example.ithemepack.model.ConfigWidgetLive;
import com.example.ithemepack.model.Theme;
import com.example.ithemepack.model.ThemeWidget;
import com.example.ithemepack.service.Restarter;
import com.example.ithemepack.ui.home.HomeThemeFragment;
import com.example.ithemepack.ui.homemax.viewall.ViewAllThemeFragment;
import com.example.ithemepack.ui.homemax.viewall.ViewAllWidgetFragment;
import com.example.ithemepack.util.DoneListener;
import com.example.ithemepack.util.LogUtil;
import com.example.ithemepack.util.ResultListener;
import com.example.ithemepack.util.SharedPreferencesGlobalUtil;
import com.example.ithemepack.util.SharedPrefs;
import com.example.ithemepack.util.Utils;
import com.example.ithemepack.widget.calendar.CalendarClockWidget42;
import com.example.ithemepack.widget.calendar.CalendarNormalWidget42;
import com.example.ithemepack.widget.clockanalog.ClockAnalogFoCityWidget22;
import com.example.ithemepack.widget.clockanalog.ClockAnalogFoCityWidget42;
import com.example.ithemepack.widget.clockanalog.ClockAnalogWidget22;
import com.example.ithemepack.widget.clockdigital.ClockDigitalWidget22_1;
import com.example.ithemepack.widget.clockdigital.ClockDigitalWidget22_2;
import com.example.ithemepack.widget.clockdigital.ClockDigitalWidget42_1;
import com.example.ithemepack.widget.live.BatteryLiveWidget22;
import com.example.ithemepack.widget.live.BatteryLiveWidget42;
import com.example.ithemepack.widget.live.PhotoLiveWidget22;
import com.example.ithemepack.widget.live.PhotoLiveWidget42;
import com.example.ithemepack.widget.weather.WeatherClockWidget42;
import com.example.ithemepack.widget.weather.WeatherUtil;
import com.example.ithemepack.widget.weather.WeatherWidget22;
import com.example.ithemepack.widget.weather.WeatherWidget42;
import com.example.ithemepack.widget.weather.WeatherWidget44;
import com.example.ithemepack.widget.weather.WeatherWidgetLive42_1;

import theme.ads.BannerAds;
import theme.ads.NativeAdmobAds;
import theme.ads.PopupNetworkAds;
import theme.ads.RewardedAds;

/**
 * Only a HomeActivity can host this fragment: onCreateView casts getActivity() to it and then
 * calls its app bar, bottom view, back and location-permission methods without checking for null.
 */
public class WidgetInThemFragment extends Fragment {

    /**
     * Created in onCreateView. Every click handler, the overlay refresh methods and the animation
     * runnable reach their views through this binding.
     */
    FragmentWidgetInThemBinding binding;
    /**
     * The host, cast once in onCreateView. It hides and shows the bars, receives the back listener
     * and runs the location-permission request.
     */
    HomeActivity activity;
    /**
     * Deserialized from the "theme" JSON argument. When the fragment has no arguments it stays
     * null, and onCreateView returns before loading previews or attaching any handler.
     */
    Theme theme_2;
    /**
     * Copy of the theme price, or 0 when there is no theme. Its sign picks the unlock icon, and it
     * is passed to every isUnlock_Widget call as the price context for the unlock lookup.
     */
    int price;
    /**
     * Read from the "ischeck" argument. It decides whether banner ads, the coin counter, the cccc
     * view and the view-theme analytics event are used at all.
     */
    boolean isFragmentFullScreen;

    /**
     * One debounce timestamp shared by all eighteen preview taps and by clickToBack. Example: an
     * accepted tap at t=10000 ms followed by any tap or back press at t=10600 ms gives a gap of
     * 600 < 1000, so the second one is dropped.
     */
    public long timeClickTouch = 0;
    /**
     * A separate debounce inside actionTheme. It also covers calls that arrive later through
     * reward or permission callbacks, so two pin requests cannot start within one second even when
     * the tap debounce was passed long before.
     */
    public long timeActionTheme = 0;

    /**
     * Demo image paths filled by setupUrlImage. They feed the Glide preview loads, the "url" value
     * that actionTheme stores, and AddSuccessActivity.url_image for the non-live widget types.
     */
    private String urlClock0, urlClock1, urlCalendarNormal, urlCalendarAnalog, urlWeather22, urlWeather42, urlWeather44, urlWeatherClock42, urlWeatherLive421, urlClockDigital221, urlClockDigital222, urlClockDigital421, urlClockAnalogFoCity22, urlClockAnalogFoCity42;

    /**
     * Created lazily in the first onResume and reused afterwards. actionVideoOk also uses it to
     * delay the rewarded-ad reload, so before the first resume that reload is skipped.
     */
    private Handler handlerAnim;
    /**
     * Frame counters for the four live previews. level_battery is shared by both battery previews
     * and goes from 0 to 100 before wrapping.
     */
    private int index_photo_live_22, index_photo_live_42, index_battery_live_22, index_battery_live_42, level_battery;
    /**
     * The theme's parsed live-widget configuration. When it is null no live preview is shown, and
     * runHandelAnim stops without rescheduling itself.
     */
    ConfigWidgetLive configWidgetLive;
    /**
     * Reset on every view creation. The first onResume after that loads a banner; later resumes
     * only show it again.
     */
    boolean loadedBanner;

    /**
     * Every path is built the same way: a folder named after the theme code, a subfolder named
     * after the widget, and a fixed demo file name. It must run before the previews are loaded and
     * before actionTheme reads these fields. onCreateView calls it only after confirming that
     * theme_2 is not null.
     */
    private void setupUrlImage(String codeTheme) {
        urlClock0 = "https://themes-cdn.example/images/x_themes/" + codeTheme + "/widget/clock_analog_0/widget_demo.png";
        urlClock1 = "https://themes-cdn.example/images/x_themes/" + codeTheme + "/widget/clock_analog_1/widget_demo.png";
        urlCalendarNormal = "https://themes-cdn.example/images/x_themes/" + codeTheme + "/widget/calendar_normal_0/widget_demo.png";
        urlCalendarAnalog = "https://themes-cdn.example/images/x_themes/" + codeTheme + "/widget/calendar_analog_0/widget_demo.png";
        urlWeather22 = "https://themes-cdn.example/images/x_themes/" + codeTheme + "/widget/weather_22/widget_demo.png";
        urlWeather42 = "https://themes-cdn.example/images/x_themes/" + codeTheme + "/widget/weather_42/widget_demo.png";
        urlWeather44 = "https://themes-cdn.example/images/x_themes/" + codeTheme + "/widget/weather_44/widget_demo.png";

        // Each subfolder name is the same string as the widget key used for unlocks,
        // checkUnlockAllWidgets and actionTheme. A new widget therefore needs that one string
        // added in every one of those places.
        urlWeatherClock42 = "https://themes-cdn.example/images/x_themes/" + codeTheme + "/widget/weather_clock_42/widget_demo.png";
        urlWeatherLive421 = "https://themes-cdn.example/images/x_themes/" + codeTheme + "/widget/weather_live_42_1/widget_demo.png";
        urlClockDigital221 = "https://themes-cdn.example/images/x_themes/" + codeTheme + "/widget/clock_digital_22_1/widget_demo.png";
        urlClockDigital222 = "https://themes-cdn.example/images/x_themes/" + codeTheme + "/widget/clock_digital_22_2/widget_demo.png";
        urlClockDigital421 = "https://themes-cdn.example/images/x_themes/" + codeTheme + "/widget/clock_digital_42_1/widget_demo.png";
        urlClockAnalogFoCity22 = "https://themes-cdn.example/images/x_themes/" + codeTheme + "/widget/clock_analog_fo_city_22/widget_demo.png";
        urlClockAnalogFoCity42 = "https://themes-cdn.example/images/x_themes/" + codeTheme + "/widget/clock_analog_fo_city_42/widget_demo.png";
    }

    /**
     * Points at the fragment most recently constructed, created, inflated or resumed. getInstance
     * returns it, and the location-permission handlers use it to reach the host. clickToBack and
     * onDestroy set it back to null.
     */
    private static WidgetInThemFragment instance;

    /**
     * Sets the static reference at construction, so getInstance returns this fragment even before
     * any lifecycle callback has run.
     */
    public WidgetInThemFragment() {
        instance = this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set again here so the reference moves back to this fragment if another instance was
        // constructed in between.
        instance = this;
    }

    /**
     * The order of steps matters: the theme must be parsed before the price, the live config, the
     * URLs and the handlers that all read it. With a null theme the method only hides the bars and
     * returns the bare layout, so no preview loads and taps do nothing.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        instance = this;
        // The cast and the notification call share one try block, and any exception from either is
        // swallowed.
        try {
            activity = (HomeActivity) getActivity();
            HomeActivity.sendNotification(App.self());
        } catch (Exception e) {
        }
        loadedBanner = false;
        // Inflates with the fragment's own inflater and no parent, so the container argument is
        // not used.
        binding = FragmentWidgetInThemBinding.inflate(getLayoutInflater());

        // The three native ad slots are filled only when more than one native ad is available,
        // that is two or more. With zero or one available ad, all three slots are hidden.
        if (NativeAdmobAds.getTotalNativeAds() > 1) {
            binding.appNativeads0.setVisibility(View.VISIBLE);
            NativeAdmobAds.showNativeAd(binding.appNativeads0);
            binding.appNativeads1.setVisibility(View.VISIBLE);
            NativeAdmobAds.showNativeAd(binding.appNativeads1);
            binding.appNativeads2.setVisibility(View.VISIBLE);
            NativeAdmobAds.showNativeAd(binding.appNativeads2);
        } else {
            binding.appNativeads0.setVisibility(View.GONE);
            binding.appNativeads1.setVisibility(View.GONE);
            binding.appNativeads2.setVisibility(View.GONE);
        }

        // The two keys read here are "ischeck" as a boolean and "theme" as JSON, decoded with the
        // app's Gson. Without arguments both keep their defaults, false and null.
        if (getArguments() != null) {
            isFragmentFullScreen = getArguments().getBoolean("ischeck");
            String themeStr = getArguments().getString("theme");
            theme_2 = App.self().getGson().fromJson(themeStr, Theme.class);
        }

        // The view-theme event is logged only in full-screen mode. A null theme or a missing code
        // throws inside the try and is ignored.
        if (isFragmentFullScreen) {
            try {
                if (!TextUtils.isEmpty(theme_2.getCode())) {
                    App.self().logEventFirebase_View_Theme(theme_2.getCode());
                }
            } catch (Exception e) {
            }
        }
        // Example: a theme priced -1 gives price -1, which later shows the video icon. A missing
        // theme gives 0.
        price = theme_2 != null ? theme_2.getPrice() : 0;
        activity.hiddenAppBar();
        activity.hiddenBottomView();

        // Returning here leaves the previews empty and attaches no click, back or coin handlers.
        if (theme_2 == null) return binding.getRoot();
        LogUtil.e(theme_2.getCode());

        // The raw config is parsed only when the string is longer than 10 characters and has not
        // been parsed yet. Shorter strings count as no config, and parse failures are swallowed,
        // so configWidgetLive then takes whatever the getter returns.
        try {
            if (theme_2.getConfig_widget_live() != null && theme_2.getConfig_widget_live().length() > 10 && theme_2.getConfigWidgetLive() == null) {
                theme_2.parserConfigWidgetLive();
            }
        } catch (Exception e) {
        }
        configWidgetLive = theme_2.getConfigWidgetLive();

        // A live preview is shown only when the config gives it a positive frame count; for
        // battery, a positive lv_0 is also enough. Photo live 22 takes the slot of clock_analog_1,
        // which moves into its Temp view, and battery live 22 takes the slot of clock_digital_22_1
        // in the same way. The primary and Temp views share one listener and one overlay logic, so
        // whichever copy is visible behaves the same.
        if (configWidgetLive != null) {
            if (configWidgetLive.photo_live_22_full_image > 0) {
                binding.layoutPhotoLive22.setVisibility(View.VISIBLE);
                binding.layoutClock2.setVisibility(View.GONE);
                binding.layoutClock2Temp.setVisibility(View.VISIBLE);
                ((View) binding.layoutClock2Temp.getParent()).setVisibility(View.VISIBLE);
            }
            if (configWidgetLive.photo_live_42_full_image > 0) {
                binding.layoutPhotoLive42.setVisibility(View.VISIBLE);
            }
            if (configWidgetLive.battery_live_22_full_image > 0 || configWidgetLive.battery_live_22_lv_0 > 0) {
                binding.layoutBatteryLive22.setVisibility(View.VISIBLE);
                binding.layoutClockDigital.setVisibility(View.GONE);
                binding.layoutClockDigital221Temp.setVisibility(View.VISIBLE);
                ((View) binding.layoutClockDigital221Temp.getParent()).setVisibility(View.VISIBLE);
            }
            if (configWidgetLive.battery_live_42_full_image > 0 || configWidgetLive.battery_live_42_lv_0 > 0) {
                binding.layoutBatteryLive42.setVisibility(View.VISIBLE);
            }
        }
        // The URL fields must be filled before the Glide loads below read them.
        setupUrlImage(theme_2.getCode());

        // Each load is tied to the root view's lifecycle. The Temp copies get the same images as
        // their primary views, so a moved preview looks unchanged.
        Glide.with(binding.getRoot()).load(urlClock0).into(binding.clockAnalog0);
        Glide.with(binding.getRoot()).load(urlCalendarNormal).into(binding.calendarNormal0);
        Glide.with(binding.getRoot()).load(urlCalendarAnalog).into(binding.calendarAnalog0);
        Glide.with(binding.getRoot()).load(urlClock1).into(binding.clockAnalog1);
        Glide.with(binding.getRoot()).load(urlClock1).into(binding.clockAnalog1Temp);
        Glide.with(binding.getRoot()).load(urlClockDigital221).into(binding.clockDigital221);
        Glide.with(binding.getRoot()).load(urlClockDigital221).into(binding.clockDigital221Temp);
        Glide.with(binding.getRoot()).load(urlClockDigital222).into(binding.clockDigital222);
        Glide.with(binding.getRoot()).load(urlWeather22).into(binding.weather22);
        Glide.with(binding.getRoot()).load(urlWeather42).into(binding.weather42);
        Glide.with(binding.getRoot()).load(urlWeather44).into(binding.weather44);
        Glide.with(binding.getRoot()).load(urlWeatherClock42).into(binding.weatherClock42);
        Glide.with(binding.getRoot()).load(urlWeatherLive421).into(binding.weatherLive421);
        Glide.with(binding.getRoot()).load(urlClockDigital421).into(binding.clockDigital421);
        Glide.with(binding.getRoot()).load(urlClockAnalogFoCity22).into(binding.clockAnalogFoCity22);
        Glide.with(binding.getRoot()).load(urlClockAnalogFoCity42).into(binding.clockAnalogFoCity42);


        // The sign of the price picks the unlock icon: negative shows the video icon, positive
        // shows the coin icon, and zero leaves the layout's default image.
        if (price < 0) {
            binding.icUnlockThemeBottom.setImageResource(R.drawable.ic_video);
        } else if (price > 0) {
            binding.icUnlockThemeBottom.setImageResource(R.drawable.ic_coin);
        }

        // Every preview handler follows this pattern: coin gate, debounce, unlock check, then
        // either pin or unlock. The gate blocks only when the user is not pro, has fewer coins
        // than the theme price, and the widget is still locked. Example: price 200, coins 150,
        // locked widget: the tap is blocked and a toast shows. With price -1 and 0 coins, 0 < -1
        // is false, so the tap passes on to the rewarded unlock flow.
        binding.clockAnalog0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!PopupNetworkAds.IS_PRO && SharedPreferencesGlobalUtil.getCoin(getActivity()) < theme_2.getPrice() && !SharedPreferencesGlobalUtil.isUnlock_Widget(getContext(), theme_2.getCode(), "clock_analog_0", price)) {
                    Toast.makeText(getActivity(), getActivity().getString(R.string.no_coin_unlock_theme), Toast.LENGTH_LONG).show();
                    // The coin screen opens 500 ms later, so the toast appears first.
                    showScreenBuyCoin(500);
                    return;
                }
                // The debounce comes after the coin gate, so a blocked tap does not update
                // timeClickTouch and does not delay the next tap.
                long time = System.currentTimeMillis();
                if (time - timeClickTouch < 1000) return;
                timeClickTouch = time;
                // checkUnlock also refreshes this widget's overlay. An unlocked widget is pinned
                // at once. A locked one goes through the unlock flow, whose continuation runs
                // actionTheme only after the unlock has been saved.
                if (checkUnlock("clock_analog_0")) {
                    actionTheme("clock_analog_0", theme_2, urlClock0);
                } else {
                    showDialogUnlockConfirm(() -> {
                        actionTheme("clock_analog_0", theme_2, urlClock0);
                    }, "clock_analog_0");
                }
            }
        });

        // One listener serves both clockAnalog1 and its Temp copy, so the unlock key and image
        // stay the same whichever slot photo live 22 has left visible.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!PopupNetworkAds.IS_PRO && SharedPreferencesGlobalUtil.getCoin(getActivity()) < theme_2.getPrice() && !SharedPreferencesGlobalUtil.isUnlock_Widget(getContext(), theme_2.getCode(), "clock_analog_1", price)) {
                    Toast.makeText(getActivity(), getActivity().getString(R.string.no_coin_unlock_theme), Toast.LENGTH_LONG).show();
                    showScreenBuyCoin(500);
                    return;
                }
                long time = System.currentTimeMillis();
                if (time - timeClickTouch < 1000) return;
                timeClickTouch = time;
                if (checkUnlock("clock_analog_1")) {
                    actionTheme("clock_analog_1", theme_2, urlClock1);
                } else {
                    showDialogUnlockConfirm(() -> {
                        actionTheme("clock_analog_1", theme_2, urlClock1);
                    }, "clock_analog_1");
                }
            }
        };
        binding.clockAnalog1.setOnClickListener(clickListener);
        binding.clockAnalog1Temp.setOnClickListener(clickListener);

        // Shared by clockDigital221 and its Temp copy for the same reason: battery live 22 can
        // move this preview into the Temp slot.
        View.OnClickListener listener_digital_2 = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!PopupNetworkAds.IS_PRO && SharedPreferencesGlobalUtil.getCoin(getActivity()) < theme_2.getPrice() && !SharedPreferencesGlobalUtil.isUnlock_Widget(getContext(), theme_2.getCode(), "clock_digital_22_1", price)) {
                    Toast.makeText(getActivity(), getActivity().getString(R.string.no_coin_unlock_theme), Toast.LENGTH_LONG).show();
                    showScreenBuyCoin(500);
                    return;
                }
                long time = System.currentTimeMillis();
                if (time - timeClickTouch < 1000) return;
                timeClickTouch = time;
                if (checkUnlock("clock_digital_22_1")) {
                    actionTheme("clock_digital_22_1", theme_2, urlClockDigital221);
                } else {
                    showDialogUnlockConfirm(() -> {
                        actionTheme("clock_digital_22_1", theme_2, urlClockDigital221);
                    }, "clock_digital_22_1");
                }
            }
        };
        binding.clockDigital221.setOnClickListener(listener_digital_2);
        binding.clockDigital221Temp.setOnClickListener(listener_digital_2);

        // This widget waits for location permission. The continuation is handed to the host, which
        // calls it when permission is granted. The continuation runs actionTheme and then clears
        // itself from the host, so a later grant does not pin the widget a second time.
        binding.clockDigital222.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!PopupNetworkAds.IS_PRO && SharedPreferencesGlobalUtil.getCoin(getActivity()) < theme_2.getPrice() && !SharedPreferencesGlobalUtil.isUnlock_Widget(getContext(), theme_2.getCode(), "clock_digital_22_2", price)) {
                    Toast.makeText(getActivity(), getActivity().getString(R.string.no_coin_unlock_theme), Toast.LENGTH_LONG).show();
                    showScreenBuyCoin(500);
                    return;
                }
                long time = System.currentTimeMillis();
                if (time - timeClickTouch < 1000) return;
                timeClickTouch = time;
                // Reaches the host through the static instance rather than the activity field.
                // That instance is this fragment unless another one was created or resumed later.
                HomeActivity activity = (HomeActivity) instance.getActivity();
                DoneListener doneListener = new DoneListener() {
                    @Override
                    public void onResult() {
                        actionTheme("clock_digital_22_2", theme_2, urlClockDigital222);
                        activity.setListenerPermissionLocationOk(null);
                    }
                };
                // When the widget is unlocked, the permission is requested at once. When it is
                // locked, the request waits until the unlock flow has saved the unlock.
                if (checkUnlock("clock_digital_22_2")) {
                    activity.setListenerPermissionLocationOk(doneListener);
                    activity.userRequestPermissionLocation();
                } else {
                    showDialogUnlockConfirm(() -> {
                        activity.setListenerPermissionLocationOk(doneListener);
                        activity.userRequestPermissionLocation();
                    }, "clock_digital_22_2");
                }
            }
        });

        binding.calendarAnalog0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!PopupNetworkAds.IS_PRO && SharedPreferencesGlobalUtil.getCoin(getActivity()) < theme_2.getPrice() && !SharedPreferencesGlobalUtil.isUnlock_Widget(getContext(), theme_2.getCode(), "calendar_analog_0", price)) {
                    Toast.makeText(getActivity(), getActivity().getString(R.string.no_coin_unlock_theme), Toast.LENGTH_LONG).show();
                    showScreenBuyCoin(500);
                    return;
                }
                long time = System.currentTimeMillis();
                if (time - timeClickTouch < 1000) return;
                timeClickTouch = time;
                if (checkUnlock("calendar_analog_0")) {
                    actionTheme("calendar_analog_0", theme_2, urlCalendarAnalog);
                } else {
                    showDialogUnlockConfirm(() -> {
                        actionTheme("calendar_analog_0", theme_2, urlCalendarAnalog);
                    }, "calendar_analog_0");
                }
            }
        });

        binding.calendarNormal0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!PopupNetworkAds.IS_PRO && SharedPreferencesGlobalUtil.getCoin(getActivity()) < theme_2.getPrice() && !SharedPreferencesGlobalUtil.isUnlock_Widget(getContext(), theme_2.getCode(), "calendar_normal_0", price)) {
                    Toast.makeText(getActivity(), getActivity().getString(R.string.no_coin_unlock_theme), Toast.LENGTH_LONG).show();
                    showScreenBuyCoin(500);
                    return;
                }
                long time = System.currentTimeMillis();
                if (time - timeClickTouch < 1000) return;
                timeClickTouch = time;
                if (checkUnlock("calendar_normal_0")) {
                    actionTheme("calendar_normal_0", theme_2, urlCalendarNormal);
                } else {
                    showDialogUnlockConfirm(() -> {
                        actionTheme("calendar_normal_0", theme_2, urlCalendarNormal);
                    }, "calendar_normal_0");
                }
            }
        });

        // weather_22 uses the same location-permission pattern as clock_digital_22_2: the host
        // runs the continuation after permission is granted, and the continuation removes itself
        // after pinning.
        binding.weather22.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!PopupNetworkAds.IS_PRO && SharedPreferencesGlobalUtil.getCoin(getActivity()) < theme_2.getPrice() && !SharedPreferencesGlobalUtil.isUnlock_Widget(getContext(), theme_2.getCode(), "weather_22", price)) {
                    Toast.makeText(getActivity(), getActivity().getString(R.string.no_coin_unlock_theme), Toast.LENGTH_LONG).show();
                    showScreenBuyCoin(500);
                    return;
                }
                long time = System.currentTimeMillis();
                if (time - timeClickTouch < 1000) return;
                timeClickTouch = time;
                HomeActivity activity = (HomeActivity) instance.getActivity();
                DoneListener doneListener = new DoneListener() {
                    @Override
                    public void onResult() {
                        actionTheme("weather_22", theme_2, urlClock0);
                        activity.setListenerPermissionLocationOk(null);
                    }
                };
                if (checkUnlock("weather_22")) {
                    activity.setListenerPermissionLocationOk(doneListener);
                    activity.userRequestPermissionLocation();
                } else {
                    showDialogUnlockConfirm(() -> {
                        activity.setListenerPermissionLocationOk(doneListener);
                        activity.userRequestPermissionLocation();
                    }, "weather_22");
                }
            }
        });

        // weather_42 follows the same permission-gated pattern, under its own unlock key.
        binding.weather42.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!PopupNetworkAds.IS_PRO && SharedPreferencesGlobalUtil.getCoin(getActivity()) < theme_2.getPrice() && !SharedPreferencesGlobalUtil.isUnlock_Widget(getContext(), theme_2.getCode(), "weather_42", price)) {
                    Toast.makeText(getActivity(), getActivity().getString(R.string.no_coin_unlock_theme), Toast.LENGTH_LONG).show();
                    showScreenBuyCoin(500);
                    return;
                }
                long time = System.currentTimeMillis();
                if (time - timeClickTouch < 1000) return;
                timeClickTouch = time;
                HomeActivity activity = (HomeActivity) instance.getActivity();
                DoneListener doneListener = new DoneListener() {
                    @Override
                    public void onResult() {
                        actionTheme("weather_42", theme_2, urlClock0);
                        activity.setListenerPermissionLocationOk(null);
                    }
                };
                if (checkUnlock("weather_42")) {
                    activity.setListenerPermissionLocationOk(doneListener);
                    activity.userRequestPermissionLocation();
                } else {
                    showDialogUnlockConfirm(() -> {
                        activity.setListenerPermissionLocationOk(doneListener);
                        activity.userRequestPermissionLocation();
                    }, "weather_42");
                }
            }
        });

        // weather_44 follows the same permission-gated pattern, under its own unlock key.
        binding.weather44.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!PopupNetworkAds.IS_PRO && SharedPreferencesGlobalUtil.getCoin(getActivity()) < theme_2.getPrice() && !SharedPreferencesGlobalUtil.isUnlock_Widget(getContext(), theme_2.getCode(), "weather_44", price)) {
                    Toast.makeText(getActivity(), getActivity().getString(R.string.no_coin_unlock_theme), Toast.LENGTH_LONG).show();
                    showScreenBuyCoin(500);
                    return;
                }
                long time = System.currentTimeMillis();
                if (time - timeClickTouch < 1000) return;
                timeClickTouch = time;
                HomeActivity activity = (HomeActivity) instance.getActivity();
                DoneListener doneListener = new DoneListener() {
                    @Override
                    public void onResult() {
                        actionTheme("weather_44", theme_2, urlClock0);
                        activity.setListenerPermissionLocationOk(null);
                    }
                };
                if (checkUnlock("weather_44")) {
                    activity.setListenerPermissionLocationOk(doneListener);
                    activity.userRequestPermissionLocation();
                } else {
                    showDialogUnlockConfirm(() -> {
                        activity.setListenerPermissionLocationOk(doneListener);
                        activity.userRequestPermissionLocation();
                    }, "weather_44");
                }
            }
        });

        // weather_clock_42 follows the same permission-gated pattern, under its own unlock key.
        binding.weatherClock42.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!PopupNetworkAds.IS_PRO && SharedPreferencesGlobalUtil.getCoin(getActivity()) < theme_2.getPrice() && !SharedPreferencesGlobalUtil.isUnlock_Widget(getContext(), theme_2.getCode(), "weather_clock_42", price)) {
                    Toast.makeText(getActivity(), getActivity().getString(R.string.no_coin_unlock_theme), Toast.LENGTH_LONG).show();
                    showScreenBuyCoin(500);
                    return;
                }
                long time = System.currentTimeMillis();
                if (time - timeClickTouch < 1000) return;
                timeClickTouch = time;
                HomeActivity activity = (HomeActivity) instance.getActivity();
                DoneListener doneListener = new DoneListener() {
                    @Override
                    public void onResult() {
                        actionTheme("weather_clock_42", theme_2, urlClock0);
                        activity.setListenerPermissionLocationOk(null);
                    }
                };
                if (checkUnlock("weather_clock_42")) {
                    activity.setListenerPermissionLocationOk(doneListener);
                    activity.userRequestPermissionLocation();
                } else {
                    showDialogUnlockConfirm(() -> {
                        activity.setListenerPermissionLocationOk(doneListener);
                        activity.userRequestPermissionLocation();
                    }, "weather_clock_42");
                }
            }
        });

        // weather_live_42_1 follows the same permission-gated pattern. actionTheme additionally
        // saves the theme's live config for this type.
        binding.weatherLive421.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!PopupNetworkAds.IS_PRO && SharedPreferencesGlobalUtil.getCoin(getActivity()) < theme_2.getPrice() && !SharedPreferencesGlobalUtil.isUnlock_Widget(getContext(), theme_2.getCode(), "weather_live_42_1", price)) {
                    Toast.makeText(getActivity(), getActivity().getString(R.string.no_coin_unlock_theme), Toast.LENGTH_LONG).show();
                    showScreenBuyCoin(500);
                    return;
                }
                long time = System.currentTimeMillis();
                if (time - timeClickTouch < 1000) return;
                timeClickTouch = time;
                HomeActivity activity = (HomeActivity) instance.getActivity();
                DoneListener doneListener = new DoneListener() {
                    @Override
                    public void onResult() {
                        actionTheme("weather_live_42_1", theme_2, urlClock0);
                        activity.setListenerPermissionLocationOk(null);
                    }
                };
                if (checkUnlock("weather_live_42_1")) {
                    activity.setListenerPermissionLocationOk(doneListener);
                    activity.userRequestPermissionLocation();
                } else {
                    showDialogUnlockConfirm(() -> {
                        activity.setListenerPermissionLocationOk(doneListener);
                        activity.userRequestPermissionLocation();
                    }, "weather_live_42_1");
                }
            }
        });

        // Passes null as the image, so actionTheme stores null under "url" and in the pin intent.
        // The success screen image comes from urlClockDigital421, which actionTheme sets itself.
        binding.clockDigital421.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!PopupNetworkAds.IS_PRO && SharedPreferencesGlobalUtil.getCoin(getActivity()) < theme_2.getPrice() && !SharedPreferencesGlobalUtil.isUnlock_Widget(getContext(), theme_2.getCode(), "clock_digital_42_1", price)) {
                    Toast.makeText(getActivity(), getActivity().getString(R.string.no_coin_unlock_theme), Toast.LENGTH_LONG).show();
                    showScreenBuyCoin(500);
                    return;
                }
                long time = System.currentTimeMillis();
                if (time - timeClickTouch < 1000) return;
                timeClickTouch = time;
                if (checkUnlock("clock_digital_42_1")) {
                    actionTheme("clock_digital_42_1", theme_2, null);
                } else {
                    showDialogUnlockConfirm(() -> {
                        actionTheme("clock_digital_42_1", theme_2, null);
                    }, "clock_digital_42_1");
                }
            }
        });

        // The fo_city clocks need no location permission and pass a null image. actionTheme picks
        // their success image from its own fields.
        binding.clockAnalogFoCity22.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!PopupNetworkAds.IS_PRO && SharedPreferencesGlobalUtil.getCoin(getActivity()) < theme_2.getPrice() && !SharedPreferencesGlobalUtil.isUnlock_Widget(getContext(), theme_2.getCode(), "clock_analog_fo_city_22", price)) {
                    Toast.makeText(getActivity(), getActivity().getString(R.string.no_coin_unlock_theme), Toast.LENGTH_LONG).show();
                    showScreenBuyCoin(500);
                    return;
                }
                long time = System.currentTimeMillis();
                if (time - timeClickTouch < 1000) return;
                timeClickTouch = time;
                if (checkUnlock("clock_analog_fo_city_22")) {
                    actionTheme("clock_analog_fo_city_22", theme_2, null);
                } else {
                    showDialogUnlockConfirm(() -> {
                        actionTheme("clock_analog_fo_city_22", theme_2, null);
                    }, "clock_analog_fo_city_22");
                }
            }
        });

        // Same as the 22 variant, but it pins the 4x2 provider class.
        binding.clockAnalogFoCity42.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!PopupNetworkAds.IS_PRO && SharedPreferencesGlobalUtil.getCoin(getActivity()) < theme_2.getPrice() && !SharedPreferencesGlobalUtil.isUnlock_Widget(getContext(), theme_2.getCode(), "clock_analog_fo_city_42", price)) {
                    Toast.makeText(getActivity(), getActivity().getString(R.string.no_coin_unlock_theme), Toast.LENGTH_LONG).show();
                    showScreenBuyCoin(500);
                    return;
                }
                long time = System.currentTimeMillis();
                if (time - timeClickTouch < 1000) return;
                timeClickTouch = time;
                if (checkUnlock("clock_analog_fo_city_42")) {
                    actionTheme("clock_analog_fo_city_42", theme_2, null);
                } else {
                    showDialogUnlockConfirm(() -> {
                        actionTheme("clock_analog_fo_city_42", theme_2, null);
                    }, "clock_analog_fo_city_42");
                }
            }
        });

        // Attached to the image inside the live layout, which is visible only when the config has
        // photo frames. Null is passed because actionTheme gives the success screen the theme,
        // config and type instead of a URL.
        binding.imgPhotoLive22.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!PopupNetworkAds.IS_PRO && SharedPreferencesGlobalUtil.getCoin(getActivity()) < theme_2.getPrice() && !SharedPreferencesGlobalUtil.isUnlock_Widget(getContext(), theme_2.getCode(), "photo_live_22", price)) {
                    Toast.makeText(getActivity(), getActivity().getString(R.string.no_coin_unlock_theme), Toast.LENGTH_LONG).show();
                    showScreenBuyCoin(500);
                    return;
                }
                long time = System.currentTimeMillis();
                if (time - timeClickTouch < 1000) return;
                timeClickTouch = time;
                if (checkUnlock("photo_live_22")) {
                    actionTheme("photo_live_22", theme_2, null);
                } else {
                    showDialogUnlockConfirm(() -> {
                        actionTheme("photo_live_22", theme_2, null);
                    }, "photo_live_22");
                }
            }
        });

        // Photo live 42 follows the same pattern as photo live 22 and pins the 42 provider class.
        binding.imgPhotoLive42.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!PopupNetworkAds.IS_PRO && SharedPreferencesGlobalUtil.getCoin(getActivity()) < theme_2.getPrice() && !SharedPreferencesGlobalUtil.isUnlock_Widget(getContext(), theme_2.getCode(), "photo_live_42", price)) {
                    Toast.makeText(getActivity(), getActivity().getString(R.string.no_coin_unlock_theme), Toast.LENGTH_LONG).show();
                    showScreenBuyCoin(500);
                    return;
                }
                long time = System.currentTimeMillis();
                if (time - timeClickTouch < 1000) return;
                timeClickTouch = time;
                if (checkUnlock("photo_live_42")) {
                    actionTheme("photo_live_42", theme_2, null);
                } else {
                    showDialogUnlockConfirm(() -> {
                        actionTheme("photo_live_42", theme_2, null);
                    }, "photo_live_42");
                }
            }
        });

        // Battery live 22 is pinned the same way as the photo live widgets.
        binding.imgBatteryLive22.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!PopupNetworkAds.IS_PRO && SharedPreferencesGlobalUtil.getCoin(getActivity()) < theme_2.getPrice() && !SharedPreferencesGlobalUtil.isUnlock_Widget(getContext(), theme_2.getCode(), "battery_live_22", price)) {
                    Toast.makeText(getActivity(), getActivity().getString(R.string.no_coin_unlock_theme), Toast.LENGTH_LONG).show();
                    showScreenBuyCoin(500);
                    return;
                }
                long time = System.currentTimeMillis();
                if (time - timeClickTouch < 1000) return;
                timeClickTouch = time;
                if (checkUnlock("battery_live_22")) {
                    actionTheme("battery_live_22", theme_2, null);
                } else {
                    showDialogUnlockConfirm(() -> {
                        actionTheme("battery_live_22", theme_2, null);
                    }, "battery_live_22");
                }
            }
        });

        // Battery live 42 mirrors battery live 22 under its own key and provider class.
        binding.imgBatteryLive42.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!PopupNetworkAds.IS_PRO && SharedPreferencesGlobalUtil.getCoin(getActivity()) < theme_2.getPrice() && !SharedPreferencesGlobalUtil.isUnlock_Widget(getContext(), theme_2.getCode(), "battery_live_42", price)) {
                    Toast.makeText(getActivity(), getActivity().getString(R.string.no_coin_unlock_theme), Toast.LENGTH_LONG).show();
                    showScreenBuyCoin(500);
                    return;
                }
                long time = System.currentTimeMillis();
                if (time - timeClickTouch < 1000) return;
                timeClickTouch = time;
                if (checkUnlock("battery_live_42")) {
                    actionTheme("battery_live_42", theme_2, null);
                } else {
                    showDialogUnlockConfirm(() -> {
                        actionTheme("battery_live_42", theme_2, null);
                    }, "battery_live_42");
                }
            }
        });


        // The host's back handling and the on-screen back arrow both go through clickToBack, so
        // both share its debounce and its clearing of the static instance.
        activity.setOnBackClick(new DoneListener() {
            @Override
            public void onResult() {
                clickToBack();
            }
        });
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickToBack();
            }
        });

        // Tapping the coin counter opens the coin screen at once, because a delay of 0 takes the
        // immediate path.
        binding.mainTopStatusCoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showScreenBuyCoin(0);
            }
        });

        // The cccc view is shown only in full-screen mode.
        if (isFragmentFullScreen) {
            binding.cccc.setVisibility(View.VISIBLE);
        } else {
            binding.cccc.setVisibility(View.GONE);
        }
        // Starts the theme config download, and prepares a rewarded ad so that one may be ready by
        // the first tap on a locked widget.
        checkLoadConfigXML();
        RewardedAds.setupRewardedAds();
        return binding.getRoot();
    }

    /**
     * Uses the same timeClickTouch debounce as the preview taps, so a back press within one second
     * of an accepted widget tap is ignored. When the fragment is detached, nothing happens and the
     * static instance is kept.
     */
    private void clickToBack() {
        long time = System.currentTimeMillis();
        if (time - timeClickTouch < 1000) return;
        timeClickTouch = time;
        if (getActivity() != null) {
            // Bottom tab 0 means this fragment sits on the home stack; any other tab means the
            // widget stack. The matching back and remove methods are called on the host.
            if (activity.getActiveBottomTab() == 0) {
                activity.backFragmentHome();
                activity.removeFragmentHome(instance);
            } else {
                activity.backFragmentWidget();
                activity.removeFragmentWidget(instance);
            }
            // If either view-all fragment still exists, the bars stay hidden; otherwise the app
            // bar and bottom view are shown again.
            if (ViewAllThemeFragment.instance != null || ViewAllWidgetFragment.instance != null) {
                activity.hiddenAppBar();
                activity.hiddenBottomView();
            } else {
                activity.displayAppBar();
                activity.displayBottomView();
            }
            // Cleared last, so getInstance returns null after leaving this screen.
            instance = null;
        }
    }


    /**
     * A delay of 0 starts the coin screen immediately and assumes the fragment is attached. Any
     * other value posts the start on a new Handler. The delayed run checks getActivity() first, so
     * a fragment detached during the wait (for example 500 ms after the no-coin toast) starts
     * nothing.
     */
    private void showScreenBuyCoin(int deplay) {
        if (deplay == 0) {
            Intent intent = new Intent(getActivity(), AddCoinActivity.class);
            getActivity().startActivity(intent);
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getActivity() == null) return;
                    Intent intent = new Intent(getActivity(), AddCoinActivity.class);
                    getActivity().startActivity(intent);
                }
            }, deplay);
        }
    }

    /**
     * Builds the theme's config URL from its code and hands it to Utils.loadConfigServer. The MD5
     * of the URL is used only in the completion log line. The callback only logs, so nothing in
     * this class waits for the config.
     */
    private void checkLoadConfigXML() {
        String url = Utils.getUrlConfigTheme(theme_2.getCode());
        String file_config = Utils.md5(url);
        Utils.loadConfigServer(getContext(), url, new DoneListener() {
            @Override
            public void onResult() {
                LogUtil.e("Load done Cache Config Server  " + file_config);
            }
        });
    }


    /**
     * Writes the new balance first and then animates the counter from the old value to the new
     * one. Example: 500 coins and price 200 store 300 and animate 500 → 300. A negative price
     * raises the balance. The host must be a BaseActivity for the cast.
     */
    public void runAnimCoinBuyTheme(int price) {
        long coin = SharedPreferencesGlobalUtil.getCoin(getActivity());
        long newCoin = coin - price;
        SharedPreferencesGlobalUtil.setCoin(getActivity(), newCoin);
        ((BaseActivity) getActivity()).animateTextNumber(coin, newCoin, binding.mainTopBarTxtCoin);
    }

    /**
     * On each resume this handles ads and the counter in full-screen mode, loads home ads,
     * refreshes all lock overlays and restarts the live preview loop.
     */
    @Override
    public void onResume() {
        super.onResume();
        instance = this;
        // The first resume after view creation loads a banner; later resumes only show it again,
        // because loadedBanner is set before the load starts.
        if (isFragmentFullScreen) {
            if (loadedBanner) {
                BannerAds.reShowBannerAds(binding.getRoot());
            } else {
                loadedBanner = true;
                // A remote flag chooses between a normal banner and a collapsible one. The
                // collapsible banner's result and error callbacks do nothing.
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
            // Popup ads are scheduled only in full-screen mode.
            App.self().delayLoadPopupAds();
        }

        // Failures while loading home ads are swallowed, so they never stop the rest of the
        // resume.
        try {
            HomeThemeFragment.loadAdsHome(getActivity());
        } catch (Exception e) {
        }

        // Pro users get no coin counter. For everyone else the counter resets to "0" and, 500 ms
        // later, counts up to the stored balance, so each resume replays the count-up. Errors
        // inside the delayed run are ignored.
        if (isFragmentFullScreen) {
            try {
                if (PopupNetworkAds.IS_PRO) {
                    binding.mainTopStatusCoin.setVisibility(View.GONE);
                } else {
                    binding.mainTopBarTxtCoin.setText("0");
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                long coin = SharedPreferencesGlobalUtil.getCoin(getActivity());
                                ((BaseActivity) getActivity()).animateTextNumber(0, coin, binding.mainTopBarTxtCoin);
                            } catch (Exception e) {
                            }
                        }
                    }, 500);
                }
            } catch (Exception e) {
            }
        }

        // Refreshed on every resume, so unlocks made elsewhere, such as after returning from the
        // coin screen, show up here.
        checkUnlockAllWidgets();
        // The handler is created once and kept. post starts the first animation tick immediately
        // instead of after 40 ms.
        if (handlerAnim == null) {
            handlerAnim = new Handler();
        }
        handlerAnim.post(runHandelAnim);
    }

    // Cycles the live widget preview frames every 40 ms
    private Runnable runHandelAnim = new Runnable() {
        // Each tick starts Glide loads for the current frame of every enabled live preview, moves
        // the counters forward and, only when a config exists, posts itself again. Loads finish
        // asynchronously, so what is shown can lag behind the counters. An exception anywhere in a
        // tick skips the re-post, and the loop stays stopped until the next onResume.
        @Override
        public void run() {
            try {
                if (configWidgetLive != null) {
                    if (configWidgetLive.photo_live_22_full_image > 0) {
                        String url = "https://themes-cdn.example/images/x_themes/" + theme_2.getCode() + "/widget/photo_live_22/widget_bg_" + index_photo_live_22 + ".jpg";
                        Glide.with(getContext()).asBitmap().transform(new CenterCrop(), new RoundedCorners(50)).load(url).into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                binding.imgPhotoLive22.setImageBitmap(resource);
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {
                            }
                        });
                        // The frame counter wraps at the configured frame count. Example: 3 frames
                        // give 0, 1, 2, 0, … At one tick per 40 ms that is 25 frame changes a
                        // second, one full cycle every 120 ms.
                        index_photo_live_22++;
                        if (index_photo_live_22 >= configWidgetLive.photo_live_22_full_image) {
                            index_photo_live_22 = 0;
                        }
                    }
                    if (configWidgetLive.photo_live_42_full_image > 0) {
                        String url = "https://themes-cdn.example/images/x_themes/" + theme_2.getCode() + "/widget/photo_live_42/widget_bg_" + index_photo_live_42 + ".jpg";
                        Glide.with(getContext()).asBitmap().transform(new CenterInside(), new RoundedCorners(60)).load(url).into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                binding.imgPhotoLive42.setImageBitmap(resource);
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {
                            }
                        });
                        index_photo_live_42++;
                        if (index_photo_live_42 >= configWidgetLive.photo_live_42_full_image) {
                            index_photo_live_42 = 0;
                        }
                    }
                    // The battery background frames cycle only when full_image is above 0. The
                    // battery info image for the current level is loaded on every tick in both
                    // cases.
                    if (configWidgetLive.battery_live_22_full_image > 0 || configWidgetLive.battery_live_22_lv_0 > 0) {
                        if (configWidgetLive.battery_live_22_full_image > 0) {
                            String url = "https://themes-cdn.example/images/x_themes/" + theme_2.getCode() + "/widget/battery_live_22/widget_bg_" + index_battery_live_22 + ".jpg";
                            Glide.with(getContext()).asBitmap().transform(new CenterInside(), new RoundedCorners(60)).load(url).into(new CustomTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    binding.imgBatteryLive22.setImageBitmap(resource);
                                }

                                @Override
                                public void onLoadCleared(@Nullable Drawable placeholder) {
                                }
                            });

                            // Each time the background cycle wraps, the level goes up by one, and
                            // after 100 it returns to 0, so the level takes 101 values from 0 to
                            // 100. Example: 10 frames move the level up once every 10 ticks, which
                            // is 400 ms.
                            index_battery_live_22++;
                            if (index_battery_live_22 >= configWidgetLive.battery_live_22_full_image) {
                                index_battery_live_22 = 0;
                                level_battery++;
                                if (level_battery > 100) {
                                    level_battery = 0;
                                }
                            }
                        }

                        // If full_image is 0 and only lv_0 is positive, this block never changes
                        // the level, so the same info image is reloaded on every tick. The 42
                        // block below also advances level_battery.
                        String url = "https://themes-cdn.example/images/x_themes/" + theme_2.getCode() + "/widget/battery_live_22/battery_info_" + level_battery + ".png";
                        Glide.with(getContext()).asBitmap().transform(new CenterInside(), new RoundedCorners(60)).load(url).into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                binding.imgBatteryLiveNumber22.setImageBitmap(resource);
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {
                            }
                        });
                    }
                    // Mirrors the 22 block with its own frame counter but the same shared level.
                    // With both battery previews enabled, the level goes up on each block's wrap.
                    if (configWidgetLive.battery_live_42_full_image > 0 || configWidgetLive.battery_live_42_lv_0 > 0) {
                        if (configWidgetLive.battery_live_42_full_image > 0) {
                            String url = "https://themes-cdn.example/images/x_themes/" + theme_2.getCode() + "/widget/battery_live_42/widget_bg_" + index_battery_live_42 + ".jpg";
                            Glide.with(getContext()).asBitmap().transform(new CenterInside(), new RoundedCorners(60)).load(url).into(new CustomTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    binding.imgBatteryLive42.setImageBitmap(resource);
                                }

                                @Override
                                public void onLoadCleared(@Nullable Drawable placeholder) {
                                }
                            });

                            index_battery_live_42++;
                            if (index_battery_live_42 >= configWidgetLive.battery_live_42_full_image) {
                                index_battery_live_42 = 0;
                                level_battery++;
                                if (level_battery > 100) {
                                    level_battery = 0;
                                }
                            }
                        }
                        String url = "https://themes-cdn.example/images/x_themes/" + theme_2.getCode() + "/widget/battery_live_42/battery_info_" + level_battery + ".png";
                        Glide.with(getContext()).asBitmap().transform(new CenterInside(), new RoundedCorners(60)).load(url).into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                binding.imgBatteryLiveNumber42.setImageBitmap(resource);
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {
                            }
                        });
                    }
                    // Posted only while a config exists, so without live widgets the loop ends
                    // after its first tick.
                    handlerAnim.postDelayed(runHandelAnim, 40);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };


    /**
     * Hides the banner in full-screen mode and stops the animation loop. handlerAnim is created in
     * onResume, which always runs before onPause, so it is set here.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (isFragmentFullScreen) {
            BannerAds.hidenBannerAds(binding.getRoot());
        }
        handlerAnim.removeCallbacks(runHandelAnim);
        LogUtil.e("XXX   onPause");
    }

    /**
     * The banner is destroyed only when one was loaded during this view's life; errors from
     * destroy are ignored.
     */
    @Override
    public void onDestroyView() {
        if (isFragmentFullScreen && loadedBanner) {
            try {
                BannerAds.destroy(binding.getRoot());
            } catch (Exception e) {
            }
        }
        super.onDestroyView();
    }

    /**
     * Only delegates to checkUnlockAllWidgets. actionVideoOk calls it after saving an unlock.
     */
    private void checkUnlockAll() {
        checkUnlockAllWidgets();
    }

    /**
     * Goes through all 18 widget keys and, for each one, hides the lock overlay (the parent of
     * that widget's label view) when the unlock is saved and shows it otherwise. For
     * clock_analog_1 and clock_digital_22_1 it updates both the primary and the Temp overlay.
     * Unlike checkUnlock, it leaves the bottom unlock bar alone.
     */
    private void checkUnlockAllWidgets() {
        String[] widgets = new String[]{
                "clock_analog_0", "clock_analog_1", "calendar_normal_0", "calendar_analog_0",
                "photo_live_22", "photo_live_42", "battery_live_22", "battery_live_42",
                "weather_22", "weather_42", "weather_44", "weather_clock_42", "weather_live_42_1",
                "clock_digital_22_1", "clock_digital_22_2", "clock_digital_42_1", "clock_analog_fo_city_22", "clock_analog_fo_city_42"};
        View parent;
        for (String key : widgets) {
            if (key.equals("clock_analog_0")) {
                parent = (View) binding.txtClockAnalog0.getParent();
                parent.setVisibility(SharedPreferencesGlobalUtil.isUnlock_Widget(getContext(), theme_2.getCode(), "clock_analog_0", price) ? View.GONE : View.VISIBLE);
            } else if (key.equals("clock_analog_1")) {
                parent = (View) binding.txtClockAnalog1.getParent();
                parent.setVisibility(SharedPreferencesGlobalUtil.isUnlock_Widget(getContext(), theme_2.getCode(), "clock_analog_1", price) ? View.GONE : View.VISIBLE);

                parent = (View) binding.txtClockAnalog1Temp.getParent();
                parent.setVisibility(SharedPreferencesGlobalUtil.isUnlock_Widget(getContext(), theme_2.getCode(), "clock_analog_1", price) ? View.GONE : View.VISIBLE);
            } else if (key.equals("calendar_normal_0")) {
                parent = (View) binding.txtCalendarNormal0.getParent();
                parent.setVisibility(SharedPreferencesGlobalUtil.isUnlock_Widget(getContext(), theme_2.getCode(), "calendar_normal_0", price) ? View.GONE : View.VISIBLE);
            } else if (key.equals("calendar_analog_0")) {
                parent = (View) binding.txtCalendarAnalog0.getParent();
                parent.setVisibility(SharedPreferencesGlobalUtil.isUnlock_Widget(getContext(), theme_2.getCode(), "calendar_analog_0", price) ? View.GONE : View.VISIBLE);
            } else if (key.equals("photo_live_22")) {
                parent = (View) binding.txtPhotoLive22.getParent();
                parent.setVisibility(SharedPreferencesGlobalUtil.isUnlock_Widget(getContext(), theme_2.getCode(), "photo_live_22", price) ? View.GONE : View.VISIBLE);
            } else if (key.equals("photo_live_42")) {
                parent = (View) binding.txtPhotoLive42.getParent();
                parent.setVisibility(SharedPreferencesGlobalUtil.isUnlock_Widget(getContext(), theme_2.getCode(), "photo_live_42", price) ? View.GONE : View.VISIBLE);
            } else if (key.equals("battery_live_22")) {
                parent = (View) binding.txtBatteryLive22.getParent();
                parent.setVisibility(SharedPreferencesGlobalUtil.isUnlock_Widget(getContext(), theme_2.getCode(), "battery_live_22", price) ? View.GONE : View.VISIBLE);
            } else if (key.equals("battery_live_42")) {
                parent = (View) binding.txtBatteryLive42.getParent();
                parent.setVisibility(SharedPreferencesGlobalUtil.isUnlock_Widget(getContext(), theme_2.getCode(), "battery_live_42", price) ? View.GONE : View.VISIBLE);
            } else if (key.equals("weather_22")) {
                parent = (View) binding.txtWeather22.getParent();
                parent.setVisibility(SharedPreferencesGlobalUtil.isUnlock_Widget(getContext(), theme_2.getCode(), "weather_22", price) ? View.GONE : View.VISIBLE);
            } else if (key.equals("weather_42")) {
                parent = (View) binding.txtWeather42.getParent();
                parent.setVisibility(SharedPreferencesGlobalUtil.isUnlock_Widget(getContext(), theme_2.getCode(), "weather_42", price) ? View.GONE : View.VISIBLE);
            } else if (key.equals("weather_44")) {
                parent = (View) binding.txtWeather44.getParent();
                parent.setVisibility(SharedPreferencesGlobalUtil.isUnlock_Widget(getContext(), theme_2.getCode(), "weather_44", price) ? View.GONE : View.VISIBLE);
            } else if (key.equals("weather_clock_42")) {
                parent = (View) binding.txtWeatherClock42.getParent();
                parent.setVisibility(SharedPreferencesGlobalUtil.isUnlock_Widget(getContext(), theme_2.getCode(), "weather_clock_42", price) ? View.GONE : View.VISIBLE);
            } else if (key.equals("weather_live_42_1")) {
                parent = (View) binding.txtWeatherLive421.getParent();
                parent.setVisibility(SharedPreferencesGlobalUtil.isUnlock_Widget(getContext(), theme_2.getCode(), "weather_live_42_1", price) ? View.GONE : View.VISIBLE);
            } else if (key.equals("clock_digital_22_1")) {
                parent = (View) binding.txtClockDigital221.getParent();
                parent.setVisibility(SharedPreferencesGlobalUtil.isUnlock_Widget(getContext(), theme_2.getCode(), "clock_digital_22_1", price) ? View.GONE : View.VISIBLE);

                parent = (View) binding.txtClockDigital221Temp.getParent();
                parent.setVisibility(SharedPreferencesGlobalUtil.isUnlock_Widget(getContext(), theme_2.getCode(), "clock_digital_22_1", price) ? View.GONE : View.VISIBLE);
            } else if (key.equals("clock_digital_22_2")) {
                parent = (View) binding.txtClockDigital222.getParent();
                parent.setVisibility(SharedPreferencesGlobalUtil.isUnlock_Widget(getContext(), theme_2.getCode(), "clock_digital_22_2", price) ? View.GONE : View.VISIBLE);
            } else if (key.equals("clock_digital_42_1")) {
                parent = (View) binding.txtClockDigital421.getParent();
                parent.setVisibility(SharedPreferencesGlobalUtil.isUnlock_Widget(getContext(), theme_2.getCode(), "clock_digital_42_1", price) ? View.GONE : View.VISIBLE);
            } else if (key.equals("clock_analog_fo_city_22")) {
                parent = (View) binding.txtClockAnalogFoCity22.getParent();
                parent.setVisibility(SharedPreferencesGlobalUtil.isUnlock_Widget(getContext(), theme_2.getCode(), "clock_analog_fo_city_22", price) ? View.GONE : View.VISIBLE);
            } else if (key.equals("clock_analog_fo_city_42")) {
                parent = (View) binding.txtClockAnalogFoCity42.getParent();
                parent.setVisibility(SharedPreferencesGlobalUtil.isUnlock_Widget(getContext(), theme_2.getCode(), "clock_analog_fo_city_42", price) ? View.GONE : View.VISIBLE);
            }
        }
    }

    /**
     * Hides the bottom unlock bar on every call. It then reads the saved unlock state for one key,
     * syncs that widget's overlay to it and returns it. A key that matches no branch returns false
     * and changes no overlay, which sends the caller into the unlock flow.
     */
    private boolean checkUnlock(String key) {
        binding.bottomLayoutUnlockTheme.setVisibility(View.GONE);
        if (key.equals("clock_analog_0")) {
            if (SharedPreferencesGlobalUtil.isUnlock_Widget(getContext(), theme_2.getCode(), "clock_analog_0", price)) {
                ((View) binding.txtClockAnalog0.getParent()).setVisibility(View.GONE);
                return true;
            }
            ((View) binding.txtClockAnalog0.getParent()).setVisibility(View.VISIBLE);
            return false;
        } else if (key.equals("clock_analog_1")) {
            if (SharedPreferencesGlobalUtil.isUnlock_Widget(getContext(), theme_2.getCode(), "clock_analog_1", price)) {
                ((View) binding.txtClockAnalog1.getParent()).setVisibility(View.GONE);
                ((View) binding.txtClockAnalog1Temp.getParent()).setVisibility(View.GONE);
                return true;
            }
            ((View) binding.txtClockAnalog1.getParent()).setVisibility(View.VISIBLE);
            ((View) binding.txtClockAnalog1Temp.getParent()).setVisibility(View.VISIBLE);
            return false;
        } else if (key.equals("calendar_normal_0")) {
            if (SharedPreferencesGlobalUtil.isUnlock_Widget(getContext(), theme_2.getCode(), "calendar_normal_0", price)) {
                ((View) binding.txtCalendarNormal0.getParent()).setVisibility(View.GONE);
                return true;
            }
            ((View) binding.txtCalendarNormal0.getParent()).setVisibility(View.VISIBLE);
            return false;
        } else if (key.equals("calendar_analog_0")) {
            if (SharedPreferencesGlobalUtil.isUnlock_Widget(getContext(), theme_2.getCode(), "calendar_analog_0", price)) {
                ((View) binding.txtCalendarAnalog0.getParent()).setVisibility(View.GONE);
                return true;
            }
            ((View) binding.txtCalendarAnalog0.getParent()).setVisibility(View.VISIBLE);
            return false;
        } else if (key.equals("photo_live_22")) {
            if (SharedPreferencesGlobalUtil.isUnlock_Widget(getContext(), theme_2.getCode(), "photo_live_22", price)) {
                ((View) binding.txtPhotoLive22.getParent()).setVisibility(View.GONE);
                return true;
            }
            ((View) binding.txtPhotoLive22.getParent()).setVisibility(View.VISIBLE);
            return false;
        } else if (key.equals("photo_live_42")) {
            if (SharedPreferencesGlobalUtil.isUnlock_Widget(getContext(), theme_2.getCode(), "photo_live_42", price)) {
                ((View) binding.txtPhotoLive42.getParent()).setVisibility(View.GONE);
                return true;
            }
            ((View) binding.txtPhotoLive42.getParent()).setVisibility(View.VISIBLE);
            return false;
        } else if (key.equals("battery_live_22")) {
            if (SharedPreferencesGlobalUtil.isUnlock_Widget(getContext(), theme_2.getCode(), "battery_live_22", price)) {
                ((View) binding.txtBatteryLive22.getParent()).setVisibility(View.GONE);
                return true;
            }
            ((View) binding.txtBatteryLive22.getParent()).setVisibility(View.VISIBLE);
            return false;
        } else if (key.equals("battery_live_42")) {
            if (SharedPreferencesGlobalUtil.isUnlock_Widget(getContext(), theme_2.getCode(), "battery_live_42", price)) {
                ((View) binding.txtBatteryLive42.getParent()).setVisibility(View.GONE);
                return true;
            }
            ((View) binding.txtBatteryLive42.getParent()).setVisibility(View.VISIBLE);
            return false;
        } else if (key.equals("weather_22")) {
            if (SharedPreferencesGlobalUtil.isUnlock_Widget(getContext(), theme_2.getCode(), "weather_22", price)) {
                ((View) binding.txtWeather22.getParent()).setVisibility(View.GONE);
                return true;
            }
            ((View) binding.txtWeather22.getParent()).setVisibility(View.VISIBLE);
            return false;
        } else if (key.equals("weather_42")) {
            if (SharedPreferencesGlobalUtil.isUnlock_Widget(getContext(), theme_2.getCode(), "weather_42", price)) {
                ((View) binding.txtWeather42.getParent()).setVisibility(View.GONE);
                return true;
            }
            ((View) binding.txtWeather42.getParent()).setVisibility(View.VISIBLE);
            return false;
        } else if (key.equals("weather_44")) {
            if (SharedPreferencesGlobalUtil.isUnlock_Widget(getContext(), theme_2.getCode(), "weather_44", price)) {
                ((View) binding.txtWeather44.getParent()).setVisibility(View.GONE);
                return true;
            }
            ((View) binding.txtWeather44.getParent()).setVisibility(View.VISIBLE);
            return false;
        } else if (key.equals("weather_clock_42")) {
            if (SharedPreferencesGlobalUtil.isUnlock_Widget(getContext(), theme_2.getCode(), "weather_clock_42", price)) {
                ((View) binding.txtWeatherClock42.getParent()).setVisibility(View.GONE);
                return true;
            }
            ((View) binding.txtWeatherClock42.getParent()).setVisibility(View.VISIBLE);
            return false;
        } else if (key.equals("weather_live_42_1")) {
            if (SharedPreferencesGlobalUtil.isUnlock_Widget(getContext(), theme_2.getCode(), "weather_live_42_1", price)) {
                ((View) binding.txtWeatherLive421.getParent()).setVisibility(View.GONE);
                return true;
            }
            ((View) binding.txtWeatherLive421.getParent()).setVisibility(View.VISIBLE);
            return false;
        } else if (key.equals("clock_digital_22_1")) {
            if (SharedPreferencesGlobalUtil.isUnlock_Widget(getContext(), theme_2.getCode(), "clock_digital_22_1", price)) {
                ((View) binding.txtClockDigital221.getParent()).setVisibility(View.GONE);
                ((View) binding.txtClockDigital221Temp.getParent()).setVisibility(View.GONE);
                return true;
            }
            ((View) binding.txtClockDigital221.getParent()).setVisibility(View.VISIBLE);
            ((View) binding.txtClockDigital221Temp.getParent()).setVisibility(View.VISIBLE);
            return false;
        } else if (key.equals("clock_digital_22_2")) {
            if (SharedPreferencesGlobalUtil.isUnlock_Widget(getContext(), theme_2.getCode(), "clock_digital_22_2", price)) {
                ((View) binding.txtClockDigital222.getParent()).setVisibility(View.GONE);
                return true;
            }
            ((View) binding.txtClockDigital222.getParent()).setVisibility(View.VISIBLE);
            return false;
        } else if (key.equals("clock_digital_42_1")) {
            if (SharedPreferencesGlobalUtil.isUnlock_Widget(getContext(), theme_2.getCode(), "clock_digital_42_1", price)) {
                ((View) binding.txtClockDigital421.getParent()).setVisibility(View.GONE);
                return true;
            }
            ((View) binding.txtClockDigital421.getParent()).setVisibility(View.VISIBLE);
            return false;
        } else if (key.equals("clock_analog_fo_city_22")) {
            if (SharedPreferencesGlobalUtil.isUnlock_Widget(getContext(), theme_2.getCode(), "clock_analog_fo_city_22", price)) {
                ((View) binding.txtClockAnalogFoCity22.getParent()).setVisibility(View.GONE);
                return true;
            }
            ((View) binding.txtClockAnalogFoCity22.getParent()).setVisibility(View.VISIBLE);
            return false;
        } else if (key.equals("clock_analog_fo_city_42")) {
            if (SharedPreferencesGlobalUtil.isUnlock_Widget(getContext(), theme_2.getCode(), "clock_analog_fo_city_42", price)) {
                ((View) binding.txtClockAnalogFoCity42.getParent()).setVisibility(View.GONE);
                return true;
            }
            ((View) binding.txtClockAnalogFoCity42.getParent()).setVisibility(View.VISIBLE);
            return false;
        }
        return false;
    }


    /**
     * Shows no dialog of its own. When a rewarded ad is ready it plays the ad, and only
     * onCloseAdComplete unlocks the widget and runs the continuation; an incomplete view leaves it
     * locked. When no rewarded ad is ready, it sets up popup ads and unlocks right away.
     */
    private void showDialogUnlockConfirm(DoneListener doneListener, String typeWidget) {
        if (RewardedAds.isReadyReward()) {
            RewardedAds.showVideoAds(getActivity(), new RewardedAds.OnShowAdRewardListener() {
                @Override
                public void onCloseAdComplete() {
                    actionVideoOk(doneListener, typeWidget);
                }

                @Override
                public void onNotComplete() {
                }
            });
        } else {
            PopupNetworkAds.setupPopupAds(getActivity());
            actionVideoOk(doneListener, typeWidget);
        }
    }

    /**
     * The order matters: save the unlock, refresh the overlays, then run the continuation, so the
     * pin or permission flow it starts already sees the widget as unlocked. A second later a new
     * rewarded ad is prepared for the next unlock, but only if handlerAnim exists; errors there
     * are swallowed.
     */
    private void actionVideoOk(DoneListener doneListener, String typeWidget) {
        SharedPreferencesGlobalUtil.setUnlock_Widget(getActivity(), theme_2.getCode(), typeWidget);
        checkUnlockAll();
        if (doneListener != null) {
            doneListener.onResult();
        }
        try {
            if (handlerAnim != null) {
                handlerAnim.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        RewardedAds.setupRewardedAds();
                    }
                }, 1000);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Turns a widget key into a pin request. After its own one-second debounce it logs analytics,
     * saves the image URL and config URL, and builds a ThemeWidget. A branch for each widget type
     * then stores that widget's data, picks the provider class and feeds AddSuccessActivity.
     * Finally it asks the launcher to pin the widget. An unknown key returns after the logging and
     * saves, without pinning.
     */
    private void actionTheme(String typeLive, Theme theme_2, String urlImage) {
        Class classAddWidget = null;
        long time = System.currentTimeMillis();
        // A rejected call does not update timeActionTheme. Only an accepted call sets it, after
        // the analytics calls below.
        if (time - timeActionTheme < 1000) return;
        PopupNetworkAds.saveTimeOpenAppAds(App.self());

        try {
            if (!TextUtils.isEmpty(theme_2.getCode())) {
                App.self().logEventFirebase_Use_Theme(theme_2.getCode());
            }
        } catch (Exception e) {
        }
        try {
            App.self().logEventFirebaseBeauty("widget_add_click", "theme_name", theme_2.getCode(), "widget_type", typeLive, null, null);
        } catch (Exception e) {
        }

        timeActionTheme = time;

        // The stored "url" is null for the live, fo_city and clock_digital_42_1 types, because
        // their callers pass null.
        SharedPrefs.getInstance().put("url", urlImage);
        // Reads the field through WidgetInThemFragment.this because the parameter has the same
        // name. Every caller passes the field, so both refer to the same theme.
        SharedPrefs.getInstance().put("config", Utils.getUrlConfigTheme(WidgetInThemFragment.this.theme_2.getCode()));

        ThemeWidget themeWidget = new ThemeWidget();
        themeWidget.setCode(theme_2.getCode());
        themeWidget.setType(typeLive);

        // The two analog clocks cache their clock data under the key and register as an analog
        // clock widget. Both use the 2x2 provider; the success image is chosen by key.
        if (typeLive.equals("clock_analog_0") || typeLive.equals("clock_analog_1")) {
            Utils.getCacheWidgetClock(getContext(), theme_2.getCode(), typeLive);
            SharedPrefs.getInstance().setAddWidgetClockAnalog(themeWidget);
            if (typeLive.equals("clock_analog_0")) {
                AddSuccessActivity.url_image = urlClock0;
            } else {
                AddSuccessActivity.url_image = urlClock1;
            }
            classAddWidget = ClockAnalogWidget22.class;
        } else if (typeLive.equals("clock_analog_fo_city_22")) {
            Utils.getCacheWidgetClock(getContext(), theme_2.getCode(), typeLive);
            SharedPrefs.getInstance().setAddWidgetClockAnalog(themeWidget);
            classAddWidget = ClockAnalogFoCityWidget22.class;
            AddSuccessActivity.url_image = urlClockAnalogFoCity22;
        } else if (typeLive.equals("clock_analog_fo_city_42")) {
            Utils.getCacheWidgetClock(getContext(), theme_2.getCode(), typeLive);
            SharedPrefs.getInstance().setAddWidgetClockAnalog(themeWidget);
            classAddWidget = ClockAnalogFoCityWidget42.class;
            AddSuccessActivity.url_image = urlClockAnalogFoCity42;
        } else if (typeLive.equals("calendar_normal_0")) {
            Utils.getCacheWidgetCalender(getContext(), theme_2.getCode(), typeLive);
            SharedPrefs.getInstance().setAddWidgetCalendar(themeWidget);
            classAddWidget = CalendarNormalWidget42.class;
            AddSuccessActivity.url_image = urlCalendarNormal;
        } else if (typeLive.equals("calendar_analog_0")) {
            Utils.getCacheWidgetCalender(getContext(), theme_2.getCode(), typeLive);
            SharedPrefs.getInstance().setAddWidgetCalendar(themeWidget);
            classAddWidget = CalendarClockWidget42.class;
            AddSuccessActivity.url_image = urlCalendarAnalog;
        } else if (typeLive.equals("weather_22")) {
            Utils.getCacheWidgetWeather_22_42_44(getActivity(), theme_2.getCode(), typeLive);
            SharedPrefs.getInstance().setAddWidgetWeather(themeWidget);
            classAddWidget = WeatherWidget22.class;
            AddSuccessActivity.url_image = urlWeather22;
            WeatherUtil.resetTimeLoadDataServer();
        } else if (typeLive.equals("weather_42")) {
            Utils.getCacheWidgetWeather_22_42_44(getActivity(), theme_2.getCode(), typeLive);
            SharedPrefs.getInstance().setAddWidgetWeather(themeWidget);
            classAddWidget = WeatherWidget42.class;
            AddSuccessActivity.url_image = urlWeather42;
            WeatherUtil.resetTimeLoadDataServer();
        } else if (typeLive.equals("weather_44")) {
            Utils.getCacheWidgetWeather_22_42_44(getActivity(), theme_2.getCode(), typeLive);
            SharedPrefs.getInstance().setAddWidgetWeather(themeWidget);
            classAddWidget = WeatherWidget44.class;
            AddSuccessActivity.url_image = urlWeather44;
            WeatherUtil.resetTimeLoadDataServer();
        } else if (typeLive.equals("weather_clock_42")) {
            Utils.getCacheWidgetWeather_22_42_44(getActivity(), theme_2.getCode(), typeLive);
            SharedPrefs.getInstance().setAddWidgetWeather(themeWidget);
            classAddWidget = WeatherClockWidget42.class;
            AddSuccessActivity.url_image = urlWeatherClock42;
            WeatherUtil.resetTimeLoadDataServer();
        } else if (typeLive.equals("weather_live_42_1")) {
            Utils.getCacheWidgetWeather_22_42_44(getActivity(), theme_2.getCode(), typeLive);
            SharedPrefs.getInstance().setConfigWidgetLive(theme_2.getCode(), theme_2.getConfigWidgetLive());
            SharedPrefs.getInstance().setAddWidgetWeather(themeWidget);
            classAddWidget = WeatherWidgetLive42_1.class;
            AddSuccessActivity.url_image = urlWeatherLive421;
            WeatherUtil.resetTimeLoadDataServer();
        } else if (typeLive.equals("battery_live_42")) {
            SharedPrefs.getInstance().setConfigWidgetLive(theme_2.getCode(), theme_2.getConfigWidgetLive());
            SharedPrefs.getInstance().setAddWidgetBattery(themeWidget);
            classAddWidget = BatteryLiveWidget42.class;
            AddSuccessActivity.theme_2 = theme_2;
            AddSuccessActivity.configWidgetLive = configWidgetLive;
            AddSuccessActivity.typeLive = typeLive;
        } else if (typeLive.equals("battery_live_22")) {
            SharedPrefs.getInstance().setConfigWidgetLive(theme_2.getCode(), theme_2.getConfigWidgetLive());
            SharedPrefs.getInstance().setAddWidgetBattery(themeWidget);
            classAddWidget = BatteryLiveWidget22.class;
            AddSuccessActivity.theme_2 = theme_2;
            AddSuccessActivity.configWidgetLive = configWidgetLive;
            AddSuccessActivity.typeLive = typeLive;
        } else if (typeLive.equals("photo_live_42")) {
            SharedPrefs.getInstance().setConfigWidgetLive(theme_2.getCode(), theme_2.getConfigWidgetLive());
            SharedPrefs.getInstance().setAddWidgetPhoto(themeWidget);
            classAddWidget = PhotoLiveWidget42.class;
            AddSuccessActivity.theme_2 = theme_2;
            AddSuccessActivity.configWidgetLive = configWidgetLive;
            AddSuccessActivity.typeLive = typeLive;
        } else if (typeLive.equals("photo_live_22")) {
            SharedPrefs.getInstance().setConfigWidgetLive(theme_2.getCode(), theme_2.getConfigWidgetLive());
            SharedPrefs.getInstance().setAddWidgetPhoto(themeWidget);
            classAddWidget = PhotoLiveWidget22.class;
            AddSuccessActivity.theme_2 = theme_2;
            AddSuccessActivity.configWidgetLive = configWidgetLive;
            AddSuccessActivity.typeLive = typeLive;
        } else if (typeLive.equals("clock_digital_22_1")) {
            Utils.getCacheWidgetClockDigital22_1(getContext(), theme_2.getCode());
            SharedPrefs.getInstance().setConfigWidgetLive(theme_2.getCode(), theme_2.getConfigWidgetLive());
            SharedPrefs.getInstance().setAddWidgetClockDigital(themeWidget);
            classAddWidget = ClockDigitalWidget22_1.class;
            AddSuccessActivity.url_image = urlClockDigital221;
        } else if (typeLive.equals("clock_digital_22_2")) {
            Utils.getCacheWidgetClockDigital22_2(getContext(), theme_2.getCode());
            SharedPrefs.getInstance().setConfigWidgetLive(theme_2.getCode(), theme_2.getConfigWidgetLive());
            SharedPrefs.getInstance().setAddWidgetClockDigital(themeWidget);
            classAddWidget = ClockDigitalWidget22_2.class;
            AddSuccessActivity.url_image = urlClockDigital222;
        } else if (typeLive.equals("clock_digital_42_1")) {
            Utils.getCacheWidgetClockDigital42_1(getContext(), theme_2.getCode());
            SharedPrefs.getInstance().setConfigWidgetLive(theme_2.getCode(), theme_2.getConfigWidgetLive());
            SharedPrefs.getInstance().setAddWidgetClockDigital(themeWidget);
            classAddWidget = ClockDigitalWidget42_1.class;
            AddSuccessActivity.url_image = urlClockDigital421;
        } else {
            return;
        }
        // Below Android 12, a battery request goes through Restarter with the application context.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            Restarter.requestBattery(getContext().getApplicationContext());
        }

        // A pin is requested only on Android 8 and above, and only when the launcher supports pin
        // requests; otherwise the method ends without pinning or telling the user. The callback
        // broadcast targets the chosen provider with the widget action and the url extra. Because
        // it uses a fixed request code and FLAG_UPDATE_CURRENT, a pending callback for the same
        // provider gets its extras replaced. Popup ads are set up after the request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AppWidgetManager appWidgetManager = getActivity().getSystemService(AppWidgetManager.class);
            if (appWidgetManager.isRequestPinAppWidgetSupported()) {
                Intent intent = new Intent(getActivity(), classAddWidget);
                intent.setAction("android.appwidget.action.APPWIDGET");
                intent.putExtra("url", urlImage);
                int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE;
                PendingIntent dropPendingIntent = PendingIntent.getBroadcast(getContext(), 111, intent, flags);
                appWidgetManager.requestPinAppWidget(new ComponentName(getActivity(), classAddWidget), null, dropPendingIntent);
                PopupNetworkAds.setupPopupAds(activity);
            }
        }
    }

    /**
     * Clears the static reference and the success screen image, so getInstance returns null and a
     * later success screen does not show this theme's image.
     */
    @Override
    public void onDestroy() {
        instance = null;
        super.onDestroy();
        AddSuccessActivity.url_image = null;
    }

    /**
     * Can return null after back navigation or onDestroy, and may return a different fragment if
     * one was created or resumed more recently.
     */
    public static WidgetInThemFragment getInstance() {
        return instance;
    }
}
