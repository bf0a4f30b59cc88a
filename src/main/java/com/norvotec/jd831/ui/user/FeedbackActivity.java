/*
 * Sends free-text feedback to the server. doSubmit, which outside code can reach only through
 * submitFeedback, checks for text and a network connection, disables the button, shows its own
 * load dialog and sends the text. A zero status schedules a TaggedRunnable on the main thread
 * after a random delay. Any other status, or a transport failure, takes one shared path that
 * closes the dialog, re-enables the button and shows a retry toast. handleSubmitSuccess closes the
 * dialog, shows a toast and finishes; outside code reaches it only through onSubmitSuccess.
 */
package com.norvotec.jd831.ui.user;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBase2Activity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XNetworkUtil;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.ApiUrlsUtils;
import com.norvotec.jd831.databinding.ActivityFaceBackBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.XHttpUtils;

import java.util.Random;

import org.xutils.http.RequestParams;

import unnamed.SettingsClickListener;
import unnamed.StringHelper;

public class FeedbackActivity extends XBase2Activity<ActivityFaceBackBinding> {
    @Override
    public ActivityFaceBackBinding getViewBinding() {
        return ActivityFaceBackBinding.inflate(getLayoutInflater());
    }

    @Override
    public void getData() {

    }

    @Override
    public void initListener() {
    }

    @Override
    public void initView() {
        binding.btLogin.setOnClickListener(new SettingsClickListener(this, 0));
    }

    /**
     * These static forwarders let code outside the class call the private doSubmit and
     * handleSubmitSuccess, with the target activity passed in explicitly.
     */
    public static void submitFeedback(FeedbackActivity instance, View v) {
        instance.doSubmit(v);
    }

    public static void onSubmitSuccess(FeedbackActivity instance, Dialog dialog) {
        instance.handleSubmitSuccess(dialog);
    }

    private void handleSubmitSuccess(Dialog dialog) {
        // The dialog may be null or already closed, so it is dismissed only when it is actually
        // showing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        XToastUtil.showToast(this, "提交成功");
        finish();
    }

    private void doSubmit(View v) {
        if (StringHelper.isEditTextEmpty(binding.feedbackContext)) {
            XToastUtil.showToast(this, "请填写内容");
        } else if (!XNetworkUtil.isNetworkAvailable(this)) {
            // XHttpUtils would drop the request without calling back, leaving the dialog up.
            XToastUtil.showToast(this, "当前网络不能上网,请检查网络是否打开");
        } else {
            // Delay in milliseconds: nextInt(1000) gives 0 to 999, so the wait is 300 to 1299 ms;
            // for example 542 + 300 = 842 ms.
            final int removeDialog = new Random().nextInt(1000) + 300;
            // The button stays disabled until a failure re-enables it, so a second tap cannot send
            // duplicate feedback while this request is pending.
            binding.btLogin.setEnabled(false);
            // This screen shows and closes the dialog itself, which is why null is passed to
            // XHttpUtils below.
            Dialog dialog = DialogUtils.showLoadDialog(FeedbackActivity.this, "提交中", false);
            if (dialog != null) {
                dialog.show();
            }
            try {
                RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), ApiUrlsUtils.FEED_BACK));
                params.addBodyParameter("context", binding.feedbackContext.getText().toString());
                XHttpUtils.get(FeedbackActivity.this, params, null, new XHttpResponseCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        XResultData xResultData = new Gson().fromJson(result, new TypeToken<XResultData>() {
                        }.getType());
                        if (xResultData.getStatus() == 0) {
                            // Runs on the main thread after removeDialog milliseconds, once the
                            // server has taken the feedback.
                            new Handler(Looper.getMainLooper()).postDelayed(new TaggedRunnable(3, FeedbackActivity.this, dialog), removeDialog);
                        } else {
                            // A non-zero status is routed into onFailed, so server rejections and
                            // transport failures share the same cleanup and the same generic
                            // toast; the server's message is not shown.
                            onFailed(xResultData.getStatus(), xResultData.getErrorInfo());
                        }
                    }

                    // The screen stays open with the text, so the user can submit again.
                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        binding.btLogin.setEnabled(true);
                        XToastUtil.showToast(FeedbackActivity.this, "提交失败，请稍后重试");
                    }

                    @Override
                    public void onFinished() {

                    }
                });
            } catch (Exception e) {
                // An exception while building or sending the request is only logged.
                e.printStackTrace();
            }
        }
    }
}
