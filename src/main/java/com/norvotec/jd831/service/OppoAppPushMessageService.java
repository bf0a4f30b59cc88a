/*
 * Handles data messages from the HeyTap push SDK. The content string is parsed as JSON with a
 * top-level "action" and a nested "myMessage" object. That object's sender, senderName and
 * senderImg are passed, with action, to PushUtil.clickNotification.
 */
package com.norvotec.jd831.service;

import android.content.Context;

import com.google.gson.Gson;
import com.heytap.msp.push.mode.DataMessage;
import com.heytap.msp.push.service.DataMessageCallbackService;
import com.lannelix.base.XBaseApp;
import com.norvotec.jd831.utils.PushUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class OppoAppPushMessageService extends DataMessageCallbackService {


    @Override
    public void processMessage(Context context, DataMessage dataMessage) {
        // The SDK's base handling runs first, before the content is parsed.
        super.processMessage(context, dataMessage);

        Gson gson = new Gson();
        gson.toJson(dataMessage);
        try {
            JSONObject jsonObject = new JSONObject(dataMessage.getContent());
            // A missing key or a non-JSON content throws JSONException. The catch swallows it, so
            // nothing is forwarded for that message.
            JSONObject result = jsonObject.getJSONObject("myMessage");
            String action = jsonObject.getString("action");
            PushUtil.clickNotification(XBaseApp.instance(), "", action, result.getString("sender"), result.getString("senderName"), result.getString("senderImg"));
        } catch (JSONException e) {
        }
    }
}
