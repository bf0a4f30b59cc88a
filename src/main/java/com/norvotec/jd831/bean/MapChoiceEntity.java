/*
 * Mutable result of a map pick: an address, an area code, lat and lon doubles, a source string and
 * a list of MapRelationPoint, each with a getter and a setter. lat and lon start at 0.0, so a
 * record whose coordinates were never set still returns numbers rather than failing.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;
import java.util.List;

public class MapChoiceEntity implements Serializable {
    private String address;
    private String areaCode;
    private double lat;
    private double lon;
    private String source;
    private List<MapRelationPoint> relationPoints;

    public MapChoiceEntity() {
    }

    public String getAddress() {
        return address;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public String getSource() {
        return source;
    }

    public List<MapRelationPoint> getRelationPoints() {
        return relationPoints;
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

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * Keeps the caller's list itself, so adding to it afterwards changes this record.
     */
    public void setRelationPoints(List<MapRelationPoint> relationPoints) {
        this.relationPoints = relationPoints;
    }
}
