package com.norvotec.jd831.utils;

import android.text.InputFilter;
import android.text.Spanned;

import com.lannelix.base.XBaseApp;
import com.lannelix.base.utils.XToastUtil;

/**
 * Accepts input only while the combined text parses to an integer from 1 to 50.
 */
public class WuTenInputFilter implements InputFilter {
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {
            // Places the typed text at the cursor, replacing any selection, e.g. "4" then "5" gives "45",
            // which is kept. "5" then "6" gives "56", which is rejected with a toast.
            String newValue = dest.subSequence(0, dstart).toString()
                    + source.subSequence(start, end)
                    + dest.subSequence(dend, dest.length());
            int value = Integer.parseInt(newValue);
            if (value < 1 || value > 50) {
                XToastUtil.showToast(XBaseApp.instance(), "最大输入值为50次");
                return "";
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            // Non-numeric or empty results are rejected without a toast. For a deletion, "" still
            // lets the removal proceed.
            return "";
        }
        return null;
    }
}
