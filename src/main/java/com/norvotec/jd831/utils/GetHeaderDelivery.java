package com.norvotec.jd831.utils;

import android.app.Dialog;

import com.lannelix.base.net.XHttpResponseCallBack;

import java.io.IOException;

/**
 * The main-looper delivery of the OkHttp callback of OKHttpUtils.getOkHttp, which HttpCallbackRunnable and
 * HttpFailureRunnable (kind 5) run; the handling is GetHeaderCallback's.
 */
final class GetHeaderDelivery {

    static void deliverResponse(Dialog dialog, String url, String apiRes, XHttpResponseCallBack callBack) {
        GetHeaderCallback.dispatchResponse(dialog, url, apiRes, callBack);
    }

    static void deliverFailure(Dialog dialog, XHttpResponseCallBack callBack, IOException e) {
        GetHeaderCallback.dispatchFailure(dialog, callBack, e);
    }
}
