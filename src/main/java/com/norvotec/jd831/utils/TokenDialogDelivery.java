package com.norvotec.jd831.utils;

import android.app.Dialog;

import com.lannelix.base.net.XHttpResponseCallBack;

import java.io.IOException;

/**
 * The main-looper delivery of the OkHttp callback of OKHttpUtils.get (isLoading), which HttpCallbackRunnable and
 * HttpFailureRunnable (kind 2) run; the handling is TokenDialogCallback's.
 */
final class TokenDialogDelivery {

    static void deliverResponse(Dialog dialog, String url, String apiRes, XHttpResponseCallBack callBack) {
        TokenDialogCallback.dispatchResponse(dialog, url, apiRes, callBack);
    }

    static void deliverFailure(Dialog dialog, XHttpResponseCallBack callBack, IOException e) {
        TokenDialogCallback.dispatchFailure(dialog, callBack, e);
    }
}
