/*
 * Shows a single wallpaper page inside ViewImageActivity. Tapping the image toggles the activity's
 * top and bottom bars. Each resume loads the small image at once and the medium image downscaled
 * after a delay, and each pause clears the image. The item must be set through setItemImage before
 * the page resumes, or nothing loads.
 */
package com.example.ithemepack.ui.wallpaper.preview;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.example.ithemepack.App;
import com.example.ithemepack.R;
import com.example.ithemepack.model.wallpaper.WallpaperImageItem;

public class ViewImageFragment extends Fragment {
    private View view;
    private ImageView imageView;
    private ViewImageAdapter adapter;
    private ViewImageActivity activity;

    private WallpaperImageItem item;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast means this fragment only works when hosted by ViewImageActivity.
        activity = (ViewImageActivity) getActivity();
        view = inflater.inflate(R.layout.wallpaper_view_image_fragment, container, false);

        imageView = view.findViewById(R.id.imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the opposite of the activity's current bar state, so each tap toggles it.
                activity.showBarTopBottom(!activity.showBar);
            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        setupView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing on pause means the next resume reloads both images from scratch.
        App.self().clearImage(imageView);
    }

    private void setupView() {
        // Without an item the image view stays empty and no load is scheduled.
        if (item == null) {
            return;
        }
        App.self().loadImage(imageView, item.getSmall());
        // The tag is set to the medium URL before the delayed load that uses that same URL.
        imageView.setTag(item.getMedium());
        // This Handler uses the main thread, so after 500 ms the medium image loads there,
        // downscaled to fit 1080 by 2160.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                App.self().loadImageDownScaleSync(imageView, item.getMedium(), 1080, 2160);
            }
        }, 500);
    }

    public void setAdapter(ViewImageAdapter adapter) {
        this.adapter = adapter;
    }

    public void setItemImage(WallpaperImageItem item) {
        this.item = item;
    }
}
