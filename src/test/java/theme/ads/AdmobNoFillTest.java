package theme.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.example.ithemepack.App;
import com.example.ithemepack.util.SharedPreferencesGlobalUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;

/** The AdMob stand-in never fills: each load of the ad code ends in its own failure path. */
@RunWith(RobolectricTestRunner.class)
public class AdmobNoFillTest {

    @Before
    public void setUp() {
        PopupNetworkAds.IS_PRO = false;
        AdmobAds.setupKeyAds();
        AdmobAds.initAdmob(App.self());
        idle();
    }

    /** A failed interstitial load saves the popup time, so the next load waits ads_interval. */
    @Test
    public void interstitialFailureSavesThePopupTime() {
        App.self().remote_is_inter = 0;
        PopupNetworkAds.setupPopupAds(App.self());
        idle();
        assertFalse(AdmobAds.isReadyPopup());
        assertTrue(SharedPreferencesGlobalUtil.getLongValue(App.self(), "TIME_POPUP_ADS") > 0);
        assertTrue(ShadowLog.getLogsForTag("Admob Popup").stream().anyMatch(l -> "No fill.".equals(l.msg)));
    }

    /** A failed app-open load falls back to loading the popup (this package). */
    @Test
    public void appOpenFailureFallsBackToThePopup() {
        App.self().remote_ads_openapp_on = true;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PopupNetworkAds.initOpenAppAds(activity);
        idle();
        assertTrue(ShadowLog.getLogsForTag("Admob OpenApp").stream().anyMatch(l -> "No fill.".equals(l.msg)));
        assertFalse(AdmobAds.isReadyOpenApp());
        assertTrue(SharedPreferencesGlobalUtil.getLongValue(App.self(), "TIME_POPUP_ADS") > 0);
    }

    /** A failed rewarded load clears the loading flag, and a show with no ad completes at once. */
    @Test
    public void rewardedFailureAllowsALaterLoad() throws Exception {
        App.self().remote_is_reward = 0;
        RewardedAds.setupRewardedAds();
        assertTrue(isLoadingVideoAds());
        idle();
        assertFalse(isLoadingVideoAds());
        assertFalse(RewardedAds.isReadyReward());

        final int[] completed = {0};
        RewardedAds.showVideoAds(Robolectric.buildActivity(Activity.class).setup().get(), new RewardedAds.OnShowAdRewardListener() {
            @Override
            public void onCloseAdComplete() {
                completed[0]++;
            }

            @Override
            public void onNotComplete() {
            }
        });
        assertEquals(1, completed[0]);
    }

    private static boolean isLoadingVideoAds() throws Exception {
        Field field = RewardedAds.class.getDeclaredField("isLoadingVideoAds");
        field.setAccessible(true);
        return field.getBoolean(null);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
