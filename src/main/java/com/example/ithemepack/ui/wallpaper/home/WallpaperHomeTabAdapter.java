/*
 * Supplies the ViewPager pages for the wallpaper home screen, one per category. Each page is an
 * inflated layout holding a three-column RecyclerView grid driven by its own
 * WallpaperImageGridAdapter; the layout and the grid adapter are both cached by position and
 * reused when the ViewPager asks for that page again. A grid starts empty and is filled, after a
 * short delay, only when setCurrentItem is called for its position. Taps in a grid are passed to
 * the ClickTheme callback with the grid's current list, ad slots included, and the tapped index.
 */
package com.example.ithemepack.ui.wallpaper.home;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.example.ithemepack.R;
import com.example.ithemepack.activity.HomeActivity;
import com.example.ithemepack.model.wallpaper.WallpaperCategoryItem;
import com.example.ithemepack.model.wallpaper.WallpaperImageItem;
import com.example.ithemepack.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;

public class WallpaperHomeTabAdapter extends PagerAdapter {

    FragmentActivity activity;
    ArrayList<WallpaperCategoryItem> categoryList;
    ClickTheme clickTheme;
    /**
     * Created on the thread that builds the adapter and used to post the delayed grid fills.
     */
    Handler handler;


    public WallpaperHomeTabAdapter(WallpaperHomeFragment wallpaperHomeFragment, ArrayList<WallpaperCategoryItem> categoryList, ClickTheme clickTheme) {

        this.wallpaperHomeFragment = wallpaperHomeFragment;
        this.activity = wallpaperHomeFragment.activity;
        this.categoryList = categoryList;
        this.clickTheme = clickTheme;
        handler = new Handler();
        mapLayoutSave = new HashMap<>();
        mapAdapterGrid = new HashMap<>();
    }


    @Override
    public int getCount() {
        return categoryList.size();
    }

    /**
     * Keyed by page position; setCurrentItem looks up grids here and finds nothing for a page that
     * has not been instantiated.
     */
    HashMap<Integer, WallpaperImageGridAdapter> mapAdapterGrid;

    private int currentItem;
    /**
     * Nothing removes entries, so each page is inflated at most once for the life of this adapter.
     */
    HashMap<Integer, ViewGroup> mapLayoutSave;

    WallpaperHomeFragment wallpaperHomeFragment;

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ViewGroup layout;
        if (mapLayoutSave.containsKey(position)) {
            layout = mapLayoutSave.get(position);
            try {
                // Detaching the cached layout from this container first avoids the exception that
                // addView throws for a view that still has a parent.
                container.removeView(layout);
            } catch (Exception e) {
            }

            container.addView(layout);
        } else {
            try {
                // Only the page currently on screen shows the loading indicator; neighbouring
                // pages that the ViewPager builds ahead of time do not.
                if (activity instanceof HomeActivity && position == wallpaperHomeFragment.getCurrentItem()) {
                    HomeActivity.activity.showLoading(true);
                }
            } catch (Exception e) {
            }

            layout = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_viewpage, container, false);
            container.addView(layout);
            RecyclerView recyclerView = layout.findViewById(R.id.recyclerView);
            GridLayoutManager layoutManager = new GridLayoutManager(activity, 3, LinearLayoutManager.VERTICAL, false);

            // With the host activity here, the grid starts with an empty list until setCurrentItem
            // fills it.
            WallpaperImageGridAdapter wallpaperImageGridAdapter = new WallpaperImageGridAdapter(activity);

            wallpaperImageGridAdapter.setClickItemListener(new WallpaperImageGridAdapter.ImageGridClick() {
                @Override
                public void onClick(int index) {
                    // The list is read at tap time, so it includes ad slots, and index is the grid
                    // position.
                    clickTheme.onClick(wallpaperImageGridAdapter.getListImage(), index);
                }
            });

            // Ad rows take the full width of the grid
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Reads the list on every call, so span sizes follow whatever setListImage
                    // last produced.
                    WallpaperImageItem it = wallpaperImageGridAdapter.getListImage().get(position);
                    if (it.getSmall().equals("ADS")) {
                        return 3;
                    }
                    return 1;
                }
            });
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(wallpaperImageGridAdapter);

            mapLayoutSave.put(position, layout);
            mapAdapterGrid.put(position, wallpaperImageGridAdapter);
        }

        return layout;
    }

    /**
     * For example, the first time tab 2 is picked its grid is empty, so the loading indicator
     * shows and 500 ms later the category's images are set and the grid is refreshed.
     */
    public void setCurrentItem(int position) {
        try {
            timeFlagAutoSwitchTab = Utils.timeNow();
            // For a page not built yet, get returns null and the exception is swallowed before
            // currentItem changes.
            ArrayList<WallpaperImageItem> listImage = mapAdapterGrid.get(position).getListImage();
            this.currentItem = position;
            // Only an empty grid is filled, so a page keeps its list when the user comes back to
            // it.
            if (listImage == null || listImage.size() == 0) {
                try {
                    HomeActivity.activity.showLoading(true);
                } catch (Exception e) {
                }
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // setListImage inserts ad slots into the list it is given, so this
                            // category's list gains them too.
                            mapAdapterGrid.get(position).setListImage(categoryList.get(position).getList_images());
                            mapAdapterGrid.get(position).notifyDataSetChanged();
                        } catch (Exception e) {
                        }
                    }
                }, 500);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // PagerAdapter's default returns null; tab titles come from the fragment's custom tab
        // views.
        return super.getPageTitle(position);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page layout itself, so a plain identity check is enough.
        return view == object;
    }

    /**
     * Only detaches the view; the cached layout and grid adapter stay in the maps, so the page and
     * its loaded list return intact.
     */
    @Override
    public void destroyItem(@NonNull View container, int position, @NonNull Object object) {
        ((ViewPager) container).removeView((View) object);
    }


    public interface ClickTheme {
        public void onClick(ArrayList<WallpaperImageItem> listImage, int position);
    }


    public void runAnim() {

    }

    public void stopAnim() {
    }

    public Activity getActivity() {
        return activity;
    }

    /**
     * Last position passed to setCurrentItem whose grid already existed.
     */
    public int getCurrentItem() {
        return currentItem;
    }

    long timeFlagAutoSwitchTab;


}
