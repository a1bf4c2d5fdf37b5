/*
 * Binds the fragment_icon_max layout: a RelativeLayout root holding a FrameLayout and a
 * RecyclerView, each found by id and kept in a final field. Both inflate overloads inflate the
 * layout and delegate to bind. bind throws a NullPointerException naming the first id it cannot
 * find, so a returned binding has both views.
 */
package com.example.ithemepack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ithemepack.R;

public final class FragmentIconMaxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainerIconChild;

  @NonNull
  public final RecyclerView recyclerviewMax;

  private FragmentIconMaxBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout fragmentContainerIconChild, @NonNull RecyclerView recyclerviewMax) {
    this.rootView = rootView;
    this.fragmentContainerIconChild = fragmentContainerIconChild;
    this.recyclerviewMax = recyclerviewMax;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIconMaxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIconMaxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the value handed to bind. A given parent only shapes the
    // root's layout params until the next lines attach it.
    View root = inflater.inflate(R.layout.fragment_icon_max, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIconMaxBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // The FrameLayout is checked first, so if both views are absent the message names
    // fragment_container_icon_child, never recyclerview_max.
    missingId: {
      id = R.id.fragment_container_icon_child;
      FrameLayout fragmentContainerIconChild = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerIconChild == null) {
        break missingId;
      }

      id = R.id.recyclerview_max;
      RecyclerView recyclerviewMax = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewMax == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root element and throws ClassCastException for any other.
      return new FragmentIconMaxBinding((RelativeLayout) rootView, fragmentContainerIconChild,
          recyclerviewMax);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
