package com.norvotec.jd831.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps a numeric field to at most integerDigits digits before the point and decimalDigits after
 * it. A leading point becomes "0.", a leading zero is not followed by another digit, and extra
 * digits are removed from the end of the part that is too long. Subclasses that override
 * afterTextChanged call super first.
 */
public class DecimalInputTextWatcher implements TextWatcher {
    private final EditText editText;
    private final int integerDigits;
    private final int decimalDigits;

    public DecimalInputTextWatcher(EditText editText, int integerDigits, int decimalDigits) {
        this.editText = editText;
        this.integerDigits = integerDigits;
        this.decimalDigits = decimalDigits;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        if (text.isEmpty()) {
            return;
        }
        // Each edit below changes s, which runs this method again on the shorter text, so one
        // correction is made per pass.
        if (text.startsWith(".")) {
            s.insert(0, "0");
            return;
        }
        if (text.length() > 1 && text.charAt(0) == '0' && text.charAt(1) != '.') {
            s.delete(0, 1);
            return;
        }
        int point = text.indexOf('.');
        if (point >= 0) {
            int second = text.indexOf('.', point + 1);
            if (second >= 0) {
                s.delete(second, second + 1);
                return;
            }
            if (decimalDigits <= 0) {
                s.delete(point, text.length());
                return;
            }
            if (text.length() - point - 1 > decimalDigits) {
                s.delete(point + 1 + decimalDigits, text.length());
                return;
            }
            if (point > integerDigits) {
                s.delete(integerDigits, point);
                return;
            }
        } else if (text.length() > integerDigits) {
            s.delete(integerDigits, text.length());
            return;
        }
        if (editText != null && editText.getSelectionEnd() > s.length()) {
            editText.setSelection(s.length());
        }
    }
}
