/*
 * Adapter for one horizontal row of icon packs: packs whose isNullValue() is true become native-ad
 * slots, hidden for pro users, and the rest show their thumbnail through Glide and report clicks
 * to the OnClickItem given to the constructor. IconHomeMaxAdapter creates and keeps one of these
 * per category row and stores that row's horizontal scroll offset in x_scroll.
 */
package com.example.ithemepack.ui.homemax;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.example.ithemepack.App;
import com.example.ithemepack.R;
import com.example.ithemepack.activity.HomeActivity;
import com.example.ithemepack.adapter.AdViewHolder;
import com.example.ithemepack.model.ThemePack;

import java.util.List;

import theme.ads.NativeAdmobAds;
import theme.ads.PopupNetworkAds;

public class IconChildMaxAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    List<ThemePack> listPack;
    HomeActivity activity;
    OnClickItem onClickItem;

    /**
     * Horizontal scroll offset that IconHomeMaxAdapter saves and restores; the starting value is
     * not above zero, so the first bind there replaces it with a random offset.
     */
    public int x_scroll =-69  ;
    public IconChildMaxAdapter(HomeActivity activity, List<ThemePack> listPack, OnClickItem onClickItem) {
        this.activity = activity;
        this.listPack = listPack;
        this.onClickItem = onClickItem;
    }

    private final static int CONTENT_TYPE = 1;
    private final static int AD_TYPE = 2;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == AD_TYPE) {
            View view = LayoutInflater.from(App.self()).inflate(R.layout.item_ads_medium, parent, false);
            return new AdViewHolder(view);
        } else {
            View view = LayoutInflater.from(App.self()).inflate(R.layout.item_iconpack, parent, false);
            return new BlogHolder(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // View type and binding both test isNullValue(), so an ad item always gets an AdViewHolder
        // and the casts in onBindViewHolder match.
        if (listPack.get(position).isNullValue()) {
            return AD_TYPE;
        }
        return CONTENT_TYPE;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Re-read from HomeActivity.activity on every bind, so Glide uses the current activity
        // rather than the one passed to the constructor.
        activity = HomeActivity.activity;
        if (listPack.get(position).isNullValue()) {
            AdViewHolder adViewHolder = (AdViewHolder) holder;

            if (PopupNetworkAds.IS_PRO) {
                adViewHolder.nativeAdsView.setVisibility(View.GONE);
            } else {
                NativeAdmobAds.showNativeAd(adViewHolder.nativeAdsView);
            }
        } else {
            BlogHolder blogHolder = (BlogHolder) holder;

            // CenterInside runs before RoundedCorners(35), so the corners are rounded on the
            // fitted image; the transparent placeholder shows while the thumbnail loads.
            Glide.with(activity).load(listPack.get(position).getThumb()).transform( new CenterInside(),new RoundedCorners(35)).placeholder(R.color.transparent).into(blogHolder.img);
        }
    }

    @Override
    public int getItemCount() {
        return listPack.size();
    }

    public class BlogHolder extends RecyclerView.ViewHolder {
        ImageView img;

        public BlogHolder(@NonNull View itemView) {
            super(itemView);

            img = itemView.findViewById(R.id.img);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the pack at the holder's current adapter position, not the position
                    // it was first bound at.
                    onClickItem.inclick(listPack.get(getAdapterPosition()));
                }
            });
        }
    }

    public interface OnClickItem {
        public void inclick(ThemePack themePack);
    }
}
