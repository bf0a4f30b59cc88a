/*
 * Returns the result of the six-argument OKHttpUtils.get to an XHttpResponseCallBack on the main
 * thread. It also carries an optional loading Dialog that get may have made non-cancelable.
 * OkHttp's background callbacks post a runnable tagged 2 to the main looper. The static dispatch
 * methods forward to private handlers that each end with callBack.onFinished.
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

class TokenDialogCallback implements Callback {
    final XHttpResponseCallBack callBack;
    final String url;
    final Dialog dialog;

    public TokenDialogCallback(Dialog dialog, XHttpResponseCallBack callBack, String url) {
        this.dialog = dialog;
        this.callBack = callBack;
        this.url = url;
    }

    @Override
    public void onFailure(@NotNull Call call, @NotNull IOException e) {
        new Handler(Looper.getMainLooper()).post(new HttpFailureRunnable(dialog, callBack, e, 2));
    }

    @Override
    public void onResponse(@NotNull Call call, @NotNull Response response) throws IOException {
        String resultData;
        try {
            // A read failure on the body is handed to onFailure, so it is reported like a lost
            // connection.
            resultData = response.body().string();
        } catch (IOException e) {
            onFailure(call, e);
            return;
        }
        new Handler(Looper.getMainLooper()).post(new HttpCallbackRunnable(url, resultData, callBack, dialog, 2));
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
        callBack.onFailed(-1, e.getMessage());
        callBack.onFinished();
    }

    /**
     * Logged under the posts tag; onSuccess runs before the dialog is dismissed, and onFinished
     * comes last.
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
