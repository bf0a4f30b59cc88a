/*
 * Delivers the outcome of the GET that OKHttpUtils.getOkHttp enqueues to an XHttpResponseCallBack
 * on the main thread, with an optional loading Dialog. Both OkHttp callbacks run off the main
 * thread and only post a runnable tagged 5 to the main looper. A body that cannot be read is
 * turned into a failure through onFailure. The static dispatch methods forward to private handlers
 * that each finish with callBack.onFinished.
 */
package com.norvotec.jd831.utils;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;

import com.lannelix.base.net.XHttpResponseCallBack;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

class GetHeaderCallback implements Callback {
    final XHttpResponseCallBack callBack;
    final String url;
    final Dialog dialog;

    public GetHeaderCallback(Dialog dialog, XHttpResponseCallBack callBack, String url) {
        this.dialog = dialog;
        this.callBack = callBack;
        this.url = url;
    }

    @Override
    public void onFailure(@NotNull Call call, @NotNull IOException e) {
        new Handler(Looper.getMainLooper()).post(new HttpFailureRunnable(dialog, callBack, e, 5));
    }

    @Override
    public void onResponse(@NotNull Call call, @NotNull Response response) throws IOException {
        String resultData;
        try {
            // A read error here is rerouted to onFailure, so the caller gets the failure path
            // instead of a partial body.
            resultData = response.body().string();
        } catch (IOException e) {
            onFailure(call, e);
            return;
        }
        new Handler(Looper.getMainLooper()).post(new HttpCallbackRunnable(dialog, url, resultData, callBack, 5));
    }

    public static void dispatchFailure(Dialog dialog, XHttpResponseCallBack callBack, IOException e) {
        handleFailure(dialog, callBack, e);
    }

    public static void dispatchResponse(Dialog dialog, String url, String resultData, XHttpResponseCallBack callBack) {
        handleResponse(dialog, url, resultData, callBack);
    }

    private static void handleFailure(Dialog dialog, XHttpResponseCallBack callBack, IOException e) {
        if (dialog != null) {
            dialog.dismiss();
        }
        callBack.onFailed(-1, e.getMessage());
        callBack.onFinished();
    }
    /**
     * Unlike GetCallback, the dialog is dismissed before the result is logged and before onSuccess
     * runs.
     */
    private static void handleResponse(Dialog dialog, String url, String resultData, XHttpResponseCallBack callBack) {
        if (dialog != null) {
            dialog.dismiss();
        }
        StrUtils.logAll("posts", url + "\n" + resultData);
        callBack.onSuccess(resultData);
        callBack.onFinished();
    }
}
