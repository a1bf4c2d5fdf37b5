/*
 * Binds the views of R.layout.fragment_success into typed final fields. The inflate overloads
 * inflate that layout and pass its root to bind. bind looks up the four children by ID in order
 * and builds the instance only when all are found; if one is missing, it throws a
 * NullPointerException naming that view's resource.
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

import com.example.ithemepack.R;

public final class FragmentSuccessBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout layoutPriceTheme;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView txtPriceTheme;

  private FragmentSuccessBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout layoutPriceTheme, @NonNull TextView title,
      @NonNull TextView txtPriceTheme) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.layoutPriceTheme = layoutPriceTheme;
    this.title = title;
    this.txtPriceTheme = txtPriceTheme;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root rather than parent; parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSuccessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records its ID before the lookup, so a break leaves id pointing at the missing
    // view. For example, with title absent, id ends as R.id.title and txt_price_theme is never
    // searched.
    missingId: {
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

      // Only reached when all four lookups succeeded; the cast requires the layout's root to be a
      // RelativeLayout.
      return new FragmentSuccessBinding((RelativeLayout) rootView, ivBack, layoutPriceTheme, title,
          txtPriceTheme);
    }
    // Converts the int ID into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
