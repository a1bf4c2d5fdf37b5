/*
 * Shows the theme home screen: a tab strip and a pager with one page of themes per category, both
 * built from a JSON config that arrives through the activity-scoped HomeViewModel. When the config
 * arrives, Gson parses it, the pager gets a HomeThemeTabAdapter, and tabs are created to match.
 * Listeners keep tabs and pager in step in both directions. A theme tap shows a popup ad, and the
 * popup's callback opens a ThumbThemeFragment. One second after setup, pending fields on the
 * activity's FCM_OBJ can pick a tab, a theme or a bottom-navigation item to open. The last resumed
 * instance is kept in a static field so other code can stop its animations and videos.
 */
package com.example.ithemepack.ui.home;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.example.ithemepack.App;
import com.example.ithemepack.R;
import com.example.ithemepack.activity.HomeActivity;
import com.example.ithemepack.databinding.FragmentHomeBinding;
import com.example.ithemepack.model.Config;
import com.example.ithemepack.model.HomeViewModel;
import com.example.ithemepack.model.ObjectCategory;
import com.example.ithemepack.model.Theme;
import com.example.ithemepack.view.GradientTextView;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import theme.ads.BaseAdsPopupActivity;
import theme.ads.NativeAdmobAds;
import theme.ads.PopupNetworkAds;
import theme.ads.RewardedAds;

public class HomeThemeFragment extends BaseFragment {
    /**
     * Time in milliseconds of the last popup-ad setup; it is static, so the 2000 ms throttle in
     * loadAdsHome holds across all instances of this fragment.
     */
    private static long timeLoadAdsHome = 0;
    public FragmentHomeBinding binding;
    public HomeActivity activity;

    /**
     * Created anew each time the config is observed and null until then, which is why stopAnim,
     * runAnim and releaseAllVideo check it before use.
     */
    public HomeThemeTabAdapter adapter;

    /**
     * Created on a theme tap or in autoClickItem; the activity adds it later, either from the
     * popup callback or directly.
     */
    private ThumbThemeFragment thumbThemeFragment;
    /**
     * Set in onResume, so getInstance returns null until a fragment has resumed, and afterwards
     * the most recently resumed one.
     */
    private static HomeThemeFragment instance;

    public void onCreate(Bundle savedInstanceState) {
        // The activity field is reassigned again in most later callbacks and click handlers rather
        // than relied on from here.
        activity = (HomeActivity) getActivity();
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        activity = (HomeActivity) getActivity();
        binding = FragmentHomeBinding.inflate(inflater, container, false);
        RelativeLayout root = binding.getRoot();

        // The callback is bound to the view's lifecycle, so it is removed when the view is
        // destroyed.
        getActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // The null check covers a back press arriving while the fragment has no activity;
                // otherwise the bottom view is shown and the activity is finished.
                if(getActivity() != null) {
                    ((HomeActivity) getActivity()).displayBottomView();
                    getActivity().finish();
                }
            }
        });
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = (HomeActivity) getActivity();
        // The provider is scoped to the activity, so this HomeViewModel instance and its config
        // text outlive the fragment's view.
        HomeViewModel homeViewModel = new ViewModelProvider(getActivity()).get(HomeViewModel.class);
        // The observer is bound to the view lifecycle, so no update arrives after onDestroyView
        // has set binding to null.
        homeViewModel.getText().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String strJson) {
                if(strJson != null){
                    // The observer can fire again with a new config; clearing the tabs first stops
                    // the strip from gaining a duplicate set.
                    binding.tablayout.removeAllTabs();
                    // Newlines are stripped from the JSON text before it is handed to Gson.
                    strJson = strJson.replace("\n","");

                    Config config = App.self().getGson().fromJson(strJson,Config.class);
                    // On a null parse result the tabs stay empty and no adapter is set up.
                    if(config == null) {
                        return;
                    }
                    int itemPosition = config.getConfigs().getActive_tab();
                    List<ObjectCategory> cateoryList = config.getList_themes();
                    // App.self().listAllTheme keeps the single largest category list, not a merge.
                    // With category sizes 5, 12 and 8 it ends as the 12-theme list. On equal sizes
                    // the earlier list stays, because the test is strictly smaller. A list from an
                    // earlier config also stays if it is larger than every new one, and
                    // autoClickItem searches only this list.
                    for(int i = 0; i < cateoryList.size(); i++){
                        List<Theme> list_themes = cateoryList.get(i).getCategory().getList_themes();
                        if(App.self().listAllTheme == null ||
                                App.self().listAllTheme.size() < list_themes.size()) {
                            App.self().listAllTheme = list_themes;
                        }
                    }

                    adapter = new HomeThemeTabAdapter((HomeActivity)getActivity(), cateoryList,
                            new HomeThemeTabAdapter.ClickTheme() {
                                @Override
                                public void onClick(Theme theme, int position) {
                                    // The tapped theme is found from the adapter's current tab
                                    // plus the item index, not from the theme argument. The
                                    // adapter's currentItem must therefore match the page that was
                                    // tapped.
                                    int positionTab = adapter.getCurrentItem();
                                    ObjectCategory objectCategory = cateoryList.get(positionTab);
                                    ArrayList<Theme> listTheme = (ArrayList<Theme>) objectCategory
                                            .getCategory().getList_themes();
                                    Theme themeSelect = listTheme.get(position);
                                    try {
                                        App.self().logEventFirebaseBeauty("home_template_click",
                                                "tab_name", objectCategory.getCategory().getName(),
                                                "theme_name", themeSelect.getCode(),
                                                "position", position+"");
                                    } catch (Exception ignored) {
                                    }
                                    // Native ad calls run, and the screen's animations and videos
                                    // are stopped through the static instance, before the popup ad
                                    // is shown.
                                    NativeAdmobAds.loadNativeAd(3);
                                    NativeAdmobAds.hideNativeAd();
                                    HomeThemeFragment.getInstance().stopAnim();
                                    HomeThemeFragment.getInstance().releaseAllVideo();
                                    activity = (HomeActivity) getActivity();
                                    activity.hiddenBottomView();
                                    // The detail fragment is prepared now but added to the
                                    // activity only when the popup reports its action through
                                    // onAction.
                                    thumbThemeFragment = new ThumbThemeFragment();
                                    thumbThemeFragment.setListTheme(listTheme);
                                    thumbThemeFragment.setSelectPosition(themeSelect);
                                    BaseAdsPopupActivity baseAdsPopupActivity = (BaseAdsPopupActivity) getActivity();
                                    // The callback reads the thumbThemeFragment field at the
                                    // moment it runs, so a later tap that replaces the field
                                    // changes which fragment gets added.
                                    baseAdsPopupActivity.setPopupAdsCallback(new BaseAdsPopupActivity.PopupAdsCallback() {
                                        @Override
                                        public void onAction() {
                                            activity = (HomeActivity) getActivity();
                                            activity.hiddenAppBar();
                                            activity.hiddenBottomView();
                                            activity.addFragmentHome(thumbThemeFragment);
                                            HomeThemeFragment.getInstance().stopAnim();
                                            HomeThemeFragment.getInstance().releaseAllVideo();
                                            RewardedAds.setupRewardedAds();
                                        }
                                    });
                                    // The popup is shown over the activity's container view; the
                                    // theme screen is added only from the callback above.
                                    baseAdsPopupActivity.showPopupAdsCreateView(getActivity().findViewById(R.id.container));
                                }
                            });

                    // One page on each side stays alive in the ViewPager; pages further away go
                    // through destroyItem but remain cached in the adapter.
                    binding.viewPager.setOffscreenPageLimit(1);
                    binding.viewPager.setAdapter(adapter);
                    // Swipes on the pager move the tab selection; the tab listener added below
                    // handles the other direction.
                    binding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tablayout));

                    // The pager and the adapter are both set to the start tab.
                    // adapter.setCurrentItem also logs the tab, stops the other pages' animations
                    // and runs this one's.
                    binding.viewPager.setCurrentItem(itemPosition);
                    adapter.setCurrentItem(itemPosition);

                    // One custom tab view per category, in list order, so tab i matches pager page
                    // i and category i.
                    for(int i = 0; i < cateoryList.size(); i++){
                        ObjectCategory objectCategory = cateoryList.get(i);
                        TextView textView = (TextView) LayoutInflater.from(App.self()).inflate(R.layout.custom_tab,
                                null);
                        textView.setText(objectCategory.getCategory().getName());
                        TabLayout.Tab tab1 = binding.tablayout.newTab();
                        tab1.setCustomView(textView);
                        binding.tablayout.addTab(tab1);
                        // The start tab's gradient is set by hand because the selection listener
                        // is only added after the tabs are built and selected.
                        if(i == itemPosition){
                            TextView textView1 = tab1.view.findViewById(R.id.tab_textview);
                            GradientTextView gradientTextView = (GradientTextView) textView1;
                            gradientTextView.setGradient(true);
                        }
                    }
                    // getTabAt returns null for an index outside the tab count, so the config's
                    // active tab must be below the number of categories.
                    binding.tablayout.getTabAt(itemPosition).select();
                    binding.tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                        @Override
                        public void onTabSelected(TabLayout.Tab tab) {
                            // A tap moves the pager and the adapter to the tab, which stops the
                            // other tabs' animations and runs this one's, then highlights the tab
                            // text.
                            binding.viewPager.setCurrentItem(tab.getPosition());
                            adapter.setCurrentItem(tab.getPosition());
                            TextView textView = tab.view.findViewById(R.id.tab_textview);
                            GradientTextView gradientTextView = (GradientTextView) textView;
                            gradientTextView.setGradient(true);
                        }

                        @Override
                        public void onTabUnselected(TabLayout.Tab tab) {
                            // The tab that lost selection drops its gradient, so only the selected
                            // tab is highlighted.
                            TextView textView = tab.view.findViewById(R.id.tab_textview);
                            GradientTextView gradientTextView = (GradientTextView) textView;
                            gradientTextView.setGradient(false);
                        }

                        @Override
                        public void onTabReselected(TabLayout.Tab tab) {
                        }
                    });

                    // The loading indicator is hidden by three routes in turn: the cached field, a
                    // freshly fetched activity if the first call throws, and the static
                    // HomeActivity.activity. Every failure is ignored.
                    try{
                        activity.showLoading(false);
                    }catch (Exception e){
                        try {
                            activity = (HomeActivity) getActivity();
                            activity.showLoading(false);
                        }catch (Exception ignored){}
                    }

                    try {
                        HomeActivity.activity.showLoading(false);
                    } catch (Exception ignored) {
                    }

                    try{
                        // One second later, FCM_OBJ fields are checked in priority order: theme
                        // tab, theme code, widget, wallpaper, icon, battery. The first non-empty
                        // one acts and returns. Each check has its own try, so a failing one falls
                        // through: a tab_theme of "abc" makes parseInt throw, and the code_theme
                        // check runs next.
                        activity.handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    if (activity.getFCM_OBJ() != null) {
                                        if (!TextUtils.isEmpty(activity.getFCM_OBJ().tab_theme)) {
                                            int tab_theme = Integer.parseInt(activity.getFCM_OBJ().tab_theme);
                                            autoOpenTab(tab_theme);
                                            return;
                                        }
                                    }
                                } catch (Exception ignored) {
                                }

                                try {
                                    if (activity.getFCM_OBJ() != null) {
                                        if (!TextUtils.isEmpty(activity.getFCM_OBJ().code_theme)) {
                                            autoClickItem(activity.getFCM_OBJ().code_theme);
                                            return;
                                        }
                                    }
                                } catch (Exception ignored) {
                                }

                                try {
                                    if (activity.getFCM_OBJ() != null) {
                                        if (!TextUtils.isEmpty(activity.getFCM_OBJ().code_widget)
                                                || !TextUtils.isEmpty(activity.getFCM_OBJ().tab_widget)) {
                                            // Only the bottom navigation item is switched; the
                                            // widget fields are not cleared on FCM_OBJ here,
                                            // unlike the two theme routes.
                                            activity.navView.setSelectedItemId(R.id.navigation_widget);
                                            return;
                                        }
                                    }
                                } catch (Exception ignored) {
                                }

                                try {
                                    if (activity.getFCM_OBJ() != null) {
                                        if (!TextUtils.isEmpty(activity.getFCM_OBJ().code_wallpaper)
                                                || !TextUtils.isEmpty(activity.getFCM_OBJ().tab_wallpaper)) {
                                            activity.navView.setSelectedItemId(R.id.navigation_me);
                                            return;
                                        }
                                    }
                                } catch (Exception ignored) {
                                }

                                try {
                                    if (activity.getFCM_OBJ() != null) {
                                        if (!TextUtils.isEmpty(activity.getFCM_OBJ().code_icon)
                                                || !TextUtils.isEmpty(activity.getFCM_OBJ().tab_icon)) {
                                            activity.navView.setSelectedItemId(R.id.navigation_dashboard);
                                            return;
                                        }
                                    }
                                } catch (Exception ignored) {
                                }

                                try {
                                    if (activity.getFCM_OBJ() != null) {
                                        if (!TextUtils.isEmpty(activity.getFCM_OBJ().code_battery)
                                                || !TextUtils.isEmpty(activity.getFCM_OBJ().tab_battery)) {
                                            activity.navView.setSelectedItemId(R.id.navigation_battery);
                                        }
                                    }
                                } catch (Exception ignored) {
                                }
                            }
                        }, 1_000);

                    }catch (Exception ignored){}
                }
            }
        });
    }

    /**
     * FCM_OBJ is cleared first so the same request is not acted on again; then the pager, the
     * adapter and the tab strip move together. An index with no tab makes getTabAt return null,
     * and the exception is swallowed after the pager and adapter have already moved.
     */
    public void autoOpenTab(int itemPosition) {
        try {
            activity = (HomeActivity) getActivity();
            activity.setFCM_OBJ(null);
            binding.viewPager.setCurrentItem(itemPosition);
            adapter.setCurrentItem(itemPosition);
            binding.tablayout.getTabAt(itemPosition).select();
        } catch (Exception ignored) {
        }
    }

    /**
     * Opens the theme whose code equals the given one, searching a copy of
     * App.self().listAllTheme, which holds only the largest category list. FCM_OBJ is cleared
     * before the search, so an unmatched code is dropped with no change on screen.
     */
    public void autoClickItem(String code) {
        try {
            activity = (HomeActivity) getActivity();
            activity.setFCM_OBJ(null);
            ArrayList<Theme> listTheme = new ArrayList<>();
            listTheme.addAll(App.self().listAllTheme);
            Theme themeSelect = null;
            // Themes with empty codes are skipped. The loop does not stop at a match, so with
            // duplicate codes the last matching theme is chosen.
            for (int i = 0; i < listTheme.size(); i++) {
                if(TextUtils.isEmpty(listTheme.get(i).getCode())) {
                    continue;
                }
                if (listTheme.get(i).getCode().equals(code)) {
                    themeSelect = listTheme.get(i);
                }
            }
            // Unlike a tap, this path adds the detail fragment directly, without a popup ad.
            if (themeSelect != null) {
                thumbThemeFragment = new ThumbThemeFragment();
                thumbThemeFragment.setListTheme(listTheme);
                thumbThemeFragment.setSelectPosition(themeSelect);
                activity.addFragmentHome(thumbThemeFragment);
                activity.hiddenAppBar();
                activity.hiddenBottomView();
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recorded here so that static callers reach the fragment now in the foreground.
        instance = this;
        // Throttled: a call within 2000 ms of the last setup does nothing.
        loadAdsHome(getActivity());
        // Animation and the ad flag are reset only when ThumbThemeFragment.isInstanceNull()
        // reports true, and animation only while the bottom bar is shown.
        if(ThumbThemeFragment.isInstanceNull()) {
            try {
                if(((HomeActivity)getActivity()).isShowBottomBar()) {
                    runAnim();
                }
            } catch (Exception ignored) {
            }
            try {
                ((HomeActivity)getActivity()).setSkipReloadCollapAds(false);
            } catch (Exception ignored) {
            }
        }
        ((HomeActivity)getActivity()).handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(!ThumbThemeFragment.isInstanceNull()) {
                    HomeThemeFragment.getInstance().stopAnim();
                    HomeThemeFragment.getInstance().releaseAllVideo();
                }
            }
        },1_000);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Animations stop on pause; onResume restarts them only under the conditions it checks.
        stopAnim();
    }

    /**
     * Example: after a setup at 10000 ms, a call at 11500 ms does nothing (1500 is not over 2000).
     * A call at 12001 ms sets up the popup ads again and moves the mark.
     */
    public static void loadAdsHome(Activity activity) {
        long timeNow = System.currentTimeMillis();
        if(timeNow - timeLoadAdsHome > 2000) {
            timeLoadAdsHome = timeNow;
            PopupNetworkAds.setupPopupAds(activity);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is released here; the observer that uses it is bound to the view lifecycle
        // and stops with it.
        binding = null;
    }

    @Override
    public void stopAnim() {
        try {
            if (adapter != null) {
                // -69 matches no tab, so every tab's animation is stopped
                adapter.stopAnim(-69);
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void runAnim() {
        try {
            // Only the current tab's animation runs, and only while the bottom bar is shown; if
            // the activity field is unset, the exception is swallowed.
            if (adapter != null && activity.isShowBottomBar()) {
                adapter.runAnim();
            }
        } catch (Exception ignored) {
        }
    }

    public void releaseAllVideo() {
        try {
            // Only the current tab's videos are released, through the adapter.
            if (adapter != null) {
                adapter.releaseAllVideo();
            }
        } catch (Exception ignored) {
        }
    }

    public static HomeThemeFragment getInstance() {
        return instance;
    }
}
