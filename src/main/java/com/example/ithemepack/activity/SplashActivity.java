/*
 * Launch screen that shows a bouncing-dot loader, settles the ad-free status, and loads remote
 * settings and the ad configuration before routing the user on. onCreate starts billing, remote
 * config and the country-then-config API chain. When that chain succeeds, either the consent flow
 * or setupAdsSplash leads into startThreadShowAdsOpenApp. That background loop polls about every
 * 99 ms: it may show a splash banner and an open-app ad, then calls gotoHomeActivity. The fields
 * isOnActivity and isOpenAppShowed, shared with onResume and onStop, hold back navigation while
 * the activity is stopped and replay it on return.
 */
package com.example.ithemepack.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryPurchasesParams;
import com.example.ithemepack.App;
import com.example.ithemepack.R;
import com.example.ithemepack.activity.clickinfo.InfoCalendarActivity;
import com.example.ithemepack.activity.clickinfo.InfoClockActivity;
import com.example.ithemepack.activity.clickinfo.InfoWeatherActivity;
import com.example.ithemepack.databinding.ActivitySplashBinding;
import com.example.ithemepack.model.ThemeWidget;
import com.example.ithemepack.util.LogUtil;
import com.example.ithemepack.util.ResultListener;
import com.example.ithemepack.util.SharedPreferencesGlobalUtil;
import com.example.ithemepack.util.Utils;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.List;

import theme.ads.AdmobAds;
import theme.ads.ApplovinAds;
import theme.ads.BannerAds;
import theme.ads.BaseConfigAds;
import theme.ads.MessGDPR;
import theme.ads.NativeAdmobAdsLanguage;
import theme.ads.PopupNetworkAds;

public class SplashActivity extends AppCompatActivity {
    /**
     * Values 1, 2 and 3 are matched against the ACTION_INFO int extra in gotoHomeActivity to pick
     * the clock, calendar or weather info screen.
     */
    public static int INFO_CLOCK = 1;
    public static int INFO_CALENDAR = 2;
    public static int INFO_WEATHER = 3;
    /**
     * Intent extra keys: ACTION_INFO carries one of the INFO_ values, and ACTION_DATA carries JSON
     * that gotoHomeActivity parses into a ThemeWidget.
     */
    public static String ACTION_INFO = "ACTION_INFO";
    public static String ACTION_DATA = "ACTION_DATA";
    private BillingClient billingClient;
    private Activity activity;
    private Handler handler;
    private ActivitySplashBinding binding;
    /**
     * Intent extra read in onCreate and passed to HomeActivity only when it is non-empty.
     */
    private String FCM_JSON;

    /**
     * Set on the first call to loadNativeAdsLanguage, so the language ad is requested at most once
     * per activity instance.
     */
    private boolean isLoadNativeAdsLanguage;
    /**
     * True from onCreate or onResume until onStop; gotoHomeActivity starts no screen while it is
     * false.
     */
    private boolean isOnActivity;
    public boolean isOpenAppShowed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdmobAds.setupKeyAds();
        ApplovinAds.setupKeyAds();
        PopupNetworkAds.IS_PRO = SharedPreferencesGlobalUtil.isVipSub();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        FCM_JSON = getIntent().getStringExtra("FCM_JSON");
        LogUtil.i("FCM_JSON   " + FCM_JSON);
        // setContentView must come before setColor and animLoading, because animLoading looks up
        // the dot views in this layout.
        binding = ActivitySplashBinding.inflate((LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        setContentView(binding.getRoot());
        setColor();
        animLoading();
        activity = this;
        isOnActivity = true;
        isOpenAppShowed = false;
        App.self().getSizeScreen();
        // A stored IS_PRO of 1 comes from an earlier billing query. In that case billing is
        // skipped; otherwise it runs only when the static flag is not already true.
        if (SharedPreferencesGlobalUtil.getLongValue(this, "IS_PRO") == 1) {
            PopupNetworkAds.IS_PRO = true;
        } else if (!PopupNetworkAds.IS_PRO) {
            initBilling();
        }
        handler = new Handler();
        long timeNow = System.currentTimeMillis();
        // Both timestamps are stored as decimal strings of epoch milliseconds. gotoHomeActivity
        // writes them again at the moment of navigation.
        SharedPreferencesGlobalUtil.setValue(getApplicationContext(), "TIME_SPLASH_ACTION", timeNow + "");
        SharedPreferencesGlobalUtil.setValue(getApplicationContext(), "TIME_HOME_ACTION", timeNow + "");
        try {
            getSupportActionBar().hide();
        } catch (Exception ignored) {
        }
        WindowCompat.setDecorFitsSystemWindows(getWindow(), true);
        if (Build.VERSION.SDK_INT >= 30) {
            WindowInsetsControllerCompat insetsController = WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
            insetsController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_BARS_BY_SWIPE);
            getWindow().getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().getDecorView().setOnApplyWindowInsetsListener((v, insets) -> v.onApplyWindowInsets(insets));
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }

        // SKIP_INTRO of 0 marks a user who has not passed the intro. For them the five asset lists
        // are copied to the cache on a worker thread, so the UI thread is not blocked.
        if ((int) SharedPreferencesGlobalUtil.getLongValue(this, "SKIP_INTRO") == 0) {
            new Thread() {
                @Override
                public void run() {
                    Utils.writeToFileCache("theme.txt", Utils.readAssetFile("theme.txt"));
                    Utils.writeToFileCache("widget.txt", Utils.readAssetFile("widget.txt"));
                    Utils.writeToFileCache("icon.txt", Utils.readAssetFile("icon.txt"));
                    Utils.writeToFileCache("pet.txt", Utils.readAssetFile("pet.txt"));
                    Utils.writeToFileCache("wallpaper.txt", Utils.readAssetFile("wallpaper.txt"));
                }
            }.start();
        }
        // Offline users who have passed the intro still go through startLoadDataServer. Only an
        // offline user who has not passed the intro gets the retry dialog.
        if (Utils.isConnect(App.self())) {
            startLoadDataServer();
        } else if ((int) SharedPreferencesGlobalUtil.getLongValue(this, "SKIP_INTRO") == 0) {
            showPopupNoInternet();
        } else {
            startLoadDataServer();
        }

        logOpenAppflyer();


    }

    /**
     * FIRST_OPEN is stored in preferences, so the first-open event is logged once and the open
     * event on every onCreate.
     */
    private void logOpenAppflyer() {
        if ((int) SharedPreferencesGlobalUtil.getLongValue(this, "FIRST_OPEN") == 0) {
            SharedPreferencesGlobalUtil.setLongValue(this, "FIRST_OPEN", 1L);
            App.self().logEventAppsflyer("af_first_open");
        }
        App.self().logEventAppsflyer("af_app_open");
    }

    /**
     * Remote config is fetched in parallel with the API chain. getCountry completes first, then
     * requestAPI runs, and only its success reaches listenerAPI. If either step never succeeds, no
     * ads start and no navigation happens from this path.
     */
    private void startLoadDataServer() {
        updateRemoteConfig();
        // call api data config
        BaseConfigAds.OnCompleteListener listenerAPI = new BaseConfigAds.OnCompleteListener() {
            @Override
            public void onSuccess() {
                // Ad-free users skip consent and ad setup, and run the polling loop for only 10
                // ticks, roughly one second, before it falls through to gotoHomeActivity.
                if (PopupNetworkAds.IS_PRO) {
                    startThreadShowAdsOpenApp(10);
                } else {
                    // The consent check is repeated only after 999 * 1000000 = 999,000,000 ms,
                    // about 11.6 days, have passed since the stored time. A stored 0 always passes
                    // this test.
                    if (System.currentTimeMillis() - SharedPreferencesGlobalUtil.getLongValue(SplashActivity.this, "TIME_CHECK_MESSGDPR") > 999 * 1000000) {
                        MessGDPR.MessGDPRListener gdprListener = new MessGDPR.MessGDPRListener() {
                            @Override
                            public void onDone(boolean isShowAds) {
                                SharedPreferencesGlobalUtil.setLongValue(SplashActivity.this, "TIME_CHECK_MESSGDPR", System.currentTimeMillis());
                                if (isShowAds) { // đồng ý
                                    setupAdsSplash();
                                } else { // từ chối
                                    gotoHomeActivity();
                                }
                            }

                            @Override
                            public void onError() {
                                // load lại
                                SharedPreferencesGlobalUtil.setLongValue(SplashActivity.this, "TIME_CHECK_MESSGDPR", 0);
                                gotoHomeActivity();
                            }
                        };
                        MessGDPR.getInstance().onCreate(SplashActivity.this, gdprListener);
                    } else {
                        // done, lần sau không cần check nữa
                        setupAdsSplash();
                    }

                }
            }
        };

        // check country
        BaseConfigAds.OnCompleteListener countryListener = new BaseConfigAds.OnCompleteListener() {
            @Override
            public void onSuccess() {
                BaseConfigAds.requestAPI(activity.getApplicationContext(), listenerAPI);
            }
        };
        BaseConfigAds.getCountry(getApplicationContext(), countryListener);

    }
    /**
     * Records the ad start time, initialises both ad SDKs, and starts a 100-tick polling loop,
     * about ten seconds plus any banner hold. The open-app ad is set up 500 ms later on the
     * handler, which was created on the UI thread in onCreate; any exception there is swallowed.
     */
    private void setupAdsSplash() {
        PopupNetworkAds.setTimeStartAppAds();
        AdmobAds.initAdmob(SplashActivity.this);
        ApplovinAds.initApplovin(SplashActivity.this);
        startThreadShowAdsOpenApp(100);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    PopupNetworkAds.initOpenAppAds(SplashActivity.this);
                } catch (Exception e) {
                }
            }
        }, 500L);
    }

    /**
     * Shows a dialog that cannot be dismissed by back or by touching outside it, and hides the
     * loader while it is up. Reload re-checks the connection: it either restarts loading with the
     * loader visible or shows a fresh dialog. Cancel closes the splash.
     */
    private void showPopupNoInternet() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getResources().getString(R.string.internet));
        builder.setPositiveButton(getResources().getString(R.string.reload), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                if (Utils.isConnect(App.self())) {
                    binding.progressBar.setVisibility(View.VISIBLE);
                    startLoadDataServer();
                } else {
                    showPopupNoInternet();
                }
            }
        });
        builder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                activity.finish();
            }
        });
        AlertDialog alert = builder.create();
        alert.setCancelable(false);
        alert.setCanceledOnTouchOutside(false);
        alert.show();
        binding.progressBar.setVisibility(View.GONE);
    }
    /**
     * Cached SPLASH_BANNER_ADS value: 1 shows the splash banner, -1 disables it, and 0 means
     * remote config has not written it yet.
     */
    private int cache_banner_show;
    /**
     * Becomes 1 once a banner load is posted, so the loop requests the banner only once.
     */
    private int startBannerAds = 0;
    private int listenerShowBannerAds = 0; //  -1 show lỗi, 1 show thanh cong
    /**
     * Time the banner reported success. The loop keeps the banner on screen for at least 4000 ms
     * after it.
     */
    private long timeShowBanner = 0;
    /**
     * maxCount caps the counted ticks of about 99 ms each. The loop ends early when an open-app ad
     * is shown, when the user is routed home, or when the connection drops after ad init. Any exit
     * with i >= maxCount goes home at the end.
     */
    private void startThreadShowAdsOpenApp(final int maxCount) {
        cache_banner_show = (int) SharedPreferencesGlobalUtil.getLongValue(App.self(), "SPLASH_BANNER_ADS");
        new Thread() {
            @Override
            public void run() {
                int i = 0;
                for (i = 0; i < maxCount; i++) {
                    try {
                        Thread.sleep(99L);
                    } catch (Exception e) {
                    }
                    // auto show banner ads
                    if (cache_banner_show == 0) {
                        // Re-read every tick while still 0, because updateRemoteConfig writes this
                        // preference asynchronously.
                        cache_banner_show = (int) SharedPreferencesGlobalUtil.getLongValue(App.self(), "SPLASH_BANNER_ADS");
                    }
                    // The banner is loaded on the UI thread. Its callbacks set
                    // listenerShowBannerAds to 1 with a timestamp, or to -1.
                    if (AdmobAds.isInitAdmobDone() && startBannerAds == 0 && cache_banner_show == 1) {
                        startBannerAds = 1;
                        try {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        BannerAds.loadBannerAds(SplashActivity.this, findViewById(R.id.rootAdBanner), new ResultListener() {
                                            @Override
                                            public void onResult() {
                                                listenerShowBannerAds = 1;
                                                timeShowBanner = Utils.timeNow();
                                            }

                                            @Override
                                            public void onError() {
                                                listenerShowBannerAds = -1;
                                            }
                                        }, AdmobAds.key_admob_banner_splash);
                                    } catch (Exception e){
                                    }
                                }
                            });
                        } catch (Exception ignored) {
                        }
                    }
                    // A disabled banner counts as a failed one, so the wait at the next check does
                    // not block the open-app ad.
                    if (cache_banner_show == -1) {
                        listenerShowBannerAds = -1;
                    }
                    // At tick 20, about two seconds in, the language native ad is preloaded if it
                    // has not been already.
                    if (i == 20) {
                        loadNativeAdsLanguage();
                    }
                    if (AdmobAds.isInitAdmobDone() && PopupNetworkAds.isPopupAdmobConfig()) {
                        // While the banner result is pending the loop moves on with i still
                        // incremented. If the banner never reports, the loop simply runs out at
                        // maxCount.
                        if (listenerShowBannerAds == 0) {
                            continue;
                        } else if (listenerShowBannerAds == 1) {
                            // Decrementing i before continue keeps the counter frozen while the
                            // banner is younger than 4000 ms. For example, a banner shown at tick
                            // 30 holds i at 30 for about forty ticks, which do not count toward
                            // maxCount.
                            if (Utils.timeNow() - timeShowBanner < 4000) {
                                i--;
                                continue;
                            }
                        }
                        // If the condition holds but no ad is ready yet, the loop waits for a
                        // later tick. Once shown, navigation happens in onCloseAdComplete, and
                        // break leaves i below maxCount so the fallback at the end is skipped.
                        if (PopupNetworkAds.checkConditionOpenAppAds(SplashActivity.this)) {
                            if (AdmobAds.isReadyOpenApp()) {
                                // Before tick 20 the tick-20 preload has not happened, so it is
                                // triggered here, before the ad covers the screen.
                                if (i < 20) {
                                    loadNativeAdsLanguage();
                                }
                                PopupNetworkAds.showOpenAppAds(SplashActivity.this, new PopupNetworkAds.OnShowAdCompleteListener() {
                                    @Override
                                    public void onCloseAdComplete() {
                                        gotoHomeActivity();
                                    }
                                });
                                break;
                            }
                        } else {
                            Log.e("Admob Applovin Ads", "Admob nextMainActivity    NOT  ConditionOpenAppAds");
                            try {
                                // break is reached only if gotoHomeActivity returns normally. If
                                // it throws, the loop keeps polling.
                                gotoHomeActivity();
                                break;
                            } catch (Exception ignored) {
                            }
                        }
                    }
                    if (AdmobAds.isInitAdmobDone() &&!Utils.isConnect(App.self())) {
                        // Forcing i to 100 makes the check after the loop true for both maxCount
                        // values used, 10 and 100, so the user is routed home.
                        i = 100;
                        break;
                    }
                }
                if (i >= maxCount) {
                    Log.e("Admob Applovin Ads", "nextMainActivity    i >= 100");
                    try {
                        gotoHomeActivity();
                    } catch (Exception ignored) {
                    }
                }
            }
        }.start();
    }

    /**
     * The flag is set before the remote-config and SKIP_INTRO checks, so a call that finds the ad
     * disabled still blocks any later attempt. The load itself runs on the UI thread.
     */
    private void loadNativeAdsLanguage() {
        if (isLoadNativeAdsLanguage) return;
        isLoadNativeAdsLanguage = true;
        try {
            if (App.self().remote_show_language_ads) {
                if ((int) SharedPreferencesGlobalUtil.getLongValue(App.self(), "SKIP_INTRO") == 0) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                NativeAdmobAdsLanguage.loadNativeAd();
                            } catch (Exception e){
                            }
                        }
                    });
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Called both from the polling thread and from ad and consent listeners. The 500 ms sleep
     * blocks whichever thread calls it.
     */
    private void gotoHomeActivity() {

        try {
            Thread.sleep(500);
        } catch (Exception ignored) {
        }
        // After onStop nothing is started. isOpenAppShowed is set so that onResume calls this
        // method again.
        if (!isOnActivity) {
            isOpenAppShowed = true;
            return;
        }

        long timeNow = System.currentTimeMillis();
        SharedPreferencesGlobalUtil.setValue(getApplicationContext(), "TIME_SPLASH_ACTION", timeNow + "");
        SharedPreferencesGlobalUtil.setValue(getApplicationContext(), "TIME_HOME_ACTION", timeNow + "");

        // Users who have not passed the intro always go to LanguageActivity with SPLASH=true, and
        // any widget extras are ignored.
        if ((int) SharedPreferencesGlobalUtil.getLongValue(this, "SKIP_INTRO") == 0) {
            Intent intent = new Intent(SplashActivity.this, LanguageActivity.class);
            intent.putExtra("SPLASH", true);
            startActivity(intent);
            finish();
        } else {
            // Widget shortcuts set ACTION_INFO above 0. ACTION_DATA is parsed with the app's Gson,
            // and the matching info screen opens as a new task with that widget's code. A parse
            // failure or an unknown value falls through to HomeActivity.
            int action_info = getIntent().getIntExtra(SplashActivity.ACTION_INFO, 0);
            String action_data = getIntent().getStringExtra(SplashActivity.ACTION_DATA);

            if (action_info > 0) {
                try {
                    ThemeWidget widget = App.self().getGson().fromJson(action_data, ThemeWidget.class);
                    if (action_info == INFO_CLOCK) {
                        Intent intent = new Intent(SplashActivity.this, InfoClockActivity.class);
                        intent.putExtra("codeTheme", widget.getCode());
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                        startActivity(intent);
                        finish();
                        return;
                    } else if (action_info == INFO_CALENDAR) {
                        Intent intent = new Intent(SplashActivity.this, InfoCalendarActivity.class);
                        intent.putExtra("codeTheme", widget.getCode());
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                        startActivity(intent);
                        finish();
                        return;
                    } else if (action_info == INFO_WEATHER) {
                        Intent intent = new Intent(SplashActivity.this, InfoWeatherActivity.class);
                        intent.putExtra("codeTheme", widget.getCode());
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                        startActivity(intent);
                        finish();
                        return;
                    }
                } catch (Exception ignored) {
                }
            }

            Intent intent = new Intent(SplashActivity.this, HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            try {
                if (!TextUtils.isEmpty(FCM_JSON)) {
                    intent.putExtra("FCM_JSON", FCM_JSON);
                }
            } catch (Exception e){
            }
            startActivity(intent);
            finish();

        }

    }

    // update remote config listener
    private void updateRemoteConfig() {
        final FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        // A minimum fetch interval of 3600 seconds means a network fetch happens at most once an
        // hour, with activated or XML default values used otherwise.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600)
                .build();
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);

        mFirebaseRemoteConfig.fetchAndActivate()
                .addOnCompleteListener(this, new OnCompleteListener<Boolean>() {
                    @Override
                    public void onComplete(Task<Boolean> task) {
                        try {
                            App.self().remote_ads_interval = (int) mFirebaseRemoteConfig.getLong("ads_interval");
                            App.self().remote_ads_offset_openapp = (int) mFirebaseRemoteConfig.getLong("ads_offset_openapp");
                            App.self().remote_rating_popup = mFirebaseRemoteConfig.getBoolean("rating_popup");
                            App.self().remote_show_collap_ad = mFirebaseRemoteConfig.getBoolean("show_collap_ad");
                            App.self().remote_time_reload_collap_ad = (int) mFirebaseRemoteConfig.getLong("time_reload_collap_ad");
                            App.self().remote_show_banner_ads_home = (int) mFirebaseRemoteConfig.getLong("show_banner_ads_home");
                            App.self().remote_time_start_show_popup = (int) mFirebaseRemoteConfig.getLong("time_start_show_popup");
                            App.self().remote_time_restart_home_screen = (int) mFirebaseRemoteConfig.getLong("time_restart_home_screen");
                            App.self().remote_show_banner_ads_home_top = mFirebaseRemoteConfig.getBoolean("show_banner_ads_home_top");
                            App.self().remote_show_language_ads = mFirebaseRemoteConfig.getBoolean("show_language_ads");
                            App.self().remote_ads_native_on = mFirebaseRemoteConfig.getBoolean("ads_native_on");
                            App.self().remote_ads_openapp_on = mFirebaseRemoteConfig.getBoolean("ads_openapp_on");
                            App.self().remote_update_fast_weather = mFirebaseRemoteConfig.getBoolean("update_fast_weather");
                            App.self().remote_show_native_som_on_list = mFirebaseRemoteConfig.getBoolean("show_native_som_on_list");
                            App.self().remote_show_banner_splash = mFirebaseRemoteConfig.getBoolean("show_banner_splash");
                            App.self().remote_show_language_screen = mFirebaseRemoteConfig.getBoolean("show_language_screen");
                            App.self().remote_show_onboarding_preview = mFirebaseRemoteConfig.getBoolean("show_onboarding_preview");
                            App.self().remote_is_inter = (int) mFirebaseRemoteConfig.getLong("is_inter");
                            App.self().remote_is_reward = (int) mFirebaseRemoteConfig.getLong("is_reward");
                        } catch (Exception e) {
                        }
                        // The result is saved as 1 or -1, never 0, which is the signal the polling
                        // loop waits for in cache_banner_show.
                        if (App.self().remote_show_banner_splash) {
                            SharedPreferencesGlobalUtil.setLongValue(App.self(), "SPLASH_BANNER_ADS", 1);
                        } else {
                            SharedPreferencesGlobalUtil.setLongValue(App.self(), "SPLASH_BANNER_ADS", -1);
                        }
                    }
                });
    }

    private void initBilling() {
        // Purchase updates are only logged here. The ad-free status is set only from the query
        // below.
        PurchasesUpdatedListener purchasesUpdatedListener = (billingResult, purchases) -> {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
                for (Purchase purchase : purchases) {
                    purchase.getOrderId();
                    Log.d("XXXXX", "Response is OK");
                }
            } else {
                Log.d("XXXXX", "Response NOT OK");
            }
        };

        billingClient = BillingClient.newBuilder(this)
                .enablePendingPurchases()
                .setListener(purchasesUpdatedListener).build();

        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    // Only in-app products are queried. An acknowledged purchase containing
                    // buy_vip sets both the stored IS_PRO flag, read at the next onCreate, and the
                    // static flag for the current run.
                    billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(), new PurchasesResponseListener() {
                        @Override
                        public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> list) {
                            // Unacknowledged purchases are skipped, so a pending or unconfirmed
                            // buy does not grant ad-free status.
                            for (int i = 0; i < list.size(); i++) {
                                if (list.get(i).isAcknowledged()) {
                                    List<String> nameProducts = list.get(i).getProducts();
                                    for (String nameProduct : nameProducts) {
                                        if (nameProduct.equals("buy_vip")) {
                                            SharedPreferencesGlobalUtil.setLongValue(activity, "IS_PRO", 1);
                                            PopupNetworkAds.IS_PRO = true;
                                        }
                                    }
                                }
                            }
                        }
                    });
                }
            }

            @Override
            public void onBillingServiceDisconnected() {

            }
        });
    }

    @Override
    public void onBackPressed() {
        // back is ignored on the splash screen
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set again here because onStop clears it, and gotoHomeActivity needs it true to navigate.
        isOnActivity = true;
        playVideoSplash();
        try {
            // isOpenAppShowed is set when navigation was skipped while stopped, so a return here
            // navigates.
            if (isOpenAppShowed) {
                gotoHomeActivity();
                // Cleared after the deferred navigation, so a later gotoHomeActivity call from a
                // still-running thread or listener only sets isOpenAppShowed instead of starting a
                // second screen.
                isOnActivity = false;
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // From here on, gotoHomeActivity records isOpenAppShowed instead of starting a screen.
        isOnActivity = false;
    }

    @Override
    protected void onDestroy() {
        try {
            // billingClient stays null when initBilling was never called, and the catch covers
            // that case.
            billingClient.endConnection();
        } catch (Exception ignored) {
        }
        super.onDestroy();
    }

    /**
     * Makes the status and navigation bars white with dark icons. The light navigation-bar flag is
     * applied only on API 26 and above.
     */
    private void setColor(){

        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(android.R.color.white));
        int systemUiVisibility = window.getDecorView().getSystemUiVisibility();
        systemUiVisibility |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        window.getDecorView().setSystemUiVisibility(systemUiVisibility);
        window.setNavigationBarColor(getResources().getColor(android.R.color.white));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            View decorView = window.getDecorView();
            int flags = decorView.getSystemUiVisibility();
            flags |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            decorView.setSystemUiVisibility(flags);
        }

    }
    /**
     * Each of the five dots rises 20 px and returns within 400 ms, with starts staggered by 100
     * ms. Because the start delay applies only once and the cycle lengths match, dot5 starts 400
     * ms after dot1, exactly one cycle later, and the wave keeps its spacing while it repeats.
     */
    private void animLoading() {
        LinearLayout progressBar = findViewById(R.id.progressBar);
        View dot1 = findViewById(R.id.dot1);
        View dot2 = findViewById(R.id.dot2);
        View dot3 = findViewById(R.id.dot3);
        View dot4 = findViewById(R.id.dot4);
        View dot5 = findViewById(R.id.dot5);
        ObjectAnimator anim1 = ObjectAnimator.ofFloat(dot1, "translationY", 0f, -20f, 0f);
        anim1.setDuration(400); // thời gian cho một chuyển động
        anim1.setRepeatCount(ObjectAnimator.INFINITE); // lặp lại vô hạn
        ObjectAnimator anim2 = ObjectAnimator.ofFloat(dot2, "translationY", 0f, -20f, 0f);
        anim2.setDuration(400);
        anim2.setStartDelay(100); // delay 100ms để dot2 bắt đầu chuyển động
        anim2.setRepeatCount(ObjectAnimator.INFINITE);
        ObjectAnimator anim3 = ObjectAnimator.ofFloat(dot3, "translationY", 0f, -20f, 0f);
        anim3.setDuration(400);
        anim3.setStartDelay(200); // delay 200ms để dot3 bắt đầu chuyển động
        anim3.setRepeatCount(ObjectAnimator.INFINITE);
        ObjectAnimator anim4 = ObjectAnimator.ofFloat(dot4, "translationY", 0f, -20f, 0f);
        anim4.setDuration(400);
        anim4.setStartDelay(300); // delay 300ms để dot4 bắt đầu chuyển động
        anim4.setRepeatCount(ObjectAnimator.INFINITE);
        ObjectAnimator anim5 = ObjectAnimator.ofFloat(dot5, "translationY", 0f, -20f, 0f);
        anim5.setDuration(400);
        anim5.setStartDelay(400); // delay 400ms để dot5 bắt đầu chuyển động
        anim5.setRepeatCount(ObjectAnimator.INFINITE);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(anim1, anim2, anim3, anim4, anim5);
        animatorSet.start();
    }

    private void playVideoSplash() {
    }
}
