/*
 * Runs the app's main screen: five tab fragments are added once and then switched by hiding and
 * showing them under a bottom navigation bar, while three catalog feeds are fetched with staggered
 * delays and pushed into a shared HomeViewModel. The lifecycle callbacks drive the ads and the
 * restart checks. onResume may restart the screen when a timestamp stored under TIME_SET_WALLPAPER
 * is under five seconds old, or send the user back through SplashActivity after a long absence,
 * and onPause writes the time those checks compare against. A static activity reference is
 * refreshed in many handlers and read by delayed runnables. The theme download flow runs through
 * two dialogs that hide the bars and banner before reporting back through a ResultListener.
 */
package com.example.ithemepack.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.ui.AppBarConfiguration;

import com.example.ithemepack.App;
import com.example.ithemepack.R;
import com.example.ithemepack.databinding.ActivityHomeBinding;
import com.example.ithemepack.model.HomeViewModel;
import com.example.ithemepack.model.MyFirebaseObjText;
import com.example.ithemepack.model.Theme;
import com.example.ithemepack.receive.ConnectivityReceiver;
import com.example.ithemepack.service.Restarter;
import com.example.ithemepack.ui.home.BaseFragment;
import com.example.ithemepack.ui.home.BatteryHomeFragment;
import com.example.ithemepack.ui.home.HomeThemeFragment;
import com.example.ithemepack.ui.home.IconHomeFragment;
import com.example.ithemepack.ui.home.ThumbThemeDialog;
import com.example.ithemepack.ui.home.WidgetHomeFragment;
import com.example.ithemepack.ui.homemax.HomeThemeMaxFragment;
import com.example.ithemepack.ui.homemax.IconHomeMaxFragment;
import com.example.ithemepack.ui.homemax.PetsHomeMaxFragment;
import com.example.ithemepack.ui.homemax.WallpaperHomeMaxFragment;
import com.example.ithemepack.ui.homemax.WidgetHomeMaxFragment;
import com.example.ithemepack.ui.wallpaper.home.WallpaperHomeFragment;
import com.example.ithemepack.util.DoneListener;
import com.example.ithemepack.util.LogUtil;
import com.example.ithemepack.util.NotificationOffline;
import com.example.ithemepack.util.RatingDialog;
import com.example.ithemepack.util.ResultListener;
import com.example.ithemepack.util.SharedPreferencesGlobalUtil;
import com.example.ithemepack.util.SharedPrefs;
import com.example.ithemepack.util.SubVipUtils;
import com.example.ithemepack.util.Utils;
import com.example.ithemepack.widget.calendar.CalendarClockWidget42;
import com.example.ithemepack.widget.calendar.CalendarNormalWidget42;
import com.example.ithemepack.widget.clockdigital.ClockDigitalWidget22_1;
import com.example.ithemepack.widget.clockdigital.ClockDigitalWidget22_2;
import com.example.ithemepack.widget.clockdigital.ClockDigitalWidget42_1;
import com.example.ithemepack.widget.weather.WeatherUtil;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.messaging.FirebaseMessaging;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import theme.ads.AdmobAds;
import theme.ads.BannerAds;
import theme.ads.BaseAdsPopupActivity;
import theme.ads.NativeAdmobAds;
import theme.ads.PopupNetworkAds;

public class HomeActivity extends BaseActivity {
    /**
     * Inflated only in onCreate, after its early-return restart checks; the many methods that
     * dereference it assume onCreate got past those returns.
     */
    public ActivityHomeBinding binding;
    /**
     * Created on the main thread in onCreate and shared by the delayed feed fetches, coin
     * animations, open-ad delay, dialog progress start and the collapsible banner reload loop;
     * onDestroy removes only the reload runnable from it.
     */
    public Handler handler;
    /**
     * Static reference to the current instance, reassigned in onCreate, onResume, the settings
     * click and the progress dialog steps; the reload runnable checks it for destroyed or
     * finishing before touching ads, and loadCollapBanner and the coin animation read it.
     */
    public static HomeActivity activity;
    /**
     * Set by showThumbThemePressCustomDialog, cleared when the progress dialog is dismissed, and
     * cleared in onResume whenever it is not showing; onResume uses it to decide whether the
     * banner must stay hidden.
     */
    public Dialog dialogDownloadTheme;
    public BottomNavigationView navView;
    HomeViewModel homeViewModel;
    /**
     * Chosen in onCreate from the app package name; all five are BaseFragment so tab switching can
     * call loadDataToView, loadDataServer, runAnim and stopAnim on them without knowing the
     * concrete class.
     */
    BaseFragment homeThemeFragment, widgetHomeFragment, iconHomeFragment, wallpaperHomeFragment, batteryHomeFragment;
    NavController navController;
    /**
     * The fragment currently shown; every tab switch hides this one and shows the new one, so it
     * must always name the visible fragment or two tabs end up shown at once.
     */
    Fragment active;
    /**
     * Connectivity captured in onCreate; getThemeNetwork compares later network events against it
     * to restart through SplashActivity when the screen started offline and a connection appears.
     */
    boolean isConnectStart;
    private MyFirebaseObjText FCM_OBJ;
    private AlertDialog popupNoInternet;
    public static final int REQUEST_PERMISSION_NOTIFICATIONS = 112;
    public static final int REQUEST_PERMISSION_LOCATION = 16969;
    /**
     * Start time of the last parseData call, used to drop a second call arriving within 300 ms.
     */
    private long timeParseData;
    /**
     * Last star value the user picked in the rating dialog.
     */
    private static float num_rate_star;
    /**
     * Becomes true the first time onResume starts a banner load; later resumes only re-show the
     * existing banner, and onDestroy destroys it only when true.
     */
    private boolean loadedBanner;
    /**
     * Counts collapsible banner failures over the life of this instance; the third failure stops
     * the periodic reload.
     */
    private int countErrorLoadBanner = 0;
    private DoneListener listenerPermissionLocationOk;
    /**
     * One of the INDEX_BOTTOM_* values, written on each accepted tab switch; starts at 0, the home
     * tab.
     */
    private int activeBottomTab;
    /**
     * True while the collapsible banner must not be replaced (download dialogs open, activity
     * stopped); the reload runnable then keeps the current banner and loadCollapBanner skips
     * loading but still reschedules itself.
     */
    boolean skipReloadCollapAds;
    /**
     * One-shot back handler a child screen can register; onBackPressed consumes it only while the
     * bottom bar is hidden.
     */
    DoneListener onBackClick;

    /**
     * Values stored in activeBottomTab, in the bottom bar's left-to-right tab order.
     */
    public static final int INDEX_BOTTOM_HOME = 0;
    public static final int INDEX_BOTTOM_WIDGET = 1;
    public static final int INDEX_BOTTOM_ICON = 2;
    public static final int INDEX_BOTTOM_WALLPAPER = 3;
    public static final int INDEX_BOTTOM_BATTERY = 4;


    /**
     * One tick of the collapsible banner reload loop: it destroys the current banner, then
     * loadCollapBanner loads a new one and posts this runnable again after
     * remote_time_reload_collap_ad seconds. The loop ends when that value is 0, when three loads
     * fail, or when onDestroy removes it; exceptions are swallowed so a tick cannot crash the
     * screen.
     */
    private Runnable runnableReloadCollapBanner = new Runnable() {
        @Override
        public void run() {
            try {
                if (App.self().remote_time_reload_collap_ad > 0) {
                    if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
                        // With skip set, neither the destroy here nor the load inside
                        // loadCollapBanner happens, but the rescheduling still does, so the loop
                        // keeps ticking and resumes replacing banners once the flag is cleared.
                        if (!skipReloadCollapAds) {//neu ko skip thi reload
                            BannerAds.destroy(binding.getRoot());
                        }
                        loadCollapBanner();
                    }
                }
            } catch (Exception e) {
            }
        }
    };

    /**
     * POST_NOTIFICATIONS is a runtime permission only from API 33, hence the SDK_INT above 32
     * check; the open-app ads time is saved through PopupNetworkAds right before the system dialog
     * is requested.
     */
    public void getNotificationPermission() {
        try {
            //chi goi o android 13 tro len
            if (Build.VERSION.SDK_INT > 32) {
                PopupNetworkAds.saveTimeOpenAppAds(App.self());//save time
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.POST_NOTIFICATIONS},
                        REQUEST_PERMISSION_NOTIFICATIONS);
            }
        } catch (Exception ignored) {
        }

    }

    /**
     * The location branch re-reads both permissions with checkSelfPermission instead of trusting
     * grantResults, so an interrupted request with an empty result array is handled the same as a
     * denial; only when both are granted does it load the location and fire
     * listenerPermissionLocationOk.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Nothing further is done with the notification permission result here.
        if (requestCode == REQUEST_PERMISSION_NOTIFICATIONS) {
            if (grantResults.length > 0) {
                int grantResult = grantResults[0];
            }
        } else if (requestCode == REQUEST_PERMISSION_LOCATION) {
            int permissionCheckCoarse = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
            int permissionCheckFine = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
            if (permissionCheckCoarse == PackageManager.PERMISSION_GRANTED && permissionCheckFine == PackageManager.PERMISSION_GRANTED) {
                WeatherUtil.loadMyLocation(getApplicationContext(), null, null);
                if (listenerPermissionLocationOk != null) {
                    listenerPermissionLocationOk.onResult();
                }
            }
        }
    }

    /**
     * If both location permissions are already granted it does the same work as a granted callback
     * at once; otherwise the request continues in onRequestPermissionsResult. The listener is not
     * cleared after firing, so any later grant calls it again.
     */
    public void userRequestPermissionLocation() {
        String[] perm = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
        int permissionCheckCoarse = ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
        int permissionCheckFine = ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        if (permissionCheckCoarse == PackageManager.PERMISSION_GRANTED && permissionCheckFine == PackageManager.PERMISSION_GRANTED) {
            WeatherUtil.loadMyLocation(getApplicationContext(), null, null);
            if (listenerPermissionLocationOk != null) {
                listenerPermissionLocationOk.onResult();
            }
        } else {
            ActivityCompat.requestPermissions(this, perm, REQUEST_PERMISSION_LOCATION);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // If the base onCreate throws, the screen is abandoned and the app restarts through
        // SplashActivity.
        try {
            super.onCreate(savedInstanceState);
        } catch (Exception ignored) {
            Intent intent = new Intent(this, SplashActivity.class);
            // NEW_TASK with CLEAR_TASK wipes the current task so SplashActivity becomes its only
            // activity; finish and return then skip the rest of the setup, leaving binding unset.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_TASK_ON_HOME);
            startActivity(intent);
            finish();
            return;
        }


        // A non-null savedInstanceState means the system recreated this screen; instead of
        // restoring the five tagged fragments, the app restarts from SplashActivity, as it does
        // when isFinishActivity is set.
        if (isFinishActivity//neu ma app dang hien thi cac popup: (pro,open ads,popup ads,...) -> set false set trang thai khi bam vao 1 tab bat ky
                || savedInstanceState != null
        ) {//app tu restart khi dang hien thi popup ads hoac 1 activity khac
            Intent intent = new Intent(this, SplashActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_TASK_ON_HOME);
            startActivity(intent);
            finish();
            return;
        }
        // Set before any code below that reads the static reference.
        activity = this;
        handler = new Handler();
        // config hien thi edge-to-edge
        Window window = getWindow();
        View decorView = window.getDecorView();
        // Light system bar appearance draws dark icons, used on the light theme; dark mode
        // switches to light icons.
        WindowInsetsControllerCompat insetsController = new WindowInsetsControllerCompat(window, decorView);

        // For dark mode
        if (App.self().isDarkMode()) {
            insetsController.setAppearanceLightStatusBars(false);
            insetsController.setAppearanceLightNavigationBars(false);
        }//doi mau phan tren
        else {
            insetsController.setAppearanceLightStatusBars(true);
            insetsController.setAppearanceLightNavigationBars(true);
        }

        // Weather and widget refresh failures are swallowed so the rest of the screen setup still
        // runs.
        try {
            //resetTimeLoadDataServer
            WeatherUtil.resetTimeLoadDataServer();

            // Gọi hàm requestPermissionLocation khi mở màn hình chính luôn
            boolean boolContainExra = getIntent().getBooleanExtra("RequestPermissionLocation", false);
            // When the launching intent asks for it, a listener that refreshes the weather widget
            // is installed before the permission request, so a grant, immediate or later, updates
            // the widget.
            if (boolContainExra) {
                setListenerPermissionLocationOk(new DoneListener() {
                    @Override
                    public void onResult() {
                        //update after request widget
                        WeatherUtil.updateWidgetWeather(getApplicationContext());
                    }
                });
                userRequestPermissionLocation();
            }

            //update on create
            WeatherUtil.updateWidgetWeather(getApplicationContext());

            // Each home-screen widget type is redrawn once when this screen opens.
            CalendarNormalWidget42.redrawWidgets(this);
            CalendarClockWidget42.redrawWidgets(this);
            ClockDigitalWidget22_1.redrawWidgets(this);
            ClockDigitalWidget22_2.redrawWidgets(this);
            ClockDigitalWidget42_1.redrawWidgets(this);
        } catch (Exception e) {
        }


        //reload all natives ads
        NativeAdmobAds.loadNativeAd();

        //handle get permission notification
        if (Build.VERSION.SDK_INT > 32) {
            // The rationale flag is false on the first request and after the user chose not to be
            // asked again, and true after one plain denial, so the request is skipped only in that
            // last state; if already granted, the request completes without a dialog.
            if (!shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                getNotificationPermission();
            }
        }

        //setup fcm token
        try {
            // The token is only logged; nothing in this class stores or sends it.
            FirebaseMessaging.getInstance().getToken()
                    .addOnCompleteListener(new OnCompleteListener<String>() {
                        @Override
                        public void onComplete(@NonNull Task<String> task) {
                            if (!task.isSuccessful()) {
                                LogUtil.w("FCM FCM registration token failed" + task.getException());
                                return;
                            }

                            // Get new FCM registration token
                            String token = task.getResult();

                            LogUtil.d("FCM token: " + token);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

        // From here on binding is valid; everything above must not touch it.
        binding = ActivityHomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        SharedPrefs.init();

        // Scoped to this activity, so any tab fragment that asks the provider with this activity
        // gets the same instance that parseData pushes the feeds into.
        homeViewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        //View
        bottomTabLayout = findViewById(R.id.bottom_tab_layout);
        navView = findViewById(R.id.nav_view);

        // Null tint keeps each menu icon's own drawable colors instead of a single tint.
        navView.setItemIconTintList(null);

        //load các fragment cho list sub tab home
        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        AppBarConfiguration appBarConfiguration = new AppBarConfiguration.Builder(
                R.id.navigation_home, R.id.navigation_dashboard, R.id.navigation_widget,
                R.id.navigation_me)
                .build();


        // Set fragment khác theo app ở đây
        if (App.self().packageNameApp.equals("com.themelist.iconpack.wallpaper")) {
            homeThemeFragment = new HomeThemeFragment();
            widgetHomeFragment = new WidgetHomeFragment();
            iconHomeFragment = new IconHomeFragment();
            wallpaperHomeFragment = new WallpaperHomeFragment();
            batteryHomeFragment = new BatteryHomeFragment();
        }


        // This and the next two package names share the same fragment set, with
        // PetsHomeMaxFragment sitting in the battery slot.
        if (App.self().packageNameApp.equals("com.theme.thememax.widgets.icon.changer")) {
            homeThemeFragment = new HomeThemeMaxFragment();
            widgetHomeFragment = new WidgetHomeMaxFragment();
            iconHomeFragment = new IconHomeMaxFragment();
            wallpaperHomeFragment = new WallpaperHomeMaxFragment();
            batteryHomeFragment = new PetsHomeMaxFragment();
        }

        if (App.self().packageNameApp.equals("com.themepress.icon.changer.wallpaper.widget")) {
            homeThemeFragment = new HomeThemeMaxFragment();
            widgetHomeFragment = new WidgetHomeMaxFragment();
            iconHomeFragment = new IconHomeMaxFragment();
            wallpaperHomeFragment = new WallpaperHomeMaxFragment();
            batteryHomeFragment = new PetsHomeMaxFragment();
        }

        if (App.self().packageNameApp.equals("com.ezp.sas.theme1")) {
            homeThemeFragment = new HomeThemeMaxFragment();
            widgetHomeFragment = new WidgetHomeMaxFragment();
            iconHomeFragment = new IconHomeMaxFragment();
            wallpaperHomeFragment = new WallpaperHomeMaxFragment();
            batteryHomeFragment = new PetsHomeMaxFragment();


            // Ẩn tab battery
            MenuItem batteryMenuItem = binding.navView.getMenu().findItem(R.id.navigation_battery);
            if (batteryMenuItem != null) {
                batteryMenuItem.setVisible(false);
            }
        }

        // Matches the only fragment added visible below, so the first tab switch hides the right
        // one.
        active = homeThemeFragment;

        //manual set chon tab dau khi state
        handler.post(new Runnable() {
            @Override
            public void run() {
                navView.getMenu().findItem(R.id.navigation_home).setChecked(true);
            }
        });


        // commitNow attaches each fragment synchronously, so all five exist before setupView and
        // parseData run; each has its own container and tag, and all but home are hidden in the
        // same transaction that adds them.
        getSupportFragmentManager().beginTransaction().add(R.id.nav_host_fragment_activity_home, homeThemeFragment, "1").commitNow();
        getSupportFragmentManager().beginTransaction().add(R.id.nav_host_fragment_activity_widget, widgetHomeFragment, "2").hide(widgetHomeFragment).commitNow();
        getSupportFragmentManager().beginTransaction().add(R.id.nav_host_fragment_activity_symbol, iconHomeFragment, "3").hide(iconHomeFragment).commitNow();
        getSupportFragmentManager().beginTransaction().add(R.id.nav_host_fragment_activity_seting, wallpaperHomeFragment, "4").hide(wallpaperHomeFragment).commitNow();
        getSupportFragmentManager().beginTransaction().add(R.id.nav_host_fragment_activity_battery, batteryHomeFragment, "5").hide(batteryHomeFragment).commitNow();

        setupView();

        // Captured before the receiver is registered, giving getThemeNetwork its baseline for an
        // offline-to-online restart.
        isConnectStart = Utils.isConnect(this);
        registerWifiReceiver();
        parseData();


        // Offline start shows the no-network overlay and clears the spinner; the refresh button on
        // that overlay is the way back.
        if (Utils.isConnect(getApplicationContext())) {
            binding.noNet.setVisibility(View.GONE);
        } else {
            binding.noNet.setVisibility(View.VISIBLE);
            showLoading(false);
        }

        checkDataNotify();

        // load data wallpaper newest list
        loadDataWallpaper();

        // get location user
        WeatherUtil.loadMyLocation(getApplicationContext(), null, null);

        // Load lại sub VIP
        SubVipUtils.init(new ResultListener() {
            @Override
            public void onResult() {

            }

            @Override
            public void onError() {

            }
        });
    }

    // Setup View
    private void setupView() {
        // For this package the VIP upgrade button is hidden, though its click listener below is
        // still attached.
        if (App.self().packageNameApp.equals("com.ezp.sas.theme1")) {
            // Ẩn tab nâng cấp VIP
            binding.mainTopBtnUpVip.setVisibility(View.GONE);
        }
        // Start nâng cấp VIP
        binding.mainTopBtnUpVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pro users get a toast instead of the subscription screen.
                if (PopupNetworkAds.IS_PRO) {
                    // Thông báo
                    Toast.makeText(HomeActivity.this, getResources().getString(R.string.toast_vip_user), Toast.LENGTH_LONG).show();
                } else {
                    Intent intent = new Intent(HomeActivity.this, VipSubsActivity.class);
                    startActivity(intent);
                }
            }
        });

        // Start add coin
        binding.mainTopStatusCoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HomeActivity.this, AddCoinActivity.class);
                startActivity(intent);
            }
        });
        // end


        // Start Setting
        binding.mainTopBtnSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The static reference is reset to this instance before it is used to show the
                // popup ad.
                HomeActivity.activity = HomeActivity.this;
                //Ẩn banner
                NativeAdmobAds.hideNativeAd();

                // Open ads in this view
                setPopupAdsCallback(new BaseAdsPopupActivity.PopupAdsCallback() {
                    @Override
                    public void onAction() {
                        Intent intent = new Intent(HomeActivity.this, SettingActivity.class);
                        startActivity(intent);
                    }
                });
                //this view: Recporation , fullads
                //done , recall this view
                HomeActivity.activity.showPopupAdsCreateView(HomeActivity.activity.findViewById(R.id.container));
            }
        });
        // end

        // handle sự kiện bấm vào tab item
        App.self().logEventFirebaseBeauty("home_view", "home_view", "home_view");


        // Returning true lets the bar select the tapped item; false leaves the previous tab
        // selected. Offline taps show the no-internet popup and return false, so no fragment
        // changes.
        navView.setOnNavigationItemSelectedListener(item -> {
            if (Utils.isConnect(App.self())) {
                showLoading(false);
                // Native ads are reloaded on every accepted tab tap, before the switch itself.
                NativeAdmobAds.loadNativeAd(3);
                switch (item.getItemId()) {
                    case R.id.navigation_me:
                        // While App's wallpaper category list is still empty, the wallpaper tab
                        // refuses the tap and the current tab stays selected, e.g. tapping it
                        // before the home server data has filled the list does nothing.
                        if (!App.self().getListCategoryWallpaper().isEmpty()) {
                            // commit is asynchronous; active is updated right away, so a fast
                            // second tap hides the fragment this transaction is about to show.
                            getSupportFragmentManager().beginTransaction().hide(active).show(wallpaperHomeFragment).commit();
                            active = wallpaperHomeFragment;
                            wallpaperHomeFragment.loadDataToView();
                            activeBottomTab = INDEX_BOTTOM_WALLPAPER;
                        } else {
                            return false;
                        }
                        break;
                    case R.id.navigation_battery:
                        getSupportFragmentManager().beginTransaction().hide(active).show(batteryHomeFragment).commit();
                        active = batteryHomeFragment;
                        // The battery tab fetches from the server on each visit instead of calling
                        // loadDataToView.
                        batteryHomeFragment.loadDataServer();
                        activeBottomTab = INDEX_BOTTOM_BATTERY;
                        try {
                            batteryHomeFragment.runAnim();
                        } catch (Exception e) {

                        }
                        break;
                    case R.id.navigation_dashboard:
                        getSupportFragmentManager().beginTransaction().hide(active).show(iconHomeFragment).commit();
                        active = iconHomeFragment;
                        iconHomeFragment.loadDataToView();
                        activeBottomTab = INDEX_BOTTOM_ICON;
                        break;
                    case R.id.navigation_home:
                        // The home tab reloads nothing and only restarts its animation.
                        getSupportFragmentManager().beginTransaction().hide(active).show(homeThemeFragment).commit();
                        active = homeThemeFragment;
                        activeBottomTab = INDEX_BOTTOM_HOME;
                        try {
                            homeThemeFragment.runAnim();
                        } catch (Exception e) {

                        }
                        break;

                    case R.id.navigation_widget:
                        getSupportFragmentManager().beginTransaction().hide(active).show(widgetHomeFragment).commit();
                        active = widgetHomeFragment;
                        widgetHomeFragment.loadDataToView();
                        activeBottomTab = INDEX_BOTTOM_WIDGET;
                        try {
                            widgetHomeFragment.runAnim();
                        } catch (Exception e) {

                        }
                        break;

                }

                //stop anim home
                try {
                    // After any switch, the home and battery animations are stopped unless their
                    // own tab is now active, so hidden tabs do not keep animating.
                    if (activeBottomTab != INDEX_BOTTOM_HOME)
                        homeThemeFragment.stopAnim();
                } catch (Exception e) {

                }
                //stop anim battery
                try {
                    if (activeBottomTab != INDEX_BOTTOM_BATTERY)
                        batteryHomeFragment.stopAnim();
                } catch (Exception e) {

                }

                return true;
            } else {
                showPopupNoInternet();
                return false;
            }
        });

        // Refresh shows the spinner and hides the overlay at once. Online, it reparses the feeds
        // and 800 ms later refetches home server data; offline, it waits 1000 ms and then restores
        // the overlay, so the user sees a short retry either way.
        binding.refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading(true);
                binding.noNet.setVisibility(View.GONE);

                if (Utils.isConnect(getApplicationContext())) {
                    parseData();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The first fetch passes true, and on error exactly one retry is made
                            // with false; the retry's own failure is ignored.
                            App.self().getDataHomeServer(new ResultListener() {
                                @Override
                                public void onResult() {

                                }

                                @Override
                                public void onError() {
                                    App.self().getDataHomeServer(new ResultListener() {
                                        @Override
                                        public void onResult() {

                                        }

                                        @Override
                                        public void onError() {

                                        }
                                    }, false);
                                }
                            }, true);

                        }
                    }, 800);
                    binding.noNet.setVisibility(View.GONE);
                } else {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            binding.noNet.setVisibility(View.VISIBLE);
                            showLoading(false);
                        }
                    }, 1000);

                }
            }
        });


        //handle source exit
        binding.homeExitAppBtnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming exit finishes this activity.
                finish();
            }
        });

        binding.homeExitAppBtnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling exit hides the overlay and brings the bar back, which also restarts
                // the coin animation and may show the rating prompt.
                binding.homeExitApp.setVisibility(View.GONE);
                displayBottomView();
            }
        });

        //chặn click exit app
        binding.homeExitApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

    }

    /**
     * Any earlier popup is dismissed first, so at most one is shown. It cannot be cancelled by
     * back or an outside touch; OK reopens it while still offline, and getThemeNetwork dismisses
     * it when the connection returns.
     */
    private void showPopupNoInternet() {
        if (popupNoInternet != null) {
            popupNoInternet.dismiss();
            popupNoInternet = null;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getResources().getString(R.string.internet));
        builder.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (popupNoInternet != null) {
                    popupNoInternet.dismiss();
                    popupNoInternet = null;
                }
                if (!Utils.isConnect(App.self())) {
                    showPopupNoInternet();
                }
            }
        });
        popupNoInternet = builder.create();
        popupNoInternet.setCancelable(false);
        popupNoInternet.setCanceledOnTouchOutside(false);

        popupNoInternet.show();
    }

    /**
     * Same fetch-then-retry-once pattern as the refresh button: the first call passes true and a
     * single retry on error passes false. Both callbacks' success paths are empty, so any result
     * handling happens inside App.
     */
    private void loadDataWallpaper() {
        App.self().getDataHomeServer(new ResultListener() {
            @Override
            public void onResult() {

            }

            @Override
            public void onError() {
                App.self().getDataHomeServer(new ResultListener() {
                    @Override
                    public void onResult() {

                    }

                    @Override
                    public void onError() {

                    }
                }, false);
            }
        }, true);
    }

    /**
     * The visibility is compared first, so setVisibility runs only when the state actually
     * changes.
     */
    public void showLoading(boolean loading) {
        if (loading) {
            if (binding.loading.getVisibility() != View.VISIBLE) {
                binding.loading.setVisibility(View.VISIBLE);
            }
        } else {
            if (binding.loading.getVisibility() != View.GONE) {
                binding.loading.setVisibility(View.GONE);
            }
        }
    }

    public void hiddenAppBar() {
        if (binding.mainTopBar != null)
            binding.mainTopBar.setVisibility(View.GONE);
    }

    public void displayAppBar() {
        if (binding.mainTopBar != null)
            binding.mainTopBar.setVisibility(View.VISIBLE);
    }

    // có 1 số trường hợp onResume được gọi trc các sự kiện show pro, ads, popup ads ,...
    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed on every resume so the delayed runnables below read this instance.
        activity = this;

        //handle click back bang nut cung
        if (dialogDownloadTheme != null && dialogDownloadTheme.isShowing()) {//dang show man hinh download theme
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        setSkipReloadCollapAds(true);
                        //hidden banner
                        BannerAds.hidenBannerAds(binding.getRoot());
                    } catch (Exception ignored) {

                    }
                }
            }, 600);//neu delay se bij hidden
        } else {//Resume tu hivi
            // Clears a reference left by a dialog that closed while the screen was away.
            dialogDownloadTheme = null;
        }


        //check app resume after set wallpaper -> restart lại nếu resume quá nhanh sau khi setwallpaper
        long currentTimeResume = System.currentTimeMillis();
        long oldTimeResume_Wallpaper, difTime;
        try {
            // The timestamp is stored as a string; a missing or unparsable value becomes 0, which
            // makes the gap huge and skips the restart.
            oldTimeResume_Wallpaper = Long.parseLong(SharedPreferencesGlobalUtil.getValue(getApplicationContext(), "TIME_SET_WALLPAPER"));
        } catch (Exception e) {
            oldTimeResume_Wallpaper = 0;
        }
        difTime = currentTimeResume - oldTimeResume_Wallpaper;
        // Example: value written at t, resume at t+3000 gives a gap of 3000, under 5000, so the
        // key is reset to "0" and HomeActivity restarts in a fresh task; resuming at t+6000 does
        // nothing. A negative gap is ignored. Resetting the key keeps the new instance's own
        // resume from restarting again.
        if (difTime > 0) {
            if (difTime < 5000) {// set in local
                //handle resume after set wallpaper
                try {
                    SharedPreferencesGlobalUtil.setValue(getApplicationContext(), "TIME_SET_WALLPAPER", "0");

                    // Restart Home
                    Intent intent = new Intent(this, HomeActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK
                            | Intent.FLAG_ACTIVITY_TASK_ON_HOME);
                    startActivity(intent);
                    finish();
                    return;
                } catch (Exception ignored) {
                }
            }
        }


        // check app resume after remote_time_restart_home_screen
        long oldTimeResume_Act, difTimeResume;
        try {
            // Written by every onPause and by each resume that does not restart; a missing value
            // counts as 0, making the gap the current epoch time, larger than any practical
            // threshold.
            oldTimeResume_Act = Long.parseLong(SharedPreferencesGlobalUtil.getValue(getApplicationContext(), "TIME_HOME_ACTION"));
        } catch (Exception e) {
            oldTimeResume_Act = 0;
        }
        difTimeResume = currentTimeResume - oldTimeResume_Act;

        try {
            // The remote threshold is in seconds: with 600, an absence longer than 600,000 ms
            // sends the user through SplashActivity; a shorter one just refreshes the stored time.
            if (difTimeResume > App.self().remote_time_restart_home_screen * 1000) {
                // reload after restart Home Activity (Splash)
                Intent intent = new Intent(this, SplashActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_TASK_ON_HOME);
                startActivity(intent);
                finish();
                return;
            } else {
                SharedPreferencesGlobalUtil.setValue(getApplicationContext(), "TIME_HOME_ACTION", currentTimeResume + "");
            }
        } catch (Exception ignored) {
        }

        //banner
        setSkipReloadCollapAds(false);
        if (loadedBanner) {
            BannerAds.reShowBannerAds(binding.getRoot());
        } else {

            // The banner setup runs once per instance: 0 disables it, 1 loads a normal banner, and
            // any other positive value loads a collapsible banner whose reload loop starts in
            // loadCollapBanner.
            if (App.self().remote_show_banner_ads_home > 0) {
                loadedBanner = true;
                if (!App.self().remote_show_banner_ads_home_top) {
                    RelativeLayout rootAdBanner = binding.rootAdBanner;
                    // Removing and re-adding appends the banner container as the last child of the
                    // bottom tab layout, moving it out of the top position.
                    binding.bottomTabLayout.removeView(rootAdBanner);
                    binding.bottomTabLayout.addView(rootAdBanner);
                }
                if (App.self().remote_show_banner_ads_home == 1) {
                    BannerAds.loadBannerAds(activity, binding.getRoot());
                } else {
                    loadCollapBanner();
                }
            }
        }

        //coin update
        if (PopupNetworkAds.IS_PRO) {
            binding.mainTopStatusCoin.setVisibility(View.GONE);
            NativeAdmobAds.hideNativeAd();
            NativeAdmobAds.destroyNative();
            App.self().delayLoadPopupAds();
        } else {
            try {
                // The counter is zeroed immediately and then animated from 0 to the stored coin
                // total 500 ms later.
                binding.mainTopBarTxtCoin.setText("0");
            } catch (Exception ignored) {
            }
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        long coinAdd = SharedPreferencesGlobalUtil.getCoin(activity);
                        animateTextNumber(0, coinAdd, binding.mainTopBarTxtCoin);
                    } catch (Exception e) {
                    }
                }
            }, 500);
        }

        //handle open ads
        if (Math.abs(difTimeResume) > 3000 && AdmobAds.isReadyOpenApp()) {
            showLoadingHome(true);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    PopupNetworkAds.showOpenAppAds(HomeActivity.this, new PopupNetworkAds.OnShowAdCompleteListener() {
                        @Override
                        public void onCloseAdComplete() {
                            showLoadingHome(false);
                            AdmobAds.clearOpenAppAds();
                        }
                    });
                }
            }, 700);
        }

    }

    /**
     * Wrapped in runOnUiThread so the ad close callback can call it from any thread.
     */
    private void showLoadingHome(boolean isShow) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (isShow) {
                        binding.screenLoadingHome.setVisibility(View.VISIBLE);
                    } else {
                        binding.screenLoadingHome.setVisibility(View.GONE);
                    }
                } catch (Exception ignored) {
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();


        // The banner is hidden on every pause; onResume re-shows or reloads it.
        BannerAds.hidenBannerAds(binding.getRoot());

        WeatherUtil.updateWidgetWeather(getApplicationContext());

        //save time pause act
        long currentTimeResume = System.currentTimeMillis();
        // This is the time onResume later measures the absence and open-ad gaps against.
        SharedPreferencesGlobalUtil.setValue(getApplicationContext(), "TIME_HOME_ACTION", currentTimeResume + "");
    }

    @Override
    protected void onUserLeaveHint() {
        // Fires when the user leaves by home or recents; unless the screen is finishing, an
        // open-app ad is prepared for their return.
        super.onUserLeaveHint();
        if (!isFinishing()) {//neu ko finish thi hien thi open ads
            AdmobAds.setupOpenAppAds(this);
        }
    }

    @Nullable
    View bottomTabLayout;

    /**
     * Hides the bar container and the navigation bar, then stops the adapter animations of the Max
     * variants; for the other fragment classes the casts throw and are silently ignored.
     */
    public void hiddenBottomView() {
        if (navView != null) {
            bottomTabLayout.setVisibility(View.GONE);
            navView.setVisibility(View.GONE);

            //kill thread remain
            try {
                ((HomeThemeMaxFragment) homeThemeFragment).adapter.stopAnim();
            } catch (Exception e) {

            }
            try {
                ((WidgetHomeMaxFragment) widgetHomeFragment).adapter.stopAnim();
            } catch (Exception e) {

            }
        }
    }


    /**
     * Reverses hiddenBottomView and also restarts the coin animation for non-pro users and may
     * trigger the automatic rating prompt.
     */
    public void displayBottomView() {
        if (navView != null) {
            bottomTabLayout.setVisibility(View.VISIBLE);
            navView.setVisibility(View.VISIBLE);

            if (!PopupNetworkAds.IS_PRO) {
                try {
                    binding.mainTopBarTxtCoin.setText("0");
                } catch (Exception ignored) {
                }
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            long coinAdd = SharedPreferencesGlobalUtil.getCoin(activity);
                            animateTextNumber(0, coinAdd, binding.mainTopBarTxtCoin);
                        } catch (Exception e) {
                        }
                    }
                }, 500);
            }

            showRateAuto(this);

            try {
                ((HomeThemeMaxFragment) homeThemeFragment).adapter.runAnim();
            } catch (Exception e) {

            }
            try {
                ((WidgetHomeMaxFragment) widgetHomeFragment).adapter.runAnim();
            } catch (Exception e) {

            }
        }

    }

    // Fragment with back in back stack
    public void addFragmentHome(Fragment fragment) {
        // add rather than replace keeps the tab fragment beneath; the back stack entry, named by
        // the class, lets the default back press pop this child screen.
        try {
            getSupportFragmentManager()
                    .beginTransaction()
                    .setReorderingAllowed(true)
                    .add(R.id.fragment_container_home_child, fragment)
                    .addToBackStack(fragment.getClass().toString())
                    .commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void removeFragmentHome(Fragment fragment) {
        try {
            // Runs in its own transaction outside the back stack.
            getSupportFragmentManager()
                    .beginTransaction()
                    .setReorderingAllowed(true)
                    .remove(fragment)
                    .commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void backFragmentHome() {
        try {
            // Pops the newest back stack entry whichever container it belongs to, so the three
            // back methods behave identically.
            getSupportFragmentManager().popBackStackImmediate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void addFragmentWidget(Fragment fragment) {
        try {
            // Same add-with-back-stack pattern as addFragmentHome, in the widget tab's child
            // container.
            getSupportFragmentManager()
                    .beginTransaction()
                    .setReorderingAllowed(true)
                    .add(R.id.fragment_container_widget_child, fragment)
                    .addToBackStack(fragment.getClass().toString())
                    .commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void removeFragmentWidget(Fragment fragment) {
        try {
            getSupportFragmentManager()
                    .beginTransaction()
                    .setReorderingAllowed(true)
                    .remove(fragment)
                    .commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void backFragmentWidget() {
        try {
            getSupportFragmentManager().popBackStackImmediate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void addFragmentIcon(Fragment fragment) {
        try {
            // Same add-with-back-stack pattern as addFragmentHome, in the icon tab's child
            // container.
            getSupportFragmentManager()
                    .beginTransaction()
                    .setReorderingAllowed(true)
                    .add(R.id.fragment_container_icon_child, fragment)
                    .addToBackStack(fragment.getClass().toString())
                    .commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void removeFragmentIcon(Fragment fragment) {
        try {
            getSupportFragmentManager()
                    .beginTransaction()
                    .setReorderingAllowed(true)
                    .remove(fragment)
                    .commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void backFragmentIcon() {
        try {
            getSupportFragmentManager().popBackStackImmediate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True only when navView exists and is visible; before onCreate assigns it the exception path
     * returns false.
     */
    public boolean isShowBottomBar() {
        try {
            if (navView.getVisibility() == View.VISIBLE) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * With the bar visible (a top-level tab) the first back either exits directly, for pro users
     * or when no native ad is loaded, or shows the exit overlay with a native ad and hides the
     * bar. Since that hides navView, the next back takes the other branch, where the visible
     * overlay swallows it until Yes or No is tapped.
     */
    @Override
    public void onBackPressed() {
        //check show bottom view
        if (isShowBottomBar()) {// hiden bottombar, check có cho back hay ko
            // avoid destroy multi time
            if (binding.homeExitApp.getVisibility() == View.GONE) {
                if (PopupNetworkAds.IS_PRO || NativeAdmobAds.getTotalNativeAds() <= 0) {//user pro
                    super.onBackPressed();
                } else {
                    binding.homeExitApp.setVisibility(View.VISIBLE);
                    NativeAdmobAds.showNativeAd(binding.homeExitAppNativeads);
                    hiddenBottomView();
                }
            }
        } else {//display bottomview
            if (binding.homeExitApp.getVisibility() == View.VISIBLE) {//tren man hinh exit app
                return;
            }
            if (onBackClick != null) {//fragment xu ly xong -> return
                // The handler is cleared before it runs, so a handler that registers a new one for
                // the next back press is not wiped out.
                DoneListener doneListener = onBackClick;
                onBackClick = null;
                doneListener.onResult();
                return;
            }
            //else xu ly back default
            super.onBackPressed();
        }
    }

    public static void sendNotification(Context context) {
        // Pushes notification id 0 with the project_id string resource.
        NotificationOffline.pushNotification(0, context.getString(R.string.project_id));
    }


    /**
     * Static so a new instance can unregister the receiver left by an earlier one before
     * registering its own.
     */
    private static ConnectivityReceiver connectivityReceiver;

    private void registerWifiReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        // Listens for Wi-Fi network state, Wi-Fi on/off and general connectivity broadcasts.
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);

        if (connectivityReceiver != null) {
            try {
                getApplicationContext().unregisterReceiver(connectivityReceiver);
            } catch (Exception ignored) {
            }
        }
        connectivityReceiver = new ConnectivityReceiver();
        // Registered on the application context, so the receiver is tied to the process rather
        // than to this activity. Any earlier one is unregistered first.
        getApplicationContext().registerReceiver(connectivityReceiver, intentFilter);
    }


    /**
     * Main-thread EventBus subscriber that reacts only to the "updateNetwork" string; registration
     * lasts from onStart to onStop, so events while stopped are missed. Started offline and now
     * online restarts everything through SplashActivity; otherwise the no-internet popup is shown
     * or dismissed to match the current state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getThemeNetwork(String str) {
        try {
            if (str.equals("updateNetwork")) {
                boolean nowConnect = Utils.isConnect(getApplicationContext());

                //neu khi bat dau ko ket noi thi load lai neu co ket noi
                if (nowConnect && !isConnectStart) {
                    Intent intent = new Intent(this, SplashActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_TASK_ON_HOME);
                    startActivity(intent);
                    finish();
                    return;
                }
                if (!nowConnect) {
                    showPopupNoInternet();
                } else {
                    // Ẩn thông báo
                    if (popupNoInternet != null) {
                        popupNoInternet.dismiss();
                        popupNoInternet = null;
                    }
                }
            }
        } catch (Exception e) {

        }
    }


    /**
     * Starts three feed fetches (theme, icon, widget) delayed 200, 700 and 1000 ms, each on the io
     * scheduler with results delivered on the main thread. The language is read once, so all three
     * share it. The absolute difference also blocks a second call when the clock jumped back, e.g.
     * a refresh tapped twice within 300 ms fetches once.
     */
    private void parseData() {
        long currentTimeResume = System.currentTimeMillis();
        //tranh parse 2 lần cái 1 lúc
        if (Math.abs(currentTimeResume - timeParseData) < 300) {//tránh parse data quá nhanh
            return;
        }
        timeParseData = currentTimeResume;
        String language = SharedPreferencesGlobalUtil.getLanguage(App.self());

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The query string is built from App's country, the saved language, the app
                // version code and the package name, appended to the base URL.
                Utils.parseData(HomeActivity.this, Utils.LINK_URL_THEME + App.self().getCountry() + "&language=" + language + "&version=" + Utils.getVersionCodeApp() + "&packageName=" + App.self().packageNameApp, "theme")
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<String>() {
                            @Override
                            public void call(String s) {

                                // Only a non-empty theme result clears the spinner and the
                                // no-network overlay; an empty string still reaches the view model
                                // but leaves both as they were.
                                if (!TextUtils.isEmpty(s)) {
                                    showLoading(false);
                                    binding.noNet.setVisibility(View.GONE);
                                }
                                homeViewModel.setText(s);
                            }
                        });
            }
        }, 200);


        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The icon and widget feeds only update the view model and never touch the loading
                // state.
                Utils.parseData(getApplicationContext(), Utils.LINK_URL_ICONPACK + App.self().getCountry() + "&language=" + language + "&version=" + Utils.getVersionCodeApp() + "&packageName=" + App.self().packageNameApp, "icon")
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<String>() {
                            @Override
                            public void call(String s) {
                                homeViewModel.setTextIconpack(s);
                            }
                        });
            }
        }, 700);


        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Utils.parseData(getApplicationContext(), Utils.LINK_URL_WIDGET + App.self().getCountry() + "&language=" + language + "&version=" + Utils.getVersionCodeApp() + "&packageName=" + App.self().packageNameApp, "widget")
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<String>() {
                            @Override
                            public void call(String s) {
                                homeViewModel.setTextWidget(s);
                            }
                        });
            }
        }, 1000);
    }


    @Override
    protected void onStart() {
        super.onStart();
        try {
            // The guard keeps a repeated onStart from registering twice, which EventBus rejects.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception ignored) {
        }

        // Stopping blocks banner replacement while the screen is invisible; onResume clears the
        // flag.
        setSkipReloadCollapAds(true);
    }

    @Override
    protected void onDestroy() {
        if (loadedBanner) {
            try {
                BannerAds.destroy(binding.getRoot());
            } catch (Exception ignored) {
            }
        }

        NativeAdmobAds.destroyNative();

        if (handler != null) {
            // Removing the pending tick ends the reload loop, which would otherwise keep posting
            // runnables that touch this activity's views.
            handler.removeCallbacks(runnableReloadCollapBanner);
        }

        //gọi khởi tạo service để phục hồi.
        Restarter.sendBroadcast(getApplicationContext(), "HomeActivity - onDestroy");
        super.onDestroy();
    }


    private ThumbThemeDialog thumbDownloadThemeDialog;

    /**
     * The dialog is stored in dialogDownloadTheme before setupDialog runs, so onResume and
     * showImageAndVideoDownloadThemeDialog can see it while it is up.
     */
    public void showThumbThemePressCustomDialog(Theme theme) {
        activity = this;
        thumbDownloadThemeDialog = new ThumbThemeDialog(activity, theme);
        dialogDownloadTheme = thumbDownloadThemeDialog.getDialog();
        thumbDownloadThemeDialog.setupDialog();
    }

    public void showImageAndVideoDownloadThemeDialog() {
        try {
            // Forwards only while the download dialog is showing.
            if (dialogDownloadTheme != null && dialogDownloadTheme.isShowing()) {
                thumbDownloadThemeDialog.showImageAndVideo();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Shows a bottom progress dialog whose bar climbs from 0 to 100 on a background thread and
     * then swaps in a download button. The button dismisses both dialogs, hides the app bar,
     * bottom bar and banner, and calls listener.onResult. Any dismissal, the button's included,
     * runs the dismiss listener, which re-shows the banner, dismisses the parent, calls
     * listener.onError and clears dialogDownloadTheme.
     */
    public void showCustomProgressDialog(Theme theme, Dialog dialogParent, ResultListener listener) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_custom_progress);
        // A dismiss listener fires for back, outside touches and programmatic dismissals alike, so
        // every way of closing the dialog runs the same cleanup.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {//not use setOnCancelListener
            @Override
            public void onDismiss(DialogInterface dialog) {

                //handle click back bang nut cung
                try {
                    setSkipReloadCollapAds(false);
                    BannerAds.reShowBannerAds(binding.getRoot());
                } catch (Exception ignored) {
                }

                try {
                    dialogParent.dismiss();
                } catch (Exception e) {
                }

                try {
                    listener.onError();
                } catch (Exception ignored) {

                }

                HomeActivity.this.dialogDownloadTheme = null;
            }
        });

        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM); // Đặt vị trí ở BOTTOM
        }

        // native ads
        TemplateView app_nativeads = dialog.findViewById(R.id.app_nativeads);
        // The dialog shows a native ad only when at least one is loaded; otherwise the ad view is
        // collapsed.
        if (NativeAdmobAds.getTotalNativeAds() > 0) {
            app_nativeads.setVisibility(View.VISIBLE);
            NativeAdmobAds.showNativeAd(app_nativeads);
        } else {
            app_nativeads.setVisibility(View.GONE);
        }

        ProgressBar progressBar = dialog.findViewById(R.id.progressBar);
        TextView progressText = dialog.findViewById(R.id.progressText);
        View dialogView = dialog.findViewById(R.id.dialogView);
        // Runs once, since it unregisters itself on the first layout pass: it sizes the window to
        // the laid-out height of dialogView at full width, then starts the fake progress 300 ms
        // later.
        dialogView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                activity = HomeActivity.this;
                // Đợi cho cây view được tạo và thiết lập kích thước

                dialogView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int desiredHeight = dialogView.getHeight();
                Window window = dialog.getWindow();
                if (window != null) {
                    WindowManager.LayoutParams layoutParams = window.getAttributes();
                    layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                    layoutParams.height = desiredHeight;
                    window.setAttributes(layoutParams);
                }
                // Bắt đầu hiệu ứng lên xuống
                View dialog_layout_progress = dialog.findViewById(R.id.dialog_layout_progress);
                View dialog_btn_download_theme = dialog.findViewById(R.id.dialog_btn_download_theme);

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        activity = HomeActivity.this;
                        dialog_layout_progress.setVisibility(View.VISIBLE);
                        dialog_btn_download_theme.setVisibility(View.GONE);
                        dialogView.setAlpha(1);

                        // The loop runs 101 steps, 0 through 100, each followed by a 60 ms sleep
                        // after an initial 300 ms sleep, so it lasts about 6.4 s; it stops early
                        // once the dialog is no longer showing, and either way the final UI post
                        // swaps the progress view for the download button.
                        Thread t = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Thread.sleep(300);
                                } catch (Exception e) {

                                }
                                activity = HomeActivity.this;
                                for (int i = 0; i <= 100; i++) {
                                    try {
                                        if (!dialog.isShowing()) {
                                            break;
                                        }
                                    } catch (Exception e) {

                                    }

                                    try {
                                        // Copied into a final local because the UI runnable
                                        // captures it; e.g. step 50 shows "50%" about 3.3 s after
                                        // the thread starts.
                                        final int progress = i;
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    progressBar.setProgress(progress);
                                                    progressText.setText(String.valueOf(progress) + "%");
                                                } catch (Exception e) {
                                                }
                                            }
                                        });
                                    } catch (Exception e) {

                                    }

                                    try {
                                        Thread.sleep(60);
                                    } catch (Exception e) {

                                    }

                                }

                                try {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                dialog_layout_progress.setVisibility(View.GONE);
                                                dialog_btn_download_theme.setVisibility(View.VISIBLE);
                                            } catch (Exception e) {

                                            }
                                        }
                                    });
                                } catch (Exception e) {

                                }

                            }
                        });
                        t.start();
                    }
                }, 300);
            }
        });

        //giảm from 3s ->0,2s bằng cách ẩn hiện tạm thoi
        View dialog_layout_progress = dialog.findViewById(R.id.dialog_layout_progress);
        View dialog_btn_download_theme = dialog.findViewById(R.id.dialog_btn_download_theme);
        // Starts the dialog in its progress state; the layout listener sets the same state again
        // when the animation begins.
        dialog_layout_progress.setVisibility(View.VISIBLE);
        dialog_btn_download_theme.setVisibility(View.GONE);

        dialog_btn_download_theme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The dismissal here also triggers the dismiss listener above.
                    dialog.dismiss();
                    dialogParent.dismiss();
                } catch (Exception e) {
                }
                activity.hiddenAppBar();
                activity.hiddenBottomView();

                try {
                    // ẩn banner
                    setSkipReloadCollapAds(true);
                    BannerAds.hidenBannerAds(binding.getRoot());
                } catch (Exception e) {

                }

                if (listener != null) {
                    listener.onResult();
                }

            }
        });


        try {
            // The banner is hidden and reloads are suspended before the dialog appears, so the
            // reload loop cannot bring a banner back over it.
            setSkipReloadCollapAds(true);
            BannerAds.hidenBannerAds(binding.getRoot());
        } catch (Exception e) {

        }

        dialog.show();
    }

    /**
     * Loads a collapsible banner unless skipping, then schedules the next reload tick whether or
     * not it loaded. On the third failure the pending tick is removed, e.g. with a 30 s interval
     * and three failed loads the loop stops.
     */
    private void loadCollapBanner() {
        if (!skipReloadCollapAds) {
            BannerAds.loadBannerCollapAds(activity, binding.getRoot(), new ResultListener() {
                @Override
                public void onResult() {

                }

                @Override
                public void onError() {
                    countErrorLoadBanner++;
                    if (countErrorLoadBanner >= 3) {
                        //remove time reload collaps banner
                        try {
                            handler.removeCallbacks(runnableReloadCollapBanner);
                        } catch (Exception e) {
                        }
                    }
                }
            });
        }

        if (App.self().remote_time_reload_collap_ad > 0) {
            // Multiplying by 1000L keeps the millisecond delay in long arithmetic.
            handler.postDelayed(runnableReloadCollapBanner, App.self().remote_time_reload_collap_ad * 1000L);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Example: the first four calls raise the stored value from 0 to 4; on the fifth, 4 is
     * compared with the clock, the gap is far above the threshold, the stored time is refreshed
     * and the dialog appears. Runs only when the remote rating flag is on.
     */
    public static void showRateAuto(Activity activity) {
        try {
            if (App.self().remote_rating_popup) {
                long time = SharedPreferencesGlobalUtil.getTimeAutoRate(activity);
                long currentTime = System.currentTimeMillis();
                // The TimeAutoRate value does double duty. While it is below 4 it counts calls and
                // goes up by one each time. From 4 upward it is compared with the clock, and the
                // dialog shows only when it is older than now by more than 80,000,000 ms (about
                // 22.2 hours).
                if (time < 4) {
                    SharedPreferencesGlobalUtil.setLongValue(activity, "TimeAutoRate", time + 1);
                } else {
                    if (currentTime - time > 80_000_000) {
                        SharedPreferencesGlobalUtil.setTimeAutoRate(activity);
                        showDialogRateApp(activity, false);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void showDialogRateApp(Context context, boolean showNever) {
        Spanned span = new SpannableString(context.getResources().getString(R.string.rating_dialog_suggestions));
        ((SpannableString) span).setSpan(new RelativeSizeSpan(0.3f), 0, context.getResources().getString(R.string.rating_dialog_suggestions).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Rating changes are recorded in num_rate_star; the threshold callbacks are empty.
        final RatingDialog ratingDialog = new RatingDialog.Builder(context)
                .threshold(4)
                .positiveButtonText(context.getString(R.string.rating_dialog_submit))
                .formTitle(context.getResources().getString(R.string.submit_feedback))
                .formHint(span.toString())
                .feedbackTextColor(R.color.black)
                .formSubmitText(context.getResources().getString(R.string.rating_dialog_submit))
                .formCancelText(context.getResources().getString(R.string.rating_dialog_cancel))
                .ratingBarColor(R.color.yellow)
                .onThresholdCleared((dialog, rating, thresholdCleared) -> {

                })
                .onThresholdFailed((dialog, rating, thresholdCleared) -> {

                })

                .onRatingChanged(new RatingDialog.Builder.RatingDialogListener() {
                    @Override
                    public void onRatingSelected(float rating, boolean thresholdCleared) {
                        num_rate_star = rating;
                    }
                })
                .onRatingBarFormSumbit(new RatingDialog.Builder.RatingDialogFormListener() {
                    @Override
                    public void onFormSubmitted(String feedback) {
                        Log.i("Feedback", feedback);
                        // Stores a time 86,400,000,000 ms (1000 days) ahead, which makes the gap
                        // in showRateAuto negative, so the automatic prompt stays off for about
                        // 1000 days plus the 80,000,000 ms window.
                        SharedPreferencesGlobalUtil.setLongValue(context, "TimeAutoRate", System.currentTimeMillis() + 86400_000_000L);
                        Toast.makeText(context, context.getResources().getString(R.string.problem_feedback), Toast.LENGTH_LONG).show();
                    }
                }).build();
        ratingDialog.showNeverButton(showNever);
        ratingDialog.show();
    }

    /**
     * Synchronized so a reader on another thread sees the object checkDataNotify stored.
     */
    public synchronized MyFirebaseObjText getFCM_OBJ() {
        return FCM_OBJ;
    }

    public synchronized void setFCM_OBJ(MyFirebaseObjText FCM_OBJ) {
        this.FCM_OBJ = FCM_OBJ;
    }

    /**
     * Schedules the random local notifications using the long stored under "sang_toi", cast to
     * int, then reads the FCM_JSON intent extra. Without the extra, Gson returns null, the field
     * check throws and the catch leaves FCM_OBJ unset; the parsed object is kept only when at
     * least one of the nine code or tab fields is non-empty.
     */
    private void checkDataNotify() {
        // lich local notify
        NotificationOffline aLocal = new NotificationOffline(App.self());
        long hour = SharedPreferencesGlobalUtil.getLongValue(App.self(), "sang_toi");
        aLocal.scheduleRandomNotifications((int) hour);

        //get fmc json
        try {
            String stringFCM = getIntent().getStringExtra("FCM_JSON");
            MyFirebaseObjText myFirebaseObjText = App.self().getGson().fromJson(stringFCM, MyFirebaseObjText.class);
            if (!TextUtils.isEmpty(myFirebaseObjText.code_theme) || !TextUtils.isEmpty(myFirebaseObjText.code_widget) || !TextUtils.isEmpty(myFirebaseObjText.code_icon) || !TextUtils.isEmpty(myFirebaseObjText.code_wallpaper) || !TextUtils.isEmpty(myFirebaseObjText.tab_theme) || !TextUtils.isEmpty(myFirebaseObjText.tab_widget) || !TextUtils.isEmpty(myFirebaseObjText.tab_icon) || !TextUtils.isEmpty(myFirebaseObjText.tab_wallpaper) || !TextUtils.isEmpty(myFirebaseObjText.tab_pet)) {
                setFCM_OBJ(myFirebaseObjText);
            }
        } catch (Exception ignored) {

        }
    }

    public int getActiveBottomTab() {
        return activeBottomTab;
    }

    public void setListenerPermissionLocationOk(DoneListener listenerPermissionLocationOk) {
        // The listener stays installed after it fires, so each later location grant calls it again
        // until it is replaced.
        this.listenerPermissionLocationOk = listenerPermissionLocationOk;
    }


    public void setOnBackClick(DoneListener onBackClick) {
        // Consumed and cleared by the next back press that happens while the bottom bar is hidden.
        this.onBackClick = onBackClick;
    }

    public void setSkipReloadCollapAds(boolean skipReloadCollapAds) {
        // Read by the reload runnable and loadCollapBanner; onResume clears it, while onStop and
        // the download dialogs set it.
        this.skipReloadCollapAds = skipReloadCollapAds;
    }
}
