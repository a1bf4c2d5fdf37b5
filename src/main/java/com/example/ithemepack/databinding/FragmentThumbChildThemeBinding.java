/*
 * Binds R.layout.fragment_thumb_child_theme, whose children include a TemplateView from the native
 * templates library and the project's FullScreenVideoView, next to an ImageView and two layout
 * containers. inflate builds the view tree and delegates to bind. bind resolves each child ID in
 * turn and constructs the binding only when all five are present. Otherwise it throws a
 * NullPointerException naming the first missing ID.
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
import com.example.ithemepack.view.FullScreenVideoView;
import com.google.android.ads.nativetemplates.TemplateView;

public final class FragmentThumbChildThemeBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TemplateView appNativeads;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout parentVideo;

  @NonNull
  public final FullScreenVideoView videoView;

  /**
   * Private so only bind, after confirming each view exists, can create an instance; it only
   * stores the references.
   */
  private FragmentThumbChildThemeBinding(@NonNull RelativeLayout rootView,
      @NonNull TemplateView appNativeads, @NonNull LinearLayout bottomLayout,
      @NonNull ImageView imageView, @NonNull RelativeLayout parentVideo,
      @NonNull FullScreenVideoView videoView) {
    this.rootView = rootView;
    this.appNativeads = appNativeads;
    this.bottomLayout = bottomLayout;
    this.imageView = imageView;
    this.parentVideo = parentVideo;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThumbChildThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThumbChildThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so root is the layout's own top view, then added to parent by
    // hand if requested; parent must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_thumb_child_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThumbChildThemeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set.
    // If R.id.parentVideo is absent, the block exits with id set to it and videoView is never
    // looked up.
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

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.parentVideo;
      RelativeLayout parentVideo = ViewBindings.findChildViewById(rootView, id);
      if (parentVideo == null) {
        break missingId;
      }

      id = R.id.videoView;
      // The lookup casts to FullScreenVideoView on assignment, so the layout must declare that
      // class or a subclass under R.id.videoView, or a ClassCastException is thrown here.
      FullScreenVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast requires a RelativeLayout root.
      return new FragmentThumbChildThemeBinding((RelativeLayout) rootView, appNativeads,
          bottomLayout, imageView, parentVideo, videoView);
    }
    // Resolves the int ID to its resource name so the exception message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
