/*
 * Binds layout widget_weather_normal_22_text to typed fields: a RelativeLayout content group, two
 * ImageViews and four OutlineTextViews. The inflate methods build the tree and delegate to bind.
 * bind resolves seven child ids in a fixed order and constructs the object only when every one of
 * them is found. The content group is looked up beneath the root rather than taken from it, so it
 * is a separate view from getRoot.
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
import com.iambedant.text.OutlineTextView;

/**
 * Fields are final and non-null; each is assigned once from views that bind has already found.
 */
public final class WidgetWeatherNormal22TextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout widgetWeatherContent;

  @NonNull
  public final ImageView widgetWeatherIvLocation;

  @NonNull
  public final ImageView widgetWeatherIvStatus;

  @NonNull
  public final OutlineTextView widgetWeatherTvLocation;

  @NonNull
  public final OutlineTextView widgetWeatherTvMaxMin;

  @NonNull
  public final OutlineTextView widgetWeatherTvStatus;

  @NonNull
  public final OutlineTextView widgetWeatherTvTemp;

  /**
   * Private, so bind is the only path that creates an instance, and it runs its checks first.
   */
  private WidgetWeatherNormal22TextBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout widgetWeatherContent, @NonNull ImageView widgetWeatherIvLocation,
      @NonNull ImageView widgetWeatherIvStatus,
      @NonNull OutlineTextView widgetWeatherTvLocation,
      @NonNull OutlineTextView widgetWeatherTvMaxMin,
      @NonNull OutlineTextView widgetWeatherTvStatus,
      @NonNull OutlineTextView widgetWeatherTvTemp) {
    this.rootView = rootView;
    this.widgetWeatherContent = widgetWeatherContent;
    this.widgetWeatherIvLocation = widgetWeatherIvLocation;
    this.widgetWeatherIvStatus = widgetWeatherIvStatus;
    this.widgetWeatherTvLocation = widgetWeatherTvLocation;
    this.widgetWeatherTvMaxMin = widgetWeatherTvMaxMin;
    this.widgetWeatherTvStatus = widgetWeatherTvStatus;
    this.widgetWeatherTvTemp = widgetWeatherTvTemp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetWeatherNormal22TextBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout parameters from the layout file are not applied, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetWeatherNormal22TextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing true would make the inflater return the parent instead of the inflated root, so
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.widget_weather_normal_22_text, parent, false);
    // A true flag with a null parent fails on the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetWeatherNormal22TextBinding bind(@NonNull View rootView) {
    // Set just before each lookup so that the exception after the block can report exactly which
    // id was missing.
    int id;
    // The first null lookup breaks out of the labeled block and skips the constructor call.
    missingId: {
      id = R.id.widget_weather_content;
      // A view with this id but of another class throws ClassCastException on assignment rather
      // than returning null.
      RelativeLayout widgetWeatherContent = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.widget_weather_tvLocation;
      OutlineTextView widgetWeatherTvLocation = ViewBindings.findChildViewById(rootView, id);
      if (widgetWeatherTvLocation == null) {
        break missingId;
      }

      // Unlike the live_42_1 text binding, this layout needs a max/min text view and has no
      // temperature icon or no-data view.
      id = R.id.widget_weather_tvMaxMin;
      OutlineTextView widgetWeatherTvMaxMin = ViewBindings.findChildViewById(rootView, id);
      if (widgetWeatherTvMaxMin == null) {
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

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new WidgetWeatherNormal22TextBinding((RelativeLayout) rootView,
          widgetWeatherContent, widgetWeatherIvLocation, widgetWeatherIvStatus,
          widgetWeatherTvLocation, widgetWeatherTvMaxMin, widgetWeatherTvStatus,
          widgetWeatherTvTemp);
    }
    // Only the first missing id is reported, e.g. a layout without widget_weather_tvLocation gives
    // a message ending in id/widget_weather_tvLocation even if later ids are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
