/*
 * Shows one person-status approval record and, when a tag is given, lets the user act on it.
 * initView reads the record number, approval keys and mode from the launching intent. getData
 * fetches the record and fills its times, end state and media grid, then chains a person lookup
 * whose result fills the header and detail panels. initListener opens the approval panel through
 * TaskApprovalFactory, whose result string either closes the screen or posts a TaskSpListEntity
 * event before closing. The intent fields are read by getData and initListener, so they must be
 * set before those run.
 */
package com.norvotec.jd831.ui.works.task;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.adapter.ImaVideoShowAdapter;
import com.norvotec.jd831.adapter.PeoStatusInfoListAdapter;
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.bean.PerStatusSpInfoEntity;
import com.norvotec.jd831.bean.TaskSpListEntity;
import com.norvotec.jd831.databinding.ActivityPerSsatusSpInfoBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.TaskApprovalFactory;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.jd831.utils.XImageUtils;

import org.greenrobot.eventbus.EventBus;
import org.xutils.http.RequestParams;

import unnamed.StringHelper;
import unnamed.StringHelpers;

public class PerStatusSpInfoActivity extends XBaseActivity<ActivityPerSsatusSpInfoBinding> {
    /**
     * bh is the record number sent in the query; peoId stays null until getData's success callback
     * sets it from the record.
     */
    private String bh, peoId;
    /**
     * Approval context handed unchanged to TaskApprovalFactory; tag also decides whether the
     * approval panel appears.
     */
    private String taskId, tag, key, pro, aid, spls;

    @Override
    public void initView() {
        bh = getIntent().getStringExtra("id");
        tag = getIntent().getStringExtra("tag");
        taskId = getIntent().getStringExtra("tid");
        key = getIntent().getStringExtra("key");


        pro = getIntent().getStringExtra("pro");
        aid = getIntent().getStringExtra("aid");
        spls = getIntent().getStringExtra("spls");

        // Three columns for the person's status entries, which setUserInfo fills later.
        binding.top.recyclerPeoStatus.setLayoutManager(new GridLayoutManager(this, 3));
    }

    @Override
    public ActivityPerSsatusSpInfoBinding getViewBinding() {
        return ActivityPerSsatusSpInfoBinding.inflate(getLayoutInflater());
    }

    @Override
    public void getData() {
        String token = XShareCacheUtils.getInstance().getString("params_token");
        // The query is built from bh and the cached token, and the helper's output is appended
        // after query= in the request path.
        String encParams = StringHelper.buildQuery(new StringBuilder("bh="), bh, token);
        String ret = StringHelper.buildUrl(new StringBuilder(), "/personinfo/app/ryejzt/getByBh?query=", encParams);
        RequestParams params = new RequestParams(ret);
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        // The loading dialog is created here and handed to the GET helper; the failure and finish
        // callbacks are empty, so a network error leaves the fields blank with no message.
        XHttpUtils.get(this, params, DialogUtils.showLoadDialog(this, ""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                XResultData<PerStatusSpInfoEntity> baseModel = gson.fromJson(result, new TypeToken<XResultData<PerStatusSpInfoEntity>>() {
                }.getType());
                // Status 0 means success; any other status shows the server's error text. A
                // success with null data does nothing, so no person lookup is made.
                if (baseModel.getStatus() == 0) {
                    if (baseModel.getData() != null) {
                        binding.tvKsTime.setText(baseModel.getData().getKssj());
                        binding.tvJsTime.setText(baseModel.getData().getJssj());
                        // The end-state object is optional; when it is null the label keeps its
                        // layout text.
                        if (baseModel.getData().getDylxzt() != null)
                            binding.tvEndZt.setText(baseModel.getData().getDylxzt().getName());
                        binding.gridImg.setAdapter(new ImaVideoShowAdapter(baseModel.getData().getZmws()));
                        // The person id comes from this record, so the user lookup is chained
                        // here rather than started in initListener.
                        peoId = baseModel.getData().getXyrbh();
                        getUserData();
                    }
                } else {
                    XToastUtil.showToast(PerStatusSpInfoActivity.this, baseModel.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int code, String errorInfo) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void initListener() {
        // An empty tag means view only: the approval panel stays hidden. In both modes person
        // details wait until getData supplies peoId.
        if (!TextUtils.isEmpty(tag)) {
            binding.linPopup.linInfo.setVisibility(View.VISIBLE);
            // The panel views, keys and the spls value filtered by StrUtils.getDev are given to
            // the factory, which reports the outcome through onSpResult.
            TaskApprovalFactory.getSpData(PerStatusSpInfoActivity.this, binding.linPopup.ivOnDown, binding.linPopup.recycleSp, binding.linPopup.etSpRemark, binding.linPopup.btNo, binding.linPopup.btTg
                    , binding.linPopup.linDspShow, binding.linPopup.linSpth, binding.linPopup.btFangQi, binding.linPopup.btTgEdit
                    , key, pro, aid, taskId, tag, StrUtils.getDev(spls, "xieyi"), parameter -> onSpResult(parameter));
        }
    }

    private void getUserData() {
       // Uses the peoId taken from the fetched record; setUserInfo runs with the returned entity.
       FactoryUtils.getUserData(PerStatusSpInfoActivity.this,peoId,entity -> setUserInfo(entity));
    }

    private void onSpResult(String parameter) {
        // "fin" only closes the screen, while "pass" first posts an empty TaskSpListEntity on the
        // default EventBus to notify its subscribers. Any other string is ignored and the screen
        // stays open.
        switch (parameter) {
            case "fin":
                finish();
                break;
            case "pass":
                EventBus.getDefault().post(new TaskSpListEntity());
                finish();
                break;
        }
    }

    private void setUserInfo( PeopleInfoEntity entity) {
        XImageUtils.load(mContext,entity.getXp(),binding.top.ivHead);
        binding.top.tvName.setText(entity.getXm());
        binding.top.recyclerPeoStatus.setAdapter(new PeoStatusInfoListAdapter(PerStatusSpInfoActivity.this,entity.getRyejzt()));
        if (entity.getXbdm()!=null)
            binding.top.tvSex.setText(entity.getXbdm().getName()+(entity.getRyyjzt()!=null?"  "+entity.getRyyjzt().getName():""));
        if (entity.getMzdm()!=null)
            binding.peo.tvMingZu.setText(entity.getMzdm().getName());
        // ID card display is delegated to StringHelpers, which receives the whole entity and the
        // target view.
        StringHelpers.showHiddenIdCard(entity,binding.peo.tvIdCard);
        binding.peo.tvMobile.setText(entity.getLxdh());
        // Coded fields are null-checked and show their name, while plain strings such as phone and
        // birth date are set directly.
        if (entity.getZzmm() != null)
            binding.peo.tvZzmm.setText(entity.getZzmm().getName());
        binding.peo.tvBrith.setText(entity.getCsrq());
        if (entity.getXldm() != null)
            binding.peo.tvEdu.setText(entity.getXldm().getName());

    }
}
