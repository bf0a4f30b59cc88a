/*
 * Holds one list of XzqhEntity items behind a getter and setter, with no logic of its own.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;
import java.util.List;

public class XzqhResponseEntity implements Serializable {
    private List<XzqhEntity> xzqhs;

    public List<XzqhEntity> getXzqhs() {
        return xzqhs;
    }

    public void setXzqhs(List<XzqhEntity> xzqhs) {
        this.xzqhs = xzqhs;
    }
}
