package com.norvotec.jd831.utils;

import android.app.Dialog;

import com.lannelix.base.net.XHttpResponseCallBack;

import java.io.IOException;

/**
 * The main-looper delivery of the OkHttp callback of OKHttpUtils.post, which HttpCallbackRunnable and
 * HttpFailureRunnable (kind 1) run; the handling is PostCallback's.
 */
final class PostDelivery {

    static void deliverResponse(Dialog dialog, String url, String apiRes, XHttpResponseCallBack callBack) {
        PostCallback.dispatchResponse(dialog, url, apiRes, callBack);
    }

    static void deliverFailure(Dialog dialog, XHttpResponseCallBack callBack, IOException e) {
        PostCallback.dispatchFailure(dialog, callBack, e);
    }
}
