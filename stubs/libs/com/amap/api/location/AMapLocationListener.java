package com.amap.api.location;

/** Stand-in for AMap location's AMapLocationListener (com.amap.api:location): hears each fix or error. */
public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
