/*
 * Receives Huawei HMS push callbacks. Messages and token errors are left to the base class only,
 * while each new token is also bound to the app through PushUtil.
 */
package com.norvotec.jd831.service;

import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;
import com.lannelix.base.XBaseApp;
import com.norvotec.jd831.utils.PushUtil;

public class HuaWeiPushService extends HmsMessageService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        // The token is bound with the value 1, where the Honor service passes 6.
        PushUtil.bindToken(XBaseApp.instance(),token,1);
    }

    @Override
    public void onTokenError(Exception e) {
        super.onTokenError(e);
    }
}
