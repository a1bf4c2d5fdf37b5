/*
 * Binds the views of the activity_info_calendar layout to typed fields. inflate builds the view
 * tree from the layout and passes its root to bind, which looks up four required descendants by id
 * and then either builds an instance holding them or throws. getRoot hands back that same root for
 * the caller to install as content.
 */
package com.example.ithemepack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ithemepack.R;

public final class ActivityInfoCalendarBinding implements ViewBinding {
  /**
   * Root of the inflated tree; the public fields below all refer to views found beneath it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnHome;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final RelativeLayout rootAdBanner;

  private ActivityInfoCalendarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnHome,
      @NonNull FrameLayout frameLayout, @NonNull RelativeLayout layoutTitle,
      @NonNull RelativeLayout rootAdBanner) {
    this.rootView = rootView;
    this.btnHome = btnHome;
    this.frameLayout = frameLayout;
    this.layoutTitle = layoutTitle;
    this.rootAdBanner = rootAdBanner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInfoCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInfoCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new layout root rather than the parent, so bind
    // receives the layout's own top view; the parent, when given, still supplies layout params,
    // and attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_info_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInfoCalendarBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.btn_home;
      ImageView btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.layout_title;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.rootAdBanner;
      RelativeLayout rootAdBanner = ViewBindings.findChildViewById(rootView, id);
      if (rootAdBanner == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here, after all four lookups have succeeded.
      return new ActivityInfoCalendarBinding((RelativeLayout) rootView, btnHome, frameLayout,
          layoutTitle, rootAdBanner);
    }
    // getResourceName gives the full name, for example "com.example.ithemepack:id/btn_home" when
    // btn_home is absent, and that name becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
