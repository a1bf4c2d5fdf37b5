/*
 * Shows a theme's detail screen as a tabbed pager that ConfigApdater builds from the Theme given
 * to setTheme. setTheme must be called before onCreateView, because both the adapter and the view
 * event read that Theme. One static instance is kept: it is set in onCreateView, onStart and
 * onResume and cleared on back or destroy, so other screens can reach the visible copy. isOnLive
 * is true between onStart/onResume and onPause/onStop. The banner is first loaded on the first
 * onResume, guarded by loadedBanner, and the pager listener and onPause hide or reshow it while
 * also switching WallpaperFragment's native ad on or off.
 */
package com.example.ithemepack.ui.info;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.example.ithemepack.App;
import com.example.ithemepack.activity.AddCoinActivity;
import com.example.ithemepack.activity.BaseActivity;
import com.example.ithemepack.activity.HomeActivity;
import com.example.ithemepack.adapter.ConfigApdater;
import com.example.ithemepack.databinding.FragmentThemeInfoAllBinding;
import com.example.ithemepack.model.Theme;
import com.example.ithemepack.ui.homemax.viewall.ViewAllThemeFragment;
import com.example.ithemepack.ui.homemax.viewall.ViewAllWidgetFragment;
import com.example.ithemepack.util.DoneListener;
import com.example.ithemepack.util.ResultListener;
import com.example.ithemepack.util.SharedPreferencesGlobalUtil;

import theme.ads.BannerAds;
import theme.ads.PopupNetworkAds;
import theme.ads.RewardedAds;

public class ThemeInfoAllFragment extends Fragment {

    private HomeActivity activity;

    public FragmentThemeInfoAllBinding binding;

    private static ThemeInfoAllFragment instance;
    public static boolean isOnLive = false;

    private Theme theme;

    /**
     * Returns the stored instance, or creates a bare one with no theme when none is held, so a
     * caller can get an empty fragment after clickToBack or onDestroy has cleared the reference.
     */
    public static ThemeInfoAllFragment getInstance() {
        if (instance == null) {
            instance = new ThemeInfoAllFragment();
        }

        return instance;
    }

    public ThemeInfoAllFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Registers this copy as the shared instance so that getInstance and clickToBack act on
        // the fragment whose view is being built.
        instance = this;

        activity = (HomeActivity) getActivity();

        // Any failure from sendNotification is swallowed so that view creation continues.
        try {
            HomeActivity.sendNotification(getContext());
        } catch (Exception e) {
        }

        binding = FragmentThemeInfoAllBinding.inflate(getLayoutInflater());

        binding.mainTopStatusCoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), AddCoinActivity.class);
                getActivity().startActivity(intent);
            }
        });


        // The theme may be null or have an empty code: an empty code skips the event, and the
        // exception from a null theme is caught here.
        try {
            if (!TextUtils.isEmpty(theme.getCode())) {
                App.self().logEventFirebase_View_Theme(theme.getCode());
            }
        } catch (Exception e) {

        }

        // The adapter gets the same Theme to build the tab pages. An offscreen limit of 5 keeps
        // neighbouring pages alive, so switching tabs does not recreate them, and
        // setupWithViewPager makes the tabs follow the adapter.
        ConfigApdater adapter = new ConfigApdater(getContext(), getChildFragmentManager(), theme);
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.setOffscreenPageLimit(5);
        binding.tabs.setupWithViewPager(binding.viewPager);

        binding.viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Page index 2 asks the activity to skip reloading collapsible ads, shows
                // WallpaperFragment's native ad and hides the banner, and every other page
                // reverses all three. Each step has its own try so that one failure, such as
                // WallpaperFragment.getInstance() returning null, does not stop the rest.
                if (position == 2) {
                    try {
                        ((HomeActivity) getActivity()).setSkipReloadCollapAds(true);
                    } catch (Exception ei) {
                    }
                    try {
                        WallpaperFragment.getInstance().showNativeAdsWallpaper(true);
                    } catch (Exception e) {
                    }

                    try {
                        BannerAds.hidenBannerAds(binding.getRoot());
                    } catch (Exception e) {
                    }
                } else {
                    try {
                        ((HomeActivity) getActivity()).setSkipReloadCollapAds(false);
                    } catch (Exception ei) {
                    }
                    try {
                        WallpaperFragment.getInstance().showNativeAdsWallpaper(false);
                    } catch (Exception e) {
                    }
                    // Only reshows after onResume has started a banner load, because before that
                    // there is no banner to reshow.
                    if (loadedBanner) {
                        BannerAds.reShowBannerAds(binding.getRoot());
                    }
                }
            }
        });


        // The activity's back callback and the on-screen arrow both route to clickToBack, so
        // system back and the arrow leave the screen the same way.
        activity.setOnBackClick(new DoneListener() {
            @Override
            public void onResult() {
                clickToBack();
            }
        });

        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickToBack();
            }
        });


        // Reset here so that a recreated view loads a fresh banner on its next onResume instead of
        // reshowing the one destroyed in onDestroyView.
        loadedBanner = false;

        RewardedAds.setupRewardedAds();
        return binding.getRoot();
    }

    /**
     * Returns to the home fragment and removes the stored instance. The app bar and bottom view
     * come back only when neither view-all list is open underneath, and otherwise they stay
     * hidden. Clearing instance last means the next getInstance builds a new fragment. Does
     * nothing once the fragment is detached.
     */
    private void clickToBack() {
        if (getActivity() != null) {
            activity.backFragmentHome();
            activity.removeFragmentHome(instance);

            if (ViewAllThemeFragment.instance == null && ViewAllWidgetFragment.instance == null) {
                activity.displayAppBar();
                activity.displayBottomView();
            } else {
                activity.hiddenAppBar();
                activity.hiddenBottomView();
            }

            instance = null;

        }
    }

    /**
     * False until the first onResume after view creation starts a banner load; after that, resumes
     * and page changes only reshow the banner, and onDestroyView destroys it.
     */
    boolean loadedBanner;

    @Override
    public void onStart() {
        super.onStart();
        isOnLive = true;
        instance = this;
    }

    @Override
    public void onResume() {
        super.onResume();
        isOnLive = true;
        instance = this;

        if (loadedBanner) {
            BannerAds.reShowBannerAds(binding.getRoot());
        } else {
            loadedBanner = true;
            // remote_show_collap_ad chooses a collapsible banner over a plain one; the result
            // callbacks of the collapsible load do nothing.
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

        try {
            // Pro users get no coin counter. Everyone else sees it reset to 0 and then, 500 ms
            // later, counted up to the stored balance, so the animation replays on every resume.
            if (PopupNetworkAds.IS_PRO) {
                binding.mainTopStatusCoin.setVisibility(View.GONE);
            } else {
                binding.mainTopBarTxtCoin.setText("0");
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            long coin_current = SharedPreferencesGlobalUtil.getCoin(getActivity());

                            ((BaseActivity) getActivity()).animateTextNumber(0L, coin_current, binding.mainTopBarTxtCoin);

                        } catch (Exception e) {
                        }
                    }
                }, 500);
            }
        } catch (Exception ey) {
        }

        App.self().delayLoadPopupAds();
    }

    /**
     * Writes the reduced balance, then animates from the old value to the new one; for example, a
     * balance of 1200 and a price of 300 stores 900 and counts 1200 down to 900.
     */
    public void runAnimCoinBuyTheme(int coin_buy_theme) {
        long coin_before = SharedPreferencesGlobalUtil.getCoin(getActivity());
        long coin_after = coin_before - coin_buy_theme;
        SharedPreferencesGlobalUtil.setCoin(getActivity(), coin_after);

        ((BaseActivity) getActivity()).animateTextNumber(coin_before, coin_after, binding.mainTopBarTxtCoin);

    }

    @Override
    public void onPause() {
        super.onPause();
        isOnLive = false;
        // Hides the banner and clears the skip flag so that the activity resumes reloading
        // collapsible ads while this screen is paused.
        BannerAds.hidenBannerAds(binding.getRoot());

        try {
            ((HomeActivity) getActivity()).setSkipReloadCollapAds(false);
        } catch (Exception ei) {
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        isOnLive = false;
    }

    @Override
    public void onDestroyView() {
        // The banner is destroyed only if one was loaded for this view.
        if (loadedBanner) {
            try {
                BannerAds.destroy(binding.getRoot());
            } catch (Exception e) {
            }
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Clears the static reference only if it still points here, since a newer copy may already
        // have replaced it.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    public void setTheme(Theme theme) {
        this.theme = theme;
    }


}
