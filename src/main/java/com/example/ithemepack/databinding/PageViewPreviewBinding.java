/*
 * Binds the page_view_preview layout. inflate creates the tree and passes its root to bind. bind
 * looks up ten required views by ID in a fixed order: two TemplateView containers, the preview
 * image, a middle RelativeLayout, the next text, a dot image, two hand images and two
 * RelativeLayouts wrapping them. It then builds one immutable holder around the root. A missing ID
 * aborts with an exception that names it, and getRoot returns the same RelativeLayout that bind
 * received, so callers can add the whole page to their own hierarchy.
 */
package com.example.ithemepack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ithemepack.R;
import com.google.android.ads.nativetemplates.TemplateView;

public final class PageViewPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * TemplateView is a view type from the com.google.android.ads.nativetemplates library, so the
   * layout must declare that class for app_nativeads_full or binding fails on the cast.
   */
  @NonNull
  public final TemplateView appNativeadsFull;

  @NonNull
  public final TemplateView appNativeadsNgan;

  @NonNull
  public final ImageView imgPreviewView;

  @NonNull
  public final RelativeLayout layoutMiddleGroup;

  @NonNull
  public final TextView previewBtnNext;

  @NonNull
  public final ImageView previewIcDot;

  @NonNull
  public final ImageView previewIcHand0;

  @NonNull
  public final ImageView previewIcHand1;

  /**
   * The two tut_hand layouts are looked up separately from the hand images, so each container and
   * each image can be reached directly without a nested findViewById.
   */
  @NonNull
  public final RelativeLayout previewTutHand0;

  @NonNull
  public final RelativeLayout previewTutHand1;

  private PageViewPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull TemplateView appNativeadsFull, @NonNull TemplateView appNativeadsNgan,
      @NonNull ImageView imgPreviewView, @NonNull RelativeLayout layoutMiddleGroup,
      @NonNull TextView previewBtnNext, @NonNull ImageView previewIcDot,
      @NonNull ImageView previewIcHand0, @NonNull ImageView previewIcHand1,
      @NonNull RelativeLayout previewTutHand0, @NonNull RelativeLayout previewTutHand1) {
    this.rootView = rootView;
    this.appNativeadsFull = appNativeadsFull;
    this.appNativeadsNgan = appNativeadsNgan;
    this.imgPreviewView = imgPreviewView;
    this.layoutMiddleGroup = layoutMiddleGroup;
    this.previewBtnNext = previewBtnNext;
    this.previewIcDot = previewIcDot;
    this.previewIcHand0 = previewIcHand0;
    this.previewIcHand1 = previewIcHand1;
    this.previewTutHand0 = previewTutHand0;
    this.previewTutHand1 = previewTutHand1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageViewPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageViewPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; with false
    // the returned view is the root itself, which bind expects.
    View root = inflater.inflate(R.layout.page_view_preview, parent, false);
    // A null parent together with attachToParent true throws NullPointerException on this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageViewPreviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup writes its ID into id before searching, so leaving this block early keeps the
    // ID of the first missing view for the error message.
    missingId: {
      id = R.id.app_nativeads_full;
      // The generic return type is cast to TemplateView on assignment, so a view found under this
      // ID with another class throws ClassCastException instead of counting as missing.
      TemplateView appNativeadsFull = ViewBindings.findChildViewById(rootView, id);
      if (appNativeadsFull == null) {
        break missingId;
      }

      id = R.id.app_nativeads_ngan;
      TemplateView appNativeadsNgan = ViewBindings.findChildViewById(rootView, id);
      if (appNativeadsNgan == null) {
        break missingId;
      }

      id = R.id.img_preview_view;
      ImageView imgPreviewView = ViewBindings.findChildViewById(rootView, id);
      if (imgPreviewView == null) {
        break missingId;
      }

      id = R.id.layout_middle_group;
      RelativeLayout layoutMiddleGroup = ViewBindings.findChildViewById(rootView, id);
      if (layoutMiddleGroup == null) {
        break missingId;
      }

      id = R.id.preview_btn_next;
      TextView previewBtnNext = ViewBindings.findChildViewById(rootView, id);
      if (previewBtnNext == null) {
        break missingId;
      }

      id = R.id.preview_ic_dot;
      ImageView previewIcDot = ViewBindings.findChildViewById(rootView, id);
      if (previewIcDot == null) {
        break missingId;
      }

      id = R.id.preview_ic_hand_0;
      ImageView previewIcHand0 = ViewBindings.findChildViewById(rootView, id);
      if (previewIcHand0 == null) {
        break missingId;
      }

      id = R.id.preview_ic_hand_1;
      ImageView previewIcHand1 = ViewBindings.findChildViewById(rootView, id);
      if (previewIcHand1 == null) {
        break missingId;
      }

      id = R.id.preview_tut_hand_0;
      RelativeLayout previewTutHand0 = ViewBindings.findChildViewById(rootView, id);
      if (previewTutHand0 == null) {
        break missingId;
      }

      id = R.id.preview_tut_hand_1;
      RelativeLayout previewTutHand1 = ViewBindings.findChildViewById(rootView, id);
      if (previewTutHand1 == null) {
        break missingId;
      }

      // Reached only after all ten lookups return non-null views; the cast of rootView requires
      // the layout's root to be a RelativeLayout.
      return new PageViewPreviewBinding((RelativeLayout) rootView, appNativeadsFull, appNativeadsNgan, imgPreviewView, layoutMiddleGroup, previewBtnNext, previewIcDot, previewIcHand0, previewIcHand1, previewTutHand0, previewTutHand1);
    }
    // getResourceName turns the failing ID into its resource name, so the exception shows which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
