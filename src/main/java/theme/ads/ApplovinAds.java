/*
 * Manages one shared AppLovin MAX interstitial through static state. initApplovin starts the SDK,
 * setupKeyAds picks the ad unit ids, setupPopupApplovinAds loads an interstitial when every gate
 * passes, and showPopupAds either displays it or falls back to AdMob or an immediate completion
 * call. The init and loading flags gate new loads, and interstitialAd holds at most one ad. The
 * listener passed to showPopupAds is called once the ad is hidden, fails to display, or cannot be
 * shown. clearPopupApplovinAds resets the ad and the listener so the next setup call can load
 * again.
 */
package theme.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.example.ithemepack.App;
import com.example.ithemepack.activity.SplashActivity;

import java.util.Arrays;
import java.util.List;

public class ApplovinAds {

    /**
     * Completion callback from the latest showPopupAds call. It runs when the ad is hidden or
     * fails to display, and clearPopupApplovinAds then sets it back to null.
     */
    private static PopupNetworkAds.OnShowAdCompleteListener onAdPopupApplovin;

    private static Activity activity_class;
    /**
     * Set to true by the SDK init callback or by the synchronous isInitialized check in
     * initApplovin. No interstitial is loaded while it is false.
     */
    private static boolean isInitApplovinDone = false;
    /**
     * True from the start of a load until onAdLoaded or onAdLoadFailed, so a setup call made
     * during a load does nothing.
     */
    private static boolean isLoadingPopupApplovinAds = false;
    /**
     * The single interstitial instance. While it is non-null, setupPopupApplovinAds starts no new
     * load, so it must be cleared after the ad is hidden, fails, or throws.
     */
    private static MaxInterstitialAd interstitialAd;

    //------------------------------setting id ads---------------------------------------------------//
    public static String key_max_popup = "xxxxxxxxxxxxxxxx"; //get your key here
    /**
     * The unit ids are read when ad objects are built (popup in loadPopupApplovinAds, banner in
     * BannerAds.loadBannerAds). setupKeyAds must run before those calls for its choices to take
     * effect.
     */
    public static String key_max_video = "xxxxxxxxxxxxxxxx"; //get your key here
    public static String key_max_banner = "xxxxxxxxxxxxxxxx"; //get your key here
    private static String LOG_TAG = "Applovin Max Ads";


    /**
     * Registers the fixed list of advertising ids as test devices in the SDK settings.
     * initApplovin calls this before initializeSdk so the settings are in place when the SDK
     * starts.
     */
    private static void addTestDeviceApplovin(Context context) {
        List<String> list = Arrays.asList(
            "55dcf897-904c-465a-861f-480f114f9320",
            "7e4350be-8663-4c53-b974-abcc77a71f6f",
            "c3eeec73-6e6d-4312-9e55-3424ab92346f",
            "59b57bb8-3e3d-4968-a5b0-692266bf00af",
            "999a85a6-fe17-4fea-a778-35ccb34fc832",
            "f3fde2d1-267b-4e66-95ec-bff6a8bf8d97",
            "2956df28-84e1-40fc-b562-e539f52bbc1c",
            "101ab865-805b-45ae-a21a-498f011d77ea",
            "aefabbda-8c3d-4b39-adae-7750a9fe219e",
            "de2ed262-3ce3-4a25-b108-fd5d04f8bf5d",
            "1f43a973-ffee-44fc-b411-ea0cf15f8c39",
            "1f6c74c3-0796-4140-b409-aa241f39dfe9",
            "439ea7a7-4886-4505-9064-1fed635420a0",
            "6798bc76-4376-445f-99b9-db8ba3be962f",
            "9f58e0b6-55fa-4274-b4a2-67a1649c84ad",
            "46efecd7-3495-42b3-aea3-da2e3d9a55d5",
            "4ebfd0f2-f4ca-447f-af2d-23fbe0e13977",
            "68e1d762-f1f9-467d-a576-71a8abdd1d14",
            "f4017d24-90c5-493f-a4ad-ff9309045b8b",
            "54cb3a06-4481-408d-bcc5-888cfd9b5cb7",
            "b68230ff-82a9-490c-8884-98bbb7873a84",
            "6eb27e26-98a5-44aa-a9e8-5335f2771fc5",
            "5339115a-33c1-4f38-ad86-7934f02276ee",
            "fc6dc4af-c856-48e0-bc5d-f74c1d69ab5b",
            "62e677f0-51d1-4824-a99b-788762d9ba50"
        );
        AppLovinSdk.getInstance(context).getSettings().setTestDeviceAdvertisingIds(list);
    }

    /**
     * Overwrites all three unit ids when the app's package name matches one of four fixed names.
     * The names all differ, so at most one block applies, and an unmatched package keeps the field
     * defaults. The second and third names get identical ids.
     */
    public static void setupKeyAds(){

        if( App.self().packageNameApp.equals("com.themelist.iconpack.wallpaper")){

            key_max_popup = "YOUR_MAX_POPUP_UNIT_ID_1";
            key_max_video = "YOUR_MAX_VIDEO_UNIT_ID_1";
            key_max_banner = "aaaaaaaaaaaaaaaa";

        }

        if (App.self().packageNameApp.equals("com.theme.thememax.widgets.icon.changer")) {

            key_max_popup = "YOUR_MAX_POPUP_UNIT_ID_2";
            key_max_video = "YOUR_MAX_VIDEO_UNIT_ID_2";
            key_max_banner = "YOUR_MAX_BANNER_UNIT_ID_2";
        }

        if (App.self().packageNameApp.equals("com.themepress.icon.changer.wallpaper.widget")) {

            key_max_popup = "YOUR_MAX_POPUP_UNIT_ID_2";
            key_max_video = "YOUR_MAX_VIDEO_UNIT_ID_2";
            key_max_banner = "YOUR_MAX_BANNER_UNIT_ID_2";
        }

        if( App.self().packageNameApp.equals("com.ezp.sas.theme1")){

            key_max_popup = "xxxxxxxxxxxxxxxx";
            key_max_video = "xxxxxxxxxxxxxxxx";
            key_max_banner = "xxxxxxxxxxxxxxxx";

        }

    }

    public static void initApplovin(Context context) {

        addTestDeviceApplovin(context);

        // The mediation provider is set before initializeSdk so the SDK starts with MAX mediation.
        AppLovinSdk.getInstance(context).setMediationProvider("max");

        AppLovinSdk.initializeSdk(context, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
                // Runs asynchronously when initialization finishes, which can be after the
                // synchronous check below has already stored false.
                isInitApplovinDone = true;
            }
        });

        // Synchronous read, so an SDK that finished initializing earlier is marked done right away
        // instead of waiting for the callback.
        isInitApplovinDone = AppLovinSdk.getInstance(context).isInitialized();

    }

    public static void setupPopupApplovinAds(Context context) {
        // Evaluated before the guard below; a false result blocks the load.
        boolean isAllowedShowPopupUser = PopupNetworkAds.checkConditionPopupAds(context);

        // Loads only when all of these hold: the SDK is ready, no load is running, no ad is held,
        // the popup is allowed, and both the remote interstitial flag and the MAX enable config
        // equal 1. Any other value, such as 0, returns without loading.
        if (!isInitApplovinDone || isLoadingPopupApplovinAds || interstitialAd != null || !isAllowedShowPopupUser
        || App.self().remote_is_inter != 1
        || BaseConfigAds.getControl(context).getConfig_ads().getAds_max_enable() != 1) return;

        loadPopupApplovinAds(context);
    }

    public static void loadPopupApplovinAds(final Context context) {
        // Set before the ad is constructed, so overlapping setup calls already see a load in
        // progress.
        isLoadingPopupApplovinAds = true;
        interstitialAd = new MaxInterstitialAd(key_max_popup, context);
        interstitialAd.setListener(new MaxAdListener() {

            @Override
            public void onAdLoaded(MaxAd ad) {
                Log.d(LOG_TAG, "Ad was loaded.");
                isLoadingPopupApplovinAds = false;

            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                Log.d(LOG_TAG, "Ad showed fullscreen content.");
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                Log.d(LOG_TAG, "Ad dismissed fullscreen content.");
                // Closing an ad shown from the splash screen records both the open-app and popup
                // timestamps; other screens record only the popup time. The catch keeps an
                // exception here from skipping the cleanup below.
                try {
                    if (context instanceof SplashActivity) {
                        PopupNetworkAds.saveTimeOpenAppAds(context);
                        PopupNetworkAds.saveTimePopupAds(context);
                    } else {
                        PopupNetworkAds.saveTimePopupAds(context);
                    }

                    if (onAdPopupApplovin != null) onAdPopupApplovin.onCloseAdComplete();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Destroys the shown ad and drops the listener, which lets the next setup call
                // load a fresh ad.
                clearPopupApplovinAds();
            }

            @Override
            public void onAdClicked(MaxAd ad) {

            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                Log.d(LOG_TAG, error.getMessage());
                // Resetting the loading flag and clearing the ad lets a later setup call retry.
                isLoadingPopupApplovinAds = false;
                clearPopupApplovinAds();

            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {

                // Completion is still reported so the caller's flow continues even though nothing
                // was shown.
                try {
                    if (onAdPopupApplovin != null) onAdPopupApplovin.onCloseAdComplete();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                clearPopupApplovinAds();

            }
        });

        interstitialAd.loadAd();

        // Each paid impression is passed to the app's impression logger under the label "Inter
        // Ads".
        interstitialAd.setRevenueListener(new MaxAdRevenueListener() {
            @Override
            public void onAdRevenuePaid(final MaxAd ad) {

                App.self().logAd_Impression_Max(ad, "Inter Ads");

            }
        });

    }

    /**
     * Returns true only when the remote interstitial flag is 1 and a non-null, loaded ad is held.
     */
    public static boolean isReadyPopup() {

        if( App.self().remote_is_inter != 1 ) return false;

        if (interstitialAd != null && interstitialAd.isReady()) {
            return true;
        } else {
            return false;
        }
    }

    public static void showPopupAds(Activity activity, PopupNetworkAds.OnShowAdCompleteListener onShowAdCompleteListener) {
        // The listener is stored before the null check, so a null argument also replaces any
        // earlier listener with null.
        activity_class = activity;
        onAdPopupApplovin = onShowAdCompleteListener;
        if (onShowAdCompleteListener == null) return;

        if (isReadyPopup()) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Readiness is checked again inside the posted task because the ad may be
                        // cleared between posting and running.
                        if (isReadyPopup())
                            interstitialAd.showAd();
                    } catch (Exception e) {
                        e.printStackTrace();
                        // The field is cleared when showAd throws, so the next setup call
                        // creates a new ad.
                        interstitialAd = null;
                    }
                }
            });
        } else {

            // Network name from the stored config. It is compared with equals below, so a null
            // value would throw.
            String networdName = PopupNetworkAds.loadConfigNetwork(activity);

            // fall back to an AdMob interstitial when Max is the configured network
            if (networdName.equals("max") && AdmobAds.isReadyPopup()) {
                AdmobAds.showPopupAdmobAds(activity, onShowAdCompleteListener);
            } else {
                // With no ad to show, the completion callback is still posted on the UI thread so
                // the caller continues as if an ad had closed.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            onAdPopupApplovin.onCloseAdComplete();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

            }
        }
    }

    /**
     * Works with a null ad. It also drops the completion listener so that listener cannot be
     * invoked again for a later ad.
     */
    public static void clearPopupApplovinAds() {
        if (interstitialAd != null) interstitialAd.destroy();
        interstitialAd = null;
        onAdPopupApplovin = null;
    }

    public static boolean isInitApplovinDone() {
        return isInitApplovinDone;
    }


}
