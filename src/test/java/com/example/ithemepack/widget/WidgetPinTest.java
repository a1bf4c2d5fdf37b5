package com.example.ithemepack.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.example.ithemepack.App;
import com.example.ithemepack.R;
import com.example.ithemepack.Flow;
import com.example.ithemepack.activity.AddSuccessActivity;
import com.example.ithemepack.activity.HomeActivity;
import com.example.ithemepack.activity.SplashActivity;
import com.example.ithemepack.activity.clickinfo.InfoCalendarActivity;
import com.example.ithemepack.activity.clickinfo.InfoClockActivity;
import com.example.ithemepack.activity.clickinfo.InfoWeatherActivity;
import com.example.ithemepack.model.Theme;
import com.example.ithemepack.model.ThemeWidget;
import com.example.ithemepack.model.WidgetModel;
import com.example.ithemepack.model.weather.CurrentData;
import com.example.ithemepack.service.WorkerKeep;
import com.example.ithemepack.ui.info.WidgetInThemFragment;
import com.example.ithemepack.util.SharedPreferencesGlobalUtil;
import com.example.ithemepack.util.SharedPrefs;
import com.example.ithemepack.widget.calendar.CalendarClockWidget42;
import com.example.ithemepack.widget.calendar.CalendarNormalWidget42;
import com.example.ithemepack.widget.clockanalog.ClockAnalogFoCityWidget22;
import com.example.ithemepack.widget.clockanalog.ClockAnalogFoCityWidget42;
import com.example.ithemepack.widget.clockanalog.ClockAnalogWidget22;
import com.example.ithemepack.widget.clockanalog.ClockKimDongHo;
import com.example.ithemepack.widget.clockdigital.ClockDigitalWidget22_1;
import com.example.ithemepack.widget.clockdigital.ClockDigitalWidget22_2;
import com.example.ithemepack.widget.clockdigital.ClockDigitalWidget42_1;
import com.example.ithemepack.widget.live.BatteryLiveWidget22;
import com.example.ithemepack.widget.live.BatteryLiveWidget42;
import com.example.ithemepack.widget.live.PhotoLiveWidget22;
import com.example.ithemepack.widget.live.PhotoLiveWidget42;
import com.example.ithemepack.widget.weather.CacheWeather;
import com.example.ithemepack.widget.weather.WeatherClockWidget42;
import com.example.ithemepack.widget.weather.WeatherUtil;
import com.example.ithemepack.widget.weather.WeatherWidget22;
import com.example.ithemepack.widget.weather.WeatherWidget42;
import com.example.ithemepack.widget.weather.WeatherWidget44;
import com.example.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

/**
 * The widgets as a user runs them: a widget tile of WidgetInThemFragment (opened on HomeActivity as the
 * widget tab opens it) is tapped, the launcher pins the widget (Robolectric's ShadowAppWidgetManager binds
 * an id and sends the pin callback) and updates it, as a launcher does, and the provider draws it; the
 * widget's tap goes through SplashActivity to its info screen; the launcher deletes it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {WidgetPinTest.WidgetHost.class, WidgetPinTest.LondonGeocoder.class})
public class WidgetPinTest {
    private App app;
    private ShadowAppWidgetManager host;
    private WidgetInThemFragment screen;

    @Before
    public void openWidgetScreen() throws Exception {
        StubServer.start();
        app = App.self();
        // each test is a fresh process, but Robolectric keeps the statics: WeatherUtil's reload throttles would hold
        // an earlier test's loads, and its cap on location registrations would count the earlier tests' ones, and
        // past it WeatherUtil starts its loads at once, in threads that outlive the test
        WeatherUtil.resetTimeLoadDataServer();
        Field registrations = WeatherUtil.class.getDeclaredField("numberListenerLocation");
        registrations.setAccessible(true);
        registrations.setInt(null, 0);
        SharedPreferencesGlobalUtil.setValue(app, "SKIP_INTRO", "2");
        // the user allows the location when a weather widget or the digital clock with weather asks for it
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        host = shadowOf(AppWidgetManager.getInstance(app));
        host.setRequestPinAppWidgetSupported(true);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle(() -> !app.listAllTheme.isEmpty(), 20);
        Theme theme = app.listAllTheme.get(0);
        // as WidgetHomeFragment opens a theme's widgets
        Bundle bundle = new Bundle();
        bundle.putBoolean("ischeck", true);
        bundle.putString("theme", app.getGson().toJson(theme));
        screen = new WidgetInThemFragment();
        screen.setArguments(bundle);
        home.addFragmentWidget(screen);
        idle(() -> screen.getView() != null, 5);
        shadowOf(app).clearNextStartedActivities();
    }

    /** The analog clock and the world clocks are pinned and drawn; a tap opens the clock screen; deleted, they go; a city's day is its own. */
    @Test
    public void analogClocks() {
        int id = pin(R.id.clock_analog_0, ClockAnalogWidget22.class);
        // from API 31 the launcher's AnalogClock turns the theme's hands itself
        idle(() -> host.getViewFor(id) != null, 20);
        assertNotNull(host.getViewFor(id).findViewById(R.id.widget_clock_analog_22));
        int city22 = pin(R.id.clock_analog_fo_city_22, ClockAnalogFoCityWidget22.class);
        assertImage(city22, R.id.widget_clock_analog_image);
        int city42 = pin(R.id.clock_analog_fo_city_42, ClockAnalogFoCityWidget42.class);
        assertImage(city42, R.id.widget_clock_analog_image);
        assertTapOpens(id, R.id.widget_content_all, InfoClockActivity.class);
        assertTapOpens(city42, R.id.widget_clock_all, InfoClockActivity.class);
        assertDeleted(id, ClockAnalogWidget22.class);
        assertDeleted(city22, ClockAnalogFoCityWidget22.class);
        assertEquals(1, SharedPrefs.getInstance().getListWidgetClockAnalog().size());

        // a world clock's day is the city's own: seen from Kiritimati (UTC+14), Pago Pago (UTC-11) is a day behind
        TimeZone device = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Pacific/Kiritimati"));
        try {
            int[] behind = new ClockKimDongHo(App.self(), "Pacific/Pago_Pago").getTimeChenhLech();
            assertEquals(-1, behind[0]);
            assertEquals(-25, behind[1]);
        } finally {
            TimeZone.setDefault(device);
        }
    }

    /** Both calendars show the month; their previous and next buttons move it; a tap opens the calendar. */
    @Test
    public void calendars() {
        int normal = pin(R.id.calendar_normal_0, CalendarNormalWidget42.class);
        assertImage(normal, R.id.widget_42);
        int clock = pin(R.id.calendar_analog_0, CalendarClockWidget42.class);
        assertImage(clock, R.id.widget_42);
        Calendar before = Calendar.getInstance();
        before.set(Calendar.DAY_OF_MONTH, 1);
        before.add(Calendar.MONTH, -1);
        for (int id : new int[]{normal, clock}) {
            View widget = host.getViewFor(id);
            ImageView month = widget.findViewById(R.id.widget_42);
            Object shown = month.getDrawable();
            widget.findViewById(R.id.prev_month_button).performClick();
            idle(() -> month.getDrawable() != shown, 10);
            assertNotEquals(shown, month.getDrawable());
            assertEquals(before.get(Calendar.MONTH), prefs().getInt("month", -1));
            assertEquals(before.get(Calendar.YEAR), prefs().getInt("year", -1));
            widget.findViewById(R.id.next_month_button).performClick();
            idle(() -> prefs().getInt("month", -1) != before.get(Calendar.MONTH), 10);
            assertEquals(Calendar.getInstance().get(Calendar.MONTH), prefs().getInt("month", -1));
            // the month's name resets it to today's month
            widget.findViewById(R.id.month_label).performClick();
            idle(() -> !prefs().contains("month"), 10);
            assertFalse(prefs().contains("month"));
        }
        assertTapOpens(clock, R.id.widget_content_all, InfoCalendarActivity.class);
        assertDeleted(clock, CalendarClockWidget42.class);
        assertEquals(1, SharedPrefs.getInstance().getListWidgetCalendar().size());
    }

    /**
     * Once the location provider gives a place, its weather (London in stubs/server/data/places.txt) is
     * loaded and cached, each weather widget shows it, and a tap opens the weather screen with the place's name.
     */
    @Test
    public void weather() {
        int small = pin(R.id.weather_22, WeatherWidget22.class);
        // the widget asked for the place when it drew; the location provider answers with London
        Location london = new Location(LocationManager.GPS_PROVIDER);
        london.setLatitude(51.5072);
        london.setLongitude(-0.1276);
        london.setTime(System.currentTimeMillis());
        london.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(london);
        String key = CacheWeather.getSumLatLon("51.5072", "-0.1276");
        idle(() -> CacheWeather.getCurrentData(app, key).length() > 10 && CacheWeather.getForecast(app, key).length() > 10, 40);
        CurrentData current = app.getGson().fromJson(CacheWeather.getCurrentData(app, key), CurrentData.class);
        assertEquals("London", current.getName());
        assertImage(small, R.id.widget_weather_text_img);
        int normal42 = pin(R.id.weather_42, WeatherWidget42.class);
        assertImage(normal42, R.id.widget_weather_text_img);
        assertEquals(View.GONE, host.getViewFor(normal42).findViewById(R.id.widget_weather_tvNoData).getVisibility());
        assertImage(pin(R.id.weather_44, WeatherWidget44.class), R.id.widget_weather_text_img);
        assertImage(pin(R.id.weather_clock_42, WeatherClockWidget42.class), R.id.widget_weather_text_img);

        InfoWeatherActivity screen = Robolectric.buildActivity(InfoWeatherActivity.class,
                assertTapOpens(small, R.id.widget_weather_all, InfoWeatherActivity.class)).setup().get();
        idle(() -> screen.findViewById(R.id.scrollView).getVisibility() == View.VISIBLE, 20);
        assertEquals("Greater London", text(screen, R.id.widget_weather_tvLocation));
        assertEquals(current.getMain().getTemp() + "°", text(screen, R.id.widget_weather_tvTemp));
        assertEquals(current.getSys().getSunrise(), text(screen, R.id.info_weather_txt_sunrise));
        assertTrue(text(screen, R.id.widget_weather_hour5_tvTemp).endsWith("°"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.widget_weather_daily4).getVisibility());

        // an add that the launcher never places leaves its theme pending; the next update of a placed widget keeps that widget's own
        host.setRequestPinAppWidgetSupported(false);
        this.screen.timeClickTouch = 0;
        this.screen.timeActionTheme = 0;
        this.screen.getView().findViewById(R.id.weather_42).performClick();
        send(WeatherWidget22.class, new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{small}));
        assertEquals(List.of("weather_22"), SharedPrefs.getInstance().getListWidgetWeather().stream()
                .filter(w -> w.getAppWidgetId() == small).map(ThemeWidget::getType).collect(Collectors.toList()));
        assertDeleted(small, WeatherWidget22.class);
    }

    /**
     * The success screen after a pin starts the background ticking, which moves the live
     * frames and draws the digital clocks and the battery widgets.
     */
    @Test
    public void liveWidgetsTick() throws Exception {
        int photo = pin(R.id.img_photo_live_22, PhotoLiveWidget22.class);
        assertImage(photo, R.id.widget_photo_bg);
        Flow.startProcess();
        Robolectric.buildActivity(AddSuccessActivity.class).setup();
        ImageView frame = host.getViewFor(photo).findViewById(R.id.widget_photo_bg);
        Set<Object> frames = new HashSet<>();
        idle(() -> frames.add(((BitmapDrawable) frame.getDrawable()).getBitmap()) && frames.size() >= 3, 30);
        assertTrue(frames.size() >= 3);

        int photo42 = pin(R.id.img_photo_live_42, PhotoLiveWidget42.class);
        assertImage(photo42, R.id.widget_photo_bg);
        int battery = pin(R.id.img_battery_live_22, BatteryLiveWidget22.class);
        assertImage(battery, R.id.widget_battery_info);
        int battery42 = pin(R.id.img_battery_live_42, BatteryLiveWidget42.class);
        assertImage(battery42, R.id.widget_battery_info);
        int digital = pin(R.id.clock_digital_22_1, ClockDigitalWidget22_1.class);
        assertImage(digital, R.id.widget_clock_text_img);
        int digital222 = pin(R.id.clock_digital_22_2, ClockDigitalWidget22_2.class);
        assertImage(digital222, R.id.widget_clock_text_img);
        int digital421 = pin(R.id.clock_digital_42_1, ClockDigitalWidget42_1.class);
        assertImage(digital421, R.id.widget_clock_text_img);

        // the live widgets open the app, the digital clocks the clock screen
        host.getViewFor(battery).findViewById(R.id.widget_battery_all).performClick();
        assertEquals(SplashActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTapOpens(digital, R.id.widget_clock_all, InfoClockActivity.class);

        // with the last widget gone, the ticking stops
        assertDeleted(photo, PhotoLiveWidget22.class);
        assertDeleted(photo42, PhotoLiveWidget42.class);
        assertDeleted(battery, BatteryLiveWidget22.class);
        assertDeleted(battery42, BatteryLiveWidget42.class);
        assertDeleted(digital, ClockDigitalWidget22_1.class);
        assertDeleted(digital222, ClockDigitalWidget22_2.class);
        assertTrue(WorkerKeep.isRunning);
        // a launcher updates its widgets again (their update period, a restart): each id stays listed once
        send(ClockDigitalWidget42_1.class, new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{digital421}));
        assertDeleted(digital421, ClockDigitalWidget42_1.class);
        idle(() -> !WorkerKeep.isRunning, 5);
        assertFalse(WorkerKeep.isRunning);
    }

    /** The 1x1 shortcut, placed from the launcher's widget list, shows the stored picture and opens its app. */
    @Test
    public void shortcut() {
        SharedPrefs.getInstance().put("url", "https://themes.example/images/x_themes/ocean01/icon.png");
        SharedPrefs.getInstance().put("packageName", app.getPackageName());
        int id = host.createWidget(ShotCutWidget11.class, R.layout.shotcut_widget11);
        assertImage(id, R.id.clock22_img);
        WidgetModel stored = SharedPrefs.getInstance().getListIcon().get(0);
        assertEquals(id, stored.getAppWidgetId());
        host.getViewFor(id).findViewById(R.id.rooot).performClick();
        assertEquals(app.getPackageName(), shadowOf(app).getNextStartedActivity().getComponent().getPackageName());
    }

    /**
     * Taps the tile; the launcher pins the widget, whose provider then shows the success screen; the
     * launcher then sends the new widget its first update. Returns the new id.
     */
    private int pin(int tile, Class<? extends AppWidgetProvider> provider) {
        Set<Integer> before = new HashSet<>();
        for (int id : ids(provider)) before.add(id);
        // a user who waits a second between taps
        screen.timeClickTouch = 0;
        screen.timeActionTheme = 0;
        screen.getView().findViewById(tile).performClick();
        idle(() -> ids(provider).length > before.size(), 10);
        int id = Arrays.stream(ids(provider)).filter(i -> !before.contains(i)).findFirst().getAsInt();
        idle(() -> false, 1);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(AddSuccessActivity.class.getName(), started.getComponent().getClassName());
        shadowOf(app).clearNextStartedActivities();
        send(provider, new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{id}));
        assertTrue(app.getListIdWidget().contains(String.valueOf(id)));
        return id;
    }

    /** The launcher's broadcast to this provider alone (Robolectric hands an explicit broadcast to every matching filter). */
    private void send(Class<? extends AppWidgetProvider> provider, Intent intent) {
        try {
            provider.getDeclaredConstructor().newInstance().onReceive(app, intent.setComponent(new ComponentName(app, provider)));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        Flow.run(100);
    }

    private int[] ids(Class<? extends AppWidgetProvider> provider) {
        return AppWidgetManager.getInstance(app).getAppWidgetIds(new ComponentName(app, provider));
    }

    /** The widget's view shows a picture in the given image view (drawn by the provider). */
    private void assertImage(int id, int imageId) {
        BooleanSupplier drawn = () -> host.getViewFor(id) != null && host.getViewFor(id).findViewById(imageId) != null
                && ((ImageView) host.getViewFor(id).findViewById(imageId)).getDrawable() != null;
        idle(drawn, 30);
        assertTrue("widget " + id + " draws " + app.getResources().getResourceEntryName(imageId), drawn.getAsBoolean());
    }

    /** A tap on the widget goes to SplashActivity, which routes it to the family's info screen. Returns that screen's intent. */
    private Intent assertTapOpens(int id, int clickId, Class<? extends Activity> info) {
        host.getViewFor(id).findViewById(clickId).performClick();
        Intent tap = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());
        Robolectric.buildActivity(SplashActivity.class, tap).setup();
        Intent[] next = new Intent[1];
        idle(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null
                && next[0].getComponent().getClassName().equals(info.getName()), 20);
        assertEquals(info.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The launcher deletes the widget: its id leaves the list the background ticking checks. */
    private void assertDeleted(int id, Class<? extends AppWidgetProvider> provider) {
        send(provider, new Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
        assertFalse(app.getListIdWidget().contains(String.valueOf(id)));
    }

    private android.content.SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(app);
    }

    /** Runs the main looper, in real time, until done or for at most the given seconds. */
    private static void idle(BooleanSupplier done, int seconds) {
        Flow.until(done, seconds * 1000L);
    }

    /** Robolectric's Geocoder shadow keeps addresses per instance, and WeatherUtil makes a new Geocoder each time. */
    @Implements(Geocoder.class)
    public static class LondonGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.UK);
            address.setSubAdminArea("Greater London");
            return List.of(address);
        }
    }

    /** Robolectric's widget host applies full updates only; a launcher also applies partial ones. */
    @Implements(AppWidgetManager.class)
    public static class WidgetHost extends ShadowAppWidgetManager {
        @Implementation
        protected void partiallyUpdateAppWidget(int appWidgetId, RemoteViews views) {
            View view = getViewFor(appWidgetId);
            if (view != null) {
                new Handler(Looper.getMainLooper()).post(() -> views.reapply(view.getContext(), view));
            }
        }
    }
}
