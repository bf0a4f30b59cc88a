/*
 * Static entry points that send the app's HTTP requests and route results to an
 * XHttpResponseCallBack. Most methods check connectivity when given a Context, optionally show a
 * loading Dialog, and build an OkHttp request on a client from OkHttpManager. They then enqueue
 * one of the package's Callback classes, which report back on the main thread. File uploads
 * instead go through xUtils x.http() with RequestParams. Overloads fill in defaults and delegate.
 * Private helpers turn HTTP errors into toasts and crashNote records, and on an expired login they
 * clear the session and open LoginActivity.
 */
package com.norvotec.jd831.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XAppUtil;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XKLog;
import com.lannelix.base.utils.XNetworkUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.service.LocationService;
import com.norvotec.jd831.ui.user.LoginActivity;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.xutils.common.Callback;
import org.xutils.ex.HttpException;
import org.xutils.http.RequestParams;
import org.xutils.x;

import unnamed.StringHelpers;

public class OKHttpUtils {

    /**
     * Saves a record through MdFactoryUtils.mdSave, keyed by the link and params, with a message
     * joined by double dashes: for resultData "timeout" and code "504" the text is the getSbxxCj
     * prefix followed by "--timeout--504".
     */
    private static void crashNote(String link, String resultData, String code, String paramStr) {
        MdFactoryUtils.mdSave(link, paramStr, StrUtils.getSbxxCj() + "--" + resultData + "--" + code);
    }

    /**
     * Shortcut for the six-argument get with cancelable true and isLoading false, so the dialog is
     * shown without its cancel settings being changed.
     */
    public static void get(Context activity, RequestParams params, Dialog dialog, XHttpResponseCallBack callBack) {
        get(activity, params, dialog, true, false, callBack);
    }

    /**
     * GET through a client built with false and the getCanShuString value; the dialog is shown
     * only when cancelable is true, and GetCallback receives the result.
     */
    public static void getN(Context activity, RequestParams params, Dialog dialog, boolean cancelable, XHttpResponseCallBack callBack) {
        // With a null Context the connectivity check is skipped; when the network is down the
        // method toasts and returns without calling any callBack method, so a caller waiting for
        // onFinished gets nothing.
        if (activity != null) {
            if (!XNetworkUtil.isNetworkAvailable(activity)) {
                XToastUtil.showToast(activity, "当前网络不能上网,请检查网络是否打开");
                return;
            }
        }
        if (dialog != null && cancelable) {
            dialog.show();
        }
        // Only the URL is taken from params, through getUri; the request is a bodiless GET.
        String link = params.getUri();
        OkHttpClient okHttpClient = OkHttpManager.getInstance().getClientWithToken(activity, false, SM2Utils.getCanShuString());
        Request request = new Request.Builder().url(link).get().build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new GetCallback(dialog, callBack, link));
    }


    /**
     * GET on a raw URL with a form-urlencoded Content-Type and an Origin-Content-Type of
     * application/json, handled by GetHeaderCallback; the client gets an empty string instead of
     * getCanShuString.
     */
    public static void getOkHttp(Context activity, String url, Dialog dialog, boolean cancelable, XHttpResponseCallBack callBack) {
        if (activity != null) {
            if (!XNetworkUtil.isNetworkAvailable(activity)) {
                XToastUtil.showToast(activity, "当前网络不能上网,请检查网络是否打开");
                return;
            }
        }
        // The dialog also requires a non-null Context, and show is skipped if the dialog is
        // already visible.
        if (activity != null && dialog != null) {
            if (!dialog.isShowing() && cancelable) {
                dialog.show();
            }
        }
        OkHttpClient okHttpClient = OkHttpManager.getInstance().getClientWithToken(activity, true, "");
        Request request = new Request.Builder().url(url).addHeader("Content-Type", "application/x-www-form-urlencoded")
                .addHeader("Origin-Content-Type", "application/json").get().build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new GetHeaderCallback(dialog, callBack, url));
    }

    /**
     * 不需要token
     */
    public static void getNoToken(Context activity, RequestParams params, Dialog dialog, XHttpResponseCallBack callBack) {
        if (activity != null) {
            if (!XNetworkUtil.isNetworkAvailable(activity)) {
                XToastUtil.showToast(activity, "当前网络不能上网,请检查网络是否打开");
                return;
            }
        }
        // The dialog is shown whenever it is non-null; this method has no cancelable flag.
        if (dialog != null) {
            dialog.show();
        }
        String link = params.getUri();
        // Unlike the other GET methods, this one builds its client with getClientWithoutToken, and
        // NoTokenCallback receives the result.
        OkHttpClient okHttpClient = OkHttpManager.getInstance().getClientWithoutToken(activity, true, SM2Utils.getCanShuString());
        Request request = new Request.Builder().url(link).get().build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new NoTokenCallback(dialog, callBack, link));
    }

    /**
     * get
     */
    public static void get(Context activity, RequestParams params, Dialog dialog, boolean cancelable, XHttpResponseCallBack callBack) {
        get(activity, params, dialog, true, cancelable, callBack);
    }

    /**
     * Prepares xUtils RequestParams for a file request. When isCacheEmpty reports auto_token as
     * present, the cached value goes into the Authorization header. Connect and read timeouts are
     * 120 * 1000 = 120000 ms, i.e. two minutes. One retry is allowed, the charset is UTF-8, and
     * the params are logged.
     */
    private static void setDefaultHeaderFile(Context activity, RequestParams params) {
        if (!StringHelpers.isCacheEmpty("auto_token")) {
            params.addHeader("Authorization", XShareCacheUtils.getInstance().getString("auto_token"));
        }
        params.setConnectTimeout(120 * 1000);
        params.setReadTimeout(120 * 1000);
        params.setMaxRetryCount(1);
        params.setCharset("utf-8");
        XKLog.i("post", params.toString());
    }


    /**
     * Delegates to the private post with no JSON body, cancelable and isNeedToken set to true, and
     * isLoading set to false, so an empty form body is posted.
     */
    public static void post(Context activity, RequestParams params, Dialog dialog, XHttpResponseCallBack callBack) {
        post(activity, params, "", dialog, true, true, false, callBack);
    }

    /**
     * 不加密
     */
    public static void postJson(Context activity, String url, String paramStr, Dialog dialog, XHttpResponseCallBack callBack) {
        // Defaults cancelable to true; the body is sent as given, with no encryption.
        postJson(activity, url, paramStr, dialog, true, callBack);
    }

    /**
     * Defaults cancelable to true and goes through the encrypting overload.
     */
    public static void postJsonEncrypted(Context activity, String url, Map<String, Object> paramStr, Dialog dialog, XHttpResponseCallBack callBack) {
        postJsonEncrypted(activity, url, paramStr, dialog, true, callBack);
    }


    /**
     * post
     */
    public static void post(Context activity, RequestParams params, Dialog dialog, boolean cancelable, XHttpResponseCallBack callBack) {
        // Same as the four-argument post, but the caller decides whether the dialog is shown.
        post(activity, params, "", dialog, cancelable, true, false, callBack);
    }

    public static void postJson(Context activity, String url, String paramStr, Dialog dialog, boolean cancelable, XHttpResponseCallBack callBack) {
        // Adds isLoading false, so a shown dialog keeps its cancel settings.
        postJson(activity, url, paramStr, dialog, cancelable, false, callBack);
    }


    /**
     * The dialog is shown only when cancelable is true; if isLoading is also set, it cannot be
     * dismissed by the back key or by an outside touch. The URL comes from params.getUri, and
     * TokenDialogCallback handles the result.
     */
    public static void get(Context activity, RequestParams params, Dialog dialog, boolean cancelable, boolean isLoading, XHttpResponseCallBack callBack) {
        if (activity != null) {
            if (!XNetworkUtil.isNetworkAvailable(activity)) {    //判断当前网络是否可用
                XToastUtil.showToast(activity, "当前网络不能上网,请检查网络是否打开");
                return;
            }
        }
        // There is no isShowing check on this path, so show is called even on a dialog that is
        // already visible.
        if (dialog != null && cancelable) {
            dialog.show();
            if (isLoading) {
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
            }
        }
        String link = params.getUri();
        OkHttpClient okHttpClient = OkHttpManager.getInstance().getClientWithToken(activity, true, SM2Utils.getCanShuString());
        Request request = new Request.Builder().url(link).get().build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new TokenDialogCallback(dialog, callBack, link));
    }


    /**
     * GET on a ready URL string rather than RequestParams, with an empty string in place of
     * getCanShuString; GetUrlCallback handles the result.
     */
    public static void get(Context activity, String url, Dialog dialog, boolean cancelable, XHttpResponseCallBack callBack) {
        if (activity != null) {
            if (!XNetworkUtil.isNetworkAvailable(activity)) {    //判断当前网络是否可用
                XToastUtil.showToast(activity, "当前网络不能上网,请检查网络是否打开");
                return;
            }
        }
        if (activity != null && dialog != null) {
            if (!dialog.isShowing() && cancelable) {
                dialog.show();
            }
        }
        OkHttpClient okHttpClient = OkHttpManager.getInstance().getClientWithToken(activity, true, "");
        Request request = new Request.Builder().url(url).get().build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new GetUrlCallback(dialog, callBack, url));
    }


    /**
     * @param paramStr json字符串 {}
     */
    public static void postJson(Context activity, String url, String paramStr, Dialog dialog, boolean cancelable, boolean isLoading, XHttpResponseCallBack callBack) {
        if (activity != null) {
            if (!XNetworkUtil.isNetworkAvailable(activity)) {    //判断当前网络是否可用
                XToastUtil.showToast(activity, "当前网络不能上网,请检查网络是否打开");
                return;
            }
        }
        //在加载框dialog不可用和不显示的时候以及强制淘汰再显示
        if (dialog != null && !dialog.isShowing() && cancelable) {
            dialog.show();
            if (isLoading) {
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
            }
        }
        OkHttpClient okHttpClient = OkHttpManager.getInstance().getClientWithToken(activity, true, SM2Utils.getCanShuString());
        Request request;
        RequestBody body;
        // An empty or null paramStr still posts a body, the literal {} as JSON. The explicit
        // Content-Type and Origin-Content-Type headers are added only for a non-empty paramStr, so
        // an empty call relies on the body's media type alone.
        if (!TextUtils.isEmpty(paramStr)) {
            body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), paramStr);
        } else {
            body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "{}");
        }
        Request.Builder reqBuilder = new Request.Builder().url(url).post(body);
        if (!TextUtils.isEmpty(paramStr)) {
            reqBuilder.addHeader("Content-Type", "application/json");
            reqBuilder.addHeader("Origin-Content-Type", "application/json");
        }
        request = reqBuilder.build();
        Call call = okHttpClient.newCall(request);
        // PostJsonCallback takes the result and dismisses the dialog only if it is still showing.
        call.enqueue(new PostJsonCallback(dialog, callBack, url));
    }

    /**
     * Always shows the dialog and locks it against cancelling, by passing true for both cancelable
     * and isLoading.
     */
    public static void postJsonNoCan(Context activity, String url, String paramStr, Dialog dialog, XHttpResponseCallBack callBack) {
        postJson(activity, url, paramStr, dialog, true, true, callBack);
    }

    /**
     * 不加token
     *
     * @param paramStr json字符串 {}
     */
    public static void postJsonNoToken(Context activity, RequestParams params, String paramStr, Dialog dialog, boolean cancelable, XHttpResponseCallBack callBack) {
        if (activity != null) {
            if (!XNetworkUtil.isNetworkAvailable(activity)) {    //判断当前网络是否可用
                XToastUtil.showToast(activity, "当前网络不能上网,请检查网络是否打开");
                return;
            }
        }
        //在加载框dialog不可用和不显示的时候以及强制淘汰再显示
        if (dialog != null && !dialog.isShowing() && cancelable) {
            dialog.show();
        }
        String link = params.getUri();
        // Built with getClientWithoutToken; PostJsonNoTokenCallback receives the result.
        OkHttpClient okHttpClient = OkHttpManager.getInstance().getClientWithoutToken(activity, true, SM2Utils.getCanShuString());
        RequestBody body;
        // With no paramStr the body is empty and typed application/x-www-form-urlencoded, unlike
        // postJson, which sends {} as JSON.
        if (!TextUtils.isEmpty(paramStr)) {
            body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), paramStr);
        } else {
            body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), "");
        }
        Request request;
        Request.Builder reqBuilder = new Request.Builder().url(link).post(body);
        if (!TextUtils.isEmpty(paramStr)) {
            reqBuilder.addHeader("Content-Type", "application/json");
            reqBuilder.addHeader("Origin-Content-Type", "application/json");
        }
        request = reqBuilder.build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new PostJsonNoTokenCallback(dialog, callBack, link));
    }

    /**
     * 不加密传输的postJson，不显示dialog
     *
     * @param paramStr json字符串 {}
     */
    public static void postJsonN(Context activity, String url, String paramStr, XHttpResponseCallBack callBack) {
        if (activity != null) {
            if (!XNetworkUtil.isNetworkAvailable(activity)) {    //判断当前网络是否可用
                XToastUtil.showToast(activity, "当前网络不能上网,请检查网络是否打开");
                return;
            }
        }

        // No dialog is involved, and the client is built with false as its flag, as in the
        // dialog-free getN.
        OkHttpClient okHttpClient = OkHttpManager.getInstance().getClientWithToken(activity, false, SM2Utils.getCanShuString());
        Request request;
        RequestBody body;
        if (!TextUtils.isEmpty(paramStr)) {
            body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), paramStr);
        } else {
            body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "{}");
        }
        Request.Builder reqBuilder = new Request.Builder().url(url).post(body);
        if (!TextUtils.isEmpty(paramStr)) {
            reqBuilder.addHeader("Content-Type", "application/json");
            reqBuilder.addHeader("Origin-Content-Type", "application/json");
        }
        request = reqBuilder.build();
        Call call = okHttpClient.newCall(request);
        // PostJsonNCallback returns the result without any dialog handling.
        call.enqueue(new PostJsonNCallback(callBack, url));
    }

    /**
     * 加密传输的postJson，不显示dialog
     */
    public static void postJsonEncryptedN(final Context activity, final String url, final Map<String, Object> paramStr,
                                          final XHttpResponseCallBack callBack) {
        if (activity != null) {
            if (!XNetworkUtil.isNetworkAvailable(activity)) {
                XToastUtil.showToast(activity, "当前网络不能上网,请检查网络是否打开");
                return;
            }
        }

        // The map is serialized with Gson, encrypted by SM2Utils.encrypt using the cached
        // params_token, and sent through postJsonN, which repeats the network check. Any exception
        // thrown here, including one thrown synchronously by postJsonN, becomes onFailed(-1,
        // message) followed by onFinished. With a null callBack it is only logged.
        try {
            String params_str = new Gson().toJson(paramStr);
            postJsonN(activity, url, SM2Utils.encrypt(
                    XShareCacheUtils.getInstance().getString("params_token"),
                    params_str
            ), callBack);
        } catch (Exception e) {
            XKLog.e("postJsonEncryptedN", "数据序列化或加密失败: " + e.getMessage());
            if (callBack != null) {
                callBack.onFailed(-1, "数据处理失败: " + e.getMessage());
                callBack.onFinished();
            }
        }
    }


    /**
     * 有dialog
     */
    public static void postJsonEncrypted(Context activity, String url, Map<String, Object> paramStr, Dialog dialog, boolean cancelable, XHttpResponseCallBack callBack) {
        if (activity != null) {
            if (!XNetworkUtil.isNetworkAvailable(activity)) {
                XToastUtil.showToast(activity, "当前网络不能上网,请检查网络是否打开");
                return;
            }
        }

        // Same flow as postJsonEncryptedN, but through the six-argument postJson, so the dialog
        // and the cancelable flag apply. A failure caught here leaves the dialog as it is.
        try {
            String params_str = new Gson().toJson(paramStr);
            postJson(activity, url, SM2Utils.encrypt(
                    XShareCacheUtils.getInstance().getString("params_token"),
                    params_str
            ), dialog, cancelable, callBack);
        } catch (Exception e) {
            XKLog.e("postJsonEncrypted", "数据序列化或加密失败: " + e.getMessage());

            if (callBack != null) {
                callBack.onFailed(-1, "数据处理失败: " + e.getMessage());
                callBack.onFinished();
            }
        }
    }

    public static void getN(Context activity, RequestParams params, XHttpResponseCallBack callBack) {
        if (activity != null) {
            if (!XNetworkUtil.isNetworkAvailable(activity)) {    //判断当前网络是否可用
                XToastUtil.showToast(activity, "当前网络不能上网,请检查网络是否打开");
                return;
            }
        }
        String link = params.getUri();
        // No dialog, and an empty string instead of getCanShuString; GetNoDialogCallback reports
        // on the main thread.
        OkHttpClient okHttpClient = OkHttpManager.getInstance().getClientWithToken(activity, false, "");
        Request request = new Request.Builder().url(link).get().build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new GetNoDialogCallback(callBack, link));
    }

    /**
     * 上传文件
     */
    public static void uploadFile(Context activity, RequestParams params, Dialog dialog, XHttpResponseCallBack callBack) {
        if (activity != null) {
            if (!XNetworkUtil.isNetworkAvailable(activity)) {    //判断当前网络是否可用
                XToastUtil.showToast(activity, "当前网络不能上网,请检查网络是否打开");
                return;
            }
        }
        // The dialog is locked against the back key and outside touch before it is shown, and
        // stays so for the whole upload.
        if (dialog != null) {
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
        if (!StringHelpers.isCacheEmpty("auto_token")) {
            params.addHeader("Authorization", XShareCacheUtils.getInstance().getString("auto_token"));
        }
        // Forces multipart encoding in xUtils and sets a multipart/form-data Content-Type header;
        // each timeout is 120000 ms, with one retry.
        params.setMultipart(true);
        params.addHeader("Content-Type", "multipart/form-data");
        params.setConnectTimeout(120 * 1000);
        params.setReadTimeout(120 * 1000);
        params.setMaxRetryCount(1);
        params.setCharset("utf-8");
        XKLog.i("post", params.toString());
        // xUtils calls onFinished after onSuccess, onError or onCancelled, so callBack.onFinished
        // runs at the end of each upload. A cancelled upload reaches the caller only through
        // onFinished, with no onFailed.
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                StrUtils.logAll("post", params.getUri() + "\n" + result);
                callBack.onSuccess(result);
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onError(Throwable e, boolean b) {
                XToastUtil.showToast(activity, e.getMessage());
                // The error is also reported to Bugly through CrashReport.postCatchedException,
                // with the params, the device brand and model, and the message.
                CrashReport.postCatchedException(
                        new IllegalArgumentException("上传文件异常：" + params.toString() + "--"
                                + Build.BRAND.trim() + Build.MODEL.trim() + "--" + e.getMessage()));
                callBack.onFailed(-1, e.getMessage());
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {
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
     * 上传文件 - 使用 multipart/form-data 格式
     */
    public static void uploadFileMultipart(Context activity, RequestParams params, Dialog dialog, XHttpResponseCallBack callBack) {
        if (activity != null) {
            if (!XNetworkUtil.isNetworkAvailable(activity)) {
                XToastUtil.showToast(activity, "当前网络不能上网,请检查网络是否打开");
                return;
            }
        }
        if (dialog != null) {
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
        if (!StringHelpers.isCacheEmpty("auto_token")) {
            params.addHeader("Authorization", XShareCacheUtils.getInstance().getString("auto_token"));
        }
        params.setMultipart(true);  // 强制使用 multipart/form-data 格式
        params.addHeader("Content-Type", "multipart/form-data");
        params.setConnectTimeout(120 * 1000);
        params.setReadTimeout(120 * 1000);
        params.setMaxRetryCount(1);
        params.setCharset("utf-8");
        XKLog.i("post", "multipart upload: " + params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                StrUtils.logAll("post", params.getUri() + "\n" + result);
                // Unlike uploadFile, the dialog is dismissed before callBack.onSuccess or
                // onFailed, and onFinished only dismisses a dialog that is still showing.
                if (dialog != null) {
                    dialog.dismiss();
                }
                callBack.onSuccess(result);
            }

            @Override
            public void onError(Throwable e, boolean b) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                XToastUtil.showToast(activity, e.getMessage());
                CrashReport.postCatchedException(
                        new IllegalArgumentException("Multipart上传异常：" + params.toString() + "--"
                                + Build.BRAND.trim() + Build.MODEL.trim() + "--" + e.getMessage()));
                callBack.onFailed(-1, e.getMessage());
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {
                if (dialog != null) {
                    dialog.dismiss();
                }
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
     * Fills xUtils RequestParams. When isAddToken is true and the cache has auto_token, that value
     * goes into the Authorization header. The app versionName is sent as an AppVersion header.
     * Timeouts are 60000 ms, the charset is UTF-8, and one retry is allowed.
     */
    private static void setDefaultHeader(Context activity, RequestParams params, boolean isAddToken, String paramStr) {
        if (isAddToken && !StringHelpers.isCacheEmpty("auto_token")) {
            params.addHeader("Authorization", XShareCacheUtils.getInstance().getString("auto_token"));
        }
        try {
            // If the package info cannot be read, the error is printed and the request goes on
            // without AppVersion.
            String AppVersion = XAppUtil.getPackageInfo(activity).versionName;
            params.addHeader("AppVersion", AppVersion);
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.setConnectTimeout(60 * 1000);
        params.setReadTimeout(60 * 1000);
        params.setCharset("utf-8");
        params.setMaxRetryCount(1);
        // A non-empty paramStr becomes a JSON body and is logged with the URI; otherwise only the
        // params are logged.
        if (!TextUtils.isEmpty(paramStr)) {
            params.setAsJsonContent(true);
            params.setBodyContent(paramStr);
            StrUtils.logAll("post", params.getUri() + "\n" + paramStr);
        } else {
            XKLog.i("posts", params.toString());
        }
    }

    /**
     * @param paramStr json字符串 {}
     */
    private static void post(Context activity, RequestParams params, String paramStr, Dialog dialog, boolean cancelable, boolean isNeedToken, boolean isLoading, XHttpResponseCallBack callBack) {
        if (activity != null) {
            if (!XNetworkUtil.isNetworkAvailable(activity)) {    //判断当前网络是否可用
                XToastUtil.showToast(activity, "当前网络不能上网,请检查网络是否打开");
                return;
            }
        }
        //在加载框dialog不可用和不显示的时候以及强制淘汰再显示
        if (dialog != null && !dialog.isShowing() && cancelable) {
            dialog.show();
            if (isLoading) {
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
            }
        }
        String link = params.getUri();
        // isNeedToken is passed straight to getClientWithToken; the public overloads all pass
        // true.
        OkHttpClient okHttpClient = OkHttpManager.getInstance().getClientWithToken(activity, isNeedToken, SM2Utils.getCanShuString());
        Request request;
        RequestBody body;
        // With no paramStr an empty FormBody is posted, which OkHttp sends as
        // application/x-www-form-urlencoded with no content.
        if (!TextUtils.isEmpty(paramStr)) {
            body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), paramStr);
        } else {
            body = new FormBody.Builder().build();
        }
        Request.Builder reqBuilder = new Request.Builder().url(link).post(body);
        if (!TextUtils.isEmpty(paramStr)) {
            reqBuilder.addHeader("Content-Type", "application/json");
            reqBuilder.addHeader("Origin-Content-Type", "application/json");
        }
        request = reqBuilder.build();
        Call call = okHttpClient.newCall(request);
        // PostCallback logs under the post tag and calls onSuccess before dismissing the dialog.
        call.enqueue(new PostCallback(dialog, callBack, link));
    }

    /**
     * Maps a failed HTTP result to user feedback and ends by calling onFailed(code, resultData).
     * It records the failure via crashNote first. Codes 404, 403 and 501 to 505 give a generic
     * service toast, and 413 gives a file-too-large toast. A 401 logs the user out: the push token
     * and user info are cleared, and LoginActivity is started with the task cleared.
     */
    private static void handleHttpError(Context activity, String url, int code, String resultData, XHttpResponseCallBack callBack, String params) {
        crashNote(url, resultData, String.valueOf(code), params);
        if (code == 404 || code == 403 || code == 502 ||
                code == 503 || code == 501 || code == 504 || code == 505) {
            XToastUtil.showToast(activity, "服务错误，请联系管理员");
        } else if (code == 413) {
            XToastUtil.showToast(activity, "文件过大上传失败，请重新上传");
        } else if (code == 401) {
            XToastUtil.showToast(activity, "登录过期，请重新登录");
            PushUtil.cleanToken(activity, "");
            UserInfoUtils.clearUserInfo();
            XIntentUtil.clearAllAndStartActivity(activity, LoginActivity.class);
            // For the location upload URL, a 401 also stops LocationService; when a
            // current_transport_id is cached, it stores 退出 under that id plus _yszt. Any exception
            // here is swallowed, so onFailed still runs.
            try {
                if (url.contains("log/ysqy/dwxx")) {
                    activity.stopService(new Intent(activity, LocationService.class));
                    if (!XShareCacheUtils.getInstance().getString("current_transport_id").isEmpty()) {
                        String v_tourId = XShareCacheUtils.getInstance().getString("current_transport_id");
                        XShareCacheUtils.getInstance().put(v_tourId + "_yszt", "退出");
                    }
                }
            } catch (Exception e) {
                // 忽略异常
            }
        } else {
            // Other codes parse the body as XResultData. A body status of 401 logs out through
            // redirectToNextNewTaskActivity, unless isSpecialHandleUrl matches, in which case only
            // a service-error toast appears. Any other non-zero status toasts getErrorInfo, except
            // for the location URL. A null or unparseable body toasts the HTTP code, e.g. 500
            // gives 服务器错误：500.
            try {
                XResultData XResultData = new Gson().fromJson(resultData, XResultData.class);
                if (XResultData != null) {
                    if (XResultData.getStatus() == 401) {
                        if (isSpecialHandleUrl(url)) {
                            XToastUtil.showToast(activity, "服务错误，请联系管理员");
                        } else {
                            XToastUtil.showToast(activity, XResultData.getErrorInfo());
                            PushUtil.cleanToken(activity, "");
                            UserInfoUtils.clearUserInfo();
                            XIntentUtil.redirectToNextNewTaskActivity(activity, LoginActivity.class);
                        }
                    } else if (XResultData.getStatus() != 0) {
                        if (!url.contains("log/ysqy/dwxx")) {
                            XToastUtil.showToast(activity, XResultData.getErrorInfo());
                        }
                    }
                } else {
                    XToastUtil.showToast(activity, "服务器错误：" + code);
                }
            } catch (Exception e) {
                XToastUtil.showToast(activity, "服务器错误：" + code);
            }
        }
        callBack.onFailed(code, resultData);
    }

    /**
     * Deprecated handler that never calls an XHttpResponseCallBack method. Each network exception
     * type gets a toast and a crashNote entry with a fixed label. ConnectException is tested
     * before its supertype SocketException, and the java.net types before IOException.
     */
    @Deprecated
    private static void httpExceptionHandler(Context activity, String url, Throwable e, boolean toast, String params) {
        if (e instanceof UnknownHostException) {
            XToastUtil.showToast(activity, "当前网络不可用,请检查网络");
            crashNote(url, "UnknownHostException:链接服务器失败", e.getMessage(), params);
        } else if (e instanceof SocketTimeoutException) {
            XToastUtil.showToast(activity, "连接服务超时,请检查网络");
            crashNote(url, "SocketTimeoutException:链接超时", e.getMessage(), params);
        } else if (e instanceof ConnectException) {
            XToastUtil.showToast(activity, "连接服务超时,请检查网络");
            crashNote(url, "java.net.SocketException: Connection reset", e.getMessage(), params);
        } else if (e instanceof SocketException) {
            XToastUtil.showToast(activity, "连接服务超时,请检查网络");
            crashNote(url, "SocketException:SocketException", e.getMessage(), params);
        } else if (e instanceof IOException) {
            XToastUtil.showToast(activity, "网络请求失败,请检查网络");
            crashNote(url, "IOException:网络请求失败", e.getMessage(), params);
        } else if (e instanceof HttpException) {  //网络请求错误
            // An HttpException follows the same status mapping as handleHttpError, but errors
            // carried in the body are toasted only when toast is true.
            HttpException ex = (HttpException) e;
            int code = ex.getCode();
            ex.getResult();
            crashNote(url, ex.getResult(), ex.getMessage(), params);
            if (code == 404 || code == 403 || code == 502 || code == 503 || code == 501 || code == 504 || code == 505) {
                XToastUtil.showToast(activity, "服务错误，请联系管理员");
            } else if (code == 413) {
                XToastUtil.showToast(activity, "文件过大上传失败，请重新上传");
            } else if (code == 401) {  //未登录登录 跳转到登录页面
                XToastUtil.showToast(activity, "登录过期，请重新登录");
                PushUtil.cleanToken(activity, "");
                UserInfoUtils.clearUserInfo();
                XIntentUtil.clearAllAndStartActivity(activity, LoginActivity.class);
                try {
                    if (url.contains("log/ysqy/dwxx")) {
                        activity.stopService(new Intent(activity, LocationService.class));
                        if (!XShareCacheUtils.getInstance().getString("current_transport_id").isEmpty()) {
                            String v_tourId = XShareCacheUtils.getInstance().getString("current_transport_id");
                            XShareCacheUtils.getInstance().put(v_tourId + "_yszt", "退出");
                        }
                    }
                } catch (Exception e2) {

                }
            } else {
                XResultData XResultData = new Gson().fromJson(ex.getResult(), XResultData.class);
                if (XResultData != null) {
                    if (XResultData.getStatus() == 401) {
                        if (isSpecialHandleUrl(url)) {
                            XToastUtil.showToast(activity, "服务错误，请联系管理员");
                        } else {
                            XToastUtil.showToast(activity, XResultData.getErrorInfo());
                            PushUtil.cleanToken(activity, "");
                            UserInfoUtils.clearUserInfo();
                            XIntentUtil.redirectToNextNewTaskActivity(activity, LoginActivity.class);
                        }
                    } else if (XResultData.getStatus() != 0) {
                        if (toast) {
                            try {
                                if (!url.contains("log/ysqy/dwxx")) {
                                    XToastUtil.showToast(activity, XResultData.getErrorInfo());
                                }
                            } catch (Exception e2) {
                                XToastUtil.showToast(activity, XResultData.getErrorInfo());
                            }
                        }
                    }
                } else {
                    if (!"log/ysqy/dwxx".contains(url)) {
                        XToastUtil.showToast(activity, XResultData.getErrorInfo());
                    }
                }
            }
        }
    }

    /**
     * Deprecated public variant with no IOException branch. For an HttpException, a 401 status
     * logs the user out unless isSpecialHandleUrl matches. Other statuses parse the result body
     * and log out only when the body status is 401. No toast is shown for other body statuses.
     */
    @Deprecated
    public static void httpExceptionNoHandler(Context activity, String url, Throwable e, String params) {
        if (e instanceof UnknownHostException) {
            XToastUtil.showToast(activity, "当前网络不可用,请检查网络");
            crashNote(url, "UnknownHostException:链接服务器失败", e.getMessage(), params);
        } else if (e instanceof SocketTimeoutException) {
            XToastUtil.showToast(activity, "连接服务超时,请检查网络");
            crashNote(url, "SocketTimeoutException:链接超时", e.getMessage(), params);
        } else if (e instanceof ConnectException) {
            XToastUtil.showToast(activity, "连接服务超时,请检查网络");
            crashNote(url, "java.net.SocketException: Connection reset", e.getMessage(), params);
        } else if (e instanceof SocketException) {
            XToastUtil.showToast(activity, "连接服务超时,请检查网络");
            crashNote(url, "SocketException:SocketException", e.getMessage(), params);
        } else if (e instanceof HttpException) {  //网络请求错误
            HttpException ex = (HttpException) e;
            int code = ex.getCode();
            ex.getResult();
            // The leading unary plus just yields the int, so the code text starts with the status,
            // e.g. 500-- followed by the message.
            crashNote(url, ex.getResult(), +code + "--" + ex.getMessage(), params);
            if (code == 401) {  //未登录登录 跳转到登录页面
                if (isSpecialHandleUrl(url)) {
                    XToastUtil.showToast(activity, "服务错误，请联系管理员");
                } else {
                    XToastUtil.showToast(activity, "登录过期，请重新登录");
                    PushUtil.cleanToken(activity, "");
                    UserInfoUtils.clearUserInfo();
                    XIntentUtil.clearAllAndStartActivity(activity, LoginActivity.class);
                }
            } else {
                // Gson returns null for an empty result, in which case nothing is shown.
                XResultData XResultData = new Gson().fromJson(ex.getResult(), XResultData.class);
                if (XResultData != null) {
                    if (XResultData.getStatus() == 401) {
                        if (url.contains("/certificat/user/rc")) {
                            XToastUtil.showToast(activity, "服务错误，请联系管理员");
                            // 不执行 clearAllAndStartActivity
                        } else {
                            XToastUtil.showToast(activity, XResultData.getErrorInfo());
                            PushUtil.cleanToken(activity);
                            UserInfoUtils.clearUserInfo();
                            XIntentUtil.clearAllAndStartActivity(activity, LoginActivity.class);
                        }
                    }
                }
                crashNote(url, ex.getResult(), ex.getMessage(), params);
            }
        }
    }

    /**
     * True only for a non-empty URL containing /certificat/user/rc; such URLs get a service-error
     * toast instead of a logout on 401.
     */
    private static boolean isSpecialHandleUrl(String url) {
        if (TextUtils.isEmpty(url)) return false;
        return url.contains("/certificat/user/rc");
    }
}
