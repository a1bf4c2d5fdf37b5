/*
 * Opens the wallpaper section. onCreate inflates the view binding, records the screen size in the
 * App singleton, sets the content (which the base class follows by hiding the action bar and
 * styling the bars) and places a WallpaperHomeFragment in content_frame. Each resume clears App's
 * extra image list and sets up popup and banner ads on the binding root. The banner is destroyed
 * on that same root before the activity is torn down. resetMainActivity restarts the app from the
 * splash screen in a fresh task.
 */
package com.example.ithemepack.activity.wallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.example.ithemepack.App;
import com.example.ithemepack.R;
import com.example.ithemepack.activity.SplashActivity;
import com.example.ithemepack.databinding.WallpaperActivityMainBinding;
import com.example.ithemepack.ui.wallpaper.home.WallpaperHomeFragment;
import com.example.ithemepack.util.LogUtil;

import theme.ads.BannerAds;
import theme.ads.PopupNetworkAds;

public class WallpaperMainActivity extends BaseWallpaperActivity {
    /**
     * Assigned in onCreate, so it is null before that point; onResume and onDestroy both rely on
     * it being set.
     */
    public WallpaperActivityMainBinding binding;
    private WallpaperHomeFragment wallpaperHomeFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = WallpaperActivityMainBinding.inflate(getLayoutInflater());
        // The size is stored before the fragment transaction is committed, so code run as the
        // fragment starts finds widthScreen and heightScreen already filled.
        getSizeScreen();
        setContentView(binding.getRoot());
        setupWallpaperHomeFragment();
    }

    private void setupWallpaperHomeFragment() {
        if (wallpaperHomeFragment == null) {
            wallpaperHomeFragment = new WallpaperHomeFragment();
        }

        if (wallpaperHomeFragment != null) {
            // replace removes whatever fragment is already in content_frame before adding this
            // one.
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.content_frame, wallpaperHomeFragment)
                    .commit();
        } else {
            Log.e("MainActivity", "Error in creating fragment");
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // The list is emptied on every return to this screen, not only on first start.
        App.self().clearListImageMore();
        PopupNetworkAds.setupPopupAds(this);
        BannerAds.loadBannerAds(this, binding.getRoot());
    }


    @Override
    protected void onDestroy() {
        // The banner is torn down before super.onDestroy, while the binding root it was loaded
        // into is still held.
        BannerAds.destroy(binding.getRoot());
        super.onDestroy();
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void setTitle(CharSequence title) {
        try {
            // This does not call super, so only the support action bar gets the title, and the
            // base class hides that bar. With no action bar, the exception is swallowed and the
            // title is dropped.
            getSupportActionBar().setTitle(title);
        } catch (Exception ignored) {

        }
    }

    private void getSizeScreen() {
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // On API 30 and above the bounds come from the largest window metrics, for example 1080 by
        // 2400. Older releases read DisplayMetrics from the default display instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Rect rect = windowManager.getMaximumWindowMetrics().getBounds();
            App.self().widthScreen = rect.width();
            App.self().heightScreen = rect.height();
        } else {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            App.self().widthScreen = displayMetrics.widthPixels;
            App.self().heightScreen = displayMetrics.heightPixels;
        }
    }

    public static void resetMainActivity(Activity activity) {
        LogUtil.e("resetMainActivity    resetMainActivity");
        Intent intentresetMainActivity = new Intent(activity, SplashActivity.class);
        // NEW_TASK together with CLEAR_TASK clears the current task, so the splash screen starts
        // as the only activity.
        intentresetMainActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
                | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_TASK_ON_HOME);
        // The extra marks this start as a restart from the main screen for the splash screen to
        // read.
        intentresetMainActivity.putExtra("MainActivityNow", true);
        activity.startActivity(intentresetMainActivity);
        activity.finish();
    }
}
