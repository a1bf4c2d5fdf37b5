// Stand-in for Google Mobile Ads (play-services-ads v20+ API), which no registry here serves in the form
// the app calls (the served 19.0.1 lacks it). No ad is ever filled: every load ends in the caller's failure
// callback with a no-fill error, posted to the main looper.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** A banner as wide as asked (dp), 50 dp high. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width, 50);
    }
}
