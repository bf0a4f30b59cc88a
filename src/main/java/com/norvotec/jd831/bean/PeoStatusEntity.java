/*
 * Holds one status record: ejztbh, kssj, jssj and approval strings plus an ejztlx CodeNameEntity,
 * all read through getters only.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;

public class PeoStatusEntity implements Serializable {
    private String ejztbh;
    private CodeNameEntity ejztlx;
    private String kssj;
    private String jssj;
    private String approval;

    /**
     * Leaves every field null, and nothing in the class assigns them afterwards.
     */
    public PeoStatusEntity() {
    }

    public String getEjztbh() {
        return ejztbh;
    }

    public CodeNameEntity getEjztlx() {
        return ejztlx;
    }

    public String getKssj() {
        return kssj;
    }

    public String getJssj() {
        return jssj;
    }

    public String getApproval() {
        return approval;
    }
}
