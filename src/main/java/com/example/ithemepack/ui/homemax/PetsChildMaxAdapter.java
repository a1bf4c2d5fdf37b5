/*
 * RecyclerView adapter for one horizontal row of pet items inside PetsHomeMaxAdapter. It draws
 * each item as a square image half the screen wide, or as a native ad cell where the item reports
 * isNullValue(). Taps on content cells go to the OnClickItem passed in. The parent adapter reads
 * and writes x_scroll to restore this row's horizontal position when rows are recycled.
 */
package com.example.ithemepack.ui.homemax;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.ithemepack.App;
import com.example.ithemepack.R;
import com.example.ithemepack.activity.HomeActivity;
import com.example.ithemepack.adapter.AdViewHolder;
import com.example.ithemepack.model.PetsItem;

import java.util.List;

import theme.ads.NativeAdmobAds;
import theme.ads.PopupNetworkAds;

public class PetsChildMaxAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<PetsItem> listPet;
    OnClickItem onClickItem;
    RelativeLayout.LayoutParams layoutParams_22;
    HomeActivity activity;
    private static final int CONTENT_TYPE = 1;
    private static final int AD_TYPE = 2;
    /**
     * Horizontal scroll offset kept for this row by PetsHomeMaxAdapter. Any value at or below
     * zero, such as this starting value, counts as unset and is replaced with a random offset on
     * bind.
     */
    public int x_scroll = -69;

    public PetsChildMaxAdapter(HomeActivity activity, List<PetsItem> listPet, OnClickItem onClickItem) {
        this.activity = activity;
        this.listPet = listPet;
        this.onClickItem = onClickItem;
        // One params object is shared by every content holder, with width and height both half of
        // App.self().widthScreen. Cells are therefore squares, two to a screen width; on a 1080 px
        // screen each is 540 by 540.
        layoutParams_22 = new RelativeLayout.LayoutParams(((App.self().widthScreen) / 2), ((App.self().widthScreen / 2)));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == AD_TYPE) {
            View view = LayoutInflater.from(App.self()).inflate(R.layout.item_ads_medium, parent, false);
            return new AdViewHolder(view);
        } else {
            View view = LayoutInflater.from(App.self()).inflate(R.layout.item_pets, parent, false);
            return new BlogHolder(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (listPet.get(position).isNullValue()) return AD_TYPE;
        return CONTENT_TYPE;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        activity = HomeActivity.activity;
        if (listPet.get(position).isNullValue()) {
            AdViewHolder adViewHolder = (AdViewHolder) holder;
            // When PopupNetworkAds.IS_PRO is set, the ad cell keeps its slot but its view is
            // hidden.
            if (!PopupNetworkAds.IS_PRO) {
                NativeAdmobAds.showNativeAd(adViewHolder.nativeAdsView);
            } else adViewHolder.nativeAdsView.setVisibility(View.GONE);
        } else {
            BlogHolder blogHolder = (BlogHolder) holder;
            PetsItem data = listPet.get(position);
            // The icon is loaded downscaled to 600 by 600, with a corner rounding value of 45.
            App.self().loadImageDownScaleRounded(blogHolder.img, data.getIcon(), 600, 600, 45);
        }
    }

    @Override
    public int getItemCount() {
        return listPet.size();
    }

    public class BlogHolder extends RecyclerView.ViewHolder {
        ImageView img;

        public BlogHolder(@NonNull View itemView) {
            super(itemView);
            RelativeLayout layout_container = itemView.findViewById(R.id.layout);
            layout_container.setLayoutParams(layoutParams_22);
            img = itemView.findViewById(R.id.img);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition gives the holder's current position, so the item passed
                    // on is the one now shown in this cell.
                    onClickItem.inclick(listPet.get(getAdapterPosition()));
                }
            });

        }
    }

    public interface OnClickItem {
        void inclick(PetsItem objectTheme);
    }
}
