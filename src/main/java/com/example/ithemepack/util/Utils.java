package com.example.ithemepack.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.format.DateFormat;
import android.view.View;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.example.ithemepack.App;
import com.example.ithemepack.BuildConfig;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;

import rx.Observable;
import rx.Subscriber;
import theme.ads.MySingleton;

/**
 * Static helpers: the list servers, the file cache, the theme asset URLs and their pre-caching,
 * and device, time and view helpers.
 */
public class Utils {

    // The list servers; HomeActivity appends the country, language, version and package name.
    public static final String LINK_URL_THEME = "https://api.example/theme.php?country=";
    public static final String LINK_URL_ICONPACK = "https://api.example/icon.php?country=";
    public static final String LINK_URL_WIDGET = "https://api.example/widget.php?country=";

    private static final String URL_THEMES = "https://themes.example/images/x_themes/";
    private static final String URL_CDN = "https://cdn.example/images/x_themes/";
    private static final String URL_THEMEPACK = "https://themepack.example/images/x_themes/";

    /**
     * Emits the list at url, saved as "<type>.txt" in the file cache; when the request fails, emits
     * the cached one instead ("" if none).
     */
    public static Observable<String> parseData(Context context, String url, String type) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        writeToFileCache(type + ".txt", response);
                        subscriber.onNext(response);
                        subscriber.onCompleted();
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        LogUtil.e("parseData " + type + " from cache: " + error);
                        subscriber.onNext(readFromFileCache(type + ".txt"));
                        subscriber.onCompleted();
                    }
                });
                MySingleton.getInstance(context).addToRequestQueue(request);
            }
        });
    }

    public static String readAssetFile(String name) {
        try (InputStream in = App.self().getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toString(StandardCharsets.UTF_8.name());
        } catch (Exception e) {
            LogUtil.e("readAssetFile " + name, e);
            return "";
        }
    }

    public static void writeToFileCache(String name, String data) {
        CacheUtil.writeToFile(App.self(), name, data);
    }

    public static String readFromFileCache(String name) {
        return getCacheFile(App.self(), name);
    }

    /**
     * The cached text under key, or "" when there is none.
     */
    public static String getCacheFile(Context context, String key) {
        return CacheUtil.readFromFile(context, key).trim();
    }

    public static String md5(String s) {
        return CacheUtil.md5(s);
    }

    /**
     * URL of the theme's widget style JSON (ConfigWidget).
     */
    public static String getUrlConfigTheme(String code) {
        return URL_THEMES + code + "/widget/config.json";
    }

    /**
     * Downloads url into the file cache under md5(url), then calls listener.
     */
    public static void loadConfigServer(Context context, String url, DoneListener listener) {
        StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                CacheUtil.writeToFile(context, md5(url), response);
                listener.onResult();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LogUtil.e("loadConfigServer " + url + ": " + error);
                listener.onResult();
            }
        });
        MySingleton.getInstance(context).addToRequestQueue(request);
    }

    /**
     * URL of a theme's icon image.
     */
    public static String getLink(String code, String iconName) {
        return URL_THEMES + code + "/icons/" + iconName + ".png";
    }

    // Pre-caching: the images a widget of the theme draws are fetched into Glide's cache before
    // the widget is placed.

    private static void preload(Context context, String folder, String... names) {
        for (String name : names) {
            try {
                Glide.with(context.getApplicationContext()).downloadOnly().load(folder + name).submit();
            } catch (Exception e) {
                LogUtil.e("preload " + folder + name, e);
            }
        }
    }

    public static void getCacheWidgetClock(Context context, String code, String type) {
        String host = type.equals("clock_analog_fo_city_42") ? URL_CDN : URL_THEMES;
        preload(context, host + code + "/widget/" + type + "/", "clock_bg.png", "widget_kim_gio.png",
                "widget_kim_phut.png", "widget_kim_giay.png", "widget_bg_0.jpg");
    }

    public static void getCacheWidgetCalender(Context context, String code, String type) {
        preload(context, URL_THEMES + code + "/widget/" + type + "/", "widget_bg_0.jpg",
                "ic_previous_month.png", "ic_next_month.png");
    }

    public static void getCacheWidgetWeather_22_42_44(Context context, String code, String type) {
        String folder = (type.equals("weather_44") ? URL_THEMEPACK : type.equals("weather_live_42_1") ? URL_CDN : URL_THEMES)
                + code + "/widget/" + type + "/";
        preload(context, folder, "widget_bg_0.jpg", "widget_ic_location.png");
        if (type.equals("weather_clock_42")) {
            preload(context, folder, "widget_clock_bg.png", "widget_kim_gio.png", "widget_kim_phut.png");
        } else if (type.equals("weather_live_42_1")) {
            preload(context, folder, "widget_ic_temp.png");
        }
    }

    public static void getCacheWidgetClockDigital22_1(Context context, String code) {
        preload(context, URL_THEMES + code + "/widget/clock_digital_22_1/", "widget_clock_bg.png",
                "widget_clock_dot_sec.png", "widget_bg_0.jpg");
    }

    public static void getCacheWidgetClockDigital22_2(Context context, String code) {
        preload(context, URL_CDN + code + "/widget/clock_digital_22_2/", "widget_clock_bg.png", "widget_ampm_bg.png",
                "widget_ic_calendar.png", "widget_clock_dot_sec.png", "widget_bg_0.jpg");
    }

    public static void getCacheWidgetClockDigital42_1(Context context, String code) {
        preload(context, URL_THEMES + code + "/widget/clock_digital_42_1/", "widget_clock_dot_sec.png", "widget_bg_0.jpg");
    }

    // ---------------- device and app ----------------

    public static boolean isConnect(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }

    public static int getVersionCodeApp() {
        return BuildConfig.VERSION_CODE;
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * The app's label, or the package name when it is not installed.
     */
    public static String getAppNameFromPkgName(Context context, String packageName) {
        try {
            PackageManager pm = context.getPackageManager();
            return pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0)).toString();
        } catch (PackageManager.NameNotFoundException e) {
            return packageName;
        }
    }

    /**
     * Resources in the app's chosen language.
     */
    public static Resources getLocalizedResources(Context context) {
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(App.self().getLocaleLangage());
        return context.createConfigurationContext(configuration).getResources();
    }

    /**
     * First day of the week in android.text.format.Time numbering (0 Sunday .. 6 Saturday).
     */
    public static int getFirstDayOfWeek(Context context) {
        return Calendar.getInstance().getFirstDayOfWeek() - Calendar.SUNDAY;
    }

    public static int getMDaysPerWeek(Context context) {
        return 7;
    }

    // ---------------- misc ----------------

    public static long timeNow() {
        return System.currentTimeMillis();
    }

    public static String getTime(long millis, String format) {
        Calendar instance = Calendar.getInstance(Locale.ENGLISH);
        instance.setTimeInMillis(millis);
        return DateFormat.format(format, instance).toString();
    }

    public static String getTime(TimeZone timeZone, long millis, String format) {
        Calendar instance = Calendar.getInstance(timeZone, Locale.ENGLISH);
        instance.setTimeInMillis(millis);
        return DateFormat.format(format, instance).toString();
    }

    /**
     * A random number from min to max, both included.
     */
    public static int getRandomNumber(int min, int max) {
        return new Random().nextInt(max - min + 1) + min;
    }

    public static int convertDpToPx(float dp) {
        return Math.round(dp * App.self().getResources().getDisplayMetrics().density);
    }

    /**
     * Draws a detached view at its content size.
     */
    public static Bitmap getBitmapFromView(Context context, View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
