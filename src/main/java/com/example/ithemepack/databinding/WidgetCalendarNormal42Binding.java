/*
 * Provides typed access to the widget_calendar_normal_42 layout: its month label, previous and
 * next month buttons, widget_42 image and the root. Both inflate overloads inflate the layout and
 * delegate to bind. bind requires all four child views and stops at the first one it cannot find.
 * The root is stored twice, as rootView and widgetContentAll, which requires it to be a
 * RelativeLayout.
 */
package com.example.ithemepack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ithemepack.R;

public final class WidgetCalendarNormal42Binding implements ViewBinding {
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

  @NonNull
  public final RelativeLayout widgetContentAll;

  private WidgetCalendarNormal42Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView monthLabel, @NonNull ImageView nextMonthButton,
      @NonNull ImageView prevMonthButton, @NonNull ImageView widget42,
      @NonNull RelativeLayout widgetContentAll) {
    this.rootView = rootView;
    this.monthLabel = monthLabel;
    this.nextMonthButton = nextMonthButton;
    this.prevMonthButton = prevMonthButton;
    this.widget42 = widget42;
    this.widgetContentAll = widgetContentAll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCalendarNormal42Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCalendarNormal42Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. Attachment happens after inflation, so the
    // binding always wraps the layout root, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_calendar_normal_42, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCalendarNormal42Binding bind(@NonNull View rootView) {
    int id;
    // All four children are required, so a layout lacking any of them never yields a binding. The
    // order month_label, next_month_button, prev_month_button, widget_42 decides which id is
    // reported when several are missing.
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

      // Both this field and rootView come from casting the same root. A root of another type
      // throws ClassCastException only after every child lookup has succeeded.
      RelativeLayout widgetContentAll = (RelativeLayout) rootView;

      return new WidgetCalendarNormal42Binding((RelativeLayout) rootView, monthLabel, nextMonthButton,
          prevMonthButton, widget42, widgetContentAll);
    }
    // id still holds the failed lookup's value when control reaches here by break. It becomes the
    // exception text through its resource name, such as one ending in id/widget_42.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
