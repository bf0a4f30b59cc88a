/*
 * Wraps a list of ListSysRyEntity.QyList entries in a Serializable payload. The from field has no
 * accessor here, so only serialization or reflection reads it.
 */
package com.norvotec.jd831.ui.works.qiye.v2.lab.entity;

import java.io.Serializable;
import java.util.List;

public class RegionEventEntity implements Serializable {
    private int from;
    private List<ListSysRyEntity.QyList> BottleEntityList;


    public List<ListSysRyEntity.QyList> getBottleEntityList() {
        return BottleEntityList;
    }

    public void setBottleEntityList(List<ListSysRyEntity.QyList> bottleEntityList) {
        BottleEntityList = bottleEntityList;
    }
}
