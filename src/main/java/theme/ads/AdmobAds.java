/*
 * Holds the ad unit IDs for each app package and runs the Google Mobile Ads loading and showing
 * for two full-screen slots: an open-app slot, filled by an app-open ad or by a splash
 * interstitial, and an interstitial popup slot. The setup methods check flags, cache state and
 * conditions from PopupNetworkAds and BaseConfigAds before starting a load, and the load callbacks
 * fill static fields that the show methods read. A show method stores its activity and listener in
 * static fields that the full-screen callbacks read later. Closing or failing to show calls that
 * listener and clears the slot, so the next setup call can load again.
 */
package theme.ads;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.example.ithemepack.App;
import com.example.ithemepack.activity.SplashActivity;
import com.example.ithemepack.util.SharedPreferencesGlobalUtil;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.Arrays;
import java.util.List;

/**
 * All members are static, so one set of cached ads, loading flags and listeners is shared by every
 * caller in the process.
 */
public class AdmobAds {
    public static final boolean IS_TEST = false;
    private static final String LOG_TAG_POPUP = "Admob Popup";
    private static final String LOG_TAG_OPENAPP = "Admob OpenApp";
    /**
     * Default unit IDs used when setupKeyAds matches none of its package names; they are non-final
     * so setupKeyAds can overwrite them in place.
     */
    public static String key_admob_banner = "ca-app-pub-3940256099942544/9214589741";
    public static String key_admob_banner_collap = "ca-app-pub-3940256099942544/2014213617";
    public static String key_admob_native = "ca-app-pub-3940256099942544/2247696110";
    public static String key_admob_openapp = "ca-app-pub-3940256099942544/9257395921";
    public static String key_admob_popup = "ca-app-pub-3940256099942544/1033173712";
    /**
     * An empty splash-interstitial ID makes loadPopupSplashAds return at once, so the splash
     * fallback stays off unless setupKeyAds sets a non-empty value.
     */
    public static String key_admob_popup_openapp = "";
    public static String key_admob_video_reward = "ca-app-pub-3940256099942544/5224354917";
    public static String key_admob_native_preview_full = "";
    public static String key_admob_banner_splash = "";
    public static String key_admob_native_language = "";

    public static String key_admob_native_preview_small = "";
    /**
     * Compares App.self().packageNameApp with four package names and overwrites the unit IDs on a
     * match. The checks are separate ifs, but the names differ, so at most one block runs, and an
     * unmatched package keeps the defaults. Loads read these fields when the request is built, so
     * a load started before this call uses the earlier IDs.
     */
    public static void setupKeyAds() {
        if (App.self().packageNameApp.equals("com.themelist.iconpack.wallpaper")) {
            key_admob_banner = "YOUR_ADMOB_UNIT_ID_01";
            key_admob_banner_collap = "YOUR_ADMOB_UNIT_ID_02";
            key_admob_native = "YOUR_ADMOB_UNIT_ID_03";
            key_admob_openapp = "YOUR_ADMOB_UNIT_ID_04";
            key_admob_popup = "YOUR_ADMOB_UNIT_ID_05";
            key_admob_video_reward = "YOUR_ADMOB_UNIT_ID_06";
            // The first two packages keep the splash-interstitial ID empty, which disables
            // loadPopupSplashAds for them.
            key_admob_popup_openapp = "";
            key_admob_banner_splash = "YOUR_ADMOB_UNIT_ID_01";
            key_admob_native_language = "YOUR_ADMOB_UNIT_ID_07";
            key_admob_native_preview_small = "YOUR_ADMOB_UNIT_ID_08";
            key_admob_native_preview_full = "YOUR_ADMOB_UNIT_ID_09";
        }
        if (App.self().packageNameApp.equals("com.theme.thememax.widgets.icon.changer")) {
            key_admob_banner = "YOUR_ADMOB_UNIT_ID_10";
            key_admob_banner_collap = "YOUR_ADMOB_UNIT_ID_11";
            key_admob_native = "YOUR_ADMOB_UNIT_ID_12";
            key_admob_openapp = "YOUR_ADMOB_UNIT_ID_13";
            key_admob_popup = "YOUR_ADMOB_UNIT_ID_14";
            key_admob_video_reward = "YOUR_ADMOB_UNIT_ID_15";
            key_admob_popup_openapp = "";
            key_admob_banner_splash = "YOUR_ADMOB_UNIT_ID_16";
            key_admob_native_language = "YOUR_ADMOB_UNIT_ID_17";
            key_admob_native_preview_small = "YOUR_ADMOB_UNIT_ID_18";
            key_admob_native_preview_full = "YOUR_ADMOB_UNIT_ID_19";
        }
        if (App.self().packageNameApp.equals("com.themepress.icon.changer.wallpaper.widget")) {
            key_admob_banner = "YOUR_ADMOB_UNIT_ID_20";
            key_admob_banner_collap = "YOUR_ADMOB_UNIT_ID_21";
            key_admob_native = "YOUR_ADMOB_UNIT_ID_22";
            key_admob_openapp = "YOUR_ADMOB_UNIT_ID_23";
            key_admob_popup = "YOUR_ADMOB_UNIT_ID_24";
            key_admob_video_reward = "YOUR_ADMOB_UNIT_ID_25";
            key_admob_popup_openapp = "YOUR_ADMOB_UNIT_ID_24_123ABC";
            key_admob_banner_splash = "YOUR_ADMOB_UNIT_ID_26";
            key_admob_native_language = "YOUR_ADMOB_UNIT_ID_27";
            key_admob_native_preview_small = "YOUR_ADMOB_UNIT_ID_28";
            key_admob_native_preview_full = "YOUR_ADMOB_UNIT_ID_29";
        }

        if (App.self().packageNameApp.equals("com.ezp.sas.theme1")) {
            key_admob_banner = "YOUR_ADMOB_UNIT_ID_30";
            key_admob_banner_collap = "YOUR_ADMOB_UNIT_ID_31";
            key_admob_native = "YOUR_ADMOB_UNIT_ID_32";
            key_admob_openapp = "YOUR_ADMOB_UNIT_ID_33";
            key_admob_popup = "YOUR_ADMOB_UNIT_ID_34";
            key_admob_video_reward = "YOUR_ADMOB_UNIT_ID_35";
            key_admob_popup_openapp = "YOUR_ADMOB_UNIT_ID_36";
            key_admob_banner_splash = "YOUR_ADMOB_UNIT_ID_37";
            key_admob_native_language = "YOUR_ADMOB_UNIT_ID_38";
            key_admob_native_preview_small = "YOUR_ADMOB_UNIT_ID_39";
            key_admob_native_preview_full = "YOUR_ADMOB_UNIT_ID_40";
        }
    }

    /**
     * Each cached ad is non-null only from a successful load until its slot is cleared; the
     * readiness checks test these fields for null.
     */
    private static InterstitialAd mInterstitialAd;
    private static InterstitialAd mInterstitialSplash;
    private static AppOpenAd mOpenAppAds;
    /**
     * The loading flags block a second request of the same kind while one is in flight, and
     * isLoadingOpenAppAds is also set by the splash interstitial load. isInitAdmobDone starts
     * true, so the setup methods do not wait for the initialization callback.
     */
    private static boolean isLoadingPopupAdmobAds, isInitAdmobDone = true, isLoadingOpenAppAds;
    /**
     * Time in milliseconds when the open-app ad was cached; 0 means nothing is cached.
     */
    private static long timeCacheOpenApp;
    /**
     * Set by the show methods and read later by the full-screen callbacks; the clear methods reset
     * them to null, so each listener serves a single show.
     */
    public static PopupNetworkAds.OnShowAdCompleteListener onAdPopupAdmob;
    public static PopupNetworkAds.OnShowAdCompleteListener onAdOpenApp;
    /**
     * The last activity passed to a show method; delayed dismissal callbacks post to its UI
     * thread.
     */
    private static Activity activity_class;

    /**
     * Uses the same three-way condition that showOpenAppAds checks before it posts to the UI
     * thread, so true here means that call will try to show something.
     */
    public static boolean isReadyOpenApp() {
        return (mOpenAppAds != null) || (mInterstitialSplash != null) || PopupNetworkAds.canShowPopupAdsNow(App.self());
    }

    // region INIT
    public static void initAdmob(final Context context) {
        try {
            MobileAds.initialize(context, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                    isInitAdmobDone = true;
                    setTestDevice();
                }
            });

            setTestDevice();
        } catch (Exception ex) {
            PopupNetworkAds.IS_PRO = true;
        }
    }

    /**
     * Builds a request configuration with the listed test device IDs; the load methods call this
     * again before each request.
     */
    public static void setTestDevice() {
        List<String> testDeviceIds = Arrays.asList("YOUR_TEST_DEVICE_ID");
        RequestConfiguration configuration = new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);
    }

    //region I. OPENAPP
    public static void setupOpenAppAds(Context context) {
        // A cached open-app ad is dropped after 3.5 hours
        if (Math.abs(System.currentTimeMillis() - timeCacheOpenApp) > 12600000L) {
            // Example: an ad cached at time T is kept at T plus 3 hours, but at T plus 4 hours the
            // ad and its timestamp are reset so a new load may start. With timeCacheOpenApp at 0
            // the difference is the current epoch time, which is far past the limit, so an empty
            // cache stays empty.
            mOpenAppAds = null;
            timeCacheOpenApp = 0;
        }
        // Only mOpenAppAds counts as cached here, so a waiting splash interstitial does not block
        // a new app-open load.
        boolean isReady = (mOpenAppAds != null);

        // A load needs every check to pass: initialization done, no open-app or splash load in
        // flight, no cached app-open ad, and the timing condition from PopupNetworkAds.
        boolean isReadyLogic = PopupNetworkAds.checkConditionOpenAppAds(context);
        boolean can = isInitAdmobDone() && !isLoadingOpenAppAds && !isReady && isReadyLogic;

        // Evaluated only if the earlier checks passed: the popup network must be "admob" and the
        // remote config must enable it with the value 1.
        if (can)
            can = PopupNetworkAds.ADS_NETWORK_POPUP.equals("admob") && (BaseConfigAds.getControl(context).getConfig_ads().getAds_admob_enable() == 1);

        if (can) {
            loadOpenAppAds(context);
        }
    }

    /**
     * Marks the open-app load as in flight, then requests an app-open ad. On success it caches the
     * ad with a timestamp and attaches its callbacks. On failure it falls back to an interstitial
     * path chosen by package.
     */
    private static void loadOpenAppAds(final Context context) {
        isLoadingOpenAppAds = true;
        setTestDevice();
        // For this one package, an open-app request made from SplashActivity loads the splash
        // interstitial instead of an app-open ad.
        if (App.self().packageNameApp.equals("com.ezp.sas.theme1") && context instanceof SplashActivity) {
            mOpenAppAds = null;
            loadPopupSplashAds(context);
            return;
        }
        AdRequest request = new AdRequest.Builder().build();
        AppOpenAd.load(context, key_admob_openapp, request, new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                Log.d(LOG_TAG_OPENAPP, "Ad OpenApp was loaded.");
                isLoadingOpenAppAds = false;
                mOpenAppAds = ad;
                // This timestamp starts the cache window that setupOpenAppAds checks.
                timeCacheOpenApp = System.currentTimeMillis();
                mOpenAppAds.setOnPaidEventListener(new OnPaidEventListener() {
                    @Override
                    public void onPaidEvent(@NonNull AdValue adValue) {
                        // Revenue is reported with the response info of the ad currently in
                        // mOpenAppAds, labelled "Open Ads".
                        App.self().logAd_Impression_Admob(adValue, mOpenAppAds.getResponseInfo(), "Open Ads");
                    }
                });

                mOpenAppAds.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        Log.d(LOG_TAG_OPENAPP, "Ad OpenApp dismissed fullscreen content.");
                        try {
                            // Saves the show time for the PopupNetworkAds timing checks, then
                            // notifies the caller. clearOpenAppAds is outside the try, so the slot
                            // is cleared even if the listener throws.
                            PopupNetworkAds.saveTimeOpenAppAds(App.self());
                            if (onAdOpenApp != null) onAdOpenApp.onCloseAdComplete();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        clearOpenAppAds();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        Log.e(LOG_TAG_OPENAPP, "Ad OpenApp failed to show fullscreen content.");
                        try {
                            // No show time is saved on a failed show, so the timing condition is
                            // not reset by it.
                            if (onAdOpenApp != null) onAdOpenApp.onCloseAdComplete();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        clearOpenAppAds();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        Log.d(LOG_TAG_OPENAPP, "Ad OpenApp showed fullscreen content.");
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d(LOG_TAG_OPENAPP, loadAdError.getMessage());
                isLoadingOpenAppAds = false;
                // On a load failure, the first two packages fall back to the shared popup setup.
                // The others try the splash interstitial, which returns at once if their splash ID
                // is empty.
                if (App.self().packageNameApp.equals("com.themelist.iconpack.wallpaper")
                        || App.self().packageNameApp.equals("com.theme.thememax.widgets.icon.changer"))
                    PopupNetworkAds.setupPopupAds(App.self());
                else
                    loadPopupSplashAds(context);
            }
        });
    }

    /**
     * Stores the activity and listener for later callbacks, then shows the first ready option: the
     * cached app-open ad, then the splash interstitial, then a PopupNetworkAds popup. With a null
     * listener nothing is shown. When nothing is ready the listener is never called, so the caller
     * has to handle that case.
     */
    public static void showOpenAppAds(final Activity activity, final PopupNetworkAds.OnShowAdCompleteListener onAdComplete) {
        activity_class = activity;
        onAdOpenApp = onAdComplete;

        if (onAdOpenApp != null) {
            if (mOpenAppAds != null || mInterstitialSplash != null || PopupNetworkAds.canShowPopupAdsNow(activity)) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The fields are checked again in priority order on the UI thread,
                            // because they may have changed between the outer check and the run.
                            if (mOpenAppAds != null) {
                                mOpenAppAds.show(activity);
                            } else if (mInterstitialSplash != null) {
                                mInterstitialSplash.show(activity);
                            } else if (PopupNetworkAds.canShowPopupAdsNow(activity)) {
                                // The popup path wraps the listener so the open-app listener is
                                // called and the slot cleared when the popup closes.
                                PopupNetworkAds.showPopupAds(activity, new PopupNetworkAds.OnShowAdCompleteListener() {
                                    @Override
                                    public void onCloseAdComplete() {
                                        try {
                                            if (onAdOpenApp != null) {
                                                onAdOpenApp.onCloseAdComplete();
                                                clearOpenAppAds();
                                            }
                                        } catch (Exception ignored) {
                                        }
                                    }
                                });
                            }
                        } catch (Exception ignored) {
                            // If showing throws, the listener is still called so the caller is not
                            // left waiting.
                            try {
                                if (onAdOpenApp != null) {
                                    onAdOpenApp.onCloseAdComplete();
                                    clearOpenAppAds();
                                }
                            } catch (Exception ignored1) {
                            }
                        }
                    }
                });
            }
        }
    }
    //endregion

    //region II. POPUP
    public static void setupPopupAdmobAds(Context context) {
        // A load needs every check to pass: initialization done, no popup load in flight, no
        // cached interstitial, the PopupNetworkAds load condition, remote_is_inter equal to 0, and
        // the remote config enabling the network with the value 1.
        boolean isReady = isReadyPopup();
        boolean isReadyLogic = PopupNetworkAds.checkConditionLoadPopupAds(context);

        boolean can = AdmobAds.isInitAdmobDone() && !isLoadingPopupAdmobAds && !isReady && isReadyLogic;
        if (can) can = (App.self().remote_is_inter == 0);
        if (can)
            can = (BaseConfigAds.getControl(context)).getConfig_ads().getAds_admob_enable() == 1;

        if (can) {
            loadPopupAdmobAds(context);
        }
    }

    /**
     * Marks the popup load as in flight and requests an interstitial. On success the ad is cached
     * with its revenue and full-screen callbacks; on failure ApplovinAds may be asked for a
     * backup.
     */
    private static void loadPopupAdmobAds(final Context context) {
        isLoadingPopupAdmobAds = true;
        setTestDevice();
        AdRequest request = new AdRequest.Builder().build();
        InterstitialAd.load(context, key_admob_popup, request, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                App.self().logEventAppsflyer("af_inters_api_called");
                Log.d(LOG_TAG_POPUP, "Ad Popup was loaded.");
                isLoadingPopupAdmobAds = false;
                mInterstitialAd = interstitialAd;

                mInterstitialAd.setOnPaidEventListener(new OnPaidEventListener() {
                    @Override
                    public void onPaidEvent(@NonNull AdValue adValue) {
                        App.self().logAd_Impression_Admob(adValue, mInterstitialAd.getResponseInfo(), "Inter Ads");
                    }
                });

                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Stores the dismissal time in milliseconds as a string under
                        // TIME_HOME_ACTION.
                        SharedPreferencesGlobalUtil.setValue(App.self(), "TIME_HOME_ACTION", "" + System.currentTimeMillis());
                        Log.d(LOG_TAG_POPUP, "Ad Popup dismissed fullscreen content.");
                        // The listener and the clear run 100 ms later on the UI thread of
                        // activity_class. If the sleep or the post throws, they run on this
                        // background thread instead.
                        new Thread() {
                            @Override
                            public void run() {
                                try {
                                    Thread.sleep(100);
                                    activity_class.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                if (onAdPopupAdmob != null) onAdPopupAdmob.onCloseAdComplete();
                                            } catch (Exception ignored) {
                                                ignored.printStackTrace();
                                            }
                                            clearPopupAdmobAds();
                                        }
                                    });
                                } catch (Exception ignored) {
                                    try {
                                        if (onAdPopupAdmob != null) onAdPopupAdmob.onCloseAdComplete();
                                    } catch (Exception ignored1) {
                                        ignored1.printStackTrace();
                                    }
                                    clearPopupAdmobAds();
                                }
                            }
                        }.start();

                        // This runs immediately, before the delayed listener call on the other
                        // thread.
                        PopupNetworkAds.saveTimePopupAds(context);
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        Log.e(LOG_TAG_POPUP, "Ad Popup failed to show fullscreen content.");
                        try {
                            // A failed show calls the listener at once with no delay, and the
                            // popup time is not saved.
                            if (onAdPopupAdmob != null) onAdPopupAdmob.onCloseAdComplete();
                        } catch (Exception ignored) {
                            ignored.printStackTrace();
                        }
                        clearPopupAdmobAds();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // One second after the ad shows, TIME_HOME_ACTION is set 5000 ms ahead of
                        // that moment; for example, an ad shown at 10,000 ms stores about 16,000.
                        new Thread() {
                            @Override
                            public void run() {
                                try {
                                    Thread.sleep(1000);
                                    SharedPreferencesGlobalUtil.setValue(App.self(), "TIME_HOME_ACTION", "" + (System.currentTimeMillis() + 5000));
                                } catch (Exception ignored) {
                                }
                            }
                        }.start();

                        Log.d(LOG_TAG_POPUP, "Ad Popup showed fullscreen content.");
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d(LOG_TAG_POPUP, loadAdError.getMessage());
                isLoadingPopupAdmobAds = false;
                // The slot is cleared. When the network config reads "admob", an ApplovinAds
                // interstitial is requested as a backup. The popup time is saved in both cases.
                clearPopupAdmobAds();
                if (PopupNetworkAds.loadConfigNetwork(context).equals("admob"))
                    ApplovinAds.loadPopupApplovinAds(context);
                PopupNetworkAds.saveTimePopupAds(context);
            }
        });
    }

    /**
     * With a null listener nothing happens. Otherwise it shows the cached interstitial, or else
     * the ApplovinAds popup when the config is "admob" and that ad is ready, or else it calls the
     * listener at once on the UI thread so the caller can go on.
     */
    public static void showPopupAdmobAds(final Activity activity, final PopupNetworkAds.OnShowAdCompleteListener onAdComplete) {
        activity_class = activity;
        onAdPopupAdmob = onAdComplete;

        if (onAdComplete != null) {
            if (isReadyPopup()) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // If mInterstitialAd is cleared between the post and the run, nothing
                            // is shown and this branch never calls the listener.
                            if (mInterstitialAd != null) {
                                mInterstitialAd.show(activity);
                                App.self().logEventAppsflyer("af_inters_displayed");
                            }
                        } catch (Exception ignored) {
                            ignored.printStackTrace();
                        }
                    }
                });
            } else if (PopupNetworkAds.loadConfigNetwork(activity).equals("admob") && ApplovinAds.isReadyPopup()) {
                ApplovinAds.showPopupAds(activity, onAdComplete);
            } else {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            onAdPopupAdmob.onCloseAdComplete();
                        } catch (Exception ignored) {
                            ignored.printStackTrace();
                        }
                    }
                });
            }
        }
    }
    //endregion

    private static void loadPopupSplashAds(final Context context) {
        // With an empty splash ID this fallback does nothing, and no request is made.
        if (TextUtils.isEmpty(key_admob_popup_openapp)) return;

        // Uses the open-app loading flag, so setupOpenAppAds will not start an app-open load while
        // this interstitial loads.
        isLoadingOpenAppAds = true;
        AdRequest request = new AdRequest.Builder().build();
        InterstitialAd.load(context, key_admob_popup_openapp, request, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                App.self().logEventAppsflyer("af_inters_api_called");
                Log.d(AdmobAds.LOG_TAG_POPUP, "Ad Popup was loaded.");
                isLoadingOpenAppAds = false;
                // This ad is stored apart from mOpenAppAds. setupOpenAppAds does not count it as
                // cached, while isReadyOpenApp and showOpenAppAds do accept it.
                mInterstitialSplash = interstitialAd;

                mInterstitialSplash.setOnPaidEventListener(new OnPaidEventListener() {
                    @Override
                    public void onPaidEvent(@NonNull AdValue adValue) {
                        App.self().logAd_Impression_Admob(adValue, mInterstitialSplash.getResponseInfo(), "Inter Ads");
                    }
                });

                mInterstitialSplash.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        SharedPreferencesGlobalUtil.setValue(App.self(), "TIME_HOME_ACTION", "" + System.currentTimeMillis());
                        Log.d(AdmobAds.LOG_TAG_POPUP, "Ad Popup dismissed fullscreen content.");
                        // Dismissal saves the open-app show time, not the popup time, because this
                        // interstitial fills the open-app slot.
                        PopupNetworkAds.saveTimeOpenAppAds(App.self());
                        // After 100 ms the listener runs on the UI thread of activity_class, which
                        // showOpenAppAds sets.
                        new Thread() {
                            @Override
                            public void run() {
                                try {
                                    Thread.sleep(100);
                                    activity_class.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                if (onAdOpenApp != null) onAdOpenApp.onCloseAdComplete();
                                            } catch (Exception ignored) {
                                                ignored.printStackTrace();
                                            }
                                            clearOpenAppAds();
                                        }
                                    });
                                } catch (Exception ignored) {
                                    ignored.printStackTrace();
                                }
                            }
                        }.start();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        Log.e(AdmobAds.LOG_TAG_POPUP, "Ad Popup failed to show fullscreen content.");
                        try {
                            // A failed show calls the open-app listener at once and clears the
                            // whole open-app slot.
                            if (onAdOpenApp != null) onAdOpenApp.onCloseAdComplete();
                        } catch (Exception ignored) {
                            ignored.printStackTrace();
                        }
                        clearOpenAppAds();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        new Thread() {
                            @Override
                            public void run() {
                                try {
                                    Thread.sleep(1000);
                                    // Same delayed TIME_HOME_ACTION update as the popup
                                    // interstitial: the stored value is 5000 ms past the time one
                                    // second after showing.
                                    SharedPreferencesGlobalUtil.setValue(App.self(), "TIME_HOME_ACTION", "" + (System.currentTimeMillis() + 5000));
                                } catch (Exception ignored) {
                                }
                            }
                        }.start();

                        Log.d(AdmobAds.LOG_TAG_POPUP, "Ad Popup showed fullscreen content.");
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d(AdmobAds.LOG_TAG_POPUP, loadAdError.getMessage());
                // Only the loading flag is reset; no further fallback is tried.
                isLoadingOpenAppAds = false;
            }
        });
    }

    /**
     * Clears both ads in the open-app slot and its listener. Every close or show failure calls
     * this, so the next show needs a new load and a new listener.
     */
    public static void clearOpenAppAds() {
        mOpenAppAds = null;
        mInterstitialSplash = null;
        onAdOpenApp = null;
    }

    /**
     * Does the same for the popup slot, so isReadyPopup turns false and setupPopupAdmobAds may
     * load again.
     */
    public static void clearPopupAdmobAds() {
        mInterstitialAd = null;
        onAdPopupAdmob = null;
    }

    /**
     * This flag starts true and the initialization callback only sets it to true again, so it
     * never blocks a load.
     */
    public static boolean isInitAdmobDone() {
        return isInitAdmobDone;
    }

    public static boolean isReadyPopup() {
        return mInterstitialAd != null;
    }
}
