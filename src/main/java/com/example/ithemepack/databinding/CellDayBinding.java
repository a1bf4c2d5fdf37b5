/*
 * Binds a layout whose only view is an OutlineTextView root, so the binding holds that one view
 * under two names: the root and idText. inflate builds it from R.layout.cell_day, and bind does no
 * id lookups, only a null check and a cast.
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

public final class CellDayBinding implements ViewBinding {
  @NonNull
  private final OutlineTextView rootView;

  /**
   * The same object as the root; there is no child lookup, so this field can never be missing.
   */
  @NonNull
  public final OutlineTextView idText;

  private CellDayBinding(@NonNull OutlineTextView rootView, @NonNull OutlineTextView idText) {
    this.rootView = rootView;
    this.idText = idText;
  }

  @Override
  @NonNull
  public OutlineTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CellDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, supplies layout params only; when attachToParent is true it must be
    // non-null, because the root is added to it explicitly.
    View root = inflater.inflate(R.layout.cell_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellDayBinding bind(@NonNull View rootView) {
    // The explicit check throws a NullPointerException with the message "rootView" before the
    // cast, even though the parameter is marked @NonNull.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not an OutlineTextView; it and the
    // constructor argument below refer to the same view.
    OutlineTextView idText = (OutlineTextView) rootView;

    return new CellDayBinding((OutlineTextView) rootView, idText);
  }
}
