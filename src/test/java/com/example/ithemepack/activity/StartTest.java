package com.example.ithemepack.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.example.ithemepack.App;
import com.example.ithemepack.Flow;
import com.example.ithemepack.R;
import com.example.ithemepack.activity.clickinfo.InfoWeatherActivity;
import com.example.ithemepack.util.SharedPreferencesGlobalUtil;
import com.example.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

/** Jobs 1-3: the splash route, the language choice and the onboarding pages. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** First run: language, then onboarding; later runs: home, or the info screen a widget tap names. */
    @Test
    public void splashRoutesFirstRunLaterRunAndWidgetTap() throws Exception {
        App app = App.self();
        StubServer.start();
        try {
            Robolectric.buildActivity(SplashActivity.class).setup();
            Intent language = Flow.nextStarted(20_000);
            assertEquals(LanguageActivity.class.getName(), language.getComponent().getClassName());
            assertEquals("US", app.getCountry());

            LanguageActivity picker = Flow.start(language);
            assertEquals(View.GONE, picker.findViewById(R.id.btn_ok).getVisibility());
            Flow.run(700);
            picker.findViewById(R.id.language_english).performClick();
            picker.findViewById(R.id.btn_ok).performClick();
            assertEquals(SplashPreviewNormalActivity.class.getName(), Flow.nextStarted(1000).getComponent().getClassName());

            // two later starts at once: from the launcher, and from a weather widget's tap
            SharedPreferencesGlobalUtil.setLongValue(app, "SKIP_INTRO", 2);
            Robolectric.buildActivity(SplashActivity.class).setup();
            Intent tap = new Intent(app, SplashActivity.class)
                    .putExtra(SplashActivity.ACTION_INFO, SplashActivity.INFO_WEATHER)
                    .putExtra(SplashActivity.ACTION_DATA, "{\"code\":\"ocean01\",\"type\":\"weather_42\"}");
            Robolectric.buildActivity(SplashActivity.class, tap).setup();
            Map<String, Intent> started = new HashMap<>();
            for (int i = 0; i < 2; i++) {
                Intent next = Flow.nextStarted(20_000);
                started.put(next.getComponent().getClassName(), next);
            }
            assertTrue(started.containsKey(HomeActivity.class.getName()));
            assertEquals("ocean01", started.get(InfoWeatherActivity.class.getName()).getStringExtra("codeTheme"));
        } finally {
            StubServer.stop();
        }
    }
}
