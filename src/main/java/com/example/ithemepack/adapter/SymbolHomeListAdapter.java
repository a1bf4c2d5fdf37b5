/*
 * Shows one category's theme packs as a single-column list of rounded thumbnails, with native-ad
 * rows mixed into the list. The constructor rewrites the given list in place: it strips entries
 * that report isNullValue, then inserts blank ThemePack placeholders. getItemViewType and
 * onBindViewHolder read those placeholders back as ad rows. A tap on a content row reports its
 * ThemePack through OnLis, and the first thumbnail to finish loading hides the home screen's
 * loading indicator.
 */
package com.example.ithemepack.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.example.ithemepack.App;
import com.example.ithemepack.R;
import com.example.ithemepack.activity.BaseActivity;
import com.example.ithemepack.activity.HomeActivity;
import com.example.ithemepack.model.ThemePack;

import java.util.List;

import theme.ads.NativeAdmobAds;
import theme.ads.PopupNetworkAds;

public class SymbolHomeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int CONTENT_TYPE = 1;
    private static final int AD_TYPE = 2;


    List<ThemePack> blogs;

    public SymbolHomeListAdapter(BaseActivity activity, List<ThemePack> blogs, OnLis o) {
        // Entries reporting isNullValue are dropped first because getItemViewType routes every
        // such entry to the ad layout, and i-- re-checks the index that the removal shifted down.
        for (int i = 0; i < blogs.size(); i++) {
            if (blogs.get(i).isNullValue()) {
                blogs.remove(i);
                i--;
            }
        }
        int firstIndex = App.self().remote_show_native_som_on_list ? 1 : 4;

        // Insert an empty ThemePack as an ad slot at firstIndex and then after every five items
        for (int i = 0; i < 100; i++) {
            // Ad slot i goes to firstIndex + 6i, so each ad is followed by five content rows, and
            // a slot is added only while at least two rows would remain after it. With firstIndex
            // 4 and 20 items, slots land at 4, 10 and 16, and the loop stops at i=3 because 23 <
            // 24; at most 100 slots are added.
            if (blogs.size() < firstIndex + 2 + i + 5 * i) {
                break;
            }
            blogs.add(firstIndex + 5 * i + i, new ThemePack());
        }

        this.activity = activity;
        this.blogs = blogs;
        this.onLis = o;
    }


    OnLis onLis;


    BaseActivity activity;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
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
        if (blogs.get(position).isNullValue()) {
            return AD_TYPE;
        }
        return CONTENT_TYPE;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Ad rows show nothing when PopupNetworkAds.IS_PRO is set; otherwise NativeAdmobAds fills
        // the inflated ad container.
        if (blogs.get(position).isNullValue()) {
            AdViewHolder adHolder = (AdViewHolder) holder;
            if (PopupNetworkAds.IS_PRO) {
                adHolder.nativeAdsView.setVisibility(View.GONE);
            } else {
                NativeAdmobAds.showNativeAd(adHolder.nativeAdsView);
            }

        } else {
            BlogHolder blogHolder = (BlogHolder) holder;

            Glide.with(activity).load(blogs.get(position).getThumb())
                    .transform(new CenterInside(), new RoundedCorners(35))
                    .placeholder(R.color.transparent)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // Returning false lets Glide put the placeholder or the drawable into
                            // the ImageView itself.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // Hides the loading indicator that TabLayoutIconPackAdapter shows
                            // while the current page is first built; any exception here is
                            // swallowed so it cannot break the bind.
                            try {
                                HomeActivity.activity.showLoading(false);
                            } catch (Exception e) {

                            }
                            return false;
                        }
                    })
                    .into(blogHolder.img);
        }
    }


    public interface OnLis {
        void inclick(ThemePack blog);
    }

    public class BlogHolder extends RecyclerView.ViewHolder {



        ImageView img;

        public BlogHolder(View view) {
            super(view);

            img = view.findViewById(R.id.img);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so the reported ThemePack matches the
                    // current list even after rows have moved.
                    onLis.inclick(blogs.get(getAdapterPosition()));
                }
            });

        }
    }


    @Override
    public int getItemCount() {
        return blogs.size();
    }
}
