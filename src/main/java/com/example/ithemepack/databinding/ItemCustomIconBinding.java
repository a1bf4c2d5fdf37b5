/*
 * Binds the item_custom_icon layout, exposing sixteen of its views as typed final fields alongside
 * the root RelativeLayout. The inflate overloads parse the layout and hand its root to bind. bind
 * looks up fifteen children by id in a fixed order and stops at the first absent one, throwing
 * with that id's resource name. The constraint field is not looked up but is the root view itself,
 * cast to RelativeLayout, so constraint and getRoot return the same object.
 */
package com.example.ithemepack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ithemepack.R;
import com.google.android.ads.nativetemplates.TemplateView;

public final class ItemCustomIconBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TemplateView appNativeads;

  @NonNull
  public final TextView btnInstall;

  @NonNull
  public final LinearLayout btnUnlock;

  /**
   * Holds the same object as rootView, set by bind from the cast root rather than found by id, so
   * changes made through either reference affect the same view.
   */
  @NonNull
  public final RelativeLayout constraint;

  @NonNull
  public final CardView cvAppIcon;

  @NonNull
  public final CardView cvCustomIcon;

  @NonNull
  public final FrameLayout flAddPhoto;

  @NonNull
  public final AppCompatImageView ivAppIcon;

  @NonNull
  public final AppCompatImageView ivConvert;

  @NonNull
  public final AppCompatImageView ivCustomIcon;

  @NonNull
  public final ImageView ivEditName;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final RadioButton radio;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvConvertName;

  @NonNull
  public final TextView tvUnlock;

  /**
   * Private; bind is the only caller and passes the root twice, as rootView and as constraint.
   */
  private ItemCustomIconBinding(@NonNull RelativeLayout rootView,
      @NonNull TemplateView appNativeads, @NonNull TextView btnInstall,
      @NonNull LinearLayout btnUnlock, @NonNull RelativeLayout constraint,
      @NonNull CardView cvAppIcon, @NonNull CardView cvCustomIcon, @NonNull FrameLayout flAddPhoto,
      @NonNull AppCompatImageView ivAppIcon, @NonNull AppCompatImageView ivConvert,
      @NonNull AppCompatImageView ivCustomIcon, @NonNull ImageView ivEditName,
      @NonNull ConstraintLayout layoutContent, @NonNull RadioButton radio,
      @NonNull TextView tvAppName, @NonNull TextView tvConvertName, @NonNull TextView tvUnlock) {
    this.rootView = rootView;
    this.appNativeads = appNativeads;
    this.btnInstall = btnInstall;
    this.btnUnlock = btnUnlock;
    this.constraint = constraint;
    this.cvAppIcon = cvAppIcon;
    this.cvCustomIcon = cvCustomIcon;
    this.flAddPhoto = flAddPhoto;
    this.ivAppIcon = ivAppIcon;
    this.ivConvert = ivConvert;
    this.ivCustomIcon = ivCustomIcon;
    this.ivEditName = ivEditName;
    this.layoutContent = layoutContent;
    this.radio = radio;
    this.tvAppName = tvAppName;
    this.tvConvertName = tvConvertName;
    this.tvUnlock = tvUnlock;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomIconBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached item with no parent supplying layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout params from that parent
    // without being added; addView below attaches only on request and needs parent to be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_custom_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomIconBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.app_nativeads;
      TemplateView appNativeads = ViewBindings.findChildViewById(rootView, id);
      if (appNativeads == null) {
        break missingId;
      }

      id = R.id.btnInstall;
      TextView btnInstall = ViewBindings.findChildViewById(rootView, id);
      if (btnInstall == null) {
        break missingId;
      }

      id = R.id.btnUnlock;
      LinearLayout btnUnlock = ViewBindings.findChildViewById(rootView, id);
      if (btnUnlock == null) {
        break missingId;
      }

      // Taken from the root by cast rather than searched for, so no id check guards it; a root
      // that is not a RelativeLayout fails here with ClassCastException before the remaining
      // lookups run.
      RelativeLayout constraint = (RelativeLayout) rootView;

      id = R.id.cvAppIcon;
      CardView cvAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (cvAppIcon == null) {
        break missingId;
      }

      id = R.id.cvCustomIcon;
      CardView cvCustomIcon = ViewBindings.findChildViewById(rootView, id);
      if (cvCustomIcon == null) {
        break missingId;
      }

      id = R.id.flAddPhoto;
      FrameLayout flAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (flAddPhoto == null) {
        break missingId;
      }

      id = R.id.ivAppIcon;
      AppCompatImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.ivConvert;
      AppCompatImageView ivConvert = ViewBindings.findChildViewById(rootView, id);
      if (ivConvert == null) {
        break missingId;
      }

      id = R.id.ivCustomIcon;
      AppCompatImageView ivCustomIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomIcon == null) {
        break missingId;
      }

      // ivEditName is a plain ImageView while the other three images are AppCompatImageView;
      // findChildViewById's generic result takes the declared variable type, so a type mismatch
      // with the layout surfaces as ClassCastException here, not as the missing-view exception.
      id = R.id.ivEditName;
      ImageView ivEditName = ViewBindings.findChildViewById(rootView, id);
      if (ivEditName == null) {
        break missingId;
      }

      id = R.id.layout_content;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.radio;
      RadioButton radio = ViewBindings.findChildViewById(rootView, id);
      if (radio == null) {
        break missingId;
      }

      id = R.id.tvAppName;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tvConvertName;
      TextView tvConvertName = ViewBindings.findChildViewById(rootView, id);
      if (tvConvertName == null) {
        break missingId;
      }

      id = R.id.tvUnlock;
      TextView tvUnlock = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlock == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found a view; rootView and constraint are passed as
      // the same object.
      return new ItemCustomIconBinding((RelativeLayout) rootView, appNativeads, btnInstall,
          btnUnlock, constraint, cvAppIcon, cvCustomIcon, flAddPhoto, ivAppIcon, ivConvert,
          ivCustomIcon, ivEditName, layoutContent, radio, tvAppName, tvConvertName, tvUnlock);
    }
    // Because lookups stop at the first null, a layout lacking both btnUnlock and radio reports
    // only btnUnlock, and radio is reported only on a later bind once btnUnlock is present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
