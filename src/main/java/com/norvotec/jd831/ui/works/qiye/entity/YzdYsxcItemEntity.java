/*
 * Serializable model of one record with the same fields as YzdYsxcListEntity plus fjList, a list
 * of Attachment entries. It holds no logic: every method is a plain getter or setter, so values
 * stay null, or 0 for the long fields of Attachment, until set. Because both nested classes are
 * Serializable too, a whole record with its attachments can be written by Java serialization, for
 * example into a Bundle.
 */
package com.norvotec.jd831.ui.works.qiye.entity;

import java.io.Serializable;
import java.util.List;

public class YzdYsxcItemEntity implements Serializable {

    /**
     * A String here while Attachment.bh is a long, so the two identifiers need conversion to be
     * compared.
     */
    private String bh;
    private String fjs;
    private String jd;
    private String lrrmc;
    private String lrsj;
    private String qtsm;
    private String wd;
    private String xcdd;
    private Xcdx xcdx;
    private String xcdxbh;
    private String xcdxmc;
    private String xcnr;
    /**
     * Starts null and stays null unless setFjList is called, so check it before iterating.
     */
    private List<Attachment> fjList;

    public String getBh() {
        return bh;
    }

    public void setBh(String bh) {
        this.bh = bh;
    }

    public String getFjs() {
        return fjs;
    }

    public void setFjs(String fjs) {
        this.fjs = fjs;
    }

    public String getJd() {
        return jd;
    }

    public void setJd(String jd) {
        this.jd = jd;
    }

    public String getLrrmc() {
        return lrrmc;
    }

    public void setLrrmc(String lrrmc) {
        this.lrrmc = lrrmc;
    }

    public String getLrsj() {
        return lrsj;
    }

    public void setLrsj(String lrsj) {
        this.lrsj = lrsj;
    }

    public String getQtsm() {
        return qtsm;
    }

    public void setQtsm(String qtsm) {
        this.qtsm = qtsm;
    }

    public String getWd() {
        return wd;
    }

    public void setWd(String wd) {
        this.wd = wd;
    }

    public String getXcdd() {
        return xcdd;
    }

    public void setXcdd(String xcdd) {
        this.xcdd = xcdd;
    }

    public Xcdx getXcdx() {
        return xcdx;
    }

    public void setXcdx(Xcdx xcdx) {
        this.xcdx = xcdx;
    }

    public String getXcdxbh() {
        return xcdxbh;
    }

    public void setXcdxbh(String xcdxbh) {
        this.xcdxbh = xcdxbh;
    }

    public String getXcdxmc() {
        return xcdxmc;
    }

    public void setXcdxmc(String xcdxmc) {
        this.xcdxmc = xcdxmc;
    }

    public String getXcnr() {
        return xcnr;
    }

    public void setXcnr(String xcnr) {
        this.xcnr = xcnr;
    }

    public List<Attachment> getFjList() {
        return fjList;
    }

    public void setFjList(List<Attachment> fjList) {
        this.fjList = fjList;
    }

    /**
     * A distinct type from YzdYsxcListEntity.Xcdx despite the same code and name fields, so
     * instances of one cannot be assigned to the other.
     */
    public static class Xcdx implements Serializable{

        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Both long fields are primitives, so an unset value reads as 0 rather than null.
     */
    public static class  Attachment implements Serializable{

         private long bh;
         private String dx;
         private String hz;
         private String lj;
         private long lrrbh;
         private String lx;
         private String mc;

        public long getBh() {
            return bh;
        }

        public void setBh(long bh) {
            this.bh = bh;
        }

        public String getDx() {
            return dx;
        }

        public void setDx(String dx) {
            this.dx = dx;
        }

        public String getHz() {
            return hz;
        }

        public void setHz(String hz) {
            this.hz = hz;
        }

        public String getLj() {
            return lj;
        }

        public void setLj(String lj) {
            this.lj = lj;
        }

        public long getLrrbh() {
            return lrrbh;
        }

        public void setLrrbh(long lrrbh) {
            this.lrrbh = lrrbh;
        }

        public String getLx() {
            return lx;
        }

        public void setLx(String lx) {
            this.lx = lx;
        }

        public String getMc() {
            return mc;
        }

        public void setMc(String mc) {
            this.mc = mc;
        }
    }
}
