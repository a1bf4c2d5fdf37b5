/*
 * Shows a two-column grid of pet entries on its own screen. Callers supply the title and list
 * through the static strTitle and listPet fields before starting the activity. onCreate tints the
 * system bar icons to suit the theme, turns on popup ads and binds the shared list layout. It also
 * wires the adapter so that a tap turns the tapped item into JSON and opens the detail screen.
 * Entries whose code is "ADS" take a full row, and onResume wires the back arrow to finish the
 * activity.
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
import com.example.ithemepack.activity.PetsDetailActivity;
import com.example.ithemepack.adapter.PetsHomeBlogAdapter;
import com.example.ithemepack.databinding.ActivityViewAllListBinding;
import com.example.ithemepack.model.PetsItem;
import com.example.ithemepack.util.ResultListener;

import java.util.ArrayList;

import theme.ads.BannerAds;
import theme.ads.BaseAdsPopupActivity;

public class ViewAllPetsActivity extends BaseAdsPopupActivity {

    /**
     * Set by the caller before launch. A null or empty title leaves the layout's default text in
     * place.
     */
    public static String strTitle;
    /**
     * Both the adapter and the span lookup read this list. Every item needs a non-null code,
     * because getSpanSize calls equals on it.
     */
    public static ArrayList<PetsItem> listPet;

    private ViewAllPetsActivity activity;
    private ActivityViewAllListBinding binding;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = this;
        Window window = getWindow();
        View decorView = window.getDecorView();
        WindowInsetsControllerCompat wic = new WindowInsetsControllerCompat(window, decorView);
        // A dark background gets light icons (appearance-light false) and a light background gets
        // dark icons, so the bar icons stay readable.
        if (App.self().isDarkMode()) {
            // -> dark bg -> light icon
            wic.setAppearanceLightStatusBars(false);
            wic.setAppearanceLightNavigationBars(false);
        } else {
            wic.setAppearanceLightStatusBars(true);
            wic.setAppearanceLightNavigationBars(true);
        }

        userSetShowPopupAds(true);

        // getSupportActionBar returns null when the theme has no action bar. The empty catch
        // absorbs the resulting exception.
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

        final GridLayoutManager layoutManager = new GridLayoutManager(activity, 2, RecyclerView.VERTICAL, false);

        final PetsHomeBlogAdapter mAdapter;
        mAdapter = new PetsHomeBlogAdapter(this, layoutManager, listPet,
                new PetsHomeBlogAdapter.OnClickItemList() {
                    @Override
                    public void inclick(PetsItem message) {
                        // The whole item is passed as one JSON string under the PET_DETAIL key.
                        String jsonBlog = App.self().getGson().toJson(message);

                        Intent intent = new Intent(activity, PetsDetailActivity.class);
                        intent.putExtra("PET_DETAIL", jsonBlog);
                        activity.startActivity(intent);
                    }
                });

        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // With 2 spans, an "ADS" item returns 2 and fills the row. For example, [pet, pet,
                // ADS, pet] lays out two pets side by side, then the ad alone, then one pet.
                if (listPet.get(position).getCode().equals("ADS")) {
                    return 2;
                }
                return 1;
            }
        });

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mAdapter);

        // Ads
        if (!App.self().remote_show_collap_ad) {
            // The remote flag picks a standard banner here or a collapsible banner below. Both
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
