package com.norvotec.jd831.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 限制输入为 0 到最大值之间的整数，且不允许前导 0
 */
public class NumberInputFilter implements InputFilter {
    /**
     * Upper bound, inclusive, taken from the constructor string.
     */
    private int zDMax;

    public NumberInputFilter(String str) {
        // Throws NumberFormatException if the string is not a plain integer.
        this.zDMax = Integer.parseInt(str);
    }

    /**
     * Inclusive range check that works whichever of the first two bounds is larger.
     */
    private boolean isInRange(int i, int i2, int i3) {
        if (i2 > i) {
            if (i3 < i || i3 > i2) {
                return false;
            }
        } else if (i3 < i2 || i3 > i) {
            return false;
        }
        return true;
    }

    @Override
    public CharSequence filter(CharSequence charSequence, int i, int i2, Spanned spanned, int i3, int i4) {
        try {
            // Current text with the selected span removed.
            String str = spanned.toString().substring(0, i3) + spanned.toString().substring(i4);
            // Text as it would read after the edit, e.g. "12" with "3" typed at the end gives
            // "123", which a limit of 100 rejects.
            String str2 = str.substring(0, i3) + charSequence.toString() + str.substring(i3);
            int parseInt = Integer.parseInt(str2);
            if (isInRange(0, this.zDMax, parseInt)) {
                // Rejects leading zeros such as "05", but a lone "0" is allowed.
                if (str2.startsWith("0") && str2.length() > 1) {
                    return "";
                }
                // Null keeps the typed input. Returning "" drops it, and a deletion still goes
                // through because its source is already empty.
                return null;
            }
        } catch (NumberFormatException unused) {
        }
        return "";
    }
}
