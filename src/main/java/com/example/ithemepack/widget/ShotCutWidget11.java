/*
 * Implements a home-screen widget that shows an app's name and a downloaded image, and launches
 * that app when tapped. Per-widget settings are kept in SharedPrefs as a list of WidgetModel
 * entries keyed by widget id. onUpdate and onReceive write entries, drawWidget reads them back
 * through findId, and onDeleted removes them. Drawing is asynchronous: Glide loads the bitmap, and
 * its callbacks push the RemoteViews to the host.
 */
package com.example.ithemepack.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.ithemepack.App;
import com.example.ithemepack.R;
import com.example.ithemepack.model.WidgetModel;
import com.example.ithemepack.util.SharedPrefs;
import com.example.ithemepack.util.Utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ShotCutWidget11 extends AppWidgetProvider {

    /**
     * Written from the custom broadcast's extras and read only inside onReceive; drawWidget takes
     * its values from prefs instead.
     */
    String url;
    String packageName;

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        App.self().addIdWidget(appWidgetIds);
        SharedPrefs.getInstance();
        String url = SharedPrefs.get("url", String.class);
        SharedPrefs.getInstance();
        String pkg = SharedPrefs.get("packageName", String.class);
        // Only the first id of the batch gets an entry, built from the url and package stored
        // in prefs, and only if it has none yet.
        WidgetModel widgetModel = new WidgetModel(appWidgetIds[0], url, null, pkg);
        // A missing list is treated as empty, so the first update creates it.
        List<WidgetModel> listIcon = SharedPrefs.getInstance().getListIcon();
        if (listIcon == null) listIcon = new ArrayList<>();
        // hasEntry keeps a second update from replacing what onReceive stored. For example, with
        // ids {5, 7} only 5 may gain an entry; 7 is drawn from whatever entry already exists.
        if (!hasEntry(listIcon, appWidgetIds[0])) listIcon.add(widgetModel);
        SharedPrefs.getInstance();
        SharedPrefs.setIcon(listIcon);
        // Ids without an entry are still drawn, using the default WidgetModel that findId returns.
        for (int appWidgetId : appWidgetIds) {
            drawWidget(context, appWidgetId);
        }

    }

    /**
     * Redraws every instance the host lists for this provider.
     */
    private void redrawWidgets(Context context) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, ShotCutWidget11.class));
        for (int widgetId : appWidgetIds) {
            drawWidget(context, widgetId);
        }
    }

    /**
     * Builds a fresh RemoteViews each time, so the pushed view holds only what this method sets.
     */
    private void drawWidget(Context context, int appWidgetId) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.shotcut_widget11);
        // Each findId call reads the list from prefs again.
        String url = findId(appWidgetId).getUrl();
        String packageName = findId(appWidgetId).getPackageName();

        if (packageName != null) {
            rv.setTextViewText(R.id.title_app, Utils.getAppNameFromPkgName(context, packageName));

            Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            if (launchIntent != null) {
                // Every widget uses request code 0, but launch intents for different packages
                // differ in their component, so they stay separate PendingIntents.
                PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, launchIntent, PendingIntent.FLAG_IMMUTABLE);
                rv.setOnClickPendingIntent(R.id.rooot, pendingIntent);
            }
        }

        // updateAppWidget runs once the image load finishes or fails, so the title and click
        // action set above are always pushed.
        if (url == null) url = "";

        // The CustomTarget is given no size, so the bitmap is requested at its original size.
        Glide.with(context).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                rv.setImageViewBitmap(R.id.clock22_img, resource);
                appWidgetManager.updateAppWidget(appWidgetId, rv);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                appWidgetManager.updateAppWidget(appWidgetId, rv);
            }

            // Nothing is released here, because the bitmap has already been copied into the
            // RemoteViews.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The superclass dispatches the standard widget actions to onUpdate, onDeleted and the
        // others before the custom handling below.
        super.onReceive(context, intent);

        String action = intent.getAction();
        AppWidgetManager mgr = AppWidgetManager.getInstance(context);
        int[] appWidgetIds = mgr.getAppWidgetIds(new ComponentName(context, ShotCutWidget11.class));

        // The index picks the last id the host reports, and 0 when there is one. For ids {12, 15,
        // 18}, id 18 gets the new entry.
        if (action.equals("android.appwidget.action.APPWIDGET")) {
            url = intent.getStringExtra("url");
            packageName = intent.getStringExtra("packageName");
            // Returns before prefs are touched when no instance exists.
            if (appWidgetIds.length == 0) return;
            WidgetModel widgetModel = new WidgetModel(appWidgetIds[appWidgetIds.length > 1 ? appWidgetIds.length - 1 : 0], url, null, packageName);
            List<WidgetModel> listIcon = SharedPrefs.getInstance().getListIcon();
            // Stores an empty list and reads it back, so the add below works on the stored list.
            if(listIcon == null ){
                SharedPrefs.getInstance();
                SharedPrefs.setIcon(new ArrayList<>());
                listIcon = SharedPrefs.getInstance().getListIcon();
            }
            // Drops any old entries for this id, so the new one replaces them instead of sitting
            // beside them.
            removeEntries(listIcon, widgetModel.getAppWidgetId());
            listIcon.add(widgetModel);
            SharedPrefs.getInstance();
            SharedPrefs.setIcon(listIcon);
            drawWidget(context, appWidgetIds[appWidgetIds.length > 1 ? appWidgetIds.length - 1 : 0]);
        }
        // Every broadcast, including the standard ones, ends by redrawing the last id.
        if (appWidgetIds.length == 0) return;

        drawWidget(context, appWidgetIds[appWidgetIds.length > 1 ? appWidgetIds.length - 1 : 0]);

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
        // Every entry for every deleted id is removed.
        if (appWidgetIds.length > 0) {
            List<WidgetModel> listIcon = SharedPrefs.getInstance().getListIcon();
            for (int appWidgetId : appWidgetIds) {
                removeEntries(listIcon, appWidgetId);
            }
            SharedPrefs.setIcon(listIcon);
        }
    }

    /**
     * Linear scan that matches on widget id only.
     */
    private static boolean hasEntry(List<WidgetModel> listIcon, int appWidgetId) {
        for (WidgetModel item : listIcon) {
            if (item.getAppWidgetId() == appWidgetId) return true;
        }
        return false;
    }

    /**
     * Goes through the iterator so that removing entries does not break the loop. All matches are
     * dropped, not just the first.
     */
    private static void removeEntries(List<WidgetModel> listIcon, int appWidgetId) {
        for (Iterator<WidgetModel> it = listIcon.iterator(); it.hasNext(); ) {
            if (it.next().getAppWidgetId() == appWidgetId) it.remove();
        }
    }

    /**
     * Returns the first entry whose id matches. When the list is missing or has no match, it
     * returns a fresh WidgetModel that is not saved.
     */
    public WidgetModel findId(int appWidgetId) {
        List<WidgetModel> listIcon = SharedPrefs.getInstance().getListIcon();
        if (listIcon == null) return new WidgetModel();
        for(WidgetModel item : listIcon) {
            if(item.getAppWidgetId() == appWidgetId){
                return item;
            }
        }
        return new WidgetModel();
    }
}
