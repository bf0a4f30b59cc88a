/*
 * Shows one sewage task's time slots and gates mixed sampling on all of them being sampled.
 * getData requests the task detail and hands the response to TaskWsHhCallback, which writes
 * wsRwInfoEntity, finishCy and the list adapter back into this activity's package-visible fields
 * and binds the views. The mixed-sampling button reads those fields, so it only proceeds after a
 * successful response has set finishCy to 1. A posted WsRwInfoEntity reloads the data with isShow
 * cleared, and a posted TaskSpListEntity closes the screen.
 */
package com.norvotec.jd831.ui.works.sewage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.adapter.WuShuiTimeListAdapter;
import com.norvotec.jd831.bean.TaskSpListEntity;
import com.norvotec.jd831.bean.WsRwInfoEntity;
import com.norvotec.jd831.databinding.ActivityWuShuiShjcAddBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.XHttpUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

import unnamed.StringHelper;

public class TaskWsHhAddActivity extends XBaseActivity<ActivityWuShuiShjcAddBinding> implements View.OnClickListener {

    String taskBh;
    /**
     * Read in preference to the intent extra "xzbh" when non-empty; the shown code never assigns
     * it.
     */
    String cydBh;
    String xzqhdm;
    /**
     * Set to 1 by the callback only when every slot has getSfcy() == 1, and 0 otherwise; starts at
     * 0, so the button refuses until a response arrives.
     */
    int finishCy = 0;
    WsRwInfoEntity wsRwInfoEntity;
    WuShuiTimeListAdapter wuShuiTimeListAdapter;
    /**
     * Passed to XHttpUtils.get; true for the first load and set to false before reloads triggered
     * by a WsRwInfoEntity event.
     */
    private boolean isShow = true;

    @Override
    public void getData() {
        String token = XShareCacheUtils.getInstance().getString("params_token");
        String q = StringHelper.buildQuery(new StringBuilder("bh="), taskBh, token);
        RequestParams params = new RequestParams(StringHelper.buildUrl(new StringBuilder(), "/sewage/rwxf/getRwxq?query=", q));
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(this, params, DialogUtils.showLoadDialog(this, ""), isShow, true, new TaskWsHhCallback(this));
    }

    @Override
    public void initListener() {
        binding.btHyCj.setOnClickListener(this);
        // When a map point was picked (xzqhdm present), its name and address come from the intent
        // and the callback leaves these two views alone.
        if (!TextUtils.isEmpty(xzqhdm)) {
            binding.top.tvDwMc.setText(getIntent().getStringExtra("mc"));
            binding.top.tvDwDz.setText(getIntent().getStringExtra("dz"));
        }
        // Any non-empty "from" extra hides linSy.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("from"))) {
            binding.linSy.setVisibility(View.GONE);
        }
    }

    @Override
    public void initView() {
        taskBh = getIntent().getStringExtra("bh");
        xzqhdm = getIntent().getStringExtra("xzqhdm");
        EventBus.getDefault().register(this);
        binding.mRecycle.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public ActivityWuShuiShjcAddBinding getViewBinding() {
        return ActivityWuShuiShjcAddBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.bt_hy_cj) {
            // Mixed sampling opens TaskWsHhTwoAddActivity with fromT "hy"; the per-slot click in
            // the callback uses the same target with "cy".
            if (finishCy == 1) {
                Bundle bundle = new Bundle();
                bundle.putString("title", getString(R.string.wu_shui_hy_add));
                bundle.putString("fromT", "hy");
                bundle.putSerializable("jcInfo", wsRwInfoEntity);
                bundle.putSerializable("bh", taskBh);
                bundle.putSerializable("xzqhdm", xzqhdm);
                bundle.putSerializable("mc", getIntent().getStringExtra("mc"));
                bundle.putSerializable("xzbh", TextUtils.isEmpty(cydBh) ? getIntent().getStringExtra("xzbh") : cydBh);
                bundle.putString("from", getIntent().getStringExtra("from"));
                XIntentUtil.redirectToNextActivity(this, TaskWsHhTwoAddActivity.class, bundle);
            } else {
                // Toast text asks the user to finish sampling at every time point before mixed
                // sampling.
                XToastUtil.showToast(this, "请完成所有时刻采样后再进行混合采样");
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TaskSpListEntity data) {
        if (data != null) {
            finish();
        }
    }

    /**
     * Reloads instead of closing, so finishCy and the slot list reflect the newly saved sample.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WsRwInfoEntity data) {
        if (data != null) {
            isShow = false;
            getData();
        }
    }
}
