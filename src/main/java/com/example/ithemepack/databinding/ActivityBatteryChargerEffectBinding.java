/*
 * Holds typed references to the views of the activity_battery_charger_effect layout, rooted at a
 * FrameLayout. inflate creates the tree and hands it to bind. bind finds the seven required
 * children by id and builds the binding, or throws naming the first id not found.
 */
package com.example.ithemepack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ithemepack.R;
import com.example.ithemepack.view.VideoView;

/**
 * Created only through bind, so every field is non-null and belongs to the tree getRoot returns.
 */
public final class ActivityBatteryChargerEffectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout layoutContent;

  @NonNull
  public final RelativeLayout layoutVideoView;

  @NonNull
  public final TextView tvBatteryBig;

  @NonNull
  public final TextView tvDateBig;

  @NonNull
  public final TextView tvTimeBig;

  /**
   * Typed as the app's own VideoView, not the framework one, so the view under that id must be
   * that class or the assignment throws ClassCastException.
   */
  @NonNull
  public final VideoView videoView;

  /**
   * Receives the children in bind's lookup order and keeps them unchanged.
   */
  private ActivityBatteryChargerEffectBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageView, @NonNull RelativeLayout layoutContent,
      @NonNull RelativeLayout layoutVideoView, @NonNull TextView tvBatteryBig,
      @NonNull TextView tvDateBig, @NonNull TextView tvTimeBig, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.layoutContent = layoutContent;
    this.layoutVideoView = layoutVideoView;
    this.tvBatteryBig = tvBatteryBig;
    this.tvDateBig = tvDateBig;
    this.tvTimeBig = tvTimeBig;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBatteryChargerEffectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBatteryChargerEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the layout root rather than the parent, which bind requires.
    View root = inflater.inflate(R.layout.activity_battery_charger_effect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBatteryChargerEffectBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A failed lookup leaves the block with id naming the missing view.
    missingId: {
      id = R.id.imageView;
      // Searches only below rootView and returns null when no view there has this id.
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.layout_content;
      RelativeLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_videoView;
      RelativeLayout layoutVideoView = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoView == null) {
        break missingId;
      }

      id = R.id.tv_battery_big;
      TextView tvBatteryBig = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryBig == null) {
        break missingId;
      }

      id = R.id.tv_date_big;
      TextView tvDateBig = ViewBindings.findChildViewById(rootView, id);
      if (tvDateBig == null) {
        break missingId;
      }

      id = R.id.tv_time_big;
      TextView tvTimeBig = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeBig == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded.
      return new ActivityBatteryChargerEffectBinding((FrameLayout) rootView, imageView,
          layoutContent, layoutVideoView, tvBatteryBig, tvDateBig, tvTimeBig, videoView);
    }
    // The message reports the full resource name of the first missing id, such as one ending in
    // id/tv_time_big when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
