/*
 * Shows one report fetched by its bh together with the person it concerns, and offers either
 * deletion or an approval panel. initView copies intent extras into fields that getData,
 * initListener and the network callbacks later read. With an empty tag the person is loaded at
 * once from the pid extra; with a tag, the person id comes from the fetched report and approval
 * controls are built through TaskApprovalFactory. ReportCallbackRouter sends person data and
 * approval results back through the static entry points, and a delete or approval pass notifies
 * other screens over EventBus before closing.
 */
package com.norvotec.jd831.ui.works.report;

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
import com.norvotec.jd831.R;
import com.norvotec.jd831.adapter.ImaVideoShowAdapter;
import com.norvotec.jd831.adapter.PeoStatusInfoListAdapter;
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.bean.TaskSpListEntity;
import com.norvotec.jd831.bean.WeiBaoGaoListEntity;
import com.norvotec.jd831.databinding.ActivityWeiReportInfoBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.TaskApprovalFactory;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.jd831.utils.XImageUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.xutils.http.RequestParams;

import unnamed.CommonHelper;
import unnamed.ReportClickListener;
import unnamed.StringHelpers;
import unnamed.ViewHelpers;

public class WeiReportInfoActivity extends XBaseActivity<ActivityWeiReportInfoBinding> {
    private String bh;
    private String peoId;
    private String ryyxEdit;


    @Override
    public void getData() {
        // The cached token is joined into the query with bh, so bh must already be set by
        // initView.
        String token = XShareCacheUtils.getInstance().getString("params_token");
        String query = StringHelpers.buildQuery(new StringBuilder("bh="), bh, token);
        RequestParams params = new RequestParams(StringHelpers.appendHostUrlAndQuery(new StringBuilder(), "/violationreport/app/wgbg/reportGet.do?query=", query));
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(this, params,  DialogUtils.showLoadDialog(this, ""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String data) {
                XResultData<WeiBaoGaoListEntity> result = new Gson().fromJson(data, new TypeToken<XResultData<WeiBaoGaoListEntity>>() {
                }.getType());
                // Status 0 is success; any other status shows the server's error text, while
                // status 0 with null data leaves the screen untouched.
                if (result.getStatus() == 0) {
                    if (result.getData() != null) {
                        binding.tvGaJg.setText(result.getData().getGajg());
                        binding.tvJfXw.setText(result.getData().getWgString());
                        binding.tvBei.setText(result.getData().getBz());
                        binding.gridFj.setAdapter(new ImaVideoShowAdapter(result.getData().getFjList()));

                        // An exception while building the second grid is printed and swallowed, so
                        // the user lookup below still runs.
                        try {
                            binding.gridGjs.setAdapter(new ImaVideoShowAdapter(result.getData().getGjs()));
                        }catch (Exception e){
                            e.printStackTrace();
                        }


                        // In approval mode peoId is replaced by the report's xyrbh before the
                        // lookup; in view mode initListener has already started the lookup with
                        // the pid extra.
                        if (!TextUtils.isEmpty(tag)) {
                            peoId = result.getData().getXyrbh();
                            getUserData();
                        }

                    }

                } else {
                    XToastUtil.showToast(WeiReportInfoActivity.this, result.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int code, String errMsg) {

            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Kind 0 makes the router deliver the loaded PeopleInfoEntity through onUserInfoLoaded into
     * bindUserData.
     */
    private void getUserData() {
        FactoryUtils.getUserData(this, peoId, new ReportCallbackRouter(this, 0));
    }

    /**
     * Each coded field is null-checked before its name is read, and a null one leaves that view as
     * it was; photo, name, phone and birth date are set without a check.
     */
    private void bindUserData(PeopleInfoEntity data) {
        XImageUtils.load(mContext, data.getXp(), binding.top.ivHead);
        binding.top.tvName.setText(data.getXm());
        binding.top.recyclerPeoStatus.setAdapter(new PeoStatusInfoListAdapter(this, data.getRyejzt()));
        if (data.getXbdm() != null) {
            // Sex and ryyjzt names are joined with two spaces, so "A" and "B" give "A  B"; a null
            // ryyjzt still leaves the trailing spaces, giving "A  ".
            binding.top.tvSex.setText(data.getXbdm().getName()+ "  " +(data.getRyyjzt() != null ? data.getRyyjzt().getName() : ""));
        }
        if (data.getMzdm() != null) {
            binding.peo.tvMingZu.setText(data.getMzdm().getName());
        }

        ViewHelpers.showHiddenIdCard(data, binding.peo.tvIdCard);
        binding.peo.tvMobile.setText(data.getLxdh());
        if (data.getZzmm() != null) {
            binding.peo.tvZzmm.setText(data.getZzmm().getName());
        }
        binding.peo.tvBrith.setText(data.getCsrq());
        if (data.getXldm() != null) {
            binding.peo.tvEdu.setText(data.getXldm().getName());
        }
    }

    @Override
    public void initListener() {
        // Empty tag means view mode: the delete action is offered only when no ryyxEdit extra was
        // given, and the person is loaded immediately.
        if (TextUtils.isEmpty(tag)) {
            if (TextUtils.isEmpty(ryyxEdit)) {
                binding.base.tvRight.setText(getString(R.string.shanchu));
                binding.base.tvRight.setTextColor(getResources().getColor(R.color.red));
                binding.base.btRight.setOnClickListener(new ReportClickListener(this, 1));
            }
            getUserData();
        } else {
            binding.linPopup.linInfo.setVisibility(View.VISIBLE);
            // The popup views, the task extras and the "xieyi" value taken from spls go to
            // TaskApprovalFactory; its string result returns through a kind 1 router to
            // onApprovalResult.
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
                    key, pro, aid, taskId, tag, StrUtils.getDev(spls, "xieyi"), new ReportCallbackRouter(this, 1));
        }
    }


    /**
     * Posts bh and the "params_token" value through the CommonHelper helpers; on status 0 it shows
     * the delete-success text, posts an empty WeiBaoGaoListEntity and closes the screen.
     */
    private void delData() {
        RequestParams params = new RequestParams(StringHelpers.appendHostUrl(new StringBuilder(), "/violationreport/app/wgbg/reportDel.do"));

        HashMap maps = CommonHelper.addHeadersAndNewMap(params,
                "Content-Type", "application/x-www-form-urlencoded",
                "Origin-Content-Type", "application/json");

        XHttpUtils.postJson(this, params, CommonHelper.encryptMapAsJson(maps, CommonHelper.putAndGetCached(maps, "bh", bh, "params_token")), DialogUtils.showLoadDialog(this, "提交中..."), true, true, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String data) {
                XResultData result = new Gson().fromJson(data, new TypeToken<XResultData>() {
                }.getType());
                if (result.getStatus() == 0) {
                    XToastUtil.showToast(WeiReportInfoActivity.this, WeiReportInfoActivity.this.getString(R.string.del_sucess));
                    // WeiReportListActivity reloads from page 1 on any non-null instance of this
                    // event type.
                    EventBus.getDefault().post(new WeiBaoGaoListEntity());
                    finish();
                } else {
                    XToastUtil.showToast(WeiReportInfoActivity.this, result.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int code, String errMsg) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void initView() {
        // These extras must be read before initListener and getData use them; "id" becomes bh and
        // "pid" the person id for view mode.
        this.bh = getIntent().getStringExtra("id");
        peoId = getIntent().getStringExtra("pid");
        ryyxEdit = getIntent().getStringExtra("ryyxEdit");
        binding.top.recyclerPeoStatus.setLayoutManager(new GridLayoutManager(this, 3));

        tag = getIntent().getStringExtra("tag");
        taskId = getIntent().getStringExtra("tid");
        key = getIntent().getStringExtra("key");
        pro = getIntent().getStringExtra("pro");
        aid = getIntent().getStringExtra("aid");
        spls = getIntent().getStringExtra("spls");
    }

    @Override
    public ActivityWeiReportInfoBinding getViewBinding() {
        return ActivityWeiReportInfoBinding.inflate(getLayoutInflater());
    }

    private String spls;
    private String key;
    private String pro;
    private String aid;
    private String taskId;
    private String tag;

    /**
     * Static entry points take the activity explicitly so callback objects such as
     * ReportCallbackRouter can reach the private handlers.
     */
    public static void onUserInfoLoaded(WeiReportInfoActivity activity, PeopleInfoEntity peopleInfoEntity) {
        activity.bindUserData(peopleInfoEntity);
    }

    public static void onApprovalResult(WeiReportInfoActivity activity, String d) {
        activity.handleApprovalResult(d);
    }

    public static void onDeleteClick(WeiReportInfoActivity activity, View view) {
        activity.handleDeleteClick(view);
    }

    private void handleDeleteClick(View view) {
        delData();
    }

    /**
     * Only "pass" and "fin" act: "pass" posts a TaskSpListEntity event before closing, "fin" just
     * closes, and other values are ignored; a null d throws NullPointerException in the string
     * switch.
     */
    private void handleApprovalResult(String d) {
        switch (d) {
            case "pass":
                EventBus.getDefault().post(new TaskSpListEntity());
                finish();
                break;
            case "fin":
                finish();
                break;
        }
    }

}
