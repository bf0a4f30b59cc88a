/*
 * Shows a person's basic data and leads on to a follow-up screen for them. initView reads the
 * record number and person id and registers on the default EventBus. getData requests the person's
 * data through a callback router, and fillPeopleInfo writes the name, id card, phone and Fxdj name
 * into the view and keeps the Fzrxm name. The submit button passes that name, the person id and
 * the record number to LeaveTrendTstgActivity. Any non-null TaskSpListEntity on the bus finishes
 * the screen.
 */
package com.norvotec.jd831.ui.works.task;

import android.os.Bundle;
import android.view.View;

import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.utils.XIntentUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.bean.TaskSpListEntity;
import com.norvotec.jd831.databinding.ActivityLeaveTrendSureBinding;
import com.norvotec.jd831.utils.FactoryUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.StringHelpers;

/**
 * 审核通过等跳转其他界面
 */
public class LeaveTrendSureActivity extends XBaseActivity<ActivityLeaveTrendSureBinding> implements View.OnClickListener {

    private String bh;
    private String peoId;
    /**
     * Set from getFzrxm when the person data is filled. Until then the submit button passes a null
     * name.
     */
    private String workName;

    /**
     * Static entry that forwards to the private fill method, so code holding the activity can
     * populate its view.
     */
    public static void handlePeopleInfo(LeaveTrendSureActivity activity, PeopleInfoEntity entity) {
        activity.fillPeopleInfo(entity);
    }

    private void fillPeopleInfo(PeopleInfoEntity entity) {
        binding.peo.tvName.setText(entity.getXm());
        StringHelpers.showHiddenIdCard(entity, binding.peo.tvIdCard);
        binding.peo.tvMobile.setText(entity.getLxdh());
        // The level label is set only when Fxdj is present. Otherwise it keeps its layout text.
        if (entity.getFxdj() != null) {
            binding.peo.tvLvl.setText(entity.getFxdj().getName());
        }
        workName = entity.getFzrxm();
    }

    @Override
    public void getData() {
        // Relies on peoId having been read in initView. The response is handled through the router
        // rather than returned here.
        FactoryUtils.getUserData(LeaveTrendSureActivity.this, peoId, new CallbackRouter(this, 7));
    }

    @Override
    public void initListener() {
        binding.btSubmit.setOnClickListener(LeaveTrendSureActivity.this);
    }

    @Override
    public void initView() {
        bh = getIntent().getStringExtra("bh");
        peoId = getIntent().getStringExtra("id");
        // Paired with unregister in onDestroy. Without this registration onEvent would never be
        // called.
        EventBus.getDefault().register(LeaveTrendSureActivity.this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.bt_submit) {
            Bundle bundle = new Bundle();
            bundle.putString("name", workName);
            bundle.putString("id", peoId);
            bundle.putString("bh", bh);
            XIntentUtil.redirectToNextActivity(LeaveTrendSureActivity.this, LeaveTrendTstgActivity.class, bundle);
        }
    }

    @Override
    public ActivityLeaveTrendSureBinding getViewBinding() {
        return ActivityLeaveTrendSureBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(LeaveTrendSureActivity.this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TaskSpListEntity taskSpListEntity) {
        if (taskSpListEntity != null) {
            finish();
        }
    }
}
