/*
 * Holds at most one AMapLocationClient, which startLocation builds and onLocationChanged tears
 * down, so each setLocationCallback call makes one fresh request. The callback field is read when
 * the client cannot be built and again when the answer arrives, so a callback set before the
 * answer receives it.
 */
package com.norvotec.jd831.utils;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.lannelix.base.utils.MapUtils;

/**
 * One AMap position fix for a screen. Setting the callback starts locating; the first answer goes
 * to onLocationSuccess (error code 0, and the position is cached like MainActivity does) or
 * onLocationFailed with AMap's error text, and locating then stops.
 */
public class LocationManager {

    private final Context context;
    private AMapLocationClient client;
    private LocationCallback locationCallback;

    public interface LocationCallback {
        void onLocationSuccess(AMapLocation location);

        void onLocationFailed(String errorInfo);
    }

    public LocationManager(Context context) {
        this.context = context;
    }

    public void setLocationCallback(LocationCallback locationCallback) {
        this.locationCallback = locationCallback;
        // The callback is stored before starting, so a failure to build the client already has
        // someone to report to.
        startLocation();
    }

    private void startLocation() {
        // A client from an earlier call that has not answered yet is reused and started again
        // rather than built a second time.
        if (client == null) {
            try {
                // The client is given the application context rather than the screen passed in.
                client = new AMapLocationClient(context.getApplicationContext());
            } catch (Exception e) {
                if (locationCallback != null) {
                    locationCallback.onLocationFailed("定位初始化失败");
                }
                return;
            }
            client.setLocationOption(MapUtils.getDefaultOption());
            client.setLocationListener(this::onLocationChanged);
        }
        client.startLocation();
    }

    private void onLocationChanged(AMapLocation location) {
        // The client is stopped and destroyed before the callback runs, so a callback that calls
        // setLocationCallback again gets a new client.
        if (client != null) {
            client.stopLocation();
            client.onDestroy();
            client = null;
        }
        if (locationCallback == null) {
            return;
        }
        if (location != null && location.getErrorCode() == 0) {
            // Coordinates are cached as their String.valueOf text, so a longitude of 120.15 is
            // stored as "120.15".
            ReverseGeocoder.updateLocationCache(location.getAddress(),
                    String.valueOf(location.getLongitude()), String.valueOf(location.getLatitude()));
            locationCallback.onLocationSuccess(location);
        } else {
            locationCallback.onLocationFailed(location == null ? "定位失败" : location.getErrorInfo());
        }
    }
}
