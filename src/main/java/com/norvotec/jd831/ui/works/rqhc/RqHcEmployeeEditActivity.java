/*
 * Form for adding or editing one registered person of an enterprise. startEdit puts the person's
 * bh and fields into the intent; startAdd does not. initView treats a non-empty bh as edit mode,
 * pre-filling the inputs and choosing the toolbar title. submitForm is reached from the save text
 * or from onSaveClick. It validates the trimmed inputs, then posts an encrypted JSON map to the
 * addOrUpdYg endpoint, adding bh only in edit mode. The screen closes only after a status-0 reply.
 */
package com.norvotec.jd831.ui.works.rqhc;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.bean.EmployeeVO;
import com.norvotec.jd831.databinding.ActivityRqhcEmployeeEditBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.IdCardCheckUtils;
import com.norvotec.jd831.utils.XHttpUtils;

import java.util.HashMap;

import org.xutils.http.RequestParams;

import unnamed.CommonHelper;
import unnamed.ProviderHelpers;
import unnamed.StringHelper;

/**
 * 登记人员编辑页面（新增/编辑）
 * 布局：activity_rqhc_employee_edit.xml
 */
public class RqHcEmployeeEditActivity extends XBaseActivity<ActivityRqhcEmployeeEditBinding> {

    private String enterpriseId;
    private String employeeBh;
    /**
     * Derived once in initView from the intent's bh. It decides both the title and whether bh is
     * sent, so add and edit share one endpoint.
     */
    private boolean isEdit;

    public static void startAdd(Context context, String enterpriseId, String enterpriseName) {
        Intent intent = new Intent(context, RqHcEmployeeEditActivity.class);
        intent.putExtra("enterpriseId", enterpriseId);
        intent.putExtra("enterpriseName", enterpriseName);
        // Started with startActivity, so no result is delivered back to the caller when the form
        // finishes.
        context.startActivity(intent);
    }

    public static void startEdit(Context context, String enterpriseId, String enterpriseName, EmployeeVO employee) {
        Intent intent = new Intent(context, RqHcEmployeeEditActivity.class);
        intent.putExtra("enterpriseId", enterpriseId);
        intent.putExtra("enterpriseName", enterpriseName);
        intent.putExtra("bh", employee.getBh());
        intent.putExtra("xm", employee.getXm());
        intent.putExtra("zw", employee.getZw());
        intent.putExtra("zjhm", employee.getZjhm());
        intent.putExtra("lxdh", employee.getLxdh());
        context.startActivity(intent);
    }

    @Override
    public void initListener() {
    }

    @Override
    public void getData() {
    }

    @Override
    public void initView() {
        enterpriseId = getIntent().getStringExtra("enterpriseId");
        employeeBh = getIntent().getStringExtra("bh");
        // A missing or empty bh means add mode. An edit launched with a person whose bh is empty
        // therefore behaves as an add.
        isEdit = !TextUtils.isEmpty(employeeBh);

        binding.base.toolbar.setTitle(isEdit ? "编辑登记人员" : "新增登记人员");
        binding.base.toolbar.setNavigationOnClickListener(view -> finish());
        if (isEdit) {
            binding.etName.setText(getIntent().getStringExtra("xm"));
            binding.etPosition.setText(getIntent().getStringExtra("zw"));
            binding.etIdCard.setText(getIntent().getStringExtra("zjhm"));
            binding.etPhone.setText(getIntent().getStringExtra("lxdh"));
        }
        binding.tvSave.setOnClickListener(view -> submitForm());
    }

    @Override
    public ActivityRqhcEmployeeEditBinding getViewBinding() {
        return ActivityRqhcEmployeeEditBinding.inflate(getLayoutInflater());
    }

    // 供 RqHcEmployeeEditClickListener 调用

    public static void onBackClick(RqHcEmployeeEditActivity activity, View view) {
        activity.finish();
    }

    public static void onSaveClick(RqHcEmployeeEditActivity activity, View view) {
        activity.submitForm();
    }

    private void submitForm() {
        String name = ProviderHelpers.trimmedText(binding.etName);
        String position = ProviderHelpers.trimmedText(binding.etPosition);
        String idCard = ProviderHelpers.trimmedText(binding.etIdCard);
        String phone = ProviderHelpers.trimmedText(binding.etPhone);

        // Checks run in this order: name, position, phone. The first empty one shows its toast and
        // stops, so only one message appears per tap.
        if (TextUtils.isEmpty(name)) {
            XToastUtil.showToast(this, "请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(position)) {
            XToastUtil.showToast(this, "请输入职务");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            XToastUtil.showToast(this, "请输入联系方式");
            return;
        }
        // The ID card is optional: an empty value passes, and only a non-empty value must pass
        // IdCardCheckUtils.check.
        if (!TextUtils.isEmpty(idCard) && !IdCardCheckUtils.check(idCard)) {
            XToastUtil.showToast(this, "请输入正确的身份证号码");
            return;
        }

        RequestParams params = new RequestParams(StringHelper.buildUrl(new StringBuilder(), "/precursor/web/sfxx/addOrUpdYg"));
        HashMap map = CommonHelper.addHeaders(params, "Content-Type", "application/json", "Origin-Content-Type", "application/json");
        if (isEdit) {
            map.put("bh", employeeBh);
        }
        map.put("xm", name);
        map.put("zw", position);
        // Sent even when empty, with whatever value trimmedText returned.
        map.put("zjhm", idCard);
        map.put("lxdh", phone);
        // CommonHelper.putAndGetCached also receives the map, qybh with enterpriseId, and the
        // params_token key. Its return value becomes the second argument of encryptMapAsJson.
        String json = CommonHelper.encryptMapAsJson(map, CommonHelper.putAndGetCached(map, "qybh", enterpriseId, "params_token"));
        XHttpUtils.postJson(this, params, json, DialogUtils.showLoadDialog(this, ""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                XResultData<Boolean> baseResultData = gson.fromJson(result, new TypeToken<XResultData<Boolean>>() {
                }.getType());
                // Status 0 means success. The toast wording follows isEdit, and finish returns to
                // the screen that opened the form.
                if (baseResultData.getStatus() == 0) {
                    XToastUtil.showToast(RqHcEmployeeEditActivity.this, isEdit ? "修改成功" : "新增成功");
                    finish();
                } else {
                    XToastUtil.showToast(RqHcEmployeeEditActivity.this, baseResultData.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // On failure the form stays open with its inputs intact, so the user can tap save
                // again.
                XToastUtil.showToast(RqHcEmployeeEditActivity.this, msg);
            }

            @Override
            public void onFinished() {
            }
        });
    }

}
