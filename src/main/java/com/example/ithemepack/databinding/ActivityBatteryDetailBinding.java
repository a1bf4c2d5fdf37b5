/*
 * Binds the battery-detail layout to typed view references. inflate builds the tree and passes its
 * root to bind, which looks up ten required children by ID and hands them with the root to the
 * private constructor. The object holds only these final references and no other state. Both
 * inflating and binding an existing root end in the same lookups and the same exception when a
 * view is absent.
 */
package com.example.ithemepack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ithemepack.R;
import com.example.ithemepack.view.VideoView;
import com.google.android.ads.nativetemplates.TemplateView;

public final class ActivityBatteryDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bgMobileCharger;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final RelativeLayout btnDownloadBattery;

  @NonNull
  public final RelativeLayout layoutUnlockItemAlpha;

  @NonNull
  public final CardView layoutVideo;

  @NonNull
  public final TemplateView nativeAdsView;

  @NonNull
  public final TextView tvBatteryBig;

  @NonNull
  public final TextView tvDateBig;

  @NonNull
  public final TextView tvTimeBig;

  @NonNull
  public final VideoView videoViewBattery;

  private ActivityBatteryDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bgMobileCharger, @NonNull ImageView btnClose,
      @NonNull RelativeLayout btnDownloadBattery, @NonNull RelativeLayout layoutUnlockItemAlpha,
      @NonNull CardView layoutVideo, @NonNull TemplateView nativeAdsView,
      @NonNull TextView tvBatteryBig, @NonNull TextView tvDateBig, @NonNull TextView tvTimeBig,
      @NonNull VideoView videoViewBattery) {
    this.rootView = rootView;
    this.bgMobileCharger = bgMobileCharger;
    this.btnClose = btnClose;
    this.btnDownloadBattery = btnDownloadBattery;
    this.layoutUnlockItemAlpha = layoutUnlockItemAlpha;
    this.layoutVideo = layoutVideo;
    this.nativeAdsView = nativeAdsView;
    this.tvBatteryBig = tvBatteryBig;
    this.tvDateBig = tvDateBig;
    this.tvTimeBig = tvTimeBig;
    this.videoViewBattery = videoViewBattery;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere; the caller must place getRoot() itself.
   */
  @NonNull
  public static ActivityBatteryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, because attaching there would make it return parent
   * instead of the layout's own root, which bind needs. Attaching is done afterwards with addView,
   * so attachToParent true requires a non-null parent.
   */
  @NonNull
  public static ActivityBatteryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_battery_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A view found under a right ID but of another class fails with ClassCastException at its
   * assignment, not with the missing-ID error. A root that is not a RelativeLayout fails at the
   * final cast, which runs only after all ten lookups pass.
   */
  @NonNull
  public static ActivityBatteryDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each break skips the constructor call and leaves id holding the ID that just failed.
    missingId: {
      id = R.id.bg_mobile_charger;
      ImageView bgMobileCharger = ViewBindings.findChildViewById(rootView, id);
      if (bgMobileCharger == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_download_battery;
      RelativeLayout btnDownloadBattery = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadBattery == null) {
        break missingId;
      }

      id = R.id.layout_unlock_item_alpha;
      RelativeLayout layoutUnlockItemAlpha = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnlockItemAlpha == null) {
        break missingId;
      }

      id = R.id.layout_video;
      CardView layoutVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideo == null) {
        break missingId;
      }

      id = R.id.nativeAdsView;
      TemplateView nativeAdsView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdsView == null) {
        break missingId;
      }

      id = R.id.tv_battery_big;
      TextView tvBatteryBig = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryBig == null) {
        break missingId;
      }

      id = R.id.tv_date_big;
      TextView tvDateBig = ViewBindings.findChildViewById(rootView, id);
      if (tvDateBig == null) {
        break missingId;
      }

      id = R.id.tv_time_big;
      TextView tvTimeBig = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeBig == null) {
        break missingId;
      }

      id = R.id.videoViewBattery;
      VideoView videoViewBattery = ViewBindings.findChildViewById(rootView, id);
      if (videoViewBattery == null) {
        break missingId;
      }

      return new ActivityBatteryDetailBinding((RelativeLayout) rootView, bgMobileCharger, btnClose,
          btnDownloadBattery, layoutUnlockItemAlpha, layoutVideo, nativeAdsView, tvBatteryBig,
          tvDateBig, tvTimeBig, videoViewBattery);
    }
    // getResourceName gives the package:type/name form, so a failed btn_close lookup yields a
    // message ending in id/btn_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
