/*
 * Keeps a home-screen widget that shows four analog clocks for fixed cities, each with a city
 * name, a day label and an hour offset, styled by a theme code. onUpdate links a new widget id to
 * a pending or default theme in SharedPrefs, and onDeleted removes those entries again.
 * redrawWidgets walks every id of this provider and hands each id with a theme to drawWidget.
 * drawWidget fills an inflated off-screen view, renders it to one bitmap and pushes it through
 * RemoteViews. Inflated views, downloaded bitmaps and parsed configs sit in static maps keyed by
 * theme code, so all instances share them for as long as the process lives.
 */
package com.example.ithemepack.widget.clockanalog;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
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
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.ithemepack.App;
import com.example.ithemepack.R;
import com.example.ithemepack.activity.AddSuccessActivity;
import com.example.ithemepack.activity.SplashActivity;
import com.example.ithemepack.model.CityTimeZone;
import com.example.ithemepack.model.ConfigWidget;
import com.example.ithemepack.model.ThemeWidget;
import com.example.ithemepack.receive.NetworkChangeReceiver;
import com.example.ithemepack.util.DoneListener;
import com.example.ithemepack.util.SharedPrefs;
import com.example.ithemepack.util.Utils;
import com.example.ithemepack.widget.WidgetSizeProvider;
import com.iambedant.text.OutlineTextView;

import java.util.HashMap;
import java.util.List;

public class ClockAnalogFoCityWidget42 extends AppWidgetProvider {
    /**
     * One inflated clock layout per theme code. Widgets that share a theme reuse and refill the
     * same View one after another, so a draw overwrites whatever the last draw with that code put
     * there.
     */
    private static HashMap<String, View> mapViewClock;
    /**
     * The bitmap maps below are filled by asynchronous Glide callbacks and read by drawWidget. A
     * null value marks a download that has been started or has failed, so that draw renders
     * without the image.
     */
    private static HashMap<String, Bitmap> mapWidgetBG;
    private static HashMap<String, Bitmap> mapClockBG;
    private static HashMap<String, Bitmap> mapClockKimGio;
    private static HashMap<String, Bitmap> mapClockKimPhut;
    private static HashMap<String, Bitmap> mapClockKimGiay;
    /**
     * Only configs that pass isDataGoodOK are stored here, so a missing or invalid config is read
     * and parsed from the cache file again on every draw.
     */
    private static HashMap<String, ConfigWidget> mapConfigWidgetXml; // Cache tránh phải đọc file cấu hình nhiều lần!

    /**
     * Registers new ids with App, attaches a theme to the first id of the batch, makes sure the
     * server config is cached, and redraws every instance.
     */
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);

        App.self().addIdWidget(appWidgetIds);

        try {
            // Only the first id of the batch gets a theme. An empty array throws here, and the
            // catch below skips the whole registration step.
            int appWidgetId = appWidgetIds[0];

            ThemeWidget themeWidget = SharedPrefs.getInstance().getAddWidgetClockAnalog();
            List<ThemeWidget> listThemeWidget = SharedPrefs.getInstance().getListWidgetClockAnalog();
            // A pending theme from the add flow is dropped for this call when the id already has
            // an entry in the saved list. It then stays stored in SharedPrefs, because it is
            // cleared only when an entry is appended.
            if (themeWidget != null && listThemeWidget != null && listThemeWidget.size() > 0) {
                // A stored id is a widget already placed: it keeps its entry, and the pending theme
                // waits for a new id.
                for (int i = 0; i < listThemeWidget.size(); i++) {
                    ThemeWidget _themeWidget = listThemeWidget.get(i);
                    if (_themeWidget.getAppWidgetId() == appWidgetId) {
                        themeWidget = null;
                        break;
                    }
                }
            }

            // This branch is reached with no pending theme or with an id that already has an
            // entry. The second scan tells the two apart, so only an id with no entry at all gets
            // the built-in code and the size "2x2".
            if (themeWidget == null) {
                // Widget chưa có trong danh sách thì dùng theme mặc định
                boolean found = false;
                for (int i = 0; i < listThemeWidget.size(); i++) {
                    ThemeWidget _themeWidget = listThemeWidget.get(i);
                    if (_themeWidget.getAppWidgetId() == appWidgetId) {
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    themeWidget = new ThemeWidget();
                    themeWidget.setCode("901150");
                    themeWidget.setSize("2x2");
                }
            }

            // Appends the chosen theme under this id, saves the list and clears the pending theme.
            // An empty code skips all three, so the id stays without an entry and redrawWidgets
            // never draws it.
            if (themeWidget != null && !TextUtils.isEmpty(themeWidget.getCode())) {
                themeWidget.setAppWidgetId(appWidgetId);
                listThemeWidget.add(themeWidget);
                SharedPrefs.getInstance().setListWidgetClockAnalog(listThemeWidget);
                SharedPrefs.getInstance().setAddWidgetClockAnalog(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // load config from server if not cached --> update
        String url = SharedPrefs.getInstance().get("config", String.class);
        // The cache file is named by the md5 of the config URL. A body that does not start with
        // "{" is treated as not yet loaded, so an empty or non-JSON cache triggers a fetch that
        // redraws once the load finishes.
        String strData = Utils.getCacheFile(context, Utils.md5(url));
        if (!TextUtils.isEmpty(url) && (TextUtils.isEmpty(strData) || !strData.startsWith("{"))) {
            Utils.loadConfigServer(context, url, new DoneListener() {
                @Override
                public void onResult() {
                    ClockAnalogFoCityWidget42.redrawWidgets(context);
                }
            });
        }

        // Draws at once with whatever is cached now. If a fetch was started, its callback draws
        // again once the new config is in place.
        redrawWidgets(context);
    }

    /**
     * Redraws every placed instance of this provider, for example after a config load or a network
     * change. An id with no saved theme entry, or whose entry has an empty code, is skipped and
     * keeps its previous content.
     */
    public static void redrawWidgets(Context context) {
        ComponentName thisAppWidget = new ComponentName(context, ClockAnalogFoCityWidget42.class);
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(thisAppWidget);
        if (appWidgetIds != null && appWidgetIds.length > 0) {
            // Registered only while at least one instance exists. It goes through the application
            // context so that it does not hold on to the broadcast context.
            NetworkChangeReceiver.registerNetworkReceiver(context.getApplicationContext());

            List<ThemeWidget> listThemeWidget = SharedPrefs.getInstance().getListWidgetClockAnalog();
            ThemeWidget themeWidget;
            // The loop variable is an index into appWidgetIds, not an id. Each real id is matched
            // against the saved list by a linear scan, and the first entry with that id wins.
            for (int appWidgetId = 0; appWidgetId < appWidgetIds.length; appWidgetId++) {
                themeWidget = null;
                for (int i = 0; i < listThemeWidget.size(); i++) {
                    ThemeWidget _themeWidget = listThemeWidget.get(i);
                    if (_themeWidget.getAppWidgetId() == appWidgetIds[appWidgetId]) {
                        themeWidget = _themeWidget;
                        break;
                    }
                }
                if (themeWidget != null && !TextUtils.isEmpty(themeWidget.getCode())) {
                    drawWidget(context, appWidgetIds[appWidgetId], themeWidget);
                }
            }
        }
    }

    /**
     * Builds one RemoteViews for a widget: size fitting on Android 12+, a click intent, then the
     * clock view rendered to a bitmap. Any failure in the rendering part is caught, so the update
     * below still sends the size and the click intent.
     */
    private static void drawWidget(Context context, int appWidgetId, ThemeWidget themeWidget) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_clock_analog_fo_city_42);

        // widget size v12
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            WidgetSizeProvider widgetSizeProvider = new WidgetSizeProvider(context);
            int[] size = widgetSizeProvider.getWidgetsSize(appWidgetId);
            int sizeW = size[0];
            int sizeH = size[1];
            // Fits the content to a 2.05:1 box inside the reported size. For 400x150 the ratio is
            // 2.67, so the width becomes (int)(2.05*150) = 307. For 300x200 the ratio is 1.5, so
            // the height becomes (int)(300/2.05) = 146.
            if (sizeW > 0 && sizeH > 0) {
                float ratioTarget = 2.05f;
                float ratioWidget = 1f * sizeW / sizeH;
                int wResult = sizeW;
                int hResult = sizeH;
                if (ratioWidget >= ratioTarget) {
                    wResult = (int) (ratioTarget * hResult);
                } else {
                    hResult = (int) (wResult / ratioTarget);
                }
                // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so both values are applied as pixels.
                views.setViewLayoutWidth(R.id.widget_clock_all, wResult, 0);
                views.setViewLayoutHeight(R.id.widget_clock_all, hResult, 0);
            }
        }

        // Khi Click thì gửi sang SplashActivity với dữ liệu của widget
        Intent intent = new Intent(context.getApplicationContext(), SplashActivity.class);
        intent.putExtra(SplashActivity.ACTION_INFO, SplashActivity.INFO_CLOCK);
        intent.putExtra(SplashActivity.ACTION_DATA, App.self().getGson().toJson(themeWidget));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_TASK_ON_HOME);
        // Using the widget id as the request code gives each instance its own PendingIntent.
        // FLAG_UPDATE_CURRENT replaces the extras, so a click carries the JSON of the theme from
        // the latest draw.
        PendingIntent pendingIntent = PendingIntent.getActivity(context.getApplicationContext(), appWidgetId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        if (pendingIntent != null) {
            views.setOnClickPendingIntent(R.id.widget_clock_all, pendingIntent);
        }

        // draw image clock
        try {
            // The maps are created lazily, because the process can be started fresh just for a
            // broadcast. Their contents are lost whenever the process ends.
            if (mapViewClock == null) {
                mapViewClock = new HashMap<>();
            }
            if (mapWidgetBG == null) {
                mapWidgetBG = new HashMap<>();
            }
            if (mapClockBG == null) mapClockBG = new HashMap<>();
            if (mapClockKimGio == null) mapClockKimGio = new HashMap<>();
            if (mapClockKimPhut == null) mapClockKimPhut = new HashMap<>();
            if (mapClockKimGiay == null) mapClockKimGiay = new HashMap<>();

            // The inflater uses App's themed widget context, so view attributes resolve against
            // that theme and not against the receiver's context.
            View viewClock = mapViewClock.get(themeWidget.getCode());
            if (viewClock == null) {
                LayoutInflater inflater = LayoutInflater.from(App.self().getThemedContextWidget());
                viewClock = inflater.inflate(R.layout.widget_clock_analog_fo_city_42_clock, null);
                mapViewClock.put(themeWidget.getCode(), viewClock);
            }
            // bg
            Bitmap bmBG = mapWidgetBG.get(themeWidget.getCode());
            // A bitmap that has been recycled counts as missing and is downloaded again.
            if (bmBG != null && !bmBG.isRecycled()) {
                ImageView img_bg = viewClock.findViewById(R.id.widget_clock_bg);
                img_bg.setImageBitmap(bmBG);
            } else {
                // The null entry means the current draw leaves the background unset. The Glide
                // callback fills the map later, and the image shows up only on a later redraw,
                // because the callback does not redraw.
                mapWidgetBG.put(themeWidget.getCode(), null);
                String pathImageBG = "https://cdn.example/images/x_themes/" + themeWidget.getCode() + "/widget/clock_analog_fo_city_42/widget_bg_0.jpg";
                // Every image in this method loads through the same CenterCrop plus
                // RoundedCorners(50) transform, hand images included. onLoadCleared does nothing,
                // so the map keeps its reference after Glide clears the target.
                Glide.with(context)
                        .asBitmap()
                        .transform(new CenterCrop(), new RoundedCorners(50))
                        .load(pathImageBG)
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {
                            }

                            @Override
                            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                                // Keyed by the theme code captured from the draw that started the
                                // load, so the result lands under the right theme even if other
                                // widgets draw in the meantime.
                                mapWidgetBG.put(themeWidget.getCode(), bitmap);
                            }
                        });
            }

            // create clock time
            int[] timeChenhLech; // ngày; giờ; phút
            // The four cities are fixed here and do not come from the theme or config. Their
            // timezone IDs are standard IANA names, and the name field is what the labels show.
            CityTimeZone cityTimeZoneDong = new CityTimeZone("New York", "America/New_York", "NYC");
            CityTimeZone cityTimeZoneTay = new CityTimeZone("London", "Europe/London", "LON");
            CityTimeZone cityTimeZoneAu = new CityTimeZone("New Delhi", "Asia/Kolkata", "DEL");
            CityTimeZone cityTimeZoneMe = new CityTimeZone("Sydney", "Australia/Sydney", "SYD");

            // One ClockKimDongHo per city, built from its timezone ID. The four cached bitmaps
            // below go to all four of them.
            ClockKimDongHo clockKimDongHoDong = new ClockKimDongHo(context, cityTimeZoneDong.timezone);
            ClockKimDongHo clockKimDongHoTay = new ClockKimDongHo(context, cityTimeZoneTay.timezone);
            ClockKimDongHo clockKimDongHoAu = new ClockKimDongHo(context, cityTimeZoneAu.timezone);
            ClockKimDongHo clockKimDongHoMe = new ClockKimDongHo(context, cityTimeZoneMe.timezone);

            // bg clock
            Bitmap bmBGClock = mapClockBG.get(themeWidget.getCode());
            // Same cache-or-download pattern as the widget background. Until the bitmap arrives,
            // the four clocks are built without it.
            if (bmBGClock != null && !bmBGClock.isRecycled()) {
                clockKimDongHoDong.setBitmap_BG(context, bmBGClock);
                clockKimDongHoTay.setBitmap_BG(context, bmBGClock);
                clockKimDongHoAu.setBitmap_BG(context, bmBGClock);
                clockKimDongHoMe.setBitmap_BG(context, bmBGClock);
            } else {
                mapClockBG.put(themeWidget.getCode(), null);
                String pathImageBGClock = "https://cdn.example/images/x_themes/" + themeWidget.getCode() + "/widget/clock_analog_fo_city_42/clock_bg.png";
                Glide.with(context)
                        .asBitmap()
                        .transform(new CenterCrop(), new RoundedCorners(50))
                        .load(pathImageBGClock)
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {
                            }

                            @Override
                            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                                mapClockBG.put(themeWidget.getCode(), bitmap);
                            }
                        });
            }

            // kim giờ
            Bitmap bmKimGio = mapClockKimGio.get(themeWidget.getCode());
            if (bmKimGio != null && !bmKimGio.isRecycled()) {
                clockKimDongHoDong.setBitmap_Gio(context, bmKimGio);
                clockKimDongHoTay.setBitmap_Gio(context, bmKimGio);
                clockKimDongHoAu.setBitmap_Gio(context, bmKimGio);
                clockKimDongHoMe.setBitmap_Gio(context, bmKimGio);
            } else {
                mapClockKimGio.put(themeWidget.getCode(), null);
                String pathImageBGClockKimGio = "https://cdn.example/images/x_themes/" + themeWidget.getCode() + "/widget/clock_analog_fo_city_42/widget_kim_gio.png";
                Glide.with(context)
                        .asBitmap()
                        .transform(new CenterCrop(), new RoundedCorners(50))
                        .load(pathImageBGClockKimGio)
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {
                            }

                            @Override
                            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                                mapClockKimGio.put(themeWidget.getCode(), bitmap);
                            }
                        });
            }

            // kim phút, giây
            Bitmap bmKimPhut = mapClockKimPhut.get(themeWidget.getCode());
            if (bmKimPhut != null && !bmKimPhut.isRecycled()) {
                clockKimDongHoDong.setBitmap_Phut(context, bmKimPhut);
                clockKimDongHoTay.setBitmap_Phut(context, bmKimPhut);
                clockKimDongHoAu.setBitmap_Phut(context, bmKimPhut);
                clockKimDongHoMe.setBitmap_Phut(context, bmKimPhut);
            } else {
                mapClockKimPhut.put(themeWidget.getCode(), null);
                String pathImageKimPhut = "https://cdn.example/images/x_themes/" + themeWidget.getCode() + "/widget/clock_analog_fo_city_42/widget_kim_phut.png";
                Glide.with(context)
                        .asBitmap()
                        .transform(new CenterCrop(), new RoundedCorners(50))
                        .load(pathImageKimPhut)
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {
                            }

                            @Override
                            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                                mapClockKimPhut.put(themeWidget.getCode(), bitmap);
                            }
                        });
            }
            Bitmap bmKimGiay = mapClockKimGiay.get(themeWidget.getCode());
            if (bmKimGiay != null && !bmKimGiay.isRecycled()) {
                clockKimDongHoDong.setBitmap_Giay(context, bmKimGiay);
                clockKimDongHoTay.setBitmap_Giay(context, bmKimGiay);
                clockKimDongHoAu.setBitmap_Giay(context, bmKimGiay);
                clockKimDongHoMe.setBitmap_Giay(context, bmKimGiay);
            } else {
                mapClockKimGiay.put(themeWidget.getCode(), null);
                String pathImageKimGiay = "https://cdn.example/images/x_themes/" + themeWidget.getCode() + "/widget/clock_analog_fo_city_42/widget_kim_giay.png";
                Glide.with(context)
                        .asBitmap()
                        .transform(new CenterCrop(), new RoundedCorners(50))
                        .load(pathImageKimGiay)
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {
                            }

                            @Override
                            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                                mapClockKimGiay.put(themeWidget.getCode(), bitmap);
                            }
                        });
            }

            // init runs after every setBitmap_* call and before getBitmap and getTimeChenhLech.
            // The results are read only after this point.
            clockKimDongHoDong.init();
            clockKimDongHoTay.init();
            clockKimDongHoAu.init();
            clockKimDongHoMe.init();

            // Hiển thị ảnh
            ((ImageView) viewClock.findViewById(R.id.widget_clock_analog_fo_city_0)).setImageBitmap(clockKimDongHoDong.getBitmap());
            ((ImageView) viewClock.findViewById(R.id.widget_clock_analog_fo_city_1)).setImageBitmap(clockKimDongHoTay.getBitmap());
            ((ImageView) viewClock.findViewById(R.id.widget_clock_analog_fo_city_2)).setImageBitmap(clockKimDongHoAu.getBitmap());
            ((ImageView) viewClock.findViewById(R.id.widget_clock_analog_fo_city_3)).setImageBitmap(clockKimDongHoMe.getBitmap());

            // Hiển tên vùng
            OutlineTextView txtThanhPho0 = viewClock.findViewById(R.id.widget_clock_analog_fo_city_0_txt_name);
            OutlineTextView txtThanhPho1 = viewClock.findViewById(R.id.widget_clock_analog_fo_city_1_txt_name);
            OutlineTextView txtThanhPho2 = viewClock.findViewById(R.id.widget_clock_analog_fo_city_2_txt_name);
            OutlineTextView txtThanhPho3 = viewClock.findViewById(R.id.widget_clock_analog_fo_city_3_txt_name);
            txtThanhPho0.setText(cityTimeZoneDong.name);
            txtThanhPho1.setText(cityTimeZoneTay.name);
            txtThanhPho2.setText(cityTimeZoneAu.name);
            txtThanhPho3.setText(cityTimeZoneMe.name);

            // Hiển tên ngày
            timeChenhLech = clockKimDongHoDong.getTimeChenhLech();
            // Each result is an int array. Index 0 picks the day label below, and indices 1 and 2
            // are formatted as hours and minutes by setTextChenhLech.
            int[] timeChenhLech1 = clockKimDongHoTay.getTimeChenhLech();
            int[] timeChenhLech2 = clockKimDongHoAu.getTimeChenhLech();
            int[] timeChenhLech3 = clockKimDongHoMe.getTimeChenhLech();

            OutlineTextView txtNgay0 = viewClock.findViewById(R.id.widget_clock_analog_fo_city_0_txt_today);
            OutlineTextView txtNgay1 = viewClock.findViewById(R.id.widget_clock_analog_fo_city_1_txt_today);
            OutlineTextView txtNgay2 = viewClock.findViewById(R.id.widget_clock_analog_fo_city_2_txt_today);
            OutlineTextView txtNgay3 = viewClock.findViewById(R.id.widget_clock_analog_fo_city_3_txt_today);
            // Strings come from Utils.getLocalizedResources, so the labels follow the language
            // that helper selects and not only the system locale.
            Resources resources = Utils.getLocalizedResources(context);
            String strTomorrow = resources.getString(R.string.time_tomorrow);
            String strToday = resources.getString(R.string.time_today);
            String strYesterday = resources.getString(R.string.time_yesterday);
            // 0 maps to today and -1 to yesterday. Any other value, including 1 or a larger
            // offset, shows tomorrow. The same rule repeats for the other three cities.
            if (timeChenhLech[0] == 0) {
                txtNgay0.setText(strToday);
            } else if (timeChenhLech[0] == -1) {
                txtNgay0.setText(strYesterday);
            } else {
                txtNgay0.setText(strTomorrow);
            }
            if (timeChenhLech1[0] == 0) {
                txtNgay1.setText(strToday);
            } else if (timeChenhLech1[0] == -1) {
                txtNgay1.setText(strYesterday);
            } else {
                txtNgay1.setText(strTomorrow);
            }
            if (timeChenhLech2[0] == 0) {
                txtNgay2.setText(strToday);
            } else if (timeChenhLech2[0] == -1) {
                txtNgay2.setText(strYesterday);
            } else {
                txtNgay2.setText(strTomorrow);
            }
            if (timeChenhLech3[0] == 0) {
                txtNgay3.setText(strToday);
            } else if (timeChenhLech3[0] == -1) {
                txtNgay3.setText(strYesterday);
            } else {
                txtNgay3.setText(strTomorrow);
            }

            //  Hiển thị chênh lệch thời gian của các vùng
            OutlineTextView txtChenhLech0 = viewClock.findViewById(R.id.widget_clock_analog_fo_city_0_txt_time_chenh);
            OutlineTextView txtChenhLech1 = viewClock.findViewById(R.id.widget_clock_analog_fo_city_1_txt_time_chenh);
            OutlineTextView txtChenhLech2 = viewClock.findViewById(R.id.widget_clock_analog_fo_city_2_txt_time_chenh);
            OutlineTextView txtChenhLech3 = viewClock.findViewById(R.id.widget_clock_analog_fo_city_3_txt_time_chenh);

            // The four offset labels take values from the same arrays as the day labels, so a
            // label and its clock always come from the same init call.
            setTextChenhLech(timeChenhLech, txtChenhLech0);
            setTextChenhLech(timeChenhLech1, txtChenhLech1);
            setTextChenhLech(timeChenhLech2, txtChenhLech2);
            setTextChenhLech(timeChenhLech3, txtChenhLech3);

            // chỉnh font, color
            if (mapConfigWidgetXml == null) mapConfigWidgetXml = new HashMap<>();
            // Font and color steps share this try. An exception at any point, such as a color
            // string that Color.parseColor rejects, leaves the remaining labels with their layout
            // defaults or with the values set on this reused view by an earlier draw.
            try {
                ConfigWidget configWidget = mapConfigWidgetXml.get(themeWidget.getCode());
                // The config comes from the cache file named by the md5 of the theme's config URL.
                // That file is written elsewhere, so a theme whose config was never downloaded
                // parses to null and gets no styling.
                if (configWidget == null) {
                    String urlConfigTheme = Utils.getUrlConfigTheme(themeWidget.getCode());
                    String configMd5 = Utils.md5(urlConfigTheme);
                    String data = Utils.getCacheFile(context, configMd5);
                    configWidget = App.self().getGson().fromJson(data, ConfigWidget.class);
                    // Only a config that passes isDataGoodOK is cached. Other configs are parsed
                    // again on the next draw, so a later download takes effect without a restart.
                    if (configWidget != null && configWidget.isDataGoodOK()) {
                        mapConfigWidgetXml.put(themeWidget.getCode(), configWidget); // Cache ConfigWidget
                    }
                }
                if (configWidget != null && configWidget.isDataGoodOK()) {
                    // Font
                    Typeface typeFace = App.self().getFont_1();
                    try {
                        // "1" or any value other than "2" to "5" keeps getFont_1. A null font
                        // field throws inside this try and also keeps getFont_1, and styling goes
                        // on.
                        if (configWidget.clock_analog_fo_city_42_font.equals("2")) {
                            typeFace = App.self().getFont_2();
                        }
                        if (configWidget.clock_analog_fo_city_42_font.equals("3")) {
                            typeFace = App.self().getFont_3();
                        }
                        if (configWidget.clock_analog_fo_city_42_font.equals("4")) {
                            typeFace = App.self().getFont_4();
                        }
                        if (configWidget.clock_analog_fo_city_42_font.equals("5")) {
                            typeFace = App.self().getFont_5();
                        }
                    } catch (Exception e) {
                        // Do nothing...
                    }
                    txtThanhPho0.setTypeface(typeFace);
                    txtThanhPho1.setTypeface(typeFace);
                    txtThanhPho2.setTypeface(typeFace);
                    txtThanhPho3.setTypeface(typeFace);

                    txtNgay0.setTypeface(typeFace);
                    txtNgay1.setTypeface(typeFace);
                    txtNgay2.setTypeface(typeFace);
                    txtNgay3.setTypeface(typeFace);

                    txtChenhLech0.setTypeface(typeFace);
                    txtChenhLech1.setTypeface(typeFace);
                    txtChenhLech2.setTypeface(typeFace);
                    txtChenhLech3.setTypeface(typeFace);

                    // color
                    String txtColor = configWidget.clock_analog_fo_city_42_txt_name;
                    String txtDateColor = configWidget.clock_analog_fo_city_42_txt_date;
                    String txtTimeColor = configWidget.clock_analog_fo_city_42_txt_time;

                    String txtColorOutline = configWidget.clock_analog_fo_city_42_txt_outline;
                    // Name, date and offset labels each take their own color field, while all
                    // twelve labels share one outline color.
                    txtThanhPho0.setTextColor(Color.parseColor(txtColor));
                    txtThanhPho1.setTextColor(Color.parseColor(txtColor));
                    txtThanhPho2.setTextColor(Color.parseColor(txtColor));
                    txtThanhPho3.setTextColor(Color.parseColor(txtColor));

                    txtNgay0.setTextColor(Color.parseColor(txtDateColor));
                    txtNgay1.setTextColor(Color.parseColor(txtDateColor));
                    txtNgay2.setTextColor(Color.parseColor(txtDateColor));
                    txtNgay3.setTextColor(Color.parseColor(txtDateColor));

                    txtChenhLech0.setTextColor(Color.parseColor(txtTimeColor));
                    txtChenhLech1.setTextColor(Color.parseColor(txtTimeColor));
                    txtChenhLech2.setTextColor(Color.parseColor(txtTimeColor));
                    txtChenhLech3.setTextColor(Color.parseColor(txtTimeColor));

                    // With no outline color the stroke settings are not touched, so a view reused
                    // from a theme that had an outline keeps the old stroke.
                    if (!TextUtils.isEmpty(txtColorOutline)) {
                        txtThanhPho0.setStrokeColor(Color.parseColor(txtColorOutline));
                        txtThanhPho0.setStrokeWidth(0.5f);
                        txtThanhPho1.setStrokeColor(Color.parseColor(txtColorOutline));
                        txtThanhPho1.setStrokeWidth(0.5f);
                        txtThanhPho2.setStrokeColor(Color.parseColor(txtColorOutline));
                        txtThanhPho2.setStrokeWidth(0.5f);
                        txtThanhPho3.setStrokeColor(Color.parseColor(txtColorOutline));
                        txtThanhPho3.setStrokeWidth(0.5f);

                        txtNgay0.setStrokeColor(Color.parseColor(txtColorOutline));
                        txtNgay0.setStrokeWidth(0.5f);
                        txtNgay1.setStrokeColor(Color.parseColor(txtColorOutline));
                        txtNgay1.setStrokeWidth(0.5f);
                        txtNgay2.setStrokeColor(Color.parseColor(txtColorOutline));
                        txtNgay2.setStrokeWidth(0.5f);
                        txtNgay3.setStrokeColor(Color.parseColor(txtColorOutline));
                        txtNgay3.setStrokeWidth(0.5f);

                        txtChenhLech0.setStrokeColor(Color.parseColor(txtColorOutline));
                        txtChenhLech0.setStrokeWidth(0.5f);
                        txtChenhLech1.setStrokeColor(Color.parseColor(txtColorOutline));
                        txtChenhLech1.setStrokeWidth(0.5f);
                        txtChenhLech2.setStrokeColor(Color.parseColor(txtColorOutline));
                        txtChenhLech2.setStrokeWidth(0.5f);
                        txtChenhLech3.setStrokeColor(Color.parseColor(txtColorOutline));
                        txtChenhLech3.setStrokeWidth(0.5f);
                    }
                }
            } catch (Exception e) {
                // Do nothing...
            }

            try {
                // Rendering happens after all text and images are set, because the bitmap is a
                // snapshot. Later changes to viewClock do not reach the widget until the next
                // draw.
                Bitmap bmClock = getBitmapFromView(context, viewClock);
                views.setImageViewBitmap(R.id.widget_clock_analog_image, bmClock);
            } catch (Exception e) {
                // A failed render drops the cached view, so the next draw inflates a fresh one
                // instead of reusing a view left in a bad state.
                mapViewClock.put(themeWidget.getCode(), null); // xóa mapping
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs even when drawing threw. The widget then gets the size and click intent, and the
        // clock image is left out of these views.
        appWidgetManager.updateAppWidget(appWidgetId, views);
    }

    /**
     * Renders an inflated view that has no window by measuring and laying it out against the full
     * display size. The bitmap takes the measured size, so its dimensions come from the layout's
     * own content.
     */
    private static Bitmap getBitmapFromView(Context context, View view) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        // Setup view
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        // WRAP_CONTENT params are needed because the view was inflated with a null parent and has
        // none of its own.
        view.setLayoutParams(params);

        // Measure view
        view.measure(metrics.widthPixels, metrics.heightPixels);

        // Layout view
        view.layout(0, 0, metrics.widthPixels, metrics.heightPixels);

        // Exec draw cycle
        view.buildDrawingCache();

        // Get bitmap and return
        Bitmap b = Bitmap.createBitmap(view.getMeasuredWidth(),
                view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        // ARGB_8888 keeps transparent areas, so rounded corners and the gaps between clocks stay
        // see-through on the home screen.
        Canvas c = new Canvas(b);
        view.draw(c);
        return b;
    }

    /**
     * Formats indices 1 and 2 as H:MM and adds a plus only for a positive hour. For [0,5,30] the
     * text is "+5:30", [0,0,0] gives "0:00", and [0,-5,0] gives "-5:00", whose sign comes from the
     * number itself.
     */
    private static void setTextChenhLech(int[] timeChenhLech, OutlineTextView txt) {
        String strPhut = (timeChenhLech[2] < 10) ? "0" + timeChenhLech[2] : "" + timeChenhLech[2];
        String strChenhLech = "" + timeChenhLech[1] + ":" + strPhut;
        strChenhLech = (timeChenhLech[1] > 0) ? "+" + strChenhLech : strChenhLech;
        txt.setText(strChenhLech);
    }

    /**
     * super.onReceive dispatches the standard broadcasts to onUpdate, onDeleted and the other
     * callbacks.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // Every intent this provider receives is passed to AddSuccessActivity.startAfterPin, not
        // only update broadcasts.
        AddSuccessActivity.startAfterPin(context, intent);
        String action = intent.getAction();
        // The explicit redraw also covers update broadcasts that carry no widget ids, which
        // super.onReceive does not pass on to onUpdate.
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

    /**
     * Removes the theme entries of deleted ids, so that redrawWidgets and the duplicate check in
     * onUpdate no longer see them.
     */
    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);

        // App's id registry is updated before the saved list, mirroring addIdWidget in onUpdate.
        App.self().deleteIdWidget(appWidgetIds);

        if (appWidgetIds.length > 0) {
            List<ThemeWidget> listThemeWidget = SharedPrefs.getInstance().getListWidgetClockAnalog();
            for (int appWidgetId : appWidgetIds) {
                // Every entry with a matching id is removed, duplicates included. i-- makes the
                // next pass re-check the index that the following element has shifted into.
                for (int i = 0; i < listThemeWidget.size(); i++) {
                    ThemeWidget _themeWidget = listThemeWidget.get(i);
                    if (_themeWidget.getAppWidgetId() == appWidgetId) {
                        listThemeWidget.remove(i);
                        i--;
                    }
                }
            }
            // Written back once after all ids are handled. An empty array skips both the read and
            // the write.
            SharedPrefs.getInstance().setListWidgetClockAnalog(listThemeWidget);
        }
    }
}
