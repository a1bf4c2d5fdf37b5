/*
 * Shows the theme home screen: a one-column RecyclerView of theme categories built from a JSON
 * config string that HomeViewModel publishes. After the list is built, a delayed check of the
 * activity's FCM_OBJ may open a category, open a single theme, or switch the bottom navigation
 * tab. onViewCreated sets cateoryList, App.self().listAllTheme, gridLayoutManager and adapter, and
 * autoOpenTab, autoClickItem, runAnim, onPause and isItemOnScreen then rely on them. onResume and
 * onPause start and stop the adapter animation, and onResume also records the static instance and
 * requests popup ads through a two-second throttle.
 */
package com.example.ithemepack.ui.homemax;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.example.ithemepack.App;
import com.example.ithemepack.R;
import com.example.ithemepack.activity.HomeActivity;
import com.example.ithemepack.databinding.FragmentHomeMaxBinding;
import com.example.ithemepack.model.Config;
import com.example.ithemepack.model.HomeViewModel;
import com.example.ithemepack.model.ObjectCategory;
import com.example.ithemepack.model.Theme;
import com.example.ithemepack.ui.home.BaseFragment;
import com.example.ithemepack.ui.home.ThumbThemeFragment;
import com.example.ithemepack.ui.homemax.viewall.ViewAllThemeFragment;

import java.util.ArrayList;
import java.util.List;

import theme.ads.PopupNetworkAds;

public class HomeThemeMaxFragment extends BaseFragment {
    public HomeThemeMaxAdapter adapter;
    public FragmentHomeMaxBinding binding;
    /**
     * Holds the categories from the last config that had a non-empty theme list; an empty list
     * replaces it only while nothing is stored yet.
     */
    private List<ObjectCategory> cateoryList;
    private GridLayoutManager gridLayoutManager;
    public HomeActivity activity;

    /**
     * Time in milliseconds of the last PopupNetworkAds.setupPopupAds call, shared by every
     * instance; it starts at 0, so the first loadAdsHome call always runs.
     */
    private static long timeLoadAdsHome;
    /**
     * Set in onResume, so getInstance returns the most recently resumed fragment, or null before
     * any resume or after that fragment's view is destroyed.
     */
    private static HomeThemeMaxFragment instance;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentHomeMaxBinding.inflate(inflater, container, false);
        View root = binding.getRoot();
        // Registered with the view lifecycle as owner. Back shows the bottom bar again, then
        // finishes the activity.
        getActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (getActivity() != null) {
                    ((HomeActivity) getActivity()).displayBottomView();
                    getActivity().finish();
                }
            }
        });


        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        activity = (HomeActivity) getActivity();

        // The provider is scoped to the activity, so this reads the same HomeViewModel instance as
        // the activity; the observer is bound to the view lifecycle and stops when the view is
        // destroyed.
        HomeViewModel homeViewModel = new ViewModelProvider(getActivity()).get(HomeViewModel.class);

        homeViewModel.getText().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String configData) {
                if (configData != null) {
                    // Newlines are stripped before Gson parses the string; a null result ends the
                    // update and leaves the previous list and adapter in place.
                    configData = configData.replace("\n", "");
                    Config config = null;
                    config = App.self().getGson().fromJson(configData, Config.class);
                    if (config == null) return;

                    List<ObjectCategory> list = config.getList_themes();
                    if (cateoryList == null || !list.isEmpty()) cateoryList = list;

                    // Keeps in listAllTheme the themes of the largest single category, not a
                    // merge: with categories of 3, 7 and 5 themes and nothing stored, it ends
                    // holding the 7-theme list, and a later config replaces it only with a longer
                    // list.
                    for (int i = 0; i < cateoryList.size(); i++) {
                        List<Theme> listAll = cateoryList.get(i).getCategory().getList_themes();
                        if (App.self().listAllTheme == null || App.self().listAllTheme.size() < listAll.size())
                            App.self().listAllTheme = listAll;
                    }

                    // A new layout manager and adapter are built on every config update; the
                    // adapter gets its own copy of cateoryList, so later reassignment of the field
                    // does not change what it shows.
                    gridLayoutManager = new GridLayoutManager(HomeActivity.activity, 1);
                    adapter = new HomeThemeMaxAdapter(HomeThemeMaxFragment.this, binding.recyclerviewMax, gridLayoutManager, new ArrayList<>(cateoryList));

                    binding.recyclerviewMax.setLayoutManager(gridLayoutManager);
                    binding.recyclerviewMax.setAdapter(adapter);
                    adapter.runAnim();

                    // Exceptions here are swallowed, so the FCM check below is still scheduled
                    // even if hiding the loading view fails.
                    try {
                        HomeActivity.activity.showLoading(false);
                        activity = (HomeActivity) getActivity();
                    } catch (Exception e) {
                    }

                    try {
                        // After one second, acts on the first FCM_OBJ field set, in this priority:
                        // tab_theme, code_theme, widget, wallpaper, icon, battery. Each check has
                        // its own try, so a failure falls through to the next; a tab_theme that
                        // Integer.parseInt rejects, for example, lets code_theme be tried.
                        HomeActivity.activity.handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    if (activity.getFCM_OBJ() != null && !TextUtils.isEmpty(activity.getFCM_OBJ().tab_theme)) {
                                        int tab_theme = Integer.parseInt(activity.getFCM_OBJ().tab_theme);
                                        autoOpenTab(tab_theme);
                                        return;
                                    }
                                } catch (Exception e) {
                                }

                                try {
                                    if (activity.getFCM_OBJ() != null && !TextUtils.isEmpty(activity.getFCM_OBJ().code_theme)) {
                                        String code = activity.getFCM_OBJ().code_theme;
                                        autoClickItem(code);
                                        return;
                                    }
                                } catch (Exception e) {
                                }

                                try {
                                    if (activity.getFCM_OBJ() != null && (!TextUtils.isEmpty(activity.getFCM_OBJ().code_widget) || !TextUtils.isEmpty(activity.getFCM_OBJ().tab_widget))) {

                                        // Only switches the bottom navigation tab; FCM_OBJ is not
                                        // cleared here, unlike in autoOpenTab and autoClickItem.
                                        activity.navView.setSelectedItemId(R.id.navigation_widget);

                                        return;
                                    }
                                } catch (Exception e) {
                                }

                                try {
                                    if (activity.getFCM_OBJ() != null && (!TextUtils.isEmpty(activity.getFCM_OBJ().code_wallpaper) || !TextUtils.isEmpty(activity.getFCM_OBJ().tab_wallpaper))) {

                                        activity.navView.setSelectedItemId(R.id.navigation_me);

                                        return;
                                    }
                                } catch (Exception e) {
                                }


                                try {
                                    if (activity.getFCM_OBJ() != null && (!TextUtils.isEmpty(activity.getFCM_OBJ().code_icon) || !TextUtils.isEmpty(activity.getFCM_OBJ().tab_icon))) {

                                        activity.navView.setSelectedItemId(R.id.navigation_dashboard);

                                        return;
                                    }

                                } catch (Exception e) {
                                }


                                try {
                                    if (activity.getFCM_OBJ() != null && (!TextUtils.isEmpty(activity.getFCM_OBJ().code_battery) || !TextUtils.isEmpty(activity.getFCM_OBJ().tab_battery))) {

                                        activity.navView.setSelectedItemId(R.id.navigation_battery);

                                    }
                                } catch (Exception e) {
                                }

                            }
                        }, 1000);
                    } catch (Exception e) {
                    }
                }

            }
        });
    }

    /**
     * Opens a ViewAllThemeFragment with a copy of the themes and the name of the category at index
     * tab_theme, then hides the app bar and bottom bar.
     */
    @Override
    public void autoOpenTab(int tab_theme) {
        try {
            activity = (HomeActivity) getActivity();

            // FCM_OBJ is cleared before the lookup, so the request is consumed even when the index
            // is out of range or cateoryList is still null and the exception is swallowed.
            activity.setFCM_OBJ(null);

            ObjectCategory objectCategory = cateoryList.get(tab_theme);

            ArrayList list = new ArrayList();
            list.addAll(objectCategory.getCategory().getList_themes());
            ViewAllThemeFragment fragment = new ViewAllThemeFragment();
            fragment.listTheme = list;
            fragment.strTitle = objectCategory.getCategory().getName();
            activity.addFragmentHome(fragment);
            activity.hiddenAppBar();
            activity.hiddenBottomView();
        } catch (Exception e) {
        }
    }

    /**
     * Opens ThumbThemeFragment over a copy of App.self().listAllTheme with the theme whose code
     * equals code selected. Only that list is searched, which onViewCreated fills with the largest
     * category; when no code matches, nothing opens.
     */
    @Override
    public void autoClickItem(String code) {
        try {
            activity = (HomeActivity) getActivity();
            activity.setFCM_OBJ(null);
            ArrayList list = new ArrayList();


            list.addAll(App.self().listAllTheme);

            Theme theme = null;
            // The loop does not stop at a match, so when several themes share the code, the last
            // one is selected.
            for (int i = 0; i < list.size(); i++) {
                if (((Theme) list.get(i)).getCode().equals(code)) {
                    theme = (Theme) list.get(i);
                }
            }


            if (theme != null) {
                ThumbThemeFragment fragment = new ThumbThemeFragment();
                fragment.setListTheme(list);
                fragment.setSelectPosition(theme);

                activity.addFragmentHome(fragment);
                activity.hiddenAppBar();
                activity.hiddenBottomView();
            }


        } catch (Exception e) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set before anything else in onResume, so getInstance already returns this fragment even
        // if a later step fails.
        instance = this;
        runAnim();

        try {
            ((HomeActivity) getActivity()).setSkipReloadCollapAds(false);
        } catch (Exception e) {
        }

        loadAdsHome(getActivity());
    }

    /**
     * Stops the animation started in onViewCreated or runAnim; adapter stays null until the first
     * config arrives.
     */
    @Override
    public void onPause() {
        super.onPause();
        try {
            if (adapter != null)
                adapter.stopAnim();
        } catch (Exception e) {
        }
    }

    /**
     * Starts the adapter animation only while the activity reports the bottom bar as shown; a null
     * adapter or a failing cast is ignored.
     */
    @Override
    public void runAnim() {
        try {
            if (((HomeActivity) getActivity()).isShowBottomBar()) {
                if (adapter != null)
                    adapter.runAnim();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Throttles popup ad setup to one call per more than 2000 ms across all instances: calls at
     * 10000, 11500 and 12001 ms run, skip and run, because a skipped call does not move
     * timeLoadAdsHome.
     */
    public static void loadAdsHome(Activity activity) {
        long time = System.currentTimeMillis();
        if ((time - timeLoadAdsHome) > 2000) {
            timeLoadAdsHome = time;
            PopupNetworkAds.setupPopupAds(activity);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
        // Cleared only when it still points at this fragment, so a newer resumed fragment stays
        // reachable.
        if (instance == this) instance = null;
    }

    /**
     * True when i lies within the inclusive range of visible positions; with first 2 and last 5,
     * position 5 is on screen and 6 is not. gridLayoutManager is set only after the first config,
     * and with nothing visible both bounds are RecyclerView.NO_POSITION (-1).
     */
    public boolean isItemOnScreen(int i) {
        int x = gridLayoutManager.findFirstVisibleItemPosition();
        int y = this.gridLayoutManager.findLastVisibleItemPosition();
        if (i < x || i > y) {
            return false;
        }
        return true;
    }


    public static HomeThemeMaxFragment getInstance() {
        return instance;
    }

}
