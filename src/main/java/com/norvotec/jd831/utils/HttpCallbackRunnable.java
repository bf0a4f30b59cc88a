/*
 * Runs one HTTP success delivery on whatever thread it is posted to. It picks one of eight
 * delivery helpers by an integer kind and passes each the same dialog, url, response text and
 * callback. All fields are final and set in a constructor, so each instance carries exactly one
 * response. run() only switches on kind and forwards the stored values.
 */
package com.norvotec.jd831.utils;

import android.app.Dialog;

import com.lannelix.base.net.XHttpResponseCallBack;

public final class HttpCallbackRunnable implements Runnable {
    public final int kind;
    public final Dialog dialog;
    public final String url;
    public final String apiRes;
    public final XHttpResponseCallBack callback;

    /**
     * Both constructors fill the same five fields and differ only in parameter order, so callers
     * may pass the dialog first or fourth. The order chosen has no effect on what run() does.
     */
    public HttpCallbackRunnable(Dialog dialog, String url, String apiRes,XHttpResponseCallBack callback,
                    int kind) {
        this.kind=kind;
        this.dialog = dialog;
        this.url = url;
        this.apiRes = apiRes;
        this.callback = callback;
    }
    public HttpCallbackRunnable( String url, String apiRes,XHttpResponseCallBack callback,
                                 Dialog dialog,int kind) {
        this.kind=kind;
        this.url = url;
        this.apiRes = apiRes;
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        // HttpFailureRunnable uses the same kinds, so a request's success and failure runnables
        // need the same kind, and a new case must be added to both.
        switch(kind) {
            // Each case ends with break, so exactly one helper receives the response, and its
            // arguments are always in the order dialog, url, response text, callback.
            case 0:
                NoTokenDelivery.deliverResponse(
                        dialog,
                        url,
                        apiRes,
                        callback);
                break;
            case 1:
                PostDelivery.deliverResponse(
                        dialog,
                        url,
                        apiRes,
                        callback);
                break;
            case 2:
                TokenDialogDelivery.deliverResponse(
                        dialog,
                        url,
                        apiRes,
                        callback);
                break;
            case 3:
                 GetDelivery.deliverResponse(dialog, url, apiRes, callback);break;
            case 4:
                GetUrlDelivery.deliverResponse(
                        dialog,
                        url,
                        apiRes,
                        callback);
                break;
            case 5:
                GetHeaderDelivery.deliverResponse(
                        dialog,
                        url,
                        apiRes,
                        callback);
                break;
            case 6:
                PostJsonDelivery.deliverResponse(dialog, url, apiRes,callback);break;
            // Any kind outside 0 to 6, including a negative one, lands here, so an unexpected kind
            // reaches PostJsonNoTokenDelivery rather than failing.
            default:
                PostJsonNoTokenDelivery.deliverResponse(
                        dialog,
                        url,
                        apiRes,
                        callback);
                break;
        }
    }

}
