/*
 * Wraps a cks list of CksBean that the getter returns as is, or null when absent.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;
import java.util.List;

public class SxtBean implements Serializable {
    private List<CksBean> cks;

    public List<CksBean> getCks() {
        return cks;
    }
}
