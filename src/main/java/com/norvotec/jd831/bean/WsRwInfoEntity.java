/*
 * Holds one detail record as a Serializable bean whose fields come from JSON keys of the same
 * names and are read back through getters. Some values differ in type from similarly named fields
 * on the other entities here: bh is a long, while WsCyRwListEntity keeps its bh as a String, and
 * csJd and csWd are Strings. Three CodeNameEntity objects and a QysjdBean list are nested inside
 * it.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 采样点检测任务详情
 */
public class WsRwInfoEntity implements Serializable {

    /**
     * A long, so an absent key reads as 0, and a value given as non-numeric text fails to parse.
     */
    private long bh;
    private String csDz;
    private String csJd;
    private String csMc;
    private String csWd;
    private String cyRqJssj;
    private String cyRqKssj;
    private String cydBh;
    private String cydDz;
    private String cydMc;
    private String cydQhdm;
    private String ms;
    /**
     * This simple name resolves to a QysjdBean type in this package, not to the nested class of
     * WsCyRwListEntity, which would have to be written WsCyRwListEntity.QysjdBean. The two list
     * types are not interchangeable.
     */
    private List<QysjdBean> qysjd;
    /**
     * A long like bh, so it reads as 0 when missing.
     */
    private long rwzBh;
    private String rwzMc;

    private String syDh;

    private String syDz;
    private String syXm;
    /**
     * Each of the three CodeNameEntity fields stays null when the JSON lacks its key, so anything
     * called on the result of its getter needs a null check first.
     */
    private CodeNameEntity wsCyDx;
    private CodeNameEntity wsCyFs;
    private CodeNameEntity wsCyLx;

    public long getBh() {
        return bh;
    }

    public String getCsDz() {
        return csDz;
    }

    public String getCsJd() {
        return csJd;
    }

    public String getCsMc() {
        return csMc;
    }

    public String getCsWd() {
        return csWd;
    }

    public String getCyRqJssj() {
        return cyRqJssj;
    }

    public String getCyRqKssj() {
        return cyRqKssj;
    }

    public String getCydBh() {
        return cydBh;
    }

    public String getCydDz() {
        return cydDz;
    }

    public String getCydMc() {
        return cydMc;
    }

    public String getCydQhdm() {
        return cydQhdm;
    }

    public String getMs() {
        return ms;
    }

    /**
     * Returns the stored list reference directly, so caller edits reach this bean.
     */
    public List<QysjdBean> getQysjd() {
        return qysjd;
    }

    public long getRwzBh() {
        return rwzBh;
    }

    public String getRwzMc() {
        return rwzMc;
    }

    public String getSyDh() {
        return syDh;
    }

    public String getSyDz() {
        return syDz;
    }

    public String getSyXm() {
        return syXm;
    }

    public CodeNameEntity getWsCyDx() {
        return wsCyDx;
    }

    public CodeNameEntity getWsCyFs() {
        return wsCyFs;
    }

    public CodeNameEntity getWsCyLx() {
        return wsCyLx;
    }

    public void setBh(long bh) {
        this.bh = bh;
    }

    public void setCsDz(String csDz) {
        this.csDz = csDz;
    }

    public void setCsJd(String csJd) {
        this.csJd = csJd;
    }

    public void setCsMc(String csMc) {
        this.csMc = csMc;
    }

    public void setCsWd(String csWd) {
        this.csWd = csWd;
    }

    public void setCyRqJssj(String cyRqJssj) {
        this.cyRqJssj = cyRqJssj;
    }

    public void setCyRqKssj(String cyRqKssj) {
        this.cyRqKssj = cyRqKssj;
    }

    public void setCydBh(String cydBh) {
        this.cydBh = cydBh;
    }

    public void setCydDz(String cydDz) {
        this.cydDz = cydDz;
    }

    public void setCydMc(String cydMc) {
        this.cydMc = cydMc;
    }

    public void setCydQhdm(String cydQhdm) {
        this.cydQhdm = cydQhdm;
    }

    public void setMs(String ms) {
        this.ms = ms;
    }

    public void setQysjd(List<QysjdBean> qysjd) {
        this.qysjd = qysjd;
    }

    public void setRwzBh(long rwzBh) {
        this.rwzBh = rwzBh;
    }

    public void setRwzMc(String rwzMc) {
        this.rwzMc = rwzMc;
    }

    public void setSyDh(String syDh) {
        this.syDh = syDh;
    }

    public void setSyDz(String syDz) {
        this.syDz = syDz;
    }

    public void setSyXm(String syXm) {
        this.syXm = syXm;
    }

    public void setWsCyDx(CodeNameEntity wsCyDx) {
        this.wsCyDx = wsCyDx;
    }

    public void setWsCyFs(CodeNameEntity wsCyFs) {
        this.wsCyFs = wsCyFs;
    }

    public void setWsCyLx(CodeNameEntity wsCyLx) {
        this.wsCyLx = wsCyLx;
    }
}
