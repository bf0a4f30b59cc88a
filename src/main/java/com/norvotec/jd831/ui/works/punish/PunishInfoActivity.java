/*
 * Shows one punishment record and the person it belongs to, in one of two modes picked by the
 * "tag" extra. getData fetches the record by its number and fills the date, place and attachment
 * grid. initListener then either loads the person from the "pid" extra and offers an edit button
 * (empty tag), or shows an approval panel through TaskApprovalFactory (tag set); in that case the
 * person fetch waits until the record reply supplies xyrbh as peoId. The fields punishListEntity,
 * peoId and workName are filled by the replies and later packed into the bundle for
 * PunishAddActivity. Any non-null SignListEntity posted on EventBus closes the screen.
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
import com.norvotec.jd831.adapter.ImaVideoShowAdapter;
import com.norvotec.jd831.adapter.PeoStatusInfoListAdapter;
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.bean.PunishListEntity;
import com.norvotec.jd831.bean.SignListEntity;
import com.norvotec.jd831.bean.TaskSpListEntity;
import com.norvotec.jd831.databinding.ActivityPunishInfoBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.TaskApprovalFactory;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.jd831.utils.XImageUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

import unnamed.StringHelper;
import unnamed.StringHelpers;

public class PunishInfoActivity extends XBaseActivity<ActivityPunishInfoBinding> {
    /**
     * Person id: starts as the "pid" extra, but in approval mode it is replaced by the record's
     * xyrbh before getUserData runs; also sent to the editor as "id".
     */
    private String peoId;
    /**
     * Stays null until the record request succeeds, so opening the editor before that passes a
     * null "msg".
     */
    private PunishListEntity punishListEntity;
    /**
     * Filled from getFzrxm in getUserData and sent only in the approval-path edit bundle.
     */
    private String workName;
    private String bh;
    /**
     * Null or empty selects view-and-edit mode; any other value selects approval mode and is
     * passed on to TaskApprovalFactory and the editor.
     */
    private String tag;
    private String taskId;

    /**
     * key, pro, aid and spls are passed unchanged to TaskApprovalFactory.getSpData; pro is also
     * added to the edit bundle.
     */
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

        // Status tags are laid out three per row; the adapter is only set once getUserData returns
        // ryejzt.
        binding.top.recyclerPeoStatus.setLayoutManager(new GridLayoutManager(this, 3));
        // Needed for onEvent to be called; paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void getData() {
        String token = XShareCacheUtils.getInstance().getString("params_token");

        // The query value is built from "bh=", the record number and the cached token; getUserData
        // follows the same pattern with "xyrbh=".
        String s = StringHelper.appendEncrypted(new StringBuilder("bh="), bh, token);
        RequestParams params = new RequestParams(StringHelper.appendHostUrlAndTwo(new StringBuilder(), "/punish/app/punish/getOne?query=", s));
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");

        // A loading dialog is passed here, while getUserData passes null and runs without one.
        XHttpUtils.get(PunishInfoActivity.this, params, DialogUtils.showLoadDialog(PunishInfoActivity.this, ""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String jsonObj) {
                Gson gson = new Gson();
                XResultData<PunishListEntity> bean = gson.fromJson(jsonObj, new TypeToken<XResultData<PunishListEntity>>() {
                }.getType());
                // Status 0 means success; any other status only toasts the server's errorInfo, and
                // status 0 with null data changes nothing.
                if (bean.getStatus() == 0) {
                    if (bean.getData() != null) {
                        punishListEntity = bean.getData();

                        binding.tvCjTime.setText(bean.getData().getSxrq());

                        // cs may be absent, in which case the place text keeps its layout value.
                        if (bean.getData().getCs() != null) {
                            binding.tvCjCs.setText(bean.getData().getCs().getName());
                        }

                        ImaVideoShowAdapter networkgImageAdapter = new ImaVideoShowAdapter(bean.getData().getFjList());
                        binding.gridImg.setAdapter(networkgImageAdapter);

                        // In approval mode the person id comes from this record, so the person can
                        // only be fetched after this reply; in view mode initListener has already
                        // called getUserData with the intent's id.
                        if (!TextUtils.isEmpty(tag)) {
                            peoId = bean.getData().getXyrbh();
                            getUserData();
                        }
                    }
                } else {
                    XToastUtil.showToast(PunishInfoActivity.this, bean.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    private void getUserData() {
        String token = XShareCacheUtils.getInstance().getString("params_token");
        String s = StringHelper.appendEncrypted(new StringBuilder("xyrbh="), peoId, token);
        RequestParams params = new RequestParams(StringHelper.appendHostUrlAndTwo(new StringBuilder(), "/personinfo/app/xdryJbxx/querySimple?query=", s));
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");

        XHttpUtils.get(this, params, null, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String jsonObj) {
                Gson gson = new Gson();
                XResultData<PeopleInfoEntity> bean = gson.fromJson(jsonObj, new TypeToken<XResultData<PeopleInfoEntity>>() {
                }.getType());
                if (bean.getStatus() == 0) {
                    // With no person data the header and detail views keep their layout values.
                    if (bean.getData() == null) return;

                    XImageUtils.load(mContext, bean.getData().getXp(), binding.top.ivHead);
                    binding.top.tvName.setText(bean.getData().getXm());

                    workName = bean.getData().getFzrxm();

                    if (bean.getData().getRyejzt() != null) {
                        PeoStatusInfoListAdapter peoStatusInfoListAdapter = new PeoStatusInfoListAdapter(PunishInfoActivity.this, bean.getData().getRyejzt());
                        binding.top.recyclerPeoStatus.setAdapter(peoStatusInfoListAdapter);
                    }

                    // Builds the sex text as the sex name, then two spaces and the ryyjzt name
                    // when present, e.g. "A  B"; with no sex code nothing is set even if ryyjzt
                    // exists.
                    if (bean.getData().getXbdm() != null) {
                        if (bean.getData().getRyyjzt() != null) {
                            binding.top.tvSex.setText(bean.getData().getXbdm().getName() + "  " + bean.getData().getRyyjzt().getName());
                        } else {
                            binding.top.tvSex.setText(bean.getData().getXbdm().getName());
                        }
                    }

                    if (bean.getData().getMzdm() != null) {
                        binding.peo.tvMingZu.setText(bean.getData().getMzdm().getName());
                    }

                    // The whole entity goes to StringHelpers.showHiddenIdCard, which sets the
                    // ID-card view itself.
                    StringHelpers.showHiddenIdCard(bean.getData(), binding.peo.tvIdCard);

                    binding.peo.tvMobile.setText(bean.getData().getLxdh());

                    if (bean.getData().getZzmm() != null) {
                        binding.peo.tvZzmm.setText(bean.getData().getZzmm().getName());
                    }

                    binding.peo.tvBrith.setText(bean.getData().getCsrq());

                    if (bean.getData().getXldm() != null) {
                        binding.peo.tvEdu.setText(bean.getData().getXldm().getName());
                    }
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void initListener() {
        // Same mode test as in getData's reply: empty tag means plain viewing with an edit action.
        if (TextUtils.isEmpty(tag)) {
            getUserData();

            binding.base.tvRight.setText(getString(R.string.edit));
            binding.base.tvRight.setTextColor(getResources().getColor(R.color.color_main));
            binding.base.ivRight.setImageResource(R.mipmap.ic_edit);

            // The right button opens the editor with id, name and record only.
            binding.base.btRight.setOnClickListener(v -> openPunishAdd(v));
        } else {
            binding.linPopup.linInfo.setVisibility(View.VISIBLE);
            // Hands the approval panel's views and the approval parameters to TaskApprovalFactory,
            // which reports the user's choice back as a code string.
            TaskApprovalFactory.getSpData(PunishInfoActivity.this,
                    binding.linPopup.ivOnDown,
                    binding.linPopup.recycleSp,
                    binding.linPopup.etSpRemark,
                    binding.linPopup.btNo,
                    binding.linPopup.btTg,
                    binding.linPopup.linDspShow,
                    binding.linPopup.linSpth,
                    binding.linPopup.btFangQi,
                    binding.linPopup.btTgEdit,
                    key,
                    pro,
                    aid,
                    taskId,
                    tag,
                    spls,
                    code -> onApprovalResult(code));
        }
    }

    // Handles the action reported by the approval panel
    private void onApprovalResult(String code) {
        // "fin" closes the screen, "edit" opens the editor with extra fields, and "pass" posts a
        // TaskSpListEntity before closing so subscribers can react; any other code is ignored.
        switch (code) {
            case "fin":
                finish();
                break;
            case "edit": {
                Bundle bundle = new Bundle();
                bundle.putString("id", peoId);
                bundle.putString("tag", tag);
                bundle.putString("pro", pro);
                // The name is copied from the header view, so it is whatever getUserData has shown
                // so far.
                StringHelper.putTextIntoBundle(binding.top.tvName, bundle, "name");
                bundle.putString("work", workName);
                bundle.putSerializable("msg", punishListEntity);
                XIntentUtil.redirectToNextActivity(PunishInfoActivity.this, PunishAddActivity.class, bundle);
                break;
            }
            case "pass":
                EventBus.getDefault().post(new TaskSpListEntity());
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Lets code holding an instance trigger the same action as the right button, since
     * openPunishAdd is private.
     */
    public static void onRightClick(PunishInfoActivity owner, View v) {
        owner.openPunishAdd(v);
    }

    /**
     * Unlike the approval "edit" case, this bundle carries no tag, pro or work.
     */
    private void openPunishAdd(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("id", peoId);
        StringHelper.putTextIntoBundle(binding.top.tvName, bundle, "name");
        bundle.putSerializable("msg", punishListEntity);
        XIntentUtil.redirectToNextActivity(this, PunishAddActivity.class, bundle);
    }

    @Override
    public ActivityPunishInfoBinding getViewBinding() {
        return ActivityPunishInfoBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters after super.onDestroy, matching the register in initView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread; the event's contents are not read, only its presence.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SignListEntity bean) {
        if (bean == null) return;
        finish();
    }
}
