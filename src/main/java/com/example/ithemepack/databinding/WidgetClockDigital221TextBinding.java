/*
 * Holds typed references to the views of the widget_clock_digital_22_1_text layout, three of them
 * OutlineTextView fields. Both inflate overloads lead into bind. bind casts the root to
 * RelativeLayout, then finds five children by id in a fixed order. It returns a binding only when
 * all five exist; otherwise it throws a NullPointerException naming the first missing id. The root
 * view is stored twice, as rootView and widgetClockAll, so both fields refer to the same object.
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

public final class WidgetClockDigital221TextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout widgetClockAll;

  @NonNull
  public final RelativeLayout widgetClockTimeAll;

  @NonNull
  public final ImageView widgetClockTimeAllBg;

  @NonNull
  public final OutlineTextView widgetClockTimeTxtDateFull;

  @NonNull
  public final OutlineTextView widgetClockTimeTxtHour;

  @NonNull
  public final OutlineTextView widgetClockTimeTxtMinute;

  private WidgetClockDigital221TextBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout widgetClockAll, @NonNull RelativeLayout widgetClockTimeAll,
      @NonNull ImageView widgetClockTimeAllBg,
      @NonNull OutlineTextView widgetClockTimeTxtDateFull,
      @NonNull OutlineTextView widgetClockTimeTxtHour,
      @NonNull OutlineTextView widgetClockTimeTxtMinute) {
    this.rootView = rootView;
    this.widgetClockAll = widgetClockAll;
    this.widgetClockTimeAll = widgetClockTimeAll;
    this.widgetClockTimeAllBg = widgetClockTimeAllBg;
    this.widgetClockTimeTxtDateFull = widgetClockTimeTxtDateFull;
    this.widgetClockTimeTxtHour = widgetClockTimeTxtHour;
    this.widgetClockTimeTxtMinute = widgetClockTimeTxtMinute;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetClockDigital221TextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetClockDigital221TextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout params here. Attaching is decided
    // separately, so attachToParent alone controls it, and it must not be true when parent is
    // null.
    View root = inflater.inflate(R.layout.widget_clock_digital_22_1_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetClockDigital221TextBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found, for the error message.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException instead of the missing-view error.
      RelativeLayout widgetClockAll = (RelativeLayout) rootView;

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

      id = R.id.widget_clock_time_txt_date_full;
      OutlineTextView widgetClockTimeTxtDateFull = ViewBindings.findChildViewById(rootView, id);
      if (widgetClockTimeTxtDateFull == null) {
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

      return new WidgetClockDigital221TextBinding((RelativeLayout) rootView, widgetClockAll,
          widgetClockTimeAll, widgetClockTimeAllBg, widgetClockTimeTxtDateFull,
          widgetClockTimeTxtHour, widgetClockTimeTxtMinute);
    }
    // Example: if only widget_clock_time_txt_hour is absent, the first three checks pass and the
    // break leaves id at R.id.widget_clock_time_txt_hour. getResourceName turns that into a
    // package:id/widget_clock_time_txt_hour string, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
