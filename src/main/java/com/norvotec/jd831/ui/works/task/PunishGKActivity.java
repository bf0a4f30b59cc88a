/*
 * Shows one person's details and a task's punish code list, lets the user pick a new risk level on
 * PunishFxLvlActivity, and submits the change. initView reads the "bh", "id" and "info" extras,
 * requests the person data through FactoryUtils and registers for EventBus events. getData lists
 * the codes for bh. Tapping tv_sj_lvl opens the level screen with the previous selection and the
 * current level. The LveEntity that screen posts comes back through onEvent and is kept for
 * submit. Submit sends xyrbh, rwbh, an fxgk array and an optional bz as encrypted JSON; on success
 * it broadcasts a task event and closes.
 */
package com.norvotec.jd831.ui.works.task;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.adapter.PunishTaskCodeListAdapter;
import com.norvotec.jd831.bean.CodeNameEntity;
import com.norvotec.jd831.bean.LveEntity;
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.bean.PunishCodeBean;
import com.norvotec.jd831.databinding.ActivityPunishGkShengjiBinding;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.XHttpUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

import unnamed.AppUiHelpers;
import unnamed.IdCardHelper;
import unnamed.ProviderHelpers;
import unnamed.StringHelper;

/**
 * 风险管控等级变更
 */
public class PunishGKActivity extends XBaseActivity<ActivityPunishGkShengjiBinding> implements View.OnClickListener {

    // 供监听器类调用的静态入口
    public static void handlePeopleInfo(PunishGKActivity activity, PeopleInfoEntity peopleInfoEntity) {
        // Runs the same display logic that initView passes to FactoryUtils.getUserData as the
        // callback.
        activity.showPeopleInfo(peopleInfoEntity);
    }

    /**
     * Taken from the "id" extra. It selects the person to load and is sent as xyrbh on submit.
     */
    private String peoId;
    /**
     * Taken from the "bh" extra. It is the code-list query key and is sent as rwbh on submit.
     */
    private String bh;
    private CodeNameEntity codeNameEntity;
    /**
     * Null until the first LveEntity event arrives. Submit refuses to send while it holds no dm
     * codes.
     */
    private LveEntity lveEntity;
    /**
     * Null until a selection comes back, then the dm codes joined by StrUtils.listToString. It is
     * passed back as "info" so that reopening the level screen starts from the last choice.
     */
    private String fxdjListString;
    /**
     * Current level name (高, 特高) from the person data; stays null when the person has no fxdj.
     */
    private String todayLvl;

    @Override
    public void getData() {
        String token = XShareCacheUtils.getInstance().getString("params_token");
        // Only the bh value is encrypted with the cached token, and it is appended after the plain
        // "bh=" prefix.
        String dataEncrypted = StringHelper.appendEncrypted(new StringBuilder("bh="), bh, token);
        RequestParams entity = new RequestParams(StringHelper.appendHostUrlAndTwo(new StringBuilder(), "/punish/app/punish/listByZqBh?query=", dataEncrypted));
        entity.addHeader("Content-Type", "application/x-www-form-urlencoded");
        entity.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(this, entity, DialogUtils.showLoadDialog(this, ""), new XHttpResponseCallBack() {
            @Override
            public void onFailed(int code, String description) {
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onSuccess(String jsonString) {
                XResultData<List<PunishCodeBean>> resultData = new Gson().fromJson(jsonString, new TypeToken<XResultData<List<PunishCodeBean>>>() {
                }.getType());
                if (resultData.getStatus() == 0 && resultData.getData() != null) {
                    // Each successful load replaces the whole adapter and does not append to the
                    // old one.
                    binding.mRecycle.setAdapter(new PunishTaskCodeListAdapter(PunishGKActivity.this, resultData.getData()));
                } else {
                    XToastUtil.showToast(PunishGKActivity.this, resultData.getErrorInfo());
                }
            }
        });
    }

    @Override
    public void initListener() {
        binding.btSubmit.setOnClickListener(this);
        binding.tvSjLvl.setOnClickListener(this);
    }

    @Override
    public void initView() {
        binding.mRecycle.setLayoutManager(new LinearLayoutManager(this));
        bh = getIntent().getStringExtra("bh");
        peoId = getIntent().getStringExtra("id");
        codeNameEntity = (CodeNameEntity) getIntent().getSerializableExtra("info");
        if (codeNameEntity != null) {
            binding.peo.tvRylx.setText(codeNameEntity.getName());
        }
        // The person data arrives through a callback, so todayLvl is only known after
        // showPeopleInfo has run.
        FactoryUtils.getUserData(PunishGKActivity.this, peoId, this::showPeopleInfo);
        // Paired with the unregister in onDestroy. Without it, the selection posted by
        // PunishFxLvlActivity would never reach onEvent.
        EventBus.getDefault().register(this);
    }

    @Override
    public ActivityPunishGkShengjiBinding getViewBinding() {
        return ActivityPunishGkShengjiBinding.inflate(getLayoutInflater());
    }

    private void showPeopleInfo(PeopleInfoEntity peopleInfoEntity) {
        binding.peo.tvName.setText(peopleInfoEntity.getXm());
        IdCardHelper.showHiddenIdCard(peopleInfoEntity, binding.peo.tvIdCard);
        binding.peo.tvMobile.setText(peopleInfoEntity.getLxdh());
        // When fxdj is null, tvLvl keeps its earlier text and todayLvl stays null. The level
        // screen then does not require a reason.
        if (peopleInfoEntity.getFxdj() != null) {
            binding.peo.tvLvl.setText(peopleInfoEntity.getFxdj().getName());
            todayLvl = peopleInfoEntity.getFxdj().getName();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_submit) {
            // The submit proceeds only when ButtonUtils.isFastClick() returns true.
            if (ButtonUtils.isFastClick()) {
                RequestParams entity = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/personinfo/app/xdryJbxx/updateFxgk"));
                JSONObject requestObj = StringHelper.addHeadersAndNewJson(entity, "Content-Type", "application/json", "Origin-Content-Type", "application/json");
                try {
                    requestObj.put("xyrbh", peoId);
                    requestObj.put("rwbh", bh);
                    JSONArray array = new JSONArray();
                    // Each chosen dm code is added as a string. With no selection the array stays
                    // empty, which the check below turns into a prompt.
                    if (lveEntity != null && lveEntity.getDm() != null && lveEntity.getDm().size() > 0) {
                        for (int i = 0; i < lveEntity.getDm().size(); i++) {
                            array.put(lveEntity.getDm().get(i).toString());
                        }
                    }
                    if (lveEntity != null && !TextUtils.isEmpty(lveEntity.getReason())) {
                        requestObj.put("bz", lveEntity.getReason());
                    }
                    // The return comes before the request call, so nothing is sent and the button
                    // state is left untouched.
                    if (array.length() > 0) {
                        requestObj.put("fxgk", array);
                    } else {
                        XToastUtil.showToast(this,"请选择风险等级");
                        return;
                    }
                } catch (JSONException e) {
                }
                // The JSON body is SM2-encrypted with the string returned by
                // ProviderHelpers.setEnabledGetString, which also receives btSubmit, false and the
                // "params_token" key.
                XHttpUtils.postJson(this, entity, SM2Utils.encrypt(ProviderHelpers.setEnabledGetString(binding.btSubmit, false, "params_token"), requestObj.toString()), DialogUtils.showLoadDialog(this, ""), true, true, new XHttpResponseCallBack() {
                    @Override
                    public void onFailed(int code, String description) {
                        // Re-enables the button so the user can retry after a failure.
                        binding.btSubmit.setEnabled(true);
                    }

                    @Override
                    public void onFinished() {
                        // Re-enables the button in every outcome, including a non-zero status
                        // where onSuccess does nothing.
                        binding.btSubmit.setEnabled(true);
                    }

                    @Override
                    public void onSuccess(String jsonString) {
                        XResultData resultData = new Gson().fromJson(jsonString, new TypeToken<XResultData>() {
                        }.getType());
                        // A non-zero status shows no message and keeps the screen open, so the
                        // user can submit again.
                        if (resultData.getStatus() == 0) {
                            XToastUtil.showToast(PunishGKActivity.this, resultData.getErrorInfo());
                            // Notifies other screens through EventBus before closing;
                            // TaskCareListActivity, for example, reloads page 1 on a
                            // TaskSpListEntity.
                            AppUiHelpers.postTaskEntity(EventBus.getDefault());
                            finish();
                        }
                    }
                });
            }
        } else if (v.getId() == R.id.tv_sj_lvl) {
            Bundle bundle = new Bundle();
            bundle.putString("info", fxdjListString);
            // todayLvl may still be null if the person data has not arrived or has no fxdj.
            bundle.putString("lvl", todayLvl);
            XIntentUtil.redirectToNextActivity(this, PunishFxLvlActivity.class, bundle);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so the views can be updated directly here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LveEntity lve) {
        if (lve != null) {
            lveEntity = lve;
            binding.tvSjLvl.setText(StrUtils.listToString(lveEntity.getMc()));
            // Keeps the dm string in step with the shown names, so the next visit to the level
            // screen starts from this selection.
            fxdjListString = StrUtils.listToString(lveEntity.getDm());
        }
    }
}
