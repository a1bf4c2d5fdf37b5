/*
 * Binds the VIP subscription layout. inflate creates the tree, and bind resolves nine required
 * children: a radio group with week, month and year buttons, a buy container, a close image, two
 * FullScreenVideoView instances and a text image. It wraps them with the RelativeLayout root. Each
 * lookup is separate and searches below the root, so the radio buttons are found by ID whether or
 * not they sit inside the group. The binding stores only these references; it keeps no selection
 * or other state.
 */
package com.example.ithemepack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ithemepack.R;
import com.example.ithemepack.view.FullScreenVideoView;

public final class ActivityBuyVipSubsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioGroup radioGroupVip;

  @NonNull
  public final RadioButton radioVipMonth;

  @NonNull
  public final RadioButton radioVipWeek;

  @NonNull
  public final RadioButton radioVipYear;

  @NonNull
  public final RelativeLayout vipAdsButtonBuy;

  @NonNull
  public final ImageView vipAdsButtonClose;

  /**
   * Two fields of the same class, told apart only by ID (vip_ads_video_buy against
   * vip_ads_video_full). Swapping those IDs in the layout would swap these fields without any
   * error.
   */
  @NonNull
  public final FullScreenVideoView vipAdsVideoBuy;

  @NonNull
  public final FullScreenVideoView vipAdsVideoFull;

  @NonNull
  public final ImageView vipImgText;

  private ActivityBuyVipSubsBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioGroup radioGroupVip, @NonNull RadioButton radioVipMonth,
      @NonNull RadioButton radioVipWeek, @NonNull RadioButton radioVipYear,
      @NonNull RelativeLayout vipAdsButtonBuy, @NonNull ImageView vipAdsButtonClose,
      @NonNull FullScreenVideoView vipAdsVideoBuy, @NonNull FullScreenVideoView vipAdsVideoFull,
      @NonNull ImageView vipImgText) {
    this.rootView = rootView;
    this.radioGroupVip = radioGroupVip;
    this.radioVipMonth = radioVipMonth;
    this.radioVipWeek = radioVipWeek;
    this.radioVipYear = radioVipYear;
    this.vipAdsButtonBuy = vipAdsButtonBuy;
    this.vipAdsButtonClose = vipAdsButtonClose;
    this.vipAdsVideoBuy = vipAdsVideoBuy;
    this.vipAdsVideoFull = vipAdsVideoFull;
    this.vipImgText = vipImgText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuyVipSubsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach off so the returned view is the layout root, not parent. Attaching, if
   * requested, happens afterwards and needs a non-null parent.
   */
  @NonNull
  public static ActivityBuyVipSubsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_buy_vip_subs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuyVipSubsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.radio_group_vip;
      RadioGroup radioGroupVip = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupVip == null) {
        break missingId;
      }

      id = R.id.radio_vip_month;
      RadioButton radioVipMonth = ViewBindings.findChildViewById(rootView, id);
      if (radioVipMonth == null) {
        break missingId;
      }

      id = R.id.radio_vip_week;
      RadioButton radioVipWeek = ViewBindings.findChildViewById(rootView, id);
      if (radioVipWeek == null) {
        break missingId;
      }

      id = R.id.radio_vip_year;
      RadioButton radioVipYear = ViewBindings.findChildViewById(rootView, id);
      if (radioVipYear == null) {
        break missingId;
      }

      // vip_ads_button_buy is expected to be a RelativeLayout here but a SurfaceView in
      // ActivityBuyVipBinding. A layout giving it the other type fails with ClassCastException at
      // this assignment.
      id = R.id.vip_ads_button_buy;
      RelativeLayout vipAdsButtonBuy = ViewBindings.findChildViewById(rootView, id);
      if (vipAdsButtonBuy == null) {
        break missingId;
      }

      id = R.id.vip_ads_button_close;
      ImageView vipAdsButtonClose = ViewBindings.findChildViewById(rootView, id);
      if (vipAdsButtonClose == null) {
        break missingId;
      }

      id = R.id.vip_ads_video_buy;
      FullScreenVideoView vipAdsVideoBuy = ViewBindings.findChildViewById(rootView, id);
      if (vipAdsVideoBuy == null) {
        break missingId;
      }

      id = R.id.vip_ads_video_full;
      FullScreenVideoView vipAdsVideoFull = ViewBindings.findChildViewById(rootView, id);
      if (vipAdsVideoFull == null) {
        break missingId;
      }

      id = R.id.vip_img_text;
      ImageView vipImgText = ViewBindings.findChildViewById(rootView, id);
      if (vipImgText == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. Three RadioButtons, two
      // FullScreenVideoViews and two ImageViews share types, so a swapped pair would still
      // compile.
      return new ActivityBuyVipSubsBinding((RelativeLayout) rootView, radioGroupVip, radioVipMonth,
          radioVipWeek, radioVipYear, vipAdsButtonBuy, vipAdsButtonClose, vipAdsVideoBuy,
          vipAdsVideoFull, vipImgText);
    }
    // Reached only through a break, with id set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
