/*
 * Binds the dialog_downtheme layout, a RelativeLayout root with an ImageView and a text view,
 * textDialog. bind() finds the children by ID and returns the binding only when both are present;
 * otherwise it reports the first one missing by resource name.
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

public final class DialogDownthemeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView a;

  @NonNull
  public final TextView textDialog;

  /**
   * Private; built only by bind() once every child has been found.
   */
  private DialogDownthemeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView a,
      @NonNull TextView textDialog) {
    this.rootView = rootView;
    this.a = a;
    this.textDialog = textDialog;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDownthemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownthemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment to parent is handled by the explicit addView below, never by the inflater, and it
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_downtheme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDownthemeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be reported by name below.
    int id;
    // Leaving this block by break means a lookup returned null; id then holds that view's ID for
    // the message.
    missingId: {
      id = R.id.a;
      ImageView a = ViewBindings.findChildViewById(rootView, id);
      if (a == null) {
        break missingId;
      }

      // Searched only after the ImageView is found; if both are absent, the message names only the
      // first.
      id = R.id.text_dialog;
      TextView textDialog = ViewBindings.findChildViewById(rootView, id);
      if (textDialog == null) {
        break missingId;
      }

      // Casting the root happens last, so a wrong root type surfaces as ClassCastException only
      // after both children are found.
      return new DialogDownthemeBinding((RelativeLayout) rootView, a, textDialog);
    }
    // The ID becomes its package:type/entry name, for example one ending in id/text_dialog, and is
    // wrapped in a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
