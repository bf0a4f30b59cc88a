package com.norvotec.jd831.utils;

import android.app.Dialog;

import com.lannelix.base.net.XHttpResponseCallBack;

import java.io.IOException;

/**
 * The main-looper delivery of the OkHttp callback of OKHttpUtils.postJsonNoToken, which HttpCallbackRunnable and
 * HttpFailureRunnable (kind 7, the default) run; the handling is
 * PostJsonNoTokenCallback's.
 */
final class PostJsonNoTokenDelivery {

    static void deliverResponse(Dialog dialog, String url, String apiRes, XHttpResponseCallBack callBack) {
        PostJsonNoTokenCallback.dispatchResponse(dialog, url, apiRes, callBack);
    }

    static void deliverFailure(Dialog dialog, XHttpResponseCallBack callBack, IOException e) {
        PostJsonNoTokenCallback.dispatchFailure(dialog, callBack, e);
    }
}
