/*
 * Draws a home-screen weather widget whose look comes from a per-widget theme stored in shared
 * preferences. onUpdate pairs the first new widget id with the pending theme, or with a default
 * one, and makes sure the app config is cached before calling redrawWidgets. redrawWidgets finds
 * the stored theme for every placed id and hands it to drawWidget. drawWidget sets the background
 * and the tap target, then passes on to setDataContentToView, which renders the weather text on a
 * worker thread and pushes it as a bitmap. The static set sReloadedIds is shared by these steps,
 * so each widget asks for at most one theme-config reload per redrawWidgets pass; onDeleted drops
 * the stored entries of removed widgets.
 */
package com.example.ithemepack.widget.weather;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RemoteViews;
import android.widget.TextView;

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
import com.example.ithemepack.activity.HomeActivity;
import com.example.ithemepack.activity.SplashActivity;
import com.example.ithemepack.model.ConfigWidget;
import com.example.ithemepack.model.ThemeWidget;
import com.example.ithemepack.model.weather.CurrentData;
import com.example.ithemepack.model.weather.Daily;
import com.example.ithemepack.model.weather.Forecast;
import com.example.ithemepack.model.weather.Hourly;
import com.example.ithemepack.receive.NetworkChangeReceiver;
import com.example.ithemepack.util.DoneListener;
import com.example.ithemepack.util.SharedPrefs;
import com.example.ithemepack.util.Utils;
import com.example.ithemepack.widget.WidgetSizeProvider;
import com.iambedant.text.OutlineTextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.SimpleTimeZone;

/**
 * All drawing helpers are static and take the context and widget id as arguments, so
 * redrawWidgets, which is public, and the config-load callbacks can redraw without a provider
 * instance.
 */
public class WeatherWidget44 extends AppWidgetProvider {
    // Widget ids whose theme config has already been reloaded since the last redrawWidgets call
    private static final Set<Integer> sReloadedIds = Collections.synchronizedSet(new HashSet<Integer>());

    /**
     * Empty public no-argument constructor, which the system uses to create the provider for each
     * broadcast it delivers.
     */
    public WeatherWidget44() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The base class dispatches the broadcast to onUpdate, onDeleted and the other callbacks
        // by action. An update broadcast therefore runs onUpdate through this call and then a full
        // redraw below.
        super.onReceive(context, intent);
        // Every broadcast, whatever its action, is also handed to AddSuccessActivity.startAfterPin
        // along with the intent.
        AddSuccessActivity.startAfterPin(context, intent);
        String action = intent.getAction();
        // The null check comes first because the action string is the receiver of equals. A
        // broadcast with no action skips the redraw.
        if (action != null && action.equals(AppWidgetManager.ACTION_APPWIDGET_UPDATE)) {
            redrawWidgets(context);
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        // The new ids are registered with the application object before any theme work, so this
        // still happens if the theme step below throws.
        App.self().addIdWidget(appWidgetIds);

        try {
            // Only the first id of the batch is paired with a theme. An empty array throws here,
            // and the catch below skips straight to the config step.
            final int appWidgetId = appWidgetIds[0];
            // The pending theme is the one chosen for the next widget to be added; it is null when
            // none is waiting. The stored list holds one entry per placed widget, keyed by its id.
            ThemeWidget themeWidget = SharedPrefs.getInstance().getAddWidgetWeather();
            List<ThemeWidget> listThemeWidgets = SharedPrefs.getInstance().getListWidgetWeather();
            // A stored id is a widget already placed: it keeps its entry, and the pending theme
            // waits for a new id.
            if (themeWidget != null && listThemeWidgets != null && listThemeWidgets.size() > 0) {
                for (int i = 0; i < listThemeWidgets.size(); i++) {
                    if (listThemeWidgets.get(i).getAppWidgetId() == appWidgetId) {
                        themeWidget = null;
                        break;
                    }
                }
            }
            if (themeWidget == null) {
                // A widget id that is already stored keeps its entry; only unknown ids get the default theme
                boolean found = false;
                // A stored entry for this id means the widget is already set up and nothing is
                // added. Otherwise a new theme object is built below.
                for (int i = 0; i < listThemeWidgets.size(); i++) {
                    if (listThemeWidgets.get(i).getAppWidgetId() == appWidgetId) {
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    themeWidget = new ThemeWidget();
                    // Fallback theme code and size for an id that has neither a pending theme nor
                    // a stored entry. The code goes unchanged into the image paths built later.
                    themeWidget.setCode("901150");
                    themeWidget.setSize("2x2");
                }
            }

            // Stamps the id on the theme, appends it to the stored list, writes the whole list
            // back and clears the pending slot, so the next new widget does not reuse it. Example:
            // the list is [A with id 5]; new id 7 arrives with pending theme P; the saved list
            // becomes [A with id 5, P with id 7], and pending becomes null.
            if (null != themeWidget && !TextUtils.isEmpty(themeWidget.getCode())) {
                themeWidget.setAppWidgetId(appWidgetId);
                listThemeWidgets.add(themeWidget);
                SharedPrefs.getInstance().setListWidgetWeather(listThemeWidgets);
                SharedPrefs.getInstance().setAddWidgetWeather(null);

            }
        } catch (Exception e) {
            // A failure anywhere above is only printed. The config check below and the redraw
            // still run.
            e.printStackTrace();
        }
        // The app config link is read from preferences. Its cached copy is looked up under the MD5
        // of the link.
        String ConfigLink = SharedPrefs.getInstance().get("config", String.class);
        String configFull = Utils.getCacheFile(context, Utils.md5(ConfigLink));

        // When a link exists but its cache is empty or does not begin with '{', the config is
        // fetched first and the redraw runs from the completion callback. Otherwise, including
        // when the link is empty, the redraw runs at once.
        if (!TextUtils.isEmpty(ConfigLink) && (TextUtils.isEmpty(configFull) || !configFull.startsWith("{"))) {
            Utils.loadConfigServer(context, ConfigLink, new DoneListener() {
                @Override
                public void onResult() {
                    redrawWidgets(context);
                }
            });
        } else {
            redrawWidgets(context);
        }
    }

    /**
     * Redraws every placed instance of this provider from its stored theme. Clearing sReloadedIds
     * first lets each widget request one fresh config reload during this pass.
     */
    public static void redrawWidgets(Context context) {
        sReloadedIds.clear();
        // Both callback arguments are null, so nothing here is told when the location load
        // finishes. drawWidget reads whatever weather WeatherUtil exports at the time it runs.
        WeatherUtil.loadMyLocation(context.getApplicationContext(), null, null);
        AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
        ComponentName thisWidget = new ComponentName(context, WeatherWidget44.class);
        // The ids come from the system for this provider's component, not from the stored list.
        // Stored entries whose widget no longer exists are never drawn.
        int[] allWidgetIds = widgetManager.getAppWidgetIds(thisWidget);
        if (allWidgetIds != null && allWidgetIds.length > 0) {
            // The network receiver is registered only when at least one widget of this provider is
            // placed.
            NetworkChangeReceiver.registerNetworkReceiver(context.getApplicationContext());
            List<ThemeWidget> listThemeWidgets = SharedPrefs.getInstance().getListWidgetWeather();
            ThemeWidget themeWidget;
            for (int widgetId : allWidgetIds) {
                themeWidget = null;
                // Linear search per placed id. If an id was stored twice, the first matching entry
                // wins.
                for (int i = 0; i < listThemeWidgets.size(); i++) {
                    if (listThemeWidgets.get(i).getAppWidgetId() == widgetId) {
                        themeWidget = listThemeWidgets.get(i);
                        break;
                    }
                }
                // A placed widget whose id has no stored entry, or whose entry has an empty code,
                // is not drawn and keeps what it showed before.
                if (themeWidget != null && !TextUtils.isEmpty(themeWidget.getCode())) {
                    drawWidget(context, widgetId, themeWidget);
                }
            }
        }
    }

    /**
     * Builds a fresh RemoteViews on widget_weather_normal_44. From Android 12 on, it shrinks the
     * root container to the largest box inside the widget's pixel size whose height is 1.05 times
     * its width. Example: 1000x1200 gives a ratio of 1.2, at least 1.05, so the height becomes
     * 1050. 1000x800 gives 0.8, so the width becomes (int)(800/1.05) = 761, and the box is
     * 761x800.
     */
    private static RemoteViews getNewRemoteViews(Context context, int appWidgetId) {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_weather_normal_44);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // The code treats size[0] as the width and size[1] as the height, both in pixels,
            // since the unit below is COMPLEX_UNIT_PX.
            int[] size = new WidgetSizeProvider(context).getWidgetsSize(appWidgetId);
            int w = size[0];
            int h = size[1];
            // If either dimension is zero or negative, the layout keeps its own sizing. This also
            // avoids dividing by a zero width.
            if (w > 0 && h > 0) {
                // Keep the content at most 1.05 times as tall as it is wide
                float k = 1.05f;
                if (h * 1f / w >= k) {
                    h = (int) (w * k);
                } else {
                    w = (int) (h / k);
                }
                // setViewLayoutWidth and setViewLayoutHeight exist only from API 31, which is why
                // this block sits behind the S check.
                remoteViews.setViewLayoutWidth(R.id.widget_weather_all, w, TypedValue.COMPLEX_UNIT_PX);
                remoteViews.setViewLayoutHeight(R.id.widget_weather_all, h, TypedValue.COMPLEX_UNIT_PX);
            }
        }
        return remoteViews;
    }

    /**
     * Applies a blank full update for the id, starts the background image load and returns the
     * same RemoteViews, which the caller extends and sends again as a partial update.
     * updateAppWidget replaces the whole view tree, so it has to come before the partial updates
     * that follow. The background bitmap arrives later in its own partial update.
     */
    private static RemoteViews createWidget(final Context context, final int appWidgetId, final ThemeWidget themeWidget) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        RemoteViews remoteViews = getNewRemoteViews(context, appWidgetId);
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews);

        // The background path is built from the theme code alone. Every widget with the same code
        // shares one image.
        String url = "https://themepack.example/images/x_themes/" + themeWidget.getCode() + "/widget/weather_44/widget_bg_0.jpg";
        // Glide decodes the image at 900x900, center-crops it and rounds its corners with a
        // 50-pixel radius before it reaches the target.
        Glide.with(context)
                .asBitmap()
                .override(900, 900)
                .transform(new CenterCrop(), new RoundedCorners(50))
                .load(url)
                .into(new CustomTarget<Bitmap>() {
                    // Nothing needs releasing here: the bitmap is handed to a RemoteViews, not
                    // kept by a view of this process.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // The new RemoteViews carries only the background image, so the partial
                        // update leaves the text image and the click target as they are. Any error
                        // is dropped, and the widget keeps its earlier background.
                        try {
                            RemoteViews remoteViews1 = getNewRemoteViews(context, appWidgetId);
                            remoteViews1.setImageViewBitmap(R.id.widget_weather_bg, resource);

                            AppWidgetManager.getInstance(context).partiallyUpdateAppWidget(appWidgetId, remoteViews1);

                        } catch (Exception e) {
                        }
                    }
                });
        return remoteViews;
    }

    /**
     * Draws one widget from the weather data WeatherUtil exports. With both current data and
     * forecast present, it sets the tap action, shows the text slot and hands off to
     * setDataContentToView. With either one missing, it acts only when location permission is
     * absent, showing the no-location image. With permission granted but no data, it leaves the
     * widget unchanged. The reload callback in setDataContentToView re-enters this method.
     */
    private static void drawWidget(final Context context, final int appWidgetId, final ThemeWidget themeWidget) {
        // The export is refreshed first, then both references are copied into locals, so this pass
        // uses one snapshot even if the static fields change later.
        WeatherUtil.refreshDataExport(context);
        CurrentData currentData = WeatherUtil.currentDataExport;
        Forecast forecast = WeatherUtil.forecastExport;
        try {
            if (currentData != null && forecast != null) {
                RemoteViews remoteViews = createWidget(context, appWidgetId, themeWidget);
                Intent intent = new Intent(context.getApplicationContext(), SplashActivity.class);
                intent.putExtra(SplashActivity.ACTION_INFO, SplashActivity.INFO_WEATHER);
                // The whole ThemeWidget is serialised to JSON with the app's Gson and put in
                // ACTION_DATA, next to the weather info flag.
                intent.putExtra(SplashActivity.ACTION_DATA, App.self().getGson().toJson(themeWidget));
                // NEW_TASK is required to start an activity from a non-activity context.
                // CLEAR_TASK makes the activity start in a fresh task that replaces any existing
                // one.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_TASK_ON_HOME);
                // The widget id is the request code, so each widget gets its own PendingIntent.
                // Extras do not make intents distinct, so with one shared code FLAG_UPDATE_CURRENT
                // would overwrite every widget's theme JSON with the last one.
                PendingIntent pendingIntent = PendingIntent.getActivity(context.getApplicationContext(), appWidgetId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                if (pendingIntent != null) {
                    remoteViews.setOnClickPendingIntent(R.id.widget_weather_all, pendingIntent);
                }
                // The no-data view is hidden and the slot for the rendered text bitmap is shown
                // before that bitmap exists. It is filled later by setDataContentToView.
                remoteViews.setViewVisibility(R.id.widget_weather_tvNoData, View.GONE);
                remoteViews.setViewVisibility(R.id.widget_weather_text_img, View.VISIBLE);
                AppWidgetManager.getInstance(context).partiallyUpdateAppWidget(appWidgetId, remoteViews);
                // The text appears only after the location icon loads and the theme config is
                // found, so this call returns well before the widget is complete.
                setDataContentToView(context, appWidgetId, themeWidget, currentData, forecast);
            } else {
                if (!WeatherUtil.isPermissionLocation(context)) {
                    RemoteViews remoteViews = createWidget(context, appWidgetId, themeWidget);
                    // The widget_weather_tvNoData id is used here as an image view holding the
                    // no-location drawable, and it also gets the click action.
                    remoteViews.setImageViewResource(R.id.widget_weather_tvNoData, R.drawable.bg_widget_no_location);
                    Intent intent = new Intent(context.getApplicationContext(), HomeActivity.class);
                    intent.putExtra("RequestPermissionLocation", true);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_TASK_ON_HOME);
                    // Request code 0 is shared by every widget in this state. The intent carries
                    // no per-widget data, so one PendingIntent serves them all.
                    PendingIntent pendingIntent = PendingIntent.getActivity(context.getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    if (pendingIntent != null) {
                        remoteViews.setOnClickPendingIntent(R.id.widget_weather_tvNoData, pendingIntent);
                    }
                    remoteViews.setViewVisibility(R.id.widget_weather_tvNoData, View.VISIBLE);
                    remoteViews.setViewVisibility(R.id.widget_weather_text_img, View.GONE);
                    AppWidgetManager.getInstance(context).partiallyUpdateAppWidget(appWidgetId, remoteViews);
                }
            }
        } catch (Exception ex) {
            // Errors from building or sending the views are printed and logged with this class's
            // name; the widget keeps what it last showed.
            ex.printStackTrace();
            Log.e("WeatherWidget44", ex.toString());
        }
    }

    /**
     * Renders the weather text into a bitmap. Glide first fetches the theme's location icon, and
     * its callback starts a worker thread. The thread waits for the cached theme config, reloads
     * it once when it is unusable, then inflates the text layout, fills in current, hourly and
     * daily values, applies fonts and colours from the config, and sends the bitmap to
     * widget_weather_text_img. If the icon load fails, onResourceReady is never called and no text
     * is drawn.
     */
    private static void setDataContentToView(final Context context, final int appWidgetId, final ThemeWidget themeWidget, CurrentData currentData, Forecast forecast) {
        CustomTarget<Bitmap> target = new CustomTarget<Bitmap>() {
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }

            @Override
            public void onResourceReady(@NonNull final Bitmap bitmapLocation, @Nullable Transition<? super Bitmap> transition) {
                // A separate thread is used because the cache wait below sleeps in 500 ms steps.
                // The layout is also inflated and drawn on this thread.
                new Thread() {
                    @Override
                    public void run() {
                        // This is the theme's config link. Its cached copy is keyed by the MD5 of
                        // the link, the same scheme onUpdate uses for the app config.
                        String link1 = Utils.getUrlConfigTheme(themeWidget.getCode());
                        String file = null;
                        int count = 0;
                        // Wait up to 20 rounds for the theme config to appear in the cache
                        while (true) {
                            // Text counts as present once it is longer than 10 characters and
                            // starts with '{'. The loop makes at most 20 checks with a 500 ms
                            // sleep after each one that fails. At most that is 20 sleeps, about 10
                            // seconds, before giving up.
                            file = Utils.getCacheFile(context, Utils.md5(link1));
                            if (file != null && file.length() > 10 && file.startsWith("{")) break;
                            try {
                                Thread.sleep(500);
                            } catch (Exception ignored) {

                            }
                            count++;
                            if (count >= 20) break;
                        }

                        // needRedraw starts true, so a wait that timed out with no usable text
                        // also leads to a reload below.
                        boolean needRedraw = true;
                        ConfigWidget configWidget = null;
                        if (file != null && file.length() >= 10 && file.startsWith("{")) {
                            try {
                                configWidget = App.self().getGson().fromJson(file, ConfigWidget.class);
                                // isDataGoodOK decides whether the parsed config is usable. A
                                // parse failure is treated the same as an unusable config.
                                needRedraw = !configWidget.isDataGoodOK();
                            } catch (Exception ex) {
                                ex.printStackTrace();
                                needRedraw = true;
                            }
                        }

                        boolean missingColors = false;
                        try {
                            // A usable config with an empty location colour is reloaded too,
                            // because that colour is parsed with Color.parseColor further down.
                            missingColors = configWidget != null && configWidget.isDataGoodOK()
                                    && TextUtils.isEmpty(configWidget.weather_44_txt_location);
                        } catch (Exception ignored) {
                        }

                        // Reload the theme config from the server and draw again once it is there,
                        // at most once per widget until the next redrawWidgets call
                        if (needRedraw || missingColors) {
                            // add returns false when the id is already in the set. A second miss
                            // in the same pass, including the one after a reload that still yields
                            // a bad config, returns without another request, so a widget cannot
                            // start an endless reload loop.
                            if (sReloadedIds.add(appWidgetId)) {
                                Utils.loadConfigServer(context, link1, new DoneListener() {
                                    @Override
                                    public void onResult() {
                                        drawWidget(context, appWidgetId, themeWidget);
                                    }
                                });
                            }
                            // This pass draws nothing. After a reload, its callback runs drawWidget
                            // again from the start, including the background and the cache wait.
                            return;
                        }
                        if (configWidget == null || !configWidget.isDataGoodOK()) {
                            return;
                        }

                        // Everything up to the final update sits in one try. Any exception, from a
                        // missing view, an empty weather list or a colour string that parseColor
                        // rejects, drops the whole text image for this pass.
                        try {
                            // The layout is inflated with the application's themed widget context,
                            // not the passed context, and has no parent.
                            View contentView = LayoutInflater.from(App.self().getThemedContextWidget()).inflate(R.layout.widget_weather_normal_44_text, null);

                            ImageView ivLocation = contentView.findViewById(R.id.widget_weather_ivLocation);
                            ivLocation.setImageBitmap(bitmapLocation);

                            // The location starts as the name from current data and switches to
                            // the geocoded address for the cached coordinates when one is
                            // returned. An empty address or any exception keeps the name.
                            String strLocation = currentData.getName();
                            try {
                                // The first two elements of the cached location array are passed
                                // as the coordinate pair to getAddressString.
                                String[] latlon = CacheWeather.getMyLocation(context);
                                String addressStr = WeatherUtil.getAddressString(context, latlon[0], latlon[1]);
                                if (!TextUtils.isEmpty(addressStr)) {
                                    strLocation = addressStr;
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            TextView tvLocation = contentView.findViewById(R.id.widget_weather_tvLocation);
                            tvLocation.setText(strLocation);

                            TextView tvTemp = contentView.findViewById(R.id.widget_weather_tvTemp);
                            // The temperature is shown as the value's string form plus a degree
                            // sign. No rounding or unit conversion happens here.
                            tvTemp.setText(currentData.getMain().getTemp() + "°");

                            ImageView ivStatus = contentView.findViewById(R.id.widget_weather_ivStatus);
                            // Only the first weather entry of the current data is used. Its
                            // getIcon value is passed as a drawable resource id.
                            ivStatus.setImageResource(currentData.getWeather().get(0).getIcon());

                            try {
                                TextView tvStatus = contentView.findViewById(R.id.widget_weather_tvStatus);
                                // Upper-cases only the first character of the description, so
                                // "light rain" becomes "Light rain". An empty description throws;
                                // the error is logged, and the view keeps the text from the
                                // layout.
                                tvStatus.setText(currentData.getWeather().get(0).getDescription().substring(0, 1).toUpperCase() + currentData.getWeather().get(0).getDescription().substring(1));
                            } catch (Exception ex) {
                                ex.printStackTrace();
                                Log.e("WeatherWidget44 0", ex.toString());
                            }

                            TextView tvMaxMin = contentView.findViewById(R.id.widget_weather_tvMaxMin);
                            // Example: a max of 31 and a min of 24 give "H:31° L:24°".
                            String MaxMin = "H:" + currentData.getMain().getTemp_max() + "° L:" + currentData.getMain().getTemp_min() + "°";
                            tvMaxMin.setText(MaxMin);

                            // init runs on the forecast before its hourly and daily lists are read
                            // below.
                            forecast.init();
                            // render hourly
                            ArrayList<Hourly> hourlies = forecast.getHourlies();
                            // There are six hourly slots, indices 0 to 5. Each one is filled from
                            // the entry at its index, or has its text emptied when the list is
                            // shorter. With 3 entries, slots 3 to 5 show no time or temperature.
                            // Unlike the daily rows, the slots are emptied, not hidden.
                            if (hourlies.size() > 0) {
                                Hourly hourly = hourlies.get(0);
                                TextView hour0_tvTime = contentView.findViewById(R.id.widget_weather_hour0_tvTime);
                                // The forecast time zone is treated as an offset in seconds and
                                // multiplied by 1000 for SimpleTimeZone's milliseconds, so 25200
                                // becomes GMT+7. dt is also in seconds and is widened with 1000L
                                // before the multiply. The pattern "kk" is passed to
                                // Utils.getTime.
                                hour0_tvTime.setText(Utils.getTime(new SimpleTimeZone(forecast.getTimeZone() * 1000, "GMT"), hourly.getDt() * 1000L, "kk"));
                                ImageView hour0_ivStatus = contentView.findViewById(R.id.widget_weather_hour0_ivStatus);
                                hour0_ivStatus.setImageResource(hourly.getWeather().get(0).getIcon());
                                TextView hour0_tvTemp = contentView.findViewById(R.id.widget_weather_hour0_tvTemp);
                                hour0_tvTemp.setText(hourly.getMain().getTemp() + "°");
                            } else {
                                TextView hour0_tvTime = contentView.findViewById(R.id.widget_weather_hour0_tvTime);
                                hour0_tvTime.setText("");
                                ImageView hour0_ivStatus = contentView.findViewById(R.id.widget_weather_hour0_ivStatus);
                                hour0_ivStatus.setImageResource(-1);
                                TextView hour0_tvTemp = contentView.findViewById(R.id.widget_weather_hour0_tvTemp);
                                hour0_tvTemp.setText("");
                            }
                            if (hourlies.size() > 1) {
                                Hourly hourly = hourlies.get(1);
                                TextView hour1_tvTime = contentView.findViewById(R.id.widget_weather_hour1_tvTime);
                                hour1_tvTime.setText(Utils.getTime(new SimpleTimeZone(forecast.getTimeZone() * 1000, "GMT"), hourly.getDt() * 1000L, "kk"));
                                ImageView hour1_ivStatus = contentView.findViewById(R.id.widget_weather_hour1_ivStatus);
                                hour1_ivStatus.setImageResource(hourly.getWeather().get(0).getIcon());
                                TextView hour1_tvTemp = contentView.findViewById(R.id.widget_weather_hour1_tvTemp);
                                hour1_tvTemp.setText(hourly.getMain().getTemp() + "°");
                            } else {
                                TextView hour1_tvTime = contentView.findViewById(R.id.widget_weather_hour1_tvTime);
                                hour1_tvTime.setText("");
                                ImageView hour1_ivStatus = contentView.findViewById(R.id.widget_weather_hour1_ivStatus);
                                hour1_ivStatus.setImageResource(-1);
                                TextView hour1_tvTemp = contentView.findViewById(R.id.widget_weather_hour1_tvTemp);
                                hour1_tvTemp.setText("");
                            }
                            if (hourlies.size() > 2) {
                                Hourly hourly = hourlies.get(2);
                                TextView hour2_tvTime = contentView.findViewById(R.id.widget_weather_hour2_tvTime);
                                hour2_tvTime.setText(Utils.getTime(new SimpleTimeZone(forecast.getTimeZone() * 1000, "GMT"), hourly.getDt() * 1000L, "kk"));
                                ImageView hour2_ivStatus = contentView.findViewById(R.id.widget_weather_hour2_ivStatus);
                                hour2_ivStatus.setImageResource(hourly.getWeather().get(0).getIcon());
                                TextView hour2_tvTemp = contentView.findViewById(R.id.widget_weather_hour2_tvTemp);
                                hour2_tvTemp.setText(hourly.getMain().getTemp() + "°");
                            } else {
                                TextView hour2_tvTime = contentView.findViewById(R.id.widget_weather_hour2_tvTime);
                                hour2_tvTime.setText("");
                                ImageView hour2_ivStatus = contentView.findViewById(R.id.widget_weather_hour2_ivStatus);
                                hour2_ivStatus.setImageResource(-1);
                                TextView hour2_tvTemp = contentView.findViewById(R.id.widget_weather_hour2_tvTemp);
                                hour2_tvTemp.setText("");
                            }
                            if (hourlies.size() > 3) {
                                Hourly hourly = hourlies.get(3);
                                TextView hour3_tvTime = contentView.findViewById(R.id.widget_weather_hour3_tvTime);
                                hour3_tvTime.setText(Utils.getTime(new SimpleTimeZone(forecast.getTimeZone() * 1000, "GMT"), hourly.getDt() * 1000L, "kk"));
                                ImageView hour3_ivStatus = contentView.findViewById(R.id.widget_weather_hour3_ivStatus);
                                hour3_ivStatus.setImageResource(hourly.getWeather().get(0).getIcon());
                                TextView hour3_tvTemp = contentView.findViewById(R.id.widget_weather_hour3_tvTemp);
                                hour3_tvTemp.setText(hourly.getMain().getTemp() + "°");
                            } else {
                                TextView hour3_tvTime = contentView.findViewById(R.id.widget_weather_hour3_tvTime);
                                hour3_tvTime.setText("");
                                ImageView hour3_ivStatus = contentView.findViewById(R.id.widget_weather_hour3_ivStatus);
                                hour3_ivStatus.setImageResource(-1);
                                TextView hour3_tvTemp = contentView.findViewById(R.id.widget_weather_hour3_tvTemp);
                                hour3_tvTemp.setText("");
                            }
                            if (hourlies.size() > 4) {
                                Hourly hourly = hourlies.get(4);
                                TextView hour4_tvTime = contentView.findViewById(R.id.widget_weather_hour4_tvTime);
                                hour4_tvTime.setText(Utils.getTime(new SimpleTimeZone(forecast.getTimeZone() * 1000, "GMT"), hourly.getDt() * 1000L, "kk"));
                                ImageView hour4_ivStatus = contentView.findViewById(R.id.widget_weather_hour4_ivStatus);
                                hour4_ivStatus.setImageResource(hourly.getWeather().get(0).getIcon());
                                TextView hour4_tvTemp = contentView.findViewById(R.id.widget_weather_hour4_tvTemp);
                                hour4_tvTemp.setText(hourly.getMain().getTemp() + "°");
                            } else {
                                TextView hour4_tvTime = contentView.findViewById(R.id.widget_weather_hour4_tvTime);
                                hour4_tvTime.setText("");
                                ImageView hour4_ivStatus = contentView.findViewById(R.id.widget_weather_hour4_ivStatus);
                                hour4_ivStatus.setImageResource(-1);
                                TextView hour4_tvTemp = contentView.findViewById(R.id.widget_weather_hour4_tvTemp);
                                hour4_tvTemp.setText("");
                            }
                            if (hourlies.size() > 5) {
                                Hourly hourly = hourlies.get(5);
                                TextView hour5_tvTime = contentView.findViewById(R.id.widget_weather_hour5_tvTime);
                                hour5_tvTime.setText(Utils.getTime(new SimpleTimeZone(forecast.getTimeZone() * 1000, "GMT"), hourly.getDt() * 1000L, "kk"));
                                ImageView hour5_ivStatus = contentView.findViewById(R.id.widget_weather_hour5_ivStatus);
                                hour5_ivStatus.setImageResource(hourly.getWeather().get(0).getIcon());
                                TextView hour5_tvTemp = contentView.findViewById(R.id.widget_weather_hour5_tvTemp);
                                hour5_tvTemp.setText(hourly.getMain().getTemp() + "°");
                            } else {
                                TextView hour5_tvTime = contentView.findViewById(R.id.widget_weather_hour5_tvTime);
                                hour5_tvTime.setText("");
                                ImageView hour5_ivStatus = contentView.findViewById(R.id.widget_weather_hour5_ivStatus);
                                hour5_ivStatus.setImageResource(-1);
                                TextView hour5_tvTemp = contentView.findViewById(R.id.widget_weather_hour5_tvTemp);
                                hour5_tvTemp.setText("");
                            }

                            // render daily
                            ArrayList<Daily> dailies = forecast.getDailies();
                            // A single Calendar in the forecast's offset zone is reused for all
                            // five days. Each row sets the time before reading the weekday, so no
                            // value carries over from the previous row.
                            Calendar c = Calendar.getInstance(new SimpleTimeZone(forecast.getTimeZone() * 1000, "GMT"));
                            // There are five daily rows. A row with no entry at its index is set
                            // GONE, so with 2 entries rows 2 to 4 disappear from the layout.
                            if (dailies.size() > 0) {
                                Daily daily = dailies.get(0);
                                contentView.findViewById(R.id.widget_weather_daily0).setVisibility(View.VISIBLE);
                                c.setTimeInMillis(daily.getDt() * 1000L);
                                TextView daily0_tvDay = contentView.findViewById(R.id.widget_weather_daily0_tvDay);
                                // The weekday name is the full form in the device's default
                                // locale, for example "Monday" in English.
                                daily0_tvDay.setText(c.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault()));
                                ImageView daily0_ivStatus = contentView.findViewById(R.id.widget_weather_daily0_ivStatus);
                                daily0_ivStatus.setImageResource(daily.getWeather().get(0).getIcon());
                                TextView daily0_tvTmpMax = contentView.findViewById(R.id.widget_weather_daily0_tvTmpMax);
                                daily0_tvTmpMax.setText(daily.getTemp().getMax() + "°");
                                TextView daily0_tvTmpMin = contentView.findViewById(R.id.widget_weather_daily0_tvTmpMin);
                                daily0_tvTmpMin.setText(daily.getTemp().getMin() + "°");
                            } else {
                                contentView.findViewById(R.id.widget_weather_daily0).setVisibility(View.GONE);
                            }
                            if (dailies.size() > 1) {
                                Daily daily = dailies.get(1);
                                contentView.findViewById(R.id.widget_weather_daily1).setVisibility(View.VISIBLE);
                                c.setTimeInMillis(daily.getDt() * 1000L);
                                TextView daily1_tvDay = contentView.findViewById(R.id.widget_weather_daily1_tvDay);
                                daily1_tvDay.setText(c.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault()));
                                ImageView daily1_ivStatus = contentView.findViewById(R.id.widget_weather_daily1_ivStatus);
                                daily1_ivStatus.setImageResource(daily.getWeather().get(0).getIcon());
                                TextView daily1_tvTmpMax = contentView.findViewById(R.id.widget_weather_daily1_tvTmpMax);
                                daily1_tvTmpMax.setText(daily.getTemp().getMax() + "°");
                                TextView daily1_tvTmpMin = contentView.findViewById(R.id.widget_weather_daily1_tvTmpMin);
                                daily1_tvTmpMin.setText(daily.getTemp().getMin() + "°");
                            } else {
                                contentView.findViewById(R.id.widget_weather_daily1).setVisibility(View.GONE);
                            }
                            if (dailies.size() > 2) {
                                Daily daily = dailies.get(2);
                                contentView.findViewById(R.id.widget_weather_daily2).setVisibility(View.VISIBLE);
                                c.setTimeInMillis(daily.getDt() * 1000L);
                                TextView daily2_tvDay = contentView.findViewById(R.id.widget_weather_daily2_tvDay);
                                daily2_tvDay.setText(c.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault()));
                                ImageView daily2_ivStatus = contentView.findViewById(R.id.widget_weather_daily2_ivStatus);
                                daily2_ivStatus.setImageResource(daily.getWeather().get(0).getIcon());
                                TextView daily2_tvTmpMax = contentView.findViewById(R.id.widget_weather_daily2_tvTmpMax);
                                daily2_tvTmpMax.setText(daily.getTemp().getMax() + "°");
                                TextView daily2_tvTmpMin = contentView.findViewById(R.id.widget_weather_daily2_tvTmpMin);
                                daily2_tvTmpMin.setText(daily.getTemp().getMin() + "°");
                            } else {
                                contentView.findViewById(R.id.widget_weather_daily2).setVisibility(View.GONE);
                            }
                            if (dailies.size() > 3) {
                                Daily daily = dailies.get(3);
                                contentView.findViewById(R.id.widget_weather_daily3).setVisibility(View.VISIBLE);
                                c.setTimeInMillis(daily.getDt() * 1000L);
                                TextView daily3_tvDay = contentView.findViewById(R.id.widget_weather_daily3_tvDay);
                                daily3_tvDay.setText(c.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault()));
                                ImageView daily3_ivStatus = contentView.findViewById(R.id.widget_weather_daily3_ivStatus);
                                daily3_ivStatus.setImageResource(daily.getWeather().get(0).getIcon());
                                TextView daily3_tvTmpMax = contentView.findViewById(R.id.widget_weather_daily3_tvTmpMax);
                                daily3_tvTmpMax.setText(daily.getTemp().getMax() + "°");
                                TextView daily3_tvTmpMin = contentView.findViewById(R.id.widget_weather_daily3_tvTmpMin);
                                daily3_tvTmpMin.setText(daily.getTemp().getMin() + "°");
                            } else {
                                contentView.findViewById(R.id.widget_weather_daily3).setVisibility(View.GONE);
                            }
                            if (dailies.size() > 4) {
                                Daily daily = dailies.get(4);
                                contentView.findViewById(R.id.widget_weather_daily4).setVisibility(View.VISIBLE);
                                c.setTimeInMillis(daily.getDt() * 1000L);
                                TextView daily4_tvDay = contentView.findViewById(R.id.widget_weather_daily4_tvDay);
                                daily4_tvDay.setText(c.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault()));
                                ImageView daily4_ivStatus = contentView.findViewById(R.id.widget_weather_daily4_ivStatus);
                                daily4_ivStatus.setImageResource(daily.getWeather().get(0).getIcon());
                                TextView daily4_tvTmpMax = contentView.findViewById(R.id.widget_weather_daily4_tvTmpMax);
                                daily4_tvTmpMax.setText(daily.getTemp().getMax() + "°");
                                TextView daily4_tvTmpMin = contentView.findViewById(R.id.widget_weather_daily4_tvTmpMin);
                                daily4_tvTmpMin.setText(daily.getTemp().getMin() + "°");
                            } else {
                                contentView.findViewById(R.id.widget_weather_daily4).setVisibility(View.GONE);
                            }

                            // Font 1 is the default. The codes "2" to "5" select the matching app
                            // font, and only "3" turns bold off for the temperature. A null font
                            // code throws on equals and is ignored, which leaves font 1 in bold.
                            Typeface font_9700 = App.self().getFont_1();
                            boolean isBold = true;
                            try {
                                if (configWidget.weather_44_font.equals("2")) {
                                    font_9700 = App.self().getFont_2();
                                }
                                if (configWidget.weather_44_font.equals("3")) {
                                    font_9700 = App.self().getFont_3();
                                    isBold = false;
                                }
                                if (configWidget.weather_44_font.equals("4")) {
                                    font_9700 = App.self().getFont_4();
                                }
                                if (configWidget.weather_44_font.equals("5")) {
                                    font_9700 = App.self().getFont_5();
                                }
                            } catch (Exception ignored) {
                            }

                            // These four colour strings drive every text view below. Only the
                            // outline may be empty; the other three must parse with
                            // Color.parseColor or the outer catch ends the pass.
                            String outline = configWidget.weather_44_txt_outline;
                            String location = configWidget.weather_44_txt_location;
                            String temp = configWidget.weather_44_txt_temp;
                            String status = configWidget.weather_44_txt_status;

                            // Any non-empty outline string turns on strokes for every text view
                            // below. An empty one leaves the views without a stroke.
                            boolean outlineOK = !TextUtils.isEmpty(outline);

                            // These are the same view ids filled with text above, looked up again
                            // as OutlineTextView to set the font, colour and stroke.
                            OutlineTextView tvLocationOutline = contentView.findViewById(R.id.widget_weather_tvLocation);
                            tvLocationOutline.setTypeface(font_9700);
                            tvLocationOutline.setTextColor(Color.parseColor(location));
                            if (outlineOK) {
                                // Stroke widths differ by role: 0.8 for the location, 1.6 for the
                                // main temperature, and 0.5 for every other label.
                                tvLocationOutline.setStrokeWidth(0.8f);
                                tvLocationOutline.setStrokeColor(Color.parseColor(outline));
                            }

                            OutlineTextView tvTempOutline = contentView.findViewById(R.id.widget_weather_tvTemp);
                            tvTempOutline.setTextColor(Color.parseColor(temp));
                            if (outlineOK) {
                                tvTempOutline.setStrokeWidth(1.6f);
                                tvTempOutline.setStrokeColor(Color.parseColor(outline));
                            }
                            // The temperature is the only view given an explicit typeface style.
                            // The bold flag from the font choice has an effect only here.
                            if (isBold) {
                                tvTempOutline.setTypeface(font_9700, Typeface.BOLD);
                            } else {
                                tvTempOutline.setTypeface(font_9700, Typeface.NORMAL);
                            }

                            OutlineTextView tvStatus = contentView.findViewById(R.id.widget_weather_tvStatus);
                            tvStatus.setTypeface(font_9700);
                            tvStatus.setTextColor(Color.parseColor(status));
                            if (outlineOK) {
                                tvStatus.setStrokeWidth(0.5f);
                                tvStatus.setStrokeColor(Color.parseColor(outline));
                            }

                            OutlineTextView tvMaxMinOutline = contentView.findViewById(R.id.widget_weather_tvMaxMin);
                            tvMaxMinOutline.setTypeface(font_9700);
                            tvMaxMinOutline.setTextColor(Color.parseColor(temp));
                            if (outlineOK) {
                                tvMaxMinOutline.setStrokeWidth(0.5f);
                                tvMaxMinOutline.setStrokeColor(Color.parseColor(outline));
                            }

                            // Colour roles: hour times and day names use the location colour,
                            // temperatures and daily highs use the temp colour, and daily lows use
                            // the status colour.
                            OutlineTextView hour0_tvTime = contentView.findViewById(R.id.widget_weather_hour0_tvTime);
                            hour0_tvTime.setTypeface(font_9700);
                            hour0_tvTime.setTextColor(Color.parseColor(location));
                            if (outlineOK) {
                                hour0_tvTime.setStrokeWidth(0.5f);
                                hour0_tvTime.setStrokeColor(Color.parseColor(outline));
                            }

                            OutlineTextView hour0_tvTemp = contentView.findViewById(R.id.widget_weather_hour0_tvTemp);
                            hour0_tvTemp.setTypeface(font_9700);
                            hour0_tvTemp.setTextColor(Color.parseColor(temp));
                            if (outlineOK) {
                                hour0_tvTemp.setStrokeWidth(0.5f);
                                hour0_tvTemp.setStrokeColor(Color.parseColor(outline));
                            }

                            OutlineTextView hour1_tvTime = contentView.findViewById(R.id.widget_weather_hour1_tvTime);
                            hour1_tvTime.setTypeface(font_9700);
                            hour1_tvTime.setTextColor(Color.parseColor(location));
                            if (outlineOK) {
                                hour1_tvTime.setStrokeWidth(0.5f);
                                hour1_tvTime.setStrokeColor(Color.parseColor(outline));
                            }

                            OutlineTextView hour1_tvTemp = contentView.findViewById(R.id.widget_weather_hour1_tvTemp);
                            hour1_tvTemp.setTypeface(font_9700);
                            hour1_tvTemp.setTextColor(Color.parseColor(temp));
                            if (outlineOK) {
                                hour1_tvTemp.setStrokeWidth(0.5f);
                                hour1_tvTemp.setStrokeColor(Color.parseColor(outline));
                            }

                            OutlineTextView hour2_tvTime = contentView.findViewById(R.id.widget_weather_hour2_tvTime);
                            hour2_tvTime.setTypeface(font_9700);
                            hour2_tvTime.setTextColor(Color.parseColor(location));
                            if (outlineOK) {
                                hour2_tvTime.setStrokeWidth(0.5f);
                                hour2_tvTime.setStrokeColor(Color.parseColor(outline));
                            }

                            OutlineTextView hour2_tvTemp = contentView.findViewById(R.id.widget_weather_hour2_tvTemp);
                            hour2_tvTemp.setTypeface(font_9700);
                            hour2_tvTemp.setTextColor(Color.parseColor(temp));
                            if (outlineOK) {
                                hour2_tvTemp.setStrokeWidth(0.5f);
                                hour2_tvTemp.setStrokeColor(Color.parseColor(outline));
                            }

                            OutlineTextView hour3_tvTime = contentView.findViewById(R.id.widget_weather_hour3_tvTime);
                            hour3_tvTime.setTypeface(font_9700);
                            hour3_tvTime.setTextColor(Color.parseColor(location));
                            if (outlineOK) {
                                hour3_tvTime.setStrokeWidth(0.5f);
                                hour3_tvTime.setStrokeColor(Color.parseColor(outline));
                            }

                            OutlineTextView hour3_tvTemp = contentView.findViewById(R.id.widget_weather_hour3_tvTemp);
                            hour3_tvTemp.setTypeface(font_9700);
                            hour3_tvTemp.setTextColor(Color.parseColor(temp));
                            if (outlineOK) {
                                hour3_tvTemp.setStrokeWidth(0.5f);
                                hour3_tvTemp.setStrokeColor(Color.parseColor(outline));
                            }

                            OutlineTextView hour4_tvTime = contentView.findViewById(R.id.widget_weather_hour4_tvTime);
                            hour4_tvTime.setTypeface(font_9700);
                            hour4_tvTime.setTextColor(Color.parseColor(location));
                            if (outlineOK) {
                                hour4_tvTime.setStrokeWidth(0.5f);
                                hour4_tvTime.setStrokeColor(Color.parseColor(outline));
                            }

                            OutlineTextView hour4_tvTemp = contentView.findViewById(R.id.widget_weather_hour4_tvTemp);
                            hour4_tvTemp.setTypeface(font_9700);
                            hour4_tvTemp.setTextColor(Color.parseColor(temp));
                            if (outlineOK) {
                                hour4_tvTemp.setStrokeWidth(0.5f);
                                hour4_tvTemp.setStrokeColor(Color.parseColor(outline));
                            }

                            OutlineTextView hour5_tvTime = contentView.findViewById(R.id.widget_weather_hour5_tvTime);
                            hour5_tvTime.setTypeface(font_9700);
                            hour5_tvTime.setTextColor(Color.parseColor(location));
                            if (outlineOK) {
                                hour5_tvTime.setStrokeWidth(0.5f);
                                hour5_tvTime.setStrokeColor(Color.parseColor(outline));
                            }

                            OutlineTextView hour5_tvTemp = contentView.findViewById(R.id.widget_weather_hour5_tvTemp);
                            hour5_tvTemp.setTypeface(font_9700);
                            hour5_tvTemp.setTextColor(Color.parseColor(temp));
                            if (outlineOK) {
                                hour5_tvTemp.setStrokeWidth(0.5f);
                                hour5_tvTemp.setStrokeColor(Color.parseColor(outline));
                            }

                            OutlineTextView daily0_tvDay = contentView.findViewById(R.id.widget_weather_daily0_tvDay);
                            daily0_tvDay.setTypeface(font_9700);
                            daily0_tvDay.setTextColor(Color.parseColor(location));
                            if (outlineOK) {
                                daily0_tvDay.setStrokeWidth(0.5f);
                                daily0_tvDay.setStrokeColor(Color.parseColor(outline));
                            }

                            OutlineTextView daily0_tvTmpMax = contentView.findViewById(R.id.widget_weather_daily0_tvTmpMax);
                            daily0_tvTmpMax.setTypeface(font_9700);
                            daily0_tvTmpMax.setTextColor(Color.parseColor(temp));
                            if (outlineOK) {
                                daily0_tvTmpMax.setStrokeWidth(0.5f);
                                daily0_tvTmpMax.setStrokeColor(Color.parseColor(outline));
                            }

                            // Daily lows take the status colour, so they can differ from the highs
                            // next to them.
                            OutlineTextView daily0_tvTmpMin = contentView.findViewById(R.id.widget_weather_daily0_tvTmpMin);
                            daily0_tvTmpMin.setTypeface(font_9700);
                            daily0_tvTmpMin.setTextColor(Color.parseColor(status));
                            if (outlineOK) {
                                daily0_tvTmpMin.setStrokeWidth(0.5f);
                                daily0_tvTmpMin.setStrokeColor(Color.parseColor(outline));
                            }

                            OutlineTextView daily1_tvDay = contentView.findViewById(R.id.widget_weather_daily1_tvDay);
                            daily1_tvDay.setTypeface(font_9700);
                            daily1_tvDay.setTextColor(Color.parseColor(location));
                            if (outlineOK) {
                                daily1_tvDay.setStrokeWidth(0.5f);
                                daily1_tvDay.setStrokeColor(Color.parseColor(outline));
                            }

                            OutlineTextView daily1_tvTmpMax = contentView.findViewById(R.id.widget_weather_daily1_tvTmpMax);
                            daily1_tvTmpMax.setTypeface(font_9700);
                            daily1_tvTmpMax.setTextColor(Color.parseColor(temp));
                            if (outlineOK) {
                                daily1_tvTmpMax.setStrokeWidth(0.5f);
                                daily1_tvTmpMax.setStrokeColor(Color.parseColor(outline));
                            }

                            OutlineTextView daily1_tvTmpMin = contentView.findViewById(R.id.widget_weather_daily1_tvTmpMin);
                            daily1_tvTmpMin.setTypeface(font_9700);
                            daily1_tvTmpMin.setTextColor(Color.parseColor(status));
                            if (outlineOK) {
                                daily1_tvTmpMin.setStrokeWidth(0.5f);
                                daily1_tvTmpMin.setStrokeColor(Color.parseColor(outline));
                            }

                            OutlineTextView daily2_tvDay = contentView.findViewById(R.id.widget_weather_daily2_tvDay);
                            daily2_tvDay.setTypeface(font_9700);
                            daily2_tvDay.setTextColor(Color.parseColor(location));
                            if (outlineOK) {
                                daily2_tvDay.setStrokeWidth(0.5f);
                                daily2_tvDay.setStrokeColor(Color.parseColor(outline));
                            }

                            OutlineTextView daily2_tvTmpMax = contentView.findViewById(R.id.widget_weather_daily2_tvTmpMax);
                            daily2_tvTmpMax.setTypeface(font_9700);
                            daily2_tvTmpMax.setTextColor(Color.parseColor(temp));
                            if (outlineOK) {
                                daily2_tvTmpMax.setStrokeWidth(0.5f);
                                daily2_tvTmpMax.setStrokeColor(Color.parseColor(outline));
                            }

                            OutlineTextView daily2_tvTmpMin = contentView.findViewById(R.id.widget_weather_daily2_tvTmpMin);
                            daily2_tvTmpMin.setTypeface(font_9700);
                            daily2_tvTmpMin.setTextColor(Color.parseColor(status));
                            if (outlineOK) {
                                daily2_tvTmpMin.setStrokeWidth(0.5f);
                                daily2_tvTmpMin.setStrokeColor(Color.parseColor(outline));
                            }

                            OutlineTextView daily3_tvDay = contentView.findViewById(R.id.widget_weather_daily3_tvDay);
                            daily3_tvDay.setTypeface(font_9700);
                            daily3_tvDay.setTextColor(Color.parseColor(location));
                            if (outlineOK) {
                                daily3_tvDay.setStrokeWidth(0.5f);
                                daily3_tvDay.setStrokeColor(Color.parseColor(outline));
                            }

                            OutlineTextView daily3_tvTmpMax = contentView.findViewById(R.id.widget_weather_daily3_tvTmpMax);
                            daily3_tvTmpMax.setTypeface(font_9700);
                            daily3_tvTmpMax.setTextColor(Color.parseColor(temp));
                            if (outlineOK) {
                                daily3_tvTmpMax.setStrokeWidth(0.5f);
                                daily3_tvTmpMax.setStrokeColor(Color.parseColor(outline));
                            }

                            OutlineTextView daily3_tvTmpMin = contentView.findViewById(R.id.widget_weather_daily3_tvTmpMin);
                            daily3_tvTmpMin.setTypeface(font_9700);
                            daily3_tvTmpMin.setTextColor(Color.parseColor(status));
                            if (outlineOK) {
                                daily3_tvTmpMin.setStrokeWidth(0.5f);
                                daily3_tvTmpMin.setStrokeColor(Color.parseColor(outline));
                            }

                            OutlineTextView daily4_tvDay = contentView.findViewById(R.id.widget_weather_daily4_tvDay);
                            daily4_tvDay.setTypeface(font_9700);
                            daily4_tvDay.setTextColor(Color.parseColor(location));
                            if (outlineOK) {
                                daily4_tvDay.setStrokeWidth(0.5f);
                                daily4_tvDay.setStrokeColor(Color.parseColor(outline));
                            }

                            OutlineTextView daily4_tvTmpMax = contentView.findViewById(R.id.widget_weather_daily4_tvTmpMax);
                            daily4_tvTmpMax.setTypeface(font_9700);
                            daily4_tvTmpMax.setTextColor(Color.parseColor(temp));
                            if (outlineOK) {
                                daily4_tvTmpMax.setStrokeWidth(0.5f);
                                daily4_tvTmpMax.setStrokeColor(Color.parseColor(outline));
                            }

                            OutlineTextView daily4_tvTmpMin = contentView.findViewById(R.id.widget_weather_daily4_tvTmpMin);
                            daily4_tvTmpMin.setTypeface(font_9700);
                            daily4_tvTmpMin.setTextColor(Color.parseColor(status));
                            if (outlineOK) {
                                daily4_tvTmpMin.setStrokeWidth(0.5f);
                                daily4_tvTmpMin.setStrokeColor(Color.parseColor(outline));
                            }

                            // The inflated view is turned into a bitmap and sent in a new
                            // RemoteViews that holds only the text image. The background and click
                            // target set earlier stay in place.
                            Bitmap bitmap = Utils.getBitmapFromView(context, contentView);
                            RemoteViews remoteViews1 = getNewRemoteViews(context, appWidgetId);
                            remoteViews1.setImageViewBitmap(R.id.widget_weather_text_img, bitmap);
                            AppWidgetManager.getInstance(context).partiallyUpdateAppWidget(appWidgetId, remoteViews1);
                        } catch (Exception ignored) {
                        }
                    }
                }.start();
            }
        };
        // The location icon is loaded first. Its arrival on the Glide target is what starts the
        // worker thread above.
        String url = "https://themepack.example/images/x_themes/" + themeWidget.getCode() + "/widget/weather_44/widget_ic_location.png";
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(target);
    }

    /**
     * Adds nothing to the base behaviour. The network receiver is registered in redrawWidgets
     * instead.
     */
    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
    }

    /**
     * Adds nothing to the base behaviour. Stored themes are removed per id in onDeleted, not here.
     */
    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
    }

    /**
     * Removes the deleted ids from the application's id registry. Then it removes every stored
     * theme entry that carries one of those ids and writes the list back once.
     */
    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        App.self().deleteIdWidget(appWidgetIds);

        // An empty id array skips both reading and writing the stored list.
        if (appWidgetIds.length > 0) {
            List<ThemeWidget> listThemeWidgets = SharedPrefs.getInstance().getListWidgetWeather();
            for (int appWidgetId : appWidgetIds) {
                for (int i = 0; i < listThemeWidgets.size(); i++) {
                    if (listThemeWidgets.get(i).getAppWidgetId() == appWidgetId) {
                        listThemeWidgets.remove(i);
                        // Stepping back after a removal makes the entry that shifted into slot i
                        // get checked too. Example: two entries for id 9 at slots 2 and 3 are both
                        // removed.
                        i--;
                    }
                }
            }
            // The list is written back once, after all deleted ids have been handled.
            SharedPrefs.getInstance().setListWidgetWeather(listThemeWidgets);
        }
    }
}
