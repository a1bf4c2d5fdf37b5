/*
 * Lists pet categories vertically; each row holds a title, a view-all link and a two-row
 * horizontal grid of that category's items, driven by a PetsChildMaxAdapter. Unless
 * PopupNetworkAds.IS_PRO is set, the constructor inserts null entries into the given list, and
 * those entries become native ad rows. Child adapters are cached by row position, so a recycled
 * row gets back the same adapter and the scroll offset stored on it. Binding saves the outgoing
 * adapter's offset, then scrolls to the incoming adapter's offset after a short delay.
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
import com.example.ithemepack.activity.PetsDetailActivity;
import com.example.ithemepack.adapter.AdViewHolder;
import com.example.ithemepack.model.PetsCategory;
import com.example.ithemepack.model.PetsItem;
import com.example.ithemepack.ui.homemax.viewall.ViewAllPetsActivity;
import com.example.ithemepack.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import theme.ads.NativeAdmobAds;
import theme.ads.PopupNetworkAds;

public class PetsHomeMaxAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<PetsCategory> listCategory;
    /**
     * Child adapters, keyed by the row position they were first created for.
     */
    private HashMap<Integer, PetsChildMaxAdapter> maxAdapterChild;
    public HomeActivity activity = HomeActivity.activity;
    private static final int CONTENT_TYPE = 1;
    private static final int AD_TYPE = 2;

    public PetsHomeMaxAdapter(List<PetsCategory> list_pets) {
        // The list is kept by reference and the null rows below are inserted into it, so the
        // caller's list gains them as well.
        this.listCategory = list_pets;
        maxAdapterChild = new HashMap<>();
        if (!PopupNetworkAds.IS_PRO) {
            // Insert null placeholders every other row as native ad slots
            int startPosition = App.self().remote_show_native_som_on_list ? 0 : 2;
            int c = 0;
            try {
                for (int i = 0; i < 10; i++) {
                    if (list_pets.size() > (startPosition + (i * 2) + c)) {
                        listCategory.add((startPosition + (i * 2) + c), null);
                        c++;
                    } else break;
                }
            } catch (Exception e) {
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == AD_TYPE) {
            View view = LayoutInflater.from(App.self()).inflate(R.layout.item_ads_medium, parent, false);
            return new AdViewHolder(view);
        } else {
            View view = LayoutInflater.from(App.self()).inflate(R.layout.item_home_max, parent, false);
            return new PetsHomeMaxViewHolder(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (listCategory.get(position) == null) return AD_TYPE;
        return CONTENT_TYPE;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (listCategory.get(position) == null) {
            AdViewHolder adViewHolder = (AdViewHolder) holder;
            if (!PopupNetworkAds.IS_PRO) {
                NativeAdmobAds.showNativeAd(adViewHolder.nativeAdsView);
            } else adViewHolder.nativeAdsView.setVisibility(View.GONE);
        } else {
            PetsHomeMaxViewHolder petsHomeMaxViewHolder = (PetsHomeMaxViewHolder) holder;
            activity = HomeActivity.activity;
            PetsCategory pack = listCategory.get(position);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 2, GridLayoutManager.HORIZONTAL, false);
            PetsChildMaxAdapter childAdapter = null;
            // Reusing the cached adapter keeps this row's x_scroll between binds. A new adapter is
            // created only the first time a position is bound.
            if (maxAdapterChild.containsKey(position)) childAdapter = maxAdapterChild.get(position);
            else {
                childAdapter = new PetsChildMaxAdapter(activity, pack.getList_themes(), new PetsChildMaxAdapter.OnClickItem() {
                    @Override
                    public void inclick(PetsItem objectTheme) {
                        NativeAdmobAds.hideNativeAd();
                        // The tapped item is serialized with Gson and handed to PetsDetailActivity
                        // as the PET_DETAIL extra.
                        String jsonPet = App.self().getGson().toJson(objectTheme);
                        Intent intent = new Intent(HomeActivity.activity, PetsDetailActivity.class);
                        intent.putExtra("PET_DETAIL", jsonPet);
                        HomeActivity.activity.startActivity(intent);
                    }
                });
                maxAdapterChild.put(position, childAdapter);
            }

            // Remember the scroll offset of the adapter previously bound to this recycled row
            try {
                ((PetsChildMaxAdapter) petsHomeMaxViewHolder.recyclerview_horizontal.getAdapter()).x_scroll =
                        petsHomeMaxViewHolder.recyclerview_horizontal.computeHorizontalScrollOffset();
            } catch (Exception e) {
            }
            // A first-time adapter has no saved offset, so it gets a random start from
            // Utils.getRandomNumber(500, 3000). Later binds keep the value saved when the row was
            // recycled.
            if (childAdapter.x_scroll <= 0) {
                childAdapter.x_scroll = Utils.getRandomNumber(500, 3000);
            }

            // A fresh two-span horizontal GridLayoutManager is set on every bind.
            petsHomeMaxViewHolder.recyclerview_horizontal.setAdapter(childAdapter);
            petsHomeMaxViewHolder.recyclerview_horizontal.setLayoutManager(gridLayoutManager);
            // Delayed 100 ms so the scroll runs after the new adapter is attached. If the holder
            // is rebound meanwhile, only the runnable for the newest adapter scrolls.
            final PetsChildMaxAdapter boundAdapter = childAdapter;
            petsHomeMaxViewHolder.recyclerview_horizontal.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (petsHomeMaxViewHolder.recyclerview_horizontal.getAdapter() != boundAdapter) return;
                        petsHomeMaxViewHolder.recyclerview_horizontal.scrollBy(((PetsChildMaxAdapter)
                                petsHomeMaxViewHolder.recyclerview_horizontal.getAdapter()).x_scroll, 0);
                    } catch (Exception e) {
                    }
                }
            }, 100);
            // Every item takes one span, so with two spans the items fill the two rows column by
            // column.
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return 1;
                }
            });
            petsHomeMaxViewHolder.txtTitle.setText(pack.getName());
            petsHomeMaxViewHolder.btnViewAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The category's items are copied into a new list. The list and the title are
                    // passed through static fields that ViewAllPetsActivity reads, set before the
                    // activity starts.
                    ArrayList<PetsItem> listSymboldata = new ArrayList<>();
                    listSymboldata.addAll(pack.getList_themes());
                    Intent intent = new Intent(HomeActivity.activity, ViewAllPetsActivity.class);
                    ViewAllPetsActivity.listPet = listSymboldata;
                    ViewAllPetsActivity.strTitle = pack.getName();
                    HomeActivity.activity.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return listCategory.size();
    }

    public static class PetsHomeMaxViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recyclerview_horizontal;
        TextView txtTitle;
        TextView btnViewAll;

        public PetsHomeMaxViewHolder(@NonNull View itemView) {
            super(itemView);
            recyclerview_horizontal = itemView.findViewById(R.id.childRecyclerView);
            txtTitle = itemView.findViewById(R.id.txt_title);
            btnViewAll = itemView.findViewById(R.id.txt_view_all);
        }
    }
}
