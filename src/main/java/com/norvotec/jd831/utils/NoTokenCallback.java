/*
 * Carries the result of the GET that OKHttpUtils.getNoToken sends through getClientWithoutToken to
 * an XHttpResponseCallBack on the main thread, with an optional loading Dialog. OkHttp's
 * background callbacks post a runnable tagged 0 to the main looper. The static dispatch methods
 * forward to private handlers that each end with callBack.onFinished.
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

class NoTokenCallback implements Callback {
    final XHttpResponseCallBack callBack;
    final String url;
    final Dialog dialog;

    public NoTokenCallback(Dialog dialog, XHttpResponseCallBack callBack, String url) {
        this.dialog = dialog;
        this.callBack = callBack;
        this.url = url;
    }

    @Override
    public void onFailure(@NotNull Call call, @NotNull IOException e) {
        new Handler(Looper.getMainLooper()).post(new HttpFailureRunnable(dialog, callBack, e, 0));
    }

    @Override
    public void onResponse(@NotNull Call call, @NotNull Response response) throws IOException {
        String resultData;
        try {
            resultData = response.body().string();
        } catch (IOException e) {
            // Posts the failure runnable directly rather than calling onFailure; the effect is the
            // same as a network failure.
            new Handler(Looper.getMainLooper()).post(new HttpFailureRunnable(dialog, callBack, e, 0));
            return;
        }
        new Handler(Looper.getMainLooper()).post(new HttpCallbackRunnable(url, resultData, callBack, dialog, 0));
    }

    public static void dispatchResponse(Dialog dialog, String url, String resultData, XHttpResponseCallBack callBack) {
        handleResponse(url, resultData, callBack, dialog);
    }

    /**
     * 处理失败：关闭对话框，调用失败回调
     */
    public static void dispatchFailure(Dialog dialog, XHttpResponseCallBack callBack, IOException e) {
        handleFailure(dialog, callBack, e);
    }

    private static void handleFailure(Dialog dialog, XHttpResponseCallBack callBack, IOException e) {
        if (dialog != null) {
            dialog.dismiss();
        }
        // The code is always -1, and the message comes from the IOException, whose getMessage may
        // be null.
        callBack.onFailed(-1, e.getMessage());
        callBack.onFinished();
    }

    /**
     * onSuccess runs before the dialog is dismissed, so UI work in the callback happens while the
     * dialog still shows.
     */
    private static void handleResponse(String url, String resultData, XHttpResponseCallBack callBack, Dialog dialog) {
        // 记录日志
        StrUtils.logAll("posts", url + "\n" + resultData);
        // 成功回调
        callBack.onSuccess(resultData);
        // 关闭 Dialog
        if (dialog != null) {
            dialog.dismiss();
        }
        callBack.onFinished();
    }
}
