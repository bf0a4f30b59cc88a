/*
 * Lets the user fill in and submit a new urine record for the person whose id arrives in the
 * launching intent. Tapping the staff field picks a staff member, either from another activity or
 * from a dialog. Tapping either date field opens a date picker, and the confirm button posts the
 * form. The form fields are read as JSON, encrypted with SM2Utils and posted; a status of 0 closes
 * the screen and broadcasts an empty UrineListEntity over EventBus.
 */
package com.norvotec.jd831.ui.works.urine;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.UrineListEntity;
import com.norvotec.jd831.databinding.ActivityChoujianAddBinding;
import com.norvotec.jd831.ui.user.WorkChoiceListActivity;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.UserInfoUtils;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.jd831.widget.BaseWorkDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

import unnamed.AppUiHelpers;
import unnamed.RequestHelper;
import unnamed.StringHelper;
import unnamed.TokenHelper;

public class UrineChouAddActivity extends XBaseActivity<ActivityChoujianAddBinding> implements View.OnClickListener {

    private String peoId;
    @Override
    public void initView() {
        // The "id" extra is kept as peoId and sent as xyrbh on submit; a missing extra leaves it
        // null.
        this.peoId = getIntent().getStringExtra("id");
    }

    @Override
    public void initListener() {
        this.binding.tvTwlx.setOnClickListener(this);
        this.binding.tvKssj.setOnClickListener(this);
        this.binding.tvJssj.setOnClickListener(this);
        this.binding.btSure.setOnClickListener(this);
    }

    @Override
    public void getData() {

    }

    /**
     * Static entry points that forward to the private instance methods, letting outside callers
     * fill the staff field or open the picker dialog.
     */
    public static void onConfirmWorkDialog(UrineChouAddActivity activity, BaseWorkDialog dialog) {
        activity.setWorkTypeText(dialog);
    }

    private void setWorkTypeText(BaseWorkDialog dialog) {
        this.binding.tvTwlx.setText(dialog.getData().getYhXm());
    }

    public static void onWorksData(UrineChouAddActivity activity, List list) {
        activity.showWorkDialog(list);
    }

    /**
     * 显示工作人员选择弹框
     */
    private void showWorkDialog(List list) {

        // The raw List is cast to ArrayList, so callers must pass an ArrayList or this cast
        // throws.
        BaseWorkDialog dialog = new BaseWorkDialog(this, (ArrayList) list);

        // When the dialog reports a choice, the selected entry's getYhXm() becomes the staff field
        // text.
        dialog.setOnClickDataListener(() -> setWorkTypeText(dialog));
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_sure) {
            // Returns early whenever isFastClick reports false, so rapid repeat taps on confirm do
            // not post the form twice.
            if (!ButtonUtils.isFastClick()) {
                return;
            }
            postData();
        } else if (v.getId() == R.id.tv_twlx) {
            // 按行政区划代码选择工作人员列表来源
            String extra = UserInfoUtils.getUserInfo().getYhXzqhdm();
            // An empty region code, or one not starting with "43", sends the user to
            // WorkChoiceListActivity; otherwise the list is fetched and shown in a dialog here.
            if (TextUtils.isEmpty(extra)
                    || !extra.startsWith("43")) {
                XIntentUtil.redirectToNextActivity(UrineChouAddActivity.this, WorkChoiceListActivity.class);
            } else {
                FactoryUtils.getWorkList(this, list -> showWorkDialog(list));
            }
        } else if (v.getId() == R.id.tv_kssj) {
            pickTime(binding.tvKssj);
        } else if (v.getId() == R.id.tv_jssj) {
            pickTime(binding.tvJssj);
        }
    }

    private void pickTime(TextView row) {
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so this earliest selectable date is 1 January 1900; the
        // latest is the current moment.
        startDate.set(1900, 0, 1);
        Calendar endDate = Calendar.getInstance();
        // The chosen date is written into the tapped row as yyyy-MM-dd, so both date fields share
        // one picker setup.
        AppUiHelpers.showPickerCancelSubmit(AppUiHelpers.configureTimePicker(new TimePickerBuilder(this,
                (date, view) -> row.setText(StringHelper.formatDate("yyyy-MM-dd", date))),
                new boolean[]{true, true, true, false, false, false}, startDate, endDate, endDate), getResources().getColor(R.color.black), getResources().getColor(R.color.black));
    }

    private void postData() {
        RequestParams params = new RequestParams(RequestHelper.buildUrl(new StringBuilder(), "/check/app/jc/save"));
        JSONObject json = RequestHelper.putHeaders(params,
                "Content-Type", "application/json",
                "Origin-Content-Type", "application/json");
        // A JSONException is swallowed, so the request still goes out with whatever fields were
        // added before it.
        try {
            json.put("sjLy", "3");
            json.put("xyrbh", peoId);
            // Field texts are sent exactly as displayed; nothing here checks that they were filled
            // in.
            json.put("gzryxm", binding.tvTwlx.getText().toString());
            json.put("kssj", binding.tvKssj.getText().toString());
            json.put("jssj", binding.tvJssj.getText().toString());
        } catch (JSONException e) {

        }

        // The submit button is passed to TokenHelper with false before posting, and both failure
        // paths below set it enabled again so the user can retry.
        String jm = SM2Utils.encrypt(TokenHelper.setEnabledAndGet(binding.btSure, false, "params_token"), json.toString());
        XHttpUtils.postJson(this, params, jm, DialogUtils.showLoadDialog(this, getString(R.string.submiting)), true, true, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                XResultData resultData = gson.fromJson(result, new TypeToken<XResultData>(){}.getType());
                // Only status 0 counts as success; any other status shows the server's error info
                // and leaves the screen open.
                if (resultData.getStatus() == 0) {
                    XToastUtil.showToast(UrineChouAddActivity.this, getString(R.string.add_sucess));
                    // Posting an empty UrineListEntity notifies any EventBus subscribers of the
                    // new record before this screen closes.
                    EventBus.getDefault().post(new UrineListEntity());
                    finish();
                } else {
                    XToastUtil.showToast(UrineChouAddActivity.this, resultData.getErrorInfo());
                    binding.btSure.setEnabled(true);
                }
            }

            @Override
            public void onFailed(int errorCode, String error) {
                binding.btSure.setEnabled(true);
            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public ActivityChoujianAddBinding getViewBinding() {
        return ActivityChoujianAddBinding.inflate(getLayoutInflater());
    }
}
