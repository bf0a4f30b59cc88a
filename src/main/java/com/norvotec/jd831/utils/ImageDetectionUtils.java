/*
 * Sends one image to the server for face or plate detection and reports the outcome through a
 * DetectionCallback. detectFace and detectPlate only fix the type for detectImage. detectImage
 * checks its arguments, shows a loading dialog, and posts the file and type as a multipart
 * request. The reply is parsed as an XResultData holding a Boolean. A status of 0 with a non-null
 * value ends in onDetectionSuccess whether or not a target was found; every other outcome ends in
 * onDetectionFailed with a message.
 */
package com.norvotec.jd831.utils;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;

import java.io.File;

import org.xutils.http.RequestParams;

import unnamed.StringHelper;

/**
 * 图片检测工具类
 * 用于检测图片中的人脸和车牌
 */
public class ImageDetectionUtils {

    private static final String TAG = "ImageDetection";

    /**
     * 检测类型
     */
    public static final int DETECTION_TYPE_FACE = 1;  // 人脸检测
    public static final int DETECTION_TYPE_PLATE = 2; // 车牌检测

    /**
     * 检测结果回调
     */
    public interface DetectionCallback {
        /**
         * 检测成功回调
         * @param isDetected 是否检测到目标
         * @param message 提示消息
         */
        void onDetectionSuccess(boolean isDetected, String message);

        /**
         * 检测失败回调
         * @param errorMessage 错误消息
         */
        void onDetectionFailed(String errorMessage);
    }

    /**
     * 检测图片（人脸或车牌）
     *
     * @param context 上下文
     * @param imagePath 图片路径
     * @param detectionType 检测类型（DETECTION_TYPE_FACE 或 DETECTION_TYPE_PLATE）
     * @param callback 检测结果回调
     */
    public static void detectImage(Context context,
                                   String imagePath,
                                   int detectionType,
                                   DetectionCallback callback) {
        // With a null callback the call returns without reporting anything. Otherwise a missing
        // context or an empty path is reported as a failure before any dialog or request.
        if (context == null || TextUtils.isEmpty(imagePath) || callback == null) {
            if (callback != null) {
                callback.onDetectionFailed("参数错误");
            }
            return;
        }

        File imageFile = new File(imagePath);
        // Rejects directories as well as missing paths, so the upload always carries a regular
        // file.
        if (!imageFile.exists() || !imageFile.isFile()) {
            callback.onDetectionFailed("文件不存在或无效");
            return;
        }

        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/precursor/ysgl/tptc"));
        // Any type other than DETECTION_TYPE_FACE is labelled as plate detection, both here and in
        // the not-found message below.
        Dialog dialog = DialogUtils.showLoadDialog(context,
                (detectionType == DETECTION_TYPE_FACE ? "人脸" : "车牌") + "检测中...");

        // Catches exceptions thrown while building or starting the request. Failures that happen
        // later arrive through onFailed or onSuccess instead.
        try {
            // 添加文件参数 - 使用 file 作为参数名
            params.addBodyParameter("file", imageFile, "image/*");

            // 添加检测类型参数 - 使用 tclx 作为参数名
            params.addBodyParameter("tclx", String.valueOf(detectionType));

            // 使用 multipart 方式上传文件
            XHttpUtils.uploadFileMultipart(context, params, dialog, new XHttpResponseCallBack() {
                // Passes the server or network message to the caller unchanged.
                @Override
                public void onFailed(int errorCode, String message) {
                    callback.onDetectionFailed(message);
                }

                @Override
                public void onFinished() {
                }

                @Override
                public void onSuccess(String result) {
                    try {
                        LogUtils.d(TAG, "Detection result: " + result);

                        // 解析返回的布尔值
                        XResultData<Boolean> resultData = new com.google.gson.Gson()
                                .fromJson(result, new com.google.gson.reflect.TypeToken<XResultData<Boolean>>(){}.getType());

                        if (resultData != null) {
                            // Status 0 means the server handled the request, and the Boolean then
                            // says whether a face or plate was found.
                            if (resultData.getStatus() == 0) {
                                Boolean isDetected = resultData.getData();
                                if (isDetected != null) {
                                    String message = "";
                                    // A false result still goes to onDetectionSuccess, with
                                    // isDetected false and a not-found message naming the type.
                                    // Callers must check the flag rather than treat success as a
                                    // match.
                                    if (isDetected) {
                                        message = "检测成功";
                                    } else {
                                        message = detectionType == DETECTION_TYPE_FACE ? "未检测到人脸" : "未检测到车牌";
                                    }
                                    callback.onDetectionSuccess(isDetected, message);
                                } else {
                                    callback.onDetectionFailed("检测结果为空");
                                }
                            } else {
                                // Uses the server's errorInfo when it has text, and otherwise a
                                // generic detection-failed message.
                                String errorMsg = !TextUtils.isEmpty(resultData.getErrorInfo())
                                        ? resultData.getErrorInfo() : "检测失败";
                                callback.onDetectionFailed(errorMsg);
                            }
                        } else {
                            callback.onDetectionFailed("解析响应失败");
                        }
                    } catch (Exception e) {
                        // Malformed JSON or a type mismatch from Gson lands here and is reported
                        // as a failure carrying the exception message.
                        LogUtils.e(TAG, "Parse response error", e);
                        callback.onDetectionFailed("解析响应异常：" + e.getMessage());
                    }
                }
            });
        } catch (Exception e) {
            LogUtils.e(TAG, "Detection request exception", e);
            callback.onDetectionFailed("请求异常：" + e.getMessage());
        }
    }

    /**
     * 检测人脸
     *
     * @param context 上下文
     * @param imagePath 图片路径
     * @param callback 检测结果回调
     */
    public static void detectFace(Context context,
                                  String imagePath,
                                  DetectionCallback callback) {
        detectImage(context, imagePath, DETECTION_TYPE_FACE, callback);
    }

    /**
     * 检测车牌
     *
     * @param context 上下文
     * @param imagePath 图片路径
     * @param callback 检测结果回调
     */
    public static void detectPlate(Context context,
                                   String imagePath,
                                   DetectionCallback callback) {
        detectImage(context, imagePath, DETECTION_TYPE_PLATE, callback);
    }
}
