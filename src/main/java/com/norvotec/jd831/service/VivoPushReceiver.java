/*
 * Receives vivo push callbacks. A clicked notification's content is parsed as JSON with "action"
 * and a nested "myMessage" holding sender, senderName and senderImg, which go to
 * PushUtil.clickNotification. When a registration id arrives, the cached USER_ID is bound as the
 * push alias.
 */
package com.norvotec.jd831.service;

import android.content.Context;

import com.lannelix.base.XBaseApp;
import com.lannelix.base.utils.XShareCacheUtils;
import com.norvotec.jd831.utils.PushUtil;
import com.vivo.push.PushClient;
import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringHelpers;

public class VivoPushReceiver extends OpenClientPushMessageReceiver {

    @Override
    public void onNotificationMessageClicked(Context context, UPSNotificationMessage msg) {
        // 解析推送内容并交给 PushUtil 处理通知点击
        String title = msg.getContent();
        try {
            JSONObject jsonObject = new JSONObject(title);
            JSONObject result = jsonObject.getJSONObject("myMessage");
            String action = jsonObject.getString("action");
            // The second argument is always an empty string. Any missing key ends in the empty
            // catch without a call.
            PushUtil.clickNotification(XBaseApp.instance(), "", action, result.getString("sender"), result.getString("senderName"), result.getString("senderImg"));
        } catch (JSONException e) {
        }
    }

    @Override
    public void onReceiveRegId(Context context, String regId) {
        // The alias is bound only when StringHelpers.isCacheEmpty reports the USER_ID key as not
        // empty. The received regId itself is not used.
        if (!StringHelpers.isCacheEmpty("USER_ID")) {
            PushClient.getInstance(context).bindAlias(XShareCacheUtils.getInstance().getString("USER_ID"),null);
        }
    }
}
