package com.norvotec.jd831.bean;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * Body of a quarterly report/summary save; toJson() is the plain JSON that is encrypted and
 * posted. sjLy is the data source (3 = app); edit only travels in the EventBus signal.
 */
public class QuarterlyAddEntity implements Serializable {
    private String xyrbh;
    private String xm;
    private String yjztbh;
    private String nian;
    private int jd;
    private String nr;
    private int sjLy;
    private String hbrq;
    private transient boolean edit;

    public QuarterlyAddEntity() {
    }

    public QuarterlyAddEntity(String xyrbh, String xm, String yjztbh, String nian, int jd, String nr, int sjLy, String hbrq) {
        this.xyrbh = xyrbh;
        this.xm = xm;
        this.yjztbh = yjztbh;
        this.nian = nian;
        this.jd = jd;
        this.nr = nr;
        this.sjLy = sjLy;
        this.hbrq = hbrq;
    }

    public boolean isEdit() {
        return edit;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }

    public String toJson() {
        return new Gson().toJson(this);
    }
}
