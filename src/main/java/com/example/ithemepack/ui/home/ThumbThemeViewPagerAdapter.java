/*
 * Supplies one ThumbThemeChildFragment per theme to a FragmentStatePagerAdapter, caching each
 * child in mapFragment by position and rebinding its theme and position on every getItem. It
 * shares the fragment's own listTheme object and reads the selected index from thumbThemeFragment.
 * A Handler-driven runnable loads the selected theme's thumb_gif frames into the selected child's
 * image while isRunAnim is true, and runAnim and stopAnim start and stop that loop. selectPosition
 * and releaseAllVideo control the children's video.
 */
package com.example.ithemepack.ui.home;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;

import androidx.fragment.app.FragmentStatePagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.ithemepack.activity.HomeActivity;
import com.example.ithemepack.model.Theme;

import java.util.ArrayList;
import java.util.HashMap;

public class ThumbThemeViewPagerAdapter extends FragmentStatePagerAdapter {

    private HomeActivity activity;

    private ArrayList<Theme> listTheme;

    private ThumbThemeFragment thumbThemeFragment;

    /**
     * Keyed by page position and only ever added to, so each position reuses the child first
     * created for it.
     */
    private HashMap<Integer, ThumbThemeChildFragment> mapFragment;

    public ThumbThemeViewPagerAdapter(ThumbThemeFragment thumbThemeFragment) {
        super(thumbThemeFragment.getChildFragmentManager());
        this.thumbThemeFragment = thumbThemeFragment;
        this.activity = (HomeActivity) thumbThemeFragment.getActivity();
        this.listTheme = thumbThemeFragment.getListTheme();
        mapFragment = new HashMap<>();
    }

    @Override
    public ThumbThemeChildFragment getItem(int position) {
        ThumbThemeChildFragment parentFragment = null;
        try {
            parentFragment = mapFragment.get(position);
        } catch (Exception e) {
        }
        if (parentFragment == null) {
            parentFragment = new ThumbThemeChildFragment();
            parentFragment.setAdapter(this);
            mapFragment.put(position, parentFragment);
        }
        parentFragment.setTheme(listTheme.get(position));
        parentFragment.setPosition(position);
        return parentFragment;
    }

    @Override
    public int getCount() {
        return listTheme.size();
    }

    /**
     * Gates both the rescheduling and late Glide results, so clearing it stops frames from
     * landing.
     */
    private boolean isRunAnim;

    private int indexAnim;
    /**
     * Created lazily by runAnim or stopAnim; the no-argument Handler posts to the looper of the
     * thread that created it.
     */
    private Handler handlerAnim;

    /**
     * Every 100 ms, while running, loads the next thumb_gif frame into the selected child. The
     * frame index wraps after 10, covering 0 through 9, or earlier at the end of the frame list.
     */
    private Runnable runHandel = new Runnable() {
        @Override
        public void run() {
            try {
                if (isRunAnim) {
                    Theme tmpTheme = listTheme.get(thumbThemeFragment.getSelectPosition());
                    ArrayList<String> listLinkAnim = tmpTheme.getThumb_gif();
                    if (listLinkAnim != null && listLinkAnim.size() > 0) {
                        if (indexAnim >= listLinkAnim.size()) {
                            indexAnim = 0;
                        }
                        Glide.with(activity).asBitmap()
                                .transform(
                                        new CenterInside(),
                                        new RoundedCorners(35)
                                )
                                .load(listLinkAnim.get(indexAnim))
                                .into(new CustomTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                        // Glide delivers later than the request, so a frame that
                                        // arrives after stopAnim is dropped.
                                        if (isRunAnim) {
                                            try {
                                                // Looks up the child for the selection at delivery
                                                // time, which can differ from the page that made the
                                                // request.
                                                mapFragment.get(thumbThemeFragment.getSelectPosition()).getImageView().setImageBitmap(resource);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                        }
                                    }

                                    @Override
                                    public void onLoadCleared(Drawable placeholder) {

                                    }
                                });

                        // Example: with 12 frames only 0 to 9 are shown, while with 4 frames the
                        // index reaches 4 and is reset to 0 on the next run.
                        indexAnim++;
                        if (indexAnim >= 10) {
                            indexAnim = 0;
                        }
                    }
                    // Rescheduled only while running, so the loop ends once the flag is cleared.
                    handlerAnim.postDelayed(runHandel, 100);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Always restarts from frame 0, but posts only when the loop is not already running, so
     * repeated calls never stack two loops.
     */
    public void runAnim() {
        indexAnim = 0;
        if (!isRunAnim) {
            isRunAnim = true;

            if (handlerAnim == null) {
                handlerAnim = new Handler();
            }
            handlerAnim.postDelayed(runHandel, 100);
        }
    }

    /**
     * Clearing the flag and removing the pending callback together stop the loop whether or not a
     * run is queued.
     */
    public void stopAnim() {
        isRunAnim = false;

        if (handlerAnim == null) {
            handlerAnim = new Handler();
        }
        handlerAnim.removeCallbacks(runHandel);
    }

    public int getSelectPosition() {
        return thumbThemeFragment.getSelectPosition();
    }

    /**
     * Tells the chosen child it is selected, then releases the video of every other position; the
     * inner try skips positions that have no child yet.
     */
    public void selectPosition(int position) {
        try {
            ThumbThemeChildFragment parentFragment = mapFragment.get(position);
            if (parentFragment != null) {
                parentFragment.selectThisPage();
            }
            for (int i = 0; i < listTheme.size(); i++) {
                if (i != position) {
                    try {
                        mapFragment.get(i).releaseVideo();
                    } catch (Exception e) {
                    }
                }
            }
        } catch (Exception e){}
    }

    /**
     * Releases the video of every cached child, ignoring errors from each one.
     */
    public void releaseAllVideo() {
        mapFragment.forEach((key, value) -> {
            try {
                value.releaseVideo();
            } catch (Exception e) {}
        });
    }
}
