/*
 * Builds a licence-plate keyboard from plain TextView keys in a LinearLayout at the bottom of the
 * given parent. It has only two layouts, provinces and plate characters, and shows in place of the
 * system keyboard for a registered EditText while that field has focus.
 */
package com.king.keyboard;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for KingKeyboard's KingKeyboard (the library is not served): an in-app licence-plate
 * keyboard built from plain views and placed at the bottom of the given parent. A registered
 * EditText gets it instead of the system keyboard while it has focus. Type 1028 shows the province
 * abbreviations; key -2 (mode change, also the "ABC" key) switches to letters and digits, key -102
 * (the "省份" key) back to the provinces. Other keys type their character, delete, or close the
 * keyboard.
 */
public class KingKeyboard {
    private static final int TYPE_PROVINCE = 1028;
    private static final int TYPE_PLATE = 1029;
    private static final int KEYCODE_MODE_CHANGE = -2;
    private static final int KEYCODE_BACK = -102;
    private static final int KEYCODE_DONE = -4;
    private static final int KEYCODE_DELETE = -5;

    private static final String[] PROVINCE_ROWS = {"京津沪渝冀豫云辽黑湘", "皖鲁新苏浙赣鄂桂甘晋", "蒙陕吉闽贵粤青藏川宁", "琼"};
    private static final String[] PLATE_ROWS = {"1234567890", "QWERTYUP港澳", "ASDFGHJKL学", "ZXCVBNM警领挂"};

    private final Activity activity;
    private final ViewGroup parent;
    private final LinearLayout keyboardView;
    private final List<EditText> editTexts = new ArrayList<>();
    private EditText current;
    private int keyboardType;

    public KingKeyboard(Activity activity, ViewGroup keyboardParentView) {
        this.activity = activity;
        this.parent = keyboardParentView;
        keyboardView = new LinearLayout(activity);
        keyboardView.setOrientation(LinearLayout.VERTICAL);
        keyboardView.setBackgroundColor(0xFFD1D5DB);
        keyboardView.setVisibility(View.GONE);
        ViewGroup.LayoutParams params = parent instanceof FrameLayout
                ? new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM)
                : new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        parent.addView(keyboardView, params);
    }

    public void register(EditText editText, int keyboardType) {
        editTexts.add(editText);
        // Unlike the library, where each registered field keeps its own keyboard type, this stub
        // keeps one type for all fields. Each register call overwrites it, and the layout is built
        // only on the first show, so every field shares whichever layout is current. Any type but
        // 1028 gets the plate layout.
        this.keyboardType = keyboardType;
        editText.setShowSoftInputOnFocus(false);
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                show(editText);
            } else if (current == editText) {
                hide();
            }
        });
        editText.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP && v.isEnabled() && v.hasFocus()) {
                show(editText);
            }
            return false;
        });
    }

    public int getKeyboardType() {
        return keyboardType;
    }

    /** Acts as if the key with this code had been pressed. */
    public void sendKey(int primaryCode) {
        switch (primaryCode) {
            case KEYCODE_MODE_CHANGE:
                switchTo(TYPE_PLATE);
                break;
            case KEYCODE_BACK:
                switchTo(TYPE_PROVINCE);
                break;
            case KEYCODE_DONE:
                hide();
                break;
            case KEYCODE_DELETE:
                if (current != null) {
                    Editable text = current.getText();
                    int start = Math.max(0, current.getSelectionStart());
                    int end = Math.max(0, current.getSelectionEnd());
                    if (start != end) {
                        text.delete(Math.min(start, end), Math.max(start, end));
                    } else if (start > 0) {
                        text.delete(start - 1, start);
                    }
                }
                break;
            default:
                if (current != null && primaryCode > 0) {
                    Editable text = current.getText();
                    int start = Math.max(0, current.getSelectionStart());
                    int end = Math.max(0, current.getSelectionEnd());
                    text.replace(Math.min(start, end), Math.max(start, end), String.valueOf((char) primaryCode));
                }
                break;
        }
    }

    public void onDestroy() {
        hide();
        parent.removeView(keyboardView);
        for (EditText editText : editTexts) {
            editText.setOnFocusChangeListener(null);
            editText.setOnTouchListener(null);
        }
        editTexts.clear();
        current = null;
    }

    private void show(EditText editText) {
        current = editText;
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
        if (keyboardView.getChildCount() == 0) {
            switchTo(keyboardType);
        }
        keyboardView.setVisibility(View.VISIBLE);
    }

    private void hide() {
        keyboardView.setVisibility(View.GONE);
    }

    private void switchTo(int type) {
        keyboardType = type;
        keyboardView.removeAllViews();
        String[] rows = type == TYPE_PROVINCE ? PROVINCE_ROWS : PLATE_ROWS;
        for (int i = 0; i < rows.length; i++) {
            LinearLayout row = newRow();
            for (char c : rows[i].toCharArray()) {
                row.addView(newKey(String.valueOf(c), c), keyParams());
            }
            if (i == rows.length - 1) {
                if (type == TYPE_PROVINCE) {
                    row.addView(newKey("ABC", KEYCODE_MODE_CHANGE), keyParams());
                } else {
                    row.addView(newKey("省份", KEYCODE_BACK), keyParams());
                }
                row.addView(newKey("删除", KEYCODE_DELETE), keyParams());
                row.addView(newKey("完成", KEYCODE_DONE), keyParams());
            }
            keyboardView.addView(row);
        }
    }

    private LinearLayout newRow() {
        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(LinearLayout.HORIZONTAL);
        return row;
    }

    private LinearLayout.LayoutParams keyParams() {
        float density = activity.getResources().getDisplayMetrics().density;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, (int) (44 * density), 1f);
        int margin = (int) (2 * density);
        params.setMargins(margin, margin, margin, margin);
        return params;
    }

    private TextView newKey(String label, int code) {
        TextView key = new TextView(activity);
        key.setText(label);
        key.setGravity(Gravity.CENTER);
        key.setTextColor(Color.BLACK);
        key.setTextSize(TypedValue.COMPLEX_UNIT_SP, label.length() > 1 ? 14 : 18);
        key.setBackgroundColor(Color.WHITE);
        key.setOnClickListener(v -> sendKey(code));
        return key;
    }
}
