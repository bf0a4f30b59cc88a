/*
 * Plays the video at the "path" extra in a controller-driven player and keeps a watermark overlay
 * on top of it. initView builds the controller and adds the first watermark to the root layout.
 * getData reads the extras and starts playback. Player state changes, window focus, resume and
 * configuration changes all call refreshWatermark. That method throttles calls to one per 500 ms
 * and posts resetWatermark on the main handler. resetWatermark takes the watermark off and puts it
 * back on the layout that fits the current orientation.
 */
package com.norvotec.jd831.ui.common;

import android.content.res.Configuration;
import android.os.Handler;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.lannelix.base.base.XBase3Activity;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.databinding.ActivityVideoIjkBinding;
import com.norvotec.jd831.utils.VideoWatermarkManager;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.GestureView;
import xyz.doikki.videocontroller.component.LiveControlView;
import xyz.doikki.videocontroller.component.VodControlView;
import xyz.doikki.videoplayer.player.BaseVideoView;

public class VideoIjkActivity extends XBase3Activity<ActivityVideoIjkBinding> {

    private String path;
    private String time;
    private String isHf;
    protected StandardVideoController mController;
    /**
     * A no-argument Handler binds to the looper of the thread that creates it, here the main
     * thread during activity construction.
     */
    private Handler mainHandler = new Handler();
    /**
     * Time of the last refresh that was let through. Used with REFRESH_INTERVAL to drop refreshes
     * that come too close together.
     */
    private long lastRefreshTime = 0;
    private static final long REFRESH_INTERVAL = 500;

    @Override
    public ActivityVideoIjkBinding getViewBinding() {
        return ActivityVideoIjkBinding.inflate(getLayoutInflater());
    }

    @Override
    public void getData() {
        path = getIntent().getStringExtra("path");
        time = getIntent().getStringExtra("time");
        isHf = getIntent().getStringExtra("isHf");
        // Without a path the activity shows a toast and finishes, and the player is never set up.
        // A non-empty "time" extra is still used as the title.
        if (TextUtils.isEmpty(path)) {
            XToastUtil.showToast(this, "当前视频链接无法播放");
            finish();
        } else {
            initVideoPlayer();
        }
        if (!TextUtils.isEmpty(time)) setTitle(time);
    }


    private void initVideoPlayer() {
        binding.videoView.setUrl(path);

        binding.videoView.addOnStateChangeListener(new BaseVideoView.OnStateChangeListener() {
            @Override
            public void onPlayerStateChanged(int playerState) {

                // Player states 10 and 11 and play state 3 are the only values that trigger a
                // watermark refresh.
                if (playerState == 10 || playerState == 11) {
                    refreshWatermark();
                }
            }

            @Override
            public void onPlayStateChanged(int playState) {
                if (playState == 3) {
                    refreshWatermark();
                }
            }
        });

        binding.videoView.start();
    }


    public static void addWatermarkToRoot(VideoIjkActivity activity) {
        activity.addWatermarkToRoot();
    }

    private void addWatermarkToRoot() {
        CoordinatorLayout root = binding.getRoot();
        // The watermark is added only when a root layout exists.
        if (root != null) {
            VideoWatermarkManager.getInstance().addWatermark(this, root, binding.videoView);
        }
    }

    public static void resetWatermark(VideoIjkActivity activity) {
        activity.resetWatermark();
    }

    // In landscape the watermark goes on the controller's parent, otherwise on the root layout
    private void resetWatermark() {
        VideoWatermarkManager.getInstance().removeWatermark(this);

        boolean isFullScreen = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        // In landscape the controller's parent becomes the target. If that target is null, the
        // watermark stays removed until the next refresh.
        ViewGroup targetLayout = isFullScreen ? (ViewGroup) mController.getParent() : binding.getRoot();
        if (targetLayout != null)
            VideoWatermarkManager.getInstance().addWatermark(this, targetLayout, binding.videoView);

    }

    public static void postRefreshWatermark(VideoIjkActivity activity) {
        activity.refreshWatermark();
    }

    /**
     * With the last refresh at 1000, a call at 1300 (300 ms later) is dropped, not deferred, and
     * one at 1600 goes through. The reset itself runs later on the main handler.
     */
    private void refreshWatermark() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastRefreshTime < REFRESH_INTERVAL) {
            return;
        }
        lastRefreshTime = currentTime;
        mainHandler.post(this::resetWatermark);
    }

    @Override
    public void initView() {
        mController = new StandardVideoController(this);
        mController.addControlComponent(new CompleteView(this));
        mController.addControlComponent(new GestureView(this));
        // A non-empty isHf selects the live control view. Otherwise the on-demand control view is
        // used.
        if (TextUtils.isEmpty(isHf)) {
            mController.addControlComponent(new VodControlView(this));
        } else {
            mController.addControlComponent(new LiveControlView(this));
        }
        binding.videoView.setVideoController(mController);
        // Posted to the root view so it runs on a later main-thread pass, after the view has been
        // attached.
        binding.getRoot().post(this::addWatermarkToRoot);
    }


    @Override
    public void initListener() {

    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Only gaining focus triggers a refresh. Losing focus does nothing.
        if (hasFocus) {
            refreshWatermark();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.videoView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.videoView.resume();
        refreshWatermark();
    }

    @Override
    public void onDestroy() {

        // The watermark and any queued refresh are cleared before super.onDestroy, so no posted
        // reset runs against a destroyed activity. The player is released last.
        VideoWatermarkManager.getInstance().removeWatermark(this);

        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
        binding.videoView.release();
    }

    @Override
    public void onBackPressed() {
        // The player gets the back press first. The activity handles it only when the player
        // returns false.
        if (!binding.videoView.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Waits 300 ms before refreshing so the new layout can settle. The call still goes through
        // the 500 ms throttle.
        mainHandler.postDelayed(this::refreshWatermark, 300);
    }
}
