/*
 * Binds the views of the fragment_wallpaper layout to typed final fields so callers reach them
 * without their own lookups. Either inflate overload parses the layout and hands its root to bind.
 * bind looks up nine child views by id in a fixed order and builds the instance only when every
 * one is found; otherwise it throws a NullPointerException. The instance holds no other state, and
 * getRoot returns the RelativeLayout that bind received.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ithemepack.R;
import com.google.android.ads.nativetemplates.TemplateView;

public final class FragmentWallpaperBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, as the ViewBinding interface requires; bind fills it by
   * casting the view it was given, so that view must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TemplateView appNativeads;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout bottomLayoutUnlockTheme;

  @NonNull
  public final TextView btnUnlockTheme;

  @NonNull
  public final CardView cv;

  @NonNull
  public final ImageView icUnlockThemeBottom;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView txtUnlockWallpaper;

  /**
   * Private so that instances come only from bind, after every reference has been checked as
   * non-null.
   */
  private FragmentWallpaperBinding(@NonNull RelativeLayout rootView,
      @NonNull TemplateView appNativeads, @NonNull LinearLayout bottomLayout,
      @NonNull LinearLayout bottomLayoutUnlockTheme, @NonNull TextView btnUnlockTheme,
      @NonNull CardView cv, @NonNull ImageView icUnlockThemeBottom, @NonNull ImageView img,
      @NonNull TextView title, @NonNull TextView txtUnlockWallpaper) {
    this.rootView = rootView;
    this.appNativeads = appNativeads;
    this.bottomLayout = bottomLayout;
    this.bottomLayoutUnlockTheme = bottomLayoutUnlockTheme;
    this.btnUnlockTheme = btnUnlockTheme;
    this.cv = cv;
    this.icUnlockThemeBottom = icUnlockThemeBottom;
    this.img = img;
    this.title = title;
    this.txtUnlockWallpaper = txtUnlockWallpaper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given: the parent only shapes the
    // root's layout params, and attaching is done by hand below so bind always receives the
    // layout's own root rather than the parent. parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWallpaperBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.app_nativeads;
      TemplateView appNativeads = ViewBindings.findChildViewById(rootView, id);
      if (appNativeads == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.bottomLayout_Unlock_Theme;
      LinearLayout bottomLayoutUnlockTheme = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayoutUnlockTheme == null) {
        break missingId;
      }

      id = R.id.btn_Unlock_Theme;
      TextView btnUnlockTheme = ViewBindings.findChildViewById(rootView, id);
      if (btnUnlockTheme == null) {
        break missingId;
      }

      id = R.id.cv;
      CardView cv = ViewBindings.findChildViewById(rootView, id);
      if (cv == null) {
        break missingId;
      }

      id = R.id.ic_Unlock_Theme_Bottom;
      ImageView icUnlockThemeBottom = ViewBindings.findChildViewById(rootView, id);
      if (icUnlockThemeBottom == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txt_unlock_wallpaper;
      TextView txtUnlockWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (txtUnlockWallpaper == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if the
      // layout root is not a RelativeLayout.
      return new FragmentWallpaperBinding((RelativeLayout) rootView, appNativeads, bottomLayout,
          bottomLayoutUnlockTheme, btnUnlockTheme, cv, icUnlockThemeBottom, img, title,
          txtUnlockWallpaper);
    }
    // id holds the last id tried, which is the first one not found; for example, if both img and
    // title are absent, the img lookup runs first and the message names img in package:id/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
