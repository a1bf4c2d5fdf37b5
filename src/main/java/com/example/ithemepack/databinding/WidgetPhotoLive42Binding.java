/*
 * Binds a photo layout whose RelativeLayout root contains one required ImageView, and exposes both
 * as typed fields. inflate builds the tree from R.layout.widget_photo_live_42, and bind checks for
 * the image child, throwing with its resource name if it is absent.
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

public final class WidgetPhotoLive42Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The root view, cast rather than found, so this is the object getRoot() returns.
   */
  @NonNull
  public final RelativeLayout widgetPhotoAll;

  @NonNull
  public final ImageView widgetPhotoBg;

  private WidgetPhotoLive42Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout widgetPhotoAll, @NonNull ImageView widgetPhotoBg) {
    this.rootView = rootView;
    this.widgetPhotoAll = widgetPhotoAll;
    this.widgetPhotoBg = widgetPhotoBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetPhotoLive42Binding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form leaves the view detached and passes no parent for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetPhotoLive42Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the inflated layout differs from WidgetPhotoLive22Binding. The parent is used for
    // layout params, and attachToParent true requires a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.widget_photo_live_42, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetPhotoLive42Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      RelativeLayout widgetPhotoAll = (RelativeLayout) rootView;

      id = R.id.widget_photo_bg;
      // Looks for the same child ID that WidgetPhotoLive22Binding requires, R.id.widget_photo_bg.
      ImageView widgetPhotoBg = ViewBindings.findChildViewById(rootView, id);
      if (widgetPhotoBg == null) {
        break missingId;
      }

      return new WidgetPhotoLive42Binding((RelativeLayout) rootView, widgetPhotoAll, widgetPhotoBg);
    }
    // There is only one required child, so the exception, when thrown, always names
    // widget_photo_bg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
