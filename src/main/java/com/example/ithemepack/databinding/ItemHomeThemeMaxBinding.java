/*
 * Binds the item_home_theme_max layout, whose root is a RelativeLayout, to a set of nine public
 * fields covering images, containers and text views. Both inflate overloads create the tree and
 * delegate to bind. bind can also take a root that was inflated elsewhere. bind resolves each id
 * in sequence, and any absent view aborts construction with a NullPointerException naming it. A
 * returned binding therefore always carries every field filled.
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

public final class ItemHomeThemeMaxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final RelativeLayout layoutItem;

  @NonNull
  public final RelativeLayout layoutVideo;

  @NonNull
  public final ImageView mainTopBarIcCoin;

  @NonNull
  public final RelativeLayout mainTopBarPrice;

  @NonNull
  public final TextView mainTopBarTxtCoin;

  @NonNull
  public final TextView mainTopBarTxtVideoAds;

  @NonNull
  public final RelativeLayout mainTopBarVideoAds;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances can only come from bind, which passes nothing here until each of the
   * nine views has been found.
   */
  private ItemHomeThemeMaxBinding(@NonNull RelativeLayout rootView, @NonNull ImageView img,
      @NonNull RelativeLayout layoutItem, @NonNull RelativeLayout layoutVideo,
      @NonNull ImageView mainTopBarIcCoin, @NonNull RelativeLayout mainTopBarPrice,
      @NonNull TextView mainTopBarTxtCoin, @NonNull TextView mainTopBarTxtVideoAds,
      @NonNull RelativeLayout mainTopBarVideoAds, @NonNull TextView title) {
    this.rootView = rootView;
    this.img = img;
    this.layoutItem = layoutItem;
    this.layoutVideo = layoutVideo;
    this.mainTopBarIcCoin = mainTopBarIcCoin;
    this.mainTopBarPrice = mainTopBarPrice;
    this.mainTopBarTxtCoin = mainTopBarTxtCoin;
    this.mainTopBarTxtVideoAds = mainTopBarTxtVideoAds;
    this.mainTopBarVideoAds = mainTopBarVideoAds;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeThemeMaxBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no container, so the root receives no parent layout params and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeThemeMaxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach because, if it did, it would return parent rather than
    // the new root. Attaching is done explicitly on the next lines instead, so bind always
    // receives the item's own root. Requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_theme_max, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeThemeMaxBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.img;
      // findChildViewById searches the descendants of rootView. A null result means the layout
      // lacks this id, and the break skips the remaining lookups.
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.layout_item;
      RelativeLayout layoutItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem == null) {
        break missingId;
      }

      id = R.id.layout_video;
      RelativeLayout layoutVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideo == null) {
        break missingId;
      }

      id = R.id.main_top_bar_ic_coin;
      ImageView mainTopBarIcCoin = ViewBindings.findChildViewById(rootView, id);
      if (mainTopBarIcCoin == null) {
        break missingId;
      }

      id = R.id.main_top_bar_price;
      RelativeLayout mainTopBarPrice = ViewBindings.findChildViewById(rootView, id);
      if (mainTopBarPrice == null) {
        break missingId;
      }

      id = R.id.main_top_bar_txt_coin;
      TextView mainTopBarTxtCoin = ViewBindings.findChildViewById(rootView, id);
      if (mainTopBarTxtCoin == null) {
        break missingId;
      }

      id = R.id.main_top_bar_txt_video_ads;
      TextView mainTopBarTxtVideoAds = ViewBindings.findChildViewById(rootView, id);
      if (mainTopBarTxtVideoAds == null) {
        break missingId;
      }

      id = R.id.main_top_bar_video_ads;
      RelativeLayout mainTopBarVideoAds = ViewBindings.findChildViewById(rootView, id);
      if (mainTopBarVideoAds == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast to RelativeLayout fails with ClassCastException when bind is given a root of
      // another type.
      return new ItemHomeThemeMaxBinding((RelativeLayout) rootView, img, layoutItem, layoutVideo,
          mainTopBarIcCoin, mainTopBarPrice, mainTopBarTxtCoin, mainTopBarTxtVideoAds,
          mainTopBarVideoAds, title);
    }
    // getResourceName turns the integer id left in id into its full resource name for the message.
    // Example: a missing main_top_bar_price stops the chain there, so none of the three lookups
    // after it run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
