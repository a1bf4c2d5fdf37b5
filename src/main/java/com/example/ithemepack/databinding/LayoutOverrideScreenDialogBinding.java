/*
 * Binds the layout_override_screen_dialog layout to typed fields. inflate builds the view tree
 * from that layout and hands its root to bind, which finds four required child views by ID and
 * stores them with the root in final fields. Callers then use getRoot for the whole tree and the
 * public fields for the title, content text, allow text and close image, with no further lookups.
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

public final class LayoutOverrideScreenDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dialogBtnAllow;

  @NonNull
  public final ImageView dialogBtnClose;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final TextView tvContent;

  private LayoutOverrideScreenDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dialogBtnAllow, @NonNull ImageView dialogBtnClose,
      @NonNull TextView dialogTitle, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.dialogBtnAllow = dialogBtnAllow;
    this.dialogBtnClose = dialogBtnClose;
    this.dialogTitle = dialogTitle;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOverrideScreenDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOverrideScreenDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when a parent is given, so the inflater uses the parent only to build
    // layout params for the root and returns the root itself rather than the parent; attaching
    // happens below.
    View root = inflater.inflate(R.layout.layout_override_screen_dialog, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOverrideScreenDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so breaking out of this block leaves id
    // naming the first view not found, in the order listed.
    missingId: {
      id = R.id.dialog_btn_allow;
      TextView dialogBtnAllow = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnAllow == null) {
        break missingId;
      }

      id = R.id.dialog_btn_close;
      ImageView dialogBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnClose == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new LayoutOverrideScreenDialogBinding((RelativeLayout) rootView, dialogBtnAllow,
          dialogBtnClose, dialogTitle, tvContent);
    }
    // getResourceName turns the numeric ID into its resource name for the message, so a missing
    // view fails loudly instead of producing a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
