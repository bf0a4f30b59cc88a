/*
 * Carries a zrrId and zrrName pair supplied together at construction; unlike most sibling beans it
 * is not Serializable and has no no-argument constructor.
 */
package com.norvotec.jd831.bean;

public class ZeRenRenSelectedEvent {

    private String zrrId;
    private String zrrName;

    public ZeRenRenSelectedEvent(String zrrId, String zrrName) {
        this.zrrId = zrrId;
        this.zrrName = zrrName;
    }

    public String getZrrId() {
        return zrrId;
    }

    public String getZrrName() {
        return zrrName;
    }

    public void setZrrId(String zrrId) {
        this.zrrId = zrrId;
    }

    public void setZrrName(String zrrName) {
        this.zrrName = zrrName;
    }

}
