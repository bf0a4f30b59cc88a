package com.norvotec.jd831.utils;

import com.lannelix.base.net.XHttpResponseCallBack;

import java.io.IOException;

/**
 * The main-looper delivery of the OkHttp callback of OKHttpUtils.getN without a dialog, which DispatchRunnable
 * and HttpErrorRunnable (kind 0) run; the handling is GetNoDialogCallback's.
 */
final class GetNoDialogDelivery {

    static void deliverResponse(String url, String apiRes, XHttpResponseCallBack callBack) {
        GetNoDialogCallback.dispatchResponse(url, apiRes, callBack);
    }

    static void deliverFailure(XHttpResponseCallBack callBack, IOException e) {
        GetNoDialogCallback.dispatchFailure(callBack, e);
    }
}
