/*
 * Builds banner ads into the container view with id rootAdBanner, choosing AppLovin MAX or AdMob
 * by the network name in PopupNetworkAds.ADS_NETWORK_BANNER and by whether that SDK has finished
 * initializing. Each load method returns at once when IS_PRO is set; otherwise it posts its work
 * to the UI thread. That work creates the ad view, adds it to the container, and shows or hides
 * the container from the ad's load callbacks, reporting to an optional ResultListener. destroy,
 * hidenBannerAds and reShowBannerAds later walk the same container's children to tear down, pause
 * and hide, or resume and show those views.
 */
package theme.ads;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowMetrics;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.example.ithemepack.App;
import com.example.ithemepack.R;
import com.example.ithemepack.activity.SplashActivity;
import com.example.ithemepack.util.LogUtil;
import com.example.ithemepack.util.ResultListener;
import com.example.ithemepack.util.SharedPreferencesGlobalUtil;
import com.example.ithemepack.util.Utils;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;

public class BannerAds {

    /**
     * Loads a collapsible AdMob banner into the container found under view. This happens only when
     * the banner network is "admob" and AdMob is initialized; otherwise nothing is added and the
     * listener is not called. The listener hears only about load failures, never about success.
     */
    public static void loadBannerCollapAds(Activity activity, View view, ResultListener listener) {

        if (PopupNetworkAds.IS_PRO) return;

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (PopupNetworkAds.ADS_NETWORK_BANNER.equals("admob") && AdmobAds.isInitAdmobDone()) {
                    try {

                        AdmobAds.setTestDevice();

                        AdView adViewAdmob = new AdView(activity);
                        adViewAdmob.setAdSize(getAdSize(activity));

                        Bundle extras = new Bundle();
                        // The "collapsible" extra with value "bottom" is what makes this request a
                        // collapsible banner anchored at the bottom; the plain loader below sends
                        // no such extra.
                        extras.putString("collapsible", "bottom");

                        //setid key banner ads
                        adViewAdmob.setAdUnitId(AdmobAds.key_admob_banner_collap);

                        AdRequest adRequest =
                                new AdRequest.Builder()
                                        .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                                        .build();

                        // Full width with wrap-content height lets the adaptive size from
                        // getAdSize decide how tall the banner is.
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                        adViewAdmob.setLayoutParams(layoutParams);

                        adViewAdmob.setBackgroundColor(Color.WHITE); // Set background color to white
                        adViewAdmob.loadAd(adRequest);

                        // Create an ad listener to get notified when the ad is loaded.
                        adViewAdmob.setAdListener(new AdListener() {
                            @Override
                            public void onAdLoaded() {
                                // Code to be executed when an ad finishes loading.
                                LogUtil.d("Admob Banner Collap    " + "Ad was loaded.");
                                // The paid-event listener is attached only once a banner has
                                // loaded, so the logged response info belongs to a loaded ad.
                                adViewAdmob.setOnPaidEventListener(new OnPaidEventListener() {
                                    @Override
                                    public void onPaidEvent(AdValue adValue) {

                                        App.self().logAd_Impression_Admob(adValue, adViewAdmob.getResponseInfo(), "Collap Banner Ads");

                                    }
                                });

                                try {

                                    ((View) adViewAdmob.getParent()).setVisibility(View.VISIBLE);

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }

                            @Override
                            public void onAdFailedToLoad(LoadAdError adError) {
                                // Code to be executed when an ad request fails.
                                LogUtil.d("Admob Banner Collap    " + adError.getMessage());

                                try {
                                    ((View) adViewAdmob.getParent()).setVisibility(View.GONE);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                try {

                                    if (listener != null) listener.onError();

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }

                            @Override
                            public void onAdOpened() {
                                // Code to be executed when an ad opens an overlay that
                                // covers the screen.

                            }

                            @Override
                            public void onAdClicked() {
                                // Code to be executed when the user clicks on an ad.

                            }

                            @Override
                            public void onAdClosed() {
                                // Code to be executed when the user is about to return
                                // to the app after tapping on an ad.

                            }

                            @Override
                            public void onAdImpression() {

                                App.self().logEventAppsflyer("af_banner_displayed");

                                LogUtil.d("Admob Banner Collap   " + "onAdImpression");
                            }
                        });

                        // The container is looked up under the given view, not the activity. If
                        // the id is missing, addView throws and the outer catch only prints the
                        // trace.
                        ViewGroup viewGroup = (ViewGroup) view.findViewById(R.id.rootAdBanner);

                        viewGroup.addView(adViewAdmob);

                        // The container stays hidden until onAdLoaded makes it visible, so nothing
                        // shows while the request is pending.
                        viewGroup.setVisibility(View.GONE);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }

	/**
	 * Overload with no listener and no unit id; the AdMob path therefore falls back to
	 * AdmobAds.key_admob_banner_collap, sent without the collapsible extra.
	 */
	public static void loadBannerAds(Activity activity, View view) {
		loadBannerAds(activity, view, null,null);

    }

    /**
     * Loads a standard banner for the configured network. The listener gets onResult when a banner
     * loads and is shown. It gets onError for a pro user, an uninitialized SDK, a failed load, or
     * a splash screen with the splash banner off. key_ads overrides the AdMob unit id when
     * non-empty.
     */
    public static void loadBannerAds(Activity activity, View view, ResultListener listener , String key_ads ) {

        if (PopupNetworkAds.IS_PRO) {
            if (listener != null) listener.onError();
            return;
        }

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // Each flag is true when its network is selected but its SDK has not finished
                // initializing; an unrecognised network name sets neither flag.
                boolean checkMax = PopupNetworkAds.ADS_NETWORK_BANNER.equals("max") && !ApplovinAds
                        .isInitApplovinDone();
                boolean checkAdmob = PopupNetworkAds.ADS_NETWORK_BANNER.equals("admob") && !AdmobAds
                        .isInitAdmobDone();

                if (checkMax || checkAdmob) {

                    ViewGroup viewGroup = (ViewGroup) activity.findViewById(R.id.rootAdBanner);
                    if (viewGroup != null) {
                        // Shrinks the container to 1 pixel high instead of hiding it, then reports
                        // an error. This lookup uses the activity, while the AdMob path below uses
                        // the passed view.
                        viewGroup.getLayoutParams().height = 1;
                        viewGroup.requestLayout();
                    }
                    if (listener != null) listener.onError();
                    return;

                }

                // Unlike the AdMob path, the container is not hidden up front; the listener below
                // toggles it when the load ends.
                if (PopupNetworkAds.ADS_NETWORK_BANNER.equals("max") && ApplovinAds.isInitApplovinDone()) {
                    try {
                        final ViewGroup rootAdBanner = (ViewGroup) activity.findViewById(R.id.rootAdBanner);
                        
                        // max banner ads 

                        MaxAdView maxAdView = new MaxAdView(ApplovinAds.key_max_banner, activity);

                        int heightDp = 50;
                        // Fixed 50 dp height plus 5 px, rounded. At density 2.0 that is 100 + 5 =
                        // 105 px; at density 2.75 it is 137.5 + 5 = 142.5, which rounds to 143 px.
                        int heightPx = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, heightDp, activity.getResources().getDisplayMetrics()) + 5);
                        
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, heightPx);
                        maxAdView.setLayoutParams(layoutParams);
                        maxAdView.setBackgroundColor(Color.WHITE); // Set background color to white

                        maxAdView.setListener(new MaxAdViewAdListener() {
                            @Override
                            public void onAdLoaded(final MaxAd ad) {

                                LogUtil.d("Applovin Max Banner Ads    " + "Ad was loaded.");

                                try {

                                    // The visibility change goes through runOnUiThread, so it
                                    // happens on the UI thread whichever thread delivers this
                                    // callback; the listener call follows it.
                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                rootAdBanner.setVisibility(View.VISIBLE);
                                            } catch (Exception e) {
                                            }
                                        }
                                    });
                                    if (listener != null) listener.onResult();

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }


                            }

                            @Override
                            public void onAdLoadFailed(final String adUnitId, MaxError error) {
                                LogUtil.d("Applovin Max Banner Ads  " + error.getMessage());


                                try {

                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                // On failure the container is hidden entirely,
                                                // unlike the 1-pixel collapse used when the SDK is
                                                // not ready.
                                                rootAdBanner.setVisibility(View.GONE);
                                            } catch (Exception e) {
                                            }
                                        }
                                    });
                                    if (listener != null) listener.onError();

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }

                            @Override
                            public void onAdDisplayed(final MaxAd ad) {

                            }

                            @Override
                            public void onAdHidden(final MaxAd ad) {

                            }

                            @Override
                            public void onAdClicked(final MaxAd ad) {

                            }

                            @Override
                            public void onAdExpanded(final MaxAd ad) {

                            }

                            @Override
                            public void onAdCollapsed(final MaxAd ad) {

                            }

                            @Override
                            public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {

                            }
                        });

                        rootAdBanner.addView(maxAdView);
                        
                        maxAdView.loadAd();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }


                // && binds tighter than ||, so this branch runs for "admob" once AdMob is
                // initialized, or for an empty network name whatever AdMob's state. It is skipped
                // for "max", so a call loads from at most one network.
                if (PopupNetworkAds.ADS_NETWORK_BANNER.equals("admob") && AdmobAds.isInitAdmobDone() || PopupNetworkAds.ADS_NETWORK_BANNER.equals("")) { // use admob

                    try {

                        String adUnitId = key_ads;

                        // TextUtils.isEmpty treats null and "" alike, so both the short overload
                        // (key null) and an empty key fall back to the collapsible banner id.
                        if(TextUtils.isEmpty(adUnitId)){

                            adUnitId = AdmobAds.key_admob_banner_collap;

                        } 

                        ViewGroup viewGroup = (ViewGroup) view.findViewById(R.id.rootAdBanner);

                        // A 25 dp spinner is added to the container before the ad view. Its
                        // CENTER_IN_PARENT rule only takes effect when the container is a
                        // RelativeLayout.
                        ProgressBar progressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyleLarge);

                        // Set layout parameters for the ProgressBar
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                                Utils.convertDpToPx(25),
                                Utils.convertDpToPx(25)
                        );
                        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                        layoutParams.setMargins(10,10,10,10); // Optional margin

                        progressBar.setLayoutParams(layoutParams);

                        // Add the ProgressBar to the RelativeLayout
                        viewGroup.addView(progressBar);

                        AdmobAds.setTestDevice();

                        AdView adViewAdmob = new AdView(activity);
                        adViewAdmob.setAdSize(getAdSize(activity));

                        //setid key banner ads
                        adViewAdmob.setAdUnitId(adUnitId);

                        // A plain request with no network extras, unlike the collapsible request
                        // in loadBannerCollapAds.
                        AdRequest adRequest =
                                new AdRequest.Builder()
                                        .build();

                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                        adViewAdmob.setLayoutParams(params);

                        adViewAdmob.setBackgroundColor(Color.WHITE); // Set background color to white
                        adViewAdmob.loadAd(adRequest);

                        // Create an ad listener to get notified when the ad is loaded.
                        adViewAdmob.setAdListener(new AdListener() {
                            @Override
                            public void onAdLoaded() {
                                // Code to be executed when an ad finishes loading.
                                LogUtil.d("Admob Banner   " + "Ad was loaded.");
                                adViewAdmob.setOnPaidEventListener(new OnPaidEventListener() {
                                    @Override
                                    public void onPaidEvent(AdValue adValue) {

                                        App.self().logAd_Impression_Admob(adValue, adViewAdmob.getResponseInfo(), "Banner Ads");

                                    }
                                });

                                // Exceptions in this block are caught, so a failure here skips the
                                // listener call instead of escaping the SDK callback.
                                try {

                                    /*
                                    When splash_banner is enabled, display banner ads, otherwise hide them
                                   */
                                    if (activity instanceof SplashActivity) {

                                        // On the splash screen a loaded banner is shown only when
                                        // the stored long SPLASH_BANNER_ADS is exactly 1. Any
                                        // other stored value hides the container, reports onError,
                                        // and returns before onResult.
                                        if (SharedPreferencesGlobalUtil.getLongValue(App.self(), "SPLASH_BANNER_ADS") == 1) {

                                            activity.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    try {
                                                        viewGroup.setVisibility(View.VISIBLE);
                                                    } catch (Exception e) {
                                                    }
                                                }
                                            });

                                        } else {

                                            activity.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    try {
                                                        viewGroup.setVisibility(View.GONE);
                                                    } catch (Exception e) {
                                                    }
                                                }
                                            });
                                            if (listener != null) listener.onError();
                                            return;
                                        }

                                    } else {

                                        // Every other screen shows a loaded banner without further
                                        // checks.
                                        activity.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    viewGroup.setVisibility(View.VISIBLE);
                                                } catch (Exception e) {
                                                }
                                            }
                                        });
                                    }

                                    // Reached only after the container was made visible, since the
                                    // splash-off branch returned above.
                                    if (listener != null) listener.onResult();

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }

                            @Override
                            public void onAdFailedToLoad(LoadAdError adError) {
                                // Code to be executed when an ad request fails.
                                LogUtil.d("Admob Banner   " + adError.getMessage());

                                try {

                                    // A failed load hides the container on every screen, splash
                                    // included, and reports onError.
                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                viewGroup.setVisibility(View.GONE);
                                            } catch (Exception e) {
                                            }
                                        }
                                    });
                                    if (listener != null) listener.onError();

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }

                            @Override
                            public void onAdOpened() {
                                // Code to be executed when an ad opens an overlay that
                                // covers the screen.

                            }

                            @Override
                            public void onAdClicked() {
                                // Code to be executed when the user clicks on an ad.

                            }

                            @Override
                            public void onAdClosed() {
                                // Code to be executed when the user is about to return
                                // to the app after tapping on an ad.

                            }

                            @Override
                            public void onAdImpression() {

                                App.self().logEventAppsflyer("af_banner_displayed");

                                LogUtil.d("Admob Banner  " + "onAdImpression");
                            }
                        });

                        // The ad view is added after the spinner, so among the container's
                        // children the spinner comes first; the helpers below step past it through
                        // failed casts.
                        viewGroup.addView(adViewAdmob);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        });

    }

    /**
     * Tears down the first banner found in rootAdBanner. Each child is cast to AdView and then to
     * MaxAdView. A ClassCastException from a child of another type, such as the spinner, is
     * swallowed and the loop moves on.
     */
    public static void destroy(View view) {

        try {

            ViewGroup layout = view.findViewById(R.id.rootAdBanner);
            for (int i = 0; i < layout.getChildCount(); i++) {

                View item = layout.getChildAt(i);

                try {

                    // Casting a non-null child never yields null, so the null check passes for any
                    // AdView child.
                    AdView adView = (AdView) item;

                    if (adView != null) {
                        adView.destroy();
                        layout.removeView(adView);
                        // Stopping after the first removal avoids indexing past a child whose
                        // position shifted after removeView. A container holding two banners needs
                        // a second call to remove the other.
                        break;
                    }
                } catch (Exception e) {
                }

                try {

                    MaxAdView maxAdView = (MaxAdView) item;

                    if (maxAdView != null) {
                        maxAdView.destroy();
                        layout.removeView(maxAdView);
                        break;
                    }
                } catch (Exception e) {
                }


            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void hidenBannerAds(View view) {

        // Pauses AdMob banners before hiding them; MAX banners are only hidden. Other children
        // fail both casts and are left as they are, and the container's own visibility is not
        // changed.
        if (PopupNetworkAds.IS_PRO) return;
        try {

            ViewGroup layout = view.findViewById(R.id.rootAdBanner);
            for (int i = 0; i < layout.getChildCount(); i++) {

                View item = layout.getChildAt(i);

                try {

                    AdView adView = (AdView) item;

                    if (adView != null) {
                        adView.pause();
                        adView.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                }

                try {

                    MaxAdView maxAdView = (MaxAdView) item;

                    if (maxAdView != null) {
                        maxAdView.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                }


            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void reShowBannerAds(View view) {

        if (PopupNetworkAds.IS_PRO) return;
        try {

            ViewGroup layout = view.findViewById(R.id.rootAdBanner);
            for (int i = 0; i < layout.getChildCount(); i++) {

                View item = layout.getChildAt(i);
                try {

                    AdView adView = (AdView) item;

                    if (adView != null) {
                        // Resumes the AdMob banner paused by hidenBannerAds before showing it
                        // again; MAX views are only made visible.
                        adView.resume();
                        adView.setVisibility(View.VISIBLE);

                    }
                } catch (Exception e) {
                }

                try {

                    MaxAdView maxAdView = (MaxAdView) item;

                    if (maxAdView != null) {
                        maxAdView.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                }


            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

	/**
	 * Converts the display width from pixels to dp for the adaptive anchored banner. For example,
	 * 1080 px at density 2.75 gives 392.7, truncated to 392 dp. The SDK picks the height for the
	 * current orientation.
	 */
	private static AdSize getAdSize(Activity activity) {
        // Determine the screen width to use for the ad width.
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }

	/**
	 * Returns the window width in dp, truncated. On API 30 and later it reads the current window
	 * bounds, and earlier it reads display metrics; for example, 1080 px at density 3.0 gives 360
	 * dp.
	 */
	private static int getAdWidth(Activity activity) {
        DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
        float screenWidthDp;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowMetrics windowMetrics = activity.getWindowManager().getCurrentWindowMetrics();
            screenWidthDp = (float) windowMetrics.getBounds().width() / displayMetrics.density;
        } else {
            // Use the display metrics width
            screenWidthDp = (float) displayMetrics.widthPixels / displayMetrics.density;
        }

        return (int) screenWidthDp;
    }


}
