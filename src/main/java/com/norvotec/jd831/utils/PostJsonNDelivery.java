package com.norvotec.jd831.utils;

import com.lannelix.base.net.XHttpResponseCallBack;

import java.io.IOException;

/**
 * The main-looper delivery of the OkHttp callback of OKHttpUtils.postJsonN, which DispatchRunnable and
 * HttpErrorRunnable (kind 1) run; the handling is PostJsonNCallback's.
 */
final class PostJsonNDelivery {

    static void deliverResponse(String url, String apiRes, XHttpResponseCallBack callBack) {
        PostJsonNCallback.dispatchResponse(url, apiRes, callBack);
    }

    static void deliverFailure(XHttpResponseCallBack callBack, IOException e) {
        PostJsonNCallback.dispatchFailure(callBack, e);
    }
}
