package com.example.ithemepack;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Looper;
import android.view.InflateException;

import androidx.fragment.app.FragmentManager;

import com.example.ithemepack.activity.HomeActivity;
import com.example.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Before
    public void startServer() throws Exception {
        StubServer.start();
    }

    @After
    public void stopServer() {
        StubServer.stop();
    }

    /** HomeActivity, started with SplashActivity's intent, shows the fragment of each bottom tab picked. */
    @Test
    public void homeSwitchesThroughItsBottomTabs() throws Exception {
        Intent intent = new Intent(App.self(), HomeActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        idle();
        FragmentManager fragments = home.getSupportFragmentManager();
        int[] items = {R.id.navigation_widget, R.id.navigation_dashboard, R.id.navigation_me, R.id.navigation_battery, R.id.navigation_home};
        String[] tags = {"2", "3", "4", "5", "1"}; // the tags HomeActivity adds the tab fragments with
        for (int i = 0; i < items.length; i++) {
            home.navView.setSelectedItemId(items[i]);
            idle();
            assertEquals(items[i], home.navView.getSelectedItemId());
            for (String tag : tags) {
                assertEquals("tab " + tags[i] + ", fragment " + tag, tag.equals(tags[i]),
                        fragments.findFragmentByTag(tag).getView().isShown());
            }
        }
    }

    /**
     * Every activity of the manifest, started as an explicit intent, inflates its screen without a missing-resource
     * error (what else a screen started without its caller's data throws is its own code's business).
     */
    @Test
    public void everyActivityOfTheManifestInflates() throws Exception {
        List<String> missing = new ArrayList<>();
        for (ActivityInfo info : App.self().getPackageManager()
                .getPackageInfo(App.self().getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
            if (!info.name.startsWith("com.example.ithemepack.") && !info.name.startsWith("theme.ads.")) {
                continue;
            }
            try {
                Intent intent = new Intent().setClassName(App.self(), info.name);
                Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class), intent).setup();
                idle();
            } catch (Throwable t) {
                for (Throwable cause = t; cause != null; cause = cause.getCause()) {
                    if (cause instanceof Resources.NotFoundException || cause instanceof InflateException) {
                        missing.add(info.name + ": " + cause);
                        break;
                    }
                }
            }
        }
        assertEquals("", String.join("\n", missing));
    }

    private static void idle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }
}
