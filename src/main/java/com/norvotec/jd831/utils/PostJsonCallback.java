/*
 * Returns the outcome of the JSON POST from the seven-argument OKHttpUtils.postJson to an
 * XHttpResponseCallBack on the main thread, with an optional loading Dialog. OkHttp invokes both
 * callbacks off the main thread; they post a runnable tagged 6 to the main looper. A failure to
 * read the body is treated as a network failure. The static dispatch methods forward to private
 * handlers that close the dialog first and finish with callBack.onFinished.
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

class PostJsonCallback implements Callback {
    final XHttpResponseCallBack callBack;
    final String url;
    final Dialog dialog;

    public PostJsonCallback(Dialog dialog, XHttpResponseCallBack callBack, String url) {
        this.dialog = dialog;
        this.callBack = callBack;
        this.url = url;
    }

    @Override
    public void onFailure(@NotNull Call call, @NotNull IOException e) {
        new Handler(Looper.getMainLooper()).post(new HttpFailureRunnable(dialog, callBack, e, 6));
    }

    @Override
    public void onResponse(@NotNull Call call, @NotNull Response response) throws IOException {
        String resultData;
        try {
            resultData = response.body().string();
        } catch (IOException e) {
            onFailure(call, e);
            return;
        }
        new Handler(Looper.getMainLooper()).post(new HttpCallbackRunnable(dialog, url, resultData, callBack, 6));
    }

    public static void dispatchFailure(Dialog dialog, XHttpResponseCallBack callBack, IOException e) {
        handleFailure(dialog, callBack, e);
    }

    public static void dispatchResponse(Dialog dialog, String url, String resultData, XHttpResponseCallBack callBack) {
        handleResponse(dialog, url, resultData, callBack);
    }

    private static void handleFailure(Dialog dialog, XHttpResponseCallBack callBack, IOException e) {
        // Dismisses only a dialog that is still showing, unlike GetCallback or PostCallback, so a
        // dialog that is already closed is left alone.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        callBack.onFailed(-1, e.getMessage());
        callBack.onFinished();
    }

    private static void handleResponse(Dialog dialog, String url, String resultData, XHttpResponseCallBack callBack) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Logged under the postJson tag after the dialog is closed and before onSuccess.
        StrUtils.logAll("postJson", url + "\n" + resultData);
        callBack.onSuccess(resultData);
        callBack.onFinished();
    }
}
