/*
 * Shows one alert record passed in through the launching intent and opens the video preview when
 * that record has photos. getData and the click handler both depend on the data field, which only
 * initView fills from the intent's "data" extra; with no extra, getData leaves every label at its
 * layout default and the details button only toasts. The preview check tests the record's photo
 * list, so a record with no photos never reaches AlertVideoPreActivity.
 */
package com.norvotec.jd831.ui.works.qiye.v2.alert;

import android.view.View;

import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.databinding.ActivityAlertDetailBinding;
import com.norvotec.jd831.ui.works.qiye.v2.alert.entity.ListSysYcEntity;
import com.norvotec.jd831.ui.works.qiye.v2.lab.entity.AreaInfo;
import com.norvotec.jd831.utils.StrUtils;

import java.util.List;

public class AlertDetailActivity extends XBaseActivity<ActivityAlertDetailBinding> {
    private List<AreaInfo> areaList;
    private String id;
    private ListSysYcEntity data;


    @Override
    public void getData() {
        if (data != null) {
            binding.tvAlertRegion.setText(StrUtils.getDev(data.getSysQyMc(), "-"));
            String yjLx = data.getYjLx();
            // Alert type "5" shows a whitelisted entry or exit outside open hours, "6" a
            // non-whitelisted entry or exit; any other type, null included, shows "-" because
            // equals is called on the literal.
            if ("5".equals(yjLx)) {
                binding.tvAlertReason.setText("白名单非开放时间出入");
            } else if ("6".equals(yjLx)) {
                binding.tvAlertReason.setText("非白名单出入");
            } else {
                binding.tvAlertReason.setText("-");
            }
            binding.tvAlertTime.setText(StrUtils.getDev(data.getYjSj(), "-"));
            // The count label reads "共N张" (N photos in total), e.g. a list of 3 gives "共3张", and
            // "无" (none) when the list is null or empty.
            if (data != null && data.getYjZpList() != null && !data.getYjZpList().isEmpty()) {
                binding.tvPhotoCount.setText("共" + data.getYjZpList().size() + "张");
            } else {
                binding.tvPhotoCount.setText("无");
            }

        }
    }

    @Override
    public void initListener() {
        binding.tvViewDetails.setOnClickListener(view -> {
            if (data != null && data.getYjZpList() != null && !data.getYjZpList().isEmpty()) {
                XIntentUtil.redirectToNextActivity(this, AlertVideoPreActivity.class);
            } else {
                XToastUtil.showToast(this, "暂无视频");
            }
        });
    }

    @Override
    public void initView() {
        data = (ListSysYcEntity) getIntent().getSerializableExtra("data");
        id = getIntent().getStringExtra("id");
    }


    @Override
    public ActivityAlertDetailBinding getViewBinding() {
        return ActivityAlertDetailBinding.inflate(getLayoutInflater());
    }

    public static void onViewDetailsClick(AlertDetailActivity activity, View view) {
        activity.openVideoPreview(view);
    }

    public static void handleClick(AlertDetailActivity activity, View view) {
        activity.openVideoPreview(view);
    }

    private void openVideoPreview(View view) {
        // Same photo-list test as the click listener in initListener; both static helpers above
        // route here.
        if (data != null && data.getYjZpList() != null && !data.getYjZpList().isEmpty()) {
            XIntentUtil.redirectToNextActivity(this, AlertVideoPreActivity.class);
        } else {
            XToastUtil.showToast(this, "暂无视频");
        }
    }
}
