/*
 * Collects a rejection note for one sample and submits it encrypted. start passes the sample ID
 * and number as intent extras, and initView reads them back. submitRejectReason checks the note
 * and the ID, builds a JSON body with ybId and text, encrypts it with SM2Utils using the cached
 * params_token, and posts it through XHttpUtils behind a loading dialog. On status 0 the activity
 * returns RESULT_OK with the reason and the ID and then finishes; on any other status it shows the
 * server's error in a toast.
 */
package com.norvotec.jd831.ui.works.newsewage.samplemanagement;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.databinding.ActivitySampleRejectBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.XHttpUtils;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

import unnamed.ProviderHelpers;
import unnamed.StringHelper;

/**
 * 样品拒收说明Activity
 */
public class SampleRejectActivity extends XBaseActivity<ActivitySampleRejectBinding> implements View.OnClickListener {
    
    /**
     * Read from the intent in initView; it is null if the extra is missing, and submitRejectReason
     * reports that case before sending anything.
     */
    private String sampleId;
    private String sampleNumber;
    
    /**
     * These extra keys must match the ones read in initView.
     */
    public static void start(Context context, String sampleId, String sampleNumber) {
        Intent intent = new Intent(context, SampleRejectActivity.class);
        intent.putExtra("sampleId", sampleId);
        intent.putExtra("sampleNumber", sampleNumber);
        context.startActivity(intent);
    }
    
    @Override
    public void initView() {
        // 获取传入的参数
        sampleId = getIntent().getStringExtra("sampleId");
        sampleNumber = getIntent().getStringExtra("sampleNumber");
        
        // 设置标题
        binding.baseTop.toolbar.setTitle("拒收说明");
    }
    
    @Override
    public void getData() {
    }
    
    @Override
    public void initListener() {
        // 提交按钮
        binding.btSubmit.setOnClickListener(this);
        // 标题栏右侧按钮
        binding.baseTop.btRight.setOnClickListener(this);
    }
    
    @Override
    public void onClick(View v) {
        // Only the submit button does anything here.
        if (v.getId() == R.id.bt_submit) {
            submitRejectReason();
        }
    }
    
    /**
     * 提交拒收说明
     */
    private void submitRejectReason() {
        // Trimmed first, so a note of only whitespace counts as empty.
        String reason = ProviderHelpers.trimmedText(binding.etRejectReason);
        if (TextUtils.isEmpty(reason)) {
            XToastUtil.showToast(this, "请填写拒收说明");
            return;
        }
        
        // 构建URL
        RequestParams params = new RequestParams(StringHelper.buildUrl(new StringBuilder(), "/sewage/app/yb/reject"));
        params.addHeader("Content-Type", "application/json");
        params.addHeader("Origin-Content-Type", "application/json");
        
        // 使用传入的样本ID
        if (TextUtils.isEmpty(sampleId)) {
            // Checked before the body is built or encrypted, so no request is sent without an ID.
            XToastUtil.showToast(this, "样本ID出错");
            return;
        }
        
        // 构建JSON字符串
        JSONObject json = new JSONObject();
        try {
            // sampleId must parse as a decimal long; a JSONException is only logged and the
            // request still goes out.
            json.put("ybId", Long.parseLong(sampleId));
            json.put("text", reason);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        
        // 加密请求体
        String token = XShareCacheUtils.getInstance().getString("params_token");
        // The token is read from the shared cache at submit time and encrypts the whole JSON body.
        String encryptedBody = SM2Utils.encrypt(token, json.toString());

        XHttpUtils.postJson(this, params, encryptedBody, DialogUtils.showLoadDialog(this, "提交中..."), true, new XHttpResponseCallBack() {
            @Override
            public void onFailed(int errorCode, String msg) {
                XToastUtil.showToast(SampleRejectActivity.this, "网络请求失败：" + msg);
            }
            
            @Override
            public void onSuccess(String json) {
                Gson gson = new Gson();
                XResultData<Object> result = gson.fromJson(json, new TypeToken<XResultData<Object>>(){}.getType());
                
                // Status 0 means the rejection was accepted.
                if (result.getStatus() == 0) {
                    // 成功
                    XToastUtil.showToast(SampleRejectActivity.this, "拒收说明已提交");
                    // 返回上一页
                    Intent resultIntent = new Intent();
                    // The reason and the ID go back to the caller as result extras.
                    resultIntent.putExtra("rejectReason", reason);
                    resultIntent.putExtra("sampleId", sampleId);
                    setResult(RESULT_OK, resultIntent);
                    finish();
                } else {
                    // 失败
                    String errorInfo = result.getErrorInfo();
                    // Falls back to a generic message when the server sends no error text.
                    if (TextUtils.isEmpty(errorInfo)) {
                        errorInfo = "服务错误";
                    }
                    XToastUtil.showToast(SampleRejectActivity.this, "提交失败：" + errorInfo);
                }
            }
            
            @Override
            public void onFinished() {

            }
        });
    }
    
    @Override
    public ActivitySampleRejectBinding getViewBinding() {
        return ActivitySampleRejectBinding.inflate(getLayoutInflater());
    }
}
