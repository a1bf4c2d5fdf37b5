/*
 * Builds the home wallpaper screen once. The first loadDataToView call fetches categories from App
 * and installs a WallpaperHomeMaxAdapter in a one-column grid, and onViewCreated reattaches that
 * same adapter whenever the view is recreated. After loading, it checks a pending notification
 * object on HomeActivity and may open a category's full list through autoOpenTab. The code depends
 * on the static HomeActivity.activity and its handler being set.
 */
package com.example.ithemepack.ui.homemax;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.example.ithemepack.App;
import com.example.ithemepack.activity.HomeActivity;
import com.example.ithemepack.databinding.FragmentPetMaxBinding;
import com.example.ithemepack.model.wallpaper.WallpaperCategoryItem;
import com.example.ithemepack.model.wallpaper.WallpaperImageItem;
import com.example.ithemepack.ui.home.BaseFragment;
import com.example.ithemepack.ui.home.HomeThemeFragment;
import com.example.ithemepack.ui.homemax.viewall.ViewAllWallpaperActivity;

import java.util.ArrayList;

public class WallpaperHomeMaxFragment extends BaseFragment {
    public HomeActivity activity;
    private ArrayList<WallpaperCategoryItem> listCategory;
    private WallpaperHomeMaxAdapter adapter;
    private GridLayoutManager gridLayoutManager;
    private FragmentPetMaxBinding binding;
    boolean isLoadDataView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = HomeActivity.activity;
        binding = FragmentPetMaxBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isLoadDataView = false;
        // The adapter survives onDestroyView, so a recreated view reattaches it with a fresh
        // layout manager. On the first view it is still null, and loadDataToView creates it
        // instead.
        if (adapter != null) {
            gridLayoutManager = new GridLayoutManager(HomeActivity.activity, 1);
            binding.recyclerviewMax.setLayoutManager(gridLayoutManager);
            binding.recyclerviewMax.setAdapter(adapter);
        }
    }

    @Override
    public void loadDataToView() {
        // Only the first call does work; later calls find listCategory set and return.
        if (listCategory == null) {
            activity = (HomeActivity) getActivity();
            listCategory = App.self().getListCategoryWallpaper();
            HomeActivity.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The adapter inserts its null ad slots into this same list object, so
                    // listCategory holds the gaps that autoOpenTab skips.
                    adapter = new WallpaperHomeMaxAdapter(listCategory);
                    gridLayoutManager = new GridLayoutManager(HomeActivity.activity, 1);
                    binding.recyclerviewMax.setLayoutManager(gridLayoutManager);
                    binding.recyclerviewMax.setAdapter(adapter);

                    try {
                        HomeActivity.activity.showLoading(false);
                        activity = (HomeActivity) getActivity();
                    } catch (Exception e) {
                    }
                    // Handle a pending notification request to open a tab or an item
                    HomeActivity.activity.handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                if (activity.getFCM_OBJ() != null && !TextUtils.isEmpty(activity.getFCM_OBJ().tab_wallpaper)) {
                                    // This runs one second after loading. A numeric tab_wallpaper
                                    // opens that category and returns. A non-numeric value throws,
                                    // is caught, and falls through to the code_wallpaper check.
                                    int part = Integer.parseInt(activity.getFCM_OBJ().tab_wallpaper);
                                    autoOpenTab(part);
                                    return;
                                }
                            } catch (Exception e) {
                            }
                            try {
                                if (activity.getFCM_OBJ() != null && !TextUtils.isEmpty(activity.getFCM_OBJ().code_wallpaper)) {
                                    // Here autoClickItem only clears the pending object and opens
                                    // nothing.
                                    autoClickItem(activity.getFCM_OBJ().code_wallpaper);
                                }
                            } catch (Exception e) {
                            }
                        }
                    }, 1000);

                }
            });
        }
    }

    @Override
    public void autoOpenTab(int index) {
        try {
            activity = (HomeActivity) getActivity();
            // Clearing first consumes the request even if the lookup below fails.
            activity.setFCM_OBJ(null);
            // Index counts categories only, so null ad slots are skipped; an index past the
            // last category is dropped by the catch.
            WallpaperCategoryItem category = null;
            for (WallpaperCategoryItem item : listCategory) {
                // The comparison uses the value before the decrement. For null,A,B,null,C, an
                // index of 2 passes A and B and picks C. A negative index never matches.
                if (item != null && index-- == 0) {
                    category = item;
                    break;
                }
            }
            ArrayList<WallpaperImageItem> list = new ArrayList<>();
            list.addAll(category.getList_images());
            Intent intent = new Intent(HomeActivity.activity, ViewAllWallpaperActivity.class);
            ViewAllWallpaperActivity.listItem = list;
            ViewAllWallpaperActivity.strTitle = category.getName();
            HomeActivity.activity.startActivity(intent);
        } catch (Exception e) {
        }
    }

    @Override
    public void autoClickItem(String code) {
        try {
            activity = (HomeActivity) getActivity();
            // Only consumes the pending notification; no item is opened.
            activity.setFCM_OBJ(null);
        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the binding is dropped; adapter and listCategory stay for onViewCreated to reuse.
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Home ads are requested again every time the fragment resumes.
        HomeThemeFragment.loadAdsHome(getActivity());
    }
}
