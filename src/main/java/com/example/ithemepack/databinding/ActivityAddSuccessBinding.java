/*
 * Holds typed references to the views of the activity_add_success layout, rooted at a
 * RelativeLayout. inflate builds the tree and passes its root to bind. bind looks up each required
 * child by id and either returns a fully populated binding or throws with the resource name of the
 * first id it could not find. Callers reach views through the final fields and the root through
 * getRoot.
 */
package com.example.ithemepack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ithemepack.R;
import com.example.ithemepack.view.FullScreenVideoView;

/**
 * Instances come only from bind, so every field refers to a view found under the same root.
 */
public final class ActivityAddSuccessBinding implements ViewBinding {
  /**
   * The layout's top-level RelativeLayout, exposed through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addedForegroundService;

  @NonNull
  public final ImageView imgDemo;

  @NonNull
  public final ImageView imgLive;

  @NonNull
  public final ImageView imgLiveNumber;

  @NonNull
  public final ImageView imgWallpaper;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout layoutDemo;

  @NonNull
  public final LinearLayout layoutTxtSuccess;

  @NonNull
  public final RelativeLayout layoutVideoView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rootAdBanner;

  @NonNull
  public final TextView txtAddedSuccess;

  @NonNull
  public final TextView txtDownloadSuccess;

  /**
   * Typed as the app's FullScreenVideoView, so the view bind finds under videoView must be that
   * class, or the assignment throws ClassCastException.
   */
  @NonNull
  public final FullScreenVideoView videoView;

  /**
   * Stores the views bind collected, in the same order; no checks are repeated here because bind
   * has already rejected nulls.
   */
  private ActivityAddSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addedForegroundService, @NonNull ImageView imgDemo,
      @NonNull ImageView imgLive, @NonNull ImageView imgLiveNumber, @NonNull ImageView imgWallpaper,
      @NonNull ImageView ivBack, @NonNull RelativeLayout layoutDemo,
      @NonNull LinearLayout layoutTxtSuccess, @NonNull RelativeLayout layoutVideoView,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rootAdBanner,
      @NonNull TextView txtAddedSuccess, @NonNull TextView txtDownloadSuccess,
      @NonNull FullScreenVideoView videoView) {
    this.rootView = rootView;
    this.addedForegroundService = addedForegroundService;
    this.imgDemo = imgDemo;
    this.imgLive = imgLive;
    this.imgLiveNumber = imgLiveNumber;
    this.imgWallpaper = imgWallpaper;
    this.ivBack = ivBack;
    this.layoutDemo = layoutDemo;
    this.layoutTxtSuccess = layoutTxtSuccess;
    this.layoutVideoView = layoutVideoView;
    this.progressBar = progressBar;
    this.rootAdBanner = rootAdBanner;
    this.txtAddedSuccess = txtAddedSuccess;
    this.txtDownloadSuccess = txtDownloadSuccess;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the layout root, which bind expects, instead of the parent.
    View root = inflater.inflate(R.layout.activity_add_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddSuccessBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A failed lookup breaks out of this block with id set to the missing view's id, skipping the
    // constructor.
    missingId: {
      id = R.id.added_foreground_service;
      // The search covers views below rootView but not rootView itself; an absent id gives null.
      TextView addedForegroundService = ViewBindings.findChildViewById(rootView, id);
      if (addedForegroundService == null) {
        break missingId;
      }

      id = R.id.img_demo;
      ImageView imgDemo = ViewBindings.findChildViewById(rootView, id);
      if (imgDemo == null) {
        break missingId;
      }

      id = R.id.img_live;
      ImageView imgLive = ViewBindings.findChildViewById(rootView, id);
      if (imgLive == null) {
        break missingId;
      }

      id = R.id.img_live_number;
      ImageView imgLiveNumber = ViewBindings.findChildViewById(rootView, id);
      if (imgLiveNumber == null) {
        break missingId;
      }

      id = R.id.img_wallpaper;
      ImageView imgWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (imgWallpaper == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_demo;
      RelativeLayout layoutDemo = ViewBindings.findChildViewById(rootView, id);
      if (layoutDemo == null) {
        break missingId;
      }

      id = R.id.layout_txt_success;
      LinearLayout layoutTxtSuccess = ViewBindings.findChildViewById(rootView, id);
      if (layoutTxtSuccess == null) {
        break missingId;
      }

      // Ids are matched exactly as declared in the layout, including the mixed case in
      // layout_videoView.
      id = R.id.layout_videoView;
      RelativeLayout layoutVideoView = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rootAdBanner;
      RelativeLayout rootAdBanner = ViewBindings.findChildViewById(rootView, id);
      if (rootAdBanner == null) {
        break missingId;
      }

      id = R.id.txt_added_success;
      TextView txtAddedSuccess = ViewBindings.findChildViewById(rootView, id);
      if (txtAddedSuccess == null) {
        break missingId;
      }

      id = R.id.txt_download_success;
      TextView txtDownloadSuccess = ViewBindings.findChildViewById(rootView, id);
      if (txtDownloadSuccess == null) {
        break missingId;
      }

      // videoView is looked up last, so a layout missing several views reports one of the earlier
      // ids first.
      id = R.id.videoView;
      FullScreenVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only when all fourteen children were found, so no field is null.
      return new ActivityAddSuccessBinding((RelativeLayout) rootView, addedForegroundService,
          imgDemo, imgLive, imgLiveNumber, imgWallpaper, ivBack, layoutDemo, layoutTxtSuccess,
          layoutVideoView, progressBar, rootAdBanner, txtAddedSuccess, txtDownloadSuccess,
          videoView);
    }
    // Turns the stored id into its full resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partially filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
