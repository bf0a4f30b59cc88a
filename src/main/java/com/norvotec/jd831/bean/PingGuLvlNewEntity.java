/*
 * Pairs one String, bz, with a list of ZiDianEntity items. Both getters return the stored values,
 * which are null when unset.
 */
package com.norvotec.jd831.bean;

import java.util.List;

public class PingGuLvlNewEntity {

    private String bz;
    private List<ZiDianEntity> entityList;

    public String getBz() {
        return bz;
    }

    public List<ZiDianEntity> getEntityList() {
        return entityList;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public void setEntityList(List<ZiDianEntity> entityList) {
        this.entityList = entityList;
    }

}
