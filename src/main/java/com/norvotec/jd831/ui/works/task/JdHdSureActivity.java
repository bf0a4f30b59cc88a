/*
 * Collects a score for approving a participation and submits it as the approval of the current
 * workflow task. An input filter limits the score field. onClick requires the score to be
 * non-empty, builds a JSON body with result "0" and the score under parameters.df, encrypts it
 * with the cached params_token and posts it. A successful response notifies other screens through
 * the default EventBus and closes this one. Otherwise the submit button is re-enabled for another
 * try.
 */
package com.norvotec.jd831.ui.works.task;

import android.text.InputFilter;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.databinding.ActivityJdhdSureBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.InputFilterMinMax;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.XHttpUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

import unnamed.AppUiHelpers;
import unnamed.StringHelper;

/**
 * 活动参与审核通过界面
 */
public class JdHdSureActivity extends XBaseActivity<ActivityJdhdSureBinding> implements View.OnClickListener {
    private String bh;
    private String tag;
    private String key, pro;
    private String taskId;
    private String aid;

    @Override
    public void getData() {

    }

    @Override
    public void initListener() {
        binding.btSure.setOnClickListener(JdHdSureActivity.this);
        // The score field's filter is built with bounds 0.0 and 100.0 and applies while the user
        // types.
        binding.etJzLx.setFilters(new InputFilter[]{new InputFilterMinMax(0.0, 100.0)});
    }

    @Override
    public void initView() {
        bh = getIntent().getStringExtra("bh");
        tag = getIntent().getStringExtra("tag");
        taskId = getIntent().getStringExtra("tid");
        key = getIntent().getStringExtra("key");
        pro = getIntent().getStringExtra("pro");
        aid = getIntent().getStringExtra("aid");
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.bt_sure) {
            // An empty score stops here with a prompt, and nothing is sent.
            if (StringHelper.isEditTextEmpty(binding.etJzLx)) {
                XToastUtil.showToast(JdHdSureActivity.this, "请输入参与信息评分");
                return;
            }
            RequestParams params = new RequestParams(StringHelper.buildUrl(new StringBuilder(), "/work/processInstance/completeTask"));
            // Sets both content-type headers on the request and supplies the JSON object that the
            // body is built in.
            JSONObject jsonObject = StringHelper.addTwoHeaders(params, "Content-Type", "application/json", "Origin-Content-Type", "application/json");
            try {
                jsonObject.put("processIncetance", pro);
                jsonObject.put("taskId", taskId);
                jsonObject.put("assigned", aid);
                // "0" marks this completion as an approval. The rejection screen sends "1" to the
                // same endpoint.
                jsonObject.put("result", "0");
                JSONObject jsonObjectParams = new JSONObject();
                // The score is sent as the raw text of the field, not converted to a number.
                jsonObjectParams.put("df", binding.etJzLx.getText().toString());
                jsonObject.put("parameters", jsonObjectParams);
            } catch (JSONException e) {
            }
            // The whole JSON body is encrypted with the cached params_token, and the encrypted
            // string is the posted payload.
            String queryString = SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), jsonObject.toString());
            // Disabled before posting so a second tap cannot send a duplicate. It is re-enabled
            // only on a non-zero status or a failure, and stays disabled after success because the
            // screen finishes.
            binding.btSure.setEnabled(false);
            XHttpUtils.postJsonNoCan(JdHdSureActivity.this, params, queryString, DialogUtils.showLoadDialog(JdHdSureActivity.this, getString(R.string.submiting)), new XHttpResponseCallBack() {
                @Override
                public void onSuccess(String result) {
                    XResultData resultData = new Gson().fromJson(result, new TypeToken<XResultData>() {
                    }.getType());
                    if (resultData.getStatus() == 0) {
                        XToastUtil.showToast(JdHdSureActivity.this, getString(R.string.submit_scess));
                        //审核完成，通知相关界面
                        AppUiHelpers.postTaskEntity(EventBus.getDefault());
                        finish();
                    } else {
                        // A non-zero status shows the server's message and re-enables the button.
                        XToastUtil.showToast(JdHdSureActivity.this, resultData.getErrorInfo());
                        binding.btSure.setEnabled(true);
                    }
                }

                @Override
                public void onFailed(int code, String msg) {
                    // A request failure only re-enables the button, with no message.
                    binding.btSure.setEnabled(true);
                }

                @Override
                public void onFinished() {

                }
            });
        }
    }

    @Override
    public ActivityJdhdSureBinding getViewBinding() {
        return ActivityJdhdSureBinding.inflate(getLayoutInflater());
    }
}
