/*
 * Binds the month_widget layout. inflate creates the view tree and passes its root to bind, which
 * searches the root's children for ten required views by ID: four layouts, the month label, two
 * image buttons, two TextClock views and the widget_42 image. bind stores them with the root in
 * final fields. widgetContentAll is never searched for, because it is the root view itself, so it
 * and getRoot return the same RelativeLayout. If any ID is missing, binding stops with an
 * exception naming that ID, so a holder only exists when every view was found.
 */
package com.example.ithemepack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ithemepack.R;

public final class MonthWidgetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout calendar;

  @NonNull
  public final LinearLayout contentLichThang;

  @NonNull
  public final RelativeLayout monthBar;

  @NonNull
  public final TextView monthLabel;

  @NonNull
  public final ImageView nextMonthButton;

  @NonNull
  public final TextClock ngaythang;

  @NonNull
  public final ImageView prevMonthButton;

  @NonNull
  public final RelativeLayout rlWeek;

  @NonNull
  public final TextClock thu;

  @NonNull
  public final ImageView widget42;

  @NonNull
  public final RelativeLayout widgetContentAll;

  private MonthWidgetBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout calendar,
      @NonNull LinearLayout contentLichThang, @NonNull RelativeLayout monthBar,
      @NonNull TextView monthLabel, @NonNull ImageView nextMonthButton,
      @NonNull TextClock ngaythang, @NonNull ImageView prevMonthButton,
      @NonNull RelativeLayout rlWeek, @NonNull TextClock thu, @NonNull ImageView widget42,
      @NonNull RelativeLayout widgetContentAll) {
    this.rootView = rootView;
    this.calendar = calendar;
    this.contentLichThang = contentLichThang;
    this.monthBar = monthBar;
    this.monthLabel = monthLabel;
    this.nextMonthButton = nextMonthButton;
    this.ngaythang = ngaythang;
    this.prevMonthButton = prevMonthButton;
    this.rlWeek = rlWeek;
    this.thu = thu;
    this.widget42 = widget42;
    this.widgetContentAll = widgetContentAll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MonthWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MonthWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as the layout's own root while still letting a given parent
    // supply layout params; attaching is handled by the next step instead.
    View root = inflater.inflate(R.layout.month_widget, parent, false);
    // attachToParent true with a null parent throws NullPointerException here, so callers that
    // attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonthWidgetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order listed, and id is overwritten before each one, so the break below
    // reports the first missing view. For example, if month_label and thu are both absent, only
    // month_label is named.
    missingId: {
      id = R.id.calendar;
      // findChildViewById is generic and its result is cast to the declared type on assignment, so
      // a view with this ID but a different class fails with ClassCastException rather than
      // returning null.
      LinearLayout calendar = ViewBindings.findChildViewById(rootView, id);
      if (calendar == null) {
        break missingId;
      }

      id = R.id.content_lich_thang;
      LinearLayout contentLichThang = ViewBindings.findChildViewById(rootView, id);
      if (contentLichThang == null) {
        break missingId;
      }

      id = R.id.month_bar;
      RelativeLayout monthBar = ViewBindings.findChildViewById(rootView, id);
      if (monthBar == null) {
        break missingId;
      }

      id = R.id.month_label;
      TextView monthLabel = ViewBindings.findChildViewById(rootView, id);
      if (monthLabel == null) {
        break missingId;
      }

      id = R.id.next_month_button;
      ImageView nextMonthButton = ViewBindings.findChildViewById(rootView, id);
      if (nextMonthButton == null) {
        break missingId;
      }

      id = R.id.ngaythang;
      TextClock ngaythang = ViewBindings.findChildViewById(rootView, id);
      if (ngaythang == null) {
        break missingId;
      }

      id = R.id.prev_month_button;
      ImageView prevMonthButton = ViewBindings.findChildViewById(rootView, id);
      if (prevMonthButton == null) {
        break missingId;
      }

      id = R.id.rl_week;
      RelativeLayout rlWeek = ViewBindings.findChildViewById(rootView, id);
      if (rlWeek == null) {
        break missingId;
      }

      id = R.id.thu;
      TextClock thu = ViewBindings.findChildViewById(rootView, id);
      if (thu == null) {
        break missingId;
      }

      id = R.id.widget_42;
      ImageView widget42 = ViewBindings.findChildViewById(rootView, id);
      if (widget42 == null) {
        break missingId;
      }

      // There is no lookup and no missing-ID case for this field; it aliases rootView, and a root
      // that is not a RelativeLayout fails this cast with ClassCastException.
      RelativeLayout widgetContentAll = (RelativeLayout) rootView;

      return new MonthWidgetBinding((RelativeLayout) rootView, calendar, contentLichThang, monthBar,
          monthLabel, nextMonthButton, ngaythang, prevMonthButton, rlWeek, thu, widget42,
          widgetContentAll);
    }
    // Only reached through a break, when id still holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
