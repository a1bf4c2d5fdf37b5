/*
 * Binds the item_pets layout, a RelativeLayout root with one ImageView, to typed fields. Either
 * inflate overload leads to bind, which finds the image by id or throws naming it. The layout
 * field refers to the root view itself, so it and getRoot() give the same object.
 */
package com.example.ithemepack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ithemepack.R;

public final class ItemPetsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final RelativeLayout layout;

  /**
   * Only bind calls this, and it passes one root object as both rootView and layout.
   */
  private ItemPetsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView img,
      @NonNull RelativeLayout layout) {
    this.rootView = rootView;
    this.img = img;
    this.layout = layout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPetsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left out of this call because the inflater would otherwise return parent, not
    // the new root. It is performed below only when asked for, and that case requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_pets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPetsBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.img;
      // The only lookup that can fail. A null result means the layout has no view with this id,
      // and control jumps to the exception.
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // layout reuses the root rather than searching for it, so it can never be null. A root of
      // any other type throws ClassCastException at this cast.
      RelativeLayout layout = (RelativeLayout) rootView;

      return new ItemPetsBinding((RelativeLayout) rootView, img, layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
