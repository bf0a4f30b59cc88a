/*
 * Hands the result of OKHttpUtils.postJsonN, including encrypted bodies sent through
 * postJsonEncryptedN, to an XHttpResponseCallBack on the main thread without any dialog. Both
 * OkHttp callbacks post to the main looper, each tagged 1: HttpErrorRunnable on failure and
 * DispatchRunnable once the body is read. The static dispatch methods forward to private handlers
 * that end with onFinished.
 */
package com.norvotec.jd831.utils;

import android.os.Handler;
import android.os.Looper;

import com.lannelix.base.net.XHttpResponseCallBack;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

class PostJsonNCallback implements Callback {
    final XHttpResponseCallBack callBack;
    final String url;

    public PostJsonNCallback(XHttpResponseCallBack callBack, String url) {
        this.callBack = callBack;
        this.url = url;
    }

    @Override
    public void onFailure(@NotNull Call call, @NotNull IOException e) {
        new Handler(Looper.getMainLooper()).post(new HttpErrorRunnable(callBack, e, 1));
    }

    @Override
    public void onResponse(@NotNull Call call, @NotNull Response response) throws IOException {
        String resultData;
        try {
            // A body that cannot be read takes the same path as a network failure.
            resultData = response.body().string();
        } catch (IOException e) {
            onFailure(call, e);
            return;
        }
        new Handler(Looper.getMainLooper()).post(new DispatchRunnable(url, resultData, callBack, 1));
    }

    public static void dispatchResponse(String url, String resultData, XHttpResponseCallBack callBack) {
        handleResponse(url, resultData, callBack);
    }

    public static void dispatchFailure(XHttpResponseCallBack callBack, IOException e) {
        handleFailure(callBack, e);
    }


    private static void handleFailure(XHttpResponseCallBack callBack, IOException e) {
        callBack.onFailed(-1, e.getMessage());
        callBack.onFinished();
    }
    private static void handleResponse(String url, String resultData, XHttpResponseCallBack callBack) {
        // Logged under the postJsonN tag before the raw body goes to onSuccess.
        StrUtils.logAll("postJsonN", url + "\n" + resultData);
        callBack.onSuccess(resultData);
        callBack.onFinished();
    }
}
