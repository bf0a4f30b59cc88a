/*
 * An Android screen that loads one sample record by the ids in its launch intent and fills the
 * read-only fields and editable inputs from the response. The user then picks a method code from a
 * list and enters a name, and submitting checks the device clock before posting a JSON record to
 * saveOrUpdateJy. That body is encrypted with SM2Utils, and success closes the screen. getData
 * reads the ids that initView stored, so it must run after initView. A global-layout listener pads
 * the scroll view and scrolls the focused input above the soft keyboard.
 */
package com.norvotec.jd831.ui.works.newsewage;

import android.app.Dialog;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.WsYbInfoEntity;
import com.norvotec.jd831.databinding.ActivityWuShuiNewDgsyBinding;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.TimeSyncUtils;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.jd831.widget.CodeNameDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

import unnamed.ProviderHelpers;
import unnamed.StringHelper;

public class SingleSyNewActivity extends XBaseActivity<ActivityWuShuiNewDgsyBinding> implements View.OnClickListener {

    // 供监听器类调用的静态入口
    public static void onSubmitTimeChecked(SingleSyNewActivity activity, Dialog dialog, boolean valid) {
        activity.onSubmitTimeChecked(dialog, valid);
    }

    /**
     * Forwards to the private instance method of the same name, so code holding only the activity
     * reference can reach it.
     */
    public static void onSysFsPicked(SingleSyNewActivity activity, CodeNameDialog codeNameDialog) {
        activity.onSysFsPicked(codeNameDialog);
    }

    public static void scrollFocusedAboveKeyboard(SingleSyNewActivity activity, Rect visibleFrame) {
        activity.scrollFocusedAboveKeyboard(visibleFrame);
    }

    /**
     * Raw method code sent as jyFs; the TextView shows only its display text. Set from the loaded
     * record and overwritten by each pick.
     */
    private String syFsCode;
    private String bh;
    private String cydBh;
    private String rwzBh;
    /**
     * Taken from the loaded record and sent back unchanged as jyBh on submit; it stays null if
     * loading failed.
     */
    private String jyBh;

    @Override
    public void initView() {
        bh = getIntent().getStringExtra("bh");
        cydBh = getIntent().getStringExtra("cydBh");
        rwzBh = getIntent().getStringExtra("rwzBh");
        // ADJUST_RESIZE shrinks the visible window frame when the keyboard opens, which is the
        // change onKeyboardVisibilityChanged measures.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setupKeyboardListener();
    }

    @Override
    public void getData() {
        String getYbParmas = "bh=" + bh + "&cydBh=" + cydBh + "&rwzBh=";
        String token = XShareCacheUtils.getInstance().getString("params_token");
        // The query is left ending in "rwzBh=", and the rwzBh value plus the cached token go
        // through StringHelper.appendEncrypted, whose result becomes the query string.
        getYbParmas = StringHelper.appendEncrypted(new StringBuilder(getYbParmas), rwzBh, token);
        RequestParams params = new RequestParams(
                StringHelper.appendHostUrlAndTwo(new StringBuilder(), "/sewage/app/yb/getYb?query=", getYbParmas));
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(this, params, null, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String response) {
                XResultData<WsYbInfoEntity> xResultData = new Gson().fromJson(response, new TypeToken<XResultData<WsYbInfoEntity>>() {
                }.getType());
                // The fields are filled only when status is 0 and data is present; otherwise the
                // screen stays blank and jyBh and syFsCode keep their earlier values.
                if (xResultData.getStatus() == 0 && xResultData.getData() != null) {
                    binding.top.tvCyTime.setText(xResultData.getData().getCySj());
                    binding.top.tvCyr.setText(xResultData.getData().getCyr());
                    binding.top.tvCyBh.setText(xResultData.getData().getYbBh());
                    binding.top.tvCyDw.setText(xResultData.getData().getMc());
                    binding.top.tvCyAddress.setText(xResultData.getData().getDz());

                    binding.tvSyrName.setText(xResultData.getData().getSyXm());
                    binding.tvSyrDh.setText(xResultData.getData().getSyDh());
                    binding.tvSyDizzhi.setText(xResultData.getData().getSyDz());
                    jyBh = xResultData.getData().getJyBh();
                    syFsCode = xResultData.getData().getJyFs();
                    binding.etSysName.setText(xResultData.getData().getJyrXm());
                    // The raw code is kept in syFsCode while the list's display text is shown
                    // here.
                    binding.tvSysFs.setText(StrUtils.getWsJsTypeListText(xResultData.getData().getJyFs()));
                }
            }

            @Override
            public void onFailed(int errorCode, String strMsg) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void initListener() {
        binding.btSubmit.setOnClickListener(this);
        binding.tvSysFs.setOnClickListener(this);
    }

    @Override
    public ActivityWuShuiNewDgsyBinding getViewBinding() {
        return ActivityWuShuiNewDgsyBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_submit) {
            // The device clock is formatted as yyyy-MM-dd HH:mm:ss and handed to the time check,
            // whose callback reports whether it is acceptable.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            String systemDate = simpleDateFormat.format(new Date());
            Dialog dialog = DialogUtils.showLoadDialog(this, "校验中...");
            // Disabled while the check runs to block repeat taps; both branches of
            // onSubmitTimeChecked re-enable it.
            binding.btSubmit.setEnabled(false);
            TimeSyncUtils timeSyncUtils = new TimeSyncUtils();
            timeSyncUtils.getTimeCalibration(this, systemDate, valid -> onSubmitTimeChecked(dialog, valid));
        } else if (v.getId() == R.id.tv_sys_fs) {
            CodeNameDialog codeNameDialog = new CodeNameDialog(this, StrUtils.getWsJsTypeList());
            // The listener fires after a choice, and onSysFsPicked reads the selection back out of
            // the dialog.
            codeNameDialog.setOnClickDataListener(() -> onSysFsPicked(codeNameDialog));
            codeNameDialog.show();
        }
    }

    private void onSubmitTimeChecked(Dialog dialog, boolean valid) {
        // The isShowing guard avoids dismissing a dialog that is already closed.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (valid) {
            binding.btSubmit.setEnabled(true);
            // postData runs only when ButtonUtils.isFastClick returns true; otherwise a valid
            // check does nothing further.
            if (ButtonUtils.isFastClick()) {
                postData();
            }
        } else {
            //校验失败
            binding.btSubmit.setEnabled(true);
            XToastUtil.showToast(this, "系统时间异常，请检查手机时间设置");
        }
    }

    private void onSysFsPicked(CodeNameDialog codeNameDialog) {
        // applyCodeSelection receives the dialog and the TextView, and its return value replaces
        // the stored code.
        syFsCode = StringHelper.applyCodeSelection(codeNameDialog, binding.tvSysFs);
    }

    private void setupKeyboardListener() {
        CoordinatorLayout rootView = (CoordinatorLayout) binding.getRoot();
        // The padding is captured once, before any keyboard change, so each layout pass can
        // restore it instead of stacking keyboard heights.
        int defaultPaddingBottom = binding.scrollView.getPaddingBottom();
        ViewTreeObserver.OnGlobalLayoutListener layoutListener = () -> onKeyboardVisibilityChanged(rootView, defaultPaddingBottom);
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    private void onKeyboardVisibilityChanged(View rootView, int defaultPaddingBottom) {
        Rect visibleFrame = new Rect();
        rootView.getWindowVisibleDisplayFrame(visibleFrame);
        int screenHeight = rootView.getRootView().getHeight();
        // Example: with a 2000 px root view and a visible frame ending at 1200, keyboardHeight is
        // 800.
        int keyboardHeight = screenHeight - visibleFrame.bottom;
        // The threshold is 15% of the height, here 300 px, so the 800 px gap counts as a keyboard.
        // A 100 px gap, such as a navigation bar, stays below the threshold and counts as hidden.
        boolean isKeyboardVisible = keyboardHeight > (int) (screenHeight * 0.15);
        binding.scrollView.setPadding(
                binding.scrollView.getPaddingLeft(),
                binding.scrollView.getPaddingTop(),
                binding.scrollView.getPaddingRight(),
                isKeyboardVisible ? keyboardHeight + defaultPaddingBottom : defaultPaddingBottom
        );
        if (isKeyboardVisible) {
            // The 120 ms delay lets the new padding take effect before the scroll distance is
            // measured.
            binding.scrollView.postDelayed(() -> scrollFocusedAboveKeyboard(visibleFrame), 120L);
        }
    }

    private void scrollFocusedAboveKeyboard(Rect visibleFrame) {
        View focusedView = getCurrentFocus();
        if (focusedView == null) {
            return;
        }
        int[] focusedViewLocation = new int[2];
        focusedView.getLocationInWindow(focusedViewLocation);
        // Window coordinates match visibleFrame.bottom, so the two values can be subtracted
        // directly.
        int focusedViewBottom = focusedViewLocation[1] + focusedView.getHeight();
        int keyboardTop = visibleFrame.bottom;
        int overlap = focusedViewBottom - keyboardTop;
        if (overlap > 0) {
            // Example: a focused bottom of 1300 against a keyboard top of 1200 gives an overlap of
            // 100, so the view scrolls 150 px including a 50 px margin.
            binding.scrollView.smoothScrollBy(0, overlap + 50);
        }
    }

    private void postData() {
        RequestParams params = new RequestParams(
                StringHelper.appendHostUrl(new StringBuilder(), "/sewage/app/yb/saveOrUpdateJy"));
        params.addHeader("Content-Type", "application/json");
        params.addHeader("Origin-Content-Type", "application/json");
        // The method selection is validated before the name, and each failure shows its own toast
        // and returns without sending.
        if (StringHelper.isTextViewEmpty(binding.tvSysFs)) {
            XToastUtil.showToast(this, "请选择送样方式");
            return;
        }
        if (StringHelper.isEditTextEmpty(binding.etSysName)) {
            XToastUtil.showToast(this, "请输入送样人姓名");
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            String nowTime = simpleDateFormat.format(new Date());
            jsonObject.put("jyBh", jyBh);
            jsonObject.put("jyrXm", binding.etSysName.getText().toString());
            // The submit time is read from the device clock again here, in the same format the
            // earlier check used.
            jsonObject.put("jySj", nowTime);
            jsonObject.put("sjLy", "3");
            // With android's org.json, putting a null value removes the key, so a null jyBh or
            // syFsCode is left out of the body.
            jsonObject.put("jyFs", syFsCode);
            JSONArray jsonArray = new JSONArray();
            // The list carries only this screen's bh, as a one-element array.
            jsonArray.put(bh);
            jsonObject.put("ybBhList", jsonArray);
        } catch (JSONException e) {

        }

        // The same "params_token" key read in getData is passed here. The returned string is the
        // first argument to SM2Utils.encrypt, and the JSON text is the second.
        String paramsString = SM2Utils.encrypt(ProviderHelpers.setEnabledGetString(binding.btSubmit, false, "params_token"), jsonObject.toString());
        XHttpUtils.postJson(this, params, paramsString, DialogUtils.showLoadDialog(this, getString(R.string.submiting)), true, true, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String response) {
                XResultData<Object> xResultData = new Gson().fromJson(response, new TypeToken<XResultData<Object>>() {
                }.getType());
                // A status of 0 means success; any other status shows the server's errorInfo and
                // re-enables submit so the user can retry.
                if (xResultData.getStatus() == 0) {
                    XToastUtil.showToast(SingleSyNewActivity.this, getString(R.string.sub_sucess));
                    // The event goes out on the default EventBus before finish closes the screen.
                    StringHelper.postTalkList(EventBus.getDefault());
                    finish();
                } else {
                    XToastUtil.showToast(SingleSyNewActivity.this, xResultData.getErrorInfo());
                    binding.btSubmit.setEnabled(true);
                }
            }

            @Override
            public void onFailed(int errorCode, String strMsg) {
                // A transport failure only re-enables the button and shows no message of its own
                // here.
                binding.btSubmit.setEnabled(true);
            }

            @Override
            public void onFinished() {

            }
        });
    }
}
