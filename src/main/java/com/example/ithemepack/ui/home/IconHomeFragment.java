/*
 * Shows the icon pack catalogue as a tab strip bound to a view pager, with one tab per category
 * parsed from JSON text held by the activity-scoped HomeViewModel. loadDataToView subscribes once
 * per view, guarded by isLoadDataView, and rebuilds the tabs and adapter on each non-null JSON
 * value. After each rebuild, a one-second delayed task reads the host activity's pending push data
 * and either jumps to a tab or opens a pack. autoOpenTab and autoClickItem clear that pending data
 * before acting. Opening a pack hands an IconPreviewFragment to the host and hides its app bar and
 * bottom bar.
 */
package com.example.ithemepack.ui.home;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.example.ithemepack.App;
import com.example.ithemepack.R;
import com.example.ithemepack.activity.HomeActivity;
import com.example.ithemepack.adapter.TabLayoutIconPackAdapter;
import com.example.ithemepack.databinding.FragmentHomeIconBinding;
import com.example.ithemepack.model.Config;
import com.example.ithemepack.model.HomeViewModel;
import com.example.ithemepack.model.ObjectCategoryIconPack;
import com.example.ithemepack.model.ThemePack;
import com.example.ithemepack.view.GradientTextView;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

public class IconHomeFragment extends BaseFragment {

    private FragmentHomeIconBinding binding;
    private TabLayoutIconPackAdapter adapter;
    /**
     * Categories from the latest JSON value. A new value with an empty list leaves the earlier
     * list in place. autoClickItem searches this list by pack code.
     */
    private List<ObjectCategoryIconPack> cateoryList;
    public Activity activity = getActivity();
    /**
     * Set once loadDataToView has subscribed, so repeated calls add no further observers;
     * onViewCreated clears it for every new view.
     */
    boolean isLoadDataView;

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = FragmentHomeIconBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A recreated view starts unsubscribed, so the next loadDataToView call observes again
        // with the new view lifecycle owner.
        isLoadDataView = false;
    }

    @Override
    public void loadDataToView() {
        // Later calls return here, without logging the analytics event again or showing the
        // loading state again.
        if (isLoadDataView) return;
        App.self().logEventFirebaseBeauty("icon_view", "icon_view", "icon_view");
        try {
            HomeActivity.activity.showLoading(true);
        } catch (Exception ex) {
        }
        isLoadDataView = true;
        // The ViewModel comes from the host activity, not this fragment, so it outlives this view;
        // the observer is tied to the view lifecycle and stops when the view is destroyed.
        HomeViewModel homeViewModel = new ViewModelProvider(getActivity()).get(HomeViewModel.class);
        homeViewModel.getmTextIconpack().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String text) {
                if (text != null) {
                    // Existing tabs are cleared first, so a second JSON value replaces the strip
                    // rather than appending another set of tabs.
                    binding.tablayout.removeAllTabs();
                    // Newlines are stripped before Gson parses the text into Config.
                    text = text.replace("\n", "");
                    Config config = App.self().getGson().fromJson(text, Config.class);
                    // Only a non-empty list replaces cateoryList. For example, if the first value
                    // has 3 categories and a later value has 0, the 3 stay and are rebuilt.
                    if (!config.getList_all_icon_packs().isEmpty()) {
                        cateoryList = config.getList_all_icon_packs();
                    }
                    if (cateoryList == null) return;
                    // Tapping a pack in any page opens its preview over the host and hides the
                    // host's app bar and bottom bar.
                    adapter = new TabLayoutIconPackAdapter(IconHomeFragment.this, cateoryList, theme -> {
                        IconPreviewFragment i = new IconPreviewFragment(theme);
                        HomeActivity.activity.addFragmentIcon(i);
                        HomeActivity.activity.hiddenAppBar();
                        HomeActivity.activity.hiddenBottomView();
                    });
                    try {
                        HomeActivity.activity.showLoading(true);
                    } catch (Exception ex) {
                    }
                    binding.viewPager.setAdapter(adapter);

                    // Swiping the pager moves the tab indicator through this listener; the
                    // tab-selected listener below moves the pager in the other direction.
                    binding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tablayout));
                    binding.viewPager.setCurrentItem(0);

                    // Each tab gets a custom_tab view showing the category name. Only tab 0 starts
                    // with the gradient on, which matches the selection made just after the loop.
                    for (int i = 0; i < cateoryList.size(); i++) {
                        ObjectCategoryIconPack cate = cateoryList.get(i);
                        TextView tabOne = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.custom_tab, null);
                        tabOne.setText(cate.getCategory().getName());
                        TabLayout.Tab tab = binding.tablayout.newTab().setText(cate.getCategory().getName());
                        tab.setCustomView(tabOne);
                        binding.tablayout.addTab(tab);
                        if (i == 0) {
                            GradientTextView gradientTextView = tab.view.findViewById(R.id.tab_textview);
                            gradientTextView.setGradient(true);
                        }
                    }
                    // Selecting tab 0 explicitly keeps the strip and the pager's first page in
                    // step after a rebuild.
                    binding.tablayout.getTabAt(0).select();

                    binding.tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                        @Override
                        public void onTabSelected(TabLayout.Tab tab) {
                            // Selection drives the pager and turns the gradient on;
                            // onTabUnselected turns it off, so only the active tab is highlighted.
                            binding.viewPager.setCurrentItem(tab.getPosition());
                            GradientTextView gradientTextView = tab.view.findViewById(R.id.tab_textview);
                            gradientTextView.setGradient(true);
                            try {
                                // Errors from the adapter's page notification are swallowed so
                                // they cannot break tab switching.
                                adapter.setCurrentItem(tab.getPosition());
                            } catch (Exception ex) {
                            }
                        }

                        @Override
                        public void onTabUnselected(TabLayout.Tab tab) {
                            // The gradient is cleared on the tab being left, before or after the
                            // new tab gets it.
                            GradientTextView gradientTextView = tab.view.findViewById(R.id.tab_textview);
                            gradientTextView.setGradient(false);
                        }

                        @Override
                        public void onTabReselected(TabLayout.Tab tab) {

                        }
                    });

                    try {
                        // The one-second delay lets the pager and tabs settle before any jump.
                        // tab_icon wins: "2" opens tab 2 and code_icon is never checked. A
                        // non-numeric value such as "x" makes parseInt throw; that error is
                        // swallowed, and the code falls through to code_icon.
                        HomeActivity.activity.handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    if (HomeActivity.activity.getFCM_OBJ() != null && !TextUtils.isEmpty(HomeActivity.activity.getFCM_OBJ().tab_icon)) {
                                        int tab_index = Integer.parseInt(HomeActivity.activity.getFCM_OBJ().tab_icon);
                                        autoOpenTab(tab_index);
                                        return;
                                    }
                                } catch (Exception ex) {
                                }
                                try {
                                    if (HomeActivity.activity.getFCM_OBJ() != null && !TextUtils.isEmpty(HomeActivity.activity.getFCM_OBJ().code_icon)) {
                                        autoClickItem(HomeActivity.activity.getFCM_OBJ().code_icon);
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
    public void autoOpenTab(int tab_index) {
        try {
            // Clearing the pending push data first stops the delayed task from repeating the jump
            // when a later JSON value rebuilds the tabs.
            HomeActivity.activity.setFCM_OBJ(null);
            binding.viewPager.setCurrentItem(tab_index);
            // The pager clamps an index past the last page. getTabAt returns null for it, and the
            // resulting exception is swallowed, so the tab selection does not change.
            binding.tablayout.getTabAt(tab_index).select();
        } catch (Exception ex) {
        }
    }

    @Override
    public void autoClickItem(String code) {
        try {
            HomeActivity.activity.setFCM_OBJ(null);
            ThemePack theme_item = null;
            // break exits only the inner loop, so scanning continues through later categories.
            // With duplicate codes, the match in the last category that holds the code is the one
            // opened.
            for (int i = 0; i < cateoryList.size(); i++) {
                List<ThemePack> list_icon_packs = cateoryList.get(i).getCategory().getList_icon_packs();
                for (int j = 0; j < list_icon_packs.size(); j++) {
                    try {
                        // Packs with an empty code are skipped. The per-item try lets one bad
                        // entry fail without ending the search.
                        if (!TextUtils.isEmpty(list_icon_packs.get(j).getCode())) {
                            if (list_icon_packs.get(j).getCode().equals(code)) {
                                theme_item = list_icon_packs.get(j);
                                break;
                            }
                        }
                    } catch (Exception ex) {
                    }
                }
            }
            // If no pack carries the code, nothing opens; the pending push data has still been
            // cleared.
            if (theme_item != null) {
                IconPreviewFragment i = new IconPreviewFragment(theme_item);
                HomeActivity.activity.addFragmentIcon(i);
                HomeActivity.activity.hiddenAppBar();
                HomeActivity.activity.hiddenBottomView();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the destroyed view hierarchy; getCurrentItem and the tab
        // callbacks need a live view.
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Home ads are requested each time this fragment resumes, using the current host activity.
        HomeThemeFragment.loadAdsHome(getActivity());
    }

    public int getCurrentItem() {
        // Valid only while the view exists, because binding is null after onDestroyView.
        return binding.viewPager.getCurrentItem();
    }
}
