package com.norvotec.jd831.utils;

import com.lannelix.base.net.XHttpResponseCallBack;

import java.io.IOException;

/**
 * The OkHttp callback of OKHttpUtils.postJsonN under the name that DispatchRunnable and
 * HttpErrorRunnable (kind 1) run on the main looper; the handling is PostJsonNCallback's.
 */
final class OKHttpUtils$8 {

    static void deliverResponse(String url, String apiRes, XHttpResponseCallBack callBack) {
        PostJsonNCallback.dispatchResponse(url, apiRes, callBack);
    }

    static void deliverFailure(XHttpResponseCallBack callBack, IOException e) {
        PostJsonNCallback.dispatchFailure(callBack, e);
    }
}
