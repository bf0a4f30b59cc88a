/*
 * Collects an operating-licence number and expiry date, adds them with the plate under "clxx" to
 * the JSON passed in the "json" extra, and posts the result to the same submit path as
 * KaUrineSyAddActivity. The picked date reaches showSelectedDate and is shown as yyyy-MM-dd, which
 * is the text sent as "yyzJssj". The jsonObject field is built in onClick just before postNetData
 * reads it. A successful post opens KkJcSuccessActivity with from "2" and finishes.
 */
package com.norvotec.jd831.ui.works.car;

import android.text.TextUtils;
import android.view.View;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.databinding.ActivityYyzEditBinding;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.XHttpUtils;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

import unnamed.AppUiHelpers;
import unnamed.MultiEventCallback;
import unnamed.ProviderHelpers;
import unnamed.StringHelper;

public class YyzEditActivity extends XBaseActivity<ActivityYyzEditBinding> implements View.OnClickListener {
    /**
     * Plate number read from the intent in initView. It fills the "cph" entry, since the incoming
     * JSON has no vehicle data.
     */
    private String plateNumber;
    private JSONObject jsonObject;

    @Override
    public void getData() {

    }

    @Override
    public void initListener() {
        binding.btSure.setOnClickListener(this);
        binding.tvTime.setOnClickListener(this);
    }

    @Override
    public void initView() {
        plateNumber = getIntent().getStringExtra("cph");
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_time) {
            //营运证有效期，只显示年月日
            AppUiHelpers.showPickerTypeCancelSubmit(new TimePickerBuilder(this, new MultiEventCallback(this, 12)),
                    new boolean[]{true, true, true, false, false, false}, getResources().getColor(R.color.black), getResources().getColor(R.color.black));
        } else if (v.getId() == R.id.bt_sure) {
            if (ButtonUtils.isFastClick()) {
                //点击确认后调用接口提交当前信息
                //营运证编号
                if (StringHelper.isEditTextEmpty(binding.tvYyz)) {
                    XToastUtil.showToast(this, "请输入营运证编号");
                    return;
                }
                //营运证有效期
                if (StringHelper.isTextViewEmpty(binding.tvTime)) {
                    XToastUtil.showToast(this, "请选择营运证有效期");
                    return;
                }

                String json = getIntent().getStringExtra("json");
                // With no "json" extra, confirm does nothing once validation has passed.
                if (!TextUtils.isEmpty(json)) {
                    try {

                        jsonObject = new JSONObject(json);
                        JSONObject jsonObjectCl = new JSONObject();
                        jsonObjectCl.put("cph", plateNumber);
                        jsonObjectCl.put("yyzbh", binding.tvYyz.getText().toString());
                        jsonObjectCl.put("yyzJssj", binding.tvTime.getText().toString());
                        // This replaces any existing "clxx" entry with the plate, licence number
                        // and expiry date.
                        jsonObject.put("clxx", jsonObjectCl);
                    } catch (JSONException e) {

                    }

                    postNetData();
                }
            }
        }
    }

    //提交带营运证信息的检测数据
    private void postNetData() {
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/personinfo/app/djjc/jcScXyb"));

        params.addHeader("Content-Type", "application/json");
        params.addHeader("Origin-Content-Type", "application/json");
        // The button is disabled as the token is read and is re-enabled on a failure or a non-zero
        // status, so the user can try again.
        XHttpUtils.postJsonNoCan(this, params, SM2Utils.encrypt(ProviderHelpers.setEnabledGetString(binding.btSure, false, "params_token"), jsonObject.toString()), DialogUtils.showLoadDialog(this, getString(R.string.submiting)), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData resultData = new Gson().fromJson(result, new TypeToken<XResultData>() {
                }.getType());
                if (resultData.getStatus() == 0) {
                    XToastUtil.showToast(YyzEditActivity.this, getString(R.string.submit_scess));
                    // The success path always opens the success variant (from "2"), unlike
                    // KaUrineSyAddActivity, which chooses the variant by end type.
                    XIntentUtil.redirectToNextActivity(YyzEditActivity.this, KkJcSuccessActivity.class, "from", "2");
                    finish();
                } else {
                    XToastUtil.showToast(YyzEditActivity.this, resultData.getErrorInfo());
                    binding.btSure.setEnabled(true);
                }
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                binding.btSure.setEnabled(true);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Static entry point that forwards the picked date to the private formatter.
     */
    public static void onDateSelected(YyzEditActivity host, Date date, View v) {
        host.showSelectedDate(date, v);
    }

    private void showSelectedDate(Date date, View v) {
        String pattern = "yyyy-MM-dd";
        // For example, a picked date in March with day 5 is formatted to the form yyyy-03-05.
        String formatTime = StringHelper.formatDate(pattern, date);
        binding.tvTime.setText(formatTime);
    }

    @Override
    public ActivityYyzEditBinding getViewBinding() {
        return ActivityYyzEditBinding.inflate(getLayoutInflater());
    }
}
