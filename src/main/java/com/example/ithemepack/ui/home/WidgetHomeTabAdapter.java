/*
 * Pager adapter that builds one page per widget category, each a two-column RecyclerView grid fed
 * by a WidgetHomeBlogAdapter. Built pages are cached by position and re-attached on later visits
 * instead of being inflated again. The page at WidgetHomeBlogAdapter.INDEX_TAB_LIVE keeps its
 * adapter, so setCurrentItem, runAnim and stopAnim can start or stop its animation. Widget taps on
 * any page are passed to the owner through ClickTheme.
 */
package com.example.ithemepack.ui.home;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.example.ithemepack.R;
import com.example.ithemepack.adapter.WidgetHomeBlogAdapter;
import com.example.ithemepack.model.ObjectCategoryWidget;
import com.example.ithemepack.model.ThemeWidget;

import java.util.HashMap;
import java.util.List;

public class WidgetHomeTabAdapter extends PagerAdapter {
    FragmentActivity activity;
    List<ObjectCategoryWidget> categoryList;
    /**
     * Page layouts keyed by position; entries are only added, never removed, so every visited page
     * stays in memory for the adapter's life.
     */
    HashMap<Integer,ViewGroup> mapLayoutSave;

    /**
     * Set only when the live-tab page is first built; until then, the animation calls do nothing.
     */
    private WidgetHomeBlogAdapter adapterTabLive;

    ClickTheme clickTheme;

    /**
     * The last index passed to setCurrentItem, which may differ from the pager's own current item.
     */
    private int currentItem;

    public WidgetHomeTabAdapter(FragmentActivity activity,List<ObjectCategoryWidget> categoryList, ClickTheme clickTheme) {
        this.activity = activity;
        this.categoryList = categoryList;
        this.clickTheme = clickTheme;
        mapLayoutSave = new HashMap<>();
    }
    public interface ClickTheme{
        void onClick(ThemeWidget theme);
    }
    @Override
    public int getCount() {
        return categoryList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page layout itself as the key, so an identity check is
        // enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
            ViewGroup layout;
            // Pages are built once and reused from the cache afterwards
            if(mapLayoutSave.containsKey(position)){
                layout = mapLayoutSave.get(position);
                try {
                    container.removeView(layout);
                }catch (Exception e){}
                container.addView(layout);

            }else {
                final ObjectCategoryWidget category = categoryList.get(position);
                layout = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_viewpage, container, false);
                container.addView(layout);
                RecyclerView recyclerView = ((RecyclerView) layout.findViewById(R.id.recyclerView));
                GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false);
                // Each page's adapter gets its own position and the category's widget list; its
                // clicks go to clickTheme.
                final WidgetHomeBlogAdapter adapter = new WidgetHomeBlogAdapter(activity, this, gridLayoutManager, position, category.getCategory().getList_widgets(), new WidgetHomeBlogAdapter.OnClickItemList() {
                    @Override
                    public void inclick(ThemeWidget theme) {
                        clickTheme.onClick(theme);
                    }
                });
                if(position == WidgetHomeBlogAdapter.INDEX_TAB_LIVE) {
                    adapterTabLive = adapter;
                }
                // Here position is the item index inside this category, not the page position. ADS
                // items and the wide types listed take the whole row (2 spans); the small types
                // take 1. Any other type, including widgets_gif, falls through to 2, so two
                // clock_analog_0 items share a row while a weather_42 fills one.
                gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        ThemeWidget widget = category.getCategory().getList_widgets().get(position);
                        if (widget.getType().equals("ADS")) return 2;
                        String type = widget.getType();
                        switch (type) {
                            case "calendar_analog_0":
                            case "calendar_normal_0":
                            case "clock_analog_fo_city_42":
                            case "clock_digital_42_1":
                            case "weather_42":
                            case "weather_44":
                            case "weather_clock_42":
                                return 2;
                            case "clock_analog_0":
                            case "clock_analog_1":
                            case "clock_digital_22_1":
                            case "clock_digital_22_2":
                            case "weather_22":
                            case "clock_analog_fo_city_22":
                                return 1;
                            case "widgets_gif":
                                break;
                        }
                        return 2;
                    }
                });
                recyclerView.setLayoutManager(gridLayoutManager);
                recyclerView.setAdapter(adapter);
                mapLayoutSave.put(position,layout);
            }

        return layout;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return super.getPageTitle(position);
    }
    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }
    /**
     * Starts the live tab's animation only when index equals INDEX_TAB_LIVE; other indexes just
     * update currentItem.
     */
    public void setCurrentItem(int index){
        this.currentItem = index;
        try {
            if (index == WidgetHomeBlogAdapter.INDEX_TAB_LIVE) {
                if (adapterTabLive != null) adapterTabLive.runAnim();
            }
        }catch (Exception e){}
    }
    public void runAnim(){
        try {
            if (adapterTabLive != null) adapterTabLive.runAnim();
        }catch (Exception e){}
    }
    public void stopAnim(){
        try {
            if (adapterTabLive != null) adapterTabLive.stopAnim();
        }catch (Exception e){}
    }
    public Activity getActivity() {
        return activity;
    }

    public int getCurrentItem() {
        return currentItem;
    }
}
