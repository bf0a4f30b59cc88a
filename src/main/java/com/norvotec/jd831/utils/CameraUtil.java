package com.norvotec.jd831.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import com.lannelix.base.utils.XToastUtil;

import java.io.File;

/**
 * Takes one photo with the system camera for an activity. createFileMuLu prepares the target
 * file, captureImage starts the camera with request code REQUEST_CAMERA (119), and the activity
 * hands that result to handleCameraResult, which watermarks the photo in place and reports its
 * path.
 */
public class CameraUtil {

    public static final int REQUEST_CAMERA = 119;

    private final Activity activity;
    private final OnCameraResultListener listener;
    private File cameraPhoto;
    private Uri photoUri;

    public interface OnCameraResultListener {
        void onCameraResult(String path);
    }

    public CameraUtil(Activity activity, OnCameraResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Creates a new empty file for the next photo (see PhotoUtil.createFileMuLu). Without storage
     * permission no file is made and captureImage does nothing.
     */
    public void createFileMuLu() {
        cameraPhoto = PhotoUtil.createFileMuLu(activity, (first, second) -> {
        });
    }

    /**
     * Opens the camera, writing into the file from createFileMuLu (made here if there is none).
     */
    public void captureImage() {
        if (cameraPhoto == null) {
            createFileMuLu();
        }
        if (cameraPhoto == null) {
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        photoUri = XFileUtil.getUriFromFile(activity, cameraPhoto);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_CAMERA);
    }

    /**
     * Reads the photo back, writes it again with the location watermark and reports its path. A
     * photo that cannot be read or written is reported as "", after a message.
     */
    public void handleCameraResult() {
        String path = "";
        if (cameraPhoto != null && cameraPhoto.exists()) {
            Bitmap bitmap = BitmapFactory.decodeFile(cameraPhoto.getAbsolutePath());
            if (XFileUtil.bitmapToFilePath(activity, bitmap, photoUri, cameraPhoto)) {
                path = cameraPhoto.getAbsolutePath();
            }
            if (bitmap != null) {
                bitmap.recycle();
            }
        }
        if (path.isEmpty()) {
            XToastUtil.showToast(activity, "图片处理失败");
        }
        if (listener != null) {
            listener.onCameraResult(path);
        }
    }
}
