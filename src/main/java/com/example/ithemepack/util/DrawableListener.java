/*
 * Callback interface that hands a single Drawable result back to its caller.
 */
package com.example.ithemepack.util;

import android.graphics.drawable.Drawable;

public interface DrawableListener {
    void onResult(Drawable drawable);
}
