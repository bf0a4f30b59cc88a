/*
 * Shows one home visit record fetched by vBh, fills the visit and person views, and lets the user
 * view or request a signature. initView reads every intent extra into fields, so initListener and
 * getData depend on it having run first. A non-empty tag switches the screen into approval mode:
 * TaskApprovalFactory builds the approval panel, and the person id is taken from the loaded record
 * rather than from the "pid" extra. Signature and edit results come back as EventBus events: a
 * SignQzBean reloads the record and a VisitListEntity closes the screen.
 */
package com.norvotec.jd831.ui.works.visit;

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
import com.norvotec.jd831.adapter.ImaVideoShowAdapter;
import com.norvotec.jd831.adapter.PeoStatusInfoListAdapter;
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.bean.SignQzBean;
import com.norvotec.jd831.bean.TaskSpListEntity;
import com.norvotec.jd831.bean.VisitInfoEntity;
import com.norvotec.jd831.bean.VisitListEntity;
import com.norvotec.jd831.databinding.ActivityJiafangInfoBinding;
import com.norvotec.jd831.ui.common.PhotoActivity;
import com.norvotec.jd831.ui.common.SignatureActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.TaskApprovalFactory;
import com.norvotec.jd831.utils.UserInfoUtils;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.jd831.utils.XImageUtils;
import com.norvotec.jd831.widget.CodeNameDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

import unnamed.HomeVisitCallbacks;
import unnamed.StringHelper;
import unnamed.StringHelpers;

public class HomeVisitInfoActivity extends XBaseActivity<ActivityJiafangInfoBinding> implements View.OnClickListener {

    // 供监听器类调用的静态入口
    public static void onSignTypeChosen(HomeVisitInfoActivity activity, CodeNameDialog codeNameDialog) {
        activity.signTypeSelected(codeNameDialog);
    }

    public static void onUserDataLoaded(HomeVisitInfoActivity activity, PeopleInfoEntity msg) {
        activity.userDataLoaded(msg);
    }

    public static void onMenuAction(HomeVisitInfoActivity activity, String msg) {
        activity.menuAction(msg);
    }

    /**
     * Record number from the "id" extra; it is used in the fetch URL, the signature screen bundle
     * and the encrypted reminder query.
     */
    private String vBh;
    /**
     * Starts as the "pid" extra; in approval mode getData replaces it with the record's getXyrbh
     * before person details are fetched.
     */
    private String peoId;
    private String aid;
    private VisitInfoEntity visitInfoEntity;
    private String xtxx;
    private String ryyxEdit;
    /**
     * A non-empty tag selects approval mode in initListener and getData.
     */
    private String tag;
    private String taskId;
    private String key;

    /**
     * Holds the signature image path only after a record with a non-empty signature path loads;
     * while it is empty, tapping the signature image offers sign types instead of opening the
     * photo.
     */
    private String qmdzUrl;
    private String pro;
    private String spls;

    @Override
    public void getData() {
        RequestParams params = new RequestParams(ApiHostUtils.getHostUrl() + "/homevisiting/app/jf/getByBh/" + vBh);
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(HomeVisitInfoActivity.this, params, DialogUtils.showLoadDialog(this, ""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String msg) {
                Gson gson = new Gson();
                XResultData<VisitInfoEntity> resultData = gson.fromJson(msg, new TypeToken<XResultData<VisitInfoEntity>>() {
                }.getType());
                // Status 0 means success; on any other status only the error text is shown, and a
                // null data object leaves the views unchanged.
                if (resultData.getStatus() == 0) {
                    if (resultData.getData() != null) {
                        visitInfoEntity = resultData.getData();
                        binding.tvJfDate.setText(resultData.getData().getZq());
                        binding.tvTime.setText(resultData.getData().getJfsj());
                        if (resultData.getData().getLx() != null) {
                            binding.tvType.setText(resultData.getData().getLx().getName());
                        }
                        binding.tvWork.setText(resultData.getData().getGzryxm());
                        binding.tvInfo.setText(resultData.getData().getJfnr());
                        // The address is five region and address parts joined with no separator.
                        binding.tvAddress.setText(resultData.getData().getShengQhmc() + resultData.getData().getShiQhmc()
                                + resultData.getData().getQuQhmc() + resultData.getData().getXzQhmc() + resultData.getData().getDz()
                        );
                        // Each grid gets a new adapter on every load, so a reload after a
                        // SignQzBean event replaces the media rather than appending to it.
                        binding.gridVideo.setAdapter(new ImaVideoShowAdapter(resultData.getData().getSp()));
                        binding.gridImg.setAdapter(new ImaVideoShowAdapter(resultData.getData().getZp()));

                        // With a stored signature, the prompt text is hidden and the image is
                        // shown and loaded. Without one, and only when xtxx is set, the prompt is
                        // greyed, its icon removed and the image disabled.
                        if (resultData.getData().getDzqm() != null && !TextUtils.isEmpty(resultData.getData().getDzqm().getLj())) {
                            binding.tvLxr.setVisibility(View.GONE);
                            binding.ivLyrQz.setVisibility(View.VISIBLE);
                            qmdzUrl = resultData.getData().getDzqm().getLj();
                            XImageUtils.loadFit(HomeVisitInfoActivity.this, resultData.getData().getDzqm().getLj(), binding.ivLyrQz);
                        } else if (!TextUtils.isEmpty(xtxx)) {
                            binding.tvLxr.setText(getString(R.string.lx_xdry_sign));
                            //防止点击到点击事件
                            binding.ivLyrQz.setEnabled(false);
                            //文字加载不可点击的效果
                            binding.tvLxr.setTextColor(Color.GRAY);
                            binding.tvLxr.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                        }
                        // An approval value of "2" hides the right-hand title button; any other
                        // value leaves its visibility unchanged.
                        if (!TextUtils.isEmpty(resultData.getData().getApproval())) {
                            if (resultData.getData().getApproval().equals("2")) {
                                binding.base.btRight.setVisibility(View.GONE);
                            }
                        }
                        // In approval mode the person id is known only from the record, so person
                        // details are fetched here after the record arrives rather than from
                        // initListener.
                        if (!TextUtils.isEmpty(tag)) {
                            peoId = resultData.getData().getXyrbh();
                            getUserData();
                        }
                    }
                } else {
                    XToastUtil.showToast(HomeVisitInfoActivity.this, resultData.getErrorInfo());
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
    public void initListener() {
        // Normal mode shows the edit button unless ryyxEdit is set, and loads person details from
        // the "pid" extra unless xtxx is set; approval mode builds the approval panel instead.
        if (TextUtils.isEmpty(tag)) {
            if (TextUtils.isEmpty(ryyxEdit)) {
                binding.base.tvRight.setText(getString(R.string.edit));
                binding.base.tvRight.setTextColor(getResources().getColor(R.color.color_main));
                binding.base.ivRight.setImageResource(R.mipmap.ic_edit);
                binding.base.btRight.setOnClickListener(this::editClick);
            }
            if (TextUtils.isEmpty(xtxx)) {
                getUserData();
            }
        } else {
            binding.linPopup.linInfo.setVisibility(View.VISIBLE);
            // The panel views and the task ids read in initView are handed over together, and
            // results come back through a HomeVisitCallbacks bound to this activity.
            TaskApprovalFactory.getSpData(HomeVisitInfoActivity.this, binding.linPopup.ivOnDown,
                    binding.linPopup.recycleSp, binding.linPopup.etSpRemark, binding.linPopup.btNo, binding.linPopup.btTg,
                    binding.linPopup.linDspShow, binding.linPopup.linSpth, binding.linPopup.btFangQi, binding.linPopup.btTgEdit,
                    key, pro, aid, taskId, tag, spls, new HomeVisitCallbacks(HomeVisitInfoActivity.this));
        }
        //签名
        binding.ivLyrQz.setOnClickListener(this);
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

        //人员状态列表
        binding.top.recyclerPeoStatus.setLayoutManager(new GridLayoutManager(HomeVisitInfoActivity.this, 3));

        //添加EventBus注册
        EventBus.getDefault().register(this);

        //界面显示
        String addr = UserInfoUtils.getUserInfo().getYhXzqhdm();
        // The signature row is made visible only when the user's region code is non-empty and does
        // not start with "43"; otherwise the layout's own visibility stands.
        if (!TextUtils.isEmpty(addr)) {
            if (!addr.startsWith("43")) {
                binding.linDzqm.setVisibility(View.VISIBLE);
            }
        }

        //信息校验，关于信息
        if (!TextUtils.isEmpty(xtxx)) {
            binding.base.btRight.setVisibility(View.GONE);
            binding.top.linInfo.setVisibility(View.GONE);
            binding.peo.linInfo.setVisibility(View.GONE);
        }
    }


    private void getUserData() {
        // The lookup uses whatever peoId holds at call time, so in approval mode it must follow
        // the record load.
        FactoryUtils.getUserData(HomeVisitInfoActivity.this, peoId, new HomeVisitCallbacks(this));
    }

    public void userDataLoaded(PeopleInfoEntity msg) {
        //人员信息正常
        //信息赋值
        XImageUtils.load(mContext, msg.getXp(), binding.top.ivHead, R.mipmap.ic_def_head);
        binding.top.tvName.setText(msg.getXm());
        binding.top.recyclerPeoStatus.setAdapter(new PeoStatusInfoListAdapter(HomeVisitInfoActivity.this, msg.getRyejzt()));
        // The sex line shows sex and status together when both exist, the status alone through the
        // helper when sex is missing, and sex alone when status is missing; with neither, the text
        // is left unchanged.
        if (msg.getRyyjzt() != null) {
            if (msg.getXbdm() != null) {
                binding.top.tvSex.setText(msg.getXbdm().getName() + " " + msg.getRyyjzt().getName());
            } else {
                StringHelpers.setRyyjztName(msg, binding.top.tvSex);
            }
        } else {
            if (msg.getXbdm() != null) {
                binding.top.tvSex.setText(msg.getXbdm().getName());
            }
        }
        if (msg.getMzdm() != null) {
            binding.peo.tvMingZu.setText(msg.getMzdm().getName());
        }

        StringHelpers.showHiddenIdCard(msg, binding.peo.tvIdCard);

        binding.peo.tvMobile.setText(msg.getLxdh());
        if (msg.getZzmm() != null) {
            binding.peo.tvZzmm.setText(msg.getZzmm().getName());
        }
        binding.peo.tvBrith.setText(msg.getCsrq());
        if (msg.getXldm() != null) {
            binding.peo.tvEdu.setText(msg.getXldm().getName());
        }
    }

    /**
     * The normal-mode edit passes the person id, the shown name and the loaded record; the
     * approval "edit" action below adds tag and pro.
     */
    private void editClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("id", peoId);
        StringHelper.putTextIntoBundle(binding.top.tvName, bundle, "name");
        bundle.putSerializable("msg", visitInfoEntity);
        XIntentUtil.redirectToNextActivity(HomeVisitInfoActivity.this, HomeVisitAddActivity.class, bundle);
    }

    public void menuAction(String msg) {
        // "pass" posts an empty TaskSpListEntity event and closes the screen, "fin" only closes
        // it, and any other action is ignored.
        switch (msg) {
            case "edit":
                Bundle bundle = new Bundle();
                bundle.putString("id", peoId);
                bundle.putString("tag", tag);
                bundle.putString("pro", pro);
                StringHelper.putTextIntoBundle(binding.top.tvName, bundle, "name");
                bundle.putSerializable("msg", visitInfoEntity);
                XIntentUtil.redirectToNextActivity(HomeVisitInfoActivity.this, HomeVisitAddActivity.class, bundle);
                break;
            case "pass":
                EventBus.getDefault().post(new TaskSpListEntity());
                finish();
                break;
            case "fin":
                this.finish();
                break;
            default:
        }
    }

    private void signTypeSelected(CodeNameDialog codeNameDialog) {
        // Code "1" sends a signature reminder, any other non-empty code opens the signature screen
        // for this record, and an empty code does nothing.
        if (!TextUtils.isEmpty(codeNameDialog.getCode().getCode())) {
            if (codeNameDialog.getCode().getCode().equals("1")) {
                //提醒签名
                setSignTiXing();
            } else {
                Bundle bun = StringHelper.createStringBundle("from", "home");
                bun.putString("bh", vBh);
                XIntentUtil.redirectToNextActivity(HomeVisitInfoActivity.this, SignatureActivity.class, bun);
            }
        }
    }

    private void setSignTiXing() {
        // The query is built as plain text and then encrypted with the cached token; for example
        // peoId "P1" and vBh "B2" give "xyrbh=P1&bh=B2" before encryption.
        String kk = XShareCacheUtils.getInstance().getString("params_token");
        StringBuilder sbP = new StringBuilder();
        sbP.append("xyrbh=").append(peoId).append("&bh=");
        String encrypt = StringHelper.appendAndEncrypt(sbP, vBh, kk);
        RequestParams params = new RequestParams(StringHelper.appendHostUrlAndTwo(new StringBuilder(), "/homevisiting/app/jf/dzqmTx?query=", encrypt));
        //请求头设置
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(this, params, DialogUtils.showLoadDialog(this, ""), true, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String msg) {
                Gson gson = new Gson();
                // The result is parsed untyped, since only the status and error text are read.
                XResultData resultData = gson.fromJson(msg, new TypeToken<XResultData>() {
                }.getType());
                if (resultData.getStatus() == 0) {
                    XToastUtil.showToast(HomeVisitInfoActivity.this, HomeVisitInfoActivity.this.getString(R.string.submit_scess));
                } else {
                    XToastUtil.showToast(HomeVisitInfoActivity.this, resultData.getErrorInfo());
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
    public ActivityJiafangInfoBinding getViewBinding() {
        return ActivityJiafangInfoBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        // With no stored signature path, a sign type dialog is shown; otherwise the stored
        // signature image opens full screen.
        if (viewId == R.id.iv_lyr_qz) {
            if (TextUtils.isEmpty(qmdzUrl)) {
                // 没有签名
                CodeNameDialog codeNameDialog = new CodeNameDialog(this, StrUtils.getSignTypeList());
                codeNameDialog.setOnClickDataListener(() -> {
                    signTypeSelected(codeNameDialog);
                });
                codeNameDialog.show();
            } else {
                //显示签名照片
                XIntentUtil.redirectToNextActivity(this, PhotoActivity.class, "path", qmdzUrl);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering here matches the registration in initView and stops events from reaching a
        // destroyed activity.
        super.onDestroy();
        //反注册EventBus
        EventBus.getDefault().unregister(this);
    }


    /**
     * 添加成功
     *
     * @param msg
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SignQzBean msg) {
        // A SignQzBean event reloads the record, so a newly added signature replaces the prompt.
        if (msg != null) {
            getData();
        }
    }

    /**
     * 添加成功
     *
     * @param msg
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(VisitListEntity msg) {
        // A VisitListEntity event closes this screen.
        if (msg != null) {
            finish();
        }
    }
}
