/*
 * Binds a photo layout whose RelativeLayout root contains one required ImageView, and exposes both
 * as typed fields. inflate builds the tree from R.layout.widget_photo_live_22, and bind checks for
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

public final class WidgetPhotoLive22Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the root itself, the same object that getRoot() returns.
   */
  @NonNull
  public final RelativeLayout widgetPhotoAll;

  @NonNull
  public final ImageView widgetPhotoBg;

  private WidgetPhotoLive22Binding(@NonNull RelativeLayout rootView,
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
  public static WidgetPhotoLive22Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller decides where the root ends up.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetPhotoLive22Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Attaching happens in the next step
    // through addView, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.widget_photo_live_22, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetPhotoLive22Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      RelativeLayout widgetPhotoAll = (RelativeLayout) rootView;

      id = R.id.widget_photo_bg;
      ImageView widgetPhotoBg = ViewBindings.findChildViewById(rootView, id);
      if (widgetPhotoBg == null) {
        break missingId;
      }

      return new WidgetPhotoLive22Binding((RelativeLayout) rootView, widgetPhotoAll, widgetPhotoBg);
    }
    // This is reached only through the break, when the ImageView lookup returned null, so id is
    // always R.id.widget_photo_bg here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
