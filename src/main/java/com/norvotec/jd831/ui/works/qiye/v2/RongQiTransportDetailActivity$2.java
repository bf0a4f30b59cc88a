package com.norvotec.jd831.ui.works.qiye.v2;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lannelix.base.net.XHttpResponseCallBack;

/**
 * The track request of RongQiTransportDetailActivity, answered on an OkHttp worker thread. The
 * points go to the UI thread through kind 2 of ActionRunnable; the other outcomes through
 * TransportDetailActionRunnable: 0 no points, 1 a refused request, 2 a failed request, 3 an
 * unreadable answer.
 */
class RongQiTransportDetailActivity$2 implements XHttpResponseCallBack {

    final RongQiTransportDetailActivity this$0;

    RongQiTransportDetailActivity$2(RongQiTransportDetailActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onSuccess(String result) {
        try {
            JsonObject response = JsonParser.parseString(result).getAsJsonObject();
            int status = response.has("status") && !response.get("status").isJsonNull() ? response.get("status").getAsInt() : -1;
            if (status != 0) {
                this$0.runOnUiThread(new TransportDetailActionRunnable(this, 1));
            } else if (response.has("data") && response.get("data").isJsonArray() && response.getAsJsonArray("data").size() > 0) {
                this$0.runOnUiThread(new ActionRunnable(2, this, response.getAsJsonArray("data")));
            } else {
                this$0.runOnUiThread(new TransportDetailActionRunnable(this, 0));
            }
        } catch (Exception e) {
            this$0.runOnUiThread(new TransportDetailActionRunnable(this, 3));
        }
    }

    @Override
    public void onFailed(int code, String message) {
        this$0.runOnUiThread(new TransportDetailActionRunnable(this, 2));
    }

    @Override
    public void onFinished() {
    }

    public static void bindJsonArray(RongQiTransportDetailActivity$2 callback, JsonArray data) {
        callback.this$0.bindTrajectory(data);
    }

    public static void runFirstStep(RongQiTransportDetailActivity$2 callback) {
        callback.this$0.showTrajectoryEmpty("暂无轨迹数据");
    }

    public static void runSecondStep(RongQiTransportDetailActivity$2 callback) {
        callback.this$0.showTrajectoryEmpty("轨迹查询失败");
    }

    public static void runThirdStep(RongQiTransportDetailActivity$2 callback) {
        callback.this$0.showTrajectoryEmpty("轨迹加载失败，请检查网络");
    }

    public static void runLastStep(RongQiTransportDetailActivity$2 callback) {
        callback.this$0.showTrajectoryEmpty("轨迹数据异常");
    }
}
