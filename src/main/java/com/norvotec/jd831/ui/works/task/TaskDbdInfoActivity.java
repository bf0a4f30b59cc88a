/*
 * Detail screen for a pending-report task whose number arrives as the "bh" extra; an optional
 * CodeNameEntity "info" gives the target status code and name. getData sends a GET with bh and the
 * cached token turned into the query value. A status-0 reply fills the views and stores the person
 * id and current status code. Submit passes the current status, the target status and the task
 * number to PeopleTypeInfoActivity. Any PeopleTypeInfoEntity posted on EventBus while registered
 * closes this screen.
 */
package com.norvotec.jd831.ui.works.task;

import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.CodeNameEntity;
import com.norvotec.jd831.bean.DbdInfoEntity;
import com.norvotec.jd831.bean.PeopleTypeInfoEntity;
import com.norvotec.jd831.databinding.ActivityDbdInfoBinding;
import com.norvotec.jd831.ui.user.edit.PeopleTypeInfoActivity;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.XHttpUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

import unnamed.StringHelper;

public class TaskDbdInfoActivity extends XBaseActivity<ActivityDbdInfoBinding> implements View.OnClickListener {

    /**
     * Task number: sent in the detail query and passed on as "rwbh".
     */
    private String bh;
    /**
     * Set only by a successful detail reply, so both stay null if submit is pressed before it
     * arrives.
     */
    private String yyjzbh, peoId;
    /**
     * Target status from the "info" extra; null when that extra is absent.
     */
    private String yjCode, yjName;
    private CodeNameEntity codeNameEntity;

    @Override
    public ActivityDbdInfoBinding getViewBinding() {
        return ActivityDbdInfoBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        bh = getIntent().getStringExtra("bh");
        EventBus.getDefault().register(this);

        codeNameEntity = (CodeNameEntity) getIntent().getSerializableExtra("info");
        if (codeNameEntity != null) {
            yjName = codeNameEntity.getName();
            yjCode = codeNameEntity.getCode();
        }
    }

    @Override
    public void initListener() {
        binding.btSubmit.setOnClickListener(this);
    }

    @Override
    public void getData() {
        String token = XShareCacheUtils.getInstance().getString("params_token");
        String queryJson = StringHelper.appendAndEncrypt(new StringBuilder("bh="), bh, token);
        RequestParams requestParams = new RequestParams(StringHelper.appendHostUrlAndTwo(new StringBuilder(), "/rule/app/rwzq/dbdXq?query=", queryJson));
        // The request is marked as form-encoded on the wire, while the extra header names JSON as
        // the content's own type.
        requestParams.addHeader("Content-Type", "application/x-www-form-urlencoded");
        requestParams.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(this, requestParams, DialogUtils.showLoadDialog(this, ""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                // The reply is read as a single DbdInfoEntity, not a page of records.
                XResultData<DbdInfoEntity> resultInfo = gson.fromJson(result, new TypeToken<XResultData<DbdInfoEntity>>() {
                }.getType());
                if (resultInfo.getStatus() == 0) {
                    if (resultInfo.getData() != null) {
                        peoId = resultInfo.getData().getXyrbh();
                        binding.tvXm.setText(resultInfo.getData().getXm());
                        binding.tvIdCard.setText(StrUtils.hideIdCard(resultInfo.getData().getZjhm()));
                        // Without this object, tvYylx keeps its earlier text and yyjzbh stays
                        // null.
                        if (resultInfo.getData().getRyygxxx() != null) {
                            binding.tvYylx.setText(resultInfo.getData().getRyygxxx().getName());
                            yyjzbh = resultInfo.getData().getRyygxxx().getCode();
                        }
                        binding.tvHjAddress.setText(resultInfo.getData().getHjdzDzmc());
                        binding.tvJdsj.setText(resultInfo.getData().getKssj());
                        binding.tvZwbdTime.setText(resultInfo.getData().getJssj());
                    }
                }
            }

            @Override
            public void onFailed(int code, String msg) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.bt_submit) {
            // Goes on only when isFastClick returns true; any other tap is ignored.
            if (!ButtonUtils.isFastClick()) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("id", peoId);
            // Joins the shown label and the code with a comma, e.g. "A" and "01" give "A,01"; a
            // null code is appended as "null".
            bundle.putString("zhhzt", binding.tvYylx.getText().toString() + "," + yyjzbh);
            bundle.putString("ryzt", yjCode);
            bundle.putString("ryztmc", yjName);
            bundle.putString("rwbh", bh);
            bundle.putString("from", "dbd");
            XIntentUtil.redirectToNextActivity(this, PeopleTypeInfoActivity.class, bundle);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PeopleTypeInfoEntity entity) {
        if (entity != null) {
            finish();
        }
    }
}
