package com.norvotec.jd831.utils;

import android.app.Dialog;

import com.lannelix.base.net.XHttpResponseCallBack;

import java.io.IOException;

/**
 * The OkHttp callback of OKHttpUtils.post under the name that HttpCallbackRunnable and
 * HttpFailureRunnable (kind 1) run on the main looper; the handling is PostCallback's.
 */
final class OKHttpUtils$10 {

    static void deliverResponse(Dialog dialog, String url, String apiRes, XHttpResponseCallBack callBack) {
        PostCallback.dispatchResponse(dialog, url, apiRes, callBack);
    }

    static void deliverFailure(Dialog dialog, XHttpResponseCallBack callBack, IOException e) {
        PostCallback.dispatchFailure(dialog, callBack, e);
    }
}
