/*
 * Two read-only strings, bfdz and stream, filled only by reflection since no setter exists.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;

public class Bfdzv0 implements Serializable {
    private String bfdz;
    private String stream;

    public String getBfdz() {
        return bfdz;
    }

    public String getStream() {
        return stream;
    }
}
