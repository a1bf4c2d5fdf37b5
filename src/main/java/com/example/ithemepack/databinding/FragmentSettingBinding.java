/*
 * Holds typed, final references to the views of R.layout.fragment_setting so callers need not look
 * each one up by ID. An instance comes from bind, either called directly on an inflated view or
 * through the inflate overloads, which inflate the layout and hand its root to bind. bind resolves
 * every child ID in a fixed order and stops at the first one that is absent. Only when all are
 * found does it call the private constructor, so every public field is non-null once an instance
 * exists. The object keeps no state other than these view references.
 */
package com.example.ithemepack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ithemepack.R;

public final class FragmentSettingBinding implements ViewBinding {

  /**
   * Exposed only through getRoot; it is the same object passed to bind, cast to RelativeLayout, so
   * the layout's top-level element must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout cccc;

  @NonNull
  public final RelativeLayout contactUs;

  @NonNull
  public final ImageView imgNext6;

  @NonNull
  public final ImageView imgNext7;

  @NonNull
  public final ImageView imgNext8;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout layoutPriceTheme;

  @NonNull
  public final LinearLayout llSt2;

  @NonNull
  public final ImageView mainTopBarIcCoin;

  @NonNull
  public final TextView mainTopBarTxtCoin;

  @NonNull
  public final RelativeLayout mainTopStatusCoin;

  @NonNull
  public final RelativeLayout privacyApp;

  @NonNull
  public final RelativeLayout rateApp;

  @NonNull
  public final RelativeLayout rlFeedback;

  @NonNull
  public final RelativeLayout settingBtnLanguage;

  @NonNull
  public final RelativeLayout share;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvPolicy;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvRateUs;

  @NonNull
  public final TextView tvShareApp;

  @NonNull
  public final TextView txtPriceTheme;

  /**
   * Declared as plain View, so whatever widget type sits under R.id.view10 binds without a cast
   * failure; view7, view8 and view9 behave the same way.
   */
  @NonNull
  public final View view10;

  @NonNull
  public final View view7;

  @NonNull
  public final View view8;

  @NonNull
  public final View view9;

  /**
   * Private so that instances come only from bind, which has already checked that each argument is
   * non-null; the constructor just stores the references.
   */
  private FragmentSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout cccc, @NonNull RelativeLayout contactUs, @NonNull ImageView imgNext6,
      @NonNull ImageView imgNext7, @NonNull ImageView imgNext8, @NonNull ImageView ivBack,
      @NonNull LinearLayout layoutPriceTheme, @NonNull LinearLayout llSt2,
      @NonNull ImageView mainTopBarIcCoin, @NonNull TextView mainTopBarTxtCoin,
      @NonNull RelativeLayout mainTopStatusCoin, @NonNull RelativeLayout privacyApp,
      @NonNull RelativeLayout rateApp, @NonNull RelativeLayout rlFeedback,
      @NonNull RelativeLayout settingBtnLanguage, @NonNull RelativeLayout share,
      @NonNull TextView title, @NonNull TextView tvPolicy, @NonNull TextView tvRate,
      @NonNull TextView tvRateUs, @NonNull TextView tvShareApp, @NonNull TextView txtPriceTheme,
      @NonNull View view10, @NonNull View view7, @NonNull View view8, @NonNull View view9) {
    this.rootView = rootView;
    this.cccc = cccc;
    this.contactUs = contactUs;
    this.imgNext6 = imgNext6;
    this.imgNext7 = imgNext7;
    this.imgNext8 = imgNext8;
    this.ivBack = ivBack;
    this.layoutPriceTheme = layoutPriceTheme;
    this.llSt2 = llSt2;
    this.mainTopBarIcCoin = mainTopBarIcCoin;
    this.mainTopBarTxtCoin = mainTopBarTxtCoin;
    this.mainTopStatusCoin = mainTopStatusCoin;
    this.privacyApp = privacyApp;
    this.rateApp = rateApp;
    this.rlFeedback = rlFeedback;
    this.settingBtnLanguage = settingBtnLanguage;
    this.share = share;
    this.title = title;
    this.tvPolicy = tvPolicy;
    this.tvRate = tvRate;
    this.tvRateUs = tvRateUs;
    this.tvShareApp = tvShareApp;
    this.txtPriceTheme = txtPriceTheme;
    this.view10 = view10;
    this.view7 = view7;
    this.view8 = view8;
    this.view9 = view9;
  }

  /**
   * Narrows the View return type declared by ViewBinding to RelativeLayout, so callers need no
   * cast to use layout-specific methods.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so root layout attributes that need a container to resolve against
   * are not applied; the call delegates to the three-argument overload with attachToParent false.
   */
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attach step calls
   * parent.addView.
   */
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. With attach set, LayoutInflater returns the parent
    // rather than the inflated layout, and bind needs the layout's own root. Passing parent still
    // lets the root's layout params be built for that container.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    // Attaching by hand after inflation keeps root pointing at the inflated view while still
    // placing it inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing child surfaces here as a NullPointerException from bind, which can happen after
    // the view has already been added to parent.
    return bind(root);
  }

  /**
   * Works on a view inflated anywhere; rootView must be a RelativeLayout containing every required
   * ID, otherwise the cast or the missing-ID exception ends the call.
   */
  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block replaces nested ifs: each step stores its ID in id before the lookup and
    // breaks out on null, so after the block id names the view that was not found. Example: with
    // cccc present but contact_us absent, the break leaves id equal to R.id.contact_us and no
    // later lookup runs.
    missingId: {
      id = R.id.cccc;
      // findChildViewById is generic, so its result is cast to the declared local type on
      // assignment; a different widget class under this ID would throw ClassCastException here
      // instead of yielding null.
      RelativeLayout cccc = ViewBindings.findChildViewById(rootView, id);
      if (cccc == null) {
        break missingId;
      }

      id = R.id.contact_us;
      RelativeLayout contactUs = ViewBindings.findChildViewById(rootView, id);
      if (contactUs == null) {
        break missingId;
      }

      id = R.id.img_next6;
      ImageView imgNext6 = ViewBindings.findChildViewById(rootView, id);
      if (imgNext6 == null) {
        break missingId;
      }

      id = R.id.img_next7;
      ImageView imgNext7 = ViewBindings.findChildViewById(rootView, id);
      if (imgNext7 == null) {
        break missingId;
      }

      id = R.id.img_next8;
      ImageView imgNext8 = ViewBindings.findChildViewById(rootView, id);
      if (imgNext8 == null) {
        break missingId;
      }

      // The order of these lookups decides which ID gets reported when several are missing: with
      // both iv_back and view9 absent, only iv_back appears in the message.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_price_theme;
      LinearLayout layoutPriceTheme = ViewBindings.findChildViewById(rootView, id);
      if (layoutPriceTheme == null) {
        break missingId;
      }

      id = R.id.llSt2;
      LinearLayout llSt2 = ViewBindings.findChildViewById(rootView, id);
      if (llSt2 == null) {
        break missingId;
      }

      id = R.id.main_top_bar_ic_coin;
      ImageView mainTopBarIcCoin = ViewBindings.findChildViewById(rootView, id);
      if (mainTopBarIcCoin == null) {
        break missingId;
      }

      id = R.id.main_top_bar_txt_coin;
      TextView mainTopBarTxtCoin = ViewBindings.findChildViewById(rootView, id);
      if (mainTopBarTxtCoin == null) {
        break missingId;
      }

      id = R.id.main_top_status_coin;
      RelativeLayout mainTopStatusCoin = ViewBindings.findChildViewById(rootView, id);
      if (mainTopStatusCoin == null) {
        break missingId;
      }

      id = R.id.privacy_app;
      RelativeLayout privacyApp = ViewBindings.findChildViewById(rootView, id);
      if (privacyApp == null) {
        break missingId;
      }

      id = R.id.rate_app;
      RelativeLayout rateApp = ViewBindings.findChildViewById(rootView, id);
      if (rateApp == null) {
        break missingId;
      }

      id = R.id.rl_feedback;
      RelativeLayout rlFeedback = ViewBindings.findChildViewById(rootView, id);
      if (rlFeedback == null) {
        break missingId;
      }

      id = R.id.setting_btn_language;
      RelativeLayout settingBtnLanguage = ViewBindings.findChildViewById(rootView, id);
      if (settingBtnLanguage == null) {
        break missingId;
      }

      id = R.id.share;
      RelativeLayout share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_policy;
      TextView tvPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicy == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tv_rate_us;
      TextView tvRateUs = ViewBindings.findChildViewById(rootView, id);
      if (tvRateUs == null) {
        break missingId;
      }

      id = R.id.tv_share_app;
      TextView tvShareApp = ViewBindings.findChildViewById(rootView, id);
      if (tvShareApp == null) {
        break missingId;
      }

      id = R.id.txt_price_theme;
      TextView txtPriceTheme = ViewBindings.findChildViewById(rootView, id);
      if (txtPriceTheme == null) {
        break missingId;
      }

      id = R.id.view10;
      View view10 = ViewBindings.findChildViewById(rootView, id);
      if (view10 == null) {
        break missingId;
      }

      id = R.id.view7;
      View view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      id = R.id.view8;
      View view8 = ViewBindings.findChildViewById(rootView, id);
      if (view8 == null) {
        break missingId;
      }

      id = R.id.view9;
      View view9 = ViewBindings.findChildViewById(rootView, id);
      if (view9 == null) {
        break missingId;
      }

      // Reached only when no lookup broke out, so every argument is non-null; the cast throws
      // ClassCastException if the layout's root is not a RelativeLayout.
      return new FragmentSettingBinding((RelativeLayout) rootView, cccc, contactUs, imgNext6,
          imgNext7, imgNext8, ivBack, layoutPriceTheme, llSt2, mainTopBarIcCoin, mainTopBarTxtCoin,
          mainTopStatusCoin, privacyApp, rateApp, rlFeedback, settingBtnLanguage, share, title,
          tvPolicy, tvRate, tvRateUs, tvShareApp, txtPriceTheme, view10, view7, view8, view9);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // names the view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull return contract, so callers never
    // receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
