/*
 * Binds the view_more_apps_item layout. inflate builds it and passes the root to bind, which takes
 * the root RelativeLayout as itemLayout and finds three required children by ID: a plain divider
 * View, an image and a text. These are held in final fields, and any missing ID aborts with an
 * exception naming it, so a holder always has all four views.
 */
package com.example.ithemepack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ithemepack.R;

public final class ViewMoreAppsItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout itemLayout;

  /**
   * Declared as plain View, so any view class under line_item is accepted.
   */
  @NonNull
  public final View lineItem;

  @NonNull
  public final ImageView viewMoreAppsItemIv;

  @NonNull
  public final TextView viewMoreAppsItemTv;

  private ViewMoreAppsItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemLayout, @NonNull View lineItem,
      @NonNull ImageView viewMoreAppsItemIv, @NonNull TextView viewMoreAppsItemTv) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.lineItem = lineItem;
    this.viewMoreAppsItemIv = viewMoreAppsItemIv;
    this.viewMoreAppsItemTv = viewMoreAppsItemTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMoreAppsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMoreAppsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes inflate return the item root rather than the parent, so bind receives the view
    // it expects.
    View root = inflater.inflate(R.layout.view_more_apps_item, parent, false);
    // With attachToParent true, parent must not be null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMoreAppsItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // itemLayout is the root rather than a searched child, so it is set before id is first
      // assigned and can never trigger the missing-ID path. A non-RelativeLayout root throws
      // ClassCastException here.
      RelativeLayout itemLayout = (RelativeLayout) rootView;

      id = R.id.line_item;
      // Each lookup assigns id first, so a break leaves id holding the view that was not found,
      // checked in the order line, image, text.
      View lineItem = ViewBindings.findChildViewById(rootView, id);
      if (lineItem == null) {
        break missingId;
      }

      id = R.id.view_more_apps_item_iv;
      ImageView viewMoreAppsItemIv = ViewBindings.findChildViewById(rootView, id);
      if (viewMoreAppsItemIv == null) {
        break missingId;
      }

      id = R.id.view_more_apps_item_tv;
      TextView viewMoreAppsItemTv = ViewBindings.findChildViewById(rootView, id);
      if (viewMoreAppsItemTv == null) {
        break missingId;
      }

      return new ViewMoreAppsItemBinding((RelativeLayout) rootView, itemLayout, lineItem,
          viewMoreAppsItemIv, viewMoreAppsItemTv);
    }
    // The failing ID is turned into its resource name, so the exception shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
