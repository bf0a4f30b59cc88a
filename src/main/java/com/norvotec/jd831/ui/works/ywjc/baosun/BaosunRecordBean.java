/*
 * Holds one loss record as Gson maps it from the list endpoint's page data, with each field bound
 * to the JSON key named in its SerializedName annotation. It is Serializable, and every field is a
 * boxed or reference type, so a key absent from the JSON stays null rather than becoming 0. The
 * no-argument constructor serves code that creates an empty record and fills it through the
 * setters, and the five-argument constructor sets every field except zp.
 */
package com.norvotec.jd831.ui.works.ywjc.baosun;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import unnamed.StringHelper;

public class BaosunRecordBean implements Serializable {

    @SerializedName("id")
    private Long id;

    @SerializedName("jdbXm")
    private String jdbXm;

    @SerializedName("sl")
    private Float sl;

    @SerializedName("bbsj")
    private String bbsj;

    @SerializedName("bsyy")
    private String bsyy;

    public Long getId() {
        return id;
    }

    public String getJdbXm() {
        return jdbXm;
    }

    public Float getSl() {
        return sl;
    }

    public String getBbsj() {
        return bbsj;
    }

    public String getBsyy() {
        return bsyy;
    }

    @SerializedName("zp")
    private String zp;

    public String getZp() {
        return zp;
    }

    public void setZp(String zp) {
        this.zp = zp;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setJdbXm(String jdbXm) {
        this.jdbXm = jdbXm;
    }

    public void setSl(Float sl) {
        this.sl = sl;
    }

    public void setBbsj(String bbsj) {
        this.bbsj = bbsj;
    }

    public void setBsyy(String bsyy) {
        this.bsyy = bsyy;
    }

    public BaosunRecordBean(Long id, String jdbXm, Float sl, String bbsj, String bsyy) {
        this.id = id;
        this.jdbXm = jdbXm;
        this.sl = sl;
        this.bbsj = bbsj;
        this.bsyy = bsyy;
    }

    public BaosunRecordBean() {
    }

    @Override
    public String toString() {
        // Builds a debug string with every field except zp and wraps the string fields in single
        // quotes, so null prints as 'null'.
        return StringHelper.concatStrings(new StringBuilder("BaosunRecordBean{id=").append(id).append(", jdbXm='").append(jdbXm).append("', sl=").append(sl).append(", bbsj='").append(bbsj).append("', bsyy='"), bsyy, "'}");
    }
}
