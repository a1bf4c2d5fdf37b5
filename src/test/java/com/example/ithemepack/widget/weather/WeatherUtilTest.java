package com.example.ithemepack.widget.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.TextView;

import com.example.ithemepack.App;
import com.example.ithemepack.Flow;
import com.example.ithemepack.R;
import com.example.ithemepack.activity.clickinfo.InfoWeatherActivity;
import com.example.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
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
}
