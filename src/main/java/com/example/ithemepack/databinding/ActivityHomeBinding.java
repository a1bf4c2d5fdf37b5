/*
 * Binds the home-screen layout, the largest here. inflate creates the tree, and bind resolves
 * twenty-five children by ID and exposes the root a second time as container, all in final typed
 * fields. They include an app bar, a top bar with coin text and two image buttons, five
 * FrameLayout hosts, a bottom navigation view, a group of exit-app views with a native ad
 * template, and several RelativeLayout and LinearLayout panels. Every looked-up ID is mandatory,
 * so removing or renaming any of them makes bind throw before the caller gets a binding.
 */
package com.example.ithemepack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ithemepack.R;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityHomeBinding implements ViewBinding {
  /**
   * The same object is also stored in container, so both fields always refer to one
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView bgDemo;

  @NonNull
  public final LinearLayout bottomTabLayout;

  /**
   * Not found by lookup: bind assigns the root itself here. This field therefore equals getRoot()
   * and can never be the missing view.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RelativeLayout homeExitApp;

  @NonNull
  public final Button homeExitAppBtnNo;

  @NonNull
  public final Button homeExitAppBtnYes;

  @NonNull
  public final TemplateView homeExitAppNativeads;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final RelativeLayout mainTopBar;

  @NonNull
  public final TextView mainTopBarTxtCoin;

  @NonNull
  public final ImageView mainTopBtnSetting;

  @NonNull
  public final ImageView mainTopBtnUpVip;

  @NonNull
  public final RelativeLayout mainTopStatusCoin;

  /**
   * First of five FrameLayout fields that differ only by ID. bind requires all five even if a
   * caller uses only one.
   */
  @NonNull
  public final FrameLayout navHostFragmentActivityBattery;

  @NonNull
  public final FrameLayout navHostFragmentActivityHome;

  @NonNull
  public final FrameLayout navHostFragmentActivitySeting;

  @NonNull
  public final FrameLayout navHostFragmentActivitySymbol;

  @NonNull
  public final FrameLayout navHostFragmentActivityWidget;

  @NonNull
  public final BottomNavigationView navView;

  @NonNull
  public final LinearLayout noNet;

  @NonNull
  public final TextView refresh;

  @NonNull
  public final RelativeLayout rootAdBanner;

  @NonNull
  public final RelativeLayout screenLoadingHome;

  @NonNull
  public final ImageView ttt;

  @NonNull
  public final RelativeLayout tutorial;

  /**
   * Takes twenty-seven views in the field order. Seven RelativeLayouts besides the root, five
   * FrameLayouts and four ImageViews share types, so the compiler cannot catch a swapped argument.
   */
  private ActivityHomeBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull ImageView bgDemo, @NonNull LinearLayout bottomTabLayout,
      @NonNull RelativeLayout container, @NonNull RelativeLayout homeExitApp,
      @NonNull Button homeExitAppBtnNo, @NonNull Button homeExitAppBtnYes,
      @NonNull TemplateView homeExitAppNativeads, @NonNull ProgressBar loading,
      @NonNull RelativeLayout mainTopBar, @NonNull TextView mainTopBarTxtCoin,
      @NonNull ImageView mainTopBtnSetting, @NonNull ImageView mainTopBtnUpVip,
      @NonNull RelativeLayout mainTopStatusCoin,
      @NonNull FrameLayout navHostFragmentActivityBattery,
      @NonNull FrameLayout navHostFragmentActivityHome,
      @NonNull FrameLayout navHostFragmentActivitySeting,
      @NonNull FrameLayout navHostFragmentActivitySymbol,
      @NonNull FrameLayout navHostFragmentActivityWidget, @NonNull BottomNavigationView navView,
      @NonNull LinearLayout noNet, @NonNull TextView refresh, @NonNull RelativeLayout rootAdBanner,
      @NonNull RelativeLayout screenLoadingHome, @NonNull ImageView ttt,
      @NonNull RelativeLayout tutorial) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bgDemo = bgDemo;
    this.bottomTabLayout = bottomTabLayout;
    this.container = container;
    this.homeExitApp = homeExitApp;
    this.homeExitAppBtnNo = homeExitAppBtnNo;
    this.homeExitAppBtnYes = homeExitAppBtnYes;
    this.homeExitAppNativeads = homeExitAppNativeads;
    this.loading = loading;
    this.mainTopBar = mainTopBar;
    this.mainTopBarTxtCoin = mainTopBarTxtCoin;
    this.mainTopBtnSetting = mainTopBtnSetting;
    this.mainTopBtnUpVip = mainTopBtnUpVip;
    this.mainTopStatusCoin = mainTopStatusCoin;
    this.navHostFragmentActivityBattery = navHostFragmentActivityBattery;
    this.navHostFragmentActivityHome = navHostFragmentActivityHome;
    this.navHostFragmentActivitySeting = navHostFragmentActivitySeting;
    this.navHostFragmentActivitySymbol = navHostFragmentActivitySymbol;
    this.navHostFragmentActivityWidget = navHostFragmentActivityWidget;
    this.navView = navView;
    this.noNet = noNet;
    this.refresh = refresh;
    this.rootAdBanner = rootAdBanner;
    this.screenLoadingHome = screenLoadingHome;
    this.ttt = ttt;
    this.tutorial = tutorial;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches, because then it would return parent rather than the layout root.
   * Attaching is done by hand afterwards, so attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The twenty-five lookups run in field order, so an earlier absent ID hides any later one. A
   * view present under its ID but with another class fails with ClassCastException at its
   * assignment. For example, home_exit_app_btn_yes declared as a non-Button gives that error
   * instead of the missing-ID exception.
   */
  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Breaking out skips the constructor and leaves id at the failed lookup for the code after the
    // block.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.bg_demo;
      ImageView bgDemo = ViewBindings.findChildViewById(rootView, id);
      if (bgDemo == null) {
        break missingId;
      }

      id = R.id.bottom_tab_layout;
      LinearLayout bottomTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomTabLayout == null) {
        break missingId;
      }

      // Unlike the other bindings, the root is cast here, before most lookups. A root that is not
      // a RelativeLayout throws ClassCastException after only three lookups have run.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.home_exit_app;
      RelativeLayout homeExitApp = ViewBindings.findChildViewById(rootView, id);
      if (homeExitApp == null) {
        break missingId;
      }

      id = R.id.home_exit_app_btn_no;
      Button homeExitAppBtnNo = ViewBindings.findChildViewById(rootView, id);
      if (homeExitAppBtnNo == null) {
        break missingId;
      }

      id = R.id.home_exit_app_btn_yes;
      Button homeExitAppBtnYes = ViewBindings.findChildViewById(rootView, id);
      if (homeExitAppBtnYes == null) {
        break missingId;
      }

      id = R.id.home_exit_app_nativeads;
      TemplateView homeExitAppNativeads = ViewBindings.findChildViewById(rootView, id);
      if (homeExitAppNativeads == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.main_top_bar;
      RelativeLayout mainTopBar = ViewBindings.findChildViewById(rootView, id);
      if (mainTopBar == null) {
        break missingId;
      }

      id = R.id.main_top_bar_txt_coin;
      TextView mainTopBarTxtCoin = ViewBindings.findChildViewById(rootView, id);
      if (mainTopBarTxtCoin == null) {
        break missingId;
      }

      id = R.id.main_top_btn_setting;
      ImageView mainTopBtnSetting = ViewBindings.findChildViewById(rootView, id);
      if (mainTopBtnSetting == null) {
        break missingId;
      }

      id = R.id.main_top_btn_up_vip;
      ImageView mainTopBtnUpVip = ViewBindings.findChildViewById(rootView, id);
      if (mainTopBtnUpVip == null) {
        break missingId;
      }

      id = R.id.main_top_status_coin;
      RelativeLayout mainTopStatusCoin = ViewBindings.findChildViewById(rootView, id);
      if (mainTopStatusCoin == null) {
        break missingId;
      }

      // The five host lookups are all mandatory. A layout that drops any of them makes bind fail
      // with that host's ID.
      id = R.id.nav_host_fragment_activity_battery;
      FrameLayout navHostFragmentActivityBattery = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragmentActivityBattery == null) {
        break missingId;
      }

      id = R.id.nav_host_fragment_activity_home;
      FrameLayout navHostFragmentActivityHome = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragmentActivityHome == null) {
        break missingId;
      }

      id = R.id.nav_host_fragment_activity_seting;
      FrameLayout navHostFragmentActivitySeting = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragmentActivitySeting == null) {
        break missingId;
      }

      id = R.id.nav_host_fragment_activity_symbol;
      FrameLayout navHostFragmentActivitySymbol = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragmentActivitySymbol == null) {
        break missingId;
      }

      id = R.id.nav_host_fragment_activity_widget;
      FrameLayout navHostFragmentActivityWidget = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragmentActivityWidget == null) {
        break missingId;
      }

      id = R.id.nav_view;
      BottomNavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.no_net;
      LinearLayout noNet = ViewBindings.findChildViewById(rootView, id);
      if (noNet == null) {
        break missingId;
      }

      id = R.id.refresh;
      TextView refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rootAdBanner;
      RelativeLayout rootAdBanner = ViewBindings.findChildViewById(rootView, id);
      if (rootAdBanner == null) {
        break missingId;
      }

      id = R.id.screen_loading_home;
      RelativeLayout screenLoadingHome = ViewBindings.findChildViewById(rootView, id);
      if (screenLoadingHome == null) {
        break missingId;
      }

      id = R.id.ttt;
      ImageView ttt = ViewBindings.findChildViewById(rootView, id);
      if (ttt == null) {
        break missingId;
      }

      // Last lookup. Once it passes, every local is non-null, which is what the @NonNull fields
      // rely on.
      id = R.id.tutorial;
      RelativeLayout tutorial = ViewBindings.findChildViewById(rootView, id);
      if (tutorial == null) {
        break missingId;
      }

      // container and the cast root are the same object, so the binding holds it twice.
      return new ActivityHomeBinding((RelativeLayout) rootView, appbar, bgDemo, bottomTabLayout,
          container, homeExitApp, homeExitAppBtnNo, homeExitAppBtnYes, homeExitAppNativeads, loading,
          mainTopBar, mainTopBarTxtCoin, mainTopBtnSetting, mainTopBtnUpVip, mainTopStatusCoin,
          navHostFragmentActivityBattery, navHostFragmentActivityHome,
          navHostFragmentActivitySeting, navHostFragmentActivitySymbol,
          navHostFragmentActivityWidget, navView, noNet, refresh, rootAdBanner, screenLoadingHome,
          ttt, tutorial);
    }
    // For example, if no_net were absent, id would hold that ID and the message would end in
    // id/no_net. The lookups before it would already have run, and those after it would not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
