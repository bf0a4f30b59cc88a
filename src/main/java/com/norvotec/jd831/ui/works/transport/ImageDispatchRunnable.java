/*
 * Carries a target, an int and three values to one of four static handlers. Selector 0 passes
 * three Strings and the int to QiYeGuideListCallback. Every other selector treats the values as a
 * Bitmap, a Uri and a File and passes them, with the int last, to handleCapturedImage on
 * TransportInfoActivity (1), TransportOutboundRecordActivity (2) or TransportServedActivity (any
 * other).
 */
package com.norvotec.jd831.ui.works.transport;

import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;

public final class ImageDispatchRunnable implements Runnable {
    public final int selector;

    public final Object target;

    public final int arg;

    public final Object first;

    /**
     * Declared as Comparable so it can hold either the String for selector 0 or the Uri for the
     * image branches, since both types implement it.
     */
    public final Comparable second;

    public final Object third;

    public ImageDispatchRunnable(Object target, int arg, Object first, Comparable second, Object third, int selector) {
        this.selector = selector;
        this.target = target;
        this.arg = arg;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (selector) {
            case 0: {
                QiYeGuideListCallback.runWithResults((QiYeGuideListCallback) target, arg, (String) first, (String) second, (String) third);
                return;
            }
            case 1: {
                TransportInfoActivity.handleCapturedImage((TransportInfoActivity) target, (Bitmap) first, (Uri) second, (File) third, arg);
                return;
            }
            case 2: {
                TransportOutboundRecordActivity.handleCapturedImage((TransportOutboundRecordActivity) target, (Bitmap) first, (Uri) second, (File) third, arg);
                return;
            }
        }
        TransportServedActivity.handleCapturedImage((TransportServedActivity) target, (Bitmap) first, (Uri) second, (File) third, arg);
    }
}
