package com.norvotec.jd831.utils;

import android.text.method.ReplacementTransformationMethod;

/**
 * Shows lower-case latin letters as upper case. Only the display changes; the text the field holds
 * keeps what was typed.
 */
public class AlphabetReplaceMethod extends ReplacementTransformationMethod {

    private static final char[] LOWER = "abcdefghijklmnopqrstuvwxyz".toCharArray();
    private static final char[] UPPER = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

    @Override
    protected char[] getOriginal() {
        return LOWER;
    }

    @Override
    protected char[] getReplacement() {
        return UPPER;
    }
}
