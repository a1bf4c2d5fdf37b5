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

/**
 * Binding for R.layout.wallpaper_activity_set_wallpaper: the preview and the home, lock and
 * both-screens buttons. Fields are non-null once bound.
 */
public final class WallpaperActivitySetWallpaperBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnSetBgAll;

  @NonNull
  public final TextView btnSetBgHome;

  @NonNull
  public final TextView btnSetBgLock;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout rootAdBanner;

  private WallpaperActivitySetWallpaperBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnBack, @NonNull TextView btnSetBgAll, @NonNull TextView btnSetBgHome,
      @NonNull TextView btnSetBgLock, @NonNull ImageView imageView,
      @NonNull RelativeLayout rootAdBanner) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSetBgAll = btnSetBgAll;
    this.btnSetBgHome = btnSetBgHome;
    this.btnSetBgLock = btnSetBgLock;
    this.imageView = imageView;
    this.rootAdBanner = rootAdBanner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WallpaperActivitySetWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WallpaperActivitySetWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so bind gets the layout's top view; attaching, if asked, follows.
    View root = inflater.inflate(R.layout.wallpaper_activity_set_wallpaper, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WallpaperActivitySetWallpaperBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_set_bg_all;
      TextView btnSetBgAll = ViewBindings.findChildViewById(rootView, id);
      if (btnSetBgAll == null) {
        break missingId;
      }

      id = R.id.btn_set_bg_home;
      TextView btnSetBgHome = ViewBindings.findChildViewById(rootView, id);
      if (btnSetBgHome == null) {
        break missingId;
      }

      id = R.id.btn_set_bg_lock;
      TextView btnSetBgLock = ViewBindings.findChildViewById(rootView, id);
      if (btnSetBgLock == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.rootAdBanner;
      RelativeLayout rootAdBanner = ViewBindings.findChildViewById(rootView, id);
      if (rootAdBanner == null) {
        break missingId;
      }

      // Throws ClassCastException if the top view is not a RelativeLayout.
      return new WallpaperActivitySetWallpaperBinding((RelativeLayout) rootView, btnBack,
          btnSetBgAll, btnSetBgHome, btnSetBgLock, imageView, rootAdBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
