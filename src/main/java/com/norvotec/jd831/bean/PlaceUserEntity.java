/*
 * Serializable, Gson-bound holder of five strings, used as the element type of
 * PlaceCodeInfoEntity's user list. With no serialVersionUID declared, changing its fields changes
 * the derived one and breaks loading of earlier serialized copies.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;

public class PlaceUserEntity implements Serializable {
    /**
     * id
     */
    private String id;
    /**
     * Binds to "scrIds" by its Java name and is held as one string.
     */
    private String scrIds;
    /**
     * 联系电话
     */
    private String syrLxdh;
    /**
     * 使用人身份号码
     */
    private String syrSfhm;
    /**
     * 使用人姓名
     */
    private String syrXm;

    public String getId() {
        return id;
    }

    public String getScrIds() {
        return scrIds;
    }

    public String getSyrLxdh() {
        return syrLxdh;
    }

    public String getSyrSfhm() {
        return syrSfhm;
    }

    public String getSyrXm() {
        return syrXm;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setScrIds(String scrIds) {
        this.scrIds = scrIds;
    }

    public void setSyrLxdh(String syrLxdh) {
        this.syrLxdh = syrLxdh;
    }

    public void setSyrSfhm(String syrSfhm) {
        this.syrSfhm = syrSfhm;
    }

    public void setSyrXm(String syrXm) {
        this.syrXm = syrXm;
    }
}
