/*
 * Drives a 4x2 home-screen widget whose background steps through a theme's numbered photos, loaded
 * from a remote image host. onUpdate links the pending theme from SharedPrefs (or a hard-coded
 * default code) to the new widget id and saves the list; redrawWidgets then paints every placed
 * instance of this provider. redrawWidgetsLive repaints only the instances whose id parity matches
 * App.counterScheduleWidgetLive. Both call drawWidget, which keeps two static maps across calls:
 * the next photo index per widget id, and loaded bitmaps per theme code and image address.
 * onDeleted drops the stored entry for the removed id.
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

public class PhotoLiveWidget42 extends AppWidgetProvider {
    /**
     * Cache of loaded bitmaps, keyed by theme code and then by full image address. It is filled by
     * Glide callbacks and read on later draws to skip repeat loads. Being static, it is shared
     * across all instances of this provider while the process lives.
     */
    private static HashMap<String, HashMap<String, Bitmap>> mapLiveBG;

    /**
     * Maps each widget id to the photo index for its next draw. It begins at 0 and wraps at the
     * theme's configured photo count.
     */
    private static HashMap<Integer, Integer> mapIndexBG;

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager,
                         int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        App.self().addIdWidget(appWidgetIds);
        try {
            // Only the first id gets bound; other ids in the same broadcast receive no new entry,
            // though the redraw still paints those already stored. An empty array throws here, the
            // catch below absorbs it, and the redraw still runs.
            int appWidgetId = appWidgetIds[0];
            ThemeWidget addWidgetPhoto = SharedPrefs.getInstance().getAddWidgetPhoto();
            List<ThemeWidget> list = SharedPrefs.getInstance().getListWidgetPhoto();
            if (addWidgetPhoto != null && list != null && list.size() > 0) {
                // A stored id is a widget already placed: it keeps its entry, and the pending theme
                // waits for a new id.
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getAppWidgetId() == appWidgetId) {
                        addWidgetPhoto = null;
                        break;
                    }
                }
            }
            // Reached both when no theme was pending and when the loop above cleared it because
            // the id is already stored.
            if (addWidgetPhoto == null) {
                boolean found = false;
                for (int j = 0; j < list.size(); j++) {
                    if (list.get(j).getAppWidgetId() == appWidgetId) {
                        found = true;
                        break;
                    }
                }
                // Widget not known yet: fall back to the default theme
                if (!found) {
                    addWidgetPhoto = new ThemeWidget();
                    addWidgetPhoto.setCode("901150");
                    addWidgetPhoto.setSize("4x2");
                }
            }
            // Example: pending theme Y and new id 8 produce a saved entry (Y, 8), and the pending
            // slot is emptied so Y attaches to this widget only. For an id already in the list
            // nothing is written.
            if (addWidgetPhoto != null && !TextUtils.isEmpty(addWidgetPhoto.getCode())) {
                addWidgetPhoto.setAppWidgetId(appWidgetId);
                list.add(addWidgetPhoto);
                SharedPrefs.getInstance().setListWidgetPhoto(list);
                SharedPrefs.getInstance().setAddWidgetPhoto(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs whether or not the binding above succeeded, so all placed instances are repainted.
        redrawWidgets(context);
    }

    public static void redrawWidgets(Context context) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        ComponentName componentName = new ComponentName(context, PhotoLiveWidget42.class);
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(componentName);
        if (appWidgetIds != null && appWidgetIds.length > 0) {
            NetworkChangeReceiver.registerNetworkReceiver(context.getApplicationContext());
            List<ThemeWidget> listThemes = SharedPrefs.getInstance().getListWidgetPhoto();
            for (int appWidgetId : appWidgetIds) {
                ThemeWidget themeWidget = null;
                // Linear search for the theme stored under this id. Ids without an entry or with
                // an empty code are skipped and keep their last picture.
                for (int i = 0; i < listThemes.size(); i++) {
                    if (listThemes.get(i).getAppWidgetId() == appWidgetId) {
                        themeWidget = listThemes.get(i);
                        break;
                    }
                }
                if (themeWidget != null && !TextUtils.isEmpty(themeWidget.getCode())) {
                    try {
                        // Errors for one widget are swallowed so the others still draw.
                        drawWidget(context, appWidgetId, themeWidget);
                    } catch (Exception e) {
                    }
                }
            }
        }
    }

    public static void redrawWidgetsLive(Context context) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        ComponentName componentName = new ComponentName(context, PhotoLiveWidget42.class);
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(componentName);
        if (appWidgetIds != null && appWidgetIds.length > 0) {
            NetworkChangeReceiver.registerNetworkReceiver(context.getApplicationContext());
            List<ThemeWidget> listThemes = SharedPrefs.getInstance().getListWidgetPhoto();
            for (int appWidgetId : appWidgetIds) {
                ThemeWidget themeWidget = null;
                for (int i = 0; i < listThemes.size(); i++) {
                    if (listThemes.get(i).getAppWidgetId() == appWidgetId) {
                        themeWidget = listThemes.get(i);
                        break;
                    }
                }
                // Only widgets whose id parity matches the current tick are redrawn
                if (themeWidget != null && !TextUtils.isEmpty(themeWidget.getCode()) && appWidgetId % 2 == App.counterScheduleWidgetLive % 2) {
                    try {
                        drawWidget(context, appWidgetId, themeWidget);
                    } catch (Exception e) {
                    }
                }
            }
        }
    }

    /**
     * Creates a new RemoteViews on every call, attaches the click target and background, and
     * pushes it. On a cache miss the push happens in the Glide callback, after this method
     * returns.
     */
    private static void drawWidget(Context context, int appWidgetId, ThemeWidget themeWidget) {
        final AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_photo_live_42);

        if (mapIndexBG == null) {
            mapIndexBG = new HashMap<>();
        }
        if (!mapIndexBG.containsKey(appWidgetId)) {
            mapIndexBG.put(appWidgetId, 0);
        }
        int indexRandom_inMap = mapIndexBG.get(appWidgetId);

        // The address is built from the index before it advances, so this draw shows photo n and n
        // + 1 is saved for the next.
        String img_bg = "https://cdn.example/images/x_themes/" + themeWidget.getCode() + "/widget/photo_live_42/widget_bg_" + indexRandom_inMap + ".jpg";
        indexRandom_inMap += 1;

        // The theme's config is loaded from SharedPrefs only on first use and then kept in App's
        // map for later draws.
        if (!App.getMapConfigWidgetLive().containsKey(themeWidget.getCode())) {
            ConfigWidgetLive configWidgetLive = SharedPrefs.getInstance().getConfigWidgetLive(themeWidget.getCode());
            App.getMapConfigWidgetLive().put(themeWidget.getCode(), configWidgetLive);
        }
        try {
            // Example: with photo_live_42_full_image at 2 the indexes alternate 0, 1, 0, 1.
            // Showing photo 1 yields 2, which is not below 2, so it resets to 0. A null config
            // throws; the catch logs it and resets to 0, so that widget stays on photo 0.
            if (indexRandom_inMap >= App.getMapConfigWidgetLive().get(themeWidget.getCode()).photo_live_42_full_image) {
                indexRandom_inMap = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
            indexRandom_inMap = 0;
        }

        // Saved before the image loads, so a redraw during a pending load already moves on to the
        // next photo.
        mapIndexBG.put(appWidgetId, indexRandom_inMap);

        if (mapLiveBG == null) {
            mapLiveBG = new HashMap<>();
        }
        if (mapLiveBG.get(themeWidget.getCode()) == null) {
            mapLiveBG.put(themeWidget.getCode(), new HashMap<>());
        }

        Intent openMainIntent = new Intent(context.getApplicationContext(), SplashActivity.class);
        openMainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_TASK_ON_HOME);
        // The widget id serves as the request code, giving each instance a distinct PendingIntent
        // rather than one shared by every widget.
        PendingIntent openMainPI = PendingIntent.getActivity(context.getApplicationContext(), appWidgetId, openMainIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        if (openMainPI != null) {
            views.setOnClickPendingIntent(R.id.widget_photo_all, openMainPI);
        }

        Bitmap bg = mapLiveBG.get(themeWidget.getCode()).get(img_bg);
        // A recycled bitmap cannot be shown, so it is removed from the cache and loaded again.
        if (bg == null || bg.isRecycled()) {
            mapLiveBG.get(themeWidget.getCode()).remove(img_bg);

            String finalImg_bg = img_bg;
            // Glide center-crops the image and rounds its corners with a 50 px radius, then hands
            // the bitmap to the CustomTarget callback.
            Glide.with(context)
                    .asBitmap()
                    .load(img_bg)
                    .transform(new CenterCrop(), new RoundedCorners(50))
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // Cached under the code and address used for the lookup, then applied
                            // to the RemoteViews created in this call.
                            mapLiveBG.get(themeWidget.getCode()).put(finalImg_bg, resource);

                            views.setImageViewBitmap(R.id.widget_photo_bg, resource);
                            appWidgetManager.updateAppWidget(appWidgetId, views);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });

        } else {
            // Cache hit: the update is pushed at once, with no load.
            views.setImageViewBitmap(R.id.widget_photo_bg, bg);
            appWidgetManager.updateAppWidget(appWidgetId, views);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The base class already routes update broadcasts carrying widget ids to onUpdate, so only
        // broadcasts without ids are redrawn here.
        super.onReceive(context, intent);
        // Called for every broadcast this provider gets, before the action test below.
        AddSuccessActivity.startAfterPin(context, intent);
        String action = intent.getAction();
        int[] ids = intent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS);
        if (action != null && action.equals(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                && (ids == null || ids.length == 0)) {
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
        App.self().deleteIdWidget(appWidgetIds);
        // Only the first deleted id's entry is removed. The break right after the removal stops
        // the for-each loop before its iterator moves over the changed list.
        if (appWidgetIds.length > 0) {
            List<ThemeWidget> list = SharedPrefs.getInstance().getListWidgetPhoto();
            for (ThemeWidget themeWidget : list) {
                if (themeWidget.getAppWidgetId() == appWidgetIds[0]) {
                    list.remove(themeWidget);
                    SharedPrefs.getInstance().setListWidgetPhoto(list);
                    break;
                }
            }
        }
    }
}
