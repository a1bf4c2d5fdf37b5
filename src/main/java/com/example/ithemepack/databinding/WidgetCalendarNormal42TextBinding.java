/*
 * Gathers the root and nine required children of the widget_calendar_normal_42_text layout, three
 * of them OutlineTextViews, into final fields. inflate reads the layout and hands the root to
 * bind. bind checks each child in a fixed order, from calendar_layout through widget_42_bg, and
 * throws NullPointerException naming the first one missing. The root is reused as
 * widgetContentAll, so it has to be a RelativeLayout.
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

public final class WidgetCalendarNormal42TextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout calendarLayout;

  @NonNull
  public final LinearLayout contentLichThang;

  /**
   * Must be an OutlineTextView in the layout. bind assigns the lookup result to this type, so a
   * different view class under date_txt_num throws ClassCastException.
   */
  @NonNull
  public final OutlineTextView dateTxtNum;

  /**
   * Held to the same type rule as dateTxtNum, and looked up right after it. If both are absent,
   * date_txt_num is the id reported.
   */
  @NonNull
  public final OutlineTextView dateTxtWeek;

  @NonNull
  public final LinearLayout dayWeekList;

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

  private WidgetCalendarNormal42TextBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout calendarLayout, @NonNull LinearLayout contentLichThang,
      @NonNull OutlineTextView dateTxtNum, @NonNull OutlineTextView dateTxtWeek,
      @NonNull LinearLayout dayWeekList, @NonNull OutlineTextView monthLabel,
      @NonNull ImageView nextMonthButton, @NonNull ImageView prevMonthButton,
      @NonNull ImageView widget42Bg, @NonNull RelativeLayout widgetContentAll) {
    this.rootView = rootView;
    this.calendarLayout = calendarLayout;
    this.contentLichThang = contentLichThang;
    this.dateTxtNum = dateTxtNum;
    this.dateTxtWeek = dateTxtWeek;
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
  public static WidgetCalendarNormal42TextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCalendarNormal42TextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the returned view as the layout root. When
    // attachToParent is true, parent must be non-null for the addView that follows.
    View root = inflater.inflate(R.layout.widget_calendar_normal_42_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCalendarNormal42TextBinding bind(@NonNull View rootView) {
    int id;
    // Nine lookups each set id before testing for null. A break therefore carries the id of the
    // earliest missing child in this order: calendar_layout, content_lich_thang, date_txt_num,
    // date_txt_week, day_week_list, month_label, next_month_button, prev_month_button,
    // widget_42_bg.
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

      id = R.id.date_txt_num;
      // The generic lookup casts to OutlineTextView on assignment, so a wrong view class fails
      // here with ClassCastException, separate from the null check below.
      OutlineTextView dateTxtNum = ViewBindings.findChildViewById(rootView, id);
      if (dateTxtNum == null) {
        break missingId;
      }

      id = R.id.date_txt_week;
      OutlineTextView dateTxtWeek = ViewBindings.findChildViewById(rootView, id);
      if (dateTxtWeek == null) {
        break missingId;
      }

      id = R.id.day_week_list;
      LinearLayout dayWeekList = ViewBindings.findChildViewById(rootView, id);
      if (dayWeekList == null) {
        break missingId;
      }

      id = R.id.month_label;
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

      // The root cast is the last step before construction. If the root is not a RelativeLayout,
      // all nine lookups still run first and then ClassCastException is thrown.
      RelativeLayout widgetContentAll = (RelativeLayout) rootView;

      return new WidgetCalendarNormal42TextBinding((RelativeLayout) rootView, calendarLayout,
          contentLichThang, dateTxtNum, dateTxtWeek, dayWeekList, monthLabel, nextMonthButton,
          prevMonthButton, widget42Bg, widgetContentAll);
    }
    // Resolving id through getResourceName gives a name ending in id/ plus the entry, for example
    // id/date_txt_week when that lookup alone failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
