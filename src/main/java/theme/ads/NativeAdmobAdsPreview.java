package theme.ads;

import com.google.android.ads.nativetemplates.TemplateView;

/**
 * The AdMob native ads of the onboarding pages, loaded from the language screen: small ads
 * (AdmobAds.key_admob_native_preview_small) or full-page ones (key_admob_native_preview_full).
 */
public class NativeAdmobAdsPreview {
    private static final NativeAdsPool pool = new NativeAdsPool("Native Preview Ads");

    /**
     * Tops the pool up to count ads of the small or the full unit.
     */
    public static void loadNativeAd(int count, boolean isFull) {
        pool.load(isFull ? AdmobAds.key_admob_native_preview_full : AdmobAds.key_admob_native_preview_small, count);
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
