package com.huawei.secure.android.common.ssl.util;

import android.util.Log;

/**
 * Stand-in for Huawei SecurityBase's obfuscated log helper com.huawei.secure.android.common.ssl.util.e
 * (R8 name kept, since the app calls e.a): writes an info line to the Android log.
 */
public class e {

    public static void a(String tag, String msg) {
        Log.i(tag, msg);
    }
}
