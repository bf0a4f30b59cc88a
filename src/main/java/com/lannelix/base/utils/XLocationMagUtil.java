/*
 * Requests the device location from the network provider for one listener at a time, and also
 * offers static lookups that call a remote geocoding service over HTTP. Each start method first
 * stops any earlier request and stores the new listener. It then runs guard checks, registers
 * locationListener on the handler's Looper and posts a 10-second timeout. The first fix cancels
 * the timeout, and a timeout that fires first removes the registration. A fix is geocoded twice on
 * a worker thread and the outcome is posted back to the handler. Both reporting paths go through
 * stopLocationService, so calling stop while geocoding is running discards that result.
 */
package com.lannelix.base.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.lannelix.base.XBaseApp;
import com.lannelix.base.net.LocationIpEntity;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 定位工具类
 *
 */

public class XLocationMagUtil {

    /**
     * 获取单例
     */
    public static XLocationMagUtil getInstance() {
        // Double-checked locking: the unsynchronized check skips the lock once the instance
        // exists. The volatile field makes the second check see a fully built object.
        if (XLocationMagUtil.locationMagUtil == null) {
            synchronized (XLocationMagUtil.class) {
                if (XLocationMagUtil.locationMagUtil == null) {
                    XLocationMagUtil.locationMagUtil = new XLocationMagUtil();
                }
            }
        }
        return XLocationMagUtil.locationMagUtil;
    }

    private final String TAG = "loc";

    private static volatile XLocationMagUtil locationMagUtil;//单例对象
    /**
     * This is the application object, so the utility can outlive any Activity without holding one.
     */
    private final Context context;
    private final LocationManager locationManager;
    /**
     * Holds the caller of the current request. It is null when nothing is running, and a result
     * that arrives while it is null is dropped.
     */
    private LocationManagerListener listener;


    private static String map_key = "YOUR_AMAP_KEY";
    private static String URL = "http://restapi.amap.com/v3/ip?key=" + map_key;
    /**
     * getLocationByLonLat appends the caller's coordinate string and then the key to this prefix.
     */
    private static String GET_ADDRESS = "https://restapi.amap.com/v3/geocode/regeo?output=json&location=";
    private static String GET_DZ_TO_LOCATION = "https://restapi.amap.com/v3/geocode/geo?address=&output=json&key=";//https://restapi.amap.com/v3/geocode/geo?address=&output=json&key=xxxxxxxxxxxxxxxxxxxxxxxxx


    /**
     * Only called when the HTTP body is non-empty and parses to a non-null entity. Errors and
     * cancellations never reach it.
     */
    public interface OnLocationIpEntityCallback {
        void onResult(LocationIpEntity locationIpEntity);
    }

    /**
     * 定位结果监听
     */
    public interface LocationManagerListener {
        /**
         * @param locationManager 定位服务
         * @param location        result
         * @param samallLongitude result
         * @param samallLatitude  result
         * @param samallAddress   result
         * @param smallLongitude  result 再小偏移
         * @param smallLatitude   result 再小偏移
         * @param smallAddress    result 再小偏移
         */
        void onSuccessLocationListener(LocationManager locationManager, Location location, double samallLongitude, double samallLatitude, String samallAddress, double smallLongitude, double smallLatitude, String smallAddress);

        /**
         * @param msg 异常信息
         */
        void onFailureLocationListener(String msg);
    }

    /**
     * The handler is bound to the Looper of the thread that builds the instance, usually through
     * the first getInstance call. That thread must have a Looper, since every location callback,
     * timeout and result post runs on it.
     */
    public XLocationMagUtil() {
        context = XBaseApp.instance();
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        handler = new Handler(Looper.myLooper());
    }

    private final Handler handler;//当前线程handler
    /**
     * 1000 * 10 = 10,000 ms. If no fix arrives within this time, the start methods report a
     * timeout failure.
     */
    private final long TIME_OUT = 1000 * 10;//定位监听时长


    /**
     * 启动持续定位
     */

    public void startLocationUpdates(LocationManagerListener locationManagerListener) {
        // Stopping first cancels an earlier request and its timeout. The earlier listener is
        // dropped without any callback.
        stopLocationService();
        this.listener = locationManagerListener;
        // Cleared so that the timeout posted below can report. Only a fix or a stop sets it back
        // to true.
        endlistenerFlag = false;

        // Each guard reports through onFailureListener, which stops everything and notifies the
        // listener set just above.
        if (locationManager == null) {
            onFailureListener("locationManager=null return");
            return;
        }

        if (!XNetworkUtil.isNetworkAvailable(context)) {
            onFailureListener("当前网络不可用,请检查网络");
            return;
        }

        if (!checkPermission()) {
            onFailureListener("定位权限未开启,请到设置-应用管理-里面找到互助家园，找到权限，打开定位");
            return;
        }


        // Only the network provider is checked and used here. An enabled GPS provider alone does
        // not pass this guard.
        if (!locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {//网络定位
            onFailureListener("位置服务不可用或未开启，请到设置中，开启位置服务");
            return;
        }

        Location netWorkLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        if (netWorkLocation != null) {
            double lastLongitude = netWorkLocation.getLongitude(), lastLatitude = netWorkLocation.getLatitude();
            new Thread(() -> getLocationAddr(lastLongitude, lastLatitude)).start();
            netWorkLocation.toString();
            netWorkLocation.reset();
        }

        // Asks for updates at most every 60,000 ms with no minimum distance, delivered on the
        // handler's Looper. Only the first fix matters, because onLocationChanged removes the
        // registration.
        locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000 * 60, 0, locationListener, handler.getLooper());
        // Runs after TIME_OUT. A fix normally removes this runnable with
        // removeCallbacksAndMessages before it can fire.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (locationManager != null)
                    locationManager.removeUpdates(locationListener);

                if (handler != null)
                    handler.removeCallbacks(this);

                // The flag is true if a fix arrived or stopLocationService ran, and then no
                // timeout is reported.
                if (!endlistenerFlag) {
                    onFailureListener("定位超时");
                }

            }
        }, TIME_OUT);


    }

    /**
     * Written by the start methods, onLocationChanged and stopLocationService. It is read by the
     * timeout runnables.
     */
    private boolean endlistenerFlag = false;
    //位置实时监听
    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            // Marks the fix as received so a timeout that still runs will not report a failure.
            endlistenerFlag = true;

            if (locationManager != null) {
                locationManager.removeUpdates(this);
            }


            if (handler != null) {
                // Passing null removes every pending runnable on this handler, including the
                // timeout.
                handler.removeCallbacksAndMessages(null);
            }


            double longitude = location.getLongitude();//定位实际 经度
            double latitude = location.getLatitude();//定位实际 纬度
            double altitude = location.getAltitude();//海拔


            // The second point is the fix shifted by fixed offsets. For example, longitude 120.0
            // and latitude 30.0 become 120.0052719116 and 30.0010604858.
            double smallLongitude = location.getLongitude() + 0.0052719116;
            double smallLatitude = location.getLatitude() + 0.0010604858;


            // Both Geocoder lookups block, so they run on a worker thread, and the result is
            // reported on the handler's thread once both are done.
            new Thread(() -> {
                // Runs first for the real fix and then for the shifted point. Each call blocks
                // until the Geocoder answers or fails.
                String samallAddress = getLocationAddr(longitude, latitude);
                String smallAddress = getLocationAddr(smallLongitude, smallLatitude);
                // Posted back to the handler thread. If stopLocationService ran in the meantime,
                // the listener is null and nothing is reported.
                handler.post(() -> {
                    // Only the first address decides failure. The shifted point's address may be
                    // empty and is still passed on success.
                    if (TextUtils.isEmpty(samallAddress)) {
                        onFailureListener("定位地址为空");
                        return;
                    }

                    onSuccessListener(locationManager, location, longitude, latitude, samallAddress, smallLongitude, smallLatitude, smallAddress);
                });
            }).start();
        }

        @Override
        public void onStatusChanged(String s, int i, Bundle bundle) {

        }

        @Override
        public void onProviderEnabled(String s) {

        }

        @Override
        public void onProviderDisabled(String s) {

        }
    };

    /**
     * @param context 上下文
     * @return 定位服务开启状态
     */
    public static boolean isLocServiceEnable(Context context) {
        // Returns true when either the GPS provider or the network provider is enabled. The start
        // methods require the network provider specifically.
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        // 通过网络定位信息来获取当前位置
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        return gps || network;
    }


    /**
     * 通过经纬度获取地址
     */
    private String getLocationAddr(double lon, double lat) {
        // The Geocoder call below is blocking, and in this class it is only called from worker
        // threads.
        Geocoder geocoder = new Geocoder(context, Locale.getDefault());
        if (!Geocoder.isPresent())
            return "";
        try {
            // Geocoder takes latitude first, so the arguments are swapped relative to this
            // method's parameters. At most one match is asked for.
            List<Address> addresses = geocoder.getFromLocation(lat, lon, 1);
            if (addresses == null || addresses.size() == 0)
                return "";
            Address address = addresses.get(0);
            if (address == null)
                return "";
            int count = address.getMaxAddressLineIndex();
            for (int i = 0; i < count; i++) {
                String addressLine = address.getAddressLine(i);
            }
            // The first address line and the optional second line are joined by a fixed word. For
            // example, lines "A" and "B" give "A" + word + "B", and only "A" gives "A".
            StringBuilder builder = new StringBuilder();
            String mProvince = address.getAddressLine(0);
            String mCity = address.getAddressLine(1);
            if (mProvince != null)
                builder.append(mProvince);
            if (mCity != null) {
                builder.append("靠近");
                builder.append(mCity);
            }
            return builder.toString();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 根据IP定位获取城市名称
     */
    public static void getLocationByIP(final OnLocationIpEntityCallback callBack) {
        // An asynchronous xUtils GET request. It is static and does not touch the singleton's
        // request state.
        RequestParams params = new RequestParams(URL);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // An empty body or a null parse gives no callback. The error and cancel handlers
                // are empty, so the callback may never fire.
                if (!TextUtils.isEmpty(result)) {
                    LocationIpEntity locationIpEntity = new Gson().fromJson(result, LocationIpEntity.class);
                    if (locationIpEntity != null) {
                        callBack.onResult(locationIpEntity);
                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {

            }

            @Override
            public void onCancelled(CancelledException e) {
            }

            @Override
            public void onFinished() {

            }
        });

    }


    /**
     * 经纬度解析地址
     */

    public static void getLocationByLonLat(String lonlat, final OnLocationIpEntityCallback callBack) {
        // The lonlat string is inserted as given between the location parameter and the key.
        String url = GET_ADDRESS + lonlat + "&key=" + map_key;
        RequestParams params = new RequestParams(url);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    // This lookup is parsed into the same entity type as the IP lookup.
                    LocationIpEntity locationIpEntity = new Gson().fromJson(result, LocationIpEntity.class);
                    if (locationIpEntity != null) {
                        callBack.onResult(locationIpEntity);
                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {

            }

            @Override
            public void onCancelled(CancelledException e) {
            }

            @Override
            public void onFinished() {

            }
        });

    }

    /**
     * Stops and then notifies. Stopping nulls the listener, so each start yields at most one
     * callback.
     */
    private void onFailureListener(String msg) {
        // A copy is taken because stopLocationService sets the field to null before the callback
        // is made.
        if (listener != null) {
            LocationManagerListener current = listener;
            stopLocationService();
            current.onFailureLocationListener(msg);

        }

    }

    /**
     * Same rule as failure: all registrations and callbacks are cleared, then one callback.
     */
    private void onSuccessListener(LocationManager locationManager, Location location, double samallLongitude, double samallLatitude, String samallAddress, double smallLongitude, double smallLatitude, String smallAddress) {
        if (listener != null) {
            LocationManagerListener current = listener;
            stopLocationService();
            current.onSuccessLocationListener(locationManager, location, samallLongitude, samallLatitude, samallAddress, smallLongitude, smallLatitude, smallAddress);
        }

    }

    /**
     * 是否销毁app
     */
    public void forceStopLocationService(boolean kill) {
        // Stops location first. When kill is true, it then ends this app's own process.
        stopLocationService();
        if (kill) {
            try {
                Process.killProcess(Process.myPid());
            } catch (Exception e) {
                e.getMessage();
            }
        }
    }


    /**
     * 移除定位监听
     */
    public void stopLocationService() {
        // Exceptions from removeUpdates are swallowed so that the handler and field cleanup below
        // always runs.
        if (locationManager != null) {
            try {
                locationManager.removeUpdates(locationListener);
            } catch (Exception e) {
                e.getMessage();
            }
        }
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
        // Setting the flag keeps any timeout runnable already running from reporting. Clearing the
        // listener drops pending geocode results.
        endlistenerFlag = true;
        listener = null;
        System.gc();
    }

    public void onDestroy() {
        stopLocationService();
    }

    /**
     * 定位权限校验 true 通过
     */
    private boolean checkPermission() {
        // Either the fine or the coarse permission is enough. The check fails only when both are
        // denied.
        boolean fineLocation = (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED);
        boolean coarseLocation = (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED);
        //无定位权限
        if (!fineLocation && !coarseLocation) {
            // The toast appears in addition to the failure callback made by the caller.
            XToastUtil.showToast(context, "定位权限未开启,请到设置-应用管理-里面找到互助家园，找到权限，打开定位");
            return false;
        }

        return true;
    }


    /**
     * Follows the same flow as startLocationUpdates but asks for one update, using the same
     * guards, listener and timeout.
     */
    public void startSingleLocation(LocationManagerListener locationManagerListener) {
        stopLocationService();
        this.listener = locationManagerListener;
        endlistenerFlag = false;

        if (locationManager == null) {
            onFailureListener("定位失败");
            return;
        }

        if (!XNetworkUtil.isNetworkAvailable(context)) {
            onFailureListener("当前网络不可用,请检查网络");
            return;
        }
        if (!checkPermission()) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    stopLocationService();
                }
            }, 2000);
            onFailureListener("定位权限未开启,请到设置-应用管理-里面找到禁毒行动，找到权限，打开定位");
            return;
        }


        // As with continuous updates, only the network provider is checked.
        if (!locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {//网络定位
            onFailureListener("位置服务不可用或未开启，请到设置中，开启位置服务");
            return;
        }

        Location netWorkLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        if (netWorkLocation != null) {
            double lastLongitude = netWorkLocation.getLongitude(), lastLatitude = netWorkLocation.getLatitude();
            new Thread(() -> getLocationAddr(lastLongitude, lastLatitude)).start();
            netWorkLocation.toString();
            netWorkLocation.reset();
        }

        // A single fix is delivered to locationListener on the handler's Looper. If none arrives,
        // the timeout below reports failure.
        locationManager.requestSingleUpdate(LocationManager.NETWORK_PROVIDER, locationListener, handler.getLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (locationManager != null)
                    locationManager.removeUpdates(locationListener);

                if (handler != null)
                    handler.removeCallbacks(this);

                if (!endlistenerFlag) {
                    onFailureListener("定位超时");
                }

            }
        }, TIME_OUT);


    }
}
