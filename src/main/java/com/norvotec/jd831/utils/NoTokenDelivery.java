package com.norvotec.jd831.utils;

import android.app.Dialog;

import com.lannelix.base.net.XHttpResponseCallBack;

import java.io.IOException;

/**
 * The main-looper delivery of the OkHttp callback of OKHttpUtils.getNoToken, which HttpCallbackRunnable and
 * HttpFailureRunnable (kind 0) run; the handling is NoTokenCallback's.
 */
final class NoTokenDelivery {

    static void deliverResponse(Dialog dialog, String url, String apiRes, XHttpResponseCallBack callBack) {
        NoTokenCallback.dispatchResponse(dialog, url, apiRes, callBack);
    }

    static void deliverFailure(Dialog dialog, XHttpResponseCallBack callBack, IOException e) {
        NoTokenCallback.dispatchFailure(dialog, callBack, e);
    }
}
