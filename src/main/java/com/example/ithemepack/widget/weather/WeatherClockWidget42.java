/*
 * Runs a home-screen widget that shows a weather summary beside an analog clock, styled by a
 * per-theme image set and a per-theme text config. onUpdate binds a pending theme choice to a new
 * widget id in the stored list. redrawWidgets then matches each placed id with its stored theme.
 * For each id it either starts a chained download of six bitmaps into the static cache
 * mapBitmapImage or, once six are present, calls drawWidget. drawWidget sets the background and
 * clock and then shows either a location-permission prompt or the weather text, which a background
 * thread renders to a bitmap and pushes with a partial update. onDeleted removes the ids from both
 * the cache and the stored list.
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
import android.graphics.drawable.Icon;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.target.SimpleTarget;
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
import com.example.ithemepack.widget.clockanalog.ClockKimDongHo;
import com.iambedant.text.OutlineTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.SimpleTimeZone;

/**
 * All drawing helpers are static, so the Glide callbacks and the background thread can call back
 * into them without a provider instance.
 */
public class WeatherClockWidget42 extends AppWidgetProvider {
    /**
     * Keyed by widget id, each list is filled in index order: 0 background, 1 clock dial, 2 hour
     * hand, 3 minute hand, 4 second hand, 5 location icon. An entry with fewer than six bitmaps
     * means a download chain is still running. Being a static field, it lives only as long as the
     * process, so a new process downloads the images again.
     */
    private static HashMap<Integer, ArrayList<Bitmap>> mapBitmapImage;

    /**
     * Registers the ids with App first. Only the first id of the batch can be bound to a theme,
     * and an empty array throws inside the try, which skips the binding but still runs the redraw
     * below.
     */
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        App.self().addIdWidget(appWidgetIds);
        try {
            int appWidgetId = appWidgetIds[0];
            // pop is the theme picked in the app that is waiting for a widget; listWidget holds
            // every theme already bound to a widget id.
            ThemeWidget pop = SharedPrefs.getInstance().getAddWidgetWeather();
            List<ThemeWidget> listWidget = SharedPrefs.getInstance().getListWidgetWeather();
            // A stored id is a widget already placed: it keeps its entry, and the pending theme
            // waits for a new id.
            if (pop != null && listWidget != null && listWidget.size() > 0) {
                for (int i = 0; i < listWidget.size(); i++) {
                    if (listWidget.get(i).getAppWidgetId() == appWidgetId) {
                        pop = null;
                        break;
                    }
                }
            }
            // Reached when nothing is pending or the id is already stored. If the id is found, pop
            // stays null and nothing is saved; if not, a default theme with a fixed code and size
            // "2x2" is created so the widget still gets drawn. Example: stored ids [7, 9], new id
            // 9 with a pending theme; the first loop nulls pop, this loop finds 9 at index 1, and
            // the pending theme stays for the next new id.
            if (pop == null) {
                int i = 0;
                 while (true) {
                    if (i >= listWidget.size()) {
                        pop = new ThemeWidget();
                        pop.setCode("901150");
                        pop.setSize("2x2");
                        break;
                    } else if (listWidget.get(i).getAppWidgetId() == appWidgetId) {
                        break;
                    } else {
                        i++;
                    }
                }
            }
            // Clearing the pending theme after saving means one pick binds to exactly one widget.
            if (pop != null && !TextUtils.isEmpty(pop.getCode())) {
                pop.setAppWidgetId(appWidgetId);
                listWidget.add(pop);
                SharedPrefs.getInstance().setListWidgetWeather(listWidget);
                SharedPrefs.getInstance().setAddWidgetWeather(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        SharedPrefs.getInstance();
        final String config = SharedPrefs.get("config", String.class);
        // The cached server config is looked up under the md5 of the stored config string.
        final String data = Utils.getCacheFile(context, Utils.md5(config));
        // Redraws at once when a config string is stored and its cached copy looks like JSON.
        // Only otherwise does it wait for the server config.
        if (!TextUtils.isEmpty(config) && (!TextUtils.isEmpty(data) && data.startsWith("{"))) {
            WeatherClockWidget42.redrawWidgets(context);
            return;
        }
        // The redraw runs in the callback whatever the fetch returned; redrawWidgets itself copes
        // with missing data.
        Utils.loadConfigServer(context, config, new DoneListener() {
            @Override
            public void onResult() {
                WeatherClockWidget42.redrawWidgets(context);
            }
        });
    }

    /**
     * Every redraw goes through here: from onUpdate, from onReceive on an update broadcast, and
     * from the last step of each bitmap download chain. Per placed widget with a stored theme it
     * does one of three things: starts downloads when the widget has no cache entry, draws when
     * the entry holds six or more bitmaps, and does nothing while a chain is still filling the
     * entry with one to five.
     */
    public static void redrawWidgets(Context context) {
        if (mapBitmapImage == null) {
            mapBitmapImage = new HashMap<>();
        }
        WeatherUtil.loadMyLocation(context.getApplicationContext(), null, null);
        // Uses the ids the system currently holds for this provider, not the stored list, so
        // stored entries for widgets that no longer exist are never drawn.
        int[] appWidgetIds = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, WeatherClockWidget42.class));
        if (appWidgetIds != null && appWidgetIds.length > 0) {
            // The network receiver is registered only while at least one widget of this kind
            // exists.
            NetworkChangeReceiver.registerNetworkReceiver(context.getApplicationContext());
            ArrayList<ThemeWidget> listTemp = new ArrayList<>();
            List<ThemeWidget> listThemeWidget = SharedPrefs.getInstance().getListWidgetWeather();
            // A linear search takes the first stored theme with this id; ids with no stored theme
            // or an empty code are skipped and stay undrawn.
            for (int appwidgetId : appWidgetIds) {
                ThemeWidget tempWidget = null;
                int k = 0;
                while (true) {
                    if (k < listThemeWidget.size()) {
                        if (listThemeWidget.get(k).getAppWidgetId() == appwidgetId) {
                            tempWidget = listThemeWidget.get(k);
                            break;
                        } else {
                            k++;
                        }
                    } else {
                        break;
                    }
                }
                if (tempWidget != null && !TextUtils.isEmpty(tempWidget.getCode())) {
                    listTemp.add(tempWidget);
                }
            }
            // Example: widget 7 on its first pass has no entry, so an empty list is stored and
            // downloads begin. Passes made while the list holds three bitmaps do nothing. The
            // final download callback calls redrawWidgets again, the size is now 6, and drawWidget
            // runs.
            for (int i = 0; i < listTemp.size(); i++) {
                ThemeWidget widget = listTemp.get(i);
                int appwidgetId2 = widget.getAppWidgetId();
                ArrayList<Bitmap> listBitmap = mapBitmapImage.get(appwidgetId2);
                if (listBitmap == null) {
                    listBitmap = new ArrayList<>();
                    // The entry goes into the map before the downloads start, so a second redraw
                    // pass arriving mid-download sees a short list and does not start another
                    // chain.
                    mapBitmapImage.put(appwidgetId2, listBitmap);
                    getCacheBitmap(context, listBitmap, widget);
                } else if (listBitmap.size() >= 6) {
                    drawWidget(context, appwidgetId2, widget, listBitmap);
                }
            }
        }
    }

    /**
     * Returns a fresh RemoteViews for the layout. On API 31 and above it also fits the root view
     * to a 2.05:1 box inside the size that WidgetSizeProvider reports. Example: 400x150 gives a
     * ratio of 2.67, so the width becomes (int)(150*2.05)=307 and the height stays 150. 300x200
     * gives 1.5, so the height becomes (int)(300/2.05)=146 and the width stays 300.
     */
    private static RemoteViews getNewRemoteViews(Context context, int appwidgetId) {
        RemoteViews remoteView = new RemoteViews(context.getPackageName(), R.layout.widget_weather_clock_42);
        if (Build.VERSION.SDK_INT >= 31) {
            int[] size = new WidgetSizeProvider(context).getWidgetsSize(appwidgetId);
            int widthWidget = size[0];
            int heightWidget = size[1];
            // Sizes of 10 or less leave the layout's own dimensions. The unit argument 0 is
            // TypedValue.COMPLEX_UNIT_PX, so the computed numbers are applied as pixels.
            if (widthWidget > 10 && heightWidget > 10) {
                int resultWidth = widthWidget;
                int resultHeight = heightWidget;
                float f = (1.0f * widthWidget) / heightWidget;
                if (f >= 2.05f) {
                    resultWidth = (int) (heightWidget * 2.05f);
                } else {
                    resultHeight = (int) (widthWidget / 2.05f);
                }
                remoteView.setViewLayoutWidth(R.id.widget_weather_all, resultWidth, 0);
                remoteView.setViewLayoutHeight(R.id.widget_weather_all, resultHeight, 0);
            }
        }
        return remoteView;
    }

    /**
     * Needs listBitmap to hold at least indices 0 to 4, which redrawWidgets guarantees by drawing
     * only at size 6 or more. The full update pushes the bare, resized layout and replaces
     * whatever the host showed before. The background and clock bitmaps are set afterwards on the
     * same RemoteViews and reach the host through drawClockAnalog's partial update. Callers then
     * add their own changes and push again.
     */
    private static RemoteViews createWidget(Context context, int appwidgetId, ThemeWidget theme, ArrayList<Bitmap> listBitmap) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        RemoteViews remoteViews = getNewRemoteViews(context, appwidgetId);
        appWidgetManager.updateAppWidget(appwidgetId, remoteViews);
        remoteViews.setImageViewBitmap(R.id.widget_weather_bg, listBitmap.get(0));
        drawClockAnalog(context, remoteViews, appwidgetId, theme.getCode(), listBitmap);
        return remoteViews;
    }

    /**
     * Reads the weather data after refreshDataExport and handles three cases. With both current
     * data and forecast, it draws everything. With either missing and no location permission, it
     * shows a tappable permission prompt. With either missing but permission granted, it pushes
     * nothing and the widget keeps its last content. Exceptions are logged under the tag
     * WeatherClock42.
     */
    private static void drawWidget(Context context, int appwidgetId, ThemeWidget theme, ArrayList<Bitmap> listBitmap) {
        WeatherUtil.refreshDataExport(context);
        CurrentData currentData = WeatherUtil.currentDataExport;
        Forecast forecast = WeatherUtil.forecastExport;
        try {
            if (currentData == null || forecast == null) {
                if (!WeatherUtil.isPermissionLocation(context)) {
                    RemoteViews remoteViews = createWidget(context, appwidgetId, theme, listBitmap);
                    remoteViews.setImageViewResource(R.id.widget_weather_tvNoData, R.drawable.bg_widget_no_location);
                    Intent intent = new Intent(context.getApplicationContext(), HomeActivity.class);
                    intent.putExtra("RequestPermissionLocation", true);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_TASK_ON_HOME);
                    // Request code 0 is shared by every widget's permission intent; with
                    // FLAG_UPDATE_CURRENT they resolve to one PendingIntent, which is harmless
                    // because the extras are identical.
                    PendingIntent actionPendingIntent = PendingIntent.getActivity(context.getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    if (actionPendingIntent != null) {
                        remoteViews.setOnClickPendingIntent(R.id.widget_weather_tvNoData, actionPendingIntent);
                    }
                    remoteViews.setViewVisibility(R.id.widget_weather_tvNoData, View.VISIBLE);
                    remoteViews.setViewVisibility(R.id.widget_weather_text_img, View.GONE);
                    AppWidgetManager.getInstance(context).partiallyUpdateAppWidget(appwidgetId, remoteViews);
                }
            } else {
                RemoteViews remoteViews2 = createWidget(context, appwidgetId, theme, listBitmap);
                Intent intent2 = new Intent(context.getApplicationContext(), SplashActivity.class);
                intent2.putExtra(SplashActivity.ACTION_INFO, SplashActivity.INFO_WEATHER);
                // The theme travels as JSON in the extra. Using appwidgetId as the request code
                // makes each widget's PendingIntent distinct, so FLAG_UPDATE_CURRENT cannot
                // overwrite one widget's theme extra with another's.
                intent2.putExtra(SplashActivity.ACTION_DATA, App.self().getGson().toJson(theme));
                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_TASK_ON_HOME);
                PendingIntent actionPendingIntent2 = PendingIntent.getActivity(context.getApplicationContext(), appwidgetId, intent2, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                if (actionPendingIntent2 != null) {
                    remoteViews2.setOnClickPendingIntent(R.id.widget_weather_all, actionPendingIntent2);
                }
                remoteViews2.setViewVisibility(R.id.widget_weather_tvNoData, View.GONE);
                remoteViews2.setViewVisibility(R.id.widget_weather_text_img, View.VISIBLE);
                // The background, clock and tap target are pushed before the text is rendered, so
                // they appear while the thread works; the text image follows in its own partial
                // update.
                AppWidgetManager.getInstance(context).partiallyUpdateAppWidget(appwidgetId, remoteViews2);
                setDataContentToView(context, appwidgetId, theme, currentData, forecast, listBitmap);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("WeatherClock42", e.toString());
        }
    }

    /**
     * Runs on a new thread because it can sleep for up to 10 seconds and inflates and renders a
     * view. If the theme config is not usable, it fetches it and retries drawWidget only when
     * isConfigUsable approves the fetched copy, so a bad server config does not loop fetch and
     * draw. Otherwise it fills the text layout, styles it from the config and pushes it as one
     * bitmap into widget_weather_text_img.
     */
    private static void setDataContentToView(final Context context, final int appwidgetId, final ThemeWidget theme, final CurrentData currentData, final Forecast forecast, final ArrayList<Bitmap> listBitmap) {
        new Thread() {
            public void run() {
                boolean reloadConfig = true;
                ConfigWidget configWidget = null;
                // The same URL is both what loadConfigServer fetches and, through md5, the cache
                // key read below.
                final String urlConfig = Utils.getUrlConfigTheme(theme.getCode());
                String contents = null;
                // Wait up to 20 x 500 ms for the theme config to appear in the cache
                int k = 0;
                while (true) {
                    if (k >= 20) {
                        break;
                    }
                    contents = Utils.getCacheFile(context, Utils.md5(urlConfig));
                    if (contents != null && contents.length() > 10 && contents.startsWith("{")) {
                        break;
                    }
                    try {
                        Thread.sleep(500);
                    } catch (Exception e) {
                    }
                    k++;
                }
                // The config is fetched again when it is missing, shorter than 10 characters, not
                // starting with "{", unparsable, or fails isDataGoodOK. After a fetch, drawWidget
                // runs again only if the fetched config is usable.
                if (contents == null || contents.length() < 10 || !contents.startsWith("{")) {
                    reloadConfig = true;
                } else {
                    reloadConfig = false;
                }
                if (!reloadConfig) {
                    try {
                        configWidget = App.self().getGson().fromJson(contents, ConfigWidget.class);
                        reloadConfig = !configWidget.isDataGoodOK();
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        reloadConfig = true;
                    }
                }
                try {
                    // A config that passes isDataGoodOK but has no location colour still counts as
                    // unusable, because Color.parseColor on that empty value would throw below and
                    // the outer catch would silently drop the whole text render.
                    if (configWidget != null && configWidget.isDataGoodOK() && TextUtils.isEmpty(configWidget.weather_clock_42_txt_location)) {
                        reloadConfig = true;
                    }
                } catch (Exception e3) {
                }
                if (reloadConfig) {
                    // If the fetched config is still unusable, isConfigUsable returns false and
                    // the chain ends here.
                    Utils.loadConfigServer(context, urlConfig, new DoneListener() {
                        public void onResult() {
                            if (WeatherClockWidget42.isConfigUsable(context, urlConfig)) {
                                WeatherClockWidget42.drawWidget(context, appwidgetId, theme, listBitmap);
                            }
                        }
                    });
                } else if (configWidget != null && configWidget.isDataGoodOK()) {
                    try {
                        // The view is inflated with App's themed context and no parent. It is
                        // never attached and is only rendered to a bitmap below.
                        View view = LayoutInflater.from(App.self().getThemedContextWidget()).inflate(R.layout.widget_weather_clock_42_text, null);
                        // The location icon comes from cache index 5; if it is missing, the
                        // layout's default image stays.
                        try {
                            ((ImageView) view.findViewById(R.id.widget_weather_ivLocation)).setImageBitmap(listBitmap.get(5));
                        } catch (Exception e4) {
                        }
                        // The city name from the weather data is replaced by the address string
                        // built from the two values CacheWeather.getMyLocation returns, but only
                        // when that string is non-empty; any error keeps the city name.
                        String cityname = currentData.getName();
                        try {
                            String[] myLocation = CacheWeather.getMyLocation(context);
                            String address = WeatherUtil.getAddressString(context, myLocation[0], myLocation[1]);
                            if (!TextUtils.isEmpty(address)) {
                                cityname = address;
                            }
                        } catch (Exception e22) {
                            e22.printStackTrace();
                        }
                        ((TextView) view.findViewById(R.id.widget_weather_tvLocation)).setText(cityname);
                        ((TextView) view.findViewById(R.id.widget_weather_tvTemp)).setText(currentData.getMain().getTemp() + "°");
                        ((ImageView) view.findViewById(R.id.widget_weather_ivStatus)).setImageResource(currentData.getWeather().get(0).getIcon());
                        // Upper-cases only the first letter, so "light rain" becomes "Light rain".
                        // An empty description makes substring throw, which is caught and leaves
                        // the layout's default text.
                        try {
                            ((TextView) view.findViewById(R.id.widget_weather_tvStatus)).setText(currentData.getWeather().get(0).getDescription().substring(0, 1).toUpperCase() + currentData.getWeather().get(0).getDescription().substring(1));
                        } catch (Exception e5) {
                            e5.printStackTrace();
                            Log.e("WeatherClock42", e5.toString());
                        }
                        ((TextView) view.findViewById(R.id.widget_weather_tvMaxMin)).setText("H:" + currentData.getMain().getTemp_max() + "° L:" + currentData.getMain().getTemp_min() + "°");
                        forecast.init();
                        ArrayList<Hourly> listHour = forecast.getHourlies();
                        // Fills up to four hourly slots from the first four hourlies; each missing
                        // entry blanks the time and temperature and sets image resource -1. The
                        // time zone offset in seconds is multiplied by 1000 (25200 becomes
                        // 25,200,000 ms), and dt is cast to long before the multiplication so the
                        // millisecond value does not overflow int.
                        if (listHour.size() > 0) {
                            Hourly h = listHour.get(0);
                            ((TextView) view.findViewById(R.id.widget_weather_hour0_tvTime)).setText(Utils.getTime(new SimpleTimeZone(forecast.getTimeZone() * 1000, "GMT"), ((long) h.getDt()) * 1000, "kk"));
                            ((ImageView) view.findViewById(R.id.widget_weather_hour0_ivStatus)).setImageResource(h.getWeather().get(0).getIcon());
                            ((TextView) view.findViewById(R.id.widget_weather_hour0_tvTemp)).setText(h.getMain().getTemp() + "°");
                        } else {
                            ((TextView) view.findViewById(R.id.widget_weather_hour0_tvTime)).setText("");
                            ((ImageView) view.findViewById(R.id.widget_weather_hour0_ivStatus)).setImageResource(-1);
                            ((TextView) view.findViewById(R.id.widget_weather_hour0_tvTemp)).setText("");
                        }
                        // Second slot, same rules as the first.
                        if (listHour.size() > 1) {
                            Hourly h2 = listHour.get(1);
                            ((TextView) view.findViewById(R.id.widget_weather_hour1_tvTime)).setText(Utils.getTime(new SimpleTimeZone(forecast.getTimeZone() * 1000, "GMT"), ((long) h2.getDt()) * 1000, "kk"));
                            ((ImageView) view.findViewById(R.id.widget_weather_hour1_ivStatus)).setImageResource(h2.getWeather().get(0).getIcon());
                            ((TextView) view.findViewById(R.id.widget_weather_hour1_tvTemp)).setText(h2.getMain().getTemp() + "°");
                        } else {
                            ((TextView) view.findViewById(R.id.widget_weather_hour1_tvTime)).setText("");
                            ((ImageView) view.findViewById(R.id.widget_weather_hour1_ivStatus)).setImageResource(-1);
                            ((TextView) view.findViewById(R.id.widget_weather_hour1_tvTemp)).setText("");
                        }
                        // Third slot, same rules.
                        if (listHour.size() > 2) {
                            Hourly h3 = listHour.get(2);
                            ((TextView) view.findViewById(R.id.widget_weather_hour2_tvTime)).setText(Utils.getTime(new SimpleTimeZone(forecast.getTimeZone() * 1000, "GMT"), ((long) h3.getDt()) * 1000, "kk"));
                            ((ImageView) view.findViewById(R.id.widget_weather_hour2_ivStatus)).setImageResource(h3.getWeather().get(0).getIcon());
                            ((TextView) view.findViewById(R.id.widget_weather_hour2_tvTemp)).setText(h3.getMain().getTemp() + "°");
                        } else {
                            ((TextView) view.findViewById(R.id.widget_weather_hour2_tvTime)).setText("");
                            ((ImageView) view.findViewById(R.id.widget_weather_hour2_ivStatus)).setImageResource(-1);
                            ((TextView) view.findViewById(R.id.widget_weather_hour2_tvTemp)).setText("");
                        }
                        // Fourth slot, same rules.
                        if (listHour.size() > 3) {
                            Hourly h4 = listHour.get(3);
                            ((TextView) view.findViewById(R.id.widget_weather_hour3_tvTime)).setText(Utils.getTime(new SimpleTimeZone(forecast.getTimeZone() * 1000, "GMT"), ((long) h4.getDt()) * 1000, "kk"));
                            ((ImageView) view.findViewById(R.id.widget_weather_hour3_ivStatus)).setImageResource(h4.getWeather().get(0).getIcon());
                            ((TextView) view.findViewById(R.id.widget_weather_hour3_tvTemp)).setText(h4.getMain().getTemp() + "°");
                        } else {
                            ((TextView) view.findViewById(R.id.widget_weather_hour3_tvTime)).setText("");
                            ((ImageView) view.findViewById(R.id.widget_weather_hour3_ivStatus)).setImageResource(-1);
                            ((TextView) view.findViewById(R.id.widget_weather_hour3_tvTemp)).setText("");
                        }
                        // The default is font 1 in bold. Values "2", "4" and "5" pick those fonts
                        // and keep bold, and "3" picks font 3 without bold. Any other value keeps
                        // the default, and a null value makes equals throw, which the empty catch
                        // swallows, also keeping the default.
                        Typeface font = App.self().getFont_1();
                        boolean bold = true;
                        try {
                            if (configWidget.weather_clock_42_font.equals("2")) {
                                font = App.self().getFont_2();
                            }
                            if (configWidget.weather_clock_42_font.equals("3")) {
                                font = App.self().getFont_3();
                                bold = false;
                            }
                            if (configWidget.weather_clock_42_font.equals("4")) {
                                font = App.self().getFont_4();
                            }
                            if (configWidget.weather_clock_42_font.equals("5")) {
                                font = App.self().getFont_5();
                            }
                        } catch (Exception e6) {
                        }
                        String outline = configWidget.weather_clock_42_txt_outline;
                        String color_location = configWidget.weather_clock_42_txt_location;
                        String color_temp = configWidget.weather_clock_42_txt_temp;
                        String color_status = configWidget.weather_clock_42_txt_status;
                        // A non-empty outline colour adds a stroke to every text view: 1.6 on the
                        // temperature, 0.8 on the location and 0.5 on the rest.
                        boolean isNeedShadow = !TextUtils.isEmpty(outline);
                        OutlineTextView tvLocation = (OutlineTextView) view.findViewById(R.id.widget_weather_tvLocation);
                        tvLocation.setTypeface(font);
                        // An invalid colour string makes parseColor throw an
                        // IllegalArgumentException, which the outer catch swallows, so the widget
                        // keeps its previous text image.
                        tvLocation.setTextColor(Color.parseColor(color_location));
                        if (isNeedShadow) {
                            tvLocation.setStrokeWidth(0.8f);
                            tvLocation.setStrokeColor(Color.parseColor(outline));
                        }
                        OutlineTextView tvTemp = (OutlineTextView) view.findViewById(R.id.widget_weather_tvTemp);
                        tvTemp.setTextColor(Color.parseColor(color_temp));
                        if (isNeedShadow) {
                            tvTemp.setStrokeWidth(1.6f);
                            tvTemp.setStrokeColor(Color.parseColor(outline));
                        }
                        // Bold affects only the large temperature; style 1 is Typeface.BOLD and 0
                        // is Typeface.NORMAL.
                        if (bold) {
                            tvTemp.setTypeface(font, 1);
                        } else {
                            tvTemp.setTypeface(font, 0);
                        }
                        OutlineTextView tvStatus = (OutlineTextView) view.findViewById(R.id.widget_weather_tvStatus);
                        tvStatus.setTypeface(font);
                        tvStatus.setTextColor(Color.parseColor(color_status));
                        if (isNeedShadow) {
                            tvStatus.setStrokeWidth(0.5f);
                            tvStatus.setStrokeColor(Color.parseColor(outline));
                        }
                        // Applies only when the config names font "1" explicitly; when the default
                        // font 1 is used because the value is missing or unknown, the layout's
                        // spacing and size stay.
                        if ("1".equals(configWidget.weather_clock_42_font)) {
                            tvTemp.setLetterSpacing(0.0f);
                            tvTemp.setTextSize(TypedValue.COMPLEX_UNIT_SP, 46.0f);
                        }
                        OutlineTextView tvMaxMin = (OutlineTextView) view.findViewById(R.id.widget_weather_tvMaxMin);
                        tvMaxMin.setTypeface(font);
                        // The colour roles repeat: max and min and every hourly temperature use
                        // the temperature colour, and every hourly time uses the location colour.
                        tvMaxMin.setTextColor(Color.parseColor(color_temp));
                        if (isNeedShadow) {
                            tvMaxMin.setStrokeWidth(0.5f);
                            tvMaxMin.setStrokeColor(Color.parseColor(outline));
                        }
                        OutlineTextView hour0tvTime = (OutlineTextView) view.findViewById(R.id.widget_weather_hour0_tvTime);
                        hour0tvTime.setTypeface(font);
                        hour0tvTime.setTextColor(Color.parseColor(color_location));
                        if (isNeedShadow) {
                            hour0tvTime.setStrokeWidth(0.5f);
                            hour0tvTime.setStrokeColor(Color.parseColor(outline));
                        }
                        OutlineTextView hour0tvTemp = (OutlineTextView) view.findViewById(R.id.widget_weather_hour0_tvTemp);
                        hour0tvTemp.setTypeface(font);
                        hour0tvTemp.setTextColor(Color.parseColor(color_temp));
                        if (isNeedShadow) {
                            hour0tvTemp.setStrokeWidth(0.5f);
                            hour0tvTemp.setStrokeColor(Color.parseColor(outline));
                        }
                        OutlineTextView hour1tvTime = (OutlineTextView) view.findViewById(R.id.widget_weather_hour1_tvTime);
                        hour1tvTime.setTypeface(font);
                        hour1tvTime.setTextColor(Color.parseColor(color_location));
                        if (isNeedShadow) {
                            hour1tvTime.setStrokeWidth(0.5f);
                            hour1tvTime.setStrokeColor(Color.parseColor(outline));
                        }
                        OutlineTextView hour1tvTemp = (OutlineTextView) view.findViewById(R.id.widget_weather_hour1_tvTemp);
                        hour1tvTemp.setTypeface(font);
                        hour1tvTemp.setTextColor(Color.parseColor(color_temp));
                        if (isNeedShadow) {
                            hour1tvTemp.setStrokeWidth(0.5f);
                            hour1tvTemp.setStrokeColor(Color.parseColor(outline));
                        }
                        OutlineTextView hour2tvTime = (OutlineTextView) view.findViewById(R.id.widget_weather_hour2_tvTime);
                        hour2tvTime.setTypeface(font);
                        hour2tvTime.setTextColor(Color.parseColor(color_location));
                        if (isNeedShadow) {
                            hour2tvTime.setStrokeWidth(0.5f);
                            hour2tvTime.setStrokeColor(Color.parseColor(outline));
                        }
                        OutlineTextView hour2tvTemp = (OutlineTextView) view.findViewById(R.id.widget_weather_hour2_tvTemp);
                        hour2tvTemp.setTypeface(font);
                        hour2tvTemp.setTextColor(Color.parseColor(color_temp));
                        if (isNeedShadow) {
                            hour2tvTemp.setStrokeWidth(0.5f);
                            hour2tvTemp.setStrokeColor(Color.parseColor(outline));
                        }
                        OutlineTextView hour3tvTime = (OutlineTextView) view.findViewById(R.id.widget_weather_hour3_tvTime);
                        hour3tvTime.setTypeface(font);
                        hour3tvTime.setTextColor(Color.parseColor(color_location));
                        if (isNeedShadow) {
                            hour3tvTime.setStrokeWidth(0.5f);
                            hour3tvTime.setStrokeColor(Color.parseColor(outline));
                        }
                        OutlineTextView hour3tvTemp = (OutlineTextView) view.findViewById(R.id.widget_weather_hour3_tvTemp);
                        hour3tvTemp.setTypeface(font);
                        hour3tvTemp.setTextColor(Color.parseColor(color_temp));
                        if (isNeedShadow) {
                            hour3tvTemp.setStrokeWidth(0.5f);
                            hour3tvTemp.setStrokeColor(Color.parseColor(outline));
                        }
                        // The rendered text goes into a fresh RemoteViews that carries only this
                        // bitmap. Because it is pushed as a partial update, it merges with the
                        // background and clock already on the widget instead of replacing them.
                        Bitmap bitmapText = Utils.getBitmapFromView(context, view);
                        RemoteViews remoteViews = WeatherClockWidget42.getNewRemoteViews(context, appwidgetId);
                        remoteViews.setImageViewBitmap(R.id.widget_weather_text_img, bitmapText);
                        AppWidgetManager.getInstance(context).partiallyUpdateAppWidget(appwidgetId, remoteViews);
                    } catch (Exception e3) {
                    }
                }
            }
        }.start();
    }

    /**
     * Applies the same tests as setDataContentToView: at least 10 characters, starting with "{",
     * parsing to a config that passes isDataGoodOK, and a non-empty location colour. Any
     * exception, including a parse failure, returns false.
     */
    private static boolean isConfigUsable(Context context, String urlConfig) {
        try {
            String contents = Utils.getCacheFile(context, Utils.md5(urlConfig));
            if (contents == null || contents.length() < 10 || !contents.startsWith("{")) {
                return false;
            }
            ConfigWidget config = App.self().getGson().fromJson(contents, ConfigWidget.class);
            return config.isDataGoodOK() && !TextUtils.isEmpty(config.weather_clock_42_txt_location);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * The identity check removes the entry only if the map still holds this exact list, so a newer
     * list put in by a later redrawWidgets pass survives a failure from an older chain.
     */
    private static void onBitmapLoadFailed(ArrayList<Bitmap> listBitmap, ThemeWidget theme) {
        // Dropping the partial list lets a later redrawWidgets download the images again.
        if (mapBitmapImage != null && mapBitmapImage.get(theme.getAppWidgetId()) == listBitmap) {
            mapBitmapImage.remove(theme.getAppWidgetId());
        }
    }

    /**
     * Six loads in a fixed order: the background with CenterCrop and then RoundedCorners(50), the
     * dial and three hands at a 500 by 500 target size, and the location icon untransformed. The
     * last callback calls redrawWidgets, which draws every widget whose list is complete, not only
     * this one.
     */
    private static void getCacheBitmap(final Context context, final ArrayList<Bitmap> listBitmap, final ThemeWidget theme) {
        // redrawWidgets always passes a newly created list, so this clear only matters if the
        // method is called with a used list.
        listBitmap.clear();
        String urlTheme = "https://themes.example/images/x_themes/" + theme.getCode();
        final String url_bg = urlTheme + "/widget/weather_clock_42/widget_bg_0" + ".jpg";
        final String url_location = urlTheme + "/widget/weather_clock_42/widget_ic_location.png";
        // Each load starts inside the previous callback, so bitmaps are appended strictly in index
        // order. If any load fails, the chain stops there and the widget's list is dropped from
        // mapBitmapImage, so the next redrawWidgets starts the downloads again.
        Glide.with(context).asBitmap().transform(new CenterCrop(), new RoundedCorners(50)).load(url_bg).into(new SimpleTarget<Bitmap>() {
            public void onLoadFailed(Drawable errorDrawable) {
                onBitmapLoadFailed(listBitmap, theme);
            }

            public void onResourceReady(final Bitmap bitmapBG, Transition<? super Bitmap> transition) {
                // Index 0, the background that createWidget sets on widget_weather_bg.
                listBitmap.add(bitmapBG);
                String urlTheme = "https://themes.example/images/x_themes/" + theme.getCode() + "/widget/";
                final String url_kimdongho = urlTheme + "weather_clock_42/widget_clock_bg.png";
                final String url_kimgio = urlTheme + "weather_clock_42/widget_kim_gio.png";
                final String url_kimphut = urlTheme + "weather_clock_42/widget_kim_phut.png";
                final String url_kimgiay = urlTheme + "weather_clock_42/widget_kim_giay.png";
                Glide.with(context).asBitmap().override(500, 500).load(url_kimdongho).into(new SimpleTarget<Bitmap>() {
                    public void onLoadFailed(Drawable errorDrawable) {
                        onBitmapLoadFailed(listBitmap, theme);
                    }

                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // Index 1, the dial.
                        listBitmap.add(resource);
                        Glide.with(context).asBitmap().override(500, 500).load(url_kimgio).into(new SimpleTarget<Bitmap>() {
                            public void onLoadFailed(Drawable errorDrawable) {
                                onBitmapLoadFailed(listBitmap, theme);
                            }

                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                // Index 2, the hour hand.
                                listBitmap.add(resource);
                                Glide.with(context).asBitmap().override(500, 500).load(url_kimphut).into(new SimpleTarget<Bitmap>() {
                                    public void onLoadFailed(Drawable errorDrawable) {
                                        onBitmapLoadFailed(listBitmap, theme);
                                    }

                                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                        // Index 3, the minute hand.
                                        listBitmap.add(resource);
                                        Glide.with(context).asBitmap().override(500, 500).load(url_kimgiay).into(new SimpleTarget<Bitmap>() {
                                            public void onLoadFailed(Drawable errorDrawable) {
                                                onBitmapLoadFailed(listBitmap, theme);
                                            }

                                            public void onResourceReady(final Bitmap resource, Transition<? super Bitmap> transition) {
                                                // Index 4, the second hand.
                                                listBitmap.add(resource);
                                                Glide.with(context).asBitmap().load(url_location).into(new SimpleTarget<Bitmap>() {
                                                    public void onLoadFailed(Drawable errorDrawable) {
                                                        onBitmapLoadFailed(listBitmap, theme);
                                                    }

                                                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                                        // Index 5, the location icon. The list now has six
                                                        // entries, so the redrawWidgets call that follows
                                                        // draws this widget.
                                                        listBitmap.add(resource);
                                                        WeatherClockWidget42.redrawWidgets(context);
                                                    }
                                                });
                                            }
                                        });
                                    }
                                });
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * Reads indices 1 to 4 of the list. On API 31 and above it hands the dial and hands to the
     * layout's clock view through its setIcon setters, so the host draws the clock. Below that,
     * ClockKimDongHo builds one bitmap, which changes only when the widget is redrawn. Failures in
     * either branch are printed, and the partial update below is still sent.
     */
    private static void drawClockAnalog(Context context, RemoteViews remoteView, int appwidgetId, String code, ArrayList<Bitmap> bitmapLocation) {
        if (Build.VERSION.SDK_INT >= 31) {
            try {
                remoteView.setIcon(R.id.widget_clock_analog_22, "setDial", Icon.createWithBitmap(bitmapLocation.get(1)));
                remoteView.setIcon(R.id.widget_clock_analog_22, "setHourHand", Icon.createWithBitmap(bitmapLocation.get(2)));
                remoteView.setIcon(R.id.widget_clock_analog_22, "setMinuteHand", Icon.createWithBitmap(bitmapLocation.get(3)));
                remoteView.setIcon(R.id.widget_clock_analog_22, "setSecondHand", Icon.createWithBitmap(bitmapLocation.get(4)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                ClockKimDongHo clockanalog = new ClockKimDongHo(context);
                clockanalog.setBitmap_BG(context, bitmapLocation.get(1));
                clockanalog.setBitmap_Gio(context, bitmapLocation.get(2));
                clockanalog.setBitmap_Phut(context, bitmapLocation.get(3));
                clockanalog.setBitmap_Giay(context, bitmapLocation.get(4));
                clockanalog.init();
                remoteView.setImageViewBitmap(R.id.widget_clock_analog_22_image, clockanalog.getBitmap());
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        try {
            // Pushes the clock along with anything the caller set on the same RemoteViews;
            // failures here are ignored.
            AppWidgetManager.getInstance(context).partiallyUpdateAppWidget(appwidgetId, remoteView);
        } catch (Exception e3) {
        }
    }

    /**
     * Every broadcast goes to AddSuccessActivity.startAfterPin after the base class dispatch.
     * super.onReceive already routes an update broadcast that carries ids to onUpdate, so one
     * update can cause two redraw passes; the cache entry put in by the first pass keeps the
     * second from starting more downloads.
     */
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        AddSuccessActivity.startAfterPin(context, intent);
        String action = intent.getAction();
        if (action != null && action.equals("android.appwidget.action.APPWIDGET_UPDATE")) {
            WeatherClockWidget42.redrawWidgets(context);
        }
    }

    public void onEnabled(Context context) {
        super.onEnabled(context);
    }

    public void onDisabled(Context context) {
        super.onDisabled(context);
    }

    /**
     * Removes the ids from App, from the bitmap cache and from the stored theme list, and saves
     * the list once after all ids are handled.
     */
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        App.self().deleteIdWidget(appWidgetIds);
        if (appWidgetIds.length > 0) {
            List<ThemeWidget> listWidgetLocation = SharedPrefs.getInstance().getListWidgetWeather();
            // Created lazily so the removals work even when no redraw has run in this process.
            if (mapBitmapImage == null) {
                mapBitmapImage = new HashMap<>();
            }
            for (int appwidgetId : appWidgetIds) {
                mapBitmapImage.remove(Integer.valueOf(appwidgetId));
                // The index steps back after each removal so the element that shifts into that
                // slot is checked too. Example: ids [3, 5, 5, 8] with 5 deleted become [3, 5, 8]
                // and then [3, 8], and 8 is still examined.
                for (int i = 0; i < listWidgetLocation.size(); i++) {
                    if (listWidgetLocation.get(i).getAppWidgetId() == appwidgetId) {
                        listWidgetLocation.remove(i);
                        i--;
                    }
                }
            }
            SharedPrefs.getInstance().setListWidgetWeather(listWidgetLocation);
        }
    }
}
