/*
 * Restarts the location service for a transport when the app's restart broadcast arrives, unless
 * the cached status for that transport marks it as finished.
 */
package com.norvotec.jd831.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.lannelix.base.utils.XShareCacheUtils;
import com.norvotec.jd831.utils.LocationServiceUtils;

/**
 * 定位服务重启广播接收器
 */
public class LocationServiceRestartReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("com.norvotec.jd831.RESTART_LOCATION_SERVICE".equals(intent.getAction())) {
            // -1 marks a missing extra; the lookup below then reads the key "-1_yszt", but the
            // check skips the restart.
            long transportId = intent.getLongExtra("transport_id", -1);
            String yszt = XShareCacheUtils.getInstance().getString(transportId+"_yszt");
            // A null status or any other status restarts the service; only 已送达 and 退出 stop it.
            if (transportId != -1 && !"已送达".equals(yszt) && !"退出".equals(yszt)) {
                try {
                    LocationServiceUtils.startLocationService(context, transportId);
                } catch (Exception e) {
                    Log.e("LocationServiceRestart", "Failed to start location service", e);
                }
            }
        }
    }
}
