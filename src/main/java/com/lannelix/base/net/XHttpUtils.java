/*
 * Static helpers that send HTTP requests through xUtils or OkHttp and report each outcome to an
 * XHttpResponseCallBack. Every public entry point first checks the network and returns with a
 * toast when it is down, may show the caller's progress Dialog, and dismisses that dialog when the
 * request ends. On the xUtils paths the RequestParams are filled with timeouts, charset, any JSON
 * body and, on token variants, the cached Authorization token. Failures on most paths go through
 * httpExceptionHandler, which maps exception types and HTTP codes to toasts and sends
 * login-related failures to the crash-report service. A response status of 401 clears the cached
 * login data and raises one shared login-failure dialog kept in the static dialog field.
 */
package com.lannelix.base.net;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.lannelix.base.utils.XDialogUtils;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XNetworkUtil;

import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.xutils.common.Callback;
import org.xutils.ex.HttpException;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class XHttpUtils {

    /**
     * Login-failure dialog shared by all requests; while it is non-null, further 401 responses
     * show no new dialog, and the dialog's own callback sets it back to null so a later 401 can
     * show one again.
     */
    private static Dialog dialog = null;

    /**
     * 获取接口数据
     * 增加 token 用于登录失效后在请求数据
     *
     * @param context
     * @param params
     * @param xDialog
     * @param callBack
     */
    public static void get(Context context, RequestParams params, Dialog xDialog, XHttpResponseCallBack callBack) {
        get(context, params, xDialog, true, false, callBack);
    }

    /**
     * Same as the four-argument get, except that isContinue true makes the shown dialog
     * non-cancelable.
     */
    public static void get(Context context, RequestParams params, Dialog xDialog, boolean isContinue, XHttpResponseCallBack callBack) {
        get(context, params, xDialog, true, isContinue, callBack);
    }

    /**
     * 获取接口数据 不带 token
     *
     * @param context
     * @param params
     * @param xDialog
     * @param callBack
     */
    public static void getNoToken(Context context, RequestParams params, Dialog xDialog, XHttpResponseCallBack callBack) {
        // The early return needs both an unavailable network and a non-null context, so with a
        // null context the request is not stopped here.
        if (!XNetworkUtil.isNetworkAvailable(context) && context != null) {
            XToastUtil.showToast(context, "当前网络不上网,请检查网络是否打开或者设置了省流模式");
            return;
        }
        if (xDialog != null) {
            xDialog.show();
        }
        // Only timeouts and charset are set: no Authorization header and no body, so this GET goes
        // out without the cached token.
        setDefHeaderNoToken(context, params);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.i("get", "result: " + result);
                // The dialog is closed right after the callback returns; onFinished skips it later
                // through its isShowing test.
                callBack.onSuccess(result);
                if (xDialog != null) {
                    xDialog.dismiss();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The caller gets -1 as the code for every transport or HTTP failure; the real
                // HTTP code is examined only inside httpExceptionHandler.
                callBack.onFailed(-1, ex.getMessage());
                httpExceptionHandler(context, params.getUri(), ex, true);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                callBack.onFinished();
                // This is the only place in this request that closes the dialog after an error or
                // a cancellation.
                if (xDialog != null && xDialog.isShowing()) {
                    xDialog.dismiss();
                }
            }
        });
    }

    /**
     * 获取接口数据
     * 增加 token 用于登录失效后在请求数据
     *
     * @param context
     * @param params
     * @param xDialog
     * @param callBack
     */
    public static void get(Context context, RequestParams params, final Dialog xDialog, boolean isDialog, final boolean isContinue, XHttpResponseCallBack callBack) {
        if (!XNetworkUtil.isNetworkAvailable(context) && context != null) {
            XToastUtil.showToast(context, "当前网络不上网,请检查网络是否打开或者设置了省流模式");
            return;
        }
        // With isDialog false the passed dialog stays hidden, and isContinue then has no effect.
        if (xDialog != null && isDialog) {
            xDialog.show();
            if (isContinue) {
                xDialog.setCancelable(false);
            }
        }

        // Unlike getN and getNoToken, this GET is also sent as multipart.
        params.setMultipart(true);//有上传文件时使用multipart表单,否则上传不了
        // An empty body string makes setDefaultHeader skip JSON content and only log the URI, so
        // this GET carries the token header, timeouts and charset.
        setDefaultHeader(context, params, "");
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.i("get", "result: " + result);
                callBack.onSuccess(result);
                if (xDialog != null) {
                    xDialog.dismiss();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                callBack.onFailed(-1, ex.getMessage());
                httpExceptionHandler(context, params.getUri(), ex, true);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                callBack.onFinished();
                if (xDialog != null && xDialog.isShowing()) {
                    xDialog.dismiss();
                }
            }
        });
    }

    /**
     * 获取接口数据
     * 增加 token 用于登录失效后在请求数据
     * 不 showToast
     *
     * @param context
     * @param params
     * @param xDialog
     * @param callBack
     */
    public static void getN(Context context, RequestParams params, Dialog xDialog, boolean isDialog, XHttpResponseCallBack callBack) {
        if (!XNetworkUtil.isNetworkAvailable(context) && context != null) {
            XToastUtil.showToast(context, "当前网络不上网,请检查网络是否打开或者设置了省流模式");
            return;
        }
        if (xDialog != null && isDialog) {
            xDialog.show();
        }
        // Unlike the six-argument get, no multipart flag is set here.
        setDefaultHeader(context, params, "");
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.i("get", "result: " + result);
                callBack.onSuccess(result);
                if (xDialog != null) {
                    xDialog.dismiss();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // No httpExceptionHandler call, so failures here raise no toast, no crash report
                // and no 401 logout; only the callback learns of them.
                callBack.onFailed(-1, ex.getMessage());
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                callBack.onFinished();
                if (xDialog != null && xDialog.isShowing()) {
                    xDialog.dismiss();
                }
            }
        });
    }

    /**
     * 获取接口数据
     * 直接用 url 请求 增加了 okhttp
     *
     * @param context
     * @param url
     * @param xDialog
     * @param isDialog
     * @param callBack
     */
    public static void get(Context context, String url, Dialog xDialog, boolean isDialog, XHttpResponseCallBack callBack) {
        if (!XNetworkUtil.isNetworkAvailable(context) && context != null) {
            XToastUtil.showToast(context, "当前网络不上网,请检查网络是否打开或者设置了省流模式");
            return;
        }
        // The isShowing test keeps a dialog already visible from another request from being shown
        // again; a null context also leaves it hidden.
        if (context != null && xDialog != null && !xDialog.isShowing() && isDialog) {
            xDialog.show();
        }
        // A new client is built on every call, with a 30 s connect and 40 s read timeout, separate
        // from the 60 s timeouts used on the xUtils paths.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS).
                        readTimeout(40, TimeUnit.SECONDS)//设置读取超时时间
                .build();
        Request request = new Request.Builder().url(url).build();
        Log.i("post", "params: " + url);
        // OkHttp runs these callbacks on its own worker thread, so XHttpResponseCallBack
        // implementations must not assume the main thread here.
        client.newCall(request).enqueue(new okhttp3.Callback() {

            @Override
            public void onFailure(Call call, IOException ex) {
                callBack.onFailed(-1, ex.getMessage());
                if (xDialog != null) {
                    xDialog.dismiss();
                }
                // The handler gets the raw url string, which crashNote searches for the substring
                // login.
                httpExceptionHandler(context, url, ex, true);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Every HTTP status arrives here, so an error status such as 500 still ends in
                // onSuccess with its body; only transport failures and body-read errors reach
                // onFailed.
                if (xDialog != null) {
                    xDialog.dismiss();
                }
                String result;
                // A failed body read is rerouted through onFailure, so the caller sees onFailed
                // and the handler runs instead of the exception leaving the callback.
                try {
                    result = response.body().string();
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                Log.i("post", "result: " + result);
                // On this OkHttp path callBack.onFinished is never called, unlike the xUtils
                // paths.
                callBack.onSuccess(result);
            }
        });
    }

    /**
     * 获取接口数据
     * 用于 Post
     *
     * @param context
     * @param params
     * @param xDialog
     * @param callBack
     */
    public static void post(Context context, RequestParams params, Dialog xDialog, XHttpResponseCallBack callBack) {
        // Every public post variant funnels into the private post with isShowError true; an empty
        // bodyContent means the request carries no JSON body.
        post(context, params, "", xDialog, true, true, false, callBack);
    }

    /**
     * isDialog false sends the request with the dialog left hidden.
     */
    public static void post(Context context, RequestParams params, Dialog xDialog, boolean isDialog, XHttpResponseCallBack callBack) {
        post(context, params, "", xDialog, isDialog, true, false, callBack);
    }

    /**
     * A non-empty bodyContent makes setDefaultHeader mark the request as JSON and attach it as the
     * body; an empty one sends a post without a JSON body.
     */
    public static void postJson(Context context, RequestParams params, String bodyContent, Dialog xDialog, XHttpResponseCallBack callBack) {
        post(context, params, bodyContent, xDialog, true, true, false, callBack);
    }

    public static void postJson(Context context, RequestParams params, String bodyContent, Dialog xDialog, boolean isDialog, XHttpResponseCallBack callBack) {
        post(context, params, bodyContent, xDialog, isDialog, true, false, callBack);
    }

    /**
     * isCloseDialog makes a shown dialog non-cancelable, as isContinue does in get.
     */
    public static void postJson(Context context, RequestParams params, String bodyContent, Dialog xDialog, boolean isDialog, boolean isCloseDialog, XHttpResponseCallBack callBack) {
        post(context, params, bodyContent, xDialog, isDialog, true, isCloseDialog, callBack);
    }


    /**
     * 获取接口数据-N-Post- JSON
     *
     * @param context
     * @param params
     * @param bodyContent
     * @param callBack
     */
    public static void postJsonN(Context context, RequestParams params, String bodyContent, XHttpResponseCallBack callBack) {
        if (!XNetworkUtil.isNetworkAvailable(context) && context != null) {
            XToastUtil.showToast(context, "当前网络不上网,请检查网络是否打开或者设置了省流模式");
            return;
        }
        // No dialog and no httpExceptionHandler here, so failures reach only the callback, without
        // toast, crash report or logout.
        setDefaultHeader(context, params, bodyContent);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.i("post", "result: " + result);
                callBack.onSuccess(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                callBack.onFailed(-1, ex.getMessage());
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                callBack.onFinished();
            }
        });
    }

    /**
     * 获取接口数据 - Post- JSON
     *
     * @param context
     * @param params
     * @param bodyContent
     * @param xDialog
     * @param callBack
     */
    public static void postJsonNoToken(Context context, RequestParams params, String bodyContent, Dialog xDialog, final boolean isContinue, XHttpResponseCallBack callBack) {
        if (!XNetworkUtil.isNetworkAvailable(context) && context != null) {
            XToastUtil.showToast(context, "当前网络不上网,请检查网络是否打开或者设置了省流模式");
            return;
        }
        // Here isContinue decides whether the dialog is shown at all, where in get it only blocks
        // cancelling; a dialog already visible is not shown again.
        if (xDialog != null && !xDialog.isShowing() && isContinue) {
            xDialog.show();
        }
        // setDefaultHeaderNoToken marks the body as JSON and sets bodyContent even when it is
        // empty, and adds no Authorization header.
        setDefaultHeaderNoToken(context, params, bodyContent);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.i("post", "result: " + result);
                callBack.onSuccess(result);
                if (xDialog != null) {
                    xDialog.dismiss();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                callBack.onFailed(-1, ex.getMessage());
                httpExceptionHandler(context, params.getUri(), ex, true);
                if (xDialog != null) {
                    xDialog.dismiss();
                }
            }

            // A cancellation is not reported to callBack; only the dialog is closed.
            @Override
            public void onCancelled(CancelledException cex) {
                if (xDialog != null) {
                    xDialog.dismiss();
                }
            }

            @Override
            public void onFinished() {
                callBack.onFinished();
                if (xDialog != null) {
                    xDialog.dismiss();
                }
            }
        });
    }

    /**
     * 获取接口数据
     *
     * @param context
     * @param url
     * @param jsonStr
     * @param xDialog
     * @param isDialog
     * @param callBack
     */
    public static void postJson(Context context, String url, String jsonStr, Dialog xDialog, boolean isDialog, XHttpResponseCallBack callBack) {
        if (!XNetworkUtil.isNetworkAvailable(context) && context != null) {
            XToastUtil.showToast(context, "当前网络不上网,请检查网络是否打开或者设置了省流模式");
            return;
        }
        if (context != null && xDialog != null && !xDialog.isShowing() && isDialog) {
            xDialog.show();
        }
        // Again a fresh client per call, here with 40 s for both connect and read.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(40, TimeUnit.SECONDS)
                .readTimeout(40, TimeUnit.SECONDS)
                .build();
        // The JSON string goes out as a text/plain UTF-8 body; the JSON type is named only in the
        // extra Origin-Content-Type header.
        MediaType contentType = MediaType.parse("text/plain; charset=utf-8");
        RequestBody requestBody = RequestBody.create(contentType, jsonStr);
        Request request = new Request.Builder().url(url)
                .addHeader("Content-Type", "text/plain")
                .addHeader("Origin-Content-Type", "application/json")
                .post(requestBody)
                .build();
        Log.i("post", "params: " + url + "--" + jsonStr);
        client.newCall(request).enqueue(new okhttp3.Callback() {

            @Override
            public void onFailure(Call call, IOException ex) {
                callBack.onFailed(-1, ex.getMessage());
                if (xDialog != null) {
                    xDialog.dismiss();
                }
                httpExceptionHandler(context, url, ex, true);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // As in the OkHttp get, any HTTP status lands here and its body is passed to
                // onSuccess.
                if (xDialog != null) {
                    xDialog.dismiss();
                }
                String result;
                try {
                    result = response.body().string();
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                Log.i("post", "result: " + result);
                callBack.onSuccess(result);
            }
        });
    }

    /**
     * 获取接口数据 - Post
     * 增加 token 用于登录失效后在请求数据
     *
     * @param context
     * @param params
     * @param bodyContent
     * @param xDialog
     * @param callBack
     */
    private static void post(Context context, RequestParams params, String bodyContent, Dialog xDialog, boolean isDialog, boolean isShowError, boolean isCloseDialog, XHttpResponseCallBack callBack) {
        if (!XNetworkUtil.isNetworkAvailable(context) && context != null) {
            XToastUtil.showToast(context, "当前网络不上网,请检查网络是否打开或者设置了省流模式");
            return;
        }
        // isCloseDialog only takes effect when the dialog is actually shown, that is when xDialog
        // is non-null and isDialog is true.
        if (xDialog != null && isDialog) {
            xDialog.show();
            if (isCloseDialog) {
                xDialog.setCancelable(false);
            }
        }
        setDefaultHeader(context, params, bodyContent);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.i("post", "result: " + result);
                callBack.onSuccess(result);
                if (xDialog != null) {
                    xDialog.dismiss();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                callBack.onFailed(-1, ex.getMessage());
                // isShowError only governs the toast for a nonzero response status inside the
                // handler; the toasts for network exceptions and for the listed HTTP codes appear
                // regardless.
                httpExceptionHandler(context, params.getUri(), ex, isShowError);
                if (xDialog != null) {
                    xDialog.dismiss();
                }
            }

            @Override
            public void onCancelled(CancelledException cex) {
                if (xDialog != null) {
                    xDialog.dismiss();
                }
            }

            @Override
            public void onFinished() {
                callBack.onFinished();
                if (xDialog != null) {
                    xDialog.dismiss();
                }
            }
        });
    }

    /**
     * 上传文件
     *
     * @param context
     * @param params
     * @param xDialog
     * @param callBack
     */
    public static void uploadFile(Context context, RequestParams params, Dialog xDialog, XHttpResponseCallBack callBack) {
        if (!XNetworkUtil.isNetworkAvailable(context) && context != null) {
            XToastUtil.showToast(context, "当前网络不上网,请检查网络是否打开或者设置了省流模式");
            return;
        }
        // Back press and outside touches cannot close this dialog, so it stays up until one of the
        // callbacks below dismisses it.
        if (xDialog != null) {
            xDialog.setCancelable(false);
            xDialog.setCanceledOnTouchOutside(false);
            xDialog.show();
        }
        params.setMultipart(true);//有上传文件时使用multipart表单,否则上传不了
        // The file header setup gives the token plus 120 s timeouts (60 * 2 * 1000 ms), double the
        // 60 s used by other requests.
        setDefaultHeaderFile(context, params);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.i("post", "result: " + result);
                callBack.onSuccess(result);
                if (xDialog != null) {
                    xDialog.dismiss();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                callBack.onFailed(-1, ex.getMessage());
                httpExceptionHandler(context, params.getUri(), ex, true);
                if (xDialog != null) {
                    xDialog.dismiss();
                }
                // Every upload failure is also sent to the crash-report service, whatever the URL,
                // with a cached value, the device brand and model, and the error message.
                CrashReport.postCatchedException(new IllegalArgumentException("文件上传异常：" + XShareCacheUtils.getInstance().getString("ZHANG_HA0") + "--" + Build.BRAND.trim() + "--" + Build.MODEL.trim() + ex.getMessage()));
            }

            @Override
            public void onCancelled(CancelledException cex) {
                if (xDialog != null) {
                    xDialog.dismiss();
                }
            }

            @Override
            public void onFinished() {
                callBack.onFinished();
                if (xDialog != null) {
                    xDialog.dismiss();
                }
            }
        });
    }

    /**
     * 设置请求头
     *
     * @param context
     * @param params
     */
    private static void setDefaultHeader(Context context, RequestParams params, String bodyContent) {
        // A null or empty cached token adds no Authorization header, so the request goes out
        // without one.
        if (!TextUtils.isEmpty(XShareCacheUtils.getInstance().getString("auto_token"))) {
            params.addHeader("Authorization", XShareCacheUtils.getInstance().getString("auto_token"));
        }
        // 60000 ms is 60 s for both connect and read.
        params.setConnectTimeout(60000);
        params.setReadTimeout(60000);
        params.setCharset("utf-8");
        // The body decides the mode: a non-empty bodyContent turns on JSON content and becomes the
        // body, while an empty one leaves the params unchanged and is only logged as a GET.
        if (!TextUtils.isEmpty(bodyContent)) {
            params.setAsJsonContent(true);
            params.setBodyContent(bodyContent);
            Log.i("post", "params: " + params.getUri() + "--" + bodyContent);
        } else {
            Log.i("get", "params: " + params.getUri());
        }

    }

    /**
     * 设置请求头
     *
     * @param context
     * @param params
     */
    private static void setDefaultHeaderFile(Context context, RequestParams params) {
        // Same token rule as setDefaultHeader, but no body content is set, so the body is made
        // from the params the caller set.
        if (!TextUtils.isEmpty(XShareCacheUtils.getInstance().getString("auto_token"))) {
            params.addHeader("Authorization", XShareCacheUtils.getInstance().getString("auto_token"));
        }
        params.setConnectTimeout(60 * 2 * 1000);
        params.setReadTimeout(60 * 2 * 1000);
        params.setCharset("utf-8");
    }

    /**
     * 设置请求参数 Post JSON 不带 token
     *
     * @param context
     * @param params
     * @param bodyContent
     */
    private static void setDefaultHeaderNoToken(Context context, RequestParams params, String bodyContent) {
        // Unlike setDefaultHeader there is no empty check on bodyContent before the JSON flag and
        // body are set.
        params.setConnectTimeout(60000);
        params.setReadTimeout(60000);
        params.setCharset("utf-8");
        params.setAsJsonContent(true);//json 请求
        params.setBodyContent(bodyContent);
        Log.i("post", "params: " + params.getUri() + "--" + bodyContent);
    }

    /**
     * 设置请求头
     *
     * @param context
     * @param params
     */
    private static void setDefHeaderNoToken(Context context, RequestParams params) {
        // Used for the token-free GET; no body, no JSON flag and no Authorization header are set.
        params.setConnectTimeout(60000);
        params.setReadTimeout(60000);
        params.setCharset("utf-8");
        Log.i("get", "params: " + params.getUri());
    }


    /**
     * 网络错误码统一处理
     *
     * @param context
     * @param url
     * @param ex
     * @param isShowError
     */
    private static void httpExceptionHandler(Context context, String url, Throwable ex, boolean isShowError) {
        // Only these four exception types get a toast; any other Throwable, such as a different
        // IOException from OkHttp, falls through with no toast and no report.
        if (ex instanceof UnknownHostException) {
            //网络不可用
            XToastUtil.showToast(context, "当前网络不可用,请检查网络");
            // crashNote reports only when the url contains login, so the toast appears for every
            // URL but the report only for login requests.
            crashNote(url, "UnknownHostException:链接服务器失败", ex.getMessage());
        } else if (ex instanceof SocketTimeoutException) {
            //服务器响应超时
            XToastUtil.showToast(context, "连接服务超时,请检查网络");
            crashNote(url, "SocketTimeoutException:链接超时", ex.getMessage());
        } else if (ex instanceof ConnectException) {
            //网络连接超时
            XToastUtil.showToast(context, "连接服务超时,请检查网络");
            crashNote(url, "ConnectException:连接服务超时", ex.getMessage());
        } else if (ex instanceof HttpException) {    //网络异常
            HttpException httpEx = (HttpException) ex;
            int responseCode = httpEx.getCode();
            Log.i("post", "httpError: " + httpEx.getResult() + "--" + responseCode + "---" + url);
            crashNote(url, httpEx.getResult(), httpEx.getMessage());
            // Codes 403, 404 and 501 to 505 give one generic toast whatever isShowError is; 401
            // and 500 are not listed, so they fall to default and are judged by the parsed body
            // status.
            switch (responseCode) {
                case 404:
                case 403:
                case 502:
                case 503:
                case 501:
                case 504:
                case 505:
                    XToastUtil.showToast(context, "服务错误");
                    break;
                case 413:
                    //请求体过大
                    XToastUtil.showToast(context, "文件过大上传失败，请重新上传");
                    break;
                default:
                    // Every other HTTP code has its body parsed as XResultData. A null or empty
                    // body yields null and is skipped. A non-JSON body is skipped the same way.
                    XResultData resultData;
                    try {
                        resultData = new Gson().fromJson(httpEx.getResult(), XResultData.class);
                    } catch (JsonParseException e) {
                        resultData = null;
                    }
                    if (resultData != null) {
                        // A body status of 401, whatever the HTTP code, logs the user out by
                        // removing the four cached login keys, including the auto_token that
                        // setDefaultHeader reads, so later requests carry no Authorization header.
                        if (resultData.getStatus() == 401) {
                            XShareCacheUtils.getInstance().remove("login_key");
                            XShareCacheUtils.getInstance().remove("USER_INFO");
                            XShareCacheUtils.getInstance().remove("auto_token");
                            XShareCacheUtils.getInstance().remove("params_token");
                            // One login-failure dialog at a time: while the static field holds
                            // one, further 401s still clear the cache but show nothing new.
                            if (dialog == null) {
                                dialog = XDialogUtils.showLoginFailureDialog(context, (result, message) -> {
                                    // The shared slot is freed first, so a later 401 can raise a
                                    // new dialog; the login screen opens only when result is
                                    // non-empty.
                                    dialog = null;
                                    if (!TextUtils.isEmpty(result)) {
                                        XIntentUtil.redirectToNextActivitys(context, "com.norvotec.jd831.ui.user.LoginActivity", "back", "back");
                                    }
                                });
                                dialog.show();
                            }
                        } else if (resultData.getStatus() != 0) {
                            if (isShowError) {
                                XToastUtil.showToast(context, resultData.getErrorInfo());
                            }
                        }
                    }
                    break;
            }
        }
    }

    /**
     * 登录请求异常上报
     *
     * @param url
     * @param result
     * @param message
     */
    private static void crashNote(String url, String result, String message) {
        // Only URLs containing the substring login are reported, with the url, device brand,
        // result and message joined into the exception text.
        if (url.contains("login")) {
            CrashReport.postCatchedException(new IllegalArgumentException("登录请求异常44：" + url + "-" + Build.BRAND.trim() + "-" + result + "--" + message));
        }
    }

}
