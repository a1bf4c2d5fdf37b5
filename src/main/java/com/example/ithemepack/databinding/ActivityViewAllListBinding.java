/*
 * Binds the view-all list screen: a back icon, a title bar, a loading ProgressBar, a RecyclerView,
 * an ad banner holder and a title text. inflate builds the tree from
 * R.layout.activity_view_all_list and hands the root to bind. bind resolves each view by id and
 * either returns a binding with all fields set or throws a NullPointerException that names the
 * first id it could not find.
 */
package com.example.ithemepack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ithemepack.R;

public final class ActivityViewAllListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout layoutTitle;

  /**
   * The ProgressBar found under R.id.loading; it sits alongside recyclerView in the same root, and
   * nothing in the binding ties their visibility together.
   */
  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rootAdBanner;

  @NonNull
  public final TextView txtTitle;

  private ActivityViewAllListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull RelativeLayout layoutTitle, @NonNull ProgressBar loading,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rootAdBanner,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.layoutTitle = layoutTitle;
    this.loading = loading;
    this.recyclerView = recyclerView;
    this.rootAdBanner = rootAdBanner;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewAllListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null; the root is inflated against parent for
   * layout params and then added explicitly, so the return value is the root and not the parent.
   */
  @NonNull
  public static ActivityViewAllListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_view_all_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a RelativeLayout root that contains all six ids, because the root is cast to
   * RelativeLayout once every lookup has passed.
   */
  @NonNull
  public static ActivityViewAllListBinding bind(@NonNull View rootView) {
    int id;
    // Failure breaks out of this labeled block with id still set to the view that was missing;
    // success returns from inside the block.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_title;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The RecyclerView type comes from the local variable, so a view of another class under
      // R.id.recyclerView fails with a ClassCastException here.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rootAdBanner;
      RelativeLayout rootAdBanner = ViewBindings.findChildViewById(rootView, id);
      if (rootAdBanner == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only after all six lookups return views.
      return new ActivityViewAllListBinding((RelativeLayout) rootView, ivBack, layoutTitle, loading,
          recyclerView, rootAdBanner, txtTitle);
    }
    // Converts the missing id to its resource name, e.g. R.id.loading if the iv_back and
    // layout_title lookups succeeded but loading did not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
