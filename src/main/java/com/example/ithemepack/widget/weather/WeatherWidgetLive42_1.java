/*
 * Draws a home-screen weather widget from two bitmap layers: a background that steps through
 * numbered image frames for the widget's theme, and a text layer with location, temperature and
 * condition drawn from an inflated view. onUpdate binds a newly placed widget id to the pending
 * theme stored in SharedPrefs, or to a default theme. redrawWidgets and redrawWidgetsLive then
 * find each id's ThemeWidget and call drawWidget. Static maps shared by all widgets cache icons,
 * background frames, theme configs, weather data and each widget's text bitmap. Glide fills these
 * maps asynchronously, so an image missing on one pass is usually used on a later pass.
 */
package com.example.ithemepack.widget.weather;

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
import android.view.WindowManager;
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
import com.example.ithemepack.activity.SplashActivity;
import com.example.ithemepack.model.ConfigWidget;
import com.example.ithemepack.model.ConfigWidgetLive;
import com.example.ithemepack.model.MinutesBitmap;
import com.example.ithemepack.model.ThemeWidget;
import com.example.ithemepack.model.weather.CurrentData;
import com.example.ithemepack.receive.NetworkChangeReceiver;
import com.example.ithemepack.util.DoneListener;
import com.example.ithemepack.util.SharedPrefs;
import com.example.ithemepack.util.Utils;
import com.example.ithemepack.widget.WidgetSizeProvider;
import com.iambedant.text.OutlineTextView;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class WeatherWidgetLive42_1 extends AppWidgetProvider {
    /**
     * Maps a widget id to the background frame index that drawWidget uses next; it advances by one
     * on every draw.
     */
    private static HashMap<Integer, Integer> mapIndexBG;
    /**
     * Location icons keyed by theme code, filled from Glide callbacks; a null value means not
     * loaded yet or dropped after being recycled.
     */
    private static HashMap<String, Bitmap> mapLocationIC;
    /**
     * Temperature icons keyed by theme code, filled and cleared the same way as mapLocationIC.
     */
    private static HashMap<String, Bitmap> mapTempIC;
    /**
     * Parsed theme configs keyed by theme code; drawWidget stores an entry only when
     * isDataGoodOK() passes, and an entry is cleared again when styling fails.
     */
    private static HashMap<String, ConfigWidget> mapConfigWidgetXml;
    /**
     * Maps a theme code to a map from background URL to bitmap, so widgets with the same theme
     * share their loaded frames.
     */
    private static HashMap<String, HashMap<String, Bitmap>> mapLiveBG;
    /**
     * Last weather data and the time it was fetched; drawWidget reuses them for up to 900000 ms
     * (15 minutes) across all widgets.
     */
    private static CurrentData currentWeather;
    private static long timeUpdateWeather;
    /**
     * Maps a widget id to its cached text-layer bitmap and the minute it was drawn for.
     */
    private static HashMap<Integer, MinutesBitmap> mapMinutesBitmap;

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        App.self().addIdWidget(appWidgetIds);

        try {
            // Only the first id in the broadcast is bound to a theme; any other ids are only
            // redrawn by redrawWidgets below.
            int id = appWidgetIds[0];
            ThemeWidget widget = SharedPrefs.getInstance().getAddWidgetWeather();
            List<ThemeWidget> list = SharedPrefs.getInstance().getListWidgetWeather();

            // A stored id is a widget already placed: it keeps its entry, and the pending theme
            // waits for a new id.
            if ((widget != null) && (list != null) && (list.size() > 0)) {
                for (int i = 0; i < list.size(); i++) {
                    ThemeWidget item = list.get(i);
                    if (item.getAppWidgetId() == id) {
                        widget = null;
                        break;
                    }
                }
            }

            // Reached when no theme is pending or this id is already stored; an id that is still
            // unknown gets a default theme with a fixed code and size "2x2", so it has something
            // to draw.
            if (widget == null) {
                boolean flafAvail = false;
                for (int i = 0; i < list.size(); i++) {
                    ThemeWidget item = list.get(i);
                    if (item.getAppWidgetId() == id) {
                        flafAvail = true;
                        break;
                    }
                }

                if (!flafAvail) {
                    widget = new ThemeWidget();
                    widget.setCode("901150");
                    widget.setSize("2x2");
                }
            }

            // Clearing the pending theme after appending it means it is used once; the next new
            // widget gets the default unless another theme is set first.
            if ((widget != null) && !TextUtils.isEmpty(widget.getCode())) {
                widget.setAppWidgetId(id);
                list.add(widget);
                SharedPrefs.getInstance().setListWidgetWeather(list);
                SharedPrefs.getInstance().setAddWidgetWeather(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The stored config version is hashed with md5 to name the cache file that holds the
        // config JSON.
        String versionConfig = SharedPrefs.getInstance().get("config", String.class);
        String strConfig = Utils.getCacheFile(context, Utils.md5(versionConfig));

        // The server config is fetched only when no version is stored and the cache file does not
        // hold JSON (text starting with "{"); its callback redraws once the config arrives.
        if (TextUtils.isEmpty(versionConfig) && (TextUtils.isEmpty(strConfig) || !strConfig.startsWith("{"))) {
            Utils.loadConfigServer(context, versionConfig, new DoneListener() {
                @Override
                public void onResult() {
                    redrawWidgets(context);
                }
            });
        }

        // The widgets are redrawn at once with whatever is cached, whether or not a server load
        // was started.
        redrawWidgets(context);
    }

    /**
     * Redraws every placed instance of this provider that has a stored ThemeWidget with a
     * non-empty code; other ids are skipped. The network receiver is registered on the application
     * context whenever at least one widget exists.
     */
    public static void redrawWidgets(Context context) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        ComponentName thisWidget = new ComponentName(context, WeatherWidgetLive42_1.class);
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget);

        if ((appWidgetIds != null) && (appWidgetIds.length > 0)) {
            NetworkChangeReceiver.registerNetworkReceiver(context.getApplicationContext());
            List<ThemeWidget> list = SharedPrefs.getInstance().getListWidgetWeather();

            for (int widgetId : appWidgetIds) {
                ThemeWidget widget = null;

                for (int i = 0; i < list.size(); i++) {
                    ThemeWidget item = list.get(i);
                    if (item.getAppWidgetId() == widgetId) {
                        widget = item;
                        break;
                    }
                }

                if (widget != null && !TextUtils.isEmpty(widget.getCode()))
                    drawWidget(context, widgetId, widget);
            }
        }
    }

    /**
     * Same lookup as redrawWidgets, used for animation ticks. For example, with
     * App.counterScheduleWidgetLive at 3, only odd ids are drawn, so each widget advances one
     * frame every second tick.
     */
    public static void redrawWidgetsLive(Context context) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        ComponentName thisWidget = new ComponentName(context, WeatherWidgetLive42_1.class);
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget);

        if ((appWidgetIds != null) && (appWidgetIds.length > 0)) {
            NetworkChangeReceiver.registerNetworkReceiver(context.getApplicationContext());
            List<ThemeWidget> list = SharedPrefs.getInstance().getListWidgetWeather();

            for (int widgetId : appWidgetIds) {
                ThemeWidget widget = null;

                for (int i = 0; i < list.size(); i++) {
                    ThemeWidget item = list.get(i);
                    if (item.getAppWidgetId() == widgetId) {
                        widget = item;
                        break;
                    }
                }

                if (widget != null && !TextUtils.isEmpty(widget.getCode())) {
                    // Only half of the widgets are redrawn on each tick, alternating by id parity
                    if ((widgetId % 2) == (App.counterScheduleWidgetLive % 2)) {
                        drawWidget(context, widgetId, widget);
                    }
                }
            }
        }
    }

    /**
     * On API 31 and above, sizes the root view in pixels to the widget's reported size, trimmed to
     * 2.05:1. For example, 600x200 has ratio 3.0, so the width becomes 410; 400x300 has ratio
     * 1.33, so the height becomes 195. Sizes of 10 px or less are left to the layout.
     */
    private static RemoteViews getNewRemoteViews(Context context, int widgetId) {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_weather_live_42_1_layout);

        if (Build.VERSION.SDK_INT >= 31) {
            WidgetSizeProvider widgetSizeProvider = new WidgetSizeProvider(context);

            int[] arr = widgetSizeProvider.getWidgetsSize(widgetId);
            int w = arr[0];
            int h = arr[1];

            if ((w > 10) && (h > 10)) {
                // Keep the content at a fixed 2.05:1 aspect ratio
                float ratio = 1f * w / h;
                if (ratio >= 2.05f) w = (int) (h * 2.05f);
                else h = (int) (w / 2.05f);

                remoteViews.setViewLayoutWidth(R.id.widget_weather_all, w, TypedValue.COMPLEX_UNIT_PX);
                remoteViews.setViewLayoutHeight(R.id.widget_weather_all, h, TypedValue.COMPLEX_UNIT_PX);
            }

        }

        return remoteViews;
    }

    private static void drawWidget(Context context, int widgetId, ThemeWidget widget) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);

        // The bare layout goes out with updateAppWidget first; the images set later on this same
        // RemoteViews are sent by partiallyUpdateAppWidget at the end.
        RemoteViews remoteViews = getNewRemoteViews(context, widgetId);

        appWidgetManager.updateAppWidget(widgetId, remoteViews);

        if (mapMinutesBitmap == null) {
            mapMinutesBitmap = new HashMap<>();
        }

        // Only the minute field is kept: "14:07" gives 7. The cache is rebuilt whenever that
        // number differs from the stored minute.
        String minutesStr = Utils.getTime(System.currentTimeMillis(), "HH:mm");
        int minutes = Integer.parseInt(minutesStr.split(":")[1]);

        MinutesBitmap minutesBitmap = mapMinutesBitmap.get(widgetId);

        // The text layer is rendered once per minute and cached per widget
        buildText:
        if ((minutesBitmap == null) || (minutesBitmap.minutes != minutes)) {
            try {
                // The old text bitmap is recycled before its entry is dropped; when no entry
                // exists the call throws and the empty catch ignores it.
                minutesBitmap.bitmap.recycle();
            } catch (Exception e) {
            }
            // The entry is cleared before rebuilding, so an early exit below leaves no old layer
            // in the cache.
            mapMinutesBitmap.put(widgetId, null);

            // Within 5 s of the last weather refresh no text layer is built on this pass; the
            // background is still drawn.
            if (Math.abs(System.currentTimeMillis() - timeUpdateWeather) < 5000) break buildText;

            Context themedContext = App.self().getThemedContextWidget();
            LayoutInflater inflater = LayoutInflater.from(themedContext);
            View viewText = inflater.inflate(R.layout.widget_weather_live_42_1_text, null);

            try {
                // Weather is fetched again when none is held or it is older than 15 minutes;
                // resetting timeUpdateWeather here is what the 5-second check above reads on later
                // passes.
                if ((currentWeather == null) || (Math.abs(System.currentTimeMillis() - timeUpdateWeather) > 900000)) {
                    WeatherUtil.refreshDataExport(context);
                    currentWeather = WeatherUtil.currentDataExport;
                    timeUpdateWeather = System.currentTimeMillis();
                }
                // No data means no text layer on this pass.
                if (currentWeather == null) break buildText;

                // The location shows the weather data's name unless an address string built from
                // the cached coordinates is non-empty; any failure in that lookup keeps the name.
                String location = currentWeather.getName();
                try {
                    String[] ll = CacheWeather.getMyLocation(context);
                    String addrStr = WeatherUtil.getAddressString(context, ll[0], ll[1]);
                    if (!TextUtils.isEmpty(addrStr)) {
                        location = addrStr;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                TextView tvLocation = viewText.findViewById(R.id.widget_weather_tvLocation);
                tvLocation.setText(location);

                TextView tvTemp = viewText.findViewById(R.id.widget_weather_tvTemp);
                tvTemp.setText(currentWeather.getMain().getTemp() + "°");

                ImageView ivStatus = viewText.findViewById(R.id.widget_weather_ivStatus);
                ivStatus.setImageResource(currentWeather.getWeather().get(0).getIcon());

                try {
                    TextView tvStatus = viewText.findViewById(R.id.widget_weather_tvStatus);
                    // Capitalises the first letter, so "light rain" becomes "Light rain"; an empty
                    // description throws, and the status text is then left as the layout has it.
                    String status = currentWeather.getWeather().get(0).getDescription().substring(0, 1).toUpperCase() + currentWeather.getWeather().get(0).getDescription().substring(1);
                    tvStatus.setText(status);
                } catch (Exception e) {
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Becomes false when either icon is missing; the text layer is then not cached, so the
            // next pass builds it again.
            boolean haveAents = true;

            if (mapLocationIC == null) mapLocationIC = new HashMap<>();
            if (mapTempIC == null) mapTempIC = new HashMap<>();

            String urlLcation = "https://cdn.example/images/x_themes/" + widget.getCode() + "/widget/weather_live_42_1/widget_ic_location.png";
            String urlTemp = "https://cdn.example/images/x_themes/" + widget.getCode() + "/widget/weather_live_42_1/widget_ic_temp.png";

            // Both icon requests are issued on every build and their results land in the maps
            // later, so the lookups just below usually see bitmaps from an earlier build's
            // request.
            Glide.with(context).asBitmap().load(urlLcation).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    mapLocationIC.put(widget.getCode(), resource);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {

                }
            });

            Glide.with(context).asBitmap().load(urlTemp).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    mapTempIC.put(widget.getCode(), resource);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {

                }
            });

            Bitmap bitmapL = mapLocationIC.get(widget.getCode());

            // A missing or recycled icon is cleared from the map so that only a later Glide result
            // fills it.
            if ((bitmapL == null) || bitmapL.isRecycled()) {
                mapLocationIC.put(widget.getCode(), null);
                haveAents = false;
            } else {
                ImageView ivLocation = viewText.findViewById(R.id.widget_weather_ivLocation);
                ivLocation.setImageBitmap(bitmapL);
            }

            Bitmap bitmapT = mapTempIC.get(widget.getCode());

            if ((bitmapT == null) || bitmapT.isRecycled()) {
                mapTempIC.put(widget.getCode(), null);
                haveAents = false;
            } else {
                ImageView ivTemp = viewText.findViewById(R.id.widget_weather_ivTemp);
                ivTemp.setImageBitmap(bitmapT);
            }

            if (mapConfigWidgetXml == null) mapConfigWidgetXml = new HashMap<>();

            try {
                // The theme config is read from the cached response for the theme's config URL and
                // kept in memory only when isDataGoodOK() accepts it.
                ConfigWidget obj = mapConfigWidgetXml.get(widget.getCode());

                if (obj == null) {
                    String configCache = Utils.getCacheFile(context, Utils.md5(Utils.getUrlConfigTheme(widget.getCode())));
                    obj = App.self().getGson().fromJson(configCache, ConfigWidget.class);
                    if ((obj != null) && obj.isDataGoodOK()) {
                        mapConfigWidgetXml.put(widget.getCode(), obj);
                    }
                }

                // Font "1" or any value not listed keeps font 1; font "3" also switches the
                // temperature from bold to normal weight.
                Typeface typeFace = App.self().getFont_1();

                boolean fontBolt = true;

                try {
                    if (obj.weather_live_42_1_font.equals("2")) {
                        typeFace = App.self().getFont_2();
                    }
                    if (obj.weather_live_42_1_font.equals("3")) {
                        typeFace = App.self().getFont_3();
                        fontBolt = false;
                    }
                    if (obj.weather_live_42_1_font.equals("4")) {
                        typeFace = App.self().getFont_4();
                    }
                    if (obj.weather_live_42_1_font.equals("5")) {
                        typeFace = App.self().getFont_5();
                    }
                } catch (Exception e) {
                }

                String colorOutline = obj.weather_live_42_1_txt_outline;
                String colorLocation = obj.weather_live_42_1_txt_location;
                String colorTemp = obj.weather_live_42_1_txt_temp;
                String colorStatus = obj.weather_live_42_1_txt_status;

                // An outline is drawn only when an outline colour is given; the temperature gets
                // the thickest stroke (1.6) and the location the thinnest (0.8).
                boolean haveOutline = !TextUtils.isEmpty(colorOutline);

                OutlineTextView otvLocation = viewText.findViewById(R.id.widget_weather_tvLocation);
                otvLocation.setTypeface(typeFace);
                // Color.parseColor throws on a null or unparseable colour, which jumps to the
                // catch below and skips the remaining styling.
                otvLocation.setTextColor(Color.parseColor(colorLocation));
                if (haveOutline) {
                    otvLocation.setStrokeWidth(0.8f);
                    otvLocation.setStrokeColor(Color.parseColor(colorOutline));
                }

                OutlineTextView otvTemp = viewText.findViewById(R.id.widget_weather_tvTemp);
                otvTemp.setTextColor(Color.parseColor(colorTemp));
                if (haveOutline) {
                    otvTemp.setStrokeWidth(1.6f);
                    otvTemp.setStrokeColor(Color.parseColor(colorOutline));
                }
                if (fontBolt) otvTemp.setTypeface(typeFace, Typeface.BOLD);
                else otvTemp.setTypeface(typeFace, Typeface.NORMAL);

                OutlineTextView otvStatus = viewText.findViewById(R.id.widget_weather_tvStatus);
                otvStatus.setTypeface(typeFace);
                otvStatus.setTextColor(Color.parseColor(colorStatus));
                if (haveOutline) {
                    otvStatus.setStrokeWidth(1.0f);
                    otvStatus.setStrokeColor(Color.parseColor(colorOutline));
                }

            } catch (Exception e) {
                // Any styling failure drops the cached config for this theme, so the next build
                // reads it again from the cache file.
                mapConfigWidgetXml.put(widget.getCode(), null);
            }

            // The text layer is drawn to a bitmap and cached only when both icons were available.
            if (haveAents) {
                minutesBitmap = new MinutesBitmap();
                minutesBitmap.minutes = minutes;
                minutesBitmap.bitmap = getBitmapFromView(context, viewText);
                mapMinutesBitmap.put(widgetId, minutesBitmap);
            } else {
                minutesBitmap = null;
            }
        }

        if (mapIndexBG == null) mapIndexBG = new HashMap<>();

        if (!mapIndexBG.containsKey(widgetId)) {
            mapIndexBG.put(widgetId, 0);
        }

        // A new widget id starts at frame 0.
        int index = mapIndexBG.get(widgetId);

        try {
            index = mapIndexBG.get(widgetId);
        } catch (Exception e) {
        }

        // The frame URL is built from the theme code and index; index 3 loads widget_bg_3.jpg.
        String urlBG = "https://cdn.example/images/x_themes/" + widget.getCode() + "/widget/weather_live_42_1/widget_bg_" + index + ".jpg";

        int numIndex = index + 1;

        // The live config, which holds the frame count, is read from SharedPrefs once per theme
        // code and then kept in App's shared map.
        if (!App.getMapConfigWidgetLive().containsKey(widget.getCode())) {
            ConfigWidgetLive config = SharedPrefs.getInstance().getConfigWidgetLive(widget.getCode());
            App.getMapConfigWidgetLive().put(widget.getCode(), config);
        }

        // Cycle through the background frames, wrapping to 0 after the last one
        try {
            ConfigWidgetLive configWidget = App.getMapConfigWidgetLive().get(widget.getCode());

            // With weather_live_42_1_full_image = 4, index 3 gives numIndex 4, which wraps to 0,
            // so frames 0 to 3 repeat. A count of 0 or less, or a missing config, keeps every
            // widget on frame 0.
            if ((configWidget.weather_live_42_1_full_image <= 0) || (numIndex >= configWidget.weather_live_42_1_full_image)) {
                numIndex = 0;
            }
        } catch (Exception e) {
            numIndex = 0;
        }

        mapIndexBG.put(widgetId, numIndex);

        if (mapLiveBG == null) mapLiveBG = new HashMap<>();
        if (mapLiveBG.get(widget.getCode()) == null) mapLiveBG.put(widget.getCode(), new HashMap<>());

        Bitmap bg = mapLiveBG.get(widget.getCode()).get(urlBG);

        // When a frame is not cached, Glide loads it with center-crop and 50 px rounded corners.
        // This pass then sets neither the background nor the click action; a later tick shows the
        // frame once the load completes.
        if ((bg == null) || bg.isRecycled()) {
            mapLiveBG.get(widget.getCode()).remove(urlBG);

            Glide.with(context).asBitmap().load(urlBG)
                    .transform(new CenterCrop(), new RoundedCorners(50))
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            mapLiveBG.get(widget.getCode()).put(urlBG, resource);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });
        } else {
            // A tap opens SplashActivity with the widget's theme as JSON. Using widgetId as the
            // request code gives each widget its own PendingIntent; otherwise FLAG_UPDATE_CURRENT
            // would overwrite one widget's extras with another's.
            Intent intent = new Intent(context.getApplicationContext(), SplashActivity.class);
            intent.putExtra(SplashActivity.ACTION_INFO, SplashActivity.INFO_WEATHER);
            intent.putExtra(SplashActivity.ACTION_DATA, App.self().getGson().toJson(widget));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_TASK_ON_HOME);
            PendingIntent pendingIntent = PendingIntent.getActivity(context.getApplicationContext(), widgetId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            if (pendingIntent != null) {
                remoteViews.setOnClickPendingIntent(R.id.widget_weather_all, pendingIntent);
            }

            remoteViews.setImageViewBitmap(R.id.widget_weather_bg, bg);
        }

        try {
            // minutesBitmap is null or recycled when icons were missing or the build stopped early;
            // the check or the catch leaves the text image unset.
            if (!minutesBitmap.bitmap.isRecycled()) {
                remoteViews.setImageViewBitmap(R.id.widget_weather_text_img, minutesBitmap.bitmap);
            }
        } catch (Exception e) {
        }

        try {
            // The partial update merges the background, click action and text bitmap into the
            // layout sent earlier; failures are ignored.
            appWidgetManager.partiallyUpdateAppWidget(widgetId, remoteViews);
        } catch (Exception e) {
        }
    }

    /**
     * Measures and lays out the view against the display's pixel size, then draws it onto an
     * ARGB_8888 bitmap of the measured size; the caller owns the returned bitmap.
     */
    private static Bitmap getBitmapFromView(Context context, View view) {
        WindowManager mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        mWindowManager.getDefaultDisplay().getMetrics(outMetrics);

        int width = outMetrics.widthPixels;
        int height = outMetrics.heightPixels;

        view.setLayoutParams(new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT));
        view.measure(width, height);
        view.layout(0, 0, width, height);
        view.buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Recycles every cached text layer and empties the map, so each widget rebuilds its text on
     * its next draw; null entries throw inside the loop and are skipped.
     */
    public static void clearMapMinutesBitmap() {
        if (mapMinutesBitmap != null) {
            Set<Integer> setKeys = mapMinutesBitmap.keySet();

            for (Integer key : setKeys) {
                try {
                    mapMinutesBitmap.get(key).bitmap.recycle();
                } catch (Exception e) {
                }
            }

            mapMinutesBitmap.clear();
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // super.onReceive dispatches the standard widget actions to onUpdate and onDeleted before
        // the code below runs.
        super.onReceive(context, intent);
        AddSuccessActivity.startAfterPin(context, intent);

        String action = intent.getAction();

        // An update broadcast also redraws every placed widget, including ids not passed to
        // onUpdate.
        if ((action != null) && action.equals("android.appwidget.action.APPWIDGET_UPDATE")) {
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

        // Every stored entry whose id is in the deleted batch is removed. Stepping i back keeps
        // the loop on the element that shifted into the removed slot, so duplicate entries for one
        // id are all removed before the list is saved.
        App.self().deleteIdWidget(appWidgetIds);

        if (appWidgetIds.length > 0) {
            List<ThemeWidget> list = SharedPrefs.getInstance().getListWidgetWeather();

            for (int id : appWidgetIds) {
                for (int i = 0; i < list.size(); i++) {
                    ThemeWidget item = list.get(i);
                    if (item.getAppWidgetId() == id) {
                        list.remove(i);
                        i--;
                    }
                }
            }

            SharedPrefs.getInstance().setListWidgetWeather(list);
        }
    }
}
