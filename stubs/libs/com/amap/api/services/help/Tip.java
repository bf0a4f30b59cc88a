package com.amap.api.services.help;

import com.amap.api.services.core.LatLonPoint;

/** Stand-in for AMap search's Tip (com.amap.api:search): one suggestion for the typed words. */
public class Tip {
    private String poiId;
    private String name;
    private String district;
    private String adcode;
    private String address;
    private LatLonPoint point;

    Tip(String poiId, String name, String district, String adcode, String address, LatLonPoint point) {
        this.poiId = poiId;
        this.name = name;
        this.district = district;
        this.adcode = adcode;
        this.address = address;
        this.point = point;
    }

    public String getPoiID() {
        return poiId;
    }

    public String getName() {
        return name;
    }

    /** Province, city and district, e.g. 四川省成都市锦江区. */
    public String getDistrict() {
        return district;
    }

    public String getAdcode() {
        return adcode;
    }

    public String getAddress() {
        return address;
    }

    /** Null for a tip that names no single point. */
    public LatLonPoint getPoint() {
        return point;
    }

    @Override
    public String toString() {
        return name;
    }
}
