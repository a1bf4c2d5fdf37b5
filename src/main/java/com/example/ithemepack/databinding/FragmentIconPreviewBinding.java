/*
 * Binds the fragment_icon_preview layout: a TemplateView, a LinearLayout, two ImageViews, and the
 * RelativeLayout root, which is exposed a second time as frameIconLayout. The inflate overloads
 * inflate the layout and delegate to bind. bind looks up the four child views by id in order and
 * throws a NullPointerException naming the first one it cannot find.
 */
package com.example.ithemepack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ithemepack.R;
import com.google.android.ads.nativetemplates.TemplateView;

public final class FragmentIconPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TemplateView appNativeads;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageView btnClose;

  /**
   * Holds the same object as the private root returned by getRoot, not a separate child view.
   */
  @NonNull
  public final RelativeLayout frameIconLayout;

  @NonNull
  public final ImageView imageView;

  private FragmentIconPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull TemplateView appNativeads, @NonNull LinearLayout bottomLayout,
      @NonNull ImageView btnClose, @NonNull RelativeLayout frameIconLayout,
      @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.appNativeads = appNativeads;
    this.bottomLayout = bottomLayout;
    this.btnClose = btnClose;
    this.frameIconLayout = frameIconLayout;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIconPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIconPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_icon_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIconPreviewBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.app_nativeads;
      TemplateView appNativeads = ViewBindings.findChildViewById(rootView, id);
      if (appNativeads == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // frameIconLayout is the root itself, so it is taken by casting rootView instead of being
      // searched for; findChildViewById looks only below the root and would not find it. No id is
      // set for this step, so it can never be the one named in the exception.
      RelativeLayout frameIconLayout = (RelativeLayout) rootView;

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      return new FragmentIconPreviewBinding((RelativeLayout) rootView, appNativeads, bottomLayout,
          btnClose, frameIconLayout, imageView);
    }
    // Only app_nativeads, bottomLayout, btn_close or imageView can be named here, whichever was
    // the first not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
