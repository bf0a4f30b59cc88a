/*
 * Screen for reporting a container as damaged. initView reads the container's bh and its display
 * texts from the launching intent. The submit button posts the entered reason together with that
 * bh. Submission first validates the input and disables the button while the request runs. On a
 * success status it sets RESULT_OK and finishes, so the caller can refresh.
 */
package com.norvotec.jd831.ui.works.qiye.v2;

import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.databinding.ActivityRongqiDamageBinding;
import com.norvotec.jd831.utils.XHttpUtils;

import java.util.HashMap;
import java.util.Map;

import org.xutils.http.RequestParams;

import unnamed.CommonHelper;
import unnamed.ProviderHelpers;
import unnamed.StringHelper;

public class RongQiDamageActivity extends XBaseActivity<ActivityRongqiDamageBinding> {

    private long bh;

    @Override
    public void getData() {

    }

    @Override
    public void initListener() {
        binding.btSubmit.setOnClickListener(v -> handleSubmitClick(v));
    }

    @Override
    public void initView() {
        setTitle("报损容器");
        // A missing extra leaves bh at 0, which submitDamage rejects before any request is sent.
        bh = getIntent().getLongExtra("bh", 0);
        binding.tvRqName.setText(getIntent().getStringExtra("name"));
        binding.tvRqHxp.setText(getIntent().getStringExtra("hxp"));
        binding.tvRqCode.setText(getIntent().getStringExtra("code"));
        binding.tvRqCk.setText(getIntent().getStringExtra("ck"));
        binding.tvRqStock.setText(getIntent().getStringExtra("stock"));
    }

    @Override
    public ActivityRongqiDamageBinding getViewBinding() {
        return ActivityRongqiDamageBinding.inflate(getLayoutInflater());
    }

    private void handleSubmitClick(View view) {
        submitDamage();
    }

    private void submitDamage() {
        // An empty reason stops here with a prompt, before bh is checked.
        String reason = ProviderHelpers.trimmedText(binding.etDamageReason);
        if (TextUtils.isEmpty(reason)) {
            XToastUtil.showToast(this, "请输入报损原因");
            return;
        }
        if (bh <= 0) {
            XToastUtil.showToast(this, "容器信息异常");
            return;
        }
        // The request body holds only bh and the trimmed reason; it is encrypted as JSON with the
        // cached params_token before posting.
        Map<String, Object> map = new HashMap<>();
        map.put("bh", bh);
        map.put("bsyy", reason);

        RequestParams requestParams = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/precursor/web/ckrq/rqbs"));
        requestParams.addHeader("Content-Type", "application/json");
        requestParams.addHeader("Origin-Content-Type", "application/json");
        String json = CommonHelper.encryptMapAsJson(map, XShareCacheUtils.getInstance().getString("params_token"));
        // Disabled to block duplicate submissions; both onFailed and onSuccess turn it back on.
        binding.btSubmit.setEnabled(false);
        XHttpUtils.postJson(this, requestParams, json, null, false, new XHttpResponseCallBack() {
            @Override
            public void onFailed(int code, String msg) {
                binding.btSubmit.setEnabled(true);
                XToastUtil.showToast(RongQiDamageActivity.this, msg);
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onSuccess(String ret) {
                // Re-enabled before parsing, so the button works again even if parsing throws.
                binding.btSubmit.setEnabled(true);
                try {
                    Gson gson = new Gson();
                    JsonObject jsonObject = gson.fromJson(ret, JsonObject.class);
                    // Status 0 means success. A missing status or a non-JSON body throws and lands
                    // in the catch, which shows the parse-error toast.
                    if (null != jsonObject && jsonObject.get("status").getAsInt() == 0) {
                        XToastUtil.showToast(RongQiDamageActivity.this, "报损成功");
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        String errorInfo = "报损失败";
                        // The server's errorInfo replaces the generic failure text when present.
                        if (jsonObject != null && jsonObject.has("errorInfo")) {
                            errorInfo = jsonObject.get("errorInfo").getAsString();
                        }
                        XToastUtil.showToast(RongQiDamageActivity.this, errorInfo);
                    }
                } catch (Exception e) {
                    XToastUtil.showToast(RongQiDamageActivity.this, "数据解析异常");
                }
            }
        });
    }

    /**
     * 供 DispatchClickListener 调用
     */
    public static void onSubmitDamageClick(RongQiDamageActivity activity, View view) {
        // Forwards to the same handler the submit button uses.
        activity.handleSubmitClick(view);
    }
}
