/*
 * Receives Xiaomi push callbacks. After a successful register command, the cached USER_ID is set
 * as the alias. When a notification is clicked, the "action" and "myMessage" entries of the extras
 * map go to PushUtil.clickNotification. Here myMessage is its own JSON string in the map, holding
 * sender, senderName and senderImg, rather than being nested inside a content object. Pass-through
 * and arrival messages only run the base class handling, and command results are ignored.
 */
package com.norvotec.jd831.service;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lannelix.base.XBaseApp;
import com.lannelix.base.utils.XShareCacheUtils;
import com.norvotec.jd831.utils.PushUtil;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringHelpers;

public class XiaoMiPushReceiver extends PushMessageReceiver {

    public XiaoMiPushReceiver() {
    }

    //注册成功后用当前用户 ID 设置别名
    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        String command = message.getCommand();
        // Only the register command with result code 0 reaches the alias step, and other commands
        // or codes do nothing.
        if ("register".equals(command)) {
            if (message.getResultCode() == 0L) {
                if (!StringHelpers.isCacheEmpty("USER_ID")) {
                    // The alias comes from the same USER_ID cache entry that the check just above
                    // tested.
                    MiPushClient.setAlias(context, XShareCacheUtils.getInstance().getString("USER_ID"), null);
                }
            }
        }
    }

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage miPushMessage) {
        super.onReceivePassThroughMessage(context, miPushMessage);
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage miPushCommandMessage) {
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage miPushMessage) {
        Gson gson = new Gson();
        gson.toJson(miPushMessage);
        try {
            Map<String, String> miPushExtra = miPushMessage.getExtra();
            // TextUtils.isEmpty is true for both null and "", so extras without an action skip the
            // whole handler.
            if (!TextUtils.isEmpty(miPushExtra.get("action"))) {
                String myMessage = miPushExtra.get("myMessage");
                JSONObject jsonObject = new JSONObject(myMessage);
                // A myMessage value missing sender, senderName or senderImg throws JSONException,
                // which is swallowed, so no call is made.
                PushUtil.clickNotification(XBaseApp.instance(), "", miPushExtra.get("action"), jsonObject.getString("sender"), jsonObject.getString("senderName"), jsonObject.getString("senderImg"));
            }
        } catch (JSONException e) {
        }
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        super.onNotificationMessageArrived(context, message);
        Gson gson = new Gson();
        gson.toJson(message);
    }
}
