/*
 * Thin wrappers over android.util.Log: the one-argument forms log under the fixed tag, and the
 * two-argument forms log under the caller's tag.
 */
package com.lannelix.base.utils;

import android.util.Log;

/**
 * Logcat with a default tag for the one-argument forms.
 */
public class XKLog {

    private static final String TAG = "XKLog";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void d(String tag, Object msg) {
        // String.valueOf turns a null msg into "null" rather than failing.
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
