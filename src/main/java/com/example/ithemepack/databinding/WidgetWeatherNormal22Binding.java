/*
 * Binds layout widget_weather_normal_22 to typed fields: its root RelativeLayout and three
 * ImageViews beneath it. The inflate methods build the tree and pass its root to bind. bind casts
 * the root, then looks up the three child ids in order, and throws on the first one it cannot
 * find. bind also works on a tree that was inflated elsewhere.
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

public final class WidgetWeatherNormal22Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView, because bind passes the root in for both this field and getRoot.
   */
  @NonNull
  public final RelativeLayout widgetWeatherAll;

  @NonNull
  public final ImageView widgetWeatherBg;

  @NonNull
  public final ImageView widgetWeatherTextImg;

  @NonNull
  public final ImageView widgetWeatherTvNoData;

  private WidgetWeatherNormal22Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout widgetWeatherAll, @NonNull ImageView widgetWeatherBg,
      @NonNull ImageView widgetWeatherTextImg, @NonNull ImageView widgetWeatherTvNoData) {
    this.rootView = rootView;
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
  public static WidgetWeatherNormal22Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetWeatherNormal22Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning the layout's root rather than the parent; the attach step
    // on the next line needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_weather_normal_22, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetWeatherNormal22Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This view is the root itself, so it has no lookup that could fail; the cast throws
      // ClassCastException when the root is some other class.
      RelativeLayout widgetWeatherAll = (RelativeLayout) rootView;

      id = R.id.widget_weather_bg;
      // Returns null when no view beneath the root carries this id, which sends control past the
      // labeled block.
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

      return new WidgetWeatherNormal22Binding((RelativeLayout) rootView, widgetWeatherAll,
          widgetWeatherBg, widgetWeatherTextImg, widgetWeatherTvNoData);
    }
    // id still holds the last id tried, the one whose lookup returned null; for example, a layout
    // lacking widget_weather_text_img fails here with that name, and widget_weather_tvNoData is
    // then never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
