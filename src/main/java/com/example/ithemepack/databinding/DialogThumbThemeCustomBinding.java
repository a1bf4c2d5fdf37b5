/*
 * Gives typed access to the views of the dialog_thumb_theme_custom layout, whose root is a
 * LinearLayout. Both inflate overloads build the tree and hand it to bind. bind resolves seven
 * children in a fixed order and throws on the first one absent, naming its resource ID. The
 * children include a TemplateView from the native templates library and the app's own
 * FullScreenVideoView. The resulting instance only holds the references; the views themselves
 * remain owned by their hierarchy.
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

public final class DialogThumbThemeCustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TemplateView appNativeads;

  @NonNull
  public final ImageView dialogBtnClose;

  @NonNull
  public final RelativeLayout dialogBtnDownloadTheme;

  @NonNull
  public final ImageView dialogImgThumb;

  @NonNull
  public final ImageView icDownloadGoogleplay;

  @NonNull
  public final RelativeLayout parentVideo;

  @NonNull
  public final FullScreenVideoView videoView;

  /**
   * This constructor is private and reached only from bind, after all seven lookups have returned
   * non-null views.
   */
  private DialogThumbThemeCustomBinding(@NonNull LinearLayout rootView,
      @NonNull TemplateView appNativeads, @NonNull ImageView dialogBtnClose,
      @NonNull RelativeLayout dialogBtnDownloadTheme, @NonNull ImageView dialogImgThumb,
      @NonNull ImageView icDownloadGoogleplay, @NonNull RelativeLayout parentVideo,
      @NonNull FullScreenVideoView videoView) {
    this.rootView = rootView;
    this.appNativeads = appNativeads;
    this.dialogBtnClose = dialogBtnClose;
    this.dialogBtnDownloadTheme = dialogBtnDownloadTheme;
    this.dialogImgThumb = dialogImgThumb;
    this.icDownloadGoogleplay = icDownloadGoogleplay;
    this.parentVideo = parentVideo;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogThumbThemeCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogThumbThemeCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching the view, while parent, if given, still
    // provides layout parameters. Attaching with addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_thumb_theme_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogThumbThemeCustomBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // The lookup order decides which ID is reported when several are missing. With both
    // dialog_btn_close and videoView absent, only dialog_btn_close appears in the message.
    missingId: {
      id = R.id.app_nativeads;
      TemplateView appNativeads = ViewBindings.findChildViewById(rootView, id);
      if (appNativeads == null) {
        break missingId;
      }

      id = R.id.dialog_btn_close;
      ImageView dialogBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnClose == null) {
        break missingId;
      }

      id = R.id.dialog_btn_download_theme;
      RelativeLayout dialogBtnDownloadTheme = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnDownloadTheme == null) {
        break missingId;
      }

      id = R.id.dialog_img_thumb;
      ImageView dialogImgThumb = ViewBindings.findChildViewById(rootView, id);
      if (dialogImgThumb == null) {
        break missingId;
      }

      id = R.id.ic_download_googleplay;
      ImageView icDownloadGoogleplay = ViewBindings.findChildViewById(rootView, id);
      if (icDownloadGoogleplay == null) {
        break missingId;
      }

      id = R.id.parentVideo;
      RelativeLayout parentVideo = ViewBindings.findChildViewById(rootView, id);
      if (parentVideo == null) {
        break missingId;
      }

      id = R.id.videoView;
      // findChildViewById is generic, so the result is cast to FullScreenVideoView at this
      // assignment. A view with this ID of another type fails with ClassCastException rather than
      // the missing-view error.
      FullScreenVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every child lookup has passed. A root of
      // another type therefore surfaces as ClassCastException only once all children exist.
      return new DialogThumbThemeCustomBinding((LinearLayout) rootView, appNativeads, dialogBtnClose,
          dialogBtnDownloadTheme, dialogImgThumb, icDownloadGoogleplay, parentVideo, videoView);
    }
    // The message is built from the ID left in id by the last failed lookup, for example the name
    // ending in id/parentVideo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
