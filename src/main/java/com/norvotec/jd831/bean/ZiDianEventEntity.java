/*
 * Bundles an int from with a list of ZiDianEntity and one YbbhZuEntity, exposed through plain
 * accessors with no logic.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;
import java.util.List;

public class ZiDianEventEntity implements Serializable {
    /**
     * from reads 0 when unset, so 0 cannot be told apart from a missing value; the list and
     * YbbhZuEntity are stored by reference and may be null.
     */
    private int from;
    private List<ZiDianEntity> ziDianEntityList;
    private YbbhZuEntity ybbhZuEntity;

    public int getFrom() {
        return from;
    }

    public YbbhZuEntity getYbbhZuEntity() {
        return ybbhZuEntity;
    }

    public List<ZiDianEntity> getZiDianEntityList() {
        return ziDianEntityList;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public void setYbbhZuEntity(YbbhZuEntity ybbhZuEntity) {
        this.ybbhZuEntity = ybbhZuEntity;
    }

    public void setZiDianEntityList(List<ZiDianEntity> ziDianEntityList) {
        this.ziDianEntityList = ziDianEntityList;
    }
}
