package com.example.ithemepack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.ithemepack.activity.AddSuccessActivity;
import com.example.ithemepack.activity.HomeActivity;
import com.example.ithemepack.model.wallpaper.WallpaperImageItem;
import com.example.ithemepack.ui.wallpaper.home.WallpaperHomeFragment;
import com.example.ithemepack.ui.wallpaper.preview.ApplyWallpaperActivity;
import com.example.ithemepack.ui.wallpaper.preview.FavoriteActivity;
import com.example.ithemepack.ui.wallpaper.preview.ViewImageActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The wallpaper gallery, setting one at a chosen quality, downloading, favourites and sharing. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperJobsTest {

    @After
    public void leave() {
        JobRun.closeAll();
    }

    /** The chosen image is set on the home screen, then on both screens. */
    @Test
    public void galleryWallpaperIsSetAtTheChosenQuality() throws Exception {
        ViewImageActivity image = openSecondImage();
        WallpaperImageItem item = App.self().getListImageSelect().get(1);
        image.findViewById(R.id.btn_apply_wallpaper).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_original_image).performClick();
        ApplyWallpaperActivity apply = JobRun.next(image, ApplyWallpaperActivity.class);
        apply.findViewById(R.id.btn_set_bg_home).performClick();
        assertEquals(item.getLarge(), AddSuccessActivity.url_image);

        JobRun.next(apply, AddSuccessActivity.class);
        WallpaperManager wallpapers = WallpaperManager.getInstance(image);
        JobRun.until("the home screen wallpaper", () -> shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM) != null);
        Bitmap home = shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertEquals(540, home.getWidth()); // stubs/server/media/default.jpg
        assertNull(shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_LOCK));

        // then on both screens: the lock screen gets it and the home screen gets it anew
        int homeId = wallpapers.getWallpaperId(WallpaperManager.FLAG_SYSTEM);
        image.findViewById(R.id.btn_apply_wallpaper).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_original_image).performClick();
        ApplyWallpaperActivity both = JobRun.next(image, ApplyWallpaperActivity.class);
        both.findViewById(R.id.btn_set_bg_all).performClick();
        JobRun.next(both, AddSuccessActivity.class);
        JobRun.until("the lock screen wallpaper", () -> shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_LOCK) != null);
        assertNotEquals(homeId, wallpapers.getWallpaperId(WallpaperManager.FLAG_SYSTEM));
    }

    @Test
    public void galleryWallpaperIsDownloadedFavouredAndShared() throws Exception {
        shadowOf(App.self()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        ViewImageActivity image = openSecondImage();
        WallpaperImageItem item = App.self().getListImageSelect().get(1);

        image.findViewById(R.id.btn_download_wallpaper).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_fullhd_image).performClick();
        AddSuccessActivity done = JobRun.next(image, AddSuccessActivity.class);
        assertEquals(View.VISIBLE, done.findViewById(R.id.txt_download_success).getVisibility());
        try (Cursor rows = image.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DISPLAY_NAME}, null, null, null)) {
            assertEquals(1, rows.getCount());
            rows.moveToFirst();
            assertTrue(rows.getString(0).startsWith("wallpaper_"));
        }

        image.findViewById(R.id.btn_favorite_status).performClick();
        // the wallpaper tab's Favorites control lists it; a tap opens it, where unfavouring drops it from the list
        HomeActivity home = HomeActivity.activity;
        JobRun.fragment(home.getSupportFragmentManager(), WallpaperHomeFragment.class).getView().findViewById(R.id.btn_favorites).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(FavoriteActivity.class.getName(), open.getComponent().getClassName());
        ActivityController<FavoriteActivity> favourites = JobRun.start(Robolectric.buildActivity(FavoriteActivity.class, open));
        RecyclerView listed = favourites.get().findViewById(R.id.recyclerView);
        JobRun.until("the favourite listed", () -> listed.getChildCount() == 1);
        assertEquals(item.getMedium(), App.self().getListFavorite().get(0));
        listed.getChildAt(0).findViewById(R.id.imageView).performClick();
        ViewImageActivity favourite = JobRun.next(favourites.get(), ViewImageActivity.class);
        favourites.pause();
        favourite.findViewById(R.id.btn_favorite_status).performClick();
        favourites.resume();
        JobRun.until("the favourite gone", () -> listed.getChildCount() == 0);

        image.findViewById(R.id.btn_share_image).performClick();
        Intent share = shadowOf(image).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(item.getMedium(), share.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** The wallpaper tab's categories and grid; a tap opens the image. */
    private static ViewImageActivity openSecondImage() throws Exception {
        HomeActivity home = JobRun.startHome();
        JobRun.until("the lists", () -> home.binding.loading.getVisibility() == View.GONE);
        home.navView.findViewById(R.id.navigation_me).performClick();
        View tab = JobRun.fragment(home.getSupportFragmentManager(), WallpaperHomeFragment.class).getView();
        JobRun.until("the categories", () -> ((TabLayout) tab.findViewById(R.id.tabs)).getTabCount() == 4);
        RecyclerView grid = ((ViewPager) tab.findViewById(R.id.viewPager)).getChildAt(0).findViewById(R.id.recyclerView);
        JobRun.until("the grid", () -> grid.getChildCount() > 1);
        grid.getChildAt(1).findViewById(R.id.imageView).performClick();
        return JobRun.next(home, ViewImageActivity.class);
    }
}
