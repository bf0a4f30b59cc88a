/*
 * Gives one-shot location fixes as longitude/latitude strings through a callback, trying the AMap
 * client first and falling back to Android's LocationManager. One shared instance holds the active
 * AMap client, the system listener, a main-looper retry handler and a timeout handler.
 * requestSingleLocation checks the fine-location permission, clears pending retries and starts
 * AMap; each AMap failure, whether an exception on start or an error result, schedules another
 * attempt after 2, 4 and then 8 seconds, and when the fourth attempt fails the system providers
 * take over. The fallback returns a last-known fix under a minute old, otherwise listens to
 * network and GPS updates until a fix, a disabled provider or a 10-second timeout, and only the
 * first of these reaches the callback.
 */
package com.norvotec.jd831.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.lannelix.base.utils.MapUtils;

/**
 * GPS定位服务工具类
 * 封装高德地图定位功能，并提供GPS定位降级方案
 */
public class GpsLocationService {
    
    private static final String TAG = "GpsLocationService";
    private static final int MAX_RETRY = 3;  // 最大重试次数
    private static final long BASE_DELAY_MS = 2000;  // 初始延迟时间2秒
    
    /**
     * Built on the first getInstance call and cleared by destroy, so a later getInstance builds a
     * fresh service.
     */
    private static GpsLocationService instance;
    @SuppressLint("StaticFieldLeak")
    private Context context;
    private LocationManager locationManager;
    private AMapLocationClient amapClient;
    private Handler retryHandler;
    
    // 当前的系统定位监听
    private LocationListener currentLocationListener;
    /**
     * Created per system-location request on the calling thread's looper and cleared by
     * stopLocationUpdates.
     */
    private Handler timeoutHandler;
    
    /**
     * 定位回调接口
     */
    public interface LocationCallback {
        /**
         * 定位成功
         * @param location [0]=经度, [1]=纬度
         */
        void onLocationReceived(String[] location);
        
        /**
         * 定位失败
         * @param errorMsg 错误信息
         */
        void onLocationFailed(String errorMsg);
    }
    
    /**
     * 获取单例实例
     */
    public static GpsLocationService getInstance(Context context) {
        if (instance == null) {
            synchronized (GpsLocationService.class) {
                if (instance == null) {
                    instance = new GpsLocationService(context);
                }
            }
        }
        return instance;
    }
    
    /**
     * 私有构造函数
     */
    private GpsLocationService(Context context) {
        // The application context is kept so the shared instance does not hold on to an Activity;
        // the LocationManager is still fetched from the caller's context.
        this.context = context.getApplicationContext();
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Retries are posted on the main looper, whatever thread started the request.
        this.retryHandler = new Handler(Looper.getMainLooper());
    }
    
    /**
     * 请求单次定位
     * 优先使用高德地图，失败后降级到系统GPS
     */
    public void requestSingleLocation(LocationCallback callback) {
        // 检查定位权限
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            // Only the fine-location permission is checked; without it the request fails at once
            // and neither AMap nor the system providers are used.
            callback.onLocationFailed("没有定位权限");
            return;
        }
        
        // 取消之前请求尚未执行的重试
        retryHandler.removeCallbacksAndMessages(null);
        // 第一次使用高德地图定位
        requestAmapWithRetry(callback, 0);
    }
    
    /**
     * 使用高德地图定位（带重试机制）
     */
    private void requestAmapWithRetry(LocationCallback callback, int retryCount) {
        try {
            requestAmapLocation(callback, retryCount);
        } catch (Exception e) {
            // 高德定位启动失败，延迟重试，超过次数后降级到系统定位
            if (retryCount < MAX_RETRY) {
                // Exponential backoff: retryCount 0, 1 and 2 wait 2000, 4000 and 8000 ms, and at
                // retryCount 3 the system fallback runs instead.
                long delay = BASE_DELAY_MS * (1L << retryCount);
                retryHandler.postDelayed(() ->
                    requestAmapWithRetry(callback, retryCount + 1), delay);
            } else {
                requestNativeLocation(callback);
            }
        }
    }
    
    /**
     * 高德地图定位
     */
    private void requestAmapLocation(LocationCallback callback, int retryCount) throws Exception {
        // 停止之前的定位
        stopAmapClient();
        
        // 创建高德定位客户端
        amapClient = new AMapLocationClient(context);
        
        // 配置定位参数 - 使用MapUtils的默认配置作为基础
        AMapLocationClientOption option = MapUtils.getDefaultOption();
        // Starts from MapUtils' default options and narrows them to a single, freshest fix with a
        // 10-second HTTP timeout; the previous client was destroyed just above, so one client is
        // active at a time.
        option.setOnceLocation(true);  // 单次定位
        option.setOnceLocationLatest(true);  // 获取最近精度最高的一次定位结果
        option.setHttpTimeOut(10000);  // 超时时间10秒
        
        amapClient.setLocationOption(option);
        // The listener captures retryCount, so the result handler knows which attempt it answers
        // and whether another retry is allowed.
        amapClient.setLocationListener(location -> onAmapLocationResult(retryCount, callback, location));
        amapClient.startLocation();
    }

    /**
     * 处理高德定位结果，失败时延迟重试或降级到系统定位
     */
    private void onAmapLocationResult(int retryCount, LocationCallback callback, AMapLocation location) {
        // Error code 0 marks success; a null location or any other code counts as a failed
        // attempt.
        if (location != null && location.getErrorCode() == 0) {
            String[] result = new String[2];
            result[0] = String.valueOf(location.getLongitude());
            result[1] = String.valueOf(location.getLatitude());
            callback.onLocationReceived(result);
            stopAmapClient();
        } else {
            // Start errors and error results share this same retry budget and backoff, so four
            // AMap attempts are made in all before falling back.
            stopAmapClient();
            if (retryCount < MAX_RETRY) {
                long delay = BASE_DELAY_MS * (1L << retryCount);
                retryHandler.postDelayed(() ->
                    requestAmapWithRetry(callback, retryCount + 1), delay);
            } else {
                requestNativeLocation(callback);
            }
        }
    }

    
    /**
     * 使用系统GPS定位（降级方案）
     */
    @SuppressLint("MissingPermission")
    private void requestNativeLocation(LocationCallback callback) {
        // 停止之前的定位
        stopLocationUpdates();
        
        // The fallback needs the GPS or the network provider enabled; with neither it fails at
        // once.
        boolean isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        
        if (!isGpsEnabled && !isNetworkEnabled) {
            callback.onLocationFailed("GPS和网络定位均未开启");
            return;
        }
        
        // 先尝试获取上次已知位置
        Location lastNetworkLocation = null;
        Location lastGpsLocation = null;
        
        if (isNetworkEnabled) {
            lastNetworkLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }
        if (isGpsEnabled) {
            lastGpsLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        }
        
        // getBestLocation picks the newer of the two last-known fixes by timestamp, not by
        // accuracy.
        Location bestLastLocation = getBestLocation(lastGpsLocation, lastNetworkLocation);
        
        // 如果有较新的历史位置（1分钟内），直接使用
        if (bestLastLocation != null) {
            long timeDiff = System.currentTimeMillis() - bestLastLocation.getTime();
            // A last-known fix younger than 60000 ms is returned directly; one taken 45 s ago is
            // used, while one from 90 s ago leads to live updates.
            if (timeDiff < 60000) {
                String[] result = new String[2];
                result[0] = String.valueOf(bestLastLocation.getLongitude());
                result[1] = String.valueOf(bestLastLocation.getLatitude());
                callback.onLocationReceived(result);
                return;
            }
        }
        
        // 请求实时定位 - 创建新的监听对象并缓存
        final boolean[] callbackCalled = {false};
        // The one-element array is a flag shared by this listener, the timeout and the
        // provider-disabled path, so only the first outcome reaches the callback.
        currentLocationListener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                if (location != null && !callbackCalled[0]) {
                    callbackCalled[0] = true;
                    String[] result = new String[2];
                    result[0] = String.valueOf(location.getLongitude());
                    result[1] = String.valueOf(location.getLatitude());
                    callback.onLocationReceived(result);
                    // After the first fix, both the listener and the pending timeout are
                    // cancelled.
                    stopLocationUpdates();
                }
            }
            
            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {}
            
            @Override
            public void onProviderEnabled(String provider) {}
            
            @Override
            public void onProviderDisabled(String provider) {
                // A disabled provider fails the request if no fix has arrived yet; updates keep
                // running until the timeout calls stopLocationUpdates.
                if (!callbackCalled[0]) {
                    callbackCalled[0] = true;
                    callback.onLocationFailed("GPS提供者已禁用");
                }
            }
        };
        
        // 设置超时定时器
        timeoutHandler = new Handler();
        // Armed before updates are requested; after 10000 ms it stops updates and reports a
        // timeout unless a fix or a disabled provider came first.
        timeoutHandler.postDelayed(() -> {
            GpsLocationService.this.onNativeLocationTimeout(callbackCalled, callback);
        }, 10000);
        
        // 请求定位更新
        if (isNetworkEnabled) {
            // Both providers feed the same listener with a 1000 ms and 1 m minimum interval, so
            // whichever delivers a fix first answers.
            locationManager.requestLocationUpdates(
                LocationManager.NETWORK_PROVIDER,
                1000,
                1,
                currentLocationListener
            );
        }
        
        if (isGpsEnabled) {
            locationManager.requestLocationUpdates(
                LocationManager.GPS_PROVIDER,
                1000,
                1,
                currentLocationListener
            );
        }
    }

    private void onNativeLocationTimeout(boolean[] callbackCalled, LocationCallback callback) {
        stopLocationUpdates();
        if (!callbackCalled[0]) {
            callbackCalled[0] = true;
            callback.onLocationFailed("定位超时");
        }
    }
    
    /**
     * 选择最佳位置
     */
    private Location getBestLocation(Location loc1, Location loc2) {
        // A null argument yields the other one, so two nulls give null.
        if (loc1 == null) return loc2;
        if (loc2 == null) return loc1;
        
        long time1 = loc1.getTime();
        long time2 = loc2.getTime();
        
        return time1 > time2 ? loc1 : loc2;
    }
    
    /**
     * 停止系统定位更新
     */
    public void stopLocationUpdates() {
        // Both fields are nulled after use, so a repeated call has nothing left to remove or
        // cancel.
        if (locationManager != null && currentLocationListener != null) {
            locationManager.removeUpdates(currentLocationListener);
            currentLocationListener = null;
        }
        
        if (timeoutHandler != null) {
            timeoutHandler.removeCallbacksAndMessages(null);
            timeoutHandler = null;
        }
    }
    
    /**
     * 停止高德地图定位客户端
     */
    private void stopAmapClient() {
        if (amapClient != null) {
            // The client is stopped and destroyed, and the field is nulled so the next request
            // creates a fresh one.
            amapClient.stopLocation();
            amapClient.onDestroy();
            amapClient = null;
        }
    }
    
    /**
     * 销毁服务
     */
    public void destroy() {
        stopAmapClient();
        stopLocationUpdates();
        if (retryHandler != null) {
            retryHandler.removeCallbacksAndMessages(null);
        }
        // After destroy, getInstance creates a new service; the old object keeps a null context
        // and is not meant to be used again.
        instance = null;
        context = null;
    }

    /**
     * The 10-second timeout of the system-provider request (see requestNativeLocation): stops the
     * updates and reports a timeout unless a fix came first.
     */
    public static void requestNativeLocation(GpsLocationService service, boolean[] callbackCalled, LocationCallback callback) {
        service.onNativeLocationTimeout(callbackCalled, callback);
    }

    /**
     * Static bridge into the private result handler, with the same retry budget.
     */
    public static void onAmapLocationResult(GpsLocationService gpsLocationService, int retryCount, LocationCallback callback, AMapLocation location) {
        gpsLocationService.onAmapLocationResult(retryCount, callback, location);
    }

    /**
     * Both static retry helpers add one to the attempt number before calling requestAmapWithRetry,
     * so passing 2 runs the fourth and last AMap attempt.
     */
    public static void runAmapRetry(int retryCount, LocationCallback callback, GpsLocationService service) {
        service.requestAmapWithRetry(callback, retryCount + 1);
    }

    public static void runAmapRetryAfterError(int retryCount, LocationCallback callback, GpsLocationService service) {
        service.requestAmapWithRetry(callback, retryCount + 1);
    }
}
