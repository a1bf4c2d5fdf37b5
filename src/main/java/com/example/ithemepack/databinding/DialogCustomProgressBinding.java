/*
 * Binds the dialog_custom_progress layout. The root LinearLayout holds an ad template, a download
 * button, a progress area with its bar and text, and an apply-theme label. bind() fetches each
 * child by ID in a fixed order and stops at the first one that is absent, naming it in the
 * exception. inflate() always goes through bind(), so every view an instance exposes has been
 * found.
 */
package com.example.ithemepack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ithemepack.R;
import com.google.android.ads.nativetemplates.TemplateView;

public final class DialogCustomProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TemplateView appNativeads;

  @NonNull
  public final LinearLayout dialogBtnDownloadTheme;

  @NonNull
  public final RelativeLayout dialogLayoutProgress;

  @NonNull
  public final TextView dialogTxtApplyTheme;

  /**
   * Same object as the root; it is taken by a cast in bind(), not by an ID lookup.
   */
  @NonNull
  public final LinearLayout dialogView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressText;

  private DialogCustomProgressBinding(@NonNull LinearLayout rootView,
      @NonNull TemplateView appNativeads, @NonNull LinearLayout dialogBtnDownloadTheme,
      @NonNull RelativeLayout dialogLayoutProgress, @NonNull TextView dialogTxtApplyTheme,
      @NonNull LinearLayout dialogView, @NonNull ProgressBar progressBar,
      @NonNull TextView progressText) {
    this.rootView = rootView;
    this.appNativeads = appNativeads;
    this.dialogBtnDownloadTheme = dialogBtnDownloadTheme;
    this.dialogLayoutProgress = dialogLayoutProgress;
    this.dialogTxtApplyTheme = dialogTxtApplyTheme;
    this.dialogView = dialogView;
    this.progressBar = progressBar;
    this.progressText = progressText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_custom_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomProgressBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be reported by name below.
    int id;
    // A break leaves this labelled block with id still holding the lookup that failed, and control
    // falls through to the throw; a full set of views returns from inside the block instead.
    missingId: {
      id = R.id.app_nativeads;
      TemplateView appNativeads = ViewBindings.findChildViewById(rootView, id);
      if (appNativeads == null) {
        break missingId;
      }

      id = R.id.dialog_btn_download_theme;
      LinearLayout dialogBtnDownloadTheme = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnDownloadTheme == null) {
        break missingId;
      }

      id = R.id.dialog_layout_progress;
      RelativeLayout dialogLayoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (dialogLayoutProgress == null) {
        break missingId;
      }

      id = R.id.dialog_txt_apply_theme;
      TextView dialogTxtApplyTheme = ViewBindings.findChildViewById(rootView, id);
      if (dialogTxtApplyTheme == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a LinearLayout raises
      // ClassCastException here, ahead of any missing-view error for progressBar or progressText.
      LinearLayout dialogView = (LinearLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Checked last. If both progressBar and progressText are absent, only the progressBar name
      // is reported, because the first failure ends the search.
      id = R.id.progressText;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      // The root is cast again here and passed as both rootView and dialogView.
      return new DialogCustomProgressBinding((LinearLayout) rootView, appNativeads,
          dialogBtnDownloadTheme, dialogLayoutProgress, dialogTxtApplyTheme, dialogView, progressBar,
          progressText);
    }
    // getResourceName returns the package:type/entry form, so a missing progress bar yields a
    // message ending in id/progressBar; an ID unknown to the resources throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
