/*
 * Shows a three-column grid of wallpaper images on its own screen, with the title and items set
 * through the static strTitle and listItem fields. onCreate tints the system bar icons for the
 * theme, turns on popup ads and binds the shared list layout. It also sets a click listener that
 * stores the whole list app-wide and then opens the image viewer at the tapped item's stored
 * position. Items whose small value is "ADS" fill the whole row. A standard or collapsible banner
 * is loaded according to a remote flag, and onResume wires the back arrow to finish.
 */
package com.example.ithemepack.ui.homemax.viewall;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import androidx.core.view.WindowInsetsControllerCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.ithemepack.App;
import com.example.ithemepack.databinding.ActivityViewAllListBinding;
import com.example.ithemepack.model.wallpaper.WallpaperImageItem;
import com.example.ithemepack.ui.wallpaper.home.WallpaperImageGridAdapter;
import com.example.ithemepack.ui.wallpaper.preview.ViewImageActivity;
import com.example.ithemepack.util.ResultListener;

import java.util.ArrayList;

import theme.ads.BannerAds;
import theme.ads.BaseAdsPopupActivity;

public class ViewAllWallpaperActivity extends BaseAdsPopupActivity {

    /**
     * A null or empty value keeps the layout's default title.
     */
    public static String strTitle;
    /**
     * Set before launch. The adapter, the click handler and the app-wide selection all use this
     * same list.
     */
    public static ArrayList<WallpaperImageItem> listItem;

    private ViewAllWallpaperActivity activity;
    private ActivityViewAllListBinding binding;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = this;
        Window window = getWindow();
        View decorView = window.getDecorView();
        WindowInsetsControllerCompat wic = new WindowInsetsControllerCompat(window, decorView);
        // A dark background gets light bar icons, and a light background gets dark ones.
        if (App.self().isDarkMode()) {
            // -> dark bg -> light icon
            wic.setAppearanceLightStatusBars(false);
            wic.setAppearanceLightNavigationBars(false);
        } else {
            wic.setAppearanceLightStatusBars(true);
            wic.setAppearanceLightNavigationBars(true);
        }

        userSetShowPopupAds(true);

        // Without an action bar, getSupportActionBar returns null. The empty catch absorbs the
        // resulting exception.
        try {
            getSupportActionBar().hide();
        } catch (Exception e) {
        }

        binding = ActivityViewAllListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        if (!TextUtils.isEmpty(strTitle)) {
            binding.txtTitle.setText(strTitle);
        }

        RecyclerView recyclerView = binding.recyclerView;

        final GridLayoutManager layoutManager = new GridLayoutManager(activity, 3, RecyclerView.VERTICAL, false);

        final WallpaperImageGridAdapter mAdapter;
        mAdapter = new WallpaperImageGridAdapter(this);
        mAdapter.setListImage(listItem);

        mAdapter.setClickItemListener(new WallpaperImageGridAdapter.ImageGridClick() {
            @Override
            public void onClick(int position) {

                // The viewer gets the list through App rather than through the intent.
                App.self().setListImageSelect(listItem);

                Intent intent = new Intent(activity, ViewImageActivity.class);
                // The extra is the item's own getPosition() value, not the adapter index that was
                // tapped.
                intent.putExtra(ViewImageActivity.KEY_SELECT, listItem.get(position).getPosition());
                activity.startActivity(intent);
            }
        });

        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Reads the adapter's list rather than listItem. With 3 spans an "ADS" item
                // returns 3, so [a, b, ADS, c] lays out a and b, then the ad alone on its row,
                // then c.
                if (((WallpaperImageItem) mAdapter.getListImage().get(position)).getSmall().equals("ADS")) {
                    return 3;
                }
                return 1;
            }
        });

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mAdapter);

        // Ads
        if (!App.self().remote_show_collap_ad) {
            // The remote flag picks this standard banner or the collapsible one below. Both
            // results of the collapsible load are ignored.
            BannerAds.loadBannerAds(activity, binding.getRoot());
        } else {
            BannerAds.loadBannerCollapAds(activity, binding.getRoot(), new ResultListener() { //collapsible_banner
                @Override
                public void onResult() {
                }
                @Override
                public void onError() {
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Restores the self-reference that the back-arrow listener uses.
        activity = this;

        try {
            binding.ivBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.finish();
                }
            });
        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the self-reference once the activity is destroyed.
        activity = null;
    }

}
