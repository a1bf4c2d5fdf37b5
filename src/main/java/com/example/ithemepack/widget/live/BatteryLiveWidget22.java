/*
 * Runs a home-screen battery widget that shows a rotating background image with a battery-level
 * picture over it; Glide fetches both over the network. onUpdate binds the first id of the update
 * to a pending theme from SharedPrefs, or to a default theme, and then redrawWidgets looks up each
 * placed id's ThemeWidget and calls drawWidget. redrawWidgetsLive does the same on scheduled
 * ticks, but draws only the ids whose parity matches App.counterScheduleWidgetLive. drawWidget
 * keeps static caches that live for the whole process: the next frame index, the battery overlay
 * bitmap and its level per widget id, and background bitmaps per theme code and URL. An image that
 * is not cached yet is requested and shows only on a later draw.
 */
package com.example.ithemepack.widget.live;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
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
import com.example.ithemepack.model.ConfigWidgetLive;
import com.example.ithemepack.model.ThemeWidget;
import com.example.ithemepack.receive.NetworkChangeReceiver;
import com.example.ithemepack.util.SharedPrefs;

import java.util.HashMap;
import java.util.List;

public class BatteryLiveWidget22 extends AppWidgetProvider {

    /**
     * Background frames keyed first by theme code, then by the full frame URL, so widgets with the
     * same theme share one set; only the Glide callback fills it.
     */
    private static HashMap<String, HashMap<String, Bitmap>> mapLiveBG;
    /**
     * Battery overlay bitmap last loaded for each widget id.
     */
    private static HashMap<Integer, Bitmap> mapBitmapBatteryLevel;
    /**
     * Battery percent whose overlay is held in mapBitmapBatteryLevel, per widget id; a mismatch
     * with the current level triggers a new fetch.
     */
    private static HashMap<Integer, Integer> mapBatteryLevel;
    /**
     * Index of the background frame to show on the next draw, per widget id.
     */
    private static HashMap<Integer, Integer> mapIndexBG;

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager,
                         int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        App.self().addIdWidget(appWidgetIds);
        try {
            // Only the first id is bound; an empty array throws here, the catch skips binding, and
            // the redraw below still runs.
            int appWidgetId = appWidgetIds[0];
            // The theme picked before pinning; it is cleared once bound, so it cannot attach to a
            // second id.
            ThemeWidget add = SharedPrefs.getInstance().getAddWidgetBattery();
            List<ThemeWidget> list = SharedPrefs.getInstance().getListWidgetBattery();
            // A stored id is a widget already placed: it keeps its entry, and the pending theme
            // waits for a new id.
            if (add != null && list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getAppWidgetId() == appWidgetId) {
                        add = null;
                        break;
                    }
                }
            }
            // Example: the list holds id 7 and the update is for id 7, so the loop stops on it,
            // add stays null and nothing is stored; for id 8 with no pending theme the loop runs
            // to the end and a default 2x2 ThemeWidget is created.
            if (add == null) {
                // A widget already in the list is left as it is; otherwise a default one is added
                int i = 0;
                while (i < list.size() && list.get(i).getAppWidgetId() != appWidgetId) {
                    i++;
                }
                if (i >= list.size()) {
                    add = new ThemeWidget();
                    add.setCode("901150");
                    add.setSize("2x2");
                }
            }
            if (add != null && !TextUtils.isEmpty(add.getCode())) {
                add.setAppWidgetId(appWidgetId);
                list.add(add);
                SharedPrefs.getInstance().setListWidgetBattery(list);
                SharedPrefs.getInstance().setAddWidgetBattery(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs even when binding failed, so every placed widget with a stored theme is still
        // drawn.
        redrawWidgets(context);
    }

    /**
     * Draws each placed widget of this provider that has a stored theme with a non-empty code; ids
     * with no entry are skipped and keep what the host last showed.
     */
    public static void redrawWidgets(Context ct) {

        ComponentName widget = new ComponentName(ct, BatteryLiveWidget22.class);
        AppWidgetManager manager = AppWidgetManager.getInstance(ct);
        int[] appWidgetIds = manager.getAppWidgetIds(widget);

        // The network receiver is registered only while at least one widget of this provider
        // exists; with none, nothing else runs.
        if (appWidgetIds != null && appWidgetIds.length > 0) {
            NetworkChangeReceiver.registerNetworkReceiver(ct.getApplicationContext());
        } else {
            return;
        }

        List<ThemeWidget> list = SharedPrefs.getInstance().getListWidgetBattery();

        // Linear search per id; with duplicate entries for one id, the first in the list wins.
        for (int appWidgetId : appWidgetIds) {
            ThemeWidget themeWidget = null;
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getAppWidgetId() == appWidgetId) {
                    themeWidget = list.get(i);
                    break;
                }
            }
            if (themeWidget != null && !TextUtils.isEmpty(themeWidget.getCode())) {
                drawWidget(ct, appWidgetId, themeWidget);
            }
        }
    }

    /**
     * Same lookup as redrawWidgets, used for the scheduled animation ticks.
     */
    public static void redrawWidgetsLive(Context ct) {

        ComponentName widget = new ComponentName(ct, BatteryLiveWidget22.class);
        AppWidgetManager manager = AppWidgetManager.getInstance(ct);
        int[] appWidgetIds = manager.getAppWidgetIds(widget);

        if (appWidgetIds != null && appWidgetIds.length > 0) {
            NetworkChangeReceiver.registerNetworkReceiver(ct.getApplicationContext());
        } else {
            return;
        }

        List<ThemeWidget> list = SharedPrefs.getInstance().getListWidgetBattery();

        for (int i = 0; i < appWidgetIds.length; i++) {
            int appWidgetId = appWidgetIds[i];
            ThemeWidget themeWidget = null;
            for (int j = 0; j < list.size(); j++) {
                if (list.get(j).getAppWidgetId() == appWidgetId) {
                    themeWidget = list.get(j);
                    break;
                }
            }
            if (themeWidget != null && !TextUtils.isEmpty(themeWidget.getCode())) {
                // Each tick redraws only the widgets whose id parity matches the counter
                if (appWidgetId % 2 == (App.counterScheduleWidgetLive % 2)) {
                    drawWidget(ct, appWidgetId, themeWidget);
                }
            }

        }

    }

    /**
     * Shows the cached frame for the current index, advances the index, and requests whatever is
     * not cached. The Glide callbacks only fill the caches, so a fetched image appears on a later
     * call. Any exception skips this widget with no update.
     */
    private static void drawWidget(Context ct, int appWidgetId, ThemeWidget themeWidget) {
        try {
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(ct);
            RemoteViews remoteViews = new RemoteViews(ct.getPackageName(),
                    R.layout.widget_battery_live_22);

            if (mapIndexBG == null) {
                mapIndexBG = new HashMap<>();
            }

            if (mapBitmapBatteryLevel == null) {
                mapBitmapBatteryLevel = new HashMap<>();
            }

            if (mapBatteryLevel == null) {
                mapBatteryLevel = new HashMap<>();
            }

            if (!mapIndexBG.containsKey(appWidgetId)) {
                mapIndexBG.put(appWidgetId, 0);
            }

            int indexBG = mapIndexBG.get(appWidgetId);
            // Built from the index before it advances, so this call shows frame indexBG and the
            // next call shows indexBG + 1.
            String urlBG = "https://themes.example/images/x_themes/"
                    + themeWidget.getCode()
                    + "/widget/battery_live_22/widget_bg_" + indexBG + ".jpg";
            int nextImage = indexBG + 1;
            // Config is read from SharedPrefs once per code and kept in App's map; a null result
            // is stored too, and the catch below then resets the index.
            if (!App.getMapConfigWidgetLive().containsKey(themeWidget.getCode())) {
                ConfigWidgetLive configWidgetLive = SharedPrefs.getInstance().getConfigWidgetLive(themeWidget.getCode());
                App.getMapConfigWidgetLive().put(themeWidget.getCode(), configWidgetLive);
            }
            try {
                ConfigWidgetLive configWidgetLive = (ConfigWidgetLive) App.getMapConfigWidgetLive().get(themeWidget.getCode());
                // Example: with 4 frames and indexBG 3, nextImage is 4, which reaches the count,
                // so it wraps to 0 and the order is 0,1,2,3,0; a count of 0 or less keeps the
                // widget on frame 0.
                if (configWidgetLive.battery_live_22_full_image <= 0 || nextImage >= configWidgetLive.battery_live_22_full_image) {
                    nextImage = 0;
                }
            } catch (Exception exception) {
                nextImage = 0;
            }

            // Stored before the frame is known to be loaded, so the index moves on even while this
            // frame is still downloading.
            mapIndexBG.put(appWidgetId, nextImage);

            // Here bmBG holds the battery overlay, used only to decide whether to refetch it; it
            // is reassigned to the background below.
            Bitmap bmBG = mapBitmapBatteryLevel.get(appWidgetId);
            if (!mapBatteryLevel.containsKey(appWidgetId)) {
                // Placeholder level that never matches, so the first draw loads the battery image
                mapBatteryLevel.put(appWidgetId, -69);
            }
            int oldBatteryLevel = mapBatteryLevel.get(appWidgetId);
            int batteryLevel = App.getBatteryLevel(ct);
            if (oldBatteryLevel != batteryLevel
                    || bmBG == null || bmBG.isRecycled()) {
                int percent = App.getBatteryLevel(ct);
                String url = "https://themes.example/images/x_themes/"
                        + themeWidget.getCode()
                        + "/widget/battery_live_22/battery_info_" + percent + ".png";
                // CenterCrop, then rounded corners with a 50-pixel radius; the CustomTarget
                // receives the bitmap without any ImageView.
                Glide.with(ct)
                        .asBitmap()
                        .load(url)
                        .transform(new CenterCrop(), new RoundedCorners(50))
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                mapBitmapBatteryLevel.put(appWidgetId, resource);
                                // This records the percent used in the URL, so a later level
                                // change triggers another fetch.
                                mapBatteryLevel.put(appWidgetId, percent);
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {

                            }
                        });
            }

            if (mapLiveBG == null) {
                mapLiveBG = new HashMap<>();
            }

            if (mapLiveBG.get(themeWidget.getCode()) == null) {
                mapLiveBG.put(themeWidget.getCode(), new HashMap<>());
            }

            // Frames are looked up by exact URL, so each frame of each theme is cached separately.
            bmBG = mapLiveBG.get(themeWidget.getCode()).get(urlBG);

            // The click intent and both images are set only once the background frame is ready.
            if (bmBG != null && !bmBG.isRecycled()) {
                Intent notificationIntent = new Intent(ct.getApplicationContext(), SplashActivity.class);
                notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK
                        | Intent.FLAG_ACTIVITY_TASK_ON_HOME);
                // Using the widget id as the request code gives each widget its own PendingIntent;
                // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later.
                PendingIntent pendingIntent = PendingIntent.getActivity(ct.getApplicationContext(), appWidgetId, notificationIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT |
                                PendingIntent.FLAG_IMMUTABLE);
                if (pendingIntent != null) {
                    remoteViews.setOnClickPendingIntent(R.id.widget_battery_all, pendingIntent);
                }
                remoteViews.setImageViewBitmap(R.id.widget_battery_bg, bmBG);
                Bitmap info = mapBitmapBatteryLevel.get(appWidgetId);
                if (info != null && !info.isRecycled()) {
                    remoteViews.setImageViewBitmap(R.id.widget_battery_info, info);
                } else {
                    // A recycled overlay is cleared, so the next draw sees null and fetches it
                    // again.
                    mapBitmapBatteryLevel.put(appWidgetId, null);
                }
                appWidgetManager.updateAppWidget(appWidgetId, remoteViews);

            } else {
                // Drops a recycled entry, requests the frame and pushes the bare layout. Because
                // the index has already moved on, this frame shows when the cycle next returns to
                // it.
                mapLiveBG.get(themeWidget.getCode()).remove(urlBG);
                Glide.with(ct)
                        .asBitmap()
                        .load(urlBG)
                        .transform(new CenterCrop(), new RoundedCorners(50))
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                mapLiveBG.get(themeWidget.getCode()).put(urlBG, resource);
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {

                            }
                        });
                appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
            }
        } catch (Exception ignored) {

        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // Every broadcast to this provider is passed on, whatever its action.
        AddSuccessActivity.startAfterPin(context, intent);
        String action = intent.getAction();
        // super.onReceive already sends update broadcasts that carry ids to onUpdate. This call
        // redraws on update broadcasts sent without ids.
        int[] updateIds = intent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS);
        if (action != null && action.equals(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                && (updateIds == null || updateIds.length == 0)) {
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
     * Removes each deleted id from the stored list and from the overlay cache; the other static
     * maps keep their entries for that id.
     */
    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        App.self().deleteIdWidget(appWidgetIds);
        if (appWidgetIds.length > 0) {
            List<ThemeWidget> list = SharedPrefs.getInstance().getListWidgetBattery();

            if (mapBitmapBatteryLevel == null) {
                mapBitmapBatteryLevel = new HashMap<>();
            }
            for (int appWidgetId : appWidgetIds) {
                mapBitmapBatteryLevel.remove(appWidgetId);
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getAppWidgetId() == appWidgetId) {
                        list.remove(i);
                        // Steps back so the entry shifted into position i is checked too, which
                        // removes every duplicate for the id.
                        i--;
                    }
                }
            }
            // Saved once, after all deleted ids are processed.
            SharedPrefs.getInstance().setListWidgetBattery(list);
        }
    }

}
