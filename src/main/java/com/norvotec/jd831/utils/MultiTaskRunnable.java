/*
 * Packs a kind and up to four untyped arguments. In run() it casts them to the parameter types of
 * one of three static targets: an HTTP response handler, a server-time request, or a watermark
 * call. Types are not checked when the instance is built, so a mismatch surfaces as
 * ClassCastException only when run() executes.
 */
package com.norvotec.jd831.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.lannelix.base.net.XHttpResponseCallBack;

import okhttp3.Response;

public final class MultiTaskRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * The caller must order first to fourth the way its kind's case casts them. For example, kind
     * 0 expects a Dialog, a Response, a callback and a String.
     */
    public MultiTaskRunnable(int kind,Object first,Object second, Object third,
                              Object fourth){
        this.kind=kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
    /**
     * Shortcut for kind 1. It stores the callback in third and the text in fourth, which is the
     * order case 1 reads them back in.
     */
    public MultiTaskRunnable(TimeSyncUtils timeSyncUtils,Context context,
                         String text,TimeSyncUtils.TimeCalibrationCallback cb) {
        kind=1;
        this.first = timeSyncUtils;
        this.second = context;
        this.fourth = text;
        this.third = cb;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                XHttpUtils$13.handleResponse(
                        (Dialog) first,
                        (Response) second,
                        (XHttpResponseCallBack) third,
                        (String) fourth);
                break;
            case 1:
                TimeSyncUtils.runRequestServerTime(
                        (TimeSyncUtils) first,
                        (Context)second,
                        (String)fourth,
                        (TimeSyncUtils.TimeCalibrationCallback) third);
                break;
            // Every kind other than 0 or 1 is treated as the watermark call, with first to fourth
            // read as manager, Activity, ViewGroup and View.
            default:
                VideoWatermarkManager.invokeAddWatermark(
                        (VideoWatermarkManager) first,
                        (Activity) second,
                        (ViewGroup) third,
                        (View) fourth);
                break;
        }
    }

}
