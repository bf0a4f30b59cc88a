/*
 * Shows the detail of one record, fetched by its bh, with the related person's profile in a
 * header, and works in one of two modes chosen by the tag extra. With no tag it is a plain view:
 * the person id comes from the intent and the profile loads at once. A delete action is offered
 * unless ryyxEdit was passed. Deleting asks for confirmation, sends the delete, posts a
 * TuoShiDetailEntity on EventBus and closes. With a tag it is an approval screen: the approval
 * panel is handed to TaskApprovalFactory, and the person id is taken from the loaded record before
 * the profile is fetched.
 */
package com.norvotec.jd831.ui.works.tuoshi;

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
import com.norvotec.jd831.bean.TuoShiDetailEntity;
import com.norvotec.jd831.databinding.ActivityWeiReportInfoBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.TaskApprovalFactory;
import com.norvotec.jd831.utils.XHttpUtils;

import org.greenrobot.eventbus.EventBus;
import org.xutils.http.RequestParams;

import unnamed.StringHelper;
import unnamed.StringHelpers;

/**
 * 脱失台账详情
 */
public class TuoShiDetailInfoActivity extends XBaseActivity<ActivityWeiReportInfoBinding> {

    /**
     * Record key, sent as bh in both the detail query and the delete request.
     */
    private String bh ;
    /**
     * Person whose profile fills the header. It comes from the pid extra in view mode and is
     * replaced by the record's xyrbh after the load in approval mode.
     */
    private String peoId ;
    /**
     * Any non-empty value hides the delete action in view mode.
     */
    private String ryyxEdit ;

    @Override
    public void initView() {
        bh = getIntent().getStringExtra("id");
        peoId = getIntent().getStringExtra("pid");
        ryyxEdit = getIntent().getStringExtra("ryyxEdit");
        // Person status tags are laid out three per row.
        binding.top.recyclerPeoStatus.setLayoutManager(new GridLayoutManager(this,3));
        // The approval extras are read here because initListener branches on tag and passes them
        // to the approval panel. If they were read later, tag would still be null and the screen
        // would fall into view mode.
        tag = getIntent().getStringExtra("tag");
        taskId = getIntent().getStringExtra("tid");
        key = getIntent().getStringExtra("key");
        pro = getIntent().getStringExtra("pro");
        aid = getIntent().getStringExtra("aid");
        spls = getIntent().getStringExtra("spls");
    }

    @Override
    public void initListener() {
        // An empty or null tag means view mode, where pid is already known, so the profile can
        // load without waiting for the record.
        if (TextUtils.isEmpty(tag)){
            if (TextUtils.isEmpty(ryyxEdit)){
                binding.base.tvRight.setText(getString(R.string.shanchu));
                binding.base.tvRight.setTextColor(getResources().getColor(R.color.red));
                binding.base.btRight.setOnClickListener(v -> delData());
            }
            getUserData();
        }else {
            binding.linPopup.linInfo.setVisibility(View.VISIBLE);
            // The callback reports the outcome as a string. "fin" just closes; "pass" also posts a
            // TaskSpListEntity so subscribers can refresh their task lists. Any other value keeps
            // the screen open.
            TaskApprovalFactory.getSpData(this, binding.linPopup.ivOnDown, binding.linPopup.recycleSp, binding.linPopup.etSpRemark,
                    binding.linPopup.btNo, binding.linPopup.btTg, binding.linPopup.linDspShow, binding.linPopup.linSpth,
                    binding.linPopup.btFangQi, binding.linPopup.btTgEdit, key, pro, aid, taskId, tag, StrUtils.getDev(spls, "xieyi"), s -> {
                switch (s) {
                    case "fin":
                        finish();
                        break;
                    case "pass":
                        EventBus.getDefault().post(new TaskSpListEntity());
                        finish();
                        break;
                }
            });
        }
    }

    @Override
    public void getData() {
        String token = XShareCacheUtils.getInstance().getString("params_token");
        // The token and bh are joined into the query value; confirmDelete builds the same string
        // for its request body.
        String params = StringHelper.joinParams(new StringBuilder("bh="), bh, token);
        String url = StringHelper.urlWithQuery(new StringBuilder(), "/violationreport/app/wgbg/reportGet.do?query=", params);
        RequestParams requestParams = new RequestParams(url);
        requestParams.addHeader("Content-Type", "application/x-www-form-urlencoded");
        requestParams.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(this, requestParams, DialogUtils.showLoadDialog(this, ""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String response) {
                XResultData<TuoShiDetailEntity> result = new Gson().fromJson(response, new TypeToken<XResultData<TuoShiDetailEntity>>() {
                }.getType());
                // Status 0 marks success; any other status shows the server's error text. A
                // network failure leaves the screen as it was, since onFailed is empty.
                if (result.getStatus() == 0) {
                    if (result.getData() != null){
                        binding.tvGaJg.setText(result.getData().getTstgsj()); // 脱失时间
                        binding.tvJfXw.setText(result.getData().getTstgyy());
                        binding.tvBei.setText(result.getData().getQksm());
                        // When the attachment list is null, no adapter is set and the grid stays
                        // empty.
                        if(result.getData().getFjList() != null){
                            binding.gridFj.setAdapter(new ImaVideoShowAdapter(result.getData().getFjList()));
                        }
                        // In approval mode initListener skipped the profile load because the
                        // person id was not known yet, so it is fetched here from the record.
                        if (!TextUtils.isEmpty(tag)){
                            // 刷新人员信息
                            peoId = result.getData().getXyrbh();
                            getUserData() ;
                        }
                    }
                } else {
                    XToastUtil.showToast(TuoShiDetailInfoActivity.this, result.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
            }

            @Override
            public void onFinished() {
            }
        });
    }


    private void getUserData() {
        FactoryUtils.getUserData(this, peoId, this::onUserDataLoaded);
    }

    /**
     * Static forward to the instance handler, taking the activity as an explicit owner.
     */
    public static void onUserDataLoaded(TuoShiDetailInfoActivity owner, PeopleInfoEntity t) {
        owner.onUserDataLoaded(t);
    }

    /**
     * Fills the header. The name is always set, the primary status only when present, and the
     * secondary status grid only for a non-empty list, so an empty list leaves the grid as it was.
     */
    private void onUserDataLoaded(PeopleInfoEntity t) {
        binding.top.tvName.setText(t.getXm());
        if (t.getRyyjzt() != null){
          StringHelpers.setRyyjztName(t, binding.top.tvSex);
        }
        if (t.getRyejzt() != null && t.getRyejzt().size() > 0){
            binding.top.recyclerPeoStatus.setAdapter(new PeoStatusInfoListAdapter(this, t.getRyejzt()));
        }
    }

    /**
     * Static entry point that routes to delData, which only opens the confirmation dialog; nothing
     * is sent until the user confirms.
     */
    public static void onDeleteClicked(TuoShiDetailInfoActivity activity, View v) {
        activity.delData();
    }

    // 删除数据
    private void delData() {
        DialogUtils.showSureOptions2(TuoShiDetailInfoActivity.this, "提示", "确定删除该记录吗？", "删除", (s, s1) -> confirmDelete());
    }


    /**
     * Sends the same bh-and-token string as getData, but as a JSON POST body. On status 0 it posts
     * a TuoShiDetailEntity, which TuoShiDetailListActivity subscribes to so it reloads its list,
     * and then finishes.
     */
    private void confirmDelete() {
        RequestParams requestParams = new RequestParams(StringHelper.urlOf(new StringBuilder(), "/violationreport/app/wgbg/reportDel.do"));
        requestParams.addHeader("Content-Type", "application/json");
        requestParams.addHeader("Origin-Content-Type", "application/json");
        String token = XShareCacheUtils.getInstance().getString("params_token");
        String jsonParams = StringHelper.joinParams(new StringBuilder("bh="), bh, token);
        XHttpUtils.postJson(this, requestParams, jsonParams, DialogUtils.showLoadDialog(this, ""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String response) {
                XResultData<Object> result = new Gson().fromJson(response, new TypeToken<XResultData<Object>>() {}.getType());
                if (result.getStatus() == 0) {
                    XToastUtil.showToast(TuoShiDetailInfoActivity.this, "删除成功");
                    EventBus.getDefault().post(new TuoShiDetailEntity());
                    TuoShiDetailInfoActivity.this.finish();
                } else {
                    XToastUtil.showToast(TuoShiDetailInfoActivity.this, result.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                
            }

            @Override
            public void onFinished() {
                
            }
        });
    }

    // 审批相关
    private String key ;
    /**
     * Approval context from the intent. tag is the mode switch; key, pro, aid, taskId and spls are
     * only passed through to TaskApprovalFactory.
     */
    private String pro ;
    private String aid ;
    private String taskId ;
    private String tag ;
    private String spls ;

    @Override
    public ActivityWeiReportInfoBinding getViewBinding() {
        return ActivityWeiReportInfoBinding.inflate(getLayoutInflater());
    }
}
