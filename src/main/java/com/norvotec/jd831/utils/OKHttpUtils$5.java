package com.norvotec.jd831.utils;

import android.app.Dialog;

import com.lannelix.base.net.XHttpResponseCallBack;

import java.io.IOException;

/**
 * The OkHttp callback of OKHttpUtils.get by url under the name that HttpCallbackRunnable and
 * HttpFailureRunnable (kind 4) run on the main looper; the handling is GetUrlCallback's.
 */
final class OKHttpUtils$5 {

    static void deliverResponse(Dialog dialog, String url, String apiRes, XHttpResponseCallBack callBack) {
        GetUrlCallback.dispatchResponse(dialog, url, apiRes, callBack);
    }

    static void deliverFailure(Dialog dialog, XHttpResponseCallBack callBack, IOException e) {
        GetUrlCallback.dispatchFailure(dialog, callBack, e);
    }
}
