/*
 * Wraps a clock layout whose RelativeLayout root holds four outline text views, giving typed
 * references to each. The inflate overloads build the view tree from
 * R.layout.widget_clock_digital_42_1_text and pass it to bind. bind checks every child once by ID
 * and either returns a binding holding them all or throws, naming the first ID it could not find.
 * The references are fixed at construction, so a caller can keep the binding instead of searching
 * the tree again.
 */
package com.example.ithemepack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ithemepack.R;
import com.iambedant.text.OutlineTextView;

public final class WidgetClockDigital421TextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root itself rather than looking up
   * a child, so this field and getRoot() hand back one view.
   */
  @NonNull
  public final RelativeLayout widgetClockAll;

  @NonNull
  public final OutlineTextView widgetClockTimeTxtDateNgay;

  @NonNull
  public final OutlineTextView widgetClockTimeTxtDateThang;

  @NonNull
  public final OutlineTextView widgetClockTimeTxtHour;

  @NonNull
  public final OutlineTextView widgetClockTimeTxtMinute;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every argument is non-null.
   */
  private WidgetClockDigital421TextBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout widgetClockAll, @NonNull OutlineTextView widgetClockTimeTxtDateNgay,
      @NonNull OutlineTextView widgetClockTimeTxtDateThang,
      @NonNull OutlineTextView widgetClockTimeTxtHour,
      @NonNull OutlineTextView widgetClockTimeTxtMinute) {
    this.rootView = rootView;
    this.widgetClockAll = widgetClockAll;
    this.widgetClockTimeTxtDateNgay = widgetClockTimeTxtDateNgay;
    this.widgetClockTimeTxtDateThang = widgetClockTimeTxtDateThang;
    this.widgetClockTimeTxtHour = widgetClockTimeTxtHour;
    this.widgetClockTimeTxtMinute = widgetClockTimeTxtMinute;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetClockDigital421TextBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the layout's root gets no layout params built for a container type,
    // and the result is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetClockDigital421TextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params of the parent's type.
    // Attaching is left to the explicit addView below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.widget_clock_digital_42_1_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetClockDigital421TextBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The root must itself be a RelativeLayout. Any other view type fails this cast with a
      // ClassCastException before any child is checked.
      RelativeLayout widgetClockAll = (RelativeLayout) rootView;

      id = R.id.widget_clock_time_txt_date_ngay;
      OutlineTextView widgetClockTimeTxtDateNgay = ViewBindings.findChildViewById(rootView, id);
      if (widgetClockTimeTxtDateNgay == null) {
        break missingId;
      }

      id = R.id.widget_clock_time_txt_date_thang;
      OutlineTextView widgetClockTimeTxtDateThang = ViewBindings.findChildViewById(rootView, id);
      if (widgetClockTimeTxtDateThang == null) {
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

      return new WidgetClockDigital421TextBinding((RelativeLayout) rootView, widgetClockAll,
          widgetClockTimeTxtDateNgay, widgetClockTimeTxtDateThang, widgetClockTimeTxtHour,
          widgetClockTimeTxtMinute);
    }
    // id still holds the last ID tried, which is the one whose lookup came back null. For example,
    // if only the hour view is absent, the break after that lookup leaves id as
    // R.id.widget_clock_time_txt_hour, and the message gives its name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
