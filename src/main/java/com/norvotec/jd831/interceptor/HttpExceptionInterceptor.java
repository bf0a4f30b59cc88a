/*
 * Sits in the OkHttp chain and inspects each response and network failure. It shows toasts,
 * records a note through MdFactoryUtils.mdSave, and forces a fresh login when the server reports
 * an expired session, either as HTTP 401 or as a status of 401 in the body. intercept reads the
 * whole body once and sends it to handleHttpError for non-2xx codes or to checkBusinessError for
 * successful ones. It then rebuilds the response with the same text so later code can still read
 * it. I/O failures are sorted by handleNetworkException and then rethrown.
 */
package com.norvotec.jd831.interceptor;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.service.LocationService;
import com.norvotec.jd831.ui.user.LoginActivity;
import com.norvotec.jd831.utils.MdFactoryUtils;
import com.norvotec.jd831.utils.PushUtil;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.UserInfoUtils;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;

/**
 * 全局OkHttp拦截器
 * 统一处理HTTP层和业务层异常
 */
public class HttpExceptionInterceptor implements Interceptor {

    /**
     * When false, the business-status toasts and the generic server-error toast are suppressed.
     * Token-expiry, fixed HTTP-code and network-failure toasts still appear regardless.
     */
    private boolean isShowHint = true;
    private Context context;
    /**
     * Sent with every crashNote record to identify the request; empty unless the three-argument
     * constructor supplies it.
     */
    private String requestParams = "";

    public HttpExceptionInterceptor(Context context) {
        this(context, true, "");
    }

    public HttpExceptionInterceptor(Context context, boolean isShowHint) {
        this(context, isShowHint, "");
    }

    public HttpExceptionInterceptor(Context context, boolean isShowHint, String requestParams) {
        this.context = context;
        this.isShowHint = isShowHint;
        this.requestParams = requestParams;
    }


    @NotNull
    @Override
    public Response intercept(@NotNull Chain chain) throws IOException {
        Request request = chain.request();
        String url = request.url().toString();

        Response response;

        try {
            // An IOException from proceed, or from reading the body below, lands in the catch at
            // the end.
            response = chain.proceed(request);

            if (!response.isSuccessful()) {
                // string() consumes the body stream, so the text is kept here and a fresh body is
                // built from it afterwards. Without that rebuild the caller would receive a body
                // that has already been read.
                String responseBody = getResponseBody(response);
                handleHttpError(url, response.code(), responseBody);
                // The original body is used here only for its content type, even though it has
                // already been read; a missing body falls back to JSON.
                MediaType mediaType = response.body() != null ?
                        response.body().contentType() :
                        MediaType.parse("application/json");

                response = response.newBuilder()
                        .body(ResponseBody.create(mediaType, responseBody))
                        .build();
            } else {
                // 2. 检查业务层异常，只处理特定错误，其他原样传递
                String responseString = getResponseBody(response);
                // Runs only for a 2xx response. Its toasts and logout do not change what is
                // returned, which is always the original text.
                checkBusinessError(url, responseString);

                MediaType mediaType = response.body() != null ?
                        response.body().contentType() :
                        MediaType.parse("application/json");

                response = response.newBuilder()
                        .body(ResponseBody.create(mediaType, responseString))
                        .build();
            }
        } catch (IOException e) {
            // 3. 处理网络异常，弹toast后继续传递异常给调用方
            handleNetworkException(url, e);
            // Rethrown after the toast so the call still fails for the caller as usual.
            throw e;
        }

        return response;
    }

    /**
     * Returns the body text, or an empty string when there is no body. It consumes the stream, so
     * call it at most once per response.
     */
    private String getResponseBody(Response response) throws IOException {
        if (response.body() != null) {
            return response.body().string();
        }
        return "";
    }


    /**
     * Records every non-2xx response before choosing a reaction. For example, 401 from an ordinary
     * URL logs the user out, and 503 shows the fixed service-error toast. 413 shows the
     * file-too-large toast, while 500 falls through to parseAndHandleError to read a status from
     * the body.
     */
    private void handleHttpError(String url, int code, String message) {
        crashNote(url, message, String.valueOf(code), requestParams);

        if (code == 401) {
            if (isSpecialHandleUrl(url)) {
                XToastUtil.showToast(context, "服务错误，请联系管理员");
            } else {
                handleTokenExpired(url);
            }
        } else if (code == 404 || code == 403 || code == 502 || code == 503 || code == 501
                || code == 504 || code == 505) {
            XToastUtil.showToast(context, "服务错误，请联系管理员");
        } else if (code == 413) {
            XToastUtil.showToast(context, "文件过大上传失败，请重新上传");
        } else {
            parseAndHandleError(url, message, code);
        }
    }

    /**
     * Reads the body as an XResultData envelope. Status 0 passes silently and 401 means the
     * session expired. Any other status shows the server's errorInfo, unless hints are off or the
     * URL contains log/ysqy/dwxx. Empty bodies return early, and parse exceptions are swallowed.
     */
    private void checkBusinessError(String url, String responseString) {
        if (TextUtils.isEmpty(responseString)) {
            return;
        }

        try {
            Gson gson = new Gson();
            XResultData resultData = gson.fromJson(responseString, XResultData.class);

            if (resultData != null) {
                if (resultData.getStatus() == 401) {
                    if (isSpecialHandleUrl(url)) {
                        XToastUtil.showToast(context, "服务错误，请联系管理员");
                    } else {
                        handleTokenExpired(url);
                    }
                } else if (resultData.getStatus() != 0) {
                    if (isShowHint && !url.contains("log/ysqy/dwxx")) {
                        XToastUtil.showToast(context, resultData.getErrorInfo());
                    }
                }
            }
        } catch (Exception e) {
            // JSON解析失败，不影响原始响应继续传递
        }
    }

    /**
     * Applies the same envelope rules as checkBusinessError to error codes not listed in
     * handleHttpError. When the body parses to null (Gson returns null for empty input) or throws,
     * a toast with the HTTP code is shown instead, e.g. server error: 500.
     */
    private void parseAndHandleError(String url, String message, int code) {
        try {
            Gson gson = new Gson();
            XResultData resultData = gson.fromJson(message, XResultData.class);
            if (resultData != null) {
                if (resultData.getStatus() == 401) {
                    if (isSpecialHandleUrl(url)) {
                        XToastUtil.showToast(context, "服务错误，请联系管理员");
                    } else {
                        handleTokenExpired(url);
                    }
                } else if (resultData.getStatus() != 0) {
                    if (!url.contains("log/ysqy/dwxx") && isShowHint) {
                        XToastUtil.showToast(context, resultData.getErrorInfo());
                    }
                }
            } else {
                if (isShowHint) {
                    XToastUtil.showToast(context, "服务器错误：" + code);
                }
            }
        } catch (Exception e) {
            if (isShowHint) {
                XToastUtil.showToast(context, "服务器错误：" + code);
            }
        }
    }

    /**
     * Order matters. ConnectException is a subclass of SocketException, so it must be tested first
     * to get its own log message. The final IOException branch catches every other failure that
     * intercept rethrows.
     */
    private void handleNetworkException(String url, Throwable e) {
        if (e instanceof UnknownHostException) {
            XToastUtil.showToast(context, "当前网络不可用,请检查网络");
            crashNote(url, "UnknownHostException:链接服务器失败", e.getMessage(), requestParams);
        } else if (e instanceof SocketTimeoutException) {
            XToastUtil.showToast(context, "连接服务超时,请检查网络");
            crashNote(url, "SocketTimeoutException:链接超时", e.getMessage(), requestParams);
        } else if (e instanceof ConnectException) {
            XToastUtil.showToast(context, "连接服务超时,请检查网络");
            crashNote(url, "ConnectException:连接重置", e.getMessage(), requestParams);
        } else if (e instanceof SocketException) {
            XToastUtil.showToast(context, "连接服务超时,请检查网络");
            crashNote(url, "SocketException:Socket异常", e.getMessage(), requestParams);
        } else if (e instanceof IOException) {
            XToastUtil.showToast(context, "网络请求失败,请检查网络");
            crashNote(url, "IOException:网络请求失败", e.getMessage(), requestParams);
        }
    }


    /**
     * For URLs containing /certificat/user/rc or /certificat/resetPwd, a 401 produces a
     * service-error toast instead of a logout.
     */
    private boolean isSpecialHandleUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        return url.contains("/certificat/user/rc") || url.contains("/certificat/resetPwd");
    }

    /**
     * Clears the push token and the user info, then calls clearAllAndStartActivity with
     * LoginActivity. For the log/ysqy/dwxx request it also stops LocationService. If a
     * current_transport_id is cached, it writes a fixed exit value under that id plus _yszt.
     * Exceptions in that extra step are swallowed so they do not propagate.
     */
    private void handleTokenExpired(String url) {
        XToastUtil.showToast(context, "登录过期，请重新登录");
        PushUtil.cleanToken(context, "");
        UserInfoUtils.clearUserInfo();
        XIntentUtil.clearAllAndStartActivity(context, LoginActivity.class);

        try {
            if (url.contains("log/ysqy/dwxx")) {
                Intent intent = new Intent(context, LocationService.class);
                context.stopService(intent);
                if (!XShareCacheUtils.getInstance().getString("current_transport_id").isEmpty()) {
                    String transport_id = XShareCacheUtils.getInstance().getString("current_transport_id");
                    XShareCacheUtils.getInstance().put(transport_id + "_yszt", "退出");
                }
            }
        } catch (Exception e) {

        }
    }


    /**
     * The note text joins the StrUtils.getSbxxCj() value, the message and the code with "--". For
     * a 404 whose body is x, the text ends in --x--404.
     */
    private void crashNote(String url, String message, String code, String requestParams) {
        MdFactoryUtils.mdSave(url, requestParams, StrUtils.getSbxxCj() + "--" + message + "--" + code);
    }
}
