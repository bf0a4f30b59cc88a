package com.norvotec.jd831.utils;

import com.lannelix.base.net.XHttpResponseCallBack;

import java.io.IOException;

/**
 * The OkHttp callback of OKHttpUtils.getN without a dialog under the name that DispatchRunnable
 * and HttpErrorRunnable (kind 0) run on the main looper; the handling is GetNoDialogCallback's.
 */
final class OKHttpUtils$4 {

    static void deliverResponse(String url, String apiRes, XHttpResponseCallBack callBack) {
        GetNoDialogCallback.dispatchResponse(url, apiRes, callBack);
    }

    static void deliverFailure(XHttpResponseCallBack callBack, IOException e) {
        GetNoDialogCallback.dispatchFailure(callBack, e);
    }
}
