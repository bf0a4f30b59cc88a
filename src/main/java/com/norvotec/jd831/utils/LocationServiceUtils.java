package com.norvotec.jd831.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.lannelix.base.utils.XShareCacheUtils;
import com.norvotec.jd831.service.LocationService;

import java.util.List;

/**
 * Starts and checks the background LocationService that reports a running transport's position.
 */
public class LocationServiceUtils {

    /**
     * Starts the service for the transport, as a foreground service from Android O on.
     */
    public static void startLocationService(Context context, long transportId) {
        Intent intent = new Intent(context, LocationService.class);
        intent.putExtra("transport_id", transportId);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    /**
     * True when LocationService is among this app's running services.
     */
    public static boolean isServiceRunning(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        List<ActivityManager.RunningServiceInfo> services = manager.getRunningServices(Integer.MAX_VALUE);
        if (services == null) {
            return false;
        }
        for (ActivityManager.RunningServiceInfo info : services) {
            if (LocationService.class.getName().equals(info.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Restarts the service when a transport is cached as current ("current_transport_id"), its
     * status ("<id>_yszt") is neither 已送达 nor 退出, and the service is not running.
     */
    public static void checkAndRestoreService(Context context) {
        if (context == null) {
            return;
        }
        long transportId = XShareCacheUtils.getInstance().getLong("current_transport_id", -1);
        if (transportId == -1) {
            return;
        }
        String yszt = XShareCacheUtils.getInstance().getString(transportId + "_yszt");
        if ("已送达".equals(yszt) || "退出".equals(yszt)) {
            return;
        }
        if (!isServiceRunning(context)) {
            startLocationService(context, transportId);
        }
    }
}
