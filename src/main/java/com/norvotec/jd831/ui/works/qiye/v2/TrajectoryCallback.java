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
class TrajectoryCallback implements XHttpResponseCallBack {

    final RongQiTransportDetailActivity activity;

    TrajectoryCallback(RongQiTransportDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        try {
            JsonObject response = JsonParser.parseString(result).getAsJsonObject();
            int status = response.has("status") && !response.get("status").isJsonNull() ? response.get("status").getAsInt() : -1;
            if (status != 0) {
                activity.runOnUiThread(new TransportDetailActionRunnable(this, 1));
            } else if (response.has("data") && response.get("data").isJsonArray() && response.getAsJsonArray("data").size() > 0) {
                activity.runOnUiThread(new ActionRunnable(2, this, response.getAsJsonArray("data")));
            } else {
                activity.runOnUiThread(new TransportDetailActionRunnable(this, 0));
            }
        } catch (Exception e) {
            activity.runOnUiThread(new TransportDetailActionRunnable(this, 3));
        }
    }

    @Override
    public void onFailed(int code, String message) {
        activity.runOnUiThread(new TransportDetailActionRunnable(this, 2));
    }

    @Override
    public void onFinished() {
    }

    public static void bindJsonArray(TrajectoryCallback callback, JsonArray data) {
        callback.activity.bindTrajectory(data);
    }

    public static void runFirstStep(TrajectoryCallback callback) {
        callback.activity.showTrajectoryEmpty("暂无轨迹数据");
    }

    public static void runSecondStep(TrajectoryCallback callback) {
        callback.activity.showTrajectoryEmpty("轨迹查询失败");
    }

    public static void runThirdStep(TrajectoryCallback callback) {
        callback.activity.showTrajectoryEmpty("轨迹加载失败，请检查网络");
    }

    public static void runLastStep(TrajectoryCallback callback) {
        callback.activity.showTrajectoryEmpty("轨迹数据异常");
    }
}
