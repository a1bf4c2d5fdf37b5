/*
 * Binds the fragment_icon_info layout to sixteen typed view references plus its RelativeLayout
 * root, so callers reach each view through a field. Both inflate overloads build the view tree and
 * hand its root to bind, which looks up each child by id in a fixed order and passes them all to
 * the private constructor. Code that already holds an inflated view can call bind directly. If any
 * child is absent, bind stops at the first one and throws a NullPointerException naming it, so a
 * returned binding never has a null field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ithemepack.R;

public final class FragmentIconInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomLayoutInstallAllIcon;

  @NonNull
  public final LinearLayout bottomLayoutUnlockTheme;

  @NonNull
  public final TextView btnInstallAllIcon;

  @NonNull
  public final TextView btnUnlockTheme;

  @NonNull
  public final ImageView icUnlockThemeBottom;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout layoutBarTop;

  @NonNull
  public final LinearLayout layoutPriceTheme;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ImageView mainTopBarIcCoin;

  @NonNull
  public final TextView mainTopBarTxtCoin;

  @NonNull
  public final RelativeLayout mainTopStatusCoin;

  @NonNull
  public final RelativeLayout rootAdBanner;

  @NonNull
  public final TextView tich;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView txtPriceTheme;

  /**
   * Only bind calls this, and only once every view is non-null. Many neighbouring parameters share
   * a type, so the order here must match the argument order in bind. Swapping, say,
   * btnInstallAllIcon and btnUnlockTheme would still compile but would bind each field to the
   * other's view.
   */
  private FragmentIconInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomLayoutInstallAllIcon,
      @NonNull LinearLayout bottomLayoutUnlockTheme, @NonNull TextView btnInstallAllIcon,
      @NonNull TextView btnUnlockTheme, @NonNull ImageView icUnlockThemeBottom,
      @NonNull ImageView ivBack, @NonNull RelativeLayout layoutBarTop,
      @NonNull LinearLayout layoutPriceTheme, @NonNull RecyclerView list,
      @NonNull ImageView mainTopBarIcCoin, @NonNull TextView mainTopBarTxtCoin,
      @NonNull RelativeLayout mainTopStatusCoin, @NonNull RelativeLayout rootAdBanner,
      @NonNull TextView tich, @NonNull TextView title, @NonNull TextView txtPriceTheme) {
    this.rootView = rootView;
    this.bottomLayoutInstallAllIcon = bottomLayoutInstallAllIcon;
    this.bottomLayoutUnlockTheme = bottomLayoutUnlockTheme;
    this.btnInstallAllIcon = btnInstallAllIcon;
    this.btnUnlockTheme = btnUnlockTheme;
    this.icUnlockThemeBottom = icUnlockThemeBottom;
    this.ivBack = ivBack;
    this.layoutBarTop = layoutBarTop;
    this.layoutPriceTheme = layoutPriceTheme;
    this.list = list;
    this.mainTopBarIcCoin = mainTopBarIcCoin;
    this.mainTopBarTxtCoin = mainTopBarTxtCoin;
    this.mainTopStatusCoin = mainTopStatusCoin;
    this.rootAdBanner = rootAdBanner;
    this.tich = tich;
    this.title = title;
    this.txtPriceTheme = txtPriceTheme;
  }

  /**
   * Returns the root with its RelativeLayout type rather than plain View, so callers need no cast
   * to use it as one.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIconInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater creates no layout params for the root, so the root element's
    // layout_width and layout_height attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIconInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so a non-null parent only supplies layout params and the
    // inflated root is returned. Passing true would return the parent instead, and bind would
    // search from the wrong view; attaching is done by hand on the next lines.
    View root = inflater.inflate(R.layout.fragment_icon_info, parent, false);
    if (attachToParent) {
      // Runs before bind, so the root stays in parent even if bind then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIconInfoBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // Every lookup first stores its id, so after a break, id holds the first missing view. If
    // btn_Unlock_Theme is absent, three lookups have passed and the break skips the remaining
    // twelve. The message then names btn_Unlock_Theme even when later views are missing too.
    missingId: {
      id = R.id.bottomLayout_Install_All_Icon;
      // findChildViewById searches the root's descendants, not the root itself, so each required
      // view must sit below the root element.
      LinearLayout bottomLayoutInstallAllIcon = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayoutInstallAllIcon == null) {
        break missingId;
      }

      id = R.id.bottomLayout_Unlock_Theme;
      LinearLayout bottomLayoutUnlockTheme = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayoutUnlockTheme == null) {
        break missingId;
      }

      id = R.id.btn_Install_All_Icon;
      TextView btnInstallAllIcon = ViewBindings.findChildViewById(rootView, id);
      if (btnInstallAllIcon == null) {
        break missingId;
      }

      id = R.id.btn_Unlock_Theme;
      TextView btnUnlockTheme = ViewBindings.findChildViewById(rootView, id);
      if (btnUnlockTheme == null) {
        break missingId;
      }

      id = R.id.ic_Unlock_Theme_Bottom;
      ImageView icUnlockThemeBottom = ViewBindings.findChildViewById(rootView, id);
      if (icUnlockThemeBottom == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layoutBarTop;
      RelativeLayout layoutBarTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutBarTop == null) {
        break missingId;
      }

      id = R.id.layout_price_theme;
      LinearLayout layoutPriceTheme = ViewBindings.findChildViewById(rootView, id);
      if (layoutPriceTheme == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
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

      id = R.id.main_top_status_coin;
      RelativeLayout mainTopStatusCoin = ViewBindings.findChildViewById(rootView, id);
      if (mainTopStatusCoin == null) {
        break missingId;
      }

      id = R.id.rootAdBanner;
      RelativeLayout rootAdBanner = ViewBindings.findChildViewById(rootView, id);
      if (rootAdBanner == null) {
        break missingId;
      }

      id = R.id.tich;
      TextView tich = ViewBindings.findChildViewById(rootView, id);
      if (tich == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txt_price_theme;
      TextView txtPriceTheme = ViewBindings.findChildViewById(rootView, id);
      if (txtPriceTheme == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The cast requires the layout's root
      // element to be a RelativeLayout and throws ClassCastException otherwise.
      return new FragmentIconInfoBinding((RelativeLayout) rootView, bottomLayoutInstallAllIcon,
          bottomLayoutUnlockTheme, btnInstallAllIcon, btnUnlockTheme, icUnlockThemeBottom, ivBack,
          layoutBarTop, layoutPriceTheme, list, mainTopBarIcCoin, mainTopBarTxtCoin,
          mainTopStatusCoin, rootAdBanner, tich, title, txtPriceTheme);
    }
    // getResourceName turns the int id back into its package:type/entry name, so the message shows
    // the id as declared rather than as a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
