/*
 * Shows a person in a one-row list and collects a written reason before submitting. initView reads
 * the "id", "yjztbh" and "info" extras and puts "info" into slot 0 of an adapter bound to
 * YwryCodeTop1Holder. When that extra is absent, it fills a PeopleInfoEntity with fixed values
 * instead. The submit button goes through handleSubmitClick, and ButtonUtils.isFastClick() must
 * return true before submitApplication checks the reason and closes the page.
 */
package com.norvotec.jd831.ui.works.ywjc.fuyaoguanli;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.utils.XToastUtil;
import com.lannelix.base.view.recycle.XRecyclerViewAdapter;
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.databinding.ActivityYwryAddBinding;
import com.norvotec.jd831.ui.works.ywjc.adapter.YwryCodeTop1Holder;
import com.norvotec.jd831.utils.ButtonUtils;

/**
 * 出组申请页面
 * 1、展示人员信息
 * 2、填写出组申请原因
 * 3、提交出组申请
 */
public class YwryAddActivity extends XBaseActivity<ActivityYwryAddBinding> {
    private String              peoId;
    private String              yjztbh;
    private PeopleInfoEntity peopleInfo;

    @Override
    public ActivityYwryAddBinding getViewBinding() {
        return ActivityYwryAddBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        setTitle("出组申请");

        // 获取传递的数据
        peoId = getIntent().getStringExtra("id");
        yjztbh = getIntent().getStringExtra("yjztbh");
        // The "info" extra must have been put as a Serializable PeopleInfoEntity; a null result
        // takes the else branch below.
        peopleInfo = (PeopleInfoEntity) getIntent().getSerializableExtra("info");

        // 设置用药信息
        binding.tvDrugPeriod.setText("2024.01.01 - 2025.04.19");
        binding.tvDrugCount.setText("290次");

        // 设置人员信息列表
        binding.recyclerInfo.setLayoutManager(new LinearLayoutManager(this));
        XRecyclerViewAdapter infoAdapter = new XRecyclerViewAdapter();
        binding.recyclerInfo.setAdapter(infoAdapter);
        infoAdapter.bindHolder(new YwryCodeTop1Holder());

        // 加载人员信息数据
        if (peopleInfo != null) {
            infoAdapter.setData(0, peopleInfo);
        } else {
            // 创建模拟数据
            PeopleInfoEntity mockPeopleInfo = new PeopleInfoEntity();
            mockPeopleInfo.setXm("张三");
            mockPeopleInfo.setZjhm("510121199001011234");
            mockPeopleInfo.setHjdzDzmc("四川省成都市金堂县赵镇街道");
            mockPeopleInfo.setLxdh("13800138000");
            infoAdapter.setData(0, mockPeopleInfo);
        }
    }

    @Override
    public void getData() {
    }

    @Override
    public void initListener() {
        // 提交按钮点击事件
        binding.btnSubmit.setOnClickListener(this::handleSubmitClick);
    }

    /**
     * Static entry that runs the same submit handling as the button listener, for a given activity
     * instance.
     */
    public static void onSubmitClick(YwryAddActivity activity, View view) {
        activity.handleSubmitClick(view);
    }

    private void handleSubmitClick(View clickedView) {
        // Submission goes ahead only when this call returns true; otherwise the tap does nothing.
        if (ButtonUtils.isFastClick()) {
            submitApplication();
        }
    }

    /**
     * 提交出组申请
     */
    private void submitApplication() {
        // 验证必填项
        String reason = binding.etReason.getText().toString().trim();
        if (TextUtils.isEmpty(reason)) {
            XToastUtil.showToast(this, "请填写出组申请原因");
            return;
        }

        // 模拟提交成功
        XToastUtil.showToast(this, "提交成功，等待审批");
        finish(); // 提交后关闭页面
    }
}
