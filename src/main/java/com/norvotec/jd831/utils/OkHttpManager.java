/*
 * Builds OkHttp clients that share 60-second connect and read timeouts, except for uploads, which
 * use 120 seconds. Each client puts an HttpExceptionInterceptor in front of one of three static
 * header-adding interceptors. Those interceptors copy the request, add an Authorization header
 * taken from the shared cache key "auto_token" when the with-token or upload variant is used, and
 * then add the app version and device brand, OS and visitor id. A failure to read the version or
 * the device info is logged and skipped, so the request still goes out. The getters build a new
 * client on every call, and only the singleton construction is shared.
 */
package com.norvotec.jd831.utils;

import android.content.Context;
import android.text.TextUtils;

import com.lannelix.base.device.GeneralUtils;
import com.lannelix.base.utils.XAppUtil;
import com.lannelix.base.utils.XKLog;
import com.lannelix.base.utils.XShareCacheUtils;
import com.norvotec.jd831.interceptor.HttpExceptionInterceptor;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import unnamed.StringHelpers;

/**
 * OkHttp 管理器，统一管理所有需要自定义的 OkHttpClient
 */
public class OkHttpManager {
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built instance
     * to other threads.
     */
    private static volatile OkHttpManager instance;
    private OkHttpClient defaultClient;
    private OkHttpClient noTokenClient;

    private OkHttpManager() {
        initClients();
    }

    public static OkHttpManager getInstance() {
        if (instance == null) {
            synchronized (OkHttpManager.class) {
                if (instance == null) {
                    instance = new OkHttpManager();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化所有 OkHttpClient
     */
    private void initClients() {
        // 默认的 Client
        defaultClient = createBaseClient()
                .build();

        // 不带 Token 的 Client
        noTokenClient = createBaseClient()
                .build();
    }

    /**
     * 创建基础的 OkHttpClient.Builder
     */
    private OkHttpClient.Builder createBaseClient() {
        // A fresh builder on every call, so interceptors added by one getter never leak into
        // another client; write timeout stays at the OkHttp default.
        return new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS);
    }


    /**
     * 带 Token 的请求拦截逻辑
     */
    public static Response interceptWithToken(Context context, Interceptor.Chain chain) throws IOException {
        Request originalRequest = chain.request();
        Request.Builder requestBuilder = originalRequest.newBuilder();

        // 添加 Authorization 头
        if (!StringHelpers.isCacheEmpty("auto_token")) {
            // The cached string is sent as-is with no prefix, and addHeader appends rather than
            // replaces, so an Authorization header already on the request would be sent twice.
            requestBuilder.addHeader("Authorization",
                    XShareCacheUtils.getInstance().getString("auto_token"));
        }

        // 添加版本信息
        try {
            // If the package info can't be read, the trace is printed and the request proceeds
            // without AppVersion.
            requestBuilder.addHeader("AppVersion", XAppUtil.getPackageInfo(context).versionName);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 添加设备信息
        addDeviceInfoHeaders(requestBuilder);

        // Proceeds with the copied request, so headers added here reach the network and any later
        // interceptors.
        return chain.proceed(requestBuilder.build());
    }

    /**
     * Same as interceptWithToken except that no Authorization header is added.
     */
    public static Response interceptWithoutToken(Context context, Interceptor.Chain chain) throws IOException {
        Request originalRequest = chain.request();
        Request.Builder requestBuilder = originalRequest.newBuilder();

        // 添加版本信息
        try {
            requestBuilder.addHeader("AppVersion", XAppUtil.getPackageInfo(context).versionName);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 添加设备信息
        addDeviceInfoHeaders(requestBuilder);

        return chain.proceed(requestBuilder.build());
    }

    /**
     * Adds the same headers as interceptWithToken; what makes upload clients differ is the longer
     * timeout set in getFileUploadClient.
     */
    public static Response interceptFileUpload(Context context, Interceptor.Chain chain) throws IOException {
        Request originalRequest = chain.request();
        Request.Builder requestBuilder = originalRequest.newBuilder();

        // 添加 Authorization 头
        if (!StringHelpers.isCacheEmpty("auto_token")) {
            requestBuilder.addHeader("Authorization",
                    XShareCacheUtils.getInstance().getString("auto_token"));
        }

        // 添加版本信息
        try {
            requestBuilder.addHeader("AppVersion", XAppUtil.getPackageInfo(context).versionName);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 添加设备信息
        addDeviceInfoHeaders(requestBuilder);

        return chain.proceed(requestBuilder.build());
    }

    /**
     * 获取带 Token 的 Client（默认）
     */
    public OkHttpClient getClientWithToken(Context context) {
        // Uses the defaults isShowToast = true and an empty error tip.
        return getClientWithToken(context, true, "");
    }

    /**
     * 获取不带 Token 的 Client
     */
    public OkHttpClient getClientWithoutToken(Context context) {
        return getClientWithoutToken(context, true, "");
    }

    /**
     * 获取用于文件上传的 Client
     */
    public OkHttpClient getFileUploadClient(Context context) {
        return getFileUploadClient(context, true, "");
    }

    /**
     * 获取一个不带任何自定义拦截器的简单 Client
     */
    public OkHttpClient getSimpleClient() {
        // Base timeouts only, with no exception handling and no added headers.
        return createBaseClient().build();
    }

    /**
     * 带 Token 的 Client（带异常拦截器）
     */
    public OkHttpClient getClientWithToken(Context context, boolean isShowToast, String errorTip) {
        // Application interceptors run in the order they are added, so HttpExceptionInterceptor
        // wraps the header step and sees its response or exception.
        return createBaseClient()
                .addInterceptor(new HttpExceptionInterceptor(context,isShowToast,errorTip))
                .addInterceptor(chain -> interceptWithToken(context, chain))
                .build();
    }

    /**
     * 不带 Token 的 Client（带异常拦截器）
     */
    public OkHttpClient getClientWithoutToken(Context context, boolean isShowToast, String errorTip) {
        return createBaseClient()
                .addInterceptor(new HttpExceptionInterceptor(context,isShowToast,errorTip))
                .addInterceptor(chain -> interceptWithoutToken(context, chain))
                .build();
    }

    /**
     * 用于文件上传的 Client，使用更长的超时时间
     */
    public OkHttpClient getFileUploadClient(Context context, boolean isShowToast, String errorTip) {
        // Builds its own builder instead of createBaseClient so that connect and read timeouts can
        // be doubled to 120 seconds.
        return new OkHttpClient.Builder()
                .connectTimeout(120, TimeUnit.SECONDS)
                .readTimeout(120, TimeUnit.SECONDS)
                .addInterceptor(new HttpExceptionInterceptor(context,isShowToast,errorTip))
                .addInterceptor(chain -> interceptFileUpload(context, chain))
                .build();
    }


    /**
     * 添加设备信息到请求头
     */
    private static void addDeviceInfoHeaders(Request.Builder requestBuilder) {
        try {
            // Each header is added only when its field is non-empty; if this call or a field read
            // throws, the remaining headers are skipped and only an error is logged.
            GeneralUtils.DeviceInfo deviceInfo = GeneralUtils.getDeviceInfoSync();

            // 添加设备品牌信息
            if (!TextUtils.isEmpty(deviceInfo.deviceBrand)) {
                requestBuilder.addHeader("device_brand", deviceInfo.deviceBrand);
            }

            // 添加操作系统信息
            if (!TextUtils.isEmpty(deviceInfo.deviceOs)) {
                requestBuilder.addHeader("device_os", deviceInfo.deviceOs);
            }

            // 添加设备指纹信息
            if (!TextUtils.isEmpty(deviceInfo.visitorId)) {
                requestBuilder.addHeader("visitor_id", deviceInfo.visitorId);
            }

            // Logs the full device info at debug level on every request that passes through here.
            XKLog.d("DeviceHeaders", "设备信息已添加到OkHttp请求头: " + deviceInfo.toString());
        } catch (Exception e) {
            XKLog.e("DeviceHeaders", "添加设备信息到OkHttp请求头失败: " + e.getMessage());
        }
    }
}
