/*
 * Summarizes one region: a level and a count held as Strings, plus two lists of nested beans for
 * grouped counts. The nested classes are static, so they are created without an outer instance.
 * All fields start null, and the list getters return the stored list itself rather than a copy.
 */
package com.norvotec.jd831.bean;

import java.util.List;

public class TaskDataNewEntity {
    private String dqdj;// 	所在的地区的热点等级
    /**
     * Null until set; when it is set, edits through the returned list change this object.
     */
    private List<FldxBean> fldx;
    /**
     * Count held as text; parse with Integer.parseInt and guard null, which throws
     * NumberFormatException.
     */
    private String sl;// 	未完成任务数量
    private List<WsRwBean> wsRw;
    private String xzqhdm;// 	行政区划代码
    private String xzqhmc;// 	行政区划名称

    public String getDqdj() {
        return dqdj;
    }

    public List<FldxBean> getFldx() {
        return fldx;
    }

    public String getSl() {
        return sl;
    }

    public List<WsRwBean> getWsRw() {
        return wsRw;
    }

    public String getXzqhdm() {
        return xzqhdm;
    }

    public String getXzqhmc() {
        return xzqhmc;
    }

    public void setDqdj(String dqdj) {
        this.dqdj = dqdj;
    }

    public void setFldx(List<FldxBean> fldx) {
        this.fldx = fldx;
    }

    public void setSl(String sl) {
        this.sl = sl;
    }

    public void setWsRw(List<WsRwBean> wsRw) {
        this.wsRw = wsRw;
    }

    public void setXzqhdm(String xzqhdm) {
        this.xzqhdm = xzqhdm;
    }

    public void setXzqhmc(String xzqhmc) {
        this.xzqhmc = xzqhmc;
    }

    /**
     * One group: num is a String count, while rwlx and yjlx are CodeNameEntity objects that need
     * null checks.
     */
    public static class FldxBean {
        private String num;
        private CodeNameEntity rwlx;
        private CodeNameEntity yjlx;

        public String getNum() {
            return num;
        }

        public CodeNameEntity getRwlx() {
            return rwlx;
        }

        public CodeNameEntity getYjlx() {
            return yjlx;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public void setRwlx(CodeNameEntity rwlx) {
            this.rwlx = rwlx;
        }

        public void setYjlx(CodeNameEntity yjlx) {
            this.yjlx = yjlx;
        }
    }

    /**
     * Here rwlx is a plain String, while FldxBean.rwlx is a CodeNameEntity, so matching the two
     * lists needs an explicit conversion. rwsl is a textual count.
     */
    public static class WsRwBean {
        private String rwlx;// 	任务类型
        private String rwsl;// 	任务数量

        public String getRwlx() {
            return rwlx;
        }

        public String getRwsl() {
            return rwsl;
        }

        public void setRwlx(String rwlx) {
            this.rwlx = rwlx;
        }

        public void setRwsl(String rwsl) {
            this.rwsl = rwsl;
        }
    }
}
