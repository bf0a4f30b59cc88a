package com.norvotec.jd831.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Checks of the 18-digit resident identity number (GB 11643): 17 digits, then a check character
 * computed from them with the weights below modulo 11 (X stands for 10), and a birth date in
 * positions 7 to 14 that is a real date not after today.
 */
public class IdCardCheckUtils {

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    public static boolean check(String idCard) {
        if (TextUtils.isEmpty(idCard)) {
            return false;
        }
        String id = idCard.trim().toUpperCase(Locale.ROOT);
        if (!id.matches("\\d{17}[0-9X]")) {
            return false;
        }
        // The first digit is the province group, 1 to 8 in use.
        if (id.charAt(0) < '1' || id.charAt(0) > '8') {
            return false;
        }
        if (parseBirthday(id) == null) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * WEIGHTS[i];
        }
        return CHECK_CODES[sum % 11] == id.charAt(17);
    }

    /**
     * The birth date held in the number as yyyy-MM-dd, or "" when the number has no valid date.
     */
    public static String getBirthday(String idCard) {
        if (TextUtils.isEmpty(idCard) || idCard.trim().length() != 18) {
            return "";
        }
        Date date = parseBirthday(idCard.trim());
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    /**
     * A name of 2 to 30 characters made of Chinese characters, optionally joined by the middle dot
     * used in transliterated names (·), or of latin letters and spaces.
     */
    public static boolean isLegalName(String name) {
        if (TextUtils.isEmpty(name)) {
            return false;
        }
        String n = name.trim();
        if (n.length() < 2 || n.length() > 30) {
            return false;
        }
        return n.matches("[\\u4e00-\\u9fa5]+([·•][\\u4e00-\\u9fa5]+)*") || n.matches("[A-Za-z]+( [A-Za-z]+)*");
    }

    private static Date parseBirthday(String id) {
        String birth = id.substring(6, 14);
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        format.setLenient(false);
        try {
            Date date = format.parse(birth);
            if (date == null || date.after(new Date())) {
                return null;
            }
            return date;
        } catch (ParseException e) {
            return null;
        }
    }
}
