/*
 * Handles a poll response by parsing the body as JSON and, only when "status" is 0 and "data" is
 * present and not JSON null, handing that data object to the activity's applyDeliveryInfoFromTbxx
 * on the UI thread. Any parse or type error is logged and the response is dropped. The failure and
 * finish callbacks do nothing.
 */
package com.norvotec.jd831.ui.works.transport;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.norvotec.jd831.utils.LogUtils;

/**
 * 轮询 tbxx，成功后在主线程刷新发货/收货信息
 */
class TbxxDeliveryInfoCallback implements XHttpResponseCallBack {
    final /* synthetic */ TransportInfoActivity activity;

    public TbxxDeliveryInfoCallback(TransportInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        try {
            JsonObject root = new Gson().fromJson(result, JsonObject.class);
            // A non-numeric status makes getAsInt throw, and the catch below logs it; a null parse
            // result fails the first test instead.
            if (root != null && root.has("status") && root.get("status").getAsInt() == 0
                    && root.has("data") && !root.get("data").isJsonNull()) {
                final JsonObject data = root.getAsJsonObject("data");
                // The apply call is posted through runOnUiThread rather than run on the callback's
                // thread; data is final so the anonymous Runnable can capture it.
                this.activity.runOnUiThread(new Runnable() {
                    public void run() { TbxxDeliveryInfoCallback.this.activity.applyDeliveryInfoFromTbxx(data); }
                });
            }
        } catch (Exception e) {
            // A "data" value that is not an object also throws at the cast and ends up here.
            LogUtils.e("TransportInfoActivity", "poll tbxx fhxx/shxx: " + e.getMessage());
        }
    }

    @Override
    public void onFailed(int code, String errMsg) {
    }

    @Override
    public void onFinished() {
    }
}
