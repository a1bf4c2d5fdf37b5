/*
 * Draws a month-calendar home-screen widget by rendering an off-screen view into a bitmap and
 * pushing it to the launcher through RemoteViews. Widget events (updates and the previous, next
 * and reset broadcasts) all funnel into redrawWidgets, which matches each bound widget id to its
 * stored ThemeWidget, downloads three theme bitmaps through getCacheBitmap on first use, and then
 * calls initWWidget, which throttles, loads the theme's ConfigWidget and hands off to drawWidget.
 * Static maps keep bitmaps, throttle times, configs and inflated views per widget id or theme code
 * while the process lives. The month being shown lives in default SharedPreferences under "month"
 * and "year", and drawWidget needs all three bitmaps already present because it reads them by
 * index 0, 1 and 2.
 */
package com.example.ithemepack.widget.calendar;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.ithemepack.App;
import com.example.ithemepack.R;
import com.example.ithemepack.activity.AddSuccessActivity;
import com.example.ithemepack.activity.SplashActivity;
import com.example.ithemepack.model.ConfigWidget;
import com.example.ithemepack.model.ThemeWidget;
import com.example.ithemepack.util.LogUtil;
import com.example.ithemepack.util.SharedPrefs;
import com.example.ithemepack.util.Utils;
import com.example.ithemepack.widget.WidgetSizeProvider;
import com.iambedant.text.OutlineTextView;

import java.text.DateFormat;
import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Each callback is static-backed, so any instance the system creates shares the same caches and
 * month state.
 */
public class CalendarNormalWidget42 extends AppWidgetProvider {
    /**
     * Keys in the default SharedPreferences for the displayed month (a Calendar.MONTH value, 0 to
     * 11) and year; when absent, readers fall back to the current month and year.
     */
    private static final String PREF_MONTH = "month";
    private static final String PREF_YEAR = "year";
    /**
     * Broadcast actions sent by the previous, next and month-label buttons back to this provider;
     * onReceive matches them by exact string.
     */
    private static final String ACTION_PREVIOUS_MONTH = "com.example.android.monthcalendarwidget.action.PREVIOUS_MONTH";
    private static final String ACTION_NEXT_MONTH = "com.example.android.monthcalendarwidget.action.NEXT_MONTH";
    private static final String ACTION_RESET_MONTH = "com.example.android.monthcalendarwidget.action.RESET_MONTH";

    /**
     * Binds a newly placed widget to the pending theme chosen elsewhere in the app, then redraws
     * every widget of this provider.
     */
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        // App keeps its own registry of widget ids; onDeleted removes them again.
        App.self().addIdWidget(appWidgetIds);

        try {
            // Only the first id of the batch receives the pending theme; any other ids in the same
            // call stay unbound until a later onUpdate.
            int xWidgetId = appWidgetIds[0];

            ThemeWidget mTempCurrent = SharedPrefs.getInstance().getAddWidgetCalendar();
            mTempCurrent.setAppWidgetId(xWidgetId);

            List<ThemeWidget> mListTheme = SharedPrefs.getInstance().getListWidgetCalendar();
            mListTheme.add(mTempCurrent);

            SharedPrefs.getInstance().setListWidgetCalendar(mListTheme);
            // Clearing the pending theme stops a later onUpdate from binding the same theme to
            // another widget id.
            SharedPrefs.getInstance().setAddWidgetCalendar(null);
        } catch (Exception e) {
            // If reading or binding the pending theme throws, the trace is printed and the redraw
            // below still runs.
            e.printStackTrace();
        }

        redrawWidgets(context);
    }

    /**
     * Redraws each widget of this provider that has a stored theme with a non-empty code; also the
     * callback that getCacheBitmap uses once its downloads finish, so it must be callable from
     * Glide's result thread.
     */
    public static void redrawWidgets(Context context) {
        // The bitmap cache is static and can be empty after the process restarts, so it is created
        // lazily here.
        if (mapBitmapImage == null) {
            mapBitmapImage = new HashMap<>();
        }

        AppWidgetManager mWidgetManager = AppWidgetManager.getInstance(context);
        ComponentName widgetProvider = new ComponentName(context, CalendarNormalWidget42.class);
        int[] ids = mWidgetManager.getAppWidgetIds(widgetProvider);

        // Widget ids with no matching ThemeWidget in the stored list, or a theme without a code,
        // are skipped and keep whatever they showed before.
        if (ids != null && ids.length > 0) {
            ArrayList<ThemeWidget> idsNeedChange = new ArrayList<>();
            List<ThemeWidget> mListTheme = SharedPrefs.getInstance().getListWidgetCalendar();
            for (int widgetId : ids) {
                ThemeWidget themeForWidget = null;
                // Linear search by widget id; the first matching entry wins if the list holds
                // duplicates.
                for (int i = 0; i < mListTheme.size(); i++) {
                    if (mListTheme.get(i).getAppWidgetId() == widgetId) {
                        themeForWidget = mListTheme.get(i);
                        break;
                    }
                }
                if (themeForWidget != null && !TextUtils.isEmpty(themeForWidget.getCode())) {
                    idsNeedChange.add(themeForWidget);
                }
            }

            for (int i = 0; i < idsNeedChange.size(); i++) {
                ThemeWidget mCurrentTheme = idsNeedChange.get(i);
                int widgetId = mCurrentTheme.getAppWidgetId();
                ArrayList<Bitmap> listBitmap = mapBitmapImage.get(widgetId);
                // First visit for this widget: an empty list is stored before the downloads start,
                // so a redraw arriving while they run finds the list and takes the size check
                // below instead of starting a second download.
                if (listBitmap == null) {
                    listBitmap = new ArrayList<>();
                    mapBitmapImage.put(widgetId, listBitmap);

                    getCacheBitmap(context, listBitmap, mCurrentTheme);
                } else {
                    // Fewer than three bitmaps means the downloads are still running; drawing now
                    // would fail on arrIcon.get(1) or get(2).
                    if (listBitmap.size() < 3) {
                        continue;
                    }
                    initWWidget(context, widgetId, mCurrentTheme, listBitmap);
                }
            }
        }
    }

    /**
     * Handles the calendar's button broadcasts plus the standard update action; anything else only
     * reaches the superclass and AddSuccessActivity.startAfterPin.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        AddSuccessActivity.startAfterPin(context, intent);
        final String action = intent.getAction();
        if (action != null) {
            // Steps the stored month back by one; Calendar.add carries the year, so month 0 of
            // year Y becomes month 11 of year Y-1.
            if (ACTION_PREVIOUS_MONTH.equals(action)) {
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
                Calendar cal = Calendar.getInstance();
                int month = prefs.getInt(PREF_MONTH, cal.get(Calendar.MONTH));
                int year = prefs.getInt(PREF_YEAR, cal.get(Calendar.YEAR));
                // Day 1 is set first so moving months never overflows: from the 31st, setting a
                // 30-day month would roll the date forward into the next month.
                cal.set(Calendar.DAY_OF_MONTH, 1);
                cal.set(Calendar.MONTH, month);
                cal.set(Calendar.YEAR, year);
                cal.add(Calendar.MONTH, -1);
                prefs.edit()
                        .putInt(PREF_MONTH, cal.get(Calendar.MONTH))
                        .putInt(PREF_YEAR, cal.get(Calendar.YEAR))

                        .apply();

                // Stamping the time keeps drawWidget from snapping back to the current month for
                // the next 20 seconds.
                timePrevNextMonth = Utils.timeNow();
                redrawWidgets(context);
            } else if (ACTION_NEXT_MONTH.equals(action)) {
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
                Calendar cal = Calendar.getInstance();
                int month = prefs.getInt(PREF_MONTH, cal.get(Calendar.MONTH));
                int year = prefs.getInt(PREF_YEAR, cal.get(Calendar.YEAR));
                cal.set(Calendar.DAY_OF_MONTH, 1);
                cal.set(Calendar.MONTH, month);
                cal.set(Calendar.YEAR, year);
                cal.add(Calendar.MONTH, 1);
                prefs.edit()
                        .putInt(PREF_MONTH, cal.get(Calendar.MONTH))
                        .putInt(PREF_YEAR, cal.get(Calendar.YEAR))

                        .apply();

                timePrevNextMonth = Utils.timeNow();
                redrawWidgets(context);
            } else if (ACTION_RESET_MONTH.equals(action)) {
                PreferenceManager.getDefaultSharedPreferences(context)
                        .edit()
                        .remove(PREF_MONTH)
                        .remove(PREF_YEAR)
                        .apply();
                redrawWidgets(context);
            } else if (action.equals(AppWidgetManager.ACTION_APPWIDGET_UPDATE)) {
                redrawWidgets(context);
            }
        }
    }

    /**
     * Per widget id: the downloaded background, previous and next bitmaps, in that order; an empty
     * or short list means a download is pending.
     */
    private static HashMap<Integer, ArrayList<Bitmap>> mapBitmapImage;

    /**
     * Builds the base layout and, on Android 12 and later, fits the content area to the widget's
     * pixel size at a fixed 2.05 width-to-height ratio.
     */
    private static RemoteViews getNewRemoteViews(Context context, int mWidgetId) {
        RemoteViews mBaseLayout = new RemoteViews(context.getPackageName(), R.layout.widget_calendar_normal_42);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            WidgetSizeProvider mWidgetSizeProcessing = new WidgetSizeProvider(context);
            int[] sizeInfo = mWidgetSizeProcessing.getWidgetsSize(mWidgetId);

            int getW = sizeInfo[0];
            int getH = sizeInfo[1];

            // Sizes of 10 px or less are treated as unknown, and the layout keeps its XML
            // dimensions.
            if (getW > 10 && getH > 10) {
                int maxWidth;
                int maxHeight;
                float mWidthDefault = 1f * getW;
                float mHeightDefault = 1f * getH;

                // Wide widgets are limited by height, others by width; for 820x300 px the ratio
                // 2.73 gives 615x300, while for 400x300 px the ratio 1.33 gives 400x195 (400 /
                // 2.05 = 195.1, truncated).
                if ((mWidthDefault / mHeightDefault) >= 2.05f) {
                    maxWidth = (int) (mHeightDefault * 2.05f);
                    maxHeight = (int) (mHeightDefault);
                } else {
                    maxWidth = (int) (mWidthDefault);
                    maxHeight = (int) (mWidthDefault / 2.05f);
                }

                mBaseLayout.setViewLayoutWidth(R.id.widget_content_all, maxWidth, TypedValue.COMPLEX_UNIT_PX);
                mBaseLayout.setViewLayoutHeight(R.id.widget_content_all, maxHeight, TypedValue.COMPLEX_UNIT_PX);
            }
        }
        return mBaseLayout;
    }

    /**
     * Time of the last previous, next or auto-reset step; drawWidget compares it against now to
     * decide whether to return to the current month.
     */
    private static long timePrevNextMonth;

    /**
     * Per widget id, used only below Android 12: a counter that grows from 0 to 30 and after that
     * the time of the last allowed draw.
     */
    private static HashMap<Integer, Long> mapTimeCreate;
    /**
     * Per widget id, used only below Android 12: the time of the last draw that passed the 500 ms
     * debounce.
     */
    private static HashMap<Integer, Long> mapTimeUpdate;
    /**
     * Parsed and validated theme configs, keyed by theme code, so each theme is parsed once per
     * process.
     */
    private static HashMap<String, ConfigWidget> mapConfigWidgetXml;

    /**
     * Applies throttling, sets the base layout with its open-app click, loads the theme config
     * and, when it is valid, calls drawWidget with the three bitmaps.
     */
    private static void initWWidget(Context context, int widgetId, ThemeWidget mCurrentTheme, ArrayList<Bitmap> arrIcon) {
        boolean isDrawNew = true;
        // Below Android 12 two throttles apply: calls less than 500 ms apart are dropped, and
        // after the first 31 draws a widget redraws at most once per 10 minutes.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            long timeUpdate = System.currentTimeMillis();
            long timeUsed;

            if (mapTimeUpdate == null) {
                mapTimeUpdate = new HashMap<>();
            }

            if (mapTimeUpdate.containsKey(widgetId)) {
                timeUsed = mapTimeUpdate.get(widgetId);
            } else {
                timeUsed = 0;
            }

            long widgetUpdateTimeSince = (timeUpdate - timeUsed);
            // A first call has timeUsed 0, so the difference is the current epoch time and always
            // passes.
            if (widgetUpdateTimeSince > 500) {
                mapTimeUpdate.put(widgetId, timeUpdate);
            } else {
                isDrawNew = false;
            }

            if (isDrawNew) {
                long nextTimeUse = timeUpdate;
                if (mapTimeCreate == null) {
                    mapTimeCreate = new HashMap<>();
                }

                long timeCreate;
                if (mapTimeCreate.containsKey(widgetId)) {
                    timeCreate = mapTimeCreate.get(widgetId);
                } else {
                    // The missing entry is stored as 0 so the counter path below starts from it.
                    timeCreate = 0;
                    mapTimeCreate.put(widgetId, timeCreate);
                }

                widgetUpdateTimeSince = (timeUpdate - timeCreate);
                // While the stored value is a small counter, the difference from now is huge and
                // passes; counters 0 to 29 store 1 to 30, the draw at 30 stores the current time,
                // and only from then on does the 10-minute gap apply.
                if (widgetUpdateTimeSince > (10 * 60 * 1000)) {
                    if (timeCreate < 30) {
                        nextTimeUse = timeCreate + 1;
                    }

                    mapTimeCreate.put(widgetId, nextTimeUse);
                } else {
                    isDrawNew = false;
                }
            }
        }

        if (isDrawNew) {
            // The base layout is pushed in full before drawing so the widget has its size and
            // click target even if the config or drawing below fails.
            RemoteViews mBaseLayout = getNewRemoteViews(context, widgetId);

            //intent vào app
            Intent mIntent = new Intent(context.getApplicationContext(), SplashActivity.class);
            mIntent.putExtra(SplashActivity.ACTION_INFO, SplashActivity.INFO_CALENDAR);
            mIntent.putExtra(SplashActivity.ACTION_DATA, App.self().getGson().toJson(mCurrentTheme));
            mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_TASK_ON_HOME);

            // The widget id is the request code, so each widget keeps its own PendingIntent and
            // FLAG_UPDATE_CURRENT refreshes its theme extra instead of sharing one.
            PendingIntent pendingIntent = PendingIntent.getActivity(context.getApplicationContext(), widgetId, mIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            if (pendingIntent != null) {
                mBaseLayout.setOnClickPendingIntent(R.id.widget_content_all, pendingIntent);
            }

            AppWidgetManager.getInstance(context).updateAppWidget(widgetId, mBaseLayout);

            boolean isOk = false;
            if (mapConfigWidgetXml == null) {
                mapConfigWidgetXml = new HashMap<>();
            }
            ConfigWidget mWidgetXml = mapConfigWidgetXml.get(mCurrentTheme.getCode());
            if (mWidgetXml == null) {
                // On a cache miss, the string Utils.getCacheFile returns for the MD5 of the
                // theme's config URL is parsed with Gson; only configs passing isDataGoodOK are
                // cached.
                String url = Utils.getUrlConfigTheme(mCurrentTheme.getCode());
                String mToPathFile = Utils.getCacheFile(context, Utils.md5(url));
                String storedHash = mToPathFile;
                if (storedHash != null) {
                    mWidgetXml = App.self().getGson().fromJson(storedHash, ConfigWidget.class);
                    if (mWidgetXml != null && mWidgetXml.isDataGoodOK()) {
                        isOk = true;

                        mapConfigWidgetXml.put(mCurrentTheme.getCode(), mWidgetXml);
                    }
                }
            } else {
                isOk = true;
            }

            // With no valid config nothing more is drawn; any exception from drawing, such as a
            // bad color string, is swallowed and the widget keeps the base layout.
            if (isOk && mWidgetXml.isDataGoodOK()) {
                try {
                    drawWidget(context, widgetId, mCurrentTheme, mWidgetXml, arrIcon);
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * One inflated calendar view per theme code, reused across draws; widgets sharing a theme
     * share the view, which is safe here only because each draw renders it to a bitmap before
     * returning.
     */
    private static HashMap<String, View> mapViewCalendar;

    /**
     * Fills the cached calendar view with the header date, weekday row and a 6x7 day grid for the
     * stored month, renders it to a bitmap and sends it with the button broadcasts as a partial
     * update.
     */
    private static void drawWidget(Context context, int widgetId, ThemeWidget mCurrentTheme, ConfigWidget mWidgetXml, ArrayList<Bitmap> arrIcon) {
        // Go back to the current month when the month was not changed in the last 20 seconds
        long timeNow = Utils.timeNow();
        // Auto-reset: if no month step happened in the last 20 seconds, the stored month is
        // dropped so the grid shows today's month; restamping keeps it from resetting again for
        // another 20 seconds.
        if ((timeNow - timePrevNextMonth) > 20 * 1000) {
            PreferenceManager.getDefaultSharedPreferences(context)
                    .edit()
                    .remove(PREF_MONTH)
                    .remove(PREF_YEAR)
                    .apply();

            timePrevNextMonth = timeNow;
        }

        View viewCalendar;
        if (mapViewCalendar == null) {
            mapViewCalendar = new HashMap<>();
        }

        viewCalendar = mapViewCalendar.get(mCurrentTheme.getCode());
        if (viewCalendar == null) {
            LayoutInflater inflation = LayoutInflater.from(App.self().getThemedContextWidget());
            viewCalendar = inflation.inflate(R.layout.widget_calendar_normal_42_text, null);
            mapViewCalendar.put(mCurrentTheme.getCode(), viewCalendar);
        }

        DateFormat dateformat = DateFormat.getDateInstance(DateFormat.LONG, App.self().getLocaleLangage());
        String completedate = dateformat.format(new Date(System.currentTimeMillis()));

        DateFormat dateformatshort = DateFormat.getDateInstance(DateFormat.SHORT, App.self().getLocaleLangage());
        String completedateshort = dateformatshort.format(new Date(System.currentTimeMillis()));

        DateFormat dateformatmedium = DateFormat.getDateInstance(DateFormat.MEDIUM, App.self().getLocaleLangage());
        String completedatemedium = dateformatmedium.format(new Date(System.currentTimeMillis()));

        LogUtil.d(completedate);
        LogUtil.d(completedateshort);
        LogUtil.d(completedatemedium);

        Typeface mFont = App.self().getFont_1();
        boolean mBold = true;
        try {
            // Font codes "2" to "5" pick the app fonts, with "3" drawn without bold; any other
            // value keeps font 1, and a null font field throws into the empty catch with the same
            // result.
            if (mWidgetXml.calendar_normal_0_font.equals("2")) mFont = App.self().getFont_2();
            if (mWidgetXml.calendar_normal_0_font.equals("3")) {
                mFont = App.self().getFont_3();
                mBold = false;
            }
            if (mWidgetXml.calendar_normal_0_font.equals("4")) mFont = App.self().getFont_4();
            if (mWidgetXml.calendar_normal_0_font.equals("5")) mFont = App.self().getFont_5();
        } catch (Exception e) {
        }

        String calendar_normal_0_txt_outline = mWidgetXml.calendar_normal_0_txt_outline;
        String calendar_normal_0_txt_thu23 = mWidgetXml.calendar_normal_0_txt_thu23;
        String calendar_normal_0_bg_thu23 = mWidgetXml.calendar_normal_0_bg_thu23;
        String calendar_normal_0_bg_today = mWidgetXml.calendar_normal_0_bg_today;
        String calendar_normal_0_txt_today = mWidgetXml.calendar_normal_0_txt_today;
        String calendar_normal_0_txt_out_month = mWidgetXml.calendar_normal_0_txt_out_month;
        String calendar_normal_0_txt_in_month = mWidgetXml.calendar_normal_0_txt_in_month;
        String calendar_normal_0_txt_left_day = mWidgetXml.calendar_normal_0_txt_left_day;
        String calendar_normal_0_txt_left_num = mWidgetXml.calendar_normal_0_txt_left_num;

        // An empty or null outline color turns off the stroke on every text view below.
        boolean isOutline = !TextUtils.isEmpty(calendar_normal_0_txt_outline);

        OutlineTextView mDateTextWeek = viewCalendar.findViewById(R.id.date_txt_week);
        OutlineTextView mDateTextNum = viewCalendar.findViewById(R.id.date_txt_num);
        // Color.parseColor throws IllegalArgumentException on a malformed string, which ends the
        // draw in initWWidget's catch.
        mDateTextWeek.setTextColor(Color.parseColor(calendar_normal_0_txt_left_day));
        mDateTextNum.setTextColor(Color.parseColor(calendar_normal_0_txt_left_num));
        if (isOutline) {
            mDateTextWeek.setStrokeWidth(1.6f);
            mDateTextWeek.setStrokeColor(Color.parseColor(calendar_normal_0_txt_outline));
            mDateTextNum.setStrokeWidth(1.6f);
            mDateTextNum.setStrokeColor(Color.parseColor(calendar_normal_0_txt_outline));
        }

        if (mBold) {
            mDateTextNum.setTypeface(mFont, Typeface.BOLD);
        } else {
            mDateTextNum.setTypeface(mFont, Typeface.NORMAL);
        }
        mDateTextWeek.setTypeface(mFont);

        long timeNowDate = System.currentTimeMillis();
        // The "EEE dd" pattern is split at its single space into the weekday abbreviation and the
        // two-digit day of today's date, not of the displayed month.
        String mTimeFull = Utils.getTime(timeNowDate, "EEE dd");
        String tempWeek = mTimeFull.split(" ")[0];
        String tempDate = mTimeFull.split(" ")[1];

        mDateTextWeek.setText(tempWeek.toUpperCase());
        mDateTextNum.setText(tempDate);

        // Intent that opens the app from the widget
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        // A fresh RemoteViews is built and sized again because the partial update below replaces
        // the earlier click and must carry the same target.
        RemoteViews remoteViews = getNewRemoteViews(context, widgetId);

        //intent vào app
        Intent mIntent = new Intent(context.getApplicationContext(), SplashActivity.class);
        mIntent.putExtra(SplashActivity.ACTION_INFO, SplashActivity.INFO_CALENDAR);
        mIntent.putExtra(SplashActivity.ACTION_DATA, App.self().getGson().toJson(mCurrentTheme));
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_TASK_ON_HOME);

        PendingIntent pendingIntent = PendingIntent.getActivity(context.getApplicationContext(), widgetId, mIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        if (pendingIntent != null) {
            remoteViews.setOnClickPendingIntent(R.id.widget_content_all, pendingIntent);
        }

        // Use locale-specific resources
        Resources r = Utils.getLocalizedResources(context);

        Bundle opts = appWidgetManager.getAppWidgetOptions(widgetId);
        // OPTION_APPWIDGET_MIN_WIDTH is in dp, which is what the max_width_short_month_label_dp
        // resource is compared against.
        final int width = opts != null
                ? opts.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH)
                : 0;

        // Use the short month label on narrow widgets
        boolean useShortMonth = opts != null && width <= r.getInteger(R.integer.max_width_short_month_label_dp);

        // Fill in Calendar
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        Calendar today = Calendar.getInstance();
        // Today is captured before the calendar is moved, as day-of-year plus year, so the grid
        // can mark it whatever month is shown.
        final int todayDay = today.get(Calendar.DAY_OF_YEAR);
        final int todayYear = today.get(Calendar.YEAR);

        final int month = prefs.getInt(PREF_MONTH, today.get(Calendar.MONTH));
        final int year = prefs.getInt(PREF_YEAR, today.get(Calendar.YEAR));
        // Day 1 is set before month and year so a late day such as the 31st cannot roll into the
        // next month.
        today.set(Calendar.DAY_OF_MONTH, 1);
        today.set(Calendar.MONTH, month);
        today.set(Calendar.YEAR, year);

        OutlineTextView mViewMonth = viewCalendar.findViewById(R.id.month_label);
        // Narrow widgets get "MMM yy", others "MMMM yyyy"; capitalizeString raises the first
        // letter for locales whose month names are lowercase.
        mViewMonth.setText(capitalizeString(android.text.format.DateFormat.format(
                useShortMonth ? "MMM yy" : "MMMM yyyy", today).toString()));
        mViewMonth.setTextColor(Color.parseColor(calendar_normal_0_txt_in_month));
        mViewMonth.setTypeface(mFont);
        if (isOutline) {
            mViewMonth.setStrokeWidth(0.5f);

            mViewMonth.setStrokeColor(Color.parseColor(calendar_normal_0_txt_outline));
        }

        // Moves back to the Sunday on or before the 1st: DAY_OF_WEEK runs 1 (Sunday) to 7, so a
        // month starting on Wednesday (4) steps back 3 days.
        today.set(Calendar.DAY_OF_MONTH, 1);
        int d = today.get(Calendar.DAY_OF_WEEK);
        today.add(Calendar.DAY_OF_MONTH, 1 - d);


        LinearLayout daylist = viewCalendar.findViewById(R.id.day_week_list);
        // Header cells are rebuilt on every draw, unlike the day grid, whose rows and cells are
        // reused.
        daylist.removeAllViews();
        daylist.setBackground(getShapeDrawable(calendar_normal_0_bg_thu23));

        // getShortWeekdays is indexed by Calendar.SUNDAY (1) to SATURDAY (7), and index 0 is
        // unused, which is why the loop runs 1 to 7; it uses the default locale, not App's locale.
        String[] weekdays = DateFormatSymbols.getInstance().getShortWeekdays();

        // A weight of 1 makes every header cell, week row and day cell take an equal share of its
        // parent.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);

        for (int i = Calendar.SUNDAY; i <= Calendar.SATURDAY; i++) {
            OutlineTextView tv = (OutlineTextView) LayoutInflater.from(App.self().getThemedContextWidget()).inflate(R.layout.cell_header, null);
            if (isOutline) {
                tv.setStrokeWidth(0.4f);
                tv.setStrokeColor(Color.parseColor(calendar_normal_0_txt_outline));
            }
            tv.setTypeface(mFont);

            tv.setLayoutParams(layoutParams);
            tv.setText(weekdays[i]);
            tv.setTextColor(Color.parseColor(calendar_normal_0_txt_thu23));
            daylist.addView(tv);
        }

        ImageView mImage42 = viewCalendar.findViewById(R.id.widget_42_bg);
        // Index order is fixed by getCacheBitmap: 0 is the background, 1 the previous icon, 2 the
        // next icon.
        Bitmap bgImage42 = arrIcon.get(0);
        mImage42.setImageBitmap(bgImage42);

        //ic pre next
        ImageView mIconPrev = viewCalendar.findViewById(R.id.prev_month_button);
        Bitmap bgIconPrev = arrIcon.get(1);
        mIconPrev.setImageBitmap(bgIconPrev);
        ImageView mIconNext = viewCalendar.findViewById(R.id.next_month_button);
        Bitmap bgIconNext = arrIcon.get(2);
        mIconNext.setImageBitmap(bgIconNext);

        //add day
        LinearLayout mContentDay = viewCalendar.findViewById(R.id.calendar_layout);
        // A view holding exactly six rows keeps them for reuse; any other count is cleared so the
        // grid is rebuilt from scratch.
        if (mContentDay.getChildCount() != 6) {
            mContentDay.removeAllViews();
        }

        for (int j = 0; j < 6; j++) {
            LinearLayout oneWeekRow = null;
            try {
                // getChildAt returns null for an index past the last child, which triggers
                // inflating a new row.
                oneWeekRow = (LinearLayout) mContentDay.getChildAt(j);
            } catch (Exception e) {
            }
            if (oneWeekRow == null) {
                oneWeekRow = (LinearLayout) LayoutInflater.from(App.self().getThemedContextWidget()).inflate(R.layout.row_week, null);
                oneWeekRow.setLayoutParams(layoutParams);
                mContentDay.addView(oneWeekRow);
            }

            // Each pass styles one of 42 cells (6 rows by 7 days) and advances the calendar by one
            // day, so the grid can start in the previous month and run into the next.
            for (int i = 0; i < 7; i++) {
                // Only the month is compared because the 42 days never span more than three
                // consecutive months, so a matching month is the displayed one.
                boolean thisMonth = (today.get(Calendar.MONTH) == month);
                boolean isToday = (today.get(Calendar.YEAR) == todayYear) && thisMonth && (today.get(Calendar.DAY_OF_YEAR) == todayDay);

                if (isToday) {
                    OutlineTextView box = null;
                    try {
                        // A reused cell may have been inflated from another cell layout, so every
                        // branch resets its text, colors, background and stroke instead of relying
                        // on the layout.
                        box = (OutlineTextView) oneWeekRow.getChildAt(i);
                    } catch (Exception e) {
                    }
                    if (box == null) {
                        box = (OutlineTextView) LayoutInflater.from(context).inflate(R.layout.cell_today, null);
                        box.setLayoutParams(layoutParams);
                        oneWeekRow.addView(box);
                    }
                    box.setText(Integer.toString(today.get(Calendar.DAY_OF_MONTH)));
                    box.setTextColor(Color.parseColor(calendar_normal_0_txt_today));
                    box.setBackground(getShapeDrawable(calendar_normal_0_bg_today));
                    // Today's cell never gets an outline, even when the theme sets one, so its
                    // number stays clear on the filled background.
                    box.setStrokeWidth(0f);
                    box.setStrokeColor(Color.parseColor(calendar_normal_0_txt_today));
                    box.setTypeface(mFont);
                } else if (thisMonth) {
                    OutlineTextView box = null;
                    try {
                        box = (OutlineTextView) oneWeekRow.getChildAt(i);
                    } catch (Exception e) {
                    }
                    if (box == null) {
                        box = (OutlineTextView) LayoutInflater.from(context).inflate(R.layout.cell_day_this_month, null);
                        box.setLayoutParams(layoutParams);
                        oneWeekRow.addView(box);
                    }
                    box.setText(Integer.toString(today.get(Calendar.DAY_OF_MONTH)));
                    box.setTextColor(Color.parseColor(calendar_normal_0_txt_in_month));
                    // Clearing the background removes a today highlight left from an earlier draw
                    // on this reused cell.
                    box.setBackground(null);
                    if (isOutline) {
                        box.setStrokeWidth(0.5f);
                        box.setStrokeColor(Color.parseColor(calendar_normal_0_txt_outline));
                    } else {
                        box.setStrokeWidth(0f);
                    }
                    box.setTypeface(mFont);
                } else {
                    OutlineTextView box = null;
                    try {
                        box = (OutlineTextView) oneWeekRow.getChildAt(i);
                    } catch (Exception e) {
                    }
                    if (box == null) {
                        box = (OutlineTextView) LayoutInflater.from(context).inflate(R.layout.cell_day, null);
                        box.setLayoutParams(layoutParams);
                        oneWeekRow.addView(box);
                    }
                    box.setText(Integer.toString(today.get(Calendar.DAY_OF_MONTH)));
                    box.setTextColor(Color.parseColor(calendar_normal_0_txt_out_month));
                    box.setBackground(null);
                    box.setStrokeWidth(0f);
                    box.setStrokeColor(Color.parseColor(calendar_normal_0_txt_out_month));
                    box.setTypeface(mFont);
                }
                today.add(Calendar.DAY_OF_MONTH, 1);
            }
        }

        // The off-screen view is turned into one bitmap because RemoteViews cannot host these
        // custom text views directly.
        Bitmap viewBitmap = getBitmapFromView(context, viewCalendar);
        remoteViews.setImageViewBitmap(R.id.widget_42, viewBitmap);

        int flags;
        // Android 12 and later require each PendingIntent to state its mutability; older versions
        // take FLAG_UPDATE_CURRENT alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE;
        } else {
            flags = PendingIntent.FLAG_UPDATE_CURRENT;
        }

        // All three broadcasts share request code 0 but differ in action, so the system keeps them
        // as separate PendingIntents.
        remoteViews.setOnClickPendingIntent(R.id.prev_month_button,
                PendingIntent.getBroadcast(context, 0,
                        new Intent(context, CalendarNormalWidget42.class).setAction(ACTION_PREVIOUS_MONTH),
                        flags));
        remoteViews.setOnClickPendingIntent(R.id.next_month_button,
                PendingIntent.getBroadcast(context, 0,
                        new Intent(context, CalendarNormalWidget42.class).setAction(ACTION_NEXT_MONTH),
                        flags));
        remoteViews.setOnClickPendingIntent(R.id.month_label,
                PendingIntent.getBroadcast(context, 0,
                        new Intent(context, CalendarNormalWidget42.class).setAction(ACTION_RESET_MONTH),
                        flags));

        // A partial update keeps the base layout pushed in initWWidget and only adds the bitmap
        // and button targets; failures are ignored.
        try {
            appWidgetManager.partiallyUpdateAppWidget(widgetId, remoteViews);
        } catch (Exception e) {
        }
    }

    /**
     * Lays the view out at the screen's pixel size and draws it onto an ARGB_8888 bitmap of its
     * measured size.
     */
    private static Bitmap getBitmapFromView(Context mContext, View view) {
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(displayMetrics);

        view.setLayoutParams(new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT));
        view.measure(displayMetrics.widthPixels, displayMetrics.heightPixels);
        view.layout(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels);

        view.buildDrawingCache();
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(returnedBitmap);
        view.draw(canvas);
        return returnedBitmap;
    }

    /**
     * Builds a fill in the given color with all four corners rounded by 23 px; each corner needs
     * an x and a y radius, which is why the array holds eight values.
     */
    private static ShapeDrawable getShapeDrawable(String color) {
        float[] outerRadius = new float[8];
        float mDefault = 23f;
        outerRadius[0] = outerRadius[1] = mDefault;
        outerRadius[2] = outerRadius[3] = mDefault;
        outerRadius[4] = outerRadius[5] = mDefault;
        outerRadius[6] = outerRadius[7] = mDefault;

        RoundRectShape rr = new RoundRectShape(outerRadius, null, null);
        ShapeDrawable mShapeDrawable = new ShapeDrawable(rr);
        mShapeDrawable.getPaint().setColor(Color.parseColor(color));
        return mShapeDrawable;
    }

    /**
     * Downloads the theme's background, previous icon and next icon one after another into
     * listBitmap, so the list order matches the indexes drawWidget reads.
     */
    private static void getCacheBitmap(Context context, final ArrayList<Bitmap> listBitmap, ThemeWidget mCurrentTheme) {
        // The list is the one already stored in mapBitmapImage, so each finished download is
        // visible to redrawWidgets through the map.
        listBitmap.clear();
        String URL_FOLDER_WIDGET = "https://themes.example/images/x_themes/" + mCurrentTheme.getCode() + "/widget/calendar_normal_0/";
        Transformation<Bitmap> transformsGift = new CenterCrop();
        // The background is center-cropped and then given corners of radius 50 px, in that order.
        Transformation<Bitmap> transformsGift2 = new RoundedCorners(50);
        Glide.with(context).asBitmap().load(URL_FOLDER_WIDGET + "widget_bg_0.jpg")
                .transform(transformsGift, transformsGift2)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // Removing the entry on failure lets the next redrawWidgets call create a
                        // new list and retry the download.
                        mapBitmapImage.remove(mCurrentTheme.getAppWidgetId());
                    }

                    @Override
                    public void onResourceReady(@NonNull Bitmap icon, @Nullable Transition<? super Bitmap> transition) {
                        listBitmap.add(icon);

                        Glide.with(context).asBitmap().load(URL_FOLDER_WIDGET + "ic_previous_month.png")
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                        mapBitmapImage.remove(mCurrentTheme.getAppWidgetId());
                                    }

                                    @Override
                                    public void onResourceReady(@NonNull Bitmap icon, @Nullable Transition<? super Bitmap> transition) {
                                        listBitmap.add(icon);

                                        Glide.with(context).asBitmap().load(URL_FOLDER_WIDGET + "ic_next_month.png")
                                                .into(new SimpleTarget<Bitmap>() {
                                                    @Override
                                                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                                        mapBitmapImage.remove(mCurrentTheme.getAppWidgetId());
                                                    }

                                                    @Override
                                                    public void onResourceReady(@NonNull Bitmap icon, @Nullable Transition<? super Bitmap> transition) {
                                                        listBitmap.add(icon);

                                                        // The third bitmap completes the list, so this
                                                        // redraw passes the size check and draws every
                                                        // widget that is ready.
                                                        redrawWidgets(context);
                                                    }
                                                });
                                    }
                                });
                    }
                });
    }

    /**
     * Upper-cases only the first character; null and empty strings are returned unchanged.
     */
    private static String capitalizeString(String str) {
        if (str != null && !str.isEmpty()) {
            return str.substring(0, 1).toUpperCase() + str.substring(1);
        }
        return str;
    }

    /**
     * Forgets deleted widgets: drops their cached bitmaps and every stored theme entry bound to
     * their ids, then saves the list.
     */
    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        App.self().deleteIdWidget(appWidgetIds);

        if (appWidgetIds.length > 0) {
            List<ThemeWidget> mListTheme = SharedPrefs.getInstance().getListWidgetCalendar();

            // Created here too because deletion can arrive in a fresh process before any redraw.
            if (mapBitmapImage == null) {
                mapBitmapImage = new HashMap<>();
            }

            for (int widgetId : appWidgetIds) {
                mapBitmapImage.remove(widgetId);

                for (int i = 0; i < mListTheme.size(); i++) {
                    if (mListTheme.get(i).getAppWidgetId() == widgetId) {
                        mListTheme.remove(i);
                        // Stepping the index back after a removal checks the element that shifted
                        // into this slot, so back-to-back entries with the same id are all
                        // removed.
                        i--;
                    }
                }
            }
            SharedPrefs.getInstance().setListWidgetCalendar(mListTheme);
        }
    }
}
