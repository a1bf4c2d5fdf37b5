/*
 * Binds the widget_clock_analog_fo_city_22 layout, exposing its root as widgetClockAll together
 * with one required clock image. inflate inflates the layout and passes its root to bind. bind
 * casts the root to RelativeLayout, then looks up widget_clock_analog_image and throws
 * NullPointerException naming that id if it is absent. Because there is only one required child,
 * the check is written inline instead of breaking out of a labeled block.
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

public final class WidgetClockAnalogFoCity22Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout widgetClockAll;

  @NonNull
  public final ImageView widgetClockAnalogImage;

  private WidgetClockAnalogFoCity22Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout widgetClockAll, @NonNull ImageView widgetClockAnalogImage) {
    this.rootView = rootView;
    this.widgetClockAll = widgetClockAll;
    this.widgetClockAnalogImage = widgetClockAnalogImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetClockAnalogFoCity22Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetClockAnalogFoCity22Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the result as the layout root. A true attachToParent
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.widget_clock_analog_fo_city_22, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetClockAnalogFoCity22Binding bind(@NonNull View rootView) {
    // The root is cast before the lookup, so a root of the wrong type throws ClassCastException
    // even when the image view exists.
    RelativeLayout widgetClockAll = (RelativeLayout) rootView;

    // This is the only required child. A layout without it never produces a binding.
    int id = R.id.widget_clock_analog_image;
    ImageView widgetClockAnalogImage = ViewBindings.findChildViewById(rootView, id);
    if (widgetClockAnalogImage == null) {
      // The message names the resource in package:id/entry form, ending in
      // id/widget_clock_analog_image.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new WidgetClockAnalogFoCity22Binding((RelativeLayout) rootView, widgetClockAll,
        widgetClockAnalogImage);
  }
}
