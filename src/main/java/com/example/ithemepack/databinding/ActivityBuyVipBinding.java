/*
 * Binds the VIP purchase layout to three typed views. inflate creates the tree, and bind finds two
 * SurfaceViews and a close ImageView by ID and wraps them with the RelativeLayout root. The
 * binding holds nothing but these final references.
 */
package com.example.ithemepack.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ithemepack.R;

public final class ActivityBuyVipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SurfaceView vipAdsButtonBuy;

  @NonNull
  public final ImageView vipAdsButtonClose;

  @NonNull
  public final SurfaceView vipAdsSurfaceview;

  private ActivityBuyVipBinding(@NonNull RelativeLayout rootView,
      @NonNull SurfaceView vipAdsButtonBuy, @NonNull ImageView vipAdsButtonClose,
      @NonNull SurfaceView vipAdsSurfaceview) {
    this.rootView = rootView;
    this.vipAdsButtonBuy = vipAdsButtonBuy;
    this.vipAdsButtonClose = vipAdsButtonClose;
    this.vipAdsSurfaceview = vipAdsSurfaceview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuyVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches, so the returned view is the layout root. Passing attachToParent
   * true with a null parent throws from addView.
   */
  @NonNull
  public static ActivityBuyVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_buy_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuyVipBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Here the buy button is a SurfaceView, while ActivityBuyVipSubsBinding binds the same ID
      // name as a RelativeLayout. Code shared by the two screens must not assume one type.
      id = R.id.vip_ads_button_buy;
      SurfaceView vipAdsButtonBuy = ViewBindings.findChildViewById(rootView, id);
      if (vipAdsButtonBuy == null) {
        break missingId;
      }

      id = R.id.vip_ads_button_close;
      ImageView vipAdsButtonClose = ViewBindings.findChildViewById(rootView, id);
      if (vipAdsButtonClose == null) {
        break missingId;
      }

      id = R.id.vip_ads_surfaceview;
      SurfaceView vipAdsSurfaceview = ViewBindings.findChildViewById(rootView, id);
      if (vipAdsSurfaceview == null) {
        break missingId;
      }

      // The root is cast only after all three lookups pass. A wrong root class therefore shows up
      // as ClassCastException, never as a missing-ID error.
      return new ActivityBuyVipBinding((RelativeLayout) rootView, vipAdsButtonBuy,
          vipAdsButtonClose, vipAdsSurfaceview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
