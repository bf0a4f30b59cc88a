/*
 * Runs a streaming chat screen with an AI assistant, where each message is a ChatMessage in
 * messageList drawn by an inflated item at the same index in binding.messagesLayout, and most view
 * code finds a message's item by that shared index. Sending appends a user message and an empty AI
 * reply, then AIChatAssistantServer callbacks feed chunks into handleStreamData, which splits text
 * inside think tags into thinking text and the rest into reply text. setupMessageView redraws one
 * item from its message state (thinking, completed, interrupted or failed). scrollToBottom follows
 * new output unless the user is touching or has scrolled away. A welcome reply sits at index 0 and
 * is hidden once the first real message is sent.
 */
package com.norvotec.jd831.ui.works.aiAssistant;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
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
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;

import com.lannelix.base.base.XBaseChatActivity;
import com.norvotec.jd831.R;
import com.norvotec.jd831.databinding.ActivityAiChatBinding;
import com.norvotec.jd831.databinding.ItemChatAssistantMessageBinding;
import com.norvotec.jd831.ui.works.ai.ChatMessage;
import com.norvotec.jd831.ui.works.ai.MarkdownConfig;
import com.norvotec.jd831.ui.works.ai.StreamTextView;
import com.norvotec.jd831.ui.works.ai.StreamThinkTextView;

import io.noties.markwon.Markwon;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own click listener: onClick routes the send button, the scroll-to-bottom
 * button and each item's copy and refresh buttons by view id. Item buttons share the same ids
 * across items, so the copy handler finds its item by walking up the view tree.
 */
public class AIChatAIAssistantActivity extends XBaseChatActivity<ActivityAiChatBinding> implements View.OnClickListener {
    private final String Tag = "AIChatActivity";
    private Markwon markdown;
    private AIChatAssistantServer chatServer;
    /**
     * The AI reply that stream chunks, stop, error and refresh act on; each assignment is followed
     * by appending it to messageList, so it is the newest AI message and earlier replies are no
     * longer touched by those paths.
     */
    ChatMessage currentMessage;
    /**
     * Ids reported by the server callbacks for the latest reply and session; each send passes both
     * back, and they stay null until a reply has reported them.
     */
    String currentMessageId;
    String currentSessionId;
    /**
     * Kept index-aligned with the children of messagesLayout: entry i is drawn by child i. Adding,
     * removing and every lookup depend on this, so a change to one must be made to the other at
     * the same position.
     */
    final List<ChatMessage> messageList = new ArrayList<>();
    /**
     * True while a reply or the welcome text is in progress; the send button then acts as a stop
     * button and refreshMessage refuses to run.
     */
    boolean isSending = false;
    /**
     * Cleared by stop and by onDestroy so chunks still arriving are dropped and handleStreamData
     * only marks the reply completed. Each send sets it back to true.
     */
    private boolean isProcessingMessage = true;
    private ObjectAnimator currentScrollAnimator;
    private final List<Runnable> pendingUpdates = new ArrayList<>();
    /**
     * Set on touch down and cleared on lift or cancel in dispatchTouchEvent; while set, automatic
     * scrolling to the bottom is skipped.
     */
    boolean isUserTouching = false;
    private Handler updateHandler;
    private CountDownTimer scrollTimer;
    /**
     * Becomes false on every touch down and true again only when checkScrolledToBottomOnUi finds
     * the view within 5 px of the bottom; scrollToBottom does nothing while it is false.
     */
    private boolean isUserScrolledToBottom = true;
    private String personId;
    private String name;
    private String prompt;

    /**
     * Once true, the welcome item at index 0 is hidden by setupMessageView, updateAllMessagesOnUi
     * and onResume.
     */
    private boolean isFirstMessageSent = false;

    /**
     * Main-thread handler onto which the reply part found next to a think tag is posted, so it is
     * applied on the main thread as a separate step after the thinking text.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private static final long MIN_THINKING_DURATION = 60L;
    private long lastThinkingStartTime = 0;
    /**
     * False between an opening think tag and its closing tag, which tells handleStreamData to
     * treat a chunk without an opening tag as thinking text. Each send resets it to true.
     */
    private boolean isThinkingComplete = true;

    /**
     * Reply text that came before an opening think tag; it is held back and placed in front of the
     * reply text once thinking closes.
     */
    private String pendingContent = null;

    /**
     * Delay in ms before redrawing a reply whose text holds table pipes, instead of redrawing it
     * at once.
     */
    private static final long UPDATE_DELAY_TABLE = 200L;

    private Runnable pendingThinkingTask;

    @Override
    public ActivityAiChatBinding getViewBinding() {
        return ActivityAiChatBinding.inflate(getLayoutInflater());
    }

    /**
     * Reads the id, name and prompt extras, sets up Markwon and the server client, then adds the
     * welcome message before the scroll listener and updateHandler exist. SOFT_INPUT_ADJUST_RESIZE
     * makes the window shrink when the keyboard opens, which the layout listener below relies on.
     */
    @Override
    public void initView() {
        personId = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");
        prompt = getIntent().getStringExtra("prompt");
        setTitle(name);
        markdown = MarkdownConfig.createMarkwon(this);
        chatServer = new AIChatAssistantServer();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);


        // Detects the keyboard opening by watching the visible window height: a drop from the last
        // value means the visible area shrank, so the chat scrolls to the bottom 100 ms later
        // unless a finger is down. The first callback only records the height, since
        // lastVisibleHeight starts at 0. Example: 1800 px then 1100 px triggers a scroll; 1100 px
        // then 1800 px does not.
        final ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            private final Rect visibleFrame = new Rect();
            private int lastVisibleHeight = 0;

            @Override
            public void onGlobalLayout() {
                binding.mCoordinatorLayout.getWindowVisibleDisplayFrame(visibleFrame);
                int visibleHeight = visibleFrame.height();

                if (lastVisibleHeight != 0 && lastVisibleHeight != visibleHeight) {
                    if (visibleHeight < lastVisibleHeight) {
                        new Handler().postDelayed(() -> scrollIfNotTouching(), 100);
                    }
                }
                lastVisibleHeight = visibleHeight;
            }

            private void scrollIfNotTouching() {
                if (!isUserTouching) {
                    scrollToBottom();
                }
            }
        };
        binding.etInput.getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener);

        binding.scrollView.setVerticalScrollBarEnabled(false);
        binding.scrollView.setHorizontalScrollBarEnabled(false);

        binding.fabScrollToBottom.setVisibility(View.GONE);
        binding.fabScrollToBottom.setOnClickListener(this);

        getWelcomeMessage();

        // Shows the scrollbar while the user drags, restarting a one-second timer on each scroll
        // event; the bar is hidden again only if no finger is down when the timer finishes.
        binding.scrollView.setOnScrollChangeListener((View.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (isUserTouching) {
                binding.scrollView.setVerticalScrollBarEnabled(true);
                if (scrollTimer != null) {
                    scrollTimer.cancel();
                }
                scrollTimer = new CountDownTimer(1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                    }

                    @Override
                    public void onFinish() {
                        if (!isUserTouching) {
                            binding.scrollView.setVerticalScrollBarEnabled(false);
                        }
                    }
                }.start();
            }
        });


        // Created after the welcome message has been added; dispatchTouchEvent and onDestroy check
        // it for null.
        updateHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void initListener() {
        binding.btnSend.setOnClickListener(this);
        binding.fabScrollToBottom.setOnClickListener(this);
    }

    @Override
    public void getData() {
    }

    /**
     * Splits one stream chunk into thinking text and reply text by the think tags.
     * isThinkingComplete carries state across chunks, so a tag pair may open in one chunk and
     * close in a later one, and reply text seen before thinking closes is buffered in
     * pendingContent. It runs on the caller's thread; view work goes through updateMessageView or
     * the main handler.
     */
    final void handleStreamData(final String content) {
        // After stop or destroy, any chunk only completes the current reply and shows what it
        // already holds; its own text is dropped.
        if (!isProcessingMessage) {
            if (currentMessage != null) {
                currentMessage.setCompleted(true);

                runOnUiThread(() -> showAiContent());
            }
            return;
        }

        // The opening tag is 7 characters and the closing tag 8. Example: "a<think>xy</think>b"
        // gives thinkStart 1 and thinkEnd 10, so thinking is "xy", the text before is "a", the
        // text after is "b", and the reply text is "ab".
        if (content.contains("<think>")) {
            isThinkingComplete = false;

            int thinkStart = content.indexOf("<think>");
            // The last closing tag is used, so everything between the first opening tag and the
            // last closing tag counts as thinking.
            int thinkEnd = content.lastIndexOf("</think>");

            if (thinkStart >= 0 && thinkEnd >= 0) {
                String thinkContent = content.substring(thinkStart + 7, thinkEnd);
                String beforeThink = thinkStart > 0 ?
                        content.substring(0, thinkStart) : "";
                String afterThink = thinkEnd + 8 < content.length() ?
                        content.substring(thinkEnd + 8) : "";
                String actualContent = beforeThink + afterThink;

                // Both tags in one chunk: thinking is finished at once, and the reply text, with
                // any buffered prefix first, is posted to the main thread.
                if (currentMessage != null) {
                    isThinkingComplete = true;

                    handleThinkingContent(currentMessage, thinkContent);

                    if (!TextUtils.isEmpty(pendingContent)) {
                        String combinedContent = pendingContent;
                        if (!TextUtils.isEmpty(actualContent)) {
                            combinedContent = combinedContent + actualContent;
                        }
                        pendingContent = null;
                        final String contentToShow = combinedContent;
                        handler.post(() -> handleActualContentFromStream(contentToShow));
                    } else if (!TextUtils.isEmpty(actualContent)) {
                        handler.post(() -> handleActualContentOnUi(actualContent));
                    }
                }
                return;
            } else if (thinkStart >= 0) {
                isThinkingComplete = false;

                String beforeThink = thinkStart > 0 ?
                        content.substring(0, thinkStart) : "";
                String thinkContent = content.substring(thinkStart + 7);

                if (currentMessage != null) {
                    if (!TextUtils.isEmpty(beforeThink)) {
                        if (pendingContent == null) {
                            pendingContent = beforeThink;
                        } else {
                            pendingContent += beforeThink;
                        }
                    }
                    handleThinkingContent(currentMessage, thinkContent);
                }
                return;
            }
        }
        else if (!isThinkingComplete) {
            int thinkEnd = content.indexOf("</think>");

            // Closing tag found: the part before it is the last thinking text, and pendingContent
            // followed by the part after the tag is posted as the reply. Example: pending "a" and
            // chunk "yz</think>b" give thinking "yz" and reply "ab".
            if (thinkEnd >= 0) {
                String thinkContent = content.substring(0, thinkEnd);
                String afterThink = thinkEnd + 8 < content.length() ?
                        content.substring(thinkEnd + 8) : "";

                if (currentMessage != null) {
                    handleThinkingContent(currentMessage, thinkContent);

                    isThinkingComplete = true;

                    String combinedContent = null;
                    if (pendingContent != null) {
                        combinedContent = pendingContent;
                        pendingContent = null;
                    }

                    if (!TextUtils.isEmpty(afterThink)) {
                        if (combinedContent == null) {
                            combinedContent = afterThink;
                        } else {
                            combinedContent += afterThink;
                        }
                    }

                    if (!TextUtils.isEmpty(combinedContent)) {
                        final String contentToShow = combinedContent;
                        handler.post(() -> handleActualContentWithThinkEnd(contentToShow));
                    }
                }
                return;
            }
            else if (currentMessage != null) {
                handleThinkingContent(currentMessage, content);
                return;
            }
        }
        else {
            if (currentMessage != null) {
                if (currentMessage.isThinking()) {
                    currentMessage.setThinking(false);
                    currentMessage.setThinkingEndTime(System.currentTimeMillis());
                }

                String processedContent = processSpecialFormat(content);
                currentMessage.clearAndSetContent(processedContent);

                String fullContent = currentMessage.getContent();
                // Text with table pipes is redrawn after UPDATE_DELAY_TABLE, and only if the reply
                // is still incomplete then; other text is redrawn at once.
                if (fullContent != null && (fullContent.contains("| ") || fullContent.contains(" |"))) {
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(() -> refreshIncompleteMessage(), UPDATE_DELAY_TABLE);
                } else {
                    updateMessageView(currentMessage);
                }
            }
        }
    }

    /**
     * Hands the error to the main thread; handleStreamErrorOnUi returns early if the activity is
     * already destroyed.
     */
    final void handleStreamError(final String error) {
        runOnUiThread(() -> handleStreamErrorOnUi(error));
    }


    /**
     * Adds an AI item with id welcome_message and passes a greeting through handleStreamData as if
     * it were a stream chunk, then marks it completed on the main thread. The greeting replaces
     * the prompt extra and includes the name extra when it is not empty. isSending stays true
     * meanwhile, so send and refresh are blocked.
     */
    private void getWelcomeMessage() {
        isSending = true;
        binding.btnSend.setActivated(true);
        // 类型 1 为 AI 消息，0 为用户消息
        currentMessage = new ChatMessage(1, "");
        currentMessage.setMessageId("welcome_message");
        messageList.add(currentMessage);
        addMessageView(currentMessage);
        if (TextUtils.isEmpty(name)){
            prompt = "### Hi~ 我是星河智能助手\n可以为你答疑解惑~";
        }else {
            prompt = "### Hi~ 我是" + name + "\n你身边的智能助手，可以为你答疑解惑~";
        }

        handleStreamData(prompt);
        runOnUiThread(() -> finishWelcomeMessage());
    }


    /**
     * Static entry point that calls showAiContent on the given activity in the caller's thread,
     * without switching to the main thread.
     */
    public static void invokeShowAiContent(AIChatAIAssistantActivity owner) {
        owner.showAiContent();
    }

    /**
     * Switches the current reply's item from the thinking panel to its content and action buttons,
     * then redraws it from the message state, which may set those visibilities again.
     */
    private void showAiContent() {
        ItemChatAssistantMessageBinding messageView = findMessageViewAndBinding(currentMessage);
        if (messageView != null) {
            messageView.aiMessageContentContainer.setVisibility(View.VISIBLE);
            messageView.thinkingContainer.setVisibility(View.GONE);

            messageView.messageActions.setVisibility(View.VISIBLE);
            messageView.btnCopy.setVisibility(View.VISIBLE);
            messageView.btnRefresh.setVisibility(View.VISIBLE);
        }
        updateMessageView(currentMessage);
    }

    /**
     * Empty text is ignored, so an empty reply part never clears existing content. Otherwise the
     * thinking flag is cleared so setupMessageView shows the content container instead of the
     * thinking panel.
     */
    private void handleActualContent(ChatMessage message, String content) {
        if (TextUtils.isEmpty(content)) return;

        boolean hadThinking = message.isThinking();

        if (hadThinking) {
            message.setThinking(false);
        }

        String processedContent = processSpecialFormat(content);
        message.clearAndSetContent(processedContent);
        updateMessageView(message);
    }


    /**
     * The first thinking text of a message records its start time; later calls only replace the
     * stored thinking text and redraw. Empty text is ignored and does not start thinking.
     */
    private void handleThinkingContent(ChatMessage message, String thinkContent) {
        if (TextUtils.isEmpty(thinkContent)) return;

        if (!message.isThinking()) {
            message.setThinking(true);
            message.setThinkingStartTime(System.currentTimeMillis());
            lastThinkingStartTime = System.currentTimeMillis();
        }

        String processedContent = processSpecialFormat(thinkContent);
        message.setThinkingContent(processedContent);

        updateMessageView(message);
    }

    /**
     * Doubles as send and stop: while isSending, a tap cancels the running request. Input that is
     * empty after trimming is ignored without any message.
     */
    private void handleSendButtonClick() {
        if (!isSending) {
            String message = binding.etInput.getText().toString().trim();
            if (!TextUtils.isEmpty(message)) {
                isSending = true;
                binding.btnSend.setActivated(true);

                binding.etInput.setText("");

                sendMessage(message);
            }
        } else {
            stopCurrentRequest();
        }
    }

    /**
     * Copies the content of the item whose button was tapped.
     */
    private void handleCopyButtonClick(View v) {
        // Climbs from the tapped button to the direct child of messagesLayout; that child's index
        // is the message's index in messageList.
        View item = v;
        while (item.getParent() instanceof View && item.getParent() != binding.messagesLayout) {
            item = (View) item.getParent();
        }
        int index = binding.messagesLayout.indexOfChild(item);
        // If the item is not found, index is -1 and the current reply is copied instead.
        ChatMessage message = index >= 0 && index < messageList.size() ? messageList.get(index) : currentMessage;
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("AI回复内容", message.getContent());
        clipboard.setPrimaryClip(clip);
        android.widget.Toast.makeText(this, "已复制到剪贴板", android.widget.Toast.LENGTH_SHORT).show();
    }

    /**
     * Regenerates the current reply whichever item's button was tapped; the refresh button is
     * normally shown only on the last item.
     */
    private void handleRefreshButtonClick(View v) {
        String messageId = currentMessage.getMessageId();
        refreshMessage(currentMessage);
    }

    /**
     * Clears the touch flag first so scrollToBottom is not blocked by it.
     */
    private void handleScrollToBottomClick() {
        isUserTouching = false;
        scrollToBottom();
    }

    /**
     * Appends the user message and an empty AI reply that becomes currentMessage, resets the
     * stream state, then starts the request. Callbacks switch to the main thread for view work,
     * except that onStreamData calls handleStreamData on the callback's own thread.
     */
    private void sendMessage(String message) {
        if (TextUtils.isEmpty(message)) {
            Toast.makeText(this, "消息内容不能为空", android.widget.Toast.LENGTH_SHORT).show();
            return;
        }
        binding.scrollView.setVerticalScrollBarEnabled(false);

        // On the first real send the welcome item at index 0 is hidden; isFirstMessageSent then
        // keeps it hidden on every later redraw.
        if (!isFirstMessageSent && messageList.size() > 0) {
            isFirstMessageSent = true;
            if (messageList.size() > 0 && messageList.get(0).getType() == 1) {
                ChatMessage welcomeMessage = messageList.get(0);
                View messageView = binding.messagesLayout.getChildAt(0);
                if (messageView != null) {
                    messageView.setVisibility(View.GONE);
                }
            }
        }

        // Refresh buttons belong only to the newest reply, so all are hidden before the new items
        // are added.
        runOnUiThread(() -> resetRefreshButtons());
        // Each send starts with no open think block and no buffered reply text, even if the
        // previous reply was stopped while thinking.
        isProcessingMessage = true;
        isThinkingComplete = true;
        pendingContent = null;
        ChatMessage userMessage = new ChatMessage(0, message);
        messageList.add(userMessage);
        addMessageView(userMessage);
        currentMessage = new ChatMessage(1, "");
        messageList.add(currentMessage);
        addMessageView(currentMessage);
        updateAllMessagesView();

        chatServer.sendMessage(message,personId,currentMessageId,currentSessionId, new AIChatAssistantServer.ChatCallback() {
            @Override
            public void onRequestStart() {
                runOnUiThread(() -> {
                    if (currentMessage != null) {
                        ItemChatAssistantMessageBinding messageView = findMessageViewAndBinding(currentMessage);
                        if (messageView != null) {
                            messageView.thinkingStatus.setText("");
                            messageView.thinkingContainer.setVisibility(View.VISIBLE);
                            messageView.typingIndicator.setVisibility(View.VISIBLE);
                            startTypingAnimation(messageView);
                        }
                    }
                });
            }

            @Override
            public void onStreamData(String data) {
                runOnUiThread(() -> {
                    if (currentMessage != null) {
                        ItemChatAssistantMessageBinding messageView = findMessageViewAndBinding(currentMessage);
                        if (messageView != null) {
                            stopTypingAnimation(messageView);
                        }
                    }
                });
                handleStreamData(data);
            }

            @Override
            public void onStreamEnd() {
                runOnUiThread(() -> {
                    isSending = false;
                    binding.btnSend.setActivated(false);
                    if (currentMessage != null) {
                        currentMessage.setCompleted(true);
                        updateMessageView(currentMessage);
                        ItemChatAssistantMessageBinding messageView = findMessageViewAndBinding(currentMessage);
                        if (messageView != null) {
                            stopTypingAnimation(messageView);
                            int position = messageList.indexOf(currentMessage);
                            boolean isLastMessage = (position == messageList.size() - 1);
                            if (isLastMessage) {
                                messageView.btnRefresh.setVisibility(View.VISIBLE);
                            } else {
                                messageView.btnRefresh.setVisibility(View.GONE);
                            }
                        }

                        for (int i = 0; i < messageList.size(); i++) {
                            ChatMessage msg = messageList.get(i);
                            if (msg.getType() == 1 && msg != currentMessage) {
                                ItemChatAssistantMessageBinding otherMsgView = findMessageViewAndBinding(msg);
                                if (otherMsgView != null) {
                                    otherMsgView.btnRefresh.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                });
            }

            @Override
            public void onError(String error) {
                runOnUiThread(() -> {
                    isSending = false;
                    binding.btnSend.setActivated(false);
                    if (currentMessage != null) {
                        ItemChatAssistantMessageBinding messageView = findMessageViewAndBinding(currentMessage);
                        if (messageView != null) {
                            stopTypingAnimation(messageView);
                        }
                    }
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

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnSend) {
            handleSendButtonClick();
        } else if (id == R.id.fabScrollToBottom) {
            handleScrollToBottomClick();
        } else if (id == R.id.btnCopy) {
            handleCopyButtonClick(v);
        } else if (id == R.id.btnRefresh) {
            handleRefreshButtonClick(v);
        }
    }

    /**
     * Does nothing while a finger is down or after the user scrolled away; the scroll is posted to
     * the view so it runs after pending layout and sees the new content height.
     */
    final void scrollToBottom() {
        if (!isUserTouching && isUserScrolledToBottom) {
            binding.scrollView.post(() -> smoothScrollToBottomOnUi());
        }
    }

    /**
     * Both run the view work on the main thread; runOnUiThread runs it at once when already there,
     * which keeps messagesLayout children in step with messageList when the list is changed on the
     * main thread.
     */
    private void addMessageView(ChatMessage message) {
        runOnUiThread(() -> addMessageViewOnUi(message));
    }

    final void updateMessageView(ChatMessage message) {
        runOnUiThread(() -> updateMessageViewOnUi(message));
    }

    /**
     * Every text path passes through this before storing; it returns its input unchanged.
     */
    private String processSpecialFormat(String content) {
        return content;
    }

    private void updateAllMessagesView() {
        runOnUiThread(() -> updateAllMessagesOnUi());
    }

    private void updateAllMessagesBottomMargin() {
        runOnUiThread(() -> updateBottomMarginOnUi());
    }

    /**
     * Unlike updateMessageView, this calls the redraw directly on the caller's thread.
     */
    public static void invokeUpdateMessageView(AIChatAIAssistantActivity activity, ChatMessage message) {
        activity.updateMessageViewOnUi(message);
    }

    /**
     * Finds the item by the message's list index and rebinds the view there; a message not in the
     * list, or without a child at that index, is skipped.
     */
    private void updateMessageViewOnUi(ChatMessage message) {
        int position = messageList.indexOf(message);
        int type = message.getType();

        if (position >= 0) {
            View messageView = binding.messagesLayout.getChildAt(position);
            if (messageView != null) {
                ItemChatAssistantMessageBinding messageBinding = ItemChatAssistantMessageBinding.bind(messageView);
                setupMessageView(messageBinding, message);

                updateAllMessagesBottomMargin();
            }
        }
    }

    public static void invokeResetRetryButtons(AIChatAIAssistantActivity owner) {
        owner.resetRefreshButtons();
    }

    /**
     * Hides the refresh button on every AI item; the right one is shown again when a reply
     * completes.
     */
    private void resetRefreshButtons() {
        for (int i = 0; i < messageList.size(); i++) {
            ChatMessage msg = messageList.get(i);
            if (msg.getType() == 1) {
                ItemChatAssistantMessageBinding messageView = findMessageViewAndBinding(msg);
                if (messageView != null) {
                    int oldVisibility = messageView.btnRefresh.getVisibility();
                    messageView.btnRefresh.setVisibility(View.GONE);
                }
            }
        }
    }
    /**
     * Redraws one item entirely from message state, so it can run repeatedly while a reply
     * streams. It also switches thinking to finished once the rendered thinking text has caught
     * up, and wires the copy and refresh buttons to this activity. It ends with scrollToBottom, so
     * every redraw follows the output unless the user has scrolled away.
     */
    private void setupMessageView(ItemChatAssistantMessageBinding itemBinding, ChatMessage message) {
        int type = message.getType();
        String content = message.getContent();
        int position = messageList.indexOf(message);
        boolean isFirstMessage = (position == 0);
        // The welcome item is hidden after the first real send, and nothing else in it is set up.
        boolean hideFirstMessage = (isFirstMessage && isFirstMessageSent);
        if (hideFirstMessage) {
            itemBinding.getRoot().setVisibility(View.GONE);
            return;
        } else {
            itemBinding.getRoot().setVisibility(View.VISIBLE);
        }

        // Type 0 is a user message; any other type is drawn as an AI reply.
        if (type == 0) {
            itemBinding.userMessageLayout.setVisibility(View.VISIBLE);
            itemBinding.aiMessageLayout.setVisibility(View.GONE);
            itemBinding.userMessageText.setText(content);
        } else {
            itemBinding.userMessageLayout.setVisibility(View.GONE);
            itemBinding.aiMessageLayout.setVisibility(View.VISIBLE);

            // While thinking, the reply content is hidden and the thinking panel shows live text
            // with no time and no expand arrow.
            if (message.isThinking()) {
                itemBinding.thinkingContainer.setVisibility(View.VISIBLE);
                itemBinding.thinkingStatus.setText("思考中...");

                itemBinding.thinkingTime.setVisibility(View.GONE);
                itemBinding.thinkingExpand.setVisibility(View.GONE);

                itemBinding.aiMessageContentContainer.setVisibility(View.GONE);

                if (message.getThinkingContent() != null) {
                    String thinkingContent = message.getThinkingContent();
                    setThinkText(itemBinding.thinkingContent,message.getThinkingContent());
                    itemBinding.thinkingContent.setVisibility(View.VISIBLE);
                } else {
                    itemBinding.thinkingContent.setVisibility(View.GONE);
                }
            } else {
                if (message.getThinkingContent() != null) {
                    String displayedText = itemBinding.thinkingContent.getText().toString();
                    String thinkingContent = message.getThinkingContent();
                    // Thinking is shown as finished only after the rendered thinking text ends
                    // with the same 5 characters as the stored text. This waits for the
                    // asynchronous render to catch up, or once the reply has completed. Text
                    // shorter than 5 characters never matches here.
                    boolean endSame = displayedText.length() >= 5 && thinkingContent.length() >= 5 &&
                            displayedText.substring(displayedText.length() - 5).equals(thinkingContent.substring(thinkingContent.length() - 5));

                    // Only an item still showing the in-progress status is switched, so later
                    // redraws leave the finished state alone; the arrow then appears and tapping
                    // the header toggles the thinking text.
                    if (itemBinding.thinkingStatus.getText().toString().contains("思考中") && (endSame || message.isCompleted())) {
                        message.setThinking(false);
                        itemBinding.thinkingStatus.setText("已深度思考");
                        itemBinding.thinkingExpand.setRotation(message.isThinkingExpanded() ? 180f : 0f);
                        boolean currentlyExpanded = message.isThinkingExpanded();
                        itemBinding.thinkingExpand.setVisibility(View.VISIBLE);
                        message.setThinkingExpanded(currentlyExpanded ? true : true);

                        itemBinding.thinkingHeader.setOnClickListener(v -> toggleThinkingExpanded(message, itemBinding, v));
                    }
                } else {
                    stopTypingAnimation(itemBinding);
                    itemBinding.thinkingContainer.setVisibility(View.GONE);
                }
            }

            message.getContent();
            message.isCompleted();

            if (message.getMessageId() != null) {
                message.getMessageId();
            }

            itemBinding.btnRefresh.getVisibility();

            // Content is rendered asynchronously as Markdown; if starting that throws, rendering
            // is tried once more and, for a completed reply, the actions are shown directly.
            if (!TextUtils.isEmpty(message.getContent())) {
                itemBinding.aiMessageContentContainer.setVisibility(View.VISIBLE);
                try {
                    String markdownContent = message.getContent();
                    boolean isCompleted = message.isCompleted();

                    StreamTextView textView = itemBinding.aiMessageText;

                    boolean hasTable = !TextUtils.isEmpty(markdownContent) &&
                            (markdownContent.contains("\n|") ||
                                    (markdownContent.contains("| ") && markdownContent.contains(" |")));

                    if (hasTable && !isCompleted) {
                        setMessageText(textView,markdownContent);
                    } else {
                        setMessageText(textView,markdownContent);
                    }
                } catch (Exception e) {
                    if (!isFinishing()) {
                        try {
                            itemBinding.aiMessageContentContainer.setVisibility(View.VISIBLE);
                            setMessageText(itemBinding.aiMessageText,message.getContent());
                            if (message.isCompleted()) {
                                itemBinding.messageActions.setVisibility(View.VISIBLE);
                                itemBinding.btnCopy.setVisibility(View.VISIBLE);
                                itemBinding.btnRefresh.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception nestedEx) {
                            // 忽略嵌套异常
                        }
                    }
                }
            } else {
                content = message.getContent();
                // An empty reply keeps its content container when the error label has text, so an
                // error shown for an empty reply is not hidden by a later redraw.
                boolean keepAiErrorVisible = !TextUtils.isEmpty(itemBinding.aiErrorMessage.getText());
                if (!keepAiErrorVisible) {
                    itemBinding.aiMessageContentContainer.setVisibility(View.GONE);
                    itemBinding.aiMessageText.setText("");
                }
            }

            // Actions appear on completed replies other than the welcome item, and on any
            // interrupted reply, which also gets the stopped notice when it has thinking text or
            // content.
            boolean shouldShowActions = message.isCompleted() && !isFirstMessage;
            if (message.isInterrupted()) {
                if (!TextUtils.isEmpty(message.getThinkingContent()) || !TextUtils.isEmpty(message.getContent())) {
                    itemBinding.thinkingContainer.setVisibility(View.VISIBLE);
                    itemBinding.aiMessageContentContainer.setVisibility(View.VISIBLE);
                    if (TextUtils.isEmpty(message.getContent())) {
                        itemBinding.aiMessageText.setVisibility(View.GONE);
                    }
                    itemBinding.aiErrorMessage.setVisibility(View.VISIBLE);
                    itemBinding.aiErrorMessage.setText("停止了生成本次回答");
                }
                shouldShowActions = true;
            }

            boolean isInterrupted = message.isInterrupted();

            itemBinding.messageActions.setVisibility(shouldShowActions ? View.VISIBLE : View.GONE);
            itemBinding.btnCopy.setVisibility(shouldShowActions ? View.VISIBLE : View.GONE);

            // The refresh button needs the actions shown and the item to be last in messageList;
            // the avatar shows only on the first item.
            int position2 = messageList.indexOf(message);
            boolean isLastMessage2 = (position2 == messageList.size() - 1);
            boolean hasRefreshButton = shouldShowActions && isLastMessage2;
            itemBinding.btnRefresh.setVisibility(hasRefreshButton ? View.VISIBLE : View.GONE);
            itemBinding.headerAvatar.setVisibility(isFirstMessage ? View.VISIBLE : View.GONE);

            itemBinding.btnCopy.setClickable(true);
            itemBinding.btnRefresh.setClickable(true);

            itemBinding.btnCopy.setOnClickListener(this);
            itemBinding.btnRefresh.setOnClickListener(this);
        }
        scrollToBottom();
    }

    /**
     * Fades the button in over 200 ms; a call while it is visible does nothing, so repeated calls
     * do not restart the fade.
     */
    private void showScrollToBottomButton() {
        if (binding.fabScrollToBottom.getVisibility() != View.VISIBLE) {
            binding.fabScrollToBottom.setAlpha(0f);
            binding.fabScrollToBottom.setVisibility(View.VISIBLE);
            binding.fabScrollToBottom.animate().alpha(1f).setDuration(200).setListener(null);
        }
    }

    /**
     * The button is set to GONE only after its 200 ms fade-out ends.
     */
    private void hideScrollToBottomButton() {
        if (binding.fabScrollToBottom.getVisibility() == View.VISIBLE) {
            binding.fabScrollToBottom.animate().alpha(0f).setDuration(200).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    binding.fabScrollToBottom.setVisibility(View.GONE);
                }
            });
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isUserTouching = true;
                isUserScrolledToBottom = false;
                if (currentScrollAnimator != null && currentScrollAnimator.isRunning()) {
                    currentScrollAnimator.cancel();
                    currentScrollAnimator = null;
                }
                if (updateHandler != null) {
                    updateHandler.removeCallbacksAndMessages(null);
                }
                if (scrollTimer != null) {
                    scrollTimer.cancel();
                    scrollTimer = null;
                }
                binding.scrollView.setVerticalScrollBarEnabled(true);
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isUserTouching = false;
                checkIfScrolledToBottom();
                scrollTimer = new CountDownTimer(1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                    }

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

    private void checkIfScrolledToBottom() {
        binding.scrollView.post(() -> checkScrolledToBottomOnUi());
    }

    /**
     * Also hides the scrollbar, but only while a reply is still streaming and no finger is down.
     */
    private void hideButtonAndResetScrollbar() {
        hideScrollToBottomButton();
        if (!isUserTouching && currentMessage != null && !currentMessage.isCompleted()) {
            binding.scrollView.setVerticalScrollBarEnabled(false);
        }
    }

    public static void invokeScrollToBottomDelayed(AIChatAIAssistantActivity owner) {
        owner.scrollToBottom();
    }

    public static void invokeScrollToBottomTask(AIChatAIAssistantActivity owner) {
        owner.smoothScrollToBottomOnUi();
    }

    /**
     * Scrolls to content height minus view height; when the content fits, maxScrollY is 0 or less
     * and nothing happens. Example: 2400 px of content in a 900 px view scrolls to 1500. The
     * button is hidden 150 ms after the scroll starts.
     */
    private void smoothScrollToBottomOnUi() {
        int maxScrollY = binding.scrollView.getChildAt(0).getHeight() - 
                        binding.scrollView.getHeight();
        if (maxScrollY > 0) {
            if (currentScrollAnimator != null && currentScrollAnimator.isRunning()) {
                currentScrollAnimator.cancel();
            }
            binding.scrollView.smoothScrollTo(0, maxScrollY);
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(() -> hideButtonAndResetScrollbar(), 150);
        }
    }

    public static void invokeFinishWelcome(AIChatAIAssistantActivity owner) {
        owner.finishWelcomeMessage();
    }

    /**
     * Marks the current reply completed and releases the send button; for the welcome item the
     * actions stay hidden because it is the first item.
     */
    private void finishWelcomeMessage() {
        isSending = false;
        binding.btnSend.setActivated(false);
        if (currentMessage != null) {
            currentMessage.setCompleted(true);
            updateMessageView(currentMessage);
        }
    }

    public static void invokeToggleThinkingExpanded(AIChatAIAssistantActivity owner, ChatMessage message, ItemChatAssistantMessageBinding itemBinding, View v) {
        owner.toggleThinkingExpanded(message, itemBinding, v);
    }

    /**
     * Ignored until the current reply is completed. Measures the thinking text at its current
     * width with unbounded height, then animates its height between 0 and that size over 200 ms
     * while the arrow turns to 180 degrees when expanded and 0 when collapsed.
     */
    private void toggleThinkingExpanded(ChatMessage message, ItemChatAssistantMessageBinding itemBinding, View v) {
        if (!currentMessage.isCompleted()) {
            return;
        }
        message.setThinkingExpanded(!message.isThinkingExpanded());
        View contentView = itemBinding.thinkingContent;
        contentView.measure(View.MeasureSpec.makeMeasureSpec(contentView.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int targetHeight = itemBinding.thinkingContent.getMeasuredHeight();
        ValueAnimator animator = ValueAnimator.ofInt(message.isThinkingExpanded() ? 0 : targetHeight, message.isThinkingExpanded() ? targetHeight : 0);
        animator.addUpdateListener(animation -> {
            ViewGroup.LayoutParams params = itemBinding.thinkingContent.getLayoutParams();
            params.height = (int) animation.getAnimatedValue();
            itemBinding.thinkingContent.setLayoutParams(params);
        });
        animator.setDuration(200);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        itemBinding.thinkingExpand.animate().rotation(message.isThinkingExpanded() ? 180f : 0f).setDuration(200).setInterpolator(new AccelerateDecelerateInterpolator()).start();
        animator.start();
    }

    /**
     * Refused while a request runs or for null. The welcome item is regenerated through
     * getWelcomeMessage, with isFirstMessageSent restored afterwards so index 0 stays hidden or
     * shown as before. Any other reply is removed together with the message before it, whose text
     * is sent again.
     */
    private void refreshMessage(ChatMessage message) {
        if (isSending || message == null) return;
        isSending = true;
        binding.btnSend.setActivated(true);
        boolean isFirstMessage = messageList.indexOf(message) == 0;
        if (isFirstMessage) {
            boolean wasFirstMessageSent = isFirstMessageSent;
                getWelcomeMessage();
            isFirstMessageSent = wasFirstMessageSent;
            if (isFirstMessageSent) {
                View messageView = binding.messagesLayout.getChildAt(0);
                if (messageView != null) {
                    messageView.setVisibility(View.GONE);
                }
            }
        } else {
            String lastUserMessage = null;
            int position = messageList.indexOf(message);
            if (position > 0) {
                lastUserMessage = messageList.get(position - 1).getContent();
                // The higher index is removed first so position - 1 still points at the preceding
                // entry; list and layout are changed at the same indexes to keep them aligned.
                messageList.remove(position);
                messageList.remove(position - 1);
                binding.messagesLayout.removeViewAt(position);
                binding.messagesLayout.removeViewAt(position - 1);
                sendMessage(lastUserMessage);
            }
        }
    }

    /**
     * Starts three copies of the pulse animator on the dots, 0, 200 and 400 ms apart, and stores
     * each on its dot under animation_tag so stopTypingAnimation can find and cancel it.
     */
    final void startTypingAnimation(ItemChatAssistantMessageBinding messageView) {

        ObjectAnimator anim1 = (ObjectAnimator) AnimatorInflater.loadAnimator(this, R.animator.typing_dot_pulse);
        ObjectAnimator anim2 = (ObjectAnimator) AnimatorInflater.loadAnimator(this, R.animator.typing_dot_pulse);
        ObjectAnimator anim3 = (ObjectAnimator) AnimatorInflater.loadAnimator(this, R.animator.typing_dot_pulse);

        anim1.setTarget(messageView.typingDot1);
        anim2.setTarget(messageView.typingDot2);
        anim3.setTarget(messageView.typingDot3);

        anim2.setStartDelay(200);
        anim3.setStartDelay(400);

        anim1.start();
        anim2.start();
        anim3.start();

        messageView.typingDot1.setTag(R.id.animation_tag, anim1);
        messageView.typingDot2.setTag(R.id.animation_tag, anim2);
        messageView.typingDot3.setTag(R.id.animation_tag, anim3);
    }

    /**
     * Clears isProcessingMessage before cancelling, so any chunk delivered afterwards is dropped
     * by handleStreamData.
     */
    private void stopCurrentRequest() {
        if (chatServer != null) {
            isProcessingMessage = false;
            chatServer.cancelCurrentRequest();
            if (currentMessage != null) {
                runOnUiThread(() -> stopRequestOnUi());
            }
        }
    }

    public static void invokeStopRequestNotice(AIChatAIAssistantActivity owner) {
        owner.stopRequestOnUi();
    }

    /**
     * Marks the reply completed and interrupted, which setupMessageView turns into the stopped
     * notice and visible actions, then releases the send button and shows the actions directly as
     * well.
     */
    private void stopRequestOnUi() {
        currentMessage.setCompleted(true);
        currentMessage.setInterrupted(true);

        updateMessageView(currentMessage);
        updateAllMessagesView();

        isSending = false;
        binding.btnSend.setActivated(false);

        ItemChatAssistantMessageBinding messageView = findMessageViewAndBinding(currentMessage);
        if (messageView != null) {
            stopTypingAnimation(messageView);

            messageView.aiMessageContentContainer.setVisibility(View.VISIBLE);

            messageView.messageActions.setVisibility(View.VISIBLE);
            messageView.btnCopy.setVisibility(View.VISIBLE);
            messageView.btnRefresh.setVisibility(View.VISIBLE);
        }

        Toast.makeText(this, "你停止了生成本次回答", Toast.LENGTH_SHORT).show();
    }

    public static void invokeUpdateBottomMargin(AIChatAIAssistantActivity owner) {
        owner.updateBottomMarginOnUi();
    }

    /**
     * Gives the last item, if it is an AI reply, a 60 dp bottom margin and sets 0 on every other
     * AI item; user items are left as they are. Example: at density 2.75 the margin is 165 px.
     */
    private void updateBottomMarginOnUi() {
        int bottomMargin = (int) (60 * getResources().getDisplayMetrics().density);

        for (int i = 0; i < messageList.size(); i++) {
            View messageView = binding.messagesLayout.getChildAt(i);
            if (messageView != null) {
                ItemChatAssistantMessageBinding messageBinding = ItemChatAssistantMessageBinding.bind(messageView);
                ChatMessage message = messageList.get(i);

                if (message.getType() == 1) {
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) messageBinding.aiMessageLayout.getLayoutParams();

                    if (i == messageList.size() - 1) {
                        params.bottomMargin = bottomMargin;
                    } else {
                        params.bottomMargin = 0;
                    }

                    messageBinding.aiMessageLayout.setLayoutParams(params);
                }
            }
        }
    }

    public static void invokeUpdateAllMessagesView(AIChatAIAssistantActivity owner) {
        owner.updateAllMessagesOnUi();
    }

    /**
     * Redraws every item; the refresh visibility set here is set again by setupMessageView for
     * each AI item.
     */
    private void updateAllMessagesOnUi() {
        for (int i = 0; i < messageList.size(); i++) {
            View messageView = binding.messagesLayout.getChildAt(i);
            if (messageView != null) {
                boolean hideFirstMessage = (i == 0 && isFirstMessageSent);
                if (hideFirstMessage) {
                    messageView.setVisibility(View.GONE);
                    continue;
                }

                ItemChatAssistantMessageBinding messageBinding = ItemChatAssistantMessageBinding.bind(messageView);
                ChatMessage message = messageList.get(i);

                int type = message.getType();
                if (type == 1) {
                    boolean isLastMessage = (i == messageList.size() - 1);
                    boolean shouldShowActions = message.isCompleted() && isLastMessage;
                    messageBinding.btnRefresh.setVisibility(shouldShowActions ? View.VISIBLE : View.GONE);
                }
                setupMessageView(messageBinding, message);
            }
        }
    }

    public static void invokeAddMessageView(AIChatAIAssistantActivity activity, ChatMessage message) {
        activity.addMessageViewOnUi(message);
    }

    /**
     * Inflates the item straight into messagesLayout, attached at the end, to match the message
     * just appended to messageList. User and AI messages use the same item layout.
     */
    private void addMessageViewOnUi(ChatMessage message) {
        int type = message.getType();
        LayoutInflater inflater = LayoutInflater.from(this);
        ItemChatAssistantMessageBinding messageView = ItemChatAssistantMessageBinding.inflate(inflater, binding.messagesLayout, true);

        setupMessageView(messageView, message);
        updateAllMessagesBottomMargin();
    }

    public static void invokeCheckScrolledToBottom(AIChatAIAssistantActivity owner) {
        owner.checkScrolledToBottomOnUi();
    }

    private void checkScrolledToBottomOnUi() {
        View rootView = binding.scrollView.getChildAt(0);
        int totalHeight = rootView.getHeight();
        int scrollViewHeight = binding.scrollView.getHeight();
        int scrollY = binding.scrollView.getScrollY();

        int distanceToBottom = totalHeight - (scrollViewHeight + scrollY);
        isUserScrolledToBottom = distanceToBottom <= 5;

        if (isUserScrolledToBottom) {
            scrollToBottom();
        } else {
            showScrollToBottomButton();
        }
    }

    /**
     * Cancels the animators stored by startTypingAnimation and hides the dots; a null binding
     * returns early and any exception while reading the tags is ignored.
     */
    final void stopTypingAnimation(ItemChatAssistantMessageBinding itemBinding) {
        if (itemBinding == null) return;

        if (itemBinding.typingDot1 == null ||
                itemBinding.typingDot2 == null ||
                itemBinding.typingDot3 == null) {
            return;
        }

        try {
            ObjectAnimator anim1 = (ObjectAnimator) itemBinding.typingDot1.getTag(R.id.animation_tag);
            ObjectAnimator anim2 = (ObjectAnimator) itemBinding.typingDot2.getTag(R.id.animation_tag);
            ObjectAnimator anim3 = (ObjectAnimator) itemBinding.typingDot3.getTag(R.id.animation_tag);

            if (anim1 != null) anim1.cancel();
            if (anim2 != null) anim2.cancel();
            if (anim3 != null) anim3.cancel();

            itemBinding.typingIndicator.setVisibility(View.GONE);
        } catch (Exception e) {
        }
    }

    private void handleActualContentFromStream(final String content) {
        handleActualContent(currentMessage, content);
    }

    private void handleActualContentOnUi(final String textPart) {
        handleActualContent(currentMessage, textPart);
    }

    /**
     * Closes thinking with an end time before applying the reply text that followed a closing tag.
     */
    private void handleActualContentWithThinkEnd(final String thinkEnd) {
        if (currentMessage.isThinking()) {
            currentMessage.setThinking(false);
            currentMessage.setThinkingEndTime(System.currentTimeMillis());
        }
        handleActualContent(currentMessage, thinkEnd);
    }

    public static void invokeRefreshIncompleteMessage(AIChatAIAssistantActivity owner) {
        owner.refreshIncompleteMessage();
    }

    /**
     * The delayed redraw for table text is skipped if the reply has completed in the meantime.
     */
    private void refreshIncompleteMessage() {
        if (!currentMessage.isCompleted()) {
            updateMessageView(currentMessage);
        }
    }

    /**
     * Completes the reply and shows the error text under it while keeping partial content visible;
     * the refresh button goes only to the last item, and every other AI item loses its own. A
     * toast shows the error as well.
     */
    private void handleStreamErrorOnUi(final String error) {
        if (isDestroyed()) return;
        if (currentMessage != null) {
            String currentContent = currentMessage.getContent();
            if (!TextUtils.isEmpty(currentContent)) {
                String[] errorMessages = {
                        "消息发送失败，请重试",
                        "出错了，请重试",
                        "服务器响应错误，请稍后重试",
                        "处理响应数据失败，请重试",
                        "响应数据格式错误",
                        "数据解析失败，请重试",
                        "网络连接失败，请检查网络后重试",
                        "创建会话失败：无效的响应数据",
                        "创建会话失败：数据解析错误",
                        "停止了生成本次回答"
                };

                boolean containsErrorMessage = false;
                for (String errMsg : errorMessages) {
                    if (currentContent.contains(errMsg)) {
                        containsErrorMessage = true;
                        break;
                    }
                }

                if (!containsErrorMessage && error != null && !currentContent.contains(error)) {
                }
            }

            currentMessage.setCompleted(true);
            updateMessageView(currentMessage);

            if (!isUserTouching) {
                binding.scrollView.setVerticalScrollBarEnabled(true);
            }

            ItemChatAssistantMessageBinding messageView = findMessageViewAndBinding(currentMessage);
            if (messageView != null) {
                messageView.aiMessageContentContainer.setVisibility(View.VISIBLE);

                messageView.messageActions.setVisibility(View.VISIBLE);
                messageView.btnCopy.setVisibility(View.VISIBLE);
                int position = messageList.indexOf(currentMessage);
                boolean isLastMessage = (position == messageList.size() - 1);
                messageView.btnRefresh.setVisibility(isLastMessage ? View.VISIBLE : View.GONE);
                if (TextUtils.isEmpty(currentContent)) {
                    messageView.aiMessageText.setVisibility(View.GONE);
                }

                messageView.aiErrorMessage.setVisibility(View.VISIBLE);
                messageView.aiErrorMessage.setText(error);

                try {
                    setMessageText(messageView.aiMessageText,currentContent);
                } catch (Exception e) {
                    // 忽略Markdown处理异常
                }

                for (int i = 0; i < messageList.size(); i++) {
                    ChatMessage msg = messageList.get(i);
                    if (msg.getType() == 1 && msg != currentMessage) {
                        ItemChatAssistantMessageBinding otherMsgView = findMessageViewAndBinding(msg);
                        if (otherMsgView != null) {
                            otherMsgView.btnRefresh.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }

        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroy() {
        // The running request, queued updates and the scrollbar timer are cancelled so none
        // touches views after the activity is destroyed.
        super.onDestroy();
        isProcessingMessage = false;
        if (chatServer != null) {
            chatServer.cancelCurrentRequest();
        }
        if (updateHandler != null) {
            for (Runnable task : pendingUpdates) {
                updateHandler.removeCallbacks(task);
            }
            pendingUpdates.clear();
        }
        if (scrollTimer != null) {
            scrollTimer.cancel();
            scrollTimer = null;
        }
    }

    /**
     * Finds the item by the message's index in messageList; returns null for a null or missing
     * message, a missing child, or a view the binding cannot bind.
     */
    final ItemChatAssistantMessageBinding findMessageViewAndBinding(ChatMessage message) {
        if (message == null) return null;

        int index = messageList.indexOf(message);
        if (index == -1) return null;

        View messageView = binding.messagesLayout.getChildAt(index);
        if (messageView == null) return null;

        try {
            ItemChatAssistantMessageBinding messageBinding = ItemChatAssistantMessageBinding.bind(messageView);
            return messageBinding;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Iterates over a copy so the list can be cleared afterwards.
     */
    private void cancelPendingUpdates(ChatMessage message) {
        List<Runnable> pendingTasks = new ArrayList<>(pendingUpdates);
        for (Runnable task : pendingTasks) {
            updateHandler.removeCallbacks(task);
        }
        pendingUpdates.clear();
    }

    /**
     * Hides the welcome item again on each resume once the first message has been sent.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isFirstMessageSent && messageList.size() > 0) {
            View messageView = binding.messagesLayout.getChildAt(0);
            if (messageView != null) {
                messageView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Rendering is asynchronous and both callbacks do nothing, so render errors end here without
     * feedback.
     */
    private void setMessageText(StreamTextView textView, String markDownContent) {
        if (textView != null) {
            textView.setMarkdownAsync(markDownContent, new StreamTextView.OnMarkdownRenderedListener() {
                @Override
                public void onMarkdownRendered() {}

                @Override
                public void onRenderError(Exception e) {}
            });
        }
    }

    private void setThinkText(StreamThinkTextView textView, String markDownContent) {
        if (textView != null) {
            textView.setMarkdownAsync(markDownContent, new StreamThinkTextView.OnMarkdownRenderedListener() {
                @Override
                public void onMarkdownRendered() {}

                @Override
                public void onRenderError(Exception e) {}
            });
        }
    }
}
