/*
 * Collects a written reason for rejecting a participation and submits it as the rejection of the
 * current workflow task. initView reads the process, task and assignee ids from the Intent.
 * onClick checks the reason, builds a JSON body with result "1" and the reason under
 * parameters.shyj, encrypts it with the cached params_token and posts it. On success it notifies
 * other screens through the default EventBus and closes. Otherwise the submit button is re-enabled
 * for another try.
 */
package com.norvotec.jd831.ui.works.task;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.databinding.ActivityJdhdRejectBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.XHttpUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

import unnamed.AppUiHelpers;
import unnamed.StringHelper;

/**
 * 活动参与审核不通过界面
 */
public class JdHdRejectActivity extends XBaseActivity<ActivityJdhdRejectBinding> implements View.OnClickListener {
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
        binding.btSure.setOnClickListener(JdHdRejectActivity.this);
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
            // An empty reason stops here with a prompt, and nothing is sent.
            if (StringHelper.isEditTextEmpty(binding.etInfo)) {
                XToastUtil.showToast(JdHdRejectActivity.this, "请填写不通过原因");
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
                // "1" marks this completion as a rejection. The approval screen sends "0" to the
                // same endpoint.
                jsonObject.put("result", "1");
                JSONObject jsonObjectParams = new JSONObject();
                jsonObjectParams.put("shyj", binding.etInfo.getText().toString());
                jsonObject.put("parameters", jsonObjectParams);
            } catch (JSONException e) {
            }
            String params_key = XShareCacheUtils.getInstance().getString("params_token");
            // The whole JSON body is encrypted with the cached params_token, and the encrypted
            // string is what gets posted.
            String queryString = SM2Utils.encrypt(params_key, jsonObject.toString());
            //防止重复提交
            binding.btSure.setEnabled(false);
            // The button stays disabled until a non-zero status or a failure re-enables it. After
            // success the screen finishes with the button still disabled, and onFinished does
            // nothing.
            XHttpUtils.postJsonNoCan(JdHdRejectActivity.this, params, queryString, DialogUtils.showLoadDialog(JdHdRejectActivity.this, getString(R.string.submiting)), new XHttpResponseCallBack() {
                @Override
                public void onSuccess(String result) {
                    XResultData resultData = new Gson().fromJson(result, new TypeToken<XResultData>() {
                    }.getType());
                    if (resultData.getStatus() == 0) {
                        XToastUtil.showToast(JdHdRejectActivity.this, getString(R.string.submit_scess));
                        //审核完成，通知相关界面
                        AppUiHelpers.postTaskEntity(EventBus.getDefault());
                        finish();
                    } else {
                        // A non-zero status shows the server's message and re-enables the button
                        // so the reviewer can retry.
                        XToastUtil.showToast(JdHdRejectActivity.this, resultData.getErrorInfo());
                        binding.btSure.setEnabled(true);
                    }
                }

                @Override
                public void onFailed(int code, String msg) {
                    // A request failure only re-enables the button. No message is shown here.
                    binding.btSure.setEnabled(true);
                }

                @Override
                public void onFinished() {

                }
            });
        }
    }

    @Override
    public ActivityJdhdRejectBinding getViewBinding() {
        return ActivityJdhdRejectBinding.inflate(getLayoutInflater());
    }
}
