/*
 * Bundles five lists (two of LiangHuaEntity, two of LiangHuaFenEntity and one of
 * PgLowLvlEntity.SubItemListBean) with an int from. Its accessors store and return the given
 * references, and the class does not implement Serializable.
 */
package com.norvotec.jd831.bean;

import java.util.List;

public class LiangHuaPostEntity {

    /**
     * Primitive int, so from is 0 until setFrom is called.
     */
    private int from;
    /**
     * listChoiceBean and listNoBean share one type, as do fxList and ffxList, so the compiler
     * won't flag a list passed to the wrong member of a pair.
     */
    private List<LiangHuaEntity> listChoiceBean;
    private List<LiangHuaEntity> listNoBean;
    private List<PgLowLvlEntity.SubItemListBean> pgLowLvlEntityList;
    private List<LiangHuaFenEntity> fxList;
    private List<LiangHuaFenEntity> ffxList;

    public List<LiangHuaFenEntity> getFfxList() {
        return ffxList;
    }

    public int getFrom() {
        return from;
    }

    public List<LiangHuaFenEntity> getFxList() {
        return fxList;
    }

    public List<LiangHuaEntity> getListChoiceBean() {
        return listChoiceBean;
    }

    public List<LiangHuaEntity> getListNoBean() {
        return listNoBean;
    }

    public List<PgLowLvlEntity.SubItemListBean> getPgLowLvlEntityList() {
        return pgLowLvlEntityList;
    }

    public void setFfxList(List<LiangHuaFenEntity> ffxList) {
        this.ffxList = ffxList;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public void setFxList(List<LiangHuaFenEntity> fxList) {
        this.fxList = fxList;
    }

    public void setListChoiceBean(List<LiangHuaEntity> listChoiceBean) {
        this.listChoiceBean = listChoiceBean;
    }

    public void setListNoBean(List<LiangHuaEntity> listNoBean) {
        this.listNoBean = listNoBean;
    }

    public void setPgLowLvlEntityList(List<PgLowLvlEntity.SubItemListBean> pgLowLvlEntityList) {
        this.pgLowLvlEntityList = pgLowLvlEntityList;
    }
}
