/*
 * Records a short video from a Camera1 preview on a SurfaceView, driven by a long press on a
 * progress bar, and hands the resulting MP4 path back to the caller. onCreate reads the minimum
 * length ("tag"), maximum length ("max") and facing from the intent, picks an output path and
 * waits for the surface. surfaceCreated opens the camera and wraps it in a VideoRecorderManager. A
 * long press calls startRecord and starts a timer that drives the clock and bar. Release calls
 * stopRecordLz to check the length, and the confirm button returns the path.
 */
package com.norvotec.jd831.ui.common;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.hardware.SensorManager;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Environment;
import android.view.OrientationEventListener;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.lannelix.base.utils.XPermissionUtil;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.SendFileEntity;
import com.norvotec.jd831.utils.VideoRecorderManager;
import com.norvotec.jd831.widget.CameraProgressBar;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * The camera and recorderManager change together: each place that opens a camera builds a new
 * manager around it, and each place that releases the camera releases the manager first.
 */
public class VideoRecordActivity extends AppCompatActivity implements View.OnClickListener, SurfaceHolder.Callback {
    private SurfaceView surfaceView;
    private TextView tvTack;
    private TextView tvTime;
    private ImageView ivComplete;
    private CameraProgressBar bar;
    // 使用Camera 进行录制
    private Camera camera;
    // 使用MediaRecorder 进行录制
    private MediaRecorder recorder;
    // 保存路径
    private String MP4_PATH;
    // 摄像头位置
    private int cameraPosition = 1;
    private boolean isKsTime = true;
    /**
     * Set true only after recorderManager.startRecording succeeds; stopRecordLz reads it to decide
     * whether to show the completion state.
     */
    private boolean isRecord = false;
    private SurfaceHolder holder;
    private CompositeDisposable disposable = new CompositeDisposable();
    /**
     * Set when the long press begins; reset to 0 when a too-short clip is discarded, which makes
     * stopRecordLz skip its completion branch on a later release.
     */
    private long startTime;
    /**
     * Written by stopRecordLz at release time; the confirm button needs endTime - startTime of at
     * least 2000 ms.
     */
    private long endTime;
    /**
     * Minimum clip length in seconds from the "tag" extra; 0 turns the minimum check off.
     */
    private int tagTime = 0;
    /**
     * Maximum length in seconds from the "max" extra; the bar's maximum is maxTime * 100, so 60
     * gives 6000 units, one per 10 ms.
     */
    private int maxTime = 60;
    /**
     * After the listener runs, this holds 0, 90, 180 or 270; it is passed to the manager when a
     * recording starts.
     */
    private int currentOrientation = 0; // 当前设备方向
    private OrientationEventListener orientationEventListener; // 方向监听器
    private VideoRecorderManager recorderManager; // 录制管理器
    private boolean isRecording = false; // 录制状态
    /**
     * Limits the extra permission request in onRequestPermissionsResult to a single repeat.
     */
    private boolean permissionsRequestedAgain = false;

    /**
     * 创建视频保存文件夹
     */
    private String createPath() {
        // Names the file after System.currentTimeMillis() with an .mp4 suffix, under the
        // app-specific Movies directory when external storage is mounted, otherwise under the
        // internal files directory. Calls made at least a millisecond apart therefore give
        // distinct names.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File file = new File(getExternalFilesDir(Environment.DIRECTORY_MOVIES).getPath() + File.separator + System.currentTimeMillis() + ".mp4");
            if (file.exists()) {
                file.delete();
            }
            return getExternalFilesDir(Environment.DIRECTORY_MOVIES).getPath() + File.separator + System.currentTimeMillis() + ".mp4";
        } else {
            File file = new File(getFilesDir() + File.separator + System.currentTimeMillis() + ".mp4");
            if (file.exists()) {
                file.delete();
            }
            return getFilesDir() + File.separator + System.currentTimeMillis() + ".mp4";
        }
    }

    /**
     * The camera is opened only here, once the surface exists, because setPreviewDisplay needs a
     * live surface. If anything throws, recorderManager stays unset and startRecord reports that
     * with a toast.
     */
    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        try {
            // cameraPosition 1 selects the back-facing constant; any other value selects the
            // front-facing one.
            int cameraId = cameraPosition == 1 ? Camera.CameraInfo.CAMERA_FACING_BACK : Camera.CameraInfo.CAMERA_FACING_FRONT;
            camera = Camera.open(cameraId);
            camera.setPreviewDisplay(surfaceView.getHolder());
            camera.setDisplayOrientation(90);
            // The preview size is applied before startPreview, so the first frames already use the
            // chosen size.
            initCameraParameters();
            camera.startPreview();
            
            // 设置默认对焦模式为自动持续对焦
            setContinuousAutoFocus();
            
            // 初始化方向监听
            setupOrientationListener();
            
            // 初始化视频录制管理器
            recorderManager = new VideoRecorderManager(camera, surfaceView);
            // Passes the same facing flag (1 back, 0 front) that rotate keeps up to date.
            recorderManager.setCameraPosition(cameraPosition);
            
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {

    }

    /**
     * Tears down in the reverse of setup: the orientation listener, then the manager built around
     * the camera, then the camera itself. Nulling camera lets onRequestPermissionsResult reopen it
     * through surfaceCreated.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        if (orientationEventListener != null) {
            orientationEventListener.disable();
        }
        if (recorderManager != null) {
            recorderManager.release();
            recorderManager = null;
        }
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /**
     * 自动选择最适合的分辨率
     *
     * @param width
     * @param height
     */
    private Camera.Size getOptimalSize(List<Camera.Size> sizeList, int width, int height) {
        // Camera sizes are landscape while the preview is rotated 90 degrees, so the surface's
        // height/width is compared with each size's width/height. For a 1080x1920 surface the
        // target is about 1.778, and 1920x1080 matches exactly. On equal ratios, the size whose
        // width is closer to the surface height wins: 1920x1080 (difference 0) beats 1280x720
        // (difference 640). The result is null only for an empty list, which the caller excludes.
        float targetRatio = (float) height / width;
        float minRatioDif = Float.MAX_VALUE;
        Camera.Size optimalSize = null;

        int minHeightDif = Integer.MAX_VALUE;


        for (Camera.Size size : sizeList) {
            float ratio = (float) size.width / size.height;
            float ratioDif = Math.abs(ratio - targetRatio);
            if (ratioDif < minRatioDif) {
                minRatioDif = ratioDif;
                optimalSize = size;
                minHeightDif = Math.abs(height - size.width);
            } else if (ratioDif == minRatioDif) {
                int heightDif = Math.abs(height - size.width);
                if (heightDif < minHeightDif) {
                    optimalSize = size;
                    minHeightDif = heightDif;
                }
            }
        }
        return optimalSize;
    }

    /**
     * 初始化相机参数
     */
    private void initCameraParameters() {
        // setRotation affects captured pictures only; the preview's orientation comes from
        // setDisplayOrientation in the callers.
        Camera.Parameters parameters = camera.getParameters();
        List<Camera.Size> mSupportedPreviewSizes = parameters.getSupportedPreviewSizes();
        if (null != mSupportedPreviewSizes && mSupportedPreviewSizes.size() > 0) {
            /*
             * 动态获取最适合的分辨率
             * */
            Camera.Size previewSize = getOptimalSize(mSupportedPreviewSizes, surfaceView.getWidth(), surfaceView.getHeight());

            int w = surfaceView.getWidth();
            int h = surfaceView.getHeight();
            parameters.setPreviewSize(previewSize.width, previewSize.height);
            parameters.setRotation(90);
            camera.setParameters(parameters);
        }
    }

    /**
     * Binds the buttons and the progress bar; the recording flow runs entirely through the bar's
     * long-press and release callbacks.
     */
    private void initViews() {
        surfaceView = findViewById(R.id.util_texture);
        tvTack = findViewById(R.id.util_camera_tack);
        tvTime = findViewById(R.id.tv_time);
        ivComplete = findViewById(R.id.util_camera_choice);
        ivComplete.setOnClickListener(this);
        bar = findViewById(R.id.util_camera_progress);
        bar.setMaxProgress(maxTime * 100);
        bar.setOnProgressTouchListener(new CameraProgressBar.OnProgressTouchListener() {
            @Override
            public void onClick(CameraProgressBar cameraProgressBar) {

            }

            @Override
            public void onLongClick(CameraProgressBar cameraProgressBar) {
                // startTime is taken after startRecord returns, so the measured length excludes
                // the time spent setting up the recorder.
                bar.setProgress(0);
                startRecord();

                startTime = System.currentTimeMillis();

                // Ticks every 350 ms on the io scheduler and is observed on the main thread, so
                // the views can be updated in onNext. Progress is worked out from wall-clock time,
                // not from the tick count.
                disposable.add(Observable.interval(350, TimeUnit.MILLISECONDS)
                        .take(maxTime * 10)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableObserver<Long>() {
                            @Override
                            public void onNext(Long aLong) {
                                long millis = System.currentTimeMillis() - startTime;
                                int seconds = (int) (millis / 1000);
                                // With maxTime 60 and 15000 ms elapsed: 15000 / 60000 * 6000 =
                                // 1500, a quarter of the bar.
                                int progress = (int) ((float) millis / (maxTime * 1000) * (maxTime * 100));

                                // 75 seconds shows as "01:15".
                                tvTime.setText(String.format("%02d:%02d", seconds / 60, seconds % 60));
                                bar.setProgress(progress);

                                // At the maximum length, recording is stopped and clear disposes
                                // this observer, so no further ticks arrive.
                                if (millis >= maxTime * 1000) {
                                    stopRecord();
                                    disposable.clear();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {
                                // Runs once take has emitted all maxTime * 10 ticks.
                                stopRecordLz();
                            }
                        }));
            }

            // On release, stopRecordLz measures the length against the minimum first; clearing the
            // timer afterwards stops the clock and bar updates.
            @Override
            public void onLongClickUp(CameraProgressBar cameraProgressBar) {
                //松开时停止录制
                stopRecordLz();
                if (disposable != null) {
                    disposable.clear();
                }
            }

            @Override
            public void onPointerDown(float maxLengthPointer, float minLengthPointer) {
            }

            @Override
            public void onZoom(boolean maxLengthPointer) {
            }

        });
        findViewById(R.id.util_camera_close).setOnClickListener(this);
        findViewById(R.id.util_facing).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Handles the confirm, switch-camera and close buttons.
        int id = v.getId();
        if (id == R.id.util_camera_choice) {

            // A release 1500 ms after the press shows this toast and keeps the activity open.
            if (endTime - startTime < 2000) {
                XToastUtil.showToast(this, "视频录制时间太短，请重新录制");
                return;
            }
            // The launching intent is reused as the result, carrying the path under "path". The
            // same path is also posted as a SendFileEntity on EventBus, so both the result
            // receiver and bus subscribers get it.
            Intent intent = getIntent();
            intent.putExtra("path", MP4_PATH);
            SendFileEntity temp = new SendFileEntity();
            temp.setLj(MP4_PATH);

            EventBus.getDefault().post(temp);
            setResult(RESULT_OK, intent);
            finish();
        } else if (id == R.id.util_facing) {
            if (null != camera) {
                rotate();
            }
        } else if (id == R.id.util_camera_close) {
            // The close button stops recording and deletes the current file before finishing, the
            // same as onBackPressed.
            stopRecord();
            File file = new File(MP4_PATH);
            if (file.exists()) {
                file.delete();
            }
            finish();
        }
    }

    /**
     * 前后摄像头切换
     */
    private void rotate() {
        // Scans camera indices for the first camera facing the other way from the current one and
        // switches to it. If no such camera exists, the loop ends and nothing changes.
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        int i = Camera.getNumberOfCameras();

        for (int j = 0; j < i; j++) {
            Camera.getCameraInfo(j, cameraInfo);
            if (cameraPosition == 1) {
                if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    try {
                        // The flag flips before the new camera is opened, so the new manager
                        // receives the new facing.
                        cameraPosition = 0;
                        if (recorderManager != null) {
                            recorderManager.release();
                            recorderManager = null;
                        }
                        // The old camera is stopped and released before the other one is opened.
                        camera.stopPreview();//停掉原来摄像头的预览
                        camera.release();//释放资源
                        camera = null;//取消原来摄像头
                        camera = Camera.open(j);//打开当前选中的摄像头
                        camera.setDisplayOrientation(90);
                        // holder is the SurfaceHolder stored in onCreate, the same surface used in
                        // surfaceCreated.
                        camera.setPreviewDisplay(holder);//通过surfaceview显示取景画面
                        initCameraParameters();
                        camera.startPreview();//开始预览
                        recorderManager = new VideoRecorderManager(camera, surfaceView);
                        recorderManager.setCameraPosition(cameraPosition);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Returns after the first matching camera, so at most one switch happens per
                    // click.
                    return;
                }
            } else {
                // Mirrors the branch above for the front-to-back switch.
                if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    try {
                        cameraPosition = 1;
                        if (recorderManager != null) {
                            recorderManager.release();
                            recorderManager = null;
                        }
                        camera.stopPreview();//停掉原来摄像头的预览
                        camera.release();//释放资源
                        camera = null;//取消原来摄像头
                        camera = Camera.open(j);//打开当前选中的摄像头
                        camera.setDisplayOrientation(90);
                        camera.setPreviewDisplay(holder);//通过surfaceview显示取景画面
                        initCameraParameters();
                        camera.startPreview();//开始预览
                        recorderManager = new VideoRecorderManager(camera, surfaceView);
                        recorderManager.setCameraPosition(cameraPosition);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }
            }
        }


    }

    /**
     * 开始录制
     */
    private void startRecord() {
        try {
            // With tagTime 5, the hint reads that at least 5 seconds are required; with 0, the
            // hint is cleared.
            tvTime.setText("00:00");
            try {
                if (tagTime > 0) {
                    tvTack.setText("视频要求至少" + tagTime + "秒");
                } else {
                    tvTack.setText("");
                }
            } catch (Exception e) {
                tvTack.setText("");
            }

            // Stops any recording still running in the manager and locks the camera before the new
            // start.
            releaseCamera();
            // The confirm button stays hidden until stopRecordLz shows it for a clip of at least
            // 2000 ms.
            ivComplete.setVisibility(View.GONE);
            
            // The manager is null when surfaceCreated or a camera switch threw before building it.
            if (recorderManager == null) {
                XToastUtil.showToast(this, "Recording manager not initialized. Please try again.");
                isRecord = false;
                isRecording = false;
                return;
            }
            
            // 使用VideoRecorderManager进行录制
            recorderManager.setOutputPath(MP4_PATH);
            // The orientation is taken once, at start; later changes go only to
            // updateRecorderOrientation.
            recorderManager.setCurrentOrientation(currentOrientation);
            
            // 开始录制
            if (!recorderManager.startRecording()) {
                XToastUtil.showToast(this, "Failed to start recording. Please try again.");
                isRecord = false;
                isRecording = false;
                return;
            }
            
            // Both flags are set only on this success path; every failure path leaves them false.
            isRecording = true;
            isRecord = true;
            
        } catch (Exception e) {
            e.getMessage();
            e.printStackTrace();
            //发生异常后重置mediaRecorder
            XToastUtil.showToast(this, "Failed to start recording. Please try again.");
            // On an exception, the recorder field is released and the camera relocked, so the
            // preview client holds the camera again.
            releaseMediaRecorder();
            if (camera != null) {
                camera.lock();
            }
            isRecord = false;
            isRecording = false;
        }
    }

    /**
     * 停止录制，一般用于被动停止
     */
    private void stopRecord() {
        // Used for passive stops: reaching the maximum length, the close button and back. Every
        // failure is caught, so the callers still go on to delete the file and finish.
        try {
            // 释放MediaRecorder
            if (recorder != null) {
                recorder.stop();
                recorder.reset();
                recorder.release();
                recorder = null;
            }
            if (recorderManager != null) {
                recorderManager.stopRecording();
            }
            // 锁定摄像头（针对Camera1 API）
            if (camera != null) {
                camera.lock();
                camera.stopPreview();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void stopRecordLz() {

        try {
            // The release time is recorded first; both the checks below and the confirm button
            // measure against it.
            endTime = System.currentTimeMillis();
            // 转化为秒为单位
            long recordedTime = endTime - startTime;
            // toSeconds truncates, so 4999 ms counts as 4 seconds.
            long longTime = TimeUnit.MILLISECONDS.toSeconds(recordedTime);
            // Example: with tagTime 5, a 4300 ms clip counts as 4 seconds, which is below 5, so
            // the file is deleted and the state reset. The startTime > 0 test skips this for a
            // release that did not follow a recorded press.
            if (tagTime > 0 && startTime > 0 && longTime < tagTime) {
                bar.setProgress(0);
                tvTime.setText("");

                startTime = 0;
                endTime = 0;
                isKsTime = true;
                XToastUtil.showToast(this, "现场视频录制低于" + tagTime + "秒，请重新录制");
                File file = new File(MP4_PATH);
                if (file.exists()) {
                    file.delete();
                }
                // A fresh name is picked so the next attempt does not write to the path just
                // deleted.
                MP4_PATH = createPath();
                releaseCamera();
                tvTack.setText("长按录制小视频");
                return;
            }


            // Only a release after a real press reaches the completion logic; the 2000 ms
            // threshold here matches the confirm button's.
            if (startTime > 0) {
                if (isRecord) {
                    if (endTime - startTime >= 2000) {
                        tvTack.setText("视频录制完成");
                        ivComplete.setVisibility(View.VISIBLE);
                    } else {
                        tvTack.setText("视频录制时间太短，请重新录制");
                    }
                    isRecord = false;
                    isRecording = false;
                }

                // 使用VideoRecorderManager停止录制
                if (recorderManager != null) {
                    recorderManager.stopRecording();
                }
                // The preview stops after each finished recording; if camera is null, the
                // resulting exception is caught below.
                camera.stopPreview();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * stop throws a RuntimeException when nothing was recorded; catching it lets reset and release
     * still run.
     */
    private void releaseMediaRecorder() {

        // 停止录制时清理MediaRecorder
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (RuntimeException stopException) {
                stopException.getMessage();
            }
            recorder.reset();//如果要继续录可以只调用reset
            recorder.release();//停止录制后需要释放掉
            recorder = null;
        }
    }

    /**
     * Keeps the camera object open: it only stops the manager's recording and relocks the camera,
     * and does nothing when no camera is open.
     */
    public void releaseCamera() {
        if (camera == null) {
            return;
        }
        try {
            // 停止VideoRecorderManager
            if (recorderManager != null) {
                recorderManager.stopRecording();
            }
            
            camera.lock();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_util_camera);

        // Permissions are requested before the surface callback is registered; if the camera is
        // not yet granted, surfaceCreated fails and onRequestPermissionsResult retries it.
        String[] strings = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO};
        XPermissionUtil.initPermission(this, strings);

        // The defaults apply when the extras are absent: no minimum, 60 seconds maximum, back
        // camera.
        tagTime = getIntent().getIntExtra("tag", 0);
        maxTime = getIntent().getIntExtra("max", 60);
        cameraPosition = getIntent().getIntExtra("cameraPosition", 1);
        initViews();
        MP4_PATH = createPath();
        surfaceView.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

        holder = surfaceView.getHolder();
        // Registered last, so the views, limits and MP4_PATH are all set before surfaceCreated can
        // run.
        holder.addCallback(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing the timer stops any pending ticks from touching views after destruction.
        disposable.dispose();
        
        // 清理方向监听器
        if (orientationEventListener != null) {
            orientationEventListener.disable();
        }
        
        // 清理录制管理器
        if (recorderManager != null) {
            recorderManager.release();
        }
    }

    @Override
    public void onBackPressed() {
        // Same cleanup as the close button: stop, then delete the unconfirmed clip.
        stopRecord();
        File file = new File(MP4_PATH);
        if (file.exists()) {
            file.delete();
        }
        super.onBackPressed();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Re-requests the camera and storage permissions once; permissionsRequestedAgain stops
        // this from looping.
        if (!permissionsRequestedAgain) {
            // Re-requests the camera and storage permissions once if any of them is denied. Audio is
            // not rechecked here.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissionsRequestedAgain = true;
                XPermissionUtil.initPermission(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA});
            }
        }
        // If the camera could not open earlier for lack of permission, it is opened now by calling
        // surfaceCreated directly, but only while the surface is still valid and camera access is
        // granted.
        if (camera == null && holder != null && holder.getSurface().isValid()
                && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            surfaceCreated(holder);
        }
    }

    /**
     * 设置连续自动对焦模式
     */
    private void setContinuousAutoFocus() {
        if (camera != null) {
            // Reads fresh parameters, so the preview size set by initCameraParameters is kept when
            // the focus mode is applied. Unsupported devices keep their default focus mode.
            Camera.Parameters parameters = camera.getParameters();
            // 检查是否支持连续对焦模式
            if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
                camera.setParameters(parameters);
            }
        }
    }

    /**
     * 设置方向监听器
     */
    private void setupOrientationListener() {
        orientationEventListener = new OrientationEventListener(this, SensorManager.SENSOR_DELAY_NORMAL) {
            @Override
            public void onOrientationChanged(int orientation) {
                // ORIENTATION_UNKNOWN arrives when the device lies flat; it is ignored, keeping
                // the last orientation.
                if (orientation == ORIENTATION_UNKNOWN) {
                    return;
                }
                
                // 将角度转换为0, 90, 180, 270
                int newOrientation = ((orientation + 45) / 90 * 90) % 360;
                
                // Rounds to the nearest quarter turn: 44 gives 89 / 90 * 90 = 0, 46 gives 90, and
                // 350 gives 395 / 90 * 90 = 360, which % 360 turns to 0. Only a real change
                // triggers an update.
                if (newOrientation != currentOrientation) {
                    currentOrientation = newOrientation;
                    // 更新录制方向（如果正在录制）
                    updateRecorderOrientation();
                }
            }
        };
        
        // Enabled only when an orientation sensor is available; otherwise currentOrientation stays
        // 0.
        if (orientationEventListener.canDetectOrientation()) {
            orientationEventListener.enable();
        }
    }

    /**
     * 更新录制器方向
     */
    private void updateRecorderOrientation() {
        // Maps the device orientation to a recorder hint that differs by facing. Upright gives 90
        // for the back camera (cameraPosition 1) and 270 for the front; 180 gives 270 and 90; 90
        // always gives 180; 270 always gives 0.
        if (recorder != null && isRecording) {
            int orientationHint = 0;
            switch (currentOrientation) {
                case 0:
                    orientationHint = cameraPosition == 1 ? 90 : 270;
                    break;
                case 90:
                    orientationHint = 180;
                    break;
                case 180:
                    orientationHint = cameraPosition == 1 ? 270 : 90;
                    break;
                case 270:
                    orientationHint = 0;
                    break;
            }
            
            try {
                // setOrientationHint throws IllegalStateException once the recorder is past its
                // configuration state; the exception is swallowed and the hint left as it was.
                recorder.setOrientationHint(orientationHint);
            } catch (IllegalStateException e) {
                // 忽略错误，录制器可能处于无效状态
                e.getMessage();
            }
        }
    }
}
