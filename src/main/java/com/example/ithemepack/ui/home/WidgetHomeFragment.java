/*
 * Shows widget categories as tabs over a ViewPager, and opens a widget's theme screen when a
 * widget is tapped or named by a push notification. loadDataToView watches the activity-scoped
 * HomeViewModel's widget text and parses it with Gson into a Config. It marks the first category
 * with a live widget as the live tab, then builds a WidgetHomeTabAdapter and one tab per category.
 * After short delays on HomeActivity's handler, it hides the loading view and acts on any pending
 * notification through autoOpenTab or autoClickItem. Taps come back through onClick, which finds
 * the matching Theme by code and opens WidgetInThemFragment after a popup ad.
 */
package com.example.ithemepack.ui.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.example.ithemepack.App;
import com.example.ithemepack.R;
import com.example.ithemepack.activity.HomeActivity;
import com.example.ithemepack.adapter.WidgetHomeBlogAdapter;
import com.example.ithemepack.databinding.FragmentWidgetHomeBinding;
import com.example.ithemepack.model.Config;
import com.example.ithemepack.model.HomeViewModel;
import com.example.ithemepack.model.ObjectCategoryWidget;
import com.example.ithemepack.model.Theme;
import com.example.ithemepack.model.ThemeWidget;
import com.example.ithemepack.ui.info.WidgetInThemFragment;
import com.example.ithemepack.util.SharedPrefs;
import com.example.ithemepack.view.GradientTextView;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

import theme.ads.BaseAdsPopupActivity;
import theme.ads.NativeAdmobAds;

/**
 * Implements the adapter's ClickTheme callback, so a widget tap on any page is routed to onClick
 * here.
 */
public class WidgetHomeFragment extends BaseFragment  implements WidgetHomeTabAdapter.ClickTheme{
    /**
     * Null until the widget text first arrives non-null, and replaced each time it arrives again;
     * callers reach it inside try blocks, so a null adapter is swallowed.
     */
    public WidgetHomeTabAdapter adapter;
    /**
     * Only valid between onCreateView and onDestroyView, which sets it to null.
     */
    private FragmentWidgetHomeBinding binding;
    /**
     * Lets loadDataToView set up the observer and tabs at most once per view; onViewCreated resets
     * it, so a recreated view loads again.
     */
    boolean isLoadDataView;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentWidgetHomeBinding.inflate(inflater, container, false);
        View root = binding.getRoot();

        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.tutorial).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores the same value 2 that checkTutorial treats as "already seen".
                SharedPrefs.put("tutorial",2);
                binding.tutorial.setVisibility(View.GONE);
            }
        });
        checkTutorial();
        isLoadDataView = false;
    }

    @Override
    public void loadDataToView() {
        if(isLoadDataView){
            return;
        }
        App.self().logEventFirebaseBeauty("widget_view","widget_view","widget_view");
        try {
            HomeActivity.activity.showLoading(true);
        }catch (Exception e){}
        isLoadDataView = true;

        // The ViewModel is scoped to the activity, so it outlives this fragment's view; the
        // observer is tied to the view lifecycle and stops when the view is destroyed.
        HomeViewModel homeViewModel = new ViewModelProvider(getActivity()).get(HomeViewModel.class);
        homeViewModel.getmTextWidget().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {

                if(s != null) {
                    // Newlines are removed before parsing into Config.
                    s = s.replace("\n", "");
                    Config configClass;
                    configClass = App.self().getGson().fromJson(s,Config.class);
                    List<ObjectCategoryWidget> listData = configClass.getList_all_widgets();

                    // The first category whose first widget has a live config is the live tab
                    for (int i = 0 ; i < listData.size();i++){

                        // A category with no widgets throws here and is skipped; if no category
                        // qualifies, INDEX_TAB_LIVE keeps its earlier value. For example, if only
                        // category 1's first widget has a live config, INDEX_TAB_LIVE becomes 1.
                        try {
                            if (!TextUtils.isEmpty(listData.get(i).getCategory().getList_widgets().get(0).getConfig_widget_live())) {
                                WidgetHomeBlogAdapter.INDEX_TAB_LIVE = i;
                                break;
                            }
                        }catch (Exception e){}
                    }
                    // INDEX_TAB_LIVE must already be set here, because the adapter compares each
                    // page position with it when that page is built.
                    adapter = new WidgetHomeTabAdapter(getActivity(), listData,WidgetHomeFragment.this);
                    try {
                        HomeActivity.activity.showLoading(true);
                    }catch (Exception e){}
                    binding.viewPager.setAdapter(adapter);
                    // Swiping the pager updates the tab strip; the tab listener below moves the
                    // pager the other way.
                    binding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tablayout));
                    binding.viewPager.setCurrentItem(0);

                    for (int i = 0; i < listData.size();i++){
                        ObjectCategoryWidget categoryWidget = listData.get(i);
                        // The custom_tab root must be a TextView with the id tab_textview, since
                        // the gradient code below looks it up on the tab view.
                        TextView tabOne = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.custom_tab, null);
                        tabOne.setText(categoryWidget.getCategory().getName());
                        TabLayout.Tab t = binding.tablayout.newTab().setText(categoryWidget.getCategory().getName());
                        t.setCustomView(tabOne);
                        binding.tablayout.addTab(t);
                        // The first tab gets its gradient by hand, because the selection listener
                        // is added only after tab 0 is selected and so never fires for it.
                        if(i == 0){
                            ((GradientTextView)t.view.findViewById(R.id.tab_textview)).setGradient(true);
                        }
                    }
                    binding.tablayout.getTabAt(0).select();
                    binding.tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                        @Override
                        public void onTabSelected(TabLayout.Tab tab) {
                            binding.viewPager.setCurrentItem(tab.getPosition());
                            ((GradientTextView)tab.view.findViewById(R.id.tab_textview)).setGradient(true);
                            try {
                                // Tells the adapter the page changed, so the live tab's animation
                                // starts when its index is selected.
                                adapter.setCurrentItem(tab.getPosition());
                            }catch (Exception e){}
                        }
                        @Override
                        public void onTabUnselected(TabLayout.Tab tab) {
                            ((GradientTextView)tab.view.findViewById(R.id.tab_textview)).setGradient(false);
                        }
                        @Override
                        public void onTabReselected(TabLayout.Tab tab) {
                        }
                    });
                    try {
                        // Loading stays visible for 500 ms after the pager is set up.
                        HomeActivity.activity.handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    HomeActivity.activity.showLoading(false);
                                }catch (Exception e){}

                            }
                        },500);

                    }catch (Exception e){}
                    try {
                        // Open the tab or widget requested by a push notification, if any
                        HomeActivity.activity.handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    if(HomeActivity.activity.getFCM_OBJ() != null && !TextUtils.isEmpty(HomeActivity.activity.getFCM_OBJ().tab_widget)){
                                        int index = Integer.parseInt(HomeActivity.activity.getFCM_OBJ().tab_widget);
                                        autoOpenTab(index);
                                        return;
                                    }
                                }catch (Exception e){}
                                try {
                                    if(HomeActivity.activity.getFCM_OBJ() != null && !TextUtils.isEmpty(HomeActivity.activity.getFCM_OBJ().code_widget)){
                                        autoClickItem(HomeActivity.activity.getFCM_OBJ().code_widget);
                                    }
                                }catch (Exception e){}
                            }
                        },1000);
                    }catch (Exception e){}
                }
            }
        });
    }
    @Override
    public void autoOpenTab(int index) {
        try{
            // The notification data is cleared first, so it is acted on only once; an out-of-range
            // index makes getTabAt return null, and the resulting exception is caught.
            HomeActivity.activity.setFCM_OBJ(null);
            binding.viewPager.setCurrentItem(index);
            adapter.setCurrentItem(index);
            binding.tablayout.getTabAt(index).select();
        }catch (Exception e){}
    }
    @Override
    public void autoClickItem(String code_select) {
        try{
            // Cleared first for the same reason as in autoOpenTab.
            HomeActivity.activity.setFCM_OBJ(null);
            Bundle bundle = new Bundle();
            bundle.putBoolean("ischeck", true);
            // Searches App's full theme list for the first theme whose code matches, and passes it
            // as JSON under "theme"; unlike onClick, this opens the screen at once, with no popup
            // ad.
            String json = "";List<Theme> listData = App.self().listAllTheme;
            for(int i = 0; i < listData.size() ; i ++){
                try {
                    if (!TextUtils.isEmpty(listData.get(i).getCode()) && listData.get(i).getCode().equals(code_select)) {
                        json = App.self().getGson().toJson(listData.get(i));
                        break;
                    }
                }catch (Exception e){}
            }
            // If no theme matches, json stays empty and nothing opens.
            if(!TextUtils.isEmpty(json)) {
                NativeAdmobAds.hideNativeAd();
                bundle.putString("theme",json);
                WidgetInThemFragment login = new WidgetInThemFragment();
                login.setArguments(bundle);
                HomeActivity.activity.addFragmentWidget(login);
                HomeActivity.activity.hiddenAppBar();
                HomeActivity.activity.hiddenBottomView();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void checkTutorial() {
        // A value of 2 means the tutorial was seen; on the first visit the value is stored right
        // away, so the overlay shows only once even if it is never tapped.
        if(SharedPrefs.get("tutorial",Integer.class) == 2 ){
            binding.tutorial.setVisibility(View.GONE);
        }else{
            SharedPrefs.put("tutorial",2);
            binding.tutorial.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view binding; getCurrentItem and later binding use will throw after this.
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        HomeThemeFragment.loadAdsHome(getActivity());
    }

    public int getCurrentItem(){
        // Reads the pager's own position, not the adapter's currentItem.
        return binding.viewPager.getCurrentItem();
    }

    @Override
    public void onClick(ThemeWidget theme) {
        try{
            Bundle bundle = new Bundle();
            bundle.putBoolean("ischeck", true);
            // Same lookup as autoClickItem, except a theme with a null code throws, is caught per
            // item, and the search moves on.
            String json = "";List<Theme> listData = App.self().listAllTheme;
            for(int i = 0; i < listData.size() ; i ++){
                try {
                    if (listData.get(i).getCode().equals(theme.getCode())) {
                        json = App.self().getGson().toJson(listData.get(i));
                        break;
                    }
                }catch (Exception e){}
            }
            if(!TextUtils.isEmpty(json)) {
                NativeAdmobAds.hideNativeAd();
                bundle.putString("theme",json);
                // The fragment is added only when the popup ad calls onAction; the bundle is
                // captured by the callback.
                HomeActivity.activity.setPopupAdsCallback(new BaseAdsPopupActivity.PopupAdsCallback() {
                    @Override
                    public void onAction() {
                        WidgetInThemFragment login = new WidgetInThemFragment();
                        login.setArguments(bundle);
                        HomeActivity.activity.addFragmentWidget(login);
                        HomeActivity.activity.hiddenAppBar();
                        HomeActivity.activity.hiddenBottomView();
                    }
                });
                HomeActivity.activity.showPopupAdsCreateView(getActivity().findViewById(R.id.container));
            }
        }catch (Exception e){}
    }
}
