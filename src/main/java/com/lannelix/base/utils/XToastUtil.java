package com.lannelix.base.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts for messages to the user. Call it on the main thread.
 */
public class XToastUtil {

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
