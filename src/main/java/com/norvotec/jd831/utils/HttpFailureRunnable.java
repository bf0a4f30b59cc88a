/*
 * Carries a failed request's dialog, callback and IOException and, when run, hands them to the
 * failure method of one of eight delivery helpers chosen by kind. The kind-to-helper table matches
 * HttpCallbackRunnable's, so a request built with kind n reports both success and failure through
 * the same helper.
 */
package com.norvotec.jd831.utils;

import android.app.Dialog;

import com.lannelix.base.net.XHttpResponseCallBack;

import java.io.IOException;

public final class HttpFailureRunnable implements Runnable {
    public final int kind;
    public final Dialog dialog;
    public final XHttpResponseCallBack callback;
    public final IOException e;

    /**
     * Fields are set once and never change. run() makes no null checks itself, so how a null
     * dialog or callback is handled is left to the chosen helper.
     */
    public HttpFailureRunnable( Dialog dialog,XHttpResponseCallBack callback, IOException e,
                                int kind) {
        this.kind=kind;
        this.dialog = dialog;
        this.callback = callback;
        this.e = e;
    }

    @Override
    public final void run() {
        switch(kind) {
            case 0:
                NoTokenDelivery.deliverFailure(
                        dialog,
                        callback,
                        e);
                break;
            case 1:
                PostDelivery.deliverFailure(
                        dialog,
                        callback,
                        e);
                break;
            case 2:
                TokenDialogDelivery.deliverFailure(
                        dialog,
                        callback,
                        e);
                break;
            case 3:
                GetDelivery.deliverFailure(dialog, callback, e); break;
            case 4:
                GetUrlDelivery.deliverFailure(
                        dialog,
                        callback,
                        e);
                break;
            case 5:
                GetHeaderDelivery.deliverFailure(
                        dialog,
                        callback,
                        e);
                break;
            case 6:
                PostJsonDelivery.deliverFailure(dialog, callback, e); break;
            // Kinds outside 0 to 6 all reach PostJsonNoTokenDelivery, which matches the default in
            // HttpCallbackRunnable.
            default:
                PostJsonNoTokenDelivery.deliverFailure(
                        dialog,
                        callback,
                        e);
                break;
        }
    }

}
