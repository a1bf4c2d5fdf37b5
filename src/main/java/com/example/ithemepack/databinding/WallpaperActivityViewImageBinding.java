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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.example.ithemepack.R;

/**
 * Binding for R.layout.wallpaper_activity_view_image: the image pager, its top bar and the
 * bottom panel of more images, whose top margin the activity moves. viewBottom is a direct child
 * of the RelativeLayout root. Fields are non-null once bound.
 */
public final class WallpaperActivityViewImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnApplyWallpaper;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnDownloadWallpaper;

  @NonNull
  public final ImageView btnFavoriteStatus;

  @NonNull
  public final ImageView btnHideMoreImages;

  @NonNull
  public final ImageView btnShareImage;

  @NonNull
  public final RelativeLayout layoutTitleMore;

  @NonNull
  public final RelativeLayout layoutTitleTop;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rootAdBanner;

  @NonNull
  public final TextView txtTitleMoreImages;

  @NonNull
  public final RelativeLayout viewBottom;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final LinearLayout viewTouchMove;

  private WallpaperActivityViewImageBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnApplyWallpaper, @NonNull ImageView btnBack,
      @NonNull TextView btnDownloadWallpaper, @NonNull ImageView btnFavoriteStatus,
      @NonNull ImageView btnHideMoreImages, @NonNull ImageView btnShareImage,
      @NonNull RelativeLayout layoutTitleMore, @NonNull RelativeLayout layoutTitleTop,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rootAdBanner,
      @NonNull TextView txtTitleMoreImages, @NonNull RelativeLayout viewBottom,
      @NonNull ViewPager viewPager, @NonNull LinearLayout viewTouchMove) {
    this.rootView = rootView;
    this.btnApplyWallpaper = btnApplyWallpaper;
    this.btnBack = btnBack;
    this.btnDownloadWallpaper = btnDownloadWallpaper;
    this.btnFavoriteStatus = btnFavoriteStatus;
    this.btnHideMoreImages = btnHideMoreImages;
    this.btnShareImage = btnShareImage;
    this.layoutTitleMore = layoutTitleMore;
    this.layoutTitleTop = layoutTitleTop;
    this.recyclerView = recyclerView;
    this.rootAdBanner = rootAdBanner;
    this.txtTitleMoreImages = txtTitleMoreImages;
    this.viewBottom = viewBottom;
    this.viewPager = viewPager;
    this.viewTouchMove = viewTouchMove;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WallpaperActivityViewImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WallpaperActivityViewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so bind gets the layout's top view; attaching, if asked, follows.
    View root = inflater.inflate(R.layout.wallpaper_activity_view_image, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WallpaperActivityViewImageBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btn_apply_wallpaper;
      TextView btnApplyWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyWallpaper == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_download_wallpaper;
      TextView btnDownloadWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadWallpaper == null) {
        break missingId;
      }

      id = R.id.btn_favorite_status;
      ImageView btnFavoriteStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnFavoriteStatus == null) {
        break missingId;
      }

      id = R.id.btn_hide_more_images;
      ImageView btnHideMoreImages = ViewBindings.findChildViewById(rootView, id);
      if (btnHideMoreImages == null) {
        break missingId;
      }

      id = R.id.btn_share_image;
      ImageView btnShareImage = ViewBindings.findChildViewById(rootView, id);
      if (btnShareImage == null) {
        break missingId;
      }

      id = R.id.layout_title_more;
      RelativeLayout layoutTitleMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleMore == null) {
        break missingId;
      }

      id = R.id.layout_title_top;
      RelativeLayout layoutTitleTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleTop == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rootAdBanner;
      RelativeLayout rootAdBanner = ViewBindings.findChildViewById(rootView, id);
      if (rootAdBanner == null) {
        break missingId;
      }

      id = R.id.txt_title_more_images;
      TextView txtTitleMoreImages = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleMoreImages == null) {
        break missingId;
      }

      id = R.id.viewBottom;
      RelativeLayout viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.viewTouchMove;
      LinearLayout viewTouchMove = ViewBindings.findChildViewById(rootView, id);
      if (viewTouchMove == null) {
        break missingId;
      }

      // Throws ClassCastException if the top view is not a RelativeLayout.
      return new WallpaperActivityViewImageBinding((RelativeLayout) rootView, btnApplyWallpaper,
          btnBack, btnDownloadWallpaper, btnFavoriteStatus, btnHideMoreImages, btnShareImage,
          layoutTitleMore, layoutTitleTop, recyclerView, rootAdBanner, txtTitleMoreImages,
          viewBottom, viewPager, viewTouchMove);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
