/*
 * Hosts a ViewPager of theme pages, backed by ThumbThemeViewPagerAdapter over listTheme, and keeps
 * itself as a lazily created static singleton that other classes reach through getInstance.
 * Callers fill the list with setListTheme and choose the start page with setSelectPosition before
 * the view is created, and onCreateView opens the pager on that page. On each page change, the
 * fragment records the selection, tells the adapter to select that page (which releases the other
 * pages' video), restarts the thumbnail animation and triggers popup ads. The back key and the
 * close button both run clickToBack, which clears the singleton, removes this fragment and shows
 * or hides the app bars according to levelFragment.
 */
package com.example.ithemepack.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.example.ithemepack.App;
import com.example.ithemepack.activity.HomeActivity;
import com.example.ithemepack.databinding.FragmentThumbThemeBinding;
import com.example.ithemepack.model.Theme;
import com.example.ithemepack.util.DoneListener;

import java.util.ArrayList;

import theme.ads.BannerAds;
import theme.ads.PopupNetworkAds;

public class ThumbThemeFragment extends Fragment {

    /**
     * onResume assigns this again, so a resumed fragment becomes the singleton even after
     * setInstanceNull.
     */
    private static ThumbThemeFragment instance;

    private ArrayList<Theme> listTheme = new ArrayList<>();

    /**
     * Index into listTheme of the current page; it starts at 0.
     */
    private int select;

    public FragmentThumbThemeBinding binding;

    private HomeActivity activity;

    private ThumbThemeViewPagerAdapter adapter;

    /**
     * With 1 (the default), going back shows the app bar and bottom view; any other value hides
     * them.
     */
    private int levelFragment = 1;

    public static ThumbThemeFragment getInstance() {
        if (instance == null)
            instance = new ThumbThemeFragment();
        return instance;
    }

    /**
     * Releases every page's video through the adapter before dropping the reference; the try
     * covers a null instance or adapter.
     */
    public static void setInstanceNull() {
        try {
            instance.adapter.releaseAllVideo();
        } catch (Exception e){}
        instance = null;
    }

    public static boolean isInstanceNull(){
        return instance == null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        activity = (HomeActivity) getActivity();
        try {
            HomeActivity.sendNotification(getContext());
        } catch (Exception e){}
        App.self().delayLoadPopupAds();

        binding = FragmentThumbThemeBinding.inflate(getLayoutInflater());

        loadedBanner = false;

        adapter = new ThumbThemeViewPagerAdapter(ThumbThemeFragment.this);

        // Keeps one page on each side of the current page alive.
        binding.viewPager.setOffscreenPageLimit(1);
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.setCurrentItem(select);
        binding.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                select = position;
                adapter.selectPosition(position);
                adapter.runAnim();
                PopupNetworkAds.setupPopupAds(activity);
                PopupNetworkAds.showPopupAdsViewPager(activity, new PopupNetworkAds.OnShowAdCompleteListener() {
                    @Override
                    public void onCloseAdComplete() {

                    }
                });
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // selectPosition only reaches pages the adapter has already created, so it is called again
        // after 500 ms to apply the initial selection.
        activity.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                adapter.selectPosition(select);
                adapter.runAnim();
            }
        }, 500);

        return binding.getRoot();
    }

    /**
     * A null activity means the fragment is detached, so there is nothing to navigate.
     */
    private void clickToBack() {
        if (getActivity() == null) {
            return;
        }
        setInstanceNull();

        activity.backFragmentHome();
        activity.removeFragmentHome(this);

        if (levelFragment == 1) {
            activity.displayAppBar();
            activity.displayBottomView();
        } else {
            activity.hiddenAppBar();
            activity.hiddenBottomView();
        }
        try {
            // Only when the app's package name matches this fixed value is the home fragment's
            // animation restarted, mirroring the stop done in onResume.
            if (App.self().packageNameApp.equals("com.themelist.iconpack.wallpaper")) {
                HomeThemeFragment.getInstance().runAnim();
            }
        } catch (Exception e) {}
    }

    public void setLevelFragment(int levelFragment) {
        this.levelFragment = levelFragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        instance = this;
        try {
            binding.btnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickToBack();
                }
            });

            // Registered on every resume so that back navigation targets this fragment.
            activity.setOnBackClick(new DoneListener() {
                @Override
                public void onResult() {
                    clickToBack();
                }
            });

            // Stops the home fragment's animation and video while this pager is on top.
            if (App.self().packageNameApp.equals("com.themelist.iconpack.wallpaper")) {
                HomeThemeFragment.getInstance().stopAnim();
                HomeThemeFragment.getInstance().releaseAllVideo();
            }
        } catch (Exception e) {
        }


        adapter.runAnim();
    }

    public ArrayList<Theme> getListTheme() {
        return listTheme;
    }

    public int getSelectPosition() {
        return select;
    }

    @Override
    public void onPause() {
        // Stops the frame loop, so no more frames load while the fragment is off screen.
        super.onPause();
        adapter.stopAnim();
        BannerAds.hidenBannerAds(binding.getRoot());
    }

    boolean loadedBanner;

    @Override
    public void onDestroyView() {
        if (loadedBanner) {
            try {
                BannerAds.destroy(binding.getRoot());
            } catch (Exception e) {
            }
        }
        super.onDestroyView();
    }

    /**
     * Matches by code, takes the first match and leaves select unchanged when nothing matches. It
     * searches listTheme, so setListTheme must run first.
     */
    public void setSelectPosition(Theme theme) {
        int i;
        for (i = 0; i < listTheme.size(); i++) {
            if (listTheme.get(i).getCode().equals(theme.getCode())) {
                select = i;
                break;
            }
        }
    }

    /**
     * Refills the existing list rather than replacing it, because the adapter holds this same
     * ArrayList. Entries with isNullValue are skipped, so positions can differ from those in the
     * argument.
     */
    public void setListTheme(ArrayList<Theme> listTheme) {
        this.listTheme.clear();
        for (int i = 0; i < listTheme.size(); i++) {
            if (!listTheme.get(i).isNullValue()) {
                this.listTheme.add(listTheme.get(i));
            }
        }
    }

}
