/*
 * Read-only record of three strings and two lists, of JzxxBean and ClxxBean. The lists have no
 * default, so they are null unless filled.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;
import java.util.List;

public class CarJZEntity implements Serializable {
    private String xm;
    private String zjhm;
    private String lxdh;
    private List<JzxxBean> jzxx;
    private List<ClxxBean> clxx;

    public String getXm() {
        return xm;
    }

    public String getZjhm() {
        return zjhm;
    }

    public String getLxdh() {
        return lxdh;
    }

    public List<JzxxBean> getJzxx() {
        return jzxx;
    }

    public List<ClxxBean> getClxx() {
        return clxx;
    }
}
