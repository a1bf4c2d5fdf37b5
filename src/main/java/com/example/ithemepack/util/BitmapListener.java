/*
 * Callback interface that hands a single Bitmap result back to its caller.
 */
package com.example.ithemepack.util;

import android.graphics.Bitmap;

public interface BitmapListener {
    void onResult(Bitmap bitmap);
}
