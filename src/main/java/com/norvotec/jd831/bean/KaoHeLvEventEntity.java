/*
 * Wraps a list of KaoHeLvEntity.ListBean. The setter stores the given reference without copying
 * it, and the list is null until set.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;
import java.util.List;

public class KaoHeLvEventEntity implements Serializable {
    private List<KaoHeLvEntity.ListBean> list;

    public KaoHeLvEventEntity() {
    }

    public List<KaoHeLvEntity.ListBean> getList() {
        return list;
    }

    public void setList(List<KaoHeLvEntity.ListBean> list) {
        this.list = list;
    }
}
