/*
 * Binds one horizontal row of wallpaper thumbnails. Entries whose isAdsValue is true become native
 * ad cells, and the rest become image cells loaded with Glide. All image cells share one size
 * computed from the screen width. A tap reports the entry's list index through OnClickItem. The
 * x_scroll field has no logic here: the parent adapter reads and writes it to restore the row's
 * horizontal offset.
 */
package com.example.ithemepack.ui.homemax;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.example.ithemepack.App;
import com.example.ithemepack.R;
import com.example.ithemepack.activity.HomeActivity;
import com.example.ithemepack.adapter.AdViewHolder;
import com.example.ithemepack.model.wallpaper.WallpaperImageItem;

import java.util.ArrayList;

import theme.ads.NativeAdmobAds;
import theme.ads.PopupNetworkAds;

public class WallpaperChildMaxAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    RelativeLayout.LayoutParams layoutParams_Image;
    ArrayList<WallpaperImageItem> listItem;
    OnClickItem onClickItem;
    HomeActivity activity;

    public WallpaperChildMaxAdapter(HomeActivity activity, ArrayList<WallpaperImageItem> listItem, OnClickItem onClickItem) {
        this.activity = activity;
        this.listItem = listItem;
        this.onClickItem = onClickItem;
        // A single LayoutParams object is shared by every BlogHolder. It is a third of the screen
        // width wide and 1.9 times that tall, so a 1080 px screen gives 360 by 684 px cells.
        layoutParams_Image = new RelativeLayout.LayoutParams(App.self().widthScreen / 3, (int) ((App.self().widthScreen / 3) * 1.9f));
    }

    private static final int CONTENT_TYPE = 1;
    private static final int AD_TYPE = 2;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == AD_TYPE) {
            View view = LayoutInflater.from(App.self()).inflate(R.layout.item_ads_medium, viewGroup, false);
            return new AdViewHolder(view);
        }
        View view = LayoutInflater.from(App.self()).inflate(R.layout.item_wallpaper_max, viewGroup, false);
        return new BlogHolder(view);

    }


    @Override
    public int getItemViewType(int position) {
        // This test must agree with onBindViewHolder, which casts the holder to AdViewHolder or
        // BlogHolder using the same isAdsValue check.
        if (listItem.get(position).isAdsValue()) return AD_TYPE;
        else return CONTENT_TYPE;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // The activity is re-read from the static HomeActivity.activity on every bind, so Glide is
        // tied to the current instance rather than the one passed to the constructor.
        activity = HomeActivity.activity;
        if (listItem.get(i).isAdsValue()) {
            AdViewHolder adHolder = (AdViewHolder) viewHolder;
            if (PopupNetworkAds.IS_PRO)
                adHolder.nativeAdsView.setVisibility(View.GONE);
            else NativeAdmobAds.showNativeAd(adHolder.nativeAdsView);
        } else {
            BlogHolder holder = (BlogHolder) viewHolder;
            // The bound index is stored on the holder so the click listener, created once per
            // holder, reports the position the holder is currently showing after recycling.
            holder.position = i;
            WallpaperImageItem itemSub = listItem.get(i);
            // Center crop runs before rounding, so the 35 px corners are cut on the already
            // cropped cell.
            Glide.with(activity).load(itemSub.getSmall())
                    .transform(new CenterCrop(), new RoundedCorners(35))
                    .placeholder(R.color.transparent)
                    .into(holder.img);
        }
    }

    @Override
    public int getItemCount() {
        return listItem.size();
    }

    /**
     * The negative start value marks the offset as unset; the parent adapter replaces any value of
     * zero or less before it scrolls.
     */
    public int x_scroll = -69;

    public class BlogHolder extends RecyclerView.ViewHolder {
        ImageView img;
        int position;

        public BlogHolder(@NonNull View itemView) {
            super(itemView);
            RelativeLayout layout = itemView.findViewById(R.id.layout);
            layout.setLayoutParams(layoutParams_Image);
            img = itemView.findViewById(R.id.img);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This is the raw list position, so ad entries earlier in the list are counted
                    // in the index.
                    onClickItem.inclick(position);
                }
            });
        }
    }


    public interface OnClickItem {
        void inclick(int i);
    }
}
