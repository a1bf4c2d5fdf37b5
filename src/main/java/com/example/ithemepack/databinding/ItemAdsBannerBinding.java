/*
 * Binds the item_ads_banner layout, whose root RelativeLayout wraps one TemplateView looked up by
 * id. inflate parses the layout and hands its root to bind, which returns the binding or throws
 * when that view is absent.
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

public final class ItemAdsBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TemplateView nativeTemplateViewBanner;

  private ItemAdsBannerBinding(@NonNull RelativeLayout rootView,
      @NonNull TemplateView nativeTemplateViewBanner) {
    this.rootView = rootView;
    this.nativeTemplateViewBanner = nativeTemplateViewBanner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdsBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdsBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the parent set the root's layout params while bind still
    // receives the layout's own root; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_ads_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdsBannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.nativeTemplateView_banner;
      TemplateView nativeTemplateViewBanner = ViewBindings.findChildViewById(rootView, id);
      if (nativeTemplateViewBanner == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new ItemAdsBannerBinding((RelativeLayout) rootView, nativeTemplateViewBanner);
    }
    // With a single lookup, the only id that can reach this message is nativeTemplateView_banner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
