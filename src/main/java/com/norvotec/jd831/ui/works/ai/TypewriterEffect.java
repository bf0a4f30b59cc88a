/*
 * Reveals a string in a TextView one character at a time on the main looper. setText restarts from
 * the first character, while appendText extends the content and resumes the chain if it had
 * stopped. Each step shows the prefix, reports the character, and posts a TaskRunnable of type 3
 * that calls back after typingDelay. onTypingEnd fires once per run, because stopTyping returns
 * early when typing is already off.
 */
package com.norvotec.jd831.ui.works.ai;

import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

// 打字机效果
public class TypewriterEffect {
    private final TextView textView;
    private final Handler handler;
    private String content = "";
    private int index = 0;
    private boolean isTyping = false;
    private int typingDelay = DEFAULT_TYPING_DELAY;
    private static final int DEFAULT_TYPING_DELAY = 50;

    public interface OnTypingListener {
        void onTypingStart();

        void onTypingEnd();

        void onCharacterTyped(char c, int index);
    }

    private OnTypingListener onTypingListener;

    public TypewriterEffect(TextView textView) {
        this.textView = textView;
        this.handler = new Handler(Looper.getMainLooper());
    }

    public void setTypingDelay(int delay) {
        this.typingDelay = delay;
    }

    public void setOnTypingListener(OnTypingListener listener) {
        this.onTypingListener = listener;
    }

    /**
     * Stopping, then removing pending steps, keeps the old string from continuing; the index
     * restarts at 0.
     */
    public void setText(String newContent) {
        if (newContent == null) return;

        stopTyping();
        handler.removeCallbacksAndMessages(null);
        this.content = newContent;
        this.index = 0;
        startTyping();
    }

    /**
     * The index is kept. Example: after "ab" finishes, index is 2, and appending "cd" types "abc"
     * and then "abcd". A running chain picks up the longer content because each step rereads it.
     */
    public void appendText(String newContent) {
        if (newContent == null) return;

        this.content = this.content + newContent;
        if (!isTyping) {
            startTyping();
        }
    }

    private void startTyping() {
        if (isTyping || content.isEmpty() || index >= content.length()) {
            return;
        }

        isTyping = true;
        if (onTypingListener != null) {
            onTypingListener.onTypingStart();
        }

        typeNextCharacter();
    }

    private void stopTyping() {
        if (!isTyping) return;

        isTyping = false;
        if (onTypingListener != null) {
            onTypingListener.onTypingEnd();
        }
    }

    /**
     * Shows the prefix through index: index 2 of "hello" shows "hel". The next step is posted only
     * while characters remain.
     */
    private void typeNextCharacter() {
        if (!isTyping || index >= content.length()) {
            stopTyping();
            return;
        }

        textView.setText(content.substring(0, index + 1));

        if (onTypingListener != null) {
            onTypingListener.onCharacterTyped(content.charAt(index), index);
        }

        index++;

        if (index < content.length()) {
            handler.postDelayed(new TaskRunnable(this, 3), typingDelay); // 使用 typingDelay 作为间隔
        } else {
            stopTyping();
        }
    }

    public static void runTypeNext(TypewriterEffect placementIdEv) {
        placementIdEv.typeNextCharacter();
    }

    /**
     * Stops typing and drops every pending step, so no callback touches the TextView afterwards.
     */
    public void release() {
        stopTyping();
        handler.removeCallbacksAndMessages(null);
    }
}
