/*
 * Parses a JSON response and, only when "status" is 0 and "data" is a non-null element, passes the
 * data object to the activity's applyTbxxGoodsFromData on the UI thread. Malformed bodies and
 * wrong value types are caught and logged, so the activity is left unchanged. onFailed and
 * onFinished are empty.
 */
package com.norvotec.jd831.ui.works.transport;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.norvotec.jd831.utils.LogUtils;

/**
 * 解析 tbxx 响应，成功后在主线程回填货物信息
 */
class TbxxGoodsCallback implements XHttpResponseCallBack {
    final /* synthetic */ TransportInfoActivity activity;

    public TbxxGoodsCallback(TransportInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        try {
            JsonObject tbxxResp = new Gson().fromJson(result, JsonObject.class);
            // All four checks must pass; a missing key, a non-zero status or a JSON null data
            // skips the update silently with no log.
            if (tbxxResp != null && tbxxResp.has("status") && tbxxResp.get("status").getAsInt() == 0
                    && tbxxResp.has("data") && !tbxxResp.get("data").isJsonNull()) {
                final JsonObject data = tbxxResp.getAsJsonObject("data");
                // Posting to the UI thread keeps the activity update off whatever thread delivered
                // the response.
                this.activity.runOnUiThread(new Runnable() {
                    public void run() { TbxxGoodsCallback.this.activity.applyTbxxGoodsFromData(data); }
                });
            }
        } catch (Exception e) {
            // Exceptions from getAsInt on a non-numeric status or from casting a non-object "data"
            // land here.
            LogUtils.e("TransportInfoActivity", "parse tbxx: " + e.getMessage());
        }
    }

    @Override
    public void onFailed(int code, String errMsg) {
    }

    @Override
    public void onFinished() {
    }
}
