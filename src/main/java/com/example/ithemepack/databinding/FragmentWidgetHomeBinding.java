/*
 * Binds the fragment_widget_home layout to typed fields: a FrameLayout container, a TabLayout, a
 * ViewPager and two further views. The inflate overloads parse the layout and pass its root to
 * bind. bind finds five children by id in a fixed order, throws naming the first absent one, and
 * otherwise builds the instance around the root RelativeLayout.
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
import androidx.viewpager.widget.ViewPager;

import com.example.ithemepack.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentWidgetHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainerWidgetChild;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final ImageView ttt;

  @NonNull
  public final RelativeLayout tutorial;

  @NonNull
  public final ViewPager viewPager;

  private FragmentWidgetHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout fragmentContainerWidgetChild, @NonNull TabLayout tablayout,
      @NonNull ImageView ttt, @NonNull RelativeLayout tutorial, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.fragmentContainerWidgetChild = fragmentContainerWidgetChild;
    this.tablayout = tablayout;
    this.ttt = ttt;
    this.tutorial = tutorial;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWidgetHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached root with no parent supplying layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWidgetHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for the root's layout params; attaching happens
    // separately so bind always gets the layout root. attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_widget_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWidgetHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fragment_container_widget_child;
      FrameLayout fragmentContainerWidgetChild = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerWidgetChild == null) {
        break missingId;
      }

      id = R.id.tablayout;
      TabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.ttt;
      ImageView ttt = ViewBindings.findChildViewById(rootView, id);
      if (ttt == null) {
        break missingId;
      }

      id = R.id.tutorial;
      RelativeLayout tutorial = ViewBindings.findChildViewById(rootView, id);
      if (tutorial == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all five lookups return non-null; the cast requires the layout root to
      // be a RelativeLayout.
      return new FragmentWidgetHomeBinding((RelativeLayout) rootView,
          fragmentContainerWidgetChild, tablayout, ttt, tutorial, viewPager);
    }
    // Lookups run fragmentContainerWidgetChild, tablayout, ttt, tutorial, viewPager in that order,
    // so with tablayout and viewPager both absent the message names tablayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
