package com.example.ithemepack.model;

import android.graphics.Bitmap;

/**
 * A digital clock's text image and the minute it was drawn for.
 */
public class MinutesBitmap {
    public int minutes;
    public Bitmap bitmap;
}
