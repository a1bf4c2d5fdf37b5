package com.example.ithemepack.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.ithemepack.App;
import com.example.ithemepack.Flow;
import com.example.ithemepack.R;
import com.example.ithemepack.util.SharedPreferencesGlobalUtil;
import com.example.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import theme.ads.BaseConfigAds;
import theme.ads.MoreAppActivity;
import theme.ads.SettingsMoreAppsItem;

/** The settings screen and the automatic rate prompt. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    /** Share, feedback, privacy and contact leave the app; the more-apps rows come from the control config. */
    @Test
    public void settingsOpenTheirTargetsAndListMoreAppsFromTheControlConfig() throws Exception {
        StubServer.start();
        try {
            boolean[] loaded = new boolean[1];
            BaseConfigAds.requestAPI(App.self(), () -> loaded[0] = true);
            assertTrue(Flow.until(() -> loaded[0], 5000));
        } finally {
            StubServer.stop();
        }
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        String store = "https://play.google.com/store/apps/details?id=" + settings.getPackageName();
        settings.findViewById(R.id.share).performClick();
        Intent share = Flow.nextStarted(100);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Check out the App at: " + store, share.getStringExtra(Intent.EXTRA_TEXT));
        settings.findViewById(R.id.rl_feedback).performClick();
        assertEquals(store, Flow.nextStarted(100).getDataString());
        settings.findViewById(R.id.privacy_app).performClick();
        assertEquals("https://privacy-one.example/privacy8.txt", Flow.nextStarted(100).getDataString());
        settings.findViewById(R.id.contact_us).performClick();
        Intent mail = Flow.nextStarted(100);
        assertEquals("mailto:", mail.getDataString());
        assertArrayEquals(new String[]{"support@mail.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));

        ViewGroup moreApps = settings.findViewById(R.id.layout_more_apps);
        assertEquals(3, moreApps.getChildCount()); // the heading, then one row an app
        assertEquals("Clock Widgets", ((TextView) moreApps.getChildAt(1).findViewById(R.id.view_more_apps_item_tv)).getText().toString());
        ((SettingsMoreAppsItem) moreApps.getChildAt(1)).binding.itemLayout.performClick();
        Intent open = Flow.nextStarted(100);
        assertEquals(MoreAppActivity.class.getName(), open.getComponent().getClassName());
        MoreAppActivity more = Flow.start(open);
        assertEquals("Big clocks for the home screen", ((TextView) more.findViewById(R.id.tvDes)).getText().toString());
        more.findViewById(R.id.tvInstall).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.example.clockwidgets", Flow.nextStarted(100).getDataString());
        assertTrue(more.isFinishing());
    }

    /** Returns to home are counted to four; then the prompt shows, and again only after more than 80,000,000 ms. */
    @Test
    public void ratePromptCountsFourReturnsThenKeepsAGapOfADay() {
        App app = App.self();
        app.remote_rating_popup = true;
        HomeActivity home = Flow.home(null);
        for (int i = 1; i <= 4; i++) {
            home.displayBottomView();
            assertEquals(i, SharedPreferencesGlobalUtil.getTimeAutoRate(app));
        }
        assertEquals(0, ShadowDialog.getShownDialogs().size());
        home.displayBottomView();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertTrue(System.currentTimeMillis() - SharedPreferencesGlobalUtil.getTimeAutoRate(app) < 60_000);

        home.displayBottomView();
        SharedPreferencesGlobalUtil.setLongValue(app, "TimeAutoRate", System.currentTimeMillis() - 79_990_000);
        home.displayBottomView();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        SharedPreferencesGlobalUtil.setLongValue(app, "TimeAutoRate", System.currentTimeMillis() - 80_010_000);
        home.displayBottomView();
        assertEquals(2, ShadowDialog.getShownDialogs().size());

        app.remote_rating_popup = false;
        SharedPreferencesGlobalUtil.setLongValue(app, "TimeAutoRate", 0);
        home.displayBottomView();
        assertEquals(0, SharedPreferencesGlobalUtil.getTimeAutoRate(app));
    }
}
