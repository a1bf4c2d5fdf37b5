/*
 * Binds the fragment_home_max layout's RelativeLayout root to a FrameLayout container and a
 * RecyclerView. inflate produces the view tree and calls bind. bind looks up both children in
 * order and throws a NullPointerException naming the first one missing.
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

public final class FragmentHomeMaxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainerHomeChild;

  @NonNull
  public final RecyclerView recyclerviewMax;

  private FragmentHomeMaxBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout fragmentContainerHomeChild, @NonNull RecyclerView recyclerviewMax) {
    this.rootView = rootView;
    this.fragmentContainerHomeChild = fragmentContainerHomeChild;
    this.recyclerviewMax = recyclerviewMax;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeMaxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeMaxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view. If attachToParent is true, the view is added to parent
    // below, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_home_max, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeMaxBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // The container is checked before the RecyclerView, so a layout missing both reports
    // fragment_container_home_child.
    missingId: {
      id = R.id.fragment_container_home_child;
      FrameLayout fragmentContainerHomeChild = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerHomeChild == null) {
        break missingId;
      }

      id = R.id.recyclerview_max;
      RecyclerView recyclerviewMax = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewMax == null) {
        break missingId;
      }

      // The root is cast last, so a root of the wrong type raises ClassCastException only after
      // both children are found.
      return new FragmentHomeMaxBinding((RelativeLayout) rootView, fragmentContainerHomeChild,
          recyclerviewMax);
    }
    // id names the lookup that failed, for example R.id.recyclerview_max, and its resource name
    // completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
