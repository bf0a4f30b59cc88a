/*
 * Serializable holder that pairs one set of scalar values (a long, an int and four strings) with a
 * list of nested FjVO entries, each FjVO carrying six strings and three Long values. Both classes
 * are bare getter and setter pairs with no validation, no defaults beyond Java's own and no
 * required order of calls.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;
import java.util.List;

public class SfXjListEntity implements Serializable{

    /**
     * Primitive long, so an instance whose setBh was never called reports 0, and callers cannot
     * tell that apart from an explicit 0; the same holds for the int cyrs.
     */
    private long bh;
    private String nr;
    private String sj;
    private int cyrs;
    private String zt;
    private String qymc;
    /**
     * The list reference is stored and returned as is, never copied, so later changes to the list
     * passed in or handed out show through this object; it stays null until setFjList is called.
     */
    private List<FjVO> fjList;

    public long getBh() {
        return bh;
    }

    public String getNr() {
        return nr;
    }

    public String getSj() {
        return sj;
    }

    public int getCyrs() {
        return cyrs;
    }

    public String getZt() {
        return zt;
    }

    public String getQymc() {
        return qymc;
    }

    public List<FjVO> getFjList() {
        return fjList;
    }

    public void setBh(long bh) {
        this.bh = bh;
    }

    public void setNr(String nr) {
        this.nr = nr;
    }

    public void setSj(String sj) {
        this.sj = sj;
    }

    public void setCyrs(int cyrs) {
        this.cyrs = cyrs;
    }

    public void setZt(String zt) {
        this.zt = zt;
    }

    public void setQymc(String qymc) {
        this.qymc = qymc;
    }

    public void setFjList(List<FjVO> fjList) {
        this.fjList = fjList;
    }

    /**
     * Static nested, so it can be built without an outer instance; it implements Serializable
     * itself, which Java serialization needs of every element held in fjList.
     */
    public static class FjVO implements Serializable{

        private String mc;
        private String lj;
        private String dx;
        private String xm;
        private String lx;
        private String hz;
        /**
         * Boxed Long, unlike the outer long bh, so bh, bbh and lrrbh start as null, and unboxing a
         * null getter result into a long throws NullPointerException.
         */
        private Long bh;
        private Long bbh;
        private Long lrrbh;

        public String getMc() {
            return mc;
        }

        public String getLj() {
            return lj;
        }

        public String getDx() {
            return dx;
        }

        public String getXm() {
            return xm;
        }

        public String getLx() {
            return lx;
        }

        public String getHz() {
            return hz;
        }

        public Long getBh() {
            return bh;
        }

        public Long getBbh() {
            return bbh;
        }

        public Long getLrrbh() {
            return lrrbh;
        }

        public void setMc(String mc) {
            this.mc = mc;
        }

        public void setLj(String lj) {
            this.lj = lj;
        }

        public void setDx(String dx) {
            this.dx = dx;
        }

        public void setXm(String xm) {
            this.xm = xm;
        }

        public void setLx(String lx) {
            this.lx = lx;
        }

        public void setHz(String hz) {
            this.hz = hz;
        }

        public void setBh(Long bh) {
            this.bh = bh;
        }

        public void setBbh(Long bbh) {
            this.bbh = bbh;
        }

        public void setLrrbh(Long lrrbh) {
            this.lrrbh = lrrbh;
        }
    }
}
