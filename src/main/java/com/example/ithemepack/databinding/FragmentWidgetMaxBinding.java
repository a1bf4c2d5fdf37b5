/*
 * Binds the fragment_widget_max layout, exposing its root RelativeLayout, a FrameLayout container
 * and a RecyclerView as typed fields. The inflate overloads parse the layout and pass its root to
 * bind. bind looks up the two children in order and either constructs the binding or throws naming
 * the first id it could not find.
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

public final class FragmentWidgetMaxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainerWidgetChild;

  @NonNull
  public final RecyclerView recyclerviewMax;

  private FragmentWidgetMaxBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout fragmentContainerWidgetChild, @NonNull RecyclerView recyclerviewMax) {
    this.rootView = rootView;
    this.fragmentContainerWidgetChild = fragmentContainerWidgetChild;
    this.recyclerviewMax = recyclerviewMax;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWidgetMaxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWidgetMaxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if any, only supplies layout params here; attachToParent true needs a non-null
    // parent for the addView below.
    View root = inflater.inflate(R.layout.fragment_widget_max, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWidgetMaxBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fragment_container_widget_child;
      FrameLayout fragmentContainerWidgetChild = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerWidgetChild == null) {
        break missingId;
      }

      id = R.id.recyclerview_max;
      RecyclerView recyclerviewMax = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewMax == null) {
        break missingId;
      }

      // The cast succeeds only when the layout root is a RelativeLayout.
      return new FragmentWidgetMaxBinding((RelativeLayout) rootView, fragmentContainerWidgetChild,
          recyclerviewMax);
    }
    // If the container is missing, the RecyclerView is never looked up and the message names
    // fragment_container_widget_child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
