/*
 * Collects a new driver's name, ID number and phone, and checks each in order, stopping at the
 * first failure with a toast. A valid entry is posted on EventBus, saved locally through StrUtils,
 * and then the screen closes.
 */
package com.norvotec.jd831.ui.works.car;

import android.view.View;

import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.bean.JsyListEntity;
import com.norvotec.jd831.databinding.ActivityAddJsyBinding;
import com.norvotec.jd831.utils.StrUtils;

import org.greenrobot.eventbus.EventBus;

import unnamed.SharedActivityClickListener;
import unnamed.StringHelper;

public class JsyAddActivity extends XBaseActivity<ActivityAddJsyBinding> {


    public static void handleClick(JsyAddActivity activity, View v) {
        activity.submitJsy(v);
    }

    private void submitJsy(View v) {
        if (StringHelper.isEditTextEmpty(binding.tvXm)) {
            XToastUtil.showToast(this, "请输入姓名");
            return;
        }
        if (StringHelper.isEditTextEmpty(binding.tvSfz)) {
            XToastUtil.showToast(this, "请输入身份证号码");
            return;
        }
        // Only a minimum length of 18 is checked, so longer input also passes.
        if (binding.tvSfz.getText().toString().length() < 18) {
            XToastUtil.showToast(this, "请输入正确的身份证号码");
            return;
        }
        if (StringHelper.isEditTextEmpty(binding.etCall)) {
            XToastUtil.showToast(this, "请输入手机号码");
            return;
        }
        JsyListEntity jsyListEntity = new JsyListEntity();
        jsyListEntity.setXm(binding.tvXm.getText().toString());
        jsyListEntity.setSfz(binding.tvSfz.getText().toString());
        jsyListEntity.setSjh(binding.etCall.getText().toString());
        // JsyListActivity.onEvent adds an entity only when its from field is non-empty, so the
        // value "add" marks this entity to be added to the list.
        jsyListEntity.setFrom("add");
        EventBus.getDefault().post(jsyListEntity);
        StrUtils.saveJSYList(jsyListEntity);
        finish();
    }

    @Override
    public void initView() {
    }

    @Override
    public void initListener() {
        binding.btSure.setOnClickListener(new SharedActivityClickListener(this, 11));
    }

    @Override
    public void getData() {
    }

    @Override
    public ActivityAddJsyBinding getViewBinding() {
        ActivityAddJsyBinding binding = ActivityAddJsyBinding.inflate(getLayoutInflater());
        return binding;
    }
}
