/*
 * Binds the page_view_preview_normal layout. inflate builds the tree from that layout and calls
 * bind on its root. bind looks up four required views by ID: the preview image, a RelativeLayout
 * holding the video, a progress bar and the project's own VideoView. It stores them with the root
 * in final fields, and any missing ID stops binding with an exception naming it.
 */
package com.example.ithemepack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ithemepack.R;
import com.example.ithemepack.view.VideoView;

public final class PageViewPreviewNormalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgPreviewView;

  @NonNull
  public final RelativeLayout layoutVideoView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * This is com.example.ithemepack.view.VideoView, not the platform widget, so the layout must
   * declare that class under the videoView ID, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final VideoView videoView;

  private PageViewPreviewNormalBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgPreviewView, @NonNull RelativeLayout layoutVideoView,
      @NonNull ProgressBar progressBar, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.imgPreviewView = imgPreviewView;
    this.layoutVideoView = layoutVideoView;
    this.progressBar = progressBar;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageViewPreviewNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageViewPreviewNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as the layout root while a given parent still supplies layout
    // params; attaching is done below so bind gets the root.
    View root = inflater.inflate(R.layout.page_view_preview_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageViewPreviewNormalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each search, so a break leaves the ID of the first view not found,
    // checked in the order image, layout, progress bar, video.
    missingId: {
      id = R.id.img_preview_view;
      ImageView imgPreviewView = ViewBindings.findChildViewById(rootView, id);
      if (imgPreviewView == null) {
        break missingId;
      }

      id = R.id.layout_videoView;
      RelativeLayout layoutVideoView = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new PageViewPreviewNormalBinding((RelativeLayout) rootView, imgPreviewView,
          layoutVideoView, progressBar, videoView);
    }
    // Reached only via a break; the numeric ID becomes its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
