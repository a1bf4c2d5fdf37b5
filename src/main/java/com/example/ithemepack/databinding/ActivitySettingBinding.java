/*
 * Binds the settings screen layout so callers reach its views through typed fields instead of
 * repeated id lookups. Instances come only from inflate or bind. inflate builds the tree from
 * R.layout.activity_setting and hands the root to bind. bind finds every required child view by id
 * and passes them, with the root, to the private constructor. If any view is absent, bind throws a
 * NullPointerException that names the first missing id, so a binding that is returned has every
 * field set.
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

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * The root of the bound tree, which is the same view object bind received; it is reachable only
   * through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field holds a child view found by id inside the root and is final, set once in the
   * constructor; pointing the binding at a new tree means calling bind again.
   */
  @NonNull
  public final RelativeLayout batteryCharging;

  @NonNull
  public final ImageView batteryChargingIcOnOff;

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
  public final RelativeLayout language;

  @NonNull
  public final LinearLayout layoutMoreApps;

  @NonNull
  public final LinearLayout layoutPriceTheme;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final View lineItem;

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
  public final RelativeLayout rootAdBanner;

  @NonNull
  public final RelativeLayout share;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvLanguageApp;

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

  @NonNull
  public final View view10;

  @NonNull
  public final View view7;

  @NonNull
  public final View view8;

  @NonNull
  public final View view9;

  /**
   * Private so that bind is the only way to build an instance, and bind has already checked every
   * argument for null; the constructor only stores references and performs no lookups.
   */
  private ActivitySettingBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout batteryCharging, @NonNull ImageView batteryChargingIcOnOff,
      @NonNull RelativeLayout contactUs, @NonNull ImageView imgNext6, @NonNull ImageView imgNext7,
      @NonNull ImageView imgNext8, @NonNull ImageView ivBack, @NonNull RelativeLayout language,
      @NonNull LinearLayout layoutMoreApps, @NonNull LinearLayout layoutPriceTheme,
      @NonNull RelativeLayout layoutTitle, @NonNull View lineItem,
      @NonNull ImageView mainTopBarIcCoin, @NonNull TextView mainTopBarTxtCoin,
      @NonNull RelativeLayout mainTopStatusCoin, @NonNull RelativeLayout privacyApp,
      @NonNull RelativeLayout rateApp, @NonNull RelativeLayout rlFeedback,
      @NonNull RelativeLayout rootAdBanner, @NonNull RelativeLayout share, @NonNull TextView title,
      @NonNull TextView tvLanguageApp, @NonNull TextView tvPolicy, @NonNull TextView tvRate,
      @NonNull TextView tvRateUs, @NonNull TextView tvShareApp, @NonNull TextView txtPriceTheme,
      @NonNull View view10, @NonNull View view7, @NonNull View view8, @NonNull View view9) {
    this.rootView = rootView;
    this.batteryCharging = batteryCharging;
    this.batteryChargingIcOnOff = batteryChargingIcOnOff;
    this.contactUs = contactUs;
    this.imgNext6 = imgNext6;
    this.imgNext7 = imgNext7;
    this.imgNext8 = imgNext8;
    this.ivBack = ivBack;
    this.language = language;
    this.layoutMoreApps = layoutMoreApps;
    this.layoutPriceTheme = layoutPriceTheme;
    this.layoutTitle = layoutTitle;
    this.lineItem = lineItem;
    this.mainTopBarIcCoin = mainTopBarIcCoin;
    this.mainTopBarTxtCoin = mainTopBarTxtCoin;
    this.mainTopStatusCoin = mainTopStatusCoin;
    this.privacyApp = privacyApp;
    this.rateApp = rateApp;
    this.rlFeedback = rlFeedback;
    this.rootAdBanner = rootAdBanner;
    this.share = share;
    this.title = title;
    this.tvLanguageApp = tvLanguageApp;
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
   * Returns the exact root passed to bind, typed as RelativeLayout to match the cast bind applies
   * to it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build the root's layout params from, and the root
   * is not attached; the caller must add the returned root to a hierarchy itself.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent,
   * parent.addView throws a NullPointerException.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params that suit the parent's type
    // without adding the root to it.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // Attaching here rather than through the inflater keeps the returned view equal to the
    // inflated root, because LayoutInflater returns the parent itself when it does the attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if bind throws, the root stays added to parent.
    return bind(root);
  }

  /**
   * Works on any already-inflated tree, not only one from inflate; the root must be a
   * RelativeLayout that contains every required id, otherwise this method throws.
   */
  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Each step assigns the id before its lookup, so after a break this variable still holds the
    // id of the view that was not found.
    int id;
    // Labeled block: a null result breaks out to the error path below, and full success returns
    // from inside the block, so code after the block runs only on failure.
    missingId: {
      id = R.id.battery_charging;
      // findChildViewById searches below the root and yields null when nothing matches; the view's
      // type is inferred from the local variable, so a view of another class under this id fails
      // with a ClassCastException rather than a null.
      RelativeLayout batteryCharging = ViewBindings.findChildViewById(rootView, id);
      if (batteryCharging == null) {
        break missingId;
      }

      id = R.id.battery_charging_ic_on_off;
      ImageView batteryChargingIcOnOff = ViewBindings.findChildViewById(rootView, id);
      if (batteryChargingIcOnOff == null) {
        break missingId;
      }

      id = R.id.contact_us;
      RelativeLayout contactUs = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in a fixed order and stop at the first null. For example, if battery_charging
      // and battery_charging_ic_on_off are found but contact_us is not, id stays R.id.contact_us
      // and no later lookup runs.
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

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.language;
      RelativeLayout language = ViewBindings.findChildViewById(rootView, id);
      if (language == null) {
        break missingId;
      }

      id = R.id.layout_more_apps;
      LinearLayout layoutMoreApps = ViewBindings.findChildViewById(rootView, id);
      if (layoutMoreApps == null) {
        break missingId;
      }

      id = R.id.layout_price_theme;
      LinearLayout layoutPriceTheme = ViewBindings.findChildViewById(rootView, id);
      if (layoutPriceTheme == null) {
        break missingId;
      }

      id = R.id.layout_title;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.line_item;
      View lineItem = ViewBindings.findChildViewById(rootView, id);
      if (lineItem == null) {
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

      id = R.id.rootAdBanner;
      RelativeLayout rootAdBanner = ViewBindings.findChildViewById(rootView, id);
      if (rootAdBanner == null) {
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

      id = R.id.tv_language_app;
      TextView tvLanguageApp = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageApp == null) {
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

      // Reached only when every lookup returned a view; the cast also requires the root itself to
      // be a RelativeLayout and throws ClassCastException if it is not.
      return new ActivitySettingBinding((RelativeLayout) rootView, batteryCharging,
          batteryChargingIcOnOff, contactUs, imgNext6, imgNext7, imgNext8, ivBack, language,
          layoutMoreApps, layoutPriceTheme, layoutTitle, lineItem, mainTopBarIcCoin,
          mainTopBarTxtCoin, mainTopStatusCoin, privacyApp, rateApp, rlFeedback, rootAdBanner, share,
          title, tvLanguageApp, tvPolicy, tvRate, tvRateUs, tvShareApp, txtPriceTheme, view10,
          view7, view8, view9);
    }
    // Converts the numeric id of the first missing view into its resource name so the error
    // message can identify it.
    String missingId = rootView.getResources().getResourceName(id);
    // Every failure in bind ends here, so a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
