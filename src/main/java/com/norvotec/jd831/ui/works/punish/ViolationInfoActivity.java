/*
 * Shows one violation record, identified by the "id" extra, together with the person it belongs
 * to, and lets the user delete it or act on it through an approval panel. The "tag" extra picks
 * the mode. When it is empty, the person id comes from the "pid" extra and the right button
 * deletes. When it is not empty, the approval panel is shown and the person id is taken from the
 * record once getData returns. getData, getUserData and delData each send one request through
 * XHttpUtils and fill views or react in the success callback, while peoId and violationListEntity
 * carry the record result into the person request and the edit bundle.
 */
package com.norvotec.jd831.ui.works.punish;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.adapter.FileAllTypeAdapter;
import com.norvotec.jd831.adapter.PeoStatusInfoListAdapter;
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.bean.SignListEntity;
import com.norvotec.jd831.bean.TaskSpListEntity;
import com.norvotec.jd831.bean.ViolationListEntity;
import com.norvotec.jd831.databinding.ActivityViolationInfoBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.TaskApprovalFactory;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.jd831.utils.XImageUtils;

import java.lang.reflect.Type;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

import unnamed.CommonHelper;
import unnamed.StringHelper;
import unnamed.StringHelpers;

public class ViolationInfoActivity extends XBaseActivity<ActivityViolationInfoBinding> {
    /**
     * Record id from the "id" extra, sent as "bh" both to load and to delete the record.
     */
    private String bh;
    /**
     * Person id: in delete mode it comes from the "pid" extra; in approval mode getData overwrites
     * it with the record's getXyrbh before calling getUserData.
     */
    private String peoId;

    /**
     * Last loaded record, kept only to pass as "msg" to ViolationAddActivity on edit; it is null
     * until getData succeeds.
     */
    private ViolationListEntity violationListEntity;
    /**
     * An empty or null tag selects delete mode, otherwise approval mode; both initListener and
     * getData branch on it.
     */
    private String tag;
    /**
     * These four extras and spls are handed to TaskApprovalFactory.getSpData; spls first goes
     * through StrUtils.getDev with "xieyi".
     */
    private String taskId;
    private String key;
    private String pro;
    private String aid;
    private String spls;

    @Override
    public void initView() {
        bh = getIntent().getStringExtra("id");
        peoId = getIntent().getStringExtra("pid");
        tag = getIntent().getStringExtra("tag");
        taskId = getIntent().getStringExtra("tid");
        key = getIntent().getStringExtra("key");
        pro = getIntent().getStringExtra("pro");
        aid = getIntent().getStringExtra("aid");
        spls = getIntent().getStringExtra("spls");

        // The person's status tags are laid out three per row.
        binding.top.recyclerPeoStatus.setLayoutManager(new GridLayoutManager(this, 3));
        // Paired with the unregister in onDestroy; without this registration onEvent never fires.
        EventBus.getDefault().register(this);
    }

    /**
     * Loads the person's profile by peoId and fills the header and detail views, so peoId must
     * already be set for the current mode.
     */
    private void getUserData() {
        String time = XShareCacheUtils.getInstance().getString("params_token");
        // StringHelper.encodeQuery builds the query value from the "xyrbh=" prefix, the person id
        // and the cached "params_token" value, and the result is appended to the querySimple path.
        String md5Data = StringHelper.encodeQuery(new StringBuilder("xyrbh="), peoId, time);
        RequestParams requestParams = new RequestParams(StringHelper.buildUrlWithQuery(new StringBuilder(), "/personinfo/app/xdryJbxx/querySimple?query=", md5Data));
        requestParams.addHeader("Content-Type", "application/x-www-form-urlencoded");
        requestParams.addHeader("Origin-Content-Type", "application/json");

        XHttpUtils.get(this, requestParams, null, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                Type jsonType = new TypeToken<XResultData<PeopleInfoEntity>>() {
                }.getType();
                XResultData<PeopleInfoEntity> status = new Gson().fromJson(result, jsonType);
                // Status 0 is handled as success; any other status, or null data, leaves the views
                // as they are and shows no toast.
                if (status.getStatus() == 0) {
                    if (status.getData() != null) {

                        XImageUtils.load(mContext, status.getData().getXp(), binding.top.ivHead);
                        binding.top.tvName.setText(status.getData().getXm());
                        // Each nested code object is null-checked before getName, so a missing
                        // field skips only its own view.
                        if (status.getData().getRyejzt() != null) {
                            binding.top.recyclerPeoStatus.setAdapter(new PeoStatusInfoListAdapter(ViolationInfoActivity.this, status.getData().getRyejzt()));
                        }
                        if (status.getData().getXbdm() != null) {
                            binding.top.tvSex.setText(status.getData().getXbdm().getName());
                            if (status.getData().getRyyjzt() != null) {
                                binding.top.tvSex.setText(status.getData().getXbdm().getName() + "　" + status.getData().getRyyjzt().getName());
                            }
                        }
                        if (status.getData().getMzdm() != null) {
                            binding.peo.tvMingZu.setText(status.getData().getMzdm().getName());
                        }
                        StringHelpers.showHiddenIdCard(status.getData(), binding.peo.tvIdCard);
                        binding.peo.tvMobile.setText(status.getData().getLxdh());
                        if (status.getData().getZzmm() != null) {
                            binding.peo.tvZzmm.setText(status.getData().getZzmm().getName());
                        }
                        binding.peo.tvBrith.setText(status.getData().getCsrq());
                        if (status.getData().getXldm() != null) {
                            binding.peo.tvEdu.setText(status.getData().getXldm().getName());
                        }
                    }
                }
            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onFailed(int code, String msg) {

            }
        });
    }

    @Override
    public void getData() {
        // The request body is built by CommonHelper from a map holding "bh" and the "params_token"
        // entry, with a form-urlencoded header pair.
        RequestParams requestParams = new RequestParams(StringHelper.buildUrl(new StringBuilder(), "/personinfo/app/xdryGkcs/getControlMeasure.do"));
        HashMap map = CommonHelper.addHeaders(requestParams, "Content-Type", "application/x-www-form-urlencoded", "Origin-Content-Type", "application/json");
        String mapToString = CommonHelper.toBody(map, CommonHelper.putParam(map, "bh", bh, "params_token"));
        XHttpUtils.postJson(this, requestParams, mapToString, DialogUtils.showLoadDialog(this, ""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                Type jsonType = new TypeToken<XResultData<ViolationListEntity>>() {
                }.getType();
                XResultData<ViolationListEntity> status = new Gson().fromJson(result, jsonType);
                if (status.getStatus() == 0) {
                    if (status.getData() != null) {
                        // Stored for the "edit" branch of the approval callback in initListener.
                        violationListEntity = status.getData();
                        binding.tvWgTime.setText(status.getData().getGksj());
                        // An lxqf of "1" or "2" selects one of two fixed labels; any other value,
                        // or null, leaves tvWgXw unchanged.
                        if (status.getData().getLxqf() != null) {
                            if (status.getData().getLxqf().equals("1")) {
                                binding.tvWgXw.setText("风险管控措施");
                            } else if (status.getData().getLxqf().equals("2")) {
                                binding.tvWgXw.setText("脱失脱管措施");
                            }
                        }

                        binding.tvCsNr.setText(status.getData().getCsnr());
                        binding.gridImg.setAdapter(new FileAllTypeAdapter(ViolationInfoActivity.this, status.getData().getFjList()));

                        // In approval mode the person id is known only from this response, so
                        // getUserData starts here; in delete mode initListener has already called
                        // it.
                        if (!TextUtils.isEmpty(tag)) {
                            peoId = status.getData().getXyrbh();
                            getUserData();
                        }
                        // An approval value of "2" hides the right button, which in delete mode
                        // also removes the delete action.
                        if (!TextUtils.isEmpty(status.getData().getApproval()) && status.getData().getApproval().equals("2")) {
                            binding.base.btRight.setVisibility(View.GONE);
                        }
                    }
                } else {
                    XToastUtil.showToast(ViolationInfoActivity.this, status.getErrorInfo());
                }
            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onFailed(int code, String msg) {

            }
        });
    }


    /**
     * Runs one of two modes chosen by tag.
     */
    @Override
    public void initListener() {
        // Delete mode: the profile loads at once from the "pid" extra and the right button becomes
        // a delete action.
        if (TextUtils.isEmpty(tag)) {
            getUserData();
            binding.base.tvRight.setText(getString(R.string.del));
            binding.base.tvRight.setTextColor(getResources().getColor(R.color.color_main));
            binding.base.btRight.setOnClickListener(v -> delData());
        } else {
            // Approval mode: the panel is shown, and its views plus the approval extras go to
            // TaskApprovalFactory, which reports back a result string.
            binding.linPopup.linInfo.setVisibility(View.VISIBLE);
            TaskApprovalFactory.getSpData(this, binding.linPopup.ivOnDown, binding.linPopup.recycleSp, binding.linPopup.etSpRemark, binding.linPopup.btNo, binding.linPopup.btTg, binding.linPopup.linDspShow, binding.linPopup.linSpth, binding.linPopup.btFangQi, binding.linPopup.btTgEdit, key, pro, aid, taskId, tag, StrUtils.getDev(spls, "xieyi"), result -> {
                // "pass" posts TaskSpListEntity and closes; "edit" opens ViolationAddActivity with
                // the person id, tag, pro, the shown name and the loaded record; "fin" only
                // closes; any other string does nothing.
                if (result.equals("pass")) {
                    EventBus.getDefault().post(new TaskSpListEntity());
                    finish();
                } else if (result.equals("edit")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", peoId);
                    bundle.putString("tag", tag);
                    bundle.putString("pro", pro);
                    StringHelper.putTextIntoBundle(binding.top.tvName, bundle, "name");
                    bundle.putSerializable("msg", violationListEntity);
                    XIntentUtil.redirectToNextActivity(ViolationInfoActivity.this, ViolationAddActivity.class, bundle);
                } else if (result.equals("fin")){
                    finish();
                }
            });
        }
    }

    /**
     * Static entry point that forwards to delData.
     */
    public static void handleDeleteClick(ViolationInfoActivity activity, View v) {
        activity.delData();
    }

    /**
     * Deletes the record, building the body the same way getData does.
     */
    private void delData() {
        RequestParams requestParams = new RequestParams(StringHelper.buildUrl(new StringBuilder(), "/personinfo/app/xdryGkcs/delControlMeasure.do"));
        HashMap map = CommonHelper.addHeaders(requestParams, "Content-Type", "application/x-www-form-urlencoded", "Origin-Content-Type", "application/json");
        String mapToString = CommonHelper.toBody(map, CommonHelper.putParam(map, "bh", bh, "params_token"));
        XHttpUtils.postJson(this, requestParams, mapToString, DialogUtils.showLoadDialog(this, "提交中..."), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                // A raw XResultData type is used, since only the status and error text are read.
                Type jsonType = new TypeToken<XResultData>() {
                }.getType();
                XResultData status = new Gson().fromJson(result, jsonType);
                if (status.getStatus() == 0) {
                    XToastUtil.showToast(ViolationInfoActivity.this, getString(R.string.del_sucess));
                    // ViolationListActivity reloads from page 1 on this event, and this activity's
                    // own onEvent also receives it and calls finish.
                    EventBus.getDefault().post(new SignListEntity());
                    finish();
                } else {
                    XToastUtil.showToast(ViolationInfoActivity.this, status.getErrorInfo());
                }
            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onFailed(int code, String msg) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SignListEntity status) {
        if (status != null) {
            finish();
        }
    }

    @Override
    public ActivityViolationInfoBinding getViewBinding() {
        return ActivityViolationInfoBinding.inflate(getLayoutInflater());
    }
}
