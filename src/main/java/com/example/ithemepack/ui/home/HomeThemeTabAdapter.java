/*
 * Supplies the pages of the home ViewPager, one per category. Each page is a two-column grid
 * RecyclerView driven by a HomeThemeBlogAdapter, and item taps go on to the ClickTheme callback.
 * Pages and their grid adapters are cached by position in two maps, so a page the pager removes is
 * re-added rather than rebuilt. The fragment sets currentItem through setCurrentItem, which stops
 * animation on every other cached page and runs it on the current one. releaseAllVideo also acts
 * on the current page only.
 */
package com.example.ithemepack.ui.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.example.ithemepack.App;
import com.example.ithemepack.R;
import com.example.ithemepack.activity.HomeActivity;
import com.example.ithemepack.adapter.HomeThemeBlogAdapter;
import com.example.ithemepack.model.ObjectCategory;
import com.example.ithemepack.model.Theme;

import java.util.HashMap;
import java.util.List;

public class HomeThemeTabAdapter extends PagerAdapter {

    public HomeActivity activity;
    List<ObjectCategory> categoryList;
    /**
     * Page views by position; entries are never removed, so every page visited stays in memory for
     * the adapter's life.
     */
    HashMap<Integer, ViewGroup> mapLayoutSave;
    /**
     * Grid adapters by position, filled together with mapLayoutSave; stopAnim and runAnim reach
     * only pages already instantiated.
     */
    HashMap<Integer, HomeThemeBlogAdapter> mapAdapterItemTheme;
    ClickTheme clickTheme;
    /**
     * Index of the selected tab; it stays 0 until setCurrentItem is called.
     */
    private int currentItem;

    public HomeThemeTabAdapter(HomeActivity activity, List<ObjectCategory> categoryList, ClickTheme clickTheme){
        this.activity = activity;
        this.categoryList = categoryList;
        this.clickTheme = clickTheme;
        this.mapLayoutSave = new HashMap<>();
        this.mapAdapterItemTheme = new HashMap<>();
    }


    @Override
    public int getCount() {
        return categoryList.size();
    }

    public interface ClickTheme{
        void onClick(Theme theme,int position);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        ViewGroup view;
        // A cached page may still be attached, so it is removed before being added again, which
        // avoids adding a view that already has a parent.
        if(mapLayoutSave.containsKey(position)) {
            view = mapLayoutSave.get(position);
            try {
                container.removeView(view);
            } catch (Exception ignored) {
            }
            container.addView(view);
            try {
                // Animation restarts on the reused page whether or not it is the selected tab.
                mapAdapterItemTheme.get(position).runAnim();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            final ObjectCategory category = categoryList.get(position);

            view = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_viewpage, container,false);
            container.addView(view);
            RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
            // Two vertical columns; the span lookup below decides whether an item fills one column
            // or both.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(activity,2,RecyclerView.VERTICAL,false);
            HomeThemeBlogAdapter homeThemeBlogAdapter = new HomeThemeBlogAdapter(activity,this,recyclerView,gridLayoutManager,position,
                    category.getCategory().getList_themes(), new HomeThemeBlogAdapter.OnClickItemRecyclerView() {
                @Override
                public void inclick(Theme theme,int itemposition) {
                   clickTheme.onClick(theme,itemposition);

                }
            });
            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.setAdapter(homeThemeBlogAdapter);
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position1) {
                    // Items without a download link take the full row
                    if (category.getCategory().getList_themes().get(position1).getLink_dl() == null)
                        return 2;
                    else return 1;
                }
            });
            mapLayoutSave.put(position, view);
            mapAdapterItemTheme.put(position, homeThemeBlogAdapter);
            // Every newly built page starts animating; off-screen pages stop only when
            // setCurrentItem or stopAnim runs.
            homeThemeBlogAdapter.runAnim();
        }
        return view;
    }


    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // The default returns null; the tab titles come from the custom tab views the fragment
        // builds.
        return super.getPageTitle(position);
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        // The view is only detached and stays in mapLayoutSave for reuse by instantiateItem; the
        // cast requires the adapter to be attached to a ViewPager.
        ViewPager pager = (ViewPager) container;
        pager.removeView((View) object);
    }


    public void setCurrentItem(int position) {
        try {
            App.self().logEventFirebaseBeauty("home_tab_click",
                    "tab_name", categoryList.get(position).getCategory().getName());
        } catch (Exception ignored) {
        }
        this.currentItem = position;
        // Other pages stop first, then the new current page runs. If that page is not instantiated
        // yet, the map lookup yields null, and the exception is caught and printed.
        stopAnim(position);
        runAnim();
    }

    public void stopAnim(int position) {
        mapAdapterItemTheme.forEach((integer, homeThemeBlogAdapter) -> {
            // Every cached page whose key differs from the position is stopped; the page at that
            // position keeps its state.
            if(integer.intValue() != position) {
                homeThemeBlogAdapter.stopAnim();
            }
        });
    }

    public void runAnim() {
        try {
            mapAdapterItemTheme.get(currentItem).runAnim();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void releaseAllVideo() {
        try {
            mapAdapterItemTheme.get(currentItem).releaseAllVideo();
        } catch (Exception ignored) {
        }
    }

    public int getCurrentItem() {
        return currentItem;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as the key object, so an identity
        // comparison is enough.
        return view == object;
    }
}
