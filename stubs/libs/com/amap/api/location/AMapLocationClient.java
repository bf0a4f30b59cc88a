package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;

/**
 * Stand-in for AMap location's AMapLocationClient (com.amap.api:location): takes the device's position from
 * Android's LocationManager (getLastKnownLocation of the GPS, then the network provider). Without the location
 * permission it reports error 12, without a fix error 13. With the option's address (the default) the fix gets
 * its address from the reverse geocode of AMap's search service (GeocodeSearch). It reports once, or at the
 * option's interval until stopped, to the listener on the main thread.
 */
public class AMapLocationClient {
    private static String apiKey;

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;
    private int round;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public static void setApiKey(String key) {
        apiKey = key;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        started = true;
        int mine = ++round;
        main.post(() -> locate(mine));
    }

    public void stopLocation() {
        started = false;
        round++;
    }

    public boolean isStarted() {
        return started;
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void locate(int mine) {
        if (!started || mine != round) {
            return;
        }
        AMapLocation result;
        Location fix = null;
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            result = error(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, "缺少定位权限");
        } else {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            fix = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (fix == null) {
                fix = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
            result = fix == null ? error(AMapLocation.ERROR_CODE_FAILURE_NOENOUGHSATELLITES, "定位失败，GPS当前不可用") : new AMapLocation(fix);
        }
        if (fix != null && option.isNeedAddress()) {
            AMapLocation located = result;
            Thread thread = new Thread(() -> {
                try {
                    RegeocodeAddress a = GeocodeSearch.regeocode(new RegeocodeQuery(
                            new LatLonPoint(located.getLatitude(), located.getLongitude()), 200, GeocodeSearch.AMAP));
                    located.setProvince(a.getProvince());
                    located.setCity(a.getCity());
                    located.setDistrict(a.getDistrict());
                    located.setAdCode(a.getAdCode());
                    located.setAddress(a.getFormatAddress());
                } catch (AMapException e) {
                    located.setLocationDetail("逆地理编码失败 " + e.getErrorCode());
                }
                main.post(() -> report(mine, located));
            }, "amap-location");
            thread.setDaemon(true);
            thread.start();
        } else {
            report(mine, result);
        }
    }

    private void report(int mine, AMapLocation location) {
        if (!started || mine != round) {
            return;
        }
        if (listener != null) {
            listener.onLocationChanged(location);
        }
        if (option.isOnceLocation()) {
            started = false;
        } else if (started && mine == round) {
            main.postDelayed(() -> locate(mine), option.getInterval());
        }
    }

    private static AMapLocation error(int code, String info) {
        AMapLocation location = new AMapLocation("lbs");
        location.setErrorCode(code);
        location.setErrorInfo(info);
        location.setLocationDetail(info);
        return location;
    }
}
