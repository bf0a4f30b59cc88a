package com.norvotec.jd831.ui.works.aiAssistant;

import com.norvotec.jd831.ApiHostUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks one assistant of the AI host (the chats listed by AIAssistantService) with OkHttp and feeds
 * its streamed reply back through ChatCallback. The reply is read as server-sent events: each
 * "data:" line holds {"code":0,"data":{"answer":..,"id":..,"session_id":..}}, where answer is the
 * whole answer so far, and {"code":0,"data":true} ends it. Only the most recent call is kept for
 * cancelling.
 */
public class AIChatAssistantServer {

    private static final String TOKEN = "YOUR_API_TOKEN";
    private final OkHttpClient okHttpClient;
    private Call currentCall;

    public interface ChatCallback {
        void onRequestStart();  // 请求已发出
        void onStreamData(String data);  // 流数据回调，data 为目前为止的完整回答
        void onStreamEnd();  // 流结束回调
        void onMessageIdReceived(String messageId);
        void onSessionIdReceived(String sessionId);
        void onError(String error);  // 错误回调
    }

    /**
     * The read timeout applies to each read of the stream, so a pause of more than 60 seconds
     * between events ends the reply with an error.
     */
    public AIChatAssistantServer() {
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
    }

    /**
     * 发送消息流式对话
     *
     * @param question  用户的问题
     * @param chatId    助手 id（助手列表中的 id）
     * @param messageId 上一条回答的 id。The completions API continues a talk by session only, so it
     *                  is not sent.
     * @param sessionId 上一条回答的会话 id，首次为 null，服务端会新建会话并在回答中返回
     */
    public void sendMessage(String question, String chatId, String messageId, String sessionId, ChatCallback callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("question", question);
            jsonObject.put("stream", true);
            if (sessionId != null) {
                jsonObject.put("session_id", sessionId);
            }
        } catch (JSONException e) {
            callback.onError("消息发送失败，请重试");
            return;
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        Request request = new Request.Builder()
                .url(ApiHostUtils.getAIHostUrl() + "/api/v1/chats/" + chatId + "/completions")
                .addHeader("Content-Type", "application/json")
                .addHeader("Authorization", "Bearer " + TOKEN)
                .post(requestBody)
                .build();

        Call call = okHttpClient.newCall(request);
        this.currentCall = call;
        callback.onRequestStart();
        executeRequest(call, callback);
    }

    /**
     * 执行请求并处理响应。The callbacks run on an OkHttp worker thread; the caller posts UI work.
     */
    private void executeRequest(Call call, ChatCallback callback) {
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onError("网络连接失败，请检查网络后重试");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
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
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(response.body().byteStream(), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Only "data:" lines carry events; blank separators are skipped.
                if (!line.startsWith("data:")) {
                    continue;
                }
                try {
                    JSONObject event = new JSONObject(line.substring(5));
                    if (event.optInt("code", 0) != 0) {
                        callback.onError(event.optString("message", "服务器响应错误，请稍后重试"));
                        break;
                    }
                    Object data = event.opt("data");
                    if (data instanceof Boolean) {
                        // true marks the end of the reply.
                        if ((Boolean) data) {
                            callback.onStreamEnd();
                            break;
                        }
                    } else if (data instanceof JSONObject) {
                        JSONObject answer = (JSONObject) data;
                        // The ids come before the text of the same event.
                        if (answer.has("id")) {
                            callback.onMessageIdReceived(answer.getString("id"));
                        }
                        if (answer.has("session_id")) {
                            callback.onSessionIdReceived(answer.getString("session_id"));
                        }
                        if (answer.has("answer")) {
                            callback.onStreamData(answer.getString("answer"));
                        }
                    } else {
                        callback.onError("响应数据格式错误");
                    }
                } catch (JSONException e) {
                    // A malformed line reports an error but does not stop the stream.
                    callback.onError("数据解析失败，请重试");
                }
            }
        }
    }

    /**
     * 取消当前请求
     */
    public void cancelCurrentRequest() {
        if (currentCall != null && !currentCall.isCanceled()) {
            currentCall.cancel();
            currentCall = null;
        }
    }
}
