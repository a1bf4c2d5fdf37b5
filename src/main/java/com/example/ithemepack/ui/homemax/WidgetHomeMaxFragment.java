/*
 * Hosts the widget home list. loadDataToView observes the shared HomeViewModel's widget JSON,
 * parses it into categories and attaches a WidgetHomeMaxAdapter, which inserts ad rows into that
 * same category list. Once data arrives, the activity's pending notification object can open a
 * category's view-all screen or a widget's details screen. onResume and onPause start and stop the
 * adapter's item animations, and isItemOnScreen answers the adapter from the current layout
 * manager.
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
import com.example.ithemepack.databinding.FragmentWidgetMaxBinding;
import com.example.ithemepack.model.Config;
import com.example.ithemepack.model.HomeViewModel;
import com.example.ithemepack.model.ObjectCategoryWidget;
import com.example.ithemepack.model.Theme;
import com.example.ithemepack.model.ThemeWidget;
import com.example.ithemepack.ui.home.BaseFragment;
import com.example.ithemepack.ui.homemax.viewall.ViewAllWidgetFragment;
import com.example.ithemepack.ui.info.WidgetInThemFragment;

import java.util.ArrayList;
import java.util.List;

import theme.ads.NativeAdmobAds;

public class WidgetHomeMaxFragment extends BaseFragment {
    private FragmentWidgetMaxBinding binding;
    /**
     * Shared with the adapter, so it holds null ad rows once the adapter is built.
     */
    private List<ObjectCategoryWidget> cateoryList;
    private GridLayoutManager gridLayoutManager;
    public WidgetHomeMaxAdapter adapter;
    /**
     * Guards loadDataToView so the observer is registered once per view; onViewCreated clears it.
     */
    boolean isLoadDataView;

    public HomeActivity activity;

    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        activity = HomeActivity.activity;
        binding = FragmentWidgetMaxBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isLoadDataView = false;
    }

    /**
     * Must run after the view exists, because it observes with getViewLifecycleOwner and writes to
     * the binding.
     */
    public void loadDataToView() {
        if (isLoadDataView)
            return;

        try {
            HomeActivity.activity.showLoading(true);
            activity = (HomeActivity) getActivity();
        } catch (Exception ignored) {
        }

        isLoadDataView = true;
        HomeViewModel homeViewModel = new ViewModelProvider(getActivity()).get(HomeViewModel.class);
        homeViewModel.getmTextWidget().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(@Nullable String data) {
                if (data != null) {
                    // Newlines are removed before Gson parses the Config.
                    data = data.replace("\n", "");
                    Config config = App.self().getGson().fromJson(data, Config.class);
                    List<ObjectCategoryWidget> list_all_widgets = config.getList_all_widgets();
                    // An empty category list keeps the previous cateoryList instead of replacing
                    // it.
                    if (!list_all_widgets.isEmpty()) {
                        cateoryList = list_all_widgets;
                    }

                    // A new adapter is built on each emission, and its constructor adds ad rows to
                    // cateoryList.
                    adapter = new WidgetHomeMaxAdapter(WidgetHomeMaxFragment.this, cateoryList);
                    gridLayoutManager = new GridLayoutManager(HomeActivity.activity, 1);
                    binding.recyclerviewMax.setLayoutManager(gridLayoutManager);
                    binding.recyclerviewMax.setAdapter(adapter);

                    try {
                        HomeActivity.activity.showLoading(false);
                        activity = (HomeActivity) getActivity();
                    } catch (Exception ignored) {
                    }

                    // Handle a pending notification that asks to open a tab or a widget
                    try {
                        // Runs one second later so the list is in place before a notification
                        // opens a screen. A tab number takes priority, and a widget code is used
                        // only when no tab was processed.
                        HomeActivity.activity.handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                boolean process = false;
                                try {
                                    if (activity.getFCM_OBJ() != null &&
                                            !TextUtils.isEmpty(activity.getFCM_OBJ().tab_widget)) {
                                        // A non-numeric tab value throws here before process is
                                        // set, so the code_widget branch still runs.
                                        int pos = Integer.parseInt(activity.getFCM_OBJ().tab_widget);
                                        autoOpenTab(pos);
                                        process = true;
                                    }
                                } catch (Exception ignored) {
                                }
                                try {
                                    if (!process && activity.getFCM_OBJ() != null && !TextUtils.isEmpty(activity.getFCM_OBJ().code_widget)) {
                                        autoClickItem(activity.getFCM_OBJ().code_widget);
                                    }
                                } catch (Exception e) {
                                }


                            }
                        }, 1000);
                    } catch (Exception ignored) {
                    }
                }
            }
        });
    }


    @Override
    public void autoOpenTab(int positionTab) {
        try {
            activity = (HomeActivity) getActivity();
            // Clears the pending notification so it is not handled again.
            activity.setFCM_OBJ(null);

            ObjectCategoryWidget objectCategoryWidget = null;
            // n counts only non-null entries, because the && skips n++ for ad rows, so positionTab
            // indexes real categories: in [A, B, ad, C], positionTab 2 selects C. With no match
            // objectCategoryWidget stays null, the next access throws, and the catch opens
            // nothing.
            for (int i = 0, n = 0; i < cateoryList.size(); i++) {
                ObjectCategoryWidget item = cateoryList.get(i);
                if (item != null && n++ == positionTab) {
                    objectCategoryWidget = item;
                    break;
                }
            }
            ArrayList<ThemeWidget> listData = new ArrayList<>();
            List<ThemeWidget> list_widget = objectCategoryWidget.getCategory().getList_widgets();
            for (int i = 0; i < list_widget.size(); i++) {
                listData.add(list_widget.get(i));
            }

            ViewAllWidgetFragment themeViewAllFragment = new ViewAllWidgetFragment();
            ViewAllWidgetFragment.listWidget = listData;
            ViewAllWidgetFragment.strTitle = objectCategoryWidget.getCategory().getName();
            // indexOf gives the position counting ad rows, the same scale as the shifted
            // INDEX_TAB_LIVE.
            if (cateoryList.indexOf(objectCategoryWidget) == WidgetChildMaxAdapter.INDEX_TAB_LIVE) {
                ViewAllWidgetFragment.isLiveWidget = true;
            } else {
                ViewAllWidgetFragment.isLiveWidget = false;
            }
            HomeActivity.activity.addFragmentWidget(themeViewAllFragment);
            HomeActivity.activity.hiddenAppBar();
            HomeActivity.activity.hiddenBottomView();
        } catch (Exception e) {
        }
    }

    /**
     * Uses the same theme lookup as the adapter's item click, but opens the details fragment
     * directly without the popup ad step; nothing opens when no theme code matches.
     */
    @Override
    public void autoClickItem(String code) {
        try {
            activity = (HomeActivity) getActivity();
            activity.setFCM_OBJ(null);
            Bundle bundle = new Bundle();
            bundle.putBoolean("ischeck", true);

            String json = null;
            List<Theme> listData = App.self().listAllTheme;
            for (int i = 0; i < listData.size(); i++) {
                try {
                    Theme theme2 = listData.get(i);
                    if (theme2.getCode().equals(code)) {
                        json = App.self().getGson().toJson(theme2);
                        break;
                    }
                } catch (Exception ignored) {
                }
            }

            if (!TextUtils.isEmpty(json)) {
                NativeAdmobAds.hideNativeAd();
                bundle.putString("theme", json);
                WidgetInThemFragment theme_fragment = new WidgetInThemFragment();
                theme_fragment.setArguments(bundle);
                HomeActivity.activity.addFragmentWidget(theme_fragment);
                HomeActivity.activity.hiddenAppBar();
                HomeActivity.activity.hiddenBottomView();
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the reference to the destroyed view; a new view must be created before
        // loadDataToView touches the binding again.
        binding = null;
    }

    public boolean isItemOnScreen(int index) {
        // Both positions are inclusive; when nothing is laid out they are RecyclerView.NO_POSITION
        // (-1), so no non-negative index matches.
        int firstVisibleItemPosition = gridLayoutManager.findFirstVisibleItemPosition();
        int lastVisibleItemPosition = gridLayoutManager.findLastVisibleItemPosition();

        if (index >= firstVisibleItemPosition && index <= lastVisibleItemPosition) {
            return true;
        }
        return false;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Restarts animations each time the fragment resumes; onPause stops them.
        runAnim();
        HomeThemeMaxFragment.loadAdsHome(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            if (adapter != null)
                adapter.stopAnim();
        } catch (Exception e) {
        }
    }


    @Override
    public void runAnim() {
        try {
            // Animations start only while the activity shows its bottom bar and an adapter exists;
            // a failed cast or missing activity is swallowed.
            if (((HomeActivity) getActivity()).isShowBottomBar()) {
                if (adapter != null)
                    adapter.runAnim();
            }
        } catch (Exception e) {
        }
    }
}
