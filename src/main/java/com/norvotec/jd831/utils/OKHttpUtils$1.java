package com.norvotec.jd831.utils;

import android.app.Dialog;

import com.lannelix.base.net.XHttpResponseCallBack;

import java.io.IOException;

/**
 * The OkHttp callback of OKHttpUtils.getNoToken under the name that HttpCallbackRunnable and
 * HttpFailureRunnable (kind 0) run on the main looper; the handling is NoTokenCallback's.
 */
final class OKHttpUtils$1 {

    static void deliverResponse(Dialog dialog, String url, String apiRes, XHttpResponseCallBack callBack) {
        NoTokenCallback.dispatchResponse(dialog, url, apiRes, callBack);
    }

    static void deliverFailure(Dialog dialog, XHttpResponseCallBack callBack, IOException e) {
        NoTokenCallback.dispatchFailure(dialog, callBack, e);
    }
}
