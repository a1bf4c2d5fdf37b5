/*
 * Shows a calendar screen. It fills its frame container with a MonthFragment and loads either a
 * normal or a collapsible banner ad, depending on a remote flag held by App. Both the system back
 * gesture and the home button go through clickBack, which records the current time and restarts
 * HomeActivity in a fresh task.
 */
package com.example.ithemepack.activity.clickinfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.example.ithemepack.App;
import com.example.ithemepack.R;
import com.example.ithemepack.activity.HomeActivity;
import com.example.ithemepack.activity.clickinfo.calendar.MonthFragment;
import com.example.ithemepack.databinding.ActivityInfoCalendarBinding;
import com.example.ithemepack.util.ResultListener;
import com.example.ithemepack.util.SharedPreferencesGlobalUtil;
import com.example.ithemepack.util.Utils;

import theme.ads.BannerAds;
import theme.ads.BaseAdsPopupActivity;

public class InfoCalendarActivity extends BaseAdsPopupActivity {
    private ActivityInfoCalendarBinding binding;
    private InfoCalendarActivity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getSupportActionBar returns null when the theme has no action bar; the empty catch lets
        // the screen build anyway.
        try {
            getSupportActionBar().hide();
        } catch (Exception e) { }

        binding = ActivityInfoCalendarBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        activity = this;

        // Enabled from the start and tied to this activity's lifecycle, so back never simply pops
        // this screen; it always runs clickBack.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                clickBack();
            }
        };
        getOnBackPressedDispatcher().addCallback(this, callback);
        binding.btnHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickBack();
            }
        });


        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();

        // replace discards any fragment already in frameLayout, so a restored fragment after
        // recreation is swapped for a new MonthFragment.
        transaction.replace(R.id.frameLayout, new MonthFragment());

        transaction.commit();


        if (!App.self().remote_show_collap_ad){
            BannerAds.loadBannerAds(activity, binding.getRoot());
        }else {
            // Both listener callbacks are empty, so the screen looks the same whether the ad loads
            // or fails.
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

    private void clickBack(){
        // The timestamp is stored as a string under the key TIME_HOME_ACTION.
        SharedPreferencesGlobalUtil.setValue(getApplicationContext(), "TIME_HOME_ACTION", "" +  Utils.timeNow());
        Intent intent = new Intent(this, HomeActivity.class);
        // NEW_TASK together with CLEAR_TASK empties the existing task before HomeActivity starts,
        // so back from home cannot return here; finish also ends this instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

}
