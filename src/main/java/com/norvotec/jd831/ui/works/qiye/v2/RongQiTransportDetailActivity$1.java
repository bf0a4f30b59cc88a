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
class RongQiTransportDetailActivity$1 implements XHttpResponseCallBack {

    final RongQiTransportDetailActivity this$0;

    RongQiTransportDetailActivity$1(RongQiTransportDetailActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onSuccess(String result) {
        try {
            JsonObject response = JsonParser.parseString(result).getAsJsonObject();
            int status = response.has("status") && !response.get("status").isJsonNull() ? response.get("status").getAsInt() : -1;
            if (status == 0 && response.has("data") && response.get("data").isJsonObject()) {
                this$0.runOnUiThread(new ActionRunnable(1, this, response.getAsJsonObject("data")));
            } else {
                String errorInfo = response.has("errorInfo") && !response.get("errorInfo").isJsonNull()
                        ? response.get("errorInfo").getAsString() : "";
                this$0.runOnUiThread(new TransportDetailTextRunnable(this, errorInfo, 1));
            }
        } catch (Exception e) {
            this$0.runOnUiThread(new TransportDetailTextRunnable(this, "数据解析失败", 0));
        }
        this$0.runOnUiThread(new ActivityRunnable(this, 0));
    }

    @Override
    public void onFailed(int code, String message) {
        this$0.runOnUiThread(new TransportDetailTextRunnable(this, message, 0));
        this$0.runOnUiThread(new ActivityRunnable(this, 0));
    }

    @Override
    public void onFinished() {
    }

    public static void bindJsonObject(RongQiTransportDetailActivity$1 callback, JsonObject data) {
        callback.this$0.bindTransportInfo(data);
    }

    /**
     * A failed request: the error page with the reason.
     */
    public static void applyTextResult(RongQiTransportDetailActivity$1 callback, String message) {
        callback.this$0.showError("加载失败：" + message);
    }

    /**
     * A refused request: the error page with the server's text.
     */
    public static void applyTextMessage(RongQiTransportDetailActivity$1 callback, String message) {
        callback.this$0.showError(message);
    }

    /**
     * The loading dialog is closed by XHttpUtils; the retry button is enabled again here.
     */
    public static void runPostedAction(RongQiTransportDetailActivity$1 callback) {
        callback.this$0.binding.btnRetry.setEnabled(true);
    }
}
