package com.norvotec.jd831.ui.works.qiye.v2.alert.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One lab alert record of /precursor/app/sys/listSysYj: the area name, the alert type code
 * (yjLx "5" or "6"), the alert time and the snapshots taken.
 */
public class ListSysYcEntity implements Serializable {

    private String sysQyMc;
    private String yjLx;
    private String yjSj;
    /**
     * Snapshot records as the server sends them; callers only count them.
     */
    private List<Object> yjZpList;

    public String getSysQyMc() {
        return sysQyMc;
    }

    public String getYjLx() {
        return yjLx;
    }

    public String getYjSj() {
        return yjSj;
    }

    public List<Object> getYjZpList() {
        return yjZpList;
    }
}
