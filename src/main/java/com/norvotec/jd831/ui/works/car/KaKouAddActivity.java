/*
 * Adds a checkpoint from an area and a name. The area is either fixed by the "xqqh"/"xqmc" extras
 * or chosen in an AreaPickerView3Dialog rooted at the user's own area code. On confirm, both
 * fields are validated, the button is disabled, and an SM2-encrypted JSON body is posted to the
 * kkxz endpoint. Success posts an empty KaKouListEntity on the EventBus, so the list screens
 * reload, then closes the screen; failure re-enables the button.
 */
package com.norvotec.jd831.ui.works.car;

import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.KaKouListEntity;
import com.norvotec.jd831.databinding.ActivityKakouAddBinding;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.UserInfoUtils;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.jd831.widget.AreaPickerView3Dialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

import unnamed.StringHelper;
import unnamed.MultiEventCallback;
import unnamed.ProviderHelpers;

/**
 * 卡口添加
 */
public class KaKouAddActivity extends XBaseActivity<ActivityKakouAddBinding> implements View.OnClickListener {
    /**
     * Area code sent as kkXzqh; it comes from the extra, or is replaced by the picker callback.
     */
    private String xqqh;
    private String xqmc;

    // Entry point used by the area picker callback
    public static void onAreaSelected(KaKouAddActivity activity, List list, List listId) {
        activity.areaPickerViewCallback(list, listId);
    }

    @Override
    public ActivityKakouAddBinding getViewBinding() {
        return ActivityKakouAddBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        xqqh = getIntent().getStringExtra("xqqh");
        xqmc = getIntent().getStringExtra("xqmc");

        // When launched with an area code, the area is shown and locked. KaKouListActivity
        // launches without extras, so there the field stays clickable and opens the picker.
        if (!TextUtils.isEmpty(xqqh)) {
            binding.tvArea.setText(xqmc);
            binding.tvArea.setEnabled(false);
        }
    }

    @Override
    public void getData() {
    }

    @Override
    public void initListener() {
        binding.btSure.setOnClickListener(this);
        binding.tvArea.setOnClickListener(this);//卡口所在地区
    }

    private void openAreaPickerView3Dialog(View view) {
        if (ButtonUtils.isFastClick()) {
            AreaPickerView3Dialog areaPickerView3Dialog = new AreaPickerView3Dialog(this, UserInfoUtils.getUserInfo().getYhXzqhdm(), "1");
            areaPickerView3Dialog.show();
            // The picker's result reaches areaPickerViewCallback through onAreaSelected.
            areaPickerView3Dialog.setAreaPickerViewCallback(new MultiEventCallback(this, 9));
        }
    }

    private void postData() {
        RequestParams params = new RequestParams(StringHelper.buildUrl(new StringBuilder(), "/personinfo/app/djkk/kkxz"));
        params.addHeader("Content-Type", "application/json");
        params.addHeader("Origin-Content-Type", "application/json");

        // The area is checked first and then the name, and only the first missing field is
        // reported; the button is still enabled at this point.
        if (StringHelper.isTextViewEmpty(binding.tvArea)) {
            XToastUtil.showToast(this, "请选择卡口所在地区");
            return;
        }

        if (StringHelper.isEditTextEmpty(binding.etKkmc)) {
            XToastUtil.showToast(this, "请输入卡口名称");
            return;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("kkXzqh", xqqh);
            json.put("kkMc", binding.etKkmc.getText().toString());
            // sj_ly is always sent as the constant "3".
            json.put("sj_ly", "3");
        } catch (JSONException e) {
        }
        // The button is disabled while the body is built. Together with isFastClick in onClick,
        // this keeps a second submission from starting until this one fails or the screen
        // finishes.
        XHttpUtils.postJsonNoCan(KaKouAddActivity.this, params, SM2Utils.encrypt(ProviderHelpers.setEnabledGetString(binding.btSure, false, "params_token"), json.toString()), DialogUtils.showLoadDialog(KaKouAddActivity.this, getString(R.string.submiting)), new XHttpResponseCallBack() {
            @Override
            public void onFailed(int code, String message) {
                binding.btSure.setEnabled(true);
            }

            @Override
            public void onSuccess(String json) {
                XResultData data = new Gson().fromJson(json, new TypeToken<XResultData>() {
                }.getType());
                if (data.getStatus() == 0) {
                    XToastUtil.showToast(KaKouAddActivity.this, "新增成功");
                    // An empty entity is enough, because both list screens' onEvent only check for
                    // non-null and then reload.
                    EventBus.getDefault().post(new KaKouListEntity());
                    finish();
                } else {
                    XToastUtil.showToast(KaKouAddActivity.this, data.getErrorInfo());
                    binding.btSure.setEnabled(true);
                }
            }

            @Override
            public void onFinished() {
            }
        });
    }

    private void areaPickerViewCallback(List<String> list, List<String> listId) {
        // The picker's id list supplies the new area code, while the label shows the whole name
        // list joined by StrUtils.
        xqqh = (String) ProviderHelpers.getItemAtSizePlus(listId, -1);
        String xqmcs = StrUtils.listToStringText(list);
        binding.tvArea.setText(xqmcs);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Dispatches on view id for the two views this activity registered in initListener.
        if (id == R.id.tv_area) {
            openAreaPickerView3Dialog(v);
        } else if (id == R.id.bt_sure) {
            if (ButtonUtils.isFastClick()) {
                postData();
            }
        }
    }
}
