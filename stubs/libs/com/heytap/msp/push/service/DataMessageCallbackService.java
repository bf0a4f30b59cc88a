package com.heytap.msp.push.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.heytap.msp.push.mode.DataMessage;

/**
 * Stand-in for the OPPO HeyTap push SDK's com.heytap.msp.push.service.DataMessageCallbackService: the
 * app's service for data messages of the HeyTap push service. This device has no such service, so no
 * message is handed to processMessage.
 */
public class DataMessageCallbackService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void processMessage(Context context, DataMessage message) {
    }
}
