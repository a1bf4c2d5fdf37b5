/*
 * Shows the icon-pack categories as a one-column RecyclerView, built from JSON text published by a
 * HomeViewModel shared with the host activity. loadDataToView shows the loading state, observes
 * that text, parses it with Gson into a Config and builds an IconHomeMaxAdapter from its category
 * list. One second after each build it checks a pending notification object on HomeActivity. A
 * tab_icon index opens that category's full list through autoOpenTab; otherwise a code_icon opens
 * one pack's preview through autoClickItem. Both paths clear the notification object first, so it
 * is acted on once.
 */
package com.example.ithemepack.ui.homemax;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.example.ithemepack.App;
import com.example.ithemepack.activity.HomeActivity;
import com.example.ithemepack.databinding.FragmentIconMaxBinding;
import com.example.ithemepack.model.Config;
import com.example.ithemepack.model.HomeViewModel;
import com.example.ithemepack.model.ObjectCategoryIconPack;
import com.example.ithemepack.model.ThemePack;
import com.example.ithemepack.ui.home.BaseFragment;
import com.example.ithemepack.ui.home.HomeThemeFragment;
import com.example.ithemepack.ui.home.IconPreviewFragment;
import com.example.ithemepack.ui.homemax.viewall.ViewAllSymbolFragment;

import java.util.ArrayList;
import java.util.List;

public class IconHomeMaxFragment extends BaseFragment {
    private FragmentIconMaxBinding binding;
    private GridLayoutManager gridLayoutManager;
    private IconHomeMaxAdapter adapter;
    /**
     * Holds the last non-empty category list that was parsed. autoOpenTab and autoClickItem search
     * it, so it stays null until the first non-empty parse.
     */
    private List<ObjectCategoryIconPack> cateoryList;
    public HomeActivity activity;
    /**
     * Set when loadDataToView starts and cleared in onViewCreated. A recreated view therefore
     * loads again, but repeated calls on the same view never add a second observer.
     */
    boolean isLoadDataView;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = HomeActivity.activity;
        binding = FragmentIconMaxBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isLoadDataView = false;
    }

    @Override
    public void loadDataToView() {
        if (isLoadDataView) return;
        try {
            HomeActivity.activity.showLoading(true);
            activity = (HomeActivity) getActivity();
        } catch (Exception e) {
        }
        isLoadDataView = true;
        // The view model is scoped to the activity, so the text survives this fragment. The
        // observer is tied to the view lifecycle, so it stops when the view is destroyed.
        HomeViewModel homeViewModel = new ViewModelProvider(getActivity()).get(HomeViewModel.class);
        homeViewModel.getmTextIconpack().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String value) {
                if (value != null) {
                    // Newlines are removed from the text before Gson parses it as a Config.
                    String data = value.replace("\n", "");
                    List<ObjectCategoryIconPack> list_icon_cats = App.self().getGson().fromJson(data, Config.class).getList_all_icon_packs();
                    // An empty parsed list leaves the previous categories in place. The adapter
                    // gets its own copy of the list, or null if nothing has ever been parsed.
                    if (!list_icon_cats.isEmpty()) cateoryList = list_icon_cats;
                    adapter = new IconHomeMaxAdapter(cateoryList == null ? null : new ArrayList<ObjectCategoryIconPack>(cateoryList));
                    gridLayoutManager = new GridLayoutManager(HomeActivity.activity, 1);
                    binding.recyclerviewMax.setLayoutManager(gridLayoutManager);
                    binding.recyclerviewMax.setAdapter(adapter);
                    try {
                        HomeActivity.activity.showLoading(false);
                        activity = (HomeActivity) getActivity();
                    } catch (Exception e) {
                    }
                    try {
                        // Handle a pending notification target: open a tab or a single item
                        HomeActivity.activity.handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    if (activity.getFCM_OBJ() != null && !TextUtils.isEmpty(activity.getFCM_OBJ().tab_icon)) {
                                        // tab_icon must parse as an integer. A non-numeric value
                                        // throws, is caught, and falls through to the code_icon
                                        // check; when tab_icon is a number, the return means a
                                        // code_icon is ignored.
                                        int index = Integer.parseInt(activity.getFCM_OBJ().tab_icon);
                                        autoOpenTab(index);
                                        return;
                                    }
                                } catch (Exception ex) {
                                }
                                try {
                                    if (activity.getFCM_OBJ() != null && !TextUtils.isEmpty(activity.getFCM_OBJ().code_icon)) {
                                        String code = activity.getFCM_OBJ().code_icon;
                                        autoClickItem(code);
                                    }
                                } catch (Exception ex) {
                                }
                            }
                        }, 1000);
                    } catch (Exception ex) {
                    }
                }
            }
        });

    }

    @Override
    public void autoOpenTab(int index) {
        try {
            activity = (HomeActivity) getActivity();
            // Clearing the notification object first keeps a later delayed check from opening the
            // same target again.
            activity.setFCM_OBJ(null);
            // An index outside cateoryList throws and is swallowed, so nothing opens. For example,
            // index 5 with three categories does nothing.
            ObjectCategoryIconPack iconCat = cateoryList.get(index);
            ArrayList<ThemePack> listSymboldata = new ArrayList<>();
            listSymboldata.addAll(iconCat.getCategory().getList_icon_packs());

            ViewAllSymbolFragment fragment = new ViewAllSymbolFragment();
            // The new fragment takes its list and title from these static fields, so they are set
            // before the fragment is added.
            ViewAllSymbolFragment.listSymbol = listSymboldata;
            ViewAllSymbolFragment.strTitle = iconCat.getCategory().getName();
            activity.addFragmentIcon(fragment);
            activity.hiddenAppBar();
            activity.hiddenBottomView();
        } catch (Exception ex) {
        }

    }

    @Override
    public void autoClickItem(String code) {
        try {
            activity = (HomeActivity) getActivity();
            activity.setFCM_OBJ(null);
            ThemePack objD = null;
            // Every category's packs are scanned for a matching code. The break leaves only the
            // inner loop, so a match in a later category replaces an earlier one.
            for (int i = 0; i < cateoryList.size(); i++) {
                List<ThemePack> listOneItem = cateoryList.get(i).getCategory().getList_icon_packs();
                for (int j = 0; j < listOneItem.size(); j++) {
                    if (listOneItem.get(j).getCode().equals(code)) {
                        objD = listOneItem.get(j);
                        break;
                    }
                }
            }
            if (objD != null) {
                IconPreviewFragment fragment = new IconPreviewFragment(objD);
                HomeActivity.activity.addFragmentIcon(fragment);
                HomeActivity.activity.hiddenAppBar();
                HomeActivity.activity.hiddenBottomView();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the destroyed view hierarchy be released; code that runs after
        // this point finds binding null.
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        HomeThemeFragment.loadAdsHome(getActivity());
    }
}
