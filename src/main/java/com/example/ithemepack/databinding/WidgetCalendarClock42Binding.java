/*
 * Binds the widget_calendar_clock_42 layout into one holder with four required views, two optional
 * clock views and the root. inflate reads the layout and hands its root to bind. bind looks up the
 * month label, both month buttons and the widget_42 image in a fixed order and throws
 * NullPointerException on the first that is missing. The analog clock and its image are looked up
 * but never required. The root doubles as widgetContentAll, so it must be a RelativeLayout.
 */
package com.example.ithemepack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AnalogClock;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ithemepack.R;

public final class WidgetCalendarClock42Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView monthLabel;

  @NonNull
  public final ImageView nextMonthButton;

  @NonNull
  public final ImageView prevMonthButton;

  @NonNull
  public final ImageView widget42;

  /**
   * Stays null when the bound layout has no widget_clock_analog_22 view, since bind stores the
   * lookup result without checking. Callers must test it before use.
   */
  @Nullable
  public final AnalogClock widgetClockAnalog22;

  /**
   * Filled the same way as widgetClockAnalog22. It can be null on its own, so the clock and its
   * image may each be present or absent independently.
   */
  @Nullable
  public final ImageView widgetClockAnalog22Image;

  @NonNull
  public final RelativeLayout widgetContentAll;

  private WidgetCalendarClock42Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView monthLabel, @NonNull ImageView nextMonthButton,
      @NonNull ImageView prevMonthButton, @NonNull ImageView widget42,
      @Nullable AnalogClock widgetClockAnalog22, @Nullable ImageView widgetClockAnalog22Image,
      @NonNull RelativeLayout widgetContentAll) {
    this.rootView = rootView;
    this.monthLabel = monthLabel;
    this.nextMonthButton = nextMonthButton;
    this.prevMonthButton = prevMonthButton;
    this.widget42 = widget42;
    this.widgetClockAnalog22 = widgetClockAnalog22;
    this.widgetClockAnalog22Image = widgetClockAnalog22Image;
    this.widgetContentAll = widgetContentAll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCalendarClock42Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCalendarClock42Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the inflater is told not to attach, the result is the layout root. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.widget_calendar_clock_42, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCalendarClock42Binding bind(@NonNull View rootView) {
    int id;
    // The required checks run in the order month_label, next_month_button, prev_month_button,
    // widget_42. The first missing one leaves its id in id and jumps out, so views after it are
    // never looked up.
    missingId: {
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

      id = R.id.prev_month_button;
      ImageView prevMonthButton = ViewBindings.findChildViewById(rootView, id);
      if (prevMonthButton == null) {
        break missingId;
      }

      id = R.id.widget_42;
      ImageView widget42 = ViewBindings.findChildViewById(rootView, id);
      if (widget42 == null) {
        break missingId;
      }

      // Optional views; may be null.
      AnalogClock widgetClockAnalog22 = ViewBindings.findChildViewById(rootView,
          R.id.widget_clock_analog_22);

      // Because this lookup does not assign id, a missing optional view can never end up in the
      // exception message.
      ImageView widgetClockAnalog22Image = ViewBindings.findChildViewById(rootView,
          R.id.widget_clock_analog_22_image);

      // Cast only after all required lookups succeed. A root that is not a RelativeLayout
      // therefore passes the checks and then fails here with ClassCastException.
      RelativeLayout widgetContentAll = (RelativeLayout) rootView;

      return new WidgetCalendarClock42Binding((RelativeLayout) rootView, monthLabel,
          nextMonthButton, prevMonthButton, widget42, widgetClockAnalog22,
          widgetClockAnalog22Image, widgetContentAll);
    }
    // Reached only through a break. id names the first required view that was absent, resolved to
    // its package:id/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
