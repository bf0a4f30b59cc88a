/*
 * Lets the user reject the record named by the "bh" intent extra, with a required reason typed
 * into etInfo. The identifier and the reason are encrypted with the cached token and sent as the
 * query of a GET request. Status 0 shows a success toast, posts an empty BaiBeiListEntity on the
 * default EventBus and closes the screen. Any other status shows the server's error text.
 */
package com.norvotec.jd831.ui.works.qiye.v2;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.BaiBeiListEntity;
import com.norvotec.jd831.databinding.ActivityBaobeiRejectBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.XHttpUtils;

import org.greenrobot.eventbus.EventBus;
import org.xutils.http.RequestParams;

import unnamed.StringHelper;

public class BaoBeiRejectActivity extends XBaseActivity<ActivityBaobeiRejectBinding> implements View.OnClickListener {
    /**
     * Identifier read from the "bh" extra in initView and sent as the bh field of the request.
     */
    private String bh;

    @Override
    public void getData() {

    }

    @Override
    public void initListener() {
        binding.btSure.setOnClickListener(this);
    }

    @Override
    public void initView() {
        bh = getIntent().getStringExtra("bh");
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_sure) {
            // An empty reason stops here with a toast, and no request is sent.
            if (StringHelper.isEditTextEmpty(binding.etInfo)) {
                XToastUtil.showToast(BaoBeiRejectActivity.this, "请填写驳回原因");
                return;
            }
            String token = XShareCacheUtils.getInstance().getString("params_token");
            // Both fields go into one plain query string before encryption, e.g. bh=12 with reason
            // "late" gives "bh=12&bhbz=late". Only the encrypted form reaches the server, as the
            // query parameter.
            String data = SM2Utils.encrypt(token, "bh=" + bh + "&bhbz=" + binding.etInfo.getText().toString());
            RequestParams params_Android = new RequestParams(StringHelper.appendHostUrlAndTwo(new StringBuilder(), "/precursor/crkbb/bh?query=", data));
            params_Android.addHeader("Content-Type", "application/x-www-form-urlencoded");
            params_Android.addHeader("Origin-Content-Type", "application/json");

            XHttpUtils.get(this, params_Android, DialogUtils.showLoadDialog(this, getString(R.string.submiting)), true, new XHttpResponseCallBack() {
                @Override
                public void onSuccess(String result) {
                    Gson gson = new Gson();
                    XResultData resultData = gson.fromJson(result, new TypeToken<XResultData>() {
                    }.getType());
                    // Status 0 counts as success. Anything else shows the server's error message
                    // and keeps the screen open for another try.
                    if (resultData.getStatus() == 0) {
                        XToastUtil.showToast(BaoBeiRejectActivity.this, getString(R.string.submit_scess));
                        // Every subscriber to BaiBeiListEntity on the default bus receives this.
                        // BaoBeiSureActivity finishes on it, so the confirm screen closes as well.
                        EventBus.getDefault().post(new BaiBeiListEntity());
                        finish();
                    }else{
                        XToastUtil.showToast(BaoBeiRejectActivity.this, resultData.getErrorInfo());
                    }
                }

                @Override
                public void onFailed(int errorType, String msg) {

                }

                @Override
                public void onFinished() {

                }
            });
        }
    }

    @Override
    public ActivityBaobeiRejectBinding getViewBinding() {
        return ActivityBaobeiRejectBinding.inflate(getLayoutInflater());
    }

}
