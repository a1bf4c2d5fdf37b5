/*
 * Exposes the dialog_wall_paper layout's LinearLayout root, three TextViews and a TemplateView as
 * final fields. Both inflate overloads build the tree and delegate to bind. bind checks the four
 * children in order and throws on the first absent one, naming its ID. Instances are built only
 * after every lookup has succeeded.
 */
package com.example.ithemepack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ithemepack.R;
import com.google.android.ads.nativetemplates.TemplateView;

public final class DialogWallPaperBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvManhinhchinh;

  @NonNull
  public final TextView tvManhinhkhoa;

  @NonNull
  public final TextView tvToanmanhinh;

  @NonNull
  public final TemplateView viewAppNativeads;

  /**
   * This constructor is reachable only from bind, so each argument has already been checked for
   * null.
   */
  private DialogWallPaperBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvManhinhchinh, @NonNull TextView tvManhinhkhoa,
      @NonNull TextView tvToanmanhinh, @NonNull TemplateView viewAppNativeads) {
    this.rootView = rootView;
    this.tvManhinhchinh = tvManhinhchinh;
    this.tvManhinhkhoa = tvManhinhkhoa;
    this.tvToanmanhinh = tvToanmanhinh;
    this.viewAppNativeads = viewAppNativeads;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWallPaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWallPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view. Attaching is done by addView below
    // only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_wall_paper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWallPaperBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path, with id holding
    // that lookup's ID. For example, if tv_manhinhkhoa is missing, the later children are never
    // searched.
    missingId: {
      id = R.id.tv_manhinhchinh;
      TextView tvManhinhchinh = ViewBindings.findChildViewById(rootView, id);
      if (tvManhinhchinh == null) {
        break missingId;
      }

      id = R.id.tv_manhinhkhoa;
      TextView tvManhinhkhoa = ViewBindings.findChildViewById(rootView, id);
      if (tvManhinhkhoa == null) {
        break missingId;
      }

      id = R.id.tv_toanmanhinh;
      TextView tvToanmanhinh = ViewBindings.findChildViewById(rootView, id);
      if (tvToanmanhinh == null) {
        break missingId;
      }

      id = R.id.view_app_nativeads;
      TemplateView viewAppNativeads = ViewBindings.findChildViewById(rootView, id);
      if (viewAppNativeads == null) {
        break missingId;
      }

      // The root cast to LinearLayout runs last, so a wrongly typed root surfaces as
      // ClassCastException only after all four children are found.
      return new DialogWallPaperBinding((LinearLayout) rootView, tvManhinhchinh, tvManhinhkhoa,
          tvToanmanhinh, viewAppNativeads);
    }
    // The message takes the resource name of the ID that failed, such as one ending in
    // id/view_app_nativeads.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
