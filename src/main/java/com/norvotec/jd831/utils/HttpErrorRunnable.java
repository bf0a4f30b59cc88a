package com.norvotec.jd831.utils;

import com.lannelix.base.net.XHttpResponseCallBack;

import java.io.IOException;

/**
 * Failure path for the dialog-less handlers. kind 0 maps to GetNoDialogDelivery, and any other value
 * maps to PostJsonNDelivery.
 */
public final class HttpErrorRunnable implements Runnable {

    public final int kind;
    public final XHttpResponseCallBack callback;
    public final IOException e;

    public HttpErrorRunnable(XHttpResponseCallBack callback, IOException e,
                              int kind) {
        this.kind=kind;
        this.callback = callback;
        this.e = e;
    }
    @Override
    public final void run() {
        switch(kind) {
            case 0:
                GetNoDialogDelivery.deliverFailure(callback, e);
                break;
            default:
                PostJsonNDelivery.deliverFailure(callback, e);
                break;
        }
    }

}
