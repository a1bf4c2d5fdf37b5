/*
 * Binds the widget_clock_digital_42_1_dot layout: a RelativeLayout root, kept both privately and
 * as widgetClockAll, and one ImageView child. inflate builds the view tree and passes its root to
 * bind. bind casts the root, finds widget_clock_time_txt_dot and builds the binding. If that image
 * is absent, bind throws a NullPointerException naming its id.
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

public final class WidgetClockDigital421DotBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout widgetClockAll;

  @NonNull
  public final ImageView widgetClockTimeTxtDot;

  private WidgetClockDigital421DotBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout widgetClockAll, @NonNull ImageView widgetClockTimeTxtDot) {
    this.rootView = rootView;
    this.widgetClockAll = widgetClockAll;
    this.widgetClockTimeTxtDot = widgetClockTimeTxtDot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetClockDigital421DotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetClockDigital421DotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root. A true attachToParent needs a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.widget_clock_digital_42_1_dot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetClockDigital421DotBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found, for the error message.
    int id;
    missingId: {
      // This cast comes before the lookup, so a root that is not a RelativeLayout throws
      // ClassCastException even when the dot image exists.
      RelativeLayout widgetClockAll = (RelativeLayout) rootView;

      id = R.id.widget_clock_time_txt_dot;
      ImageView widgetClockTimeTxtDot = ViewBindings.findChildViewById(rootView, id);
      if (widgetClockTimeTxtDot == null) {
        break missingId;
      }

      return new WidgetClockDigital421DotBinding((RelativeLayout) rootView, widgetClockAll,
          widgetClockTimeTxtDot);
    }
    // Only one id is checked, so the message always names widget_clock_time_txt_dot.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
