package com.farsunset.cim.sdk.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.farsunset.cim.sdk.android.model.Message;

/**
 * Stand-in for cim-android-sdk's com.farsunset.cim.sdk.android.CIMEventBroadcastReceiver. CIMPushManager
 * hands each received chat message to the app's package as an explicit broadcast with action
 * {@link CIMPushManager#ACTION_MESSAGE_RECEIVED}; this receiver turns it back into a Message.
 */
public abstract class CIMEventBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (CIMPushManager.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            Message message = (Message) intent.getSerializableExtra(CIMPushManager.EXTRA_MESSAGE);
            onMessageReceived(message, intent);
        }
    }

    public abstract void onMessageReceived(Message message, Intent intent);
}
