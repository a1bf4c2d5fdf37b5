package theme.ads;

import com.example.ithemepack.App;
import com.google.android.ads.nativetemplates.TemplateView;

/**
 * The AdMob native ads of the lists, details and dialogs (unit AdmobAds.key_admob_native), on
 * while remote_ads_native_on.
 */
public class NativeAdmobAds {
    private static final int MAX_NATIVE_ADS = 3;
    private static final NativeAdsPool pool = new NativeAdsPool("Native Ads");

    /**
     * Drops the held ads and loads the pool anew.
     */
    public static void loadNativeAd() {
        destroyNative();
        loadNativeAd(MAX_NATIVE_ADS);
    }

    /**
     * Tops the pool up to count ads.
     */
    public static void loadNativeAd(int count) {
        if (!App.self().remote_ads_native_on) return;
        pool.load(AdmobAds.key_admob_native, count);
    }

    public static void showNativeAd(TemplateView templateView) {
        pool.show(templateView);
    }

    public static void hideNativeAd() {
        pool.hide();
    }

    public static void destroyNative() {
        pool.destroy();
    }

    public static int getTotalNativeAds() {
        return pool.size();
    }
}
