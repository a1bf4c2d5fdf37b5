/*
 * Shows a grid of pet images for a home tab or a view-all screen, with native ad cells mixed in.
 * Both constructors drop items without an icon from the supplied list in place. They then insert
 * one shared PetsItem whose code is "ADS" at intervals read from BaseConfigAds. getItemViewType
 * tells the two kinds apart by that code, so every content item needs a non-null code. Clicking an
 * image passes its PetsItem to the OnClickItemList callback.
 */
package com.example.ithemepack.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.ithemepack.App;
import com.example.ithemepack.R;
import com.example.ithemepack.model.PetsItem;
import com.example.ithemepack.ui.home.PetsHomeTabAdapter;
import com.example.ithemepack.ui.homemax.viewall.ViewAllPetsActivity;

import java.util.ArrayList;

import theme.ads.BaseConfigAds;
import theme.ads.NativeAdmobAds;
import theme.ads.PopupNetworkAds;

public class PetsHomeBlogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    ArrayList<PetsItem> listPet;
    GridLayoutManager layoutManager;
    OnClickItemList onClickItem;
    PetsHomeTabAdapter adapterTab;
    Activity activity;
    int indexMyTab;

    private static final int CONTENT_TYPE = 1;
    private static final int AD_TYPE = 2;

    public PetsHomeBlogAdapter(  PetsHomeTabAdapter adapter, GridLayoutManager layout, int index, ArrayList<PetsItem> list, OnClickItemList onClickItem) {
        adapterTab = adapter;
        activity = adapter.getActivity();
        layoutManager = layout;
        // Decrementing i after a removal rechecks the element that shifted into the removed slot,
        // so consecutive items without icons are all dropped.
        for (int i = 0; i < list.size(); i ++) {
            if (list.get(i).getIcon() == null) {
                list.remove(i);
                i --;
            }
        }

        PetsItem petsItem = new PetsItem();
        // The same instance fills every ad slot; only its code is read.
        petsItem.setCode("ADS");

        // Insert ad placeholders at the configured start index and offset
        int count = 0;
        for (int i = 0; i < 100; i ++) {
            // Each slot adds count for earlier insertions, so ads land offset+1 apart. With start
            // 2, offset 6 and 20 items, ads go in at 2, 9 and 16; the fourth check needs size 25
            // but the list has 23, so the loop stops. At most 100 ads are inserted, and a failing
            // add also ends the loop.
            if (list.size() >= BaseConfigAds.getControl(activity).getConfig_ads().getStart_index_show_native_small() + 2 + count + BaseConfigAds.getControl(activity).getConfig_ads().getOffset_index_show_native_small() * i) {
                try {
                    list.add(BaseConfigAds.getControl(activity).getConfig_ads().getStart_index_show_native_small() + BaseConfigAds.getControl(activity).getConfig_ads().getOffset_index_show_native_small() * i + count, petsItem);

                } catch (Exception  e) {
                    break;
                }
                count ++;
            } else {
                break;
            }
        }

        listPet = list;
        this.onClickItem = onClickItem;
        indexMyTab = index;
    }

    /**
     * Same filtering and ad insertion as the tab constructor, but no tab adapter or tab index is
     * set.
     */
    public PetsHomeBlogAdapter(  ViewAllPetsActivity activity, GridLayoutManager layout, ArrayList<PetsItem> list, OnClickItemList onClickItem) {

        this.activity = activity;
        layoutManager = layout;

        for (int i = 0; i < list.size(); i ++) {
            if (list.get(i).getIcon() == null) {
                list.remove(i);
                i --;
            }
        }

        PetsItem petsItem = new PetsItem();
        petsItem.setCode("ADS");

        // Insert ad placeholders at the configured start index and offset
        int count = 0;
        for (int i = 0; i < 100; i ++) {

            if (list.size() >= BaseConfigAds.getControl(activity).getConfig_ads().getStart_index_show_native_small() + 2 + count + BaseConfigAds.getControl(activity).getConfig_ads().getOffset_index_show_native_small() * i) {
                try {
                    list.add(BaseConfigAds.getControl(activity).getConfig_ads().getStart_index_show_native_small() + BaseConfigAds.getControl(activity).getConfig_ads().getOffset_index_show_native_small() * i + count, petsItem);

                } catch (Exception e) {
                    break;
                }
                count ++;
            } else {
                break;
            }
        }


        listPet = list;
        this.onClickItem = onClickItem;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Ad cells inflate the medium native ad layout; all others use the pets image layout.
        if (viewType == AD_TYPE) {
            View view = LayoutInflater.from(App.self()).inflate(R.layout.item_ads_medium, parent, false);
            return new AdViewHolder(view);
        } else {
            View view = LayoutInflater.from(App.self()).inflate(R.layout.item_pets, parent, false);
            return new PetsHomeBlogAdapter.BlogHolderImage(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (listPet.get(position).getCode().equals("ADS")) {
            return AD_TYPE;
        } else {
            return CONTENT_TYPE;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        if (getItemViewType(position) == AD_TYPE) {

            AdViewHolder myHolder = (AdViewHolder) holder;
            // Pro users get the ad cell hidden instead of filled.
            if (PopupNetworkAds.IS_PRO) {
                myHolder.nativeAdsView.setVisibility(View.GONE);
            } else {
                NativeAdmobAds.showNativeAd(myHolder.nativeAdsView);
            }

        } else {


            PetsItem petsItem = listPet.get(position);
            BlogHolderImage holderImage = (BlogHolderImage) holder;
            // Stored for the click listener, which looks the item up by this position until the
            // holder is rebound.
            holderImage.position = position;

            App.self().loadImageDownScaleRounded(holderImage.img, petsItem.getIcon(), 600, 600, 45);

        }


    }

    @Override
    public int getItemCount() {
        // Counts ad cells as well as pet items.
        return listPet.size();
    }

    public class BlogHolderImage extends RecyclerView.ViewHolder {
        ImageView img;
        int position;

        public BlogHolderImage(@NonNull final View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.img);

            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PetsItem item = listPet.get(position);

                    onClickItem.inclick(item);
                }
            });
        }
    }


    public interface OnClickItemList {
        void inclick(PetsItem petsItem);
    }

}
