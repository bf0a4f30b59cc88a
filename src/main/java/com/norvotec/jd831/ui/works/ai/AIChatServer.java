/*
 * Sends chat requests to a remote AI service with OkHttp and turns its streamed "data:" lines into
 * ChatCallback events. getWelcomeMessage issues a GET with an encrypted query, and sendMessage a
 * POST with an encrypted JSON body. Both store the new call in currentCall and hand it to
 * executeRequest, which enqueues it asynchronously. handleStreamResponse then reads the body line
 * by line and dispatches each JSON payload by the type of its "data" field. Callbacks run on
 * OkHttp's background threads, not on the caller's thread.
 */
package com.norvotec.jd831.ui.works.ai;

import com.lannelix.base.utils.XShareCacheUtils;
import com.norvotec.jd831.ApiHostUtils;
import com.norvotec.jd831.utils.SM2Utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CommonHelper;
import unnamed.StringHelpers;

public class AIChatServer {

    private static final String TAG = "AIChatServer";
    private String BASEURL = ApiHostUtils.getHostUrl();
    /**
     * One client, built in the constructor, is shared by every request; the 30-second read timeout
     * is the longest gap allowed between bytes, so a stream that stalls that long fails with an
     * IOException and reaches onError.
     */
    private final OkHttpClient okHttpClient;
    /**
     * Holds only the most recently started call; starting a new request replaces it without
     * cancelling the earlier one, so cancelCurrentRequest reaches only the latest.
     */
    private Call currentCall;

    /**
     * onStreamData may fire many times per response, and onError can fire in the middle of a
     * stream while reading continues; onStreamEnd fires only when the server sends a true end
     * marker.
     */
    public interface ChatCallback {
        void onStreamData(String data);  // 流数据回调
        void onStreamEnd();  // 流结束回调
        void onMessageIdReceived(String messageId);
        void onSessionIdReceived(String sessionId);
        void onError(String error);  // 错误回调
    }

    public AIChatServer() {
        // 初始化OkHttpClient
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
    }

    /**
     * 执行请求并处理响应
     */
    private void executeRequest(Call call, ChatCallback callback) {
        // enqueue returns at once, and results arrive only through the callback; a call cancelled
        // before its response arrives ends in onFailure, so it is reported as the network message.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onError("网络连接失败，请检查网络后重试");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // isSuccessful covers 2xx codes; on that path the body is closed by the
                // try-with-resources in handleStreamResponse, and on every other path it is closed
                // here before reporting.
                if (response.isSuccessful()) {
                    try {
                        handleStreamResponse(response, callback);
                    } catch (Exception e) {
                        callback.onError("处理响应数据失败，请重试");
                    }
                } else {
                    response.close();
                    callback.onError("服务器响应错误，请稍后重试");
                }
            }
        });
    }

    /**
     * 处理流响应
     */
    private void handleStreamResponse(Response response, ChatCallback callback) throws IOException {
        // Closing the reader closes the body stream; lines that do not start with "data:", such as
        // blank separator lines, are skipped.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(response.body().byteStream()))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.startsWith("data:")) {
                    // substring(5) removes exactly "data:"; a following space stays, but
                    // JSONObject skips leading whitespace, so `data: {"data":true}` still parses.
                    String data = line.substring(5);
                    try {
                        JSONObject jsonResponse = new JSONObject(data);
                        if (jsonResponse.has("data")) {
                            Object dataObj = jsonResponse.get("data");

                            // A Boolean true ends the stream and stops reading, while false is
                            // ignored and reading goes on; any value that is not a Boolean, object
                            // or array, or a missing "data" key, reports a format error.
                            if (dataObj instanceof Boolean) {
                                boolean isEnd = (Boolean) dataObj;
                                if (isEnd) {
                                    callback.onStreamEnd();
                                    // The break leaves the rest of the body unread; the
                                    // try-with-resources still closes it.
                                    break;
                                }
                            } else if (dataObj instanceof JSONObject) {
                                JSONObject dataData = (JSONObject) dataObj;

                                if (dataData.has("id")) {
                                    callback.onMessageIdReceived(dataData.getString("id"));
                                }

                                if (dataData.has("session_id")) {
                                    callback.onSessionIdReceived(dataData.getString("session_id"));
                                }

                                // A missing "answer" reports an error even when "id" or
                                // "session_id" was already delivered from the same payload.
                                if (dataData.has("answer")) {
                                    String answer = dataData.getString("answer");
                                    callback.onStreamData(answer);
                                }else {
                                    callback.onError("响应数据格式错误");
                                }
                            } else if (dataObj instanceof JSONArray) {
                                // Answers from every element are joined into one chunk, e.g.
                                // [{"answer":"Hel"},{"answer":"lo"}] gives onStreamData("Hello");
                                // elements without "answer" are skipped, an empty result sends
                                // nothing, and a non-object element throws JSONException, which is
                                // reported as a parse error.
                                JSONArray array = (JSONArray) dataObj;
                                StringBuilder fullAnswer = new StringBuilder();

                                for (int i = 0; i < array.length(); i++) {
                                    JSONObject obj = array.getJSONObject(i);
                                    if (obj.has("answer")) {
                                        fullAnswer.append(obj.getString("answer"));
                                    }
                                }

                                if (fullAnswer.length() > 0) {
                                    callback.onStreamData(fullAnswer.toString());
                                }
                            } else {
                                callback.onError("响应数据格式错误");
                            }
                        } else {
                            callback.onError("响应数据格式错误");
                        }

                    } catch (JSONException e) {
                        callback.onError("数据解析失败，请重试");
                    }
                }
            }
        }
    }

    /**
     * 获取初始欢迎话术
     */
    public void getWelcomeMessage(String sysUser, ChatCallback callback) {
        // The prefix, sysUser and the cached params_token go to CommonHelper.encryptConcatenated,
        // and the result is appended directly after "query=".
        String encryptedData = CommonHelper.encryptConcatenated("xyrbh=", sysUser, XShareCacheUtils.getInstance().getString("params_token"));
        Request.Builder requestBuilder = new Request.Builder()
                .url(ApiHostUtils.getHostUrl() + "/talk/web/th/ai?query="+encryptedData)
                .get();
        // The header is added only when the cached auto_token is not empty, and its value is the
        // raw cached string with no scheme prefix added here.
        if (!StringHelpers.isCacheEmpty("auto_token")){
            requestBuilder.addHeader("Authorization", XShareCacheUtils.getInstance().getString("auto_token"));
        }
        Request request = requestBuilder.build();

        Call call = okHttpClient.newCall(request);
        // Stored before enqueueing so the call can be cancelled even before any response arrives.
        this.currentCall = call;

        executeRequest(call, callback);
    }

    /**
     * 发送消息流式对话
     */
    public void sendMessage(String text, String messageId, String sessionId, ChatCallback callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("text", text);
            // id and session_id are left out when null; values delivered through
            // onMessageIdReceived and onSessionIdReceived can be passed back here for later
            // messages.
            if (messageId != null) {
                jsonObject.put("id", messageId);
            }
            if (sessionId != null) {
                jsonObject.put("session_id", sessionId);
            }
        } catch (JSONException e) {
            callback.onError("消息发送失败，请重试");
            return;
        }

        String data = jsonObject.toString();
        // The whole JSON string is passed to SM2Utils.encrypt with the cached params_token, and
        // that result, not the JSON text, becomes the request body.
        String encryptedData = SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), data);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), encryptedData);
        Request.Builder requestBuilder = new Request.Builder()
                .url(ApiHostUtils.getHostUrl() + "/talk/web/th/aiTalk")
                .post(requestBody);
        if (!StringHelpers.isCacheEmpty("auto_token")){
            requestBuilder.addHeader("Authorization", XShareCacheUtils.getInstance().getString("auto_token"));
        }
        requestBuilder.addHeader("Content-Type", "application/json");
        Request request = requestBuilder.build();

        Call call = okHttpClient.newCall(request);
        this.currentCall = call;

        executeRequest(call, callback);
    }

    /**
     * 取消当前请求
     */
    public void cancelCurrentRequest() {
        // The reference is cleared after cancelling, so a second call does nothing until a new
        // request is started.
        if (currentCall != null && !currentCall.isCanceled()) {
            currentCall.cancel();
            currentCall = null;
        }
    }
}
