/*
 * Backs a wallpaper image grid whose list mixes images with ad placeholders, both stored as
 * WallpaperImageItem and told apart by getSmall() being "ADS". setListImage strips old
 * placeholders, numbers the images, then inserts new placeholders at fixed intervals.
 * getItemViewType uses the marker to pick an image row or an AdViewHolder, and onBindViewHolder
 * loads either the image or a native ad. Taps on images report the grid index to the
 * ImageGridClick listener.
 */
package com.example.ithemepack.ui.wallpaper.home;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.ithemepack.App;
import com.example.ithemepack.R;
import com.example.ithemepack.adapter.AdViewHolder;
import com.example.ithemepack.model.wallpaper.WallpaperImageItem;
import com.example.ithemepack.ui.wallpaper.preview.ViewImageActivity;

import java.util.ArrayList;

import theme.ads.NativeAdmobAds;
import theme.ads.PopupNetworkAds;

public class WallpaperImageGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflter;
    private Activity activity;

    public WallpaperImageGridAdapter(Activity activity) {

        this.activity = activity;
        this.inflter = LayoutInflater.from(activity);

        // Inside ViewImageActivity the grid shows App's extra image list; elsewhere it starts
        // empty until setListImage is called.
        if (activity instanceof ViewImageActivity) {
            this.listImage = App.self().getListImageMore();
        } else {
            this.listImage = new ArrayList<>();
        }


    }

    /**
     * Changes the list passed in and keeps that same list, so the caller's list also gains the ad
     * placeholders.
     */
    public void setListImage(ArrayList<WallpaperImageItem> listImage) {

        // Stripping old placeholders lets the same list be passed in again without slots piling
        // up; i-- re-checks the index that the removal shifted.
        for (int i = 0; i < listImage.size(); i++) {
            if (listImage.get(i).getSmall().equals("ADS")) {
                listImage.remove(i);
                i--;
            }
        }
        // Numbering happens before any placeholders go in, so getPosition is an image's index
        // among images alone.
        for (int i = 0; i < listImage.size(); i++) {
            listImage.get(i).setPosition(i);

        }
        this.listImage = listImage;
        // One placeholder instance fills every ad slot.
        WallpaperImageItem adsItem = new WallpaperImageItem();
        adsItem.setSmall("ADS");


        int first = 9;
        if (App.self().remote_show_native_som_on_list)
        {
            first = 3;
        }

        // Insert an ad slot after the first images and then after every 9 images
        int sumN = 0;
        // sumN counts the slots already inserted, since each one shifts later indices by one, and
        // at most 100 slots are added. With 20 images and first 9, a slot goes in at 9 and then at
        // 19 (size becomes 22); the next target, 29, exceeds the size, so the loop stops.
        for (int i = 0; i < 100; i++) {
            if (listImage.size() < first + 9 * i + sumN) {
                break;
            }
            try {
                listImage.add((first + 9 * i + sumN), adsItem);
            } catch (Exception e) {
                break;
            }
            sumN++;
        }

    }
    public class ImageViewHolder extends RecyclerView.ViewHolder {

        protected ImageView image;
        private View layout;

        public ImageViewHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.layout_item);

            image = itemView.findViewById(R.id.imageView);

        }

        public void setPadding(int l, int t, int r, int b) {
            this.layout.setPadding(l, t, r, b);
        }

    }

    private static final int CONTENT_TYPE = 1;
    private static final int AD_TYPE = 2;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == AD_TYPE) {
            View itemAdLayout = LayoutInflater.from(activity).inflate(R.layout.item_ads_medium,
                    parent, false);
            return new AdViewHolder(itemAdLayout);
        }
        View view = inflter.inflate(R.layout.wallpaper_home_image_item, parent, false);
        ImageViewHolder holder = new ImageViewHolder(view);
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        WallpaperImageItem it = listImage.get(position);
        if (it.getSmall().equals("ADS")) {
            return AD_TYPE;
        }

        return CONTENT_TYPE;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder1, int position) {

        if (getItemViewType(position) == AD_TYPE) {
            AdViewHolder holder = (AdViewHolder) holder1;

            // Pro users get the ad row hidden instead of an ad loaded into it.
            if (PopupNetworkAds.IS_PRO) {
                holder.nativeAdsView.setVisibility(View.GONE);
            } else {
                NativeAdmobAds.showNativeAd(holder.nativeAdsView);
            }
            return;
        }

        ImageViewHolder holder = (ImageViewHolder)holder1;

        WallpaperImageItem image = listImage.get(position);

        // Low devices ask for a smaller downscale than other devices.
        if (App.self().isLowDevice()) {
            App.self().loadImageDownScaleRounded(holder.image, image.getSmall(), 200, 500, 35);
        } else {
            App.self().loadImageDownScaleRounded(holder.image, image.getSmall(), 350, 700, 35);
        }

        // position is captured at bind time and indexes listImage, ad slots included.
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickItemListener != null) {
                    clickItemListener.onClick(position);
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        // The count comes from listImage, which the rows read; FavoriteActivity refills it on the
        // UI thread once the favourites are read.
        return listImage.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the row position, so it moves along with any insert or removal.
        return position;
    }

    private ArrayList<WallpaperImageItem> listImage;
    private ImageGridClick clickItemListener;
    private int px_margin;
    private int heightImage;

    public ArrayList<WallpaperImageItem> getListImage() {
        return this.listImage;
    }

    public void setClickItemListener(ImageGridClick clickItemListener) {
        this.clickItemListener = clickItemListener;
    }

    public interface ImageGridClick {
        public void onClick(int index);
    }


}
