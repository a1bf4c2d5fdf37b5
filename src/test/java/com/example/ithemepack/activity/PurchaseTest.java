package com.example.ithemepack.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;

import android.content.Intent;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.example.ithemepack.App;
import com.example.ithemepack.Flow;
import com.example.ithemepack.R;
import com.example.ithemepack.util.ResultListener;
import com.example.ithemepack.util.SharedPreferencesGlobalUtil;
import com.example.ithemepack.util.SubVipUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;

import theme.ads.PopupNetworkAds;

/** Coins and the VIP subscription; the store answers unpaid here. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {

    private static final BillingResult OK = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build();

    /** The daily gift once, even when tapped twice, share on return, no rewarded ad ready, and coin packs the store can't offer. */
    @Test
    public void coinsFromGiftAndShareWhileTheStoreOffersNoProduct() {
        App app = App.self();
        ActivityController<AddCoinActivity> controller = Robolectric.buildActivity(AddCoinActivity.class).setup();
        AddCoinActivity coins = controller.get();
        View gift = coins.findViewById(R.id.layout_add_coin_daily_gift);
        assertEquals(View.VISIBLE, gift.getVisibility());
        coins.findViewById(R.id.btn_add_coin_daily_gift).performClick();
        coins.findViewById(R.id.btn_add_coin_daily_gift).performClick();
        Flow.run(1600);
        assertEquals(200, SharedPreferencesGlobalUtil.getCoin(app));
        assertEquals(View.GONE, gift.getVisibility());
        assertEquals(View.GONE, Robolectric.buildActivity(AddCoinActivity.class).setup().get()
                .findViewById(R.id.layout_add_coin_daily_gift).getVisibility());

        coins.findViewById(R.id.btn_add_coin_watch_ads).performClick();
        assertEquals("No video ads yet, please try again later", ShadowToast.getTextOfLatestToast());

        coins.findViewById(R.id.btn_add_coin_share_friend).performClick();
        Intent share = Flow.nextStarted(100);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id="));
        controller.pause().resume();
        assertEquals(250, SharedPreferencesGlobalUtil.getCoin(app));

        Flow.run(500);
        assertEquals("Buy", ((TextView) coins.findViewById(R.id.txt_price_coin_1)).getText().toString());
        coins.findViewById(R.id.buy_coin_1).performClick();
        Flow.run(500);
        assertNull(Flow.nextStarted(0));
        assertEquals(250, SharedPreferencesGlobalUtil.getCoin(app));
    }

    /** The gift is offered again once the stored day is not today. */
    @Test
    public void dailyGiftComesBackTheNextDay() {
        String yesterday = DateFormat.format("dd-MM-yyyy", System.currentTimeMillis() - 86_400_000L).toString();
        SharedPreferencesGlobalUtil.setValue(App.self(), "DAILY_GIFT", yesterday);
        assertEquals(View.VISIBLE, Robolectric.buildActivity(AddCoinActivity.class).setup().get()
                .findViewById(R.id.layout_add_coin_daily_gift).getVisibility());
    }

    /**
     * Unpaid: no plan to buy and the re-check finds no subscription. With a test-only store answering through the
     * code's own listeners, the week plan shows, is bought and acknowledged, and the user becomes VIP:
     * the app restarts, and IS_PRO unlocks items and hides the coin counter.
     */
    @Test
    public void vipIsUnpaidHereAndAPaidPurchaseMakesTheUserPro() throws Exception {
        App app = App.self();
        try {
            HomeActivity home = Flow.home(null);
            home.findViewById(R.id.main_top_btn_up_vip).performClick();
            VipSubsActivity vip = Flow.start(Flow.nextStarted(1000));
            Flow.run(500);
            assertEquals(View.GONE, vip.findViewById(R.id.radio_group_vip).getVisibility());
            vip.findViewById(R.id.vip_ads_button_buy).performClick();
            assertNull(Flow.nextStarted(300));

            String[] recheck = new String[1];
            SubVipUtils.init(new ResultListener() {
                public void onResult() { recheck[0] = "result"; }
                public void onError() { recheck[0] = "error"; }
            });
            assertTrue(Flow.until(() -> recheck[0] != null, 3000));
            assertEquals("error", recheck[0]);
            assertFalse(SharedPreferencesGlobalUtil.isVipSub() || PopupNetworkAds.IS_PRO);

            // a test-only store that offers the plans, takes the order and acknowledges it
            BillingClient store = mock(BillingClient.class);
            doAnswer(call -> {
                ((SkuDetailsResponseListener) call.getArgument(1)).onSkuDetailsResponse(OK, Arrays.asList(new SkuDetails(
                        "{\"productId\":\"beautytheme_vip_week\",\"type\":\"subs\",\"price\":\"$0.99\",\"subscriptionPeriod\":\"P1W\"}")));
                return null;
            }).when(store).querySkuDetailsAsync(any(), any());
            doAnswer(call -> {
                ((AcknowledgePurchaseResponseListener) call.getArgument(1)).onAcknowledgePurchaseResponse(OK);
                return null;
            }).when(store).acknowledgePurchase(any(), any());
            Field field = VipSubsActivity.class.getDeclaredField("billingClient");
            field.setAccessible(true);
            Object library = field.get(vip);
            field.set(vip, store);
            find(library, BillingClientStateListener.class, 3).onBillingSetupFinished(OK);
            Flow.run(100);
            assertEquals("VIP - $0.99 per week", ((TextView) vip.findViewById(R.id.radio_vip_week)).getText().toString());
            vip.findViewById(R.id.vip_ads_button_buy).performClick();
            verify(store).launchBillingFlow(eq(vip), any());
            String purchase = "{\"orderId\":\"GPA.1\",\"productId\":\"beautytheme_vip_week\",\"purchaseState\":0,"
                    + "\"purchaseToken\":\"token-1\",\"acknowledged\":false}";
            find(library, PurchasesUpdatedListener.class, 3).onPurchasesUpdated(OK, Arrays.asList(new Purchase(purchase, "signature")));
            Flow.run(100);
            assertTrue(SharedPreferencesGlobalUtil.isVipSub() && PopupNetworkAds.IS_PRO);
            assertEquals(SplashActivity.class.getName(), Flow.nextStarted(1000).getComponent().getClassName());

            assertTrue(SharedPreferencesGlobalUtil.isUnlock_Icons(app, "ocean01", -1));
            HomeActivity proHome = Flow.home(null);
            assertEquals(View.GONE, proHome.findViewById(R.id.main_top_status_coin).getVisibility());
            proHome.findViewById(R.id.main_top_btn_up_vip).performClick();
            assertEquals(app.getString(R.string.toast_vip_user), ShadowToast.getTextOfLatestToast());
        } finally {
            PopupNetworkAds.IS_PRO = false;
        }
    }

    /** A listener the code gave the billing library, found among the library client's fields. */
    private static <T> T find(Object holder, Class<T> type, int depth) throws IllegalAccessException {
        for (Field field : holder.getClass().getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers()) || field.getType().isPrimitive()) {
                continue;
            }
            field.setAccessible(true);
            Object value = field.get(holder);
            if (type.isInstance(value)) {
                return type.cast(value);
            }
            if (depth > 1 && value != null && value.getClass().getName().startsWith("com.android.billingclient")) {
                T found = find(value, type, depth - 1);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
