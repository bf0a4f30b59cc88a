/*
 * Implements a single-character input cell for a verification code, meant to sit in a row of cells
 * that each learn their position through setIndex. Typing keeps only the latest character and
 * reports it as INPUT. The delete key clears a filled cell and reports DELETE_CONTENT, or reports
 * DELETE_EMPTY when the cell is already empty. Each report carries the cell's index, so one
 * OnInputListener can serve every cell.
 */
package com.norvotec.jd831.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.widget.AppCompatEditText;

public class VerificationCodeEditText extends AppCompatEditText{

    private View.OnKeyListener customKeyListener;
    private OnInputListener onInputListener;
    private int maxLength = 1;
    // 当前光标所停留的位置
    private int index = 0;
    /**
     * Re-entrancy guard: the setText inside onTextChanged fires onTextChanged again, and this flag
     * makes that nested call return at once.
     */
    private boolean isProcessing = false;
    private static final String TAG = "VerificationCodeEditText";

    public enum InputType {
        INPUT, DELETE_EMPTY, DELETE_CONTENT
    }

    public VerificationCodeEditText(Context context) {
        super(context);
        init();
    }

    public VerificationCodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VerificationCodeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setImeOptions(EditorInfo.IME_ACTION_NEXT);  // 设置为下一项按钮
        setupTextWatcher();
        setupKeyListener();
    }

    // 设置 OnKeyListener 监听删除键
    private void setupKeyListener() {
        setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                // Returning true below consumes the delete key, so the framework's own deletion
                // never runs for it.
                if (getText().toString().isEmpty()) {
                    // 当前 EditText 为空，通知删除操作
                    if (onInputListener != null) {
                        onInputListener.onInput(index, "", InputType.DELETE_EMPTY);
                    }
                } else {
                    // 当前 EditText 有内容，清空内容
                    setText("");
                    // Clearing the text also runs the text watcher, which sees an empty value and
                    // reports nothing, so this DELETE_CONTENT is the only report.
                    if (onInputListener != null) {
                        onInputListener.onInput(index, "", InputType.DELETE_CONTENT);
                    }
                }
                return true;
            }
            return false;
        });
    }

    // 设置 TextWatcher 来监听文本变化
    private void setupTextWatcher() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int beforeStart, int beforeCount, int afterCount) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int afterCount) {
                if (isProcessing) {
                    return;
                }
                isProcessing = true;
                // 在文本发生变化时进行处理
                String value = s.toString();
                if (value.length() > 0) {
                    // Keeps just the last character: a cell holding "4" that receives "7" becomes
                    // "47" and is reset to "7", reported as INPUT, and pasted "123" leaves "3"; an
                    // empty value is not reported.
                    String inputValue = String.valueOf(value.charAt(value.length() - 1));
                    setText(inputValue);
                    // 保持光标在最后一个字符位置
                    setSelection(inputValue.length());
                    if (onInputListener != null) {
                        onInputListener.onInput(index, inputValue, InputType.INPUT);
                    }
                }
                // Reset after the nested change so the next edit is handled again.
                isProcessing = false;
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setOnInputListener(OnInputListener onInputListener) {
        this.onInputListener = onInputListener;
    }

    public interface OnInputListener {
        void onInput(int index, String s, InputType inputType);
    }
}
