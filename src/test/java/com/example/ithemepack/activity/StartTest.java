package com.example.ithemepack.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.example.ithemepack.App;
import com.example.ithemepack.Flow;
import com.example.ithemepack.R;
import com.example.ithemepack.activity.clickinfo.InfoClockActivity;
import com.example.ithemepack.util.SharedPreferencesGlobalUtil;
import com.example.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.Map;

import theme.ads.PopupNetworkAds;

/** The splash route, the language choice and the onboarding pages. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** First run: language, then onboarding; later runs: home, or the info screen a widget tap names, also after a stop. */
    @Test
    public void splashRoutesFirstRunLaterRunAndWidgetTap() throws Exception {
        App app = App.self();
        StubServer.start();
        try {
            Robolectric.buildActivity(SplashActivity.class).setup();
            Intent language = Flow.nextStarted(20_000);
            assertEquals(LanguageActivity.class.getName(), language.getComponent().getClassName());
            assertEquals("US", app.getCountry());
            // the store's restore of buy_vip finds nothing here: the user stays unpaid
            assertFalse(PopupNetworkAds.IS_PRO || SharedPreferencesGlobalUtil.getLongValue(app, "IS_PRO") == 1);

            LanguageActivity picker = Flow.start(language);
            assertEquals(View.GONE, picker.findViewById(R.id.btn_ok).getVisibility());
            Flow.run(700);
            picker.findViewById(R.id.language_english).performClick();
            picker.findViewById(R.id.btn_ok).performClick();
            assertEquals(SplashPreviewNormalActivity.class.getName(), Flow.nextStarted(1000).getComponent().getClassName());

            // two later starts at once: from the launcher, and from a clock widget's tap
            SharedPreferencesGlobalUtil.setLongValue(app, "SKIP_INTRO", 2);
            Robolectric.buildActivity(SplashActivity.class).setup();
            Intent tap = new Intent(app, SplashActivity.class)
                    .putExtra(SplashActivity.ACTION_INFO, SplashActivity.INFO_CLOCK)
                    .putExtra(SplashActivity.ACTION_DATA, "{\"code\":\"ocean01\",\"type\":\"clock_analog_0\"}");
            Robolectric.buildActivity(SplashActivity.class, tap).setup();
            Map<String, Intent> started = new HashMap<>();
            for (int i = 0; i < 2; i++) {
                Intent next = Flow.nextStarted(20_000);
                started.put(next.getComponent().getClassName(), next);
            }
            assertTrue(started.containsKey(HomeActivity.class.getName()));
            Intent info = started.get(InfoClockActivity.class.getName());
            assertEquals("ocean01", info.getStringExtra("codeTheme"));
            assertFalse(Flow.start(info).isFinishing());

            // a later start sent to the background before it moves on goes home when it comes back
            ActivityController<SplashActivity> hidden = Robolectric.buildActivity(SplashActivity.class).setup().pause().stop();
            assertTrue(Flow.until(() -> hidden.get().isOpenAppShowed, 20_000));
            assertNull(Flow.nextStarted(0));
            hidden.restart().resume();
            assertEquals(HomeActivity.class.getName(), Flow.nextStarted(1000).getComponent().getClassName());
        } finally {
            StubServer.stop();
        }
    }
    /** From Settings: the picked language is saved and applied, the app starts again, and its screens show that language. */
    @Test
    public void languageFromSettingsIsSavedAppliedAndRestartsTheApp() throws Exception {
        App app = App.self();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.language).performClick();
        LanguageActivity picker = Flow.start(Flow.nextStarted(1000));
        picker.findViewById(R.id.language_germany).performClick();
        picker.findViewById(R.id.btn_ok).performClick();

        assertEquals("de", SharedPreferencesGlobalUtil.getLanguage(app));
        assertEquals("de", app.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("de", picker.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals(SplashActivity.class.getName(), Flow.nextStarted(1000).getComponent().getClassName());
        assertTrue(picker.isFinishing());
        // the screens started after the switch show their texts in German, and in English again after English
        HomeActivity home = Flow.home(null);
        assertEquals("Designs", home.navView.getMenu().findItem(R.id.navigation_home).getTitle().toString());
        settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("Sprache", ((TextView) settings.findViewById(R.id.tv_language_app)).getText().toString());
        settings.findViewById(R.id.language).performClick();
        picker = Flow.start(Flow.nextStarted(1000));
        picker.findViewById(R.id.language_english).performClick();
        picker.findViewById(R.id.btn_ok).performClick();
        settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("Language", ((TextView) settings.findViewById(R.id.tv_language_app)).getText().toString());
    }

    /** Five pages behind one button that ends in "get started" and home; skipped when the remote flag is off. */
    @Test
    public void onboardingPagesLeadHome() throws Exception {
        App app = App.self();
        app.remote_show_onboarding_preview = true;
        SplashPreviewNormalActivity onboarding = Robolectric.buildActivity(SplashPreviewNormalActivity.class).setup().get();
        ViewPager pages = onboarding.findViewById(R.id.viewPager);
        TextView next = onboarding.findViewById(R.id.preview_btn_next);
        assertEquals(5, pages.getAdapter().getCount());
        for (int i = 1; i < 5; i++) {
            assertEquals(app.getString(R.string.next), next.getText().toString());
            next.performClick();
            Flow.run(400);
            assertEquals(i, pages.getCurrentItem());
        }
        assertEquals(app.getString(R.string.get_start), next.getText().toString());
        assertNull(Flow.nextStarted(0));
        next.performClick();
        assertEquals(HomeActivity.class.getName(), Flow.nextStarted(1000).getComponent().getClassName());
        assertEquals(2, SharedPreferencesGlobalUtil.getLongValue(app, "SKIP_INTRO"));

        app.remote_show_onboarding_preview = false;
        Robolectric.buildActivity(SplashPreviewNormalActivity.class).setup();
        assertEquals(HomeActivity.class.getName(), Flow.nextStarted(1000).getComponent().getClassName());
    }
}
