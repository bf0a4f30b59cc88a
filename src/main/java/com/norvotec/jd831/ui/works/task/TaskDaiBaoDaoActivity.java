/*
 * Shows a pending-report record passed as the "info" extra, with the ID number masked. The look
 * button opens TaskWenShuLookActivity with bh and the status code; the update button opens
 * PeopleTypeInfoActivity with the person id and status. The screen is registered on EventBus from
 * initView to onDestroy, and any non-null PeopleTypeInfoEntity posted in that time closes it.
 */
package com.norvotec.jd831.ui.works.task;

import android.os.Bundle;
import android.view.View;

import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.utils.XIntentUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.PeopleTypeInfoEntity;
import com.norvotec.jd831.bean.RybdListEntity;
import com.norvotec.jd831.databinding.ActivityDaiBaoDaoAddBinding;
import com.norvotec.jd831.ui.user.edit.PeopleTypeInfoActivity;
import com.norvotec.jd831.utils.StrUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.StringHelper;

/**
 * 功能描述:待报道
 */
public class TaskDaiBaoDaoActivity extends XBaseActivity<ActivityDaiBaoDaoAddBinding> implements View.OnClickListener {

    /**
     * These three stay null when the intent has no "info" extra, and the buttons then send null
     * values.
     */
    private String bh;
    private String peoId;
    /**
     * Holds getRyyjzt and is sent under the key "ryzt" by both buttons.
     */
    private String yyjzbh;

    @Override
    public ActivityDaiBaoDaoAddBinding getViewBinding() {
        return ActivityDaiBaoDaoAddBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        // Registration lets onEvent receive the entity; it must be paired with the unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initListener() {
        binding.btLook.setOnClickListener(this);
        binding.btUpdate.setOnClickListener(this);
    }

    @Override
    public void getData() {
        RybdListEntity info = (RybdListEntity) getIntent().getSerializableExtra("info");
        if (info != null) {
            bh = info.getBh();
            peoId = info.getXyrbh();
            yyjzbh = info.getRyyjzt();
            binding.tvAjName.setText(info.getXm());
            binding.tvIdCard.setText(StrUtils.hideIdCard(info.getSfzhm()));
            binding.tvPeoType.setText(info.getRylx());
            binding.tvHjd.setText(info.getHjdz());
            binding.tvJdTime.setText(info.getQssj());
            binding.tvZwBdTime.setText(info.getJzsj());
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.bt_look) {
            Bundle bundle = new Bundle();
            bundle.putString("bh", bh);
            bundle.putString("ryzt", yyjzbh);
            XIntentUtil.redirectToNextActivity(this, TaskWenShuLookActivity.class, bundle);
        } else if (view.getId() == R.id.bt_update) {
            Bundle bundle = new Bundle();
            bundle.putString("id", peoId);
            bundle.putString("ryzt", yyjzbh);
            StringHelper.putTextIntoBundle(binding.tvPeoType, bundle, "ryztmc");
            XIntentUtil.redirectToNextActivity(this, PeopleTypeInfoActivity.class, bundle);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PeopleTypeInfoEntity entity) {
        if (entity != null) {
            finish();
        }
    }
}
