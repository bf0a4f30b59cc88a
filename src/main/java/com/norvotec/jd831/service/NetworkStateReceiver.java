/*
 * Reacts to a connectivity broadcast by reading the Wi-Fi and mobile NetworkInfo states. It calls
 * XNetworkUtil.dismiss when Wi-Fi is connected, or when only mobile is connected. It calls
 * XNetworkUtil.show with the application instance when both are known and neither is connected.
 */
package com.norvotec.jd831.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.lannelix.base.XBaseApp;
import com.lannelix.base.utils.XNetworkUtil;

//网络广播接收器
public class NetworkStateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getNetworkInfo returns null when the device has no network of that type, so each state
        // stays null in that case.
        NetworkInfo mWifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo.State wifiState = null;
        NetworkInfo.State mobileState = null;
        if (mWifi != null)
            wifiState = mWifi.getState();
        if (mobile != null)
            mobileState = mobile.getState();
        // wifi 未连接但移动网络已连接  关闭
        if (null != wifiState && null != mobileState
                && NetworkInfo.State.CONNECTED != wifiState
                && NetworkInfo.State.CONNECTED == mobileState) {

            XNetworkUtil.dismiss();
            // wifi 和移动网络都未连接  显示
        } else if (wifiState != null && mobileState != null
                && NetworkInfo.State.CONNECTED != wifiState
                && NetworkInfo.State.CONNECTED != mobileState) {

            XNetworkUtil.show(XBaseApp.instance());
            // wifi 已连接  关闭
        } else if (wifiState != null
                && NetworkInfo.State.CONNECTED == wifiState) {

            XNetworkUtil.dismiss();
        }
    }

}
