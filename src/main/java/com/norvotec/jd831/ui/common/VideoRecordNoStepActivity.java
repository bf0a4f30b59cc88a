/*
 * Records a short video with the legacy Camera API and MediaRecorder into an app-specific MP4
 * file, then hands the file path back to the caller. The surface callbacks open the camera and
 * start the preview, and later release it. The record button toggles between two methods:
 * startRecord unlocks the camera into a new MediaRecorder and starts an Rx ticker, and
 * stopRecordLz checks the elapsed time against the "tag" minimum and relocks the camera.
 * Confirming posts a SendFileEntity on EventBus and sets a "path" result extra, while closing or
 * pressing back deletes the file. An orientation listener keeps currentOrientation, which
 * startRecord turns into the recorder's orientation hint.
 */
package com.norvotec.jd831.ui.common;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.hardware.SensorManager;
import android.media.CamcorderProfile;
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

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class VideoRecordNoStepActivity extends AppCompatActivity implements View.OnClickListener, SurfaceHolder.Callback {

    private SurfaceView surfaceView;
    private TextView tvTack , tvTime;
    private ImageView ivComplete, ivRecord;
    /**
     * Read from the "cameraPosition" extra. surfaceCreated maps 1 to camera id 0 and any other
     * value to id 1, and rotate flips the value between 0 and 1.
     */
    private int cameraPosition = 1;//0代表前置摄像头，1代表后置摄像头
    private Camera camera;
    private SurfaceHolder holder;
    private MediaRecorder recorder;
    /**
     * Output file for the current take. It is replaced with a new path when stopRecordLz rejects a
     * take as shorter than tagTime.
     */
    private String MP4_PATH;
    /**
     * isRecord and isRecording are set and cleared together. isRecord drives the record/stop
     * toggle and blocks the camera switch, while isRecording stops updateRecorderOrientation from
     * touching a started recorder.
     */
    private boolean isRecord = false;
    /**
     * Holds the recording ticker. It is cleared on each stop so the next startRecord can add a new
     * ticker, and disposed in onDestroy.
     */
    private CompositeDisposable disposable = new CompositeDisposable();
    // 录制时长变量
    private long startTime, endTime;
    /**
     * Minimum length in seconds, from the "tag" extra. A value of 0 turns off the minimum check in
     * stopRecordLz.
     */
    private int tagTime = 0;
    /**
     * Maximum length in seconds, from the "max" extra. The ticker stops recording once this many
     * seconds have passed.
     */
    private int maxTime = 60;
    private OrientationEventListener orientationEventListener;
    private int currentOrientation = 0; // 跟踪当前方向 (0, 90, 180, 270)
    private boolean isRecording = false; // 跟踪录制状态
    /**
     * Limits the permission re-request in onRequestPermissionsResult to a single extra round.
     */
    private boolean permissionsRequestedAgain = false;

    /**
     * Builds <dir>/<current millis>.mp4. The directory is the app's external Movies folder when
     * external storage is mounted, otherwise the internal files directory.
     */
    private String createPath() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File file = new File(getExternalFilesDir(Environment.DIRECTORY_MOVIES).getPath() + File.separator + System.currentTimeMillis()
                    + ".mp4");
            if (file.exists())
                file.delete();
            return getExternalFilesDir(Environment.DIRECTORY_MOVIES).getPath() + File.separator + System.currentTimeMillis() + ".mp4";
        } else {
            File file = new File(getFilesDir() + File.separator + System.currentTimeMillis() + ".mp4");
            if (file.exists())
                file.delete();
            return getFilesDir() + File.separator + System.currentTimeMillis() + ".mp4";
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_record);
        // The surface may be created before the user answers. If Camera.open fails there, camera
        // stays null, and onRequestPermissionsResult opens it once CAMERA is granted.
        XPermissionUtil.initPermission(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO});
        tagTime = getIntent().getIntExtra("tag",0);
        maxTime = getIntent().getIntExtra("max",60);
        cameraPosition = getIntent().getIntExtra("cameraPosition",1);
        initViews();
        MP4_PATH = createPath();
        surfaceView.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        holder = surfaceView.getHolder();// 取得holder
        // From here on the surface drives the camera's lifetime: it is opened in surfaceCreated
        // and released in surfaceDestroyed.
        holder.addCallback(this); // holder加入回调接口
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        try {
            // Unlike rotate, which searches by facing, this picks the id directly. Position 1
            // opens id 0, and any other value opens id 1.
            int cameraId = cameraPosition == 1 ? 0 : 1;
            camera = Camera.open(cameraId);
            camera.setPreviewDisplay(surfaceView.getHolder());
            // The preview is turned 90 degrees for portrait. For the same reason, getOptimalSize
            // compares sizes against the surface's height/width ratio.
            camera.setDisplayOrientation(90);
            initCameraParameters();
            camera.startPreview();
            setContinuousAutoFocus();
            // Each call replaces the previous listener after disabling it, so reopening the camera
            // never leaves two listeners running.
            setupOrientationListener(); // 初始化方向监听器
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        // A running take is stopped first, so the recorder is released and the camera relocked
        // before the camera itself is released.
        if (isRecord) {
            stopRecordLz();
        }
        if (camera != null) {
            camera.stopPreview();// 停止预览
            camera.release(); // 释放资源
            camera = null;
        }
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.util_camera_choice) {
            // The confirm button only appears after a take of at least 2 s, but the length is
            // checked again here. If nothing has been recorded, both times are 0, the difference
            // is 0 < 2000, and the toast is shown.
            if (endTime - startTime < 2 * 1000) {
                XToastUtil.showToast(this, "视频录制时间太短，请重新录制");
            } else {
                // The launching intent is reused as the result with a "path" extra. The same path
                // is also posted as a SendFileEntity to EventBus subscribers.
                Intent it = getIntent();
                it.putExtra("path", MP4_PATH);
                SendFileEntity sendFileEntity = new SendFileEntity();
                sendFileEntity.setLj(MP4_PATH);
                EventBus.getDefault().post(sendFileEntity);
                setResult(RESULT_OK, it);
                finish();
            }
        } else if (id == R.id.util_facing) {
            // The camera cannot be switched during a take, because the recorder holds the unlocked
            // camera.
            if (camera != null && !isRecord) rotate();
        } else if (id == R.id.util_camera_close) {
            stopRecord();
            File file = new File(MP4_PATH);
            if (file.exists())
                file.delete();
            finish();
        } else if (id == R.id.util_camera_record) {
            // When nothing is recording, the button starts a take; otherwise it stops the take
            // through the duration checks.
            if (!isRecord) {
                startRecord();
            } else {
                stopRecordLz();
            }
        }
    }

    private void initViews() {
        surfaceView = findViewById(R.id.util_texture);
        tvTack = findViewById(R.id.util_camera_tack);
        tvTime = (TextView) findViewById(R.id.tv_time);
        ivComplete = findViewById(R.id.util_camera_choice);
        ivRecord = (ImageView) findViewById(R.id.util_camera_record);
        View ivFacing = findViewById(R.id.util_facing);

        ivComplete.setOnClickListener(this);
        ivRecord.setOnClickListener(this);
        View ivClose = findViewById(R.id.util_camera_close);
        ivClose.setOnClickListener(this);
        ivFacing.setOnClickListener(this);
    }

    /**
     * Applies a preview size chosen from the supported list to fit the surface's current pixel
     * size. Nothing is changed if the list is null or empty.
     */
    private void initCameraParameters() {
        Camera.Parameters parameters = camera.getParameters();
        List<Camera.Size> pictureSizes = parameters.getSupportedPreviewSizes();
        if (pictureSizes != null && pictureSizes.size() > 0) {
            Camera.Size size = getOptimalSize(pictureSizes, surfaceView.getWidth(), surfaceView.getHeight());
            parameters.setPreviewSize(size.width, size.height);
            parameters.setRotation(90);
            camera.setParameters(parameters);
        }
    }

    /**
     * Returns the supported size whose width/height ratio is closest to
     * surfaceHeight/surfaceWidth, breaking ties by the width closest to surfaceHeight. Example: a
     * 1080x1920 surface gives a target of 1.778. Sizes 1920x1080 and 1280x720 both differ by 0, so
     * the tie goes to width gaps of 0 and 640, and 1920x1080 is chosen.
     */
    private Camera.Size getOptimalSize(List<Camera.Size> sizes, int surfaceWidth, int surfaceHeight) {
        int surfaceBigWidth = surfaceHeight;
        // 预览画面旋转90度，所以用高/宽作为目标比例
        float targetRatio = (float) surfaceBigWidth / surfaceWidth;
        Camera.Size optimalSize = null;
        float minDiff = Float.MAX_VALUE;

        int minWidthDiff = Integer.MAX_VALUE;

        for (Camera.Size size : sizes) {
            float ratio = (float) size.width / size.height;
            float diff = Math.abs(ratio - targetRatio);//计算相机可选尺寸和surfaceView尺寸差异 相差越小说明选中的比例越合适
            // A strictly smaller ratio gap replaces the pick and resets the width-gap baseline
            // used for later ties.
            if (diff < minDiff) {
                optimalSize = size;
                minDiff = diff;
                minWidthDiff = Math.abs(surfaceBigWidth - size.width);
            } else if (diff == minDiff) {//差异相同，找到宽度更接近的
                // 比较差值是否更小
                int currentWidthDiff = Math.abs(surfaceBigWidth - size.width);
                if (currentWidthDiff < minWidthDiff) {
                    optimalSize = size;
                    minDiff = diff;
                    minWidthDiff = currentWidthDiff;
                }
            }
        }
        return optimalSize;
    }

    /**
     * Scans camera ids for the first one whose facing is opposite to cameraPosition. It then stops
     * and releases the current camera, opens that id and restarts the preview. If no camera faces
     * the other way, nothing changes.
     */
    private void rotate() {
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        int cameraNum = Camera.getNumberOfCameras();
        for (int i = 0; i < cameraNum; i++) {
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraPosition == 1) {
                if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    try {
                        cameraPosition = 0;
                        camera.stopPreview();//停掉原来摄像头的预览
                        camera.release();//释放资源
                        camera = null;//取消原来摄像头
                        camera = Camera.open(i);//打开当前选中的摄像头
                        camera.setDisplayOrientation(90);
                        camera.setPreviewDisplay(holder);//通过surfaceview显示取景画面
                        // The preview size is chosen again because the new camera can support
                        // different sizes.
                        initCameraParameters();
                        camera.startPreview();//开始预览
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
            } else {
                if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    try {
                        cameraPosition = 1;
                        camera.stopPreview();//停掉原来摄像头的预览
                        camera.release();//释放资源
                        camera = null;//取消原来摄像头
                        camera = Camera.open(i);//打开当前选中的摄像头
                        camera.setDisplayOrientation(90);
                        camera.setPreviewDisplay(holder);//通过surfaceview显示取景画面
                        initCameraParameters();
                        camera.startPreview();//开始预览
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
            }
        }
    }

    // 设置连续自动对焦
    private void setContinuousAutoFocus() {
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
                camera.setParameters(parameters);
            }
        }
    }

    // 设置方向监听器
    private void setupOrientationListener() {
        if (orientationEventListener != null) {
            orientationEventListener.disable();
        }
        orientationEventListener = new OrientationEventListener(this, SensorManager.SENSOR_DELAY_NORMAL) {
            @Override
            public void onOrientationChanged(int orientation) {
                if (orientation == ORIENTATION_UNKNOWN) {
                    return;
                }
                
                // 将方向角度转换为 0, 90, 180, 270
                int newOrientation = ((orientation + 45) / 90 * 90) % 360;
                
                if (newOrientation != currentOrientation) {
                    currentOrientation = newOrientation;
                    // 更新 MediaRecorder 的方向
                    updateRecorderOrientation();
                }
            }
        };
        
        if (orientationEventListener.canDetectOrientation()) {
            orientationEventListener.enable();
        }
    }

    // 更新录制器方向
    private void updateRecorderOrientation() {
        // 只在开始录制前设置方向
        if (recorder != null && !isRecording) {
            int recorderOrientation = 0;
            // The back camera held upright gets 90 and the front camera 270. The two landscape
            // quadrants map to 180 and 0 for either camera.
            switch (currentOrientation) {
                case 0: // 竖屏
                    recorderOrientation = (cameraPosition == 1) ? 90 : 270;
                    break;
                case 90: // 横屏（右旋转）
                    recorderOrientation = 180;
                    break;
                case 180: // 反向竖屏
                    recorderOrientation = (cameraPosition == 1) ? 270 : 90;
                    break;
                case 270: // 横屏（左旋转）
                    recorderOrientation = 0;
                    break;
            }
            try {
                // MediaRecorder throws IllegalStateException if the hint comes too late in its
                // state sequence. The call is wrapped so that case leaves the recorder as it is.
                recorder.setOrientationHint(recorderOrientation);
            } catch (IllegalStateException e) {
                // 录制器状态不正确，忽略
                e.getMessage();
            }
        }
    }

    /**
     * The order matters: release any old recorder and relock the camera, unlock the camera for the
     * recorder, then set the sources before the profile and the profile before the output file.
     * Only then come prepare and start, and after that the flags, startTime and the ticker.
     */
    private void startRecord() {
        try {
            tvTime.setText("00:00");
            try {
                // When a minimum is set, it is shown as a hint while recording.
                if(tagTime > 0){
                    tvTack.setText("视频要求至少" + tagTime + "秒");
                }else {
                    tvTack.setText("");
                }
            }catch (Exception e){
                tvTack.setText("");
            }

            // Leaves the camera locked with no recorder, so the unlock below starts from a known
            // state. If surfaceCreated failed and camera is null, camera.unlock throws and the
            // catch below shows the failure toast.
            releaseCamera();
            ivComplete.setVisibility(View.GONE);
            // The camera must be unlocked before setCamera so MediaRecorder can take control of
            // it.
            camera.unlock();
            recorder = new MediaRecorder();
            
            // 设置方向
            updateRecorderOrientation();
            
            recorder.setCamera(camera);
            recorder.setAudioSource(MediaRecorder.AudioSource.DEFAULT); // 录制声音
            recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            // The 480p profile sets the output format, codecs, bit rates and frame size in one
            // call.
            recorder.setProfile(CamcorderProfile.get(CamcorderProfile.QUALITY_480P));
            recorder.setOutputFile(MP4_PATH);
            recorder.setPreviewDisplay(surfaceView.getHolder().getSurface());
            recorder.prepare();
            recorder.start();
            isRecording = true; // 标记开始录制
            isRecord = true;
            startTime = System.currentTimeMillis();
            // The ticker is capped at maxTime*10 ticks of 350 ms. With max 60 that is 600 ticks,
            // about 210 s, so the elapsed-time check in onNext normally stops the take at 60 s.
            // onComplete only runs if the ticks run out first.
            disposable.add(Observable.interval(350, TimeUnit.MILLISECONDS) // 每350毫秒执行一次
                    .take(maxTime * 10) // 指定最多执行多少次
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableObserver<Long>() {
                        @Override
                        public void onNext(Long aLong) {
                            long currentTime = System.currentTimeMillis();
                            long recordingDurationMillis = currentTime - startTime;
                            long seconds = recordingDurationMillis / 1000;
                            // The label uses wall-clock time, not the tick count. For example,
                            // 75,400 ms is 75 s, which shows as "01:15".
                            tvTime.setText(String.format("%02d:%02d", seconds / 60, seconds % 60));
                            // 检查是否超过最大录制时长
                            if (recordingDurationMillis >= maxTime  * 1000) {
                                stopRecordLz();
                                disposable.clear(); // 停止录制后清除任务
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onComplete() {
                            stopRecordLz();
                        }
                    })
            );
        } catch (Exception e) {
            // Any setup failure ends here. The toast is shown, the partial recorder is released,
            // the camera is relocked and both flags are cleared, so the next tap starts a new
            // attempt.
            e.getMessage();
            e.printStackTrace();
            XToastUtil.showToast(this, "Failed to start recording. Please try again.");
            releaseMediaRecorder(); // Release any resources
            if (camera != null) {
                camera.lock(); // Lock the camera to retry later
            }
            isRecord = false; // Reset recording status
            isRecording = false;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Asks again once if camera or either storage permission is still missing; RECORD_AUDIO is
        // not rechecked here.
        if (!permissionsRequestedAgain) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissionsRequestedAgain = true;
                XPermissionUtil.initPermission(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA});
            }
        }
        // Once CAMERA is granted and the surface is still valid with no camera open,
        // surfaceCreated runs again to open the camera and start the preview.
        if (camera == null && holder != null && holder.getSurface().isValid()
                && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            surfaceCreated(holder);
        }
    }

    /**
     * Used by the close button and by back. It releases the recorder, relocks the camera and stops
     * the preview, without the duration checks, UI updates or ticker clearing done in
     * stopRecordLz.
     */
    private void stopRecord() {
        try {
            releaseMediaRecorder();
            if (camera != null) {
                camera.lock();
                camera.stopPreview();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Has three outcomes. With a minimum set and a short take, the file is deleted and a new path
     * is prepared. With any other started take, the result is shown and the camera is relocked.
     * With nothing started, only the ticker is cleared.
     */
    private void stopRecordLz() {
        try {
            endTime = System.currentTimeMillis();
            long durationInMillis = endTime - startTime;
            // toSeconds truncates, so 4,999 ms counts as 4 s and fails a 5 s minimum.
            long durationInSeconds = TimeUnit.MILLISECONDS.toSeconds(durationInMillis);
            if (tagTime > 0 && startTime > 0 && durationInSeconds < tagTime) {
                tvTime.setText("");
                startTime = 0;
                endTime = 0;
                XToastUtil.showToast(this, "现场视频录制低于" + tagTime + "秒，请重新录制");
                // 删除录制出来的文件
                File file = new File(MP4_PATH);
                if (file.exists())
                    file.delete();
                // 从头开始录制
                MP4_PATH = createPath();
                // Only the recorder is freed and the camera relocked. The preview keeps running so
                // the user can record again straight away.
                releaseCamera();
                isRecord = false;
                isRecording = false;
                tvTack.setText("点击录制视频");
            } else if (startTime > 0) {
                if (isRecord) {
                    long time = endTime - startTime;
                    // 2,000 ms is the shortest take that unlocks the confirm button. onClick
                    // checks the same limit again.
                    if (time >= 2 * 1000) {
                        tvTack.setText("视频录制完成");
                        ivComplete.setVisibility(View.VISIBLE);
                    } else {
                        tvTack.setText("视频录制时间太短，请重新录制");
                    }
                    isRecord = false;
                    isRecording = false; // 标记停止录制
                }
                releaseMediaRecorder();
                // lock() takes the camera back from the released recorder before its preview is
                // stopped.
                camera.lock();
                camera.stopPreview();
            }
            if (disposable != null) {
                // clear() disposes the ticker but keeps the container usable, unlike dispose(), so
                // the next startRecord can add a new ticker.
                disposable.clear(); // 停止录制后清除任务
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Frees the recorder and takes the camera back with lock(). The camera itself stays open.
     */
    public void releaseCamera() {
        if (camera != null) {
            try {
                releaseMediaRecorder();
                camera.lock();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void releaseMediaRecorder() {
        if (recorder != null) {
            try {
                // stop() throws when no valid data was recorded, for example when a take is
                // stopped right after it starts. reset and release still run, and recorder is set
                // to null, so repeated calls do nothing.
                recorder.stop(); // May throw RuntimeException
            } catch (RuntimeException e) {
                // Ignore if stop fails, as resources will be released
                e.getMessage();
            }
            recorder.reset(); // Reset recorder state
            recorder.release(); // Release resources
            recorder = null;
        }
    }

    @Override
    public void onBackPressed() {
        // Behaves like the close button: the take is stopped and its file deleted before the
        // screen closes.
        stopRecord();
        File file = new File(MP4_PATH);
        if (file.exists())
            file.delete();
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // The camera is released in surfaceDestroyed. Here only the orientation listener, the
        // ticker and any recorder are dropped.
        super.onDestroy();
        if (orientationEventListener != null) {
            orientationEventListener.disable();
        }
        disposable.dispose();
        releaseMediaRecorder();
    }
}
