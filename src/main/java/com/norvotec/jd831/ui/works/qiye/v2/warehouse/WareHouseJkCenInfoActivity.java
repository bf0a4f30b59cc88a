/*
 * Plays the stream address passed in as gbBfdz in a video view with completion, gesture and live
 * controls. The player follows the activity lifecycle: it pauses on pause, resumes on resume and
 * is released on destroy. getData reads gbBfdz, so it needs initView to have run first.
 */
package com.norvotec.jd831.ui.works.qiye.v2.warehouse;

import android.content.pm.ActivityInfo;

import com.lannelix.base.base.XBaseActivity;
import com.norvotec.jd831.bean.JkVideoTimeEntity;
import com.norvotec.jd831.databinding.ActivitySampleVideoInfoBinding;
import com.norvotec.jd831.utils.DialogUtils;

import java.util.List;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.GestureView;
import xyz.doikki.videocontroller.component.LiveControlView;

public class WareHouseJkCenInfoActivity extends XBaseActivity<ActivitySampleVideoInfoBinding> {

    private String gbBfdz;
    private String gbxlh;
    private String gbtdh;
    private String startDate;
    private String endTime;
    private String stream;
    private String yjsj;
    private int position = -1;

    private StandardVideoController mController;

    private List<JkVideoTimeEntity> entityList;

    @Override
    public void getData() {
        binding.mVideo.setUrl(gbBfdz);
        binding.mVideo.start();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        setTitle("监控详情");
        // Sensor orientation lets the screen follow the device, which the controller's orientation
        // setting below relies on.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        gbxlh = getIntent().getStringExtra("gbxlh");
        gbtdh = getIntent().getStringExtra("gbtdh");
        gbBfdz = getIntent().getStringExtra("gbBfdz");

        mController = new StandardVideoController(this);
        mController.addControlComponent(new CompleteView(this));
        mController.addControlComponent(new GestureView(this));

        //根据屏幕方向自动进入/退出全屏
        mController.setEnableOrientation(true);
        mController.addControlComponent(new LiveControlView(this));

        binding.mVideo.setVideoController(mController); //设置控制器
    }

    @Override
    public void onBackPressed() {
        //监听返回事件，如果要处理优先调用控制器的处理
        if (!binding.mVideo.onBackPressed()) {
            // Reached only when the player did not handle the back press itself.
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the player so the stream is not kept after the screen is gone.
        binding.mVideo.release();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing here and resuming in onResume keep playback in step with the screen being
        // visible.
        binding.mVideo.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.mVideo.resume();
    }

    @Override
    public ActivitySampleVideoInfoBinding getViewBinding() {
        return ActivitySampleVideoInfoBinding.inflate(getLayoutInflater());
    }

    private void stopPlay(String stream, DialogUtils.OnResult result) {
    }
}
