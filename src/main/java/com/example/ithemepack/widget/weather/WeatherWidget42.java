/*
 * Keeps a home-screen weather widget in step with stored theme choices and fetched weather data.
 * On update it binds a new widget id to a pending or default theme in a list kept in SharedPrefs,
 * then redraws every placed instance that has a stored entry. Drawing runs in stages: a full
 * update with a resized empty layout, an asynchronous background image, a click target and
 * visibility switch, then a text layout on a background thread. That text layout is styled from a
 * cached theme config and rendered to a bitmap. Each stage pushes its own partial update, so later
 * stages layer onto earlier ones instead of replacing them.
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
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RemoteViews;
import android.widget.TextView;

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
import com.example.ithemepack.model.weather.Forecast;
import com.example.ithemepack.model.weather.Hourly;
import com.example.ithemepack.receive.NetworkChangeReceiver;
import com.example.ithemepack.util.DoneListener;
import com.example.ithemepack.util.SharedPrefs;
import com.example.ithemepack.util.Utils;
import com.example.ithemepack.widget.WidgetSizeProvider;
import com.iambedant.text.OutlineTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.SimpleTimeZone;

/**
 * Provider for this widget layout. It holds no fields of its own. Per-widget state lives in the
 * SharedPrefs list of ThemeWidget entries, matched by app widget id, plus a single pending-theme
 * slot that the next newly placed widget takes. The static drawing methods are reached from
 * broadcasts, Glide callbacks and a worker thread.
 */
public class WeatherWidget42 extends AppWidgetProvider {
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        // The ids are registered with the app object before theme binding, so registration still
        // happens when the binding below throws.
        App.self().addIdWidget(appWidgetIds);
        try {
            // Only the first id is bound to a theme. An empty array throws here, the catch below
            // swallows it, and the redraw still runs.
            int appWidgetId = appWidgetIds[0];
            ThemeWidget newThemeWidget = SharedPrefs.getInstance().getAddWidgetWeather();
            List<ThemeWidget> list = SharedPrefs.getInstance().getListWidgetWeather();
            // A stored id is a widget already placed: it keeps its entry, and the pending theme
            // waits for a new id.
            if (newThemeWidget != null && list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getAppWidgetId() == appWidgetId) {
                        newThemeWidget = null;
                        break;
                    }
                }
            }
            // newThemeWidget is null here either because no theme was pending or because the id
            // already has an entry; the loop below tells those two cases apart.
            if (newThemeWidget == null) {
                // Only widgets not yet stored get the default theme
                boolean found = false;
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getAppWidgetId() == appWidgetId) {
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    newThemeWidget = new ThemeWidget();
                    // Fallback theme code and size for a widget placed without a pending choice,
                    // so it still gets an entry to draw from.
                    newThemeWidget.setCode("901150");
                    newThemeWidget.setSize("2x2");
                }
            }
            // A theme with an empty code is not stored here, and such a widget stays undrawn
            // because redrawWidgets needs a stored entry with a code.
            if (newThemeWidget != null && !TextUtils.isEmpty(newThemeWidget.getCode())) {
                newThemeWidget.setAppWidgetId(appWidgetId);
                // The entry is appended, and lookups by id elsewhere take the first match in list
                // order.
                list.add(newThemeWidget);
                SharedPrefs.getInstance().setListWidgetWeather(list);
                // Clearing the pending slot after saving keeps a second newly placed widget from
                // receiving the same theme.
                SharedPrefs.getInstance().setAddWidgetWeather(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Config identifier kept under the "config" key; its md5 names the cache file that holds
        // the downloaded JSON.
        String CONFIG = SharedPrefs.getInstance().get("config", String.class);
        String data = Utils.getCacheFile(context, Utils.md5(CONFIG));
        // The server config is fetched first only when a config value is stored and the cached
        // copy is missing or is not JSON. Otherwise drawing starts right away from what is
        // available.
        if (!TextUtils.isEmpty(CONFIG) && (TextUtils.isEmpty(data) || !data.startsWith("{"))) {
            // The redraw waits for the load to report its result, so drawing starts only after the
            // fetch finishes.
            Utils.loadConfigServer(context, CONFIG, new DoneListener() {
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
     * Redraws every placed instance of this provider from its stored theme entry. Instances with
     * no entry, or whose entry has an empty code, are left as they are.
     */
    public static void redrawWidgets(Context context) {
        // Runs on every redraw, before the installed ids are looked up, with the application
        // context and two null arguments.
        WeatherUtil.loadMyLocation(context.getApplicationContext(), null, null);
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        // Ids come from the system for this provider class, so entries in the stored list that
        // match no placed widget are ignored here.
        int[] load = appWidgetManager.getAppWidgetIds(new ComponentName(context, WeatherWidget42.class));
        if (load != null && load.length > 0) {

            // The network receiver is registered only while at least one instance of this widget
            // exists.
            NetworkChangeReceiver.registerNetworkReceiver(context.getApplicationContext());

            ThemeWidget data;
            List<ThemeWidget> list = SharedPrefs.getInstance().getListWidgetWeather();
            for (int appWidgetId : load) {
                data = null;
                // Linear scan by id; if the list holds duplicates for one id, the first one wins.
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getAppWidgetId() == appWidgetId) {
                        data = list.get(i);
                        break;
                    }
                }
                if (data != null && !TextUtils.isEmpty(data.getCode())) {
                    drawWidget(context, appWidgetId, data);
                }
            }
        }
    }

    /**
     * Builds a fresh RemoteViews for the widget layout and, from API 31 on, sizes the root view to
     * the largest 2.05:1 box that fits the reported widget size. Each call returns a new object,
     * so a partial update built from it carries only this sizing plus the actions added
     * afterwards.
     */
    private static RemoteViews getNewRemoteViews(Context context, int appWidgetId) {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_weather_normal_42);
        if (Build.VERSION.SDK_INT >= 31) {
            int sizes[] = (new WidgetSizeProvider(context)).getWidgetsSize(appWidgetId);
            int width = sizes[0];
            int height = sizes[1];
            // A size of 10 or less in either dimension counts as not yet known, and the layout
            // keeps its own sizing.
            if (width <= 10 || height <= 10) return remoteViews;
            // Keep the widget content at a 2.05:1 aspect ratio
            if (1f * width / height >= 2.05f) {
                width = (int) (height * 2.05f);
            } else {
                height = (int) (width / 2.05f);
            }
            // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the sizes from WidgetSizeProvider are
            // applied as pixels.
            remoteViews.setViewLayoutWidth(R.id.widget_weather_all, width, 0);
            remoteViews.setViewLayoutHeight(R.id.widget_weather_all, height, 0);
        }
        return remoteViews;
    }

    /**
     * Resets the widget to a freshly sized layout with a full update, then starts loading the
     * themed background asynchronously. The returned RemoteViews is the one already pushed;
     * drawWidget adds click and visibility actions to it and pushes it again as a partial update.
     */
    private static RemoteViews createWidget(Context context, int appWidgetId, ThemeWidget themeWidget) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        RemoteViews remoteViews = getNewRemoteViews(context, appWidgetId);
        // This full update replaces the widget's whole view tree, so a background, text image or
        // click target from an earlier draw is cleared before the new stages arrive.
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews);

        // The background image path depends only on the theme code.
        String url_bg = "https://themes.example/images/x_themes/" + themeWidget.getCode() + "/widget/weather_42/widget_bg_0.jpg";
        // Glide applies the transforms in order: the bitmap is center-cropped to the target first,
        // then its corners are rounded with radius 50, so the crop cannot cut the rounded corners
        // away.
        Glide.with(context)
                .asBitmap()
                .transform(new CenterCrop(), new RoundedCorners(50))
                .load(url_bg)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        try {
                            // A new sized RemoteViews carrying only the bitmap, so this partial
                            // update changes the background without touching the text image or
                            // click target set by other stages. Exceptions here are dropped.
                            RemoteViews view = getNewRemoteViews(context, appWidgetId);
                            view.setImageViewBitmap(R.id.widget_weather_bg, resource);
                            appWidgetManager.partiallyUpdateAppWidget(appWidgetId, view);
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }
                });
        return remoteViews;
    }

    /**
     * Reports whether the cached config for CONFIG parses, passes isDataGoodOK and names a
     * location text color. A missing or malformed cache file and any parse error give false.
     */
    private static boolean isConfigUsable(Context context, String CONFIG) {
        try {
            ConfigWidget c = App.self().getGson().fromJson(Utils.getCacheFile(context, Utils.md5(CONFIG)), ConfigWidget.class);
            return c != null && c.isDataGoodOK() && !TextUtils.isEmpty(c.weather_42_txt_location);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Draws one widget from the weather data that WeatherUtil exposes in static fields. With both
     * current data and forecast present, it sets up the tap action and hands off to the text
     * stage. Otherwise it draws only when location permission is missing, showing the no-location
     * image that opens HomeActivity. If the data is absent but permission is granted, nothing is
     * pushed and the widget keeps its previous views.
     */
    private static void drawWidget(Context context, int appWidgetId, ThemeWidget themeWidget) {
        // The refresh fills the static fields read on the next two lines, so it must come first;
        // those fields are shared by every widget drawn in the same pass.
        WeatherUtil.refreshDataExport(context);
        CurrentData currentData = WeatherUtil.currentDataExport;
        Forecast forecast = WeatherUtil.forecastExport;
        try {
            // Both objects must be present; if either one is null, the flow goes to the permission
            // branch.
            if (currentData != null && forecast != null) {
                RemoteViews remoteViews = createWidget(context, appWidgetId, themeWidget);
                Intent intent = new Intent(context.getApplicationContext(), SplashActivity.class);
                intent.putExtra(SplashActivity.ACTION_INFO, SplashActivity.INFO_WEATHER);
                // The whole theme entry travels as JSON in the intent, so the launched activity
                // gets this widget's theme.
                intent.putExtra(SplashActivity.ACTION_DATA, App.self().getGson().toJson(themeWidget));
                // NEW_TASK is required when starting an activity from outside one; CLEAR_TASK
                // makes the tap start a fresh task instead of resuming what the app last showed.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_TASK_ON_HOME);
                // Using the widget id as request code keeps each widget's PendingIntent distinct.
                // With one shared code, FLAG_UPDATE_CURRENT would overwrite the theme extras, and
                // every widget would open the theme of the last one drawn.
                PendingIntent pendingIntent = PendingIntent.getActivity(context.getApplicationContext(), appWidgetId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                if (pendingIntent != null) {
                    remoteViews.setOnClickPendingIntent(R.id.widget_weather_all, pendingIntent);
                }
                // Hides the no-data image and shows the text image slot, whose bitmap arrives
                // later from setDataContentToView.
                remoteViews.setViewVisibility(R.id.widget_weather_tvNoData, View.GONE);
                remoteViews.setViewVisibility(R.id.widget_weather_text_img, View.VISIBLE);
                AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
                // This partial update merges the click target and visibility onto the layout just
                // pushed by createWidget. The background load can land before or after it.
                appWidgetManager.partiallyUpdateAppWidget(appWidgetId, remoteViews);

                // Runs asynchronously; this method returns before the text is drawn.
                setDataContentToView(context, appWidgetId, themeWidget, currentData, forecast);
            } else {
                // The no-location view is drawn only when permission is missing. With permission
                // granted but no data, nothing is pushed.
                if (!WeatherUtil.isPermissionLocation(context)) {
                    RemoteViews remoteViews = createWidget(context, appWidgetId, themeWidget);
                    // The view that the data branch hides is reused here as the placeholder image.
                    remoteViews.setImageViewResource(R.id.widget_weather_tvNoData, R.drawable.bg_widget_no_location);
                    Intent intent = new Intent(context.getApplicationContext(), HomeActivity.class);
                    intent.putExtra("RequestPermissionLocation", true);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_TASK_ON_HOME);
                    // Request code 0 is shared by every widget in this branch, which works because
                    // all of them carry the same extras.
                    PendingIntent pendingIntent = PendingIntent.getActivity(context.getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    if (pendingIntent != null) {
                        remoteViews.setOnClickPendingIntent(R.id.widget_weather_tvNoData, pendingIntent);
                    }
                    // Visibility is swapped the other way from the data branch, so only the
                    // placeholder is shown.
                    remoteViews.setViewVisibility(R.id.widget_weather_tvNoData, View.VISIBLE);
                    remoteViews.setViewVisibility(R.id.widget_weather_text_img, View.GONE);
                    AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
                    appWidgetManager.partiallyUpdateAppWidget(appWidgetId, remoteViews);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("WeatherWidget42", e.toString());
        }
    }

    /**
     * Text stage. Loads the location icon, then on a new thread waits for the theme config, styles
     * an offscreen copy of the text layout and pushes it as a bitmap. If the config is missing or
     * unusable, it refetches instead and, once the config is usable, restarts from drawWidget. If
     * the icon fails to load, none of this stage runs, because onLoadFailed is not overridden.
     */
    private static void setDataContentToView(
            final Context context,
            final int appWidgetId,
            final ThemeWidget themeWidget,
            final CurrentData currentData,
            final Forecast forecast) {
        String url_location = "https://themes.example/images/x_themes/" + themeWidget.getCode() + "/widget/weather_42/widget_ic_location.png";
        Glide.with(context)
                .asBitmap()
                .load(url_location)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap_Location, Transition<? super Bitmap> transition) {

                        // The work moves off the main thread because the config wait below sleeps
                        // between tries.
                        new Thread() {
                            @Override
                            public void run() {
                                // The config key here comes from the theme code, not from the
                                // app-wide "config" value read in onUpdate.
                                String CONFIG = Utils.getUrlConfigTheme(themeWidget.getCode());

                                // Wait up to about 10 seconds for the theme config to appear in the cache
                                String config = null;
                                int retryCount = 20;
                                int i = 0;
                                while (i < retryCount) {
                                    config = Utils.getCacheFile(context, Utils.md5(CONFIG));
                                    // A value counts as ready only if it is non-null, longer than
                                    // ten characters and starts with "{".
                                    if ((config == null || config.length() <= 10) || !config.startsWith("{")) {
                                        try {
                                            Thread.sleep(500);
                                        } catch (Exception e) {
                                        }
                                    } else {
                                        break;
                                    }
                                    i++;
                                }
                                // dataOk ends up true when the config is missing, shorter than ten
                                // characters, not starting with "{", fails to parse, fails
                                // isDataGoodOK or lacks a location color. A true value takes the
                                // refetch path below; false goes on to draw.
                                boolean dataOk = false;
                                if (config == null || config.length() < 10 || !config.startsWith("{")) {
                                    dataOk = true;
                                }
                                ConfigWidget configWidget = null;
                                if (!dataOk) {
                                    try {
                                        configWidget = App.self().getGson().fromJson(config, ConfigWidget.class);
                                        if (!configWidget.isDataGoodOK()) {
                                            dataOk = true;
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        dataOk = true;
                                    }
                                }
                                try {
                                    // This is the same location-color test as in isConfigUsable,
                                    // so a config that passes there after a refetch also passes
                                    // here on the next draw.
                                    if (configWidget != null && configWidget.isDataGoodOK() && TextUtils.isEmpty(configWidget.weather_42_txt_location))
                                        dataOk = true;
                                } catch (Exception e) {
                                }
                                if (dataOk) {
                                    // After a refetch that gives a usable config, drawing
                                    // restarts from drawWidget with the same widget and theme. This reloads the weather data and
                                    // both images rather than only the text.
                                    Utils.loadConfigServer(context, CONFIG, new DoneListener() {
                                        @Override
                                        public void onResult() {
                                            // Redrawing only when the fetched config passes this
                                            // check keeps a config that stays unusable from
                                            // triggering the fetch and redraw again and again.
                                            if (isConfigUsable(context, CONFIG)) {
                                                drawWidget(context, appWidgetId, themeWidget);
                                            }
                                        }
                                    });
                                } else {
                                    // Reached only when dataOk is false, so configWidget is
                                    // already known to be non-null and good here.
                                    if (configWidget != null && configWidget.isDataGoodOK()) {
                                        try {
                                            // Inflated with the app's themed widget context and no
                                            // parent. It is an ordinary View that is drawn to a
                                            // bitmap later, not part of the RemoteViews.
                                            View layout_text = LayoutInflater.from(App.self().getThemedContextWidget()).inflate(R.layout.widget_weather_normal_42_text, null);
                                            ImageView ivStatusLocation = layout_text.findViewById(R.id.widget_weather_ivLocation);
                                            ivStatusLocation.setImageBitmap(bitmap_Location);

                                            // Starts from the name in the current weather data and
                                            // switches to the address built from the cached
                                            // coordinates when that lookup gives non-empty text. A
                                            // failed lookup keeps the weather name.
                                            String locationName = currentData.getName();
                                            try {
                                                String[] addr = CacheWeather.getMyLocation(context);
                                                String tmp = WeatherUtil.getAddressString(context, addr[0], addr[1]);
                                                if (!TextUtils.isEmpty(tmp))
                                                    locationName = tmp;
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            TextView tvLocation = layout_text.findViewById(R.id.widget_weather_tvLocation);
                                            tvLocation.setText(locationName);
                                            TextView tvTemp = layout_text.findViewById(R.id.widget_weather_tvTemp);
                                            // The temperature value is concatenated as getTemp
                                            // returns it, followed by a degree sign, e.g. "21°".
                                            tvTemp.setText(currentData.getMain().getTemp() + "\u00B0");

                                            ImageView ivStatus = layout_text.findViewById(R.id.widget_weather_ivStatus);
                                            // The icon resource id comes straight from the first
                                            // weather entry. An empty weather list throws, and the
                                            // outer catch then ends the stage without pushing a
                                            // text image.
                                            ivStatus.setImageResource(currentData.getWeather().get(0).getIcon());

                                            try {
                                                TextView tvStatus = layout_text.findViewById(R.id.widget_weather_tvStatus);
                                                // Capitalises the first letter, e.g. "light rain"
                                                // becomes "Light rain". An empty or missing
                                                // description throws here, and only the status text
                                                // keeps its inflated content.
                                                String d = currentData.getWeather().get(0).getDescription().substring(0, 1).toUpperCase() +
                                                        currentData.getWeather().get(0).getDescription().substring(1);
                                                tvStatus.setText(d);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                                Log.e("WeatherWidget42 0", e.toString());
                                            }
                                            TextView tvMaxMin = layout_text.findViewById(R.id.widget_weather_tvMaxMin);
                                            // Shows the high and low as, e.g., "H:25° L:18°"; the
                                            // temperature color is applied to this view further
                                            // down.
                                            tvMaxMin.setText("H:" + currentData.getMain().getTemp_max() + "\u00B0 L:" + currentData.getMain().getTemp_min() + "\u00B0");

                                            forecast.init();
                                            ArrayList<Hourly> lsit = forecast.getHourlies();
                                            // Up to six hourly slots are filled from the first six
                                            // list entries. Any slot past the end of a shorter
                                            // list gets blank time and temperature texts and an
                                            // image resource of -1.
                                            if (lsit.size() > 0) {
                                                Hourly h = lsit.get(0);
                                                TextView hour0_tvTime = layout_text.findViewById(R.id.widget_weather_hour0_tvTime);
                                                // The zone offset is multiplied by 1000 and the
                                                // entry time by 1000L, so both reach getTime in
                                                // milliseconds. For example, an offset of 3600
                                                // becomes a raw offset of 3600000, and a dt of 7200
                                                // becomes 7200000.
                                                hour0_tvTime.setText(Utils.getTime(new SimpleTimeZone(forecast.getTimeZone() * 1000, "GMT"), h.getDt() * 1000L, "kk"));

                                                ImageView hour0_ivStatus = layout_text.findViewById(R.id.widget_weather_hour0_ivStatus);
                                                hour0_ivStatus.setImageResource(h.getWeather().get(0).getIcon());

                                                TextView hour0_tvTemp = layout_text.findViewById(R.id.widget_weather_hour0_tvTemp);
                                                hour0_tvTemp.setText(h.getMain().getTemp() + "\u00B0");
                                            } else {
                                                TextView hour0_tvTime = layout_text.findViewById(R.id.widget_weather_hour0_tvTime);
                                                hour0_tvTime.setText("");

                                                ImageView hour0_ivStatus = layout_text.findViewById(R.id.widget_weather_hour0_ivStatus);
                                                hour0_ivStatus.setImageResource(-1);

                                                TextView hour0_tvTemp = layout_text.findViewById(R.id.widget_weather_hour0_tvTemp);
                                                hour0_tvTemp.setText("");
                                            }

                                            // Same filling as slot 0 for the next entry; the five
                                            // later slots differ only in list index and view ids.
                                            if (lsit.size() > 1) {
                                                Hourly h = lsit.get(1);
                                                TextView hour1_tvTime = layout_text.findViewById(R.id.widget_weather_hour1_tvTime);
                                                hour1_tvTime.setText(Utils.getTime(new SimpleTimeZone(forecast.getTimeZone() * 1000, "GMT"), h.getDt() * 1000L, "kk"));

                                                ImageView hour1_ivStatus = layout_text.findViewById(R.id.widget_weather_hour1_ivStatus);
                                                hour1_ivStatus.setImageResource(h.getWeather().get(0).getIcon());

                                                TextView hour1_tvTemp = layout_text.findViewById(R.id.widget_weather_hour1_tvTemp);
                                                hour1_tvTemp.setText(h.getMain().getTemp() + "\u00B0");
                                            } else {
                                                TextView hour1_tvTime = layout_text.findViewById(R.id.widget_weather_hour1_tvTime);
                                                hour1_tvTime.setText("");

                                                ImageView hour1_ivStatus = layout_text.findViewById(R.id.widget_weather_hour1_ivStatus);
                                                hour1_ivStatus.setImageResource(-1);

                                                TextView hour1_tvTemp = layout_text.findViewById(R.id.widget_weather_hour1_tvTemp);
                                                hour1_tvTemp.setText("");
                                            }
                                            if (lsit.size() > 2) {
                                                Hourly h = lsit.get(2);
                                                TextView hour2_tvTime = layout_text.findViewById(R.id.widget_weather_hour2_tvTime);
                                                hour2_tvTime.setText(Utils.getTime(new SimpleTimeZone(forecast.getTimeZone() * 1000, "GMT"), h.getDt() * 1000L, "kk"));

                                                ImageView hour2_ivStatus = layout_text.findViewById(R.id.widget_weather_hour2_ivStatus);
                                                hour2_ivStatus.setImageResource(h.getWeather().get(0).getIcon());

                                                TextView hour2_tvTemp = layout_text.findViewById(R.id.widget_weather_hour2_tvTemp);
                                                hour2_tvTemp.setText(h.getMain().getTemp() + "\u00B0");
                                            } else {
                                                TextView hour2_tvTime = layout_text.findViewById(R.id.widget_weather_hour2_tvTime);
                                                hour2_tvTime.setText("");

                                                ImageView hour2_ivStatus = layout_text.findViewById(R.id.widget_weather_hour2_ivStatus);
                                                hour2_ivStatus.setImageResource(-1);

                                                TextView hour2_tvTemp = layout_text.findViewById(R.id.widget_weather_hour2_tvTemp);
                                                hour2_tvTemp.setText("");
                                            }
                                            if (lsit.size() > 3) {
                                                Hourly h = lsit.get(3);
                                                TextView hour3_tvTime = layout_text.findViewById(R.id.widget_weather_hour3_tvTime);
                                                hour3_tvTime.setText(Utils.getTime(new SimpleTimeZone(forecast.getTimeZone() * 1000, "GMT"), h.getDt() * 1000L, "kk"));

                                                ImageView hour3_ivStatus = layout_text.findViewById(R.id.widget_weather_hour3_ivStatus);
                                                hour3_ivStatus.setImageResource(h.getWeather().get(0).getIcon());

                                                TextView hour3_tvTemp = layout_text.findViewById(R.id.widget_weather_hour3_tvTemp);
                                                hour3_tvTemp.setText(h.getMain().getTemp() + "\u00B0");
                                            } else {
                                                TextView hour3_tvTime = layout_text.findViewById(R.id.widget_weather_hour3_tvTime);
                                                hour3_tvTime.setText("");

                                                ImageView hour3_ivStatus = layout_text.findViewById(R.id.widget_weather_hour3_ivStatus);
                                                hour3_ivStatus.setImageResource(-1);

                                                TextView hour3_tvTemp = layout_text.findViewById(R.id.widget_weather_hour3_tvTemp);
                                                hour3_tvTemp.setText("");
                                            }
                                            if (lsit.size() > 4) {
                                                Hourly h = lsit.get(4);
                                                TextView hour4_tvTime = layout_text.findViewById(R.id.widget_weather_hour4_tvTime);
                                                hour4_tvTime.setText(Utils.getTime(new SimpleTimeZone(forecast.getTimeZone() * 1000, "GMT"), h.getDt() * 1000L, "kk"));

                                                ImageView hour4_ivStatus = layout_text.findViewById(R.id.widget_weather_hour4_ivStatus);
                                                hour4_ivStatus.setImageResource(h.getWeather().get(0).getIcon());

                                                TextView hour4_tvTemp = layout_text.findViewById(R.id.widget_weather_hour4_tvTemp);
                                                hour4_tvTemp.setText(h.getMain().getTemp() + "\u00B0");
                                            } else {
                                                TextView hour4_tvTime = layout_text.findViewById(R.id.widget_weather_hour4_tvTime);
                                                hour4_tvTime.setText("");

                                                ImageView hour4_ivStatus = layout_text.findViewById(R.id.widget_weather_hour4_ivStatus);
                                                hour4_ivStatus.setImageResource(-1);

                                                TextView hour4_tvTemp = layout_text.findViewById(R.id.widget_weather_hour4_tvTemp);
                                                hour4_tvTemp.setText("");
                                            }
                                            if (lsit.size() > 5) {
                                                Hourly h = lsit.get(5);
                                                TextView hour5_tvTime = layout_text.findViewById(R.id.widget_weather_hour5_tvTime);
                                                hour5_tvTime.setText(Utils.getTime(new SimpleTimeZone(forecast.getTimeZone() * 1000, "GMT"), h.getDt() * 1000L, "kk"));

                                                ImageView hour5_ivStatus = layout_text.findViewById(R.id.widget_weather_hour5_ivStatus);
                                                hour5_ivStatus.setImageResource(h.getWeather().get(0).getIcon());

                                                TextView hour5_tvTemp = layout_text.findViewById(R.id.widget_weather_hour5_tvTemp);
                                                hour5_tvTemp.setText(h.getMain().getTemp() + "\u00B0");
                                            } else {
                                                TextView hour5_tvTime = layout_text.findViewById(R.id.widget_weather_hour5_tvTime);
                                                hour5_tvTime.setText("");

                                                ImageView hour5_ivStatus = layout_text.findViewById(R.id.widget_weather_hour5_ivStatus);
                                                hour5_ivStatus.setImageResource(-1);

                                                TextView hour5_tvTemp = layout_text.findViewById(R.id.widget_weather_hour5_tvTemp);
                                                hour5_tvTemp.setText("");
                                            }

                                            // Font 1 in bold is the default. weather_42_font
                                            // values "2" to "5" select another font, and "3" also
                                            // turns bold off for the temperature. A null value
                                            // throws in the first equals, and the catch keeps the
                                            // default.
                                            Typeface ttf_font_Normal = App.self().getFont_1();
                                            boolean mIsBold = true;

                                            try {
                                                if (configWidget.weather_42_font.equals("2"))
                                                    ttf_font_Normal = App.self().getFont_2();
                                                if (configWidget.weather_42_font.equals("3")) {
                                                    ttf_font_Normal = App.self().getFont_3();
                                                    mIsBold = false;
                                                }
                                                if (configWidget.weather_42_font.equals("4"))
                                                    ttf_font_Normal = App.self().getFont_4();
                                                if (configWidget.weather_42_font.equals("5"))
                                                    ttf_font_Normal = App.self().getFont_5();
                                            } catch (Exception e) {

                                            }

                                            String widget_weather_42_txt_outline = configWidget.weather_42_txt_outline;
                                            String widget_weather_42_txt_location = configWidget.weather_42_txt_location;
                                            String widget_weather_42_txt_temp = configWidget.weather_42_txt_temp;
                                            String widget_weather_42_txt_status = configWidget.weather_42_txt_status;


                                            // Any non-empty outline color turns on strokes for
                                            // every outlined text: width 1.6 for the main
                                            // temperature, 0.8 for the location and 0.5 for the
                                            // rest.
                                            boolean hasStroke = !TextUtils.isEmpty(widget_weather_42_txt_outline);

                                            OutlineTextView tvLocationS = layout_text.findViewById(R.id.widget_weather_tvLocation);
                                            tvLocationS.setTypeface(ttf_font_Normal);
                                            // Color.parseColor throws on a null or unparsable
                                            // color string. That exception reaches the outer
                                            // catch, so no text image is pushed for this draw.
                                            tvLocationS.setTextColor(Color.parseColor(widget_weather_42_txt_location));
                                            if (hasStroke) {
                                                tvLocationS.setStrokeWidth(0.8f);
                                                tvLocationS.setStrokeColor(Color.parseColor(widget_weather_42_txt_outline));
                                            }

                                            OutlineTextView tvTempS = layout_text.findViewById(R.id.widget_weather_tvTemp);
                                            tvTempS.setTextColor(Color.parseColor(widget_weather_42_txt_temp));
                                            if (hasStroke) {
                                                tvTempS.setStrokeWidth(1.6f);
                                                tvTempS.setStrokeColor(Color.parseColor(widget_weather_42_txt_outline));
                                            }
                                            if (mIsBold) {
                                                // Only the main temperature gets the bold style
                                                // flag; the other texts use the typeface as given.
                                                tvTempS.setTypeface(ttf_font_Normal, Typeface.BOLD);
                                            } else {
                                                tvTempS.setTypeface(ttf_font_Normal, Typeface.NORMAL);
                                            }

                                            OutlineTextView tvStatusS = layout_text.findViewById(R.id.widget_weather_tvStatus);
                                            tvStatusS.setTypeface(ttf_font_Normal);
                                            tvStatusS.setTextColor(Color.parseColor(widget_weather_42_txt_status));
                                            if (hasStroke) {
                                                tvStatusS.setStrokeWidth(0.5f);
                                                tvStatusS.setStrokeColor(Color.parseColor(widget_weather_42_txt_outline));
                                            }

                                            OutlineTextView tvMaxMinS = layout_text.findViewById(R.id.widget_weather_tvMaxMin);
                                            tvMaxMinS.setTypeface(ttf_font_Normal);
                                            // The high/low line reuses the temperature color.
                                            // Hourly times below use the location color, and
                                            // hourly temperatures use the temperature color.
                                            tvMaxMinS.setTextColor(Color.parseColor(widget_weather_42_txt_temp));
                                            if (hasStroke) {
                                                tvMaxMinS.setStrokeWidth(0.5f);
                                                tvMaxMinS.setStrokeColor(Color.parseColor(widget_weather_42_txt_outline));
                                            }

                                            OutlineTextView hour0_tvTimeS = layout_text.findViewById(R.id.widget_weather_hour0_tvTime);
                                            hour0_tvTimeS.setTypeface(ttf_font_Normal);
                                            hour0_tvTimeS.setTextColor(Color.parseColor(widget_weather_42_txt_location));
                                            if (hasStroke) {
                                                hour0_tvTimeS.setStrokeWidth(0.5f);
                                                hour0_tvTimeS.setStrokeColor(Color.parseColor(widget_weather_42_txt_outline));
                                            }

                                            OutlineTextView hour0_tvTempS = layout_text.findViewById(R.id.widget_weather_hour0_tvTemp);
                                            hour0_tvTempS.setTypeface(ttf_font_Normal);
                                            hour0_tvTempS.setTextColor(Color.parseColor(widget_weather_42_txt_temp));
                                            if (hasStroke) {
                                                hour0_tvTempS.setStrokeWidth(0.5f);
                                                hour0_tvTempS.setStrokeColor(Color.parseColor(widget_weather_42_txt_outline));
                                            }

                                            OutlineTextView hour1_tvTimeS = layout_text.findViewById(R.id.widget_weather_hour1_tvTime);
                                            hour1_tvTimeS.setTypeface(ttf_font_Normal);
                                            hour1_tvTimeS.setTextColor(Color.parseColor(widget_weather_42_txt_location));
                                            if (hasStroke) {
                                                hour1_tvTimeS.setStrokeWidth(0.5f);
                                                hour1_tvTimeS.setStrokeColor(Color.parseColor(widget_weather_42_txt_outline));
                                            }

                                            OutlineTextView hour1_tvTempS = layout_text.findViewById(R.id.widget_weather_hour1_tvTemp);
                                            hour1_tvTempS.setTypeface(ttf_font_Normal);
                                            hour1_tvTempS.setTextColor(Color.parseColor(widget_weather_42_txt_temp));
                                            if (hasStroke) {
                                                hour1_tvTempS.setStrokeWidth(0.5f);
                                                hour1_tvTempS.setStrokeColor(Color.parseColor(widget_weather_42_txt_outline));
                                            }

                                            OutlineTextView hour2_tvTimeS = layout_text.findViewById(R.id.widget_weather_hour2_tvTime);
                                            hour2_tvTimeS.setTypeface(ttf_font_Normal);
                                            hour2_tvTimeS.setTextColor(Color.parseColor(widget_weather_42_txt_location));
                                            if (hasStroke) {
                                                hour2_tvTimeS.setStrokeWidth(0.5f);
                                                hour2_tvTimeS.setStrokeColor(Color.parseColor(widget_weather_42_txt_outline));
                                            }

                                            OutlineTextView hour2_tvTempS = layout_text.findViewById(R.id.widget_weather_hour2_tvTemp);
                                            hour2_tvTempS.setTypeface(ttf_font_Normal);
                                            hour2_tvTempS.setTextColor(Color.parseColor(widget_weather_42_txt_temp));
                                            if (hasStroke) {
                                                hour2_tvTempS.setStrokeWidth(0.5f);
                                                hour2_tvTempS.setStrokeColor(Color.parseColor(widget_weather_42_txt_outline));
                                            }

                                            OutlineTextView hour3_tvTimeS = layout_text.findViewById(R.id.widget_weather_hour3_tvTime);
                                            hour3_tvTimeS.setTypeface(ttf_font_Normal);
                                            hour3_tvTimeS.setTextColor(Color.parseColor(widget_weather_42_txt_location));
                                            if (hasStroke) {
                                                hour3_tvTimeS.setStrokeWidth(0.5f);
                                                hour3_tvTimeS.setStrokeColor(Color.parseColor(widget_weather_42_txt_outline));
                                            }

                                            OutlineTextView hour3_tvTempS = layout_text.findViewById(R.id.widget_weather_hour3_tvTemp);
                                            hour3_tvTempS.setTypeface(ttf_font_Normal);
                                            hour3_tvTempS.setTextColor(Color.parseColor(widget_weather_42_txt_temp));
                                            if (hasStroke) {
                                                hour3_tvTempS.setStrokeWidth(0.5f);
                                                hour3_tvTempS.setStrokeColor(Color.parseColor(widget_weather_42_txt_outline));
                                            }

                                            OutlineTextView hour4_tvTimeS = layout_text.findViewById(R.id.widget_weather_hour4_tvTime);
                                            hour4_tvTimeS.setTypeface(ttf_font_Normal);
                                            hour4_tvTimeS.setTextColor(Color.parseColor(widget_weather_42_txt_location));
                                            if (hasStroke) {
                                                hour4_tvTimeS.setStrokeWidth(0.5f);
                                                hour4_tvTimeS.setStrokeColor(Color.parseColor(widget_weather_42_txt_outline));
                                            }

                                            OutlineTextView hour4_tvTempS = layout_text.findViewById(R.id.widget_weather_hour4_tvTemp);
                                            hour4_tvTempS.setTypeface(ttf_font_Normal);
                                            hour4_tvTempS.setTextColor(Color.parseColor(widget_weather_42_txt_temp));
                                            if (hasStroke) {
                                                hour4_tvTempS.setStrokeWidth(0.5f);
                                                hour4_tvTempS.setStrokeColor(Color.parseColor(widget_weather_42_txt_outline));
                                            }

                                            OutlineTextView hour5_tvTimeS = layout_text.findViewById(R.id.widget_weather_hour5_tvTime);
                                            hour5_tvTimeS.setTypeface(ttf_font_Normal);
                                            hour5_tvTimeS.setTextColor(Color.parseColor(widget_weather_42_txt_location));
                                            if (hasStroke) {
                                                hour5_tvTimeS.setStrokeWidth(0.5f);
                                                hour5_tvTimeS.setStrokeColor(Color.parseColor(widget_weather_42_txt_outline));
                                            }

                                            OutlineTextView hour5_tvTempS = layout_text.findViewById(R.id.widget_weather_hour5_tvTemp);
                                            hour5_tvTempS.setTypeface(ttf_font_Normal);
                                            hour5_tvTempS.setTextColor(Color.parseColor(widget_weather_42_txt_temp));
                                            if (hasStroke) {
                                                hour5_tvTempS.setStrokeWidth(0.5f);
                                                hour5_tvTempS.setStrokeColor(Color.parseColor(widget_weather_42_txt_outline));
                                            }

                                            // The styled layout, including the custom outlined
                                            // text views, is rendered to a bitmap, because a
                                            // RemoteViews layout can only carry views that the
                                            // widget host supports.
                                            Bitmap bitmap_text = Utils.getBitmapFromView(context, layout_text);
                                            // A fresh sized RemoteViews carrying only the text
                                            // bitmap, so the background and click target from
                                            // earlier stages stay in place.
                                            RemoteViews view = getNewRemoteViews(context, appWidgetId);
                                            view.setImageViewBitmap(R.id.widget_weather_text_img, bitmap_text);
                                            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
                                            appWidgetManager.partiallyUpdateAppWidget(appWidgetId, view);
                                        } catch (Exception e) {
                                        }
                                    }
                                }
                            }
                        }.start();
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }
                });
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // super.onReceive sends the standard widget broadcasts to onUpdate, onDeleted and the
        // other callbacks. An update broadcast carrying ids therefore runs onUpdate, which
        // redraws, and is then redrawn again below.
        super.onReceive(context, intent);
        // Every broadcast reaches AddSuccessActivity.startAfterPin before the action check,
        // whatever its action.
        AddSuccessActivity.startAfterPin(context, intent);
        String action = intent.getAction();
        if (action != null && action.equals(AppWidgetManager.ACTION_APPWIDGET_UPDATE)) {
            // This redraw also covers update broadcasts that arrive without widget ids, for which
            // super.onReceive does not call onUpdate.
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
        // The ids are removed from the app object first, then every stored theme entry for them is
        // dropped and the list is saved once.
        App.self().deleteIdWidget(appWidgetIds);
        // An empty id array skips both the prefs read and the write.
        if (appWidgetIds.length > 0) {
            List<ThemeWidget> list = SharedPrefs.getInstance().getListWidgetWeather();
            for (int appWidgetId : appWidgetIds) {
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getAppWidgetId() == appWidgetId) {
                        list.remove(i);
                        // Stepping i back rechecks the index that the removal shifted the next
                        // entry into, so duplicate entries for one id are all removed.
                        i--;
                    }
                }
            }
            SharedPrefs.getInstance().setListWidgetWeather(list);
        }
    }
}
