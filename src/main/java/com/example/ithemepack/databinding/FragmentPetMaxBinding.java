/*
 * Binds the fragment_pet_max layout: a RelativeLayout root holding a FrameLayout and a
 * RecyclerView, each found by id and held in a final field. The inflate overloads inflate the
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

public final class FragmentPetMaxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainerPetChild;

  @NonNull
  public final RecyclerView recyclerviewMax;

  private FragmentPetMaxBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout fragmentContainerPetChild, @NonNull RecyclerView recyclerviewMax) {
    this.rootView = rootView;
    this.fragmentContainerPetChild = fragmentContainerPetChild;
    this.recyclerviewMax = recyclerviewMax;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPetMaxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPetMaxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater returns the inflated root itself, which bind needs. Attaching,
    // when asked for, happens on the next lines before bind runs, so the view stays in parent even
    // if bind throws.
    View root = inflater.inflate(R.layout.fragment_pet_max, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPetMaxBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.fragment_container_pet_child;
      FrameLayout fragmentContainerPetChild = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerPetChild == null) {
        break missingId;
      }

      // recyclerview_max is also looked up by FragmentIconMaxBinding. Each binding searches only
      // below its own root, so each finds the list in its own tree.
      id = R.id.recyclerview_max;
      RecyclerView recyclerviewMax = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewMax == null) {
        break missingId;
      }

      return new FragmentPetMaxBinding((RelativeLayout) rootView, fragmentContainerPetChild,
          recyclerviewMax);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
