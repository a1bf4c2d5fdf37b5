/*
 * Collects the root and seven required child views of the widget_calendar_clock_42_text layout,
 * including an OutlineTextView month label, into final fields. Each inflate overload inflates that
 * layout and passes its root to bind. bind looks up every child in a fixed sequence and throws
 * NullPointerException naming the first absent id. The root serves as both rootView and
 * widgetContentAll, so it must be a RelativeLayout.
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

public final class WidgetCalendarClock42TextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout calendarLayout;

  @NonNull
  public final LinearLayout contentLichThang;

  @NonNull
  public final LinearLayout dayWeekList;

  /**
   * Typed as OutlineTextView rather than TextView. The view under month_label in this layout must
   * be that class or a subclass, or bind fails.
   */
  @NonNull
  public final OutlineTextView monthLabel;

  @NonNull
  public final ImageView nextMonthButton;

  @NonNull
  public final ImageView prevMonthButton;

  @NonNull
  public final ImageView widget42Bg;

  @NonNull
  public final RelativeLayout widgetContentAll;

  private WidgetCalendarClock42TextBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout calendarLayout, @NonNull LinearLayout contentLichThang,
      @NonNull LinearLayout dayWeekList, @NonNull OutlineTextView monthLabel,
      @NonNull ImageView nextMonthButton, @NonNull ImageView prevMonthButton,
      @NonNull ImageView widget42Bg, @NonNull RelativeLayout widgetContentAll) {
    this.rootView = rootView;
    this.calendarLayout = calendarLayout;
    this.contentLichThang = contentLichThang;
    this.dayWeekList = dayWeekList;
    this.monthLabel = monthLabel;
    this.nextMonthButton = nextMonthButton;
    this.prevMonthButton = prevMonthButton;
    this.widget42Bg = widget42Bg;
    this.widgetContentAll = widgetContentAll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCalendarClock42TextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCalendarClock42TextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps parent's layout params but returns the
    // layout root. With attachToParent true and a null parent, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.widget_calendar_clock_42_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCalendarClock42TextBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups share one exit. Each sets id first, so a layout missing both day_week_list and
    // widget_42_bg reports only day_week_list, the earlier one in this sequence.
    missingId: {
      id = R.id.calendar_layout;
      LinearLayout calendarLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarLayout == null) {
        break missingId;
      }

      id = R.id.content_lich_thang;
      LinearLayout contentLichThang = ViewBindings.findChildViewById(rootView, id);
      if (contentLichThang == null) {
        break missingId;
      }

      id = R.id.day_week_list;
      LinearLayout dayWeekList = ViewBindings.findChildViewById(rootView, id);
      if (dayWeekList == null) {
        break missingId;
      }

      id = R.id.month_label;
      // findChildViewById is generic, so the cast to OutlineTextView happens at this assignment. A
      // plain TextView carrying this id throws ClassCastException here rather than the
      // missing-view exception.
      OutlineTextView monthLabel = ViewBindings.findChildViewById(rootView, id);
      if (monthLabel == null) {
        break missingId;
      }

      id = R.id.next_month_button;
      ImageView nextMonthButton = ViewBindings.findChildViewById(rootView, id);
      if (nextMonthButton == null) {
        break missingId;
      }

      id = R.id.prev_month_button;
      ImageView prevMonthButton = ViewBindings.findChildViewById(rootView, id);
      if (prevMonthButton == null) {
        break missingId;
      }

      id = R.id.widget_42_bg;
      ImageView widget42Bg = ViewBindings.findChildViewById(rootView, id);
      if (widget42Bg == null) {
        break missingId;
      }

      // Unlike the lookups, this is a plain cast of the root. It adds no check beyond requiring a
      // RelativeLayout, and the same object is also stored as rootView.
      RelativeLayout widgetContentAll = (RelativeLayout) rootView;

      return new WidgetCalendarClock42TextBinding((RelativeLayout) rootView, calendarLayout,
          contentLichThang, dayWeekList, monthLabel, nextMonthButton, prevMonthButton, widget42Bg,
          widgetContentAll);
    }
    // The leftover id is converted to its resource name, for example one ending in
    // id/calendar_layout when the first lookup failed, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
