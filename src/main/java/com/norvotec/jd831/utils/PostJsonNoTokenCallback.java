/*
 * Carries the result of OKHttpUtils.postJsonNoToken to an XHttpResponseCallBack on the main
 * thread, with an optional loading Dialog. OkHttp's background callbacks post a runnable tagged 7
 * to the main looper, and an unreadable body is treated as a network failure. The static dispatch
 * methods forward to private handlers that close the dialog and end with callBack.onFinished.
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

class PostJsonNoTokenCallback implements Callback {
    final XHttpResponseCallBack callBack;
    final String url;
    final Dialog dialog;

    public PostJsonNoTokenCallback(Dialog dialog, XHttpResponseCallBack callBack, String url) {
        this.dialog = dialog;
        this.callBack = callBack;
        this.url = url;
    }

    @Override
    public void onFailure(@NotNull Call call, @NotNull IOException e) {
        new Handler(Looper.getMainLooper()).post(new HttpFailureRunnable(dialog, callBack, e, 7));
    }

    @Override
    public void onResponse(@NotNull Call call, @NotNull Response response) throws IOException {
        String resultData;
        try {
            // OkHttp calls onResponse for every HTTP status, so an error status with a readable
            // body still goes to HttpCallbackRunnable.
            resultData = response.body().string();
        } catch (IOException e) {
            onFailure(call, e);
            return;
        }
        new Handler(Looper.getMainLooper()).post(new HttpCallbackRunnable(url, resultData, callBack, dialog, 7));
    }

    public static void dispatchResponse(Dialog dialog, String url, String resultData, XHttpResponseCallBack callBack) {
        handleResponse(url, resultData, callBack, dialog);
    }

    public static void dispatchFailure(Dialog dialog, XHttpResponseCallBack callBack, IOException e) {
        handleFailure(dialog, callBack, e);
    }


    private static void handleFailure(Dialog dialog, XHttpResponseCallBack callBack, IOException e) {
        if (dialog != null) {
            dialog.dismiss();
        }
        callBack.onFailed(-1, e.getMessage());
        callBack.onFinished();
    }
    private static void handleResponse(String url, String resultData, XHttpResponseCallBack callBack, Dialog dialog) {
        // Logs under the post tag and calls onSuccess while the dialog is still showing, then
        // dismisses it.
        StrUtils.logAll("post", url + "\n" + resultData);
        callBack.onSuccess(resultData);
        if (dialog != null) {
            dialog.dismiss();
        }
        callBack.onFinished();
    }
}
