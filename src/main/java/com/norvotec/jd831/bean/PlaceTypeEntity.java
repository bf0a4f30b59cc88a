/*
 * Serializable pair of strings, cslxId and cslxLxmc. Code in the same package can read the
 * package-private fields directly as well as through the accessors.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;

public class PlaceTypeEntity  implements Serializable {
    String cslxId;
    String cslxLxmc;

    public String getCslxId() {
        return cslxId;
    }

    public String getCslxLxmc() {
        return cslxLxmc;
    }

    public void setCslxId(String cslxId) {
        this.cslxId = cslxId;
    }

    public void setCslxLxmc(String cslxLxmc) {
        this.cslxLxmc = cslxLxmc;
    }

}
