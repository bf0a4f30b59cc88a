/*
 * Shows one sign-in record and the person it belongs to, and can act as an approval screen.
 * initView reads every id from the intent. getData loads the record by its number, fills the time,
 * type, cycle list, remark, address and media grids, and keeps the entity for editing. getUserData
 * fills the person header and detail rows for peoId. When a "tag" extra is present, peoId comes
 * from the record's xyrbh and the person lookup waits for the record. initListener then wires the
 * approval panel, whose actions reach handleMenuAction.
 */
package com.norvotec.jd831.ui.works.sign;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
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
import com.norvotec.jd831.adapter.ImaVideoShowAdapter;
import com.norvotec.jd831.adapter.PeoStatusInfoListAdapter;
import com.norvotec.jd831.adapter.SignTimeListAdapter;
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.bean.SignInfoEntity;
import com.norvotec.jd831.bean.TaskSpListEntity;
import com.norvotec.jd831.bean.ZHouQiEntity;
import com.norvotec.jd831.databinding.ActivitySignInfoBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.TaskApprovalFactory;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.jd831.utils.XImageUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.xutils.http.RequestParams;

import unnamed.StringHelper;
import unnamed.StringHelpers;

public class  SignInfoActivity extends XBaseActivity<ActivitySignInfoBinding> {

    /**
     * bh is the sign record number from the "id" extra. peoId starts as the "pid" extra and is
     * replaced by the record's xyrbh when tag is non-empty. The other ids are only forwarded to
     * the approval panel or the edit screen.
     */
    private String bh,tag,taskId,key,pro,aid,spls,peoId;
    /**
     * Stays null until the detail request succeeds, so an "edit" action chosen earlier puts null
     * under "msg".
     */
    private SignInfoEntity signInfoEntity;

    @Override
    public void getData() {
        String token = XShareCacheUtils.getInstance().getString("params_token");
        // The query is built from the bh value and the stored login token and appended to the
        // detail path. getUserData builds its query the same way with the "xyrbh=" prefix.
        String query = StringHelper.buildQuery(new StringBuilder("bh="), bh, token);

        String url = StringHelper.buildQueryUrl(new StringBuilder(), "/sign/app/qd/qdDetail?query=", query);
        RequestParams params = new RequestParams(url);
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");

        // This request shows a loading dialog. The person lookup passes null instead, so it runs
        // without one.
        XHttpUtils.get(this, params, DialogUtils.showLoadDialog(this, ""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {

                XResultData<SignInfoEntity> listXResultData = new Gson().fromJson(result, new TypeToken<XResultData<SignInfoEntity>>() {
                }.getType());
                // Status 0 is success; any other status shows the server's error text as a toast.
                // Status 0 with null data changes nothing.
                if (listXResultData.getStatus() == 0) {
                    if (listXResultData.getData() != null) {
                        signInfoEntity=listXResultData.getData();
                        binding.tvTime.setText(listXResultData.getData().getLrsj());
                        // A type of 1 shows the proxy sign-in label ("代签到"); every other value,
                        // including 0, shows the self sign-in label ("自签到").
                        binding.tvLx.setText(listXResultData.getData().getLx()==1?"代签到":"自签到");

                        // A null or empty cycle list is replaced by a single row whose start text
                        // is the non-periodic label and whose end text is empty, so the cycle list
                        // always shows one row after success.
                        if(listXResultData.getData().getLgXdryQdZqs()!=null&&listXResultData.getData().getLgXdryQdZqs().size()>0){
                            binding.recycleZq.setAdapter(new SignTimeListAdapter(mContext,listXResultData.getData().getLgXdryQdZqs()));
                        }else{
                            ArrayList<ZHouQiEntity> arrayList = new ArrayList<>();
                            ZHouQiEntity zHouQiEntity = new ZHouQiEntity();
                            zHouQiEntity.setZqKssj("非周期签到");
                            zHouQiEntity.setZqJssj("");
                            arrayList.add(zHouQiEntity);
                            binding.recycleZq.setAdapter(new SignTimeListAdapter(mContext,arrayList));
                        }


                        binding.tvRemark.setText(listXResultData.getData().getBz());
                        binding.tvAddress.setText(listXResultData.getData().getDz());
                        binding.gridVideo.setAdapter(new ImaVideoShowAdapter(listXResultData.getData().getSp()));
                        binding.gridImg.setAdapter(new ImaVideoShowAdapter(listXResultData.getData().getZp()));

                        // In approval mode the person id is taken from the record, so getUserData
                        // runs only after the record arrives. Without a tag, initListener starts
                        // the person lookup directly with the intent's pid.
                        if(!TextUtils.isEmpty(tag)){
                            peoId=listXResultData.getData().getXyrbh();
                            getUserData();
                        }
                    }

                } else {
                    XToastUtil.showToast(SignInfoActivity.this,listXResultData.getErrorInfo());
                }

            }

            @Override
            public void onFailed(int errCode, String message) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void initListener() {
        // An empty or null tag means plain view mode, and the approval panel stays in its layout
        // default.
        if (TextUtils.isEmpty(tag)) {
            getUserData();
        } else {
            // Approval mode makes the panel visible before handing its views to
            // TaskApprovalFactory.
            binding.linPopup.linInfo.setVisibility(View.VISIBLE);
            // The factory receives the panel's buttons, list, remark field and containers, plus
            // key, pro, aid, taskId, tag and spls. Each action string it reports through the
            // callback is routed to handleMenuAction.
            TaskApprovalFactory.getSpData(this,binding.linPopup.ivOnDown, binding.linPopup.recycleSp, binding.linPopup.etSpRemark, binding.linPopup.btNo, binding.linPopup.btTg, binding.linPopup.linDspShow, binding.linPopup.linSpth, binding.linPopup.btFangQi, binding.linPopup.btTgEdit, key, pro, aid, taskId, tag, spls,
                    new TaskApprovalFactory.OnTaskShenPiCallback() {
                        @Override
                        public void onSuccess(String data) {
                            handleMenuAction(data);
                        }
                    });
        }

    }

    @Override
    public void initView() {
        // The intent keys used are "id", "pid", "tag", "tid", "key", "pro", "aid" and "spls". A
        // missing key leaves its field null.
        bh=getIntent().getStringExtra("id");
        peoId=getIntent().getStringExtra("pid");
        tag=getIntent().getStringExtra("tag");
        taskId=getIntent().getStringExtra("tid");
        key=getIntent().getStringExtra("key");
        pro=getIntent().getStringExtra("pro");
        aid=getIntent().getStringExtra("aid");
        spls=getIntent().getStringExtra("spls");
        // Person status chips are laid out three per row.
        binding.top.recyclerPeoStatus.setLayoutManager(new GridLayoutManager(this,3));
        binding.recycleZq.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public ActivitySignInfoBinding getViewBinding() {
        return ActivitySignInfoBinding.inflate(getLayoutInflater());
    }

    /**
     * Fills the person header and detail rows from the summary for the current peoId. Only status
     * 0 with non-null data updates the views.
     */
    private void getUserData() {
        String token = XShareCacheUtils.getInstance().getString("params_token");
        String query = StringHelper.buildQuery(new StringBuilder("xyrbh="), peoId, token);

        String url = StringHelper.buildQueryUrl(new StringBuilder(), "/personinfo/app/xdryJbxx/querySimple?query=", query);
        RequestParams params = new RequestParams(url);
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");

        XHttpUtils.get(this, params, null, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {

                XResultData<PeopleInfoEntity> listXResultData = new Gson().fromJson(result, new TypeToken<XResultData<PeopleInfoEntity>>() {
                }.getType());
                if (listXResultData.getStatus() == 0) {
                    if (listXResultData.getData() != null) {


                        XImageUtils.load(mContext, listXResultData.getData().getXp(), binding.top.ivHead, R.mipmap.ic_def_head);
                        binding.top.tvName.setText(listXResultData.getData().getXm());


                        // The ryejzt status list goes straight to the chip adapter without a null
                        // check here.
                        binding.top.recyclerPeoStatus.setAdapter(new PeoStatusInfoListAdapter(SignInfoActivity.this, listXResultData.getData().getRyejzt()));
                        // The sex line combines gender and ryyjzt status. With both present, names
                        // "A" and "B" show as "A B". With status but no gender, StringHelpers
                        // formats the line. With gender alone, only the gender is shown. With
                        // neither, the text is left unchanged.
                        if (listXResultData.getData().getRyyjzt() != null) {
                            if (listXResultData.getData().getXbdm() != null){
                                binding.top.tvSex.setText(listXResultData.getData().getXbdm().getName() + " " + listXResultData.getData().getRyyjzt().getName());
                            }else {
                                StringHelpers.setRyyjztName(listXResultData.getData(), binding.top.tvSex);
                            }
                        } else {
                            if (listXResultData.getData().getXbdm() != null){
                                binding.top.tvSex.setText(listXResultData.getData().getXbdm().getName());
                            }
                        }
                        // Coded fields (nation, political status, education) are each null-checked
                        // and show their name. Plain strings such as phone and birth date are set
                        // directly, even when null.
                        if (listXResultData.getData().getMzdm() != null){
                            binding.peo.tvMingZu.setText(listXResultData.getData().getMzdm().getName());
                        }
                        // The ID card number is not set directly; StringHelpers decides how it
                        // appears in the view.
                        StringHelpers.showHiddenIdCard(listXResultData.getData(),binding.peo.tvIdCard);
                        binding.peo.tvMobile.setText(listXResultData.getData().getLxdh());
                        if (listXResultData.getData().getZzmm() != null){
                            binding.peo.tvZzmm.setText(listXResultData.getData().getZzmm().getName());
                        }
                        binding.peo.tvBrith.setText(listXResultData.getData().getCsrq());
                        if (listXResultData.getData().getXldm() != null){
                            binding.peo.tvEdu.setText(listXResultData.getData().getXldm().getName());
                        }
                    }
                }
            }

            @Override
            public void onFailed(int errCode, String message) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Handles the action strings reported by the approval panel. Strings other than "edit", "pass"
     * and "fin" are ignored.
     */
    private void handleMenuAction(String menu){
        switch (menu) {
            case "edit"://编辑
                Bundle bundle2 = new Bundle();
                // The edit screen receives the person id, tag and pro, the displayed name, and the
                // loaded record as "msg".
                bundle2.putString("id",peoId);
                bundle2.putString("tag",tag);
                bundle2.putString("pro",pro);
                // The name is copied from the header text, so it holds whatever getUserData last
                // displayed, or the layout default if the lookup has not finished.
                StringHelper.putTextIntoBundle(binding.top.tvName,bundle2,"name");
                bundle2.putSerializable("msg",signInfoEntity);
                XIntentUtil.redirectToNextActivity(this, SignAddActivity.class, bundle2);
                break;
            case "pass"://通过
                // An empty TaskSpListEntity is posted so that any EventBus subscriber for that
                // type is notified before this screen closes.
                EventBus.getDefault().post(new TaskSpListEntity());
                finish();
                break;
            case "fin"://关闭
                finish();
                break;
        }
    }
}
