/*
 * Collects a block of text and returns it to other screens over the EventBus. The field starts
 * with the launching intent's "info" extra. Text built from XieYiShiEventEntity events, received
 * while registered between initView and onDestroy, can replace it. A button opens
 * YanXieYiShiShiListActivity and passes on the "bh" and "code" extras. Saving posts the text as an
 * InputEntity and closes the screen.
 */
package com.norvotec.jd831.ui.works.xieyi;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.utils.XAppUtil;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.InputEntity;
import com.norvotec.jd831.bean.WeiFanShiEntity;
import com.norvotec.jd831.bean.XieYiShiEventEntity;
import com.norvotec.jd831.databinding.ActivityYanXieyiInputBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.StringHelper;

/**
 * 严控--协议输入
 **/
public class YanInputActivity extends XBaseActivity<ActivityYanXieyiInputBinding> {
    /**
     * bh and code are only forwarded to the list screen; info is only the initial text.
     */
    private String info, bh, code;

    @Override
    public void getData() {
        info = getIntent().getStringExtra("info");
        bh = getIntent().getStringExtra("bh");
        code = getIntent().getStringExtra("code");
        if (!TextUtils.isEmpty(info)) {
            binding.etInfo.setText(info);
        }
    }

    @Override
    public void initListener() {
        // 保存
        binding.baseTop.tvRight.setOnClickListener(this::saveInput);
        // 选择协议事实
        binding.btChoice.setOnClickListener(this::openShiShiList);

    }

    @Override
    public void initView() {
        binding.baseTop.tvRight.setText(getString(R.string.save));
        binding.baseTop.tvRight.setTextColor(getResources().getColor(R.color.color_main));
        // Registering here means events are only handled after the view is set up.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the register call in initView so the bus drops this activity
        // once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(XieYiShiEventEntity eventEntity) {
        // Null or empty lists are ignored, so the current text stays.
        if (eventEntity != null && eventEntity.getEntityList() != null && eventEntity.getEntityList().size() > 0) {
            StringBuffer info = new StringBuffer();
            for (int i = 0; i < eventEntity.getEntityList().size(); i++) {
                // Each entry adds its wfxysj, the wfxylx name, the "确认人：" label and tjrxm, with no
                // separator between entries.
                info.append(((WeiFanShiEntity) eventEntity.getEntityList().get(i)).getWfxysj() + ((WeiFanShiEntity) eventEntity.getEntityList().get(i)).getWfxylx().getName() + "确认人：" + ((WeiFanShiEntity) eventEntity.getEntityList().get(i)).getTjrxm());
            }
            // This replaces whatever was typed before rather than appending to it.
            binding.etInfo.setText(info);
        }
    }

    @Override
    public ActivityYanXieyiInputBinding getViewBinding() {
        return ActivityYanXieyiInputBinding.inflate(getLayoutInflater());
    }

    // 保存
    private void saveInput(View view) {
        if (StringHelper.isEditTextEmpty(binding.etInfo)) {
            XToastUtil.showToast(this, getString(R.string.input_wfxy_shi));
            return;
        }
        // Subscribers receive the trimmed-or-raw text exactly as shown in the field, tagged with
        // 1.
        InputEntity entity = new InputEntity(binding.etInfo.getText().toString(), 1);
        EventBus.getDefault().post(entity);
        XAppUtil.closeSoftInput(YanInputActivity.this);
        finish();
    }

    // 选择协议事实
    private void openShiShiList(View view) {
        Bundle mBundle = new Bundle();
        mBundle.putString("bh", bh);
        mBundle.putString("code", code);
        XIntentUtil.redirectToNextActivity(this, YanXieYiShiShiListActivity.class, mBundle);
    }

}
