/*
 * Binds the dialog_more_app layout, a RelativeLayout root with a thumbnail frame, three images and
 * four text views. bind() looks the children up by ID one after another and fails on the first
 * that is absent. layoutContent is the root itself, so inflate() and bind() either return a
 * binding with all fields set or throw.
 */
package com.example.ithemepack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ithemepack.R;

public final class DialogMoreAppBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flThumbnail;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivThumbnail;

  /**
   * Refers to the root view, obtained by a cast rather than by its own ID.
   */
  @NonNull
  public final RelativeLayout layoutContent;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvInstall;

  @NonNull
  public final TextView tvLabel;

  private DialogMoreAppBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flThumbnail,
      @NonNull ImageView ivClose, @NonNull ImageView ivIcon, @NonNull ImageView ivThumbnail,
      @NonNull RelativeLayout layoutContent, @NonNull TextView tvDes, @NonNull TextView tvDownload,
      @NonNull TextView tvInstall, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.flThumbnail = flThumbnail;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.ivThumbnail = ivThumbnail;
    this.layoutContent = layoutContent;
    this.tvDes = tvDes;
    this.tvDownload = tvDownload;
    this.tvInstall = tvInstall;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMoreAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMoreAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; attachToParent true requires a non-null parent for the
    // addView below.
    View root = inflater.inflate(R.layout.dialog_more_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMoreAppBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be reported by name below.
    int id;
    // Any break jumps past the return to the error code, with id left at the lookup that failed.
    missingId: {
      id = R.id.flThumbnail;
      FrameLayout flThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (flThumbnail == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivThumbnail;
      ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with ClassCastException, before the four
      // text views are looked up.
      RelativeLayout layoutContent = (RelativeLayout) rootView;

      id = R.id.tvDes;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvDownload;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tvInstall;
      TextView tvInstall = ViewBindings.findChildViewById(rootView, id);
      if (tvInstall == null) {
        break missingId;
      }

      // Last lookup. If tvInstall and tvLabel are both absent, only tvInstall is reported, since
      // the search stops at the first failure.
      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as layoutContent.
      return new DialogMoreAppBinding((RelativeLayout) rootView, flThumbnail, ivClose, ivIcon,
          ivThumbnail, layoutContent, tvDes, tvDownload, tvInstall, tvLabel);
    }
    // Converts the failing ID to its package:type/entry name, e.g. one ending in id/tvLabel, for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
