/*
 * Runs a home-screen analog clock widget. When a widget is placed, onUpdate takes the pending
 * theme saved in SharedPrefs, stamps it with the new widget id and appends it to the stored clock
 * list. drawWidget then looks each id up in that list, builds a tap intent and four image URLs,
 * and passes them to one of two renderers. On SDK 31 and later the downloaded images go to the
 * layout's clock view through RemoteViews; on older versions ClockKimDongHo combines them into one
 * still bitmap. onDeleted removes entries from the list, and update broadcasts reach redrawWidgets
 * through onReceive.
 */
package com.example.ithemepack.widget.clockanalog;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.util.TypedValue;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.ithemepack.App;
import com.example.ithemepack.R;
import com.example.ithemepack.activity.AddSuccessActivity;
import com.example.ithemepack.activity.SplashActivity;
import com.example.ithemepack.model.ThemeWidget;
import com.example.ithemepack.ui.info.WidgetInThemFragment;
import com.example.ithemepack.util.SharedPrefs;
import com.example.ithemepack.widget.WidgetSizeProvider;

import java.util.HashMap;
import java.util.List;

public class ClockAnalogWidget22 extends AppWidgetProvider {
    //Chỉ dùng cho máy <sdk 31
    private static HashMap<Integer, Long> mapTimeUpdate;

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager,
                         int[] appWidgetIds) {

        super.onUpdate(context, appWidgetManager, appWidgetIds);

        App.self().addIdWidget(appWidgetIds);

        // Only appWidgetIds[0] receives the pending theme, so this expects one new widget per
        // call. Any exception here, for example a null pending theme, is printed and the drawing
        // loop below still runs.
        try {
            int id = appWidgetIds[0];
            ThemeWidget myThemeWidget = SharedPrefs.getInstance().getAddWidgetClockAnalog();
            myThemeWidget.setAppWidgetId(id);
            List<ThemeWidget> lstMyTemWidgetClockAnalog = SharedPrefs.getInstance().getListWidgetClockAnalog();
            lstMyTemWidgetClockAnalog.add(myThemeWidget);
            SharedPrefs.getInstance().setListWidgetClockAnalog(lstMyTemWidgetClockAnalog);
            // Clearing the pending theme after saving ties it to this one widget id.
            SharedPrefs.getInstance().setAddWidgetClockAnalog(null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Drawing comes after registration because drawWidget returns without drawing when the id
        // has no entry in the stored list.
        for (int appWidgetId : appWidgetIds) {
            drawWidget(context, appWidgetId);
        }
    }

    /**
     * Redraws every instance of this provider that AppWidgetManager currently knows. It is static,
     * so it can be called without a provider instance, as onReceive does on update broadcasts.
     */
    public static void redrawWidgets(Context context) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);

        int[] ids = appWidgetManager.getAppWidgetIds(new ComponentName(context, ClockAnalogWidget22.class));
        for (int appWidgetId : ids) {
            drawWidget(context, appWidgetId);
        }
    }

    /**
     * Builds the RemoteViews for one widget from its stored theme and starts the asynchronous
     * image loads. The widget itself is updated only when the last image arrives.
     */
    private static void drawWidget(Context context, int appWidgetId) {
        //Chỉ dùng cho máy <sdk 31
        if (Build.VERSION.SDK_INT < 31) {
            if (mapTimeUpdate == null) {
                mapTimeUpdate = new HashMap<>();
            }
            // On the first call for an id there is no entry, so timeWidget is now minus 1000 and
            // the 1000 ms gap passes. A second call 300 ms later finds the stored time; since 300
            // <= 500 it returns without drawing. A call at 600 ms draws and stores the new time.
            long timeUpdate = System.currentTimeMillis();
            long timeWidget = timeUpdate - 1000;
            if (mapTimeUpdate.containsKey(appWidgetId)) {
                timeWidget = mapTimeUpdate.get(appWidgetId);
            }
            if (timeUpdate - timeWidget <= 500) {
                return;
            }
            // The time is stored when drawing starts, not when the images finish loading.
            mapTimeUpdate.put(appWidgetId, timeUpdate);
        }
        // Linear search for the first entry with this id. A widget with no entry, such as one
        // whose registration in onUpdate threw, is left as it is.
        List<ThemeWidget> lstClockAnalog = SharedPrefs.getInstance().getListWidgetClockAnalog();
        ThemeWidget myThemeWidget = null;
        for (int i = 0; i < lstClockAnalog.size(); i++) {
            if(lstClockAnalog.get(i).getAppWidgetId() == appWidgetId){
                myThemeWidget = lstClockAnalog.get(i);
                break;
            }
        }
        if (myThemeWidget == null) return;


        RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.widget_clock_analog_22);

        // Tapping anywhere in the widget opens SplashActivity with the clock's whole theme
        // serialized to JSON as an extra.
        Intent configIntent = new Intent(context.getApplicationContext(), SplashActivity.class);
        configIntent.putExtra(SplashActivity.ACTION_INFO, SplashActivity.INFO_CLOCK);
        configIntent.putExtra(SplashActivity.ACTION_DATA, App.self().getGson().toJson(myThemeWidget));
        int flag;
        // NEW_TASK is needed to start an activity from a non-activity context; CLEAR_TASK used
        // with it replaces any existing task of the app.
        configIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_TASK_ON_HOME);
        // Apps targeting SDK 31 and later must state PendingIntent mutability. FLAG_UPDATE_CURRENT
        // refreshes the extras of an existing matching PendingIntent.
        flag = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        // Using appWidgetId as the request code keeps one PendingIntent per widget. With a shared
        // code, FLAG_UPDATE_CURRENT would overwrite the extras, and every widget would open the
        // most recently drawn theme.
        PendingIntent configPendingIntent = PendingIntent.getActivity(context.getApplicationContext(),
                appWidgetId, configIntent, flag);
        if (configPendingIntent != null) {
            rv.setOnClickPendingIntent(R.id.widget_content_all, configPendingIntent);
        }


        // All four image URLs share the folder base + code + /widget/ + type and differ only in
        // file name. Each image must load for the widget to be updated at all.
        String urlWidget = "https://themes.example/images/x_themes/";
        String url_bg = urlWidget + myThemeWidget.getCode()+ "/widget/";
        url_bg = url_bg + myThemeWidget.getType() + "/clock_bg.png";

        String url_gio = urlWidget + myThemeWidget.getCode()+ "/widget/";
        url_gio = url_gio + myThemeWidget.getType() + "/widget_kim_gio.png";
        String url_phut = urlWidget + myThemeWidget.getCode()+ "/widget/";
        url_phut = url_phut + myThemeWidget.getType() + "/widget_kim_phut.png";
        String url_giay = urlWidget + myThemeWidget.getCode()+ "/widget/";
        url_giay = url_giay + myThemeWidget.getType() + "/widget_kim_giay.png";

        // From SDK 31 (S), RemoteViews can set Icon properties and layout sizes on the clock view,
        // so that view draws and moves the hands itself. Older versions get a single pre-rendered
        // bitmap that stays fixed until the next redraw.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            setClockAnalogOnWidget_SDK_31("2x2", context, rv, appWidgetId, url_bg, url_gio, url_phut, url_giay);
        } else {
            setClockAnalogOnWidget_SDK_30(context, rv, appWidgetId, url_bg, url_gio, url_phut, url_giay);
        }
    }

    /**
     * Loads the four images one after another, each request started from the previous one's
     * onResourceReady, with every request capped at 600x600. It then applies them to the clock
     * view and pushes the update. No onLoadFailed is overridden, so a failed load ends the chain
     * and the widget keeps its previous look. The class lock is held only while the first request
     * is started; the callbacks run later, outside it.
     */
    public synchronized static void setClockAnalogOnWidget_SDK_31(String typeWidget, Context context, RemoteViews rv, int appWidgetId, String url_bg, String url_gio, String url_phut, String url_giay){
        // Slots are filled in the order url_bg, url_gio, url_phut, url_giay. The array is final so
        // the nested callbacks can write to it.
        final Bitmap[] bit_map = new Bitmap[4];

        Glide.with(context)
                .asBitmap()
                .override(600,600)
                .load(url_bg)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        bit_map[0] = resource;
                        Glide.with(context)
                                .asBitmap()
                                .override(600,600)
                                .load(url_gio)
                                .into(new CustomTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                        try {
                                        bit_map[1] = resource;
                                        Glide.with(context)
                                                .asBitmap()
                                                .override(600,600)
                                                .load(url_phut)
                                                .into(new CustomTarget<Bitmap>() {
                                                    @Override
                                                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                                        try {
                                                            bit_map[2] = resource;
                                                            Glide.with(context)
                                                                    .asBitmap()
                                                                    .override(600,600)
                                                                    .load(url_giay)
                                                                    .into(new CustomTarget<Bitmap>() {
                                                                        @Override
                                                                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                                                            try {
                                                                            bit_map[3] = resource;

                                                                            // Slot 0 goes to setDial, 1 to setHourHand, 2 to
                                                                            // setMinuteHand and 3 to setSecondHand. This mapping
                                                                            // must match the URL order of the chained loads.
                                                                            rv.setIcon(R.id.widget_clock_analog_22,"setDial",Icon.createWithBitmap(bit_map[0]));
                                                                            rv.setIcon(R.id.widget_clock_analog_22,"setHourHand",Icon.createWithBitmap(bit_map[1]));
                                                                            rv.setIcon(R.id.widget_clock_analog_22,"setMinuteHand",Icon.createWithBitmap(bit_map[2]));
                                                                            rv.setIcon(R.id.widget_clock_analog_22,"setSecondHand",Icon.createWithBitmap(bit_map[3]));
                                                                            //Thay đổi kích rộng cao widget weather
                                                                            if (typeWidget.equals("2x2") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
                                                                                WidgetSizeProvider sizeProvider = new WidgetSizeProvider(context);
                                                                                // size[0] is used as the width and size[1] as the
                                                                                // height, both in pixels. If either is zero or
                                                                                // negative, resizing is skipped and the layout keeps
                                                                                // its own size.
                                                                                int[] size = sizeProvider.getWidgetsSize(appWidgetId);
                                                                                int width = size[0];
                                                                                int height = size[1];
                                                                                if (width > 0 && height > 0) {
                                                                                    float scaleX = 1;
                                                                                    float whRatio = 1.0f;
                                                                                    float whRatioSize = (float) height / width;
                                                                                    if (whRatioSize >= 1) {
                                                                                        height = (int) (width * whRatio / scaleX);
                                                                                    } else {
                                                                                        float scaleY = 1;
                                                                                        width = (int) (height * scaleY / whRatio);
                                                                                    }

                                                                                    // The outer view and the clock view get the same
                                                                                    // square size, so the clock is not stretched.
                                                                                    rv.setViewLayoutWidth(R.id.widget_weather_all, width, TypedValue.COMPLEX_UNIT_PX);
                                                                                    rv.setViewLayoutHeight(R.id.widget_weather_all, height, TypedValue.COMPLEX_UNIT_PX);
                                                                                    rv.setViewLayoutWidth(R.id.widget_clock_analog_22, width, TypedValue.COMPLEX_UNIT_PX);
                                                                                    rv.setViewLayoutHeight(R.id.widget_clock_analog_22, height, TypedValue.COMPLEX_UNIT_PX);
                                                                                }
                                                                            }
                                                                        } catch (Exception ex) {
                                                                            ex.printStackTrace();
                                                                        }
                                                                        // The fragment timestamp is set in its own try, so a
                                                                        // failure there cannot block the update below. The
                                                                        // update also runs if the icon step above threw,
                                                                        // sending whatever the RemoteViews already holds.
                                                                        try {
                                                                            WidgetInThemFragment.getInstance().timeActionTheme = System.currentTimeMillis();
                                                                        } catch (Exception ignored) {

                                                                        }
                                                                        AppWidgetManager.getInstance(context).updateAppWidget(appWidgetId, rv);
                                                                        }

                                                                        @Override
                                                                        public void onLoadCleared(@Nullable Drawable placeholder) {
                                                                        }
                                                                    });

                                                        }catch (Exception e){
                                                            e.printStackTrace();

                                                        }

                                                    }

                                                    @Override
                                                    public void onLoadCleared(@Nullable Drawable placeholder) {
                                                    }
                                                });
                                    }catch (Exception ex){
                                            ex.printStackTrace();

                                        }
                                    }

                                    @Override
                                    public void onLoadCleared(@Nullable Drawable placeholder) {
                                    }
                                });
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });

    }


    /**
     * Uses the same chained loading as the SDK 31 path but with no size override, so CustomTarget
     * receives the images at their original size. The four bitmaps are then drawn by
     * ClockKimDongHo into one 400x400 image showing the time at the moment of drawing. Only the
     * last callback catches exceptions.
     */
    public static void setClockAnalogOnWidget_SDK_30(Context context, RemoteViews rv, int appWidgetId, String url_bg, String url_gio, String url_phut, String url_giay) {
        final Bitmap[] bit_map = new Bitmap[4];

        Glide.with(context)
                .asBitmap()
                .load(url_bg)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        bit_map[0] = resource;
                        Glide.with(context)
                                .asBitmap()
                                .load(url_gio)
                                .into(new CustomTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                        bit_map[1] = resource;
                                        Glide.with(context)
                                                .asBitmap()
                                                .load(url_phut)
                                                .into(new CustomTarget<Bitmap>() {
                                                    @Override
                                                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                                        bit_map[2] = resource;
                                                        Glide.with(context)
                                                                .asBitmap()
                                                                .load(url_giay)
                                                                .into(new CustomTarget<Bitmap>() {
                                                                    @Override
                                                                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                                                        try {
                                                                        bit_map[3] = resource;

                                                                        //Class clock on widget
                                                                        ClockKimDongHo myClockWidget = new ClockKimDongHo(context);
                                                                        // The four setters must run before init, because
                                                                        // init draws from the stored drawables and falls
                                                                        // back to bundled images only when the hour-hand one
                                                                        // is missing. The Context-only constructor leaves
                                                                        // city null, so the device time zone is used.
                                                                        myClockWidget.setBitmap_BG(context,bit_map[0]);
                                                                        myClockWidget.setBitmap_Gio(context,bit_map[1]);
                                                                        myClockWidget.setBitmap_Phut(context,bit_map[2]);
                                                                        myClockWidget.setBitmap_Giay(context,bit_map[3]);
                                                                        myClockWidget.init();

                                                                        //Draw clock on widget
                                                                        Bitmap imgClock= myClockWidget.getBitmap();
                                                                        // This fixed image stays until the next redraw. On
                                                                        // these versions the hands advance only when
                                                                        // onUpdate or an update broadcast redraws the
                                                                        // widget, subject to the 500 ms throttle.
                                                                        rv.setImageViewBitmap(R.id.widget_clock_analog_22_image,imgClock);

                                                                        //Update widget
                                                                        AppWidgetManager.getInstance(context).updateAppWidget(appWidgetId, rv);
                                                                        } catch (Exception e) {
                                                                            e.printStackTrace();
                                                                        }
                                                                    }

                                                                    @Override
                                                                    public void onLoadCleared(@Nullable Drawable placeholder) {
                                                                    }
                                                                });

                                                    }

                                                    @Override
                                                    public void onLoadCleared(@Nullable Drawable placeholder) {
                                                    }
                                                });
                                    }

                                    @Override
                                    public void onLoadCleared(@Nullable Drawable placeholder) {
                                    }
                                });
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // Every received broadcast goes to AddSuccessActivity.startAfterPin before any action
        // check.
        AddSuccessActivity.startAfterPin(context, intent);
        // super.onReceive already passes APPWIDGET_UPDATE to onUpdate for the ids in the intent,
        // and the branch below then redraws every instance. On SDK below 31 the throttle drops the
        // second draw of any id drawn less than 500 ms earlier.
        String action = intent.getAction();
        if (action != null) {
            if (action.equals("android.appwidget.action.APPWIDGET_UPDATE")) { // check forced redraw
                redrawWidgets(context);
            }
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


        // The entry matching each deleted id is removed from the stored list.
        if (appWidgetIds.length > 0) {
            // The list is read once, edited for all deleted ids, and written back with one call.
            List<ThemeWidget> lstClockAnalog = SharedPrefs.getInstance().getListWidgetClockAnalog();
            for (int deletedId : appWidgetIds) {
                for (int i = 0; i < lstClockAnalog.size(); i++) {
                    if(lstClockAnalog.get(i).getAppWidgetId() == deletedId){
                        // Breaking right after remove keeps the index loop valid. Only the first
                        // entry per id is removed, so a duplicate id would stay in the list.
                        lstClockAnalog.remove(i);
                        break;
                    }
                }
            }
            SharedPrefs.getInstance().setListWidgetClockAnalog(lstClockAnalog);
        }
    }
}
