/*
 * Supplies one ViewPager page per category. Each page is an inflated layout holding a two-column
 * grid RecyclerView of that category's themes. A page is built once per position and kept in a
 * map, so a later instantiateItem for the same position reattaches the saved view instead of
 * inflating it again. Item taps pass from PetsHomeBlogAdapter through the ClickTheme callback
 * given to the constructor.
 */
package com.example.ithemepack.ui.home;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.example.ithemepack.R;
import com.example.ithemepack.adapter.PetsHomeBlogAdapter;
import com.example.ithemepack.model.PetsCategory;
import com.example.ithemepack.model.PetsItem;

import java.util.ArrayList;
import java.util.HashMap;

public class PetsHomeTabAdapter extends PagerAdapter {
    FragmentActivity activity;
    ArrayList<PetsCategory> categoryList;
    /**
     * Cache of page views by position. Entries are never removed here, so each page view and its
     * grid adapter live as long as this adapter.
     */
    HashMap<Integer,ViewGroup> mapLayoutSave;
    ClickTheme clickTheme;

    private int currentItem;

    public PetsHomeTabAdapter(FragmentActivity activity, ArrayList<PetsCategory> categoryList, ClickTheme clickTheme){
        this.activity=activity;
        this.categoryList=categoryList;
        this.clickTheme=clickTheme;
        mapLayoutSave = new HashMap<>();
    }

    @Override
    public int getCount() {
        return categoryList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view== object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ViewGroup view;
        if(mapLayoutSave.containsKey(position)){
            view = mapLayoutSave.get(position);
            // The cached view may still be attached to the container, so it is detached first;
            // adding a child that already has a parent would fail. Any exception from the removal
            // is ignored.
            try{container.removeView(view);}catch (Exception ignored){}
            container.addView(view);
        }else{
            PetsCategory category = categoryList.get(position);
            view = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_viewpage, container, false);
            container.addView(view);
            RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
            GridLayoutManager layoutManager = new GridLayoutManager(activity,2,GridLayoutManager.VERTICAL,false);
            // Each grid gets its own PetsHomeBlogAdapter, which receives this pager adapter, the
            // layout manager and the page position, and forwards taps to clickTheme.
            PetsHomeBlogAdapter adapter = new PetsHomeBlogAdapter(this, layoutManager, position, category.getList_themes(), new PetsHomeBlogAdapter.OnClickItemList() {
                @Override
                public void inclick(PetsItem item) {
                    clickTheme.onClick(item);
                }
            });
            // An item whose code is "ADS" spans both columns and any other item takes one. For
            // example, the list [theme, ADS, theme] gives spans 1, 2, 1, so the ad fills its own
            // row.
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if(category.getList_themes().get(position).getCode().equals("ADS")){
                        return 2;
                    }
                    return 1;
                }
            });
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
            // Stored only after setup, so the next call for this position takes the cached branch.
            mapLayoutSave.put(position,view);
        }
        return view;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return super.getPageTitle(position);
    }

    /**
     * Casts the container to ViewPager and only detaches the view, which stays in mapLayoutSave
     * for reuse.
     */
    @Override
    public void destroyItem(@NonNull View container, int position, @NonNull Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    /**
     * Receives the PetsItem tapped in any page's grid.
     */
    public interface ClickTheme{
        void onClick(PetsItem item);
    }

    public Activity getActivity() {
        return activity;
    }

    /**
     * currentItem is only stored and returned; nothing in this class reads it.
     */
    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
    }
}
