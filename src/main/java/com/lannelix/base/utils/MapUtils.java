package com.lannelix.base.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.model.LatLng;

/**
 * Location options for the AMap client, navigation to an address in the AMap or Baidu app, and
 * the conversion of GPS (WGS-84) coordinates to AMap's (GCJ-02).
 */
public class MapUtils {

    private static final String AMAP_PACKAGE = "com.autonavi.minimap";
    private static final String BAIDU_PACKAGE = "com.baidu.BaiduMap";

    /**
     * High accuracy, with the address, repeated every 2 s until the client is stopped; mock
     * locations are refused unless the caller allows them.
     */
    public static AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setGpsFirst(false);
        option.setHttpTimeOut(30000);
        option.setInterval(2000);
        option.setNeedAddress(true);
        option.setOnceLocation(false);
        option.setOnceLocationLatest(false);
        option.setMockEnable(false);
        return option;
    }

    /**
     * Starts navigation to the address in the AMap app, or says that the app is missing.
     */
    public static void openGaoDe(Context context, String address) {
        if (!isInstalled(context, AMAP_PACKAGE)) {
            XToastUtil.showToast(context, "请先安装高德地图");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("androidamap://keywordNavi?sourceApplication=" + context.getPackageName()
                        + "&keyword=" + Uri.encode(address) + "&style=2"));
        intent.setPackage(AMAP_PACKAGE);
        context.startActivity(intent);
    }

    /**
     * Shows the address in the Baidu map app, or says that the app is missing.
     */
    public static void goToBaiduMap(Context context, String address) {
        if (!isInstalled(context, BAIDU_PACKAGE)) {
            XToastUtil.showToast(context, "请先安装百度地图");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("baidumap://map/geocoder?address=" + Uri.encode(address) + "&src=" + context.getPackageName()));
        intent.setPackage(BAIDU_PACKAGE);
        context.startActivity(intent);
    }

    /**
     * WGS-84 to GCJ-02. Points outside China are returned unchanged.
     */
    public static LatLng gpsToAmap(double lon, double lat) {
        if (lon < 72.004 || lon > 137.8347 || lat < 0.8293 || lat > 55.8271) {
            return new LatLng(lat, lon);
        }
        double a = 6378245.0;
        double ee = 0.00669342162296594323;
        double dLat = transformLat(lon - 105.0, lat - 35.0);
        double dLon = transformLon(lon - 105.0, lat - 35.0);
        double radLat = lat / 180.0 * Math.PI;
        double magic = Math.sin(radLat);
        magic = 1 - ee * magic * magic;
        double sqrtMagic = Math.sqrt(magic);
        dLat = (dLat * 180.0) / ((a * (1 - ee)) / (magic * sqrtMagic) * Math.PI);
        dLon = (dLon * 180.0) / (a / sqrtMagic * Math.cos(radLat) * Math.PI);
        return new LatLng(lat + dLat, lon + dLon);
    }

    private static double transformLat(double x, double y) {
        double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(y * Math.PI) + 40.0 * Math.sin(y / 3.0 * Math.PI)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(y / 12.0 * Math.PI) + 320 * Math.sin(y * Math.PI / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    private static double transformLon(double x, double y) {
        double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(x * Math.PI) + 40.0 * Math.sin(x / 3.0 * Math.PI)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(x / 12.0 * Math.PI) + 300.0 * Math.sin(x / 30.0 * Math.PI)) * 2.0 / 3.0;
        return ret;
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
