/*
 * Sends the app's HTTP requests through two clients: xUtils RequestParams for most GET, JSON POST
 * and multipart upload calls, and OkHttp for raw-URL GETs, a text/plain JSON post and a
 * single-file upload. The request methods follow one pattern: check connectivity and toast when
 * offline, optionally show a dialog, attach the cached "auto_token" as Authorization plus device
 * headers and timeouts, then pass the body or the error message to an XHttpResponseCallBack and
 * dismiss the dialog. Failures go to httpExceptionHandler or httpExceptionNoHandler, which pick a
 * toast by exception type or HTTP status, record the failure through crashNote and, on a 401, call
 * the token and user-info clearing helpers and open LoginActivity. XShareCacheUtils is the shared
 * state: the token is read from it, and one 401 path writes a status into it.
 */
package com.norvotec.jd831.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.lannelix.base.device.GeneralUtils;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XAppUtil;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XKLog;
import com.lannelix.base.utils.XNetworkUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.ApiHostUtils;
import com.norvotec.jd831.service.LocationService;
import com.norvotec.jd831.ui.user.LoginActivity;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.File;
import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;
import org.xutils.common.Callback;
import org.xutils.ex.HttpException;
import org.xutils.http.RequestParams;
import org.xutils.x;

import unnamed.StringHelpers;

public class XHttpUtils {
    private static final String NET_TRACE_TAG = "XHttpTrace";
    private static final String TRACE_DIVIDER = "==============================";
    /**
     * Window size for logTraceMessage: an 8000-character message is walked as windows starting at
     * 0, 3500 and 7000, of lengths 3500, 3500 and 1000.
     */
    private static final int MAX_TRACE_LOG_LENGTH = 3500;

    /**
     * Trace record of a request body, holding a readable form and an encrypted form. The
     * constructor turns null into "", so callers such as the error paths can pass plainPayload on
     * to the exception handlers without a null check.
     */
    public static final class NetTracePayload {
        private final String plainPayload;
        private final String encryptedPayload;

        private NetTracePayload(String plainPayload, String encryptedPayload) {
            this.plainPayload = plainPayload == null ? "" : plainPayload;
            this.encryptedPayload = encryptedPayload == null ? "" : encryptedPayload;
        }
    }

    private static void logRequestTrace(String method, String url, NetTracePayload payload) {}

    private static void logResponseTrace(String method, String url, int code, String responseBody) {}

    private static void logErrorTrace(String method, String url, NetTracePayload payload, Throwable error) {}

    private static void logTraceMessage(String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        int length = message.length();
        // Math.min clips the last window to the end of the string, so the final substring never
        // runs past length.
        for (int start = 0; start < length; start += MAX_TRACE_LOG_LENGTH) {
            int end = Math.min(length, start + MAX_TRACE_LOG_LENGTH);
            message.substring(start, end);
        }
    }

    /**
     * Maps both null and "" to "-", so an empty field still shows a visible marker in a trace
     * line.
     */
    private static String formatTraceValue(String value) {
        return TextUtils.isEmpty(value) ? "-" : value;
    }

    /**
     * Returns the "query" parameter of the URL, or "" when the URL is empty, has no such
     * parameter, or Uri parsing throws. The catch turns any parse failure into "" so that tracing
     * cannot break a request.
     */
    private static String extractEncryptedQuery(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        try {
            String value = Uri.parse(url).getQueryParameter("query");
            return value == null ? "" : value;
        } catch (Exception ignored) {
            return "";
        }
    }

    /**
     * True only for trimmed text of at least 64 hexadecimal digits. A 64-digit hex string passes,
     * the same string cut to 63 digits fails, and "{\"a\":1}" fails at the prefix check. The
     * prefix check is only an early exit, because '{', '[' and '<' are not hex digits and the
     * regex alone would reject them.
     */
    private static boolean looksLikeEncryptedPayload(String value) {
        if (TextUtils.isEmpty(value)) {
            return false;
        }
        String trimmed = value.trim();
        if (trimmed.startsWith("{") || trimmed.startsWith("[") || trimmed.startsWith("<")) {
            return false;
        }
        return trimmed.matches("^[0-9a-fA-F]+$") && trimmed.length() >= 64;
    }

    /**
     * An encrypted "query" parameter in the URL takes priority over the body. When either form is
     * found to be encrypted, the readable side comes from SM2Utils.getCanShuString() and the
     * encrypted side holds the raw value. A plain JSON body is kept as the readable side with an
     * empty encrypted side, and a call with neither gives two empty strings.
     */
    private static NetTracePayload buildTracePayload(String url, String payload) {
        String encryptedQuery = extractEncryptedQuery(url);
        if (!TextUtils.isEmpty(encryptedQuery)) {
            return new NetTracePayload(SM2Utils.getCanShuString(), encryptedQuery);
        }
        if (!TextUtils.isEmpty(payload)) {
            String trimmed = payload.trim();
            if (looksLikeEncryptedPayload(trimmed)) {
                return new NetTracePayload(SM2Utils.getCanShuString(), trimmed);
            }
            return new NetTracePayload(trimmed, "");
        }
        return new NetTracePayload("", "");
    }
    /**
     * URLs containing either path are exempt from the forced logout on a 401: both exception
     * handlers show a service-error toast for them and leave the login state alone.
     */
    private static boolean isSpecialHandleUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        return url.contains("/certificat/user/rc")
                || url.contains("/certificat/resetPwd");
    }

    /**
     * Shared setup for the xUtils GET and JSON POST paths. Authorization is added only when
     * isHeaderCksj is true and the cached token is non-empty. Callers pass true here except
     * postJsonNoToken and getNoToken. Timeouts are 60 seconds with at most one retry.
     */
    private static void setDefaultHeader(Context context, RequestParams params, boolean isHeaderCksj, String json) {
        if (isHeaderCksj) {
            if (!StringHelpers.isCacheEmpty("auto_token")) {
                params.addHeader("Authorization", XShareCacheUtils.getInstance().getString("auto_token"));
            }
        }
        // If the package info lookup throws, the stack trace is printed and the request goes on
        // without an AppVersion header.
        try {
            params.addHeader("AppVersion", XAppUtil.getPackageInfo(context).versionName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        addDeviceInfoHeaders(params); //添加设备信息到请求头
        params.setConnectTimeout(60 * 1000);
        params.setReadTimeout(60 * 1000);
        params.setCharset("utf-8");
        params.setMaxRetryCount(1);

        // With a non-empty json string the body becomes JSON content. With an empty one the params
        // are left as the caller built them, so form or query fields set by the caller are kept.
        if (!TextUtils.isEmpty(json)) {
            params.setAsJsonContent(true);
            params.setBodyContent(json);
            StrUtils.logAll("post", params.getUri() + "\n" + json);
        } else {
            XKLog.i("posts", params.toString());
        }
    }

    /**
     * Upload-style variant of setDefaultHeader: the token is added whenever it is cached, with no
     * AppVersion header, no body handling and 120-second timeouts.
     */
    private static void setDefaultHeaderFile(Context context, RequestParams params) {
        if (!StringHelpers.isCacheEmpty("auto_token")) {
            params.addHeader("Authorization", XShareCacheUtils.getInstance().getString("auto_token"));
        }
        addDeviceInfoHeaders(params); //添加设备信息到请求头
        params.setConnectTimeout(120 * 1000);//等待时间
        params.setReadTimeout(120 * 1000);
        params.setMaxRetryCount(1);//最大重试
        params.setCharset("utf-8");
        XKLog.i("post", params.toString());
    }

    /**
     * Shorthand that shows the dialog (hasToken true) and leaves it cancelable (isHeaderCksj
     * false).
     */
    public static void get(Context context, RequestParams params, final Dialog dialog, final XHttpResponseCallBack back) {
        get(context, params, dialog, true, false, back);
    }

    /**
     * A null context skips the connectivity check and the request still goes out. hasToken only
     * decides whether the dialog is shown, and isHeaderCksj only makes it non-cancelable. The
     * token header does not depend on either flag, because setDefaultHeader is called with true.
     */
    public static void get(final Context context, RequestParams params, final Dialog dialog, boolean hasToken, boolean isHeaderCksj, final XHttpResponseCallBack callBack) {
        if (context != null && !XNetworkUtil.isNetworkAvailable(context)) {
            XToastUtil.showToast(context, "当前网络不能上网,请检查网络是否打开");
            return;
        }
        if (dialog != null && hasToken) {
            dialog.show();
            if (isHeaderCksj) {
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
            }
        }
        params.setMultipart(true);
        setDefaultHeader(context, params, true, "");
        String requestUrl = params.getUri();
        NetTracePayload tracePayload = buildTracePayload(requestUrl, "");
        logRequestTrace("GET", requestUrl, tracePayload);
        // xUtils runs onFinished after success, error or cancel. onError therefore leaves the
        // dialog to onFinished, and a cancel reaches the caller only through onFinished.
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(CancelledException arg0) {
            }

            @Override
            public void onSuccess(String arg0) {
                StrUtils.logAll("posts", params.getUri() + "\n" + arg0);
                logResponseTrace("GET", requestUrl, -1, arg0);
                // The caller's onSuccess runs while the dialog is still showing; the dialog is
                // dismissed right after it.
                callBack.onSuccess(arg0);
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onError(Throwable ex, boolean arg1) {
                callBack.onFailed(-1, ex.getMessage());
                logErrorTrace("GET", requestUrl, tracePayload, ex);
                // The error path passes the URL through StrUtils.getUrlSub before it reaches the
                // handler, unlike the POST paths, which pass the full request URL.
                httpExceptionHandler(context, StrUtils.getUrlSub(requestUrl), ex, true, tracePayload.plainPayload);
            }

            @Override
            public void onFinished() {
                callBack.onFinished();
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Multipart upload through xUtils with a dialog that cannot be cancelled and 120-second
     * timeouts. The token is added when cached, and the Content-Type header is set explicitly to
     * multipart/form-data.
     */
    public static void uploadFile(final Context context, RequestParams params, final Dialog dialog, final XHttpResponseCallBack callBack) {
        if (context != null && !XNetworkUtil.isNetworkAvailable(context)) {
            XToastUtil.showToast(context, "当前网络不能上网,请检查网络是否打开");
            return;
        }
        if (dialog != null) {
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
        if (!StringHelpers.isCacheEmpty("auto_token")) {
            params.addHeader("Authorization", XShareCacheUtils.getInstance().getString("auto_token"));
        }
        addDeviceInfoHeaders(params); //添加设备信息到请求头
        params.setMultipart(true);
        params.addHeader("Content-Type", "multipart/form-data");
        params.setConnectTimeout(120 * 1000);//等待时间
        params.setReadTimeout(120 * 1000);
        params.setMaxRetryCount(1);//最大重试
        params.setCharset("utf-8");
        XKLog.i("post", params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(CancelledException arg0) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onSuccess(String arg0) {
                StrUtils.logAll("post", params.getUri() + "\n" + arg0);
                callBack.onSuccess(arg0);
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onError(Throwable ex, boolean arg1) {
                // A failed upload shows the raw exception message first. It then sends the crash
                // reporter a report built from the params, the device brand and model and the
                // message. httpExceptionHandler may then show a second, typed toast before the
                // caller's onFailed runs.
                XToastUtil.showToast(context, ex.getMessage());
                String errorMessage = "上传文件异常："+params.toString()+"--"+ Build.BRAND.trim()+ Build.MODEL.trim()+"--"+ex.getMessage();
                CrashReport.postCatchedException(new IllegalArgumentException(errorMessage));
                httpExceptionHandler(context, params.getUri(), ex, true,params.toString());
                callBack.onFailed(-1, ex.getMessage());
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onFinished() {
                callBack.onFinished();
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }
    /**
     * Same setup as uploadFile. Here the dialog is dismissed before every caller callback, so the
     * caller's code runs with the dialog already gone.
     */
    public static void uploadFileMultipart(final Context context, RequestParams params, final Dialog dialog, final XHttpResponseCallBack callBack) {
        if (context != null && !XNetworkUtil.isNetworkAvailable(context)) {
            XToastUtil.showToast(context, "当前网络不能上网,请检查网络是否打开");
            return;
        }
        if (dialog != null) {
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
        if (!StringHelpers.isCacheEmpty("auto_token")) {
            params.addHeader("Authorization", XShareCacheUtils.getInstance().getString("auto_token"));
        }
        addDeviceInfoHeaders(params); //添加设备信息到请求头
        params.setMultipart(true);
        params.addHeader("Content-Type", "multipart/form-data");
        params.setConnectTimeout(120 * 1000);//等待时间
        params.setReadTimeout(120 * 1000);
        params.setMaxRetryCount(1);//最大重试
        params.setCharset("utf-8");
        XKLog.i("post", "multipart upload: " + params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(CancelledException arg0) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onSuccess(String arg0) {
                StrUtils.logAll("post", params.getUri() + "\n" + arg0);
                if (dialog != null) {
                    dialog.dismiss();
                }
                callBack.onSuccess(arg0);
            }

            @Override
            public void onError(Throwable ex, boolean arg1) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                XToastUtil.showToast(context, ex.getMessage());
                // The report is wrapped in an IllegalArgumentException only so that it can be
                // posted as a caught exception; nothing is thrown.
                String errorMessage = "Multipart上传异常："+params.toString()+"--"+ Build.BRAND.trim()+ Build.MODEL.trim()+"--"+ex.getMessage();
                CrashReport.postCatchedException(new IllegalArgumentException(errorMessage));
                httpExceptionHandler(context, params.getUri(), ex, true, params.toString());
                callBack.onFailed(-1, ex.getMessage());
            }

            @Override
            public void onFinished() {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                callBack.onFinished();
            }
        });
    }

    /**
     * Uploads one file as the form part "file" through a fresh OkHttp client (30-second connect,
     * 120-second read and write timeouts). The file must be non-null, since its name is read at
     * once. Unlike the xUtils paths, results are posted to the main looper before the dialog or
     * the callback is touched.
     */
    public static void uploadFileWithOkHttp(final Context context, String url, File file, final Dialog dialog, final XHttpResponseCallBack back) {
        if (context != null && !XNetworkUtil.isNetworkAvailable(context)) {
            XToastUtil.showToast(context, "当前网络不可用,请检查网络");
            return;
        }
        if (dialog != null) {
            dialog.setCancelable(false);
            dialog.show();
        }

        // 配置OkHttpClient
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(120, TimeUnit.SECONDS)
                .writeTimeout(120, TimeUnit.SECONDS)
                .build();

        // Determine MIME type based on file extension
        String fileName = file.getName().toLowerCase();
        RequestBody fileBody;
        // The MIME type is chosen from the lowercased name. For example "Clip.MP4" becomes
        // "clip.mp4" and is sent as video/mp4, and "scan.pdf" matches no branch and goes as
        // application/octet-stream.
        if (fileName.endsWith(".jpg") || fileName.endsWith(".jpeg")) {
            fileBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
        } else if (fileName.endsWith(".png")) {
            fileBody = RequestBody.create(MediaType.parse("image/png"), file);
        } else if (fileName.endsWith(".mp4")) {
            fileBody = RequestBody.create(MediaType.parse("video/mp4"), file);
        } else {
            fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        }

        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), fileBody)
                .build();

        Request.Builder requestBuilder = new Request.Builder()
                .url(url)
                .post(requestBody);

        // Add standard headers
        if (!StringHelpers.isCacheEmpty("auto_token")) {
            requestBuilder.addHeader("Authorization", XShareCacheUtils.getInstance().getString("auto_token"));
        }
        // Fixed headers sent with every upload; the Authorization header above is added only when
        // a token is cached.
        requestBuilder.addHeader("Accept", "application/json");
        requestBuilder.addHeader("Accept-Charset", "utf-8");
        requestBuilder.addHeader("User-Agent", "Android-App");
        addDeviceInfoToOkHttpHeaders(requestBuilder); //添加设备信息到OkHttp请求头

        Request request = requestBuilder.build();

        // 发送请求
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(@NotNull Call call, @NotNull IOException e) {
                // OkHttp calls back on its own thread. Posting to a main-looper Handler moves the
                // dialog dismissal and the callback onto the UI thread.
                new Handler(Looper.getMainLooper()).post(() -> dismissAndFail(dialog, back, e,context,url));
            }

            @Override
            public void onResponse(@NotNull Call call, @NotNull Response response) throws IOException {
                String responseBody;
                try {
                    // The body is read here on OkHttp's thread, before the hop to the main looper,
                    // because reading it is network I/O. A read failure is routed to onFailure, so
                    // the caller then gets onFailed instead of onSuccess.
                    responseBody = response.body().string();
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                new Handler(Looper.getMainLooper()).post(() -> dismissAndRespond(dialog, response, back, responseBody));
            }
        });
    }

    /**
     * Runs on the main thread. The order is: dismiss, onFailed with code -1 and the exception
     * message, onFinished, then the typed toast and record from httpExceptionHandler with an empty
     * body.
     */
    private static void dismissAndFail(Dialog dialog, XHttpResponseCallBack back, IOException e,Context context,String url) {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        back.onFailed(-1, e.getMessage());
        back.onFinished();
        XHttpUtils.httpExceptionHandler(context, url, e, true,"");
    }

    /**
     * Any 2xx status counts as success. For example a 500 with message "Server Error" reaches
     * onFailed as (500, "HTTP 500: Server Error"). onFinished follows in both cases.
     */
    private static void dismissAndRespond(Dialog dialog, Response response,
                                          XHttpResponseCallBack back, String body) {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        if (response.isSuccessful()) back.onSuccess(body);
        else back.onFailed(response.code(), "HTTP " + response.code() + ": " + response.message());
        back.onFinished();
    }

    /**
     * GET on a raw URL through OkHttp with 60-second timeouts. Authorization is taken from the
     * cache without an emptiness check. The dialog is shown only when context and dialog are
     * non-null, hasDialog is true and the dialog is not already up.
     */
    public static void getOkHttp(final Context context, String url, final Dialog dialog, boolean hasDialog, final XHttpResponseCallBack back) {
        if (context != null && !XNetworkUtil.isNetworkAvailable(context)) {
            XToastUtil.showToast(context, "当前网络不能上网,请检查网络是否打开");
            return;
        }
        if (context != null && dialog != null && !dialog.isShowing() && hasDialog) {
            dialog.show();
        }
        OkHttpClient okHttpClient = new OkHttpClient.Builder().connectTimeout(60, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS).build();
        Request.Builder bulder = new Request.Builder().url(url)
                .addHeader("Content-Type", "application/x-www-form-urlencoded")
                .addHeader("Origin-Content-Type", "application/json")
                .addHeader("Authorization", XShareCacheUtils.getInstance().getString("auto_token"));

        addDeviceInfoToOkHttpHeaders(bulder); // 添加设备信息到请求头

        Request request = bulder.get().build();
        NetTracePayload tracePayload = buildTracePayload(url, "");
        logRequestTrace("GET", url, tracePayload);
        // Nothing here is posted to the main looper, so the dismissal and the caller callbacks run
        // on OkHttp's callback thread. The status code is only logged: any response that arrives,
        // whatever its code, is handed to onSuccess.
        okHttpClient.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(@NotNull Call call, @NotNull IOException e) {
                if (dialog != null) dialog.dismiss();
                back.onFailed(-1, e.getMessage());
                logErrorTrace("GET", url, tracePayload, e);
                httpExceptionHandler(context, url, e, true, tracePayload.plainPayload);
            }

            @Override
            public void onResponse(@NotNull Call call, @NotNull Response response) throws IOException {
                if (dialog != null) dialog.dismiss();
                int code = response.code();
                String message;
                try {
                    message = response.body().string();
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                StrUtils.logAll("posts", url + "\n" + message);
                logResponseTrace("GET", url, code, message);
                back.onSuccess(message);
            }
        });
    }

    /**
     * Same flow as getOkHttp but with no Authorization or content headers and 40-second timeouts,
     * for URLs that need only the device headers.
     */
    public static void get(final Context context, String url, final Dialog dialog, boolean hasDialog, final XHttpResponseCallBack back) {
        if (context != null && !XNetworkUtil.isNetworkAvailable(context)) {
            XToastUtil.showToast(context, "当前网络不能上网,请检查网络是否打开");
            return;
        }
        if (context != null && dialog != null && !dialog.isShowing() && hasDialog) {
            dialog.show();
        }
        OkHttpClient okHttpClient = new OkHttpClient.Builder().connectTimeout(40, TimeUnit.SECONDS).readTimeout(40, TimeUnit.SECONDS).build();
        Request.Builder requestBuilder = new Request.Builder().url(url);

        addDeviceInfoToOkHttpHeaders(requestBuilder); // 添加设备信息到请求头

        Request request = requestBuilder.get().build();
        NetTracePayload tracePayload = buildTracePayload(url, "");
        logRequestTrace("GET", url, tracePayload);
        okHttpClient.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(@NotNull Call call, @NotNull IOException e) {
                if (dialog != null) dialog.dismiss();
                back.onFailed(-1, e.getMessage());
                logErrorTrace("GET", url, tracePayload, e);
                httpExceptionHandler(context, url, e, true, tracePayload.plainPayload);
            }

            @Override
            public void onResponse(@NotNull Call call, @NotNull Response response) throws IOException {
                if (dialog != null) dialog.dismiss();
                int code = response.code();
                String message;
                try {
                    message = response.body().string();
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                StrUtils.logAll("posts", url + "\n" + message);
                logResponseTrace("GET", url, code, message);
                back.onSuccess(message);
            }
        });
    }

    public static void post(final Context context, RequestParams params, final Dialog dialog, final XHttpResponseCallBack back) {
        post(context, params, "", dialog, true, true, false, back);
    }

    /**
     * Core of every xUtils POST overload. hasToken gates the dialog, isHeaderCksj makes it
     * non-cancelable, and isShowError is passed to httpExceptionHandler so that server-reported
     * errors can stay silent. The token header is added regardless of these flags.
     */
    private static void post(final Context context, RequestParams params, String json, final Dialog dialog, boolean hasToken, boolean isShowError, boolean isHeaderCksj, final XHttpResponseCallBack callBack) {
        if (context != null && !XNetworkUtil.isNetworkAvailable(context)) {
            XToastUtil.showToast(context, "当前网络不能上网,请检查网络是否打开");
            return;
        }
        if (dialog != null && !dialog.isShowing() && hasToken) {
            dialog.show();
            if (isHeaderCksj) {
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
            }
        }

        setDefaultHeader(context, params, true, json);
        String requestUrl = params.getUri();
        NetTracePayload tracePayload = buildTracePayload(requestUrl, json);
        logRequestTrace("POST", requestUrl, tracePayload);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String arg0) {
                StrUtils.logAll("post", params.getUri() + "\n" + arg0);
                logResponseTrace("POST", requestUrl, -1, arg0);
                callBack.onSuccess(arg0);
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onCancelled(CancelledException arg0) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onError(Throwable ex, boolean arg1) {
                // Here the dialog is dismissed before onFailed, so the caller's failure handling
                // runs with the dialog already closed.
                if (dialog != null) {
                    dialog.dismiss();
                }
                callBack.onFailed(-1, ex.getMessage());
                logErrorTrace("POST", requestUrl, tracePayload, ex);
                httpExceptionHandler(context, requestUrl, ex, isShowError, tracePayload.plainPayload);
            }

            @Override
            public void onFinished() {
                callBack.onFinished();
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }

    public static void postJson(final Context context, RequestParams params, String json, final Dialog dialog, final XHttpResponseCallBack back) {
        post(context, params, json, dialog, true, true, false, back);
    }

    /**
     * Posts without the Authorization header. In this method isHeaderCksj decides whether the
     * dialog is shown at all, not whether it can be cancelled.
     */
    public static void postJsonNoToken(final Context context, RequestParams params, String json, final Dialog dialog, boolean isHeaderCksj, final XHttpResponseCallBack callBack) {
        if (context != null && !XNetworkUtil.isNetworkAvailable(context)) {
            XToastUtil.showToast(context, "当前网络不能上网,请检查网络是否打开");
            return;
        }
        if (dialog != null && !dialog.isShowing() && isHeaderCksj) {
            dialog.show();
        }

        setDefaultHeader(context, params, false, json);
        String requestUrl = params.getUri();
        NetTracePayload tracePayload = buildTracePayload(requestUrl, json);
        logRequestTrace("POST", requestUrl, tracePayload);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String arg0) {
                StrUtils.logAll("post", params.getUri() + "\n" + arg0);
                logResponseTrace("POST", requestUrl, -1, arg0);
                callBack.onSuccess(arg0);
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onCancelled(CancelledException arg0) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onError(Throwable ex, boolean arg1) {
                callBack.onFailed(-1, ex.getMessage());
                if (dialog != null) {
                    dialog.dismiss();
                }
                logErrorTrace("POST", requestUrl, tracePayload, ex);
                httpExceptionHandler(context, requestUrl, ex, true, tracePayload.plainPayload);
            }

            @Override
            public void onFinished() {
                callBack.onFinished();
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * OkHttp JSON post with 40-second timeouts and no Authorization header; hasToken only gates
     * the dialog. The JSON goes as a text/plain UTF-8 body, and the Origin-Content-Type header
     * names the original JSON type.
     */
    public static void postJson(final Context context, String url, String json, final Dialog dialog, boolean hasToken, final XHttpResponseCallBack back) {
        if (context != null && !XNetworkUtil.isNetworkAvailable(context)) {
            XToastUtil.showToast(context, "当前网络不能上网,请检查网络是否打开");
            return;
        }

        if (context != null && dialog != null && !dialog.isShowing() && hasToken) {
            dialog.show();
        }
        OkHttpClient okHttpClient = new OkHttpClient.Builder().connectTimeout(40, TimeUnit.SECONDS).readTimeout(40, TimeUnit.SECONDS).build();
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain; charset=utf-8"), json);

        Request.Builder requestBuilder = new Request.Builder()
                .url(url)
                .addHeader("Content-Type", "text/plain")
                .addHeader("Origin-Content-Type", "application/json");

        addDeviceInfoToOkHttpHeaders(requestBuilder); // 添加设备信息到请求头

        Request request = requestBuilder.post(requestBody).build();
        NetTracePayload tracePayload = buildTracePayload(url, json);
        logRequestTrace("POST", url, tracePayload);
        // As in getOkHttp, the callbacks run on OkHttp's thread. Every response that arrives goes
        // to onSuccess, which is called before the dialog is dismissed.
        okHttpClient.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                back.onFailed(-1, e.getMessage());
                if (dialog != null) {
                    dialog.dismiss();
                }
                logErrorTrace("POST", url, tracePayload, e);
                httpExceptionHandler(context, url, e, true, tracePayload.plainPayload);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int code = response.code();
                String message;
                try {
                    message = response.body().string();
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                StrUtils.logAll("post", url + "\n" + message);
                logResponseTrace("POST", url, code, message);
                back.onSuccess(message);
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Dialog-free JSON post. Its errors go to httpExceptionNoHandler, which keeps the network
     * toasts and the 401 logout but shows no toast for other server statuses.
     */
    public static void postJsonN(final Context context, RequestParams params, String json, final XHttpResponseCallBack callBack) {
        if (context != null && !XNetworkUtil.isNetworkAvailable(context)) {
            XToastUtil.showToast(context, "当前网络不能上网,请检查网络是否打开");
            return;
        }

        setDefaultHeader(context, params, true, json);
        String requestUrl = params.getUri();
        NetTracePayload tracePayload = buildTracePayload(requestUrl, json);
        logRequestTrace("POST", requestUrl, tracePayload);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String arg0) {
                StrUtils.logAll("post", params.getUri() + "\n" + arg0);
                logResponseTrace("POST", requestUrl, -1, arg0);
                callBack.onSuccess(arg0);
            }

            @Override
            public void onCancelled(CancelledException arg0) {
            }

            @Override
            public void onError(Throwable ex, boolean arg1) {
                callBack.onFailed(-1, ex.getMessage());
                logErrorTrace("POST", requestUrl, tracePayload, ex);
                httpExceptionNoHandler(context, requestUrl, ex, tracePayload.plainPayload);
            }

            @Override
            public void onFinished() {
                callBack.onFinished();
            }
        });
    }

    /**
     * Dialog-free GET. An error here only reaches the callback and the trace: neither exception
     * handler runs, so there is no toast, no failure record and no logout on a 401.
     */
    public static void getN(final Context context, RequestParams params, final XHttpResponseCallBack callBack) {
        if (context != null && !XNetworkUtil.isNetworkAvailable(context)) {
            XToastUtil.showToast(context, "当前网络不能上网,请检查网络是否打开");
            return;
        }
        setDefaultHeader(context, params, true, "");
        String requestUrl = params.getUri();
        NetTracePayload tracePayload = buildTracePayload(requestUrl, "");
        logRequestTrace("GET", requestUrl, tracePayload);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(CancelledException arg0) {
            }

            @Override
            public void onSuccess(String arg0) {
                StrUtils.logAll("posts", params.getUri() + "\n" + arg0);
                logResponseTrace("GET", requestUrl, -1, arg0);
                callBack.onSuccess(arg0);
            }

            @Override
            public void onError(Throwable ex, boolean arg1) {
                callBack.onFailed(-1, ex.getMessage());
                logErrorTrace("GET", requestUrl, tracePayload, ex);
            }

            @Override
            public void onFinished() {
                callBack.onFinished();
            }
        });
    }

    /**
     * GET whose dialog is shown only when isShowDialog is true. Errors go through
     * httpExceptionNoHandler with the URL shortened by StrUtils.getUrlSub.
     */
    public static void getN(final Context context, RequestParams params, final Dialog dialog, boolean isShowDialog, final XHttpResponseCallBack callBack) {
        if (context != null && !XNetworkUtil.isNetworkAvailable(context)) {
            XToastUtil.showToast(context, "当前网络不能上网,请检查网络是否打开");
            return;
        }
        if (dialog != null && isShowDialog) {
            dialog.show();
        }
        setDefaultHeader(context, params, true, "");
        String requestUrl = params.getUri();
        NetTracePayload tracePayload = buildTracePayload(requestUrl, "");
        logRequestTrace("GET", requestUrl, tracePayload);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(CancelledException arg0) {
            }

            @Override
            public void onSuccess(String arg0) {
                StrUtils.logAll("posts", params.getUri() + "\n" + arg0);
                logResponseTrace("GET", requestUrl, -1, arg0);
                callBack.onSuccess(arg0);
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onError(Throwable ex, boolean arg1) {
                callBack.onFailed(-1, ex.getMessage());
                logErrorTrace("GET", requestUrl, tracePayload, ex);
                httpExceptionNoHandler(context, StrUtils.getUrlSub(requestUrl), ex, tracePayload.plainPayload);
            }

            @Override
            public void onFinished() {
                callBack.onFinished();
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * GET without the Authorization header. The dialog is shown whenever one is passed, and errors
     * get the full handler with error toasts enabled.
     */
    public static void getNoToken(final Context context, RequestParams params, final Dialog dialog, final XHttpResponseCallBack callBack) {
        if (context != null && !XNetworkUtil.isNetworkAvailable(context)) {
            XToastUtil.showToast(context, "当前网络不能上网,请检查网络是否打开");
            return;
        }
        if (dialog != null) {
            dialog.show();
        }
        setDefaultHeader(context, params, false, "");
        String requestUrl = params.getUri();
        NetTracePayload tracePayload = buildTracePayload(requestUrl, "");
        logRequestTrace("GET", requestUrl, tracePayload);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(CancelledException arg0) {
            }

            @Override
            public void onSuccess(String arg0) {
                StrUtils.logAll("posts", params.getUri() + "\n" + arg0);
                logResponseTrace("GET", requestUrl, -1, arg0);
                callBack.onSuccess(arg0);
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onError(Throwable ex, boolean arg1) {
                callBack.onFailed(-1, ex.getMessage());
                logErrorTrace("GET", requestUrl, tracePayload, ex);
                httpExceptionHandler(context, StrUtils.getUrlSub(requestUrl), ex, true, tracePayload.plainPayload);
            }

            @Override
            public void onFinished() {
                callBack.onFinished();
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Same as postJson but with isHeaderCksj true, so the shown dialog cannot be dismissed by back
     * or by an outside touch.
     */
    public static void postJsonNoCan(final Context context, RequestParams params, String json, final Dialog dialog, final XHttpResponseCallBack back) {
        post(context, params, json, dialog, true, true, true, back);
    }
    /**
     * Chooses a toast and a failure record by exception type. The order of the instanceof tests
     * matters: ConnectException is a subclass of SocketException, so testing SocketException first
     * would give it the generic socket message. A Throwable that matches no branch, such as a
     * plain IOException, produces no toast and no record.
     */
    static void httpExceptionHandler(final Context context, final String url, final Throwable ex, boolean isShowError, String postJson) {
        if (ex instanceof UnknownHostException) {
            XToastUtil.showToast(context, "当前网络不可用,请检查网络");
            String errorMessage = "UnknownHostException:链接服务器失败";
            crashNote(url, errorMessage, ex.getMessage(), postJson);
        } else if (ex instanceof SocketTimeoutException) {
            XToastUtil.showToast(context, "连接服务超时,请检查网络");
            String errorMessage = "SocketTimeoutException:链接超时";
            crashNote(url, errorMessage, ex.getMessage(), postJson);
        } else if (ex instanceof ConnectException) {
            XToastUtil.showToast(context, "连接服务超时,请检查网络");
            String errorMessage = "java.net.SocketException: Connection reset";
            crashNote(url, errorMessage, ex.getMessage(), postJson);
        } else if (ex instanceof SocketException) {
            XToastUtil.showToast(context, "连接服务超时,请检查网络");
            String errorMessage = "SocketException:SocketException";
            crashNote(url, errorMessage, ex.getMessage(), postJson);
        } else if (ex instanceof HttpException) {
            HttpException httpEx = (HttpException) ex;
            int responseCode = httpEx.getCode();
            String errorMessage = httpEx.getResult();
            crashNote(url, httpEx.getResult(), httpEx.getMessage(), postJson, responseCode);
            // 403, 404 and 501 to 505 share the service-error toast, and 413 gets the
            // file-too-large toast. Every other status except 401, including 500, falls to the
            // body-parsing branch below.
            if (responseCode == 404) {
                XToastUtil.showToast(context, "服务错误，请联系管理员");
            } else if (responseCode == 403) {
                XToastUtil.showToast(context, "服务错误，请联系管理员");
            } else if (responseCode == 502 || responseCode == 503 || responseCode == 501 || responseCode == 504 || responseCode == 505) {
                XToastUtil.showToast(context, "服务错误，请联系管理员");
            } else if (responseCode == 413) {  //上传文件过大时的错误码
                XToastUtil.showToast(context, "文件过大上传失败，请重新上传");
            } else if (responseCode == 401) {
                // A 401 on a non-exempt URL calls PushUtil.cleanToken and
                // UserInfoUtils.clearUserInfo and starts LoginActivity. This branch uses
                // clearAllAndStartActivity, while the body-status 401 below uses
                // redirectToNextNewTaskActivity.
                if (isSpecialHandleUrl(url)) {
                    XToastUtil.showToast(context, "服务错误，请联系管理员");
                } else {
                    XToastUtil.showToast(context, "登录过期，请重新登录");
                    PushUtil.cleanToken(context, "");
                    UserInfoUtils.clearUserInfo();
                    XIntentUtil.clearAllAndStartActivity(context, LoginActivity.class);
                    // Only for URLs containing "log/ysqy/dwxx": stops LocationService and, when a
                    // current transport id is cached, stores a fixed status under "<id>_yszt". The
                    // catch keeps a failure here from undoing the logout already started.
                    try {
                        if (url.contains("log/ysqy/dwxx")) {
                            context.stopService(new Intent(context, LocationService.class));
                            if (!XShareCacheUtils.getInstance().getString("current_transport_id").isEmpty()) {
                                String currentId = XShareCacheUtils.getInstance().getString("current_transport_id");
                                XShareCacheUtils.getInstance().put(currentId + "_yszt", "退出");
                            }
                        }
                    } catch (Exception e) {/*ignore */}
                }
            } else {
                // Reads the error body as XResultData. Gson returns null for a null or empty body
                // and throws JsonParseException for malformed text, and both cases end in the
                // generic toast. For example a 500 with body {"status":0} shows nothing, while a
                // non-zero status shows its errorInfo when isShowError is true.
                String json = httpEx.getResult();
                XResultData resultData;
                try {
                    resultData = new Gson().fromJson(json, XResultData.class);
                } catch (JsonParseException e) {
                    resultData = null;
                }
                if (resultData != null) {
                    if (resultData.getStatus() == 401) {
                        if (isSpecialHandleUrl(url)) {
                            XToastUtil.showToast(context, "服务错误，请联系管理员");
                        } else {
                            XToastUtil.showToast(context, resultData.getErrorInfo());
                            PushUtil.cleanToken(context, "");
                            UserInfoUtils.clearUserInfo();
                            XIntentUtil.redirectToNextNewTaskActivity(context, LoginActivity.class);
                        }
                    } else if (resultData.getStatus() != 0 && isShowError) {
                        // url.contains throws when url is null, and the catch then still shows the
                        // server's error text. Without a null, URLs containing "log/ysqy/dwxx"
                        // stay silent.
                        try {
                            if (!url.contains("log/ysqy/dwxx")) {
                                XToastUtil.showToast(context, resultData.getErrorInfo());
                            }
                        } catch (Exception e) {
                            XToastUtil.showToast(context, resultData.getErrorInfo());
                        }
                    }
                } else {
                    // 响应内容无法解析
                    if (!url.contains("log/ysqy/dwxx")) {
                        XToastUtil.showToast(context, "服务错误，请联系管理员");
                    }
                }
            }
        }
    }

    /**
     * Reduced handler for the silent paths. The network toasts and records are the same as in
     * httpExceptionHandler, but for an HttpException it acts only on a 401, given as the status
     * code or as the parsed body status. All other server errors are recorded but not shown.
     */
    public static void httpExceptionNoHandler(Context context, String url, Throwable ex, String json) {
        if (ex instanceof UnknownHostException) {
            XToastUtil.showToast(context, "当前网络不可用,请检查网络");
            String errorMessage = "UnknownHostException:链接服务器失败";
            crashNote(url, errorMessage, ex.getMessage(), json);
        } else if (ex instanceof SocketTimeoutException) {
            XToastUtil.showToast(context, "连接服务超时,请检查网络");
            String errorMessage = "SocketTimeoutException:链接超时";
            crashNote(url, errorMessage, ex.getMessage(), json);
        } else if (ex instanceof ConnectException) {
            XToastUtil.showToast(context, "连接服务超时,请检查网络");
            String errorMessage = "java.net.SocketException: Connection reset";
            crashNote(url, errorMessage, ex.getMessage(), json);
        } else if (ex instanceof SocketException) {
            XToastUtil.showToast(context, "连接服务超时,请检查网络");
            String errorMessage = "SocketException:SocketException";
            crashNote(url, errorMessage, ex.getMessage(), json);
        } else if (ex instanceof HttpException) {
            HttpException httpEx = (HttpException) ex;
            int responseCode = httpEx.getCode();
            String errorMessage = httpEx.getResult();
            crashNote(url, httpEx.getResult(), httpEx.getMessage(), json, responseCode);
            if (responseCode == 401) {
                if (isSpecialHandleUrl(url)) {
                    XToastUtil.showToast(context, "服务错误，请联系管理员");
                } else {
                    XToastUtil.showToast(context, "登录过期，请重新登录");
                    PushUtil.cleanToken(context, "");
                    UserInfoUtils.clearUserInfo();
                    XIntentUtil.clearAllAndStartActivity(context, LoginActivity.class);
                }
            } else {
                String jsonStr = httpEx.getResult();
                XResultData resultData;
                try {
                    resultData = new Gson().fromJson(jsonStr, XResultData.class);
                } catch (JsonParseException e) {
                    resultData = null;
                }
                // A body that fails to parse, or that carries any status other than 401, ends here
                // with no toast.
                if (resultData != null && resultData.getStatus() == 401) {
                    if (isSpecialHandleUrl(url)) {
                        XToastUtil.showToast(context, "服务错误，请联系管理员");
                    } else {
                        XToastUtil.showToast(context, resultData.getErrorInfo());
                        PushUtil.cleanToken(context);
                        UserInfoUtils.clearUserInfo();
                        XIntentUtil.clearAllAndStartActivity(context, LoginActivity.class);
                    }
                }
            }
        }
    }

    /**
     * Builds one failure record for MdFactoryUtils.mdSave from the status code, the response (a
     * placeholder when null) and the cause prefixed with device info. For example code 500 with a
     * null response and cause "timeout" is saved as "500", the placeholder text and "<device
     * info>--timeout".
     */
    private static void crashNote(String url, String response, String cause, String postJson, int code) {
        try {
            // 先获取和处理所有基本数据
            String status = String.valueOf(code);
            String processedResponse = (response == null) ? "无响应内容" : response;

            // 单独处理可能出现异常的部分
            try {
                String deviceInfoData = StrUtils.getSbxxCj();
                String processedDeviceInfo = (deviceInfoData == null) ? "设备信息获取失败" : deviceInfoData;
                cause = processedDeviceInfo + "--" + ((cause != null) ? cause : "无错误信息");
            } catch (Exception e) {
                // 如果处理过程中出现异常，仍然记录异常信息
                cause = "设备信息获取异常--" + ((cause != null) ? cause : "无错误信息");
            }

            MdFactoryUtils.mdSave(status, processedResponse, url, postJson, cause);
        } catch (Exception e) {
            // 捕获所有异常，确保程序不会崩溃
        }
    }

    /**
     * Record for network-level failures, which have no status code. Device info, response and
     * cause are joined with "--" into one message for the three-argument mdSave.
     */
    private static void crashNote(String url, String response, String cause, String postJson) {
        MdFactoryUtils.mdSave(url, postJson, StrUtils.getSbxxCj() + "--" + response + "--" + cause);
    }

    /**
     * The caller's hasToken is passed on in the isHeaderCksj slot. The dialog is therefore always
     * shown when given, and hasToken only decides whether it can be cancelled.
     */
    public static void get(final Context context, RequestParams params, final Dialog dialog, final boolean hasToken,
                           final XHttpResponseCallBack back) {
        get(context, params, dialog, true, hasToken, back);
    }


    /**
     * Form POST with no JSON body, so the params keep the fields the caller set on them.
     */
    public static void post(final Context context, RequestParams params, final Dialog dialog, boolean hasToken,
                            final XHttpResponseCallBack back) {
        post(context, params, "", dialog, hasToken, true, false, back);
    }

    public static void postJson(final Context context, RequestParams params, String json, final Dialog dialog,
                                boolean hasToken, final XHttpResponseCallBack back) {
        post(context, params, json, dialog, hasToken, true, false, back);
    }


    /**
     * The fullest public form of the xUtils JSON post; it leaves only isShowError fixed at true.
     */
    public static void postJson(final Context context, RequestParams params, String json, final Dialog dialog,
                                boolean hasToken, boolean isHeaderCksj, final XHttpResponseCallBack back) {
        post(context, params, json, dialog, hasToken, true, isHeaderCksj, back);
    }

    /**
     * Raw xUtils answer of a POST: onHttpCanNext and then onSuccess get the body of a request that
     * came back, onError the failure, and onOver runs last either way.
     */
    public interface CallBack {
        void onSuccess(String result);

        /**
         * When reached from the adapter below, ex wraps only the failure message and isOnCallback
         * is false.
         */
        void onError(Throwable ex, boolean isOnCallback);

        void onHttpCanNext(String result);

        void onOver();
    }

    /**
     * The current server host followed by path.
     */
    public static String getHttpUrl(String path) {
        // Plain concatenation: no slash is added or removed between host and path.
        return ApiHostUtils.getHostUrl() + path;
    }

    /**
     * The map as JSON, SM2-encrypted with the key cached under tokenKey (e.g. "params_token"): the
     * body of the encrypted JSON posts.
     */
    public static String getRequestJsonData(HashMap<String, Object> map, String tokenKey) {
        // The map is serialized before it is encrypted. Because it is a HashMap, the key order in
        // the JSON is not fixed.
        return SM2Utils.encrypt(XShareCacheUtils.getInstance().getString(tokenKey), new Gson().toJson(map));
    }

    /**
     * Same request as the postJson above, with the xUtils events passed on through CallBack.
     */
    public static void postJson(final Context context, RequestParams params, String json, final Dialog dialog,
                                boolean hasToken, boolean isHeaderCksj, final CallBack callBack) {
        // Adapts XHttpResponseCallBack to CallBack. A success calls onHttpCanNext and then
        // onSuccess with the same body. A failure drops the numeric code and the original
        // exception type and passes on only the message inside a new Exception. onFinished maps to
        // onOver.
        post(context, params, json, dialog, hasToken, true, isHeaderCksj, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                callBack.onHttpCanNext(result);
                callBack.onSuccess(result);
            }

            @Override
            public void onFailed(int code, String msg) {
                callBack.onError(new Exception(msg), false);
            }

            @Override
            public void onFinished() {
                callBack.onOver();
            }
        });
    }

    /**
     * Adds device_brand, device_os and visitor_id, each only when its value is non-empty. If
     * GeneralUtils.getDeviceInfoSync or a header call throws, the error is logged and the request
     * goes on without the remaining device headers.
     */
    private static void addDeviceInfoHeaders(RequestParams params) {
        try {
            GeneralUtils.DeviceInfo deviceInfo = GeneralUtils.getDeviceInfoSync();

            // 添加设备品牌信息
            if (!TextUtils.isEmpty(deviceInfo.deviceBrand)) {
                params.addHeader("device_brand", deviceInfo.deviceBrand);
            }

            // 添加设备系统信息
            if (!TextUtils.isEmpty(deviceInfo.deviceOs)) {
                params.addHeader("device_os", deviceInfo.deviceOs);
            }

            // 添加设备唯一标识
            if (!TextUtils.isEmpty(deviceInfo.visitorId)) {
                params.addHeader("visitor_id", deviceInfo.visitorId);
            }

            XKLog.d("DeviceHeaders", "设备信息已添加到请求头: " + deviceInfo.toString());
        } catch (Exception e) {
            XKLog.e("DeviceHeaders", "添加设备信息到请求头失败: " + e.getMessage());
        }
    }

    /**
     * OkHttp twin of addDeviceInfoHeaders, with the same three headers, the same empty-value
     * checks and the same log-and-continue handling of failures.
     */
    private static void addDeviceInfoToOkHttpHeaders(Request.Builder requestBuilder) {
        try {
            GeneralUtils.DeviceInfo deviceInfo = GeneralUtils.getDeviceInfoSync();

            // 添加设备品牌信息
            if (!TextUtils.isEmpty(deviceInfo.deviceBrand)) {
                requestBuilder.addHeader("device_brand", deviceInfo.deviceBrand);
            }

            // 添加设备系统信息
            if (!TextUtils.isEmpty(deviceInfo.deviceOs)) {
                requestBuilder.addHeader("device_os", deviceInfo.deviceOs);
            }

            // 添加设备唯一标识
            if (!TextUtils.isEmpty(deviceInfo.visitorId)) {
                requestBuilder.addHeader("visitor_id", deviceInfo.visitorId);
            }

            XKLog.d("DeviceHeaders", "设备信息已添加到OkHttp请求头: " + deviceInfo.toString());
        } catch (Exception e) {
            XKLog.e("DeviceHeaders", "添加设备信息到OkHttp请求头失败: " + e.getMessage());
        }
    }

}
