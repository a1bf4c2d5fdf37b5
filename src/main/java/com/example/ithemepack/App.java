package com.example.ithemepack;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.ContextThemeWrapper;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.pm.PackageInfoCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;

import com.android.billingclient.api.SkuDetails;
import com.applovin.mediation.MaxAd;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.ithemepack.model.ConfigWidgetLive;
import com.example.ithemepack.model.Theme;
import com.example.ithemepack.model.wallpaper.WallpaperCategoryItem;
import com.example.ithemepack.model.wallpaper.WallpaperImageItem;
import com.example.ithemepack.service.Restarter;
import com.example.ithemepack.util.LangUtils;
import com.example.ithemepack.util.LogUtil;
import com.example.ithemepack.util.ResultListener;
import com.example.ithemepack.util.SharedPreferencesGlobalUtil;
import com.example.ithemepack.util.SharedPrefs;
import com.example.ithemepack.util.SimpleCacheSingleton;
import com.example.ithemepack.util.Utils;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.ResponseInfo;
import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import theme.ads.PopupNetworkAds;

/**
 * The application: shared state (screen size, remote config values, theme and wallpaper lists,
 * favourites, widget ids), image loading, wallpaper setting and analytics.
 */
public class App extends Application {

    private static final String KEY_FAVORITE = "ListFavoriteWallpaper";
    private static final String KEY_BATTERY_EFFECT = "EnableBatteryEffect";

    private static App self;

    /**
     * Frame counter of the live widgets, ticked by ServiceKeep and WorkerKeep.
     */
    public static int counterScheduleWidgetLive = 0;
    private static final HashMap<String, ConfigWidgetLive> mapConfigWidgetLive = new HashMap<>();

    /**
     * Selects the UI set and the per-package ad keys, SKUs and links.
     */
    public String packageNameApp = BuildConfig.APPLICATION_ID;
    public int widthScreen, heightScreen;
    public List<Theme> listAllTheme = new ArrayList<>();

    // Firebase Remote Config values, set by SplashActivity.updateRemoteConfig
    public int remote_ads_interval, remote_ads_offset_openapp, remote_time_reload_collap_ad,
            remote_show_banner_ads_home, remote_time_start_show_popup, remote_time_restart_home_screen,
            remote_is_inter, remote_is_reward;
    public boolean remote_rating_popup, remote_show_collap_ad, remote_show_banner_ads_home_top,
            remote_show_language_ads, remote_ads_native_on, remote_ads_openapp_on, remote_update_fast_weather,
            remote_show_native_som_on_list, remote_show_banner_splash, remote_show_language_screen,
            remote_show_onboarding_preview;

    private final Gson gson = new Gson();
    private final Typeface[] fonts = new Typeface[5];
    private ProgressiveMediaSource.Factory mediaSourceFactory;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private ArrayList<WallpaperCategoryItem> listCategoryWallpaper = new ArrayList<>();
    private ArrayList<WallpaperImageItem> listImageSelect = new ArrayList<>();
    private final ArrayList<WallpaperImageItem> listImageMore = new ArrayList<>();
    private ArrayList<String> listFavorite;
    private HashMap<String, WallpaperImageItem> mapFavorite;

    public static App self() {
        return self;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        self = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        self = this;
        SharedPrefs.init();
        updateLanguage();
        getSizeScreen();
        // widgets and the charging effect come back to life when the screen turns on
        Restarter.registerApp(this);
        // The library manifests are not merged, so Firebase's init provider does not run.
        try {
            FirebaseApp.initializeApp(this);
        } catch (Exception e) {
            LogUtil.e("FirebaseApp init", e);
        }
    }

    public static HashMap<String, ConfigWidgetLive> getMapConfigWidgetLive() {
        return mapConfigWidgetLive;
    }

    /**
     * Battery level in percent, from the sticky battery intent.
     */
    public static int getBatteryLevel(Context context) {
        Intent intent = context.getApplicationContext().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (intent == null) {
            return 0;
        }
        int level = intent.getIntExtra("level", 0);
        int scale = intent.getIntExtra("scale", 100);
        return scale > 0 ? level * 100 / scale : level;
    }

    public Gson getGson() {
        return gson;
    }

    public void getSizeScreen() {
        widthScreen = getResources().getDisplayMetrics().widthPixels;
        heightScreen = getResources().getDisplayMetrics().heightPixels;
    }

    public boolean isDarkMode() {
        return (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    public boolean isLowDevice() {
        return ((ActivityManager) getSystemService(ACTIVITY_SERVICE)).isLowRamDevice();
    }

    // The five widget fonts, mapped onto the two fonts of res/font
    public Typeface getFont_1() {
        return getFont(0, R.font.comfortaa);
    }

    public Typeface getFont_2() {
        return getFont(1, R.font.damion);
    }

    public Typeface getFont_3() {
        return getFont(2, R.font.comfortaa);
    }

    public Typeface getFont_4() {
        return getFont(3, R.font.damion);
    }

    public Typeface getFont_5() {
        return getFont(4, R.font.comfortaa);
    }

    private Typeface getFont(int index, int fontId) {
        if (fonts[index] == null) {
            try {
                fonts[index] = ResourcesCompat.getFont(this, fontId);
            } catch (Exception e) {
                LogUtil.e("getFont " + index, e);
            }
            if (fonts[index] == null) {
                fonts[index] = Typeface.DEFAULT;
            }
        }
        return fonts[index];
    }

    public Locale getLocaleLangage() {
        return new Locale(SharedPreferencesGlobalUtil.getLanguage(this));
    }

    /**
     * Applies the saved language to the app's resources; true if it changed.
     */
    public boolean updateLanguage() {
        return LangUtils.updateLanguage(this, SharedPreferencesGlobalUtil.getLanguage(this));
    }

    public void setLanguage(String language) {
        LangUtils.updateLanguage(this, language);
    }

    /**
     * Context for inflating the widgets' text layouts.
     */
    public Context getThemedContextWidget() {
        return new ContextThemeWrapper(this, R.style.ThemeAppCompatWidget);
    }

    public String getCountry() {
        return SharedPreferencesGlobalUtil.getValue(this, "COUNTRY");
    }

    public int getVersionCodeAppInstalled(String packageName) {
        try {
            return (int) PackageInfoCompat.getLongVersionCode(getPackageManager().getPackageInfo(packageName, 0));
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    // ---------------- wallpapers ----------------

    /**
     * Loads the wallpaper categories from wallpaper.txt: from the file cache that SplashActivity
     * seeds when fromCache is true, else from the bundled asset.
     */
    public void getDataHomeServer(ResultListener listener, boolean fromCache) {
        try {
            String json = fromCache ? Utils.readFromFileCache("wallpaper.txt") : Utils.readAssetFile("wallpaper.txt");
            ArrayList<WallpaperCategoryItem> list = gson.fromJson(json, new TypeToken<ArrayList<WallpaperCategoryItem>>() {
            }.getType());
            if (list == null || list.isEmpty()) {
                listener.onError();
                return;
            }
            listCategoryWallpaper = list;
            listener.onResult();
        } catch (Exception e) {
            LogUtil.e("getDataHomeServer", e);
            listener.onError();
        }
    }

    public ArrayList<WallpaperCategoryItem> getListCategoryWallpaper() {
        return listCategoryWallpaper;
    }

    public ArrayList<WallpaperImageItem> getListImageSelect() {
        return listImageSelect;
    }

    public void setListImageSelect(ArrayList<WallpaperImageItem> listImageSelect) {
        this.listImageSelect = listImageSelect;
    }

    public ArrayList<WallpaperImageItem> getListImageMore() {
        return listImageMore;
    }

    public void clearListImageMore() {
        listImageMore.clear();
    }

    // ---------------- favourites, kept by medium URL in SharedPrefs as Gson JSON ----------------

    private void loadFavorite() {
        if (listFavorite != null) {
            return;
        }
        listFavorite = new ArrayList<>();
        mapFavorite = new HashMap<>();
        try {
            ArrayList<WallpaperImageItem> items = gson.fromJson(SharedPrefs.get(KEY_FAVORITE, String.class),
                    new TypeToken<ArrayList<WallpaperImageItem>>() {
                    }.getType());
            if (items != null) {
                for (WallpaperImageItem item : items) {
                    listFavorite.add(item.getMedium());
                    mapFavorite.put(item.getMedium(), item);
                }
            }
        } catch (Exception e) {
            LogUtil.e("loadFavorite", e);
        }
    }

    private void saveFavorite() {
        ArrayList<WallpaperImageItem> items = new ArrayList<>();
        for (String url : listFavorite) {
            items.add(mapFavorite.get(url));
        }
        SharedPrefs.put(KEY_FAVORITE, gson.toJson(items));
    }

    public boolean isFavorite(WallpaperImageItem item) {
        loadFavorite();
        return mapFavorite.containsKey(item.getMedium());
    }

    public void addFavorite(WallpaperImageItem item) {
        loadFavorite();
        if (!mapFavorite.containsKey(item.getMedium())) {
            listFavorite.add(item.getMedium());
        }
        mapFavorite.put(item.getMedium(), item);
        saveFavorite();
    }

    public void removeFavorite(WallpaperImageItem item) {
        removeFavorite(item.getMedium());
    }

    public void removeFavorite(String url) {
        loadFavorite();
        listFavorite.remove(url);
        mapFavorite.remove(url);
        saveFavorite();
    }

    /**
     * The favourite URLs, oldest first; the list is the one removeFavorite changes.
     */
    public ArrayList<String> getListFavorite() {
        loadFavorite();
        return listFavorite;
    }

    /**
     * The stored item of a favourite URL, or an empty item when the URL is unknown.
     */
    public WallpaperImageItem getItemFavorite(String url) {
        loadFavorite();
        WallpaperImageItem item = mapFavorite.get(url);
        return item != null ? item : new WallpaperImageItem();
    }

    // ---------------- images ----------------

    public void loadImage(ImageView imageView, String url) {
        try {
            Glide.with(imageView).load(url).into(imageView);
        } catch (Exception e) {
            LogUtil.e("loadImage " + url, e);
        }
    }

    public void loadImageDownScale(ImageView imageView, String url, int width, int height) {
        try {
            Glide.with(imageView).load(url).override(width, height).downsample(DownsampleStrategy.AT_MOST).into(imageView);
        } catch (Exception e) {
            LogUtil.e("loadImageDownScale " + url, e);
        }
    }

    /**
     * Keeps the image shown until the new one is ready, and sets it only while the view's tag
     * still names this URL.
     */
    public void loadImageDownScaleSync(ImageView imageView, String url, int width, int height) {
        try {
            Glide.with(imageView).asBitmap().load(url).override(width, height).downsample(DownsampleStrategy.AT_MOST)
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            if (imageView.getTag() == null || url.equals(imageView.getTag())) {
                                imageView.setImageBitmap(resource);
                            }
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }
                    });
        } catch (Exception e) {
            LogUtil.e("loadImageDownScaleSync " + url, e);
        }
    }

    public void loadImageDownScaleRounded(ImageView imageView, String url, int width, int height, int radius) {
        try {
            Glide.with(imageView).load(url).override(width, height).transform(new CenterCrop(), new RoundedCorners(radius)).into(imageView);
        } catch (Exception e) {
            LogUtil.e("loadImageDownScaleRounded " + url, e);
        }
    }

    public void clearImage(ImageView imageView) {
        try {
            Glide.with(this).clear(imageView);
        } catch (Exception e) {
            LogUtil.e("clearImage", e);
        }
    }

    /**
     * Media sources read through the shared media cache.
     */
    public ProgressiveMediaSource.Factory getMediaSourceFactory() {
        if (mediaSourceFactory == null) {
            CacheDataSource.Factory cacheFactory = new CacheDataSource.Factory()
                    .setCache(SimpleCacheSingleton.getInstance(this))
                    .setUpstreamDataSourceFactory(new DefaultDataSource.Factory(this, new DefaultHttpDataSource.Factory()))
                    .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR);
            mediaSourceFactory = new ProgressiveMediaSource.Factory(cacheFactory);
        }
        return mediaSourceFactory;
    }

    // ---------------- wallpaper ----------------

    /**
     * Sets the image at url as wallpaper: type 0 home and lock screen, 1 home, 2 lock. The time is
     * kept in TIME_SET_WALLPAPER, which HomeActivity reads on resume.
     */
    public void setWallpaper(Activity activity, String url, int type) {
        Glide.with(this).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                int which = type == 1 ? WallpaperManager.FLAG_SYSTEM
                        : type == 2 ? WallpaperManager.FLAG_LOCK
                        : WallpaperManager.FLAG_SYSTEM | WallpaperManager.FLAG_LOCK;
                try {
                    WallpaperManager.getInstance(activity).setBitmap(resource, null, true, which);
                    SharedPreferencesGlobalUtil.setLongValue(App.this, "TIME_SET_WALLPAPER", System.currentTimeMillis());
                } catch (Exception e) {
                    LogUtil.e("setWallpaper " + url, e);
                }
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    /**
     * Downloads the image at url into the gallery (Pictures/<app name>); the listener is called on
     * the main thread.
     */
    public void downloadImageToGallery(Activity activity, String url, ResultListener listener) {
        new Thread() {
            public void run() {
                boolean ok = false;
                try {
                    File file = Glide.with(App.this).asFile().load(url).submit().get();
                    String name = "wallpaper_" + System.currentTimeMillis() + ".jpg";
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
                    values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/" + getString(R.string.app_name));
                    } else {
                        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                        dir.mkdirs();
                        values.put(MediaStore.Images.Media.DATA, new File(dir, name).getAbsolutePath());
                    }
                    ContentResolver resolver = getContentResolver();
                    Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    try (InputStream in = new FileInputStream(file); OutputStream out = resolver.openOutputStream(uri)) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) > 0) {
                            out.write(buffer, 0, n);
                        }
                    }
                    ok = true;
                } catch (Exception e) {
                    LogUtil.e("downloadImageToGallery " + url, e);
                }
                boolean result = ok;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (result) {
                            listener.onResult();
                        } else {
                            listener.onError();
                        }
                    }
                });
            }
        }.start();
    }

    // ---------------- widgets and services ----------------

    /**
     * Adds the ids to the list of placed widgets that the background ticking checks.
     */
    public void addIdWidget(int[] appWidgetIds) {
        ArrayList<String> list = SharedPrefs.getInstance().getListIdWidget();
        for (int id : appWidgetIds) {
            if (!list.contains(String.valueOf(id))) {
                list.add(String.valueOf(id));
            }
        }
        SharedPrefs.getInstance().setListIdWidget(list);
    }

    public void deleteIdWidget(int[] appWidgetIds) {
        ArrayList<String> list = SharedPrefs.getInstance().getListIdWidget();
        for (int id : appWidgetIds) {
            list.remove(String.valueOf(id));
        }
        SharedPrefs.getInstance().setListIdWidget(list);
    }

    public ArrayList<String> getListIdWidget() {
        return SharedPrefs.getInstance().getListIdWidget();
    }

    public boolean isEnableBatteryEffect() {
        return SharedPrefs.get(KEY_BATTERY_EFFECT, Boolean.class);
    }

    public void setEnableBatteryEffect(boolean enable) {
        SharedPrefs.put(KEY_BATTERY_EFFECT, enable);
    }

    // ---------------- ads and analytics ----------------

    /**
     * Loads the popup ad a little later, off the screen change that calls this.
     */
    public void delayLoadPopupAds() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                PopupNetworkAds.setupPopupAds(App.this);
            }
        }, 2000);
    }

    // Neither Firebase Analytics nor a working AppsFlyer SDK is in the build: events are logged.

    public void logEventAppsflyer(String event) {
        LogUtil.d("AppsFlyer event " + event);
    }

    public void logEventFirebaseBeauty(String event, String... keyValues) {
        LogUtil.d("Firebase event " + event + " " + Arrays.toString(keyValues));
    }

    public void logEventFirebase_Use_Theme(String code) {
        logEventFirebaseBeauty("use_theme", "theme_name", code);
    }

    public void logEventFirebase_View_Theme(String code) {
        logEventFirebaseBeauty("view_theme", "theme_name", code);
    }

    public void logAd_Impression_Admob(AdValue adValue, ResponseInfo responseInfo, String label) {
        String network = responseInfo != null ? responseInfo.getMediationAdapterClassName() : "";
        logEventFirebaseBeauty("ad_impression", "ad_platform", "admob", "ad_source", network, "ad_format", label,
                "value", String.valueOf(adValue.getValueMicros() / 1000000.0), "currency", adValue.getCurrencyCode());
    }

    public void logAd_Impression_Max(MaxAd ad, String label) {
        logEventFirebaseBeauty("ad_impression", "ad_platform", "applovin_max", "ad_source", ad.getNetworkName(),
                "ad_format", label, "value", String.valueOf(ad.getRevenue()), "currency", "USD");
    }

    public void logPurchaseAppsFlyer(SkuDetails skuDetails) {
        LogUtil.d("AppsFlyer purchase " + skuDetails.getSku() + " " + skuDetails.getPriceAmountMicros() / 1000000.0
                + " " + skuDetails.getPriceCurrencyCode());
    }
}
