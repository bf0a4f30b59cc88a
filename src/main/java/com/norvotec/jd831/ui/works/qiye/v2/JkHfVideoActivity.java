/*
 * Fetches the recorded segments for one gbxlh/gbtdh pair over a time range, lists them, and plays
 * them in the bound video view. getData posts the range to lxxx and, when the intent gave no video
 * extra, auto-plays the first entry. getVideoUrl asks hqLxbfdz for a playback address and
 * remembers the returned stream. Before another segment starts, stopPlay sends that stream to tzbf
 * and continues only on a zero status; this happens both when a list entry is tapped and when
 * playback completes. The shared fields position, entityList and stream link these steps, and the
 * video extra decides whether times carry seconds.
 */
package com.norvotec.jd831.ui.works.qiye.v2;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XDateUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.adapter.VideoTimeListAdapter;
import com.norvotec.jd831.bean.Bfdzv0;
import com.norvotec.jd831.bean.JkVideoTimeEntity;
import com.norvotec.jd831.databinding.ActivityVideoInfoBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.XHttpUtils;

import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

import unnamed.AppUiHelpers;
import unnamed.StringHelper;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.GestureView;
import xyz.doikki.videocontroller.component.VodControlView;
import xyz.doikki.videoplayer.player.BaseVideoView;

/**
 * Plays the recordings for one gbxlh/gbtdh pair. It loads the list of segments for a day, can
 * auto-play the first one, and moves through the list each time playback completes.
 */
public class JkHfVideoActivity extends XBaseActivity<ActivityVideoInfoBinding> {

    /**
     * gbxlh and gbtdh come from the intent and go into every request; yjsj, when present, replaces
     * the shown date and hides the date icon.
     */
    private String gbtdh, gbxlh, yjsj;
    /**
     * When empty, times are built to the minute and getData appends the seconds, the first segment
     * auto-plays, and an empty or failed list closes the screen; when set, times already carry
     * seconds and an empty result shows the no-data view instead.
     */
    String video;
    /**
     * Request range: first read from intent extras, then replaced by each date picked in
     * onDatePicked.
     */
    private String startDate, endTime;
    private StandardVideoController mController;
    /**
     * Set only from a non-empty getData result, so an empty reply leaves the previous list in
     * place; completion handling walks it through position.
     */
    List<JkVideoTimeEntity> entityList;
    /**
     * Stays -1 until auto-play sets it to 0; only playback completion advances it, and tapping a
     * list entry does not change it.
     */
    int position = -1;
    /**
     * Stream id from the latest successful getVideoUrl; stopPlay sends it to end that playback,
     * and while it is empty a list tap skips the stop request.
     */
    String stream;

    // 获取播放地址
    final void getVideoUrl(String startTime, String endTime, String isHf) {
        // The body holds gbxlh, gbtdh and the range; on a zero status the view is pointed at the
        // returned bfdz address and started.
        RequestParams params = new RequestParams(StringHelper.buildUrl(new StringBuilder(), "/precursor/sxt/hqLxbfdz"));
        JSONObject jsonObject = StringHelper.addHeadersAndCreateJson(params, "Content-Type", "application/x-www-form-urlencoded", "Origin-Content-Type", "application/json");
        try {
            jsonObject.put("gbxlh", gbxlh);
            jsonObject.put("gbtdh", gbtdh);
            jsonObject.put("startTime", startTime);
            jsonObject.put("endTime", endTime);
        } catch (JSONException e) {
        }
        String json = jsonObject.toString();
        // 请求
        final String token = XShareCacheUtils.getInstance().getString("params_token");
        // The JSON is sent as SM2Utils output keyed with the cached params_token, the same way
        // getData and stopPlay send their parameters.
        String jsonParas = SM2Utils.encrypt(token, json);
        XHttpUtils.postJsonNoCan(this, params, jsonParas, DialogUtils.showLoadDialog(JkHfVideoActivity.this, ""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String responseString) {
                XResultData<Bfdzv0> resultData = new Gson().fromJson(responseString, new TypeToken<XResultData<Bfdzv0>>() {
                }.getType());
                if (resultData.getStatus() == 0) {
                    // Stored before the switch so the next stopPlay targets the stream just
                    // opened.
                    stream = resultData.getData().getStream();
                    // Taps and completions pass "1", so the current player is released before the
                    // new URL is set; the first auto-play passes "" because nothing is playing
                    // yet.
                    if (!TextUtils.isEmpty(isHf)){
                        // 切换片段前释放当前播放
                        binding.mVideo.release();
                    }
                    binding.mVideo.setUrl(resultData.getData().getBfdz());
                    binding.mVideo.start();
                } else {
                    // On a nonzero status only a toast appears; stream and the player keep their
                    // previous state.
                    XToastUtil.showToast(JkHfVideoActivity.this, resultData.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int status, String errMsg) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    private void onDatePicked(Date date, View v) {
        String time = StringHelper.formatDate("yyyy-MM-dd", date);
        // With video empty the range is minute-precision, "yyyy-MM-dd 00:00" to "yyyy-MM-dd
        // 23:59", and getData then appends ":00" and ":59" to give 00:00:00 and 23:59:59; with
        // video set, the seconds are written here and sent unchanged.
        startDate = XDateUtil.getStringByFormat(date, "yyyy-MM-dd") + (TextUtils.isEmpty(video) ? " 00:00" : " 00:00:00");
        endTime = XDateUtil.getStringByFormat(date, "yyyy-MM-dd") + (TextUtils.isEmpty(video) ? " 23:59" : " 23:59:59");
        binding.tvDate.setText(time);
        // Reloads the list for the picked day; with video empty this also auto-plays that day's
        // first segment again.
        getData();
    }

    private void openTimePicker(View v) {
        // The chosen date comes back through onDatePicked, which rebuilds the range and reloads.
        TimePickerBuilder pvTime = new TimePickerBuilder(this, this::onDatePicked);
        AppUiHelpers.showTimePicker(pvTime, new boolean[]{true, true, true, false, false, false}, getResources().getColor(R.color.black), getResources().getColor(R.color.black));
    }

    /**
     * Sends gbxlh, gbtdh and stream to tzbf as an encrypted form-style query in a GET. onResult
     * runs, with two empty strings, only on a zero status, so a failed stop means no next segment
     * is requested.
     */
    final void stopPlay(String stream, DialogUtils.OnResult onResult) {
        String url = "gbxlh=" + gbxlh + "&gbtdh=" + gbtdh + "&stream=" + stream;
        final String token = XShareCacheUtils.getInstance().getString("params_token");
        String jsonParas = SM2Utils.encrypt(token, url);
        RequestParams params = new RequestParams(StringHelper.buildUrlWithQuery(new StringBuilder(), "/precursor/sxt/tzbf?query=", jsonParas));
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(this, params, DialogUtils.showLoadDialog(this, ""), true, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String responseString) {
                XResultData resultData = new Gson().fromJson(responseString, new TypeToken<XResultData>() {
                }.getType());
                if (resultData.getStatus() == 0) {
                    onResult.onSuccess("", "");
                } else {
                    XToastUtil.showToast(JkHfVideoActivity.this, resultData.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int status, String errMsg) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void initListener() {
        binding.btDate.setOnClickListener(this::openTimePicker);
        // 视频播放监听
        binding.mVideo.addOnStateChangeListener(new BaseVideoView.OnStateChangeListener() {
            @Override
            public void onPlayerStateChanged(int playerState) {
            }

            @Override
            public void onPlayStateChanged(int playState) {
                // On playback completion, and only when a list is loaded, the current stream is
                // stopped before anything else is requested.
                if (playState == BaseVideoView.STATE_PLAYBACK_COMPLETED) {
                    if (entityList != null && entityList.size() > 0) {
                        // playNextSegment ignores the empty strings that stopPlay passes in and
                        // picks the segment from position.
                        stopPlay(stream, this::playNextSegment);
                    }
                }
            }

            // 播放下一段视频
            private void playNextSegment(String startTime, String endTime) {
                // Example with three entries and position 0: completions request entry 1 and then
                // entry 2; at position 2, which equals size-1, the second branch requests entry 2
                // again. Starting from -1 (no auto-play), the first completion requests entry 0.
                if (position < entityList.size() - 1) {
                    // 播放下一段
                    position++;
                    getVideoUrl(entityList.get(position).getStartTime(),
                            entityList.get(position).getEndTime(), "1");
                } else if (position == entityList.size() - 1) {
                    getVideoUrl(entityList.get(position).getStartTime(),
                            entityList.get(position).getEndTime(), "1");
                }
            }
        });
    }

    @Override
    public void initView() {
        binding.recycle.setLayoutManager(new LinearLayoutManager(this));
        // Every request reads these fields, so they must be filled before getData runs.
        gbtdh = getIntent().getStringExtra("gbtdh");
        gbxlh = getIntent().getStringExtra("gbxlh");
        video = getIntent().getStringExtra("video");
        startDate = getIntent().getStringExtra("startDate");
        endTime = getIntent().getStringExtra("endTime");
        yjsj = getIntent().getStringExtra("yjsj");
        // The controller gets completion, gesture and VOD control components before it is attached
        // to the view.
        mController = new StandardVideoController(this);
        mController.addControlComponent(new CompleteView(this));
        mController.addControlComponent(new GestureView(this));
        mController.addControlComponent(new VodControlView(this));
        binding.mVideo.setVideoController(mController);
        // Without yjsj today's date is shown; with it, that text is shown and the date icon is
        // hidden.
        if (TextUtils.isEmpty(yjsj)) {
            binding.tvDate.setText(XDateUtil.getCurrentDate("yyyy-MM-dd"));
        } else {
            binding.tvDate.setText(yjsj);
            binding.ivDate.setVisibility(View.GONE);
        }
    }

    @Override
    public ActivityVideoInfoBinding getViewBinding() {
        return ActivityVideoInfoBinding.inflate(getLayoutInflater());
    }

    @Override
    public void getData() {
        // Posts gbxlh, gbtdh and the range to lxxx and decodes the reply as a list of
        // JkVideoTimeEntity.
        RequestParams params = new RequestParams(StringHelper.buildUrl(new StringBuilder(), "/precursor/sxt/lxxx"));
        JSONObject jsonObject = StringHelper.addHeadersAndCreateJson(params, "Content-Type", "application/x-www-form-urlencoded", "Origin-Content-Type", "application/json");
        try {
            jsonObject.put("gbxlh", gbxlh);
            jsonObject.put("gbtdh", gbtdh);
            // With video empty, startDate and endTime are expected to end in minutes, so ":00" and
            // ":59" complete them; with video set they are sent as they are.
            if (TextUtils.isEmpty(video)) {
                jsonObject.put("startTime", startDate + ":00");
                jsonObject.put("endTime", endTime + ":59");
            } else {
                jsonObject.put("startTime", startDate);
                jsonObject.put("endTime", endTime);
            }
        } catch (JSONException e) {
        }
        String json = jsonObject.toString();
        // 请求
        final String token = XShareCacheUtils.getInstance().getString("params_token");
        String jsonParas = SM2Utils.encrypt(token, json);
        XHttpUtils.postJsonNoCan(this, params, jsonParas, DialogUtils.showLoadDialog(this, ""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String responseString) {
                XResultData<List<JkVideoTimeEntity>> resultData = new Gson().fromJson(responseString, new TypeToken<XResultData<List<JkVideoTimeEntity>>>() {
                }.getType());
                if (resultData.getStatus() == 0) {
                    if (resultData.getData() != null && resultData.getData().size() > 0) {
                        binding.ivNoData.setVisibility(View.GONE);
                        binding.recycle.setVisibility(View.VISIBLE);
                        entityList = resultData.getData();
                        VideoTimeListAdapter adapter = new VideoTimeListAdapter(JkHfVideoActivity.this, resultData.getData());
                        binding.recycle.setAdapter(adapter);
                        // 点击片段：有正在播放的流时先停止再播放所选片段
                        adapter.setClickListener((entity, s, i) -> {
                            if (TextUtils.isEmpty(stream)) {
                                getVideoUrl(entity.getStartTime(), entity.getEndTime(), "1");
                            } else {
                                stopPlay(stream, (s1, s2) -> getVideoUrl(entity.getStartTime(), entity.getEndTime(), "1"));
                            }
                        });
                        // Auto-play happens only when video is empty: position resets to 0, and
                        // entry 0 is requested with an empty isHf so no release happens first.
                        if (resultData.getData() != null && resultData.getData().size() > 0 && TextUtils.isEmpty(video)) {
                            position = 0;
                            getVideoUrl(resultData.getData().get(0).getStartTime(),
                                    resultData.getData().get(0).getEndTime(), "");
                        }
                    } else {
                        // An empty list with video empty shows a toast saying the recording was
                        // overwritten by newer footage, then closes the screen; with video set,
                        // the no-data image replaces the list.
                        if (TextUtils.isEmpty(video)) {
                            XToastUtil.showToast(JkHfVideoActivity.this, "录像存储时长有限，已被新录像覆盖，不支持查看");
                            finish();
                        } else {
                            binding.ivNoData.setVisibility(View.VISIBLE);
                            binding.recycle.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // A nonzero status is split the same way, except that with video set the
                    // server's error text is shown and the list visibility is left unchanged.
                    if (TextUtils.isEmpty(video)) {
                        XToastUtil.showToast(JkHfVideoActivity.this, "录像存储时长有限，已被新录像覆盖，不支持查看");
                        finish();
                    } else {
                        XToastUtil.showToast(JkHfVideoActivity.this, resultData.getErrorInfo());
                        binding.ivNoData.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailed(int status, String errMsg) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void onBackPressed() {
        // The video view gets the back press first, and the activity handles it only when the view
        // returns false.
        if (!binding.mVideo.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is released after the base teardown so it does not outlive the screen.
        binding.mVideo.release();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The player is paused and resumed together with the activity, so playback stops while the
        // screen is hidden.
        binding.mVideo.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.mVideo.resume();
    }

    // ==================== 监听器回调入口（供派发类调用） ====================

    public static void onDatePicked(JkHfVideoActivity activity, Date date, View view) {
        // Forwards to the private method of the same name; the view argument is not used there.
        activity.onDatePicked(date, view);
    }

    public static void openTimePicker(JkHfVideoActivity activity, View view) {
        // Forwards to the private picker opener on the given activity.
        activity.openTimePicker(view);
    }
}
