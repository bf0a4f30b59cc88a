package com.norvotec.jd831.service;

import com.hihonor.push.sdk.HonorMessageService;
import com.hihonor.push.sdk.HonorPushDataMsg;
import com.lannelix.base.XBaseApp;
import com.norvotec.jd831.utils.PushUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class HonorAppMsgService extends HonorMessageService {

    @Override
    public void onMessageReceived(HonorPushDataMsg msg) {
        try {
            // The data must be JSON holding a string "action" and a "myMessage" object with
            // sender, senderName and senderImg. Any missing key raises JSONException, and the
            // message is then dropped.
            JSONObject dataObj = new JSONObject(msg.getData());
            JSONObject myMessage = dataObj.getJSONObject("myMessage");
            String action = dataObj.getString("action");
            PushUtil.clickNotification(XBaseApp.instance(),"",action,myMessage.getString("sender"),myMessage.getString("senderName"),myMessage.getString("senderImg"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onNewToken(String token) {
        // Channel code 6 is bound here, while HuaWeiPushService binds its tokens with 1.
        PushUtil.bindToken(XBaseApp.instance(),token,6);
    }

}
