/*
 * Accepts an edit only when the resulting text parses as an integer between 0 and the maximum
 * given to the constructor, and rejects multi-digit text that starts with 0.
 */
package com.norvotec.jd831.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 限制输入为 0 到最大值之间的整数，且不允许前导 0
 */
public class NumberInputFilter implements InputFilter {
    private int zDMax;

    public NumberInputFilter(String max) {
        this.zDMax = Integer.parseInt(max);
    }

    /**
     * Inclusive range test that accepts the two bounds in either order, so (0, 10, 10) and (10, 0,
     * 10) are both true.
     */
    private boolean isInRange(int bound, int otherBound, int value) {
        if (otherBound > bound) {
            if (value < bound || value > otherBound) {
                return false;
            }
        } else if (value < otherBound || value > bound) {
            return false;
        }
        return true;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {
            String remaining = dest.toString().substring(0, dstart) + dest.toString().substring(dend);
            // Rebuilds the text as it would be after the edit: cut dest from dstart to dend, then
            // insert source at dstart; e.g. dest "12", dstart = dend = 1, source "5" gives "152".
            String edited = remaining.substring(0, dstart) + source.toString() + remaining.substring(dstart);
            int value = Integer.parseInt(edited);
            if (isInRange(0, this.zDMax, value)) {
                // A lone "0" is kept, but "05" is refused.
                if (edited.startsWith("0") && edited.length() > 1) {
                    return "";
                }
                return null;
            }
        } catch (NumberFormatException ignored) {
        }
        // Returning "" drops the inserted text, while returning null keeps the edit as typed;
        // empty or non-numeric text lands here through the parse exception.
        return "";
    }
}
