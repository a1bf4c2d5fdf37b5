/*
 * Binds a weather layout whose RelativeLayout root holds twenty required child views. These are
 * two RelativeLayout containers, four hourly slots numbered 0 to 3 (each with a status image,
 * temperature text and time text), and six more image and outline text views for location, status,
 * max/min and temperature. inflate builds the tree from R.layout.widget_weather_clock_42_text.
 * bind resolves every child by ID in constructor-parameter order, returns a binding only when all
 * are found, and otherwise throws with the first absent ID's resource name. No public field
 * aliases the root, so it is reachable only through getRoot().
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

public final class WidgetWeatherClock42TextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found as a descendant by ID rather than being the root itself, and bind fails if the layout
   * lacks it.
   */
  @NonNull
  public final RelativeLayout widgetWeatherContent;

  @NonNull
  public final RelativeLayout widgetWeatherCurrent;

  /**
   * The hour0 to hour3 fields form four parallel slots. Each slot's three views are looked up by
   * IDs that differ only in the hourN prefix; for example, slot 2 uses
   * widget_weather_hour2_ivStatus, widget_weather_hour2_tvTemp and widget_weather_hour2_tvTime.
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

  /**
   * The location, status, max/min and temperature views sit outside the hourly slots and are
   * checked only after all twelve slot views are found.
   */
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
   * Takes the root plus twenty children in field order. It is private, so only bind can call it,
   * after every lookup has returned non-null.
   */
  private WidgetWeatherClock42TextBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout widgetWeatherContent, @NonNull RelativeLayout widgetWeatherCurrent,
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
      @NonNull ImageView widgetWeatherIvLocation, @NonNull ImageView widgetWeatherIvStatus,
      @NonNull OutlineTextView widgetWeatherTvLocation,
      @NonNull OutlineTextView widgetWeatherTvMaxMin,
      @NonNull OutlineTextView widgetWeatherTvStatus,
      @NonNull OutlineTextView widgetWeatherTvTemp) {
    this.rootView = rootView;
    this.widgetWeatherContent = widgetWeatherContent;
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
    // rootView is the only handle to the root in this class, because no public field refers to it.
    return rootView;
  }

  @NonNull
  public static WidgetWeatherClock42TextBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container type to build layout params for, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetWeatherClock42TextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation. attachToParent true requires a
    // non-null parent, because addView is then called on it.
    View root = inflater.inflate(R.layout.widget_weather_clock_42_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetWeatherClock42TextBinding bind(@NonNull View rootView) {
    // id stays unassigned until a lookup fails. Java accepts its use after the block because every
    // break is preceded by an assignment, and the success path returns instead of falling through.
    int id;
    missingId: {
      // Lookup order decides which ID is reported when several views are absent. For example, if
      // both the content container and tvTemp are missing, the exception names
      // R.id.widget_weather_content, because it is checked first.
      RelativeLayout widgetWeatherContent = ViewBindings.findChildViewById(rootView, R.id.widget_weather_content);
      if (widgetWeatherContent == null) {
        // id is written here, inside the failing branch, rather than before the lookup as in the
        // other bindings, so it changes only once, just before the break.
        id = R.id.widget_weather_content;
        break missingId;
      }

      RelativeLayout widgetWeatherCurrent = ViewBindings.findChildViewById(rootView, R.id.widget_weather_current);
      if (widgetWeatherCurrent == null) {
        id = R.id.widget_weather_current;
        break missingId;
      }

      // Hour slots 0 through 3 are checked one after another, each as status image, then
      // temperature text, then time text.
      ImageView widgetWeatherHour0IvStatus = ViewBindings.findChildViewById(rootView, R.id.widget_weather_hour0_ivStatus);
      if (widgetWeatherHour0IvStatus == null) {
        id = R.id.widget_weather_hour0_ivStatus;
        break missingId;
      }

      OutlineTextView widgetWeatherHour0TvTemp = ViewBindings.findChildViewById(rootView, R.id.widget_weather_hour0_tvTemp);
      if (widgetWeatherHour0TvTemp == null) {
        id = R.id.widget_weather_hour0_tvTemp;
        break missingId;
      }

      OutlineTextView widgetWeatherHour0TvTime = ViewBindings.findChildViewById(rootView, R.id.widget_weather_hour0_tvTime);
      if (widgetWeatherHour0TvTime == null) {
        id = R.id.widget_weather_hour0_tvTime;
        break missingId;
      }

      // Slot 1 is reached only after all three slot 0 views were found.
      ImageView widgetWeatherHour1IvStatus = ViewBindings.findChildViewById(rootView, R.id.widget_weather_hour1_ivStatus);
      if (widgetWeatherHour1IvStatus == null) {
        id = R.id.widget_weather_hour1_ivStatus;
        break missingId;
      }

      OutlineTextView widgetWeatherHour1TvTemp = ViewBindings.findChildViewById(rootView, R.id.widget_weather_hour1_tvTemp);
      if (widgetWeatherHour1TvTemp == null) {
        id = R.id.widget_weather_hour1_tvTemp;
        break missingId;
      }

      OutlineTextView widgetWeatherHour1TvTime = ViewBindings.findChildViewById(rootView, R.id.widget_weather_hour1_tvTime);
      if (widgetWeatherHour1TvTime == null) {
        id = R.id.widget_weather_hour1_tvTime;
        break missingId;
      }

      // A failure anywhere in slot 2 means slots 0 and 1 are complete but nothing later has been
      // examined.
      ImageView widgetWeatherHour2IvStatus = ViewBindings.findChildViewById(rootView, R.id.widget_weather_hour2_ivStatus);
      if (widgetWeatherHour2IvStatus == null) {
        id = R.id.widget_weather_hour2_ivStatus;
        break missingId;
      }

      OutlineTextView widgetWeatherHour2TvTemp = ViewBindings.findChildViewById(rootView, R.id.widget_weather_hour2_tvTemp);
      if (widgetWeatherHour2TvTemp == null) {
        id = R.id.widget_weather_hour2_tvTemp;
        break missingId;
      }

      OutlineTextView widgetWeatherHour2TvTime = ViewBindings.findChildViewById(rootView, R.id.widget_weather_hour2_tvTime);
      if (widgetWeatherHour2TvTime == null) {
        id = R.id.widget_weather_hour2_tvTime;
        break missingId;
      }

      // Slot 3 ends the hourly views; its time text is the twelfth slot lookup.
      ImageView widgetWeatherHour3IvStatus = ViewBindings.findChildViewById(rootView, R.id.widget_weather_hour3_ivStatus);
      if (widgetWeatherHour3IvStatus == null) {
        id = R.id.widget_weather_hour3_ivStatus;
        break missingId;
      }

      OutlineTextView widgetWeatherHour3TvTemp = ViewBindings.findChildViewById(rootView, R.id.widget_weather_hour3_tvTemp);
      if (widgetWeatherHour3TvTemp == null) {
        id = R.id.widget_weather_hour3_tvTemp;
        break missingId;
      }

      OutlineTextView widgetWeatherHour3TvTime = ViewBindings.findChildViewById(rootView, R.id.widget_weather_hour3_tvTime);
      if (widgetWeatherHour3TvTime == null) {
        id = R.id.widget_weather_hour3_tvTime;
        break missingId;
      }

      // After the twelve slot views, the six remaining top-level views are checked, starting with
      // the location image.
      ImageView widgetWeatherIvLocation = ViewBindings.findChildViewById(rootView, R.id.widget_weather_ivLocation);
      if (widgetWeatherIvLocation == null) {
        id = R.id.widget_weather_ivLocation;
        break missingId;
      }

      ImageView widgetWeatherIvStatus = ViewBindings.findChildViewById(rootView, R.id.widget_weather_ivStatus);
      if (widgetWeatherIvStatus == null) {
        id = R.id.widget_weather_ivStatus;
        break missingId;
      }

      OutlineTextView widgetWeatherTvLocation = ViewBindings.findChildViewById(rootView, R.id.widget_weather_tvLocation);
      if (widgetWeatherTvLocation == null) {
        id = R.id.widget_weather_tvLocation;
        break missingId;
      }

      // Found by its own ID like the others; nothing ties its content to the temperature views.
      OutlineTextView widgetWeatherTvMaxMin = ViewBindings.findChildViewById(rootView, R.id.widget_weather_tvMaxMin);
      if (widgetWeatherTvMaxMin == null) {
        id = R.id.widget_weather_tvMaxMin;
        break missingId;
      }

      OutlineTextView widgetWeatherTvStatus = ViewBindings.findChildViewById(rootView, R.id.widget_weather_tvStatus);
      if (widgetWeatherTvStatus == null) {
        id = R.id.widget_weather_tvStatus;
        break missingId;
      }

      // This is the last required lookup. If it succeeds, every local is non-null and the
      // constructor call below is reached.
      OutlineTextView widgetWeatherTvTemp = ViewBindings.findChildViewById(rootView, R.id.widget_weather_tvTemp);
      if (widgetWeatherTvTemp == null) {
        id = R.id.widget_weather_tvTemp;
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all children are found, so a root of
      // another type passes every lookup and then fails with ClassCastException.
      return new WidgetWeatherClock42TextBinding((RelativeLayout) rootView, widgetWeatherContent,
          widgetWeatherCurrent, widgetWeatherHour0IvStatus, widgetWeatherHour0TvTemp,
          widgetWeatherHour0TvTime, widgetWeatherHour1IvStatus, widgetWeatherHour1TvTemp,
          widgetWeatherHour1TvTime, widgetWeatherHour2IvStatus, widgetWeatherHour2TvTemp,
          widgetWeatherHour2TvTime, widgetWeatherHour3IvStatus, widgetWeatherHour3TvTemp,
          widgetWeatherHour3TvTime, widgetWeatherIvLocation, widgetWeatherIvStatus,
          widgetWeatherTvLocation, widgetWeatherTvMaxMin, widgetWeatherTvStatus,
          widgetWeatherTvTemp);
    }
    // Gives the package:id/entry form. For example, a missing hour3 time view produces a name
    // ending in id/widget_weather_hour3_tvTime.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned: the caller gets either all twenty children or this
    // NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
