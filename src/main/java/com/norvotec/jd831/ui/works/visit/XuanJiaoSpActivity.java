/*
 * Approval detail screen that reads task identifiers from its intent and hands them, together with
 * the approval panel's views, to TaskApprovalFactory.getSpData. It closes when that flow reports a
 * result through onSpResult. A look button opens WebTextActivity for the same bh. On a pass the
 * screen posts a TaskSpListEntity on EventBus, and it also closes whenever such an event arrives
 * while it is registered.
 */
package com.norvotec.jd831.ui.works.visit;

import android.os.Bundle;
import android.view.View;

import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.utils.XIntentUtil;
import com.norvotec.jd831.bean.TaskSpListEntity;
import com.norvotec.jd831.databinding.ActivityXjnrSpBinding;
import com.norvotec.jd831.ui.common.WebTextActivity;
import com.norvotec.jd831.utils.TaskApprovalFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 宣教审批详情
 */
public class XuanJiaoSpActivity extends XBaseActivity<ActivityXjnrSpBinding> {
    /**
     * bh comes from the id extra and is passed on to WebTextActivity; the other extras are
     * forwarded to TaskApprovalFactory.getSpData.
     */
    private String bh;
    private String tag;
    private String taskId;
    private String key;
    private String pro;
    private String aid;
    private String spls;

    @Override
    public void getData() {

    }

    @Override
    public void initListener() {
        binding.btLook.setOnClickListener(this::openWebLook);
    }

    @Override
    public void initView() {
        bh = getIntent().getStringExtra("id");
        tag = getIntent().getStringExtra("tag");
        taskId = getIntent().getStringExtra("tid");
        key = getIntent().getStringExtra("key");
        pro = getIntent().getStringExtra("pro");
        aid = getIntent().getStringExtra("aid");
        spls = getIntent().getStringExtra("spls");

        // getSpData receives the panel's views, the intent values and the fixed type xieyi, and
        // reports its outcome back through onSpResult.
        binding.linPopup.linInfo.setVisibility(View.VISIBLE);
        //宣教审批
        TaskApprovalFactory.getSpData(this,
                binding.linPopup.ivOnDown,
                binding.linPopup.recycleSp,
                binding.linPopup.etSpRemark,
                binding.linPopup.btNo,
                binding.linPopup.btTg,
                binding.linPopup.linDspShow, binding.linPopup.linSpth,
                binding.linPopup.btFangQi,
                binding.linPopup.btTgEdit, key, pro, aid, taskId, tag,"xieyi", this::onSpResult);
        // Registered here and unregistered in onDestroy, so onEvent can fire only while the screen
        // is alive.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public ActivityXjnrSpBinding getViewBinding() {
        return ActivityXjnrSpBinding.inflate(getLayoutInflater());
    }

    private void openWebLook(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("bh", bh);
        // WebTextActivity receives bh and the marker value sp.
        bundle.putString("sp", "sp");
        XIntentUtil.redirectToNextActivity(mContext, WebTextActivity.class, bundle);
    }

    /**
     * 审批结果回调：结束页面，审批通过时通知列表刷新
     */
    private void onSpResult(String result) {
        // fin just closes the screen; pass also posts a TaskSpListEntity before closing. Any other
        // string leaves the screen open.
        switch (result) {
            case "fin":
                finish();
                break;
            case "pass":
                EventBus.getDefault().post(new TaskSpListEntity());
                finish();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TaskSpListEntity taskSpInfoEntity) {
        // Any TaskSpListEntity on the bus closes this screen, including one posted by onSpResult
        // on pass.
        if (taskSpInfoEntity != null) {
            finish();
        }
    }

}
