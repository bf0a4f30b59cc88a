/*
 * Serializable value and name string pair, read through getters and null until deserialized.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;

public class ValueNameEntity implements Serializable {
    private String value;
    private String name;

    public String getValue() {
        return value;
    }

    public String getName() {
        return name;
    }
}
