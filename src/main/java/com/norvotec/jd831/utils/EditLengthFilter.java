package com.norvotec.jd831.utils;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;

import com.lannelix.base.utils.XToastUtil;

/**
 * Caps the text at max characters. Input that would go past the cap is cut to what still fits and
 * a toast tells the user the limit.
 */
public class EditLengthFilter implements InputFilter {
    private final int max;
    private final Context context;

    public EditLengthFilter(int max, Context context) {
        this.max = max;
        this.context = context;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        int keep = max - (dest.length() - (dend - dstart));
        if (keep >= end - start) {
            return null;
        }
        XToastUtil.showToast(context, "最多只能输入" + max + "个字");
        if (keep <= 0) {
            return "";
        }
        keep += start;
        // A surrogate pair is never split.
        if (Character.isHighSurrogate(source.charAt(keep - 1))) {
            --keep;
            if (keep == start) {
                return "";
            }
        }
        return source.subSequence(start, keep);
    }
}
