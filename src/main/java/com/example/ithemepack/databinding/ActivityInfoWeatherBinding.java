/*
 * Wraps the inflated weather-info screen layout so that callers reach its views through typed
 * final fields instead of repeated id searches. Callers start with one of the inflate overloads,
 * or with bind on a view that is already inflated. Both inflate overloads end in bind, which looks
 * up every required child once, stops at the first absent id and throws. Otherwise bind hands the
 * found views to the private constructor. The resulting object only holds references and does no
 * later lookups, so its fields stay tied to the one view tree they came from. The root must be a
 * RelativeLayout, because bind casts it to fill the root field and layoutContent.
 */
package com.example.ithemepack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ithemepack.R;
import com.example.ithemepack.view.SemiCircularProgressBar;
import com.iambedant.text.OutlineTextView;

/**
 * Final, and built only through bind, so every instance has all of its fields non-null and no
 * binding is ever partly filled. It implements ViewBinding so that generic code can ask it for its
 * root through getRoot without knowing this class.
 */
public final class ActivityInfoWeatherBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the very same object as layoutContent, since
   * bind casts the root view once for each and stores both.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found under the root by the id btn_home. Nothing here attaches a listener, so the owning
   * screen must wire any click behaviour itself after binding.
   */
  @NonNull
  public final ImageView btnHome;

  /**
   * The six info_weather_txt fields are plain TextViews, while the text fields in the
   * widget_weather groups are typed as OutlineTextView. The two sets therefore have different
   * field types even where they show similar text.
   */
  @NonNull
  public final TextView infoWeatherTxtFeelslike;

  /**
   * Bound from the id info_weather_txt_humindity, and the field name follows that id's spelling.
   * Renaming the id in the layout without changing bind removes the R constant it uses, so the
   * build fails rather than the binding going stale.
   */
  @NonNull
  public final TextView infoWeatherTxtHumindity;

  @NonNull
  public final TextView infoWeatherTxtSunrise;

  @NonNull
  public final TextView infoWeatherTxtSunset;

  @NonNull
  public final TextView infoWeatherTxtVisibility;

  @NonNull
  public final TextView infoWeatherTxtWind;

  /**
   * Not looked up by id: bind fills it by casting the root itself. It and getRoot therefore return
   * one and the same RelativeLayout, and any change made through either one shows in both.
   */
  @NonNull
  public final RelativeLayout layoutContent;

  /**
   * A stock ProgressBar, looked up separately from progressBarSun below, which is the app's own
   * SemiCircularProgressBar class under a different id.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SemiCircularProgressBar progressBarSun;

  /**
   * A RelativeLayout container that this class only locates; it adds nothing to it and leaves its
   * children to other code.
   */
  @NonNull
  public final RelativeLayout rootAdBanner;

  @NonNull
  public final ScrollView scrollView;

  /**
   * widgetWeatherCurrent, widgetWeatherDaily and widgetWeatherHourly are LinearLayout containers.
   * Their numbered children are also bound directly as fields, so callers reach a single slot
   * without walking the container's children.
   */
  @NonNull
  public final LinearLayout widgetWeatherCurrent;

  @NonNull
  public final LinearLayout widgetWeatherDaily;

  /**
   * Daily slots run from 0 to 4. Each has a RelativeLayout container plus a status image, a day
   * text and max and min temperature texts. The digit in each field name marks which slot it
   * belongs to, so code looping over days must pair fields with the same digit.
   */
  @NonNull
  public final RelativeLayout widgetWeatherDaily0;

  @NonNull
  public final ImageView widgetWeatherDaily0IvStatus;

  @NonNull
  public final OutlineTextView widgetWeatherDaily0TvDay;

  @NonNull
  public final OutlineTextView widgetWeatherDaily0TvTmpMax;

  @NonNull
  public final OutlineTextView widgetWeatherDaily0TvTmpMin;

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
   * Hourly slots run from 0 to 5, one more than the daily slots. Each has a status image with
   * temperature and time texts. Unlike the daily slots, no container view is bound per hour, so
   * code that shows or hides one hour has no single view handle for it here.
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
  public final LinearLayout widgetWeatherHourly;

  /**
   * The ungrouped widget_weather fields carry the current reading: a location icon and text, a
   * status icon and text, the temperature, and one combined max/min text. bind finds them beneath
   * the root directly, not by going through widgetWeatherCurrent.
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
   * Private, so bind is the only way to get an instance, and bind calls it only after every lookup
   * has succeeded. The parameter order must match the call in bind exactly. Many parameters share
   * a type, so a swapped pair would still compile while binding the wrong view to a field.
   */
  private ActivityInfoWeatherBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnHome,
      @NonNull TextView infoWeatherTxtFeelslike, @NonNull TextView infoWeatherTxtHumindity,
      @NonNull TextView infoWeatherTxtSunrise, @NonNull TextView infoWeatherTxtSunset,
      @NonNull TextView infoWeatherTxtVisibility, @NonNull TextView infoWeatherTxtWind,
      @NonNull RelativeLayout layoutContent, @NonNull ProgressBar progressBar,
      @NonNull SemiCircularProgressBar progressBarSun, @NonNull RelativeLayout rootAdBanner,
      @NonNull ScrollView scrollView, @NonNull LinearLayout widgetWeatherCurrent,
      @NonNull LinearLayout widgetWeatherDaily, @NonNull RelativeLayout widgetWeatherDaily0,
      @NonNull ImageView widgetWeatherDaily0IvStatus,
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
      @NonNull OutlineTextView widgetWeatherHour5TvTime,
      @NonNull LinearLayout widgetWeatherHourly, @NonNull ImageView widgetWeatherIvLocation,
      @NonNull ImageView widgetWeatherIvStatus, @NonNull OutlineTextView widgetWeatherTvLocation,
      @NonNull OutlineTextView widgetWeatherTvMaxMin,
      @NonNull OutlineTextView widgetWeatherTvStatus,
      @NonNull OutlineTextView widgetWeatherTvTemp) {
    // Only stores references; no view is inflated, copied or changed here. The binding therefore
    // always reflects the live views, including any later changes the owner makes to them.
    this.rootView = rootView;
    this.btnHome = btnHome;
    this.infoWeatherTxtFeelslike = infoWeatherTxtFeelslike;
    this.infoWeatherTxtHumindity = infoWeatherTxtHumindity;
    this.infoWeatherTxtSunrise = infoWeatherTxtSunrise;
    this.infoWeatherTxtSunset = infoWeatherTxtSunset;
    this.infoWeatherTxtVisibility = infoWeatherTxtVisibility;
    this.infoWeatherTxtWind = infoWeatherTxtWind;
    this.layoutContent = layoutContent;
    this.progressBar = progressBar;
    this.progressBarSun = progressBarSun;
    this.rootAdBanner = rootAdBanner;
    this.scrollView = scrollView;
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
   * Returns the root that was given to bind. It is identical to layoutContent, so getRoot() ==
   * layoutContent is always true for any instance.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand that inflates with no parent and no attachment. Without a parent, the root's layout
   * attributes are not turned into layout parameters, and the caller must attach the returned root
   * somewhere itself.
   */
  @NonNull
  public static ActivityInfoWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent lets inflation build the root's layout parameters from it. Attaching is still
   * left out of the inflate call and done by hand, because LayoutInflater returns the parent, not
   * the new root, when it attaches. Doing it this way means bind always receives the layout's own
   * root. When attachToParent is true, parent must be non-null, or addView throws a
   * NullPointerException.
   */
  @NonNull
  public static ActivityInfoWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_info_weather, parent, false);
    // Attaching happens before bind runs. If bind then throws for a missing view, the root has
    // already been added to parent and stays there.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the required children in a fixed order and returns only once every lookup has
   * succeeded. The order decides which id the exception names when several are absent. For
   * example, if both btn_home and scrollView are missing, only btn_home is reported, because the
   * search stops at the first gap.
   */
  @NonNull
  public static ActivityInfoWeatherBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // The labeled block is left by break on the first null lookup, which skips the return at its
    // end. Only then does control reach the message-building code after the block, with id still
    // holding the resource id that failed.
    missingId: {
      id = R.id.btn_home;
      // findChildViewById is generic, so assigning its result to ImageView inserts a cast. A view
      // that has this id but another class makes bind fail with a ClassCastException instead of
      // the missing-view message.
      ImageView btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.info_weather_txt_feelslike;
      TextView infoWeatherTxtFeelslike = ViewBindings.findChildViewById(rootView, id);
      if (infoWeatherTxtFeelslike == null) {
        break missingId;
      }

      id = R.id.info_weather_txt_humindity;
      TextView infoWeatherTxtHumindity = ViewBindings.findChildViewById(rootView, id);
      if (infoWeatherTxtHumindity == null) {
        break missingId;
      }

      id = R.id.info_weather_txt_sunrise;
      TextView infoWeatherTxtSunrise = ViewBindings.findChildViewById(rootView, id);
      if (infoWeatherTxtSunrise == null) {
        break missingId;
      }

      id = R.id.info_weather_txt_sunset;
      TextView infoWeatherTxtSunset = ViewBindings.findChildViewById(rootView, id);
      if (infoWeatherTxtSunset == null) {
        break missingId;
      }

      id = R.id.info_weather_txt_visibility;
      TextView infoWeatherTxtVisibility = ViewBindings.findChildViewById(rootView, id);
      if (infoWeatherTxtVisibility == null) {
        break missingId;
      }

      id = R.id.info_weather_txt_wind;
      TextView infoWeatherTxtWind = ViewBindings.findChildViewById(rootView, id);
      if (infoWeatherTxtWind == null) {
        break missingId;
      }

      // Reuses the root instead of looking up an id, and does so only after the first seven
      // lookups. With a root that is not a RelativeLayout, a missing btn_home still yields the
      // missing-view NullPointerException. If those seven views are all present, this cast throws
      // a ClassCastException before progressBar is checked.
      RelativeLayout layoutContent = (RelativeLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The view under this id must be the app's SemiCircularProgressBar. A plain ProgressBar
      // placed there would fail the inserted cast described above, not the null check.
      id = R.id.progressBarSun;
      SemiCircularProgressBar progressBarSun = ViewBindings.findChildViewById(rootView, id);
      if (progressBarSun == null) {
        break missingId;
      }

      id = R.id.rootAdBanner;
      RelativeLayout rootAdBanner = ViewBindings.findChildViewById(rootView, id);
      if (rootAdBanner == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.widget_weather_current;
      LinearLayout widgetWeatherCurrent = ViewBindings.findChildViewById(rootView, id);
      if (widgetWeatherCurrent == null) {
        break missingId;
      }

      // The daily container is checked before its slots, the opposite of the hourly container,
      // which is checked after its slots. When a container and its slots are all absent, this
      // difference changes which id the exception names.
      id = R.id.widget_weather_daily;
      LinearLayout widgetWeatherDaily = ViewBindings.findChildViewById(rootView, id);
      if (widgetWeatherDaily == null) {
        break missingId;
      }

      // Each slot container and each of its children is searched for from the root, not inside its
      // own slot. The ids must therefore be unique across the whole layout; a repeated id would
      // bind whichever match the search reaches first, possibly one from another slot.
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

      // Hourly lookups begin here, after all five daily slots. A missing hour id is therefore
      // reported only when every daily id was found.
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

      // Checked after its six slots, so a layout missing both this container and its slots reports
      // a slot id, widget_weather_hour0_ivStatus, rather than widget_weather_hourly.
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

      id = R.id.widget_weather_tvTemp;
      OutlineTextView widgetWeatherTvTemp = ViewBindings.findChildViewById(rootView, id);
      if (widgetWeatherTvTemp == null) {
        break missingId;
      }

      // Passes the root cast again as the first argument and layoutContent, the same cast object,
      // later in the list, so both fields hold one view. The arguments must stay in the
      // constructor's parameter order, since a mismatch between same-typed views would still
      // compile.
      return new ActivityInfoWeatherBinding((RelativeLayout) rootView, btnHome,
          infoWeatherTxtFeelslike, infoWeatherTxtHumindity, infoWeatherTxtSunrise,
          infoWeatherTxtSunset, infoWeatherTxtVisibility, infoWeatherTxtWind, layoutContent,
          progressBar, progressBarSun, rootAdBanner, scrollView, widgetWeatherCurrent,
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
    // Reached only through a break. getResourceName turns the stored numeric id into its full name
    // in package:type/entry form, which makes the message readable. If the id had no resource
    // name, getResourceName would throw its own exception first.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned on this path. Callers therefore get either a fully populated object
    // or this exception, with the missing id named only in the message text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
