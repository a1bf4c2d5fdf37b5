/*
 * Binds a weather layout whose RelativeLayout root contains two required ImageViews. inflate
 * builds the tree from R.layout.widget_weather_live_42_1_layout. bind casts the root, then finds
 * the two images in turn, throwing with the first absent ID's resource name.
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

public final class WidgetWeatherLive421LayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The root itself, the same object that getRoot() returns.
   */
  @NonNull
  public final RelativeLayout widgetWeatherAll;

  @NonNull
  public final ImageView widgetWeatherBg;

  @NonNull
  public final ImageView widgetWeatherTextImg;

  private WidgetWeatherLive421LayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout widgetWeatherAll, @NonNull ImageView widgetWeatherBg,
      @NonNull ImageView widgetWeatherTextImg) {
    this.rootView = rootView;
    this.widgetWeatherAll = widgetWeatherAll;
    this.widgetWeatherBg = widgetWeatherBg;
    this.widgetWeatherTextImg = widgetWeatherTextImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetWeatherLive421LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetWeatherLive421LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. Attaching happens through addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_weather_live_42_1_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetWeatherLive421LayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root that is not a RelativeLayout fails here with ClassCastException before either image
      // is checked.
      RelativeLayout widgetWeatherAll = (RelativeLayout) rootView;

      // This binding requires only two of the IDs that WidgetWeatherClock42Binding checks; the
      // no-data image and the clock views are not looked up here.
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

      return new WidgetWeatherLive421LayoutBinding((RelativeLayout) rootView, widgetWeatherAll,
          widgetWeatherBg, widgetWeatherTextImg);
    }
    // If both images are absent, id still holds R.id.widget_weather_bg from the first failed
    // lookup, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
