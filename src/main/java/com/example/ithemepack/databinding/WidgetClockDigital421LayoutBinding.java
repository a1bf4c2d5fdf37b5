/*
 * Provides typed fields for the widget_clock_digital_42_1_layout tree: the RelativeLayout root,
 * repeated as widgetClockAll, and three ImageViews with ids widget_clock_bg, widget_clock_dot_img
 * and widget_clock_text_img. inflate creates the tree and bind checks it. bind is the only place
 * instances are built, and their final fields are fixed from then on.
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

public final class WidgetClockDigital421LayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout widgetClockAll;

  @NonNull
  public final ImageView widgetClockBg;

  @NonNull
  public final ImageView widgetClockDotImg;

  @NonNull
  public final ImageView widgetClockTextImg;

  /**
   * Private; bind is the only caller, and it passes the root twice, as rootView and as
   * widgetClockAll.
   */
  private WidgetClockDigital421LayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout widgetClockAll, @NonNull ImageView widgetClockBg,
      @NonNull ImageView widgetClockDotImg, @NonNull ImageView widgetClockTextImg) {
    this.rootView = rootView;
    this.widgetClockAll = widgetClockAll;
    this.widgetClockBg = widgetClockBg;
    this.widgetClockDotImg = widgetClockDotImg;
    this.widgetClockTextImg = widgetClockTextImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetClockDigital421LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no layout params from a parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetClockDigital421LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the layout root instead of the parent depends on attachToRoot being false. The
    // addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_clock_digital_42_1_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetClockDigital421LayoutBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found, for the error message.
    int id;
    // Worked case: if widget_clock_bg is present but widget_clock_dot_img is absent, the second
    // check breaks with id set to R.id.widget_clock_dot_img. widget_clock_text_img is never looked
    // up, and the throw reports dot_img.
    missingId: {
      RelativeLayout widgetClockAll = (RelativeLayout) rootView;

      id = R.id.widget_clock_bg;
      ImageView widgetClockBg = ViewBindings.findChildViewById(rootView, id);
      if (widgetClockBg == null) {
        break missingId;
      }

      id = R.id.widget_clock_dot_img;
      ImageView widgetClockDotImg = ViewBindings.findChildViewById(rootView, id);
      if (widgetClockDotImg == null) {
        break missingId;
      }

      id = R.id.widget_clock_text_img;
      ImageView widgetClockTextImg = ViewBindings.findChildViewById(rootView, id);
      if (widgetClockTextImg == null) {
        break missingId;
      }

      return new WidgetClockDigital421LayoutBinding((RelativeLayout) rootView, widgetClockAll,
          widgetClockBg, widgetClockDotImg, widgetClockTextImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
