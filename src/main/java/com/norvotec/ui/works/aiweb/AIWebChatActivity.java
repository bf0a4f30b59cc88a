/*
 * Runs a chat screen whose messages are drawn by a local HTML page in a WebView, while Java sends
 * requests and streams the server's replies into that page. onCreate sets up the HTTP client, the
 * WebView, the listeners and the "Android" JavaScript bridge, then loads chat.html; when the page
 * finishes loading, getWelcomeMessage issues an encrypted GET. User text goes through sendMessage
 * to WebAppInterface.sendMessage and then sendRequest, which issues an encrypted POST. Both
 * requests read the response as "data:" lines on OkHttp's background thread, save the returned
 * message and session ids, and hand each line to the page's renderStreamText on the UI thread. The
 * isStreaming flag, currentCall and the two ids are shared by the UI thread, the bridge and the
 * reading threads; clearing isStreaming and cancelling currentCall is how a stream is stopped.
 */
package com.norvotec.ui.works.aiweb;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lannelix.base.base.XBaseChatActivity;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.ApiHostUtils;
import com.norvotec.jd831.R;
import com.norvotec.jd831.databinding.ActivityAiWebChatBinding;
import com.norvotec.jd831.utils.SM2Utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.BufferedSource;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ProviderHelpers;
import unnamed.StringHelpers;

/**
 * AIWeb 聊天界面
 */
public class AIWebChatActivity extends XBaseChatActivity<ActivityAiWebChatBinding> {
    private static final String TAG = "AIWebChatActivity";
    private static final int SCROLL_THRESHOLD = 200;
    //文字流输出 SSE
    WebView webView;
    /**
     * Disabled for as long as a reply is streaming and re-enabled by every reset path, so the user
     * cannot type over a running request.
     */
    EditText messageInput;
    ImageButton sendButton;
    private FloatingActionButton fabScrollToBottom;
    private OkHttpClient client;
    private Handler handler;
    private WebAppInterface webAppInterface;
    /**
     * Set true just before a request is enqueued and cleared on completion, failure or stop. The
     * reading loops test it before and after each line, so clearing it ends reading within one
     * line. onSendClick also reads it to decide whether the button sends or stops.
     */
    boolean isStreaming = false;
    /**
     * Holds the most recently enqueued request. The stop paths cancel it and set it to null. The
     * finally blocks compare their own call against it, so a request that was stopped or replaced
     * does not reset the state of a newer one.
     */
    Call currentCall = null;
    /**
     * Updated from every streamed "data" object that has an "id" key. Nothing in this class clears
     * it, so it carries over between requests and is sent back as "id" in the next request body.
     */
    String currentMessageId = null;
    /**
     * Updated from "session_id" in streamed data in the same way as currentMessageId and sent back
     * under the same key.
     */
    String currentSessionId = null;
    /**
     * Read from the intent extra "id" and placed into the welcome query as xyrbh=<personId>.
     */
    private String personId; // 添加 personId 作为成员变量
    /**
     * Set on ACTION_DOWN and cleared on ACTION_UP/CANCEL in dispatchTouchEvent, and also cleared
     * by the scroll-to-bottom button. The scroll listener shows the scroll bar only while this is
     * true.
     */
    private boolean isUserTouching = false; // 添加触摸状态标记
    /**
     * One-second timer that hides the scroll bar. Each scroll event during a touch cancels it and
     * starts a new one, so the bar stays visible until one second after the last scroll.
     */
    private CountDownTimer scrollTimer; // 添加滚动计时器
    /**
     * True from getWelcomeMessage until the user sends a message. refreshMessage checks it to
     * repeat the welcome GET instead of posting text.
     */
    private boolean isWelcomeMessage = false; // 添加标志来跟踪是否是欢迎消息

    /**
     * Called from onPageFinished and from refreshMessage, both on the main thread. It disables
     * input, shows a placeholder in the page, and streams the greeting for personId using the same
     * line protocol as sendRequest.
     */
    private void getWelcomeMessage() {
        try {
            // 设置为流式状态，禁用发送按钮和输入框
            isWelcomeMessage = true; // 标记为欢迎消息
            // Must be true before the call is enqueued, because the reading loop only runs while
            // this flag is set.
            isStreaming = true;
            // Puts the button into stop mode: it is activated and its description changes from
            // send to stop. While isStreaming is true, onSendClick routes a press to the stop
            // branch.
            runOnUiThread(() -> {
                sendButton.setActivated(true);
                sendButton.setContentDescription("停止");
                messageInput.setEnabled(false);
            });

            // 在WebView中显示"思考中..."
            webView.loadUrl("javascript:renderStreamText(`思考中...`)");

            // The cached "params_token" is passed to SM2Utils.encrypt together with the plain
            // query string. Only the encrypted result is sent in the URL.
            String publicKey = XShareCacheUtils.getInstance().getString("params_token");
            String parameter = "xyrbh=" + personId;
            // 使用加密的参数

            String query = SM2Utils.encrypt(publicKey, parameter);

            // The encrypted text is appended to the URL without further encoding.
            Request.Builder requestBuilder = new Request.Builder()
                    .url(ApiHostUtils.getHostUrl() + "/talk/web/th/ai?query=" + query)
                    .addHeader("Connection", "keep-alive")
                    .addHeader("Keep-Alive", "timeout=300, max=1000")
                    .get();
            // The Authorization header is added only when the cached "auto_token" is non-empty.
            // Otherwise the request goes out without it.
            if (!TextUtils.isEmpty(XShareCacheUtils.getInstance().getString("auto_token")))
                requestBuilder.addHeader("Authorization", XShareCacheUtils.getInstance().getString("auto_token"));
            Request request = requestBuilder.build();
            // Stored before enqueue so that the stop paths can cancel it and the finally block can
            // recognise it as current.
            currentCall = client.newCall(request);
            currentCall.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // Runs on an OkHttp thread, so the flag is cleared here and the view changes
                    // are posted to the UI thread.
                    isStreaming = false;
                    runOnUiThread(() -> {
                        sendButton.setActivated(false);
                        sendButton.setContentDescription("发送");
                        messageInput.setEnabled(true);
                        // A cancelled call is shown as interrupted and any other failure as a
                        // network error. In both cases finishMessage then closes the bubble.
                        if (call.isCanceled()) {
                            // 如果请求被取消，添加中断标签
                            webView.loadUrl("javascript:renderStreamText(`data:{\"data\":{\"interrupted\":true}}`)");
                        } else {
                            // 否则显示网络错误
                            webView.loadUrl("javascript:renderStreamText(`data:{\"data\":{\"networkError\":true}}`)");
                        }
                        // 标记消息为已完成
                        webView.loadUrl("javascript:finishMessage()");
                    });
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // For a non-2xx status the body is not read. The response is closed to release
                    // the connection, and the last message element gets the network-error and
                    // completed classes.
                    if (!response.isSuccessful()) {
                        isStreaming = false;
                        response.close();
                        runOnUiThread(() -> {
                            sendButton.setActivated(false);
                            sendButton.setContentDescription("发送");
                            messageInput.setEnabled(true);
                            webView.loadUrl("javascript:document.querySelector('.message:last-child').classList.add('network-error', 'completed')");
                            // 标记消息为已完成
                            webView.loadUrl("javascript:finishMessage()");
                        });
                        return;
                    }

                    // readUtf8Line blocks until a full line arrives and returns null at end of
                    // stream, so each pass handles one server-sent line.
                    BufferedSource source = response.body().source();
                    try {
                        // 读取数据流，同时检查isStreaming标志
                        while (!source.exhausted() && isStreaming) {
                            // The loop ends when the source is exhausted or when isStreaming has
                            // been cleared by a stop or by onDestroy.
                            String line = source.readUtf8Line();
                            // 在每次读取后再次检查标志，以便快速响应中断
                            if (!isStreaming) break;

                            // Only "data:" lines are processed. Blank separator lines and other
                            // fields are ignored. Example: data:{"data":{"answer":"Hi","id":"m1"}}
                            // becomes the JSON after the prefix.
                            if (line != null && line.startsWith("data:")) {
                                try {
                                    // substring(5) removes exactly the five characters of "data:".
                                    // A following space is kept, and JSONObject skips leading
                                    // whitespace.
                                    String jsonData = line.substring(5);
                                    JSONObject jsonObject = new JSONObject(jsonData);

                                    // Check if object has key "data" and the value of key "data" is boolean
                                    if (jsonObject.has("data") && jsonObject.get("data") instanceof Boolean && jsonObject.getBoolean("data")) {
                                        // A top-level "data": true marks the end of the answer.
                                        // The page finishes the message, but the loop keeps
                                        // reading until the stream ends.
                                        runOnUiThread(() -> {
                                            webView.loadUrl("javascript:finishMessage()");
                                        });
                                        continue;
                                    }

                                    // Throws when "data" is missing or is not an object. The inner
                                    // catch then skips the line silently.
                                    JSONObject data = jsonObject.getJSONObject("data");

                                    // 保存message_id
                                    if (data.has("id")) {
                                        // Saved so that the next POST from WebAppInterface can
                                        // continue the same conversation.
                                        currentMessageId = data.getString("id");
                                    }

                                    // 保存session_id
                                    if (data.has("session_id")) {
                                        currentSessionId = data.getString("session_id");
                                    }

                                    // Answers containing "is running..." are progress lines and
                                    // are not rendered. A missing "answer" key throws here, and
                                    // the line is skipped.
                                    if (data.getString("answer").contains("is running...")) {
                                        continue;
                                    }

                                    // 在主线程中更新UI
                                    if (!isStreaming) break; // 在更新UI前再次检查
                                    // jsonData is effectively final and is captured by the lambda.
                                    // handleStreamLine checks isStreaming again on the UI thread,
                                    // because a stop may arrive between posting and running.
                                    runOnUiThread(() -> handleStreamLine(jsonData));

                                    // A 50 ms pause after each rendered line paces the output. For
                                    // example, 40 rendered lines take at least two seconds,
                                    // however fast the server sends them.
                                    Thread.sleep(50); // 添加延迟效果
                                } catch (InterruptedException e) {
                                    // Rethrown so the catch-all below does not swallow it and the
                                    // outer InterruptedException handler closes the message.
                                    throw e;
                                } catch (Exception e) {
                                    // 单行数据解析失败时跳过
                                }
                            }
                        }
                    } catch (InterruptedException e) {
                        // 线程被中断
                        runOnUiThread(() -> {
                            // On interruption the last message is finished and marked interrupted
                            // and completed.
                            webView.loadUrl("javascript:finishMessage()");
                            webView.loadUrl("javascript:document.querySelector('.message:last-child').classList.add('interrupted', 'completed')");
                        });
                    } catch (IOException e) {
                        // 读取数据流时网络异常
                        runOnUiThread(() -> {
                            // IOException while reading, such as a read timeout or a closed
                            // source, marks the last message as a network error.
                            webView.loadUrl("javascript:document.querySelector('.message:last-child').classList.add('network-error', 'completed')");
                            webView.loadUrl("javascript:finishMessage()");
                        });
                        try {
                            // Only the current call is cancelled and clears the flag, so a stale
                            // response cannot stop a newer request.
                            if (call == currentCall) {
                                isStreaming = false;
                                call.cancel();
                            }
                        } catch (Exception ex) {}
                    } catch (Exception e) {
                        runOnUiThread(() -> {
                            webView.loadUrl("javascript:finishMessage()");
                            webView.loadUrl("javascript:document.querySelector('.message:last-child').classList.add('network-error', 'completed')");
                        });
                    } finally {
                        // 请求结束时重置状态
                        response.close();
                        // When a stop path has already set currentCall to null, or a newer request
                        // has replaced it, this reset is skipped and the newer request's UI state
                        // stays as it is.
                        if (call == currentCall) {
                            isStreaming = false;
                            runOnUiThread(() -> {
                                sendButton.setActivated(false);
                                sendButton.setContentDescription("发送");
                                messageInput.setEnabled(true);
                            });
                        }
                    }
                }

                // 去掉引用内容后交给页面渲染
                private void handleStreamLine(String line) {
                    // Dropped if streaming ended between the post and this run, so no text is
                    // added after a stop.
                    if (isStreaming) {
                        try {
                            // Callers already pass the text without the prefix, so the strip
                            // applies only if a raw line arrives.
                            String streamData = line.startsWith("data:") ? line.substring(5) : line;
                            JSONObject streamObject = new JSONObject(streamData);
                            JSONObject content = streamObject.getJSONObject("data");
                            // The answer goes first, "reference" is replaced by an empty string,
                            // and other keys are copied. Example:
                            // {"answer":"Hi","reference":[..],"id":"m1"} becomes
                            // {"answer":"Hi","reference":"","id":"m1"}.
                            if (content.has("reference")) {
                                content.remove("reference");
                            }
                            JSONObject renderData = new JSONObject();
                            if (content.has("answer")) {
                                renderData.put("answer", content.getString("answer"));
                            }
                            renderData.put("reference", "");
                            // "reference" was already removed, so this loop copies every key
                            // except "answer", such as id and session_id.
                            Iterator<String> keys = content.keys();
                            while (keys.hasNext()) {
                                String key = keys.next();
                                if (!key.equals("answer") && !key.equals("reference")) {
                                    renderData.put(key, content.get(key));
                                }
                            }
                            streamObject.put("data", renderData);
                            // The "data:" prefix is added back so the page receives each line in
                            // the same form as the raw stream. The JSON is escaped so it fits
                            // inside the single-quoted JavaScript argument.
                            webView.evaluateJavascript("renderStreamText('data:" + escapeForSingleQuotedJs(streamObject.toString()) + "')", null);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });

        } catch (Exception e) {
            // Catches failures before enqueue, such as encryption or request building. The flag is
            // cleared and the UI returns to send mode with an error shown in the page.
            isStreaming = false;
            runOnUiThread(() -> handleException(e));
        }
    }

    /**
     * Static entry point that passes the exception to the instance method below.
     */
    public static void handleException(AIWebChatActivity activity, Exception e) {
        activity.handleException(e);
    }

    /**
     * Restores send mode and shows the error in the page. String.valueOf turns a null message into
     * "null". Backslashes are escaped before quotes, so it's becomes it\'s without any doubled
     * backslash.
     */
    private void handleException(Exception e) {
        sendButton.setActivated(false);
        sendButton.setContentDescription("发送");
        messageInput.setEnabled(true);
        webView.loadUrl("javascript:showError('发送消息失败: " + String.valueOf(e.getMessage()).replace("\\", "\\\\").replace("'", "\\'") + "')");
    }


    @Override
    public void initView() {
        // A missing "xm" extra is concatenated as the text "null".
        setTitle(getIntent().getStringExtra("xm") + "的谈心谈话策略");
        // Stored for the welcome request, which places it in the encrypted query.
        personId = getIntent().getStringExtra("id"); // 在 initView 中获取并存储 personId
    }
    @Override
    public void initListener() {
    }
    @Override
    public void getData() {

    }

    /**
     * One button does two jobs. During a stream it calls the bridge's sendMessage with empty text,
     * whose isStreaming branch cancels the call; otherwise it sends the typed message.
     */
    private static void onSendClick(AIWebChatActivity activity, View view) {
        // 如果正在流式输出，则停止
        if (activity.isStreaming) {
            activity.webAppInterface.sendMessage("");
        } else {
            // 否则发送消息
            activity.sendMessage();
        }
    }

    /**
     * The text comes from ProviderHelpers.trimmedText. Empty text produces only a toast, and no
     * request is made.
     */
    private void sendMessage() {
        String messageText = ProviderHelpers.trimmedText(messageInput);
        if (!messageText.isEmpty()) {
            // The input is cleared first. The bubble is then added through addUserMessage with
            // backslash and quote escaping, and the request goes through the bridge so the
            // welcome, send and refresh paths share one code path.
            messageInput.setText("");
            // 直接调用 WebView 的 addUserMessage 方法
            webView.loadUrl("javascript:addUserMessage('" + messageText.replace("\\", "\\\\").replace("'", "\\'") + "')");
            // 然后调用 sendMessage 来处理 API 请求
            webAppInterface.sendMessage(messageText);
        } else {
            // The toast shows the fixed empty-message text.
            Toast.makeText(this, "消息内容不能为空", Toast.LENGTH_SHORT).show();
        }
    }

    // 先转义反斜杠，再处理单引号和行分隔符，即可放入单引号字符串
    private static String escapeForSingleQuotedJs(String json) {
        // Example: the JSON text {"answer":"a\nb"} contains a literal backslash before n. After
        // escaping it is a\\nb, so the JavaScript literal decodes it back to \n and the page's
        // JSON parse still sees the original escape.
        return json.replace("\\", "\\\\")
                .replace("'", "\\'")
                .replace(String.valueOf((char) 0x2028), "\\u2028")
                .replace(String.valueOf((char) 0x2029), "\\u2029");
    }

    private void initOkHttpClient() {
        // Each timeout is 120 seconds. The read timeout applies to every blocking read in the
        // stream loops, so a silence longer than that ends the stream with an IOException.
        client = new OkHttpClient.Builder()
                .connectTimeout(120, TimeUnit.SECONDS)    // 设置连接超时时间
                .readTimeout(120, TimeUnit.SECONDS)       // 设置读取超时时间
                .writeTimeout(120, TimeUnit.SECONDS)      // 设置写入超时时间
                .retryOnConnectionFailure(true)           // 启用重连机制
                .pingInterval(5, TimeUnit.SECONDS)        // 设置Ping间隔
                .build();
    }

    @Override
    public ActivityAiWebChatBinding getViewBinding() {
        // Called by the base activity to inflate the layout binding.
        return ActivityAiWebChatBinding.inflate(getLayoutInflater());
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bridge methods run on a WebView background thread. They post through this main-looper
        // handler before touching views or starting requests.
        handler = new Handler(Looper.getMainLooper());
        initOkHttpClient();
        webView = binding.webview;
        messageInput = binding.messageInput;
        sendButton = binding.sendButton;
        fabScrollToBottom = binding.fabScrollToBottom;

        // 设置 WebView 滚动监听
        webView.setVerticalScrollBarEnabled(false); // 默认隐藏滚动条
        // Only shows the scroll bar when the scroll comes from a touch. Scrolls driven by the
        // page, such as scrollToBottom during streaming, leave it hidden.
        webView.setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (isUserTouching) { // 只有在用户触摸时才显示滚动条
                webView.setVerticalScrollBarEnabled(true); // 显示滚动条
                if (scrollTimer != null) {
                    scrollTimer.cancel();
                }
                // With interval and total both at 1000 ms, onTick does nothing and onFinish fires
                // once after one second.
                scrollTimer = new CountDownTimer(1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                    }

                    @Override
                    public void onFinish() {
                        // If the finger is still down when the timer ends, the bar stays visible
                        // until a later scroll restarts the timer.
                        if (!isUserTouching) { // 确保不在触摸时才隐藏
                            webView.setVerticalScrollBarEnabled(false); // 隐藏滚动条
                        }
                    }
                }.start();
            }
        });

        // 设置聊天背景色
        View contentView = findViewById(R.id.base);
        // The content view is looked up by R.id.base and the CSS change is posted to it. If the
        // view is missing, no background variable is set.
        if (contentView != null) {
            contentView.post(() -> {
                // Sets the page's --chat-background-color CSS variable on the document root to
                // white.
                webView.loadUrl("javascript:(function() { document.documentElement.style.setProperty('--chat-background-color', '#FFFFFF');})()");
            });
        }

        // 设置软键盘弹出时的布局调整
        final View rootView = getWindow().getDecorView().getRootView();
        // Runs on every layout pass. The keyboard height is the root height minus the bottom of
        // the visible frame.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            rootView.getWindowVisibleDisplayFrame(r);
            int screenHeight = rootView.getHeight();
            // Example: a root 2000 px high with a visible bottom at 1200 gives 800, which is above
            // the 15% threshold of 300, so the page scrolls to the bottom. Small insets such as a
            // navigation bar stay under the threshold.
            int keypadHeight = screenHeight - r.bottom;
            
            // 如果键盘弹出
            if (keypadHeight > screenHeight * 0.15) {
                // 通知 WebView 重新计算滚动位置
                webView.loadUrl("javascript:scrollToBottom()");
            }
        });

        // Created before it is registered as "Android" and before any click can reach onSendClick,
        // which uses it.
        webAppInterface = new WebAppInterface(this);

        // 配置 WebView 设置
        WebSettings webSettings = webView.getSettings();
        // JavaScript is required because every Java-to-page update uses javascript: URLs or
        // evaluateJavascript, and the page calls back through the bridge.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);  // 添加文件访问权限
        webSettings.setAllowContentAccess(true);  // 添加内容访问权限
        // Also allows http resources inside the page alongside https ones.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);  // 允许混合内容
        webSettings.setBlockNetworkImage(false);  // 确保网络图片不被阻止
        webSettings.setBlockNetworkLoads(false);  // 确保网络资源不被阻止

        // 设置 WebViewClient
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Each time a page load finishes, the viewport meta tag is created or updated and
                // a new welcome request is started.
                super.onPageFinished(view, url);
                // Add viewport meta tag for mobile devices
                view.loadUrl(
                        "javascript:(function() {" +
                                "var meta = document.querySelector('meta[name=viewport]');" +
                                "if (!meta) {" +
                                "   meta = document.createElement('meta');" +
                                "   meta.name = 'viewport';" +
                                "   document.head.appendChild(meta);" +
                                "}" +
                                "meta.content = 'width=device-width, initial-scale=1.0, viewport-fit=cover';" +
                                "})()"
                );

                //发起欢迎对话
                getWelcomeMessage();
            }

            @Override
            @SuppressLint("WebViewClientOnReceivedSslError")
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // On any certificate error the load is cancelled, so the affected request does not
                // proceed.
                handler.cancel(); // 证书错误时取消加载
            }
        });

        // 添加 JavaScript 接口
        webView.addJavascriptInterface(webAppInterface, "Android");

        // 设置发送按钮点击事件
        sendButton.setOnClickListener(view -> onSendClick(this, view));

        // 设置输入框按键监听
        messageInput.setOnKeyListener((v, keyCode, event) -> {
            // Only the key-down event of Enter sends. Returning true consumes it, so no newline
            // reaches the field and the matching key-up does not send again.
            if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                sendMessage();
                return true;
            }
            return false;
        });

        // Consume JavaScript console messages
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                // The message is read and discarded. Returning true marks it as handled, so the
                // page's console output is not passed on.
                consoleMessage.message();
                return true;
            }
        });

        // 初始化发送按钮状态为"发送"
        sendButton.setActivated(false);
        // The button starts in send mode, matching isStreaming being false.
        sendButton.setContentDescription("发送");

        // Loading this asset leads to onPageFinished, which starts the welcome request.
        webView.loadUrl("file:///android_asset/chat.html");

        // 设置滚动按钮点击事件
        fabScrollToBottom.setOnClickListener(view -> onScrollToBottomClick(this, view));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Touches are tracked at activity level, before any child view sees them, so touches
        // anywhere count. The page is told through onUserTouch, and the event still goes to normal
        // dispatch.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isUserTouching = true;
                webView.loadUrl("javascript:onUserTouch(true)");
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isUserTouching = false;
                webView.loadUrl("javascript:onUserTouch(false)");
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Clears the touch flag before scrolling, so the page does not treat the jump as a user-held
     * scroll.
     */
    private static void onScrollToBottomClick(AIWebChatActivity activity, View view) {
        activity.isUserTouching = false; // 点击按钮时重置触摸状态
        activity.webView.loadUrl("javascript:onUserTouch(false)");
        activity.webView.loadUrl("javascript:scrollToBottom()");
    }

    // 供页面 JavaScript 调用的接口
    public class WebAppInterface {
        /**
         * Used for toasts and for loading the icon drawables.
         */
        private Context mContext;

        public WebAppInterface(Context context) {
            mContext = context;
        }

        @JavascriptInterface
        public void showToast(String toast) {
            // Toasts must be shown on the main thread, so the call is posted.
            handler.post(() -> XToastUtil.showToast(mContext, toast));
        }

        @JavascriptInterface
        public void sendMessage(String text) {
            // During a stream this acts as stop: it cancels the call, restores send mode and marks
            // the reply interrupted. Otherwise it leaves welcome mode and posts the text.
            handler.post(() -> {
                try {
                    if (isStreaming) {
                        if (currentCall != null) {
                            currentCall.cancel();
                            currentCall = null;
                        }
                        isStreaming = false;
                        sendButton.setActivated(false);
                        sendButton.setContentDescription("发送");
                        messageInput.setEnabled(true);
                        webView.loadUrl("javascript:renderStreamText(`data:{\"data\":{\"interrupted\":true}}`)");
                        webView.loadUrl("javascript:finishMessage()");
                        return;
                    }
                    
                    // 设置为非欢迎消息
                    isWelcomeMessage = false;
                    
                    // Example body: {"text":"hello","id":"m1","session_id":"s1"}. The id keys
                    // appear only after an earlier stream has supplied them.
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("text", text);
                    
                    // 如果有message_id和session_id，则添加到请求中
                    if (currentMessageId != null) {
                        jsonObject.put("id", currentMessageId);
                    }
                    if (currentSessionId != null) {
                        jsonObject.put("session_id", currentSessionId);
                    }
                    
                    // Runs on the main thread through the handler. sendRequest enqueues the call,
                    // so no network I/O blocks this thread.
                    sendRequest(jsonObject);
                } catch (Exception e) {
                    // Exceptions from JSON building or sendRequest clear the flag and show a send
                    // error in the page.
                    isStreaming = false;
                    runOnUiThread(() -> showSendMessageError(e));
                }
            });
        }

        @JavascriptInterface
        public void refreshMessage(String text) {
            // Same stop behaviour as sendMessage. When not streaming, the welcome greeting is
            // repeated with a new GET, and otherwise the given text is posted again with the saved
            // ids.
            handler.post(() -> {
                try {
                    if (isStreaming) {
                        if (currentCall != null) {
                            currentCall.cancel();
                            currentCall = null;
                        }
                        isStreaming = false;
                        sendButton.setActivated(false);
                        sendButton.setContentDescription("发送");
                        messageInput.setEnabled(true);
                        webView.loadUrl("javascript:renderStreamText(`data:{\"data\":{\"interrupted\":true}}`)");
                        webView.loadUrl("javascript:finishMessage()");
                        return;
                    }

                    // 如果是欢迎消息，直接重新请求欢迎消息
                    if (isWelcomeMessage) {
                        // In welcome mode the text argument is ignored.
                        getWelcomeMessage();
                        return;
                    }

                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("text", text);

                    // 如果有message_id和session_id，则添加到请求中
                    if (currentMessageId != null) {
                        jsonObject.put("id", currentMessageId);
                    }
                    if (currentSessionId != null) {
                        jsonObject.put("session_id", currentSessionId);
                    }

                    sendRequest(jsonObject);
                } catch (Exception e) {
                    // The error appears in the page. Unlike the send path, the button and input
                    // are left unchanged here.
                    runOnUiThread(() -> showRefreshError(e));
                }
            });
        }

        @JavascriptInterface
        public void onScrollStateChanged(boolean canScroll) {
            // The page reports whether it can scroll, and the floating button is updated on the
            // main thread.
            handler.post(() -> updateScrollButtonVisibility(canScroll));
        }

        /**
         * Static entry point that passes the call to the instance method below.
         */
        public static void updateScrollButtonVisibility(WebAppInterface webAppInterface, boolean canScroll) {
            webAppInterface.updateScrollButtonVisibility(canScroll);
        }

        private void updateScrollButtonVisibility(boolean canScroll) {
            // Ignored while streaming. setStreamingUiState hides the button when a stream starts,
            // and it comes back on the next report after streaming ends.
            if (!isStreaming) { // 只在非流式状态下更新按钮可见性
                if (canScroll) {
                    // The fade-in from alpha 0 to 1 over 200 ms starts only when the button is not
                    // already visible, so repeated reports do not restart it.
                    if (fabScrollToBottom.getVisibility() != View.VISIBLE) {
                        fabScrollToBottom.setVisibility(View.VISIBLE);
                        fabScrollToBottom.setAlpha(0f);
                        fabScrollToBottom.animate()
                                .alpha(1f)
                                .setDuration(200)
                                .start();
                    }
                } else {
                    if (fabScrollToBottom.getVisibility() == View.VISIBLE) {
                        // Fades out over 200 ms and only then sets GONE, so the button stays
                        // visible during the animation.
                        fabScrollToBottom.animate()
                                .alpha(0f)
                                .setDuration(200)
                                .withEndAction(() -> fabScrollToBottom.setVisibility(View.GONE))
                                .start();
                    }
                }
            }
        }

        @JavascriptInterface
        public void interruptRequest() {
            // Cancels and forgets the current call. isExecuted is already true for any call that
            // has been enqueued, so the UI is reset only while isStreaming is still true; a call
            // that has finished is simply cleared.
            handler.post(() -> {
                if (currentCall != null) {
                    boolean isExecuted = currentCall.isExecuted();
                    currentCall.cancel();
                    currentCall = null;
                    // 如果请求尚未执行或正在流式传输中，才需要重置UI状态
                    if (!isExecuted || isStreaming) {
                        isStreaming = false;
                        runOnUiThread(() -> resetInputAfterInterrupt());
                    }
                }
            });
        }  
        
        @JavascriptInterface
        public void networkErrorRequest() {
            // Same cancel rule as interruptRequest, but the reply is closed with
            // setMessageComplete and marked as a network error.
            handler.post(() -> {
                if (currentCall != null) {
                    boolean isExecuted = currentCall.isExecuted();
                    currentCall.cancel();
                    currentCall = null;
                    // 如果请求尚未执行或正在流式传输中，才需要重置UI状态
                    if (!isExecuted || isStreaming) {
                        isStreaming = false;
                        runOnUiThread(() -> resetAfterNetworkError());
                    }
                }
            });
        }

        @JavascriptInterface
        public String getExpandIcon() {
            // Returns the drawable as a PNG data URI. Any failure returns an empty string.
            try {
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.ic_expand_more);
                // 检查是否为 BitmapDrawable
                if (drawable instanceof android.graphics.drawable.BitmapDrawable) {
                    Bitmap bitmap = ((android.graphics.drawable.BitmapDrawable) drawable).getBitmap();
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
                    byte[] byteArray = byteArrayOutputStream.toByteArray();
                    return "data:image/png;base64," + Base64.encodeToString(byteArray, Base64.DEFAULT);
                } else {
                    // 对于 VectorDrawable 或其他类型，尝试转换为 Bitmap
                    Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                    drawable.draw(canvas);

                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
                    byte[] byteArray = byteArrayOutputStream.toByteArray();
                    return "data:image/png;base64," + Base64.encodeToString(byteArray, Base64.DEFAULT);
                }
            } catch (Exception e) {
                return "";
            }
        }

        @JavascriptInterface
        public String getCopyIcon() {
            // Builds the copy icon the same way, as a PNG data URI, with an empty string on
            // failure.
            try {
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.ic_copy);
                // 检查是否为 BitmapDrawable
                if (drawable instanceof android.graphics.drawable.BitmapDrawable) {
                    Bitmap bitmap = ((android.graphics.drawable.BitmapDrawable) drawable).getBitmap();
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
                    byte[] byteArray = byteArrayOutputStream.toByteArray();
                    return "data:image/png;base64," + Base64.encodeToString(byteArray, Base64.DEFAULT);
                } else {
                    // 对于 VectorDrawable 或其他类型，尝试转换为 Bitmap
                    Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                    drawable.draw(canvas);

                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
                    byte[] byteArray = byteArrayOutputStream.toByteArray();
                    return "data:image/png;base64," + Base64.encodeToString(byteArray, Base64.DEFAULT);
                }
            } catch (Exception e) {
                return "";
            }
        }

        @JavascriptInterface
        public String getRefreshIcon() {
            // Builds the refresh icon the same way, as a PNG data URI, with an empty string on
            // failure.
            try {
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.ic_refresh);
                // 检查是否为 BitmapDrawable
                if (drawable instanceof android.graphics.drawable.BitmapDrawable) {
                    Bitmap bitmap = ((android.graphics.drawable.BitmapDrawable) drawable).getBitmap();
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
                    byte[] byteArray = byteArrayOutputStream.toByteArray();
                    return "data:image/png;base64," + Base64.encodeToString(byteArray, Base64.DEFAULT);
                } else {
                    // 对于 VectorDrawable 或其他类型，尝试转换为 Bitmap
                    Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                    drawable.draw(canvas);

                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
                    byte[] byteArray = byteArrayOutputStream.toByteArray();
                    return "data:image/png;base64," + Base64.encodeToString(byteArray, Base64.DEFAULT);
                }
            } catch (Exception e) {
                return "";
            }
        }

        /**
         * Called on the main thread from the bridge. It encrypts the JSON body, enters streaming
         * state, shows the placeholder and enqueues a POST whose reply is read with the same line
         * protocol as the welcome request.
         */
        private void sendRequest(JSONObject jsonObject) throws IOException {
            // 创建请求体
            String publicKey = XShareCacheUtils.getInstance().getString("params_token");
            String requestBodyString = jsonObject.toString();

            // 使用加密的参数
            String encryptedParams = SM2Utils.encrypt(publicKey, requestBodyString);
            // The encrypted text is sent as the entire body, under a JSON media type.
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), encryptedParams);

            Request.Builder requestBuilder = new Request.Builder()
                    .url(ApiHostUtils.getHostUrl() + "/talk/web/th/aiTalk")
                    .addHeader("Connection", "keep-alive")
                    .addHeader("Keep-Alive", "timeout=300, max=1000")
                    .post(body);

            // The Authorization header is added only when StringHelpers.isCacheEmpty reports a
            // cached "auto_token".
            if (!StringHelpers.isCacheEmpty("auto_token"))
                requestBuilder.addHeader("Authorization", XShareCacheUtils.getInstance().getString("auto_token"));

            Request request = requestBuilder.build();
            // Set before enqueue, because the reading loop runs only while it is true.
            isStreaming = true;
            runOnUiThread(() -> {
                setStreamingUiState();
            });
            // Called directly because sendRequest already runs on the main thread.
            webView.loadUrl("javascript:renderStreamText(`思考中...`)");
            // Replacing currentCall here makes the finally block of any older call skip its reset.
            currentCall = client.newCall(request);

            currentCall.enqueue(new Callback() {

                @Override
                public void onFailure(Call call, IOException e) {
                    // A cancelled call is shown as interrupted and other failures as a network
                    // error, through handleFailure on the UI thread.
                    isStreaming = false;
                    runOnUiThread(() -> handleFailure(call));
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (!response.isSuccessful()) {
                        isStreaming = false;
                        response.close();
                        // For a non-2xx status the last message is marked as a network error and
                        // the body is not read.
                        runOnUiThread(() -> handleResponseUnsuccessful());
                        return;
                    }

                    BufferedSource source = response.body().source();
                    try {
                        // 读取数据流，同时检查isStreaming标志
                        while (!source.exhausted() && isStreaming) {
                            // Reads one line per pass and ends when the stream is exhausted or
                            // isStreaming is cleared.
                            String line = source.readUtf8Line();
                            // 在每次读取后再次检查标志，以便快速响应中断
                            if (!isStreaming) break;

                            if (line != null && line.startsWith("data:")) {
                                try {
                                    String jsonData = line.substring(5);
                                    JSONObject jsonObject = new JSONObject(jsonData);

                                    // Check if object has key "data" and the value of key "data" is boolean
                                    if (jsonObject.has("data") && jsonObject.get("data") instanceof Boolean && jsonObject.getBoolean("data")) {
                                        // A top-level "data": true finishes the message, and
                                        // reading continues.
                                        runOnUiThread(() -> {
                                            webView.loadUrl("javascript:finishMessage()");
                                        });
                                        continue;
                                    }

                                    JSONObject data = jsonObject.getJSONObject("data");

                                    // 保存message_id
                                    if (data.has("id")) {
                                        // Saved so the following request continues the same
                                        // conversation.
                                        currentMessageId = data.getString("id");
                                    }

                                    // 保存session_id
                                    if (data.has("session_id")) {
                                        currentSessionId = data.getString("session_id");
                                    }

                                    // Progress lines are skipped. A missing "answer" key throws
                                    // here and takes the catch below.
                                    if (data.getString("answer").contains("is running...")) continue;
                                    // 在主线程中更新UI
                                    if (!isStreaming) break; // 在更新UI前再次检查
                                    runOnUiThread(() -> handleStreamLine(jsonData));

                                    // A 50 ms pause after each rendered line paces the output, as
                                    // in the welcome stream.
                                    Thread.sleep(50); // 添加延迟效果
                                } catch (InterruptedException e) {
                                    // Unlike the welcome stream, an interruption shows a network
                                    // error before being rethrown to the outer handler.
                                    runOnUiThread(() -> {
                                        webView.loadUrl("javascript:renderStreamText(`data:{\"data\":{\"networkError\":true}}`)");
                                        webView.loadUrl("javascript:finishMessage()");
                                    });
                                    throw e;
                                } catch (Exception e) {
                                    // 单行数据解析失败时显示网络错误并继续读取
                                    runOnUiThread(() -> {
                                        // Unlike the welcome stream, a line that fails to parse,
                                        // such as one without "answer", puts a network-error
                                        // marker and finishMessage into the page, and the loop
                                        // then keeps reading.
                                        webView.loadUrl("javascript:renderStreamText(`data:{\"data\":{\"networkError\":true}}`)");
                                        webView.loadUrl("javascript:finishMessage()");
                                    });
                                }
                            }
                        }
                    } catch (InterruptedException e) {
                        // 线程被中断
                        runOnUiThread(() -> {
                            // An outer interruption closes the reply as a network error.
                            webView.loadUrl("javascript:renderStreamText(`data:{\"data\":{\"networkError\":true}}`)");
                            webView.loadUrl("javascript:finishMessage()");
                        });
                    } catch (IOException e) {
                        // 读取数据流时网络异常
                        runOnUiThread(() -> {
                            // A read failure, such as a timeout or a closed connection, closes the
                            // reply as a network error.
                            webView.loadUrl("javascript:renderStreamText(`data:{\"data\":{\"networkError\":true}}`)");
                            webView.loadUrl("javascript:finishMessage()");
                        });
                    } catch (Exception e) {
                        runOnUiThread(() -> {
                            // Any other exception runs finishMessage before the network-error
                            // marker, the reverse of the two handlers above.
                            webView.loadUrl("javascript:finishMessage()");
                            webView.loadUrl("javascript:renderStreamText(`data:{\"data\":{\"networkError\":true}}`)");
                        });
                    } finally {
                        // 请求结束时重置状态
                        response.close();
                        // Only the current call clears the flag and restores send mode. Stopped or
                        // replaced calls leave it alone.
                        if (call == currentCall) {
                            isStreaming = false;
                            runOnUiThread(() -> {
                                sendButton.setActivated(false);
                                sendButton.setContentDescription("发送");
                                messageInput.setEnabled(true);
                            });
                        }
                    }
                }

                // 去掉引用内容后交给页面渲染
                private void handleStreamLine(String line) {
                    // The same reshaping as the welcome stream: the reference is dropped, the
                    // answer is kept, other keys are copied, and the result goes to
                    // renderStreamText.
                    if (isStreaming) {
                        try {
                            String streamData = line.startsWith("data:") ? line.substring(5) : line;
                            JSONObject streamObject = new JSONObject(streamData);
                            JSONObject content = streamObject.getJSONObject("data");
                            if (content.has("reference")) {
                                content.remove("reference");
                            }
                            JSONObject renderData = new JSONObject();
                            if (content.has("answer")) {
                                renderData.put("answer", content.getString("answer"));
                            }
                            renderData.put("reference", "");
                            Iterator<String> keys = content.keys();
                            while (keys.hasNext()) {
                                String key = keys.next();
                                if (!key.equals("answer") && !key.equals("reference")) {
                                    renderData.put(key, content.get(key));
                                }
                            }
                            streamObject.put("data", renderData);
                            // evaluateJavascript takes the escaped JSON inside a single-quoted
                            // literal, with the "data:" prefix added back.
                            webView.evaluateJavascript("renderStreamText('data:" + escapeForSingleQuotedJs(streamObject.toString()) + "')", null);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }

        /**
         * Restores send mode and shows the send error with backslash and quote escaping.
         */
        private void showSendMessageError(Exception e) {
            sendButton.setActivated(false);
            sendButton.setContentDescription("发送");
            messageInput.setEnabled(true);
            webView.loadUrl("javascript:showError('发送消息失败: " + String.valueOf(e.getMessage()).replace("\\", "\\\\").replace("'", "\\'") + "')");
        }

        /**
         * Shows only the page error. The button and input keep their current state.
         */
        private void showRefreshError(Exception e) {
            webView.loadUrl("javascript:showError('刷新消息失败: " + String.valueOf(e.getMessage()).replace("\\", "\\\\").replace("'", "\\'") + "')");
        }   

        /**
         * Used when the page asks to interrupt. It restores send mode and closes the reply as
         * interrupted.
         */
        private void resetInputAfterInterrupt() {
            sendButton.setActivated(false);
            sendButton.setContentDescription("发送");
            messageInput.setEnabled(true);
            webView.loadUrl("javascript:renderStreamText(`data:{\"data\":{\"interrupted\":true}}`)");
            webView.loadUrl("javascript:finishMessage()");
        }

        /**
         * Calls setMessageComplete before the network-error marker, the reverse of the other reset
         * paths.
         */
        private void resetAfterNetworkError() {
            sendButton.setActivated(false);
            sendButton.setContentDescription("发送");
            messageInput.setEnabled(true);
            webView.loadUrl("javascript:setMessageComplete()");
            webView.loadUrl("javascript:renderStreamText(`data:{\"data\":{\"networkError\":true}}`)");
        }   

        /**
         * Runs on the UI thread. isCanceled tells a user stop apart from a connection failure.
         */
        private void handleFailure(Call call) {
            sendButton.setActivated(false);
            sendButton.setContentDescription("发送");
            messageInput.setEnabled(true);
            if (call.isCanceled()) {
                // 如果请求被取消，添加中断标签
                webView.loadUrl("javascript:renderStreamText(`data:{\"data\":{\"interrupted\":true}}`)");
            } else {
                // 否则显示网络错误
                webView.loadUrl("javascript:renderStreamText(`data:{\"data\":{\"networkError\":true}}`)");
            }
            // 标记消息为已完成
            webView.loadUrl("javascript:finishMessage()");
        }

        /**
         * Marks the last message element with the network-error and completed classes, then
         * finishes it.
         */
        private void handleResponseUnsuccessful() {
            sendButton.setActivated(false);
            sendButton.setContentDescription("发送");
            messageInput.setEnabled(true);
            webView.loadUrl("javascript:document.querySelector('.message:last-child').classList.add('network-error', 'completed')");
            // 标记消息为已完成
            webView.loadUrl("javascript:finishMessage()");
        }

        /**
         * Puts the button into stop mode and locks the input. The scroll button is faded out
         * because visibility updates are ignored while streaming.
         */
        private void setStreamingUiState() {
            sendButton.setActivated(true);
            sendButton.setContentDescription("停止");
            messageInput.setEnabled(false);
            // 当流式输出开始时，如果回到底部按钮是可见的，将其隐藏
            if (fabScrollToBottom.getVisibility() == View.VISIBLE) {
                fabScrollToBottom.animate()
                        .alpha(0f)
                        .setDuration(200)
                        .withEndAction(() -> fabScrollToBottom.setVisibility(View.GONE))
                        .start();
            }
        }

    }

    @Override
    public void onDestroy() {
        // Removes pending handler posts so queued bridge actions do not run after destroy.
        // Clearing the flag and cancelling the call end any reading loop, and the scroll timer is
        // stopped.
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        isStreaming = false;
        if (currentCall != null) {
            currentCall.cancel();
            currentCall = null;
        }
        if (scrollTimer != null) {
            scrollTimer.cancel();
            scrollTimer = null;
        }
    }
}
