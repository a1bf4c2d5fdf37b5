package com.example.ithemepack.util;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryPurchasesParams;
import com.example.ithemepack.App;

/**
 * Re-checks the VIP subscription with the store: asks for the user's SUBS purchases and stores
 * whether one is purchased and acknowledged (SharedPreferencesGlobalUtil.setVipSub). When the store
 * can't be reached, the stored state is left as it is and the listener gets onError.
 */
public class SubVipUtils {

    public static void init(ResultListener listener) {
        BillingClient billingClient = BillingClient.newBuilder(App.self())
                .enablePendingPurchases()
                .setListener((billingResult, purchases) -> {
                    // no purchase flow is started here
                })
                .build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                    LogUtil.d("VIP_SUBS      reload not possible: " + billingResult.getResponseCode());
                    billingClient.endConnection();
                    listener.onError();
                    return;
                }
                billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(), (result, purchases) -> {
                    billingClient.endConnection();
                    if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                        listener.onError();
                        return;
                    }
                    boolean isSub = false;
                    for (Purchase purchase : purchases) {
                        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && purchase.isAcknowledged()) {
                            isSub = true;
                        }
                    }
                    LogUtil.d("VIP_SUBS      reload: " + isSub);
                    SharedPreferencesGlobalUtil.setVipSub(isSub);
                    listener.onResult();
                });
            }

            @Override
            public void onBillingServiceDisconnected() {
                LogUtil.d("VIP_SUBS      Billing service disconnected");
            }
        });
    }
}
