/*
 * Builds the home wallpaper list with one row per category: a title, a view-all link and a two-row
 * horizontal grid driven by a WallpaperChildMaxAdapter. For non-pro users, the constructor inserts
 * null entries into the category list it receives, and those nulls become native ad rows. Child
 * adapters are cached by row position, so each row keeps its adapter, and the x_scroll offset
 * stored on it, across recycling. Taps hand data to the next screen through App or through static
 * fields of ViewAllWallpaperActivity before that screen starts.
 */
package com.example.ithemepack.ui.homemax;

import android.content.Intent;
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
import com.example.ithemepack.model.wallpaper.WallpaperCategoryItem;
import com.example.ithemepack.model.wallpaper.WallpaperImageItem;
import com.example.ithemepack.ui.homemax.viewall.ViewAllWallpaperActivity;
import com.example.ithemepack.ui.wallpaper.preview.ViewImageActivity;
import com.example.ithemepack.util.Utils;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.HashMap;

import theme.ads.NativeAdmobAds;
import theme.ads.PopupNetworkAds;

public class WallpaperHomeMaxAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public HomeActivity activity = HomeActivity.activity;
    private ArrayList<WallpaperCategoryItem> listCategory;
    private HashMap<Integer, WallpaperChildMaxAdapter> maxAdapterChild;

    public WallpaperHomeMaxAdapter(ArrayList<WallpaperCategoryItem> listCategory) {
        this.listCategory = listCategory;
        maxAdapterChild = new HashMap<>();
        if (!PopupNetworkAds.IS_PRO) {
            int additionalOffset = 0;
            if (!App.self().remote_show_native_som_on_list) {
                // With the remote flag off, the first ad slot moves from position 0 to position 2,
                // so the list opens with two categories.
                additionalOffset = 2;
            }
            int numberOfAd = 20;
            int offset = additionalOffset;
            // A null entry marks an ad slot; each inserted slot shifts the following positions by one
            for (int i = 0; i < numberOfAd; i++) {
                try {
                    // The slot index is 3i plus offset, so each ad is followed by two categories.
                    // With offset 0 and categories A to E, slots go in at 0, 3 and 6, giving
                    // null,A,B,null,C,D,null,E. Slot 9 is not below size 8, so the loop stops
                    // there. No ad is appended after the last category, and at most 20 are
                    // inserted.
                    if (listCategory.size() > (2 * i + offset + i)) {
                        listCategory.add(2 * i + offset + i, null);
                    } else {
                        return;
                    }
                } catch (Exception e) {
                    return;
                }
            }
        }


    }

    private static final int CONTENT_TYPE = 1;
    private static final int AD_TYPE = 2;

    @Override
    public int getItemViewType(int position) {
        // A null entry is the only marker of an ad row, and onBindViewHolder tests for it the same
        // way.
        return (listCategory.get(position) == null) ? AD_TYPE : CONTENT_TYPE;
    }

    @NonNull
    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup viewGroup, int viewType) {
        if (viewType == AD_TYPE) {
            View view = LayoutInflater.from(App.self()).inflate(R.layout.item_ads_medium, viewGroup, false);
            return new AdViewHolder(view);
        }
        View view = LayoutInflater.from(App.self()).inflate(R.layout.item_home_max, viewGroup, false);
        return new WallpaperHomeMaxViewHolder(view);

    }


    @Override
    public void onBindViewHolder(@NonNull @NotNull RecyclerView.ViewHolder viewHolder, int i) {
        if (listCategory.get(i) == null) {
            AdViewHolder adHolder = (AdViewHolder) viewHolder;
            if (PopupNetworkAds.IS_PRO)
                adHolder.nativeAdsView.setVisibility(View.GONE);
            else NativeAdmobAds.showNativeAd(adHolder.nativeAdsView);
        } else {
            WallpaperHomeMaxViewHolder holder = (WallpaperHomeMaxViewHolder) viewHolder;
            activity = HomeActivity.activity;
            WallpaperCategoryItem category = listCategory.get(i);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 2, GridLayoutManager.HORIZONTAL, false);
            WallpaperChildMaxAdapter adapter;
            // The cache is keyed by position. The list does not change after the constructor, so
            // each key stays tied to one category.
            if (maxAdapterChild.containsKey(i))
                adapter = maxAdapterChild.get(i);
            else {
                adapter = new WallpaperChildMaxAdapter(activity, category.getList_images(), new WallpaperChildMaxAdapter.OnClickItem() {
                    @Override
                    public void inclick(int i) {
                        // Hides the native ad on screen and publishes the category's whole image
                        // list through App. The tapped index is passed to the preview screen,
                        // which reads it against that same list.
                        NativeAdmobAds.hideNativeAd();
                        App.self().setListImageSelect(category.getList_images());
                        Intent intent = new Intent(HomeActivity.activity, ViewImageActivity.class);
                        intent.putExtra(ViewImageActivity.KEY_SELECT, i);
                        HomeActivity.activity.startActivity(intent);
                    }
                });
                maxAdapterChild.put(i, adapter);
            }

            // Remember the scroll offset of the adapter previously bound to this row
            try {
                // A freshly created holder has no adapter yet, so the field access throws and the
                // catch skips the save.
                WallpaperChildMaxAdapter adapter_old = (WallpaperChildMaxAdapter) holder.recyclerview_horizontal.getAdapter();
                adapter_old.x_scroll = holder.recyclerview_horizontal.computeHorizontalScrollOffset();
            } catch (Exception e) {
            }

            // A value of zero or less counts as no saved offset, which covers both the initial
            // value and a row left at its start. In that case a random offset from
            // Utils.getRandomNumber(500, 3000) is used.
            if (adapter.x_scroll <= 0)
                adapter.x_scroll = Utils.getRandomNumber(500, 3000);
            holder.recyclerview_horizontal.setAdapter(adapter);
            holder.recyclerview_horizontal.setLayoutManager(gridLayoutManager);

            // The scroll is delayed 100 ms so it runs after the new adapter is attached. The
            // adapter is read from the view when the scroll runs, so a rebind in the meantime
            // scrolls by the newer adapter's offset.
            holder.recyclerview_horizontal.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        WallpaperChildMaxAdapter adapter_old = (WallpaperChildMaxAdapter) holder.recyclerview_horizontal.getAdapter();
                        holder.recyclerview_horizontal.scrollBy(adapter_old.x_scroll, 0);
                    } catch (Exception e) {
                    }
                }
            }, 100);

            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Every item takes exactly one of the two rows, so no item spans both.
                    return 1;
                }
            });
            holder.txtTitle.setText(category.getName());
            holder.btnViewAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The next screen gets a copy, not the category's own image list.
                    ArrayList<WallpaperImageItem> list = new ArrayList<>();
                    list.addAll(category.getList_images());

                    Intent intent = new Intent(HomeActivity.activity, ViewAllWallpaperActivity.class);
                    // The list and title travel through static fields set before startActivity,
                    // not through the intent.
                    ViewAllWallpaperActivity.listItem = list;
                    ViewAllWallpaperActivity.strTitle = category.getName();
                    HomeActivity.activity.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return listCategory.size();
    }

    public static class WallpaperHomeMaxViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recyclerview_horizontal;
        TextView btnViewAll, txtTitle;

        public WallpaperHomeMaxViewHolder(@NonNull View itemView) {
            super(itemView);
            recyclerview_horizontal = itemView.findViewById(R.id.childRecyclerView);
            txtTitle = itemView.findViewById(R.id.txt_title);
            btnViewAll = itemView.findViewById(R.id.txt_view_all);

        }
    }
}
