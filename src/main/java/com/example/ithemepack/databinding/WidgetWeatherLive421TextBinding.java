/*
 * Binds the views of layout widget_weather_live_42_1_text to typed fields, so callers reach them
 * without their own lookups. Either inflate method builds the view tree and hands its root to
 * bind. bind looks up eight child ids in a fixed order and constructs the object only once all of
 * them are found. bind can also be called alone on a tree that was inflated elsewhere. After
 * construction no field changes, and getRoot returns the RelativeLayout that bind received.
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
import com.iambedant.text.OutlineTextView;

/**
 * Every public field refers to a view beneath the root and is set once in the constructor; none is
 * null, because bind throws before constructing whenever a lookup fails.
 */
public final class WidgetWeatherLive421TextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout widgetWeatherContent;

  @NonNull
  public final ImageView widgetWeatherIvLocation;

  @NonNull
  public final ImageView widgetWeatherIvStatus;

  @NonNull
  public final ImageView widgetWeatherIvTemp;

  @NonNull
  public final OutlineTextView widgetWeatherTvLocation;

  @NonNull
  public final ImageView widgetWeatherTvNoData;

  @NonNull
  public final OutlineTextView widgetWeatherTvStatus;

  @NonNull
  public final OutlineTextView widgetWeatherTvTemp;

  /**
   * Private so that instances come only from bind, which has already checked each argument.
   */
  private WidgetWeatherLive421TextBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout widgetWeatherContent, @NonNull ImageView widgetWeatherIvLocation,
      @NonNull ImageView widgetWeatherIvStatus, @NonNull ImageView widgetWeatherIvTemp,
      @NonNull OutlineTextView widgetWeatherTvLocation, @NonNull ImageView widgetWeatherTvNoData,
      @NonNull OutlineTextView widgetWeatherTvStatus, @NonNull OutlineTextView widgetWeatherTvTemp) {
    this.rootView = rootView;
    this.widgetWeatherContent = widgetWeatherContent;
    this.widgetWeatherIvLocation = widgetWeatherIvLocation;
    this.widgetWeatherIvStatus = widgetWeatherIvStatus;
    this.widgetWeatherIvTemp = widgetWeatherIvTemp;
    this.widgetWeatherTvLocation = widgetWeatherTvLocation;
    this.widgetWeatherTvNoData = widgetWeatherTvNoData;
    this.widgetWeatherTvStatus = widgetWeatherTvStatus;
    this.widgetWeatherTvTemp = widgetWeatherTvTemp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetWeatherLive421TextBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout parameters from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetWeatherLive421TextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because with true the inflater would return the parent
    // instead of the layout's own root, and bind needs that root; a non-null parent still supplies
    // the root's layout parameters.
    View root = inflater.inflate(R.layout.widget_weather_live_42_1_text, parent, false);
    // attachToParent set to true requires a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetWeatherLive421TextBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, so after a break it names the view that
    // was not found.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the constructor and reaching the
    // exception below it.
    missingId: {
      id = R.id.widget_weather_content;
      // findChildViewById searches beneath rootView and returns null when the id is absent; the
      // result is cast through its generic type, so a view of another class with this id throws
      // ClassCastException here.
      LinearLayout widgetWeatherContent = ViewBindings.findChildViewById(rootView, id);
      if (widgetWeatherContent == null) {
        break missingId;
      }

      id = R.id.widget_weather_ivLocation;
      ImageView widgetWeatherIvLocation = ViewBindings.findChildViewById(rootView, id);
      if (widgetWeatherIvLocation == null) {
        break missingId;
      }

      id = R.id.widget_weather_ivStatus;
      ImageView widgetWeatherIvStatus = ViewBindings.findChildViewById(rootView, id);
      if (widgetWeatherIvStatus == null) {
        break missingId;
      }

      id = R.id.widget_weather_ivTemp;
      ImageView widgetWeatherIvTemp = ViewBindings.findChildViewById(rootView, id);
      if (widgetWeatherIvTemp == null) {
        break missingId;
      }

      id = R.id.widget_weather_tvLocation;
      OutlineTextView widgetWeatherTvLocation = ViewBindings.findChildViewById(rootView, id);
      if (widgetWeatherTvLocation == null) {
        break missingId;
      }

      id = R.id.widget_weather_tvNoData;
      ImageView widgetWeatherTvNoData = ViewBindings.findChildViewById(rootView, id);
      if (widgetWeatherTvNoData == null) {
        break missingId;
      }

      id = R.id.widget_weather_tvStatus;
      OutlineTextView widgetWeatherTvStatus = ViewBindings.findChildViewById(rootView, id);
      if (widgetWeatherTvStatus == null) {
        break missingId;
      }

      id = R.id.widget_weather_tvTemp;
      OutlineTextView widgetWeatherTvTemp = ViewBindings.findChildViewById(rootView, id);
      if (widgetWeatherTvTemp == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new WidgetWeatherLive421TextBinding((RelativeLayout) rootView, widgetWeatherContent,
          widgetWeatherIvLocation, widgetWeatherIvStatus, widgetWeatherIvTemp,
          widgetWeatherTvLocation, widgetWeatherTvNoData, widgetWeatherTvStatus,
          widgetWeatherTvTemp);
    }
    // The checks run in order, so only the first missing id is reported: with both
    // widget_weather_ivStatus and widget_weather_tvTemp absent, the message names
    // widget_weather_ivStatus, in the form package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
