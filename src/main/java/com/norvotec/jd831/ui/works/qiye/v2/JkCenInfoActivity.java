/*
 * Lists one camera's recorded segments for a chosen day and plays them, either inline one after
 * another or on a separate player screen. initView reads the serial (gbxlh), channel (gbtdh),
 * video URL and date range from the intent and builds the player controller. getData posts the
 * range to the list endpoint, fills the RecyclerView and stores entityList. getVideoUrl turns one
 * segment into a play address, recording the returned stream. The stream, entityList and position
 * fields are shared by the inline auto-advance (state listener → stopPlay → playNextSegment) and
 * by row taps (playSegmentAfterStop), and every open stream is stopped through stopPlay before the
 * next one is requested. A watermark is re-attached to the controller's parent after player state
 * changes and configuration changes.
 */
package com.norvotec.jd831.ui.works.qiye.v2;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XDateUtil;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.adapter.VideoTimeListAdapter;
import com.norvotec.jd831.bean.Bfdzv0;
import com.norvotec.jd831.bean.JkVideoTimeEntity;
import com.norvotec.jd831.databinding.ActivityVideoInfoBinding;
import com.norvotec.jd831.ui.common.VideoIjkActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.VideoWatermarkManager;
import com.norvotec.jd831.utils.XHttpUtils;

import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

import unnamed.AppUiHelpers;
import unnamed.PickerHelpers;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.GestureView;
import xyz.doikki.videocontroller.component.LiveControlView;
import xyz.doikki.videocontroller.component.VodControlView;
import xyz.doikki.videoplayer.player.BaseVideoView;

public class JkCenInfoActivity extends XBaseActivity<ActivityVideoInfoBinding> {
    /**
     * Stream id from the last successful play-address request; once non-empty, it must be stopped
     * with stopPlay before another segment is requested. It is never cleared after stopping.
     */
    String stream;
    /**
     * Intent extra that picks the mode: empty means recording mode (minute-precision range, inline
     * autoplay, VodControlView); non-empty is a URL played at once, uses second precision and
     * LiveControlView, and is forwarded as "isHf".
     */
    String video;
    private String gbxlh;
    private String gbtdh;
    /**
     * In recording mode this holds "yyyy-MM-dd HH:mm" and getData appends the seconds; otherwise
     * it already carries seconds.
     */
    private String startDate;
    private String endTime;
    /**
     * Segments from the last successful non-empty getData; stays null until then, which the
     * auto-advance listener checks.
     */
    List<JkVideoTimeEntity> entityList;
    /**
     * Index into entityList of the segment playing inline; -1 until recording mode starts autoplay
     * at 0.
     */
    int position = -1;
    StandardVideoController mController;
    /**
     * Runs the delayed watermark refreshes; onDestroy drops its pending posts.
     */
    Handler mainHandler = new Handler();
    private String yjsj;

    @Override
    public ActivityVideoInfoBinding getViewBinding() {
        return ActivityVideoInfoBinding.inflate(getLayoutInflater());
    }

    /**
     * Requests the play address for one time span. The body is SM2-encrypted with the cached
     * "params_token". An empty refresh opens VideoIjkActivity; any non-empty refresh plays inline
     * in mVideo. Failed requests do nothing, so no playback starts.
     */
    final void getVideoUrl(String startTime, String endTime, String refresh) {
        RequestParams requestParams = new RequestParams(AppUiHelpers.appendHostUrl(new StringBuilder(), "/precursor/sxt/hqLxbfdz"));
        // The JSONObject returned with the headers becomes the request body, filled below and then
        // encrypted.
        JSONObject jsonObject1 = AppUiHelpers.addTwoHeaders(requestParams, "Content-Type", "application/x-www-form-urlencoded", "Origin-Content-Type", "application/json");
        try {
            jsonObject1.put("gbxlh", gbxlh);
            jsonObject1.put("gbtdh", gbtdh);
            jsonObject1.put("startTime", startTime);
            jsonObject1.put("endTime", endTime);
        } catch (JSONException ignored) {
        }
        XHttpUtils.postJson(this, requestParams, SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), jsonObject1.toString()), DialogUtils.showLoadDialog(this, ""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<Bfdzv0> baseEntity = new Gson().fromJson(result, new TypeToken<XResultData<Bfdzv0>>() {
                }.getType());
                if (baseEntity.getStatus() == 0) {
                    // Stored before branching so that both the inline and the separate-screen
                    // paths leave a stream that stopPlay can later close.
                    stream = baseEntity.getData().getStream();
                    if (TextUtils.isEmpty(refresh)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("path", baseEntity.getData().getBfdz());
                        bundle.putString("isHf", video);
                        // The label for the player screen joins the two shortened times with "-".
                        bundle.putString("time", StrUtils.jieQuTime(startTime, 1) + "-" + StrUtils.jieQuTime(endTime, 1));
                        XIntentUtil.redirectToNextActivity(JkCenInfoActivity.this, VideoIjkActivity.class, bundle);
                    } else {
                        binding.mVideo.setUrl(baseEntity.getData().getBfdz());
                        binding.mVideo.start();
                    }
                } else {
                    XToastUtil.showToast(JkCenInfoActivity.this, baseEntity.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int httpCode, String e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Sets a whole-day range for the picked date and reloads the list; only the day part of date
     * is used. For day D, recording mode gives "D 00:00".."D 23:59", which getData extends to "D
     * 00:00:00".."D 23:59:59"; the other mode stores full seconds directly.
     */
    private void applyDate(Date date, View v) {
        String dateStr = AppUiHelpers.formatDate("yyyy-MM-dd", date);
        startDate = XDateUtil.getStringByFormat(date, "yyyy-MM-dd") + (TextUtils.isEmpty(video) ? " 00:00" : " 00:00:00");
        endTime = XDateUtil.getStringByFormat(date, "yyyy-MM-dd") + (TextUtils.isEmpty(video) ? " 23:59" : " 23:59:59");
        binding.tvDate.setText(dateStr);
        // The new range only takes effect through this reload; the current list and player are
        // left as they are until it returns.
        getData();
    }

    private void showTimePicker(View v) {
        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(this, (date, view) -> applyDate(date, view));
        // Only the first three of the six picker flags are on; applyDate fixes the times itself
        // anyway.
        PickerHelpers.showPickerTypeCancelSubmit(timePickerBuilder, new boolean[]{true, true, true, false, false, false}, getResources().getColor(R.color.black), getResources().getColor(R.color.black));
    }

    private void addWatermarkTo(ViewGroup container) {
        VideoWatermarkManager.getInstance().addWatermark(this, container, binding.mVideo);
    }

    /**
     * Re-adds the watermark to whatever view currently holds the controller; does nothing while
     * the controller is detached.
     */
    void refreshWatermarkOnPlayerState() {
        ViewGroup container = (ViewGroup) mController.getParent();
        if (container != null) {
            VideoWatermarkManager.getInstance().addWatermark(this, container, binding.mVideo);
        }
    }

    void refreshWatermarkOnPlayState() {
        ViewGroup container = (ViewGroup) mController.getParent();
        if (container != null) {
            VideoWatermarkManager.getInstance().addWatermark(this, container, binding.mVideo);
        }
    }

    /**
     * Auto-advance after a stopped stream, always inline (refresh "1"). With 3 segments, position
     * goes 0→1 and 1→2; at 2 it stays 2 and requests segment 2 again.
     */
    private void playNextSegment(String playUrl, String startTime) {
        if (position < entityList.size() - 1) {
            position = position + 1;
            getVideoUrl(entityList.get(position).getStartTime(),
                    entityList.get(position).getEndTime(), "1");
        } else if (position == entityList.size() - 1) {
            getVideoUrl(entityList.get(position).getStartTime(),
                    entityList.get(position).getEndTime(), "1");
        }
    }

    /**
     * Opens the tapped segment on the separate player screen (empty refresh).
     */
    private void playSegment(JkVideoTimeEntity play, String playUrl, String startTime) {
        getVideoUrl(play.getStartTime(), play.getEndTime(), "");
    }

    /**
     * Row-tap handler. With no open stream it requests the segment directly. Otherwise the request
     * waits inside stopPlay's success callback, so the old stream is closed first.
     */
    private void playSegmentAfterStop(JkVideoTimeEntity play, String startTime, int position) {
        if (TextUtils.isEmpty(stream)) {
            getVideoUrl(play.getStartTime(), play.getEndTime(), "");
        } else {
            stopPlay(stream, (playUrl, segmentStart) -> playSegment(play, playUrl, segmentStart));
        }
    }

    /**
     * GET with the serial, channel and stream encrypted into the query. onResult runs only on
     * status 0; a non-zero status shows a toast, and an HTTP failure is silent, so in either case
     * the follow-up request never happens.
     */
    final void stopPlay(String stream, DialogUtils.OnResult onResult) {
        String params = SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), "gbxlh=" + gbxlh + "&gbtdh=" + gbtdh + "&stream=" + stream);
        RequestParams requestParams = new RequestParams(AppUiHelpers.appendHostUrlAndTwo(new StringBuilder(), "/precursor/sxt/tzbf?query=", params));
        requestParams.addHeader("Content-Type", "application/x-www-form-urlencoded");
        requestParams.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(this, requestParams, DialogUtils.showLoadDialog(this, ""), true, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                // Only the status is read, so the data is left untyped.
                XResultData<Object> baseEntity = new Gson().fromJson(result, new TypeToken<XResultData<Object>>() {
                }.getType());
                if (baseEntity.getStatus() == 0) {
                    // Both callers ignore these arguments.
                    onResult.onSuccess("", "");
                } else {
                    XToastUtil.showToast(JkCenInfoActivity.this, baseEntity.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int httpCode, String e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void getData() {
        // Loads the segment list for startDate..endTime and, in recording mode, starts inline
        // playback of the first one.
        RequestParams requestParams = new RequestParams(AppUiHelpers.appendHostUrl(new StringBuilder(), "/precursor/sxt/lxxx"));
        JSONObject jsonObject = AppUiHelpers.addTwoHeaders(requestParams, "Content-Type", "application/x-www-form-urlencoded", "Origin-Content-Type", "application/json");
        try {
            jsonObject.put("gbxlh", gbxlh);
            jsonObject.put("gbtdh", gbtdh);
            // Recording mode stores minute precision, so the seconds are added here: "D 00:00" +
            // ":00" gives "D 00:00:00" and "D 23:59" + ":59" gives "D 23:59:59".
            if(TextUtils.isEmpty(video)) {
                jsonObject.put("startTime", startDate + ":00");
                jsonObject.put("endTime", endTime + ":59");
            }else{
                jsonObject.put("startTime", startDate );
                jsonObject.put("endTime", endTime );
            }
        } catch (JSONException ignored) {
        }
        XHttpUtils.postJson(this, requestParams, SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), jsonObject.toString()), DialogUtils.showLoadDialog(this, ""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<List<JkVideoTimeEntity>> baseEntity = new Gson().fromJson(result, new TypeToken<XResultData<List<JkVideoTimeEntity>>>() {
                }.getType());
                if (baseEntity.getStatus() == 0) {
                    if (baseEntity.getData() != null && baseEntity.getData().size() > 0) {
                        binding.ivNoData.setVisibility(View.GONE);
                        binding.recycle.setVisibility(View.VISIBLE);
                        // Saved before autoplay so that playNextSegment indexes this same list.
                        entityList = baseEntity.getData();
                        VideoTimeListAdapter adapter = new VideoTimeListAdapter(JkCenInfoActivity.this, baseEntity.getData());
                        binding.recycle.setAdapter(adapter);
                        // A new adapter per load, so each tap resolves against the list it shows.
                        adapter.setClickListener((entity, s, i) -> playSegmentAfterStop(entity, s, i));
                        if (baseEntity.getData() != null && baseEntity.getData().size() > 0) {
                            if(TextUtils.isEmpty(video)){
                                // Resetting position to 0 makes auto-advance continue from the
                                // first segment of this list.
                                position = 0;
                                getVideoUrl(baseEntity.getData().get(0).getStartTime(),
                                        baseEntity.getData().get(0).getEndTime(), "1");
                            }
                        }
                    } else {
                        // With no segments, recording mode shows a toast and closes the screen;
                        // the URL mode only swaps in the no-data image.
                        if(TextUtils.isEmpty(video)) {
                            XToastUtil.showToast(JkCenInfoActivity.this,"录像存储时长有限，已被新录像覆盖，不支持查看");
                            finish();
                        }else{
                            binding.ivNoData.setVisibility(View.VISIBLE);
                            binding.recycle.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // A non-zero status is handled like an empty list: recording mode closes, and
                    // the other mode shows the no-data image.
                    if(TextUtils.isEmpty(video)) {
                        XToastUtil.showToast(JkCenInfoActivity.this,"录像存储时长有限，已被新录像覆盖，不支持查看");
                        finish();
                    }else {
                        binding.ivNoData.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailed(int httpCode, String e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void initListener() {
        binding.btDate.setOnClickListener(v -> showTimePicker(v));
        // Auto-advance exists only in recording mode. This reads video, so it needs initView to
        // have run first.
        if(TextUtils.isEmpty(video)) {
            binding.mVideo.addOnStateChangeListener(new BaseVideoView.OnStateChangeListener() {
                @Override
                public void onPlayerStateChanged(int playerState) {
                }

                @Override
                public void onPlayStateChanged(int playState) {
                    // On play state 5, the current stream is stopped and the next segment is
                    // requested. This requires a loaded list and an open stream.
                    if (playState == 5) {
                        if (entityList != null && entityList.size() > 0 && !TextUtils.isEmpty(stream)) {
                            stopPlay(stream, (playUrl, startTime) -> playNextSegment(playUrl, startTime));
                        }
                    }
                }
            });
        }
    }

    @Override
    public void initView() {
        binding.recycle.setLayoutManager(new LinearLayoutManager(this));
        // All intent extras may be absent; empty checks elsewhere treat null and "" alike.
        gbtdh = getIntent().getStringExtra("gbtdh");
        gbxlh = getIntent().getStringExtra("gbxlh");
        video = getIntent().getStringExtra("video");
        startDate = getIntent().getStringExtra("startDate");
        endTime = getIntent().getStringExtra("endTime");
        yjsj = getIntent().getStringExtra("yjsj");
        // 初始化控制器
        mController = new StandardVideoController(this);

        mController.addControlComponent(new CompleteView(this));
        mController.addControlComponent(new GestureView(this));
        // The URL mode gets LiveControlView and recording mode gets VodControlView; the other two
        // components are shared.
        if (!TextUtils.isEmpty(video)) {
            mController.addControlComponent(new LiveControlView(this));
        }else {
            mController.addControlComponent(new VodControlView(this));
        }

        // 将控制器添加到视频视图中
        binding.mVideo.setVideoController(mController);

        // When yjsj is given, it is shown as the date and ivDate is hidden. The startDate/endTime
        // extras are still used in recording mode.
        if (TextUtils.isEmpty(yjsj)) {
            binding.tvDate.setText(XDateUtil.getCurrentDate("yyyy-MM-dd"));
        } else {
            binding.tvDate.setText(yjsj);
            binding.ivDate.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(video)) {
            // The URL mode ignores the range extras and lists today's whole day, with full seconds
            // as getData expects in that mode.
            startDate = XDateUtil.getCurrentDate("yyyy-MM-dd")+" 00:00:00";
            endTime = XDateUtil.getCurrentDate("yyyy-MM-dd")+" 23:59:59";
            binding.mVideo.setUrl(video);

            binding.mVideo.start();
        }
        // 播放器状态或播放状态变化后延时重新添加水印
        binding.mVideo.addOnStateChangeListener(new BaseVideoView.OnStateChangeListener() {
            @Override
            public void onPlayerStateChanged(int playerState) {
                // Only player states 10 and 11 trigger a refresh.
                if (playerState == 10 || playerState == 11) {
                    mainHandler.postDelayed(() -> refreshWatermarkOnPlayerState(), 300);
                }
            }

            @Override
            public void onPlayStateChanged(int playState) {
                if (playState == 3) {
                    mainHandler.postDelayed(() -> refreshWatermarkOnPlayState(), 300);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // If the video view handles back itself, the activity stays open.
        if (binding.mVideo.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // post defers the watermark until the parent has processed the new configuration.
        ViewGroup parent = (ViewGroup) mController.getParent();
        if (parent != null) {
            parent.post(() -> addWatermarkTo(parent));
        }
    }

    @Override
    public void onDestroy() {
        // Dropping pending watermark posts first keeps them from running after the player is
        // released.
        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
        // Release comes after super.onDestroy; binding is still used here.
        binding.mVideo.release();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback follows the activity lifecycle: paused here and resumed in onResume.
        binding.mVideo.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.mVideo.resume();
    }

    // ==================== 监听器回调入口（供派发类调用） ====================

    public static void onDateSelected(JkCenInfoActivity activity, Date date, View view) {
        // These static forwarders give outside callers access to the private applyDate,
        // showTimePicker and addWatermarkTo.
        activity.applyDate(date, view);
    }

    public static void onPickTimeClick(JkCenInfoActivity activity, View view) {
        activity.showTimePicker(view);
    }

    public static void addWatermarkToGroup(JkCenInfoActivity activity, ViewGroup container) {
        activity.addWatermarkTo(container);
    }
}
