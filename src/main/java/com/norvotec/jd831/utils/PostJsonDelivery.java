package com.norvotec.jd831.utils;

import android.app.Dialog;

import com.lannelix.base.net.XHttpResponseCallBack;

import java.io.IOException;

/**
 * The main-looper delivery of the OkHttp callback of OKHttpUtils.postJson, which HttpCallbackRunnable and
 * HttpFailureRunnable (kind 6) run; the handling is PostJsonCallback's.
 */
final class PostJsonDelivery {

    static void deliverResponse(Dialog dialog, String url, String apiRes, XHttpResponseCallBack callBack) {
        PostJsonCallback.dispatchResponse(dialog, url, apiRes, callBack);
    }

    static void deliverFailure(Dialog dialog, XHttpResponseCallBack callBack, IOException e) {
        PostJsonCallback.dispatchFailure(dialog, callBack, e);
    }
}
