/*
 * Shows a toast with the caller's message whenever a change leaves the watched text at or beyond
 * maxLength characters; it only warns and never shortens the text.
 */
package com.norvotec.jd831.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Toast;

public class TextLengthWatcher implements TextWatcher {
    private int maxLength;
    private EditText editText;
    private String errorMessage;

    public TextLengthWatcher(EditText editText, int maxLength, String errorMessage) {
        this.editText = editText;
        this.maxLength = maxLength;
        this.errorMessage = errorMessage;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        int wordCount = s.length();
        // The outer check opens at maxLength - 5, but the toast needs length >= maxLength. With
        // maxLength 50, a length of 49 shows nothing, while 50 or more shows the message on every
        // change.
        if (wordCount >= maxLength - 5) {
            if (maxLength - s.length() <= 0) {
                Toast.makeText(editText.getContext(), errorMessage, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
