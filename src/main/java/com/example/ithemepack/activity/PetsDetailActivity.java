/*
 * Shows one pet item passed as a JSON string in the "PET_DETAIL" extra: its icon, up to two
 * screenshots and its name, a button that opens its link_dl with a VIEW intent, and a native ad
 * when available. onResume and onPause both store the current time under "TIME_HOME_ACTION".
 */
package com.example.ithemepack.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.example.ithemepack.App;
import com.example.ithemepack.databinding.ActivityPetDetailBinding;
import com.example.ithemepack.model.PetsItem;
import com.example.ithemepack.util.SharedPreferencesGlobalUtil;

import theme.ads.BaseAdsPopupActivity;
import theme.ads.NativeAdmobAds;
import theme.ads.PopupNetworkAds;

public class PetsDetailActivity extends BaseAdsPopupActivity {

    private PetsDetailActivity activity;
    private ActivityPetDetailBinding binding;
    private PetsItem petsItem;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userSetShowPopupAds(true);
        try {
            getSupportActionBar().hide();
        } catch (Exception ignored) {
        }
        binding = ActivityPetDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        activity = this;

        // Missing or malformed JSON leaves petsItem null, and the screen closes before any view is
        // filled.
        try {
            String item = getIntent().getStringExtra("PET_DETAIL");
            petsItem = App.self().getGson().fromJson(item, PetsItem.class);
        } catch (Exception e) {
        }
        if (petsItem == null) {
            finish();
            return;
        }

        App.self().loadImageDownScaleRounded(binding.imgIcon, petsItem.getIcon(), 300, 300, 25);
        // Each screenshot loads in its own try, so a list shorter than two, or no list at all,
        // skips just the missing images.
        try {
            App.self().loadImageDownScaleRounded(binding.img0, petsItem.getScreenshot().get(0), 600, 1350, 45);
        } catch (Exception ignored) {
        }
        try {
            App.self().loadImageDownScaleRounded(binding.img1, petsItem.getScreenshot().get(1), 600, 1350, 45);
        } catch (Exception ignored) {
        }

        binding.txtAppName.setText(petsItem.getName());

        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.finish();
            }
        });

        binding.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    // A failed launch, such as no app being able to open the link, is ignored.
                    Intent intent = new Intent("android.intent.action.VIEW",
                            Uri.parse(petsItem.getLink_dl()));
                    activity.startActivity(intent);
                } catch (Exception ignored) {
                }

            }
        });

        // The native ad shows only when one is loaded and IS_PRO is false; otherwise the slot is
        // removed from the layout.
        if (NativeAdmobAds.getTotalNativeAds() > 0 && (!PopupNetworkAds.IS_PRO)) {
            try {
                binding.appNativeads.setVisibility(View.VISIBLE);
                NativeAdmobAds.showNativeAd(binding.appNativeads);
            } catch (Exception ignored) {
            }


        } else {
            binding.appNativeads.setVisibility(View.GONE);
        }


    }

    @Override
    protected void onResume() {
        super.onResume();



        // Stores the time in milliseconds as a string under the same key that onPause writes.
        long currentTimeMillis = System.currentTimeMillis();
        SharedPreferencesGlobalUtil.setValue(getApplicationContext(), "TIME_HOME_ACTION", "" + currentTimeMillis);
    }

    @Override
    protected void onPause() {
        long currentTimeMillis = System.currentTimeMillis();
        SharedPreferencesGlobalUtil.setValue(getApplicationContext(), "TIME_HOME_ACTION", "" + currentTimeMillis);


        super.onPause();
    }
}
