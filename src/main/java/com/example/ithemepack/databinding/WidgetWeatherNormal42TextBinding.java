/*
 * Holds typed references to the views of the widget_weather_normal_42_text layout, so callers can
 * set them without repeated ID lookups. Callers get an instance from one of the static inflate
 * methods, or from bind on a view that is already inflated. Both inflate methods end in bind, and
 * the private constructor is reached only from bind. bind checks 25 child IDs in a fixed order. It
 * either returns a binding whose public fields are all non-null or throws, naming the first ID it
 * could not find. getRoot returns the same root view that bind received.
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
 * Every field is final and set once, so a binding stays tied to the one view tree it was built
 * from. Another tree needs a fresh inflate or bind.
 */
public final class WidgetWeatherNormal42TextBinding implements ViewBinding {
  /**
   * The view passed to bind, kept as a RelativeLayout and returned by getRoot. Unlike
   * widgetWeatherCurrent, it is the top of the tree rather than a child looked up by ID.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A RelativeLayout found inside the root under widget_weather_current, so it is a descendant and
   * a separate object from rootView.
   */
  @NonNull
  public final RelativeLayout widgetWeatherCurrent;

  /**
   * The hour0 through hour5 fields form six groups of the same shape: one ImageView and two
   * OutlineTextViews each. bind fills them from IDs that differ only in the digit.
   */
  @NonNull
  public final ImageView widgetWeatherHour0IvStatus;

  @NonNull
  public final OutlineTextView widgetWeatherHour0TvTemp;

  @NonNull
  public final OutlineTextView widgetWeatherHour0TvTime;

  @NonNull
  public final ImageView widgetWeatherHour1IvStatus;

  @NonNull
  public final OutlineTextView widgetWeatherHour1TvTemp;

  @NonNull
  public final OutlineTextView widgetWeatherHour1TvTime;

  @NonNull
  public final ImageView widgetWeatherHour2IvStatus;

  @NonNull
  public final OutlineTextView widgetWeatherHour2TvTemp;

  @NonNull
  public final OutlineTextView widgetWeatherHour2TvTime;

  @NonNull
  public final ImageView widgetWeatherHour3IvStatus;

  @NonNull
  public final OutlineTextView widgetWeatherHour3TvTemp;

  @NonNull
  public final OutlineTextView widgetWeatherHour3TvTime;

  @NonNull
  public final ImageView widgetWeatherHour4IvStatus;

  @NonNull
  public final OutlineTextView widgetWeatherHour4TvTemp;

  @NonNull
  public final OutlineTextView widgetWeatherHour4TvTime;

  @NonNull
  public final ImageView widgetWeatherHour5IvStatus;

  @NonNull
  public final OutlineTextView widgetWeatherHour5TvTemp;

  @NonNull
  public final OutlineTextView widgetWeatherHour5TvTime;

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
   * Private, so an instance can only come from bind, which has already checked each argument
   * against null. The constructor only stores the references.
   */
  private WidgetWeatherNormal42TextBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout widgetWeatherCurrent, @NonNull ImageView widgetWeatherHour0IvStatus,
      @NonNull OutlineTextView widgetWeatherHour0TvTemp,
      @NonNull OutlineTextView widgetWeatherHour0TvTime,
      @NonNull ImageView widgetWeatherHour1IvStatus,
      @NonNull OutlineTextView widgetWeatherHour1TvTemp,
      @NonNull OutlineTextView widgetWeatherHour1TvTime,
      @NonNull ImageView widgetWeatherHour2IvStatus,
      @NonNull OutlineTextView widgetWeatherHour2TvTemp,
      @NonNull OutlineTextView widgetWeatherHour2TvTime,
      @NonNull ImageView widgetWeatherHour3IvStatus,
      @NonNull OutlineTextView widgetWeatherHour3TvTemp,
      @NonNull OutlineTextView widgetWeatherHour3TvTime,
      @NonNull ImageView widgetWeatherHour4IvStatus,
      @NonNull OutlineTextView widgetWeatherHour4TvTemp,
      @NonNull OutlineTextView widgetWeatherHour4TvTime,
      @NonNull ImageView widgetWeatherHour5IvStatus,
      @NonNull OutlineTextView widgetWeatherHour5TvTemp,
      @NonNull OutlineTextView widgetWeatherHour5TvTime,
      @NonNull ImageView widgetWeatherIvLocation, @NonNull ImageView widgetWeatherIvStatus,
      @NonNull OutlineTextView widgetWeatherTvLocation,
      @NonNull OutlineTextView widgetWeatherTvMaxMin,
      @NonNull OutlineTextView widgetWeatherTvStatus, @NonNull OutlineTextView widgetWeatherTvTemp) {
    this.rootView = rootView;
    this.widgetWeatherCurrent = widgetWeatherCurrent;
    this.widgetWeatherHour0IvStatus = widgetWeatherHour0IvStatus;
    this.widgetWeatherHour0TvTemp = widgetWeatherHour0TvTemp;
    this.widgetWeatherHour0TvTime = widgetWeatherHour0TvTime;
    this.widgetWeatherHour1IvStatus = widgetWeatherHour1IvStatus;
    this.widgetWeatherHour1TvTemp = widgetWeatherHour1TvTemp;
    this.widgetWeatherHour1TvTime = widgetWeatherHour1TvTime;
    this.widgetWeatherHour2IvStatus = widgetWeatherHour2IvStatus;
    this.widgetWeatherHour2TvTemp = widgetWeatherHour2TvTemp;
    this.widgetWeatherHour2TvTime = widgetWeatherHour2TvTime;
    this.widgetWeatherHour3IvStatus = widgetWeatherHour3IvStatus;
    this.widgetWeatherHour3TvTemp = widgetWeatherHour3TvTemp;
    this.widgetWeatherHour3TvTime = widgetWeatherHour3TvTime;
    this.widgetWeatherHour4IvStatus = widgetWeatherHour4IvStatus;
    this.widgetWeatherHour4TvTemp = widgetWeatherHour4TvTemp;
    this.widgetWeatherHour4TvTime = widgetWeatherHour4TvTime;
    this.widgetWeatherHour5IvStatus = widgetWeatherHour5IvStatus;
    this.widgetWeatherHour5TvTemp = widgetWeatherHour5TvTemp;
    this.widgetWeatherHour5TvTime = widgetWeatherHour5TvTime;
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

  /**
   * Shortcut for inflating without a parent. No layout params come from a parent and nothing is
   * attached, so the caller must place getRoot() somewhere.
   */
  @NonNull
  public static WidgetWeatherNormal42TextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds it to parent, then binds it. When attachToParent is true,
   * parent must be non-null because addView is called on it.
   */
  @NonNull
  public static WidgetWeatherNormal42TextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always giving false lets the inflater take layout params from parent
    // without attaching. The attach step below then stays under this method's control, and root is
    // the layout's own top view rather than parent.
    View root = inflater.inflate(R.layout.widget_weather_normal_42_text, parent, false);
    // Attaching only after inflation means bind below receives the inflated view itself. addView
    // with no index places it after parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds a binding from an existing tree, for example one inflated elsewhere. Lookups search
   * beneath rootView by ID, and the first null result stops the search and leads to the exception
   * at the end. No binding is ever built from a partial set.
   */
  @NonNull
  public static WidgetWeatherNormal42TextBinding bind(@NonNull View rootView) {
    // Always holds the ID currently being looked up, so after a break it names exactly the view
    // that was missing.
    int id;
    // Labeled block that gives failure a single exit: each break skips the return and falls
    // through to the error reporting below.
    missingId: {
      // Lookups run in this fixed order, so when several views are absent the error names the
      // first one, for instance widget_weather_current before any hour view.
      id = R.id.widget_weather_current;
      RelativeLayout widgetWeatherCurrent = ViewBindings.findChildViewById(rootView, id);
      if (widgetWeatherCurrent == null) {
        break missingId;
      }

      id = R.id.widget_weather_hour0_ivStatus;
      ImageView widgetWeatherHour0IvStatus = ViewBindings.findChildViewById(rootView, id);
      if (widgetWeatherHour0IvStatus == null) {
        break missingId;
      }

      id = R.id.widget_weather_hour0_tvTemp;
      OutlineTextView widgetWeatherHour0TvTemp = ViewBindings.findChildViewById(rootView, id);
      if (widgetWeatherHour0TvTemp == null) {
        break missingId;
      }

      id = R.id.widget_weather_hour0_tvTime;
      OutlineTextView widgetWeatherHour0TvTime = ViewBindings.findChildViewById(rootView, id);
      if (widgetWeatherHour0TvTime == null) {
        break missingId;
      }

      id = R.id.widget_weather_hour1_ivStatus;
      ImageView widgetWeatherHour1IvStatus = ViewBindings.findChildViewById(rootView, id);
      if (widgetWeatherHour1IvStatus == null) {
        break missingId;
      }

      id = R.id.widget_weather_hour1_tvTemp;
      OutlineTextView widgetWeatherHour1TvTemp = ViewBindings.findChildViewById(rootView, id);
      if (widgetWeatherHour1TvTemp == null) {
        break missingId;
      }

      id = R.id.widget_weather_hour1_tvTime;
      OutlineTextView widgetWeatherHour1TvTime = ViewBindings.findChildViewById(rootView, id);
      if (widgetWeatherHour1TvTime == null) {
        break missingId;
      }

      id = R.id.widget_weather_hour2_ivStatus;
      ImageView widgetWeatherHour2IvStatus = ViewBindings.findChildViewById(rootView, id);
      if (widgetWeatherHour2IvStatus == null) {
        break missingId;
      }

      id = R.id.widget_weather_hour2_tvTemp;
      OutlineTextView widgetWeatherHour2TvTemp = ViewBindings.findChildViewById(rootView, id);
      if (widgetWeatherHour2TvTemp == null) {
        break missingId;
      }

      id = R.id.widget_weather_hour2_tvTime;
      OutlineTextView widgetWeatherHour2TvTime = ViewBindings.findChildViewById(rootView, id);
      if (widgetWeatherHour2TvTime == null) {
        break missingId;
      }

      id = R.id.widget_weather_hour3_ivStatus;
      ImageView widgetWeatherHour3IvStatus = ViewBindings.findChildViewById(rootView, id);
      if (widgetWeatherHour3IvStatus == null) {
        break missingId;
      }

      id = R.id.widget_weather_hour3_tvTemp;
      OutlineTextView widgetWeatherHour3TvTemp = ViewBindings.findChildViewById(rootView, id);
      if (widgetWeatherHour3TvTemp == null) {
        break missingId;
      }

      id = R.id.widget_weather_hour3_tvTime;
      OutlineTextView widgetWeatherHour3TvTime = ViewBindings.findChildViewById(rootView, id);
      if (widgetWeatherHour3TvTime == null) {
        break missingId;
      }

      id = R.id.widget_weather_hour4_ivStatus;
      ImageView widgetWeatherHour4IvStatus = ViewBindings.findChildViewById(rootView, id);
      if (widgetWeatherHour4IvStatus == null) {
        break missingId;
      }

      id = R.id.widget_weather_hour4_tvTemp;
      OutlineTextView widgetWeatherHour4TvTemp = ViewBindings.findChildViewById(rootView, id);
      if (widgetWeatherHour4TvTemp == null) {
        break missingId;
      }

      id = R.id.widget_weather_hour4_tvTime;
      OutlineTextView widgetWeatherHour4TvTime = ViewBindings.findChildViewById(rootView, id);
      if (widgetWeatherHour4TvTime == null) {
        break missingId;
      }

      id = R.id.widget_weather_hour5_ivStatus;
      ImageView widgetWeatherHour5IvStatus = ViewBindings.findChildViewById(rootView, id);
      if (widgetWeatherHour5IvStatus == null) {
        break missingId;
      }

      id = R.id.widget_weather_hour5_tvTemp;
      OutlineTextView widgetWeatherHour5TvTemp = ViewBindings.findChildViewById(rootView, id);
      if (widgetWeatherHour5TvTemp == null) {
        break missingId;
      }

      id = R.id.widget_weather_hour5_tvTime;
      OutlineTextView widgetWeatherHour5TvTime = ViewBindings.findChildViewById(rootView, id);
      if (widgetWeatherHour5TvTime == null) {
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

      // Reached only when all 25 lookups succeeded. The cast requires the root to be a
      // RelativeLayout; a root of another type fails here with a ClassCastException rather than
      // the missing-view error.
      return new WidgetWeatherNormal42TextBinding((RelativeLayout) rootView, widgetWeatherCurrent,
          widgetWeatherHour0IvStatus, widgetWeatherHour0TvTemp, widgetWeatherHour0TvTime,
          widgetWeatherHour1IvStatus, widgetWeatherHour1TvTemp, widgetWeatherHour1TvTime,
          widgetWeatherHour2IvStatus, widgetWeatherHour2TvTemp, widgetWeatherHour2TvTime,
          widgetWeatherHour3IvStatus, widgetWeatherHour3TvTemp, widgetWeatherHour3TvTime,
          widgetWeatherHour4IvStatus, widgetWeatherHour4TvTemp, widgetWeatherHour4TvTime,
          widgetWeatherHour5IvStatus, widgetWeatherHour5TvTemp, widgetWeatherHour5TvTime,
          widgetWeatherIvLocation, widgetWeatherIvStatus, widgetWeatherTvLocation,
          widgetWeatherTvMaxMin, widgetWeatherTvStatus, widgetWeatherTvTemp);
    }
    // Turns the numeric ID into its full resource name in package:type/entry form, so the message
    // names the view in readable terms.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers that catch that type will also catch this case.
    // The message is the fixed prefix followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
