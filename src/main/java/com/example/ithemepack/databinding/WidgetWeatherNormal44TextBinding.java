/*
 * Binds a weather widget layout to typed view references: a current-conditions block, five daily
 * slots, six hourly slots and a few top-level location and status views. Callers either inflate
 * the layout through one of the inflate overloads or hand an existing view tree to bind. Every
 * path ends in bind, which looks up each required child by id and builds an immutable holder whose
 * public final fields point into that tree. A layout missing any required id makes bind throw
 * instead of returning a half-filled binding.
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
 * Holds direct references to 52 child views plus the root, so callers can update them without
 * repeated id searches. Instances exist only through bind, because the constructor is private.
 */
public final class WidgetWeatherNormal44TextBinding implements ViewBinding {
  /**
   * The view passed to bind, stored as a RelativeLayout. It is private and reached only through
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Container for the current-conditions area. The binding stores it without checking which views
   * sit inside it.
   */
  @NonNull
  public final RelativeLayout widgetWeatherCurrent;

  /**
   * LinearLayout found by the daily id. Like every field here, it is located by a search of the
   * whole tree, so its parent is not checked.
   */
  @NonNull
  public final LinearLayout widgetWeatherDaily;

  /**
   * First of five daily slots, numbered 0 to 4. Each slot has a RelativeLayout container, a status
   * image, and day, maximum and minimum text views, and the same five-field pattern repeats for
   * slots 1 to 4.
   */
  @NonNull
  public final RelativeLayout widgetWeatherDaily0;

  /**
   * Status image for daily slot 0, found by its own id rather than through its slot container.
   */
  @NonNull
  public final ImageView widgetWeatherDaily0IvStatus;

  /**
   * Day label for daily slot 0.
   */
  @NonNull
  public final OutlineTextView widgetWeatherDaily0TvDay;

  /**
   * Maximum temperature text for daily slot 0. The separate minimum field that follows lets each
   * bound be styled on its own.
   */
  @NonNull
  public final OutlineTextView widgetWeatherDaily0TvTmpMax;

  @NonNull
  public final OutlineTextView widgetWeatherDaily0TvTmpMin;

  /**
   * Daily slot 1, with the same five-field shape as slot 0.
   */
  @NonNull
  public final RelativeLayout widgetWeatherDaily1;

  @NonNull
  public final ImageView widgetWeatherDaily1IvStatus;

  @NonNull
  public final OutlineTextView widgetWeatherDaily1TvDay;

  @NonNull
  public final OutlineTextView widgetWeatherDaily1TvTmpMax;

  @NonNull
  public final OutlineTextView widgetWeatherDaily1TvTmpMin;

  /**
   * Daily slot 2, with the same five-field shape as slot 0.
   */
  @NonNull
  public final RelativeLayout widgetWeatherDaily2;

  @NonNull
  public final ImageView widgetWeatherDaily2IvStatus;

  @NonNull
  public final OutlineTextView widgetWeatherDaily2TvDay;

  @NonNull
  public final OutlineTextView widgetWeatherDaily2TvTmpMax;

  @NonNull
  public final OutlineTextView widgetWeatherDaily2TvTmpMin;

  /**
   * Daily slot 3, with the same five-field shape as slot 0.
   */
  @NonNull
  public final RelativeLayout widgetWeatherDaily3;

  @NonNull
  public final ImageView widgetWeatherDaily3IvStatus;

  @NonNull
  public final OutlineTextView widgetWeatherDaily3TvDay;

  @NonNull
  public final OutlineTextView widgetWeatherDaily3TvTmpMax;

  @NonNull
  public final OutlineTextView widgetWeatherDaily3TvTmpMin;

  /**
   * Daily slot 4, the last daily slot. No sixth daily slot exists, unlike the hourly slots, which
   * run to index 5.
   */
  @NonNull
  public final RelativeLayout widgetWeatherDaily4;

  @NonNull
  public final ImageView widgetWeatherDaily4IvStatus;

  @NonNull
  public final OutlineTextView widgetWeatherDaily4TvDay;

  @NonNull
  public final OutlineTextView widgetWeatherDaily4TvTmpMax;

  @NonNull
  public final OutlineTextView widgetWeatherDaily4TvTmpMin;

  /**
   * Hourly slots run from 0 to 5, six in all. Each has only a status image and temperature and
   * time texts, with no per-slot container field as the daily slots have.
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

  /**
   * Hourly slot 5, the last hourly slot.
   */
  @NonNull
  public final ImageView widgetWeatherHour5IvStatus;

  @NonNull
  public final OutlineTextView widgetWeatherHour5TvTemp;

  @NonNull
  public final OutlineTextView widgetWeatherHour5TvTime;

  /**
   * LinearLayout found by the hourly id, separate from the six hourly slot views, which are each
   * bound by their own ids.
   */
  @NonNull
  public final LinearLayout widgetWeatherHourly;

  /**
   * Location icon in the top-level section.
   */
  @NonNull
  public final ImageView widgetWeatherIvLocation;

  /**
   * Status image for current conditions. It is distinct from the per-slot status images by id,
   * though all share the ImageView type.
   */
  @NonNull
  public final ImageView widgetWeatherIvStatus;

  @NonNull
  public final OutlineTextView widgetWeatherTvLocation;

  /**
   * One text view for the current maximum and minimum, whereas each daily slot splits these into
   * two views.
   */
  @NonNull
  public final OutlineTextView widgetWeatherTvMaxMin;

  @NonNull
  public final OutlineTextView widgetWeatherTvStatus;

  @NonNull
  public final OutlineTextView widgetWeatherTvTemp;

  /**
   * Takes every view in the same order as the fields are declared. Many parameters share the
   * OutlineTextView or ImageView type, so swapping two arguments here or in bind still compiles
   * but wires the wrong view into a field.
   */
  private WidgetWeatherNormal44TextBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout widgetWeatherCurrent, @NonNull LinearLayout widgetWeatherDaily,
      @NonNull RelativeLayout widgetWeatherDaily0, @NonNull ImageView widgetWeatherDaily0IvStatus,
      @NonNull OutlineTextView widgetWeatherDaily0TvDay,
      @NonNull OutlineTextView widgetWeatherDaily0TvTmpMax,
      @NonNull OutlineTextView widgetWeatherDaily0TvTmpMin,
      @NonNull RelativeLayout widgetWeatherDaily1, @NonNull ImageView widgetWeatherDaily1IvStatus,
      @NonNull OutlineTextView widgetWeatherDaily1TvDay,
      @NonNull OutlineTextView widgetWeatherDaily1TvTmpMax,
      @NonNull OutlineTextView widgetWeatherDaily1TvTmpMin,
      @NonNull RelativeLayout widgetWeatherDaily2, @NonNull ImageView widgetWeatherDaily2IvStatus,
      @NonNull OutlineTextView widgetWeatherDaily2TvDay,
      @NonNull OutlineTextView widgetWeatherDaily2TvTmpMax,
      @NonNull OutlineTextView widgetWeatherDaily2TvTmpMin,
      @NonNull RelativeLayout widgetWeatherDaily3, @NonNull ImageView widgetWeatherDaily3IvStatus,
      @NonNull OutlineTextView widgetWeatherDaily3TvDay,
      @NonNull OutlineTextView widgetWeatherDaily3TvTmpMax,
      @NonNull OutlineTextView widgetWeatherDaily3TvTmpMin,
      @NonNull RelativeLayout widgetWeatherDaily4, @NonNull ImageView widgetWeatherDaily4IvStatus,
      @NonNull OutlineTextView widgetWeatherDaily4TvDay,
      @NonNull OutlineTextView widgetWeatherDaily4TvTmpMax,
      @NonNull OutlineTextView widgetWeatherDaily4TvTmpMin,
      @NonNull ImageView widgetWeatherHour0IvStatus,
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
      @NonNull OutlineTextView widgetWeatherHour5TvTime, @NonNull LinearLayout widgetWeatherHourly,
      @NonNull ImageView widgetWeatherIvLocation, @NonNull ImageView widgetWeatherIvStatus,
      @NonNull OutlineTextView widgetWeatherTvLocation,
      @NonNull OutlineTextView widgetWeatherTvMaxMin,
      @NonNull OutlineTextView widgetWeatherTvStatus,
      @NonNull OutlineTextView widgetWeatherTvTemp) {
    // Plain assignments with no null checks. The non-null guarantee comes from bind, which reaches
    // this constructor only after all 52 lookups succeed.
    this.rootView = rootView;
    this.widgetWeatherCurrent = widgetWeatherCurrent;
    this.widgetWeatherDaily = widgetWeatherDaily;
    this.widgetWeatherDaily0 = widgetWeatherDaily0;
    this.widgetWeatherDaily0IvStatus = widgetWeatherDaily0IvStatus;
    this.widgetWeatherDaily0TvDay = widgetWeatherDaily0TvDay;
    this.widgetWeatherDaily0TvTmpMax = widgetWeatherDaily0TvTmpMax;
    this.widgetWeatherDaily0TvTmpMin = widgetWeatherDaily0TvTmpMin;
    this.widgetWeatherDaily1 = widgetWeatherDaily1;
    this.widgetWeatherDaily1IvStatus = widgetWeatherDaily1IvStatus;
    this.widgetWeatherDaily1TvDay = widgetWeatherDaily1TvDay;
    this.widgetWeatherDaily1TvTmpMax = widgetWeatherDaily1TvTmpMax;
    this.widgetWeatherDaily1TvTmpMin = widgetWeatherDaily1TvTmpMin;
    this.widgetWeatherDaily2 = widgetWeatherDaily2;
    this.widgetWeatherDaily2IvStatus = widgetWeatherDaily2IvStatus;
    this.widgetWeatherDaily2TvDay = widgetWeatherDaily2TvDay;
    this.widgetWeatherDaily2TvTmpMax = widgetWeatherDaily2TvTmpMax;
    this.widgetWeatherDaily2TvTmpMin = widgetWeatherDaily2TvTmpMin;
    this.widgetWeatherDaily3 = widgetWeatherDaily3;
    this.widgetWeatherDaily3IvStatus = widgetWeatherDaily3IvStatus;
    this.widgetWeatherDaily3TvDay = widgetWeatherDaily3TvDay;
    this.widgetWeatherDaily3TvTmpMax = widgetWeatherDaily3TvTmpMax;
    this.widgetWeatherDaily3TvTmpMin = widgetWeatherDaily3TvTmpMin;
    this.widgetWeatherDaily4 = widgetWeatherDaily4;
    this.widgetWeatherDaily4IvStatus = widgetWeatherDaily4IvStatus;
    this.widgetWeatherDaily4TvDay = widgetWeatherDaily4TvDay;
    this.widgetWeatherDaily4TvTmpMax = widgetWeatherDaily4TvTmpMax;
    this.widgetWeatherDaily4TvTmpMin = widgetWeatherDaily4TvTmpMin;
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
    this.widgetWeatherHourly = widgetWeatherHourly;
    this.widgetWeatherIvLocation = widgetWeatherIvLocation;
    this.widgetWeatherIvStatus = widgetWeatherIvStatus;
    this.widgetWeatherTvLocation = widgetWeatherTvLocation;
    this.widgetWeatherTvMaxMin = widgetWeatherTvMaxMin;
    this.widgetWeatherTvStatus = widgetWeatherTvStatus;
    this.widgetWeatherTvTemp = widgetWeatherTvTemp;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, which matches the cast done in bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that was given to bind, so the binding and the caller share one tree.
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container.
   */
  @NonNull
  public static WidgetWeatherNormal44TextBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing false here means the three-argument overload never reaches the branch that uses its
    // null parent.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and optionally attaches it. When attachToParent is true, parent must be
   * non-null, or addView fails with a NullPointerException.
   */
  @NonNull
  public static WidgetWeatherNormal44TextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToRoot false even when a parent is given. The parent then only
    // supplies layout params, and the root returned is the inflated view itself rather than the
    // parent, which bind needs to cast to RelativeLayout.
    View root = inflater.inflate(R.layout.widget_weather_normal_44_text, parent, false);
    // Attachment is done by hand after inflation, so root stays the inflated view either way.
    if (attachToParent) {
      parent.addView(root);
    }
    // Delegates to bind, so an inflated layout is checked for required ids just as an externally
    // supplied view is.
    return bind(root);
  }

  /**
   * Builds a binding over an existing tree. rootView must be a RelativeLayout, or the cast at the
   * return throws ClassCastException after all lookups pass.
   */
  @NonNull
  public static WidgetWeatherNormal44TextBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Labelled block used as a forward jump: any break skips the return and lands on the error
    // path. The label and the later String share a name, which Java allows because labels and
    // variables live in separate namespaces.
    missingId: {
      // id is set before each lookup, so after a break it still holds the id that failed and the
      // error path can name it.
      id = R.id.widget_weather_current;
      // findChildViewById searches the descendants of rootView and returns the result typed to the
      // declared variable, so a view of another type under this id would fail with
      // ClassCastException rather than break.
      RelativeLayout widgetWeatherCurrent = ViewBindings.findChildViewById(rootView, id);
      if (widgetWeatherCurrent == null) {
        break missingId;
      }

      id = R.id.widget_weather_daily;
      LinearLayout widgetWeatherDaily = ViewBindings.findChildViewById(rootView, id);
      if (widgetWeatherDaily == null) {
        break missingId;
      }

      // Lookup order follows the field order: current, the daily container, then daily slots 0 to
      // 4 with five lookups each.
      id = R.id.widget_weather_daily0;
      RelativeLayout widgetWeatherDaily0 = ViewBindings.findChildViewById(rootView, id);
      if (widgetWeatherDaily0 == null) {
        break missingId;
      }

      id = R.id.widget_weather_daily0_ivStatus;
      ImageView widgetWeatherDaily0IvStatus = ViewBindings.findChildViewById(rootView, id);
      if (widgetWeatherDaily0IvStatus == null) {
        break missingId;
      }

      id = R.id.widget_weather_daily0_tvDay;
      OutlineTextView widgetWeatherDaily0TvDay = ViewBindings.findChildViewById(rootView, id);
      if (widgetWeatherDaily0TvDay == null) {
        break missingId;
      }

      id = R.id.widget_weather_daily0_tvTmpMax;
      OutlineTextView widgetWeatherDaily0TvTmpMax = ViewBindings.findChildViewById(rootView, id);
      if (widgetWeatherDaily0TvTmpMax == null) {
        break missingId;
      }

      id = R.id.widget_weather_daily0_tvTmpMin;
      OutlineTextView widgetWeatherDaily0TvTmpMin = ViewBindings.findChildViewById(rootView, id);
      if (widgetWeatherDaily0TvTmpMin == null) {
        break missingId;
      }

      id = R.id.widget_weather_daily1;
      RelativeLayout widgetWeatherDaily1 = ViewBindings.findChildViewById(rootView, id);
      if (widgetWeatherDaily1 == null) {
        break missingId;
      }

      id = R.id.widget_weather_daily1_ivStatus;
      ImageView widgetWeatherDaily1IvStatus = ViewBindings.findChildViewById(rootView, id);
      if (widgetWeatherDaily1IvStatus == null) {
        break missingId;
      }

      id = R.id.widget_weather_daily1_tvDay;
      OutlineTextView widgetWeatherDaily1TvDay = ViewBindings.findChildViewById(rootView, id);
      if (widgetWeatherDaily1TvDay == null) {
        break missingId;
      }

      id = R.id.widget_weather_daily1_tvTmpMax;
      OutlineTextView widgetWeatherDaily1TvTmpMax = ViewBindings.findChildViewById(rootView, id);
      if (widgetWeatherDaily1TvTmpMax == null) {
        break missingId;
      }

      id = R.id.widget_weather_daily1_tvTmpMin;
      OutlineTextView widgetWeatherDaily1TvTmpMin = ViewBindings.findChildViewById(rootView, id);
      if (widgetWeatherDaily1TvTmpMin == null) {
        break missingId;
      }

      id = R.id.widget_weather_daily2;
      RelativeLayout widgetWeatherDaily2 = ViewBindings.findChildViewById(rootView, id);
      if (widgetWeatherDaily2 == null) {
        break missingId;
      }

      id = R.id.widget_weather_daily2_ivStatus;
      ImageView widgetWeatherDaily2IvStatus = ViewBindings.findChildViewById(rootView, id);
      if (widgetWeatherDaily2IvStatus == null) {
        break missingId;
      }

      id = R.id.widget_weather_daily2_tvDay;
      OutlineTextView widgetWeatherDaily2TvDay = ViewBindings.findChildViewById(rootView, id);
      if (widgetWeatherDaily2TvDay == null) {
        break missingId;
      }

      id = R.id.widget_weather_daily2_tvTmpMax;
      OutlineTextView widgetWeatherDaily2TvTmpMax = ViewBindings.findChildViewById(rootView, id);
      if (widgetWeatherDaily2TvTmpMax == null) {
        break missingId;
      }

      // Worked example: if the layout lacks widget_weather_daily2_tvDay, the first fourteen
      // lookups succeed, the fifteenth returns null and breaks, and the exception names that id.
      id = R.id.widget_weather_daily2_tvTmpMin;
      OutlineTextView widgetWeatherDaily2TvTmpMin = ViewBindings.findChildViewById(rootView, id);
      if (widgetWeatherDaily2TvTmpMin == null) {
        break missingId;
      }

      id = R.id.widget_weather_daily3;
      RelativeLayout widgetWeatherDaily3 = ViewBindings.findChildViewById(rootView, id);
      if (widgetWeatherDaily3 == null) {
        break missingId;
      }

      id = R.id.widget_weather_daily3_ivStatus;
      ImageView widgetWeatherDaily3IvStatus = ViewBindings.findChildViewById(rootView, id);
      if (widgetWeatherDaily3IvStatus == null) {
        break missingId;
      }

      id = R.id.widget_weather_daily3_tvDay;
      OutlineTextView widgetWeatherDaily3TvDay = ViewBindings.findChildViewById(rootView, id);
      if (widgetWeatherDaily3TvDay == null) {
        break missingId;
      }

      id = R.id.widget_weather_daily3_tvTmpMax;
      OutlineTextView widgetWeatherDaily3TvTmpMax = ViewBindings.findChildViewById(rootView, id);
      if (widgetWeatherDaily3TvTmpMax == null) {
        break missingId;
      }

      id = R.id.widget_weather_daily3_tvTmpMin;
      OutlineTextView widgetWeatherDaily3TvTmpMin = ViewBindings.findChildViewById(rootView, id);
      if (widgetWeatherDaily3TvTmpMin == null) {
        break missingId;
      }

      id = R.id.widget_weather_daily4;
      RelativeLayout widgetWeatherDaily4 = ViewBindings.findChildViewById(rootView, id);
      if (widgetWeatherDaily4 == null) {
        break missingId;
      }

      id = R.id.widget_weather_daily4_ivStatus;
      ImageView widgetWeatherDaily4IvStatus = ViewBindings.findChildViewById(rootView, id);
      if (widgetWeatherDaily4IvStatus == null) {
        break missingId;
      }

      id = R.id.widget_weather_daily4_tvDay;
      OutlineTextView widgetWeatherDaily4TvDay = ViewBindings.findChildViewById(rootView, id);
      if (widgetWeatherDaily4TvDay == null) {
        break missingId;
      }

      id = R.id.widget_weather_daily4_tvTmpMax;
      OutlineTextView widgetWeatherDaily4TvTmpMax = ViewBindings.findChildViewById(rootView, id);
      if (widgetWeatherDaily4TvTmpMax == null) {
        break missingId;
      }

      id = R.id.widget_weather_daily4_tvTmpMin;
      OutlineTextView widgetWeatherDaily4TvTmpMin = ViewBindings.findChildViewById(rootView, id);
      if (widgetWeatherDaily4TvTmpMin == null) {
        break missingId;
      }

      // Hourly lookups start here, three per slot for slots 0 to 5, giving eighteen in all.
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

      // Remaining top-level views are looked up after all slots. A layout missing one of them
      // still runs every earlier lookup before failing.
      id = R.id.widget_weather_hourly;
      LinearLayout widgetWeatherHourly = ViewBindings.findChildViewById(rootView, id);
      if (widgetWeatherHourly == null) {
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

      // Last of 52 lookups. Passing this check means every local below is non-null.
      id = R.id.widget_weather_tvTemp;
      OutlineTextView widgetWeatherTvTemp = ViewBindings.findChildViewById(rootView, id);
      if (widgetWeatherTvTemp == null) {
        break missingId;
      }

      // Only reachable when no break fired, so every argument is non-null. The cast is the point
      // where a root of another type fails.
      return new WidgetWeatherNormal44TextBinding((RelativeLayout) rootView, widgetWeatherCurrent,
          widgetWeatherDaily, widgetWeatherDaily0, widgetWeatherDaily0IvStatus,
          widgetWeatherDaily0TvDay, widgetWeatherDaily0TvTmpMax, widgetWeatherDaily0TvTmpMin,
          widgetWeatherDaily1, widgetWeatherDaily1IvStatus, widgetWeatherDaily1TvDay,
          widgetWeatherDaily1TvTmpMax, widgetWeatherDaily1TvTmpMin, widgetWeatherDaily2,
          widgetWeatherDaily2IvStatus, widgetWeatherDaily2TvDay, widgetWeatherDaily2TvTmpMax,
          widgetWeatherDaily2TvTmpMin, widgetWeatherDaily3, widgetWeatherDaily3IvStatus,
          widgetWeatherDaily3TvDay, widgetWeatherDaily3TvTmpMax, widgetWeatherDaily3TvTmpMin,
          widgetWeatherDaily4, widgetWeatherDaily4IvStatus, widgetWeatherDaily4TvDay,
          widgetWeatherDaily4TvTmpMax, widgetWeatherDaily4TvTmpMin, widgetWeatherHour0IvStatus,
          widgetWeatherHour0TvTemp, widgetWeatherHour0TvTime, widgetWeatherHour1IvStatus,
          widgetWeatherHour1TvTemp, widgetWeatherHour1TvTime, widgetWeatherHour2IvStatus,
          widgetWeatherHour2TvTemp, widgetWeatherHour2TvTime, widgetWeatherHour3IvStatus,
          widgetWeatherHour3TvTemp, widgetWeatherHour3TvTime, widgetWeatherHour4IvStatus,
          widgetWeatherHour4TvTemp, widgetWeatherHour4TvTime, widgetWeatherHour5IvStatus,
          widgetWeatherHour5TvTemp, widgetWeatherHour5TvTime, widgetWeatherHourly,
          widgetWeatherIvLocation, widgetWeatherIvStatus, widgetWeatherTvLocation,
          widgetWeatherTvMaxMin, widgetWeatherTvStatus, widgetWeatherTvTemp);
    }
    // getResourceName returns the full name in the form package:id/entry, which makes the message
    // readable instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException rather than returning null, so callers never receive a binding
    // with empty fields. The message is the fixed prefix followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
