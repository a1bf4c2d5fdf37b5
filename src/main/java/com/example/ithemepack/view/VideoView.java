package com.example.ithemepack.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A FullScreenVideoView for the battery and onboarding videos.
 */
public class VideoView extends FullScreenVideoView {

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
