/*
 * Asks a server whether a datetime string is acceptable and delivers one boolean on the main
 * thread; it also performs logout. getTimeCalibration validates the input and hands off to a
 * single-thread executor. getTimeCalibrationWithFallback tries the host-relative URL first and the
 * fixed backup URL only when that reports false. Each URL passes through
 * performTimeCalibrationRequestWithTokenFallback, which may retry once, and then
 * performTimeCalibrationRequest, which posts the form and parses the reply. A per-call
 * AtomicBoolean stops the result from being delivered twice. loginOut sends a logout request
 * without waiting for it, then clears the local session and opens the login screen.
 */
package com.norvotec.jd831.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.farsunset.cim.sdk.android.CIMPushManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.king.app.updater.util.LogUtils;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XAppUtil;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.norvotec.jd831.ApiHostUtils;
import com.norvotec.jd831.ui.user.LoginActivity;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

import unnamed.StringHelper;

public class TimeSyncUtils {
    /**
     * Used only after the primary URL has produced a false result.
     */
    private static final String BACKUP_TIME_SYNC_URL = "https://gateway.sync.example:30443/certificat/sjjz";
    // 单线程池
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    // 主线程Handler
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    public interface TimeCalibrationCallback {
        void onResult(boolean isValid);
    }

    // 方法：处理时间校准请求，包括回退机制
    private static void getTimeCalibrationWithFallback(TimeSyncUtils instance, Context context, String datetime, TimeCalibrationCallback callback) {
        // Shared by the primary and backup callbacks, so the outer callback fires at most once per
        // calibration.
        AtomicBoolean callbackExecuted = new AtomicBoolean(false);
        String primaryUrl = StringHelper.appendHostUrl(new StringBuilder(), "/certificat/sjjz");

        // 尝试主地址
        instance.performTimeCalibrationRequestWithTokenFallback(context, primaryUrl, datetime, success -> {
            if (callbackExecuted.get()) return;

            // A primary success is posted straight away. The backup URL is tried only on false,
            // which covers negative answers, network errors and parse failures alike.
            if (success) {
                callbackExecuted.set(true);
                MAIN_HANDLER.post(() -> reportCalibrationSuccess(callback));
            } else {
                // 主地址失败，尝试备用地址
                LogUtils.i("Primary time calibration failed, trying backup URL");
                // The backup result, true or false, is final. reportCalibrationOnce claims the
                // flag before posting.
                instance.performTimeCalibrationRequestWithTokenFallback(context, BACKUP_TIME_SYNC_URL, datetime, backupSuccess -> {
                    reportCalibrationOnce(callbackExecuted, callback, backupSuccess);
                });
            }
        });
    }

    /**
     * The report helpers call the callback on the current thread. Only the outer results go
     * through MAIN_HANDLER, so inner callbacks run on OkHttp threads.
     */
    public static void reportCalibrationFailure(TimeCalibrationCallback callback) {
        callback.onResult(false);
    }

    private static void reportCalibrationOnce(AtomicBoolean reported, TimeCalibrationCallback callback, boolean success) {
        // compareAndSet from false to true succeeds for exactly one caller; any later caller
        // returns without posting.
        if (!reported.compareAndSet(false, true)) {
            return;
        }
        MAIN_HANDLER.post(() -> reportCalibrationResult(callback, success));
    }

    public static void reportCalibrationResult(TimeCalibrationCallback callback, boolean isValid) {
        callback.onResult(isValid);
    }

    public static void reportCalibrationSuccess(TimeCalibrationCallback callback) {
        callback.onResult(true);
    }

    private boolean hasValidToken() {
        String token = XShareCacheUtils.getInstance().getString("auto_token");
        // A token counts as valid only if "auto_token" is non-null and non-empty; its contents are
        // not checked.
        return token != null && !token.isEmpty();
    }

    private boolean parseTimeCalibrationResponse(String responseBody, final String url) {
        try {
            Gson gson = new Gson();
            Type typeToken = new TypeToken<XResultData>() {
            }.getType();
            XResultData resultData = gson.fromJson(responseBody, typeToken);
            // The result is true only when status is 0, data is non-null, and String.valueOf(data)
            // equals "true" ignoring case. For example, data true or "TRUE" gives true, while "1"
            // or 1 gives false.
            if (resultData != null && resultData.getStatus() == 0 && resultData.getData() != null) {
                return Boolean.parseBoolean(String.valueOf(resultData.getData()));
            }
        } catch (Exception e) {
            LogUtils.e("Error parsing time calibration response: " + e.getMessage());
            // Malformed JSON lands here. The URL, the raw body and the error are recorded through
            // MdFactoryUtils before false is returned.
            MdFactoryUtils.mdSave(url, responseBody, "时间校准解析异常：" + e.getMessage());
        }
        return false;
    }

    private void performTimeCalibrationRequest(Context context, String url, String datetime, TimeCalibrationCallback callback) {
        try {
            // 配置OkHttp客户端，使用POST方法
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .build();

            // The body is a single form field, "datetime", carrying the caller's string unchanged.
            FormBody.Builder builder = new FormBody.Builder();
            builder.add("datetime", datetime);
            RequestBody requestBody = builder.build();

            // 添加请求头
            Request.Builder requestBuilder = new Request.Builder()
                    .url(url)
                    .post(requestBody)
                    .addHeader("Cache-Control", "no-cache")
                    .addHeader("Content-Type", "application/x-www-form-urlencoded");

            // 添加应用版本信息
            try {
                // The version header is optional; if reading the package info fails, the request
                // is sent without it.
                String versionName = XAppUtil.getPackageInfo(context).versionName;
                requestBuilder.addHeader("AppVersion", versionName);
            } catch (Exception e) {
                LogUtils.e("Error getting app version: " + e.getMessage());
            }

            // 构建请求
            Request request = requestBuilder.build();

            // 发送请求
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(@NotNull Call call, @NotNull IOException e) {
                    LogUtils.e("Time calibration failed from " + url + ": " + e.getMessage());
                    reportCalibrationFailure(callback);
                }

                @Override
                public void onResponse(@NotNull Call call, @NotNull Response response) throws IOException {
                    try {
                        // The whole body is read into a string. The finally block closes the
                        // response on every path, including exceptions.
                        if (response.body() != null) {
                            String responseBody = response.body().string();
                            LogUtils.i("Time calibration response from " + url + ": " + responseBody);
                            boolean success = parseTimeCalibrationResponse(responseBody, url);
                            reportCalibrationResult(callback, success);
                        } else {
                            LogUtils.e("Time calibration response body is null from " + url);
                            reportCalibrationFailure(callback);
                        }
                    } catch (Exception e) {
                        LogUtils.e("Error processing time calibration response: " + e.getMessage());
                        reportCalibrationFailure(callback);
                    } finally {
                        response.close();
                    }
                }
            });
        } catch (Exception e) {
            LogUtils.e("Error creating time calibration request: " + e.getMessage());
            reportCalibrationFailure(callback);
        }
    }

    private void performTimeCalibrationRequestWithTokenFallback(final Context context, final String url, final String datetime, final TimeCalibrationCallback callback) {
        // The token is read once, before the first attempt, so a token saved while that request is
        // in flight does not enable a retry.
        final boolean initialTokenExists = hasValidToken();
        performTimeCalibrationRequest(context, url, datetime, success -> {
            // 在请求失败且初始存在 token 时，重试一次
            if (!success && initialTokenExists) {
                LogUtils.i("Request failed with token, retrying after 2 seconds for URL: " + url);
                // The single retry runs 1000 ms later, started from the main thread, and its
                // result goes straight to the callback with no further retry. In the worst case a
                // calibration sends four requests: two to the primary URL and two to the backup.
                MAIN_HANDLER.postDelayed(() -> performTimeCalibrationRequest(context, url, datetime, callback), 1000);
            } else {
                reportCalibrationResult(callback, success);
            }
        });
    }

    /**
     * A GET whose outcome is only logged; neither loginOut nor its callers ever see a success or
     * failure.
     */
    private void loginOutReq(Context context) {
        try {
            // 配置OkHttp客户端，使用GET方法
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .build();

            // 添加请求头
            Request.Builder requestBuilder = new Request.Builder()
                    .url(ApiHostUtils.getHostUrl() + "/certificat/loginout")
                    .get()
                    .addHeader("Content-Type", "application/x-www-form-urlencoded")
                    .addHeader("Origin-Content-Type", "application/json");

            // 添加应用版本信息
            try {
                String versionName = XAppUtil.getPackageInfo(context).versionName;
                requestBuilder.addHeader("AppVersion", versionName);
            } catch (Exception e) {
                LogUtils.e("Error getting app version: " + e.getMessage());
            }

            // 构建请求
            Request request = requestBuilder.build();

            // 发送请求
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(@NotNull Call call, @NotNull IOException e) {
                    // 失败只记录日志
                    LogUtils.e("Logout request failed: " + e.getMessage());
                }

                @Override
                public void onResponse(@NotNull Call call, @NotNull Response response) throws IOException {
                    // 不需要处理响应内容，只需要请求成功即可
                    response.close();
                }
            });
        } catch (Exception e) {
            LogUtils.e("Error creating logout request: " + e.getMessage());
        }
    }

    public void getTimeCalibration(final Context context, final String datetime, final TimeCalibrationCallback callback) {
        // A null or empty datetime posts false to the main thread without sending any request.
        if (datetime == null || datetime.isEmpty()) {
            MAIN_HANDLER.post(() -> reportCalibrationFailure(callback));
            return;
        }

        // The instance is passed in so that the static fallback method can reach the instance
        // request methods.
        EXECUTOR.execute(() -> getTimeCalibrationWithFallback(this, context, datetime, callback));
    }

    public void loginOut(Context context) {
        // The logout request is only enqueued here. The local cleanup below does not wait for it,
        // and the login screen opens last.
        loginOutReq(context);
        // 清除推送token
        PushUtil.cleanToken(context);
        // 清理CIMPush相关资源
        CIMPushManager.destroy(context);
        UserInfoUtils.clearUserInfo();
        XIntentUtil.redirectToNextTopActivity(context, LoginActivity.class);
    }

    /**
     * Delivers through the same once-only guard and main-thread posting as the backup path.
     */
    public static void deliverCalibrationResult(AtomicBoolean reported, TimeCalibrationCallback callback, boolean success) {
        reportCalibrationOnce(reported, callback, success);
    }

    /**
     * Sends exactly one request to the given URL. It adds no token retry, no once-only guard and
     * no main-thread posting.
     */
    public static void requestWithRetry(TimeSyncUtils instance, Context context, String url, String datetime, TimeCalibrationCallback callback) {
        instance.performTimeCalibrationRequest(context, url, datetime, callback);
    }

    /**
     * Runs the primary/backup chain on the calling thread, skipping both the datetime check and
     * the executor.
     */
    public static void runRequestServerTime(TimeSyncUtils instance, Context context, String datetime, TimeCalibrationCallback callback) {
        getTimeCalibrationWithFallback(instance, context, datetime, callback);
    }
}
