/*
 * Drives a 2x2 home-screen widget whose background steps through a theme's numbered photos, loaded
 * from a remote image host. onUpdate ties the pending theme from SharedPrefs (or a hard-coded
 * default code) to the new widget id and saves the list, then redrawWidgets paints every placed
 * instance of this provider. redrawWidgetsLive repaints only the instances whose id parity matches
 * App.counterScheduleWidgetLive. Both go through drawWidget, which shares two static maps across
 * calls in the process: the next photo index per widget id, and fetched bitmaps per theme code and
 * image address. onDeleted removes the stored entry for the deleted id.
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

public class PhotoLiveWidget22 extends AppWidgetProvider {
    /**
     * Bitmap cache keyed first by theme code, then by full image address. Glide callbacks fill it,
     * and later draws read it so an already fetched photo is set without a new load. Being static,
     * it is shared by every instance of this provider for the life of the process.
     */
    private static HashMap<String, HashMap<String, Bitmap>> mapLiveBG;

    /**
     * Per widget id, the index of the photo to show on the next draw. It starts at 0 and wraps at
     * the theme's configured photo count.
     */
    private static HashMap<Integer, Integer> mapIndexBG;

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager,
                         int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        App.self().addIdWidget(appWidgetIds);
        try {
            // Only the first id is bound here, so other ids in the same broadcast get no new
            // entry, though the redraw still paints any that already have one. An empty array
            // throws at this line; the catch below swallows it and the redraw still runs.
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
            // Reached both when no theme was pending and when the loop above cleared it for an id
            // that is already stored.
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
                    addWidgetPhoto.setSize("2x2");
                }
            }
            // Example: pending theme X and id 17 not yet stored gives a saved entry (X, 17), and
            // the pending slot is cleared so X binds to this widget only. If 17 was already
            // stored, addWidgetPhoto is null here and nothing is written.
            if (addWidgetPhoto != null && !TextUtils.isEmpty(addWidgetPhoto.getCode())) {
                addWidgetPhoto.setAppWidgetId(appWidgetId);
                list.add(addWidgetPhoto);
                SharedPrefs.getInstance().setListWidgetPhoto(list);
                SharedPrefs.getInstance().setAddWidgetPhoto(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs even if the binding above threw, so every placed instance is still repainted.
        redrawWidgets(context);
    }

    public static void redrawWidgets(Context context) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        ComponentName componentName = new ComponentName(context, PhotoLiveWidget22.class);
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(componentName);
        if (appWidgetIds != null && appWidgetIds.length > 0) {
            NetworkChangeReceiver.registerNetworkReceiver(context.getApplicationContext());
            List<ThemeWidget> listThemes = SharedPrefs.getInstance().getListWidgetPhoto();
            for (int appWidgetId : appWidgetIds) {
                ThemeWidget themeWidget = null;
                // Linear search for this id's stored theme. An id with no entry or an empty code
                // is skipped and keeps its last picture.
                for (int i = 0; i < listThemes.size(); i++) {
                    if (listThemes.get(i).getAppWidgetId() == appWidgetId) {
                        themeWidget = listThemes.get(i);
                        break;
                    }
                }
                if (themeWidget != null && !TextUtils.isEmpty(themeWidget.getCode())) {
                    try {
                        // A failure for one widget is swallowed so the remaining widgets still
                        // draw.
                        drawWidget(context, appWidgetId, themeWidget);
                    } catch (Exception e) {
                    }
                }
            }
        }
    }

    public static void redrawWidgetsLive(Context context) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        ComponentName componentName = new ComponentName(context, PhotoLiveWidget22.class);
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
     * Builds a new RemoteViews on each call, sets the click target and the background, and pushes
     * it. On a cache miss the push happens later in the Glide callback, after this method has
     * returned.
     */
    private static void drawWidget(Context context, int appWidgetId, ThemeWidget themeWidget) {
        final AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_photo_live_22);

        if (mapIndexBG == null) {
            mapIndexBG = new HashMap<>();
        }
        if (!mapIndexBG.containsKey(appWidgetId)) {
            mapIndexBG.put(appWidgetId, 0);
        }
        int indexRandom_inMap = mapIndexBG.get(appWidgetId);

        // The address uses the index before it is advanced, so this draw shows photo n and n + 1
        // is stored for the next one.
        String img_bg = "https://cdn.example/images/x_themes/" + themeWidget.getCode() + "/widget/photo_live_22/widget_bg_" + indexRandom_inMap + ".jpg";
        indexRandom_inMap += 1;

        // The theme's config is read from SharedPrefs once and kept in App's map; later draws for
        // the same code use the map.
        if (!App.getMapConfigWidgetLive().containsKey(themeWidget.getCode())) {
            ConfigWidgetLive configWidgetLive = SharedPrefs.getInstance().getConfigWidgetLive(themeWidget.getCode());
            App.getMapConfigWidgetLive().put(themeWidget.getCode(), configWidgetLive);
        }
        try {
            // Example: with photo_live_22_full_image at 3 the indexes run 0, 1, 2, 0. Showing
            // photo 2 makes the next index 3, which is not below 3, so it resets to 0. A null
            // config throws and the catch also resets to 0, so that widget keeps showing photo 0.
            if (indexRandom_inMap >= App.getMapConfigWidgetLive().get(themeWidget.getCode()).photo_live_22_full_image) {
                indexRandom_inMap = 0;
            }
        } catch (Exception e) {
            indexRandom_inMap = 0;
        }

        // Stored before the image is fetched, so a redraw that arrives while a load is pending
        // already moves to the following photo.
        mapIndexBG.put(appWidgetId, indexRandom_inMap);

        if (mapLiveBG == null) {
            mapLiveBG = new HashMap<>();
        }
        if (mapLiveBG.get(themeWidget.getCode()) == null) {
            mapLiveBG.put(themeWidget.getCode(), new HashMap<>());
        }

        Intent openMainIntent = new Intent(context.getApplicationContext(), SplashActivity.class);
        openMainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_TASK_ON_HOME);
        // Using the widget id as the request code gives each instance its own PendingIntent. With
        // one shared code, the system would hand every widget the same entry.
        PendingIntent openMainPI = PendingIntent.getActivity(context.getApplicationContext(), appWidgetId, openMainIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        if (openMainPI != null) {
            views.setOnClickPendingIntent(R.id.widget_photo_all, openMainPI);
        }

        Bitmap bg = mapLiveBG.get(themeWidget.getCode()).get(img_bg);
        // A recycled bitmap cannot be drawn, so it is treated as missing and removed from the
        // cache before a fresh load.
        if (bg == null || bg.isRecycled()) {
            mapLiveBG.get(themeWidget.getCode()).remove(img_bg);

            String finalImg_bg = img_bg;
            // Glide center-crops the photo and rounds its corners with a 50 px radius.
            // CustomTarget delivers the decoded bitmap to the callback below.
            Glide.with(context)
                    .asBitmap()
                    .load(img_bg)
                    .transform(new CenterCrop(), new RoundedCorners(50))
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // Cached under the same code and address that were looked up, then set
                            // on the RemoteViews built in this call.
                            mapLiveBG.get(themeWidget.getCode()).put(finalImg_bg, resource);

                            views.setImageViewBitmap(R.id.widget_photo_bg, resource);
                            appWidgetManager.updateAppWidget(appWidgetId, views);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });

        } else {
            // Cache hit: the widget is updated at once, with no network load.
            views.setImageViewBitmap(R.id.widget_photo_bg, bg);
            appWidgetManager.updateAppWidget(appWidgetId, views);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // For update broadcasts that carry widget ids, the base class already dispatches to
        // onUpdate. The redraw below runs only for update broadcasts without ids.
        super.onReceive(context, intent);
        // Runs for every broadcast this provider receives, before the action check below.
        AddSuccessActivity.startAfterPin(context, intent);
        String action = intent.getAction();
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

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        App.self().deleteIdWidget(appWidgetIds);
        // Only the first deleted id loses its stored entry. The loop breaks right after the
        // removal, so the for-each iterator is never advanced over the changed list.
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
