/*
 * Serializable holder for two string lists and a reason string. Each value is stored and returned
 * by reference without copying, so a caller's later change to a returned list shows up in the
 * entity, and nothing keeps dm and mc the same length.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;
import java.util.List;

public class LveEntity implements Serializable{

    private List<String> dm;

    private List<String> mc;
    private String reason;

    public List<String> getDm() {
        return dm;
    }

    public List<String> getMc() {
        return mc;
    }

    public String getReason() {
        return reason;
    }

    public void setDm(List<String> dm) {
        this.dm = dm;
    }

    public void setMc(List<String> mc) {
        this.mc = mc;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
