/*
 * Shows the wallpaper home screen: a TabLayout with one tab per wallpaper category from App, kept
 * in step with a ViewPager whose pages are image grids built by WallpaperHomeTabAdapter. The tabs
 * and the adapter are built in loadDataToView, which runs only once per view because onViewCreated
 * clears isLoadDataView and loadDataToView sets it. Picking an image stores that category's list
 * in App and opens ViewImageActivity. Delayed handler posts first fill page 0's grid and then act
 * on any tab or item request held in the host HomeActivity's FCM_OBJ.
 */
package com.example.ithemepack.ui.wallpaper.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.ithemepack.App;
import com.example.ithemepack.R;
import com.example.ithemepack.activity.HomeActivity;
import com.example.ithemepack.databinding.WallpaperFragmentHomeBinding;
import com.example.ithemepack.model.wallpaper.WallpaperCategoryItem;
import com.example.ithemepack.model.wallpaper.WallpaperImageItem;
import com.example.ithemepack.ui.home.BaseFragment;
import com.example.ithemepack.ui.home.HomeThemeFragment;
import com.example.ithemepack.ui.wallpaper.preview.FavoriteActivity;
import com.example.ithemepack.ui.wallpaper.preview.ViewImageActivity;
import com.example.ithemepack.view.GradientTextView;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class WallpaperHomeFragment extends BaseFragment {

    private WallpaperFragmentHomeBinding binding;
    /**
     * The tab adapter's constructor copies this field, so it must be set before the adapter is
     * built; it is set again in loadDataToView and in the auto methods.
     */
    public HomeActivity activity;
    private WallpaperHomeTabAdapter adapter;


    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        this.binding = WallpaperFragmentHomeBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.activity = ((HomeActivity) getActivity());
        binding.btnFavorites.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(activity, FavoriteActivity.class));
            }
        });
        // Re-arms loadDataToView for this new view, so tabs and pages are built again after the
        // view is recreated.
        isLoadDataView = false;
    }

    boolean isLoadDataView;

    @Override
    public void loadDataToView() {

        if (isLoadDataView) {
            return;
        }
        App.self().logEventFirebaseBeauty("wallpaper_view", "wallpaper_view", "wallpaper_view");
        try {
            activity = ((HomeActivity) getActivity());
            // The loading indicator is reached through HomeActivity's static field; any failure is
            // swallowed, so showing it is best effort.
            HomeActivity.activity.showLoading(true);
        } catch (Exception e) {
        }

        isLoadDataView = true;
        ArrayList<WallpaperCategoryItem> categoryList = App.self().getListCategoryWallpaper();
        // Must follow the getActivity() assignment above, because the adapter's constructor reads
        // this.activity.
        adapter = new WallpaperHomeTabAdapter(this, categoryList, new WallpaperHomeTabAdapter.ClickTheme() {
            @Override
            public void onClick(ArrayList<WallpaperImageItem> listImage, int position) {
                App.self().setListImageSelect(listImage);
                Intent i = new Intent(WallpaperHomeFragment.this.activity, ViewImageActivity.class);
                // The grid index includes ad slots, while getPosition is the image's index among
                // images only, set by setListImage; with the first slot at 9, tapping grid index
                // 10 sends 9.
                i.putExtra(ViewImageActivity.KEY_SELECT, listImage.get(position).getPosition());
                WallpaperHomeFragment.this.activity.startActivity(i);
            }
        });
        binding.viewPager.setAdapter(adapter);
        // Page swipes move the tab selection; the tab listener added below moves the page when a
        // tab is picked.
        binding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabs));
        binding.viewPager.setCurrentItem(0);

        for (int i = 0; i < categoryList.size(); i++) {
            WallpaperCategoryItem category = categoryList.get(i);
            TextView tab = (TextView) LayoutInflater.from(activity).inflate(R.layout.custom_tab, null);
            tab.setText(category.getName());

            TabLayout.Tab tT = binding.tabs.newTab().setText(category.getName());
            tT.setCustomView(tab);
            binding.tabs.addTab(tT);
            // The selection listener is attached only after tab 0 is selected, so the first tab's
            // gradient has to be switched on by hand here.
            if (i == 0) {
                GradientTextView tabText = tT.view.findViewById(R.id.tab_textview);
                tabText.setGradient(true);
            }
        }

        binding.tabs.getTabAt(0).select();
        binding.tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                binding.viewPager.setCurrentItem(tab.getPosition());
                GradientTextView tabText = tab.view.findViewById(R.id.tab_textview);
                tabText.setGradient(true);
                try {
                    // Fills the newly shown page's grid if it is still empty.
                    adapter.setCurrentItem(tab.getPosition());
                } catch (Exception e) {
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                GradientTextView tabText = tab.view.findViewById(R.id.tab_textview);
                // Turning the gradient off here keeps it on the selected tab only.
                tabText.setGradient(false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // Page 0's grid adapter exists only once the ViewPager has instantiated the page;
        // setCurrentItem does nothing for a page it has not built yet, so the call waits 400 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                adapter.setCurrentItem(0);
            }
        }, 400);

        // A tab request in FCM_OBJ wins over an item code; if tab_wallpaper is not a number,
        // parseInt throws, the exception is swallowed and the code_wallpaper check still runs.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (activity.getFCM_OBJ() != null && !TextUtils.isEmpty(activity.getFCM_OBJ().tab_wallpaper)) {
                        // For example, "2" opens the third tab.
                        int tabPosition = Integer.parseInt(activity.getFCM_OBJ().tab_wallpaper);
                        autoOpenTab(tabPosition);
                        return;
                    }
                } catch (Exception e) {
                }
                try {
                    if (activity.getFCM_OBJ() != null && !TextUtils.isEmpty(activity.getFCM_OBJ().code_wallpaper)) {
                        autoClickItem(activity.getFCM_OBJ().code_wallpaper);
                    }
                } catch (Exception e) {
                }
            }
        }, 1000);
    }

    @Override
    public void autoOpenTab(int position) {
        try {
            // FCM_OBJ is cleared first so the same request is not acted on again by a later load;
            // a position with no tab makes getTabAt return null, and that exception is swallowed.
            this.activity = (HomeActivity) getActivity();
            this.activity.setFCM_OBJ(null);
            binding.viewPager.setCurrentItem(position);
            binding.tabs.getTabAt(position).select();
        } catch (Exception e) {
        }
    }

    @Override
    public void autoClickItem(String code) {
        try {
            this.activity = (HomeActivity) getActivity();
            // Clears the activity's FCM_OBJ so the request is handled only once.
            this.activity.setFCM_OBJ(null);

        } catch (Exception e) {
        }
    }

    public void setupColor() {

    }

    public void setSelectTab(int pos) {
        try {
            // Selecting a tab fires the selection listener, which also moves the ViewPager; a
            // position with no tab is ignored.
            binding.tabs.getTabAt(pos).select();

        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // setCategory and getCurrentItem dereference binding, so they may be called only between
        // onCreateView and onDestroyView.
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the home ads are requested each time this screen comes back.
        HomeThemeFragment.loadAdsHome(getActivity());

    }

    public void setCategory(int position) {
        binding.viewPager.setCurrentItem(position);
    }

    /**
     * Read by the tab adapter's instantiateItem to decide whether a newly built page is the one on
     * screen.
     */
    public int getCurrentItem() {
        return binding.viewPager.getCurrentItem();
    }


}
