/*
 * Maps the widget_clock_digital_22_2_text layout onto twelve typed fields plus the root: one
 * LinearLayout, one RelativeLayout container, four ImageViews and six OutlineTextViews. inflate
 * builds the tree and hands it to bind. bind finds each child by id in declaration order, and only
 * then casts the root and builds the binding. Any absent id stops construction with a
 * NullPointerException naming the first one missed, so every public field of a returned instance
 * is non-null. The root is not copied into a public field; getRoot is the only way to reach it.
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

public final class WidgetClockDigital222TextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as LinearLayout. findChildViewById returns the view cast to the local's type, so a
   * different element type for this id in the layout would throw ClassCastException at that
   * assignment in bind.
   */
  @NonNull
  public final LinearLayout widgetClockDateAll;

  @NonNull
  public final RelativeLayout widgetClockTimeAll;

  @NonNull
  public final ImageView widgetClockTimeAllBg;

  @NonNull
  public final ImageView widgetClockTimeBgDateAmpm;

  @NonNull
  public final ImageView widgetClockTimeIcNgaythangCalendar;

  @NonNull
  public final ImageView widgetClockTimeIcWeather;

  @NonNull
  public final OutlineTextView widgetClockTimeTxtDateAmpm;

  @NonNull
  public final OutlineTextView widgetClockTimeTxtHour;

  @NonNull
  public final OutlineTextView widgetClockTimeTxtMinute;

  @NonNull
  public final OutlineTextView widgetClockTimeTxtNgayThang;

  @NonNull
  public final OutlineTextView widgetClockTimeTxtSec;

  @NonNull
  public final OutlineTextView widgetClockTimeTxtWeatherTemp;

  /**
   * Private, so instances come only from bind, which has already confirmed that every argument was
   * found.
   */
  private WidgetClockDigital222TextBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout widgetClockDateAll, @NonNull RelativeLayout widgetClockTimeAll,
      @NonNull ImageView widgetClockTimeAllBg, @NonNull ImageView widgetClockTimeBgDateAmpm,
      @NonNull ImageView widgetClockTimeIcNgaythangCalendar,
      @NonNull ImageView widgetClockTimeIcWeather,
      @NonNull OutlineTextView widgetClockTimeTxtDateAmpm,
      @NonNull OutlineTextView widgetClockTimeTxtHour,
      @NonNull OutlineTextView widgetClockTimeTxtMinute,
      @NonNull OutlineTextView widgetClockTimeTxtNgayThang,
      @NonNull OutlineTextView widgetClockTimeTxtSec,
      @NonNull OutlineTextView widgetClockTimeTxtWeatherTemp) {
    this.rootView = rootView;
    this.widgetClockDateAll = widgetClockDateAll;
    this.widgetClockTimeAll = widgetClockTimeAll;
    this.widgetClockTimeAllBg = widgetClockTimeAllBg;
    this.widgetClockTimeBgDateAmpm = widgetClockTimeBgDateAmpm;
    this.widgetClockTimeIcNgaythangCalendar = widgetClockTimeIcNgaythangCalendar;
    this.widgetClockTimeIcWeather = widgetClockTimeIcWeather;
    this.widgetClockTimeTxtDateAmpm = widgetClockTimeTxtDateAmpm;
    this.widgetClockTimeTxtHour = widgetClockTimeTxtHour;
    this.widgetClockTimeTxtMinute = widgetClockTimeTxtMinute;
    this.widgetClockTimeTxtNgayThang = widgetClockTimeTxtNgayThang;
    this.widgetClockTimeTxtSec = widgetClockTimeTxtSec;
    this.widgetClockTimeTxtWeatherTemp = widgetClockTimeTxtWeatherTemp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetClockDigital222TextBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut overload: with no parent, there are no layout params from a container and no
    // attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetClockDigital222TextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the layout root; true would return the parent,
    // and bind would then search the wrong view. A true attachToParent requires a non-null parent
    // for addView.
    View root = inflater.inflate(R.layout.widget_clock_digital_22_2_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetClockDigital222TextBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found, for the error message.
    int id;
    // Twelve lookups follow in order. Each sets id before searching, so a break leaves id at the
    // view that was missing.
    missingId: {
      id = R.id.widget_clock_date_all;
      LinearLayout widgetClockDateAll = ViewBindings.findChildViewById(rootView, id);
      if (widgetClockDateAll == null) {
        break missingId;
      }

      id = R.id.widget_clock_time_all;
      RelativeLayout widgetClockTimeAll = ViewBindings.findChildViewById(rootView, id);
      if (widgetClockTimeAll == null) {
        break missingId;
      }

      id = R.id.widget_clock_time_all_bg;
      ImageView widgetClockTimeAllBg = ViewBindings.findChildViewById(rootView, id);
      if (widgetClockTimeAllBg == null) {
        break missingId;
      }

      id = R.id.widget_clock_time_bg_date_ampm;
      ImageView widgetClockTimeBgDateAmpm = ViewBindings.findChildViewById(rootView, id);
      if (widgetClockTimeBgDateAmpm == null) {
        break missingId;
      }

      id = R.id.widget_clock_time_ic_ngaythang_calendar;
      ImageView widgetClockTimeIcNgaythangCalendar = ViewBindings.findChildViewById(rootView, id);
      if (widgetClockTimeIcNgaythangCalendar == null) {
        break missingId;
      }

      id = R.id.widget_clock_time_ic_weather;
      ImageView widgetClockTimeIcWeather = ViewBindings.findChildViewById(rootView, id);
      if (widgetClockTimeIcWeather == null) {
        break missingId;
      }

      id = R.id.widget_clock_time_txt_date_ampm;
      OutlineTextView widgetClockTimeTxtDateAmpm = ViewBindings.findChildViewById(rootView, id);
      if (widgetClockTimeTxtDateAmpm == null) {
        break missingId;
      }

      id = R.id.widget_clock_time_txt_hour;
      OutlineTextView widgetClockTimeTxtHour = ViewBindings.findChildViewById(rootView, id);
      if (widgetClockTimeTxtHour == null) {
        break missingId;
      }

      id = R.id.widget_clock_time_txt_minute;
      OutlineTextView widgetClockTimeTxtMinute = ViewBindings.findChildViewById(rootView, id);
      if (widgetClockTimeTxtMinute == null) {
        break missingId;
      }

      id = R.id.widget_clock_time_txt_ngay_thang;
      OutlineTextView widgetClockTimeTxtNgayThang = ViewBindings.findChildViewById(rootView, id);
      if (widgetClockTimeTxtNgayThang == null) {
        break missingId;
      }

      id = R.id.widget_clock_time_txt_sec;
      OutlineTextView widgetClockTimeTxtSec = ViewBindings.findChildViewById(rootView, id);
      if (widgetClockTimeTxtSec == null) {
        break missingId;
      }

      // Last check: reaching the return below means all twelve children were found.
      id = R.id.widget_clock_time_txt_weather_temp;
      OutlineTextView widgetClockTimeTxtWeatherTemp = ViewBindings.findChildViewById(rootView, id);
      if (widgetClockTimeTxtWeatherTemp == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after every lookup. A root of another type that has all
      // twelve children therefore fails here with ClassCastException, not with the missing-view
      // message.
      return new WidgetClockDigital222TextBinding((RelativeLayout) rootView, widgetClockDateAll,
          widgetClockTimeAll, widgetClockTimeAllBg, widgetClockTimeBgDateAmpm,
          widgetClockTimeIcNgaythangCalendar, widgetClockTimeIcWeather, widgetClockTimeTxtDateAmpm,
          widgetClockTimeTxtHour, widgetClockTimeTxtMinute, widgetClockTimeTxtNgayThang,
          widgetClockTimeTxtSec, widgetClockTimeTxtWeatherTemp);
    }
    // Worked case: if only widget_clock_time_ic_weather is absent, the first five lookups succeed
    // and the sixth breaks with id set to R.id.widget_clock_time_ic_weather. The remaining six
    // views are never searched, and the message ends in package:id/widget_clock_time_ic_weather.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
