/*
 * Plain holder of three strings, a list of CodeNameEntity and a list of nested RymdBean entries,
 * each RymdBean holding three strings. Both classes are getter and setter pairs only, and neither
 * implements Serializable.
 */
package com.norvotec.jd831.bean;

import java.util.List;

public class SysMsgEntity {

    private String bh;
    private String time;
    private String warnMsg;
    /**
     * Both lists are stored and returned by reference without copying, and stay null until their
     * setters are called.
     */
    private List<CodeNameEntity> nrList;
    private List<RymdBean> rymd;

    public String getBh() {
        return bh;
    }

    public String getTime() {
        return time;
    }

    public String getWarnMsg() {
        return warnMsg;
    }

    public List<CodeNameEntity> getNrList() {
        return nrList;
    }

    public List<RymdBean> getRymd() {
        return rymd;
    }

    public void setBh(String bh) {
        this.bh = bh;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setWarnMsg(String warnMsg) {
        this.warnMsg = warnMsg;
    }

    public void setNrList(List<CodeNameEntity> nrList) {
        this.nrList = nrList;
    }

    public void setRymd(List<RymdBean> rymd) {
        this.rymd = rymd;
    }

    /**
     * Static nested, so instances can be made without an outer SysMsgEntity; it only stores three
     * strings.
     */
    public static class RymdBean {

        private String xm;
        private String xyrbh;
        /**
         * Kept as text; nothing here parses or checks it.
         */
        private String yjsj;

        public String getXm() {
            return xm;
        }

        public String getXyrbh() {
            return xyrbh;
        }

        public String getYjsj() {
            return yjsj;
        }

        public void setXm(String xm) {
            this.xm = xm;
        }

        public void setXyrbh(String xyrbh) {
            this.xyrbh = xyrbh;
        }

        public void setYjsj(String yjsj) {
            this.yjsj = yjsj;
        }
    }
}
