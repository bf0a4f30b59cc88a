/*
 * Serializable holder that pairs a YbbhZuEntity and an int with a list of BottleEntity. Only the
 * list has accessors, and its setter keeps the caller's list reference rather than a copy.
 */
package com.norvotec.jd831.ui.works.sewage.sampledevice.entity;

import com.norvotec.jd831.bean.BottleEntity;
import com.norvotec.jd831.bean.YbbhZuEntity;

import java.io.Serializable;
import java.util.List;

public class BottleEventEntity implements Serializable{

    private YbbhZuEntity ybbhZuEntity;
    private List<BottleEntity> BottleEntityList;
    private int from;

    public List<BottleEntity> getBottleEntityList() {
        return BottleEntityList;
    }

    public void setBottleEntityList(List<BottleEntity> bottleEntityList) {
        this.BottleEntityList = bottleEntityList;
    }

}
