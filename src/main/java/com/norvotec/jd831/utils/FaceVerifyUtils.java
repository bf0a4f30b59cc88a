package com.norvotec.jd831.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XShareCacheUtils;
import com.norvotec.jd831.ApiHostUtils;

import java.util.HashMap;
import java.util.Map;

import org.xutils.http.RequestParams;

/**
 * Checks that the face on a photo belongs to the person with the given name and ID number. The
 * request goes to the face service ("faceBaseApi" cached at work-station choice, the main server
 * when none is cached) as the app's encrypted JSON: name, idCard and the photo as Base64. An
 * answer with status 0 and data true passes; anything else fails with the server's message.
 */
public class FaceVerifyUtils {

    private static final String FACE_VERIFY_PATH = "/efficient/idfaceIdentity";

    public interface FaceVerifyCallback {
        void onSuccess();

        void onFailed(String message);
    }

    public static void verify(Activity activity, String imageBase64, String name, String idCard, FaceVerifyCallback callback) {
        String host = XShareCacheUtils.getInstance().getString("faceBaseApi");
        if (TextUtils.isEmpty(host)) {
            host = ApiHostUtils.getHostUrl();
        }
        RequestParams params = new RequestParams(host + FACE_VERIFY_PATH);
        params.addHeader("Content-Type", "application/json");
        params.addHeader("Origin-Content-Type", "application/json");
        Map<String, Object> map = new HashMap<>();
        map.put("name", name);
        map.put("idCard", idCard);
        map.put("image", imageBase64);
        map.put("image_type", "BASE64");
        String body = SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), new Gson().toJson(map));
        XHttpUtils.postJson(activity, params, body, DialogUtils.showLoadDialog(activity, "人脸核验中..."), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<Boolean> resultData;
                try {
                    resultData = new Gson().fromJson(result, new TypeToken<XResultData<Boolean>>() {
                    }.getType());
                } catch (Exception e) {
                    callback.onFailed("人脸核验结果解析失败");
                    return;
                }
                if (resultData != null && resultData.getStatus() == 0 && Boolean.TRUE.equals(resultData.getData())) {
                    callback.onSuccess();
                } else if (resultData != null && !TextUtils.isEmpty(resultData.getErrorInfo())) {
                    callback.onFailed(resultData.getErrorInfo());
                } else {
                    callback.onFailed("人脸核验未通过，请确认是本人照片");
                }
            }

            @Override
            public void onFailed(int code, String message) {
                callback.onFailed(TextUtils.isEmpty(message) ? "人脸核验失败，请重试" : message);
            }

            @Override
            public void onFinished() {
            }
        });
    }
}
