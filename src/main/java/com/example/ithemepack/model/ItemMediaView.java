package com.example.ithemepack.model;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.example.ithemepack.view.FullScreenVideoView;

/**
 * One list row's media: its thumbnail, the container a pooled video view is attached to, and the
 * video view while the row holds one (null otherwise).
 */
public class ItemMediaView {
    public int position;
    public RelativeLayout layoutVideo;
    public FullScreenVideoView videoView;
    public ImageView imageView;
    public String url_video;
    public String url_image;
}
