/*
 * Runs a portrait camera screen that previews on a TextureView, captures one photo, optionally
 * stamps it with location text, saves it to a file and returns that file path to the caller.
 * Opening the camera is tied to the surface and lifecycle: onStart (or the surface listener) and
 * onResume open it, onPause releases it, and openCamera does nothing while a camera is already
 * held. A location client runs at the same time and fills the latitude, longitude and address
 * strings that savePhoto reads when it adds the watermark. Capture stops the preview, saves on an
 * io thread and then shows either the confirm button or the shutter again. Confirming returns the
 * "path" extra with RESULT_OK.
 */
package com.norvotec.jd831.ui.common;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.media.ExifInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.lannelix.base.utils.MapUtils;
import com.lannelix.base.utils.XPermissionUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.utils.PhotoUtil;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import unnamed.CameraClickListener;
import unnamed.ProviderHelpers;

public class CameraActivity extends UIActivity {

    private TextureView textureView;                //相机预览View
    private ImageView ivOk, ivTakePhoto, cameraClose, cameraFace;  //确定、拍照、关闭、切换摄像头按钮
    private Camera camera;
    private String path;                            //照片路径
    /**
     * Written on the io thread by the save task and read on the main thread by the close and
     * confirm handlers; true only after the current photo file was written.
     */
    private boolean isSuccess;  //是否拍照成功
    /**
     * Subscription of the latest save task, disposed in onDestroy.
     */
    private Disposable disposable;
    private AMapLocationClient locationClient;
    /**
     * Records whether a camera was held at pause time, so that onResume reopens it only in that
     * case.
     */
    private boolean pausedWithCamera;

    /**
     * Empty until the location listener delivers a fix or falls back to cached values, so a photo
     * taken before that is stamped with empty text.
     */
    private String latitude = "", longitude = "", address = "";
    /**
     * Value of the "info" extra; when it is null or empty the saved photo gets a watermark,
     * otherwise the camera bytes are saved unchanged.
     */
    private String isWaterTag = "";

    /**
     * 相机位置
     * 0前置
     * 1后置
     */
    private int cameraPosition = 1;

    /**
     * Value of the "offline" extra, passed on to the watermark call.
     */
    private boolean offLine = false;

    /**
     * PNG is lossless, so the quality argument 90 has no effect on the output bytes.
     */
    public static byte[] bitmap2Bytes(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 90, baos);
        return baos.toByteArray();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_pai);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Only asks for the permissions; the camera may still open before they are granted, and
        // openCamera handles a failure to open.
        XPermissionUtil.initPermission(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
        ivOk = findViewById(R.id.camera_choice);
        ivTakePhoto = findViewById(R.id.camera_take_picture);
        cameraClose = findViewById(R.id.camera_close);
        cameraFace = findViewById(R.id.camera_facing);

        // The confirm button stays hidden until a photo has been saved.
        ivOk.setVisibility(View.INVISIBLE);
        ivTakePhoto.setVisibility(View.VISIBLE);

        textureView = findViewById(R.id.camera_texture);

        isWaterTag = getIntent().getStringExtra("info");
        offLine = getIntent().getBooleanExtra("offline", false);

        initView();
        // Location starts right away, so a fix can arrive before the user presses the shutter.
        location();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposable != null) {
            disposable.dispose();
        }
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
    }

    @Override
    public void onPause() {
        // The camera is released on pause, and onResume (or onStart) opens it again.
        pausedWithCamera = camera != null;
        stopPreview(true);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The surface check covers a resume before the TextureView has its surface; in that case
        // the listener set in onStart opens the camera later.
        if (pausedWithCamera && textureView.isAvailable()) {
            pausedWithCamera = false;
            openCamera(textureView.getSurfaceTexture());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // If a permission is still denied and can still be asked for, the request is made again once.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first permission that is denied with a rationale still allowed triggers the new
        // request; the break stops the loop after it, and a permission denied with "don't ask
        // again" gives no rationale, so it is not asked for again.
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {

                XPermissionUtil.initPermission(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA});
                break;
            }
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // When onStart opens the camera here, the later onResume call finds a camera already held
        // and openCamera returns without opening a second one.
        if (textureView.isAvailable()) {
            openCamera(textureView.getSurfaceTexture());
        } else {
            textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
                @Override
                public void onSurfaceTextureAvailable(final SurfaceTexture surface, int width, int height) {
                    openCamera(surface);
                }

                @Override
                public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

                }

                @Override
                public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                    // Returning true lets the TextureView release the SurfaceTexture itself; the
                    // camera is released separately in onPause.
                    return true;
                }

                @Override
                public void onSurfaceTextureUpdated(SurfaceTexture surface) {

                }
            });
        }
    }

    /**
     * Each click listener gets this activity and an index from 0 to 3.
     */
    private void initView() {
        cameraClose.setOnClickListener(new CameraClickListener(this, 0));
        ivOk.setOnClickListener(new CameraClickListener(this, 1));
        ivTakePhoto.setOnClickListener(new CameraClickListener(this, 2));
        cameraFace.setOnClickListener(new CameraClickListener(this, 3));
        // The path is made once, so every retake saves over the same file.
        path = createPath();
    }

    /**
     * 点击事件入口
     */
    public static void handleCloseClick(CameraActivity activity, View view) {
        activity.onCloseClicked(view);
    }

    public static void handleFacingClick(CameraActivity activity, View view) {
        activity.onFacingClicked(view);
    }

    public static void handleTakePhotoClick(CameraActivity activity, View view) {
        activity.onTakePhotoClicked(view);
    }

    public static void handleOkClick(CameraActivity activity, View view) {
        activity.onOkClicked(view);
    }

    /**
     * 关闭或重拍
     */
    private void onCloseClicked(View v) {
        // After a successful shot this button means "retake": it restarts the preview of the
        // camera still held and swaps the buttons back; before a shot it closes the screen with no
        // result.
        if (isSuccess) {
            isSuccess = false;
            restartPreview();
            ivOk.setVisibility(View.INVISIBLE);
            ivTakePhoto.setVisibility(View.VISIBLE);
        } else {
            finish();
        }
    }

    /**
     * 确定所拍的照片
     */
    private void onOkClicked(View view) {
        // Does nothing until a save has succeeded, so the caller always receives the path of a
        // written file.
        if (isSuccess) {
            Intent intent = new Intent();
            intent.putExtra("path", path);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * 拍照
     */
    private void onTakePhotoClicked(View view) {
        if (camera != null) {
            try {
                // Only the third (JPEG) callback is given, so callback receives compressed image
                // bytes; a call that the camera rejects ends in the toast instead of a crash.
                camera.takePicture(null, null, callback);
            } catch (Exception e) {
                XToastUtil.showToast(this, "拍摄失败");
            }
        }
    }

    /**
     * 切换前后置摄像头
     */
    private void onFacingClicked(View view) {
        // rotate handles its own open failures; anything thrown before those is swallowed here and
        // leaves the current camera as it was.
        try {
            rotate();
        } catch (Exception ignored) {
        }
    }

    /**
     * 开始定位
     */
    private void location() {

        AMapLocationClientOption option = MapUtils.getDefaultOption();

        AMapLocationClient client;
        try {
            // The client constructor can throw, and then the screen works without location and the
            // coordinate strings stay empty.
            client = new AMapLocationClient(getApplicationContext());
        } catch (Exception e) {
            XToastUtil.showToast(this, "定位初始化失败");
            return;
        }
        locationClient = client;
        client.setLocationOption(option);
        client.setLocationListener(aMapLocation -> {

            // A good fix updates the fields, caches them under "lon", "lat" and "city" for later
            // screens, and stops further updates; a failed fix keeps locating and uses the values
            // cached by an earlier fix.
            if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                address = aMapLocation.getAddress();
                longitude = aMapLocation.getLongitude() + "";
                latitude = aMapLocation.getLatitude() + "";
                XShareCacheUtils.getInstance().putString("lon", aMapLocation.getLongitude() + "");
                XShareCacheUtils.getInstance().putString("lat", aMapLocation.getLatitude() + "");
                XShareCacheUtils.getInstance().putString("city", aMapLocation.getAddress());
                client.stopLocation();
            } else {
                address = XShareCacheUtils.getInstance().getString("city");
                longitude = XShareCacheUtils.getInstance().getString("lon");
                latitude = XShareCacheUtils.getInstance().getString("lat");
            }

        });
        client.startLocation();
    }

    /**
     * 打开相机
     */
    private void openCamera(SurfaceTexture surface) {
        // The null check makes repeated calls from onStart, onResume and the surface listener
        // harmless.
        if (camera == null) {
            try {
                // Opens camera id 0 and marks the position as 1, the value initCameraParameters
                // treats as the back camera.
                camera = Camera.open(0);
                cameraPosition = 1;
                camera.setPreviewTexture(surface);
                initCameraParameters(textureView.getWidth(), textureView.getHeight());
                camera.startPreview();
            } catch (Exception e) {
                // A camera object that opened but failed during setup is released with a failure
                // toast; when opening itself threw, the failure is treated as missing permission
                // and the user is sent toward settings.
                if (camera != null) {
                    camera.release();
                    camera = null;
                    XToastUtil.showToast(this, "打开相机失败");
                } else {
                    go2setting("当前操作需要使用相机权限，请点击“设置”-“权限管理”-打开所需权限。", true);
                }
            }
        }
    }

    /**
     * 重启预览
     */
    private void restartPreview() {
        // The camera was only stopped, not released, by the capture callback, so starting the
        // preview again is enough; if that fails the camera is released and nothing more is shown.
        if (camera == null) return;
        try {
            camera.startPreview();
        } catch (Exception e) {
            camera.release();
            camera = null;
        }
    }

    /**
     * 设置相机参数
     */
    private void initCameraParameters(int width, int height) {
        Camera.Parameters parameters = camera.getParameters();
        // Position 1 gets output rotation 90 and continuous picture focus; the other position gets
        // 270 because the front sensor is mounted facing the other way.
        if (cameraPosition == 1) {
            parameters.setRotation(90);
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        } else {
            parameters.setRotation(270);
        }
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        List<Camera.Size> pictureSizes = parameters.getSupportedPictureSizes();
        // Sizes are only changed when preview sizes are reported; otherwise the camera defaults
        // stay.
        if (sizes != null && sizes.size() > 0) {
            Camera.Size bestPreviewSize = getBestSize(sizes, width, height);
            Camera.Size bestPictureSize = getOptimalSize(pictureSizes, width, height);
            parameters.setPreviewSize(bestPreviewSize.width, bestPreviewSize.height);
            parameters.setPictureSize(bestPictureSize.width, bestPictureSize.height);
        }
        // Turns the landscape sensor preview upright in the portrait-locked screen.
        camera.setDisplayOrientation(90);
        camera.setParameters(parameters);
    }

    /**
     * 处理拍照形成的照片，并显示操作按钮
     */
    private Camera.PictureCallback callback = new Camera.PictureCallback() {
        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            // The shutter is hidden at once so that a second press cannot start another capture
            // while this one is being saved.
            ivTakePhoto.setVisibility(View.INVISIBLE);
            // Stops without releasing, so the frozen preview stays on screen and restartPreview
            // can resume the same camera on retake.
            stopPreview(false);
            // Decoding, rotating, watermarking and writing run on an io thread; only the button
            // changes run on the main thread.
            Observable.<Boolean>create(emitter -> {
                        isSuccess = savePhoto(path, data);
                        emitter.onNext(isSuccess);
                    }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Boolean>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable = d;
                        }

                        @Override
                        public void onNext(Boolean b) {
                            // On failure the shutter comes back and the confirm button is removed
                            // from layout so the user can try again.
                            if (b != null && b) {
                                ivOk.setVisibility(View.VISIBLE);
                            } else {
                                ivTakePhoto.setVisibility(View.VISIBLE);
                                ivOk.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            XToastUtil.showToast(CameraActivity.this, "拍照失败，请退出重试");
                            // Reports the failure with device brand and model attached, since the
                            // buttons are left hidden in this case.
                            CrashReport.postCatchedException(new IllegalArgumentException("拍照不显示按钮：" + Build.BRAND.trim() + "--" + Build.MODEL.trim() + "--" + e.getMessage()));
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    };

    /**
     * 切换前后置摄像头并重新开始预览
     */
    private void rotate() {
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        int numberOfCameras = Camera.getNumberOfCameras();
        // Walks the camera ids and switches to the first one facing the opposite way from the
        // current position; when no such camera exists, nothing changes.
        for (int i = 0; i < numberOfCameras; i++) {
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraPosition == 1) {
                if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    try {
                        // The position is changed before opening, so initCameraParameters picks
                        // the rotation and focus for the new camera.
                        cameraPosition = 0;
                        camera.stopPreview();
                        camera.release();
                        camera = null;
                        camera = Camera.open(i);
                        camera.setPreviewTexture(textureView.getSurfaceTexture());
                        initCameraParameters(textureView.getWidth(), textureView.getHeight());
                        camera.startPreview();
                        break;
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Any failure while switching falls back to camera id 0, which also resets
                        // the position to 1.
                        reopenDefaultCamera();
                        break;
                    }
                }
            } else {
                if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    try {
                        cameraPosition = 1;
                        camera.stopPreview();
                        camera.release();
                        camera = null;
                        camera = Camera.open(i);
                        camera.setPreviewTexture(textureView.getSurfaceTexture());
                        initCameraParameters(textureView.getWidth(), textureView.getHeight());
                        camera.startPreview();
                        break;
                    } catch (Exception e) {
                        e.printStackTrace();
                        reopenDefaultCamera();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Releases any half-opened camera and opens the default back camera again.
     */
    private void reopenDefaultCamera() {
        // Releases a camera that may have been opened but not set up, so that openCamera's null
        // check lets it open again.
        if (camera != null) {
            camera.release();
            camera = null;
        }
        openCamera(textureView.getSurfaceTexture());
    }

    /**
     * 停止相机预览，需要时释放相机
     */
    private void stopPreview(boolean needRelease) {
        // The needRelease flag separates a pause (release) from a capture (keep for retake); any
        // exception releases the camera anyway so it is not left half open.
        if (camera != null) {
            try {
                camera.setPreviewCallback(null);
                camera.stopPreview();
                if (needRelease) {
                    camera.release();
                    camera = null;
                }
            } catch (Exception e) {
                if (camera != null) {
                    camera.release();
                    camera = null;
                }
            }
        }
    }

    private String createPath() {
        // Uses the external cache dir when external storage is mounted, otherwise the app's
        // internal files dir; the name is the current time in milliseconds plus ".png".
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File f = new File(getExternalCacheDir().getPath() + File.separator + System.currentTimeMillis() + ".png");
            if (f.exists()) f.delete();
            return getExternalCacheDir().getPath() + File.separator + System.currentTimeMillis() + ".png";
        } else {
            File f = new File(getFilesDir() + File.separator + System.currentTimeMillis() + ".png");
            if (f.exists()) f.delete();
            return getFilesDir() + File.separator + System.currentTimeMillis() + ".png";
        }
    }

    /**
     * Returns true only when the bytes were written; any failure in decoding, watermarking or
     * writing returns false.
     */
    private boolean savePhoto(String url, byte[] data) {
        FileOutputStream fos = null;
        boolean isShow = false;
        try {
            // The decoded bitmap is only used on the watermark path; without a watermark the
            // original camera bytes are written.
            Bitmap bitmap = byteArrayToBitmap(data);
            byte[] bytes = data;

            if (TextUtils.isEmpty(isWaterTag)) {
                // The watermark gets longitude, latitude and address in that order plus the
                // offline flag, and the result is encoded as PNG.
                bitmap = PhotoUtil.addWatermark1(this, bitmap, new String[]{longitude, latitude, address}, offLine);
                bytes = bitmap2Bytes(bitmap);
            }

            fos = new FileOutputStream(url);
            fos.write(bytes);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return isShow;
    }

    /**
     * 调整拍摄后显示的照片旋转问题
     */
    private Bitmap byteArrayToBitmap(byte[] data) {
        // Decodes the full-size image once; the matrix below is applied to this bitmap.
        Bitmap bm = BitmapFactory.decodeByteArray(data, 0, data.length);// 创建源位图
        //是否写入临时文件成功
        boolean isWriteFile = false;
        FileOutputStream fos = null;
        // The EXIF orientation is read from a file path here, so the JPEG bytes are first written
        // to a temporary file under the same folder rule as createPath.
        String tempfileUrl = createPath();
        //新位图
        Bitmap revitionImageSourceWithSave = null;
        try {
            fos = new FileOutputStream(tempfileUrl);
            fos.write(data);
            fos.flush();
            isWriteFile = true;
        } catch (Exception e) {
            isWriteFile = false;
            e.printStackTrace();
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        //写入成功后按EXIF方向调整
        if (isWriteFile) {
            ExifInterface ei = null;
            try {
                ei = new ExifInterface(tempfileUrl);
            } catch (IOException e) {
                e.printStackTrace();
            }
            int orientation = ei.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_UNDEFINED);
            Matrix m = new Matrix();
            // Each EXIF value maps to a matrix; for example ORIENTATION_ROTATE_90 on a 4000x3000
            // image rotates by 90 degrees and gives a 3000x4000 bitmap, while NORMAL and UNDEFINED
            // leave the identity matrix.
            switch (orientation) {
                case ExifInterface.ORIENTATION_UNDEFINED:
                    break;
                case ExifInterface.ORIENTATION_NORMAL:
                    break;
                case ExifInterface.ORIENTATION_FLIP_HORIZONTAL: // left-right mirrored
                    m.setScale(-1, 1);
                    break;
                case ExifInterface.ORIENTATION_FLIP_VERTICAL: // up-side down mirrored
                    m.setScale(1, -1);
                    break;
                case ExifInterface.ORIENTATION_TRANSPOSE: // reflected about the line from top-left to bottom-right mirrored and rotate 90 cw
                    // Transpose is a 90-degree rotation followed by a left-right mirror, applied
                    // in that order by postScale.
                    m.setRotate(90);
                    m.postScale(-1, 1);
                    break;
                case ExifInterface.ORIENTATION_TRANSVERSE: // reflected about the line from top-right to bottom-left mirrored and rotate 90 ccw
                    m.setRotate(-90);
                    m.postScale(-1, 1);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    m.postRotate(90);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    m.postRotate(180);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    m.postRotate(270);
                    break;
            }
            //返回按方向调整后的新位图
            revitionImageSourceWithSave = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(),
                    bm.getHeight(), m, true);

        }
        // The temporary copy is removed whether or not the orientation step ran.
        new File(tempfileUrl).delete();
        return revitionImageSourceWithSave;
    }

    /**
     * Starts at quality 95 and, while the result is over 200 KB, retries at 80, 60, 40 and 20;
     * after 20 the quality would reach 0, so the loop stops and returns the last result even if it
     * is still large.
     */
    private byte[] compressBitmapToBytes(Bitmap image) {
        if (image == null) return null;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 95, baos);
        byte[] bytes = baos.toByteArray();
        int options = 80;
        while (bytes.length > 200 * 1024 && options > 0) {
            baos.reset();
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);
            options -= 20;
            bytes = baos.toByteArray();
        }
        return bytes;
    }

    /**
     * The first decode only reads the dimensions; each side is divided by 720x1280 with integer
     * division and the larger factor is used as the sample size.
     */
    private Bitmap compressBitmap(byte[] data) {
        if (data == null) return null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        int width = options.outWidth;
        int height = options.outHeight;
        if (width == 0 || height == 0) return null;
        int widthScale = width / 720;
        int heightScale = height / 1280;
        int scale;
        // Example: 3000x4000 gives widthScale 4 and heightScale 3, so scale is 4 and the decode is
        // about 750x1000; 480x640 gives 0 and 0, so scale falls back to 1.
        if (widthScale < heightScale && heightScale >= 1) {
            scale = heightScale;
        } else {
            if (widthScale >= heightScale && widthScale >= 1) {
                scale = widthScale;
            } else {
                scale = 1;
            }
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = scale;
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }

    /**
     * 选择宽高比最接近的PreviewSize
     */
    private Camera.Size getBestSize(List<Camera.Size> sizes, int w, int h) {
        // The view is portrait while camera sizes are landscape, so the view's width/height is
        // compared with each size's height/width; for a 1080x1920 view, 0.5625 exactly matches a
        // 1920x1080 preview.
        float ratio = (float) w / h;
        Camera.Size best = (Camera.Size) ProviderHelpers.getWithOffset(sizes, -1);
        // Any real difference is below 100, so the first size always replaces the starting value;
        // on equal differences the earlier size stays.
        float minRatio = 100;
        for (Camera.Size size : sizes) {
            float r = Math.abs((float) size.height / size.width - ratio);
            if (r < minRatio) {
                minRatio = r;
                best = size;
            }
        }
        return best;
    }

    /**
     * 选择宽高比最接近、宽度最接近预览高度的PictureSize
     */
    private Camera.Size getOptimalSize(List<Camera.Size> sizes, int w, int h) {
        // Target is the view's height/width compared with each picture size's width/height; for a
        // 1080x1920 view that is about 1.778.
        float tr = (float) h / w;
        float minr = Float.MAX_VALUE;
        int mind = Integer.MAX_VALUE;
        Camera.Size best = null;
        for (Camera.Size size : sizes) {
            float r = Math.abs((float) size.width / size.height - tr);
            if (r < minr) {
                minr = r;
                mind = Math.abs(h - size.width);
                best = size;
            } else if (r == minr) {
                int d = Math.abs(h - size.width);
                if (d < mind) {
                    mind = d;
                    best = size;

                }
            }
        }
        return best;
    }
}
