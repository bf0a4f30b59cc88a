/*
 * Lets the user change a person's fm code and submit it. initView reads the id and current code
 * from intent extras and shows that code's text. Tapping tv_fm_bg opens a CodeNameDialog whose
 * pick replaces fmCode, and bt_sure posts the change as SM2-encrypted JSON. On status 0 it posts a
 * PeoStatusEntity on EventBus and finishes; otherwise it shows the server's error and re-enables
 * the button.
 */
package com.norvotec.jd831.ui.user.edit;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.PeoStatusEntity;
import com.norvotec.jd831.databinding.ActivityFmEditBinding;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.jd831.widget.CodeNameDialog;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

import java.lang.reflect.Type;

import unnamed.ProviderHelpers;
import unnamed.StringHelper;

public class FuMaEditActivity extends XBaseActivity<ActivityFmEditBinding> implements View.OnClickListener {
    /**
     * fmCode starts as the "fmxq" extra and is overwritten by each dialog pick. postData sends
     * whatever value it holds at that moment.
     */
    private String peoId, fmCode;

    /**
     * Nothing is fetched when the screen opens; all state comes from the intent.
     */
    @Override
    public void getData() {

    }

    @Override
    public void initListener() {
        binding.btSure.setOnClickListener(this);
        binding.tvFmBg.setOnClickListener(this);
    }

    @Override
    public void initView() {
        peoId = getIntent().getStringExtra("id");
        fmCode = getIntent().getStringExtra("fmxq");

        binding.tvDqFm.setText(StrUtils.getFmqkText(fmCode, null));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_sure) {
            // postData runs only when ButtonUtils.isFastClick returns true.
            if (ButtonUtils.isFastClick())
                postData();
        } else if (v.getId() == R.id.tv_fm_bg) {
            CodeNameDialog cd = new CodeNameDialog(this, StrUtils.getFmqkList());
            // The lambda captures cd, so the pick is read from the same dialog instance that was
            // shown.
            cd.setOnClickDataListener(() -> onCodePicked(cd));
            cd.show();
        }

    }

    /**
     * A static entry point that lets code outside the class reach the private onCodePicked for a
     * given activity.
     */
    public static void onCodePicked(FuMaEditActivity activity, CodeNameDialog cd) {
        activity.onCodePicked(cd);
    }

    private void onCodePicked(CodeNameDialog cd) {
        // applyCodeSelection receives both the dialog and tvFmBg, and its return value becomes the
        // code that is submitted.
        fmCode = StringHelper.applyCodeSelection(cd, binding.tvFmBg);
    }

    private void postData() {
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/personinfo/web/fmqk/xgFmqk"));
        params.addHeader("Content-Type", "application/json");
        params.addHeader("Origin-Content-Type", "application/json");
        // This check runs before btSure is touched, so a rejected submit leaves the button
        // enabled.
        if (StringHelper.isTextViewEmpty(binding.tvFmBg)) {
            XToastUtil.showToast(this, "请选择赋码情况");
            return;
        }
        JSONObject jsonParam = new JSONObject();
        try {
            // The body holds the id extra as xyrbh, the fixed value "3" as sjLy, and the current
            // fmCode as fmXq.
            jsonParam.put("xyrbh", peoId);
            jsonParam.put("sjLy", "3");
            jsonParam.put("fmXq", fmCode);
        } catch (JSONException e) {
        }

        // Called with btSure and false, and its result is the SM2 key for the body. Both failure
        // paths below set btSure enabled again so the user can retry.
        String tokenKey = ProviderHelpers.setEnabledGetString(binding.btSure, false, "params_token");
        XHttpUtils.postJson(this, params, SM2Utils.encrypt(tokenKey, jsonParam.toString()), DialogUtils.showLoadDialog(this, getString(R.string.submiting)), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                Type type = new TypeToken<XResultData>() {
                }.getType();
                XResultData data = gson.fromJson(result, type);
                if (data.getStatus() == 0) {
                    XToastUtil.showToast(FuMaEditActivity.this, getString(R.string.sub_sucess));
                    // Subscribers to PeoStatusEntity on EventBus get the event before this screen
                    // finishes.
                    EventBus.getDefault().post(new PeoStatusEntity());
                    finish();
                } else {
                    XToastUtil.showToast(FuMaEditActivity.this, data.getErrorInfo());
                    binding.btSure.setEnabled(true);
                }
            }

            @Override
            public void onFailed(int ex, String msg) {
                binding.btSure.setEnabled(true);
            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public ActivityFmEditBinding getViewBinding() {
        return ActivityFmEditBinding.inflate(getLayoutInflater());
    }
}
