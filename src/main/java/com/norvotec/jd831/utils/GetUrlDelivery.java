package com.norvotec.jd831.utils;

import android.app.Dialog;

import com.lannelix.base.net.XHttpResponseCallBack;

import java.io.IOException;

/**
 * The main-looper delivery of the OkHttp callback of OKHttpUtils.get by url, which HttpCallbackRunnable and
 * HttpFailureRunnable (kind 4) run; the handling is GetUrlCallback's.
 */
final class GetUrlDelivery {

    static void deliverResponse(Dialog dialog, String url, String apiRes, XHttpResponseCallBack callBack) {
        GetUrlCallback.dispatchResponse(dialog, url, apiRes, callBack);
    }

    static void deliverFailure(Dialog dialog, XHttpResponseCallBack callBack, IOException e) {
        GetUrlCallback.dispatchFailure(dialog, callBack, e);
    }
}
