/*
 * Wraps the widget_clock_digital_22_2_dot layout, whose only required child is one ImageView.
 * inflate creates the view tree and passes its root to bind. bind finds widget_clock_time_txt_dot
 * and returns a binding holding the root and that image. If the image is absent, it throws a
 * NullPointerException carrying that id's resource name. The root can be reached only through
 * getRoot; no public field holds it.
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

public final class WidgetClockDigital222DotBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView widgetClockTimeTxtDot;

  private WidgetClockDigital222DotBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView widgetClockTimeTxtDot) {
    this.rootView = rootView;
    this.widgetClockTimeTxtDot = widgetClockTimeTxtDot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetClockDigital222DotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetClockDigital222DotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_clock_digital_22_2_dot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetClockDigital222DotBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found, for the error message.
    int id;
    missingId: {
      // With a single lookup, id is always R.id.widget_clock_time_txt_dot whenever the throw below
      // runs.
      id = R.id.widget_clock_time_txt_dot;
      ImageView widgetClockTimeTxtDot = ViewBindings.findChildViewById(rootView, id);
      if (widgetClockTimeTxtDot == null) {
        break missingId;
      }

      // The cast runs only after the lookup succeeds. A root that is not a RelativeLayout but does
      // contain the child therefore fails here with ClassCastException.
      return new WidgetClockDigital222DotBinding((RelativeLayout) rootView, widgetClockTimeTxtDot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
