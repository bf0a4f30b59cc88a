package com.vivo.push.util;

import android.util.Log;

/**
 * Stand-in for the vivo push SDK's obfuscated log helper com.vivo.push.util.t (R8 name kept, since
 * the app calls t.a): writes an error line to the Android log.
 */
public class t {

    public static int a(String tag, String msg) {
        return Log.e(tag, msg);
    }
}
