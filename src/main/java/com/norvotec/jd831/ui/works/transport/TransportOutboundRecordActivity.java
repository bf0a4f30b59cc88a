/*
 * Collects the photos and location for a transport outbound record and returns them to the calling
 * screen as a TransportOutboundRecord result. Five image grids each start a camera capture. The
 * chosen group is held in from and becomes the camera request code. On return the picture is
 * decoded off the main thread, plate-checked for groups 1 and 2, watermarked with the current
 * longitude, latitude and address, uploaded, and added to the matching grid. One GPS fix followed
 * by reverse geocoding fills the shared location fields, and every capture is refused until all
 * three are non-empty. When the intent carries an existing record, its photos and location are
 * shown first; on submit each grid becomes a PhotoInfo list that keeps the old bh values, plus a
 * list of the bh of removed photos.
 */
package com.norvotec.jd831.ui.works.transport;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.databinding.ActivityTransportOutboundRecordBinding;
import com.norvotec.jd831.ui.works.transport.model.TransportDetail;
import com.norvotec.jd831.ui.works.transport.model.TransportOutboundRecord;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.GpsLocationService;
import com.norvotec.jd831.utils.ImageAddUtil;
import com.norvotec.jd831.utils.ImageDetectionUtils;
import com.norvotec.jd831.utils.ImageUploadUtils;
import com.norvotec.jd831.utils.LogUtils;
import com.norvotec.jd831.utils.ReverseGeocoder;
import com.norvotec.jd831.utils.XFileUtil;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 运输企业出库记录填报界面
 */
public class TransportOutboundRecordActivity extends XBaseActivity<ActivityTransportOutboundRecordBinding> {
    /**
     * Zero means no capture is pending, which makes onPermissionOpenAll return early. A value from
     * 1 to 5 is passed as the camera request code and later as the upload request code, which
     * picks the target grid.
     */
    private int from = 0;// 1-车辆正面照  2-车辆背面照  3-驾驶员自拍照  4-出库上货清单  5-运输物品表格照
    /**
     * File the camera writes the next photo into. It is replaced before each capture and read back
     * in onActivityResult, so it has to survive activity recreation (see onSaveInstanceState).
     */
    private File cameraPhoto;
    /**
     * Content URI for cameraPhoto. It is handed to the camera as EXTRA_OUTPUT and later to the
     * watermark writer.
     */
    private Uri photoUri;

    /**
     * One grid per photo group, in the order of from: this one is 1, and the four below are 2 to 5
     * in declaration order. restoreRecordData may replace any of them with a new instance.
     */
    private ImageAddUtil imageAddZmz;
    private ImageAddUtil imageAddBmz;
    private ImageAddUtil imageAddZpz;
    private ImageAddUtil imageAddQd;
    private ImageAddUtil imageAddWbz;

    private String address;// 出库地址
    /**
     * Longitude and latitude are kept as the strings the GPS callback delivers and go into the
     * submitted record unparsed.
     */
    private String latitude;
    private String longitude;
    
    // 保存原始记录数据，用于获取PhotoInfo的bh值
    private TransportOutboundRecord originalRecord;

    /**
     * Inflates the layout binding for this screen. Its grid views, btSure and tvSignArea are wired
     * in initViews.
     */
    @Override
    public ActivityTransportOutboundRecordBinding getViewBinding() {
        return ActivityTransportOutboundRecordBinding.inflate(getLayoutInflater());
    }

    /**
     * Left empty. View setup happens in initViews, which onCreate calls.
     */
    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }

    /**
     * Left empty. The only data loaded is the optional record from the intent and the location
     * request, both started in onCreate.
     */
    @Override
    public void getData() {

    }

    /**
     * Keeps the pending photo file and URI while the external camera app is in front. If the
     * activity is recreated without them, cameraPhoto would point at the fresh file created by
     * initViews rather than the one the camera wrote.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (cameraPhoto != null) {
            outState.putString("cameraPhoto", cameraPhoto.getAbsolutePath());
        }
        // photoUri can still be null here, for example before any capture. getParcelable then
        // returns null on restore.
        outState.putParcelable("photoUri", photoUri);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("出库记录");
        // initViews runs before the saved state is read because it calls createFileMuLu, which
        // overwrites cameraPhoto. Reading the saved path afterwards lets the pending capture's
        // file win.
        initViews();
        if (savedInstanceState != null) {
            String savedPhotoPath = savedInstanceState.getString("cameraPhoto");
            if (savedPhotoPath != null) {
                cameraPhoto = new File(savedPhotoPath);
            }
            photoUri = savedInstanceState.getParcelable("photoUri");
        }
        // Starts the GPS fix at once. Captures stay blocked until this fix and the reverse
        // geocoding have filled longitude, latitude and address.
        initLocation();
        
        // 检查是否有传入的记录数据
        TransportOutboundRecord record = (TransportOutboundRecord) getIntent().getSerializableExtra("record");
        // The record's stored location is copied into the same fields the GPS callback writes, so
        // whichever of the two writes last is what gets submitted.
        if (record != null) {
            restoreRecordData(record);
        }
        
        // 开始动态权限申请
        requestPermission(new String[]{
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE
        });
    }

    private void initViews() {
        // 初始化照片存储目录
        createFileMuLu();

        // 第一排：车辆正面照 + 车辆背面照
        imageAddZmz = new ImageAddUtil(this, binding.gridZmz);
        // Each grid accepts up to nine photos. The add listener only starts the capture flow; the
        // photo reaches the grid later through uploadFile.
        imageAddZmz.setMax(9);
        imageAddZmz.setOnImageAddListener(this::startZmzCamera);

        imageAddBmz = new ImageAddUtil(this, binding.gridBmz);
        imageAddBmz.setMax(9);
        imageAddBmz.setOnImageAddListener(this::startBmzCamera);

        // 第二排：驾驶员自拍照 + 出库上货清单
        imageAddZpz = new ImageAddUtil(this, binding.gridZpz);
        imageAddZpz.setMax(9);
        imageAddZpz.setOnImageAddListener(this::startZpzCamera);

        imageAddQd = new ImageAddUtil(this, binding.gridQd);
        imageAddQd.setMax(9);
        imageAddQd.setOnImageAddListener(this::startQdCamera);

        // 第三行：运输物品表格照（左对齐）
        imageAddWbz = new ImageAddUtil(this, binding.gridWbz);
        imageAddWbz.setMax(9);
        imageAddWbz.setOnImageAddListener(this::startWbzCamera);
        
        // 设置提交按钮点击事件
        binding.btSure.setOnClickListener(this::onSubmitClicked);
        
        // 设置定位区域点击事件（重新定位）
        binding.tvSignArea.setOnClickListener(this::onLocateClicked);
    }

    /**
     * 初始化定位
     */
    private void initLocation() {
        // Called from onCreate, the locate tap, the submit checks, every capture method and the
        // image processing step. Each call issues a new single-location request.
        gpsLocation();
    }

    /**
     * GPS定位
     */
    private void gpsLocation() {
        // The fix arrives as a string array with longitude at index 0 and latitude at index 1.
        // Both fields are assigned before the null check, so a fix with a missing coordinate
        // overwrites a previously known value with null.
        GpsLocationService locationService = GpsLocationService.getInstance(this);
        locationService.requestSingleLocation(new GpsLocationService.LocationCallback() {
            @Override
            public void onLocationReceived(String[] location) {
                longitude = location[0];
                latitude = location[1];

                if (longitude == null || latitude == null) {
                    return;
                }
                // A coordinate that does not parse as a double lands in the catch and only shows a
                // toast. address keeps its previous value.
                try {
                    getLocation(Double.parseDouble(longitude), Double.parseDouble(latitude));
                } catch (Exception e) {
                    XToastUtil.showToast(TransportOutboundRecordActivity.this, "定位失败");
                }
            }

            @Override
            public void onLocationFailed(String error) {
                // A non-empty longitude means an earlier fix exists. In that case the failure is
                // sent to the crash reporter as a caught exception and a weak-signal message is
                // shown; otherwise the service's own error text is shown.
                if (!TextUtils.isEmpty(longitude)) {
                    try {
                        CrashReport.postCatchedException(new IllegalArgumentException("运输定位异常：" + error));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    XToastUtil.showToast(TransportOutboundRecordActivity.this, "GPS信号弱，定位失败");
                } else {
                    XToastUtil.showToast(TransportOutboundRecordActivity.this, error);
                }
            }
        });
    }

    /**
     * 根据经纬度获取地址
     */
    private void getLocation(double lon, double lat) throws Exception {
        // Only onSuccess sets address. An error shows its message in the text view but leaves
        // address unchanged, so captures stay blocked if it was still empty.
        ReverseGeocoder reverseGeocoder = new ReverseGeocoder(this);
        reverseGeocoder.getLocationFromAmap(lon, lat, new ReverseGeocoder.OnReverseGeocodeListener() {
            @Override
            public void onSuccess(String addressValue) {
                address = addressValue;
                binding.tvSignArea.setText(address);
                // 写入定位数据
                try {
                    // The cache write is best effort. A failure is only printed and does not undo
                    // the address already shown.
                    ReverseGeocoder.updateLocationCache(address, String.valueOf(lon), String.valueOf(lat));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String errorMessage) {
                binding.tvSignArea.setText(errorMessage);
            }
        });
    }

    /**
     * 权限通过的回调
     */
    @Override
    public void onPermissionOpenAll() {
        // If this also runs after the location and phone-state request from onCreate, from is
        // still 0 and the range check returns early. Only a value set by one of the start...Camera
        // methods opens the camera.
        super.onPermissionOpenAll();

        // 检查是否需要启动相机
        if (from < 1 || from > 5) {
            return;
        }

        LogUtils.d("TransportServed", "Permission granted, starting camera for from=" + from);

        // 每次拍照前重新创建文件，确保每次都是新的文件
        createFileMuLu();

        // 确保文件已创建
        if (!ImageUploadUtils.isCameraPhotoValid(this, cameraPhoto)) {
            // When the new file fails isCameraPhotoValid, the capture is abandoned without a
            // message at this point.
            return;
        }

        LogUtils.d("TransportServed", "Camera photo file ready: " + cameraPhoto.getAbsolutePath());

        try {
            // 跳转系统相机拍照
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The camera writes into the file behind this URI. That is why onActivityResult reads
            // cameraPhoto rather than the returned intent.
            photoUri = XFileUtil.getUriFromFile(this, cameraPhoto);

            if (photoUri == null) {
                LogUtils.e("TransportServed", "Failed to create URI for file: " + cameraPhoto.getAbsolutePath());
                XToastUtil.showToast(this, "创建文件 URI 失败");
                return;
            }

            LogUtils.d("TransportServed", "Photo URI created: " + photoUri.toString());

            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);

            LogUtils.d("TransportServed", "Starting camera activity");
            // from becomes the request code, so onActivityResult receives 1 to 5 and knows which
            // grid the photo belongs to.
            startActivityForResult(intent, from);
        } catch (Exception e) {
            LogUtils.e("TransportServed", "Exception while starting camera", e);
            XToastUtil.showToast(this, "启动相机失败：" + e.getMessage());
        }
    }

    /**
     * Handles only successful camera results. The photo comes from the cameraPhoto and photoUri
     * fields, not from data, because EXTRA_OUTPUT made the camera write into that file.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        LogUtils.d("TransportServed", "onActivityResult: requestCode=" + requestCode + ", resultCode=" + resultCode + ", data=" + data);

        if (resultCode != RESULT_OK) {
            LogUtils.w("TransportServed", "Activity result not OK: " + resultCode);
            return;
        }

        // Codes outside 1 to 5 were not issued by this screen's capture flow and are ignored.
        if (requestCode < 1 || requestCode > 5) {
            return;
        }

        try {
            // 检查拍照文件是否有效
            if (!ImageUploadUtils.isCameraPhotoValid(this, cameraPhoto)) {
                return;
            }

            LogUtils.d("TransportServed", "Processing photo: " + cameraPhoto.getAbsolutePath());

            // 在后台线程中处理图片解码和水印添加
            processImageInBackground(cameraPhoto, photoUri, requestCode);
        } catch (Exception e) {
            LogUtils.e("TransportServed", "Exception in onActivityResult", e);
            XToastUtil.showToast(this, "处理图片时出错：" + e.getMessage());
        }
    }

    /**
     * 在后台线程中处理图片（解码和水印添加）
     * 
     * @param photoFile 照片文件
     * @param photoUri 照片URI
     * @param requestCode 请求码
     */
    private void processImageInBackground(File photoFile, Uri photoUri, int requestCode) {
        // Decoding runs on a one-off executor. Detection, watermarking and toasts are started from
        // runnables posted back to the main looper.
        LogUtils.d("TransportServed", "Starting image processing in background");

        // A new executor is created per photo and shut down in the finally block once its single
        // task has finished, so its thread ends with the job.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler mainHandler = new Handler(Looper.getMainLooper());

        executor.execute(() -> {
            try {
                LogUtils.d("TransportServed", "Background thread: Processing photo: " + photoFile.getAbsolutePath());
                LogUtils.d("TransportServed", "Background thread: File size: " + photoFile.length() + " bytes");

                // 在后台线程中解码bitmap
                Bitmap bitmap = BitmapFactory.decodeFile(photoFile.getAbsolutePath());

                // decodeFile returns null for an unreadable or non-image file. That ends the flow
                // with a retry toast and no upload.
                if (bitmap != null) {
                    LogUtils.d("TransportServed", "Background thread: Bitmap decoded successfully, size: " +
                            bitmap.getWidth() + "x" + bitmap.getHeight());

                    // 在主线程中继续处理图片分发
                    mainHandler.post(() -> {
                        // 检查是否需要车牌识别（照片1-3需要）
                        boolean needPlateDetection = (requestCode == 1 || requestCode == 2 || requestCode == 3);
                        
                        // Codes 1 to 3 go through performDetectionBeforeWatermark, which detects
                        // only for 1 and 2. A code 3 photo therefore takes the same direct route
                        // as codes 4 and 5, just one call later.
                        if (needPlateDetection) {
                            // 需要车牌识别的照片（1-3），先进行识别，成功后才添加水印
                            performDetectionBeforeWatermark(bitmap, photoUri, photoFile, requestCode);
                        } else {
                            // 不需要识别的照片（4-5），直接添加水印并上传
                            processImageAndUpload(bitmap, photoUri, photoFile, requestCode);
                        }
                    });
                } else {
                    LogUtils.e("TransportServed", "Background thread: Failed to decode bitmap from: " + photoFile.getAbsolutePath());
                    mainHandler.post(() -> {
                        XToastUtil.showToast(TransportOutboundRecordActivity.this, "图片解码失败，请重试");
                    });
                }
            } catch (Exception e) {
                LogUtils.e("TransportServed", "Exception in background image processing", e);
                mainHandler.post(() -> {
                    XToastUtil.showToast(TransportOutboundRecordActivity.this, "处理图片时出错：" + e.getMessage());
                });
            } finally {
                // 关闭线程池
                executor.shutdown();
            }
        });
    }

    /**
     * 在添加水印之前进行检测
     * 如果检测失败，不添加水印；如果检测成功，再添加水印并上传
     * 
     * @param bitmap 图片位图
     * @param photoUri 照片URI
     * @param photoFile 照片文件
     * @param requestCode 请求码
     */
    private void performDetectionBeforeWatermark(Bitmap bitmap, Uri photoUri, File photoFile, int requestCode) {
        // 判断是否需要车牌检测（仅车辆正面照和背面照）
        boolean needPlateDetection = (requestCode == 1 || requestCode == 2);
        
        // Example: requestCode 2 runs detection with model type 2 on the file before any watermark
        // is drawn; requestCode 3 skips detection entirely.
        if (needPlateDetection) {
            // 车牌检测
            int modelType = 2;
            String detectionName = "车牌";
            
            // On a negative result the bitmap decoded earlier is recycled and nothing is uploaded.
            // On a positive result the bitmap passes to processImageAndUpload, which recycles it
            // after writing.
            ImageDetectionUtils.detectImage(this, photoFile.getAbsolutePath(), modelType, new ImageDetectionUtils.DetectionCallback() {
                @Override
                public void onDetectionSuccess(boolean detected, String message) {
                    if (detected) {
                        XToastUtil.showToast(TransportOutboundRecordActivity.this, "检测到" + detectionName + "，开始处理图片");
                        // 检测成功后，添加水印并上传
                        processImageAndUpload(bitmap, photoUri, photoFile, requestCode);
                    } else {
                        // 检测失败，不添加水印，释放bitmap
                        if (bitmap != null && !bitmap.isRecycled()) {
                            bitmap.recycle();
                        }
                        XToastUtil.showToast(TransportOutboundRecordActivity.this, "未检测到" + detectionName + "，请重新拍摄");
                        LogUtils.w("TransportOutboundRecord", "Detection failed for " + detectionName + ": " + message);
                    }
                }

                // A service error shows a retake toast and uploads nothing.
                @Override
                public void onDetectionFailed(String errorMessage) {
                    // 检测服务异常，不添加水印
                    XToastUtil.showToast(TransportOutboundRecordActivity.this, "检测服务异常，请重新拍摄");
                }
            });
        } else {
            // 不需要检测，直接添加水印并上传
            processImageAndUpload(bitmap, photoUri, photoFile, requestCode);
        }
    }

    /**
     * 处理图片（添加定位水印）并上传
     * 在后台线程中执行图片处理，在主线程中执行上传和UI操作
     *
     * @param bitmap 图片位图
     * @param photoUri 照片URI
     * @param photoFile 照片文件
     * @param requestCode 请求码
     */
    private void processImageAndUpload(Bitmap bitmap, Uri photoUri, File photoFile, int requestCode) {
        // 在后台线程中处理图片
        ExecutorService executor = Executors.newSingleThreadExecutor();
        // Watermarking writes to disk, so it runs on its own one-off executor, like the decode
        // step. The upload and all toasts are posted back to the main looper.
        Handler mainHandler = new Handler(Looper.getMainLooper());

        executor.execute(() -> {
            try {
                LogUtils.d("TransportServed", "Processing image with watermark: " + photoFile.getAbsolutePath());

                // 没有定位数据的话，尝试刷新一次定位
                if (!isLocationReady()) {
                    // The refresh is only started here. The watermark below uses whatever
                    // longitude, latitude and address hold at this moment, which may still be
                    // empty.
                    LogUtils.w("TransportServed", "Location not ready when processing image, try to refresh");
                    initLocation();
                }
                
                // 添加定位信息水印并写入文件
                boolean success = XFileUtil.bitmapToFilePathWithLocation(
                        this, bitmap, photoUri, photoFile, longitude, latitude, address);

                // success reports whether XFileUtil produced the watermarked output from bitmap,
                // photoUri and photoFile. Only then is photoFile's path uploaded.
                LogUtils.d("TransportServed", "bitmapToFilePath result: " + success);

                // 释放 oldBitmap 占用的内存
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                    LogUtils.d("TransportServed", "Bitmap recycled");
                }

                // 切换回主线程上传文件
                mainHandler.post(() -> {
                    if (success) {
                        LogUtils.d("TransportServed", "Starting upload for file: " + photoFile.getAbsolutePath());
                        uploadFile(photoFile.getAbsolutePath(), requestCode);
                    } else {
                        LogUtils.e("TransportServed", "bitmapToFilePath failed");
                        XToastUtil.showToast(TransportOutboundRecordActivity.this, "图片处理失败，请重试");
                    }
                });
            } catch (Exception e) {
                LogUtils.e("TransportServed", "Exception in image processing", e);
                mainHandler.post(() -> {
                    XToastUtil.showToast(TransportOutboundRecordActivity.this, "处理图片时出错：" + e.getMessage());
                });
            } finally {
                executor.shutdown();
            }
        });
    }

    /**
     * 创建拍照文件目录
     */
    private void createFileMuLu() {
        // Called at startup and before every capture, and each call replaces cameraPhoto. Photos
        // already being processed are unaffected because they hold their own File reference.
        cameraPhoto = ImageUploadUtils.createCameraPhotoFile(this);
    }

    /**
     * 上传文件（异步方式）
     * 使用公共工具类处理上传逻辑，减少重复代码
     */
    private void uploadFile(String filePath, int requestCode) {
        // The upload is asynchronous. The request code is carried through and returned in
        // onUploadSuccess to pick the grid. A failed upload is only logged, and the grid stays
        // unchanged.
        ImageUploadUtils.uploadImageFile(this, filePath, requestCode, new ImageUploadUtils.ImageUploadCallback() {
            @Override
            public void onUploadSuccess(com.norvotec.jd831.bean.OssFileEntity ossFileEntity, int requestCode) {
                addImageToControl(ossFileEntity, requestCode);
            }

            @Override
            public void onUploadFailed(String errorMessage) {
                LogUtils.e("TransportOutboundRecord", "Upload failed: " + errorMessage);
            }

            /**
             * 添加图片到对应的控件中
             */
            private void addImageToControl(com.norvotec.jd831.bean.OssFileEntity ossFileEntity, int requestCode) {
                // Maps codes 1 to 5 onto the five grids in the same order as from; any other code
                // is dropped. notifyData follows each add so the grid redraws.
                switch (requestCode) {
                    case 1:
                        imageAddZmz.addImage(ossFileEntity);
                        imageAddZmz.notifyData();
                        break;
                    case 2:
                        imageAddBmz.addImage(ossFileEntity);
                        imageAddBmz.notifyData();
                        break;
                    case 3:
                        imageAddZpz.addImage(ossFileEntity);
                        imageAddZpz.notifyData();
                        break;
                    case 4:
                        imageAddQd.addImage(ossFileEntity);
                        imageAddQd.notifyData();
                        break;
                    case 5:
                        imageAddWbz.addImage(ossFileEntity);
                        imageAddWbz.notifyData();
                        break;
                }
            }
        });
    }

    /**
     * 恢复记录数据并回显
     */
    private void restoreRecordData(TransportOutboundRecord record) {
        // If an exception occurs, a toast is shown and the grids rebuilt before it keep their
        // restored photos.
        try {
            // 保存原始记录，用于获取PhotoInfo的bh值
            this.originalRecord = record;
            
            // 恢复第一排：车辆正面照和车辆背面照
            if (record.getZmzPaths() != null) {
                // For each group with a non-null list, a fresh ImageAddUtil replaces the one from
                // initViews, using the AfterRestore capture method as its listener. Each PhotoInfo
                // becomes an OssFileEntity whose savePath is copied from lj. That value is the key
                // processImagePaths and getDeletedImageBhs match on later.
                imageAddZmz = new ImageAddUtil(this, binding.gridZmz);
                imageAddZmz.setMax(9);
                imageAddZmz.setOnImageAddListener(this::startZmzCameraAfterRestore);
                for (TransportDetail.PhotoInfo photoInfo : record.getZmzPaths()) {
                    com.norvotec.jd831.bean.OssFileEntity entity = new com.norvotec.jd831.bean.OssFileEntity();
                    entity.setMc(photoInfo.getMc());
                    entity.setSavePath(photoInfo.getLj()); // 立即设置路径
                    entity.setFileSize(photoInfo.getDx()); // 设置文件大小
                    entity.setOriginName(photoInfo.getMc()); // 设置原始名称
                    imageAddZmz.addImage(entity);
                }
                imageAddZmz.notifyData();
            }
            if (record.getBmzPaths() != null) {
                // Same rebuild for the rear photos. The entity's savePath must equal the original
                // lj exactly, or at submit the photo would count as deleted and also as new.
                imageAddBmz = new ImageAddUtil(this, binding.gridBmz);
                imageAddBmz.setMax(9);
                imageAddBmz.setOnImageAddListener(this::startBmzCameraAfterRestore);
                for (TransportDetail.PhotoInfo photoInfo : record.getBmzPaths()) {
                    com.norvotec.jd831.bean.OssFileEntity entity = new com.norvotec.jd831.bean.OssFileEntity();
                    entity.setMc(photoInfo.getMc());
                    entity.setSavePath(photoInfo.getLj()); // 立即设置路径
                    entity.setFileSize(photoInfo.getDx()); // 设置文件大小
                    entity.setOriginName(photoInfo.getMc()); // 设置原始名称
                    imageAddBmz.addImage(entity);
                }
                imageAddBmz.notifyData();
            }
            
            // 恢复第二排：驾驶员自拍照和出库上货清单
            if (record.getZpzPaths() != null) {
                // A null list from the record leaves the initViews grid and its non-restore
                // listener in place for that group.
                imageAddZpz = new ImageAddUtil(this, binding.gridZpz);
                imageAddZpz.setMax(9);
                imageAddZpz.setOnImageAddListener(this::startZpzCameraAfterRestore);
                for (TransportDetail.PhotoInfo photoInfo : record.getZpzPaths()) {
                    com.norvotec.jd831.bean.OssFileEntity entity = new com.norvotec.jd831.bean.OssFileEntity();
                    entity.setMc(photoInfo.getMc());
                    entity.setSavePath(photoInfo.getLj()); // 立即设置路径
                    entity.setFileSize(photoInfo.getDx()); // 设置文件大小
                    entity.setOriginName(photoInfo.getMc()); // 设置原始名称
                    imageAddZpz.addImage(entity);
                }
                imageAddZpz.notifyData();
            }
            if (record.getQdPaths() != null) {
                imageAddQd = new ImageAddUtil(this, binding.gridQd);
                imageAddQd.setMax(9);
                imageAddQd.setOnImageAddListener(this::startQdCameraAfterRestore);
                for (TransportDetail.PhotoInfo photoInfo : record.getQdPaths()) {
                    com.norvotec.jd831.bean.OssFileEntity entity = new com.norvotec.jd831.bean.OssFileEntity();
                    entity.setMc(photoInfo.getMc());
                    entity.setSavePath(photoInfo.getLj()); // 立即设置路径
                    entity.setFileSize(photoInfo.getDx()); // 设置文件大小
                    entity.setOriginName(photoInfo.getMc()); // 设置原始名称
                    imageAddQd.addImage(entity);
                }
                imageAddQd.notifyData();
            }
            
            // 恢复第三行：运输物品表格
            if (record.getWbzPaths() != null) {
                // The optional table photos are restored the same way; with a null list the grid
                // simply stays empty.
                imageAddWbz = new ImageAddUtil(this, binding.gridWbz);
                imageAddWbz.setMax(9);
                imageAddWbz.setOnImageAddListener(this::startWbzCameraAfterRestore);
                for (TransportDetail.PhotoInfo photoInfo : record.getWbzPaths()) {
                    com.norvotec.jd831.bean.OssFileEntity entity = new com.norvotec.jd831.bean.OssFileEntity();
                    entity.setMc(photoInfo.getMc());
                    entity.setSavePath(photoInfo.getLj()); // 立即设置路径
                    entity.setFileSize(photoInfo.getDx()); // 设置文件大小
                    entity.setOriginName(photoInfo.getMc()); // 设置原始名称
                    imageAddWbz.addImage(entity);
                }
                imageAddWbz.notifyData();
            }
            
            // 恢复定位数据
            this.longitude = record.getLongitude();
            // The restored location replaces the fields directly. An empty stored address leaves
            // the text view unchanged and keeps captures blocked until geocoding succeeds.
            this.latitude = record.getLatitude();
            this.address = record.getAddress();
            if (!TextUtils.isEmpty(this.address)) {
                binding.tvSignArea.setText(this.address);
            }
        } catch (Exception e) {
            e.printStackTrace();
            XToastUtil.showToast(this, "恢复数据失败");
        }
    }

    /**
     * 处理图片路径，将OssFileEntity转换为PhotoInfo，并与原始记录数据匹配获取bh值
     */
    private List<TransportDetail.PhotoInfo> processImagePaths(ImageAddUtil imageAdd, List<TransportDetail.PhotoInfo> originalPaths) {
        // Builds the PhotoInfo list for one grid, one entry per current entity in grid order.
        // Example: original [lj a, bh 7] and grid [a, b] give [a with bh 7, b with no bh], where b
        // is a new upload. A null grid or null path list gives an empty list.
        if (imageAdd == null || imageAdd.getPaths() == null) {
            return new ArrayList<>();
        }
        List<TransportDetail.PhotoInfo> newPaths = new ArrayList<>();
        for (com.norvotec.jd831.bean.OssFileEntity entity : imageAdd.getPaths()) {
            TransportDetail.PhotoInfo photoInfo = new TransportDetail.PhotoInfo();
            photoInfo.setMc(entity.getOriginName());
            photoInfo.setLj(entity.getSavePath());
            photoInfo.setDx(entity.getFileSize());
            
            // 设置文件格式
            String fileName = entity.getOriginName();
            // hz is the text after the last dot: img.jpg gives jpg and a.b.png gives png. A name
            // without a dot leaves hz unset.
            if (fileName != null && fileName.contains(".")) {
                photoInfo.setHz(fileName.substring(fileName.lastIndexOf(".") + 1));
            }
            
            // 如果是原来PhotoInfo对象显示的，就让他继续保持原来值
            if (originalPaths != null) {
                for (TransportDetail.PhotoInfo originalPhoto : originalPaths) {
                    // Matching is by exact equality of savePath and lj, and the first match wins.
                    // equals is called on getSavePath, so every entity is expected to carry a
                    // non-null savePath.
                    if (entity.getSavePath().equals(originalPhoto.getLj())) {
                        photoInfo.setBh(originalPhoto.getBh());
                        break;
                    }
                }
            }
            
            newPaths.add(photoInfo);
        }
        return newPaths;
    }

    /**
     * 获取被删除照片的编号列表
     * 比较原始记录和当前显示的照片，找出被删除的照片编号
     */
    private List<String> getDeletedImageBhs(ImageAddUtil imageAdd, List<TransportDetail.PhotoInfo> originalPaths) {
        // Returns the bh of each original photo whose lj no longer appears in the grid. Example:
        // originals [a bh 1, b bh 2] and grid [a] give [2]. Originals without a bh are skipped,
        // and a null grid marks every original that has a bh as deleted.
        List<String> deletedBhs = new ArrayList<>();
        if (originalPaths == null || originalPaths.isEmpty()) {
            return deletedBhs;
        }

        // 比较原始照片，找出被删除的照片编号
        for (TransportDetail.PhotoInfo originalPhoto : originalPaths) {
            boolean exists = false;
            if (imageAdd != null && imageAdd.getPaths() != null) {
                for (com.norvotec.jd831.bean.OssFileEntity entity : imageAdd.getPaths()) {
                    if (entity.getSavePath().equals(originalPhoto.getLj())) {
                        exists = true;
                        break;
                    }
                }
            }
            if (!exists) {
                // 原始照片已被删除，添加到删除列表
                if (originalPhoto.getBh() != null) {
                    deletedBhs.add(originalPhoto.getBh());
                }
            }
        }

        return deletedBhs;
    }

    /**
     * 提交数据
     */
    private void submitData() {
        try {
            // 构建TransportOutboundRecord对象
            TransportOutboundRecord record = new TransportOutboundRecord();
            
            // 设置第一排：车辆正面照和车辆背面照
            // 使用原始记录中的PhotoInfo（如果存在），否则使用新创建的PhotoInfo
            // 同时记录被删除的照片编号
            record.setZmzPaths(processImagePaths(imageAddZmz, originalRecord != null ? originalRecord.getZmzPaths() : null));
            // Both lists for a group come from the same grid and the same original list:
            // processImagePaths gives what remains and getDeletedImageBhs gives what was removed.
            // Without originalRecord, every deleted list is empty and no bh is carried over.
            record.setDeletedZmzBhs(getDeletedImageBhs(imageAddZmz, originalRecord != null ? originalRecord.getZmzPaths() : null));
            record.setBmzPaths(processImagePaths(imageAddBmz, originalRecord != null ? originalRecord.getBmzPaths() : null));
            record.setDeletedBmzBhs(getDeletedImageBhs(imageAddBmz, originalRecord != null ? originalRecord.getBmzPaths() : null));
            
            // 设置第二排：驾驶员自拍照和出库上货清单
            record.setZpzPaths(processImagePaths(imageAddZpz, originalRecord != null ? originalRecord.getZpzPaths() : null));
            record.setDeletedZpzBhs(getDeletedImageBhs(imageAddZpz, originalRecord != null ? originalRecord.getZpzPaths() : null));
            record.setQdPaths(processImagePaths(imageAddQd, originalRecord != null ? originalRecord.getQdPaths() : null));
            record.setDeletedQdBhs(getDeletedImageBhs(imageAddQd, originalRecord != null ? originalRecord.getQdPaths() : null));
            
            // 设置第三行：运输物品表格
            record.setWbzPaths(processImagePaths(imageAddWbz, originalRecord != null ? originalRecord.getWbzPaths() : null));
            record.setDeletedWbzBhs(getDeletedImageBhs(imageAddWbz, originalRecord != null ? originalRecord.getWbzPaths() : null));

            // 设置定位数据
            record.setLongitude(longitude);
            // Location is copied as it stands at submit time. onSubmitClicked has already required
            // a non-empty address, latitude and longitude.
            record.setLatitude(latitude);
            record.setAddress(address);
            
            // 返回数据给上一个界面
            Intent intent = new Intent();
            // The result uses the extra key record, the same key onCreate reads its input from.
            intent.putExtra("record", record);
            // Sets RESULT_OK and finishes. If an exception occurs earlier, nothing is returned and
            // the screen stays open with a toast.
            setResult(RESULT_OK, intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
            XToastUtil.showToast(this, "保存数据失败");
        }
    }

    /**
     * 检查定位信息（经纬度和地址）是否已就绪
     */
    private boolean isLocationReady() {
        // All three must be non-empty. address is set only by a successful reverse geocode or a
        // restored record, so a raw GPS fix alone is not enough.
        return !TextUtils.isEmpty(longitude) && !TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(address);
    }

    /**
     * 提交点击事件
     */
    private void onSubmitClicked(View v) {
        // The handler proceeds only when ButtonUtils.isFastClick() returns true; otherwise the tap
        // is ignored.
        if (ButtonUtils.isFastClick()) {
            // 检查定位信息是否已获取
            if (address == null || address.isEmpty()) {
                // Checks run in a fixed order and stop at the first failure: address, then the
                // front, rear, driver and loading-list photos, then the coordinates. A missing
                // address or coordinate also restarts the location lookup.
                initLocation();
                XToastUtil.showToast(this, "请点击定位图标，重新获取出库地址");
                return;
            }

            // 验证车辆正面照
            if (imageAddZmz == null || imageAddZmz.getPaths() == null || imageAddZmz.getPaths().isEmpty()) {
                XToastUtil.showToast(this, "请上传运输车辆正面照片");
                return;
            }

            // 验证车辆背面照
            if (imageAddBmz == null || imageAddBmz.getPaths() == null || imageAddBmz.getPaths().isEmpty()) {
                XToastUtil.showToast(this, "请上传运输车辆背面照片");
                return;
            }

            // 验证驾驶员自拍照
            if (imageAddZpz == null || imageAddZpz.getPaths() == null || imageAddZpz.getPaths().isEmpty()) {
                XToastUtil.showToast(this, "请上传驾驶员自拍照片");
                return;
            }

            // 验证出库上货清单
            if (imageAddQd == null || imageAddQd.getPaths() == null || imageAddQd.getPaths().isEmpty()) {
                XToastUtil.showToast(this, "请上传出库上货清单");
                return;
            }

            // 运输物品表格照不是必填的，可以不验证
            
            if (latitude == null || longitude == null) {
                // Null and empty coordinates get the same message. The second check catches empty
                // strings that pass the null check.
                initLocation();
                XToastUtil.showToast(this, "你尚未开启手机中的《位置信息》功能，请打开位置服务功能");
                return;
            }

            if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)) {
                initLocation();
                XToastUtil.showToast(this, "你尚未开启手机中的《位置信息》功能，请打开位置服务功能");
                return;
            }

            // 所有验证通过，提交数据
            submitData();
        }
    }

    /**
     * 重新定位点击事件
     */
    private void onLocateClicked(View v) {
        // Tapping the address area restarts the location lookup. The text view updates when
        // geocoding succeeds, or shows its error message when it fails.
        if (ButtonUtils.isFastClick()) {
            initLocation();
        }
    }

    /**
     * 车辆正面照拍照
     */
    private void startZmzCamera() {
        // Capture is refused and the location lookup restarted unless longitude, latitude and
        // address are all present, since the watermark step reads them. Otherwise from is set
        // before the camera permission request, because onPermissionOpenAll reads it to pick the
        // request code.
        LogUtils.d("TransportOutboundRecord", "Before take photo (ZMZ): lon=" + longitude + ", lat=" + latitude + ", address=" + address);
        
        if (!isLocationReady()) {
            XToastUtil.showToast(this, "正在获取出库地址，请稍后再拍照");
            initLocation();
            return;
        }
        from = 1;
        requestPermission(new String[]{Manifest.permission.CAMERA});
    }

    /**
     * 车辆背面照拍照
     */
    private void startBmzCamera() {
        // Same location gate as startZmzCamera; from 2 sends the photo through plate detection
        // into the rear grid.
        LogUtils.d("TransportOutboundRecord", "Before take photo (BMZ): lon=" + longitude + ", lat=" + latitude + ", address=" + address);
        
        if (!isLocationReady()) {
            XToastUtil.showToast(this, "正在获取出库地址，请稍后再拍照");
            initLocation();
            return;
        }
        from = 2;
        requestPermission(new String[]{Manifest.permission.CAMERA});
    }

    /**
     * 驾驶员自拍照拍照
     */
    private void startZpzCamera() {
        // Same gate; from 3 skips detection and fills the driver photo grid.
        LogUtils.d("TransportOutboundRecord", "Before take photo (ZPZ): lon=" + longitude + ", lat=" + latitude + ", address=" + address);
        
        if (!isLocationReady()) {
            XToastUtil.showToast(this, "正在获取出库地址，请稍后再拍照");
            initLocation();
            return;
        }
        from = 3;
        requestPermission(new String[]{Manifest.permission.CAMERA});
    }

    /**
     * 出库上货清单拍照
     */
    private void startQdCamera() {
        // Same gate; from 4 goes straight to watermark and upload into the loading-list grid.
        LogUtils.d("TransportOutboundRecord", "Before take photo (QD): lon=" + longitude + ", lat=" + latitude + ", address=" + address);
        
        if (!isLocationReady()) {
            XToastUtil.showToast(this, "正在获取出库地址，请稍后再拍照");
            initLocation();
            return;
        }
        from = 4;
        requestPermission(new String[]{Manifest.permission.CAMERA});
    }

    /**
     * 运输物品表格照拍照
     */
    private void startWbzCamera() {
        // Same gate; from 5 fills the optional table grid without detection.
        LogUtils.d("TransportOutboundRecord", "Before take photo (WBZ): lon=" + longitude + ", lat=" + latitude + ", address=" + address);
        
        if (!isLocationReady()) {
            XToastUtil.showToast(this, "正在获取出库地址，请稍后再拍照");
            initLocation();
            return;
        }
        from = 5;
        requestPermission(new String[]{Manifest.permission.CAMERA});
    }

    /**
     * 恢复数据后车辆正面照拍照
     */
    private void startZmzCameraAfterRestore() {
        // Listener that restoreRecordData installs. Its body matches startZmzCamera, so restored
        // and fresh grids follow the same capture path with from 1.
        LogUtils.d("TransportOutboundRecord", "Before take photo (restore ZMZ): lon=" + longitude + ", lat=" + latitude + ", address=" + address);

        if (!isLocationReady()) {
            XToastUtil.showToast(this, "正在获取出库地址，请稍后再拍照");
            initLocation();
            return;
        }
        from = 1;
        requestPermission(new String[]{Manifest.permission.CAMERA});
    }

    /**
     * 恢复数据后车辆背面照拍照
     */
    private void startBmzCameraAfterRestore() {
        // Restored counterpart of startBmzCamera, setting from to 2.
        LogUtils.d("TransportOutboundRecord", "Before take photo (restore BMZ): lon=" + longitude + ", lat=" + latitude + ", address=" + address);

        if (!isLocationReady()) {
            XToastUtil.showToast(this, "正在获取出库地址，请稍后再拍照");
            initLocation();
            return;
        }
        from = 2;
        requestPermission(new String[]{Manifest.permission.CAMERA});
    }

    /**
     * 恢复数据后驾驶员自拍照拍照
     */
    private void startZpzCameraAfterRestore() {
        // Restored counterpart of startZpzCamera, setting from to 3.
        LogUtils.d("TransportOutboundRecord", "Before take photo (restore ZPZ): lon=" + longitude + ", lat=" + latitude + ", address=" + address);

        if (!isLocationReady()) {
            XToastUtil.showToast(this, "正在获取出库地址，请稍后再拍照");
            initLocation();
            return;
        }
        from = 3;
        requestPermission(new String[]{Manifest.permission.CAMERA});
    }

    /**
     * 恢复数据后出库上货清单拍照
     */
    private void startQdCameraAfterRestore() {
        // Restored counterpart of startQdCamera, setting from to 4.
        LogUtils.d("TransportOutboundRecord", "Before take photo (restore QD): lon=" + longitude + ", lat=" + latitude + ", address=" + address);

        if (!isLocationReady()) {
            XToastUtil.showToast(this, "正在获取出库地址，请稍后再拍照");
            initLocation();
            return;
        }
        from = 4;
        requestPermission(new String[]{Manifest.permission.CAMERA});
    }

    /**
     * 恢复数据后运输物品表格照拍照
     */
    private void startWbzCameraAfterRestore() {
        // Restored counterpart of startWbzCamera, setting from to 5.
        LogUtils.d("TransportOutboundRecord", "Before take photo (restore WBZ): lon=" + longitude + ", lat=" + latitude + ", address=" + address);

        if (!isLocationReady()) {
            XToastUtil.showToast(this, "正在获取出库地址，请稍后再拍照");
            initLocation();
            return;
        }
        from = 5;
        requestPermission(new String[]{Manifest.permission.CAMERA});
    }

}
