package theme.ads;

import com.google.android.ads.nativetemplates.TemplateView;

/**
 * The AdMob native ad of the language screen (unit AdmobAds.key_admob_native_language), loaded by
 * the splash while the language screen will follow.
 */
public class NativeAdmobAdsLanguage {
    private static final NativeAdsPool pool = new NativeAdsPool("Native Language Ads");

    public static void loadNativeAd() {
        pool.load(AdmobAds.key_admob_native_language, 1);
    }

    public static void showNativeAd(TemplateView templateView) {
        pool.show(templateView);
    }

    public static void hideNativeAd() {
        pool.hide();
    }

    public static int getTotalNativeAds() {
        return pool.size();
    }
}
