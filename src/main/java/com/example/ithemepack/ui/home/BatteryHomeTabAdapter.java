/*
 * Supplies one ViewPager page per battery category, each a two-column RecyclerView grid driven by
 * a BatteryThemeBlogAdapter. Pages and their adapters are cached by position in two maps and
 * reattached instead of rebuilt. currentItem records the selected tab and decides which page
 * animates, which stops and whose videos are released. Item clicks pass through to the ClickItem
 * given by the hosting fragment.
 */
package com.example.ithemepack.ui.home;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.example.ithemepack.App;
import com.example.ithemepack.R;
import com.example.ithemepack.activity.HomeActivity;
import com.example.ithemepack.adapter.BatteryThemeBlogAdapter;
import com.example.ithemepack.model.BatteryCategory;
import com.example.ithemepack.model.BatteryItem;
import com.example.ithemepack.model.ObjectCategoryBattery;

import java.util.ArrayList;
import java.util.HashMap;

public class BatteryHomeTabAdapter extends PagerAdapter {

    public HomeActivity activity;
    ClickItem clickItem;
    /**
     * Entries are added in instantiateItem and never removed; destroyItem only detaches the view.
     */
    HashMap<Integer, ViewGroup> mapLayoutSave;
    HashMap<Integer, BatteryThemeBlogAdapter> mapAdapterItemTheme;
    ArrayList<ObjectCategoryBattery> categoryList;
    private int currentItem;

    public BatteryHomeTabAdapter(HomeActivity activity, ArrayList<ObjectCategoryBattery> list, ClickItem clickItem) {
        this.activity = activity;
        this.clickItem = clickItem;
        this.categoryList = list;
        this.mapLayoutSave = new HashMap<>();
        this.mapAdapterItemTheme = new HashMap<>();
    }

    @Override
    public int getCount() {
        return categoryList.size();

    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ViewGroup resultView;
        // A cached page is removed from the container before being added again, so it is not added
        // while still attached there, and its animation is restarted.
        if (mapLayoutSave.containsKey(position)) {
            resultView = mapLayoutSave.get(position);
            try {
                container.removeView(resultView);
            } catch (Exception ex) {
            }
            container.addView(resultView);

            try {
                mapAdapterItemTheme.get(position).runAnim();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            final BatteryCategory category = categoryList.get(position).getCategory();
            resultView = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_viewpage, container, false);
            container.addView(resultView);

            RecyclerView recyclerView = resultView.findViewById(R.id.recyclerView);
            // Two spans per row; the lookup below decides how many each item takes.
            final GridLayoutManager grid = new GridLayoutManager(activity, 2, RecyclerView.VERTICAL, false);
            BatteryThemeBlogAdapter adapter = new BatteryThemeBlogAdapter(activity, this, recyclerView, grid,
                    position, category.getList_themes(), new BatteryThemeBlogAdapter.OnClickItem() {
                @Override
                public void onClick(BatteryItem item, int position) {
                    clickItem.onClick(item, position);
                }
            });

            recyclerView.setLayoutManager(grid);
            recyclerView.setAdapter(adapter);
            // An item with an empty download link takes both spans and any other item takes one;
            // for example, a list with an empty-link item followed by two linked items fills one
            // full-width row and then one shared row.
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (TextUtils.isEmpty(((BatteryItem) category.getList_themes().get(position)).getLink_dl())) {
                        return 2;
                    } else {
                        return 1;
                    }
                }
            });

            mapLayoutSave.put(position, resultView);
            mapAdapterItemTheme.put(position, adapter);
            // A newly built page starts animating at once, even if it is only an off-screen
            // neighbour.
            adapter.runAnim();
        }
        return resultView;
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
     * Logs the tab name, then stops every other page and starts this one. A bad index only skips
     * the log, because that exception is swallowed.
     */
    public void setCurrentItem(int currentItem) {
        // tạm dừng các nhạc video khác
        try {
            App.self().logEventFirebaseBeauty("home_tab_click", "tab_name", categoryList.get(currentItem).getCategory().getName());
        } catch (Exception ex) {
        }

        this.currentItem = currentItem;

        stopAnim(currentItem);
        runAnim();
    }

    public void stopAnim(int exceptPos) {
        // exceptPos is an int, so the Integer key is unboxed and compared by value.
        mapAdapterItemTheme.forEach((integer, adapter) -> {
            if (integer != exceptPos) adapter.stopAnim();
        });
    }

    public void runAnim() {
        try {
            // A page that has not been built yet has no map entry; the resulting exception is
            // caught and printed.
            mapAdapterItemTheme.get(currentItem).runAnim();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void releaseAllVideo() {
        try {
            mapAdapterItemTheme.get(currentItem).releaseAllVideo();
        } catch (Exception ex) {
        }
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public interface ClickItem {
        void onClick(BatteryItem item, int position);
    }
}
