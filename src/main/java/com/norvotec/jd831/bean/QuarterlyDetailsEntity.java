/*
 * Holds one quarterly record whose twelve fields are all strings read through getters. xyrbh is
 * the only field with a setter, and that setter takes a BigDecimal and stores its text form. This
 * way numeric input still comes out of getXyrbh as a String.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * A quarterly report/summary record.
 */
public class QuarterlyDetailsEntity implements Serializable {
    private String bh;
    private String xyrbh;
    private String xm;
    private String sfz;
    private String nian;
    /**
     * jd is text here, while the quarterly save body carries jd as an int.
     */
    private String jd;
    private String nr;
    private String hbrq;
    private String gxrq;
    private String gzry;
    private String glry;
    private String approval;

    public String getBh() {
        return bh;
    }

    public String getXyrbh() {
        return xyrbh;
    }

    public String getXm() {
        return xm;
    }

    public String getSfz() {
        return sfz;
    }

    public String getNian() {
        return nian;
    }

    public String getJd() {
        return jd;
    }

    public String getNr() {
        return nr;
    }

    public String getHbrq() {
        return hbrq;
    }

    public String getGxrq() {
        return gxrq;
    }

    public String getGzry() {
        return gzry;
    }

    public String getGlry() {
        return glry;
    }

    public String getApproval() {
        return approval;
    }

    /**
     * toPlainString avoids scientific notation: a BigDecimal of 1E+3 is stored as "1000", not
     * "1E+3". A null argument leaves xyrbh null instead of throwing.
     */
    public void setXyrbh(BigDecimal xyrbh) {
        // Kept as text: the getter hands it on as a String.
        this.xyrbh = xyrbh == null ? null : xyrbh.toPlainString();
    }
}
