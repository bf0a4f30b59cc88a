/*
 * Groups eight lists of different bean types into one Serializable object so they can be passed as
 * a single value. No field is initialised, so every getter returns null until its setter has run.
 * Lists are stored and returned by reference, so editing a returned list changes this holder's
 * contents too. Java serialization of the holder succeeds only if each list implementation and
 * every element type are themselves serializable.
 */
package com.norvotec.jd831.bean.assistance;

import com.norvotec.jd831.bean.BfqyBean;
import com.norvotec.jd831.bean.HxpAllBean;
import com.norvotec.jd831.bean.PlaceUserEntity;
import com.norvotec.jd831.bean.WeiFanShiEntity;
import com.norvotec.jd831.bean.WsJcProBean;
import com.norvotec.jd831.ui.works.qiye.v2.warehouse.entity.WareHouseInventoryEntity;

import java.io.Serializable;
import java.util.List;

public class AssistanceXieYiShiEventEntity implements Serializable {
    private List<WeiFanShiEntity> entityList;
    private List<String> delFzrIdsList;
    private List<PlaceUserEntity> placeUserEntityList;
    private List<HxpAllBean> hxpGgListAll;
    /**
     * This element type comes from a warehouse UI entity package rather than the bean package.
     */
    private List<WareHouseInventoryEntity> inventoryInitListAll;
    private List<BfqyBean> bfqyBeanList;
    /**
     * AssistanceNrBean implements Serializable, so this list's element type does not block
     * serialization of the holder.
     */
    private List<AssistanceNrBean> nrBeanList;
    private List<WsJcProBean> wsJcProBeanList;


    /**
     * Each getter hands back the stored list itself, not a copy, or null if the matching setter
     * was never called.
     */
    public List<BfqyBean> getBfqyBeanList() {
        return bfqyBeanList;
    }

    public List<String> getDelFzrIdsList() {
        return delFzrIdsList;
    }

    public List<WeiFanShiEntity> getEntityList() {
        return entityList;
    }

    public List<HxpAllBean> getHxpGgListAll() {
        return hxpGgListAll;
    }

    public List<WareHouseInventoryEntity> getInventoryInitListAll() {
        return inventoryInitListAll;
    }

    public List<AssistanceNrBean> getNrBeanList() {
        return nrBeanList;
    }

    public List<PlaceUserEntity> getPlaceUserEntityList() {
        return placeUserEntityList;
    }

    public List<WsJcProBean> getWsJcProBeanList() {
        return wsJcProBeanList;
    }

    /**
     * Each setter keeps the passed reference as is. Passing null is accepted and clears that list.
     */
    public void setBfqyBeanList(List<BfqyBean> bfqyBeanList) {
        this.bfqyBeanList = bfqyBeanList;
    }

    public void setDelFzrIdsList(List<String> delFzrIdsList) {
        this.delFzrIdsList = delFzrIdsList;
    }

    public void setEntityList(List<WeiFanShiEntity> entityList) {
        this.entityList = entityList;
    }

    public void setHxpGgListAll(List<HxpAllBean> hxpGgListAll) {
        this.hxpGgListAll = hxpGgListAll;
    }

    public void setInventoryInitListAll(List<WareHouseInventoryEntity> inventoryInitListAll) {
        this.inventoryInitListAll = inventoryInitListAll;
    }

    public void setNrBeanList(List<AssistanceNrBean> nrBeanList) {
        this.nrBeanList = nrBeanList;
    }

    public void setPlaceUserEntityList(List<PlaceUserEntity> placeUserEntityList) {
        this.placeUserEntityList = placeUserEntityList;
    }

    public void setWsJcProBeanList(List<WsJcProBean> wsJcProBeanList) {
        this.wsJcProBeanList = wsJcProBeanList;
    }
}
