/*
 * Holds totalUnReadNumber and unreadSysMsgNumber as strings. Callers must parse them and allow for
 * null before treating them as numbers.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;

public class ReadMsgNumBean implements Serializable {
    private String totalUnReadNumber;
    private String unreadSysMsgNumber;

    public String getTotalUnReadNumber() {
        return totalUnReadNumber;
    }

    public String getUnreadSysMsgNumber() {
        return unreadSysMsgNumber;
    }
}
