package com.example.ithemepack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.ithemepack.activity.AddSuccessActivity;
import com.example.ithemepack.activity.HomeActivity;
import com.example.ithemepack.ui.home.HomeThemeFragment;
import com.example.ithemepack.ui.home.ThumbThemeFragment;
import com.example.ithemepack.ui.home.ThumbThemeViewPagerAdapter;
import com.example.ithemepack.ui.info.IconInfoFragment;
import com.example.ithemepack.ui.info.ThemeInfoAllFragment;
import com.example.ithemepack.ui.info.WallpaperFragment;
import com.example.ithemepack.util.SharedPreferencesGlobalUtil;
import com.example.ithemepack.util.Utils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import theme.ads.PopupNetworkAds;

/** Browse themes, preview one and open its detail, pin its icons, set its wallpaper. */
@RunWith(RobolectricTestRunner.class)
public class ThemeJobsTest {

    /** Two of the apps that res/xml/appfilter.xml maps are installed; the theme's icons for them are pinned one after another. */
    @After
    public void leave() {
        JobRun.closeAll();
    }

    @Test
    public void themeGridPreviewAndDetailPinTheThemedIcons() throws Exception {
        JobRun.install("com.android.chrome", "Chrome");
        JobRun.install("com.whatsapp", "WhatsApp");
        HomeActivity home = JobRun.startHome();
        ThemeInfoAllFragment detail = openFirstTheme(home);

        IconInfoFragment icons = JobRun.fragment(detail.getChildFragmentManager(), IconInfoFragment.class);
        RecyclerView apps = icons.getView().findViewById(R.id.list);
        JobRun.until("the installed apps", () -> apps.getAdapter().getItemCount() == 2);
        // locked (Theme.getPrice() is -1); no rewarded ad is ready, so the unlock is given at once
        assertFalse(icons.getView().findViewById(R.id.bottomLayout_Install_All_Icon).isShown());
        icons.getView().findViewById(R.id.bottomLayout_Unlock_Theme).performClick();
        assertEquals("true", SharedPreferencesGlobalUtil.getValue(home, "Unlock_Icons_ocean01"));

        icons.getView().findViewById(R.id.btn_Install_All_Icon).performClick();
        ShortcutManager launcher = home.getSystemService(ShortcutManager.class);
        // each pin's callback (ShortcutReceiver, then EventBus) asks for the next one
        JobRun.until("both shortcuts", () -> launcher.getPinnedShortcuts().size() == 2);
        List<String> pinned = new ArrayList<>();
        for (ShortcutInfo shortcut : launcher.getPinnedShortcuts()) {
            pinned.add(shortcut.getShortLabel() + " " + shortcut.getIntent().getStringExtra("packageName")
                    + "/" + shortcut.getIntent().getStringExtra("mainActivity"));
            // the theme's icon from the server (stubs/server/media/default.png, 192 px), not the app's own
            assertEquals(192, shortcut.getIcon().getBitmap().getWidth());
        }
        pinned.sort(null);
        assertEquals(List.of("Chrome com.android.chrome/com.google.android.apps.chrome.Main",
                "WhatsApp com.whatsapp/com.whatsapp.Main"), pinned);
    }

    @Test
    public void themeWallpaperIsSetOnTheChosenScreen() throws Exception {
        HomeActivity home = JobRun.startHome();
        ThemeInfoAllFragment detail = openFirstTheme(home);
        detail.binding.tabs.getTabAt(2).select();
        View wallpaper = JobRun.fragment(detail.getChildFragmentManager(), WallpaperFragment.class).getView();
        JobRun.until("the wallpaper tab", wallpaper::isShown);
        View unlock = (View) wallpaper.findViewById(R.id.txt_unlock_wallpaper).getParent();
        unlock.performClick();
        assertEquals("true", SharedPreferencesGlobalUtil.getValue(home, "Unlock_Wallpaper_ocean01"));

        wallpaper.findViewById(R.id.title).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_manhinhkhoa).performClick();
        JobRun.next(home, AddSuccessActivity.class);
        WallpaperManager wallpapers = WallpaperManager.getInstance(home);
        JobRun.until("the lock screen wallpaper", () -> shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_LOCK) != null);
        Bitmap lock = shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_LOCK);
        // wallpaper_home_169.jpg from the server (stubs/server/media/wallpaper_home.jpg)
        assertEquals(540, lock.getWidth());
        assertEquals(960, lock.getHeight());
        assertNull(shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertNotNull(SharedPreferencesGlobalUtil.getValue(home, "TIME_SET_WALLPAPER"));
    }

    /** Pro users and free items pass; otherwise each item's own Unlock_* flag decides. */
    @Test
    public void itemsUnlockForProForFreeOrByTheirOwnFlag() {
        Context c = App.self();
        assertFalse(SharedPreferencesGlobalUtil.isUnlock_Icons(c, "ocean01", -1));
        assertTrue(SharedPreferencesGlobalUtil.isUnlock_Icons(c, "ocean01", 0));
        assertTrue(SharedPreferencesGlobalUtil.isUnlock_Wallpaper(c, "ocean01", 0));
        assertTrue(SharedPreferencesGlobalUtil.isUnlock_Widget(c, "ocean01", "weather_42", 0));

        SharedPreferencesGlobalUtil.setUnlock_Icons(c, "ocean01");
        SharedPreferencesGlobalUtil.setUnlock_Widget(c, "ocean01", "weather_42");
        SharedPreferencesGlobalUtil.setUnlock_Battery("b1");
        assertTrue(SharedPreferencesGlobalUtil.isUnlock_Icons(c, "ocean01", -1));
        assertFalse(SharedPreferencesGlobalUtil.isUnlock_Icons(c, "forest02", -1));
        assertFalse(SharedPreferencesGlobalUtil.isUnlock_Wallpaper(c, "ocean01", -1));
        assertTrue(SharedPreferencesGlobalUtil.isUnlock_Widget(c, "ocean01", "weather_42", -1));
        assertFalse(SharedPreferencesGlobalUtil.isUnlock_Widget(c, "ocean01", "clock_analog_0", -1));
        assertTrue(SharedPreferencesGlobalUtil.isUnlock_Battery("b1"));
        assertFalse(SharedPreferencesGlobalUtil.isUnlock_Battery("b2"));

        PopupNetworkAds.IS_PRO = true;
        try {
            assertTrue(SharedPreferencesGlobalUtil.isUnlock_Icons(c, "forest02", -1));
            assertTrue(SharedPreferencesGlobalUtil.isUnlock_Wallpaper(c, "forest02", -1));
            assertTrue(SharedPreferencesGlobalUtil.isUnlock_Widget(c, "forest02", "clock_analog_0", -1));
            assertTrue(SharedPreferencesGlobalUtil.isUnlock_Battery("b2"));
        } finally {
            PopupNetworkAds.IS_PRO = false;
        }
    }

    /** The server's categories as tabs, the first theme's preview, the fake download, the detail's tabs. */
    private static ThemeInfoAllFragment openFirstTheme(HomeActivity home) throws Exception {
        HomeThemeFragment themes = JobRun.fragment(home.getSupportFragmentManager(), HomeThemeFragment.class);
        JobRun.until("the theme tabs", () -> themes.binding.tablayout.getTabCount() == 3);
        assertEquals("Dark", ((TextView) themes.binding.tablayout.getTabAt(2).getCustomView()).getText());
        // kept for a start without the server (the bundled list has no Dark)
        assertTrue(Utils.readFromFileCache("theme.txt").contains("\"Dark\""));
        RecyclerView grid = themes.binding.viewPager.getChildAt(0).findViewById(R.id.recyclerView);
        JobRun.until("the theme grid", () -> grid.getChildCount() > 0);
        grid.getChildAt(0).findViewById(R.id.layout_item).performClick();

        ThumbThemeFragment[] preview = new ThumbThemeFragment[1];
        JobRun.until("the preview's video", () -> (preview[0] = JobRun.fragment(home.getSupportFragmentManager(),
                ThumbThemeFragment.class)).getView().findViewById(R.id.bottomLayout).isEnabled());
        assertEquals(6, preview[0].getListTheme().size());
        assertEquals("ocean01", preview[0].getListTheme().get(preview[0].getSelectPosition()).getCode());
        // a swipe to night04: its preview cycles the frames past the tenth and round again
        ViewPager pages = preview[0].getView().findViewById(R.id.viewPager);
        pages.setCurrentItem(3);
        assertEquals("night04", preview[0].getListTheme().get(preview[0].getSelectPosition()).getCode());
        JobRun.until("the tenth frame", () -> frame(pages) == 9);
        JobRun.until("the frames round again", () -> frame(pages) < 9);
        pages.setCurrentItem(0);
        preview[0].getView().findViewById(R.id.bottomLayout).performClick();

        Dialog progress = ShadowDialog.getLatestDialog();
        View download = progress.findViewById(R.id.dialog_btn_download_theme);
        JobRun.until("the fake download", () -> download.getVisibility() == View.VISIBLE);
        assertEquals("100%", ((TextView) progress.findViewById(R.id.progressText)).getText().toString());
        download.performClick();

        ThemeInfoAllFragment[] detail = new ThemeInfoAllFragment[1];
        JobRun.until("the theme detail", () -> (detail[0] = JobRun.fragment(home.getSupportFragmentManager(),
                ThemeInfoAllFragment.class)).binding.tabs.getTabCount() == 3);
        assertEquals("Wallpaper", detail[0].binding.tabs.getTabAt(2).getText().toString());
        return detail[0];
    }

    /** The frame that the preview's animation loads next. */
    private static int frame(ViewPager pages) {
        try {
            Field index = ThumbThemeViewPagerAdapter.class.getDeclaredField("indexAnim");
            index.setAccessible(true);
            return index.getInt(pages.getAdapter());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
