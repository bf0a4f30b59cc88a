package com.huawei.secure.android.common.encrypt.utils;

import android.util.Log;

/**
 * Stand-in for Huawei SecurityBase's obfuscated log helper
 * com.huawei.secure.android.common.encrypt.utils.b (R8 name kept, since the app calls b.b): writes an
 * error line to the Android log.
 */
public class b {

    public static void b(String tag, String msg) {
        Log.e(tag, msg);
    }
}
