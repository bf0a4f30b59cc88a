/*
 * Asks the server for the logged-in user's initial check status and reports the outcome through a
 * three-method callback. checkInitStatus builds an encrypted query from the user's unit code and
 * the cached token, sends it as a GET through XHttpUtils, and parses the JSON envelope. A status
 * of 0 with data goes to onSuccess; any other parsed reply, or a transport failure, goes to
 * onFailed. onFinished is relayed unchanged from the HTTP layer, and every relay checks the
 * callback for null, so callers may pass null.
 */
package com.norvotec.jd831.ui.works.ywjc;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XShareCacheUtils;
import com.norvotec.jd831.bean.InitCheckResponse;
import com.norvotec.jd831.utils.UserInfoUtils;
import com.norvotec.jd831.utils.XHttpUtils;

import org.xutils.http.RequestParams;

import unnamed.CommonHelper;
import unnamed.StringHelper;

public class InitCheckController {

    public interface InitCheckCallback {
        void onSuccess(InitCheckResponse response);

        void onFailed(int code, String msg);

        void onFinished();
    }

    public static void checkInitStatus(InitCheckCallback callback) {
        // The plaintext is dwdm= followed by the user's unit code, and the cached params_token is
        // passed alongside it to the encryption helper; the encrypted result becomes the value of
        // the query parameter in the request URL.
        String encryptStr = CommonHelper.encryptConcatenated("dwdm=", UserInfoUtils.getUserInfo().getYhDwdm(), XShareCacheUtils.getInstance().getString("params_token"));
        RequestParams request = new RequestParams(StringHelper.appendHostUrlAndTwo(new StringBuilder(), "/personinfo/web/ywwczl/fyjl/jy?query=", encryptStr));
        request.addHeader("Content-Type", "application/x-www-form-urlencoded");  // 你要指定的content-type
        request.addHeader("Origin-Content-Type", "application/json"); // 原始的 content-type


        XHttpUtils.get(null, request, null, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<InitCheckResponse> xResultData = new Gson().fromJson(result, new TypeToken<XResultData<InitCheckResponse>>() {
                }.getType());
                // A reply counts as success only when status is 0 and data is present. For
                // example, status 0 with null data is reported through onFailed with code 0 and
                // the envelope's error info.
                if (xResultData.getStatus() == 0 && xResultData.getData() != null) {
                    if (callback != null) {
                        callback.onSuccess(xResultData.getData());
                    }
                } else {
                    if (callback != null) {
                        callback.onFailed(xResultData.getStatus(), xResultData.getErrorInfo());
                    }
                }

            }

            @Override
            public void onFailed(int code, String msg) {
                if (callback != null) {
                    callback.onFailed(code, msg);
                }
            }

            @Override
            public void onFinished() {
                if (callback != null) {
                    callback.onFinished();
                }
            }
        });

    }
}
