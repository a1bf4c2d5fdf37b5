/*
 * Binds the fragment_month layout to twelve views under its RelativeLayout root: the FrameLayout
 * container, seven TextViews d0Label to d6Label, the RelativeLayout dayNames, a DayPickerView, the
 * TextView wkLabel and the LinearLayout wkRoot. bind searches the root's descendants for each id
 * in that order and passes the found views to the private constructor. The first id not found ends
 * the search with a NullPointerException naming it. The inflate overloads only inflate
 * fragment_month and delegate to bind.
 */
package com.example.ithemepack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ithemepack.R;
import com.example.ithemepack.activity.clickinfo.calendar.DayPickerView;

public final class FragmentMonthBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout container;

  /**
   * The seven d-labels are separate fields, not an array, so code that walks them as a sequence
   * must list them itself, starting with d0Label.
   */
  @NonNull
  public final TextView d0Label;

  @NonNull
  public final TextView d1Label;

  @NonNull
  public final TextView d2Label;

  @NonNull
  public final TextView d3Label;

  @NonNull
  public final TextView d4Label;

  @NonNull
  public final TextView d5Label;

  @NonNull
  public final TextView d6Label;

  @NonNull
  public final RelativeLayout dayNames;

  /**
   * The lookup's result is assigned straight to this DayPickerView type. If the element under the
   * pickerView id has another class, that assignment in bind throws ClassCastException rather than
   * reporting a missing view.
   */
  @NonNull
  public final DayPickerView pickerView;

  @NonNull
  public final TextView wkLabel;

  @NonNull
  public final LinearLayout wkRoot;

  /**
   * d0Label to d6Label are all TextView, so their order here and at the call in bind must match
   * the d0_label to d6_label ids. Swapping two would compile but attach each label to the wrong
   * view.
   */
  private FragmentMonthBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout container,
      @NonNull TextView d0Label, @NonNull TextView d1Label, @NonNull TextView d2Label,
      @NonNull TextView d3Label, @NonNull TextView d4Label, @NonNull TextView d5Label,
      @NonNull TextView d6Label, @NonNull RelativeLayout dayNames,
      @NonNull DayPickerView pickerView, @NonNull TextView wkLabel, @NonNull LinearLayout wkRoot) {
    this.rootView = rootView;
    this.container = container;
    this.d0Label = d0Label;
    this.d1Label = d1Label;
    this.d2Label = d2Label;
    this.d3Label = d3Label;
    this.d4Label = d4Label;
    this.d5Label = d5Label;
    this.d6Label = d6Label;
    this.dayNames = dayNames;
    this.pickerView = pickerView;
    this.wkLabel = wkLabel;
    this.wkRoot = wkRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the inflated root; with true it would return parent, and
    // bind would search the wrong view.
    View root = inflater.inflate(R.layout.fragment_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMonthBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // Twelve lookups follow. If, say, wk_label is missing, the first ten pass, id is left as
    // wk_label, and the break skips wk_root, so only wk_label is named even if wk_root is also
    // absent.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.d0_label;
      TextView d0Label = ViewBindings.findChildViewById(rootView, id);
      if (d0Label == null) {
        break missingId;
      }

      id = R.id.d1_label;
      TextView d1Label = ViewBindings.findChildViewById(rootView, id);
      if (d1Label == null) {
        break missingId;
      }

      id = R.id.d2_label;
      TextView d2Label = ViewBindings.findChildViewById(rootView, id);
      if (d2Label == null) {
        break missingId;
      }

      id = R.id.d3_label;
      TextView d3Label = ViewBindings.findChildViewById(rootView, id);
      if (d3Label == null) {
        break missingId;
      }

      id = R.id.d4_label;
      TextView d4Label = ViewBindings.findChildViewById(rootView, id);
      if (d4Label == null) {
        break missingId;
      }

      id = R.id.d5_label;
      TextView d5Label = ViewBindings.findChildViewById(rootView, id);
      if (d5Label == null) {
        break missingId;
      }

      id = R.id.d6_label;
      TextView d6Label = ViewBindings.findChildViewById(rootView, id);
      if (d6Label == null) {
        break missingId;
      }

      // dayNames is searched from the root like the d-labels, so binding them does not depend on
      // whether those labels sit inside it.
      id = R.id.day_names;
      RelativeLayout dayNames = ViewBindings.findChildViewById(rootView, id);
      if (dayNames == null) {
        break missingId;
      }

      id = R.id.pickerView;
      DayPickerView pickerView = ViewBindings.findChildViewById(rootView, id);
      if (pickerView == null) {
        break missingId;
      }

      id = R.id.wk_label;
      TextView wkLabel = ViewBindings.findChildViewById(rootView, id);
      if (wkLabel == null) {
        break missingId;
      }

      id = R.id.wk_root;
      LinearLayout wkRoot = ViewBindings.findChildViewById(rootView, id);
      if (wkRoot == null) {
        break missingId;
      }

      // All twelve views are known to be non-null here. Casting rootView is the last check and
      // needs a RelativeLayout root element.
      return new FragmentMonthBinding((RelativeLayout) rootView, container, d0Label, d1Label,
          d2Label, d3Label, d4Label, d5Label, d6Label, dayNames, pickerView, wkLabel, wkRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
