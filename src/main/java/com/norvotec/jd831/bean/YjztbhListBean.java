/*
 * Holds one item with five String fields and a CodeNameEntity ryyjzt, exposed through plain
 * getters and setters and marked Serializable.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;

public class YjztbhListBean implements Serializable {
    private String fzrbh;
    private String fzrxm;
    private String gkxxbh;
    private String kssj;
    private String yjztbh;
    /**
     * ryyjzt is typed CodeNameEntity here but Object in YiDiSerSureListEntity. Serializing this
     * bean with a non-null value needs that CodeNameEntity instance to be serializable, otherwise
     * writeObject throws NotSerializableException.
     */
    private CodeNameEntity ryyjzt;

    public String getFzrbh() {
        return fzrbh;
    }

    public String getFzrxm() {
        return fzrxm;
    }

    public String getGkxxbh() {
        return gkxxbh;
    }

    public String getKssj() {
        return kssj;
    }

    public CodeNameEntity getRyyjzt() {
        return ryyjzt;
    }

    public String getYjztbh() {
        return yjztbh;
    }

    public void setFzrbh(String fzrbh) {
        this.fzrbh = fzrbh;
    }

    public void setFzrxm(String fzrxm) {
        this.fzrxm = fzrxm;
    }

    public void setGkxxbh(String gkxxbh) {
        this.gkxxbh = gkxxbh;
    }

    public void setKssj(String kssj) {
        this.kssj = kssj;
    }

    public void setRyyjzt(CodeNameEntity ryyjzt) {
        this.ryyjzt = ryyjzt;
    }

    public void setYjztbh(String yjztbh) {
        this.yjztbh = yjztbh;
    }
}
