/*
 * Binds a weather layout with a RelativeLayout root, three required ImageViews and two optional
 * analog-clock views. bind first looks up the optional pair without checking them. It then checks
 * each required image in order and throws, naming the first one absent. The finished binding
 * stores null for whichever optional view the layout lacks. inflate creates the tree from
 * R.layout.widget_weather_clock_42 and routes it through the same bind.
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

public final class WidgetWeatherClock42Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Null when the inflated layout has no child with this ID, so callers must check before use.
   */
  @Nullable
  public final AnalogClock widgetClockAnalog22;

  /**
   * Looked up separately from widgetClockAnalog22, so either one may be present without the other.
   */
  @Nullable
  public final ImageView widgetClockAnalog22Image;

  /**
   * The root view itself, cast rather than found, so it is the object getRoot() returns.
   */
  @NonNull
  public final RelativeLayout widgetWeatherAll;

  @NonNull
  public final ImageView widgetWeatherBg;

  @NonNull
  public final ImageView widgetWeatherTextImg;

  @NonNull
  public final ImageView widgetWeatherTvNoData;

  private WidgetWeatherClock42Binding(@NonNull RelativeLayout rootView,
      @Nullable AnalogClock widgetClockAnalog22, @Nullable ImageView widgetClockAnalog22Image,
      @NonNull RelativeLayout widgetWeatherAll, @NonNull ImageView widgetWeatherBg,
      @NonNull ImageView widgetWeatherTextImg, @NonNull ImageView widgetWeatherTvNoData) {
    this.rootView = rootView;
    this.widgetClockAnalog22 = widgetClockAnalog22;
    this.widgetClockAnalog22Image = widgetClockAnalog22Image;
    this.widgetWeatherAll = widgetWeatherAll;
    this.widgetWeatherBg = widgetWeatherBg;
    this.widgetWeatherTextImg = widgetWeatherTextImg;
    this.widgetWeatherTvNoData = widgetWeatherTvNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetWeatherClock42Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetWeatherClock42Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached. With attachToParent true, addView is then called on parent
    // directly, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.widget_weather_clock_42, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetWeatherClock42Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The analog clock views are optional and may be absent from this layout.
      AnalogClock widgetClockAnalog22 = ViewBindings.findChildViewById(rootView, R.id.widget_clock_analog_22);
      // The optional lookups never set id, so an absent clock view can never be the one reported
      // in the exception.
      ImageView widgetClockAnalog22Image = ViewBindings.findChildViewById(rootView, R.id.widget_clock_analog_22_image);
      RelativeLayout widgetWeatherAll = (RelativeLayout) rootView;

      // Required images are checked in the order background, text image, no-data image. If several
      // are absent, the exception names the earliest: for example, a missing bg reports
      // R.id.widget_weather_bg whether or not the others exist.
      id = R.id.widget_weather_bg;
      ImageView widgetWeatherBg = ViewBindings.findChildViewById(rootView, id);
      if (widgetWeatherBg == null) {
        break missingId;
      }

      id = R.id.widget_weather_text_img;
      ImageView widgetWeatherTextImg = ViewBindings.findChildViewById(rootView, id);
      if (widgetWeatherTextImg == null) {
        break missingId;
      }

      id = R.id.widget_weather_tvNoData;
      ImageView widgetWeatherTvNoData = ViewBindings.findChildViewById(rootView, id);
      if (widgetWeatherTvNoData == null) {
        break missingId;
      }

      return new WidgetWeatherClock42Binding((RelativeLayout) rootView, widgetClockAnalog22,
          widgetClockAnalog22Image, widgetWeatherAll, widgetWeatherBg, widgetWeatherTextImg,
          widgetWeatherTvNoData);
    }
    // Turns the failing ID into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
