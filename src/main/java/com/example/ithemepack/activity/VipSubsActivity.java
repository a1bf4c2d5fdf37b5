/*
 * Shows a full-screen subscription offer with two looping background videos and lets the user buy
 * one of three recurring plans through the Play Billing library. onCreate picks the three product
 * IDs from the app's package name, then opens a billing connection. Once the connection is up,
 * loadSubscriptions queries the plans, puts localized price text on the radio buttons and keeps
 * each plan's SkuDetails in a field. The buy button passes the checked plan to launchPurchaseFlow.
 * The billing listener hands each returned purchase to handlePurchase, which acknowledges it,
 * stores the VIP flag and restarts the app from the splash screen.
 */
package com.example.ithemepack.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.example.ithemepack.App;
import com.example.ithemepack.R;
import com.example.ithemepack.util.LogUtil;
import com.example.ithemepack.util.SharedPreferencesGlobalUtil;
import com.example.ithemepack.view.FullScreenVideoView;

import java.util.Arrays;
import java.util.List;

public class VipSubsActivity extends BaseActivity {
    private BillingClient billingClient;
    /**
     * Product IDs in a fixed order: index 0 is the weekly plan, 1 the monthly, 2 the yearly.
     * loadSubscriptions matches query results against these indexes, so the order must not change.
     */
    private List<String> skuList;
    /**
     * Each stays null until the billing query returns that product, so a buy tap before then only
     * logs a message.
     */
    private SkuDetails monthSkuDetails, weekSkuDetails, yearSkuDetails;
    /**
     * The plan handed to the last launchPurchaseFlow call. It is kept here because the later
     * acknowledge callback logs it and the Purchase it receives does not carry SkuDetails.
     */
    private SkuDetails skuDetailsBuy;
    private FullScreenVideoView videoBuy;
    private FullScreenVideoView videoPlay;
    /**
     * Refers to this same activity and serves as the Context for the Toasts shown from Runnables
     * inside the billing callbacks.
     */
    private VipSubsActivity activity;
    /**
     * Created on the main thread in onCreate, so anything posted to it runs on the main thread.
     * handlePurchase uses it to leave the billing callback thread before touching the UI.
     */
    private Handler handler;
    private RadioGroup radioGroupVip;
    private View btnBuy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_vip_subs);
        activity = this;

        setFullScreen();

        // These four checks pick the product ID set that belongs to the running package. skuList
        // must be set before initBillingClient, because the connection callback calls
        // loadSubscriptions, which sends this list as the query.
        if (App.self().packageNameApp.equals("com.themelist.iconpack.wallpaper"))
            skuList = Arrays.asList("beautytheme_vip_week", "beautytheme_vip_month", "beautytheme_vip_year");

        if (App.self().packageNameApp.equals("com.theme.thememax.widgets.icon.changer"))
            skuList = Arrays.asList("thememax_vip_week", "thememax_vip_month", "thememax_vip_year");

        if (App.self().packageNameApp.equals("com.themepress.icon.changer.wallpaper.widget"))
            skuList = Arrays.asList("themepress_vip_week", "themepress_vip_month", "themepress_vip_year");

        if (App.self().packageNameApp.equals("com.ezp.sas.theme1"))
            skuList = Arrays.asList("theme4k_vip_week", "theme4k_vip_month", "theme4k_vip_year");

        initBillingClient();

        handler = new Handler();

        ((RadioButton) findViewById(R.id.radio_vip_week)).setChecked(true);
        radioGroupVip = findViewById(R.id.radio_group_vip);

        videoPlay = findViewById(R.id.vip_ads_video_full);
        videoBuy = findViewById(R.id.vip_ads_video_buy);
        videoPlay.setUseController(false);
        videoBuy.setUseController(false);

        btnBuy = findViewById(R.id.vip_ads_button_buy);

        String url_ads = "https://cdn.themes.example/images/x_themes/vip_subs/vip_ads.mp4";
        playVideo(videoPlay, url_ads);
        // playVideo only attaches the media source. prepare() starts loading it, and the player
        // reaches STATE_READY only after that; the listener added in playVideo then resizes and
        // shows the view.
        videoPlay.getExoPlayer().prepare();
        videoPlay.playVideo();

        String url_buy = "https://cdn.themes.example/images/x_themes/vip_subs/vip_buy.mp4";
        playVideo(videoBuy, url_buy);
        videoBuy.getExoPlayer().prepare();
        videoBuy.playVideo();

        btnBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Maps the checked radio id to the matching plan. If that plan's details are still
                // null, launchPurchaseFlow only logs.
                switch (radioGroupVip.getCheckedRadioButtonId()) {
                    case R.id.radio_vip_week:
                        launchPurchaseFlow(weekSkuDetails);
                        break;
                    case R.id.radio_vip_month:
                        launchPurchaseFlow(monthSkuDetails);
                        break;
                    case R.id.radio_vip_year:
                        launchPurchaseFlow(yearSkuDetails);
                        break;
                }
            }
        });
        findViewById(R.id.vip_ads_button_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Loads a promo text image whose file name is the stored language code, so the artwork
        // follows the chosen app language.
        App.self().loadImage((ImageView) findViewById(R.id.vip_img_text), "https://cdn.themes.example/images/x_themes/vip_subs/" + SharedPreferencesGlobalUtil.getLanguage(App.self()) + ".png");
    }

    /**
     * Adds FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS so the window draws behind and colours its own system
     * bars. Any exception is swallowed, and the screen then keeps its default window.
     */
    public void setFullScreen() {
        try {
            Window window = getWindow();
            if (window != null) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Does nothing if the view already has a player, so repeated calls never replace a running
     * player. Otherwise it builds an ExoPlayer from the application context, loops the single item
     * and hooks the state listener that sizes and reveals the view.
     */
    private void playVideo(FullScreenVideoView videoView, String url_video) {
        if (videoView.getExoPlayer() == null) {
            ExoPlayer player = new ExoPlayer.Builder(App.self().getApplicationContext()).build();
            videoView.setPlayer(player);
            // REPEAT_MODE_ONE restarts the same item at its end. The STATE_ENDED branch below also
            // calls playVideo as a second path back to playback.
            player.setRepeatMode(Player.REPEAT_MODE_ONE);
            videoView.setLinkVideo(url_video);

            Uri uri = Uri.parse(url_video);
            // Builds the source through the factory returned by getMediaSourceFactory in App,
            // using the given URL as the media item.
            player.setMediaSource(App.self().getMediaSourceFactory().createMediaSource(MediaItem.fromUri(uri)));

            // Runs before the caller's prepare() and playVideo(), so playback starts only through
            // that later call or the STATE_READY branch.
            videoView.pauseVideo();

            player.addListener(new Player.Listener() {
                @Override
                public void onPlaybackStateChanged(int state) {
                    switch (state) {
                        case Player.STATE_BUFFERING: {

                            break;
                        }
                        case Player.STATE_ENDED: {
                            videoView.playVideo();
                            break;
                        }
                        case Player.STATE_READY: {
                            // Only the full-screen ad video is resized: it gets the screen width
                            // and a height that keeps its aspect ratio. For example, a 1080×1920
                            // video gives vh = 0.5625; on a 720-pixel-wide screen that makes 720 /
                            // 0.5625 = 1280 pixels of height.
                            if (url_video.endsWith("vip_ads.mp4")) {
                                float vh = (float) videoView.getExoPlayer().getVideoSize().width / (float) videoView.getExoPlayer().getVideoSize().height;
                                int widthScreen = App.self().widthScreen;
                                RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(widthScreen, (int) ((widthScreen / vh)));
                                videoView.setLayoutParams(param);
                            }
                            videoView.playVideo();
                            // Makes the view fully opaque once it has a frame to show.
                            videoView.setAlpha(1f);
                            break;
                        }
                    }
                }

                @Override
                public void onPlayerError(PlaybackException error) {

                }
            });
        }
    }

    /**
     * Fits a video inside the display without cropping, keeping its aspect ratio. It compares the
     * video ratio vh with the screen ratio sw / sh.
     */
    private void setVideoSize(MediaPlayer mediaPlayer, SurfaceView videoView) {
        float vh = ((float) mediaPlayer.getVideoWidth() / (float) mediaPlayer.getVideoHeight());

        int width = getWindowManager().getDefaultDisplay().getWidth();
        int height = getWindowManager().getDefaultDisplay().getHeight();

        float sw = (float) width;
        float sh = (float) height;

        ViewGroup.LayoutParams params = videoView.getLayoutParams();

        // If the video is wider in ratio than the screen, width is the limiting side. For example,
        // a 16:9 video (vh ≈ 1.78) on a 1080×1920 screen (ratio 0.5625) gets width 1080 and height
        // 1080 / 1.78 ≈ 607. A 9:16 video on a 1920×1080 landscape screen takes the else branch:
        // height 1080, width 0.5625 × 1080 ≈ 607.
        final boolean widthIsMax = (vh > sw / sh);

        if (widthIsMax) {
            params.width = width;
            params.height = (int) (sw / vh);
        } else {
            params.width = (int) (vh * sh);
            params.height = height;
        }

        videoView.setLayoutParams(params);
    }

    private void initBillingClient() {
        // enablePendingPurchases lets the client accept purchases that finish later. Those arrive
        // in handlePurchase with PENDING state and are only logged.
        billingClient = BillingClient.newBuilder(this)
                .enablePendingPurchases()
                .setListener((billingResult, purchases) -> {
                    // Handles updates that follow launchBillingFlow. Only an OK result with a
                    // non-null list goes through handlePurchase; any other code, including a user
                    // cancel, is only logged.
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
                        for (Purchase purchase : purchases) {
                            handlePurchase(purchase);
                        }
                    } else {
                        LogUtil.d("VIP_SUBS      Purchase failed: " + billingResult.getResponseCode());
                    }
                })
                .build();

        // The connection opens asynchronously. Product details are queried only after a successful
        // setup, so the radio group stays hidden if billing never connects.
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    LogUtil.d("VIP_SUBS      BillingClient connected");
                    loadSubscriptions();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // Only logs. Nothing here reconnects, and later billing calls depend on the
                // client's own state.
                LogUtil.d("VIP_SUBS      Billing service disconnected");
            }
        });
    }

    private void loadSubscriptions() {
        SkuDetailsParams params = SkuDetailsParams.newBuilder()
                .setSkusList(skuList)
                .setType(BillingClient.SkuType.SUBS)
                .build();

        // The result callback may arrive off the main thread, so all view updates and field writes
        // happen inside runOnUiThread.
        billingClient.querySkuDetailsAsync(params, (billingResult, skuDetailsList) -> {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && skuDetailsList != null) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        for (SkuDetails skuDetails : skuDetailsList) {
                            String text = formatSubscriptionText(skuDetails);
                            // Each returned product is matched to its plan by ID position in
                            // skuList. A product missing from the result leaves its button text
                            // and SkuDetails field unchanged.
                            if (skuDetails.getSku().equals(skuList.get(0))) {
                                ((RadioButton) findViewById(R.id.radio_vip_week)).setText(text);
                                weekSkuDetails = skuDetails;
                            } else if (skuDetails.getSku().equals(skuList.get(1))) {
                                ((RadioButton) findViewById(R.id.radio_vip_month)).setText(text);
                                monthSkuDetails = skuDetails;
                            } else if (skuDetails.getSku().equals(skuList.get(2))) {
                                ((RadioButton) findViewById(R.id.radio_vip_year)).setText(text);
                                yearSkuDetails = skuDetails;
                            }
                        }
                        // The plan choices appear only after at least one successful query, so the
                        // user does not see buttons without prices.
                        radioGroupVip.setVisibility(View.VISIBLE);
                    }
                });
            } else {
                LogUtil.d("VIP_SUBS      Failed to load SKU details: " + billingResult.getResponseCode());
            }
        });
    }

    /**
     * Builds the label "VIP - <price> <period>" from the store's formatted price and the ISO 8601
     * billing period. For example, price "$4.99" with period "P1M" and language "de" gives "VIP -
     * $4.99 pro Monat".
     */
    private String formatSubscriptionText(SkuDetails skuDetails) {
        String language = SharedPreferencesGlobalUtil.getLanguage(App.self());
        String price = skuDetails.getPrice();
        String period;
        // The language is the code stored in app preferences. "in" is Java's legacy code for
        // Indonesian, and any language not listed falls back to English.
        switch (language) {
            case "vi":
                switch (skuDetails.getSubscriptionPeriod()) {
                    case "P1M":
                        period = "mỗi tháng";
                        break;
                    case "P1W":
                        period = "mỗi tuần";
                        break;
                    case "P1Y":
                        period = "mỗi năm";
                        break;
                    default:
                        // Any period other than one week, month or year (for example "P3M") gets
                        // no period text, so the label ends with the price followed by a space.
                        period = "";
                        break;
                }
                break;
            case "es":
                switch (skuDetails.getSubscriptionPeriod()) {
                    case "P1M":
                        period = "por mes";
                        break;
                    case "P1W":
                        period = "por semana";
                        break;
                    case "P1Y":
                        period = "por año";
                        break;
                    default:
                        period = "";
                        break;
                }
                break;
            case "hi":
                switch (skuDetails.getSubscriptionPeriod()) {
                    case "P1M":
                        period = "प्रति माह";
                        break;
                    case "P1W":
                        period = "प्रति सप्ताह";
                        break;
                    case "P1Y":
                        period = "प्रति वर्ष";
                        break;
                    default:
                        period = "";
                        break;
                }
                break;
            case "in":
                switch (skuDetails.getSubscriptionPeriod()) {
                    case "P1M":
                        period = "per bulan";
                        break;
                    case "P1W":
                        period = "per minggu";
                        break;
                    case "P1Y":
                        period = "per tahun";
                        break;
                    default:
                        period = "";
                        break;
                }
                break;
            case "ms":
                switch (skuDetails.getSubscriptionPeriod()) {
                    case "P1M":
                        period = "setiap bulan";
                        break;
                    case "P1W":
                        period = "setiap minggu";
                        break;
                    case "P1Y":
                        period = "setiap tahun";
                        break;
                    default:
                        period = "";
                        break;
                }
                break;
            case "ru":
                switch (skuDetails.getSubscriptionPeriod()) {
                    case "P1M":
                        period = "в месяц";
                        break;
                    case "P1W":
                        period = "в неделю";
                        break;
                    case "P1Y":
                        period = "в год";
                        break;
                    default:
                        period = "";
                        break;
                }
                break;
            case "pt":
                switch (skuDetails.getSubscriptionPeriod()) {
                    case "P1M":
                        period = "por mês";
                        break;
                    case "P1W":
                        period = "por semana";
                        break;
                    case "P1Y":
                        period = "por ano";
                        break;
                    default:
                        period = "";
                        break;
                }
                break;
            case "th":
                switch (skuDetails.getSubscriptionPeriod()) {
                    case "P1M":
                        period = "ต่อเดือน";
                        break;
                    case "P1W":
                        period = "ต่อสัปดาห์";
                        break;
                    case "P1Y":
                        period = "ต่อปี";
                        break;
                    default:
                        period = "";
                        break;
                }
                break;
            case "fr":
                switch (skuDetails.getSubscriptionPeriod()) {
                    case "P1M":
                        period = "par mois";
                        break;
                    case "P1W":
                        period = "par semaine";
                        break;
                    case "P1Y":
                        period = "par an";
                        break;
                    default:
                        period = "";
                        break;
                }
                break;
            case "de":
                switch (skuDetails.getSubscriptionPeriod()) {
                    case "P1M":
                        period = "pro Monat";
                        break;
                    case "P1W":
                        period = "pro Woche";
                        break;
                    case "P1Y":
                        period = "pro Jahr";
                        break;
                    default:
                        period = "";
                        break;
                }
                break;
            case "en":
                switch (skuDetails.getSubscriptionPeriod()) {
                    case "P1M":
                        period = "per month";
                        break;
                    case "P1W":
                        period = "per week";
                        break;
                    case "P1Y":
                        period = "per year";
                        break;
                    default:
                        period = "";
                        break;
                }
                break;
            default:
                switch (skuDetails.getSubscriptionPeriod()) {
                    case "P1M":
                        period = "per month";
                        break;
                    case "P1W":
                        period = "per week";
                        break;
                    case "P1Y":
                        period = "per year";
                        break;
                    default:
                        period = "";
                        break;
                }
                break;
        }
        return "VIP - " + price + " " + period;
    }

    private void launchPurchaseFlow(SkuDetails skuDetails) {
        // details is null when the query has not returned this plan yet; then only a log line is
        // written and no billing screen opens.
        if (skuDetails != null) {
            skuDetailsBuy = skuDetails;
            BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                    .setSkuDetails(skuDetails)
                    .build();
            // Opens the store's purchase screen over this activity. The outcome comes back through
            // the listener set in initBillingClient, not as a return value.
            billingClient.launchBillingFlow(this, billingFlowParams);
        } else {
            LogUtil.d("VIP_SUBS      SKU details not available");
        }
    }

    private void handlePurchase(Purchase purchase) {
        // Only a completed purchase grants VIP. A purchase that is already acknowledged skips the
        // block below, so neither the flag nor the restart happens here for it.
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            LogUtil.d("VIP_SUBS      Purchase confirmed: " + purchase.getOrderId());
            if (!purchase.isAcknowledged()) {
                // Acknowledgement tells the store the purchase has been granted. The grant steps
                // run only when this call reports OK.
                billingClient.acknowledgePurchase(
                        AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.getPurchaseToken())
                                .build(),
                        billingResult -> {
                            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                App.self().logPurchaseAppsFlyer(skuDetailsBuy);
                                LogUtil.d("VIP_SUBS      Mua Subscription thành công");
                                // Stores VIP status in shared preferences before the restart, so
                                // the splash screen and later screens can read it.
                                SharedPreferencesGlobalUtil.setVipSub(true);
                                // The acknowledge callback may not be on the main thread, so the
                                // Toast is posted through the main-thread handler.
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(activity, getResources().getString(R.string.toast_vip_user), Toast.LENGTH_LONG).show();
                                    }
                                });
                                // After 500 ms the app restarts at SplashActivity. NEW_TASK
                                // together with CLEAR_TASK removes every existing activity in the
                                // task, so all screens are rebuilt with the new VIP state;
                                // finish() also closes this screen.
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(activity, getResources().getString(R.string.toast_vip_user), Toast.LENGTH_LONG).show();
                                        Intent intent = new Intent(VipSubsActivity.this, SplashActivity.class);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                                                | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_TASK_ON_HOME);
                                        startActivity(intent);
                                        finish();
                                    }
                                }, 500);
                            }
                        }
                );
            }
        } else if (purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {
            LogUtil.d("VIP_SUBS     Purchase is pending");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (billingClient != null) {
            // Releases the billing service connection bound in initBillingClient. The null check
            // covers a destroy before the client was built.
            billingClient.endConnection();
        }
    }

}
