/*
 * Drives a streaming AI chat screen. User text goes out through AIChatServer, and each streamed
 * chunk is folded into the current AI ChatMessage, whose inflated row in messagesLayout is then
 * re-bound. messageList and the children of messagesLayout stay index-aligned: every add appends
 * one entry to each, and a refresh removes matching entries from both, so a message's list index
 * is also its row index. isSending, currentMessage, currentMessageId and currentSessionId are
 * shared by the send button, the welcome request and retries, and the ids from one reply are sent
 * with the next message. After every bind the view scrolls to the bottom unless a finger is down
 * or the user has scrolled away; in that case a floating button is shown instead.
 */
package com.norvotec.jd831.ui.works.ai;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.graphics.Rect;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Toast;

import com.lannelix.base.base.XBaseChatActivity;
import com.norvotec.jd831.databinding.ActivityAiChatBinding;
import com.norvotec.jd831.databinding.ItemChatMessageBinding;

import java.util.ArrayList;
import java.util.List;

import unnamed.ProviderHelpers;
import unnamed.StringHelper;

public class AIChatActivity extends XBaseChatActivity<ActivityAiChatBinding> {

    private final String Tag = "AIChatActivity";
    private AIChatServer chatServer;
    /**
     * Read from the "id" intent extra and sent only with the welcome request.
     */
    private String personId; // 从意图传入的id参数

    private final List<ChatMessage> messageList = new ArrayList<>();
    /**
     * The AI message that stream callbacks write into. Each new request replaces it, so callbacks
     * act on whatever message it points to when they run.
     */
    ChatMessage currentMessage;
    /**
     * Last message id reported by the server, passed along with the next sendMessage call.
     */
    String currentMessageId;
    /**
     * Doubles as the mode of the send button: while true, a click stops the request instead of
     * sending.
     */
    boolean isSending = false;  // 是否正在发送消息
    /**
     * Session id from the last reply, passed with every later send so the server can continue the
     * same conversation.
     */
    String currentSessionId;
    /**
     * One-second timer that hides the vertical scrollbar after scrolling or touching ends. It is
     * cancelled and replaced on every restart.
     */
    private CountDownTimer scrollTimer;

    // 待执行的更新队列
    private final List<Runnable> pendingUpdates = new ArrayList<>();
    /**
     * Created at the end of initView on the main looper; it stays null until then.
     */
    private Handler updateHandler;
    private static final long UPDATE_DELAY_TABLE = 200;  // 表格相关的延迟时间

    private ObjectAnimator currentScrollAnimator;

    /**
     * Set by dispatchTouchEvent on down and cleared on up or cancel. While true, scrollToBottom
     * and the scrollbar-hiding timers do nothing.
     */
    boolean isUserTouching = false;
    /**
     * Gates auto-scrolling. A touch down clears it, and checkIfScrolledToBottom sets it again only
     * when the view is within 5px of the end.
     */
    private boolean isUserScrolledToBottom = true;

    @Override
    public ActivityAiChatBinding getViewBinding() {
        return ActivityAiChatBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        //从意图传递过来的参数
        personId = getIntent().getStringExtra("id");
        String xm = getIntent().getStringExtra("xm");
        setTitle(xm + "的谈心谈话策略");
        chatServer = new AIChatServer();
        // 软键盘弹出时调整布局大小
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // 监听可见区域变化（键盘弹出）
        binding.etInput.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    private final Rect visibleFrame = new Rect();
                    private int lastVisibleHeight = 0;

                    @Override
                    public void onGlobalLayout() {
                        binding.mCoordinatorLayout.getWindowVisibleDisplayFrame(visibleFrame);
                        int visibleHeight = visibleFrame.height();

                        // The first layout only records the height, since lastVisibleHeight is
                        // still 0. For example, going from 2000 to 1200 triggers a scroll 100ms
                        // later, while growing back to 2000 does nothing.
                        if (lastVisibleHeight != 0 && lastVisibleHeight != visibleHeight) {
                            if (visibleHeight < lastVisibleHeight) {
                                // 键盘弹出，延迟滚动到底部
                                new Handler().postDelayed(() -> {
                                    if (!isUserTouching) {
                                        scrollToBottom();
                                    }
                                }, 100);
                            }
                        }
                        lastVisibleHeight = visibleHeight;
                    }
                });

        // 禁用WebView的调试模式
        WebView.setWebContentsDebuggingEnabled(false);

        // 禁用始终显示滚动条
        binding.scrollView.setVerticalScrollBarEnabled(false);
        binding.scrollView.setHorizontalScrollBarEnabled(false);

        // 设置回到底部按钮
        binding.fabScrollToBottom.setVisibility(View.GONE);
        // Clears the touch flag before calling scrollToBottom; that method still also requires
        // isUserScrolledToBottom to be true.
        binding.fabScrollToBottom.setOnClickListener(v -> {
            isUserTouching = false;
            scrollToBottom();
        });

        // 获取欢迎消息
        getWelcomeMessage();
        // 监听用户滚动
        binding.scrollView.setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (isUserTouching) {
                // 用户触摸时显示滚动条
                binding.scrollView.setVerticalScrollBarEnabled(true);
                
                // 重置计时器
                if (scrollTimer != null) {
                    scrollTimer.cancel();
                }
                scrollTimer = new CountDownTimer(1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {}
                    @Override
                    public void onFinish() {
                        if (!isUserTouching) {
                            binding.scrollView.setVerticalScrollBarEnabled(false);
                        }
                    }
                }.start();
            }
        });

        // 初始化Handler
        updateHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Requests the opening AI message. An empty AI placeholder is added and shown first, and the
     * button is switched to stop mode before streaming starts.
     */
    private void getWelcomeMessage() {
        // 开始加载欢迎消息
        isSending = true;
        binding.btnSend.setActivated(true);
        // Type 1 marks an AI row and type 0 a user row; setupMessageView switches layouts on this
        // value.
        currentMessage = new ChatMessage(1, ""); // 1: AI消息
        messageList.add(currentMessage);
        addMessageView(currentMessage);
        // UI changes in the end and error callbacks are posted with runOnUiThread. The id
        // callbacks only store values.
        chatServer.getWelcomeMessage(personId, new AIChatServer.ChatCallback() {
            @Override
            public void onStreamData(String content) {
                // 直接处理欢迎消息内容
                handleStreamData(content);
            }

            @Override
            public void onStreamEnd() {
                runOnUiThread(() -> {
                    isSending = false;
                    binding.btnSend.setActivated(false);
                    if (currentMessage != null) {
                        currentMessage.setCompleted(true);
                        updateMessageView(currentMessage);
                    }
                });
            }

            @Override
            public void onError(String error) {
                // 直接显示错误消息
                runOnUiThread(() -> {
                    isSending = false;
                    binding.btnSend.setActivated(false);
                    handleStreamError(error);
                });
            }

            @Override
            public void onMessageIdReceived(String messageId) {
                // The id is kept in two places: on the activity so the next send carries it, and
                // on the message so refresh can later check that it exists.
                currentMessageId = messageId;
                if (currentMessage != null) {
                    currentMessage.setMessageId(messageId);
                }
            }

            @Override
            public void onSessionIdReceived(String sessionId) {
                currentSessionId = sessionId;
            }
        });
    }

    @Override
    public void initListener() {
        // 发送按钮点击事件
        binding.btnSend.setOnClickListener(v -> {
            if (!isSending) {
                // 发送消息
                String message = ProviderHelpers.trimmedText(binding.etInput);
                // Blank or whitespace-only input is ignored and nothing is sent.
                if (!TextUtils.isEmpty(message)) {
                    isSending = true;
                    binding.btnSend.setActivated(true);
                    binding.etInput.setText("");
                    sendMessage(message);
                }
            } else {
                // 停止当前请求
                stopCurrentRequest();
            }
        });
    }

    @Override
    public void getData() {

    }

    // 停止当前请求
    private void stopCurrentRequest() {
        if (chatServer != null) {
            chatServer.cancelCurrentRequest();
            if (currentMessage != null) {
                currentMessage.setCompleted(true);
                updateMessageView(currentMessage);
            }
            isSending = false;
            binding.btnSend.setActivated(false);
            Toast.makeText(this, "你停止了生成本次回答", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Appends the user message and then an empty AI placeholder. This order is what refreshMessage
     * relies on to find the user text directly before its reply.
     */
    private void sendMessage(String message) {
        if (TextUtils.isEmpty(message)) {
            Toast.makeText(this, "消息内容不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        // 禁用滚动条
        binding.scrollView.setVerticalScrollBarEnabled(false);
        
        // 添加用户消息到列表并显示
        ChatMessage userMessage = new ChatMessage(0, message); // 0: 用户消息
        messageList.add(userMessage);
        addMessageView(userMessage);  // userMessage会在其中进行调整参数的设置。包括底部间隔设定

        // 创建AI回复的临时消息
        currentMessage = new ChatMessage(1, "");
        messageList.add(currentMessage);
        addMessageView(currentMessage);

        // 刷新所有消息视图
         updateAllMessagesView();
        // 发送消息到服务器
        chatServer.sendMessage(message, currentMessageId, currentSessionId, new AIChatServer.ChatCallback() {
            @Override
            public void onStreamData(String content) {
                handleStreamData(content);
            }

            @Override
            public void onStreamEnd() {
                // 在主线程中更新UI
                runOnUiThread(() -> {
                    isSending = false;
                    binding.btnSend.setActivated(false);
                    if (currentMessage != null) {
                        currentMessage.setCompleted(true);
                        updateMessageView(currentMessage);
                    }
                });
            }

            @Override
            public void onError(String error) {
                runOnUiThread(() -> {
                    isSending = false;
                    binding.btnSend.setActivated(false);
                    handleStreamError(error);
                });
            }

            @Override
            public void onMessageIdReceived(String messageId) {
                currentMessageId = messageId;
                if (currentMessage != null) {
                    currentMessage.setMessageId(messageId);
                }
            }

            @Override
            public void onSessionIdReceived(String sessionId) {
                currentSessionId = sessionId;
            }
        });
    }

    // 添加新消息的视图
    private void addMessageView(ChatMessage message) {
        // Both helpers post to the UI thread, so stream callbacks can call them from any thread.
        runOnUiThread(() -> addMessageViewNow(message));
    }

    // 更新消息视图
    final void updateMessageView(ChatMessage message) {
        runOnUiThread(() -> updateMessageViewNow(message));
    }

    /**
     * Static forwarders to the private instance methods of the same name.
     */
    public static void updateMessageViewNow(AIChatActivity owner, ChatMessage message) {
        owner.updateMessageViewNow(message);
    }

    // 在UI线程中更新消息视图
    private void updateMessageViewNow(ChatMessage message) {
        // The list index doubles as the child index in messagesLayout. A message already removed
        // from the list, for example by a refresh, yields -1, and late stream data is then dropped
        // instead of being bound to the wrong row.
        int index = messageList.indexOf(message);
        int messageType = message.getType();

        if (index < 0) {
            return;
        }

        View messageRoot = binding.messagesLayout.getChildAt(index);
        if (messageRoot != null) {
            ItemChatMessageBinding messageBinding = ItemChatMessageBinding.bind(messageRoot);
            setupMessageView(messageBinding, message);
            updateAllMessagesBottomMargin();  // 更新所有消息的底部间距
        }
    }

    // 单独一次post，在布局完成后滚动到底部
    final void scrollToBottom() {
        // Posted to the view so heights are measured after the pending layout. For example, a
        // content height of 3000 minus a viewport of 1800 gives a target scrollY of 1200; a
        // distance of 0 or less means everything fits and nothing scrolls.
        if (!isUserTouching && isUserScrolledToBottom) {
            binding.scrollView.post(() -> {
                int distance = binding.scrollView.getChildAt(0).getHeight() - binding.scrollView.getHeight();
                if (distance > 0) {
                    // 取消之前的动画
                    if (currentScrollAnimator != null && currentScrollAnimator.isRunning()) {
                        currentScrollAnimator.cancel();
                    }
                    
                    binding.scrollView.smoothScrollTo(0, distance);
                    
                    // 滚动完成后隐藏按钮，生成中时隐藏滚动条
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        hideScrollToBottomButton();
                        if (!isUserTouching) {
                            if (currentMessage != null && !currentMessage.isCompleted()) {
                                binding.scrollView.setVerticalScrollBarEnabled(false);
                            }
                        }
                    }, 150);
                }
            });
        }
    }

    public static void addMessageViewNow(AIChatActivity owner, ChatMessage message) {
        owner.addMessageViewNow(message);
    }

    // 在UI线程中添加消息视图
    private void addMessageViewNow(ChatMessage message) {
        int messageType = message.getType();
        ItemChatMessageBinding messageBinding =
                ItemChatMessageBinding.inflate(LayoutInflater.from(this), binding.messagesLayout, true);
        setupMessageView(messageBinding, message);
        updateAllMessagesBottomMargin();
    }

    /**
     * Removes every queued delayed re-bind, not only those for the given message, iterating over a
     * copy of the list.
     */
    private void cancelPendingUpdates(ChatMessage message) {
        for (Runnable update : new ArrayList<>(pendingUpdates)) {
            updateHandler.removeCallbacks(update);
        }
        pendingUpdates.clear();
    }

    // 在 setupMessageView 方法中处理思考内容
    private void setupMessageView(ItemChatMessageBinding binding, ChatMessage message) {
        int messageType = message.getType();
        String content = message.getContent();

        if(messageType == 0){
            binding.userMessageLayout.setVisibility(View.VISIBLE);
            binding.aiMessageLayout.setVisibility(View.GONE);
            binding.userMessageText.setText(content);
        }else{
            binding.userMessageLayout.setVisibility(View.GONE);
            binding.aiMessageLayout.setVisibility(View.VISIBLE);

            // 显示思考信息
            if (message.isThinking()) {
                binding.thinkingContainer.setVisibility(View.VISIBLE);
                binding.thinkingStatus.setText("思考中...");
                binding.thinkingTime.setVisibility(View.GONE);
                binding.thinkingExpand.setVisibility(View.GONE);
                binding.aiMessageContentContainer.setVisibility(View.GONE); // 隐藏回复内容

                if (message.getThinkingContent() != null) {
                    binding.thinkingContent.setText(message.getThinkingContent());
                    binding.thinkingContent.setVisibility(View.VISIBLE);
                } else {
                    binding.thinkingContent.setVisibility(View.GONE);
                }
            } else if (message.getThinkingContent() != null) {
                // 已完成思考
                binding.thinkingStatus.setText("已深度思考");
                binding.thinkingContainer.setVisibility(View.VISIBLE);
                binding.thinkingExpand.setVisibility(View.VISIBLE);
                binding.thinkingContent.setText(message.getThinkingContent());
                binding.thinkingContent.setVisibility(message.isThinkingExpanded() ? View.VISIBLE : View.GONE);

                // 设置展开状态
                binding.thinkingExpand.setRotation(message.isThinkingExpanded() ? 180 : 0);

                // 添加点击事件
                binding.thinkingExpand.setOnClickListener(v -> {
                    message.setThinkingExpanded(!message.isThinkingExpanded());
                    binding.thinkingExpand.setRotation(message.isThinkingExpanded() ? 180 : 0);
                    binding.thinkingContent.setVisibility(message.isThinkingExpanded() ? View.VISIBLE : View.GONE);
                });
            } else {
                binding.thinkingContainer.setVisibility(View.GONE);
            }

            // 设置回复内容
            if (!TextUtils.isEmpty(content)) {
                // 只在内容不为空时显示内容容器
                binding.aiMessageContentContainer.setVisibility(View.VISIBLE);
                
                // 使用StreamTextView渲染markdown
                try {

                    // 检查是否包含表格
                    boolean hasTable = !TextUtils.isEmpty(content) && 
                                        (content.contains("\n|") || 
                                        (content.contains("| ") && content.contains(" |")));

                    // This bind renders the newest content, so delayed table re-binds still queued
                    // are dropped.
                    if (hasTable && !message.isCompleted()) {
                        cancelPendingUpdates(message);
                    }

                    StreamTextView aiMessageText = binding.aiMessageText;

                    // While the message is incomplete, each finished or failed render triggers
                    // another updateMessageView. This keeps re-rendering until setCompleted(true)
                    // is applied.
                    aiMessageText.setMarkdownAsync(content,new StreamTextView.OnMarkdownRenderedListener() {
                        @Override
                        public void onMarkdownRendered() {
                            if (!message.isCompleted()) {
                                updateMessageView(message);
                            }
                        }

                        @Override
                        public void onRenderError(Exception e) {
                            if (!message.isCompleted()) {
                                updateMessageView(message);
                            }
                        }
                    });
                    // 只有消息完成时才显示底部的复制、重新生成按钮

                    int messageActionVisibility = message.isCompleted() ? View.VISIBLE : View.GONE;
                    binding.messageActions.setVisibility(messageActionVisibility);
                    binding.btnCopy.setVisibility(messageActionVisibility);
                    binding.btnRefresh.setVisibility(messageActionVisibility);
                    binding.btnCopy.setClickable(true);
                    binding.btnRefresh.setClickable(true);
                    binding.btnCopy.setOnClickListener(null);
                    binding.btnCopy.setOnClickListener(v -> copyMessageContent(message, v));
                    binding.btnRefresh.setOnClickListener(null);
                    binding.btnRefresh.setOnClickListener(v -> refreshMessageOnClick(message, v));
                } catch (Exception e) {
                    // 如果出现异常，回退为普通的流式显示
                    if (!isFinishing()) {
                        try {
                            binding.aiMessageContentContainer.setVisibility(View.VISIBLE);
                            binding.aiMessageText.setStreamText(message.getContent());
                            // 只有在消息完成时才显示操作按钮
                            if (message.isCompleted()) {
                                binding.messageActions.setVisibility(View.VISIBLE);
                                binding.btnCopy.setVisibility(View.VISIBLE);
                                binding.btnRefresh.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception ignored) {}
                    }
                }
            } else {
                // 如果内容为空，确保隐藏内容容器
                binding.aiMessageContentContainer.setVisibility(View.GONE);
                binding.aiMessageText.setStreamText("");
                binding.messageActions.setVisibility(View.GONE);
            }
        }

        // 所有消息更新后都尝试滚动到底部（触摸中不会滚动）
        scrollToBottom();
    }

    /**
     * Folds one chunk into currentMessage. A chunk is treated as the full text so far, so after
     * the branches below the message content always equals the processed chunk.
     */
    final void handleStreamData(String content) {
        // 检查是否是思考内容
        if (content.contains("<think>")) {
            // 找到思考内容的开始和结束位置
            int thinkStart = content.indexOf("<think>");
            // The offsets 7 and 8 are the lengths of "<think>" and "</think>". For
            // "<think>abc</think>Hi" the start is 0, the end is 10, the thinking text is "abc" and
            // the text after is "Hi". Without a closing tag, the thinking text runs to the end of
            // the chunk.
            int thinkEnd = content.lastIndexOf("</think>");
            boolean thinkClosed = thinkEnd >= 0;
            if (!thinkClosed) {
                thinkEnd = content.length();
            }

            if (thinkStart >= 0) {
                // 提取思考内容
                String thinkingContent = content.substring(thinkStart + 7, thinkEnd);
                String beforeThink = thinkStart > 0 ? content.substring(0, thinkStart) : "";
                String afterThink = thinkClosed && thinkEnd + 8 < content.length() ? content.substring(thinkEnd + 8) : "";

                // 更新当前消息的思考内容
                if (currentMessage != null) {
                    // The start time is set only on the first thinking chunk of a message.
                    if (!currentMessage.isThinking()) {
                        currentMessage.setThinking(true);
                        currentMessage.setThinkingStartTime(System.currentTimeMillis());
                    }

                    // 处理思考内容
                    thinkingContent = processSpecialFormat(thinkingContent);
                    currentMessage.setThinkingContent(thinkingContent);

                    // 处理思考之外的内容
                    String remainingContent = beforeThink + afterThink;
                    // Thinking ends as soon as non-blank text appears outside the tags; that text
                    // becomes the visible reply.
                    if (!TextUtils.isEmpty(remainingContent.trim())) {
                        // 更新消息内容（只更新思考外的部分）
                        remainingContent = processSpecialFormat(remainingContent);
                        currentMessage.setContent(remainingContent);
                        currentMessage.setThinking(false);
                        currentMessage.setThinkingEndTime(System.currentTimeMillis());
                    }

                    // 更新UI显示
                    updateMessageView(currentMessage);
                }
            }
        } else {
            // 普通内容处理
            if (currentMessage != null) {
                // 如果之前在思考，现在思考结束了
                if (currentMessage.isThinking()) {
                    currentMessage.setThinking(false);
                    currentMessage.setThinkingEndTime(System.currentTimeMillis());
                }

                // 处理特殊格式
                content = processSpecialFormat(content);

                String currentContent = currentMessage.getContent();

                // 特殊处理开头的内容
                if (TextUtils.isEmpty(currentContent)) {
                    // 如果是空内容，直接设置
                    currentMessage.setContent(content);
                } else {
                    // A chunk no longer than the current text replaces it. A longer chunk that
                    // extends the current text is appended as a delta, for example "Hello" then
                    // "Hello wor" appends " wor". Any other chunk replaces the text.
                    if (content.length() <= currentContent.length()) {
                        // 新内容不长于当前内容，清除并设置新内容
                        currentMessage.clearAndSetContent(content);
                    } else if (content.startsWith(currentContent)) {
                        // 追加增量内容
                        String delta = content.substring(currentContent.length());
                        currentMessage.appendContent(delta);
                    } else {
                        // 内容不连续，清除并设置新内容
                        currentMessage.clearAndSetContent(content);
                    }
                }

                // 获取最终内容并更新UI
                String finalContent = currentMessage.getContent();

                // 检查是否包含表格
                boolean hasTable = !TextUtils.isEmpty(finalContent) &&
                        (finalContent.contains("| ") || finalContent.contains(" |"));

                // Table content is re-bound 200ms later instead of at once. The runnable removes
                // itself from pendingUpdates, skips the bind if the message completed meanwhile,
                // and is queued on the UI thread so the list is only changed there.
                if (hasTable) {
                    // 如果包含表格，延迟更新UI
                    Runnable update = new Runnable() {
                        @Override
                        public void run() {
                            pendingUpdates.remove(this);
                            if (!currentMessage.isCompleted()) {
                                updateMessageView(currentMessage);
                            }
                        }
                    };
                    runOnUiThread(() -> {
                        pendingUpdates.add(update);
                        updateHandler.postDelayed(update, UPDATE_DELAY_TABLE);
                    });
                } else {
                    // 普通消息立即更新
                    updateMessageView(currentMessage);
                }
            }
        }
    }

    // 处理特殊格式的方法
    private String processSpecialFormat(String content) {
        if (content == null) return "";
        
        // 替换状态标记
        String result = content.replaceAll("is running\\.{3}🕞", "处理中...");
        // Removes markers of the form "##" + digits + "$$", for example "##12$$".
        result = result.replaceAll("##\\d+\\$\\$", "");
        
        // 替换名称
        result = result.replaceAll("平安江西", "禁毒行动");
        result = result.replaceAll("明月E站", "无毒家园");
        
        // 空行后有---的处理
        result = result.replaceAll("(?<!\\|)\\n\\s*---\\s*\n", "\n\n");
        
        // 序号加粗优化：在序号和加粗文字前添加空行
        result = result.replaceAll("(\\d+\\.\\s*)\\*\\*([^*]+)\\*\\*", "\n\n$1 **$2**\n");
        
        return result;
    }

    final void handleStreamError(String error) {
        runOnUiThread(() -> showStreamErrorNow(error));
    }

    public static void showStreamErrorNow(AIChatActivity activity, String error) {
        activity.showStreamErrorNow(error);
    }

    /**
     * Adds the error in bold to the current reply and marks it completed. For example "Hi" plus
     * "timeout" becomes "Hi\n\n**timeout**", and empty content becomes just "**timeout**".
     */
    private void showStreamErrorNow(String error) {
        // The error callback can arrive after the activity is destroyed, and then nothing is
        // touched.
        if (isDestroyed()) return;
        if (currentMessage != null) {
            String errorContent = currentMessage.getContent();
            if (!TextUtils.isEmpty(errorContent)) {
                // 如果已经有内容，在后面添加错误信息
                errorContent = errorContent + "\n\n" + "**" + error + "**";
            } else {
                // 如果没有内容，直接设置错误信息
                errorContent = StringHelper.concatThree("**", error, "**");
            }
            currentMessage.setContent(errorContent);
            currentMessage.setCompleted(true);
            updateMessageView(currentMessage);
            if (!isUserTouching) {
                binding.scrollView.setVerticalScrollBarEnabled(true);
            }
            // 直接更新 UI
            View messageView = binding.messagesLayout.getChildAt(messageList.indexOf(currentMessage));
            if (messageView != null) {
                ItemChatMessageBinding messageBinding = ItemChatMessageBinding.bind(messageView);
                messageBinding.aiMessageContentContainer.setVisibility(View.VISIBLE);
                messageBinding.messageActions.setVisibility(View.VISIBLE);
                messageBinding.btnCopy.setVisibility(View.VISIBLE);
                messageBinding.btnRefresh.setVisibility(View.VISIBLE);
                // 使用流式文本显示错误信息
                try {
                    messageBinding.aiMessageText.setStreamText(errorContent);
                } catch (Exception ignored) {
                }
            }
        }
        // The toast is shown even when there is no current message.
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    // 清理待执行的更新和计时器
    @Override
    public void onDestroy() {
        // Cancels the running request and removes queued callbacks and the timer so nothing
        // touches views after the activity is destroyed.
        super.onDestroy();
        if (chatServer != null) {
            chatServer.cancelCurrentRequest();
        }
        // 清理所有待执行的更新
        if (updateHandler != null) {
            for (Runnable update : pendingUpdates) {
                updateHandler.removeCallbacks(update);
            }
            pendingUpdates.clear();
        }
        if (scrollTimer != null) {
            scrollTimer.cancel();
            scrollTimer = null;
        }
    }

    // 更新所有消息的底部间隔
    private void updateAllMessagesBottomMargin() {
        // 在主线程中执行
        runOnUiThread(() -> {
            int marginPx = (int) (60 * getResources().getDisplayMetrics().density); // 设置60dp的底部间距
            
            for (int i = 0; i < messageList.size(); i++) {
                View messageRoot = binding.messagesLayout.getChildAt(i);
                if (messageRoot != null) {
                    ItemChatMessageBinding messageBinding = ItemChatMessageBinding.bind(messageRoot);
                    ChatMessage message = messageList.get(i);
                    
                    // 只处理AI消息
                    if (message.getType() == 1) {
                        // 只对最后一条AI消息设置较大的底部间距
                        if (i == messageList.size() - 1) {
                            ViewGroup.MarginLayoutParams params = 
                                (ViewGroup.MarginLayoutParams) messageBinding.aiMessageLayout.getLayoutParams();
                            params.bottomMargin = marginPx;
                            messageBinding.aiMessageLayout.setLayoutParams(params);
                        } else {
                            // 其他所有AI消息都设置为0的底部间距
                            ViewGroup.MarginLayoutParams params = 
                                (ViewGroup.MarginLayoutParams) messageBinding.aiMessageLayout.getLayoutParams();
                            params.bottomMargin = 0;
                            messageBinding.aiMessageLayout.setLayoutParams(params);
                        }
                    }
                }
            }
        });
    }

    // 重新绑定所有消息视图
    private void updateAllMessagesView() {
        runOnUiThread(() -> {
            for (int i = 0; i < messageList.size(); i++) {
                View messageRoot = binding.messagesLayout.getChildAt(i);
                if (messageRoot != null) {
                    setupMessageView(ItemChatMessageBinding.bind(messageRoot), messageList.get(i));
                }
            }
        });
    }

    /**
     * Works out how far the view is from the end. For example 3000 - (1190 + 1800) = 10, which is
     * over the 5px tolerance, so the floating button is shown and auto-scroll stays off.
     */
    private void checkIfScrolledToBottom() {
        binding.scrollView.post(() -> {
            // 计算剩余可滚动距离
            int scrollViewHeight = binding.scrollView.getHeight();
            int contentHeight = binding.scrollView.getChildAt(0).getHeight();
            int currentScroll = binding.scrollView.getScrollY();

            // 大于0说明有内容需要滚动
            int remainingScroll = contentHeight - (currentScroll + scrollViewHeight);

            // 允许5px误差
            boolean isBottom = remainingScroll <= 5;

            isUserScrolledToBottom = isBottom;
            if (isBottom) {
                // 滑动到了底部，继续自动滚动
                scrollToBottom();
            } else {
                showScrollToBottomButton();
            }
        });
    }

    /**
     * Fades in from alpha 0 over 200ms. Setting the listener to null stops a hide listener left
     * over from an earlier fade-out from setting the view GONE when this animation ends.
     */
    private void showScrollToBottomButton() {
        if (binding.fabScrollToBottom.getVisibility() != View.VISIBLE) {
            binding.fabScrollToBottom.setAlpha(0f);
            binding.fabScrollToBottom.setVisibility(View.VISIBLE);
            binding.fabScrollToBottom.animate()
                .alpha(1f)
                .setDuration(200)
                .setListener(null);
        }
    }

    /**
     * Fades out over 200ms and sets the view GONE once the animation ends.
     */
    private void hideScrollToBottomButton() {
        if (binding.fabScrollToBottom.getVisibility() == View.VISIBLE) {
            binding.fabScrollToBottom.animate()
                .alpha(0f)
                .setDuration(200)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        binding.fabScrollToBottom.setVisibility(View.GONE);
                    }
                });
        }
    }

    /**
     * Sees every touch before the child views and always passes it on. It only updates the
     * scroll-related state.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            // A touch down stops auto-scrolling and removes every callback queued on
            // updateHandler, including the delayed table re-binds. Until the finger lifts, content
            // updates only come from direct binds.
            case MotionEvent.ACTION_DOWN:
                isUserTouching = true;
                isUserScrolledToBottom = false;
                // 取消正在进行的动画
                if (currentScrollAnimator != null && currentScrollAnimator.isRunning()) {
                    currentScrollAnimator.cancel();
                    currentScrollAnimator = null;
                }
                // 取消所有待执行的更新任务
                if (updateHandler != null) {
                    updateHandler.removeCallbacksAndMessages(null);
                }
                // 取消滚动计时器
                if (scrollTimer != null) {
                    scrollTimer.cancel();
                    scrollTimer = null;
                }
                binding.scrollView.setVerticalScrollBarEnabled(true);
                break;

            case MotionEvent.ACTION_MOVE:
                break;

            // On lift or cancel the position is checked again, and a fresh 1s timer hides the
            // scrollbar if the reply is still being generated.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isUserTouching = false;
                checkIfScrolledToBottom();
                // 添加计时器，1秒后若仍在生成则隐藏滚动条
                scrollTimer = new CountDownTimer(1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {}
                    @Override
                    public void onFinish() {
                        if (!isUserTouching && currentMessage != null && !currentMessage.isCompleted()) {
                            binding.scrollView.setVerticalScrollBarEnabled(false);
                        }
                    }
                }.start();
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    public static void copyMessageContent(AIChatActivity owner, ChatMessage message, View view) {
        owner.copyMessageContent(message, view);
    }

    /**
     * Copies the message text as a plain-text clip under a fixed label.
     */
    private void copyMessageContent(ChatMessage message, View view) {
        ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("AI回复内容", message.getContent());
        cm.setPrimaryClip(clipData);
        Toast.makeText(this, "已复制到剪贴板", Toast.LENGTH_SHORT).show();
    }

    public static void refreshMessageOnClick(AIChatActivity owner, ChatMessage message, View view) {
        owner.refreshMessageOnClick(message, view);
    }

    private void refreshMessageOnClick(ChatMessage message, View view) {
        String clickMessageId = message.getMessageId();// 获取当前消息ID
        // 刷新该消息
        refreshMessage(message);
    }

    /**
     * Ignored while a request is running or when the message has no server id, for example a reply
     * that never reported one.
     */
    private void refreshMessage(ChatMessage message) {
        if (isSending || message == null) return;

        String messageId = message.getMessageId();
        if (messageId == null) return;

        isSending = true;
        binding.btnSend.setActivated(true);

        // 清空消息内容
        message.clearAndSetContent("");
        message.setThinking(false);
        message.setThinkingContent(null);

        // 直接更新 UI
        updateMessageView(message);
        updateAllMessagesView();

        // 根据消息位置判断使用哪个接口
        boolean isFirstAiMessage = messageList.indexOf(message) == 0;

        if (isFirstAiMessage) {
            // 第一条AI消息，调用欢迎消息接口
            messageList.remove(0);
            binding.messagesLayout.removeViewAt(0);
            getWelcomeMessage();
        } else {
            // 其他AI消息，重新发送前一条用户消息
            int messageIndex = messageList.indexOf(message);
            if (messageIndex > 0) {
                // 获取前一条用户消息
                if (messageIndex - 1 >= 0) {
                    ChatMessage prevMessage = messageList.get(messageIndex - 1);
                    if (prevMessage.getType() == 0) {
                        // Removes the user message and its reply from the list and the same two
                        // rows from the layout, keeping the two aligned. The user text is then
                        // sent again, which appends a new pair at the end.
                        messageList.subList(messageIndex - 1, messageIndex + 1).clear();
                        binding.messagesLayout.removeViews(messageIndex - 1, 2);
                        sendMessage(prevMessage.getContent());
                    }
                }
            }
        }
    }
}
