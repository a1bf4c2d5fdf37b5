/*
 * Sets up wallpaper screens so that whenever content is set through either setContentView
 * overload, the action bar is hidden and the status and navigation bars are painted black or white
 * to match the app's dark-mode flag. Each overload calls the superclass first, so the window and
 * decor view hold the new content before the bars are styled. Failures in either step are caught,
 * so the content still shows even if hiding or styling fails.
 */
package com.example.ithemepack.activity.wallpaper;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.example.ithemepack.App;
import com.example.ithemepack.R;

import theme.ads.BaseAdsPopupActivity;

public class BaseWallpaperActivity  extends BaseAdsPopupActivity {

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        // getSupportActionBar() can return null when the theme has no action bar; the catch
        // absorbs that so bar styling below still runs.
        try {
         getSupportActionBar().hide();
        }catch (Exception ignored){

        }

        try {
            setupColorBarSystem();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void setContentView(@LayoutRes int layoutResId) {
        super.setContentView(layoutResId);
        try{
            getSupportActionBar().hide();
        }catch (Exception ignored){

        }


        try {
            setupColorBarSystem();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    @Override
    public void setupColorBarSystem() {
        Window window = getWindow();
        View decorView = window.getDecorView();
        WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(window, decorView);

        // The branch follows App.self().isDarkMode(): dark mode gives black bars with light icons,
        // and light mode gives white bars with dark icons.
        if (App.self().isDarkMode()) {
            // Dark Mode
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // Drawing system bar backgrounds and clearing translucent status are both needed for
            // setStatusBarColor and setNavigationBarColor to take effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.black));
            window.setNavigationBarColor(ContextCompat.getColor(this, R.color.black));
            // Resetting the legacy flags to 0 removes any light-status flag left by an earlier
            // light-mode call, which would otherwise leave dark icons on the black bar.
            decorView.setSystemUiVisibility(0);
            controller.setAppearanceLightStatusBars(false);
            controller.setAppearanceLightNavigationBars(false);
        } else {
            // Light Mode
            controller.setAppearanceLightStatusBars(true);
            controller.setAppearanceLightNavigationBars(true);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.white));
            window.setNavigationBarColor(ContextCompat.getColor(this, R.color.white));
            // setSystemUiVisibility replaces the whole legacy flag set, so the controller calls
            // are repeated after it to make sure the light status and navigation appearance is
            // what remains applied.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            controller.setAppearanceLightStatusBars(true);
            controller.setAppearanceLightNavigationBars(true);
        }
    }
}
