/*
 * Gives typed access to the fragment_home layout: a RelativeLayout root holding a FrameLayout
 * container, a TabLayout and a ViewPager. inflate produces the tree and passes it to bind. bind
 * resolves the three children in a fixed order and throws a NullPointerException naming the first
 * one absent. The fields are final and are set only once every lookup has succeeded.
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

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainerHomeChild;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final ViewPager viewPager;

  private FragmentHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout fragmentContainerHomeChild, @NonNull TabLayout tablayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.fragmentContainerHomeChild = fragmentContainerHomeChild;
    this.tablayout = tablayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is done without attaching. When attachToParent is true, addView below attaches the
    // view and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Order of lookups fixes which ID is reported. With viewPager and tablayout both missing, the
    // message names tablayout, since it is checked first.
    missingId: {
      id = R.id.fragment_container_home_child;
      FrameLayout fragmentContainerHomeChild = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerHomeChild == null) {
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

      // The cast to RelativeLayout comes after all children are found, so a root of another type
      // throws ClassCastException only at this point.
      return new FragmentHomeBinding((RelativeLayout) rootView, fragmentContainerHomeChild,
          tablayout, viewPager);
    }
    // The failing ID, for example R.id.fragment_container_home_child, is turned into its resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
