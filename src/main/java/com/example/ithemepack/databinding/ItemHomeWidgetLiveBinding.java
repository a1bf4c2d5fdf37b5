/*
 * Gives typed access to eight views inside the item_home_widget_live layout, whose root is a
 * LinearLayout: two RelativeLayout containers and six ImageViews. Inflation always finishes in
 * bind. bind resolves the ids one after another and returns a binding only when every one is
 * found. Otherwise it throws a NullPointerException that names the first missing id.
 */
package com.example.ithemepack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ithemepack.R;

public final class ItemHomeWidgetLiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout itemLiveBattery22;

  @NonNull
  public final ImageView itemLiveBattery22Bg;

  @NonNull
  public final ImageView itemLiveBattery22Lv;

  @NonNull
  public final RelativeLayout itemLiveBattery42;

  @NonNull
  public final ImageView itemLiveBattery42Bg;

  @NonNull
  public final ImageView itemLiveBattery42Lv;

  @NonNull
  public final ImageView itemLivePhoto22;

  @NonNull
  public final ImageView itemLivePhoto42;

  /**
   * Only bind constructs this, once all eight lookups have returned non-null views, so the public
   * fields can be read without null checks.
   */
  private ItemHomeWidgetLiveBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout itemLiveBattery22, @NonNull ImageView itemLiveBattery22Bg,
      @NonNull ImageView itemLiveBattery22Lv, @NonNull RelativeLayout itemLiveBattery42,
      @NonNull ImageView itemLiveBattery42Bg, @NonNull ImageView itemLiveBattery42Lv,
      @NonNull ImageView itemLivePhoto22, @NonNull ImageView itemLivePhoto42) {
    this.rootView = rootView;
    this.itemLiveBattery22 = itemLiveBattery22;
    this.itemLiveBattery22Bg = itemLiveBattery22Bg;
    this.itemLiveBattery22Lv = itemLiveBattery22Lv;
    this.itemLiveBattery42 = itemLiveBattery42;
    this.itemLiveBattery42Bg = itemLiveBattery42Bg;
    this.itemLiveBattery42Lv = itemLiveBattery42Lv;
    this.itemLivePhoto22 = itemLivePhoto22;
    this.itemLivePhoto42 = itemLivePhoto42;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeWidgetLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root has no layout params from a parent and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeWidgetLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is asked not to attach, since attaching there would make it return parent
    // instead of the inflated root. The explicit addView below attaches only on request. Passing
    // true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_home_widget_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeWidgetLiveBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.item_live_battery_22;
      // findChildViewById is generic, and its result is cast to the type of the variable. A view
      // that has this id but is not a RelativeLayout therefore fails with ClassCastException here,
      // while a missing view gives null and breaks out.
      RelativeLayout itemLiveBattery22 = ViewBindings.findChildViewById(rootView, id);
      if (itemLiveBattery22 == null) {
        break missingId;
      }

      id = R.id.item_live_battery_22_bg;
      ImageView itemLiveBattery22Bg = ViewBindings.findChildViewById(rootView, id);
      if (itemLiveBattery22Bg == null) {
        break missingId;
      }

      id = R.id.item_live_battery_22_lv;
      ImageView itemLiveBattery22Lv = ViewBindings.findChildViewById(rootView, id);
      if (itemLiveBattery22Lv == null) {
        break missingId;
      }

      id = R.id.item_live_battery_42;
      RelativeLayout itemLiveBattery42 = ViewBindings.findChildViewById(rootView, id);
      if (itemLiveBattery42 == null) {
        break missingId;
      }

      id = R.id.item_live_battery_42_bg;
      ImageView itemLiveBattery42Bg = ViewBindings.findChildViewById(rootView, id);
      if (itemLiveBattery42Bg == null) {
        break missingId;
      }

      id = R.id.item_live_battery_42_lv;
      ImageView itemLiveBattery42Lv = ViewBindings.findChildViewById(rootView, id);
      if (itemLiveBattery42Lv == null) {
        break missingId;
      }

      id = R.id.item_live_photo_22;
      ImageView itemLivePhoto22 = ViewBindings.findChildViewById(rootView, id);
      if (itemLivePhoto22 == null) {
        break missingId;
      }

      id = R.id.item_live_photo_42;
      ImageView itemLivePhoto42 = ViewBindings.findChildViewById(rootView, id);
      if (itemLivePhoto42 == null) {
        break missingId;
      }

      // All eight views were found, so the constructor receives no nulls. The cast of rootView
      // throws ClassCastException unless it is a LinearLayout.
      return new ItemHomeWidgetLiveBinding((LinearLayout) rootView, itemLiveBattery22,
          itemLiveBattery22Bg, itemLiveBattery22Lv, itemLiveBattery42, itemLiveBattery42Bg,
          itemLiveBattery42Lv, itemLivePhoto22, itemLivePhoto42);
    }
    // Example: if item_live_battery_42_bg is the first id not found, id still holds it. The
    // message names that resource, and the three later lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
