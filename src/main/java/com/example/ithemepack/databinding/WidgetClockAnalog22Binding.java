/*
 * Binds the widget_clock_analog_22 layout, holding its root plus an analog clock and a clock image
 * that may each be absent. inflate inflates the layout and passes its root to bind. bind looks up
 * both children without checking them, so it never throws for a missing view. Its only failure is
 * a ClassCastException if the root is not a RelativeLayout, because the root is stored both as
 * rootView and as widgetContentAll.
 */
package com.example.ithemepack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AnalogClock;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ithemepack.R;

public final class WidgetClockAnalog22Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nullable because bind keeps a failed lookup as null. Code using this binding must check it
   * before calling clock methods.
   */
  @Nullable
  public final AnalogClock widgetClockAnalog22;

  @Nullable
  public final ImageView widgetClockAnalog22Image;

  @NonNull
  public final RelativeLayout widgetContentAll;

  private WidgetClockAnalog22Binding(@NonNull RelativeLayout rootView,
      @Nullable AnalogClock widgetClockAnalog22, @Nullable ImageView widgetClockAnalog22Image,
      @NonNull RelativeLayout widgetContentAll) {
    this.rootView = rootView;
    this.widgetClockAnalog22 = widgetClockAnalog22;
    this.widgetClockAnalog22Image = widgetClockAnalog22Image;
    this.widgetContentAll = widgetContentAll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetClockAnalog22Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetClockAnalog22Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent while not attaching lets layout params be resolved, and the binding still
    // wraps the inflated root. A true attachToParent with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.widget_clock_analog_22, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetClockAnalog22Binding bind(@NonNull View rootView) {
    // Optional views; may be null.
    AnalogClock widgetClockAnalog22 = ViewBindings.findChildViewById(rootView,
        R.id.widget_clock_analog_22);

    // Looked up independently of the clock. A layout may supply either view, both or neither, and
    // bind succeeds in every case.
    ImageView widgetClockAnalog22Image = ViewBindings.findChildViewById(rootView,
        R.id.widget_clock_analog_22_image);

    // widgetContentAll and rootView refer to the same object. This cast is the only point where
    // bind can fail.
    RelativeLayout widgetContentAll = (RelativeLayout) rootView;

    return new WidgetClockAnalog22Binding((RelativeLayout) rootView, widgetClockAnalog22,
        widgetClockAnalog22Image, widgetContentAll);
  }
}
