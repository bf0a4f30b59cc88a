/*
 * Applies the server's hint reply to one hint TextView for RqHcSichaActivity. onSuccess first asks
 * the activity whether the view and request tag are still current. It then reads data.type and
 * data.content and renders either a plain grey hint (type 1) or a blue tappable hint (type 2) that
 * opens the activity's info dialog with the raw content. onFinished calls drainCxdzQueue on the
 * activity.
 */
package com.norvotec.jd831.ui.works.rqhc;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lannelix.base.net.XHttpResponseCallBack;

import org.json.JSONArray;
import org.json.JSONObject;

class CxdzHintCallback implements XHttpResponseCallBack {
    final RqHcSichaActivity activity;
    final TextView tvHint;
    final String requestTag;

    public CxdzHintCallback(RqHcSichaActivity activity, TextView tvHint, String requestTag) {
        this.activity = activity;
        this.tvHint = tvHint;
        this.requestTag = requestTag;
    }

    /**
     * ClickRouter kind 3: a tap on a type-2 hint opens its entries.
     */
    public static void onHintClick(CxdzHintCallback callback, String content, View view) {
        callback.activity.showCxdzInfoDialog(2, content);
    }

    @Override
    public void onFailed(int code, String message) {
    }

    @Override
    public void onFinished() {
        this.activity.drainCxdzQueue();
    }

    @Override
    public void onSuccess(String response) {
        // If the activity no longer accepts this view and tag pair, the reply is dropped before
        // any parsing.
        if (!this.activity.isCxdzViewValid(this.tvHint, this.requestTag)) {
            return;
        }

        try {
            JSONObject data = (new JSONObject(response)).optJSONObject("data");
            if (data == null) {
                return;
            }

            int type = data.optInt("type", 0);
            String content = data.optString("content", "");
            if (TextUtils.isEmpty(content)) {
                return;
            }

            if (type == 1) {
                this.tvHint.setText("提示：" + content);
                this.tvHint.setTextColor(Color.parseColor("#999999"));
                this.tvHint.setVisibility(0);
            } else if (type == 2) {
                // For type 2, content is itself a JSON array, and the first element's title labels
                // the hint. For example, [{"title":"A"}] gives 提示：A（点击查看）, while an empty array or
                // a blank title keeps 查看详情. Content that is not an array throws and is caught
                // below, leaving the hint as it was.
                JSONArray array = new JSONArray(content);
                String title = "查看详情";
                if (array.length() > 0) {
                    JSONObject first = array.optJSONObject(0);
                    if (first != null) {
                        String itemTitle = first.optString("title", "");
                        if (!TextUtils.isEmpty(itemTitle)) {
                            title = itemTitle;
                        }
                    }
                }

                this.tvHint.setText("提示：" + title + "（点击查看）");
                this.tvHint.setTextColor(Color.parseColor("#1677FF"));
                this.tvHint.setVisibility(0);
                this.tvHint.setOnClickListener(v -> this.activity.showCxdzInfoDialog(2, content));
            }
        } catch (Exception e) {
        }

    }
}
