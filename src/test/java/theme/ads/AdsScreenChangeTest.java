package theme.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.example.ithemepack.App;
import com.example.ithemepack.R;
import com.example.ithemepack.activity.HomeActivity;
import com.example.ithemepack.activity.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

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
}
