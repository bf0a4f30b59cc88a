/*
 * Holds a summary with a String jdsyts, an int yzxts and a list of XyjdxqBean entries, each
 * pairing an int ts with a String jd; it has accessors only.
 */
package com.norvotec.jd831.bean;

import java.util.List;

public class XyProEntity {

    /**
     * jdsyts is a String but yzxts an int, so comparing them needs parsing. yzxts and each ts stay
     * 0 when absent.
     */
    private String jdsyts;
    private int yzxts;
    private List<XyjdxqBean> xyjdxqs;

    public String getJdsyts() {
        return jdsyts;
    }

    public void setJdsyts(String jdsyts) {
        this.jdsyts = jdsyts;
    }

    public int getYzxts() {
        return yzxts;
    }

    public void setYzxts(int yzxts) {
        this.yzxts = yzxts;
    }

    public List<XyjdxqBean> getXyjdxqs() {
        return xyjdxqs;
    }

    public void setXyjdxqs(List<XyjdxqBean> xyjdxqs) {
        this.xyjdxqs = xyjdxqs;
    }

    public static class XyjdxqBean {

        private int ts;
        private String jd;

        public int getTs() {
            return ts;
        }

        public void setTs(int ts) {
            this.ts = ts;
        }

        public String getJd() {
            return jd;
        }

        public void setJd(String jd) {
            this.jd = jd;
        }
    }
}
