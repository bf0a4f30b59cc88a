/*
 * Builds a full-screen video player in code, with no layout file: a black FrameLayout holding a
 * centred VideoView and a back icon in the top-left corner. onCreate reads the path extra and
 * starts playback, or shows a toast and finishes when the path is null or empty. onPause pauses
 * playback, onDestroy stops it, and handleClick finishes the activity.
 */
package com.norvotec.jd831.ui.common;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.lannelix.base.R;
import com.lannelix.base.utils.XToastUtil;

import unnamed.SharedActivityClickListener;

/**
 * 视频播放: plays the local file or URL in the "path" extra (picked videos, chat videos, uploaded
 * records, the transport guide) on a black screen with a back button, like ImagePlayActivity
 * shows photos.
 */
public class VideoActivity extends AppCompatActivity {
    private VideoView mVideoView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, which is called further down.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        FrameLayout layout = new FrameLayout(this);
        layout.setBackgroundColor(Color.BLACK);
        mVideoView = new VideoView(this);
        FrameLayout.LayoutParams videoParam = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        videoParam.gravity = Gravity.CENTER;
        layout.addView(mVideoView, videoParam);

        ImageView ivBack = new ImageView(this);
        FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        param.gravity = Gravity.LEFT | Gravity.TOP;
        // setMargins takes pixels, so these offsets are not scaled to screen density.
        param.setMargins(15, 80, 15, 0);
        ivBack.setImageResource(R.drawable.ic_write_back);
        layout.addView(ivBack, param);
        setContentView(layout);
        ivBack.setOnClickListener(new SharedActivityClickListener(this, 5));

        // mVideoView already exists at this point, so after an early finish onPause and onDestroy
        // still have a view to call.
        String path = getIntent().getStringExtra("path");
        if (TextUtils.isEmpty(path)) {
            XToastUtil.showToast(this, "当前视频链接无法播放");
            finish();
            return;
        }
        // The MediaController gives the VideoView on-screen play, pause and seek controls that
        // appear on tap.
        mVideoView.setMediaController(new MediaController(this));
        mVideoView.setVideoPath(path);
        mVideoView.start();
    }

    public static void handleClick(VideoActivity activity, View view) {
        activity.finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        mVideoView.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mVideoView.stopPlayback();
    }
}
