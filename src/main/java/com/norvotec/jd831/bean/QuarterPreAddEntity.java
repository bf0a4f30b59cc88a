/*
 * Serializable record of bh and approval strings and an int jd. When jd was never filled it reads
 * 0, which looks the same as an explicit 0.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;

public class QuarterPreAddEntity implements Serializable {
    private String bh;
    private int jd;
    private String approval;

    public String getBh() {
        return bh;
    }

    public int getJd() {
        return jd;
    }

    public String getApproval() {
        return approval;
    }
}
