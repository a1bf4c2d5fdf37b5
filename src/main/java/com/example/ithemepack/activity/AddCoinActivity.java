/*
 * Screen where the user earns coins from a once-per-day gift, a rewarded video, sharing the app,
 * or buying one of three in-app products. Each reward path reads the stored balance, writes the
 * increased total, animates the top-bar counter, sets a start point, and resets coinCount so that
 * run(), posted on the main-thread handler, spawns a burst of up to 30 coins that fly to the
 * top-bar coin icon. Billing is set up in onCreate: the client connects, consumes the owned in-app
 * purchases it finds, and loads the three prices. buyCoin queries one product and launches its
 * flow, and the purchases listener acknowledges, credits and consumes each purchase that is in the
 * purchased state and not yet acknowledged.
 */
package com.example.ithemepack.activity;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.example.ithemepack.R;
import com.example.ithemepack.coinanimation.AnimationCoinUtils;
import com.example.ithemepack.coinanimation.Coin;
import com.example.ithemepack.databinding.ActivityAddCoinBinding;
import com.example.ithemepack.util.SharedPreferencesGlobalUtil;
import com.google.firebase.crashlytics.internal.model.ImmutableList;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import theme.ads.RewardedAds;

/**
 * Implements Runnable so the activity itself is the task posted on handler. Every burst calls
 * removeCallbacks(this) before post(this), so only one spawn chain advances coinCount at a time.
 */
public class AddCoinActivity extends BaseActivity implements Runnable {

    /**
     * Bound to the main looper, so run() and the coin views it adds execute on the UI thread.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    private ActivityAddCoinBinding binding;
    /**
     * run() keeps reposting itself while coinCount < coinMaxCount. Each reward sets the maximum to
     * 30 and the count to 0, so one burst spawns 30 coins about 50 ms apart, roughly 1.5 s in all.
     */
    int coinMaxCount;
    int coinCount;
    /**
     * Start point of the burst in screen pixels, with y already reduced by the status bar height.
     * It stays 400,400 until a reward sets it from the tapped row's image.
     */
    int  fromx =400;
    int  fromY=400;
    /**
     * Set when the share sheet is launched. onResume sees it when the activity comes back, grants
     * 50 coins once and clears it. The grant does not depend on what happened in the share sheet.
     */
    private boolean isPopupShare;
    /**
     * Burst target taken from the top-bar coin icon, recomputed on every run() call with the same
     * status-bar offset as fromY.
     */
    private int edgeWidth;
    private int edgeHeight;
    /**
     * Reference to this activity used inside anonymous listeners and billing callbacks; onResume
     * reassigns it.
     */
    private AddCoinActivity activity;
    // declare it as a global variable
    private BillingClient billingClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // set background color
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.hong_1)); // Color for status bar
        window.setNavigationBarColor(ContextCompat.getColor(this, R.color.hong_2)); // Color for navigation bar
        activity=this;
        // The binding must exist before initBilling, because the billing callbacks write prices
        // into its text views and credit coins through its counter.
        binding= ActivityAddCoinBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initBilling();

        binding.btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing goes through onBackPressed, so the TIME_HOME_ACTION timestamp is stored
                // on this path too.
                onBackPressed();
            }
        });


        // DAILY_GIFT holds the date string (dd-MM-yyyy) of the last claim. The gift row is hidden
        // when that string equals today's string and shown otherwise, including when nothing has
        // been stored yet.
        String secondDay = SharedPreferencesGlobalUtil.getValue( activity,"DAILY_GIFT");
        String currentDay = getDate(System.currentTimeMillis());
        if(secondDay!=null && secondDay.equals(currentDay)){
            binding.layoutAddCoinDailyGift.setVisibility(View.GONE);
        }else{
            binding.layoutAddCoinDailyGift.setVisibility(View.VISIBLE);
        }

        binding.btnAddCoinDailyGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked again on tap. The date is saved at the end of this handler while the row
                // stays visible for another 1.5 s, so a second tap in that window returns here
                // without crediting.
                String savedDay = SharedPreferencesGlobalUtil.getValue(activity,"DAILY_GIFT");
                if(savedDay!=null && savedDay.equals(getDate(System.currentTimeMillis()))){
                    return;
                }
                // Grants 200 coins. For example, a balance of 1000 is stored as 1200 and the
                // counter animates from 1000 to 1200.
                long coins = SharedPreferencesGlobalUtil.getCoin(activity);
                long getNewCoin = coins+200;
                SharedPreferencesGlobalUtil.setCoin(activity,getNewCoin);
                long oldCoin = coins;
                long newCoin = getNewCoin;
                animateTextNumber(oldCoin,newCoin,binding.mainTopBarTxtCoin);
                // Start point is the gift image. Subtracting the status bar height puts fromY in
                // the same frame as edgeHeight in run().
                fromx=getLocationOnScreen(binding.btnAddCoinDailyGiftimg).x;
                fromY= getLocationOnScreen(binding.btnAddCoinDailyGiftimg).y-getStatusBarHeight();
                animateTextNumber(oldCoin,newCoin,binding.mainTopBarTxtCoin);
                AnimationCoinUtils.springAnimate(binding.btnAddCoinDailyGift, 1.2f, 1.2f, 0.2f, 500);

                // Resets the burst. Removing pending callbacks first drops any earlier chain, so
                // two chains never increment coinCount together.
                coinMaxCount = 30;
                coinCount = 0;
                //start animation coin
                handler.removeCallbacks(AddCoinActivity.this);
                handler.post(AddCoinActivity.this);
                //=======================
                long time_milliseconds = System.currentTimeMillis();
                String currentDay = getDate(time_milliseconds);
                // Storing today's date is what blocks another claim until the formatted date
                // changes.
                SharedPreferencesGlobalUtil.setValue(activity,"DAILY_GIFT",currentDay);

                // Hides the gift row 1500 ms later; the stored date already prevents a repeat
                // claim during that delay.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.layoutAddCoinDailyGift.setVisibility(View.GONE);
                    }
                },1500);
            }
        });

        binding.btnAddCoinWatchAds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The ad is only shown when one is ready; otherwise a toast asks the user to retry
                // and nothing is granted.
                if(RewardedAds.isReadyReward()){
                    RewardedAds.showVideoAds(activity, new RewardedAds.OnShowAdRewardListener() {
                        @Override
                        public void onCloseAdComplete() {
                            // Grants 100 coins only when the ad closes as completed; onNotComplete
                            // grants nothing.
                            long coins = SharedPreferencesGlobalUtil.getCoin(activity);
                            long getNewCoin = coins+100;
                            SharedPreferencesGlobalUtil.setCoin(activity,getNewCoin);
                            long oldCoin = coins;
                            long newCoin = getNewCoin;
                            animateTextNumber(oldCoin,newCoin,binding.mainTopBarTxtCoin);
                            fromx=getLocationOnScreen(binding.btnAddCoinWatchAdsimg).x;
                            fromY= getLocationOnScreen(binding.btnAddCoinWatchAdsimg).y-getStatusBarHeight();
                            animateTextNumber(oldCoin,newCoin,binding.mainTopBarTxtCoin);
                            AnimationCoinUtils.springAnimate(binding.btnAddCoinWatchAds, 1.2f, 1.2f, 0.2f, 500);

                            coinMaxCount = 30;
                            coinCount = 0;
                            handler.removeCallbacks(AddCoinActivity.this);
                            handler.post(AddCoinActivity.this);

                        }

                        @Override
                        public void onNotComplete() {

                        }
                    });
                }else{
                    Toast.makeText(activity, "No video ads yet, please try again later", Toast.LENGTH_LONG).show();
                }
            }
        });


        binding.btnAddCoinShareFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reward is paid in onResume after the share sheet returns, not here.
                isPopupShare=true;
                final String appPackageName = activity.getPackageName();
                Intent i = new Intent();
                i.setAction(Intent.ACTION_SEND);
                // Shared text is a Play Store link built from this app's package name.
                String url = "Check out the App at: https://play.google.com/store/apps/details?id=" + appPackageName;
                i.putExtra(Intent.EXTRA_TEXT, url);
                // NEW_TASK lets the chooser start as its own task; the activity still receives
                // onResume when the user comes back.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.setType("text/plain");
                activity.startActivity(i);

            }
        });



        // Each pack button maps to a fixed product id: buyCoin3 to buy_coin_3, buyCoin2 to
        // buy_coin_2, buyCoin1 to buy_coin_1.
        binding.buyCoin3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buyCoin("buy_coin_3");
            }
        });

        binding.buyCoin2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buyCoin("buy_coin_2");
            }
        });

        binding.buyCoin1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buyCoin("buy_coin_1");
            }
        });

        RewardedAds.setupRewardedAds();
    }

    /**
     * Credits coin to the stored balance and animates the counter, then starts a burst from the
     * image of the pack given by level (1, 2 or 3). The start is offset by a quarter of the image
     * size: an image at x=100 with width 200 gives fromx 150. For any other level the balance
     * still updates but no burst starts.
     */
    private void animCoinBuy(int level, int coin) {

        long coins = SharedPreferencesGlobalUtil.getCoin(activity);
        long getNewCoin = coins+coin;
        SharedPreferencesGlobalUtil.setCoin(activity,getNewCoin);
        long oldCoin = coins;
        long newCoin = getNewCoin;
        animateTextNumber(oldCoin,newCoin,binding.mainTopBarTxtCoin);

        if(level==3) {
            fromx = getLocationOnScreen(binding.buyCoinMaxImg).x+binding.buyCoinMaxImg.getWidth()/4;
            fromY = getLocationOnScreen(binding.buyCoinMaxImg).y-getStatusBarHeight()+binding.buyCoinMaxImg.getHeight()/4;
            AnimationCoinUtils.springAnimate(binding.buyCoin3, 1.2f, 1.2f, 0.2f, 500);

            coinMaxCount = 30;
            coinCount = 0;
            handler.removeCallbacks(AddCoinActivity.this);
            handler.post(AddCoinActivity.this);
        }
        if(level==2) {
            fromx = getLocationOnScreen(binding.buyCoin2Img).x+binding.buyCoin2Img.getWidth()/4;
            fromY = getLocationOnScreen(binding.buyCoin2Img).y-getStatusBarHeight()+binding.buyCoin2Img.getHeight()/4;
            AnimationCoinUtils.springAnimate(binding.buyCoin2, 1.2f, 1.2f, 0.2f, 500);

            coinMaxCount = 30;
            coinCount = 0;
            handler.removeCallbacks(AddCoinActivity.this);
            handler.post(AddCoinActivity.this);
        }
        if(level==1) {
            fromx = getLocationOnScreen(binding.buyCoin1Img).x+binding.buyCoin1Img.getWidth()/4;
            fromY = getLocationOnScreen(binding.buyCoin1Img).y-getStatusBarHeight()+binding.buyCoin1Img.getHeight()/4;
            AnimationCoinUtils.springAnimate(binding.buyCoin1, 1.2f, 1.2f, 0.2f, 500);

            coinMaxCount = 30;
            coinCount = 0;
            handler.removeCallbacks(AddCoinActivity.this);
            handler.post(AddCoinActivity.this);
        }

    }

    /**
     * Stores the current time under TIME_HOME_ACTION and reloads the counter text from the stored
     * balance; a failure while setting the text is ignored.
     */
    @Override
    protected void onResume() {
        super.onResume();
        long time_milliseconds = System.currentTimeMillis();
        SharedPreferencesGlobalUtil.setValue(getApplicationContext(), "TIME_HOME_ACTION", ""+time_milliseconds);
        activity=this;
        try {
            binding.mainTopBarTxtCoin.setText(SharedPreferencesGlobalUtil.getCoinText(this));
        }catch (Exception ignored){}
        // Return from the share sheet: grants 50 coins once, e.g. 300 becomes 350, and starts a
        // burst from the share row's image.
        if(isPopupShare){
            isPopupShare = false;
            long coins = SharedPreferencesGlobalUtil.getCoin(activity);
            long getNewCoin = coins+50;
            SharedPreferencesGlobalUtil.setCoin(activity,getNewCoin);
            long oldCoin = coins;
            long newCoin = getNewCoin;
            animateTextNumber(oldCoin,newCoin,binding.mainTopBarTxtCoin);
            fromx=getLocationOnScreen(binding.btnAddCoinShareFriendimg).x;
            fromY= getLocationOnScreen(binding.btnAddCoinShareFriendimg).y-getStatusBarHeight();
            animateTextNumber(oldCoin,newCoin,binding.mainTopBarTxtCoin);
            AnimationCoinUtils.springAnimate(binding.btnAddCoinShareFriend, 1.2f, 1.2f, 0.2f, 500);

            coinMaxCount = 30;
            coinCount = 0;
            handler.removeCallbacks(AddCoinActivity.this);
            handler.post(AddCoinActivity.this);

            // Hides the share row after 2 s; the flag is not saved to preferences, so the hiding
            // only lasts for this instance.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.layoutAddCoinShareFriend.setVisibility(View.GONE);
                }
            },2000);
        }
    }
    /**
     * Stores the leave time and removes the pending run() so no coins keep spawning while the
     * screen is paused. coinCount is not reset here; the next reward resets it.
     */
    @Override
    protected void onPause() {
        long time_milliseconds = System.currentTimeMillis();

        SharedPreferencesGlobalUtil.setValue(getApplicationContext(), "TIME_HOME_ACTION", ""+time_milliseconds);
        handler.removeCallbacks(this);
        super.onPause();
    }
    /**
     * Stores the leave time under the same key as onPause before the default back handling
     * finishes the activity.
     */
    @Override
    public void onBackPressed() {
        long time_milliseconds = System.currentTimeMillis();
        SharedPreferencesGlobalUtil.setValue(getApplicationContext(), "TIME_HOME_ACTION", ""+time_milliseconds);
        super.onBackPressed();
    }

    /**
     * One step of the burst. It reads the target from the top-bar coin icon, so layout changes are
     * followed, adds a coin view to parentView and animates it along a random arc from the start
     * point to the target. It then reposts itself while coinCount is below coinMaxCount.
     */
    @Override
    public void run() {
        edgeWidth = getLocationOnScreen(binding.mainTopBarIcCoin).x;
        edgeHeight = getLocationOnScreen(binding.mainTopBarIcCoin).y- getStatusBarHeight();
        if (coinCount < coinMaxCount) {
            new Coin(activity);
            final Coin coin = Coin.addTo(binding.parentView, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            AnimationCoinUtils.randomArcAnimation(coin,
                    fromx, edgeWidth,
                    fromY, edgeHeight,
                    new AnimationCoinUtils.Pair<Long, Long>(800L, 1200L),
                    new AnimationCoinUtils.Pair<Long, Long>(200L, 500L), new Runnable() {
                        // When a coin's animation ends it is removed from its parent, so finished
                        // coins do not pile up in parentView.
                        @Override public void run() {
                            ViewGroup vg = (ViewGroup) coin.getParent();
                            vg.removeView(coin);
                        }
                    });

            // Reposting before the increment still ends the chain: with a maximum of 30, the call
            // that raises coinCount to 30 schedules one more run(), which finds 30 < 30 false and
            // adds nothing.
            handler.postDelayed(this, 50L);
            coinCount++;
        }
    }

    /**
     * Day key for the daily gift. Calendar.getInstance uses the device's default time zone, so the
     * gift resets at local midnight; the pattern has only numeric fields.
     */
    private String getDate(long milliSeconds) {
        String dateFormat = "dd-MM-yyyy";
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        calendar.setTimeInMillis(milliSeconds);
        return DateFormat.format(dateFormat, calendar).toString();
    }


    /**
     * Looks up the platform status_bar_height dimension. If the resource is not found it returns
     * 0, and the y offsets that use it have no effect.
     */
    public int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }
    /**
     * Wraps View.getLocationOnScreen into a Point of absolute screen pixels. A view that has not
     * been laid out yet reports (0, 0).
     */
    public static Point getLocationOnScreen(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);

        return new Point(location[0], location[1]);
    }


    /**
     * Queries the single in-app product with the given id and launches the purchase flow for the
     * first result. A null or empty list, for example when the store cannot be reached, does
     * nothing and shows no message. It relies on billingClient having been created in onCreate.
     */
    private   void buyCoin(String idS){
        ArrayList<QueryProductDetailsParams.Product>  productList = new ArrayList<>();
        productList.add(
                QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(idS)
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build()
        );
        QueryProductDetailsParams queryProductDetailsParams =
                QueryProductDetailsParams.newBuilder()
                        .setProductList(productList)
                        .build();

        billingClient.queryProductDetailsAsync(
                queryProductDetailsParams,
                new ProductDetailsResponseListener() {
                    public void onProductDetailsResponse(BillingResult billingResult,  List<ProductDetails> productDetailsList) {
                        // the product may not be found, e.g. when the store is unreachable
                        if (productDetailsList != null && !productDetailsList.isEmpty()) {
                            launchPurchaseFlow(productDetailsList.get(0));
                        }
                    }
                }
        );

    }

    // defining method called initBilling()
    // call this method in onCreate method
    private void initBilling(){

        // The listener receives the outcome of flows started by launchPurchaseFlow. With OK and a
        // non-null list, each purchase goes to handlePurchase; any other result, including a user
        // cancel, is only logged.
        billingClient = BillingClient.newBuilder(this)
                .enablePendingPurchases()
                .setListener((BillingResult billingResult, List<Purchase> purchases) -> {
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
                        for (Purchase purchase : purchases) {
                            String purchaseOrderId = purchase.getOrderId();
                            Log.d("XXXXX","Response is OK");
                            handlePurchase(purchase);

                        }
                    } else {
                        Log.d("XXXXX","Response NOT OK");
                    }
                }).build();

        // The connection is asynchronous. Owned purchases and prices are only queried after setup
        // reports OK; otherwise prices keep their layout text.
        billingClient.startConnection(new BillingClientStateListener() {
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() ==  BillingClient.BillingResponseCode.OK) {
                    billingClient.queryPurchasesAsync(
                            QueryPurchasesParams.newBuilder()
                                    .setProductType(BillingClient.ProductType.INAPP)
                                    .build(),
                            new PurchasesResponseListener() {
                                public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
                                    // Every owned in-app purchase returned here is consumed, and
                                    // no coins are credited on this path.
                                    for (int i=0; i< purchases.size(); i++){
                                        //"The consumed item"
                                        consumePurchase(purchases.get(i));
                                    }
                                    // Three separate single-product queries. Each callback writes
                                    // the one-time formatted price into its own label: buy_coin_1
                                    // into txtPriceCoin1, buy_coin_2 into txtPriceCoin2,
                                    // buy_coin_3 into txtPriceCoinMax.
                                    QueryProductDetailsParams queryProductDetailsParams1 =
                                            QueryProductDetailsParams.newBuilder()
                                                    .setProductList(
                                                            ImmutableList.from(
                                                                    QueryProductDetailsParams.Product.newBuilder()
                                                                            .setProductId("buy_coin_1")
                                                                            .setProductType(BillingClient.ProductType.INAPP)
                                                                            .build()))
                                                    .build();

                                    QueryProductDetailsParams queryProductDetailsParams2 =
                                            QueryProductDetailsParams.newBuilder()
                                                    .setProductList(
                                                            ImmutableList.from(
                                                                    QueryProductDetailsParams.Product.newBuilder()
                                                                            .setProductId("buy_coin_2")
                                                                            .setProductType(BillingClient.ProductType.INAPP)
                                                                            .build()))
                                                    .build();

                                    QueryProductDetailsParams queryProductDetailsParams3 =
                                            QueryProductDetailsParams.newBuilder()
                                                    .setProductList(
                                                            ImmutableList.from(
                                                                    QueryProductDetailsParams.Product.newBuilder()
                                                                            .setProductId("buy_coin_3")
                                                                            .setProductType(BillingClient.ProductType.INAPP)
                                                                            .build()))
                                                    .build();


                                    billingClient.queryProductDetailsAsync(queryProductDetailsParams1,
                                            new ProductDetailsResponseListener() {
                                                @Override
                                                public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList) {
                                                    if (productDetailsList != null && !productDetailsList.isEmpty()) {
                                                        ProductDetails productDetails = productDetailsList.get(0);
                                                        // Lấy giá của sản phẩm một lần mua
                                                        String price =  productDetails.getOneTimePurchaseOfferDetails().getFormattedPrice();
                                                        binding.txtPriceCoin1.setText(price);
                                                    }
                                                }
                                            });

                                    billingClient.queryProductDetailsAsync(queryProductDetailsParams2,
                                            new ProductDetailsResponseListener() {
                                                @Override
                                                public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList) {
                                                    if (productDetailsList != null && !productDetailsList.isEmpty()) {
                                                        ProductDetails productDetails = productDetailsList.get(0);
                                                        // Lấy giá của sản phẩm một lần mua
                                                        String price =  productDetails.getOneTimePurchaseOfferDetails().getFormattedPrice();
                                                        binding.txtPriceCoin2.setText(price);
                                                    }
                                                }
                                            });
                                    billingClient.queryProductDetailsAsync(queryProductDetailsParams3,
                                            new ProductDetailsResponseListener() {
                                                @Override
                                                public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList) {
                                                    if (productDetailsList != null && !productDetailsList.isEmpty()) {
                                                        ProductDetails productDetails = productDetailsList.get(0);
                                                        // Lấy giá của sản phẩm một lần mua
                                                        String price =  productDetails.getOneTimePurchaseOfferDetails().getFormattedPrice();
                                                        binding.txtPriceCoinMax.setText(price);
                                                    }
                                                }
                                            });

                                }
                            }
                    );
                }
            }
            public void onBillingServiceDisconnected() {
            }
        });
    }

    // after this method get called we have the
    // list of product details now launch the billing flow
    private void launchPurchaseFlow(ProductDetails productDetails){

        // Billing flow parameters with one product details entry. The launch result is not checked
        // here; the outcome arrives through the purchases listener set in initBilling.
        ArrayList<BillingFlowParams.ProductDetailsParams> productDetailsParamsList =  new ArrayList<BillingFlowParams.ProductDetailsParams>();

        productDetailsParamsList.add(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails).build());

        BillingFlowParams billingFlowParams =  BillingFlowParams.newBuilder().setProductDetailsParamsList(
                productDetailsParamsList).build();

        billingClient.launchBillingFlow(this, billingFlowParams);
    }

    /**
     * Only purchases in the PURCHASED state that are not yet acknowledged are handled, so pending
     * ones are skipped. After an OK acknowledgement each product id is credited as quantity times
     * a pack value: 1000 for buy_coin_1, 2000 for buy_coin_2, 5000 for buy_coin_3. For example,
     * quantity 2 of buy_coin_2 grants 4000 coins with the level-2 burst. Crediting runs through
     * runOnUiThread because it updates views and shows a toast.
     */
    private void handlePurchase(Purchase purchases) {
        // Xử lý sau khi mua hàng thành công
        if (purchases.getPurchaseState() == Purchase.PurchaseState.PURCHASED && !purchases.isAcknowledged()) {
            billingClient.acknowledgePurchase(
                    AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchases.getPurchaseToken())
                            .build(),
                    billingResult -> {
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                            // Cập nhật UI hoặc cập nhật trạng thái
                            for (String product : purchases.getProducts()) {
                                Log.d("XXXXX", "Purchase is successful ");
                                //"Consumed item"
                                if(product.equals("buy_coin_1")){
                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            int coin = purchases.getQuantity()*1000;
                                            Toast.makeText(activity,"Purchase is successful\n+"+coin+" coin", Toast.LENGTH_LONG).show();
                                            animCoinBuy(1,coin);
                                        }
                                    });
                                }
                                if(product.equals("buy_coin_2")){
                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            int coin = purchases.getQuantity()*2000;
                                            Toast.makeText(activity,"Purchase is successful\n+"+coin+" coin", Toast.LENGTH_LONG).show();
                                            animCoinBuy(2,coin);
                                        }
                                    });
                                }

                                if(product.equals("buy_coin_3")){
                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            int coin = purchases.getQuantity()*5000;
                                            Toast.makeText(activity,"Purchase is successful\n+"+coin+" coin", Toast.LENGTH_LONG).show();
                                            animCoinBuy(3,coin);
                                        }
                                    });
                                }
                                // Consuming after crediting makes the in-app product available to
                                // buy again.
                                consumePurchase(purchases); //"The consumed item"
                            }
                        } else {//Lỗi mua hàng
                            // A failed acknowledgement goes to handleBillingError, which also
                            // consumes the purchase and shows the code.
                            handleBillingError(billingResult.getResponseCode(),purchases);
                        }
                    }
            );
        }
    }

    /**
     * Consumes a purchase by its token asynchronously. The listener only logs the token and does
     * not check the result code.
     */
    private void consumePurchase(Purchase purchase) {
        ConsumeParams consumeParams =
                ConsumeParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build();

        ConsumeResponseListener listener = new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
                Log.d("XXXXX", "Consuming Successful: " + purchaseToken);
            }
        };

        billingClient.consumeAsync(consumeParams, listener);
    }



    /**
     * Consumes the purchase, logs the code and shows a toast with the code and its constant name.
     * A code that is not in the switch leaves the name empty, so only the number is shown.
     */
    private void handleBillingError(int responseCode, Purchase purchase) {
        consumePurchase(purchase); //"The consumed item"
        Log.d("XXX ERROR", "Error CODE   " + responseCode);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String error="";
                switch (responseCode) {
                    case BillingClient.BillingResponseCode.SERVICE_TIMEOUT:
                        error="SERVICE_TIMEOUT";
                        break;
                    case BillingClient.BillingResponseCode.USER_CANCELED:
                        error="USER_CANCELED";
                        break;
                    case BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE:
                        error="SERVICE_UNAVAILABLE";
                        break;
                    case BillingClient.BillingResponseCode.BILLING_UNAVAILABLE:
                        error="BILLING_UNAVAILABLE";
                        break;
                    case BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED:
                        error="FEATURE_NOT_SUPPORTED";
                        break;
                    case BillingClient.BillingResponseCode.SERVICE_DISCONNECTED:
                        error="SERVICE_DISCONNECTED";
                        break;
                    case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED:
                        error="ITEM_ALREADY_OWNED";
                        break;
                    case BillingClient.BillingResponseCode.ITEM_NOT_OWNED:
                        error="ITEM_NOT_OWNED";
                        break;
                    case BillingClient.BillingResponseCode.ITEM_UNAVAILABLE:
                        error="ITEM_UNAVAILABLE";
                        break;
                    case BillingClient.BillingResponseCode.DEVELOPER_ERROR:
                        error="DEVELOPER_ERROR";
                        break;
                    case BillingClient.BillingResponseCode.ERROR:
                        error="ERROR";
                        break;
                    case BillingClient.BillingResponseCode.NETWORK_ERROR:
                        error="NETWORK_ERROR";
                        break;
                }

                Toast.makeText(activity,"Billing error code " +responseCode+"\n"+error, Toast.LENGTH_LONG).show();

            }
        });

    }

    @Override
    protected void onDestroy() {
        // Ends the billing connection before destruction; any exception it throws is ignored so
        // super.onDestroy still runs.
        try {
            billingClient.endConnection();
        }catch (Exception ignored){}
        super.onDestroy();
    }
}
