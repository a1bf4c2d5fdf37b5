/*
 * Binds the splash screen layout: a background image, five dot views, a progress container, an ad
 * banner holder, a text view and a FullScreenVideoView. inflate builds the tree from
 * R.layout.activity_splash and passes the root to bind. bind looks up each child by id in a fixed
 * order and stops at the first one that is absent, throwing a NullPointerException that names it.
 * Otherwise bind passes the views to the private constructor.
 */
package com.example.ithemepack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ithemepack.R;
import com.example.ithemepack.view.FullScreenVideoView;

public final class ActivitySplashBinding implements ViewBinding {
  /**
   * The same view bind received, returned by getRoot; the cast in bind requires it to be a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bgDemo;

  @NonNull
  public final View dot1;

  @NonNull
  public final View dot2;

  @NonNull
  public final View dot3;

  @NonNull
  public final View dot4;

  @NonNull
  public final View dot5;

  @NonNull
  public final LinearLayout progressBar;

  @NonNull
  public final RelativeLayout rootAdBanner;

  @NonNull
  public final TextView txtMayContainAds;

  /**
   * This field uses the app's own FullScreenVideoView type, so the view under R.id.videoView must
   * be of that class for the typed lookup in bind to succeed.
   */
  @NonNull
  public final FullScreenVideoView videoView;

  private ActivitySplashBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bgDemo,
      @NonNull View dot1, @NonNull View dot2, @NonNull View dot3, @NonNull View dot4,
      @NonNull View dot5, @NonNull LinearLayout progressBar, @NonNull RelativeLayout rootAdBanner,
      @NonNull TextView txtMayContainAds, @NonNull FullScreenVideoView videoView) {
    this.rootView = rootView;
    this.bgDemo = bgDemo;
    this.dot1 = dot1;
    this.dot2 = dot2;
    this.dot3 = dot3;
    this.dot4 = dot4;
    this.dot5 = dot5;
    this.progressBar = progressBar;
    this.rootAdBanner = rootAdBanner;
    this.txtMayContainAds = txtMayContainAds;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because it is dereferenced to add the
   * root.
   */
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the root afterwards keeps the return value equal to the
    // inflated root instead of the parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout that contains every listed id; otherwise this method throws
   * rather than returning a partial binding.
   */
  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id naming the first missing view, and the code
    // after this block runs only on failure.
    missingId: {
      id = R.id.bg_demo;
      ImageView bgDemo = ViewBindings.findChildViewById(rootView, id);
      if (bgDemo == null) {
        break missingId;
      }

      id = R.id.dot1;
      View dot1 = ViewBindings.findChildViewById(rootView, id);
      if (dot1 == null) {
        break missingId;
      }

      id = R.id.dot2;
      View dot2 = ViewBindings.findChildViewById(rootView, id);
      if (dot2 == null) {
        break missingId;
      }

      id = R.id.dot3;
      View dot3 = ViewBindings.findChildViewById(rootView, id);
      if (dot3 == null) {
        break missingId;
      }

      id = R.id.dot4;
      View dot4 = ViewBindings.findChildViewById(rootView, id);
      if (dot4 == null) {
        break missingId;
      }

      id = R.id.dot5;
      View dot5 = ViewBindings.findChildViewById(rootView, id);
      if (dot5 == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LinearLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rootAdBanner;
      RelativeLayout rootAdBanner = ViewBindings.findChildViewById(rootView, id);
      if (rootAdBanner == null) {
        break missingId;
      }

      id = R.id.txt_may_contain_ads;
      TextView txtMayContainAds = ViewBindings.findChildViewById(rootView, id);
      if (txtMayContainAds == null) {
        break missingId;
      }

      id = R.id.videoView;
      // The view's type is inferred from the local variable, so a view under this id that is not a
      // FullScreenVideoView fails with a ClassCastException instead of reaching the null check.
      FullScreenVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new ActivitySplashBinding((RelativeLayout) rootView, bgDemo, dot1, dot2, dot3, dot4,
          dot5, progressBar, rootAdBanner, txtMayContainAds, videoView);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
