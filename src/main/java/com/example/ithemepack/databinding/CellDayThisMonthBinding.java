/*
 * Wraps the cell_day_this_month layout, whose root is one OutlineTextView. Callers inflate or bind
 * that view, then reach it through idText or getRoot(), which both return the same object.
 */
package com.example.ithemepack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.ithemepack.R;
import com.iambedant.text.OutlineTextView;

public final class CellDayThisMonthBinding implements ViewBinding {
  @NonNull
  private final OutlineTextView rootView;

  @NonNull
  public final OutlineTextView idText;

  /**
   * Private, so bind() is the only way to build an instance; it passes the same view for both
   * arguments.
   */
  private CellDayThisMonthBinding(@NonNull OutlineTextView rootView,
      @NonNull OutlineTextView idText) {
    this.rootView = rootView;
    this.idText = idText;
  }

  @Override
  @NonNull
  public OutlineTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CellDayThisMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellDayThisMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout parameters apply; attachToParent true with a null
    // parent fails at addView below.
    View root = inflater.inflate(R.layout.cell_day_this_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellDayThisMonthBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is itself the text view, so it is cast rather than searched for; a root of another
    // type raises ClassCastException.
    OutlineTextView idText = (OutlineTextView) rootView;

    return new CellDayThisMonthBinding((OutlineTextView) rootView, idText);
  }
}
