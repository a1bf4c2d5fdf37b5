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
import com.example.ithemepack.receive.NetworkChangeReceiver;
import com.example.ithemepack.util.DoneListener;
import com.example.ithemepack.util.SharedPrefs;
import com.example.ithemepack.util.Utils;
import com.example.ithemepack.widget.WidgetSizeProvider;
import com.iambedant.text.OutlineTextView;

import java.util.List;

/**
 * The 2x2 weather widget (type weather_22), the small twin of WeatherWidget42: the place, the
 * temperature, the state and the day's high and low, without the hours. Its themes share the
 * AddWidgetWeather / ListWidgetWeather preferences with the other weather widgets.
 */
public class WeatherWidget22 extends AppWidgetProvider {
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        App.self().addIdWidget(appWidgetIds);
        try {
            // As WeatherWidget42: the pending theme goes to the first id when it has no entry yet;
            // an id with no pending theme and no entry gets the default theme.
            int appWidgetId = appWidgetIds[0];
            ThemeWidget newThemeWidget = SharedPrefs.getInstance().getAddWidgetWeather();
            List<ThemeWidget> list = SharedPrefs.getInstance().getListWidgetWeather();
            boolean found = false;
            for (int i = list.size() - 1; i >= 0; i--) {
                if (list.get(i).getAppWidgetId() == appWidgetId) {
                    newThemeWidget = null;
                    found = true;
                }
            }
            if (newThemeWidget == null && !found) {
                newThemeWidget = new ThemeWidget();
                newThemeWidget.setCode("901150");
                newThemeWidget.setSize("2x2");
            }
            if (newThemeWidget != null && !TextUtils.isEmpty(newThemeWidget.getCode())) {
                newThemeWidget.setAppWidgetId(appWidgetId);
                list.add(newThemeWidget);
                SharedPrefs.getInstance().setListWidgetWeather(list);
                SharedPrefs.getInstance().setAddWidgetWeather(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        String CONFIG = SharedPrefs.getInstance().get("config", String.class);
        String data = Utils.getCacheFile(context, Utils.md5(CONFIG));
        if (!TextUtils.isEmpty(CONFIG) && (TextUtils.isEmpty(data) || !data.startsWith("{"))) {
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
     * Redraws every placed instance of this provider that has a stored theme.
     */
    public static void redrawWidgets(Context context) {
        WeatherUtil.loadMyLocation(context.getApplicationContext(), null, null);
        int[] ids = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, WeatherWidget22.class));
        if (ids == null || ids.length == 0) {
            return;
        }
        NetworkChangeReceiver.registerNetworkReceiver(context.getApplicationContext());
        List<ThemeWidget> list = SharedPrefs.getInstance().getListWidgetWeather();
        for (int appWidgetId : ids) {
            for (ThemeWidget themeWidget : list) {
                if (themeWidget.getAppWidgetId() == appWidgetId) {
                    if (!TextUtils.isEmpty(themeWidget.getCode())) {
                        drawWidget(context, appWidgetId, themeWidget);
                    }
                    break;
                }
            }
        }
    }

    /**
     * The widget layout with its content kept square, the shorter side, from Android 12.
     */
    private static RemoteViews getNewRemoteViews(Context context, int appWidgetId) {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_weather_normal_22);
        if (Build.VERSION.SDK_INT >= 31) {
            int[] sizes = new WidgetSizeProvider(context).getWidgetsSize(appWidgetId);
            int side = Math.min(sizes[0], sizes[1]);
            if (side > 10) {
                remoteViews.setViewLayoutWidth(R.id.widget_weather_all, side, 0);
                remoteViews.setViewLayoutHeight(R.id.widget_weather_all, side, 0);
            }
        }
        return remoteViews;
    }

    /**
     * Pushes a fresh sized layout, then the background once it has loaded.
     */
    private static RemoteViews createWidget(Context context, int appWidgetId, ThemeWidget themeWidget) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        RemoteViews remoteViews = getNewRemoteViews(context, appWidgetId);
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
        String url_bg = "https://themes.example/images/x_themes/" + themeWidget.getCode() + "/widget/weather_22/widget_bg_0.jpg";
        Glide.with(context)
                .asBitmap()
                .transform(new CenterCrop(), new RoundedCorners(50))
                .load(url_bg)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        RemoteViews view = getNewRemoteViews(context, appWidgetId);
                        view.setImageViewBitmap(R.id.widget_weather_bg, resource);
                        remoteViews.setImageViewBitmap(R.id.widget_weather_bg, resource);
                        appWidgetManager.partiallyUpdateAppWidget(appWidgetId, view);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }
                });
        return remoteViews;
    }

    /**
     * Draws one widget from the cached weather, or the tap-to-grant-location picture when there is
     * no weather and no location permission.
     */
    private static void drawWidget(Context context, int appWidgetId, ThemeWidget themeWidget) {
        WeatherUtil.refreshDataExport(context);
        CurrentData currentData = WeatherUtil.currentDataExport;
        Forecast forecast = WeatherUtil.forecastExport;
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        try {
            if (currentData != null && forecast != null) {
                RemoteViews remoteViews = createWidget(context, appWidgetId, themeWidget);
                Intent intent = new Intent(context.getApplicationContext(), SplashActivity.class);
                intent.putExtra(SplashActivity.ACTION_INFO, SplashActivity.INFO_WEATHER);
                intent.putExtra(SplashActivity.ACTION_DATA, App.self().getGson().toJson(themeWidget));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_TASK_ON_HOME);
                remoteViews.setOnClickPendingIntent(R.id.widget_weather_all, PendingIntent.getActivity(context.getApplicationContext(),
                        appWidgetId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
                remoteViews.setViewVisibility(R.id.widget_weather_tvNoData, View.GONE);
                remoteViews.setViewVisibility(R.id.widget_weather_text_img, View.VISIBLE);
                appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
                setDataContentToView(context, appWidgetId, themeWidget, currentData);
            } else if (!WeatherUtil.isPermissionLocation(context)) {
                RemoteViews remoteViews = createWidget(context, appWidgetId, themeWidget);
                remoteViews.setImageViewResource(R.id.widget_weather_tvNoData, R.drawable.bg_widget_no_location);
                Intent intent = new Intent(context.getApplicationContext(), HomeActivity.class);
                intent.putExtra("RequestPermissionLocation", true);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_TASK_ON_HOME);
                remoteViews.setOnClickPendingIntent(R.id.widget_weather_tvNoData, PendingIntent.getActivity(context.getApplicationContext(),
                        0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
                remoteViews.setViewVisibility(R.id.widget_weather_tvNoData, View.VISIBLE);
                remoteViews.setViewVisibility(R.id.widget_weather_text_img, View.GONE);
                appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
            }
        } catch (Exception e) {
            Log.e("WeatherWidget22", e.toString());
        }
    }

    /**
     * Loads the themed location icon, waits for the theme config, then draws the weather text into
     * one bitmap for the widget.
     */
    private static void setDataContentToView(Context context, int appWidgetId, ThemeWidget themeWidget, CurrentData currentData) {
        String url_location = "https://themes.example/images/x_themes/" + themeWidget.getCode() + "/widget/weather_22/widget_ic_location.png";
        Glide.with(context)
                .asBitmap()
                .load(url_location)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap_Location, Transition<? super Bitmap> transition) {
                        // Waiting for the config must not block the Glide callback.
                        new Thread() {
                            @Override
                            public void run() {
                                drawText(context, appWidgetId, themeWidget, currentData, bitmap_Location);
                            }
                        }.start();
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }
                });
    }

    private static void drawText(Context context, int appWidgetId, ThemeWidget themeWidget, CurrentData currentData, Bitmap bitmap_Location) {
        String CONFIG = Utils.getUrlConfigTheme(themeWidget.getCode());
        // Up to about 10 seconds for the theme config to reach the cache.
        String config = null;
        for (int i = 0; i < 20; i++) {
            config = Utils.getCacheFile(context, Utils.md5(CONFIG));
            if (config != null && config.length() > 10 && config.startsWith("{")) {
                break;
            }
            try {
                Thread.sleep(500);
            } catch (Exception e) {
            }
        }
        ConfigWidget configWidget = null;
        try {
            configWidget = App.self().getGson().fromJson(config, ConfigWidget.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A missing or unusable config, or one without the location colour, is fetched again and
        // the widget drawn anew if the fetched config is usable.
        if (configWidget == null || !configWidget.isDataGoodOK() || TextUtils.isEmpty(configWidget.weather_22_txt_location)) {
            Utils.loadConfigServer(context, CONFIG, new DoneListener() {
                @Override
                public void onResult() {
                    if (isConfigUsable(context, CONFIG)) {
                        drawWidget(context, appWidgetId, themeWidget);
                    }
                }
            });
            return;
        }
        try {
            View layout_text = LayoutInflater.from(App.self().getThemedContextWidget()).inflate(R.layout.widget_weather_normal_22_text, null);
            ((ImageView) layout_text.findViewById(R.id.widget_weather_ivLocation)).setImageBitmap(bitmap_Location);
            ((ImageView) layout_text.findViewById(R.id.widget_weather_ivStatus)).setImageResource(currentData.getWeather().get(0).getIcon());

            String locationName = currentData.getName();
            try {
                String[] addr = CacheWeather.getMyLocation(context);
                String tmp = WeatherUtil.getAddressString(context, addr[0], addr[1]);
                if (!TextUtils.isEmpty(tmp)) locationName = tmp;
            } catch (Exception e) {
                e.printStackTrace();
            }
            String status = "";
            try {
                String d = currentData.getWeather().get(0).getDescription();
                status = d.substring(0, 1).toUpperCase() + d.substring(1);
            } catch (Exception e) {
            }

            Typeface font = App.self().getFont_1();
            boolean isBold = true;
            if ("2".equals(configWidget.weather_22_font)) font = App.self().getFont_2();
            if ("3".equals(configWidget.weather_22_font)) {
                font = App.self().getFont_3();
                isBold = false;
            }
            if ("4".equals(configWidget.weather_22_font)) font = App.self().getFont_4();
            if ("5".equals(configWidget.weather_22_font)) font = App.self().getFont_5();
            String outline = configWidget.weather_22_txt_outline;

            // The temperature gets the thickest outline, the place a middle one, the rest a thin one.
            setText(layout_text, R.id.widget_weather_tvLocation, locationName, font, configWidget.weather_22_txt_location, outline, 0.8f);
            setText(layout_text, R.id.widget_weather_tvTemp, currentData.getMain().getTemp() + "\u00B0", font, configWidget.weather_22_txt_temp, outline, 1.6f);
            setText(layout_text, R.id.widget_weather_tvStatus, status, font, configWidget.weather_22_txt_status, outline, 0.5f);
            setText(layout_text, R.id.widget_weather_tvMaxMin, "H:" + currentData.getMain().getTemp_max() + "\u00B0 L:" + currentData.getMain().getTemp_min() + "\u00B0",
                    font, configWidget.weather_22_txt_temp, outline, 0.5f);
            ((OutlineTextView) layout_text.findViewById(R.id.widget_weather_tvTemp)).setTypeface(font, isBold ? Typeface.BOLD : Typeface.NORMAL);

            Bitmap bitmap_text = Utils.getBitmapFromView(context, layout_text);
            RemoteViews view = getNewRemoteViews(context, appWidgetId);
            view.setImageViewBitmap(R.id.widget_weather_text_img, bitmap_text);
            AppWidgetManager.getInstance(context).partiallyUpdateAppWidget(appWidgetId, view);
        } catch (Exception e) {
            Log.e("WeatherWidget22", e.toString());
        }
    }

    private static boolean isConfigUsable(Context context, String CONFIG) {
        try {
            ConfigWidget c = App.self().getGson().fromJson(Utils.getCacheFile(context, Utils.md5(CONFIG)), ConfigWidget.class);
            return c != null && c.isDataGoodOK() && !TextUtils.isEmpty(c.weather_22_txt_location);
        } catch (Exception e) {
            return false;
        }
    }

    private static void setText(View layout, int id, String text, Typeface font, String color, String outline, float strokeWidth) {
        OutlineTextView tv = layout.findViewById(id);
        tv.setText(text);
        tv.setTypeface(font);
        tv.setTextColor(Color.parseColor(color));
        if (!TextUtils.isEmpty(outline)) {
            tv.setStrokeWidth(strokeWidth);
            tv.setStrokeColor(Color.parseColor(outline));
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        AddSuccessActivity.startAfterPin(context, intent);
        if (AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(intent.getAction())) {
            redrawWidgets(context);
        }
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        App.self().deleteIdWidget(appWidgetIds);
        List<ThemeWidget> list = SharedPrefs.getInstance().getListWidgetWeather();
        for (int appWidgetId : appWidgetIds) {
            for (int i = list.size() - 1; i >= 0; i--) {
                if (list.get(i).getAppWidgetId() == appWidgetId) {
                    list.remove(i);
                }
            }
        }
        SharedPrefs.getInstance().setListWidgetWeather(list);
    }
}
