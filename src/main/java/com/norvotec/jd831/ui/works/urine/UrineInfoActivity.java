/*
 * Shows one urine-test record and the person it belongs to, and offers either an edit button or an
 * embedded approval panel. initView reads the intent extras and computes isSpecialArea from the
 * user's region code and the zjwc flag. getData then fetches the record by bh, fills the views and
 * keeps it in urineInfoEntity, while getUserData fetches the person's profile and may recompute
 * zjwc and isSpecialArea. initSpecialArea is rerun after each of these steps, so section
 * visibility follows the latest flags and record. An empty tag means edit mode; otherwise approval
 * actions go through handleAction, and a UrineListEntity event arriving over EventBus closes the
 * page.
 */
package com.norvotec.jd831.ui.works.urine;

import android.graphics.Color;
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
import com.norvotec.jd831.ApiHostUtils;
import com.norvotec.jd831.R;
import com.norvotec.jd831.adapter.FileAllTypeAdapter;
import com.norvotec.jd831.adapter.ImaVideoShowAdapter;
import com.norvotec.jd831.adapter.PeoStatusInfoListAdapter;
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.bean.TaskSpListEntity;
import com.norvotec.jd831.bean.UrineInfoEntity;
import com.norvotec.jd831.bean.UrineListEntity;
import com.norvotec.jd831.databinding.ActivityUrineInfoBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.TaskApprovalFactory;
import com.norvotec.jd831.utils.UserInfoUtils;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.jd831.utils.XImageUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

import unnamed.StringHelpers;

/**
 * Description : 尿检信息
 */
public class UrineInfoActivity extends XBaseActivity<ActivityUrineInfoBinding> {

    /**
     * bh keys the record request and peoId keys the profile request; in approval mode peoId is
     * replaced by the record's xyrbh. A non-empty tag selects approval mode. key, pro, aid, taskId
     * and spls are only forwarded to TaskApprovalFactory, and a zjwcList of "0" stops the profile
     * response from changing the flags.
     */
    private String bh, peoId, taskId, tag, key, pro, spls, aid, zjwcList;
    /**
     * True only when the user's region code starts with "510603" and zjwc is true. While true,
     * initSpecialArea hides the address, PHD, report, remark, video and attachment sections, and
     * getData hides the notification report.
     */
    private boolean isSpecialArea = false;
    /**
     * Null until getData succeeds; initSpecialArea then treats the PHD rows as not hidden, and
     * both edit paths pass it as "msg" whatever its value.
     */
    private UrineInfoEntity urineInfoEntity;
    /**
     * Seeded from the intent, then overwritten from the profile's fxdj code (true unless the code
     * is "3") and forwarded to the edit screen.
     */
    private boolean zjwc = false;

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
        // Defaults to false when the extra is absent, which makes isSpecialArea start as false.
        zjwc = getIntent().getBooleanExtra("zjwc",false);
        zjwcList = getIntent().getStringExtra("zjwcList");
        binding.top.recyclerPeoStatus.setLayoutManager(new GridLayoutManager(this, 3));
        String yhXzqhdm = UserInfoUtils.getUserInfo().getYhXzqhdm();
        // Example: a code starting with "510603" with zjwc true gives true; the same code with
        // zjwc false gives false.
        isSpecialArea = yhXzqhdm.startsWith("510603") && zjwc;
        // First pass, with urineInfoEntity still null, so the PHD rows follow isSpecialArea alone.
        initSpecialArea();
        // Paired with the unregister in onDestroy; onEvent receives nothing without it.
        EventBus.getDefault().register(this);
    }

    @Override
    public ActivityUrineInfoBinding getViewBinding() {
        return ActivityUrineInfoBinding.inflate(getLayoutInflater());
    }

    @Override
    public void getData() {
        RequestParams requestParams = new RequestParams(ApiHostUtils.getHostUrl() + "/check/app/jc/getByBh/" + bh);
        requestParams.addHeader("Content-Type", "application/x-www-form-urlencoded");
        requestParams.addHeader("Origin-Content-Type", "application/json");
        // Shows a loading dialog during the request; onFailed and onFinished are empty, so a
        // failed request leaves the views as they were.
        XHttpUtils.get(this, requestParams, DialogUtils.showLoadDialog(this, ""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<UrineInfoEntity> data = new Gson().fromJson(result, new TypeToken<XResultData<UrineInfoEntity>>() {
                }.getType());
                // Status 0 marks success, and any other status shows the server's error text as a
                // toast. A success with null data changes nothing.
                if (data.getStatus() == 0) {
                    if (data.getData() != null) {
                        urineInfoEntity = data.getData();
                        // Cycle text priority: zq if non-empty, else "非周期检测" when there is no
                        // start time, else "start至end". Example: zq empty, zqKssj "A", zqJssj "B"
                        // gives "A至B".
                        if (!TextUtils.isEmpty(data.getData().getZq())) {
                            binding.tvZhouqi.setText(data.getData().getZq());
                        } else {
                            if (TextUtils.isEmpty(data.getData().getZqKssj())) {
                                binding.tvZhouqi.setText("非周期检测");
                            } else {
                                binding.tvZhouqi.setText(data.getData().getZqKssj() + "至" + data.getData().getZqJssj());
                            }
                        }
                        binding.tvTime.setText(data.getData().getSj());
                        if (data.getData().getLx() != null) {
                            binding.tvLx.setText(data.getData().getLx().getName());
                        }
                        if (data.getData().getFs() != null) {
                            binding.tvType.setText(data.getData().getFs().getName());
                        }
                        // The try catches a throw from equals on a null fs code or from building
                        // the adapter; after a throw the notification grid keeps no adapter, but
                        // the rest of the method still runs.
                        try {
                            if (data.getData().getFs() != null) {
                                if (data.getData().getFs().getCode().equals("0")) {
                                    // fs code "0" shows the notification report unless in the
                                    // special area; any other code hides it.
                                    binding.llNotificationReport.setVisibility(isSpecialArea ? View.GONE : View.VISIBLE);
                                } else {
                                    binding.llNotificationReport.setVisibility(View.GONE);
                                }
                            }

                            binding.gridImgNotification.setAdapter(new ImaVideoShowAdapter(data.getData().getTzd()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        if (data.getData().getJg() != null) {
                            // A result code of "0" is drawn in dark grey, and every other code in
                            // red.
                            if (data.getData().getJg().getCode().equals("0")) {
                                binding.tvResult.setTextColor(Color.parseColor("#262626"));
                            } else {
                                binding.tvResult.setTextColor(Color.parseColor("#ff0000"));
                            }
                            binding.tvResult.setText(data.getData().getJg().getName());
                        }
                        // A scLx code of "0" hides all three PHD rows; a missing scLx or code
                        // shows them. The initSpecialArea call further down reapplies the label
                        // and layout visibility.
                        if (data.getData().getScLx()!=null && data.getData().getScLx().getCode()!=null && data.getData().getScLx().getCode().equals("0")){
                            binding.tvPhdPj.setVisibility(View.GONE);
                            binding.tvPhdPjLabel.setVisibility(View.GONE);
                            binding.phdPjLayout.setVisibility(View.GONE);
                        }else {
                            binding.tvPhdPj.setVisibility(View.VISIBLE);
                            binding.tvPhdPjLabel.setVisibility(View.VISIBLE);
                            binding.phdPjLayout.setVisibility(View.VISIBLE);
                        }
                        binding.tvPhdPj.setText(StrUtils.getPhdText(data.getData().getPhdPj()));
                        binding.tvBphbx.setText(StrUtils.getDev(data.getData().getBphBx(), "无"));
                        binding.tvJcry.setText(StrUtils.getDev(data.getData().getJcryxm(), "无"));
                        binding.tvWorkName.setText(StrUtils.getDev(data.getData().getGzryxm(), "无"));
                        binding.tvRemark.setText(StrUtils.getDev(data.getData().getBz(), "无"));


                        // 各级区划名称与详细地址
                        String shengQhmc = data.getData().getShengQhmc();
                        String shiQhmc = data.getData().getShiQhmc();
                        String quQhmc = data.getData().getQuQhmc();
                        String xzQhmc = data.getData().getXzQhmc();
                        String dz = data.getData().getDz();
                        // True only when all four region names are empty; dz is judged separately
                        // below.
                        boolean isEmpty = TextUtils.isEmpty(shengQhmc) && TextUtils.isEmpty(shiQhmc) && TextUtils.isEmpty(quQhmc) && TextUtils.isEmpty(xzQhmc);


                        // Example: all regions empty with dz "X" gives "X"; all regions and dz
                        // empty give "-"; otherwise the non-empty parts are joined with no
                        // separator in province, city, district, town, address order, so shi "A",
                        // qu "B", dz "C" give "AB" followed by "C", that is "ABC".
                        if (isEmpty && !TextUtils.isEmpty(dz)) {
                            binding.tvAddress.setText(dz);
                        } else if (isEmpty && TextUtils.isEmpty(dz)) {
                            binding.tvAddress.setText("-");
                        } else {
                            // 拼接字符串
                            StringBuilder addressBuilder = new StringBuilder();

                            // 逐步添加非空字符串
                            if (!TextUtils.isEmpty(shengQhmc)) {
                                addressBuilder.append(shengQhmc);
                            }
                            if (!TextUtils.isEmpty(shiQhmc)) {
                                addressBuilder.append(shiQhmc);
                            }
                            if (!TextUtils.isEmpty(quQhmc)) {
                                addressBuilder.append(quQhmc);
                            }
                            if (!TextUtils.isEmpty(xzQhmc)) {
                                addressBuilder.append(xzQhmc);
                            }
                            if (!TextUtils.isEmpty(dz)) {
                                addressBuilder.append(dz);
                            }
                            // 设置TextView文本
                            binding.tvAddress.setText(addressBuilder.toString());
                        }

                        binding.gridVideo.setAdapter(new ImaVideoShowAdapter(data.getData().getSp()));
                        binding.gridImg.setAdapter(new ImaVideoShowAdapter(data.getData().getBg()));
                        binding.gridFj.setAdapter(new FileAllTypeAdapter(UrineInfoActivity.this, data.getData().getQtFj()));
                        // Approval "2" hides the header's right button; other values leave it as
                        // set by initListener.
                        if (!TextUtils.isEmpty(data.getData().getApproval()) && data.getData().getApproval().equals("2")) {
                            binding.base.btRight.setVisibility(View.GONE);
                        }
                        // In approval mode the person key comes from the record, so the profile
                        // fetch has to wait for this response. In edit mode initListener already
                        // fetched it using the intent's pid.
                        if (!TextUtils.isEmpty(tag)) {
                            peoId = data.getData().getXyrbh();
                            getUserData();
                        }
                        // Rerun now that urineInfoEntity is set, so the scLx rule and
                        // isSpecialArea are both applied.
                        initSpecialArea();
                    }
                } else {
                    XToastUtil.showToast(UrineInfoActivity.this, data.getErrorInfo());
                }
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {

            }
        });
    }

    @Override
    public void initListener() {
        // Empty tag means edit mode: the profile loads at once with the intent's pid, and the
        // header button opens the edit screen.
        if (TextUtils.isEmpty(tag)) {
            getUserData();
            binding.base.tvRight.setText(getString(R.string.edit));
            binding.base.tvRight.setTextColor(getResources().getColor(R.color.color_main));
            binding.base.ivRight.setImageResource(R.mipmap.ic_edit);
            binding.base.btRight.setOnClickListener(v -> goToAddActivity(v));
        } else {
            binding.linPopup.linInfo.setVisibility(View.VISIBLE);
            // Approval mode: shows the panel and hands its widgets and the task extras to
            // TaskApprovalFactory, whose callback action strings go to handleAction.
            TaskApprovalFactory.getSpData(this, binding.linPopup.ivOnDown, binding.linPopup.recycleSp,
                    binding.linPopup.etSpRemark, binding.linPopup.btNo, binding.linPopup.btTg,
                    binding.linPopup.linDspShow, binding.linPopup.linSpth, binding.linPopup.btFangQi,
                    binding.linPopup.btTgEdit, key,
                    pro, aid, taskId, tag, spls, action -> handleAction(action));
        }
    }

    /**
     * The PHD label and layout are hidden whenever the stored record's scLx code is "0", and
     * otherwise follow isSpecialArea. Example: isSpecialArea false with scLx "0" gives GONE for
     * the PHD rows and VISIBLE for the others. tvPhdPj itself is set only in getData.
     */
    private void initSpecialArea(){
        int isVisibility = isSpecialArea ? View.GONE : View.VISIBLE;
        boolean phdHidden = urineInfoEntity != null && urineInfoEntity.getScLx() != null && "0".equals(urineInfoEntity.getScLx().getCode());
        int phdVisibility = phdHidden ? View.GONE : isVisibility;
        binding.llTestAddress.setVisibility(isVisibility);
        binding.tvPhdPjLabel.setVisibility(phdVisibility);
        binding.phdPjLayout.setVisibility(phdVisibility);
        binding.llTestReport.setVisibility(isVisibility);
        binding.llRemark.setVisibility(isVisibility);
        binding.llVideoUpload.setVisibility(isVisibility);
        binding.llAttachmentUpload.setVisibility(isVisibility);
    }

    private void getUserData() {
        String token = XShareCacheUtils.getInstance().getString("params_token");
        // The cached token string is appended directly after the person key, and the result is
        // sent as the query parameter.
        String params = "xyrbh=" + peoId + token;
        RequestParams requestParams = new RequestParams(ApiHostUtils.getHostUrl() + "/personinfo/app/xdryJbxx/querySimple?query=" + params);
        requestParams.addHeader("Content-Type", "application/x-www-form-urlencoded");
        requestParams.addHeader("Origin-Content-Type", "application/json");
        // Passes null instead of a loading dialog, so this request runs without one.
        XHttpUtils.get(this, requestParams, null, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<PeopleInfoEntity> data = new Gson().fromJson(result, new TypeToken<XResultData<PeopleInfoEntity>>() {
                }.getType());
                if (data.getStatus() == 0) {
                    if (data.getData() == null) {
                        return;
                    } else {
                        XImageUtils.load(mContext, data.getData().getXp(),
                                binding.top.ivHead, R.mipmap.ic_def_head);
                        binding.top.tvName.setText(data.getData().getXm());
                        binding.top.recyclerPeoStatus.setAdapter(new PeoStatusInfoListAdapter(UrineInfoActivity.this, data.getData().getRyejzt()));
                        // Both sex and status present give "sex status"; status only goes to
                        // StringHelpers; sex only gives the sex; with neither, the view is left
                        // unchanged.
                        if (data.getData().getRyyjzt() != null) {
                            if (data.getData().getXbdm() != null) {
                                binding.top.tvSex.setText(data.getData().getXbdm().getName() + " " + data.getData().getRyyjzt().getName());
                            } else {
                                StringHelpers.setRyyjztName(data.getData(), binding.top.tvSex);
                            }
                        } else {
                            if (data.getData().getXbdm() != null) {
                                binding.top.tvSex.setText(data.getData().getXbdm().getName());
                            }
                        }
                        if (data.getData().getMzdm() != null) {
                            binding.peo.tvMingZu.setText(StrUtils.getDev(data.getData().getMzdm().getName(), "无"));
                        }

                        StringHelpers.showHiddenIdCard(data.getData(), binding.peo.tvIdCard);

                        binding.peo.tvMobile.setText(data.getData().getLxdh());
                        if (data.getData().getZzmm() != null) {
                            binding.peo.tvZzmm.setText(StrUtils.getDev(data.getData().getZzmm().getName(), "无"));
                        }
                        binding.peo.tvBrith.setText(data.getData().getCsrq());
                        if (data.getData().getXldm() != null) {
                            binding.peo.tvEdu.setText(StrUtils.getDev(data.getData().getXldm().getName(), "无"));
                        }
                        // With zjwcList "0" the method returns here, so zjwc and isSpecialArea
                        // keep their values from initView.
                        if(!TextUtils.isEmpty(zjwcList) && zjwcList.equals("0")){
                            return;
                        }
                        if (data.getData().getFxdj()!=null){
                            try {
                                // An fxdj code of "3" makes zjwc false and so isSpecialArea false;
                                // any other code makes zjwc true. A throw, such as from equals on
                                // a null code, leaves the earlier values, and initSpecialArea
                                // still runs.
                                zjwc = !data.getData().getFxdj().getCode().equals("3");
                                String yhXzqhdm = UserInfoUtils.getUserInfo().getYhXzqhdm();
                                isSpecialArea = yhXzqhdm.startsWith("510603") && zjwc;
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                            initSpecialArea();
                        }
                    }
                }
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
            }
        });
    }

    /**
     * Static entry point that delegates to the private goToAddActivity.
     */
    public static void onEditClicked(UrineInfoActivity activity, View view) {
        activity.goToAddActivity(view);
    }

    /**
     * 跳转到尿检编辑页面。
     * @param view 点击的视图
     */
    private void goToAddActivity(View view) {
        // Sends the person key, the displayed name, the stored record and zjwc (autoboxed as a
        // Serializable) to UrineAddActivity.
        Bundle bundle = new Bundle();
        bundle.putString("id", peoId);
        bundle.putString("name", binding.top.tvName.getText().toString());
        bundle.putSerializable("msg", urineInfoEntity);
        bundle.putSerializable("zjwc", zjwc);
        XIntentUtil.redirectToNextActivity(this, UrineAddActivity.class, bundle);
    }

    /**
     * Static entry point that delegates to the private handleAction.
     */
    public static void onTaskApprovalResult(UrineInfoActivity activity, String action) {
        activity.handleAction(action);
    }

    /**
     * 处理审批回调返回的操作。
     * @param action 操作类型
     */
    private void handleAction(String action) {
        // "edit" opens the edit screen with tag and pro added but without zjwc; "fin" closes the
        // page; "pass" posts an empty TaskSpListEntity for subscribers and then closes. Any other
        // string is ignored.
        switch (action) {
            case "edit":
                Bundle bundle = new Bundle();
                bundle.putString("id", peoId);
                bundle.putString("tag", tag);
                bundle.putString("pro", pro);
                bundle.putString("name", binding.top.tvName.getText().toString());
                bundle.putSerializable("msg", urineInfoEntity);
                XIntentUtil.redirectToNextActivity(UrineInfoActivity.this, UrineAddActivity.class, bundle);
                break;
            case "fin":
                finish();
                break;
            case "pass":
                EventBus.getDefault().post(new TaskSpListEntity());
                finish();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register in initView so this page stops receiving events once destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread so finish runs on the UI thread; any non-null UrineListEntity
     * closes this page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UrineListEntity pass) {
        if (pass != null) {
            finish();
        }
    }
}
