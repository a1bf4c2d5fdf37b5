package com.example.ithemepack.widget.calendar;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.example.ithemepack.model.ConfigWidget;
import com.example.ithemepack.model.ThemeWidget;
import com.example.ithemepack.util.SharedPrefs;
import com.example.ithemepack.util.Utils;
import com.example.ithemepack.widget.WidgetSizeProvider;
import com.example.ithemepack.widget.clockanalog.ClockAnalogWidget22;
import com.iambedant.text.OutlineTextView;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * 4x2 widget of type calendar_analog_0: an analog clock beside the month calendar. The calendar is
 * drawn as CalendarNormalWidget42 draws it (month kept in the default preferences "month" and
 * "year", the same three month actions), the clock as ClockAnalogWidget22 draws it. Its themes
 * share the AddWidgetCalendar / ListWidgetCalendar preferences with CalendarNormalWidget42.
 */
public class CalendarClockWidget42 extends AppWidgetProvider {
    private static final String TYPE = "calendar_analog_0";
    private static final String PREF_MONTH = "month";
    private static final String PREF_YEAR = "year";
    private static final String ACTION_PREVIOUS_MONTH = "com.example.android.monthcalendarwidget.action.PREVIOUS_MONTH";
    private static final String ACTION_NEXT_MONTH = "com.example.android.monthcalendarwidget.action.NEXT_MONTH";
    private static final String ACTION_RESET_MONTH = "com.example.android.monthcalendarwidget.action.RESET_MONTH";

    /**
     * Per widget: background, previous icon, next icon, in that order; a shorter list is loading.
     */
    private static HashMap<Integer, ArrayList<Bitmap>> mapBitmapImage;
    private static HashMap<String, ConfigWidget> mapConfigWidgetXml;
    private static long timePrevNextMonth;

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        App.self().addIdWidget(appWidgetIds);
        try {
            // The theme waiting from the add flow is bound to the first id, then cleared.
            ThemeWidget mTempCurrent = SharedPrefs.getInstance().getAddWidgetCalendar();
            mTempCurrent.setAppWidgetId(appWidgetIds[0]);
            List<ThemeWidget> mListTheme = SharedPrefs.getInstance().getListWidgetCalendar();
            mListTheme.add(mTempCurrent);
            SharedPrefs.getInstance().setListWidgetCalendar(mListTheme);
            SharedPrefs.getInstance().setAddWidgetCalendar(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        redrawWidgets(context);
    }

    public static void redrawWidgets(Context context) {
        if (mapBitmapImage == null) {
            mapBitmapImage = new HashMap<>();
        }
        int[] ids = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, CalendarClockWidget42.class));
        if (ids == null || ids.length == 0) {
            return;
        }
        List<ThemeWidget> mListTheme = SharedPrefs.getInstance().getListWidgetCalendar();
        for (int widgetId : ids) {
            ThemeWidget themeForWidget = null;
            for (ThemeWidget theme : mListTheme) {
                if (theme.getAppWidgetId() == widgetId) {
                    themeForWidget = theme;
                    break;
                }
            }
            if (themeForWidget == null || TextUtils.isEmpty(themeForWidget.getCode())) {
                continue;
            }
            ArrayList<Bitmap> listBitmap = mapBitmapImage.get(widgetId);
            if (listBitmap == null) {
                listBitmap = new ArrayList<>();
                mapBitmapImage.put(widgetId, listBitmap);
                getCacheBitmap(context, listBitmap, themeForWidget);
            } else if (listBitmap.size() >= 3) {
                drawWidget(context, widgetId, themeForWidget, listBitmap);
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        AddSuccessActivity.startAfterPin(context, intent);
        String action = intent.getAction();
        if (action == null) {
            return;
        }
        if (ACTION_PREVIOUS_MONTH.equals(action) || ACTION_NEXT_MONTH.equals(action)) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            Calendar cal = Calendar.getInstance();
            int month = prefs.getInt(PREF_MONTH, cal.get(Calendar.MONTH));
            int year = prefs.getInt(PREF_YEAR, cal.get(Calendar.YEAR));
            cal.set(Calendar.DAY_OF_MONTH, 1);
            cal.set(Calendar.MONTH, month);
            cal.set(Calendar.YEAR, year);
            cal.add(Calendar.MONTH, ACTION_NEXT_MONTH.equals(action) ? 1 : -1);
            prefs.edit()
                    .putInt(PREF_MONTH, cal.get(Calendar.MONTH))
                    .putInt(PREF_YEAR, cal.get(Calendar.YEAR))
                    .apply();
            timePrevNextMonth = Utils.timeNow();
            redrawWidgets(context);
        } else if (ACTION_RESET_MONTH.equals(action)) {
            PreferenceManager.getDefaultSharedPreferences(context).edit().remove(PREF_MONTH).remove(PREF_YEAR).apply();
            redrawWidgets(context);
        } else if (action.equals(AppWidgetManager.ACTION_APPWIDGET_UPDATE)) {
            redrawWidgets(context);
        }
    }

    private static RemoteViews getNewRemoteViews(Context context, int widgetId) {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_calendar_clock_42);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // The content is fitted to a 2.05:1 box inside the widget, as CalendarNormalWidget42 does.
            int[] size = new WidgetSizeProvider(context).getWidgetsSize(widgetId);
            int width = size[0];
            int height = size[1];
            if (width > 10 && height > 10) {
                if (1f * width / height >= 2.05f) {
                    width = (int) (height * 2.05f);
                } else {
                    height = (int) (width / 2.05f);
                }
                remoteViews.setViewLayoutWidth(R.id.widget_content_all, width, TypedValue.COMPLEX_UNIT_PX);
                remoteViews.setViewLayoutHeight(R.id.widget_content_all, height, TypedValue.COMPLEX_UNIT_PX);
            }
        }
        return remoteViews;
    }

    private static ConfigWidget getConfig(Context context, String code) {
        if (mapConfigWidgetXml == null) {
            mapConfigWidgetXml = new HashMap<>();
        }
        ConfigWidget config = mapConfigWidgetXml.get(code);
        if (config == null) {
            String data = Utils.getCacheFile(context, Utils.md5(Utils.getUrlConfigTheme(code)));
            if (data != null) {
                config = App.self().getGson().fromJson(data, ConfigWidget.class);
                if (config != null && config.isDataGoodOK()) {
                    mapConfigWidgetXml.put(code, config);
                }
            }
        }
        return config;
    }

    /**
     * Pushes the calendar with its taps at once, then hands the same views to ClockAnalogWidget22's
     * clock drawing, which adds the clock once its four images have loaded and pushes them again.
     */
    private static void drawWidget(Context context, int widgetId, ThemeWidget mCurrentTheme, ArrayList<Bitmap> arrIcon) {
        // Back to the current month when the month was not changed in the last 20 seconds.
        long timeNow = Utils.timeNow();
        if ((timeNow - timePrevNextMonth) > 20 * 1000) {
            PreferenceManager.getDefaultSharedPreferences(context).edit().remove(PREF_MONTH).remove(PREF_YEAR).apply();
            timePrevNextMonth = timeNow;
        }

        RemoteViews remoteViews = getNewRemoteViews(context, widgetId);
        Intent mIntent = new Intent(context.getApplicationContext(), SplashActivity.class);
        mIntent.putExtra(SplashActivity.ACTION_INFO, SplashActivity.INFO_CALENDAR);
        mIntent.putExtra(SplashActivity.ACTION_DATA, App.self().getGson().toJson(mCurrentTheme));
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_TASK_ON_HOME);
        remoteViews.setOnClickPendingIntent(R.id.widget_content_all, PendingIntent.getActivity(context.getApplicationContext(),
                widgetId, mIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        remoteViews.setOnClickPendingIntent(R.id.prev_month_button, PendingIntent.getBroadcast(context, 0,
                new Intent(context, CalendarClockWidget42.class).setAction(ACTION_PREVIOUS_MONTH), flags));
        remoteViews.setOnClickPendingIntent(R.id.next_month_button, PendingIntent.getBroadcast(context, 0,
                new Intent(context, CalendarClockWidget42.class).setAction(ACTION_NEXT_MONTH), flags));
        remoteViews.setOnClickPendingIntent(R.id.month_label, PendingIntent.getBroadcast(context, 0,
                new Intent(context, CalendarClockWidget42.class).setAction(ACTION_RESET_MONTH), flags));

        try {
            // A colour Color.parseColor rejects leaves the calendar out; the taps and clock stay.
            ConfigWidget config = getConfig(context, mCurrentTheme.getCode());
            if (config != null && config.isDataGoodOK()) {
                remoteViews.setImageViewBitmap(R.id.widget_42, getBitmapCalendar(context, widgetId, config, arrIcon));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppWidgetManager.getInstance(context).updateAppWidget(widgetId, remoteViews);

        String folder = "https://themes.example/images/x_themes/" + mCurrentTheme.getCode() + "/widget/" + TYPE + "/";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            ClockAnalogWidget22.setClockAnalogOnWidget_SDK_31("4x2", context, remoteViews, widgetId, folder + "clock_bg.png",
                    folder + "widget_kim_gio.png", folder + "widget_kim_phut.png", folder + "widget_kim_giay.png");
        } else {
            ClockAnalogWidget22.setClockAnalogOnWidget_SDK_30(context, remoteViews, widgetId, folder + "clock_bg.png",
                    folder + "widget_kim_gio.png", folder + "widget_kim_phut.png", folder + "widget_kim_giay.png");
        }
    }

    /**
     * The month grid drawn off-screen from widget_calendar_clock_42_text, with the theme's colours
     * and font, as one bitmap.
     */
    private static Bitmap getBitmapCalendar(Context context, int widgetId, ConfigWidget config, ArrayList<Bitmap> arrIcon) {
        Context themed = App.self().getThemedContextWidget();
        View viewCalendar = LayoutInflater.from(themed).inflate(R.layout.widget_calendar_clock_42_text, null);

        Typeface mFont = App.self().getFont_1();
        try {
            if (config.calendar_analog_0_font.equals("2")) mFont = App.self().getFont_2();
            if (config.calendar_analog_0_font.equals("3")) mFont = App.self().getFont_3();
            if (config.calendar_analog_0_font.equals("4")) mFont = App.self().getFont_4();
            if (config.calendar_analog_0_font.equals("5")) mFont = App.self().getFont_5();
        } catch (Exception e) {
        }
        String txtOutline = config.calendar_analog_0_txt_outline;
        boolean isOutline = !TextUtils.isEmpty(txtOutline);

        ((ImageView) viewCalendar.findViewById(R.id.widget_42_bg)).setImageBitmap(arrIcon.get(0));
        ((ImageView) viewCalendar.findViewById(R.id.prev_month_button)).setImageBitmap(arrIcon.get(1));
        ((ImageView) viewCalendar.findViewById(R.id.next_month_button)).setImageBitmap(arrIcon.get(2));

        // Short month label on narrow widgets.
        Bundle opts = AppWidgetManager.getInstance(context).getAppWidgetOptions(widgetId);
        boolean useShortMonth = opts != null && opts.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH)
                <= Utils.getLocalizedResources(context).getInteger(R.integer.max_width_short_month_label_dp);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        Calendar day = Calendar.getInstance();
        int todayDay = day.get(Calendar.DAY_OF_YEAR);
        int todayYear = day.get(Calendar.YEAR);
        int month = prefs.getInt(PREF_MONTH, day.get(Calendar.MONTH));
        int year = prefs.getInt(PREF_YEAR, day.get(Calendar.YEAR));
        day.set(Calendar.DAY_OF_MONTH, 1);
        day.set(Calendar.MONTH, month);
        day.set(Calendar.YEAR, year);

        OutlineTextView mViewMonth = viewCalendar.findViewById(R.id.month_label);
        String label = android.text.format.DateFormat.format(useShortMonth ? "MMM yy" : "MMMM yyyy", day).toString();
        mViewMonth.setText(label.substring(0, 1).toUpperCase() + label.substring(1));
        styleText(mViewMonth, mFont, config.calendar_analog_0_txt_in_month, isOutline ? txtOutline : null);

        // The grid starts on the Sunday on or before the 1st: six rows of seven days.
        day.add(Calendar.DAY_OF_MONTH, 1 - day.get(Calendar.DAY_OF_WEEK));

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
        LinearLayout daylist = viewCalendar.findViewById(R.id.day_week_list);
        daylist.setBackground(getShapeDrawable(config.calendar_analog_0_bg_thu23));
        String[] weekdays = DateFormatSymbols.getInstance().getShortWeekdays();
        for (int i = Calendar.SUNDAY; i <= Calendar.SATURDAY; i++) {
            OutlineTextView tv = (OutlineTextView) LayoutInflater.from(themed).inflate(R.layout.cell_header, null);
            tv.setLayoutParams(layoutParams);
            tv.setText(weekdays[i]);
            styleText(tv, mFont, config.calendar_analog_0_txt_thu23, isOutline ? txtOutline : null);
            daylist.addView(tv);
        }

        LinearLayout mContentDay = viewCalendar.findViewById(R.id.calendar_layout);
        for (int j = 0; j < 6; j++) {
            LinearLayout oneWeekRow = (LinearLayout) LayoutInflater.from(themed).inflate(R.layout.row_week, null);
            oneWeekRow.setLayoutParams(layoutParams);
            mContentDay.addView(oneWeekRow);
            for (int i = 0; i < 7; i++) {
                boolean thisMonth = day.get(Calendar.MONTH) == month;
                boolean isToday = thisMonth && day.get(Calendar.YEAR) == todayYear && day.get(Calendar.DAY_OF_YEAR) == todayDay;
                OutlineTextView box = (OutlineTextView) LayoutInflater.from(themed).inflate(
                        isToday ? R.layout.cell_today : thisMonth ? R.layout.cell_day_this_month : R.layout.cell_day, null);
                box.setLayoutParams(layoutParams);
                box.setText(Integer.toString(day.get(Calendar.DAY_OF_MONTH)));
                if (isToday) {
                    box.setBackground(getShapeDrawable(config.calendar_analog_0_bg_today));
                    styleText(box, mFont, config.calendar_analog_0_txt_today, null);
                } else if (thisMonth) {
                    styleText(box, mFont, config.calendar_analog_0_txt_in_month, isOutline ? txtOutline : null);
                } else {
                    styleText(box, mFont, config.calendar_analog_0_txt_out_month, null);
                }
                oneWeekRow.addView(box);
                day.add(Calendar.DAY_OF_MONTH, 1);
            }
        }
        return Utils.getBitmapFromView(context, viewCalendar);
    }

    private static void styleText(OutlineTextView tv, Typeface font, String color, String outline) {
        tv.setTypeface(font);
        tv.setTextColor(Color.parseColor(color));
        if (outline != null) {
            tv.setStrokeWidth(0.5f);
            tv.setStrokeColor(Color.parseColor(outline));
        }
    }

    private static ShapeDrawable getShapeDrawable(String color) {
        float[] outerRadius = new float[8];
        java.util.Arrays.fill(outerRadius, 23f);
        ShapeDrawable mShapeDrawable = new ShapeDrawable(new RoundRectShape(outerRadius, null, null));
        mShapeDrawable.getPaint().setColor(Color.parseColor(color));
        return mShapeDrawable;
    }

    /**
     * Loads the background, previous and next icons one after the other, then redraws.
     */
    private static void getCacheBitmap(Context context, final ArrayList<Bitmap> listBitmap, ThemeWidget mCurrentTheme) {
        listBitmap.clear();
        String folder = "https://themes.example/images/x_themes/" + mCurrentTheme.getCode() + "/widget/" + TYPE + "/";
        loadBitmap(context, folder + "widget_bg_0.jpg", true, listBitmap, () ->
                loadBitmap(context, folder + "ic_previous_month.png", false, listBitmap, () ->
                        loadBitmap(context, folder + "ic_next_month.png", false, listBitmap, () -> redrawWidgets(context))));
    }

    private static void loadBitmap(Context context, String url, boolean isBackground, ArrayList<Bitmap> listBitmap, Runnable next) {
        com.bumptech.glide.RequestBuilder<Bitmap> request = Glide.with(context).asBitmap().load(url);
        if (isBackground) {
            request = request.transform(new CenterCrop(), new RoundedCorners(50));
        }
        request.into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                listBitmap.add(resource);
                next.run();
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // Drop this widget's partial list so the next redraw loads the images again.
                if (mapBitmapImage != null) {
                    java.util.Iterator<ArrayList<Bitmap>> it = mapBitmapImage.values().iterator();
                    while (it.hasNext()) {
                        if (it.next() == listBitmap) {
                            it.remove();
                        }
                    }
                }
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        App.self().deleteIdWidget(appWidgetIds);
        List<ThemeWidget> mListTheme = SharedPrefs.getInstance().getListWidgetCalendar();
        if (mapBitmapImage == null) {
            mapBitmapImage = new HashMap<>();
        }
        for (int widgetId : appWidgetIds) {
            mapBitmapImage.remove(widgetId);
            for (int i = mListTheme.size() - 1; i >= 0; i--) {
                if (mListTheme.get(i).getAppWidgetId() == widgetId) {
                    mListTheme.remove(i);
                }
            }
        }
        SharedPrefs.getInstance().setListWidgetCalendar(mListTheme);
    }
}
