/*
 * Receives CIM SDK broadcast events and passes each incoming message to the pages registered with
 * CIMListenerManager; every other event callback keeps the base class behaviour.
 */
package com.norvotec.jd831.service;

import android.content.Intent;

import com.farsunset.cim.sdk.android.CIMEventBroadcastReceiver;
import com.farsunset.cim.sdk.android.CIMListenerManager;
import com.farsunset.cim.sdk.android.model.Message;

/**
 * CIMPushMessageReceiver，接收CIM的各种结果回调
 */
public final class CIMPushMessageReceiver extends CIMEventBroadcastReceiver {

    private void showMessageNotification(Message message) {
    }

    @Override
    public void onMessageReceived(Message message, Intent intent) {
        //收到新消息通过 CIMListenerManager 分发到监听的页面
        CIMListenerManager.notifyOnMessageReceived(message);
    }
}
