/*
 * Builds one ViewPager page per category, each holding a RecyclerView driven by a
 * SymbolHomeListAdapter, and keeps every page's layout and adapter in maps keyed by position. When
 * a page is requested again, its saved layout is re-attached rather than rebuilt, so destroyItem
 * only detaches views and the cached lists survive. A tap on a theme hides the native ad,
 * registers a popup-ad callback and then shows the popup ad. The ClickTheme listener receives the
 * ThemePack only when that callback's onAction fires.
 */
package com.example.ithemepack.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.example.ithemepack.R;
import com.example.ithemepack.activity.BaseActivity;
import com.example.ithemepack.activity.HomeActivity;
import com.example.ithemepack.model.ObjectCategoryIconPack;
import com.example.ithemepack.model.ThemePack;
import com.example.ithemepack.ui.home.IconHomeFragment;

import java.util.HashMap;
import java.util.List;

import theme.ads.BaseAdsPopupActivity;
import theme.ads.NativeAdmobAds;

public class TabLayoutIconPackAdapter extends PagerAdapter {
    HashMap<Integer, ViewGroup> mapLayoutSave;
    HashMap<Integer, SymbolHomeListAdapter> mapAdapter;
    Activity activity;
    ClickTheme clickTheme;
    IconHomeFragment iconHomeFragment;

    public interface ClickTheme {
        void onClick(ThemePack blog);
    }

    public TabLayoutIconPackAdapter(IconHomeFragment iconHomeFragment, List<ObjectCategoryIconPack> categoryList, ClickTheme clickTheme) {
        this.iconHomeFragment = iconHomeFragment;
        this.activity = iconHomeFragment.getActivity();
        this.categoryList = categoryList;
        this.clickTheme = clickTheme;

        mapLayoutSave = new HashMap<>();
        mapAdapter = new HashMap<>();
    }

    List<ObjectCategoryIconPack> categoryList;

    @Override
    public int getCount() {
        return categoryList.size();
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ViewGroup layou;
        // Removing before re-adding keeps the add from failing when the cached layout is still
        // attached to this container.
        if (mapLayoutSave.containsKey(position)) {
            layou = mapLayoutSave.get(position);
            try {
                container.removeView(layou);
            } catch (Exception e) {

            }
            container.addView(layou);
        } else {
            try {
                // The loading indicator is shown only when the page being built is the visible
                // one. SymbolHomeListAdapter hides it once its first thumbnail loads.
                if (activity instanceof HomeActivity) {
                    if (position == iconHomeFragment.getCurrentItem()) {
                        HomeActivity.activity.showLoading(true);
                    }
                }
            } catch (Exception e) {

            }

            ObjectCategoryIconPack categoryWallpaper = categoryList.get(position);
            layou = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_viewpage, container, false);

            container.addView(layou);
            RecyclerView recyclerView = layou.findViewById(R.id.recyclerView);

            SymbolHomeListAdapter adapter = new SymbolHomeListAdapter((BaseActivity) activity,
                    categoryWallpaper.getCategory().getList_icon_packs(), new SymbolHomeListAdapter.OnLis() {
                        @Override
                        public void inclick(ThemePack blog) {
                            NativeAdmobAds.hideNativeAd();
                            // The callback must be registered before showPopupAdsCreateView so
                            // that the theme is delivered only after the popup ad has run its
                            // action.
                            BaseAdsPopupActivity baseActivity = (BaseAdsPopupActivity) activity;
                            baseActivity.setPopupAdsCallback(new BaseAdsPopupActivity.PopupAdsCallback() {
                                @Override
                                public void onAction() {
                                    clickTheme.onClick(blog);
                                }
                            });
                            baseActivity.showPopupAdsCreateView(activity.findViewById(R.id.container));
                        }
                    }
            );
            // A grid with a span count of 1 in vertical orientation lays the items out as a single
            // column.
            recyclerView.setLayoutManager(new GridLayoutManager(activity, 1, RecyclerView.VERTICAL, false));
            recyclerView.setAdapter(adapter);

            mapLayoutSave.put(position, layou);
            mapAdapter.put(position, adapter);
        }

        return layou;
    }

    public void setCurrentItem(int position) {

    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Falls back to PagerAdapter's default, which gives pages no title.
        return super.getPageTitle(position);
    }

    @Override
    public void destroyItem(@NonNull View container, int position, @NonNull Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page layout itself as the key object, so identity comparison
        // is enough.
        return view == object;
    }
}
