package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for Huawei HMS Push's com.huawei.hms.push.HmsMessageService: the app's service for
 * messages and tokens of HMS Push. This device has no HMS Core, so none of the callbacks is ever
 * made; they do nothing unless the app overrides them.
 */
public class HmsMessageService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    public void onTokenError(Exception e) {
    }
}
