/*
 * Wraps android.util.Log so that every message goes out under one fixed tag. Null messages are
 * replaced with the text "null", and arrays are formatted readably. All output is gated by the
 * isLogcat flag.
 */
package com.example.ithemepack.util;

import android.util.Log;

import java.util.Arrays;

public class LogUtil {
    private final static String TAG = "XXX";
    /**
     * A compile-time constant; while it is false, every method here returns without logging
     * anything.
     */
    private final static boolean isLogcat = false;
    // Level Verbose
    @SuppressWarnings("unused")
    public static void v(String msg) {
        if (isLogcat) {
            if (msg == null) {
                msg = "null";
            }
            Log.v(TAG, msg);
        }
    }
    // Level Debug
    @SuppressWarnings("unused")
    public static void d(String msg) {
        if (isLogcat) {
            if (msg == null) {
                msg = "null";
            }
            Log.d(TAG, msg);
        }
    }

    // Level Info
    @SuppressWarnings("unused")
    public static void i(String msg) {
        if (isLogcat) {
            if (msg == null) {
                msg = "null";
            }
            Log.i(TAG, msg);
        }
    }

    // Level Warning
    @SuppressWarnings("unused")
    public static void w(String msg) {
        if (isLogcat) {
            if (msg == null) {
                msg = "null";
            }
            Log.w(TAG, msg);
        }
    }

    // Level Error
    public static void e(String msg) {
        if (isLogcat) {
            if (msg == null) {
                msg = "null";
            }
            Log.e(TAG, msg);
        }
    }

    // Level Error
    @SuppressWarnings("unused")
    public static void e(String msg, Throwable e) {
        if (isLogcat) {
            if (e == null) {
                // A null throwable is replaced by a new Exception, so Log.e always receives one
                // and prints the stack of this logging call.
                e = new Exception();
            }
            if (msg == null) {
                msg = "null";
            }
            Log.e(TAG, msg, e);
        }
    }

    // Level Error
    @SuppressWarnings("unused")
    public static void e(String msg, Exception e) {
        if (isLogcat) {
            if (e == null) {
                // Same substitution as the Throwable overload; this overload is picked whenever
                // the argument's static type is Exception.
                e = new Exception();
            }
            if (msg == null) {
                msg = "null";
            }
            Log.e(TAG, msg, e);
        }
    }

    /**
     * Handles null, arrays and other objects, choosing the array format by the object's runtime
     * class.
     */
    @SuppressWarnings({"unused", "rawtypes"})
    public static void d(Object obj) {
        if (isLogcat) {
            if (obj == null) {
                Log.d(TAG, "null");
                return;
            }
            // Arrays need their own handling because toString() on an array prints only its type
            // and hash, not its elements.
            Class cls = obj.getClass();
            if (cls.isArray()) {
                // Each primitive array type needs its own cast because Arrays.toString has a
                // separate overload per type, e.g. new int[]{1,2} logs "[1, 2]"; any other array
                // is cast to Object[].
                if (cls == boolean[].class)
                    Log.d(TAG, Arrays.toString((boolean[]) obj));
                else if (cls == byte[].class)
                    Log.d(TAG, Arrays.toString((byte[]) obj));
                else if (cls == char[].class)
                    Log.d(TAG, Arrays.toString((char[]) obj));
                else if (cls == double[].class)
                    Log.d(TAG, Arrays.toString((double[]) obj));
                else if (cls == float[].class)
                    Log.d(TAG, Arrays.toString((float[]) obj));
                else if (cls == int[].class)
                    Log.d(TAG, Arrays.toString((int[]) obj));
                else if (cls == long[].class)
                    Log.d(TAG, Arrays.toString((long[]) obj));
                else if (cls == short[].class)
                    Log.d(TAG, Arrays.toString((short[]) obj));
                else
                    Log.d(TAG, Arrays.toString((Object[]) obj));
            } else
                Log.d(TAG, obj.toString());
        }
    }
}
