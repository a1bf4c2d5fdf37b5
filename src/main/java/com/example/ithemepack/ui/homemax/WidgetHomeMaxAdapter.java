/*
 * Shows the home list of widget categories, where each row holds a two-row horizontal grid of
 * widgets and native ad rows are spliced in as null entries. The constructor inserts those nulls
 * into the caller's list and shifts the static live-category index to match. getItemViewType and
 * onBindViewHolder then treat each null as an ad row. Each category row's child adapter is created
 * once per position and kept in maxAdapterChild, so its scroll offset and animation state outlive
 * view recycling. runAnim drives every cached child adapter from a background thread until
 * stopAnim clears the shared flag or the activity leaves bottom tab 1.
 */
package com.example.ithemepack.ui.homemax;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.ithemepack.App;
import com.example.ithemepack.R;
import com.example.ithemepack.activity.HomeActivity;
import com.example.ithemepack.adapter.AdViewHolder;
import com.example.ithemepack.model.ObjectCategoryWidget;
import com.example.ithemepack.model.Theme;
import com.example.ithemepack.model.ThemeWidget;
import com.example.ithemepack.ui.homemax.viewall.ViewAllWidgetFragment;
import com.example.ithemepack.ui.info.WidgetInThemFragment;
import com.example.ithemepack.util.Utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import theme.ads.BaseAdsPopupActivity;
import theme.ads.NativeAdmobAds;
import theme.ads.PopupNetworkAds;

public class WidgetHomeMaxAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Taken from the static activity reference and re-read on every bind; the animation thread
     * checks it to decide when to stop.
     */
    public HomeActivity activity = HomeActivity.activity;
    /**
     * The same list object the fragment passed in; the constructor adds null ad entries to it, so
     * every position here counts ad rows.
     */
    private List<ObjectCategoryWidget> listCategory;

    /**
     * Child adapters keyed by adapter position; access is synchronized on the map itself because
     * the animation thread copies its values while binding adds to it.
     */
    private HashMap<Integer, WidgetChildMaxAdapter> maxAdapterChild;
    private WidgetHomeMaxFragment widgetHomeMaxFragment;
    /**
     * Loop condition for the animation thread; cleared by stopAnim and when the loop exits.
     */
    private boolean isRunningAnimHomeTheme;

    public WidgetHomeMaxAdapter(WidgetHomeMaxFragment widgetHomeMaxFragment, List<ObjectCategoryWidget> listCategory) {
        this.widgetHomeMaxFragment = widgetHomeMaxFragment;
        this.listCategory = listCategory;
        this.maxAdapterChild = new HashMap<>();
        // Resets the live category's position to its base of 6 before ads are counted, so building
        // another adapter does not add the shift twice.
        WidgetChildMaxAdapter.INDEX_TAB_LIVE = 6;

        if (!PopupNetworkAds.IS_PRO) {
            // Insert up to 10 native ad placeholders (null entries) into the category list
            int index = App.self().remote_show_native_som_on_list ? 0 : 2;
            int countADS = 0;
            int adsBeforeLive = 0;
            // Because countADS equals i at each insert, the slot is index + 3i: with index 2, ads
            // land at 2, 5, 8, 11 and so on, leaving two category rows between ads. The loop stops
            // at the first slot that is not inside the current list.
            for (int i = 0; i < 10; i++) {
                try {
                    if (listCategory.size() > index + (i * 2) + countADS) {
                        listCategory.add(index + (i * 2) + countADS, null);
                        // Counts ads that land at or before the live category's shifted position:
                        // with index 2, slots 2, 5 and 8 pass (8 <= 6 + 2), but 11 fails (11 > 9).
                        if (index + (i * 2) + countADS <= WidgetChildMaxAdapter.INDEX_TAB_LIVE + adsBeforeLive) {
                            adsBeforeLive++;
                        }
                        countADS++;
                    } else {
                        break;
                    }
                } catch (Exception ignored) {
                    break;
                }
            }
            // The live category's position moves by the number of ad rows inserted before it, e.g.
            // 6 + 3 = 9 when three ads went in before it.
            if (countADS > 0) {
                WidgetChildMaxAdapter.INDEX_TAB_LIVE += adsBeforeLive;
            }

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View type 2 is the ad row from getItemViewType; every other type gets the category row
        // layout.
        if (viewType == 2) {
            View view = LayoutInflater.from(App.self()).inflate(R.layout.item_ads_medium, parent, false);
            return new AdViewHolder(view);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_max, parent, false);
        WidgetHomeMaxViewHolder widgetHomeMaxViewHolder = new WidgetHomeMaxViewHolder(view);

        return widgetHomeMaxViewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry is an ad placeholder inserted by the constructor.
        if (listCategory.get(position) == null)
            return 2;
        return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder2, int position) {
        if (listCategory.get(position) == null) {
            AdViewHolder adHolder = (AdViewHolder) holder2;
            // In pro mode the ad view is hidden instead of loaded.
            if (PopupNetworkAds.IS_PRO) {
                adHolder.nativeAdsView.setVisibility(View.GONE);
            } else NativeAdmobAds.showNativeAd(adHolder.nativeAdsView);
            return;
        }
        WidgetHomeMaxViewHolder holder = (WidgetHomeMaxViewHolder) holder2;
        // Re-reads the static activity so this bind and the animation thread see the current
        // instance.
        activity = HomeActivity.activity;
        ObjectCategoryWidget objectCategoryWidget = listCategory.get(position);
        // Two rows laid out horizontally; a new manager is made on each bind, so the child list
        // starts again at offset zero.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 2, GridLayoutManager.HORIZONTAL, false);

        WidgetChildMaxAdapter childAdapter;
        // Reusing the cached child adapter keeps its list, scroll offset and animation state when
        // the row is rebound.
        if (this.maxAdapterChild.containsKey(position)) {
            childAdapter = this.maxAdapterChild.get(position);
        } else {
            // Copies the category's widgets so the child adapter gets its own list.
            ArrayList<ThemeWidget> listData = new ArrayList<>();
            List<ThemeWidget> list_widget = objectCategoryWidget.getCategory().getList_widgets();
            for (int i = 0; i < list_widget.size(); i++) {
                listData.add(list_widget.get(i));
            }
            childAdapter = new WidgetChildMaxAdapter(this, position, listData, new WidgetChildMaxAdapter.OnClickItemList() {
                @Override
                public void inclick(ThemeWidget theme) {
                    // Opens the details screen only when a loaded theme has the same code as the
                    // clicked widget; with no match, or on any exception, the click does nothing.
                    try {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("ischeck", true);

                        String json = null;
                        List<Theme> listData = App.self().listAllTheme;
                        for (int i = 0; i < listData.size(); i++) {
                            try {
                                Theme theme2 = listData.get(i);
                                if (theme2.getCode().equals(theme.getCode())) {
                                    json = App.self().getGson().toJson(theme2);
                                    break;
                                }
                            } catch (Exception ignored) {
                            }
                        }

                        if (!TextUtils.isEmpty(json)) {
                            NativeAdmobAds.hideNativeAd();
                            bundle.putString("theme", json);
                            // The fragment is added inside the callback, so it opens only when the
                            // popup ad flow calls onAction.
                            HomeActivity.activity.setPopupAdsCallback(new BaseAdsPopupActivity.PopupAdsCallback() {
                                @Override
                                public void onAction() {
                                    WidgetInThemFragment theme_fragment = new WidgetInThemFragment();
                                    theme_fragment.setArguments(bundle);
                                    HomeActivity.activity.addFragmentWidget(theme_fragment);
                                    HomeActivity.activity.hiddenAppBar();
                                    HomeActivity.activity.hiddenBottomView();
                                }
                            });
                            HomeActivity.activity.showPopupAdsCreateView(WidgetHomeMaxAdapter.this.activity.findViewById(R.id.container));
                        }
                    } catch (Exception ignored) {
                    }
                }
            });
            // Written under the map's lock because the animation thread copies the values.
            synchronized (maxAdapterChild) {
                maxAdapterChild.put(position, childAdapter);
            }
        }

        // Remember the scroll offset of the adapter previously attached to this recycled holder
        try {
            ((WidgetChildMaxAdapter) holder.recyclerview_horizontal.getAdapter()).x_scroll = holder.recyclerview_horizontal.computeHorizontalScrollOffset();
        } catch (Exception ignored) {
        }
        // The try above saves the offset of the adapter that was attached to this recycled holder,
        // and fails harmlessly on a first bind. An offset of zero or less means the row has never
        // been scrolled, so it gets a random start offset between 500 and 3000.
        if (childAdapter.x_scroll <= 0) {
            childAdapter.x_scroll = Utils.getRandomNumber(500, 3000);
        }
        // The child adapter gets the same manager that the RecyclerView is given below.
        childAdapter.setLayoutManager(gridLayoutManager);
        holder.recyclerview_horizontal.setAdapter(childAdapter);
        holder.recyclerview_horizontal.setLayoutManager(gridLayoutManager);

        // Scrolling is posted 100 ms later so the new layout manager has laid out items first.
        // scrollBy is relative, so it restores the saved offset from the fresh zero position. It
        // reads whichever adapter is attached when it runs.
        holder.recyclerview_horizontal.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    holder.recyclerview_horizontal.scrollBy(((WidgetChildMaxAdapter) holder.recyclerview_horizontal.getAdapter()).x_scroll, 0);
                } catch (Exception ignored) {
                }
            }
        }, 100L);


        // Only weather_44 fills both rows of its column (span 2). Ads, every other listed type and
        // any unlisted type take one row.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                ThemeWidget objectUtils = childAdapter.getListThemeWidget().get(position);
                if (objectUtils.getType().equals("ADS")) {
                    return 1;
                } else {
                    String key = objectUtils.getType();
                    switch (key) {
                        case "calendar_analog_0":
                        case "calendar_normal_0":
                        case "clock_analog_fo_city_42":
                        case "clock_digital_42_1":
                        case "weather_42":
                        case "weather_clock_42":
                            return 1;
                        case "clock_analog_0":
                        case "clock_analog_1":
                        case "clock_digital_22_1":
                        case "clock_digital_22_2":
                        case "weather_22":
                        case "clock_analog_fo_city_22":
                            return 1;
                        case "weather_44":
                            return 2;
                        case "widgets_gif": {
                            return 1;
                        }
                    }
                }
                return 1;
            }
        });
        holder.txtTitle.setText(objectCategoryWidget.getCategory().getName());
        // View all copies the category's widgets into static fields of ViewAllWidgetFragment,
        // which the new fragment reads when it opens.
        holder.btnViewAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<ThemeWidget> listData = new ArrayList<>();
                listData.addAll(objectCategoryWidget.getCategory().getList_widgets());
                ViewAllWidgetFragment themeViewAllFragment = new ViewAllWidgetFragment();
                ViewAllWidgetFragment.listWidget = listData;
                ViewAllWidgetFragment.strTitle = objectCategoryWidget.getCategory().getName();
                // The position includes ad rows, which matches INDEX_TAB_LIVE after the
                // constructor's shift.
                if (position == WidgetChildMaxAdapter.INDEX_TAB_LIVE) {
                    ViewAllWidgetFragment.isLiveWidget = true;
                } else {
                    ViewAllWidgetFragment.isLiveWidget = false;
                }
                HomeActivity.activity.addFragmentWidget(themeViewAllFragment);
                HomeActivity.activity.hiddenAppBar();
                HomeActivity.activity.hiddenBottomView();
            }
        });
    }

    @Override
    public int getItemCount() {
        return listCategory.size();
    }

    /**
     * Holds the row's title, view-all button and horizontal child list.
     */
    public static class WidgetHomeMaxViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recyclerview_horizontal;
        TextView txtTitle;
        TextView btnViewAll;

        public WidgetHomeMaxViewHolder(@NonNull View itemView) {
            super(itemView);

            recyclerview_horizontal = itemView.findViewById(R.id.childRecyclerView);
            txtTitle = itemView.findViewById(R.id.txt_title);
            btnViewAll = itemView.findViewById(R.id.txt_view_all);
        }
    }


    /**
     * Delegates to the fragment's layout manager; index is an adapter position, with ad rows
     * included.
     */
    public boolean isItemOnScreen(int index) {
        return this.widgetHomeMaxFragment.isItemOnScreen(index);
    }

    public void stopAnim() {
        try {
            // Copies the values under the lock so the loop does not hold it while each child
            // stops; a failing child is logged and the rest still stop.
            Collection<WidgetChildMaxAdapter> collection;
            synchronized (maxAdapterChild) {
                collection = new ArrayList<>(maxAdapterChild.values());
            }
            for (WidgetChildMaxAdapter item : collection) {
                try {
                    item.stopAnim();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Clearing the flag also ends the animation thread's loop at its next check.
        isRunningAnimHomeTheme = false;
    }


    public void runAnim() {
        isRunningAnimHomeTheme = true;
        // Waits 500 ms, then calls runAnim on every cached child adapter every 500 ms while the
        // flag is set, the activity is alive and bottom tab 1 is active. On exit it clears the
        // flag and stops all children.
        new Thread() {
            public void run() {
                try {
                    Thread.sleep(500);
                    while (isRunningAnimHomeTheme && activity != null &&
                            !activity.isDestroyed() &&
                            activity.getActiveBottomTab() == 1) {
                        Collection<WidgetChildMaxAdapter> collection;
                        synchronized (maxAdapterChild) {
                            collection = new ArrayList<>(maxAdapterChild.values());
                        }
                        for (WidgetChildMaxAdapter item : collection) {
                            try {
                                item.runAnim();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        Thread.sleep(500);
                    }
                    isRunningAnimHomeTheme = false;
                    stopAnim();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();

    }
}
