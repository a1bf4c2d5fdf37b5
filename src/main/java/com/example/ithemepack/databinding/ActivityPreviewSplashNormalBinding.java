/*
 * Binds the activity_preview_splash_normal layout: a TemplateView, a WormDotsIndicator, a TextView
 * for moving to the next page, a bottom RelativeLayout and a ViewPager, all under a RelativeLayout
 * root. Both inflate methods inflate without attaching, optionally add the root to a parent, and
 * pass it to bind. bind checks the five ids in order and throws with the resource name of the
 * first one that is missing. A binding therefore exists only when all five views are present.
 */
package com.example.ithemepack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.example.ithemepack.R;
import com.google.android.ads.nativetemplates.TemplateView;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

public final class ActivityPreviewSplashNormalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TemplateView appNativeads;

  /**
   * The binding only holds this reference. Nothing in this class connects the indicator to
   * viewPager, so any link between them has to be made by the caller.
   */
  @NonNull
  public final WormDotsIndicator indicatorDot;

  @NonNull
  public final TextView previewBtnNext;

  @NonNull
  public final RelativeLayout previewLayoutBottom;

  @NonNull
  public final ViewPager viewPager;

  /**
   * bind passes the views in exactly this order. The two RelativeLayout parameters, rootView and
   * previewLayoutBottom, would compile if swapped but bind the wrong views.
   */
  private ActivityPreviewSplashNormalBinding(@NonNull RelativeLayout rootView,
      @NonNull TemplateView appNativeads, @NonNull WormDotsIndicator indicatorDot,
      @NonNull TextView previewBtnNext, @NonNull RelativeLayout previewLayoutBottom,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appNativeads = appNativeads;
    this.indicatorDot = indicatorDot;
    this.previewBtnNext = previewBtnNext;
    this.previewLayoutBottom = previewLayoutBottom;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewSplashNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewSplashNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root is returned, with parent supplying only layout
    // parameters. A true attachToParent then adds the root, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_preview_splash_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewSplashNormalBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported.
    int id;
    // Each id is set before its lookup, so a break leaves the failing id in place. Example: if
    // preview_layout_bottom is missing, the first three lookups succeed, id equals
    // R.id.preview_layout_bottom at the break, and viewPager is never searched.
    missingId: {
      id = R.id.app_nativeads;
      TemplateView appNativeads = ViewBindings.findChildViewById(rootView, id);
      if (appNativeads == null) {
        break missingId;
      }

      id = R.id.indicatorDot;
      WormDotsIndicator indicatorDot = ViewBindings.findChildViewById(rootView, id);
      if (indicatorDot == null) {
        break missingId;
      }

      id = R.id.preview_btn_next;
      TextView previewBtnNext = ViewBindings.findChildViewById(rootView, id);
      if (previewBtnNext == null) {
        break missingId;
      }

      id = R.id.preview_layout_bottom;
      RelativeLayout previewLayoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (previewLayoutBottom == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException instead of
      // producing the missing-view message.
      return new ActivityPreviewSplashNormalBinding((RelativeLayout) rootView, appNativeads,
          indicatorDot, previewBtnNext, previewLayoutBottom, viewPager);
    }
    // getResourceName turns the failing id into its readable name, so the exception shows which
    // required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
