/*
 * Holds typed references to the views of the activity_add_coin layout so callers reach them
 * without repeated lookups. The inflate overloads build the view tree and hand it to bind. bind
 * finds each required child by id and passes them all to the private constructor. If any child is
 * absent, bind turns the id into its resource name and throws instead of returning a partial
 * binding. Once built, every field is final and refers to a view inside the tree returned by
 * getRoot.
 */
package com.example.ithemepack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ithemepack.R;

/**
 * Only bind creates instances, so any instance has every field set to a view found in the same
 * tree.
 */
public final class ActivityAddCoinBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The daily gift, share friend and watch ads rows each pair a RelativeLayout field with an
   * ImageView field whose name ends in img.
   */
  @NonNull
  public final RelativeLayout btnAddCoinDailyGift;

  @NonNull
  public final ImageView btnAddCoinDailyGiftimg;

  @NonNull
  public final RelativeLayout btnAddCoinShareFriend;

  @NonNull
  public final ImageView btnAddCoinShareFriendimg;

  @NonNull
  public final RelativeLayout btnAddCoinWatchAds;

  @NonNull
  public final ImageView btnAddCoinWatchAdsimg;

  @NonNull
  public final ImageView btnClose;

  /**
   * Three purchase cards with image and price fields; the third card pairs with the Max-named
   * image and price text.
   */
  @NonNull
  public final CardView buyCoin1;

  @NonNull
  public final ImageView buyCoin1Img;

  @NonNull
  public final CardView buyCoin2;

  @NonNull
  public final ImageView buyCoin2Img;

  @NonNull
  public final CardView buyCoin3;

  @NonNull
  public final ImageView buyCoinMaxImg;

  @NonNull
  public final CardView layoutAddCoinDailyGift;

  @NonNull
  public final CardView layoutAddCoinShareFriend;

  @NonNull
  public final RelativeLayout mainTopBar;

  @NonNull
  public final ImageView mainTopBarIcCoin;

  @NonNull
  public final TextView mainTopBarTxtCoin;

  /**
   * Same object as rootView: bind sets it by casting the root rather than by an id lookup.
   */
  @NonNull
  public final FrameLayout parentView;

  @NonNull
  public final TextView txtPriceCoin1;

  @NonNull
  public final TextView txtPriceCoin2;

  @NonNull
  public final TextView txtPriceCoinMax;

  /**
   * Arguments arrive in the order bind collected them and are stored as given; bind has already
   * rejected nulls.
   */
  private ActivityAddCoinBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout btnAddCoinDailyGift, @NonNull ImageView btnAddCoinDailyGiftimg,
      @NonNull RelativeLayout btnAddCoinShareFriend, @NonNull ImageView btnAddCoinShareFriendimg,
      @NonNull RelativeLayout btnAddCoinWatchAds, @NonNull ImageView btnAddCoinWatchAdsimg,
      @NonNull ImageView btnClose, @NonNull CardView buyCoin1, @NonNull ImageView buyCoin1Img,
      @NonNull CardView buyCoin2, @NonNull ImageView buyCoin2Img, @NonNull CardView buyCoin3,
      @NonNull ImageView buyCoinMaxImg, @NonNull CardView layoutAddCoinDailyGift,
      @NonNull CardView layoutAddCoinShareFriend, @NonNull RelativeLayout mainTopBar,
      @NonNull ImageView mainTopBarIcCoin, @NonNull TextView mainTopBarTxtCoin,
      @NonNull FrameLayout parentView, @NonNull TextView txtPriceCoin1,
      @NonNull TextView txtPriceCoin2, @NonNull TextView txtPriceCoinMax) {
    this.rootView = rootView;
    this.btnAddCoinDailyGift = btnAddCoinDailyGift;
    this.btnAddCoinDailyGiftimg = btnAddCoinDailyGiftimg;
    this.btnAddCoinShareFriend = btnAddCoinShareFriend;
    this.btnAddCoinShareFriendimg = btnAddCoinShareFriendimg;
    this.btnAddCoinWatchAds = btnAddCoinWatchAds;
    this.btnAddCoinWatchAdsimg = btnAddCoinWatchAdsimg;
    this.btnClose = btnClose;
    this.buyCoin1 = buyCoin1;
    this.buyCoin1Img = buyCoin1Img;
    this.buyCoin2 = buyCoin2;
    this.buyCoin2Img = buyCoin2Img;
    this.buyCoin3 = buyCoin3;
    this.buyCoinMaxImg = buyCoinMaxImg;
    this.layoutAddCoinDailyGift = layoutAddCoinDailyGift;
    this.layoutAddCoinShareFriend = layoutAddCoinShareFriend;
    this.mainTopBar = mainTopBar;
    this.mainTopBarIcCoin = mainTopBarIcCoin;
    this.mainTopBarTxtCoin = mainTopBarTxtCoin;
    this.parentView = parentView;
    this.txtPriceCoin1 = txtPriceCoin1;
    this.txtPriceCoin2 = txtPriceCoin2;
    this.txtPriceCoinMax = txtPriceCoinMax;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root rather than the parent, and bind needs
    // the layout root.
    View root = inflater.inflate(R.layout.activity_add_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddCoinBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // The labelled block lets each failed lookup jump straight to the error path, with id still
    // holding the resource id that failed.
    missingId: {
      id = R.id.btn_add_coin_daily_gift;
      // findChildViewById searches the views beneath rootView, not rootView itself, and returns
      // null when none has the id.
      RelativeLayout btnAddCoinDailyGift = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCoinDailyGift == null) {
        break missingId;
      }

      id = R.id.btn_add_coin_daily_giftimg;
      ImageView btnAddCoinDailyGiftimg = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCoinDailyGiftimg == null) {
        break missingId;
      }

      id = R.id.btn_add_coin_share_friend;
      RelativeLayout btnAddCoinShareFriend = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCoinShareFriend == null) {
        break missingId;
      }

      id = R.id.btn_add_coin_share_friendimg;
      ImageView btnAddCoinShareFriendimg = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCoinShareFriendimg == null) {
        break missingId;
      }

      id = R.id.btn_add_coin_watch_ads;
      RelativeLayout btnAddCoinWatchAds = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCoinWatchAds == null) {
        break missingId;
      }

      id = R.id.btn_add_coin_watch_adsimg;
      ImageView btnAddCoinWatchAdsimg = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCoinWatchAdsimg == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // The purchase card lookups come next; a layout that drops any of them fails at that id.
      id = R.id.buy_coin_1;
      CardView buyCoin1 = ViewBindings.findChildViewById(rootView, id);
      if (buyCoin1 == null) {
        break missingId;
      }

      id = R.id.buy_coin_1_img;
      ImageView buyCoin1Img = ViewBindings.findChildViewById(rootView, id);
      if (buyCoin1Img == null) {
        break missingId;
      }

      id = R.id.buy_coin_2;
      CardView buyCoin2 = ViewBindings.findChildViewById(rootView, id);
      if (buyCoin2 == null) {
        break missingId;
      }

      id = R.id.buy_coin_2_img;
      ImageView buyCoin2Img = ViewBindings.findChildViewById(rootView, id);
      if (buyCoin2Img == null) {
        break missingId;
      }

      id = R.id.buy_coin_3;
      CardView buyCoin3 = ViewBindings.findChildViewById(rootView, id);
      if (buyCoin3 == null) {
        break missingId;
      }

      id = R.id.buy_coin_max_img;
      ImageView buyCoinMaxImg = ViewBindings.findChildViewById(rootView, id);
      if (buyCoinMaxImg == null) {
        break missingId;
      }

      id = R.id.layout_add_coin_daily_gift;
      CardView layoutAddCoinDailyGift = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddCoinDailyGift == null) {
        break missingId;
      }

      id = R.id.layout_add_coin_share_friend;
      CardView layoutAddCoinShareFriend = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddCoinShareFriend == null) {
        break missingId;
      }

      id = R.id.main_top_bar;
      RelativeLayout mainTopBar = ViewBindings.findChildViewById(rootView, id);
      if (mainTopBar == null) {
        break missingId;
      }

      id = R.id.main_top_bar_ic_coin;
      ImageView mainTopBarIcCoin = ViewBindings.findChildViewById(rootView, id);
      if (mainTopBarIcCoin == null) {
        break missingId;
      }

      id = R.id.main_top_bar_txt_coin;
      TextView mainTopBarTxtCoin = ViewBindings.findChildViewById(rootView, id);
      if (mainTopBarTxtCoin == null) {
        break missingId;
      }

      // The root needs no lookup and cannot be missing, but the cast still requires rootView to be
      // a FrameLayout.
      FrameLayout parentView = (FrameLayout) rootView;

      id = R.id.txt_price_coin_1;
      TextView txtPriceCoin1 = ViewBindings.findChildViewById(rootView, id);
      if (txtPriceCoin1 == null) {
        break missingId;
      }

      id = R.id.txt_price_coin_2;
      TextView txtPriceCoin2 = ViewBindings.findChildViewById(rootView, id);
      if (txtPriceCoin2 == null) {
        break missingId;
      }

      id = R.id.txt_price_coin_max;
      TextView txtPriceCoinMax = ViewBindings.findChildViewById(rootView, id);
      if (txtPriceCoinMax == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so the constructor never receives a null child.
      return new ActivityAddCoinBinding((FrameLayout) rootView, btnAddCoinDailyGift,
          btnAddCoinDailyGiftimg, btnAddCoinShareFriend, btnAddCoinShareFriendimg,
          btnAddCoinWatchAds, btnAddCoinWatchAdsimg, btnClose, buyCoin1, buyCoin1Img, buyCoin2,
          buyCoin2Img, buyCoin3, buyCoinMaxImg, layoutAddCoinDailyGift, layoutAddCoinShareFriend,
          mainTopBar, mainTopBarIcCoin, mainTopBarTxtCoin, parentView, txtPriceCoin1, txtPriceCoin2,
          txtPriceCoinMax);
    }
    // id still holds the last id tried, so the message names the first child not found. For
    // example, if only btn_close is absent, the message ends in
    // com.example.ithemepack:id/btn_close.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here stops callers from ever seeing a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
