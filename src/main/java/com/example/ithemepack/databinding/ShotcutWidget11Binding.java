/*
 * Binds the shotcut_widget11 layout. inflate creates the tree and bind finds two required children
 * by ID, the clock22_img image and the title_app text. The root RelativeLayout is exposed twice,
 * as rooot and through getRoot. If either ID is missing, bind throws an exception naming it
 * instead of returning a holder.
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

public final class ShotcutWidget11Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView clock22Img;

  @NonNull
  public final RelativeLayout rooot;

  @NonNull
  public final TextView titleApp;

  private ShotcutWidget11Binding(@NonNull RelativeLayout rootView, @NonNull ImageView clock22Img,
      @NonNull RelativeLayout rooot, @NonNull TextView titleApp) {
    this.rootView = rootView;
    this.clock22Img = clock22Img;
    this.rooot = rooot;
    this.titleApp = titleApp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShotcutWidget11Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShotcutWidget11Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes the inflater return this layout's root, not the parent, and still lets the
    // parent supply layout params.
    View root = inflater.inflate(R.layout.shotcut_widget11, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShotcutWidget11Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so a break reports the view that was not found.
    missingId: {
      id = R.id.clock22_img;
      ImageView clock22Img = ViewBindings.findChildViewById(rootView, id);
      if (clock22Img == null) {
        break missingId;
      }

      // rooot is the root view itself, so no ID is set for it, and a root of another class throws
      // ClassCastException here. If title_app is missing next, id is overwritten first, so the
      // message names title_app.
      RelativeLayout rooot = (RelativeLayout) rootView;

      id = R.id.title_app;
      TextView titleApp = ViewBindings.findChildViewById(rootView, id);
      if (titleApp == null) {
        break missingId;
      }

      return new ShotcutWidget11Binding((RelativeLayout) rootView, clock22Img, rooot, titleApp);
    }
    // Reached only after a break; the failing ID is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
