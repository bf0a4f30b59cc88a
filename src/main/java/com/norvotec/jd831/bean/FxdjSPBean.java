/*
 * Carries one read-only string, approval, filled by reflection.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;

public class FxdjSPBean implements Serializable {
    private String approval;

    public String getApproval() {
        return approval;
    }
}
