package com.example.ithemepack.widget.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.appwidget.AppWidgetManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.example.ithemepack.App;
import com.example.ithemepack.Flow;
import com.example.ithemepack.R;
import com.example.ithemepack.activity.clickinfo.InfoWeatherActivity;
import com.example.ithemepack.model.ThemeWidget;
import com.example.ithemepack.model.weather.CurrentData;
import com.example.ithemepack.util.SharedPrefs;
import com.example.ithemepack.util.Utils;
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
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {WeatherUtilTest.PlaceGeocoder.class, WeatherUtilTest.WidgetHost.class})
public class WeatherUtilTest {
    private App app;

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        app = App.self();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // a fresh process: WeatherUtil's throttles and its cap on location registrations live as long as it does
        WeatherUtil.resetTimeLoadDataServer();
        Field registrations = WeatherUtil.class.getDeclaredField("numberListenerLocation");
        registrations.setAccessible(true);
        registrations.setInt(null, 0);
        PlaceGeocoder.addresses.clear();
    }

    /** London (stubs/server/data/places.txt) from the location provider: loaded, cached, drawn on a widget, shown. */
    @Test
    public void placeWeatherIsLoadedCachedDrawnAndShown() {
        Address address = new Address(Locale.UK);
        address.setSubAdminArea("Greater London");
        PlaceGeocoder.addresses.add(address);
        ThemeWidget theme = new ThemeWidget();
        theme.setCode("ocean01");
        SharedPrefs.getInstance().setAddWidgetWeather(theme);
        // as the add-widget flow does first: the theme's widget style into the cache
        String config = Utils.getUrlConfigTheme("ocean01");
        Utils.loadConfigServer(app, config, () -> { });
        idle(() -> Utils.getCacheFile(app, Utils.md5(config)).startsWith("{"), 10);
        int widgetId = shadowOf(AppWidgetManager.getInstance(app)).createWidget(WeatherWidget42.class, R.layout.widget_weather_normal_42);

        WeatherUtil.updateWidgetWeather(app);
        Flow.run(100); // the settings check passes and the location updates are requested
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

        View widget = shadowOf(AppWidgetManager.getInstance(app)).getViewFor(widgetId);
        idle(() -> ((ImageView) widget.findViewById(R.id.widget_weather_text_img)).getDrawable() != null, 40);
        assertEquals(View.GONE, widget.findViewById(R.id.widget_weather_tvNoData).getVisibility());

        InfoWeatherActivity screen = Robolectric.buildActivity(InfoWeatherActivity.class).setup().get();
        idle(() -> screen.findViewById(R.id.scrollView).getVisibility() == View.VISIBLE, 20);
        assertEquals("Greater London", text(screen, R.id.widget_weather_tvLocation));
        assertEquals(current.getMain().getTemp() + "°", text(screen, R.id.widget_weather_tvTemp));
        assertEquals(current.getSys().getSunrise(), text(screen, R.id.info_weather_txt_sunrise));
        assertTrue(text(screen, R.id.widget_weather_hour5_tvTemp).endsWith("°"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.widget_weather_daily4).getVisibility());
    }

    /** The server knows no place in mid-Atlantic: the stale cache stays and the screen shows it. */
    @Test
    public void serverErrorKeepsTheCachedWeatherOnScreen() {
        CacheWeather.saveMyLocation(app, 0.5, -30.0);
        String key = CacheWeather.getSumLatLon("0.5", "-30.0");
        long now = System.currentTimeMillis() / 1000;
        String current = "{\"dt\":" + (now - 3600) + ",\"name\":\"Open sea\",\"main\":{\"temp\":21.2,\"temp_max\":23,"
                + "\"temp_min\":19},\"sys\":{\"sunrise\":" + (now - 7200) + ",\"sunset\":" + (now + 7200) + "},"
                + "\"weather\":[{\"icon\":\"01d\",\"description\":\"clear sky\"}],\"wind\":{\"speed\":5}}";
        String forecast = "{\"dt\":" + (now - 3 * 3600) + ",\"hourlies\":[{\"dt\":" + (now + 3600) + ",\"main\":{\"temp\":20},"
                + "\"weather\":[{\"icon\":\"02d\"}]}],\"dailies\":[{\"dt\":" + (now + 86400) + ",\"temp\":{\"max\":24,\"min\":18},"
                + "\"weather\":[{\"icon\":\"10d\"}]}]}";
        CacheWeather.saveCurrentData(app, current, key);
        CacheWeather.saveForecast(app, forecast, key);

        InfoWeatherActivity screen = Robolectric.buildActivity(InfoWeatherActivity.class).setup().get();
        idle(() -> screen.findViewById(R.id.scrollView).getVisibility() == View.VISIBLE, 20);
        // the reloads that the stale cache starts: a 3 s wait for a location, then the server's answers
        idle(() -> false, 8);
        assertEquals(current, CacheWeather.getCurrentData(app, key));
        assertEquals(forecast, CacheWeather.getForecast(app, key));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.scrollView).getVisibility());
        assertEquals("Open sea", text(screen, R.id.widget_weather_tvLocation));
        assertEquals("21°", text(screen, R.id.widget_weather_tvTemp));
        assertEquals("20°", text(screen, R.id.widget_weather_hour0_tvTemp));
        assertEquals(View.GONE, screen.findViewById(R.id.widget_weather_daily1).getVisibility());
    }

    /** Runs the main looper, in real time, until done or for at most the given seconds. */
    private static void idle(BooleanSupplier done, int seconds) {
        Flow.until(done, seconds * 1000L);
    }

    private static String text(InfoWeatherActivity screen, int id) {
        TextView view = screen.findViewById(id);
        assertNotNull(view);
        return view.getText().toString();
    }

    /** Robolectric's Geocoder shadow keeps addresses per instance; WeatherUtil makes a new Geocoder each time. */
    @Implements(Geocoder.class)
    public static class PlaceGeocoder {
        static final List<Address> addresses = new ArrayList<>();

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            return new ArrayList<>(addresses);
        }
    }

    /** Robolectric's widget host applies full updates only; the weather widgets draw through partial ones too. */
    @Implements(AppWidgetManager.class)
    public static class WidgetHost extends ShadowAppWidgetManager {
        @Implementation
        protected void partiallyUpdateAppWidget(int appWidgetId, RemoteViews views) {
            View view = getViewFor(appWidgetId);
            new Handler(Looper.getMainLooper()).post(() -> views.reapply(view.getContext(), view));
        }
    }
}
