/*
 * Gives typed access to the views of R.layout.fragment_theme_info_all: a Material TabLayout and a
 * ViewPager alongside RelativeLayout, ImageView and TextView children. Instances are created only
 * via bind, either directly or through the inflate overloads, which inflate the layout unattached
 * and then add it to the parent if asked. bind searches the root for each required ID in a fixed
 * order and stops at the first miss with a NullPointerException naming that ID. Otherwise it
 * passes all the found views to the private constructor. The fields are final and never
 * reassigned, so a binding always refers to one inflated view tree.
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
import androidx.viewpager.widget.ViewPager;

import com.example.ithemepack.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentThemeInfoAllBinding implements ViewBinding {

  /**
   * The inflated layout's top element; bind casts it to RelativeLayout, so the XML root has to be
   * one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout cccc;

  @NonNull
  public final RelativeLayout cccccc;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout layoutPriceTheme;

  @NonNull
  public final ImageView mainTopBarIcCoin;

  @NonNull
  public final TextView mainTopBarTxtCoin;

  @NonNull
  public final RelativeLayout mainTopStatusCoin;

  @NonNull
  public final RelativeLayout rootAdBanner;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView txtPriceTheme;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private and reached only from bind after every lookup has returned a view, so none of the
   * stored references can be null.
   */
  private FragmentThemeInfoAllBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout cccc, @NonNull RelativeLayout cccccc, @NonNull ImageView ivBack,
      @NonNull LinearLayout layoutPriceTheme, @NonNull ImageView mainTopBarIcCoin,
      @NonNull TextView mainTopBarTxtCoin, @NonNull RelativeLayout mainTopStatusCoin,
      @NonNull RelativeLayout rootAdBanner, @NonNull TabLayout tabs, @NonNull TextView title,
      @NonNull TextView txtPriceTheme, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.cccc = cccc;
    this.cccccc = cccccc;
    this.ivBack = ivBack;
    this.layoutPriceTheme = layoutPriceTheme;
    this.mainTopBarIcCoin = mainTopBarIcCoin;
    this.mainTopBarTxtCoin = mainTopBarTxtCoin;
    this.mainTopStatusCoin = mainTopStatusCoin;
    this.rootAdBanner = rootAdBanner;
    this.tabs = tabs;
    this.title = title;
    this.txtPriceTheme = txtPriceTheme;
    this.viewPager = viewPager;
  }

  /**
   * Returns the RelativeLayout type itself rather than View, so callers get the root without a
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThemeInfoAllBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so root layout attributes that depend on a container are not applied to
    // the inflated view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThemeInfoAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false on purpose: attaching here would make the inflater return parent,
    // while bind must receive the layout's own root.
    View root = inflater.inflate(R.layout.fragment_theme_info_all, parent, false);
    if (attachToParent) {
      // Manual attach after inflation; a null parent with attachToParent true fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThemeInfoAllBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each ID is written to id before its lookup, and a null result breaks out of the block with
    // id still holding it. Example: if every view up to main_top_status_coin is found but
    // rootAdBanner is not, id equals R.id.rootAdBanner when the block exits, and the message names
    // it.
    missingId: {
      id = R.id.cccc;
      RelativeLayout cccc = ViewBindings.findChildViewById(rootView, id);
      if (cccc == null) {
        break missingId;
      }

      id = R.id.cccccc;
      RelativeLayout cccccc = ViewBindings.findChildViewById(rootView, id);
      if (cccccc == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_price_theme;
      LinearLayout layoutPriceTheme = ViewBindings.findChildViewById(rootView, id);
      if (layoutPriceTheme == null) {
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

      id = R.id.tabs;
      // The Material TabLayout is found like any other view; the generic lookup casts on
      // assignment, so another class under R.id.tabs would throw ClassCastException here.
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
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

      // viewPager is looked up last, so it is reported as missing only if every earlier view was
      // found.
      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Every local is non-null here; the cast of rootView throws if the layout root is not a
      // RelativeLayout.
      return new FragmentThemeInfoAllBinding((RelativeLayout) rootView, cccc, cccccc, ivBack,
          layoutPriceTheme, mainTopBarIcCoin, mainTopBarTxtCoin, mainTopStatusCoin, rootAdBanner,
          tabs, title, txtPriceTheme, viewPager);
    }
    // Turns the numeric ID into its resource name so the error identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
