/*
 * Holds typed references to the views of the dialog_theme layout, so callers reach them without
 * doing their own lookups. Either inflate overload builds the view tree and passes it to bind. A
 * caller that already has the tree can call bind directly. bind finds each required child by ID
 * and throws a NullPointerException naming the first one absent. The fields are set once in the
 * private constructor and are final afterwards.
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

public final class DialogThemeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView download;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView inputDesc;

  @NonNull
  public final TextView name;

  /**
   * This is the same object as rootView, because bind fills it by casting the root, so root and
   * getRoot() return one instance.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final RelativeLayout rrrrr;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so none of the
   * fields is ever null.
   */
  private DialogThemeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView close,
      @NonNull TextView download, @NonNull ImageView icon, @NonNull TextView inputDesc,
      @NonNull TextView name, @NonNull RelativeLayout root, @NonNull RelativeLayout rrrrr) {
    this.rootView = rootView;
    this.close = close;
    this.download = download;
    this.icon = icon;
    this.inputDesc = inputDesc;
    this.name = name;
    this.root = root;
    this.rrrrr = rrrrr;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached here even when parent is given; parent only supplies layout
    // parameters, and attaching happens just below. If attachToParent is true, parent must not be
    // null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogThemeBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Each break leaves the block with id still holding the ID that failed. For example, if close
    // and download are found but icon is not, id equals R.id.icon when control reaches the throw.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.download;
      TextView download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.input_desc;
      TextView inputDesc = ViewBindings.findChildViewById(rootView, id);
      if (inputDesc == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // This cast runs before the rrrrr lookup, so a root that is not a RelativeLayout throws
      // ClassCastException even when rrrrr is also missing.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.rrrrr;
      RelativeLayout rrrrr = ViewBindings.findChildViewById(rootView, id);
      if (rrrrr == null) {
        break missingId;
      }

      return new DialogThemeBinding((RelativeLayout) rootView, close, download, icon, inputDesc,
          name, root, rrrrr);
    }
    // getResourceName returns a name of the form package:type/entry, so the message ends with, for
    // example, id/icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
