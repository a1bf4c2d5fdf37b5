/*
 * Wraps the custom_tab layout, whose root is a GradientTextView from this app's view package.
 * inflate() creates the view and hands it to bind(), which exposes it as both getRoot() and
 * tabTextview.
 */
package com.example.ithemepack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.ithemepack.R;
import com.example.ithemepack.view.GradientTextView;

public final class CustomTabBinding implements ViewBinding {
  @NonNull
  private final GradientTextView rootView;

  @NonNull
  public final GradientTextView tabTextview;

  private CustomTabBinding(@NonNull GradientTextView rootView,
      @NonNull GradientTextView tabTextview) {
    this.rootView = rootView;
    this.tabTextview = tabTextview;
  }

  @Override
  @NonNull
  public GradientTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTabBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself; the optional addView below does, so the view
    // cannot be added twice.
    View root = inflater.inflate(R.layout.custom_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTabBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tabTextview and the root are one object; casting fails with ClassCastException when the root
    // is not a GradientTextView.
    GradientTextView tabTextview = (GradientTextView) rootView;

    return new CustomTabBinding((GradientTextView) rootView, tabTextview);
  }
}
