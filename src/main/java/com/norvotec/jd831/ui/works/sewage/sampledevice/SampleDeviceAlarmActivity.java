/*
 * Shows one sampling-device alarm record and lets the user submit a handling remark for it. The
 * record comes from the "gjxx" intent extra, and its state code picks the mode. State 1 hides the
 * input and save button and builds a read-only block with the description, submitter and time. Any
 * other state shows the input; on save, the remark and record id are sent as encrypted JSON to
 * "/sewage/cysb/gjxx/cl". A successful reply is posted on EventBus before the screen closes. The
 * activity is registered on EventBus from initView to onDestroy, and any non-null XResultData
 * event makes it run getData again.
 */
package com.norvotec.jd831.ui.works.sewage.sampledevice;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XAppUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.bean.CyDeviceDetailEntity;
import com.norvotec.jd831.databinding.ActivitySampleDeviceAlarmBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.XHttpUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

import unnamed.CommonHelper;
import unnamed.StringHelper;

public class SampleDeviceAlarmActivity extends XBaseActivity<ActivitySampleDeviceAlarmBinding> {

    // 供监听器类调用的静态入口
    public static void handleSaveClick(SampleDeviceAlarmActivity activity, View view) {
        // Forwards to the private handler, so outside listener classes reach the same validation
        // and submit path as the button.
        activity.onSaveClick(view);
    }

    /**
     * Alarm record from the "gjxx" extra. It is null if the extra is absent, and every later use
     * relies on the surrounding try blocks to turn that into a toast.
     */
    private CyDeviceDetailEntity.Gjxx itemData;
    /**
     * Parsed state code. It stays -1 when parsing fails, and only the value 1 selects the
     * read-only mode.
     */
    private long stateCode;
    private TextView tvSubmitter;
    private int SAMPLE_RATE = 16000;
    private int retYyCode = -1;

    @Override
    public void getData() {
        // If the extra is missing, itemData is null and the next getState() call throws. The catch
        // then toasts and returns before any view is changed.
        itemData = getIntent().getParcelableExtra("gjxx");

        stateCode = -1;
        try {
            // For example, code "1" gives the read-only mode and "0" gives the editable mode. A
            // code of "abc" or null throws, so the layout keeps its inflated state.
            stateCode = Long.parseLong(itemData.getState().getCode());
        } catch (Exception e) {
            XToastUtil.showToast(this, "参数错误，联系管理员");
            return;
        }
        /*
        状态为1时只展示处理详情，否则显示输入框和提交按钮
         */
        if (stateCode == 1) {
            binding.llContent.setVisibility(View.VISIBLE);
            binding.tvTitle.setVisibility(View.GONE);
            binding.etInfo.setVisibility(View.GONE);
            binding.btSave.setVisibility(View.GONE);
            binding.line.setVisibility(View.GONE);

            setTitle("告警处理详情");
            // Takes out the block from an earlier run, then appends a new read-only block under
            // llContent; the field keeps only the latest one.
            if (llSubmitter != null) {
                binding.llContent.removeView(llSubmitter);
            }
            createSubmitterLayout();
        } else {
            binding.llContent.setVisibility(View.VISIBLE);
            binding.tvTitle.setVisibility(View.VISIBLE);
            binding.etInfo.setVisibility(View.VISIBLE);
            binding.btSave.setVisibility(View.VISIBLE);
            binding.line.setVisibility(View.VISIBLE);

            setTitle("告警处理");
            // In editable mode a block built by an earlier read-only pass is removed, so a refresh
            // that changes the state leaves no stale details.
            if (llSubmitter != null) {
                binding.llContent.removeView(llSubmitter);
            }
        }
    }

    @Override
    public void initListener() {
        binding.btSave.setOnClickListener(this::onSaveClick);
    }

    private void onSaveClick(View v) {
        // The checks run in order (empty, over 200 chars, missing record), and the first failure
        // toasts and stops before the keyboard closes or any request is made.
        if (StringHelper.isEditTextEmpty(binding.etInfo)) {
            XToastUtil.showToast(SampleDeviceAlarmActivity.this, "处理结果描述不能为空");
            return;
        }
        // Counts UTF-16 chars: 200 passes and 201 is rejected.
        if (binding.etInfo.getText().toString().length() > 200) {
            XToastUtil.showToast(SampleDeviceAlarmActivity.this, "处理结果描述不能超过200个字");
            return;
        }

        // A null itemData makes getId() throw, and the catch shows the same toast as the check
        // inside.
        try {
            if (TextUtils.isEmpty(String.valueOf(itemData.getId()))) {
                XToastUtil.showToast(SampleDeviceAlarmActivity.this, "参数错误，联系管理员");
                return;
            }
        } catch (Exception e) {
            XToastUtil.showToast(SampleDeviceAlarmActivity.this, "参数错误，联系管理员");
            return;
        }

        XAppUtil.closeSoftInput(SampleDeviceAlarmActivity.this);

        //提交数据
        postData();
    }

    private void postData() {
        String url = "/sewage/cysb/gjxx/cl";
        StringBuilder urlBuilder = new StringBuilder();
        RequestParams requestParams = new RequestParams(StringHelper.appendHostUrl(urlBuilder, url));

        // Sets both JSON headers on requestParams and returns the map that receives the body
        // fields.
        HashMap paramsMap = CommonHelper.addHeadersAndNewMap(
                requestParams,
                "Content-Type", "application/json",
                "Origin-Content-Type", "application/json"
        );
        paramsMap.put("id", itemData.getId());
        paramsMap.put("remark", binding.etInfo.getText().toString());
        // The id and remark are encrypted with the token cached under "params_token" before the
        // post.
        String json = CommonHelper.encryptMapAsJson(paramsMap, XShareCacheUtils.getInstance().getString("params_token"));
        XHttpUtils.postJson(this, requestParams, json, DialogUtils.showLoadDialog(this, "提交中"), false, new XHttpResponseCallBack() {
            /**
             * 接口请求成功
             */
            @Override
            public void onSuccess(String data) {
                Gson gson = new Gson();
                XResultData resultData = gson.fromJson(data, new TypeToken<XResultData>() {
                }.getType());
                // Status 0 toasts, broadcasts the parsed result for subscribers, then closes the
                // screen. Any other status shows the server's errorInfo and keeps the typed remark
                // for another try.
                if (resultData.getStatus() == 0) {
                    XToastUtil.showToast(SampleDeviceAlarmActivity.this, "提交成功");
                    EventBus.getDefault().post(resultData);
                    finish();
                } else {
                    XToastUtil.showToast(SampleDeviceAlarmActivity.this, resultData.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int code, String message) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Read-only details block currently attached to llContent. It is null until
     * createSubmitterLayout first runs.
     */
    private LinearLayout llSubmitter;

    private void createSubmitterLayout() {
        // A fresh block is built on every call, and getData removes the previous one before
        // calling this.
        llSubmitter = new LinearLayout(this);

        // 设置布局参数以占据整个宽度，并设置外边距
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Margins are given in dp. At density 2.0 this is 40px left and right and 20px on top.
        params.setMargins(dpToPx(20), dpToPx(10), dpToPx(20), 0);
        llSubmitter.setLayoutParams(params);

        llSubmitter.setOrientation(LinearLayout.VERTICAL);

        // Each dash stays only if its getter throws. A getter that returns null replaces the dash
        // with null, which the TextView shows as empty.
        String describe = "-";
        String submitter = "-";
        String time = "-";

        try {
            describe = itemData.getMessage();
        } catch (Exception ignored) {

        }
        try {
            submitter = itemData.getClrxm();
        } catch (Exception ignored) {

        }
        try {
            time = itemData.getLogTime();
        } catch (Exception ignored) {

        }

        String[] labels = {"处理结果描述：", "提交人：", "提交时间："};
        String[] values = {describe, submitter, time};

        // The label lengths are 7, 4 and 5 chars, so the maximum is 7. "提交人：" then gets three
        // full-width spaces, and all values start at the same column.
        int maxLabelLength = getMaxLabelLength(labels);

        for (int i = 0; i < labels.length; i++) {
            String formattedLabel = padLabel(labels[i], maxLabelLength);
            addLabelValuePair(formattedLabel, values[i]);
        }

        // Appended last, so the block sits below the views already inside llContent.
        binding.llContent.addView(llSubmitter);
    }

    private void addLabelValuePair(String labelText, String valueText) {
        LinearLayout container = new LinearLayout(this);

        // 设置布局参数以占据整个宽度
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        container.setLayoutParams(params);

        container.setOrientation(LinearLayout.HORIZONTAL);
        container.setPadding(0, dpToPx(5), 0, dpToPx(5));

        // The colors are ARGB values: a light grey for labels and a dark grey for values.
        TextView labelTextView = createTextView(labelText, 0xFFBFBFBF);
        TextView valueTextView = createTextView(valueText, 0xFF333333);

        container.addView(labelTextView);
        container.addView(valueTextView);

        llSubmitter.addView(container);
    }

    private TextView createTextView(String text, int color) {
        TextView textView = new TextView(this);
        textView.setTextColor(color);
        // A plain number here is in sp, so the text scales with the user's font setting.
        textView.setTextSize(14);
        textView.setText(text);
        return textView;
    }

    private int dpToPx(int dp) {
        float density = getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel. For example, 5dp at density 1.5 is 7.5, which becomes 8px.
        return Math.round(dp * density);
    }

    private String padLabel(String label, int length) {
        StringBuilder labelBuilder = new StringBuilder(label);
        // Only pads. A label already at or above the length is returned unchanged.
        while (labelBuilder.length() < length) {
            labelBuilder.append('　'); // 使用全角空格填充
        }
        return labelBuilder.toString();
    }

    private int getMaxLabelLength(String[] labels) {
        // An empty array gives 0, so padLabel then adds nothing.
        int maxLength = 0;
        for (String label : labels) {
            if (label.length() > maxLength) {
                maxLength = label.length();
            }
        }
        return maxLength;
    }


    @Override
    public void initView() {
        // Paired with unregister in onDestroy. EventBus throws if the same subscriber is
        // registered twice.
        EventBus.getDefault().register(this);
        pos = getIntent().getIntExtra("pos", -1);
    }

    @Override
    public ActivitySampleDeviceAlarmBinding getViewBinding() {
        return ActivitySampleDeviceAlarmBinding.inflate(getLayoutInflater());
    }

    private int pos = -1;

    @Override
    public void onStart() {
        super.onStart();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(XResultData evenData) {
        if (evenData != null) {
            getData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
