/*
 * Wraps the views of the widget_battery_live_22 layout so callers reach the root and two image
 * views through final fields instead of repeated lookups. Each inflate overload reads the layout
 * and passes its root to bind. bind checks that both image views exist and builds the holder, and
 * it can also be called directly on a view already inflated from this layout. The root must be a
 * RelativeLayout, because it is cast and stored twice, as rootView and widgetBatteryAll.
 */
package com.example.ithemepack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ithemepack.R;

public final class WidgetBatteryLive22Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout widgetBatteryAll;

  @NonNull
  public final ImageView widgetBatteryBg;

  @NonNull
  public final ImageView widgetBatteryInfo;

  private WidgetBatteryLive22Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout widgetBatteryAll, @NonNull ImageView widgetBatteryBg,
      @NonNull ImageView widgetBatteryInfo) {
    this.rootView = rootView;
    this.widgetBatteryAll = widgetBatteryAll;
    this.widgetBatteryBg = widgetBatteryBg;
    this.widgetBatteryInfo = widgetBatteryInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetBatteryLive22Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetBatteryLive22Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater use its layout params, while false keeps the returned view
    // as the layout's own root rather than parent. So when attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.widget_battery_live_22, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetBatteryLive22Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it runs, so break missingId leaves the block with the id that
    // failed. For example, a missing info view makes the message name widget_battery_info, and
    // lookups after the first failure never run.
    missingId: {
      // The same cast object becomes both this field and rootView. A root that is not a
      // RelativeLayout fails here with ClassCastException before any child lookup.
      RelativeLayout widgetBatteryAll = (RelativeLayout) rootView;

      id = R.id.widget_battery_bg;
      ImageView widgetBatteryBg = ViewBindings.findChildViewById(rootView, id);
      if (widgetBatteryBg == null) {
        break missingId;
      }

      id = R.id.widget_battery_info;
      ImageView widgetBatteryInfo = ViewBindings.findChildViewById(rootView, id);
      if (widgetBatteryInfo == null) {
        break missingId;
      }

      return new WidgetBatteryLive22Binding((RelativeLayout) rootView, widgetBatteryAll,
          widgetBatteryBg, widgetBatteryInfo);
    }
    // getResourceName turns the numeric id into the readable package:id/entry form, so the
    // exception names the resource instead of an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
