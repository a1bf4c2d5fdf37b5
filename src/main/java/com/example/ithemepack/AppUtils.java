/*
 * Static helper methods with fixed results: the lookup always returns null, the notification call
 * does nothing, and the package check always returns false.
 */
package com.example.ithemepack;

import android.content.Context;
import android.graphics.Bitmap;

public interface AppUtils {
    static String lookupValue(String key, String secret) {
        return null;
    }

    static void showNotification(Context context, String title, String message, String action, Bitmap image, String filter) {
        // No-op
    }

    static boolean isPackageInstalled(Context context, String pkg) {
        return false;
    }
}
