/*
 * Collects a reason text for a sampling device's door and either sends a gate command or hands the
 * text back to the caller. initView reads the door state and device id from the intent. getData
 * reads the hint, prefill, length code, pass-through values and tab, fills the input and installs
 * a max-length filter. postData checks for non-empty text and a known door state, then posts the
 * opposite state with the device id and text, encrypted, to "/sewage/device/gate". saveAndFinish
 * applies the minimum-length rule, posts an InputEntity on EventBus and closes without any network
 * call.
 */
package com.norvotec.jd831.ui.works.sewage.sampledevice;

import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XAppUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.bean.InputEntity;
import com.norvotec.jd831.databinding.ActivitySampleDeviceDoorBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.EditLengthFilter;
import com.norvotec.jd831.utils.XHttpUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.xutils.http.RequestParams;

import unnamed.CommonHelper;
import unnamed.SampleDeviceDoorClickListener;
import unnamed.StringHelper;

public class SampleDeviceDoorActivity extends XBaseActivity<ActivitySampleDeviceDoorBinding> {

    /**
     * Intent extra keys. Callers must use the same strings, or the defaults below apply.
     */
    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_HINT = "hint";
    private static final String EXTRA_INFO = "info";
    private static final String EXTRA_LEN = "len";

    /**
     * Length code from the intent. It sets the max input length in setInputFilter and the minimum
     * in isInputLengthValid.
     */
    private String len;
    private String info;
    private String hint;
    /**
     * Passed back unchanged inside the InputEntity.
     */
    private String info1;

    /**
     * Tab index passed back in the InputEntity. It defaults to 0 when the extra is missing.
     */
    private int tabFrom;
    private static final String EXTRA_TAB = "tab";
    private static final String EXTRA_INFO1 = "info1";

    private static final String EXTRA_DOOR_STATE = "doorState";
    private static final String EXTRA_REMOTE_URL = "remoteUrl";
    private static final String EXTRA_IMEI_ID = "imeiId";

    /**
     * -1 means the extra was missing, and postData refuses to send in that case.
     */
    private int doorState = -1;
    private String remoteUrl;
    private String imei;
    private String token;

    public static void handleRightClick(SampleDeviceDoorActivity activity, View view) {
        // Static entry points that forward to the private click handlers.
        activity.onRightClicked(view);
    }

    public static void handleSaveClick(SampleDeviceDoorActivity activity, View view) {
        activity.onSaveClicked(view);
    }


    private boolean isInputLengthValid(String inputText) {
        // Checks only minimums, since maximums come from the input filter. With "100-200", 150
        // chars pass and 80 chars toast. Any other code, null included, always passes.
        int length = inputText.length();
        if (TextUtils.equals(len, "10-max") && length < 10) {
            XToastUtil.showToast(SampleDeviceDoorActivity.this, "最少需要输入10个字");
            return false;
        } else if (TextUtils.equals(len, "200-500") && length < 200) {
            XToastUtil.showToast(SampleDeviceDoorActivity.this, "最少需要输入200个字");
            return false;
        } else if (TextUtils.equals(len, "100-200") && length < 100) {
            XToastUtil.showToast(SampleDeviceDoorActivity.this, "最少需要输入100个字");
            return false;
        }
        return true;
    }

    private void onRightClicked(View view) {
        saveAndFinish();
    }

    private void onSaveClicked(View view) {
        // Sends the gate command directly, without the minimum-length check that saveAndFinish
        // applies.
        postData();
    }

    private void postData() {
        if (TextUtils.isEmpty(binding.etInfo.getText())) {
            XToastUtil.showToast(SampleDeviceDoorActivity.this, "请输入开关门原因");
            return;
        }
        // -1 is the default for a missing extra. Past this check, a state of 1 sends 0, and any
        // other value such as 0 or 2 sends 1.
        if (doorState == -1) {
            XToastUtil.showToast(SampleDeviceDoorActivity.this, "数据错误，请返回后重新进入。");
            return;
        }

        // 发送与当前门状态相反的状态
        int sendState = doorState == 1 ? 0 : 1;

        String url = "/sewage/device/gate";
        StringBuilder urlBuilder = new StringBuilder();
        RequestParams requestParams = new RequestParams(StringHelper.appendHostUrl(urlBuilder, url));

        HashMap paramsMap = CommonHelper.addHeadersAndNewMap(
                requestParams,
                "Content-Type", "application/json",
                "Origin-Content-Type", "application/json"
        );
        // imeiId comes straight from the intent extra, so it is null if that extra was not
        // supplied.
        paramsMap.put("doorState", sendState);
        paramsMap.put("imeiId", imei);
        paramsMap.put("label", binding.etInfo.getText().toString());
        // The body is encrypted with the token cached under "params_token", the same way as the
        // other request in this package.
        String json = CommonHelper.encryptMapAsJson(paramsMap, XShareCacheUtils.getInstance().getString("params_token"));
        XHttpUtils.postJson(this, requestParams, json, DialogUtils.showLoadDialog(this, ""), true, new XHttpResponseCallBack() {
            /**
             * 接口请求成功
             */
            @Override
            public void onSuccess(String data) {
                Gson gson = new Gson();
                XResultData resultData = gson.fromJson(data, new TypeToken<XResultData>() {
                }.getType());
                // A non-zero status shows a failure message and keeps the screen open.
                if (resultData.getStatus() == 0) {
                    XToastUtil.showToast(SampleDeviceDoorActivity.this, "操作成功");
                    finish();
                } else {
                    XToastUtil.showToast(SampleDeviceDoorActivity.this, "操作失败");
                }
            }

            @Override
            public void onFailed(int code, String message) {
                // A transport failure shows the callback's message, and the screen stays open for
                // a retry.
                XToastUtil.showToast(SampleDeviceDoorActivity.this, "操作失败：" + message);
            }

            @Override
            public void onFinished() {

            }
        });
    }

    private void saveAndFinish() {
        XAppUtil.closeSoftInput(SampleDeviceDoorActivity.this);
        String inputText = binding.etInfo.getText().toString();
        // 输入内容和原始内容都为空时提示
        if (TextUtils.isEmpty(inputText) && TextUtils.isEmpty(info)) {
            // Typing nothing is accepted when a prefill existed, but the length check below still
            // runs on the empty text.
            XToastUtil.showToast(SampleDeviceDoorActivity.this, hint);
            return;
        }
        // 检查输入长度是否符合要求
        if (!isInputLengthValid(inputText)) {
            return;
        }
        // Carries the typed text, info1, tabFrom and doorState. Subscribers elsewhere receive it,
        // and nothing is sent to the server.
        InputEntity privacyData = new InputEntity(inputText, info1, tabFrom, doorState);

        // 发送 EventBus 事件
        EventBus.getDefault().post(privacyData);
        finish();
    }

    @Override
    public void initView() {
        // Each field falls back to its default (-1 or null) when its extra is absent.
        doorState = getIntent().getIntExtra(EXTRA_DOOR_STATE, -1);
        remoteUrl = getIntent().getStringExtra(EXTRA_REMOTE_URL);
        imei = getIntent().getStringExtra(EXTRA_IMEI_ID);
    }

    @Override
    public void getData() {

        getIntent().getStringExtra(EXTRA_TITLE);
        hint = getIntent().getStringExtra(EXTRA_HINT);
        info = getIntent().getStringExtra(EXTRA_INFO);
        len = getIntent().getStringExtra(EXTRA_LEN);
        info1 = getIntent().getStringExtra(EXTRA_INFO1);
        tabFrom = getIntent().getIntExtra(EXTRA_TAB, 0);

        // 设置默认文本内容
        binding.etInfo.setHint(hint);
        if (!TextUtils.isEmpty(info)) {
            binding.etInfo.setText(info);
            // Puts the cursor after the prefilled text. The filter is installed only afterwards,
            // so a prefill longer than the limit is not cut.
            binding.etInfo.setSelection(info.length());
        }
        setInputFilter();
    }

    // 设置输入过滤器
    private void setInputFilter() {
        EditLengthFilter filter;
        // An empty or null code gives a 200-char limit, the same as an unknown code.
        if (TextUtils.isEmpty(len)) {
            filter = new EditLengthFilter(200, this);
        } else {
            switch (len) {
                case "50":
                case "100":
                case "500":
                case "1000":
                    // These cases are all plain digit strings, so parseInt cannot throw here. For
                    // example, "500" sets a 500-char limit.
                    filter = new EditLengthFilter(Integer.parseInt(len), this);
                    break;
                case "100-200":
                    filter = new EditLengthFilter(200, this);
                    break;
                // Returning here skips setFilters, so the input keeps the filters it already had.
                case "10-max":
                    // 不限制最大长度
                    return;
                case "200-500":
                    filter = new EditLengthFilter(500, this);
                    break;
                default:
                    filter = new EditLengthFilter(200, this);
                    break;
            }
        }
        // setFilters replaces the whole filter array with this single filter.
        binding.etInfo.setFilters(new InputFilter[]{filter});
    }

    @Override
    public void initListener() {
        // The top-right text and the save button each get a listener built with this activity and
        // a different index, 0 or 1.
        binding.baseTop.tvRight.setOnClickListener(new SampleDeviceDoorClickListener(this, 0));
        binding.btSave.setOnClickListener(new SampleDeviceDoorClickListener(this, 1));
    }

    @Override
    public ActivitySampleDeviceDoorBinding getViewBinding() {
        return ActivitySampleDeviceDoorBinding.inflate(getLayoutInflater());
    }
}
