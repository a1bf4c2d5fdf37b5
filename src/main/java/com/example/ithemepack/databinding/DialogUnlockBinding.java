/*
 * Binds the dialog_unlock layout's root and its four required children to final fields.
 * Construction goes through inflate, which inflates and then calls bind, or through bind alone on
 * an existing tree. bind checks the children in order and throws a NullPointerException naming the
 * first absent ID.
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

public final class DialogUnlockBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout clickOk;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView icon;

  /**
   * This is the same instance as rootView, because bind casts the root itself into this field.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView txtConfirmUnlock;

  private DialogUnlockBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout clickOk,
      @NonNull ImageView close, @NonNull ImageView icon, @NonNull RelativeLayout root,
      @NonNull TextView txtConfirmUnlock) {
    this.rootView = rootView;
    this.clickOk = clickOk;
    this.close = close;
    this.icon = icon;
    this.root = root;
    this.txtConfirmUnlock = txtConfirmUnlock;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view; when attachToParent is true, the view is added to parent
    // below, which must not be null then.
    View root = inflater.inflate(R.layout.dialog_unlock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnlockBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // id is updated before every lookup, so a break carries the failing ID out of the block. For
    // example, a missing icon leaves id equal to R.id.icon.
    missingId: {
      id = R.id.click_ok;
      RelativeLayout clickOk = ViewBindings.findChildViewById(rootView, id);
      if (clickOk == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The cast comes before the txt_confirm_unlock lookup, so a non-RelativeLayout root fails
      // with ClassCastException ahead of that check.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.txt_confirm_unlock;
      TextView txtConfirmUnlock = ViewBindings.findChildViewById(rootView, id);
      if (txtConfirmUnlock == null) {
        break missingId;
      }

      return new DialogUnlockBinding((RelativeLayout) rootView, clickOk, close, icon, root,
          txtConfirmUnlock);
    }
    // The resolved name, such as one ending in id/close, is appended to the fixed prefix of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
