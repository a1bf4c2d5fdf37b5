/*
 * Adapter for the vertical icon-pack home list: each category row holds a title, a view-all button
 * and a two-row horizontal RecyclerView driven by an IconChildMaxAdapter, and null entries become
 * native-ad rows. Unless the user is pro, the constructor inserts those null entries into the
 * given list itself. Child adapters are cached by row position. When a holder is reused, its
 * previous row's horizontal scroll offset is saved into that row's child adapter, and the row is
 * scrolled back to its own offset after binding.
 */
package com.example.ithemepack.ui.homemax;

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
import com.example.ithemepack.model.ObjectCategoryIconPack;
import com.example.ithemepack.model.ThemePack;
import com.example.ithemepack.ui.home.IconPreviewFragment;
import com.example.ithemepack.ui.homemax.viewall.ViewAllSymbolFragment;
import com.example.ithemepack.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import theme.ads.BaseAdsPopupActivity;
import theme.ads.NativeAdmobAds;
import theme.ads.PopupNetworkAds;

public class IconHomeMaxAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Taken from the static HomeActivity.activity at construction and refreshed on each category
     * bind.
     */
    public HomeActivity activity = HomeActivity.activity;

    private List<ObjectCategoryIconPack> listCategory;
    /**
     * One child adapter per row position, counting ad rows, so a row that scrolls off and is
     * rebound gets back the same adapter and its saved x_scroll.
     */
    private HashMap<Integer, IconChildMaxAdapter> maxAdapterChild;

    public IconHomeMaxAdapter(List<ObjectCategoryIconPack> listCateroy) {
        // The caller's list is kept and changed in place by the ad insertion below; it is not
        // copied.
        this.listCategory = listCateroy;

        maxAdapterChild =new HashMap<>();

        if (!PopupNetworkAds.IS_PRO) {
            int start = 0;
            if(App.self().remote_show_native_som_on_list){
                start  = 0;
            }else{
                start =2;
            }
            int total = 10;

            // insert a null placeholder (ad slot) after every two categories
            int index = 0;
            // Inserts at start + 2*i + index, where index counts earlier inserts. With start 2 and
            // five categories, nulls go to positions 2 and 5, giving c0 c1 ad c2 c3 ad c4, and the
            // next position, 8, is past the end, so the loop stops. With start 0 an ad row comes
            // first. At most 10 are added, and none is appended at the end.
            for (int i = 0; i < total; i++) {

                try {
                        if (listCateroy.size() > start + 2 * i + index) {
                            listCateroy.add(start + 2 * i + index, null);
                            index++;
                        } else {
                            break;
                        }
                } catch (Exception e) {
                    // An add that the list rejects, such as on a fixed-size list, ends insertion
                    // and keeps the ad rows placed so far.
                    break;
                }
            }

        }
    }

    public static class IconHomeMaxViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recyclerview_horizontal;
        TextView txtTitle;
        TextView btnViewAll;

        public IconHomeMaxViewHolder(@NonNull View itemView) {
            super(itemView);
            recyclerview_horizontal = itemView.findViewById(R.id.childRecyclerView);
            txtTitle = itemView.findViewById(R.id.txt_title);
            btnViewAll = itemView.findViewById(R.id.txt_view_all);
        }
    }

    private static final int CONTENT_TYPE = 1;
    private static final int AD_TYPE = 2;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == AD_TYPE) {
            View view = LayoutInflater.from(App.self()).inflate(R.layout.item_ads_medium, parent, false);
            return new AdViewHolder(view);
        } else {
            View view = LayoutInflater.from(App.self()).inflate(R.layout.item_home_max, parent, false);
            return new IconHomeMaxViewHolder(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (listCategory.get(position) == null) {
            return AD_TYPE;
        }
        return CONTENT_TYPE;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (listCategory.get(position) == null) {
            AdViewHolder adViewHolder = (AdViewHolder) viewHolder;

            if (PopupNetworkAds.IS_PRO) {
                adViewHolder.nativeAdsView.setVisibility(View.GONE);
            } else {
                NativeAdmobAds.showNativeAd(adViewHolder.nativeAdsView);
            }
        } else {
            IconHomeMaxViewHolder holder = (IconHomeMaxViewHolder) viewHolder;
            activity = HomeActivity.activity;
            ObjectCategoryIconPack category = listCategory.get(position);

            GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 2, GridLayoutManager.HORIZONTAL, false);

            IconChildMaxAdapter maxAdapter;

            // A new child adapter is built only on the first bind of this position; later binds
            // reuse the cached one.
            if(maxAdapterChild.containsKey(position)){
                maxAdapter = maxAdapterChild.get(position);
            }else{
                maxAdapter  = new IconChildMaxAdapter(activity, category.getCategory().getList_icon_packs(), new IconChildMaxAdapter.OnClickItem() {
                    @Override
                    public void inclick(ThemePack blog) {
                        // The preview opens from the popup callback's onAction, which is
                        // registered before showPopupAdsCreateView is called; the click itself
                        // opens nothing directly.
                        NativeAdmobAds.hideNativeAd();
                        HomeActivity.activity.setPopupAdsCallback(new BaseAdsPopupActivity.PopupAdsCallback() {
                            @Override
                            public void onAction() {
                                IconPreviewFragment fragment = new IconPreviewFragment(blog);
                                HomeActivity.activity.addFragmentIcon(fragment);
                                HomeActivity.activity.hiddenAppBar();
                                HomeActivity.activity.hiddenBottomView();
                            }
                        });
                        HomeActivity.activity.showPopupAdsCreateView( HomeActivity.activity.findViewById(R.id.container));
                    }
                });

                maxAdapterChild.put(position,maxAdapter);
            }


            // remember the scroll offset of the adapter previously bound to this holder
            try {
                // On a fresh holder getAdapter() returns null, so the field write throws and is
                // caught, and nothing is saved.
                int offset = holder.recyclerview_horizontal.computeHorizontalScrollOffset();
                ((IconChildMaxAdapter) holder.recyclerview_horizontal.getAdapter()).x_scroll = offset;
            } catch (Exception e) {
            }

            // An offset of zero or less, as on first use or after a row was scrolled back to its
            // start, is replaced by Utils.getRandomNumber(500, 3000).
            if(maxAdapter.x_scroll <= 0){
                maxAdapter.x_scroll = Utils.getRandomNumber(500,3000);
            }

            holder.recyclerview_horizontal.setAdapter(maxAdapter);
            // A new two-row horizontal layout manager starts at offset 0, so the delayed scrollBy
            // below scrolls from the row's start by x_scroll.
            holder.recyclerview_horizontal.setLayoutManager(gridLayoutManager);

            // Reads x_scroll from whichever adapter the holder has when the runnable runs, which
            // may differ if the holder was rebound within the 100 ms; errors are ignored.
            holder.recyclerview_horizontal.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        holder.recyclerview_horizontal.scrollBy(((IconChildMaxAdapter) holder.recyclerview_horizontal.getAdapter()).x_scroll, 0);
                    } catch (Exception e) {
                    }
                }
            }, 100);


            // Every item takes one span, so the items fill both rows.
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return 1;
                }
            });

            holder.txtTitle.setText(category.getCategory().getName());

            holder.btnViewAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ViewAllSymbolFragment gets a copy of this category's icon packs and its
                    // name, and is opened through the activity with the app bar and bottom bar
                    // hidden.
                    ArrayList list = new ArrayList();
                    list.addAll(category.getCategory().getList_icon_packs());
                    ViewAllSymbolFragment fragment = new ViewAllSymbolFragment();
                    fragment.listSymbol = list;
                    fragment.strTitle = category.getCategory().getName();
                    activity.addFragmentIcon(fragment);
                    activity.hiddenAppBar();
                    activity.hiddenBottomView();
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return listCategory.size();
    }
}
