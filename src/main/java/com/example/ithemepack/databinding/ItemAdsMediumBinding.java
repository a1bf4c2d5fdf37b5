/*
 * Binds the item_ads_medium layout, whose root RelativeLayout holds one TemplateView found by id.
 * Both inflate overloads end in bind, which either wraps the root and that view or throws when the
 * view cannot be found.
 */
package com.example.ithemepack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ithemepack.R;
import com.google.android.ads.nativetemplates.TemplateView;

public final class ItemAdsMediumBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TemplateView nativeTemplateViewMedium;

  private ItemAdsMediumBinding(@NonNull RelativeLayout rootView,
      @NonNull TemplateView nativeTemplateViewMedium) {
    this.rootView = rootView;
    this.nativeTemplateViewMedium = nativeTemplateViewMedium;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdsMediumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdsMediumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when supplied, shapes only the root's layout params; adding to it happens below
    // and only on request, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_ads_medium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdsMediumBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.nativeTemplateView_medium;
      TemplateView nativeTemplateViewMedium = ViewBindings.findChildViewById(rootView, id);
      if (nativeTemplateViewMedium == null) {
        break missingId;
      }

      // Throws ClassCastException instead of the missing-view error if the layout root is not a
      // RelativeLayout.
      return new ItemAdsMediumBinding((RelativeLayout) rootView, nativeTemplateViewMedium);
    }
    // Only nativeTemplateView_medium is looked up, so it is the only id this message can name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
