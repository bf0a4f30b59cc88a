/*
 * Shows one visit record loaded by the "id" extra from the getByBh endpoint, together with the
 * linked person's profile, and passes the record to HeChaGkAddActivity for editing. The "tag"
 * extra picks the mode: with no tag, the header's right button can open the edit screen; with a
 * tag, an approval panel is set up through TaskApprovalFactory, and its results come back as
 * action strings to popupAction. initView must copy the intent extras into the fields before
 * getData and initListener read them. getData stores the parsed record in visitInfoEntity, which
 * both edit paths pass on as "msg". The activity stays registered on EventBus until onDestroy and
 * closes when a TaskSpListEntity event arrives.
 */
package com.norvotec.jd831.ui.works.hecha;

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
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.ApiHostUtils;
import com.norvotec.jd831.R;
import com.norvotec.jd831.adapter.ImaVideoShowAdapter;
import com.norvotec.jd831.adapter.PeoStatusInfoListAdapter;
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.bean.TaskSpListEntity;
import com.norvotec.jd831.bean.VisitInfoEntity;
import com.norvotec.jd831.databinding.ActivityHechaGkInfoBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.TaskApprovalFactory;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.jd831.utils.XImageUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

import java.lang.reflect.Type;

import unnamed.StringHelper;
import unnamed.StringHelpers;

/**
 * 详情 （审批修改状态管控）
 */
public class HeChaGkInfoActivity extends XBaseActivity<ActivityHechaGkInfoBinding> {
    /**
     * These fields start null and are filled from intent extras in initView; in approval mode,
     * peoId is later replaced by the record's getXyrbh value.
     */
    private String vBh, peoId, ryyxEdit, xtxx, qmdzUrl;
    private String tag, taskId, key, pro, aid, spls;
    /**
     * Set only by a successful getData response that carries data; until then, both edit paths put
     * null under "msg".
     */
    private VisitInfoEntity visitInfoEntity;

    @Override
    public ActivityHechaGkInfoBinding getViewBinding() {
        return ActivityHechaGkInfoBinding.inflate(getLayoutInflater());
    }

    @Override
    public void getData() {
        // The id from the intent is appended as the last path segment of the request URL.
        RequestParams params = new RequestParams(ApiHostUtils.getHostUrl() + "/homevisiting/app/hc/getByBh" + "/" + vBh);
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(this, params, DialogUtils.showLoadDialog(this, ""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                Type type = new TypeToken<XResultData<VisitInfoEntity>>() {
                }.getType();
                // Gson parses the whole response envelope; status 0 means success, and any other
                // status shows the server's errorInfo as a toast.
                XResultData<VisitInfoEntity> data = gson.fromJson(result, type);
                if (data.getStatus() == 0) {
                    if (data.getData() != null) {
                        visitInfoEntity = data.getData();
                        binding.tvJfDate.setText(data.getData().getZq());
                        binding.tvTime.setText(data.getData().getHcsj());
                        if (data.getData().getLx() != null) {
                            binding.tvType.setText(data.getData().getLx().getName());
                        }
                        binding.tvWork.setText(data.getData().getGzryxm());
                        binding.tvInfo.setText(data.getData().getHcnr());
                        // The five address parts are joined with no separator; a missing part is left out.
                        binding.tvAddress.setText(StrUtils.getDev(data.getData().getShengQhmc(), "") + StrUtils.getDev(data.getData().getShiQhmc(), "") + StrUtils.getDev(data.getData().getQuQhmc(), "") + StrUtils.getDev(data.getData().getXzQhmc(), "") + StrUtils.getDev(data.getData().getDz(), ""));
                        // The video list and the photo list each get their own
                        // ImaVideoShowAdapter.
                        binding.gridVideo.setAdapter(new ImaVideoShowAdapter(data.getData().getSp()));
                        binding.gridImg.setAdapter(new ImaVideoShowAdapter(data.getData().getZp()));
                        if (!TextUtils.isEmpty(data.getData().getApproval())) {
                            // An approval value of "2" hides the header's right button; any other
                            // value, or an empty one, leaves the button unchanged.
                            if (data.getData().getApproval().equals("2")) {
                                binding.base.btRight.setVisibility(View.GONE);
                            }
                        }
                        // In approval mode, the person id comes from the record itself, so the
                        // profile is fetched only after the record arrives; in plain mode,
                        // initListener fetches it with the "pid" extra instead.
                        if (!TextUtils.isEmpty(tag)) {
                            peoId = data.getData().getXyrbh();
                            getUserData();
                        }
                    }
                } else {
                    XToastUtil.showToast(HeChaGkInfoActivity.this, data.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int statusCode, String result) {

            }

            @Override
            public void onFinished() {

            }
        });
    }


    @Override
    public void initListener() {
        // Plain mode: the edit button is set up only when ryyxEdit is empty, and the profile is
        // loaded here only when xtxx is empty.
        if (TextUtils.isEmpty(tag)) {
            if (TextUtils.isEmpty(ryyxEdit)) {
                binding.base.tvRight.setText(getString(R.string.edit));
                binding.base.tvRight.setTextColor(getResources().getColor(R.color.color_main));
                binding.base.ivRight.setImageResource(R.mipmap.ic_edit);
                binding.base.btRight.setOnClickListener(v -> editClick(v));
            }
            if (TextUtils.isEmpty(xtxx))
                getUserData();
        } else {
            // Approval mode: shows the approval panel and hands its views and the task extras to
            // TaskApprovalFactory, which reports each result through popupAction.
            binding.linPopup.linInfo.setVisibility(View.VISIBLE);
            TaskApprovalFactory.getSpData(HeChaGkInfoActivity.this, binding.linPopup.ivOnDown, binding.linPopup.recycleSp, binding.linPopup.etSpRemark, binding.linPopup.btNo, binding.linPopup.btTg, binding.linPopup.linDspShow, binding.linPopup.linSpth, binding.linPopup.btFangQi, binding.linPopup.btTgEdit, key, pro, aid, taskId, tag, spls, action -> popupAction(action));
        }
    }

    /**
     * 获取用户信息
     */
    private void getUserData() {
        // Loads the profile for the current peoId and renders it with applyPeopleInfo when the
        // callback fires.
        FactoryUtils.getUserData(this, peoId, peopleInfo -> applyPeopleInfo(peopleInfo));
    }


    /**
     * Static forwarder to applyPeopleInfo.
     */
    public static void bindPeopleInfo(HeChaGkInfoActivity activity, PeopleInfoEntity peopleListEntity) {
        activity.applyPeopleInfo(peopleListEntity);
    }

    /**
     * 绑定人员信息
     */
    private void applyPeopleInfo(PeopleInfoEntity peopleListEntity) {
        // Nested code values below are read only when they are non-null; otherwise the view keeps
        // whatever text it already had.
        XImageUtils.load(mContext, peopleListEntity.getXp(), binding.top.ivHead, R.mipmap.ic_def_head);
        binding.top.tvName.setText(peopleListEntity.getXm());
        binding.top.recyclerPeoStatus.setAdapter(new PeoStatusInfoListAdapter(HeChaGkInfoActivity.this, peopleListEntity.getRyejzt()));
        // With both codes present, the sex line is the sex name, a space, then the status name.
        // With only the status, StringHelpers.setRyyjztName fills the line. With only sex, the sex
        // name is shown alone. With neither, the line is left untouched.
        if (peopleListEntity.getRyyjzt() != null) {
            if (peopleListEntity.getXbdm() != null) {
                binding.top.tvSex.setText(peopleListEntity.getXbdm().getName() + " " + peopleListEntity.getRyyjzt().getName());
            } else {
                StringHelpers.setRyyjztName(peopleListEntity, binding.top.tvSex);
            }
        } else {
            if (peopleListEntity.getXbdm() != null) {
                binding.top.tvSex.setText(peopleListEntity.getXbdm().getName());
            }
        }
        if (peopleListEntity.getMzdm() != null)
            binding.peo.tvMingZu.setText(peopleListEntity.getMzdm().getName());
        // The ID-card number goes through StringHelpers.showHiddenIdCard instead of being set
        // directly on the view.
        StringHelpers.showHiddenIdCard(peopleListEntity, binding.peo.tvIdCard);
        binding.peo.tvMobile.setText(peopleListEntity.getLxdh());
        if (peopleListEntity.getZzmm() != null)
            binding.peo.tvZzmm.setText(peopleListEntity.getZzmm().getName());
        binding.peo.tvBrith.setText(peopleListEntity.getCsrq());
        if (peopleListEntity.getXldm() != null)
            binding.peo.tvEdu.setText(peopleListEntity.getXldm().getName());
    }

    /**
     * Static forwarder to editClick.
     */
    public static void onEditClick(HeChaGkInfoActivity owner, View v) {
        owner.editClick(v);
    }

    /**
     * 编辑
     */
    private void editClick(View v) {
        // Opens the edit screen with the person id, the displayed name and the loaded record. The
        // name is read from the header view, so it is whatever applyPeopleInfo last wrote there.
        Bundle bundle = new Bundle();
        bundle.putString("id", peoId);
        StringHelper.putTextIntoBundle(binding.top.tvName, bundle, "name");
        bundle.putSerializable("msg", visitInfoEntity);
        XIntentUtil.redirectToNextActivity(HeChaGkInfoActivity.this, HeChaGkAddActivity.class, bundle);
    }

    /**
     * Static forwarder to popupAction.
     */
    public static void onPopupAction(HeChaGkInfoActivity activity, String action) {
        activity.popupAction(action);
    }

    /**
     * 通过/编辑
     */
    private void popupAction(String action) {
        // Handles the three action strings from the approval panel; any other string does nothing.
        switch (action) {
            // "fin" only closes the screen.
            case "fin":
                finish();
                break;
            case "edit":
                // Builds the same bundle as editClick plus the tag and pro extras, so the edit
                // screen also receives the approval context.
                Bundle bundle = new Bundle();
                bundle.putString("id", peoId);
                bundle.putString("tag", tag);
                bundle.putString("pro", pro);
                StringHelper.putTextIntoBundle(binding.top.tvName, bundle, "name");
                bundle.putSerializable("msg", visitInfoEntity);
                XIntentUtil.redirectToNextActivity(HeChaGkInfoActivity.this, HeChaGkAddActivity.class, bundle);
                break;
            case "pass":
                // Posting the event lets every registered subscriber react; for example,
                // HeChaGkListActivity reloads its first page. This activity also receives the
                // event through onEvent.
                EventBus.getDefault().post(new TaskSpListEntity());
                finish();
                break;
        }
    }

    @Override
    public void initView() {
        vBh = getIntent().getStringExtra("id");
        peoId = getIntent().getStringExtra("pid");
        ryyxEdit = getIntent().getStringExtra("ryyxEdit");
        xtxx = getIntent().getStringExtra("xtxx");
        tag = getIntent().getStringExtra("tag");
        taskId = getIntent().getStringExtra("tid");
        key = getIntent().getStringExtra("key");
        pro = getIntent().getStringExtra("pro");
        aid = getIntent().getStringExtra("aid");
        spls = getIntent().getStringExtra("spls");
        // The person's status entries are laid out three per row.
        binding.top.recyclerPeoStatus.setLayoutManager(new GridLayoutManager(this, 3));
        // This registration is paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters so the bus stops delivering events to the destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TaskSpListEntity entity) {
        // Any non-null TaskSpListEntity closes this screen, including the one posted by the "pass"
        // case in popupAction.
        if (entity != null)
            finish();
    }
}
