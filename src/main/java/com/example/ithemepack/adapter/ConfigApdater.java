/*
 * Supplies a three-page ViewPager with fragments for one Theme: page 0 shows icons, page 1 widgets
 * and page 2 wallpaper. Each fragment gets the theme serialized to JSON by the app's shared Gson
 * under the "theme" argument key. getPageTitle maps the same positions to string resources, so
 * both mappings must stay in step with getCount.
 */
package com.example.ithemepack.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.example.ithemepack.App;
import com.example.ithemepack.R;
import com.example.ithemepack.model.Theme;
import com.example.ithemepack.ui.info.IconInfoFragment;
import com.example.ithemepack.ui.info.WallpaperFragment;
import com.example.ithemepack.ui.info.WidgetInThemFragment;

public class ConfigApdater extends FragmentStatePagerAdapter {
    Theme theme;
    Context mContext;
    public ConfigApdater(Context context, @NonNull FragmentManager fm, Theme theme) {
        super(fm);
        this.theme = theme;
        mContext = context;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {

        // Positions outside 0..2 fall through and return null; getCount keeps the pager from
        // asking for them.
        Fragment fragment = null;
        if (position == 0) {

            Bundle bundle = new Bundle();
            bundle.putBoolean("ischeck", false);
            // The theme travels as a JSON string, so the receiving fragment must parse it back
            // with a compatible Gson setup.
            bundle.putString("theme", App.self().getGson().toJson(theme));
            fragment = new IconInfoFragment();
            fragment.setArguments(bundle);
        } else if (position == 1) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("ischeck", false);
            bundle.putString("theme", App.self().getGson().toJson(theme));
            fragment = new WidgetInThemFragment();

            fragment.setArguments(bundle);

        } else if (position == 2) {
            // Unlike pages 0 and 1, the wallpaper page gets no "ischeck" flag, only the theme
            // JSON.
            Bundle bundle = new Bundle();
            bundle.putString("theme", App.self().getGson().toJson(theme));
            fragment = new WallpaperFragment();
            fragment.setArguments(bundle);

        }
        return fragment;
    }
    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {

        // The checks run in a different order than in getItem, but the mapping is the same: 0
        // icon, 1 widget, 2 wallpaper; any other position gets no title.
        if (position == 2){
            return mContext.getString(R.string.theme_tab_wallpaper);
        }else if (position == 0){
            return mContext.getString(R.string.theme_tab_icon);

        }else if (position == 1){
            return mContext.getString(R.string.theme_tab_widget);
        }
        return null;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public int getCount() {
        // Fixed at three pages to match the branches in getItem and getPageTitle.
        return 3;
    }
}
