package theme.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.example.ithemepack.App;
import com.example.ithemepack.util.SharedPreferencesGlobalUtil;
import com.example.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The splash's country and ad-control requests go through MySingleton to the replacement server.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseConfigAdsServerTest {

    @Test
    public void countryThenAdControlComeFromTheServer() throws Exception {
        StubServer.start();
        try {
            final boolean[] done = {false};
            BaseConfigAds.getCountry(App.self(), () -> BaseConfigAds.requestAPI(App.self(), () -> done[0] = true));
            for (int i = 0; i < 1000 && !done[0]; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            assertEquals("US", SharedPreferencesGlobalUtil.getValue(App.self(), "COUNTRY"));
            // the server's list, not the bundled control_ads_fix.txt, and cached for the next start
            assertEquals("com.example.clockwidgets", BaseConfigAds.getControl(App.self()).more_apps.get(0).packagename);
            assertTrue(BaseConfigAds.readFromFile(App.self()).contains("com.example.clockwidgets"));
        } finally {
            StubServer.stop();
        }
    }
}
