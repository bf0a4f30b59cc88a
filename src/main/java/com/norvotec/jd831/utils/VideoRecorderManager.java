/*
 * Records video from an open Camera into a file, with the preview on the given SurfaceView, and
 * remembers which CamcorderProfile quality last worked. setOutputPath, setCurrentOrientation and
 * setCameraPosition only store values that initializeRecorder reads, so they must be called before
 * startRecording. startRecording tries the preferred quality and then the other one. stopRecording
 * stops and frees the recorder and locks the camera again for the app's own use. The isRecording
 * flag makes repeated start or stop calls do nothing.
 */
package com.norvotec.jd831.utils;

import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.view.SurfaceView;

import com.lannelix.base.utils.XShareCacheUtils;

/**
 * 视频录制管理器
 * 负责管理视频录制相关功能，包括MediaRecorder配置、分辨率设置、录制状态管理等
 */
public class VideoRecorderManager {
    
    private static final String TAG = "VideoRecorderManager";
    
    /**
     * Owned here: it is created in initializeRecorder and set back to null by releaseMediaRecorder
     * or by a stopRecording that completes without an exception.
     */
    private MediaRecorder recorder;
    private Camera camera;
    private SurfaceView surfaceView;
    
    // 录制状态
    private boolean isRecording = false;
    
    // 配置参数
    private String outputPath;
    /**
     * Device orientation in degrees; updateRecorderOrientation maps 0, 90 and 180 to hints and
     * gives every other value a hint of 0.
     */
    private int currentOrientation = 0;
    /**
     * Value 1 selects the first hint of each pair in updateRecorderOrientation; any other value
     * selects the mirrored one.
     */
    private int cameraPosition = 1;
    
    // 常量定义
    private static final int QUALITY_1080P = CamcorderProfile.QUALITY_1080P;
    private static final int QUALITY_480P = CamcorderProfile.QUALITY_480P;
    /**
     * Stores a CamcorderProfile quality constant; when it is absent, startRecording uses
     * QUALITY_480P.
     */
    private static final String QUALITY_PREFERENCE_KEY = "video_quality_preference";
    
    /**
     * 构造函数
     * @param camera 相机实例
     * @param surfaceView 预览视图
     */
    public VideoRecorderManager(Camera camera, SurfaceView surfaceView) {
        this.camera = camera;
        this.surfaceView = surfaceView;
    }
    
    /**
     * 设置输出路径
     * @param outputPath 输出文件路径
     */
    public void setOutputPath(String outputPath) {
        this.outputPath = outputPath;
    }
    
    /**
     * 设置当前方向
     * @param orientation 方向角度
     */
    public void setCurrentOrientation(int orientation) {
        this.currentOrientation = orientation;
    }
    
    /**
     * 设置摄像头位置
     * @param cameraPosition 摄像头位置
     */
    public void setCameraPosition(int cameraPosition) {
        this.cameraPosition = cameraPosition;
    }
    
    /**
     * 开始录制
     * @return true-录制开始成功，false-录制开始失败
     */
    public boolean startRecording() {
        // When already recording, returns true without building a second recorder.
        if (isRecording) {
            return true;
        }
        
        // 获取用户偏好的录制质量
        int preferredQuality = XShareCacheUtils.getInstance().getInt(QUALITY_PREFERENCE_KEY, QUALITY_480P);
        
        String qualityDescription = getQualityName(preferredQuality);
        boolean success = initializeRecorder(preferredQuality);
        
        if (!success) {
            // 如果优先质量失败，尝试备用质量
            qualityDescription = getQualityName(preferredQuality == QUALITY_480P ? QUALITY_1080P : QUALITY_480P);
            
            success = initializeRecorder(preferredQuality == QUALITY_480P ? QUALITY_1080P : QUALITY_480P);
            
            if (success) {
                // 更新用户偏好设置
                int workingQuality = preferredQuality == QUALITY_480P ? QUALITY_1080P : QUALITY_480P;
                // Saving the quality that worked makes the next startRecording try it first and
                // skip the failed attempt.
                XShareCacheUtils.getInstance().put(QUALITY_PREFERENCE_KEY, workingQuality);
                qualityDescription = getQualityName(workingQuality);
            } else {
                return false;
            }
        }
        
        // The flag is set only after a recorder has started.
        isRecording = true;
        return true;
    }
    
    /**
     * 停止录制
     */
    public void stopRecording() {
        // The flag is cleared even if stop throws. The recorder is then freed and the camera locked
        // again on that path too.
        if (!isRecording) {
            return;
        }
        
        try {
            if (recorder != null) {
                recorder.stop();
                recorder.reset();
                recorder.release();
                recorder = null;
            }
            
            // 重新锁定摄像头，为下次录制或拍照做准备
            if (camera != null) {
                // initializeRecorder gave the camera to MediaRecorder with unlock; lock takes it
                // back so preview or photos can use it again.
                camera.lock();
            }
            
        } catch (Exception e) {
            e.getMessage();
            // Frees any recorder left when stop, reset or release threw partway through, then
            // retries the camera lock and ignores a failure there.
            releaseMediaRecorder();
            if (camera != null) {
                try {
                    camera.lock();
                } catch (Exception lockException) {
                }
            }
        }
        isRecording = false;
    }
    
    /**
     * 检查是否正在录制
     * @return true-正在录制，false-未录制
     */
    public boolean isRecording() {
        return isRecording;
    }
    
    /**
     * 释放所有资源
     */
    public void release() {
        // releaseMediaRecorder also frees a recorder that stopRecording skipped because the flag
        // was false; when recorder is already null it does nothing.
        stopRecording();
        releaseMediaRecorder();
    }
    
    /**
     * 初始化录制器
     * @param quality 录制质量
     * @return true-初始化成功，false-初始化失败
     */
    private boolean initializeRecorder(int quality) {
        // The steps follow the order MediaRecorder requires: camera and sources, then the profile
        // (format, encoders, size, bitrate), the output file and the preview, then prepare and
        // start. The orientation hint is set before prepare. Any failure releases the partly built
        // recorder, relocks the camera and returns false, so startRecording can try the other
        // quality.
        try {
            // 释放之前的资源
            releaseMediaRecorder();
            
            // 确保摄像头处于解锁状态
            try {
                // unlock hands the camera to MediaRecorder; an exception here, for example when
                // the camera is already unlocked, is ignored.
                camera.unlock();
            } catch (Exception e) {
            }
            
            // 创建新的录制器实例
            recorder = new MediaRecorder();
            
            // 设置方向
            updateRecorderOrientation();
            
            // 设置摄像头
            recorder.setCamera(camera);
            
            // 设置音频源
            recorder.setAudioSource(MediaRecorder.AudioSource.DEFAULT);
            
            // 设置视频源
            recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            
            // 设置录制配置文件
            CamcorderProfile profile = CamcorderProfile.get(quality);
            recorder.setProfile(profile);
            
            // 设置输出文件
            recorder.setOutputFile(outputPath);
            
            // 设置预览显示
            recorder.setPreviewDisplay(surfaceView.getHolder().getSurface());
            
            // 准备录制器
            recorder.prepare();
            
            // 开始录制
            recorder.start();
            
            String qualityName = getQualityName(quality);
            return true;
            
        } catch (Exception e) {
            String qualityName = getQualityName(quality);
            e.getMessage();
            
            // 清理资源
            releaseMediaRecorder();
            
            // 重新锁定摄像头
            try {
                camera.lock();
            } catch (Exception lockException) {
            }
            
            return false;
        }
    }
    
    /**
     * 更新录制器方向
     */
    private void updateRecorderOrientation() {
        if (recorder == null) {
            return;
        }
        
        int orientationHint = 0;
        // Orientation 0 gives 90 for position 1 and 270 otherwise; 90 gives 180; 180 gives 270 for
        // position 1 and 90 otherwise; anything else gives 0. Example: orientation 180 with
        // position 0 gives 90.
        switch (currentOrientation) {
            case 0:
                orientationHint = (cameraPosition == 1) ? 90 : 270;
                break;
            case 90:
                orientationHint = 180;
                break;
            case 180:
                orientationHint = (cameraPosition == 1) ? 270 : 90;
                break;
            default:
                orientationHint = 0;
                break;
        }
        
        try {
            // Called only right after the recorder is built, before prepare; an
            // IllegalStateException is still caught so that setup continues.
            recorder.setOrientationHint(orientationHint);
        } catch (IllegalStateException e) {
            e.getMessage();
        }
    }
    
    /**
     * 释放媒体录制器
     */
    private void releaseMediaRecorder() {
        if (recorder != null) {
            try {
                // stop throws a RuntimeException when the recorder never started or captured no
                // data; it is ignored so that reset and release still run.
                recorder.stop();
            } catch (RuntimeException stopException) {
                // 忽略停止时的异常
                stopException.getMessage();
            }
            
            recorder.reset();
            recorder.release();
            recorder = null;
        }
    }
    
    /**
     * 获取质量描述
     * @param quality 录制质量
     * @return 质量描述字符串
     */
    private String getQualityName(int quality) {
        // Every value other than QUALITY_1080P, including QUALITY_480P, is named 480P.
        switch (quality) {
            case QUALITY_1080P:
                return "1080P";
            default:
                return "480P";
        }
    }
}
