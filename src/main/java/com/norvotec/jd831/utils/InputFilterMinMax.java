/*
 * Input filter that accepts an edit only if the resulting text is a number between the two bounds
 * with at most one digit after the decimal point.
 */
package com.norvotec.jd831.utils;

import android.text.InputFilter;
import android.text.Spanned;

/** 限制范围输入
 */
public class InputFilterMinMax implements InputFilter {

    private double min, max;

    public InputFilterMinMax(double min, double max) {
        this.min = min;
        this.max = max;
    }

    /**
     * Accepts the bounds in either order, both ends included; for example, (100, 0) behaves like
     * (0, 100).
     */
    private boolean isInRange(double bound1, double bound2, double value) {
        return bound2 > bound1 ? value >= bound1 && value <= bound2 : value >= bound2 && value <= bound1;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {
            // Builds the text as it would look after the edit: the text before dstart, then the
            // inserted characters, then the text after dend.
            String newString = "" + dest.subSequence(0, dstart)
                    + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
            // Rejects text made only of two or more zeros, such as "00"; a single "0" passes.
            if (newString.matches("00+")) {
                return "";
            }
            if (newString.contains(".")) {
                int index = newString.indexOf(".");
                String after = newString.substring(index + 1);
                // For example, "1.2" passes this check but "1.25" is rejected.
                if (after.length() > 1) {
                    return "";
                }
            }
            // Text that doesn't parse, such as a lone "." or "-", throws and falls through to
            // rejection.
            double input = Double.parseDouble(newString);
            // Returning null keeps the edit exactly as typed.
            if (isInRange(min, max, input))
                return null;
        } catch (NumberFormatException nfe) {
        }
        // Returning "" discards the inserted characters. For a deletion the inserted text is
        // already empty, so clearing the field still works.
        return "";
    }

}
