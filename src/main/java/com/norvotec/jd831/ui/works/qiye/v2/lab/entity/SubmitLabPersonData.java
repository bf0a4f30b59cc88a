/*
 * Gathers the fields for one submission: sysBh, the texts marked below, a list of qybh strings and
 * two lists of PhotoInfo attachments. The class is Serializable, and PhotoInfo is too, so the
 * lists must hold serializable elements for the whole object to be written.
 */
package com.norvotec.jd831.ui.works.qiye.v2.lab.entity;

import java.io.Serializable;
import java.util.List;

public class SubmitLabPersonData implements Serializable {
    private String sysBh;

    // 姓名
    private String xm;

    // 身份证号
    private String sfz;

    // 数据来源
    private String sjLy;

    /**
     * Holds plain strings, not QyList objects, and the list is stored as given, null included.
     */
    private List<String> qybhList;

    /**
     * kzFjList and nkzFjList use the same PhotoInfo type, so only the list an entry sits in tells
     * the two kinds apart.
     */
    private List<PhotoInfo> kzFjList;

    private List<PhotoInfo> nkzFjList;


    public List<PhotoInfo> getKzFjList() {
        return kzFjList;
    }

    public List<PhotoInfo> getNkzFjList() {
        return nkzFjList;
    }

    public List<String> getQybhList() {
        return qybhList;
    }

    public String getSfz() {
        return sfz;
    }

    public String getSjLy() {
        return sjLy;
    }

    public String getSysBh() {
        return sysBh;
    }

    public String getXm() {
        return xm;
    }

    public void setKzFjList(List<PhotoInfo> kzFjList) {
        this.kzFjList = kzFjList;
    }

    public void setNkzFjList(List<PhotoInfo> nkzFjList) {
        this.nkzFjList = nkzFjList;
    }

    public void setQybhList(List<String> qybhList) {
        this.qybhList = qybhList;
    }

    public void setSfz(String sfz) {
        this.sfz = sfz;
    }

    public void setSjLy(String sjLy) {
        this.sjLy = sjLy;
    }

    public void setSysBh(String sysBh) {
        this.sysBh = sysBh;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }


    /**
     * Four string fields with the same names as four of ListSysRyEntity.FjList's fields, all null
     * until set.
     */
    public static class PhotoInfo implements Serializable {
        private String mc;
        private String lj;
        private String hz;
        private String dx;

        public String getDx() {
            return dx;
        }

        public String getHz() {
            return hz;
        }

        public String getLj() {
            return lj;
        }

        public String getMc() {
            return mc;
        }

        public void setDx(String dx) {
            this.dx = dx;
        }

        public void setHz(String hz) {
            this.hz = hz;
        }

        public void setLj(String lj) {
            this.lj = lj;
        }

        public void setMc(String mc) {
            this.mc = mc;
        }
    }
}
