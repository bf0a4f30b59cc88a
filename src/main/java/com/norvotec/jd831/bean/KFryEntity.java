/*
 * Read-only id and username strings, filled by reflection since no setters exist.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;

public class KFryEntity implements Serializable {
    private String id;
    private String username;

    public String getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }
}
