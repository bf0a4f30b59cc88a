package com.norvotec.jd831.ui.works.qiye.v2;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lannelix.base.net.XHttpResponseCallBack;

/**
 * The transport record request of RongQiTransportDetailActivity. OkHttp calls it on a worker
 * thread, so every result is posted to the UI thread: kind 1 of ActionRunnable binds the record,
 * TransportDetailTextRunnable shows a failure text, and kind 0 of ActivityRunnable runs once the
 * answer is handled.
 */
class TransportInfoCallback implements XHttpResponseCallBack {

    final RongQiTransportDetailActivity activity;

    TransportInfoCallback(RongQiTransportDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        try {
            JsonObject response = JsonParser.parseString(result).getAsJsonObject();
            int status = response.has("status") && !response.get("status").isJsonNull() ? response.get("status").getAsInt() : -1;
            if (status == 0 && response.has("data") && response.get("data").isJsonObject()) {
                activity.runOnUiThread(new ActionRunnable(1, this, response.getAsJsonObject("data")));
            } else {
                String errorInfo = response.has("errorInfo") && !response.get("errorInfo").isJsonNull()
                        ? response.get("errorInfo").getAsString() : "";
                activity.runOnUiThread(new TransportDetailTextRunnable(this, errorInfo, 1));
            }
        } catch (Exception e) {
            activity.runOnUiThread(new TransportDetailTextRunnable(this, "数据解析失败", 0));
        }
        activity.runOnUiThread(new ActivityRunnable(this, 0));
    }

    @Override
    public void onFailed(int code, String message) {
        activity.runOnUiThread(new TransportDetailTextRunnable(this, message, 0));
        activity.runOnUiThread(new ActivityRunnable(this, 0));
    }

    @Override
    public void onFinished() {
    }

    public static void bindJsonObject(TransportInfoCallback callback, JsonObject data) {
        callback.activity.bindTransportInfo(data);
    }

    /**
     * A failed request: the error page with the reason.
     */
    public static void applyTextResult(TransportInfoCallback callback, String message) {
        callback.activity.showError("加载失败：" + message);
    }

    /**
     * A refused request: the error page with the server's text.
     */
    public static void applyTextMessage(TransportInfoCallback callback, String message) {
        callback.activity.showError(message);
    }

    /**
     * The loading dialog is closed by XHttpUtils; the retry button is enabled again here.
     */
    public static void runPostedAction(TransportInfoCallback callback) {
        callback.activity.binding.btnRetry.setEnabled(true);
    }
}
