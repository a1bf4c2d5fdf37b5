/*
 * Binds the row_header layout, whose root is a LinearLayout. inflate creates it and optionally
 * attaches it, bind wraps it, and rowContainer and getRoot both refer to that same root view.
 */
package com.example.ithemepack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.ithemepack.R;

public final class RowHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rowContainer;

  private RowHeaderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rowContainer) {
    this.rootView = rootView;
    this.rowContainer = rowContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes inflate return the row itself rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.row_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowHeaderBinding bind(@NonNull View rootView) {
    // A null view fails here with a clear message, because the annotation alone does not stop null
    // at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is made; rowContainer is the root, so the root must be a LinearLayout or
    // this cast throws ClassCastException.
    LinearLayout rowContainer = (LinearLayout) rootView;

    return new RowHeaderBinding((LinearLayout) rootView, rowContainer);
  }
}
