/*
 * Shows a residence-change record named by the "id" extra, and either lets the viewer open the
 * revoke screen or, when a "tag" extra is present, shows an approval panel run by
 * TaskApprovalFactory. getData posts the record number to a detail endpoint and fills the address,
 * organisation, start date, condition and proof grid. getUserData fetches the person's basic data
 * by peoId and fills the header and personal fields. In normal mode peoId comes from the "pid"
 * extra and getUserData runs from initListener; in approval mode peoId comes from the detail
 * response, so the person request waits for getData to succeed. The activity is registered with
 * EventBus from initView until onDestroy, and reloads the detail whenever a ResidenceChangeEntity
 * event arrives.
 */
package com.norvotec.jd831.ui.works.xieyi;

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
import com.norvotec.jd831.bean.ResidenceChangeEntity;
import com.norvotec.jd831.bean.TaskSpListEntity;
import com.norvotec.jd831.databinding.ActivityResidenceChangeBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.TaskApprovalFactory;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.jd831.utils.XImageUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

import unnamed.StringHelpers;
import unnamed.CommonHelper;
import unnamed.StringHelper;

/**
 * 居住处所变更协议详情页面
 */
public class    ResidenceChangeActivity extends XBaseActivity<ActivityResidenceChangeBinding> {

    /**
     * Record number from the "id" extra, sent as ejztbh in getData and handed to the revoke screen
     * under "bh".
     */
    private String bh;
    /**
     * pro, aid, key, taskId and spls are only forwarded unchanged to
     * TaskApprovalFactory.getSpData.
     */
    private String pro;

    private String aid;
    //审批查看详情
    private String tag;
    private String key;
    private String taskId;

    private String spls;

    /**
     * Person number used as xyrbh in getUserData; taken from the "pid" extra, then overwritten
     * from the detail's xyrbh in approval mode.
     */
    private String peoId;

    /**
     * When non-empty, the revoke button is left unwired in initListener.
     */
    private String ryyxEdit;

    @Override
    public ActivityResidenceChangeBinding getViewBinding() {
        return ActivityResidenceChangeBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        bh = getIntent().getStringExtra("id");
        peoId = getIntent().getStringExtra("pid");
        ryyxEdit = getIntent().getStringExtra("ryyxEdit");
        String title = getIntent().getStringExtra("title");
        EventBus.getDefault().register(this);
        // A non-empty title also hides the right-hand button, so the revoke action is not
        // reachable even if its listener is set later.
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
            binding.base.btRight.setVisibility(View.GONE);
        }

        tag = getIntent().getStringExtra("tag");
        taskId = getIntent().getStringExtra("tid");
        key = getIntent().getStringExtra("key");
        pro = getIntent().getStringExtra("pro");
        aid = getIntent().getStringExtra("aid");
        spls = getIntent().getStringExtra("spls");

        // Two columns to match getUserData, which shows at most two status entries.
        binding.recyclerPeoStatus.setLayoutManager(new GridLayoutManager(this, 2));
    }

    @Override
    public void initListener() {
        // An empty tag means normal viewing; any tag value switches to the approval panel.
        if (TextUtils.isEmpty(tag)) {
            //正常查看页面
            getUserData();
            // Revoke is wired only when ryyxEdit is empty.
            if (TextUtils.isEmpty(ryyxEdit)) {
                binding.base.tvRight.setText(getString(R.string.chexiao));
                binding.base.tvRight.setTextColor(getResources().getColor(R.color.color_main));
                binding.base.ivRight.setImageResource(R.mipmap.ic_che_hui);
                binding.base.btRight.setOnClickListener(v -> {
                    //撤销
                    revoke(v);
                });
            }
        } else {
            //审批查看详情页
            binding.linPopup.linInfo.setVisibility(View.VISIBLE);
            // INVISIBLE keeps the button's space in the layout; the null check covers a panel
            // without bt_tg_edit.
            View file = binding.linPopup.getRoot().findViewById(R.id.bt_tg_edit);
            if (file != null) file.setVisibility(View.INVISIBLE);

            // Result codes from the approval panel come back through approvalResult.
            TaskApprovalFactory.getSpData(this,
                    binding.linPopup.ivOnDown,
                    binding.linPopup.recycleSp,
                    binding.linPopup.etSpRemark,
                    binding.linPopup.btNo,
                    binding.linPopup.btTg,
                    binding.linPopup.linDspShow,
                    binding.linPopup.linSpth,
                    binding.linPopup.btFangQi,
                    binding.linPopup.btTgEdit,
                    key, pro, aid, taskId, tag, spls, code -> approvalResult(code));
        }
    }

    /**
     * 获取用户信息
     *
     */
    private void getUserData() {
        String token = XShareCacheUtils.getInstance().getString("params_token");
        // The token travels inside the query string rather than in a header.
        String query = StringHelper.appendQueryToken(new StringBuilder("xyrbh="), peoId, token);

        RequestParams params = new RequestParams(StringHelper.buildQueryUrl(new StringBuilder(), "/personinfo/app/xdryJbxx/querySimple?query=", query));
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(this, params, null, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                XResultData<PeopleInfoEntity> data = gson.fromJson(result, new TypeToken<XResultData<PeopleInfoEntity>>() {
                }.getType());
                // Only status 0 with data touches the UI; other statuses and failures are ignored
                // silently here.
                if (data.getStatus() == 0 && data.getData() != null) {

                    XImageUtils.load(mContext, data.getData().getXp(), binding.ivHead, R.mipmap.ic_def_head);
                    binding.tvName.setText(data.getData().getXm());

                    // With three entries only the first two are shown (subList(0, 2)); with one or
                    // two all are shown; an empty or null list is passed to the adapter as is.
                    if (data.getData().getRyejzt() != null && data.getData().getRyejzt().size() > 0) {
                        if (data.getData().getRyejzt().size() > 2) {
                            binding.recyclerPeoStatus.setAdapter(new PeoStatusInfoListAdapter(ResidenceChangeActivity.this, data.getData().getRyejzt().subList(0, 2)));
                        } else {
                            binding.recyclerPeoStatus.setAdapter(new PeoStatusInfoListAdapter(ResidenceChangeActivity.this, data.getData().getRyejzt()));
                        }
                    } else {
                        binding.recyclerPeoStatus.setAdapter(new PeoStatusInfoListAdapter(ResidenceChangeActivity.this, data.getData().getRyejzt()));
                    }

                    if (data.getData().getXbdm() != null) {
                        // Sex and Ryyjzt name separated by two spaces; a null Ryyjzt leaves only
                        // the sex plus trailing spaces.
                        binding.tvSex.setText(data.getData().getXbdm().getName() + "  " + (data.getData().getRyyjzt() != null ? data.getData().getRyyjzt().getName() : ""));
                    }

                    if (data.getData().getMzdm() != null) {
                        // A null mzdm object leaves the field's previous text unchanged.
                        binding.peo.tvMingZu.setText(StrUtils.getDev(data.getData().getMzdm().getName(), "无"));
                    }

                    StringHelpers.showHiddenIdCard(data.getData(), binding.peo.tvIdCard);

                    binding.peo.tvMobile.setText(data.getData().getLxdh());
                    // Unlike education, a null zzmm object still sets "-" explicitly.
                    if (data.getData().getZzmm() != null) {
                        binding.peo.tvZzmm.setText(StrUtils.getDev(data.getData().getZzmm().getName(), "-"));
                    } else {
                        binding.peo.tvZzmm.setText("-");
                    }
                    binding.peo.tvBrith.setText(data.getData().getCsrq());

                    if (data.getData().getXldm() != null) {
                        binding.peo.tvEdu.setText(StrUtils.getDev(data.getData().getXldm().getName(), "-"));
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

    /**
     * Static entry point that lets outside code trigger the private revoke.
     */
    public static void onRevokeClick(ResidenceChangeActivity activity, View view) {
        activity.revoke(view);
    }

    /**
     * 点击撤销
     *
     * @param view
     */
    private void revoke(View view) {
        // Opens WeiFanCheXiaoActivity with the record number under the key "bh".
        XIntentUtil.redirectToNextActivity(this, WeiFanCheXiaoActivity.class, "bh", bh);
    }

    /**
     * Static entry point for the private approvalResult.
     */
    public static void onResultReceived(ResidenceChangeActivity activity, String tag) {
        activity.approvalResult(tag);
    }

    /**
     * 处理审批结果
     */
    private void approvalResult(String tag) {
        // Codes other than "fin" and "pass" do nothing and the page stays open.
        switch (tag) {
            case "fin":
                finish();
                break;
            case "pass":
                // Posting an empty TaskSpListEntity notifies any subscriber to that type before
                // the page closes.
                EventBus.getDefault().post(new TaskSpListEntity());
                finish();
                break;
        }
    }

    @Override
    public void getData() {
        // Detail request: the body is built by CommonHelper from the ejztbh key with bh and the
        // params_token cache key, then sent as JSON while a loading dialog is shown.
        RequestParams params = new RequestParams(StringHelper.buildUrl(new StringBuilder(), "/personinfo/web/ryejzt/lsztxq"));
        HashMap map = CommonHelper.addHeadersAndNewMap(params, "Content-Type", "application/x-www-form-urlencoded", "Origin-Content-Type", "application/json");
        String json = CommonHelper.encryptMapAsJson(map, CommonHelper.putAndGetCached(map, "ejztbh", bh, "params_token"));
        XHttpUtils.postJson(this, params, json, DialogUtils.showLoadDialog(this, ""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                XResultData<ResidenceChangeEntity> data = gson.fromJson(result, new TypeToken<XResultData<ResidenceChangeEntity>>() {
                }.getType());
                // Non-zero status shows the server's error text; status 0 with null data changes
                // nothing.
                if (data.getStatus() == 0) {
                    if (data.getData() != null) {

                        binding.tvExecutionPlace.setText(StrUtils.getDev(data.getData().getHjdqydz(), "-"));
                        binding.tvActualAddress.setText(StrUtils.getDev(data.getData().getJzdxqdz(), "-"));
                        binding.tvDecisionOrg.setText(StrUtils.getDev(data.getData().getJdjg(), "-"));
                        try {
                            // Keeps only the text before the first space, so "A B" shows as "A"; a
                            // null kssj throws on split and the catch shows "-".
                            String str = data.getData().getKssj();
                            String[] arr = str.split(" ");
                            if (arr.length > 0) {
                                str = arr[0];
                            }
                            binding.tvStartTime.setText(StrUtils.getDev(str, "-"));
                        } catch (Exception e) {
                            binding.tvStartTime.setText("-");
                        }
                        binding.tvChangeCondition.setText(StrUtils.getDev(data.getData().getBgtjStr(), "-"));
                        // Proof attachments from hjdqyhj are shown through ImaVideoShowAdapter.
                        binding.gridResidenceProof.setAdapter(new ImaVideoShowAdapter(data.getData().getHjdqyhj()));

                        // In approval mode peoId was never read from the intent, so the person
                        // data can only be loaded after the detail supplies xyrbh.
                        if (!TextUtils.isEmpty(tag)) {
                            peoId = data.getData().getXyrbh();
                            getUserData();
                        }
                    }
                } else {
                    XToastUtil.showToast(ResidenceChangeActivity.this, data.getErrorInfo());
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
        // Matches the register call in initView, so events stop reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ResidenceChangeEntity data) {
        if (data != null) {
            getData();
        }
    }
}
