package theme.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.example.ithemepack.App;
import com.example.ithemepack.R;
import com.example.ithemepack.activity.HomeActivity;
import com.example.ithemepack.activity.LanguageActivity;
import com.example.ithemepack.activity.SettingActivity;
import com.example.ithemepack.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * With no ad to be had, the screen changes that ads wrap happen at once.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsScreenChangeTest {

    /** Settings opens through a popup ad, and back leaves home without the native exit panel. */
    @Test
    public void homeSettingsAndExitGoOnWithoutAds() {
        App.self().remote_ads_native_on = true;
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, NativeAdmobAds.getTotalNativeAds());

        home.findViewById(R.id.main_top_btn_setting).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), next.getComponent().getClassName());

        home.onBackPressed();
        assertEquals(View.GONE, home.findViewById(R.id.home_exit_app).getVisibility());
        assertTrue(home.isFinishing());
    }

    /** The first start waits for the open-app ad, which never comes, then goes to the language screen. */
    @Test
    public void splashGoesOnWithoutTheOpenAppAd() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = null;
        for (int i = 0; i < 300 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertEquals(LanguageActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(PopupNetworkAds.IS_PRO);
        assertFalse(splash.isOpenAppShowed);
    }
}
