/*
 * Gives every item in the RecyclerView it is attached to the same fixed gap on all four sides, so
 * two neighbouring items end up two gaps apart.
 */
package com.example.ithemepack.ui.wallpaper.home;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ImageSpaceDecoration extends RecyclerView.ItemDecoration {

    private int spacing;

    public ImageSpaceDecoration(int space) {
        this.spacing = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.left = spacing;
        outRect.right = spacing;
        outRect.bottom = spacing;
        outRect.top = spacing;
    }

}
