/*
 * Holds the fragment_home_icon layout's RelativeLayout root together with a FrameLayout container,
 * a TabLayout and a ViewPager. inflate builds the tree and hands it to bind. bind checks the three
 * children in order and throws on the first absent one, naming its ID. Instances exist only when
 * every lookup has returned a view.
 */
package com.example.ithemepack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.example.ithemepack.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentHomeIconBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainerIconChild;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final ViewPager viewPager;

  private FragmentHomeIconBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout fragmentContainerIconChild, @NonNull TabLayout tablayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.fragmentContainerIconChild = fragmentContainerIconChild;
    this.tablayout = tablayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here. Attaching is done separately when attachToParent
    // is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_home_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeIconBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // id is reassigned before every lookup, so a break carries the failing ID to the error path.
    // For example, a missing viewPager leaves id equal to R.id.viewPager.
    missingId: {
      id = R.id.fragment_container_icon_child;
      FrameLayout fragmentContainerIconChild = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerIconChild == null) {
        break missingId;
      }

      id = R.id.tablayout;
      TabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast runs only after all three lookups pass, so a root that is not a RelativeLayout
      // throws ClassCastException here.
      return new FragmentHomeIconBinding((RelativeLayout) rootView, fragmentContainerIconChild,
          tablayout, viewPager);
    }
    // The resource name of the failing ID is appended to the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
