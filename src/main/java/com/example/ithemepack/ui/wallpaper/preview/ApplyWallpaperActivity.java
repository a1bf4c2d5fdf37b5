/*
 * Shows one wallpaper chosen elsewhere and passes its URL on to AddSuccessActivity with a target
 * code. onCreate requires a serialized WallpaperImageItem and a nonzero type in the intent, shows
 * the medium image, and for type 2 switches to the large image after a short delay. Each of the
 * three buttons writes a code and the URL into static fields of AddSuccessActivity before starting
 * it and closing this screen. The lifecycle methods manage the banner: it loads on the first
 * resume, is hidden on each pause, is shown again on later resumes and is destroyed on exit.
 */
package com.example.ithemepack.ui.wallpaper.preview;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.example.ithemepack.App;
import com.example.ithemepack.activity.AddSuccessActivity;
import com.example.ithemepack.activity.wallpaper.BaseWallpaperActivity;
import com.example.ithemepack.databinding.WallpaperActivitySetWallpaperBinding;
import com.example.ithemepack.model.wallpaper.WallpaperImageItem;
import com.example.ithemepack.util.ResultListener;

import theme.ads.BannerAds;
import theme.ads.PopupNetworkAds;

public class ApplyWallpaperActivity extends BaseWallpaperActivity {
    public static final String ITEM_WALLPAPER = "ITEM_WALLPAPER";
    public static final String TYPE_WALLPAPER = "TYPE_WALLPAPER";

    private WallpaperActivitySetWallpaperBinding binding;
    private ApplyWallpaperActivity activity;
    private String urlImage;

    private WallpaperImageItem itemImage;
    private int typeWallpaper;
    private boolean loadedBanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userSetShowPopupAds(true);
        binding = WallpaperActivitySetWallpaperBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        activity = this;

        try {
            // A missing extra or a failed cast is swallowed by the catch and leaves itemImage
            // null, which the check below handles.
            itemImage = (WallpaperImageItem) getIntent().getSerializableExtra(ITEM_WALLPAPER);
            typeWallpaper = getIntent().getIntExtra(TYPE_WALLPAPER, 0);
        } catch (Exception e) {
        }

        // A missing type reads as 0, so callers must pass a nonzero type or the screen closes
        // before any ads or images load.
        if (itemImage == null || typeWallpaper == 0) {
            finish();
            return;
        }

        PopupNetworkAds.setupPopupAds(activity);
        App.self().delayLoadPopupAds();

        App.self().loadImage(binding.imageView, itemImage.getMedium());
        // This medium URL is what the buttons hand on, unless type 2 replaces it just below.
        urlImage = itemImage.getMedium();

        // For type 2 the large URL replaces the medium one, both for display and for the URL the
        // buttons pass on.
        if (typeWallpaper == 2) {
            urlImage = itemImage.getLarge();
            binding.imageView.setTag(urlImage);
            // The Handler is created on the main thread in onCreate, so the downscaled load
            // (bounds 1200 by 2400) runs there 300 ms after the medium image was requested.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    App.self().loadImageDownScaleSync(binding.imageView, urlImage, 1200, 2400);
                }
            }, 300);
        }

        binding.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });

        binding.btnSetBgHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The hand-off uses static fields, not intent extras, so both must be written
                // before startActivity; this button writes code 1.
                AddSuccessActivity.typeSetWallpaper = 1;
                AddSuccessActivity.url_image = urlImage;
                Intent intent = new Intent(activity, AddSuccessActivity.class);
                activity.startActivity(intent);
                activity.finish();
            }
        });

        binding.btnSetBgAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same hand-off as above, with code 0.
                AddSuccessActivity.typeSetWallpaper = 0;
                AddSuccessActivity.url_image = urlImage;
                Intent intent = new Intent(activity, AddSuccessActivity.class);
                activity.startActivity(intent);
                activity.finish();
            }
        });

        binding.btnSetBgLock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same hand-off, with code 2.
                AddSuccessActivity.typeSetWallpaper = 2;
                AddSuccessActivity.url_image = urlImage;
                Intent intent = new Intent(activity, AddSuccessActivity.class);
                activity.startActivity(intent);
                activity.finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // loadedBanner limits loading to the first resume; later resumes only reshow the banner
        // that onPause hid.
        if (loadedBanner) {
            BannerAds.reShowBannerAds(binding.getRoot());
        } else {
            loadedBanner = true;
            // A remote flag picks the collapsible banner over the standard one, and that banner's
            // result and error callbacks do nothing.
            if (!App.self().remote_show_collap_ad) {
                BannerAds.loadBannerAds(activity, binding.getRoot());
            } else {
                BannerAds.loadBannerCollapAds(activity, binding.getRoot(), new ResultListener() {
                    @Override
                    public void onResult() {
                    }

                    @Override
                    public void onError() {
                    }
                });
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        BannerAds.hidenBannerAds(binding.getRoot());
    }

    @Override
    protected void onDestroy() {
        // Any failure while destroying the banner is swallowed, so super.onDestroy still runs.
        try {
            BannerAds.destroy(binding.getRoot());
        } catch (Exception e) {
        }
        super.onDestroy();
    }
}
