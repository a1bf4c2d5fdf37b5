package theme.ads;

import android.text.TextUtils;
import android.view.View;

import com.example.ithemepack.App;
import com.example.ithemepack.util.LogUtil;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.ads.nativetemplates.TemplateView;

import java.util.ArrayList;
import java.util.List;

/**
 * The loaded AdMob native ads of one unit and the TemplateViews showing them; NativeAdmobAds,
 * NativeAdmobAdsLanguage and NativeAdmobAdsPreview each keep one.
 */
class NativeAdsPool {
    private final String logName;
    private final List<NativeAd> nativeAds = new ArrayList<>();
    private final List<TemplateView> viewsShowing = new ArrayList<>();
    private int indexShow;
    private boolean isLoading;

    NativeAdsPool(String logName) {
        this.logName = logName;
    }

    /**
     * Loads one ad at a time until the pool holds count ads; a failed load ends the round.
     */
    void load(final String key, final int count) {
        if (PopupNetworkAds.IS_PRO || isLoading || nativeAds.size() >= count || TextUtils.isEmpty(key)) return;
        try {
            if (BaseConfigAds.getControl(App.self()).getConfig_ads().getAds_admob_enable() != 1) return;
        } catch (Exception e) {
            return;
        }
        isLoading = true;
        AdmobAds.setTestDevice();
        AdLoader adLoader = new AdLoader.Builder(App.self(), key)
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(final NativeAd nativeAd) {
                        isLoading = false;
                        nativeAd.setOnPaidEventListener(new OnPaidEventListener() {
                            @Override
                            public void onPaidEvent(AdValue adValue) {
                                App.self().logAd_Impression_Admob(adValue, nativeAd.getResponseInfo(), logName);
                            }
                        });
                        nativeAds.add(nativeAd);
                        load(key, count);
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        LogUtil.d(logName + "   " + loadAdError.getMessage());
                        isLoading = false;
                    }
                })
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Puts the next ad of the pool into the view, or hides the view when there is none.
     */
    void show(TemplateView view) {
        if (view == null) return;
        if (PopupNetworkAds.IS_PRO || nativeAds.isEmpty()) {
            view.setVisibility(View.GONE);
            return;
        }
        view.setNativeAd(nativeAds.get(indexShow++ % nativeAds.size()));
        view.setVisibility(View.VISIBLE);
        if (!viewsShowing.contains(view)) viewsShowing.add(view);
    }

    void hide() {
        for (TemplateView view : viewsShowing) {
            view.setVisibility(View.GONE);
        }
        viewsShowing.clear();
    }

    void destroy() {
        hide();
        for (NativeAd nativeAd : nativeAds) {
            nativeAd.destroy();
        }
        nativeAds.clear();
        indexShow = 0;
    }

    int size() {
        return nativeAds.size();
    }
}
