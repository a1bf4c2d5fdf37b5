/*
 * Draws a square digital clock home-screen widget for each placed instance. The hour, minute,
 * second, AM/PM, a localized date and the current weather are rendered off-screen into one bitmap
 * and pushed through RemoteViews. onUpdate binds a new widget id to a theme (the pending one from
 * SharedPrefs, or a default), saves the list and calls redrawWidgets; redrawWidgetsLive draws only
 * the widgets whose id parity matches a shared counter. drawWidget reads static per-theme image
 * caches that Glide fills asynchronously, so early passes mostly start downloads and a later pass
 * pushes the update once the images are cached. onDeleted removes deleted ids from the stored
 * list.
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
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RemoteViews;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.ithemepack.App;
import com.example.ithemepack.R;
import com.example.ithemepack.activity.AddSuccessActivity;
import com.example.ithemepack.activity.SplashActivity;
import com.example.ithemepack.model.ConfigWidget;
import com.example.ithemepack.model.MinutesBitmap;
import com.example.ithemepack.model.ThemeWidget;
import com.example.ithemepack.model.weather.CurrentData;
import com.example.ithemepack.receive.NetworkChangeReceiver;
import com.example.ithemepack.util.DoneListener;
import com.example.ithemepack.util.SharedPrefs;
import com.example.ithemepack.util.Utils;
import com.example.ithemepack.widget.WidgetSizeProvider;
import com.example.ithemepack.widget.weather.WeatherUtil;
import com.iambedant.text.OutlineTextView;

import java.text.DateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Implementation of App Widget functionality.
 * {date} {time}
 * {current.main.temp}   {current.weather.$code.icon}
 */
public class ClockDigitalWidget22_2 extends AppWidgetProvider {
    /**
     * Rounded, center-cropped widget background per theme code; every cache here is static, so all
     * instances share it and it lasts as long as the process does.
     */
    private static HashMap<String, Bitmap> mapWidgetBG;
    /**
     * Clock face background per theme code, drawn into the off-screen text view.
     */
    private static HashMap<String, Bitmap> mapClockBG;
    /**
     * Rendered separator-dot bitmap per theme code, set straight onto the widget on odd seconds.
     */
    private static HashMap<String, Bitmap> mapClockDotSec;
    /**
     * Keyed by widget id rather than theme code, because each widget keeps its own rendered text
     * bitmap together with the second it shows.
     */
    private static HashMap<Integer, MinutesBitmap> mapSecBitmap;
    /**
     * AM/PM badge background per theme code.
     */
    private static HashMap<String, Bitmap> mapAmPmBG;
    /**
     * Calendar icon per theme code, shown beside the date text.
     */
    private static HashMap<String, Bitmap> mapCalendarIC;
    private static HashMap<String, HashMap<String, Bitmap>> mapLiveBG;
    private static HashMap<Integer, Integer> mapIndexBG;

    /**
     * Parsed theme config per theme code. Only configs passing isDataGoodOK are stored, and a
     * failed draw stores null, so the next draw parses the cache again.
     */
    private static HashMap<String, ConfigWidget> mapConfigWidgetXml;

    /**
     * Only appWidgetIds[0] is registered with a theme. An empty array throws inside the try, which
     * skips registration but still leads to the config check and the redraw.
     */
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);

        App.self().addIdWidget(appWidgetIds);
        try {
            int appWidgetId = appWidgetIds[0];

            ThemeWidget themeWidget = SharedPrefs.getInstance().getAddWidgetClockDigital();
            List<ThemeWidget> listThemeWidget = SharedPrefs.getInstance().getListWidgetClockDigital();
            // A stored id is a widget already placed: it keeps its entry, and the pending theme
            // waits for a new id.
            if (themeWidget != null && listThemeWidget != null && listThemeWidget.size() > 0) {
                for (int i = 0; i < listThemeWidget.size(); i++) {
                    if (listThemeWidget.get(i).getAppWidgetId() == appWidgetId) {
                        themeWidget = null;
                        break;
                    }
                }
            }

            if (themeWidget == null) {
                // A widget already registered keeps its entry; only unknown ids get the default theme
                boolean assign = false;
                for (int i = 0; i < listThemeWidget.size(); i++) {
                    if (listThemeWidget.get(i).getAppWidgetId() == appWidgetId) {
                        assign = true;
                        break;
                    }
                }
                if (!assign) {
                    themeWidget = new ThemeWidget();
                    themeWidget.setCode("901150");
                    themeWidget.setSize("2x2");
                }
            }

            // Example: a pending theme and a stored list holding id 3, with new id 4 arriving. Id
            // 4 is not in the list, so the pending theme gets id 4, is appended and saved, and the
            // pending slot is cleared so that a later widget cannot reuse it.
            if (themeWidget != null && !TextUtils.isEmpty(themeWidget.getCode())) {
                themeWidget.setAppWidgetId(appWidgetId);
                listThemeWidget.add(themeWidget);
                SharedPrefs.getInstance().setListWidgetClockDigital(listThemeWidget);

                SharedPrefs.getInstance().setAddWidgetClockDigital(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        String code = SharedPrefs.getInstance().get("config", String.class);
        String dataXml = Utils.getCacheFile(context, Utils.md5(code));
        // Config is fetched only when a config code is stored and the cached data is missing or
        // not a JSON object. The widgets are drawn now from what is cached and drawn again when
        // the load finishes.
        if (!TextUtils.isEmpty(code) && (TextUtils.isEmpty(dataXml) || !dataXml.startsWith("{"))) {
            Utils.loadConfigServer(context, code, new DoneListener() {
                @Override
                public void onResult() {
                    redrawWidgets(context);
                }
            });
        }
        redrawWidgets(context);
    }

    /**
     * Draws every placed instance of this provider from the stored theme list. Ids with no list
     * entry or an empty code are skipped, and each draw's exceptions are swallowed so one failing
     * widget does not stop the rest.
     */
    public static void redrawWidgets(Context context) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        ComponentName componentName = new ComponentName(context, ClockDigitalWidget22_2.class);
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(componentName);

        if (appWidgetIds != null && appWidgetIds.length > 0) {
            NetworkChangeReceiver.registerNetworkReceiver(context.getApplicationContext());

            List<ThemeWidget> listThemeWidget = SharedPrefs.getInstance().getListWidgetClockDigital();
            for (int appWidgetId : appWidgetIds) {
                ThemeWidget t = null;
                for (int i = 0; i < listThemeWidget.size(); i++) {
                    if (listThemeWidget.get(i).getAppWidgetId() == appWidgetId) {
                        t = listThemeWidget.get(i);
                        break;
                    }
                }
                if (t == null || TextUtils.isEmpty(t.getCode())) {
                    continue;
                }

                try {
                    {
                        drawWidget(context, appWidgetId, t);
                    }
                } catch (Exception e) {
                }
            }
        }
    }



    /**
     * Same walk as redrawWidgets, but each call draws only half of the widgets to spread the work
     * over scheduler ticks.
     */
    public static void redrawWidgetsLive(Context context) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        ComponentName componentName = new ComponentName(context, ClockDigitalWidget22_2.class);
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(componentName);

        if (appWidgetIds != null && appWidgetIds.length > 0) {
            NetworkChangeReceiver.registerNetworkReceiver(context.getApplicationContext());

            List<ThemeWidget> listThemeWidget = SharedPrefs.getInstance().getListWidgetClockDigital();
            for (int appWidgetId : appWidgetIds) {
                ThemeWidget t = null;
                for (int i = 0; i < listThemeWidget.size(); i++) {
                    if (listThemeWidget.get(i).getAppWidgetId() == appWidgetId) {
                        t = listThemeWidget.get(i);
                        break;
                    }
                }
                if (t == null || TextUtils.isEmpty(t.getCode())) {
                    continue;
                }

                // Example: with the counter at 3, widget 11 is drawn and widget 10 is skipped; on
                // the next counter value the roles swap.
                if(appWidgetId % 2 != App.counterScheduleWidgetLive % 2) {
                    continue;
                }

                try {
                    {
                        drawWidget(context, appWidgetId, t);
                    }
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Builds the widget's RemoteViews for the current second and pushes them only when the widget
     * background and the rendered text bitmap are both ready. A missing image starts a Glide load,
     * and that pass ends without an update. On odd seconds it also needs the cached separator dot.
     */
    private static void drawWidget(Context context, final int appWidgetId, final ThemeWidget themeWidget) {
        final AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        final RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_clock_digital_22_2_layout);

        // Widget size is only queried on API 31 and later. The clock container is forced square on
        // the shorter side: w=400, h=300 gives a ratio of 0.75, so w becomes 300 and the container
        // is 300x300 px.
        if (Build.VERSION.SDK_INT >= 31) {
            int[] size = new WidgetSizeProvider(context).getWidgetsSize(appWidgetId);
            int w = size[0];
            int h = size[1];
            if (w > 0 && h > 0) {
                if (h * 1.0f / w >= 1.0f) {
                    h = (int) (w * 1.0f);
                } else {
                    w = (int) (h / 1.0f);
                }
                remoteViews.setViewLayoutWidth(R.id.widget_clock_all, w, TypedValue.COMPLEX_UNIT_PX);
                remoteViews.setViewLayoutHeight(R.id.widget_clock_all, h, TypedValue.COMPLEX_UNIT_PX);
            }
        }

        MinutesBitmap minutesBitmap;
        int sec;

        {
            if (mapSecBitmap == null) {
                mapSecBitmap = new HashMap<>();
            }
            // The pattern separates fields with two spaces so they can be split apart. Example:
            // "Monday  June  09:05:07  PM" splits into day, month, "09:05:07" and "PM"; times then
            // becomes ["09","05","07"] and sec is 7.
            String tmpTime = Utils.getTime(System.currentTimeMillis(), "EEEE  MMMM  hh:mm:ss  aa");
            String strDate0 = tmpTime.split("  ")[0];
            String strDate1 = tmpTime.split("  ")[1];
            String strAmPm = tmpTime.split("  ")[3];
            tmpTime = tmpTime.split("  ")[2];
            String[] times = tmpTime.split(":");
            sec = Integer.parseInt(times[2]);
            minutesBitmap = mapSecBitmap.get(appWidgetId);
            // The text bitmap shows seconds, so it is rebuilt whenever the second changes
            if (minutesBitmap == null || minutesBitmap.minutes != sec) {
                try {
                    // Frees the previous text bitmap before it is replaced; when there was none,
                    // the null dereference is caught and ignored.
                    minutesBitmap.bitmap.recycle();
                } catch (Exception e) {
                }
                // Clears the entry first, so a rebuild that stops early leaves no outdated bitmap
                // for this widget.
                mapSecBitmap.put(appWidgetId, null);

                String ngay = strDate0;
                String thang = strDate1;
                String ampm = strAmPm.toUpperCase();

                String ngaythang;

                ngay = ngay.substring(0, 1).toUpperCase() + ngay.substring(1);
                thang = thang.substring(0, 1).toUpperCase() + thang.substring(1);
                {
                    // Uses the app's chosen locale and its long date form, then strips the listed
                    // year strings and the punctuation they leave behind. A form like "Month D,
                    // YYYY" becomes "Month D" by dropping the year and then the trailing comma; a
                    // form ending in " de YYYY" drops the year, then the trailing "de".
                    Locale locale = App.self().getLocaleLangage();
                    ngaythang = DateFormat.getDateInstance(DateFormat.LONG, locale).format(new Date(System.currentTimeMillis()));
                    ngaythang = ngaythang.replace("2028", "");
                    ngaythang = ngaythang.replace("2027", "");
                    ngaythang = ngaythang.replace("2026", "");
                    ngaythang = ngaythang.replace("2025", "");
                    ngaythang = ngaythang.replace("2024", "");
                    ngaythang = ngaythang.trim();
                    if(ngaythang.endsWith(",") || ngaythang.endsWith(".")) {
                        ngaythang = ngaythang.substring(0, ngaythang.length() - 1).trim();
                    }
                    if(ngaythang.endsWith("de")) {
                        ngaythang = ngaythang.substring(0, ngaythang.length() - 2).trim();
                    }
                    if(ngaythang.startsWith(",")) {
                        ngaythang = ngaythang.substring(1).trim();
                    }
                    ngaythang = ngaythang.substring(0, 1).toUpperCase() + ngaythang.substring(1);
                }

                // Inflates the text layout with the app's themed widget context. It is never
                // attached to a window and is only measured and drawn into a bitmap by
                // getBitmapFromView.
                View contentView = LayoutInflater.from(App.self().getThemedContextWidget()).inflate(R.layout.widget_clock_digital_22_2_text, null);
                OutlineTextView txtTime2, txtTime3, txtTime4,
                        txtTime5, txtTime6, txtTime7;
                ImageView txtTime9;
                txtTime2 = (OutlineTextView) contentView.findViewById(R.id.widget_clock_time_txt_hour);
                txtTime3 = (OutlineTextView) contentView.findViewById(R.id.widget_clock_time_txt_minute);
                txtTime4 = (OutlineTextView) contentView.findViewById(R.id.widget_clock_time_txt_sec);
                txtTime5 = (OutlineTextView) contentView.findViewById(R.id.widget_clock_time_txt_date_ampm);
                txtTime6 = (OutlineTextView) contentView.findViewById(R.id.widget_clock_time_txt_ngay_thang);
                txtTime7 = (OutlineTextView) contentView.findViewById(R.id.widget_clock_time_txt_weather_temp);
                txtTime9 = (ImageView) contentView.findViewById(R.id.widget_clock_time_ic_weather);

                txtTime6.setText(ngaythang);
                txtTime5.setText(ampm);
                txtTime2.setText(times[0]);
                txtTime3.setText(times[1]);
                txtTime4.setText(times[2]);

                if (mapConfigWidgetXml == null) {
                    mapConfigWidgetXml = new HashMap<>();
                }
                try {
                    // Config JSON is read from the file cache named by the md5 of the theme's
                    // config URL. It is parsed only when the in-memory map has no entry for the
                    // code.
                    ConfigWidget configWidget = mapConfigWidgetXml.get(themeWidget.getCode());
                    if (configWidget == null) {
                        String url = Utils.getUrlConfigTheme(themeWidget.getCode());
                        String cache = Utils.getCacheFile(context, Utils.md5(url));
                        configWidget = App.self().getGson().fromJson(cache, ConfigWidget.class);
                        if (configWidget != null && configWidget.isDataGoodOK()) {
                            mapConfigWidgetXml.put(themeWidget.getCode(), configWidget);
                        }
                    }
                    if (configWidget != null && configWidget.isDataGoodOK()) {
                        // Font code "1" or any unmatched value keeps font 1. Code "3" also turns
                        // off bold for hour, minute and temperature. If the font field is null,
                        // equals throws and the default stays.
                        Typeface font = App.self().getFont_1();
                        boolean fontBold = true;
                        try {
                            if (configWidget.clock_digital_22_2_font.equals("2")) {
                                font = App.self().getFont_2();
                            }
                            if (configWidget.clock_digital_22_2_font.equals("3")) {
                                font = App.self().getFont_3();
                                fontBold = false;
                            }
                            if (configWidget.clock_digital_22_2_font.equals("4")) {
                                font = App.self().getFont_4();
                            }
                            if (configWidget.clock_digital_22_2_font.equals("5")) {
                                font = App.self().getFont_5();
                            }
                        } catch (Exception e) {
                        }
                        // Colors default to white and the outline to empty. The config values
                        // replace them wholesale, so each color string must be one
                        // Color.parseColor accepts.
                        String clock_digital_22_2_txt_outline = "";
                        String clock_digital_22_2_txt_gio = "#FFFFFF";
                        String clock_digital_22_2_txt_phut = "#FFFFFF";
                        String clock_digital_22_2_txt_giay = "#FFFFFF";
                        String clock_digital_22_2_txt_ampm = "#FFFFFF";
                        String clock_digital_22_2_txt_ngay_thang = "#FFFFFF";
                        String clock_digital_22_2_txt_weather_temp = "#FFFFFF";
                        try {
                            clock_digital_22_2_txt_outline = configWidget.clock_digital_22_2_txt_outline;
                            clock_digital_22_2_txt_gio = configWidget.clock_digital_22_2_txt_gio;
                            clock_digital_22_2_txt_phut = configWidget.clock_digital_22_2_txt_phut;
                            clock_digital_22_2_txt_giay = configWidget.clock_digital_22_2_txt_giay;
                            clock_digital_22_2_txt_ampm = configWidget.clock_digital_22_2_txt_ampm;
                            clock_digital_22_2_txt_ngay_thang = configWidget.clock_digital_22_2_txt_ngay_thang;
                            clock_digital_22_2_txt_weather_temp = configWidget.clock_digital_22_2_txt_weather_temp;
                        } catch (Exception e) {
                        }
                        // An empty outline color means no stroke at all. Otherwise hour and minute
                        // get the thickest stroke and the AM/PM text the thinnest.
                        boolean strokeOutline = !TextUtils.isEmpty(clock_digital_22_2_txt_outline);
                        txtTime4.setTypeface(font);
                        txtTime5.setTypeface(font);
                        txtTime6.setTypeface(font);
                        if (fontBold) {
                            txtTime2.setTypeface(font, Typeface.BOLD);
                            txtTime3.setTypeface(font, Typeface.BOLD);
                            txtTime7.setTypeface(font, Typeface.BOLD);
                        } else {
                            txtTime2.setTypeface(font, Typeface.NORMAL);
                            txtTime3.setTypeface(font, Typeface.NORMAL);
                            txtTime7.setTypeface(font, Typeface.NORMAL);
                        }
                        if (strokeOutline) {
                            txtTime2.setStrokeWidth(1.2f);
                            txtTime3.setStrokeWidth(1.2f);
                            txtTime4.setStrokeWidth(0.8f);
                            txtTime5.setStrokeWidth(0.5f);
                            txtTime6.setStrokeWidth(0.8f);
                            txtTime7.setStrokeWidth(1.1f);

                            txtTime2.setStrokeColor(Color.parseColor(clock_digital_22_2_txt_outline));
                            txtTime3.setStrokeColor(Color.parseColor(clock_digital_22_2_txt_outline));
                            txtTime4.setStrokeColor(Color.parseColor(clock_digital_22_2_txt_outline));
                            txtTime5.setStrokeColor(Color.parseColor(clock_digital_22_2_txt_outline));
                            txtTime6.setStrokeColor(Color.parseColor(clock_digital_22_2_txt_outline));
                            txtTime7.setStrokeColor(Color.parseColor(clock_digital_22_2_txt_outline));
                        }
                        txtTime2.setTextColor(Color.parseColor(clock_digital_22_2_txt_gio));
                        txtTime3.setTextColor(Color.parseColor(clock_digital_22_2_txt_phut));
                        txtTime4.setTextColor(Color.parseColor(clock_digital_22_2_txt_giay));
                        txtTime5.setTextColor(Color.parseColor(clock_digital_22_2_txt_ampm));
                        txtTime6.setTextColor(Color.parseColor(clock_digital_22_2_txt_ngay_thang));
                        txtTime7.setTextColor(Color.parseColor(clock_digital_22_2_txt_weather_temp));
                    }

                    // Refreshes the exported weather snapshot, then shows its temperature with a
                    // degree sign and the icon of its first weather entry. Any failure there
                    // leaves the text and icon from the layout.
                    WeatherUtil.refreshDataExport(context);
                    CurrentData currentDataExport = WeatherUtil.currentDataExport;
                    if(currentDataExport != null) {
                        try {
                            final String temp = currentDataExport.getMain().getTemp() + "°";
                            txtTime7.setText(temp);
                            txtTime9.setImageResource(currentDataExport.getWeather().get(0).getIcon());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    {
                        // Any failure in config, font, color or weather handling stores null for
                        // this theme, so the next draw parses the config again.
                        mapConfigWidgetXml.put(themeWidget.getCode(), null);
                    }
                }


                if (mapAmPmBG == null) {
                    mapAmPmBG = new HashMap<>();
                }
                if (mapCalendarIC == null) {
                    mapCalendarIC = new HashMap<>();
                }
                if (mapClockBG == null) {
                    mapClockBG = new HashMap<>();
                }

                // Each rebuild starts three asynchronous downloads from the theme's image folder.
                // Their results reach the maps only in later callbacks, so this pass uses whatever
                // earlier loads stored.
                String codeTheme = themeWidget.getCode();
                String uriTheme_clock_bg = "https://cdn.example/images/x_themes/" + codeTheme + "/widget/clock_digital_22_2/widget_clock_bg.png";
                String uriTheme_ampm_bg = "https://cdn.example/images/x_themes/" + codeTheme + "/widget/clock_digital_22_2/widget_ampm_bg.png";
                String uriTheme_ic_calendar = "https://cdn.example/images/x_themes/" + codeTheme + "/widget/clock_digital_22_2/widget_ic_calendar.png";
                Glide.with(context)
                        .asBitmap()
                        .load(uriTheme_clock_bg)
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(final Bitmap resource, Transition<? super Bitmap> transition) {
                                mapClockBG.put(themeWidget.getCode(), resource);
                            }

                            @Override
                            public void onLoadCleared(Drawable placeholder) {

                            }
                        });
                Glide.with(context)
                        .asBitmap()
                        .load(uriTheme_ampm_bg)
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(final Bitmap resource, Transition<? super Bitmap> transition) {
                                mapAmPmBG.put(themeWidget.getCode(), resource);
                            }

                            @Override
                            public void onLoadCleared(Drawable placeholder) {

                            }
                        });
                Glide.with(context)
                        .asBitmap()
                        .load(uriTheme_ic_calendar)
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(final Bitmap resource, Transition<? super Bitmap> transition) {
                                mapCalendarIC.put(themeWidget.getCode(), resource);
                            }

                            @Override
                            public void onLoadCleared(Drawable placeholder) {

                            }
                        });

                // Stays true only if the clock background, AM/PM background and calendar icon are
                // all cached and not recycled. Otherwise the text bitmap is not built, because it
                // would be missing parts.
                boolean drawPart1 = true;

                Bitmap clock_bg = mapClockBG.get(themeWidget.getCode());
                if (clock_bg != null && !clock_bg.isRecycled()) {
                    ImageView imgCLP1 = (ImageView) contentView.findViewById(R.id.widget_clock_time_all_bg);
                    imgCLP1.setImageBitmap(clock_bg);
                } else {
                    drawPart1 = false;
                    // Replaces a recycled bitmap with null so it is not reused. The load started
                    // above fills the entry again.
                    mapClockBG.put(themeWidget.getCode(), null);
                }

                Bitmap bmAmPm = mapAmPmBG.get(themeWidget.getCode());
                if (bmAmPm != null && !bmAmPm.isRecycled()) {
                    ImageView imgCLP1 = (ImageView) contentView.findViewById(R.id.widget_clock_time_bg_date_ampm);
                    imgCLP1.setImageBitmap(bmAmPm);
                } else {
                    drawPart1 = false;
                    mapAmPmBG.put(themeWidget.getCode(), null);
                }

                Bitmap bmIcCalendar = mapCalendarIC.get(themeWidget.getCode());
                if (bmIcCalendar != null && !bmIcCalendar.isRecycled()) {
                    ImageView imgCLP1 = (ImageView) contentView.findViewById(R.id.widget_clock_time_ic_ngaythang_calendar);
                    imgCLP1.setImageBitmap(bmIcCalendar);
                } else {
                    drawPart1 = false;
                    mapCalendarIC.put(themeWidget.getCode(), null);
                }

                // The rendered bitmap is tagged with sec, so later draws in the same second reuse
                // it instead of rendering again.
                if (drawPart1) {
                    minutesBitmap = new MinutesBitmap();
                    minutesBitmap.minutes = sec;
                    minutesBitmap.bitmap = getBitmapFromView(context, contentView);
                    mapSecBitmap.put(appWidgetId, minutesBitmap);
                } else {
                    minutesBitmap = null;
                }
            }
        }


        if (mapClockDotSec == null) {
            mapClockDotSec = new HashMap<>();
        }

        // The separator dot blinks: hidden on even seconds, shown on odd ones
        if (sec % 2 == 0) {
            remoteViews.setViewVisibility(R.id.widget_clock_dot_img, View.INVISIBLE);
        } else {
            remoteViews.setViewVisibility(R.id.widget_clock_dot_img, View.VISIBLE);
            // The dot bitmap is rendered once per theme and reused on every odd second while it
            // stays unrecycled.
            Bitmap clock_dot_sec = mapClockDotSec.get(themeWidget.getCode());
            if (clock_dot_sec != null && !clock_dot_sec.isRecycled()) {
                remoteViews.setImageViewBitmap(R.id.widget_clock_dot_img, clock_dot_sec);
            } else {
                if (clock_dot_sec != null) {
                    try {
                        clock_dot_sec.recycle();
                    } catch (Exception e) {
                    }
                    mapClockDotSec.put(themeWidget.getCode(), null);
                }

                // No usable dot yet: a load starts and the method returns, so this odd-second tick
                // pushes no update.
                String codeTheme = themeWidget.getCode();
                String uriTheme_clock_dot_sec = "https://cdn.example/images/x_themes/" + codeTheme + "/widget/clock_digital_22_2/widget_clock_dot_sec.png";
                Glide.with(context)
                        .asBitmap()
                        .load(uriTheme_clock_dot_sec)
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(final Bitmap resource, Transition<? super Bitmap> transition) {
                                // Several ticks can start loads before one completes. Only the
                                // first result to arrive is rendered into the dot layout and
                                // cached.
                                Bitmap bbb = mapClockDotSec.get(themeWidget.getCode());
                                if (bbb == null || bbb.isRecycled()) {
                                    View contentView = LayoutInflater.from(App.self().getThemedContextWidget()).inflate(R.layout.widget_clock_digital_22_2_dot, null);
                                    ImageView txtTime9;
                                    txtTime9 = (ImageView) contentView.findViewById(R.id.widget_clock_time_txt_dot);

                                    txtTime9.setImageBitmap(resource);
                                    mapClockDotSec.put(themeWidget.getCode(), getBitmapFromView(context, contentView));
                                }
                            }

                            @Override
                            public void onLoadCleared(Drawable placeholder) {

                            }
                        });
                return;
            }
        }


        if (mapWidgetBG == null) {
            mapWidgetBG = new HashMap<>();
        }

        // The background bitmap gates the whole update. Without it, the else branch starts its
        // download and this pass pushes nothing.
        Bitmap bm = mapWidgetBG.get(themeWidget.getCode());
        if (bm != null && !bm.isRecycled()) {

            Intent intent = new Intent(context.getApplicationContext(), SplashActivity.class);
            intent.putExtra(SplashActivity.ACTION_INFO, SplashActivity.INFO_CLOCK);
            intent.putExtra(SplashActivity.ACTION_DATA, App.self().getGson().toJson(themeWidget));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_TASK_ON_HOME);
            // Using appWidgetId as the request code gives each widget its own PendingIntent;
            // FLAG_UPDATE_CURRENT refreshes its extras with this widget's theme JSON, which
            // SplashActivity receives on tap.
            PendingIntent pendingIntent = PendingIntent.getActivity(context.getApplicationContext(), appWidgetId,
                    intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            if (pendingIntent != null) {
                remoteViews.setOnClickPendingIntent(R.id.widget_clock_all, pendingIntent);
            }

            remoteViews.setImageViewBitmap(R.id.widget_clock_bg, bm);

            {
                // Ends the draw without an update when the text bitmap was recycled or is null.
                // The null case arises when drawPart1 was false, and the dereference is caught.
                try {
                    if (minutesBitmap.bitmap.isRecycled()) {
                        return;
                    }
                    remoteViews.setImageViewBitmap(R.id.widget_clock_text_img, minutesBitmap.bitmap);
                } catch (Exception e) {
                    return;
                }
            }

            {
                Intent intent2 = new Intent(context.getApplicationContext(), SplashActivity.class);
                intent2.putExtra(SplashActivity.ACTION_INFO, SplashActivity.INFO_CLOCK);
                intent2.putExtra(SplashActivity.ACTION_DATA, App.self().getGson().toJson(themeWidget));
                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_TASK_ON_HOME);
                PendingIntent pendingIntent2 = PendingIntent.getActivity(context.getApplicationContext(), appWidgetId,
                        intent2, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                if (pendingIntent2 != null) {
                    remoteViews.setOnClickPendingIntent(R.id.widget_clock_all, pendingIntent2);
                }
            }


            try {
                // If pushing the views fails, every image cache is emptied, so later draws
                // download and render everything again.
                appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
            } catch (Exception e) {
                mapWidgetBG.clear();
                mapClockBG.clear();
                mapClockDotSec.clear();
                mapAmPmBG.clear();
                mapCalendarIC.clear();
                mapSecBitmap.clear();
            }
        } else {
            // Loads the background, center-cropped and with 50 px rounded corners, into the cache.
            // The widget is drawn from it on a later pass.
            String codeTheme = themeWidget.getCode();
            String urlBG = "https://cdn.example/images/x_themes/" + codeTheme + "/widget/clock_digital_22_2/widget_bg_0.jpg";
            Glide.with(context)
                    .asBitmap()
                    .load(urlBG)
                    .transform(new CenterCrop(), new RoundedCorners(50))
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(final Bitmap resource, Transition<? super Bitmap> transition) {
                            mapWidgetBG.put(themeWidget.getCode(), resource);
                        }

                        @Override
                        public void onLoadCleared(Drawable placeholder) {

                        }
                    });
        }
    }

    /**
     * Renders a detached view into a new ARGB_8888 bitmap sized to the view's measured size and
     * laid out within the screen bounds. The caller owns the bitmap and the text cache recycles it
     * later.
     */
    private static Bitmap getBitmapFromView(Context context, View view) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(displaymetrics);
        view.setLayoutParams(new WindowManager.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // The raw pixel counts are passed as measure specs. Their mode bits are zero, which is
        // MeasureSpec.UNSPECIFIED, so the wrap_content view takes its natural size.
        view.measure(displaymetrics.widthPixels, displaymetrics.heightPixels);
        view.layout(0, 0, displaymetrics.widthPixels, displaymetrics.heightPixels);

        //Build Cache
        view.buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);

        return bitmap;
    }

    /**
     * Recycles each cached text bitmap, skipping null entries through the caught exception, then
     * empties the map so the next draw of every widget renders its text again.
     */
    public static void clearMapMinutesBitmap() {
        if (mapSecBitmap != null) {
            for (Integer i : mapSecBitmap.keySet()) {
                try {
                    mapSecBitmap.get(i).bitmap.recycle();
                } catch (Exception e) {
                }
            }
            mapSecBitmap.clear();
        }
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
    }

    /**
     * The base class routes update, delete and enable broadcasts to the callbacks above. After
     * that, any ACTION_APPWIDGET_UPDATE also triggers a full redraw, even one without ids, which
     * the base class does not pass to onUpdate.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        AddSuccessActivity.startAfterPin(context, intent);
        String action = intent.getAction();

        if (action != null && action.equals(AppWidgetManager.ACTION_APPWIDGET_UPDATE)) {

            redrawWidgets(context);
        }
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
    }

    /**
     * Removes deleted widgets from the app's id registry and from the saved theme list, then
     * writes the list back.
     */
    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);

        App.self().deleteIdWidget(appWidgetIds);
        if (appWidgetIds.length > 0) {
            List<ThemeWidget> listThemeWidget = SharedPrefs.getInstance().getListWidgetClockDigital();
            for (int id : appWidgetIds) {
                for (int i = 0; i < listThemeWidget.size(); i++) {
                    if (listThemeWidget.get(i).getAppWidgetId() == id) {
                        // Stepping i back after removal keeps the next element from being skipped.
                        // Example: ids [5,5,7] with 5 deleted remove index 0, recheck index 0 and
                        // remove it again, leaving [7].
                        listThemeWidget.remove(i);
                        i--;
                    }
                }
            }
            SharedPrefs.getInstance().setListWidgetClockDigital(listThemeWidget);
        }
    }
}
