package theme.ads;

import android.app.Activity;
import android.content.Context;

import com.example.ithemepack.App;
import com.example.ithemepack.activity.SplashActivity;
import com.example.ithemepack.util.LogUtil;
import com.example.ithemepack.util.SharedPreferencesGlobalUtil;

/**
 * The ad API the screens call for interstitial ("popup") and open-app ads. It picks the network
 * from the ad control config and hands the load and show work to AdmobAds or ApplovinAds. When no
 * ad can be shown, every show calls its listener at once, so the screen change it wraps goes on.
 */
public class PopupNetworkAds {
    /**
     * The paid flag: no ad of any kind while it is true. Set by the purchase paths and the stored
     * flags (SplashActivity, SharedPreferencesGlobalUtil.setVipSub).
     */
    public static boolean IS_PRO = false;
    /**
     * "admob", "max", or "" while the config enables neither; written by loadConfigNetwork.
     */
    public static String ADS_NETWORK_BANNER = "";
    public static String ADS_NETWORK_POPUP = "";

    private static final String TIME_POPUP_ADS = "TIME_POPUP_ADS";
    private static final String TIME_OPENAPP_ADS = "TIME_OPENAPP_ADS";
    private static long timeStartAppAds;

    public interface OnShowAdCompleteListener {
        void onCloseAdComplete();
    }

    /**
     * Reads the network from the ad control config, AdMob first, and keeps it for the banner and
     * popup code.
     */
    public static String loadConfigNetwork(Context context) {
        String network = "";
        try {
            if (BaseConfigAds.getControl(context).getConfig_ads().getAds_admob_enable() == 1) {
                network = "admob";
            } else if (BaseConfigAds.getControl(context).getConfig_ads().getAds_max_enable() == 1) {
                network = "max";
            }
        } catch (Exception e) {
            LogUtil.e("loadConfigNetwork  " + e);
        }
        ADS_NETWORK_BANNER = network;
        ADS_NETWORK_POPUP = network;
        return network;
    }

    public static boolean isPopupAdmobConfig() {
        return ADS_NETWORK_POPUP.equals("admob");
    }

    // region POPUP
    public static void setupPopupAds(Context context) {
        String network = loadConfigNetwork(context);
        if (network.equals("admob")) {
            AdmobAds.setupPopupAdmobAds(context);
        } else if (network.equals("max")) {
            ApplovinAds.setupPopupApplovinAds(context);
        }
    }

    /**
     * A popup may load again once remote_ads_interval seconds have passed since the last one was
     * shown or failed to load.
     */
    public static boolean checkConditionLoadPopupAds(Context context) {
        if (IS_PRO) return false;
        return passed(context, TIME_POPUP_ADS, App.self().remote_ads_interval);
    }

    /**
     * A popup may show after remote_time_start_show_popup seconds from the ads start, once the
     * interval since the last popup has passed, and not within remote_ads_offset_openapp seconds
     * of an open-app ad.
     */
    public static boolean checkConditionPopupAds(Context context) {
        if (!checkConditionLoadPopupAds(context)) return false;
        if (System.currentTimeMillis() - timeStartAppAds < App.self().remote_time_start_show_popup * 1000L) return false;
        return passed(context, TIME_OPENAPP_ADS, App.self().remote_ads_offset_openapp);
    }

    public static boolean canShowPopupAdsNow(Context context) {
        return checkConditionPopupAds(context) && (AdmobAds.isReadyPopup() || ApplovinAds.isReadyPopup());
    }

    public static void showPopupAds(Activity activity, OnShowAdCompleteListener listener) {
        String network = loadConfigNetwork(activity);
        if (checkConditionPopupAds(activity)) {
            if (network.equals("admob")) {
                AdmobAds.showPopupAdmobAds(activity, listener);
                return;
            } else if (network.equals("max")) {
                ApplovinAds.showPopupAds(activity, listener);
                return;
            }
        }
        complete(activity, listener);
    }

    /**
     * For page swipes: a popup only when one is loaded and due, else the swipe goes on at once.
     */
    public static void showPopupAdsViewPager(Activity activity, OnShowAdCompleteListener listener) {
        if (canShowPopupAdsNow(activity)) {
            showPopupAds(activity, listener);
        } else {
            complete(activity, listener);
        }
    }

    public static void saveTimePopupAds(Context context) {
        SharedPreferencesGlobalUtil.setLongValue(context, TIME_POPUP_ADS, System.currentTimeMillis());
    }
    // endregion

    // region OPEN APP
    public static void setTimeStartAppAds() {
        timeStartAppAds = System.currentTimeMillis();
    }

    /**
     * Open-app ads are on by remote_ads_openapp_on and wait remote_ads_offset_openapp seconds after
     * the last open-app time, which is also saved whenever the app sends the user out and back
     * (permission and pin dialogs, rewarded ads, the end of onboarding).
     */
    public static boolean checkConditionOpenAppAds(Context context) {
        if (IS_PRO || !App.self().remote_ads_openapp_on) return false;
        return passed(context, TIME_OPENAPP_ADS, App.self().remote_ads_offset_openapp);
    }

    public static void initOpenAppAds(Activity activity) {
        loadConfigNetwork(activity);
        AdmobAds.setupOpenAppAds(activity);
    }

    public static void showOpenAppAds(Activity activity, OnShowAdCompleteListener listener) {
        if (checkConditionOpenAppAds(activity) && AdmobAds.isReadyOpenApp()) {
            // The splash goes home from onResume once the ad has covered it.
            if (activity instanceof SplashActivity) {
                ((SplashActivity) activity).isOpenAppShowed = true;
            }
            AdmobAds.showOpenAppAds(activity, listener);
        } else {
            complete(activity, listener);
        }
    }

    public static void saveTimeOpenAppAds(Context context) {
        SharedPreferencesGlobalUtil.setLongValue(context, TIME_OPENAPP_ADS, System.currentTimeMillis());
    }

    /**
     * After a language change the app restarts through the splash; no open-app ad there.
     */
    public static void notOpenAppAdsNow(Activity activity) {
        saveTimeOpenAppAds(activity);
    }
    // endregion

    private static boolean passed(Context context, String key, int seconds) {
        return Math.abs(System.currentTimeMillis() - SharedPreferencesGlobalUtil.getLongValue(context, key)) >= seconds * 1000L;
    }

    private static void complete(Activity activity, OnShowAdCompleteListener listener) {
        if (listener == null) return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    listener.onCloseAdComplete();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
