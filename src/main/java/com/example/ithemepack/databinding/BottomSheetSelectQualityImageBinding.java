/*
 * Binds the image-quality bottom sheet layout: two option containers, their labels, a title and a
 * TemplateView for a native ad. inflate builds the tree from
 * R.layout.bottom_sheet_select_quality_image and calls bind. bind looks up the children by id,
 * stops at the first one missing, and throws a NullPointerException that names it. layoutDialog is
 * not looked up by id; it is the root view itself.
 */
package com.example.ithemepack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ithemepack.R;
import com.google.android.ads.nativetemplates.TemplateView;

public final class BottomSheetSelectQualityImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnFullhdImage;

  @NonNull
  public final LinearLayout btnOriginalImage;

  /**
   * Refers to the same object as the root returned by getRoot, so changes made through either
   * reference affect one view.
   */
  @NonNull
  public final LinearLayout layoutDialog;

  @NonNull
  public final TextView txtBesthdDialog;

  @NonNull
  public final TextView txtFullhdDialog;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TemplateView viewAppNativeads;

  private BottomSheetSelectQualityImageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnFullhdImage, @NonNull LinearLayout btnOriginalImage,
      @NonNull LinearLayout layoutDialog, @NonNull TextView txtBesthdDialog,
      @NonNull TextView txtFullhdDialog, @NonNull TextView txtTitle,
      @NonNull TemplateView viewAppNativeads) {
    this.rootView = rootView;
    this.btnFullhdImage = btnFullhdImage;
    this.btnOriginalImage = btnOriginalImage;
    this.layoutDialog = layoutDialog;
    this.txtBesthdDialog = txtBesthdDialog;
    this.txtFullhdDialog = txtFullhdDialog;
    this.txtTitle = txtTitle;
    this.viewAppNativeads = viewAppNativeads;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSelectQualityImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSelectQualityImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, then added below only when attachToParent is
    // true; parent must be non-null in that case.
    View root = inflater.inflate(R.layout.bottom_sheet_select_quality_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSelectQualityImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the id that failed.
      id = R.id.btn_fullhd_image;
      LinearLayout btnFullhdImage = ViewBindings.findChildViewById(rootView, id);
      if (btnFullhdImage == null) {
        break missingId;
      }

      id = R.id.btn_original_image;
      LinearLayout btnOriginalImage = ViewBindings.findChildViewById(rootView, id);
      if (btnOriginalImage == null) {
        break missingId;
      }

      // The dialog layout is the root view itself.
      LinearLayout layoutDialog = (LinearLayout) rootView;

      // layoutDialog needs no null check, because it is the root itself; only ids under the root
      // can trigger the error path.
      id = R.id.txt_besthd_dialog;
      TextView txtBesthdDialog = ViewBindings.findChildViewById(rootView, id);
      if (txtBesthdDialog == null) {
        break missingId;
      }

      id = R.id.txt_fullhd_dialog;
      TextView txtFullhdDialog = ViewBindings.findChildViewById(rootView, id);
      if (txtFullhdDialog == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.view_app_nativeads;
      // TemplateView comes from the Google native ad templates library; a view under this id of
      // any other class fails with a ClassCastException instead of a null.
      TemplateView viewAppNativeads = ViewBindings.findChildViewById(rootView, id);
      if (viewAppNativeads == null) {
        break missingId;
      }

      // The root is passed twice, once as the root and once as layoutDialog, and both casts
      // require it to be a LinearLayout.
      return new BottomSheetSelectQualityImageBinding((LinearLayout) rootView, btnFullhdImage,
          btnOriginalImage, layoutDialog, txtBesthdDialog, txtFullhdDialog, txtTitle,
          viewAppNativeads);
    }
    // Reached only through a break; turns the failing id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
