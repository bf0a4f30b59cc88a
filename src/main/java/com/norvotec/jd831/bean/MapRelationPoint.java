/*
 * Mutable point record in which every field has a setter. areaCode has no getter, so it can be set
 * but read back only through reflection, such as serialization. lat and lon default to 0.0 and the
 * strings to null until set, and relationType is a free string whose values nothing here limits.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;

public class MapRelationPoint implements Serializable {
    private String bh;
    private String name;
    private String address;
    private String areaCode;
    private double lat;
    private double lon;
    private String relationType;

    public MapRelationPoint() {
    }

    public String getBh() {
        return bh;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public String getRelationType() {
        return relationType;
    }

    public void setBh(String bh) {
        this.bh = bh;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public void setRelationType(String relationType) {
        this.relationType = relationType;
    }
}
