/*
 * Shows one leave record, fetched by its bh, together with the person it belongs to, and offers
 * either an edit entry or an approval panel. initView copies the intent extras into fields and
 * registers on EventBus, getData loads the record and fills the leave views, and getUserData fills
 * the person header. When tag is empty, the person id comes from the pid extra and initListener
 * starts getUserData. When tag is set, the id is taken from the record's xyrbh, so the person load
 * waits for getData's response. A posted LeaveListEntity closes the screen.
 */
package com.norvotec.jd831.ui.works.leave;

import android.annotation.SuppressLint;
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
import com.norvotec.jd831.ApiHostUtils;
import com.norvotec.jd831.R;
import com.norvotec.jd831.adapter.ImaVideoShowAdapter;
import com.norvotec.jd831.adapter.LeaveFriendsInfoAdapter;
import com.norvotec.jd831.adapter.PeoStatusInfoListAdapter;
import com.norvotec.jd831.bean.LeaveInfoEntity;
import com.norvotec.jd831.bean.LeaveListEntity;
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.bean.TaskSpListEntity;
import com.norvotec.jd831.databinding.ActivityLeaveInfoBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.TaskApprovalFactory;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.jd831.utils.XImageUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

import unnamed.StringHelper;
import unnamed.StringHelpers;

public class LeaveInfoActivity extends XBaseActivity<ActivityLeaveInfoBinding> {

    /**
     * All are set from intent extras in initView. When tag is non-empty, peoId is overwritten by
     * the fetched record's xyrbh. tag selects edit mode (empty) or approval mode (non-empty).
     */
    private String peoId, bh, tag, ryyxEdit, taskId, key, pro, aid;
    /**
     * Holds the record from getData's last successful response and is null until then. It is
     * forwarded as the "msg" extra to LeaveAddActivity.
     */
    private LeaveInfoEntity leaveInfoEntity;

    /**
     * The empty initial value is replaced in initView by the spls extra, which is null when the
     * intent lacks it. The value is handed to TaskApprovalFactory.
     */
    private String spls = "";

    @Override
    public ActivityLeaveInfoBinding getViewBinding() {
        return ActivityLeaveInfoBinding.inflate(getLayoutInflater());
    }

    @Override
    public void getData() {
        // bh is appended as a path segment, so initView must have set it first; a null bh would
        // appear as the text "null" in the URL.
        RequestParams params = new RequestParams(ApiHostUtils.getHostUrl() + "/leave/app/qj/getByBh/" + bh);
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        // The loading dialog is created here and handed to XHttpUtils along with the request.
        XHttpUtils.get(this, params, DialogUtils.showLoadDialog(this, ""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<LeaveInfoEntity> resultData = new Gson().fromJson(result, new TypeToken<XResultData<LeaveInfoEntity>>() {
                }.getType());
                // Only status 0 with a non-null data body changes the screen; any other status
                // leaves the views as laid out.
                if (resultData.getStatus() == 0) {
                    if (resultData.getData() != null) {
                        leaveInfoEntity = resultData.getData();
                        // The four region names are joined with no separator, each passed through
                        // StrUtils.getDev with "" as its second argument, so parts A, B, C and D
                        // show as "ABCD".
                        binding.tvWcd.setText(StrUtils.getDev(resultData.getData().getShengQhmc(), "") + StrUtils.getDev(resultData.getData().getShiQhmc(), "")
                                + StrUtils.getDev(resultData.getData().getQuQhmc(), "") + StrUtils.getDev(resultData.getData().getXzQhmc(), ""));
                        binding.tvJfMobile.setText(resultData.getData().getJrlxdh());
                        // Start and end times are joined by the character 至, so kssj "X" and jssj
                        // "Y" show as "X至Y".
                        binding.tvType.setText(resultData.getData().getKssj() + "至" + resultData.getData().getJssj());
                        binding.tvWork.setText(resultData.getData().getDbrxm());
                        binding.tvDbrDh.setText(resultData.getData().getDbrdh());
                        binding.tvInfo.setText(resultData.getData().getYy());
                        binding.tvRemark.setText(resultData.getData().getBz());
                        // A non-empty bfqy list shows the list and hides tvQy, and a null or empty
                        // one does the reverse, so exactly one of the two views is visible.
                        if (resultData.getData().getBfqy() != null && resultData.getData().getBfqy().size() > 0) {
                            binding.tvQy.setVisibility(View.GONE);
                            binding.recycleQy.setVisibility(View.VISIBLE);
                            LeaveFriendsInfoAdapter adapter = new LeaveFriendsInfoAdapter(LeaveInfoActivity.this, resultData.getData().getBfqy());
                            binding.recycleQy.setAdapter(adapter);
                        } else {
                            binding.tvQy.setVisibility(View.VISIBLE);
                            binding.recycleQy.setVisibility(View.GONE);
                        }
                        binding.gridImg.setAdapter(new ImaVideoShowAdapter(resultData.getData().getSmjlj()));
                        // An approval value of "2" or "0" hides the right-hand button; any other
                        // value, including empty or null, leaves the button as initListener set
                        // it.
                        if (!TextUtils.isEmpty(resultData.getData().getApproval())) {
                            if (resultData.getData().getApproval().equals("2") || resultData.getData().getApproval().equals("0")) {
                                binding.base.btRight.setVisibility(View.GONE);
                            }
                        }
                        // In approval mode the person id is known only at this point, so the
                        // header is loaded from here rather than from initListener.
                        if (!TextUtils.isEmpty(tag)) {
                            peoId = resultData.getData().getXyrbh();
                            getUserData();
                        }
                    }
                }
            }

            // Failures are ignored: the screen keeps its empty layout and nothing retries.
            @Override
            public void onFailed(int code, String msg) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Loads the person for peoId and fills the header (top) and detail (peo) views. StringHelper
     * combines the cached params_token and peoId into the query after the "xyrbh=" prefix, and no
     * loading dialog is passed. Each coded field (xbdm, mzdm, zzmm, xldm) is checked for null, and
     * its view keeps its previous text when the code is missing.
     */
    @SuppressLint("SetTextI18n")
    private void getUserData() {
        String str = XShareCacheUtils.getInstance().getString("params_token");//获取本地缓存数据
        str = StringHelper.appendParams(new StringBuilder("xyrbh="), peoId, str);
        RequestParams params = new RequestParams(StringHelper.buildQueryUrl(new StringBuilder(), "/personinfo/app/xdryJbxx/querySimple?query=", str)); // 设置请求的URL地址
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(this, params, null, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                Gson mGson = new Gson();
                XResultData<PeopleInfoEntity> resultData = mGson.fromJson(result, new TypeToken<XResultData<PeopleInfoEntity>>() {
                }.getType());
                if (resultData.getStatus() == 0 && resultData.getData() != null) {
                    XImageUtils.load(mContext, resultData.getData().getXp(), binding.top.ivHead, R.mipmap.ic_def_head);
                    binding.top.tvName.setText(resultData.getData().getXm());
                    binding.top.recyclerPeoStatus.setAdapter(new PeoStatusInfoListAdapter(LeaveInfoActivity.this, resultData.getData().getRyejzt()));
                    // tvSex is set only when xbdm exists. The first yjztbhList entry's ryyjzt name
                    // is appended after two spaces when that entry and its ryyjzt are both
                    // present, so sex "A" and state "B" show as "A  B".
                    if (resultData.getData().getXbdm() != null) {
                        if (resultData.getData().getYjztbhList() != null && resultData.getData().getYjztbhList().size() > 0
                                && resultData.getData().getYjztbhList().get(0) != null && resultData.getData().getYjztbhList().get(0).getRyyjzt() != null) {
                            binding.top.tvSex.setText(resultData.getData().getXbdm().getName() + "  " + resultData.getData().getYjztbhList().get(0).getRyyjzt().getName());
                        } else {
                            binding.top.tvSex.setText(resultData.getData().getXbdm().getName());
                        }
                    }
                    if (resultData.getData().getMzdm() != null) {
                        binding.peo.tvMingZu.setText(resultData.getData().getMzdm().getName());
                    }
                    // The ID card text is written by StringHelpers.showHiddenIdCard from the whole
                    // entity rather than set directly here.
                    StringHelpers.showHiddenIdCard(resultData.getData(), binding.peo.tvIdCard);
                    binding.peo.tvMobile.setText(resultData.getData().getLxdh());
                    if (resultData.getData().getZzmm() != null) {
                        binding.peo.tvZzmm.setText(resultData.getData().getZzmm().getName());
                    }
                    binding.peo.tvBrith.setText(resultData.getData().getCsrq());
                    if (resultData.getData().getXldm() != null) {
                        binding.peo.tvEdu.setText(resultData.getData().getXldm().getName());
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

    /**
     * In edit mode the header loads immediately from the pid extra, and the right button becomes
     * an edit action only when ryyxEdit is empty. In approval mode the approval panel is made
     * visible, TaskApprovalFactory wires its views, and its callback reports a status string.
     */
    @Override
    public void initListener() {
        if (TextUtils.isEmpty(tag)) {
            getUserData();
            if (TextUtils.isEmpty(ryyxEdit)) {
                binding.base.tvRight.setText(getString(R.string.edit));
                binding.base.tvRight.setTextColor(getResources().getColor(R.color.color_main));
                binding.base.ivRight.setImageResource(R.mipmap.ic_edit);
                binding.base.btRight.setOnClickListener(v -> onActionClick(v));
            }
        } else {
            binding.linPopup.linInfo.setVisibility(View.VISIBLE);
            TaskApprovalFactory.getSpData(this, binding.linPopup.ivOnDown, binding.linPopup.recycleSp,
                    binding.linPopup.etSpRemark, binding.linPopup.btNo, binding.linPopup.btTg, binding.linPopup.linDspShow,
                    binding.linPopup.linSpth, binding.linPopup.btFangQi, binding.linPopup.btTgEdit,
                    key, pro, aid, taskId, tag, spls,
                    status -> {
                        // Statuses other than pass, edit and fin fall through with no action.
                        switch (status) {
                            case "pass":
                                // A new TaskSpListEntity is posted on EventBus before closing, so
                                // subscribers of that type receive it.
                                EventBus.getDefault().post(new TaskSpListEntity());
                                finish();
                                break;
                            case "edit":
                                // Unlike the edit-button path, this bundle also carries tag and
                                // pro. The name and tell values are read from the header text
                                // views, so they hold whatever getUserData has filled in by then.
                                Bundle b = new Bundle();
                                b.putString("id", peoId);
                                b.putString("tag", tag);
                                b.putString("pro", pro);
                                StringHelper.putTextIntoBundle(binding.top.tvName, b, "name");
                                StringHelper.putTextIntoBundle(binding.peo.tvMobile, b, "tell");
                                b.putSerializable("msg", leaveInfoEntity);
                                XIntentUtil.redirectToNextActivity(this, LeaveAddActivity.class, b);
                                break;
                            case "fin":
                                finish();
                                break;
                        }
                    });
        }
    }

    /**
     * Static entry point that forwards to the private handler of the given activity.
     */
    public static void onActionClick(LeaveInfoActivity activity, View v) {
        activity.onActionClick(v);
    }

    /**
     * Opens LeaveAddActivity with the person id, the header's name and phone texts, and
     * leaveInfoEntity as "msg"; if getData has not yet returned, "msg" is null.
     */
    private void onActionClick(View v) {
        Bundle b = new Bundle();
        b.putString("id", peoId);
        StringHelper.putTextIntoBundle(binding.top.tvName, b, "name");
        StringHelper.putTextIntoBundle(binding.peo.tvMobile, b, "tell");
        b.putSerializable("msg", leaveInfoEntity);
        XIntentUtil.redirectToNextActivity(this, LeaveAddActivity.class, b);
    }


    @Override
    public void initView() {
        // bh (from the "id" extra) identifies the leave record and peoId (from "pid") the person;
        // every extra read here is null when absent.
        bh = getIntent().getStringExtra("id");
        peoId = getIntent().getStringExtra("pid");
        ryyxEdit = getIntent().getStringExtra("ryyxEdit");
        tag = getIntent().getStringExtra("tag");
        taskId = getIntent().getStringExtra("tid");
        key = getIntent().getStringExtra("key");
        pro = getIntent().getStringExtra("pro");
        aid = getIntent().getStringExtra("aid");

        spls = getIntent().getStringExtra("spls");
        // The status list is laid out with three items per row.
        binding.top.recyclerPeoStatus.setLayoutManager(new GridLayoutManager(this, 3));
        binding.recycleQy.setLayoutManager(new LinearLayoutManager(this));

        // Registered here and unregistered in onDestroy, so EventBus keeps no reference to a
        // destroyed activity.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LeaveListEntity listEntity) {
        if (listEntity != null) {
            finish();
        }
    }
}
