package com.norvotec.jd831.utils;

import com.lannelix.base.XBaseApp;
import com.lannelix.base.utils.XToastUtil;

/**
 * Guard against repeated taps. Every caller goes ahead only when isFastClick() returns true, so
 * true means "this tap may act": the last accepted tap was at least MIN_CLICK_DELAY_TIME ago. A
 * tap inside that window returns false and does not move the window.
 */
public class ButtonUtils {
    private static final int MIN_CLICK_DELAY_TIME = 500;
    private static long lastClickTime;

    public static synchronized boolean isFastClick() {
        long curClickTime = System.currentTimeMillis();
        if (curClickTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = curClickTime;
            return true;
        }
        return false;
    }

    /**
     * Same check; a tap that is too soon also shows msg as a toast.
     */
    public static boolean isFastClick(String msg) {
        boolean allowed = isFastClick();
        if (!allowed) {
            XToastUtil.showToast(XBaseApp.instance(), msg);
        }
        return allowed;
    }
}
