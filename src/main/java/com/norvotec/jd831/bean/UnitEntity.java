/*
 * Serializable pair of dwdm and dwmc strings. The empty constructor leaves both null.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;

public class UnitEntity implements Serializable {
    private String dwdm;
    private String dwmc;

    public UnitEntity() {
    }

    public String getDwdm() {
        return dwdm;
    }

    public String getDwmc() {
        return dwmc;
    }
}
