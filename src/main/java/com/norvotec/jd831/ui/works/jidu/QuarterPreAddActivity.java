/*
 * Shows the four quarters of one chosen year for a person, each styled as not started, to do or
 * done, and opens the add or detail screen for a quarter. initView builds four quarter rows inside
 * quartersContainer, and getData fetches that year's quarter records. Each record is matched to
 * its row by quarter number and styled by updateQuarterItemStatus against today's year and
 * quarter. A QuarterlyAddEntity event triggers a fresh fetch, so a newly added quarter is
 * restyled.
 */
package com.norvotec.jd831.ui.works.jidu;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseLocaActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XPermissionUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.QuarterPreAddEntity;
import com.norvotec.jd831.bean.QuarterlyAddEntity;
import com.norvotec.jd831.constants.KhReportType;
import com.norvotec.jd831.databinding.ActivityQuarterPreAddBinding;
import com.norvotec.jd831.databinding.QuarterItemBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.XHttpUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

import unnamed.CommonHelper;
import unnamed.StringHelper;

public class QuarterPreAddActivity extends XBaseLocaActivity<ActivityQuarterPreAddBinding> implements View.OnClickListener {
    /**
     * Row bindings in quarter order: index 0 is quarter 1 and index 3 is quarter 4; getData relies
     * on this order.
     */
    ArrayList<QuarterItemBinding> quarterList = new ArrayList<>();

    private String peoId;
    /**
     * Chosen year as text from the intent; it labels the screen, is sent as nian and is parsed
     * again when styling rows.
     */
    private String year;
    int currentYear = Calendar.getInstance().get(Calendar.YEAR);
    private KhReportType reportType;

    @Override
    public ActivityQuarterPreAddBinding getViewBinding() {
        return ActivityQuarterPreAddBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        XPermissionUtil.initPermission(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
        peoId = getIntent().getStringExtra("id");
        year = getIntent().getStringExtra("year");
        String title = "季度小结新建";
        setTitle(title);
        // Here the report type is read as a Serializable, matching how the list screen puts it
        // into the bundle.
        reportType = (KhReportType) getIntent().getSerializableExtra("reportType");
        final List<String> quarterTexts = Arrays.asList("一", "二", "三", "四");
        if(!TextUtils.isEmpty(year)) {
            binding.yearInclude.yearText.setText(year);
        }
        for (int i = 0; i < 4; i++) {
            // Each row is inflated and attached to the container at once, so the four rows appear
            // in quarter order.
            QuarterItemBinding quarterItemBinding = QuarterItemBinding.inflate(getLayoutInflater(), binding.quartersContainer, true);
            quarterList.add(quarterItemBinding);
            String yearText = quarterTexts.get(i);
            String quarterText = "第" + yearText + "季度";
            quarterList.get(i).quarterText.setText(quarterText);
        }
    }

    @Override
    public void initListener() {
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void getData() {
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(),"/personinfo/app/jdxj/get"));
        HashMap map = CommonHelper.addHeadersAndNewMap(params,
                "Content-Type", "application/json",
                "Origin-Content-Type", "application/json");
        map.put("xyrbh", this.peoId);
        // The body carries xyrbh and nian, the year, passed through CommonHelper.putAndGetCached
        // and encrypted by CommonHelper.encryptMapAsJson.
        XHttpUtils.postJson(this, params, CommonHelper.encryptMapAsJson(map, CommonHelper.putAndGetCached(map,  "nian", this.year, "params_token")), DialogUtils.showLoadDialog(this, ""), true, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                XResultData<List<QuarterPreAddEntity>> resultData = gson.fromJson(result, new TypeToken<XResultData<List<QuarterPreAddEntity>>>() {
                }.getType());
                // Rows are only updated on status 0 with data; any other reply leaves the rows
                // with their inflated look and no click handling.
                if (resultData.getStatus() == 0 && resultData.getData() != null) {
                    List<QuarterPreAddEntity> quarterPreAddEntities = resultData.getData();

                    // 用于存储各季度的数据
                    QuarterPreAddEntity[] quarters = new QuarterPreAddEntity[4];


                    // 根据季度分别填充数据
                    for (QuarterPreAddEntity entity : quarterPreAddEntities) {
                        int jd = entity.getJd(); // 获取季度
                        // Quarter numbers outside 1 to 4 are ignored, and when two records share a
                        // quarter only the first in the reply is used.
                        if (jd >= 1 && jd <= 4) {
                            // 直接检查季度位置，避免重复填充
                            if (quarters[jd - 1] == null) {
                                quarters[jd - 1] = entity;
                            }
                        }
                    }

                    // Calendar.MONTH is 0-based, so August (7) gives 7 / 3 + 1 = 3 and December
                    // (11) gives 4.
                    int quarter = (Calendar.getInstance().get(Calendar.MONTH) / 3) + 1;
                    // 更新界面显示数据
                    for (int i = 0; i < 4; i++) {
                        QuarterPreAddEntity quarter1 = quarters[i];
                        QuarterItemBinding quarterItemBinding = quarterList.get(i);
                        // Quarters with no record keep their default look and get no click
                        // listener.
                        if (quarter1 != null) {
                            updateQuarterItemStatus(quarter1, quarterItemBinding, quarter);
                        }
                    }
                }
            }

            @Override
            public void onFailed(int code, String message) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * 更新季度项显示状态
     */
    private void updateQuarterItemStatus(QuarterPreAddEntity quarter, QuarterItemBinding quarterItemBinding, int quarterOfYear) {
        // 更新审批状态标签
        StrUtils.showSpStatusTag(quarter.getApproval(), quarterItemBinding.ivSpTag);
        // 当前年份
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        int year = thisYear;
        // If the year text is missing or not a number, the row is judged against the current year.
        try {
            year = Integer.parseInt(this.year);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 根据年份和季度的关系决定显示样式
        if (year > thisYear || (year == thisYear && quarter.getJd() > quarterOfYear)) {
            // A quarter is still to come when its year is later than now, or it is this year with
            // a quarter after the current one: with quarter 3 now, quarter 4 of this year lands
            // here while quarters 1 to 3 and any earlier year do not; such rows get no click
            // listener.
            quarterItemBinding.statusView.setBackgroundResource(R.drawable.tostart);
            quarterItemBinding.arrowView.setVisibility(View.GONE);
            quarterItemBinding.moreText.setVisibility(View.VISIBLE);
        } else {
            // Past or current quarters without a record number are still to be written; tapping
            // opens the add screen with showNum true and the year passed as both year and useYear.
            if (TextUtils.isEmpty(quarter.getBh())) {
                quarterItemBinding.statusView.setBackgroundResource(R.drawable.todo);
                quarterItemBinding.quarterContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", peoId);
                        bundle.putString("jd", String.valueOf(quarter.getJd()));
                        bundle.putBoolean("showNum", true);
                        bundle.putString("year", QuarterPreAddActivity.this.year);
                        bundle.putString("useYear", QuarterPreAddActivity.this.year);
                        bundle.putSerializable("reportType", reportType);
                        XIntentUtil.redirectToNextActivity(mContext, QuarterBaseAddActivity.class, bundle);
                    }
                });
            } else {
                // A record number means the summary exists; tapping opens the detail screen with
                // that number as ywbbh and showNum false.
                quarterItemBinding.statusView.setBackgroundResource(R.drawable.done);
                quarterItemBinding.quarterContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", peoId);
                        bundle.putString("jd", String.valueOf(quarter.getJd()));
                        bundle.putBoolean("showNum", false);
                        bundle.putString("year", QuarterPreAddActivity.this.year);
                        bundle.putSerializable("reportType", reportType);
                        bundle.putSerializable("ywbbh", quarter.getBh());
                        XIntentUtil.redirectToNextActivity(mContext, QuarterBaseDetailActivity.class, bundle);
                    }
                });
            }

        }
    }

    // 季度小结新增后刷新数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(QuarterlyAddEntity entity) {
        // Refetching re-runs updateQuarterItemStatus, which replaces each styled row's previous
        // click listener.
        getData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView so events stop reaching this activity after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

}
