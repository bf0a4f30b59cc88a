/*
 * Plays a device's video stream for the IMEI passed in the intent. initView stores the IMEI and
 * attaches a controller with completion, gesture and live-control overlays to the player. getData
 * asks the server for the stream URL under a loading dialog and starts playback when a URL comes
 * back. The player follows the screen's lifecycle, pausing, resuming and releasing with it, and
 * gets the first chance at the back key.
 */
package com.norvotec.jd831.ui.works.sewage.sampledevice;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.bean.JkVideoTimeEntity;
import com.norvotec.jd831.databinding.ActivitySampleVideoInfoBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.XHttpUtils;

import java.util.List;

import org.xutils.http.RequestParams;

import unnamed.CommonHelper;
import unnamed.StringHelper;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.GestureView;
import xyz.doikki.videocontroller.component.LiveControlView;

public class SampleJkCenInfoActivity extends XBaseActivity<ActivitySampleVideoInfoBinding> {
    private String imei;

    private String video;

    private String yjsj;

    private String startDate;

    private String endTime;

    private List<JkVideoTimeEntity> entityList;

    private String gbxlh;

    private int position = -1;

    private String stream;

    private StandardVideoController mController;

    /**
     * Requests the same video-URL path as getData, but builds the query from the IMEI and the
     * token cached under params_token. On status 0 it plays the data as a URL string, and any
     * other status shows the server's error text.
     */
    private void getVideoUrl() {
        String token = XShareCacheUtils.getInstance().getString("params_token");
        String enString = StringHelper.appendEncrypted(new StringBuilder("imei="), imei, token);
        RequestParams requestParams = new RequestParams(StringHelper.appendHostUrlAndTwo(new StringBuilder(), "/sewage/device/getVideoURL?query=", enString));
        requestParams.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(this, requestParams, DialogUtils.showLoadDialog(this, ""), true, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData responseData = new Gson().fromJson(result, new TypeToken<XResultData>() {
                }.getType());
                if (responseData.getStatus() == 0) {
                    binding.mVideo.setUrl(responseData.getData().toString());
                    binding.mVideo.start();
                } else {
                    XToastUtil.showToast(SampleJkCenInfoActivity.this, responseData.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int errorCode, String failedMsg) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    private void stopPlay(String ip, DialogUtils.OnResult onResult) {
    }

    @Override
    public void getData() {
        // CommonHelper builds the query from the token cached under params_token and the string
        // "imei=" plus the IMEI. With a null IMEI that string reads "imei=null".
        String token = CommonHelper.encryptCachedString("params_token", "imei=" + imei);
        RequestParams requestParams = new RequestParams(StringHelper.appendHostUrlAndTwo(new StringBuilder(), "/sewage/device/getVideoURL?query=", token));
        requestParams.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(this, requestParams, DialogUtils.showLoadDialog(this, ""), true, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData responseData = new Gson().fromJson(result, new TypeToken<XResultData>() {
                }.getType());
                // There are three outcomes. Status 0 with data sets the URL and starts playback,
                // status 0 without data shows a no-video toast, and any other status shows the
                // server's error text. The failure and finish callbacks are empty, so a network
                // error shows no message here.
                if (responseData.getStatus() == 0 && responseData.getData() != null) {
                    binding.mVideo.setUrl(responseData.getData().toString());
                    binding.mVideo.start();
                } else if (responseData.getStatus() == 0) {
                    XToastUtil.showToast(SampleJkCenInfoActivity.this, "暂无视频");
                } else {
                    XToastUtil.showToast(SampleJkCenInfoActivity.this, responseData.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int errorCode, String failedMsg) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initView() {
        imei = getIntent().getStringExtra("imei");
        // initView must run before getData, because getData reads imei and plays through
        // binding.mVideo with this controller attached.
        mController = new StandardVideoController(this);
        mController.addControlComponent(new CompleteView(this));
        mController.addControlComponent(new GestureView(this));
        mController.addControlComponent(new LiveControlView(this));
        binding.mVideo.setVideoController(mController);


    }

    @Override
    public ActivitySampleVideoInfoBinding getViewBinding() {
        return ActivitySampleVideoInfoBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onBackPressed() {
        // The player gets the back key first. The activity closes only when the player's
        // onBackPressed returns false.
        if (!binding.mVideo.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // release frees the player once the activity is destroyed; pause and resume below keep
        // playback in step with the screen's visibility.
        binding.mVideo.release();
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.mVideo.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.mVideo.resume();
    }
}
