/*
 * Shows a full-screen loading dialog while a background thread polls for a rewarded ad, then
 * either plays the ad or gives up and continues. Outcomes are posted back through a main-looper
 * Handler, which dismisses the dialog. The DoneListener fires when the ad is closed after
 * completing, or at once if the ad never became ready.
 */
package com.example.ithemepack.util;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.Window;

import com.example.ithemepack.R;

import theme.ads.RewardedAds;

public class LoadingRewardedAdsDialog extends Dialog {
    private Activity activity;
    private DoneListener listener;
    private Handler handler;

    public LoadingRewardedAdsDialog(Activity activity, DoneListener listener) {
        super(activity);
        this.activity = activity;
        this.listener = listener;
        // Bound to the main looper so the polling thread can post dismiss() and the ad display
        // back onto the UI thread.
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_loading);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // Consuming BACK, together with setCancelable(false), keeps the user from closing the
        // dialog before polling finishes.
        setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK)
                return true;
            return false;
        });

        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawableResource(R.color.black_20);
        }

        // Wait up to about 5 seconds for the rewarded ad to become ready
        new Thread() {
            @Override
            public void run() {
                int count = 0;
                while (count < 50) {
                    try {
                        Thread.sleep(100);
                        count++;
                        if (RewardedAds.isReadyReward())
                            break;
                    } catch (Exception e) {
                        // An interrupt or any other failure ends polling early; the readiness
                        // check after the loop still decides the outcome.
                        break;
                    }
                }
                // Checked again because the loop can also end by timeout or exception, not only by
                // the ad becoming ready.
                if (RewardedAds.isReadyReward()) {
                    handler.post(() -> {
                        LoadingRewardedAdsDialog.this.dismiss();
                        RewardedAds.showVideoAds(activity, new RewardedAds.OnShowAdRewardListener() {
                            @Override
                            public void onCloseAdComplete() {
                                if (listener != null) {
                                    listener.onResult();
                                }
                            }

                            @Override
                            public void onNotComplete() {
                            }
                        });
                    });
                } else {
                    handler.post(() -> {
                        LoadingRewardedAdsDialog.this.dismiss();
                        if (listener != null) {
                            listener.onResult();
                        }
                    });
                }
            }
        }.start();
    }

    @Override
    public void show() {
    }
}
