package com.example.ithemepack;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import com.example.ithemepack.model.wallpaper.WallpaperImageItem;
import com.example.ithemepack.service.ServiceKeep;
import com.example.ithemepack.util.ResultListener;
import com.example.ithemepack.util.SharedPreferencesGlobalUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWallpaperManager;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /** Restarter stops the background service when this list is empty: ids come and go once each. */
    @Test
    public void widgetIdsAreAddedOnceAndDeleted() {
        App.self().addIdWidget(new int[]{3, 5});
        App.self().addIdWidget(new int[]{5});
        assertEquals(2, App.self().getListIdWidget().size());
        App.self().deleteIdWidget(new int[]{3, 5});
        assertTrue(App.self().getListIdWidget().isEmpty());
    }

    /** Job 10: while a widget is on the home screen, the screen turning on restarts the background service. */
    @Test
    public void screenOnRestartsTheServiceWhileAWidgetIsPlaced() throws Exception {
        Flow.startProcess();
        App.self().addIdWidget(new int[]{7});
        App.self().sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ServiceKeep.class.getName(), shadowOf(App.self()).getNextStartedService().getComponent().getClassName());
    }

    /** HomeActivity asks for the cached list, then for the bundled one when that fails. */
    @Test
    public void wallpapersComeFromTheAssetWhenTheCacheIsEmpty() {
        int[] calls = new int[2];
        ResultListener listener = new ResultListener() {
            public void onResult() { calls[0]++; }
            public void onError() { calls[1]++; }
        };
        App.self().getDataHomeServer(listener, true);
        App.self().getDataHomeServer(listener, false);
        assertArrayEquals(new int[]{1, 1}, calls);
        WallpaperImageItem first = App.self().getListCategoryWallpaper().get(0).getList_images().get(0);
        assertTrue(first.getMedium().contains("wallpaper_") && first.getLarge().contains("wallpaper_"));
    }

    /** Type 0 sets both screens, 1 the home screen, 2 the lock screen; the time goes to TIME_SET_WALLPAPER. */
    @Test
    public void setWallpaperTargetsHomeLockOrBoth() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShadowWallpaperManager wallpaper = shadowOf(WallpaperManager.getInstance(activity));
        // widths of the home and lock wallpapers after each type, the image of type t being 20 + t wide
        int[][] expected = {{20, 20}, {21, 20}, {21, 22}};
        for (int type = 0; type < 3; type++) {
            File file = File.createTempFile("wallpaper_", ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(20 + type, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            App.self().setWallpaper(activity, file.toURI().toString(), type);
            int which = type == 2 ? WallpaperManager.FLAG_LOCK : WallpaperManager.FLAG_SYSTEM;
            for (int i = 0; i < 500 && width(wallpaper, which) != 20 + type; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            assertArrayEquals("type " + type, expected[type],
                    new int[]{width(wallpaper, WallpaperManager.FLAG_SYSTEM), width(wallpaper, WallpaperManager.FLAG_LOCK)});
        }
        assertNotNull(SharedPreferencesGlobalUtil.getValue(activity, "TIME_SET_WALLPAPER"));
    }

    private static int width(ShadowWallpaperManager wallpaper, int which) {
        Bitmap bitmap = wallpaper.getBitmap(which);
        return bitmap == null ? 0 : bitmap.getWidth();
    }
}
