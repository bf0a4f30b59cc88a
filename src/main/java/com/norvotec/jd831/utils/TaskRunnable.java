/*
 * Defers one of two calls that both take a Context and a String: an HTTP failure handler (kind 0)
 * or a server-time request with retry (kind 1). Each constructor fixes its own kind and spreads
 * its arguments over shared generic fields, so what each field means depends on the kind.
 */
package com.norvotec.jd831.utils;

import android.app.Dialog;
import android.content.Context;

import com.lannelix.base.net.XHttpResponseCallBack;

import java.io.IOException;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object first;
    public final Object second;
    public final Context context;
    public final String callback;

    public TaskRunnable(Dialog dialog,XHttpResponseCallBack responseCallBack, IOException exception,Context context,
                         String text){
        kind=0;
        this.target = dialog;
        this.first = responseCallBack;
        this.second = exception;
        this.context = context;
        this.callback = text;
    }

    /**
     * Here the field named callback receives text, first receives the String parameter named
     * callback, and second receives the calibration callback. requestWithRetry reads them back in
     * that order, text before callback.
     */
    public TaskRunnable(TimeSyncUtils timeSyncUtils,Context context, String text,
                         String callback,TimeSyncUtils.TimeCalibrationCallback cb){
        kind=1;
        this.target = timeSyncUtils;
        this.context = context;
        this.callback = text;
        this.first = callback;
        this.second = cb;
    }

    @Override
    public final void run() {
        switch(kind) {
            case 0:  XHttpUtils$13.handleFailure((Dialog)target, (XHttpResponseCallBack)first,
                    (IOException) second, (Context) context, (String) callback);break;
            default: TimeSyncUtils.requestWithRetry(
                    (TimeSyncUtils) target,
                    (Context)context,
    (String)callback,
            (String)first,
            (TimeSyncUtils.TimeCalibrationCallback) second);
        }
    }

}
