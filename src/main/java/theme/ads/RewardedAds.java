/*
 * Loads and shows one rewarded video ad at a time, using AdMob when App.self().remote_is_reward is
 * 0 and AppLovin MAX otherwise (loading MAX only when it is 1). All state is static and shared by
 * both networks: the loaded ad objects, one loading flag, the load start time, the showing
 * activity, the reward flag and the caller's listener. Callers run setupRewardedAds to start a
 * load, may check isReadyReward, then call showVideoAds. When the ad closes, the listener gets
 * onCloseAdComplete if a reward was earned and onNotComplete if not, and a rewarded close ends
 * with clearRewardVideoAds resetting the per-show state.
 */
package theme.ads;

import android.app.Activity;
import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.example.ithemepack.App;
import com.example.ithemepack.util.LogUtil;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * Holds no instances; every member is static, so one load and one show are tracked for the whole
 * process.
 */
public class RewardedAds {
    /**
     * Callback for one showVideoAds call. onCloseAdComplete also fires when no ad is ready or the
     * show call throws, so callers cannot tell those cases from a rewarded close.
     */
    public interface OnShowAdRewardListener {
        void onCloseAdComplete();

        void onNotComplete();
    }


    // region Reward ads
    private static RewardedAd rewardedAdmobAd = null;
    /**
     * Assigned before its load finishes, so a non-null value does not mean the ad can be shown;
     * readiness comes from isReady().
     */
    private static MaxRewardedAd rewardedMaxAd = null;
    /**
     * Milliseconds of the last load start; 0 after clearRewardVideoAds, which makes the 25 second
     * check in setupRewardedAds pass at once.
     */
    private static long timeStartLoad = 0;
    /**
     * One flag for both networks: while an AdMob or MAX load is in flight, neither setup method
     * starts another.
     */
    private static boolean isLoadingVideoAds = false;
    /**
     * Kept so the close callbacks can post the listener call to the UI thread; dropped after each
     * close or failure.
     */
    private static Activity activity;
    /**
     * Set by the reward callback before the ad is dismissed, then read on dismissal to choose
     * onCloseAdComplete or onNotComplete; reset at each load start.
     */
    private static boolean rewardDoneOK = false;
    private static OnShowAdRewardListener onAdRewardVideo;

    /**
     * Setup rewarded ads for Admob and Applovin-Max
     */

    public static void setupRewardedAds() {
        PopupNetworkAds.loadConfigNetwork(App.self());

        // If the last load began more than 25000 ms ago and nothing is ready, the held ad objects
        // are dropped so the null checks in the setup methods let a new load start. For example, a
        // MAX load started at t=0 that is still not ready at t=30000 is discarded here.
        if (System.currentTimeMillis() - timeStartLoad > 25000) {
            if (!isReadyReward()) {
                clearRewardVideoAds();
            }
        }

        // Only one of the two calls can load per run: the AdMob gate needs remote_is_reward 0 and
        // the MAX gate needs 1, and the first to start sets isLoadingVideoAds.
        setupAdmobRewardedAds(App.self());

        setupMaxRewardedAds(App.self());
    }


    /**
     * Starts an AdMob rewarded load only when AdMob is initialised, no ad is held or loading, the
     * remote flag selects AdMob and both config switches are 1.
     */
    private static void setupAdmobRewardedAds(final Context context) {
        if (PopupNetworkAds.IS_PRO) {
            return;
        }

        if (
                AdmobAds.isInitAdmobDone() &&
                        rewardedAdmobAd == null &&
                        !isLoadingVideoAds &&
                        App.self().remote_is_reward == 0 &&
                        BaseConfigAds
                                .getControl(context)
                                .getConfig_ads()
                                .getAds_admob_enable() == 1 &&
                        BaseConfigAds
                                .getControl(context)
                                .getConfig_ads()
                                .getIs_show_video_ads_themes() == 1
        ) {
            // Marks the load as started before the asynchronous call so a repeated
            // setupRewardedAds during the load does nothing.
            timeStartLoad = System.currentTimeMillis();
            isLoadingVideoAds = true;
            rewardDoneOK = false;

            AdRequest adRequest = new AdRequest.Builder().build();

            // Completes later through the callback; rewardedAdmobAd stays null until onAdLoaded,
            // which is what isReadyReward tests.
            RewardedAd.load(context,
                    AdmobAds.key_admob_video_reward,
                    adRequest, new RewardedAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            LogUtil.d("Admob Video   " + loadAdError.toString());
                            // Clearing the loading flag on failure lets the next setupRewardedAds
                            // call retry.
                            rewardedAdmobAd = null;
                            isLoadingVideoAds = false;
                        }

                        @Override
                        public void onAdLoaded(final RewardedAd ad) {
                            // Listeners are attached here, right after loading and before any
                            // show, so every impression and close of this ad is reported.
                            rewardedAdmobAd = ad;
                            isLoadingVideoAds = false;
                            LogUtil.d("Admob Video   " + "Ad RewardedAd was loaded.");
                            rewardedAdmobAd.setOnPaidEventListener(new OnPaidEventListener() {
                                @Override
                                public void onPaidEvent(AdValue adValue) {
                                    // Logs revenue for each paid event with the loaded ad's
                                    // response info.
                                    App.self().logAd_Impression_Admob(adValue, ad.getResponseInfo(), "RewardedAd Ads");
                                }
                            });
                            rewardedAdmobAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdClicked() {
                                    // Called when a click is recorded for an ad.
                                    LogUtil.d("Admob Video   " + "Ad RewardedAd was clicked.");
                                }

                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    // Called when ad is dismissed.
                                    PopupNetworkAds.saveTimeOpenAppAds(App.self());
                                    // Set the ad reference to null so you don't show the ad a second time.
                                    LogUtil.d("Admob Video   " + "Ad RewardedAd dismissed fullscreen content.");
                                    // The reward callback may already have nulled this; nulling
                                    // again covers a close without a reward.
                                    rewardedAdmobAd = null;

                                    if (onAdRewardVideo != null) {
                                        // A reward earned during the show selects the completed
                                        // path; otherwise the listener hears onNotComplete.
                                        if (rewardDoneOK) {
                                            try {
                                                // With a live activity the callback is posted to its
                                                // UI thread; if the activity is gone or destroyed it
                                                // runs directly on the current thread.
                                                if (activity != null && !activity.isDestroyed()) {
                                                    activity.runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            try {
                                                                onAdRewardVideo.onCloseAdComplete();
                                                            } catch (Exception ignored) {
                                                            }
                                                            // Clearing comes after the callback because
                                                            // clearRewardVideoAds nulls onAdRewardVideo, which
                                                            // the callback line reads.
                                                            clearRewardVideoAds();
                                                        }
                                                    });
                                                } else {
                                                    try {
                                                        onAdRewardVideo.onCloseAdComplete();
                                                    } catch (Exception ignored) {
                                                    }
                                                    clearRewardVideoAds();
                                                }
                                            } catch (Exception ignored) {
                                            }
                                        } else {
                                            // Only the activity is dropped here; the listener and
                                            // rewardDoneOK stay as they are until the next load or
                                            // clear.
                                            onAdRewardVideo.onNotComplete();
                                            activity = null;
                                        }
                                    }
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    // Called when ad fails to show.
                                    LogUtil.e("Admob Video   " + "Ad RewardedAd failed to show fullscreen content.");
                                    // A failed show drops the ad and activity and calls neither
                                    // listener method.
                                    rewardedAdmobAd = null;
                                    activity = null;
                                }

                                @Override
                                public void onAdImpression() {
                                    // Called when an impression is recorded for an ad.
                                    PopupNetworkAds.saveTimeOpenAppAds(App.self());
                                    LogUtil.d("Admob Video   " + "Ad RewardedAd recorded an impression.");
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    // Called when ad is shown.
                                    LogUtil.d("Admob Video   " + "Ad RewardedAd showed fullscreen content.");
                                }
                            });
                        }
                    });
        }
    }

    /**
     * For AdMob a non-null field already means loaded, since it is only assigned in onAdLoaded.
     * For any other flag value the MAX object must exist and report isReady(), so a value of 2
     * also checks MAX and returns false when no MAX ad is held.
     */
    public static boolean isReadyReward() {
        if (App.self().remote_is_reward == 0) {
            return rewardedAdmobAd != null;
        } else if (rewardedMaxAd != null) {
            return rewardedMaxAd.isReady();
        }
        return false;
    }

    /**
     * Stores the activity and listener first so the close callbacks can reach them. With a null
     * listener nothing is shown and no callback runs, though the activity is still stored.
     */
    public static void showVideoAds(final Activity activity, OnShowAdRewardListener listener) {
        RewardedAds.activity = activity;
        onAdRewardVideo = listener;
        if (listener != null) {
            if (isReadyReward()) {
                // Uses the same flag as isReadyReward, so the branch taken matches the network
                // that was checked.
                if (App.self().remote_is_reward == 0) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // Checked again because the Runnable runs later on the UI thread,
                                // by which time the ad may have been cleared.
                                if (rewardedAdmobAd != null) {
                                    rewardedAdmobAd.show(activity, new OnUserEarnedRewardListener() {
                                        @Override
                                        public void onUserEarnedReward(RewardItem rewardItem) {
                                            // The reward fires before dismissal, so the flag set
                                            // here is already true when
                                            // onAdDismissedFullScreenContent reads it.
                                            PopupNetworkAds.saveTimeOpenAppAds(App.self());
                                            // Handle the reward.
                                            rewardDoneOK = true;
                                            rewardedAdmobAd = null;
                                            LogUtil.e("Admob Video   " + "Reward  ---  " + rewardItem.getAmount() + "  ---   " + rewardItem.getType());
                                        }
                                    });
                                    // Logged once show returns, whether or not the user finishes
                                    // the video.
                                    App.self().logEventAppsflyer("af_reward_displayed");
                                }
                            } catch (Exception e) {
                                // A show that throws is reported as onCloseAdComplete, then the
                                // listener and activity are dropped.
                                e.printStackTrace();
                                try {
                                    onAdRewardVideo.onCloseAdComplete();
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                                onAdRewardVideo = null;
                                RewardedAds.activity = null;
                            }
                        }
                    });
                } else {
                    // Max
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // If rewardedMaxAd was nulled before this Runnable runs, the
                                // NullPointerException lands in the catch below and takes the same
                                // path as a failed show.
                                rewardedMaxAd.showAd();
                                App.self().logEventAppsflyer("af_reward_displayed");
                            } catch (Exception e) {
                                e.printStackTrace();
                                try {
                                    onAdRewardVideo.onCloseAdComplete();
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                                onAdRewardVideo = null;
                                RewardedAds.activity = null;
                            }
                        }
                    });
                }
            } else {
                // With no ready ad the caller gets onCloseAdComplete at once on the UI thread, and
                // the stored listener and activity are released.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            onAdRewardVideo.onCloseAdComplete();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        onAdRewardVideo = null;
                        RewardedAds.activity = null;
                    }
                });
            }
        }
    }


    /**
     * Setup info Applovin-Max
     */
    private static void setupMaxRewardedAds(final Context context) {
        if (PopupNetworkAds.IS_PRO) {
            return;
        }
        if (
                AdmobAds.isInitAdmobDone() &&
                        rewardedMaxAd == null &&
                        !isLoadingVideoAds &&
                        App.self().remote_is_reward == 1 &&
                        BaseConfigAds
                                .getControl(context)
                                .getConfig_ads()
                                .getAds_max_enable() == 1 &&
                        BaseConfigAds
                                .getControl(context)
                                .getConfig_ads()
                                .getIs_show_video_ads_themes() == 1
        ) {
            timeStartLoad = System.currentTimeMillis();
            isLoadingVideoAds = true;
            rewardDoneOK = false;

            // The field is set before loadAd, so until onAdLoaded fires the object exists but
            // isReady() is false.
            rewardedMaxAd = MaxRewardedAd.getInstance(ApplovinAds.key_max_video, context);
            rewardedMaxAd.setListener(new MaxRewardedAdListener() {
                @Override
                public void onUserRewarded(MaxAd ad, MaxReward reward) {
                    // Called when user has been reward
                    rewardDoneOK = true;
                    rewardedMaxAd = null;
                    LogUtil.e("Admob Video   " + "Max Reward  ---  " + reward.getAmount() + "  ---   " + reward.getLabel());
                }

                @Override
                public void onAdLoaded(MaxAd ad) {
                    // The field is not changed here; readiness is read later from isReady() on the
                    // held instance.
                    isLoadingVideoAds = false;
                    // Rewarded ad is ready to be shown. rewardedMaxAd.isReady() will now return 'true`
                    LogUtil.d("Admob Video   " + "Max RewardedAd was loaded.");
                }

                @Override
                public void onAdDisplayed(MaxAd ad) {
                    // Called when ad is shown.
                    LogUtil.d("Admob Video   " + "Max RewardedAd recorded an impression.");
                }

                @Override
                public void onAdHidden(MaxAd ad) {
                    // Called when ad is dismissed.
                    // Set the ad reference to null so you don't show the ad a second time.
                    LogUtil.d("Admob Video   " + "Max RewardedAd dismissed fullscreen content.");
                    // Dropping the instance forces setupMaxRewardedAds to create a new one for the
                    // next load.
                    rewardedMaxAd = null;
                    if (onAdRewardVideo != null) {
                        // The same outcome choice as the AdMob dismissal: a completed reward runs
                        // the callback and then clears; otherwise onNotComplete.
                        if (rewardDoneOK) {
                            try {
                                if (activity != null && !activity.isDestroyed()) {
                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                onAdRewardVideo.onCloseAdComplete();
                                            } catch (Exception ignored) {
                                            }
                                            clearRewardVideoAds();
                                        }
                                    });
                                } else {
                                    try {
                                        onAdRewardVideo.onCloseAdComplete();
                                    } catch (Exception ignored) {
                                    }
                                    clearRewardVideoAds();
                                }
                            } catch (Exception ignored) {
                            }
                        } else {
                            onAdRewardVideo.onNotComplete();
                            activity = null;
                        }
                    }
                }

                @Override
                public void onAdClicked(MaxAd ad) {
                    // Called when a click is recorded for an ad.
                    LogUtil.d("Admob Video   " + "Max RewardedAd onAdClicked");
                }

                @Override
                public void onAdLoadFailed(String adUnitId, MaxError error) {
                    LogUtil.d("Admob Video   " + "Max onAdLoadFailed");
                    // Both fields are cleared so the next setupRewardedAds call passes the null
                    // and loading gates and retries.
                    rewardedMaxAd = null;
                    isLoadingVideoAds = false;
                }

                // A failed display is handled like a close; with no reward earned first, the
                // listener gets onNotComplete.
                @Override
                public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                    // Called when ad fails to show.
                    LogUtil.d("Admob Video   " + "Max RewardedAd dismissed fullscreen content.");
                    rewardedMaxAd = null;
                    if (onAdRewardVideo != null) {
                        if (rewardDoneOK) {
                            try {
                                if (activity != null && !activity.isDestroyed()) {
                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                onAdRewardVideo.onCloseAdComplete();
                                            } catch (Exception ignored) {
                                            }
                                            clearRewardVideoAds();
                                        }
                                    });
                                } else {
                                    try {
                                        onAdRewardVideo.onCloseAdComplete();
                                    } catch (Exception ignored) {
                                    }
                                    clearRewardVideoAds();
                                }
                            } catch (Exception ignored) {
                            }
                        } else {
                            onAdRewardVideo.onNotComplete();
                            activity = null;
                        }
                    }
                }
            });
            // Starts the asynchronous load; results arrive through the listener set just above.
            rewardedMaxAd.loadAd();
            rewardedMaxAd.setRevenueListener(new MaxAdRevenueListener() {
                @Override
                public void onAdRevenuePaid(MaxAd impressionData) {
                    // Logs revenue for each paid MAX impression of this instance.
                    App.self().logAd_Impression_Max(impressionData, "RewardedAd Ads");
                }
            });

        }
    }

    /**
     * Clear cache Reward
     */
    public static void clearRewardVideoAds() {
        // Leaves isLoadingVideoAds untouched, so a load in flight still blocks a new
        // one.
        rewardedAdmobAd = null;
        // Nulling the MAX instance forces a fresh getInstance and loadAd on the next setup.
        rewardedMaxAd = null;
        onAdRewardVideo = null;
        rewardDoneOK = false;
        // Zero makes currentTimeMillis() minus timeStartLoad exceed 25000 on the next
        // setupRewardedAds call.
        timeStartLoad = 0;
        activity = null;
    }
    // endregion
}
