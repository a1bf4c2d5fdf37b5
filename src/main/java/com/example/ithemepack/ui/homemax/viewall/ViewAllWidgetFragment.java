/*
 * Shows a two-column grid of widgets, with an optional title and a banner ad, inside the host
 * activity's widget container. Callers fill the static listWidget, strTitle and isLiveWidget
 * before the view is created, and onDestroy clears them again. Tapping a widget finds the theme
 * with the same code in the app's theme list, converts it to JSON and, once the popup ad callback
 * fires, opens a widget detail fragment with it. The back icon, the activity's back hook and a
 * back-stack listener all lead to clickToBack, which removes this fragment and shows the app bar
 * and bottom view again.
 */
package com.example.ithemepack.ui.homemax.viewall;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.ithemepack.App;
import com.example.ithemepack.R;
import com.example.ithemepack.activity.HomeActivity;
import com.example.ithemepack.adapter.WidgetHomeBlogAdapter;
import com.example.ithemepack.databinding.ActivityViewAllListBinding;
import com.example.ithemepack.model.Theme;
import com.example.ithemepack.model.ThemeWidget;
import com.example.ithemepack.ui.info.WidgetInThemFragment;
import com.example.ithemepack.util.DoneListener;
import com.example.ithemepack.util.ResultListener;

import java.util.List;

import theme.ads.BannerAds;
import theme.ads.BaseAdsPopupActivity;
import theme.ads.NativeAdmobAds;

public class ViewAllWidgetFragment extends Fragment {
    private ActivityViewAllListBinding binding;
    private HomeActivity activity;
    /**
     * The span lookup reads this list by position, so it must be non-null and hold the same items
     * as the adapter while the grid is on screen.
     */
    public static List<ThemeWidget> listWidget;
    public static String strTitle;
    public static boolean isLiveWidget;
    private WidgetHomeBlogAdapter widgetHomeBlogAdapter;
    private FragmentManager.OnBackStackChangedListener backStackListener;

    /**
     * onResume sets this to the resumed fragment, and clickToBack and onDestroy set it back to
     * null, so getInstance() in clickToBack returns the fragment that is showing.
     */
    public static ViewAllWidgetFragment instance;

    public static ViewAllWidgetFragment getInstance() {
        if (instance == null) {
            instance = new ViewAllWidgetFragment();
        }
        return instance;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The cast requires the host to be HomeActivity; any other host throws ClassCastException
        // here.
        activity = (HomeActivity) getActivity();
        binding = ActivityViewAllListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (!TextUtils.isEmpty(strTitle)) {
            binding.txtTitle.setText(strTitle);
        }

        // Runs on every back-stack change, but acts only when the fragment in the widget child
        // container is this list, hiding the bars and pointing the activity's back hook at
        // clickToBack again.
        backStackListener = new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container_widget_child);
                if (fragment instanceof ViewAllWidgetFragment) {
                    // This list is back on top of the widget container
                    activity.hiddenAppBar();
                    activity.hiddenBottomView();
                    activity.setOnBackClick(new DoneListener() {
                        @Override
                        public void onResult() {
                            clickToBack();
                        }
                    });
                }
            }
        };
        activity.getSupportFragmentManager().addOnBackStackChangedListener(backStackListener);

        // Stays at this default unless the grid shows live widgets, in which case the adapter gets
        // INDEX_TAB_LIVE.
        int index_tab = -69;
        if (isLiveWidget) {
            index_tab = WidgetHomeBlogAdapter.INDEX_TAB_LIVE;
            // The runnable reads widgetHomeBlogAdapter when it runs 500 ms later, so it sees the
            // adapter assigned below.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    widgetHomeBlogAdapter.runAnim();
                }
            }, 500);
        }
        RecyclerView recyclerView = binding.recyclerView;
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false);
        widgetHomeBlogAdapter = new WidgetHomeBlogAdapter(activity, null, gridLayoutManager, index_tab, listWidget, new WidgetHomeBlogAdapter.OnClickItemList() {
            @Override
            public void inclick(ThemeWidget theme) {
                try {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("ischeck", true);
                    String value = null;

                    // Linear search for the first theme whose code equals the tapped widget's
                    // code; an exception on one entry skips only that entry.
                    List<Theme> listAllTheme = App.self().listAllTheme;
                    for (int i = 0; i < listAllTheme.size(); i++) {
                        try {
                            if (listAllTheme.get(i).getCode().equals(theme.getCode())) {
                                value = App.self().getGson().toJson(listAllTheme.get(i));
                                break;
                            }
                        } catch (Exception e) {
                        }
                    }
                    // With no matching theme, value stays null and the tap does nothing.
                    if (!TextUtils.isEmpty(value)) {
                        NativeAdmobAds.hideNativeAd();
                        bundle.putString("theme", value);
                        // The detail fragment is built only inside onAction, which is registered
                        // before the popup is shown; its arguments carry ischeck=true and the
                        // theme JSON.
                        HomeActivity.activity.setPopupAdsCallback(new BaseAdsPopupActivity.PopupAdsCallback() {
                            @Override
                            public void onAction() {
                                WidgetInThemFragment widgetInThemFragment = new WidgetInThemFragment();
                                widgetInThemFragment.setArguments(bundle);
                                HomeActivity.activity.addFragmentWidget(widgetInThemFragment);
                                HomeActivity.activity.hiddenAppBar();
                                HomeActivity.activity.hiddenBottomView();
                            }
                        });
                        HomeActivity.activity.showPopupAdsCreateView(getActivity().findViewById(R.id.container));
                    }
                } catch (Exception e) {
                }
            }
        });

        // ADS rows and most widget types span both columns, and only the six small types listed
        // take one column. For example "weather_22" returns 1, so two fit in one row, while
        // "weather_42" returns 2 and fills a row alone.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                ThemeWidget themeWidget = listWidget.get(position);
                if (themeWidget.getType().equals("ADS")) {
                    return 2;
                }

                // Small widgets take one column, everything else spans the full row
                switch (themeWidget.getType()) {
                    case "clock_analog_0":
                    case "clock_analog_1":
                    case "clock_digital_22_1":
                    case "clock_digital_22_2":
                    case "weather_22":
                    case "clock_analog_fo_city_22":
                        return 1;
                    case "calendar_analog_0":
                    case "calendar_normal_0":
                    case "clock_analog_fo_city_42":
                    case "clock_digital_42_1":
                    case "weather_42":
                    case "weather_44":
                    case "weather_clock_42":
                        return 2;
                    case "widgets_gif":
                        return 2;
                }
                return 2;
            }
        });

        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(widgetHomeBlogAdapter);

        // A remote flag picks either a collapsible banner or a standard one, and the collapsible
        // banner's callbacks do nothing.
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

    /**
     * Runs only while attached to an activity; it pops the widget stack, removes this fragment,
     * shows the bars again and clears the static instance.
     */
    private void clickToBack() {
        if (getActivity() != null) {
            activity.backFragmentWidget();
            activity.removeFragmentWidget(getInstance());
            activity.displayAppBar();
            activity.displayBottomView();
            instance = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume hands the back icon and the activity's back hook to clickToBack; any
        // exception while doing so is ignored.
        instance = this;

        try {
            binding.ivBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickToBack();
                }
            });
            activity.setOnBackClick(new DoneListener() {
                @Override
                public void onResult() {
                    clickToBack();
                }
            });
        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters the listener together with the view so a torn-down view no longer changes
        // the bars or the back hook.
        if (backStackListener != null) {
            activity.getSupportFragmentManager().removeOnBackStackChangedListener(backStackListener);
            backStackListener = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets the static inputs so the next opening starts with no list and isLiveWidget false
        // until a caller sets them.
        instance = null;
        isLiveWidget = false;
        listWidget = null;
    }
}
