package com.norvotec.jd831.utils;

import android.app.Dialog;

import com.lannelix.base.net.XHttpResponseCallBack;

/**
 * Passes a response string, its url and the dialog to the OKHttpUtils handler that kind selects.
 * The fields are final, so run() sees exactly what the constructor got.
 */
public final class HttpCallbackRunnable implements Runnable {
    public final int kind;
    public final Dialog dialog;
    public final String url;
    public final String apiRes;
    public final XHttpResponseCallBack callback;

    public HttpCallbackRunnable(Dialog dialog, String url, String apiRes,XHttpResponseCallBack callback,
                    int kind) {
        this.kind=kind;
        this.dialog = dialog;
        this.url = url;
        this.apiRes = apiRes;
        this.callback = callback;
    }
    /**
     * Sets the same fields as the first constructor and differs only in argument order, with the
     * dialog before kind.
     */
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
        // kinds 0 to 6 map to $1, $10, $2, $3, $5, $6 and $7, and any other value maps to $9.
        // HttpFailureRunnable uses the same mapping, so a request's success and failure runnables
        // need the same kind, and a new case must be added to both.
        switch(kind) {
            case 0:
                OKHttpUtils$1.deliverResponse(
                        (Dialog)dialog,
                        (String)url,
                        (String)apiRes,
                        (XHttpResponseCallBack)callback);
                break;
            case 1:
                OKHttpUtils$10.deliverResponse(
                        (Dialog)dialog,
                        (String)url,
                        (String)apiRes,
                        (XHttpResponseCallBack)callback);
                break;
            case 2:
                OKHttpUtils$2.deliverResponse(
                        (Dialog)dialog,
                        (String)url,
                        (String)apiRes,
                        (XHttpResponseCallBack)callback);
                break;
            case 3:
                 OKHttpUtils$3.deliverResponse((Dialog)dialog, (String)url, (String)apiRes, (XHttpResponseCallBack)callback);break;
            case 4:
                OKHttpUtils$5.deliverResponse(
                        (Dialog)dialog,
                        (String)url,
                        (String)apiRes,
                        (XHttpResponseCallBack)callback);
                break;
            case 5:
                OKHttpUtils$6.deliverResponse(
                        (Dialog)dialog,
                        (String)url,
                        (String)apiRes,
                        (XHttpResponseCallBack)callback);
                break;
            case 6:
                OKHttpUtils$7.deliverResponse((Dialog)dialog, (String) url, (String) apiRes,(XHttpResponseCallBack) callback);break;
            default:
                OKHttpUtils$9.deliverResponse(
                        (Dialog)dialog,
                        (String)url,
                        (String)apiRes,
                        (XHttpResponseCallBack)callback);
                break;
        }
    }

}
