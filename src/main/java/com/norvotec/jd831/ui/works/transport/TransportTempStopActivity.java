/*
 * Shows the explanation screen for a temporary stop. start() copies an AbnormalItem's description
 * and extra info into the Intent, and onCreate shows them as the record text and the duration
 * line. Tapping the reason field opens a dialog with four fixed reasons, and the chosen one is
 * written back into that field.
 */
package com.norvotec.jd831.ui.works.transport;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.lannelix.base.base.XBaseActivity;
import com.norvotec.jd831.databinding.ActivityTransportTempStopBinding;
import com.norvotec.jd831.ui.works.transport.model.AbnormalItem;
import com.norvotec.jd831.utils.ImageAddUtil;

import java.io.File;

import unnamed.ActivityClickDispatcher;

/**
 * 临时停车情况说明界面
 */
public class TransportTempStopActivity extends XBaseActivity<ActivityTransportTempStopBinding> {

    private ImageAddUtil imageAddUtil;
    private File cameraPhoto;
    private Uri photoUri;

    /**
     * 实例化界面代码
     *
     * @param bundle
     */
    @Override public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setTitle("情况说明");

        Intent intent = getIntent();
        String description = intent.getStringExtra("description");
        String duration = intent.getStringExtra("duration");

        binding.tvSystemRecord.setText(description);
        // The extra is concatenated as is, so a missing duration shows the label followed by
        // "null".
        binding.tvDuration.setText("累计时长：" + duration);

        initViews();
    }

    /**
     * ViewBinding替换findById
     * @return
     */
    @Override public ActivityTransportTempStopBinding getViewBinding() {
        return ActivityTransportTempStopBinding.inflate(getLayoutInflater());
    }

    /**
     * 初始化数据代码
     */
    @Override public void getData() {

    }

    /**
     * 初始化控件代码
     */
    @Override public void initView() {

    }

    /**
     * 初始化监听代码
     */
    @Override public void initListener() {

    }

    private void initViews() {
        binding.etReason.setOnClickListener(new ActivityClickDispatcher(this, 3));
    }

    // 供监听器调用的静态入口
    public static void dispatchReasonClick(TransportTempStopActivity activity, View v) {
        // Public so that a listener class can reach the private handler below.
        activity.dispatchReasonClick(v);
    }

    private void dispatchReasonClick(View v) {
        showReasonSelector();
    }

    private void showReasonSelector() {
        String[] reasons = {"休息", "加油", "车辆故障", "其他"};
        // which is the index of the tapped row in reasons, so tapping the third row writes
        // reasons[2] into etReason.
        new AlertDialog.Builder(this).setTitle("选择停车原因")
                .setItems(reasons, (dialog, which) ->  binding.etReason.setText(reasons[which]))
                .show();
    }

    /**
     * item must be non-null. Its description and extra info become the "description" and
     * "duration" extras that onCreate reads.
     */
    public static void start(Context context, AbnormalItem item) {
        Intent intent = new Intent(context, TransportTempStopActivity.class);
        intent.putExtra("description", item.getDescription());
        // extraInfo包含了累计时长信息
        intent.putExtra("duration", item.getExtraInfo());
        context.startActivity(intent);
    }
}
