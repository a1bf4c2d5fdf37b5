/*
 * Binds the 11 views of the activity_pet_detail layout to final fields, so callers reach them
 * without repeated id lookups. Both inflate methods inflate the layout without attaching it,
 * optionally add the root to a parent, and hand it to bind. bind searches each id in turn and
 * throws with the resource name of the first one it cannot find. A binding is therefore built only
 * when every listed view exists, and getRoot returns its RelativeLayout root.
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
import com.google.android.ads.nativetemplates.TemplateView;

public final class ActivityPetDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TemplateView appNativeads;

  /**
   * This field is typed as LinearLayout although it is named button. If the view under R.id.button
   * were of another class, the assignment in bind would throw ClassCastException.
   */
  @NonNull
  public final LinearLayout button;

  @NonNull
  public final ImageView img0;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout layoutIconApp;

  /**
   * layoutTitle and layoutTitlePet are separate RelativeLayout views with separate ids, and bind
   * requires both.
   */
  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final RelativeLayout layoutTitlePet;

  @NonNull
  public final TextView txtAppName;

  @NonNull
  public final TextView txtPetAds;

  /**
   * Only bind calls this, with arguments in this exact order. Several parameters share a type, so
   * a swap would compile but wire the wrong views, for example img0 and img1.
   */
  private ActivityPetDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TemplateView appNativeads, @NonNull LinearLayout button, @NonNull ImageView img0,
      @NonNull ImageView img1, @NonNull ImageView imgIcon, @NonNull ImageView ivBack,
      @NonNull LinearLayout layoutIconApp, @NonNull RelativeLayout layoutTitle,
      @NonNull RelativeLayout layoutTitlePet, @NonNull TextView txtAppName,
      @NonNull TextView txtPetAds) {
    this.rootView = rootView;
    this.appNativeads = appNativeads;
    this.button = button;
    this.img0 = img0;
    this.img1 = img1;
    this.imgIcon = imgIcon;
    this.ivBack = ivBack;
    this.layoutIconApp = layoutIconApp;
    this.layoutTitle = layoutTitle;
    this.layoutTitlePet = layoutTitlePet;
    this.txtAppName = txtAppName;
    this.txtPetAds = txtPetAds;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPetDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPetDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root itself. parent only
    // supplies layout parameters, and attachment happens below when requested; that path needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_pet_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPetDetailBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported.
    int id;
    // Any null lookup breaks out to the throw with id still set to the failing view. For example,
    // a missing img1 leaves id equal to R.id.img1, after app_nativeads, button and img0 were
    // already found, and img_icon onward are never searched.
    missingId: {
      id = R.id.app_nativeads;
      TemplateView appNativeads = ViewBindings.findChildViewById(rootView, id);
      if (appNativeads == null) {
        break missingId;
      }

      id = R.id.button;
      LinearLayout button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.img0;
      ImageView img0 = ViewBindings.findChildViewById(rootView, id);
      if (img0 == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_icon_app;
      LinearLayout layoutIconApp = ViewBindings.findChildViewById(rootView, id);
      if (layoutIconApp == null) {
        break missingId;
      }

      id = R.id.layout_title;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.layout_title_pet;
      RelativeLayout layoutTitlePet = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitlePet == null) {
        break missingId;
      }

      id = R.id.txt_app_name;
      TextView txtAppName = ViewBindings.findChildViewById(rootView, id);
      if (txtAppName == null) {
        break missingId;
      }

      id = R.id.txt_pet_ads;
      TextView txtPetAds = ViewBindings.findChildViewById(rootView, id);
      if (txtPetAds == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so the layout's outer element must be one, or this
      // throws ClassCastException.
      return new ActivityPetDetailBinding((RelativeLayout) rootView, appNativeads, button, img0,
          img1, imgIcon, ivBack, layoutIconApp, layoutTitle, layoutTitlePet, txtAppName, txtPetAds);
    }
    // The exception carries the resource name, not the raw integer, so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
