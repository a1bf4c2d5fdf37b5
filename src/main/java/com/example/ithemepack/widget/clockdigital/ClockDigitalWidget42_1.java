/*
 * Draws a home-screen clock widget from images. Each placed widget is matched by id to a saved
 * theme. Its hour, minute and date are rendered off-screen into a bitmap once per minute, a
 * blinking separator dot and a cycling series of background images are fetched with Glide, and the
 * result is pushed through RemoteViews. onUpdate binds a widget id to a pending or default theme
 * in SharedPrefs, may fetch the remote config, then calls redrawWidgets, while redrawWidgetsLive
 * redraws widgets by id parity per tick. Static maps keep rendered and downloaded bitmaps across
 * calls, and onDeleted drops removed ids from the saved list.
 */
package com.example.ithemepack.widget.clockdigital;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RemoteViews;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.ithemepack.App;
import com.example.ithemepack.R;
import com.example.ithemepack.activity.AddSuccessActivity;
import com.example.ithemepack.activity.SplashActivity;
import com.example.ithemepack.model.ConfigWidget;
import com.example.ithemepack.model.ConfigWidgetLive;
import com.example.ithemepack.model.MinutesBitmap;
import com.example.ithemepack.model.ThemeWidget;
import com.example.ithemepack.receive.NetworkChangeReceiver;
import com.example.ithemepack.util.DoneListener;
import com.example.ithemepack.util.SharedPrefs;
import com.example.ithemepack.util.Utils;
import com.example.ithemepack.widget.WidgetSizeProvider;
import com.iambedant.text.OutlineTextView;

import java.text.DateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class ClockDigitalWidget42_1 extends AppWidgetProvider {

    /**
     * Rendered hour/minute/date bitmap per widget id, tagged with the minute it shows so it is
     * rebuilt only when the minute changes.
     */
    private static HashMap<Integer, MinutesBitmap> mapMinutesBitmap;
    /**
     * Rendered separator-dot bitmap per theme code, shared by all widgets using that theme.
     */
    private static HashMap<String, Bitmap> mapClockDotSec;
    /**
     * Per widget id, the index of the background image to show on its next draw.
     */
    private static HashMap<Integer, Integer> mapIndexBG;
    /**
     * Per theme code, downloaded background bitmaps keyed by their full image url.
     */
    private static HashMap<String, HashMap<String, Bitmap>> mapLiveBG;
    /**
     * Parsed widget config per theme code. An entry is added only for configs that pass
     * isDataGoodOK, and reset to null when styling fails, so the cached JSON is parsed again next
     * time.
     */
    private static HashMap<String, ConfigWidget> mapConfigWidgetXml;

    @Override
    public void onUpdate(final Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        // Only the first id of the broadcast is bound to a theme below; the others keep whatever
        // the saved list already holds.
        App.self().addIdWidget(appWidgetIds);

        try {
            int appWidgetId = appWidgetIds[0];
            // A non-null pending theme means a widget was just added from the app. A stored id is a
            // widget already placed: it keeps its entry, and the pending theme waits for a new id.
            ThemeWidget themeWidget = SharedPrefs.getInstance().getAddWidgetClockDigital();
            List<ThemeWidget> themeWidgetList = SharedPrefs.getInstance().getListWidgetClockDigital();
            if (themeWidget != null && themeWidgetList != null && themeWidgetList.size() > 0) {
                for (int i = 0; i < themeWidgetList.size(); i++) {
                    if (themeWidgetList.get(i).getAppWidgetId() == appWidgetId) {
                        themeWidget = null;
                        break;
                    }
                }
            }
            // With no pending theme, an id missing from the saved list gets a theme with a fixed
            // default code and size "2x2", so a widget placed outside the app still draws. If the
            // saved list is null, the loop throws and the catch below skips binding.
            if (themeWidget == null) {
                boolean exist = false;
                for (int i = 0; i < themeWidgetList.size(); i++) {
                    if (themeWidgetList.get(i).getAppWidgetId() == appWidgetId) {
                        exist = true;
                        break;
                    }
                }
                if (!exist) {
                    themeWidget = new ThemeWidget();
                    themeWidget.setCode("901150");
                    themeWidget.setSize("2x2");
                }
            }
            // The pending theme is cleared after it is saved, so it is bound to exactly one new
            // widget id.
            if (themeWidget != null && !TextUtils.isEmpty(themeWidget.getCode())) {
                themeWidget.setAppWidgetId(appWidgetId);
                themeWidgetList.add(themeWidget);
                SharedPrefs.getInstance().setListWidgetClockDigital(themeWidgetList);

                SharedPrefs.getInstance().setAddWidgetClockDigital(null);
            }
        } catch (Exception e) {
            // A failure here only skips the binding; config loading and redrawing below still run.
            e.printStackTrace();
        }

        String code = SharedPrefs.getInstance().get("config", String.class);
        // The cache file for the config is named by the MD5 of the stored code; a body not
        // starting with "{" is treated as no valid JSON.
        String hashFileName = Utils.md5(code);
        String body = Utils.getCacheFile(context, hashFileName);
        // Fetches the remote config only when a code is stored and no cached JSON body exists.
        // The widgets are drawn again once it arrives.
        if (!TextUtils.isEmpty(code) && (TextUtils.isEmpty(body) || !body.startsWith("{"))) {
            Utils.loadConfigServer(context, code, new DoneListener() {
                @Override
                public void onResult() {
                    ClockDigitalWidget42_1.redrawWidgets(context);
                }
            });
        }
        // Draws right away with whatever config is cached; the callback above draws again if a
        // fresh config arrives.
        redrawWidgets(context);
    }


    /**
     * Redraws every placed instance of this provider whose id has a saved theme with a non-empty
     * code. Ids with no matching entry are skipped, and a failure in one widget's draw does not
     * stop the others.
     */
    public static void redrawWidgets(Context context) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, ClockDigitalWidget42_1.class));
        if (appWidgetIds != null && appWidgetIds.length > 0) {
            // The network receiver is registered only when at least one instance is placed.
            NetworkChangeReceiver.registerNetworkReceiver(context.getApplicationContext());
            List<ThemeWidget> themeWidgetList = SharedPrefs.getInstance().getListWidgetClockDigital();
            for (int appWidgetId : appWidgetIds) {
                ThemeWidget themeWidget = null;
                for (int i = 0; i < themeWidgetList.size(); i++) {
                    if (themeWidgetList.get(i).getAppWidgetId() == appWidgetId) {
                        themeWidget = themeWidgetList.get(i);
                        break;
                    }
                }
                if (themeWidget != null && !TextUtils.isEmpty(themeWidget.getCode())) {
                    try {
                        drawWidget(context, appWidgetId, themeWidget);
                    } catch (Exception ex) {
                    }
                }
            }
        }
    }

    /**
     * Same lookup as redrawWidgets, but each call draws only the widgets whose id parity matches
     * App.counterScheduleWidgetLive.
     */
    public static void redrawWidgetsLive(Context context) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, ClockDigitalWidget42_1.class));
        if (appWidgetIds != null && appWidgetIds.length > 0) {
            NetworkChangeReceiver.registerNetworkReceiver(context.getApplicationContext());
            List<ThemeWidget> themeWidgetList = SharedPrefs.getInstance().getListWidgetClockDigital();
            for (int appWidgetId : appWidgetIds) {
                ThemeWidget themeWidget = null;
                for (int i = 0; i < themeWidgetList.size(); i++) {
                    if (themeWidgetList.get(i).getAppWidgetId() == appWidgetId) {
                        themeWidget = themeWidgetList.get(i);
                        break;
                    }
                }
                if (themeWidget != null && !TextUtils.isEmpty(themeWidget.getCode())) {
                    // Only half of the widgets are redrawn on each live tick, alternating by id parity
                    if (appWidgetId % 2 == App.counterScheduleWidgetLive % 2) {
                        try {
                            drawWidget(context, appWidgetId, themeWidget);
                        } catch (Exception ex) {
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds fresh RemoteViews for one widget. On Android 12 and later it sizes the clock
     * container to the widget's reported size, trimmed to a 2.05:1 ratio.
     */
    private static RemoteViews getNewRemoteViews(Context context, int appWidgetId) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_clock_digital_42_1_layout);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            WidgetSizeProvider widgetSizeProvider = new WidgetSizeProvider(context);
            int[] size = widgetSizeProvider.getWidgetsSize(appWidgetId);
            int width = size[0];
            int height = size[1];
            if (width > 0 && height > 0) {
                // Fit the clock into the widget area keeping a fixed aspect ratio
                float rect = 1f * width / height;
                // Example: 410x100 gives a ratio of 4.1, so the width becomes 205 and the height
                // stays 100. 300x200 gives 1.5, so the height becomes 300/2.05 = 146.
                if (rect >= 2.05f) {
                    width = (int) (height * 2.05f);
                } else {
                    height = (int) (width / 2.05f);
                }
                // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so these sizes are applied as pixels. Both
                // calls need API 31, which the version check guarantees.
                views.setViewLayoutWidth(R.id.widget_clock_all, width, 0);
                views.setViewLayoutHeight(R.id.widget_clock_all, height, 0);
            }
        }
        return views;
    }

    /**
     * Builds the whole RemoteViews for one widget and pushes it with updateAppWidget. Images not
     * yet cached are only requested from Glide here. They land in the static maps and appear on a
     * later draw, so callers are expected to call this repeatedly.
     */
    private static void drawWidget(final Context context, int appWidgetId, final ThemeWidget themeWidget) {
        final AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);

        final RemoteViews customRemoteViews = getNewRemoteViews(context, appWidgetId);

        if (mapMinutesBitmap == null) {
            mapMinutesBitmap = new HashMap<>();
        }
        {
            long timeStamp = System.currentTimeMillis();
            // Two spaces separate the fields so split("  ") yields day name, month name, 24-hour
            // time and AM/PM marker in positions 0 to 3.
            String timeFormat = "EEEE  MMMM  HH:mm:ss  aa";
            String strCurrentTime = Utils.getTime(timeStamp, timeFormat);
            String[] arrCurrentTime = strCurrentTime.split("  ");
            String[] arrCurrentHour = arrCurrentTime[2].split(":");
            int currentMinute = Integer.parseInt(arrCurrentHour[1]);
            int currentSec = Integer.parseInt(arrCurrentHour[2]);

            MinutesBitmap prevMinutesBitmap = mapMinutesBitmap.get(appWidgetId);
            // The text bitmap is rebuilt on the first draw for a widget or when the minute
            // changes; otherwise the cached one is reused. Example: time "14:05:09" reuses a
            // bitmap tagged 5 and rebuilds one tagged 4.
            if (prevMinutesBitmap == null || prevMinutesBitmap.minutes != currentMinute) {
                try {
                    // The old bitmap is recycled before its replacement is rendered; when there is
                    // no previous entry the call throws and is ignored.
                    prevMinutesBitmap.bitmap.recycle();
                } catch (Exception e) {
                }
                // The entry stays null if rendering fails below, so the text image is then left
                // out of this draw.
                mapMinutesBitmap.put(appWidgetId, null);
                // Capitalizes the first letter of the day name, for example "monday" becomes
                // "Monday".
                String thu = arrCurrentTime[0].substring(0, 1).toUpperCase() + arrCurrentTime[0].substring(1);
                String thang = arrCurrentTime[1].substring(0, 1).toUpperCase() + arrCurrentTime[1].substring(1);
                String period = arrCurrentTime[3].toUpperCase();

                // The text layout is inflated with the app's widget theme context and drawn
                // off-screen, since RemoteViews cannot host OutlineTextView directly.
                LayoutInflater layoutInflater = LayoutInflater.from(App.self().getThemedContextWidget());
                View viewCountDown = layoutInflater.inflate(R.layout.widget_clock_digital_42_1_text, null);

                // Localized date without the year and trailing separators
                String date = DateFormat.getDateInstance(DateFormat.LONG, App.self().getLocaleLangage()).format(new Date(System.currentTimeMillis()));
                // Drops a fixed set of year strings from the long localized date, then trims a
                // trailing comma or period, a trailing "de" left before the removed year, and a
                // leading comma, so only day and month remain.
                date = date.replace("2028", "").replace("2027", "").replace("2026", "").replace("2025", "").replace("2024", "").trim();
                if (date.endsWith(",") || date.endsWith(".")) {
                    date = date.substring(0, date.length() - 1).trim();
                }
                if (date.endsWith("de")) {
                    date = date.substring(0, date.length() - 2).trim();
                }
                if (date.startsWith(",")) {
                    date = date.substring(1).trim();
                }
                // Throws on an empty date string; the exception propagates out of drawWidget and
                // is swallowed by its caller.
                String dateCapitalized = date.substring(0, 1).toUpperCase() + date.substring(1);

                try {
                    if (mapConfigWidgetXml == null)
                        mapConfigWidgetXml = new HashMap<>();
                    // Config comes from the in-memory map first, else from the cache file named by
                    // the MD5 of the theme's config url, parsed with Gson.
                    ConfigWidget config = mapConfigWidgetXml.get(themeWidget.getCode());
                    if (config == null) {
                        String urlConfig = Utils.getUrlConfigTheme(themeWidget.getCode());
                        urlConfig = Utils.md5(urlConfig);
                        String jsonConfig = Utils.getCacheFile(context, urlConfig);
                        config = App.self().getGson().fromJson(jsonConfig, ConfigWidget.class);
                        if (config != null && config.isDataGoodOK()) {
                            mapConfigWidgetXml.put(themeWidget.getCode(), config);
                        }
                    }
                    // Font codes "2" to "5" pick the matching app font, and only "3" turns bold
                    // off. A null font code throws inside this try and leaves font 1 in bold.
                    Typeface fontClock = App.self().getFont_1();
                    boolean bold = true;
                    try {
                        if (config.clock_digital_42_1_font.equals("2")) {
                            fontClock = App.self().getFont_2();
                        }
                        if (config.clock_digital_42_1_font.equals("3")) {
                            fontClock = App.self().getFont_3();
                            bold = false;
                        }
                        if (config.clock_digital_42_1_font.equals("4")) {
                            fontClock = App.self().getFont_4();
                        }
                        if (config.clock_digital_42_1_font.equals("5")) {
                            fontClock = App.self().getFont_5();
                        }
                    } catch (Exception ex) {
                    }
                    String color_txt_outline = config.clock_digital_42_1_txt_outline;
                    String color_txt_gio = config.clock_digital_42_1_txt_gio;
                    String color_txt_phut = config.clock_digital_42_1_txt_phut;
                    String color_txt_ngay = config.clock_digital_42_1_txt_ngay;
                    String color_txt_thang = config.clock_digital_42_1_txt_thang;
                    // An empty outline color means the texts are drawn without stroke.
                    boolean isOutline = !TextUtils.isEmpty(color_txt_outline);
                    OutlineTextView textClock_hour = viewCountDown.findViewById(R.id.widget_clock_time_txt_hour);
                    OutlineTextView textClock_minute = viewCountDown.findViewById(R.id.widget_clock_time_txt_minute);

                    OutlineTextView textClock_ngay = viewCountDown.findViewById(R.id.widget_clock_time_txt_date_ngay);
                    OutlineTextView textClock_thang = viewCountDown.findViewById(R.id.widget_clock_time_txt_date_thang);
                    // Any font other than "1" shifts the date texts 10dp right. With font "1" they
                    // shift 12dp only when the hour reads "11".
                    if (config.clock_digital_42_1_font != null && !config.clock_digital_42_1_font.equals("1")) {
                        int widthMP = Utils.convertDpToPx(10);
                        textClock_ngay.setPadding(widthMP, 0, 0, 0);
                        textClock_thang.setPadding(widthMP, 0, 0, 0);
                    } else {
                        if (arrCurrentHour[0].equals("11")) {
                            int widthMP = Utils.convertDpToPx(12);
                            textClock_ngay.setPadding(widthMP, 0, 0, 0);
                            textClock_thang.setPadding(widthMP, 0, 0, 0);
                        }
                    }
                    // Color.parseColor throws on a null or malformed color; the catch below then
                    // drops the cached config for this code, and the view is still rendered with
                    // whatever was applied before the failure.
                    textClock_hour.setTextColor(Color.parseColor(color_txt_gio));
                    textClock_minute.setTextColor(Color.parseColor(color_txt_phut));
                    textClock_ngay.setTextColor(Color.parseColor(color_txt_ngay));
                    textClock_thang.setTextColor(Color.parseColor(color_txt_thang));

                    if (isOutline) {
                        textClock_hour.setStrokeWidth(1.6f);
                        textClock_minute.setStrokeWidth(1.6f);
                        textClock_ngay.setStrokeWidth(1.2f);
                        textClock_thang.setStrokeWidth(0.8f);

                        textClock_hour.setStrokeColor(Color.parseColor(color_txt_outline));
                        textClock_minute.setStrokeColor(Color.parseColor(color_txt_outline));
                        textClock_ngay.setStrokeColor(Color.parseColor(color_txt_outline));
                        textClock_thang.setStrokeColor(Color.parseColor(color_txt_outline));
                    }
                    if (bold) {
                        textClock_hour.setTypeface(fontClock, Typeface.BOLD);
                        textClock_minute.setTypeface(fontClock, Typeface.BOLD);
                        textClock_ngay.setTypeface(fontClock, Typeface.BOLD);
                        textClock_thang.setTypeface(fontClock, Typeface.BOLD);
                    } else {
                        textClock_hour.setTypeface(fontClock, Typeface.NORMAL);
                        textClock_minute.setTypeface(fontClock, Typeface.NORMAL);
                        textClock_ngay.setTypeface(fontClock, Typeface.NORMAL);
                        textClock_thang.setTypeface(fontClock, Typeface.NORMAL);
                    }


                    textClock_hour.setText(arrCurrentHour[0]);
                    textClock_minute.setText(arrCurrentHour[1]);
                    textClock_ngay.setText(thu);
                    // The day name goes into the ngay view and the trimmed full date into the
                    // thang view.
                    textClock_thang.setText(dateCapitalized);
                } catch (Exception e) {
                    mapConfigWidgetXml.put(themeWidget.getCode(), null);
                }
                // The rendered text is stored with its minute so later draws in the same minute
                // reuse it.
                prevMinutesBitmap = new MinutesBitmap();
                prevMinutesBitmap.minutes = currentMinute;
                prevMinutesBitmap.bitmap = getBitmapFromView(context, viewCountDown);
                mapMinutesBitmap.put(appWidgetId, prevMinutesBitmap);
            }

            if (mapClockDotSec == null) {
                mapClockDotSec = new HashMap<>();
            }
            // The separator dot blinks: hidden on even seconds
            if (currentSec % 2 == 0) {
                customRemoteViews.setViewVisibility(R.id.widget_clock_dot_img, View.INVISIBLE);
            } else {
                customRemoteViews.setViewVisibility(R.id.widget_clock_dot_img, View.VISIBLE);
                final Bitmap bitmapHasCached = mapClockDotSec.get(themeWidget.getCode());
                // On a cache miss this draw shows the dot view without setting a bitmap. The Glide
                // callback fills the cache for a later draw.
                if (bitmapHasCached != null && !bitmapHasCached.isRecycled()) {
                    customRemoteViews.setImageViewBitmap(R.id.widget_clock_dot_img, bitmapHasCached);
                } else {
                    if (bitmapHasCached != null) {
                        try {
                            bitmapHasCached.recycle();
                        } catch (Exception e) {
                        }
                        mapClockDotSec.put(themeWidget.getCode(), null);
                    }
                    String imgDotSecUrl = "https://themes.example/images/x_themes/" + themeWidget.getCode() + "/widget/clock_digital_42_1/widget_clock_dot_sec.png";

                    CustomTarget target = new CustomTarget<Bitmap>() {

                        @Override
                        public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {

                            // The cache is checked again because several draws may have started
                            // loads for the same code; only the first result is rendered and
                            // stored.
                            Bitmap cachedBitmap = mapClockDotSec.get(themeWidget.getCode());
                            if (cachedBitmap == null || cachedBitmap.isRecycled()) {

                                LayoutInflater layoutInflater = LayoutInflater.from(App.self().getThemedContextWidget());
                                View viewCountDown = layoutInflater.inflate(R.layout.widget_clock_digital_42_1_dot, null);
                                ((ImageView) viewCountDown.findViewById(R.id.widget_clock_time_txt_dot)).setImageBitmap(bitmap);

                                // The downloaded image is placed in the dot layout and rendered
                                // off-screen, so the cached bitmap has the layout's size and
                                // padding.
                                mapClockDotSec.put(themeWidget.getCode(), getBitmapFromView(context, viewCountDown));
                            }
                        }

                        @Override
                        public void onLoadCleared(Drawable placeholder) {

                        }
                    };
                    // Fills in the app's screen size first if it has not been measured yet, before
                    // the low-device check.
                    if (App.self().widthScreen == 0) {
                        App.self().getSizeScreen();
                    }
                    if (App.self().isLowDevice()) {
                        // On low devices Glide decodes the image to at most 600 by 280 pixels.
                        RequestOptions options = new RequestOptions().override((int) (60 * 10), (int) (28 * 10));
                        Glide.with(context)
                                .asBitmap()
                                .apply(options)
                                .load(imgDotSecUrl)
                                .into(target);
                    } else {
                        Glide.with(context)
                                .asBitmap()
                                .load(imgDotSecUrl)
                                .into(target);
                    }
                }
            }

            if (mapIndexBG == null) {
                mapIndexBG = new HashMap<>();
            }
            // A widget's background sequence starts at index 0 on its first draw.
            if (!mapIndexBG.containsKey(appWidgetId)) {
                mapIndexBG.put(appWidgetId, 0);
            }
        }

        int currentIndexBG = mapIndexBG.get(appWidgetId);
        int indexBG = currentIndexBG;

        try {
            indexBG = mapIndexBG.get(appWidgetId);
        } catch (Exception ex) {
        }

        // The url uses the current index, and the stored index is then advanced so the next draw
        // asks for the following background.
        final String url = "https://themes.example/images/x_themes/" + themeWidget.getCode() + "/widget/clock_digital_42_1/widget_bg_" + indexBG + ".jpg";
        {
            indexBG += 1;
            // The live config is read from SharedPrefs once per code into the app-wide map. A null
            // result is stored as well, so SharedPrefs is not read again for that code.
            if (!App.getMapConfigWidgetLive().containsKey(themeWidget.getCode())) {
                ConfigWidgetLive configWidgetLive = SharedPrefs.getInstance().getConfigWidgetLive(themeWidget.getCode());
                App.getMapConfigWidgetLive().put(themeWidget.getCode(), configWidgetLive);
            }
            try {
                ConfigWidgetLive configWidgetLive = App.getMapConfigWidgetLive().get(themeWidget.getCode());
                // The index wraps to 0 at the configured image count. Example: with 3 images,
                // index 2 advances to 3, which is not below 3, so the next draw uses 0. A missing
                // config or a count of 0 keeps every draw on image 0.
                if (configWidgetLive.clock_digital_42_1_full_image > 0 && indexBG < configWidgetLive.clock_digital_42_1_full_image) {

                } else {
                    indexBG = 0;
                }
            } catch (Exception ex) {
                indexBG = 0;
            }

            mapIndexBG.put(appWidgetId, indexBG);

            if (mapLiveBG == null) {
                mapLiveBG = new HashMap<>();
            }
            if (mapLiveBG.get(themeWidget.getCode()) == null) {
                mapLiveBG.put(themeWidget.getCode(), new HashMap<>());
            }

            // Backgrounds are cached per code and url, so widgets sharing a theme and index reuse
            // one bitmap.
            Bitmap bitmapHasCached = mapLiveBG.get(themeWidget.getCode()).get(url);
            if (bitmapHasCached != null && !bitmapHasCached.isRecycled()) {
                // The request code is the widget id so each widget keeps its own PendingIntent.
                // FLAG_UPDATE_CURRENT refreshes its theme JSON extra, and FLAG_IMMUTABLE is
                // required from Android 12.
                Intent openIntent = new Intent(context.getApplicationContext(), SplashActivity.class);
                openIntent.putExtra(SplashActivity.ACTION_INFO, SplashActivity.INFO_CLOCK);
                openIntent.putExtra(SplashActivity.ACTION_DATA, App.self().getGson().toJson(themeWidget));
                openIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_TASK_ON_HOME);
                PendingIntent pendingIntent = PendingIntent.getActivity(context.getApplicationContext(), appWidgetId, openIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                if (pendingIntent != null) {
                    customRemoteViews.setOnClickPendingIntent(R.id.widget_clock_all, pendingIntent);
                }

                customRemoteViews.setImageViewBitmap(R.id.widget_clock_bg, bitmapHasCached);

            } else {
                // On a miss this draw sets no background bitmap; the downloaded one is stored
                // under this url for a later draw that reaches the same index.
                mapLiveBG.get(themeWidget.getCode()).remove(url);
                CustomTarget target = new CustomTarget<Bitmap>() {

                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {

                        mapLiveBG.get(themeWidget.getCode()).put(url, bitmap);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {

                    }
                };
                if (App.self().widthScreen == 0) {
                    App.self().getSizeScreen();
                }
                if (App.self().isLowDevice()) {
                    RequestOptions options = new RequestOptions().override((int) (60 * 10), (int) (28 * 10));
                    Glide.with(context)
                            .asBitmap()
                            .apply(options)
                            .load(url)
                            .transform(new CenterCrop(), new RoundedCorners(50))
                            .into(target);
                } else {
                    Glide.with(context)
                            .asBitmap()
                            .load(url)
                            .transform(new CenterCrop(), new RoundedCorners(50))
                            .into(target);
                }
            }

            try {
                // Throws and is skipped when the text bitmap for this widget failed to render.
                if (!mapMinutesBitmap.get(appWidgetId).bitmap.isRecycled()) {
                    customRemoteViews.setImageViewBitmap(R.id.widget_clock_text_img, mapMinutesBitmap.get(appWidgetId).bitmap);
                }
            } catch (Exception ex) {
            }
        }

        // Tapping anywhere on the clock opens SplashActivity with the clock info type and this
        // widget's theme serialized as JSON.
        Intent openIntent = new Intent(context.getApplicationContext(), SplashActivity.class);
        openIntent.putExtra(SplashActivity.ACTION_INFO, SplashActivity.INFO_CLOCK);
        openIntent.putExtra(SplashActivity.ACTION_DATA, App.self().getGson().toJson(themeWidget));
        openIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_TASK_ON_HOME);
        PendingIntent pendingIntent = PendingIntent.getActivity(context.getApplicationContext(), appWidgetId, openIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        if (pendingIntent != null) {
            customRemoteViews.setOnClickPendingIntent(R.id.widget_clock_all, pendingIntent);
        }
        // Replaces the widget's whole view set, so every image and click target must be set on
        // these RemoteViews each time.
        appWidgetManager.updateAppWidget(appWidgetId, customRemoteViews);
    }

    /**
     * Renders a detached view into a new ARGB_8888 bitmap. It lays the view out against the
     * display's pixel size and sizes the bitmap to the view's measured width and height.
     */
    private static Bitmap getBitmapFromView(Context context, View view) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        view.setLayoutParams(new WindowManager.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.measure(metrics.widthPixels, metrics.heightPixels);
        view.layout(0, 0, metrics.widthPixels, metrics.heightPixels);
        view.buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);

        Canvas bitmapHolder = new Canvas(bitmap);
        view.draw(bitmapHolder);
        return bitmap;
    }

    /**
     * Recycles and forgets every rendered text bitmap, so the next draw of each widget renders its
     * text again.
     */
    public static void clearMapMinutesBitmap() {
        if (mapMinutesBitmap != null) {
            for (Integer wid : mapMinutesBitmap.keySet()) {
                try {
                    mapMinutesBitmap.get(wid).bitmap.recycle();
                } catch (Exception e) {
                }
            }
            mapMinutesBitmap.clear();
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // Every broadcast, including the update one, is also passed to
        // AddSuccessActivity.startAfterPin.
        AddSuccessActivity.startAfterPin(context, intent);
        String action = intent.getAction();
        // Update broadcasts also trigger redrawWidgets directly, which covers every placed
        // instance and not only the ids in the broadcast.
        if (action != null && action.equals(AppWidgetManager.ACTION_APPWIDGET_UPDATE)) {
            redrawWidgets(context);
        }
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        App.self().deleteIdWidget(appWidgetIds);
        if (appWidgetIds.length > 0) {
            List<ThemeWidget> themeWidgetList = SharedPrefs.getInstance().getListWidgetClockDigital();
            for (Integer id : appWidgetIds) {
                for (int i = 0; i < themeWidgetList.size(); i++) {
                    if (themeWidgetList.get(i).getAppWidgetId() == id) {
                        themeWidgetList.remove(i);
                        // Steps back after a removal so the element shifted into this slot is
                        // checked too, which also removes duplicate entries for the same id.
                        i -= 1;
                    }
                }
            }
            SharedPrefs.getInstance().setListWidgetClockDigital(themeWidgetList);
        }
    }
}
