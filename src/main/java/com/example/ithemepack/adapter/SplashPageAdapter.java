/*
 * Pages a list of prebuilt views in a ViewPager, adding each view to the container on demand and
 * removing it when destroyed. setData replaces the list, and because getItemPosition always
 * reports POSITION_NONE, notifyDataSetChanged makes the pager rebuild every page.
 */
package com.example.ithemepack.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class SplashPageAdapter extends PagerAdapter {

    private List<View> viewList = new ArrayList<>();

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View page = viewList.get(position);
        // The view is its own key object, which isViewFromObject checks by identity.
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return viewList.size();
    }

    public void setData(List<View> view) {
        viewList.clear();
        // Null or empty input leaves the adapter with no pages.
        if (view != null && !view.isEmpty()) {
            viewList.addAll(view);
        }
        notifyDataSetChanged();
    }

    List<View> getData() {
        if (viewList == null) {
            viewList = new ArrayList<>();
        }
        return viewList;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
