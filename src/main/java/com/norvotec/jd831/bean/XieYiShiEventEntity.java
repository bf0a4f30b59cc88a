/*
 * Carries several lists of records and one String between parts of the program as a single
 * Serializable object. Each field is set and read through its own accessor, with no logic linking
 * them. Every field starts null, and each setter keeps the caller's list reference as is, so later
 * changes to that list show through the getter.
 */
package com.norvotec.jd831.bean;

import com.norvotec.jd831.ui.works.qiye.v2.warehouse.entity.WareHouseInventoryEntity;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape. Adding
 * or removing a field changes it, and older serialized forms then fail to read back. Serializing
 * also needs every list and element held here to be serializable at runtime.
 */
public class XieYiShiEventEntity implements Serializable {

    private List<WeiFanShiEntity> entityList;
    private List<BfqyBean> bfqyBeanList;
    private List<NrBean> nrBeanList;
    private List<WsJcProBean> wsJcProBeanList;
    private List<WareHouseInventoryEntity> inventoryInitListAll;
    private List<HxpAllBean> hxpGgListAll;
    private List<PlaceUserEntity> placeUserEntityList;
    private String zsZl;

    public List<HxpAllBean> getHxpGgListAll() {
        return hxpGgListAll;
    }

    public void setHxpGgListAll(List<HxpAllBean> hxpGgListAll) {
        this.hxpGgListAll = hxpGgListAll;
    }

    public List<WeiFanShiEntity> getEntityList() {
        return entityList;
    }

    public void setEntityList(List<WeiFanShiEntity> entityList) {
        this.entityList = entityList;
    }

    public List<BfqyBean> getBfqyBeanList() {
        return bfqyBeanList;
    }

    public void setBfqyBeanList(List<BfqyBean> bfqyBeanList) {
        this.bfqyBeanList = bfqyBeanList;
    }

    public List<NrBean> getNrBeanList() {
        return nrBeanList;
    }

    public void setNrBeanList(List<NrBean> nrBeanList) {
        this.nrBeanList = nrBeanList;
    }

    public List<WsJcProBean> getWsJcProBeanList() {
        return wsJcProBeanList;
    }

    public void setWsJcProBeanList(List<WsJcProBean> wsJcProBeanList) {
        this.wsJcProBeanList = wsJcProBeanList;
    }

    public List<WareHouseInventoryEntity> getInventoryInitListAll() {
        return inventoryInitListAll;
    }

    public void setInventoryInitListAll(List<WareHouseInventoryEntity> inventoryInitListAll) {
        this.inventoryInitListAll = inventoryInitListAll;
    }

    public String getZsZl() {
        return zsZl;
    }

    public void setZsZl(String zsZl) {
        this.zsZl = zsZl;
    }

    public List<PlaceUserEntity> getPlaceUserEntityList() {
        return placeUserEntityList;
    }

    public void setPlaceUserEntityList(List<PlaceUserEntity> placeUserEntityList) {
        this.placeUserEntityList = placeUserEntityList;
    }

    /**
     * Declared below the other accessors, but field order has no effect on behaviour here.
     */
    private List<String> delFzrIdsList;

    public List<String> getDelFzrIdsList() {
        return delFzrIdsList;
    }

    public void setDelFzrIdsList(List<String> delFzrIdsList) {
        this.delFzrIdsList = delFzrIdsList;
    }
}
