/*
 * Binds the item_wallpaper_max layout, a RelativeLayout root with one ImageView, to typed fields.
 * Inflation hands the new tree to bind, which finds only the image by id. bind then wraps it with
 * the root, or throws a NullPointerException naming the id when the image is absent. The layout
 * field refers to the root itself, so it and getRoot() return one object.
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

public final class ItemWallpaperMaxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final RelativeLayout layout;

  /**
   * Private, so bind is the sole caller. bind supplies the same root object for both rootView and
   * layout.
   */
  private ItemWallpaperMaxBinding(@NonNull RelativeLayout rootView, @NonNull ImageView img,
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
  public static ItemWallpaperMaxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWallpaperMaxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not told to attach, since that would make it return parent rather than the
    // item root. Attachment happens below only if requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_wallpaper_max, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWallpaperMaxBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.img;
      // The image is the only view that must be found. A null here skips construction and reaches
      // the exception at the end of the method.
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // Taken from the root instead of by id, so this step never reports a missing view. It throws
      // ClassCastException only when the root is not a RelativeLayout.
      RelativeLayout layout = (RelativeLayout) rootView;

      return new ItemWallpaperMaxBinding((RelativeLayout) rootView, img, layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
