/*
 * Holds one list row: gaBh, rwmc, tjrdw and zbsj as strings, yjxts as an int, and a nested
 * BfCxBean, all through plain accessors with no logic. The field name gaBh also appears in
 * PagaInfoEntity, but nothing here connects the two objects.
 */
package com.norvotec.jd831.bean;

public class PagaListEntity {

    private BfCxBean bfCx;
    private String gaBh;
    private String rwmc;
    private String tjrdw;
    /**
     * yjxts is a primitive int, so an absent value reads as 0, not null.
     */
    private int yjxts;
    private String zbsj;

    public BfCxBean getBfCx() {
        return bfCx;
    }

    public void setBfCx(BfCxBean bfCx) {
        this.bfCx = bfCx;
    }

    public String getGaBh() {
        return gaBh;
    }

    public void setGaBh(String gaBh) {
        this.gaBh = gaBh;
    }

    public String getRwmc() {
        return rwmc;
    }

    public void setRwmc(String rwmc) {
        this.rwmc = rwmc;
    }

    public String getTjrdw() {
        return tjrdw;
    }

    public void setTjrdw(String tjrdw) {
        this.tjrdw = tjrdw;
    }

    public int getYjxts() {
        return yjxts;
    }

    public void setYjxts(int yjxts) {
        this.yjxts = yjxts;
    }

    public String getZbsj() {
        return zbsj;
    }

    public void setZbsj(String zbsj) {
        this.zbsj = zbsj;
    }

    /**
     * This BfCxBean is its own static nested type, separate from PagaInfoEntity.BfCxBean despite
     * having identical fields. Turning a list row into the detail form therefore means copying the
     * four strings one by one.
     */
    public static class BfCxBean {

        private String bfCx;
        private String bfCxMc;
        private String bfLx;
        private String bfLxMc;

        public String getBfCx() {
            return bfCx;
        }

        public void setBfCx(String bfCx) {
            this.bfCx = bfCx;
        }

        public String getBfCxMc() {
            return bfCxMc;
        }

        public void setBfCxMc(String bfCxMc) {
            this.bfCxMc = bfCxMc;
        }

        public String getBfLx() {
            return bfLx;
        }

        public void setBfLx(String bfLx) {
            this.bfLx = bfLx;
        }

        public String getBfLxMc() {
            return bfLxMc;
        }

        public void setBfLxMc(String bfLxMc) {
            this.bfLxMc = bfLxMc;
        }
    }
}
