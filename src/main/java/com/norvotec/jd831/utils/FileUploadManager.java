/*
 * Uploads a chosen image or video to the /certificat/upload path and hands the first returned file
 * entity to an ImageAddUtil. performUpload checks that the file exists and a network is available,
 * stamps images with a watermark rendered from a layout filled with time, date, device number,
 * coordinates and city, and copies the result into a temp_uploads folder in internal storage.
 * uploadToServer posts that copy; on either outcome it shows a toast, logs failures through
 * MdFactoryUtils.mdSave, and deletes the copy and any watermark file, while onFinished dismisses
 * the loading dialog. cleanupTempFiles empties the temp_uploads folder.
 */
package com.norvotec.jd831.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XAppUtil;
import com.lannelix.base.utils.XDateUtil;
import com.lannelix.base.utils.XNetworkUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.ApiHostUtils;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.OssFileEntity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.List;

import unnamed.StringHelper;

public class FileUploadManager {
    private static final String TAG = "FileUploadManager";
    private static final String TEMP_UPLOADS_DIR = "temp_uploads";
    private static final String TEMP_IMAGE_PREFIX = "temp_image_";
    private static final String TEMP_VIDEO_PREFIX = "temp_video_";
    private static final String TEMP_WATERMARK_PREFIX = "temp_watermarked_";

    /**
     * addWatermarkToImage casts this to Activity; with a non-Activity context the cast throws, the
     * catch there returns null, and the image upload stops with the watermark-failure toast.
     */
    private final Context context;

    public FileUploadManager(Context context) {
        this.context = context;
    }

    /**
     * 上传图片
     */
    public void uploadImage(String filePath, Dialog loadingDialog, ImageAddUtil imageAddUtil) {
        // The label passed on doubles as the switch between image and video handling in
        // performUpload and as the prefix of the file-specific messages and log entries.
        performUpload(filePath, "图片", loadingDialog, imageAddUtil);
    }

    /**
     * 上传视频
     */
    public void uploadVideo(String filePath, Dialog loadingDialog, ImageAddUtil imageAddUtil) {
        // Any label other than the image one skips watermarking and gives the internal copy a .mp4
        // extension.
        performUpload(filePath, "视频", loadingDialog, imageAddUtil);
    }

    /**
     * 公共上传逻辑
     */
    private void performUpload(String filePath, String fileType, Dialog loadingDialog, ImageAddUtil imageAddUtil) {
        // 1. 验证文件和网络
        if (!validateUploadConditions(filePath, fileType)) {
            return;
        }
        
        // 2. 准备文件对象
        File fileToUpload = new File(filePath);
        File watermarkedFile = null;
        
        // 3. 如果是图片，处理水印
        if (fileType.equals("图片")) {
            // Watermarking runs before the copy, so the copy in temp_uploads holds the stamped
            // image while the file at filePath stays untouched.
            watermarkedFile = addWatermarkToImage(fileToUpload);
            if (watermarkedFile == null) {
                XToastUtil.showToast(context, "图片水印处理失败，请重试");
                return;
            }
            fileToUpload = watermarkedFile;
        }
        
        // 4. 复制到内部存储
        String tempFileName = "temp_" + (fileType.equals("图片") ? "image" : "video") + "_" + System.currentTimeMillis() + (fileType.equals("图片") ? ".jpg" : ".mp4");
        File copiedFile = copyToInternalStorage(fileToUpload, tempFileName);
        
        // copyToInternalStorage returns null on any exception, so reaching this branch means the
        // copy failed and nothing is sent.
        if (copiedFile == null) {
            XToastUtil.showToast(context, "文件处理失败，请重试");

            // 清理水印文件（如果有）
            if (watermarkedFile != null && watermarkedFile != new File(filePath)) {
                deleteTempFile(watermarkedFile);
            }

            return;
        }
        
        // 5. 执行上传
        uploadToServer(copiedFile, filePath, fileType, loadingDialog, imageAddUtil,
                      watermarkedFile != null && watermarkedFile != new File(filePath) ? watermarkedFile : null);
    }

    /**
     * 验证上传条件
     */
    private boolean validateUploadConditions(String filePath, String fileType) {
        // 验证文件存在
        File file = new File(filePath);
        // Checked before the network, so a missing file produces its own message without the
        // network state being queried.
        if (!file.exists()) {
            XToastUtil.showToast(context, fileType + "文件不存在，请重新选择");
            return false;
        }
        
        // 验证网络
        if (!XNetworkUtil.isNetworkAvailable(context)) {
            XToastUtil.showToast(context, "当前网络不可用，请检查网络连接");
            return false;
        }
        
        return true;
    }

    /**
     * 复制文件到内部存储
     */
    private File copyToInternalStorage(File sourceFile, String fileName) {
        try {
            // 使用应用的内部存储目录
            File tempDir = new File(context.getFilesDir(), TEMP_UPLOADS_DIR);

            // The result of mkdirs is not checked; if the folder cannot be created, opening the
            // output stream throws and the method returns null.
            if (!tempDir.exists()) {
                tempDir.mkdirs();
            }

            File destinationFile = new File(tempDir, fileName);

            // 复制文件
            try (FileInputStream inputStream = new FileInputStream(sourceFile);
                 FileOutputStream outputStream = new FileOutputStream(destinationFile)) {

                // Copies in 8 KB chunks; read returns -1 at the end of the stream, which ends the
                // loop.
                byte[] buffer = new byte[8192];
                int bytesRead;

                while ((bytesRead = inputStream.read(buffer)) > 0) {
                    outputStream.write(buffer, 0, bytesRead);
                }

                outputStream.flush();
            }

            return destinationFile;

        } catch (Exception e) {

            // Any failure while opening, reading or writing, including a missing source file, is
            // reported to the caller as null.
            return null;
        }
    }

    /**
     * 上传文件到服务器
     */
    private void uploadToServer(File file, String originalPath, String fileType,
                               Dialog loadingDialog, ImageAddUtil imageAddUtil, File watermarkedFile) {
        // The same upload path appears again in both callbacks when failures are logged with the
        // original file path.
        String uploadUrl = StringHelper.appendHostUrl(new StringBuilder(), "/certificat/upload");

        XHttpUtils.uploadFileWithOkHttp(context, uploadUrl, file, loadingDialog, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String responseBody) {
                try {
                    Gson gson = new Gson();
                    // The body is parsed as a result wrapper holding a list of OssFileEntity; a
                    // body that fails to parse, or parses to null, throws here or on getStatus and
                    // lands in the catch below.
                    XResultData<List<OssFileEntity>> result = gson.fromJson(responseBody, new TypeToken<XResultData<List<OssFileEntity>>>(){}.getType());

                    // Status 0 counts as success; any other status shows the server's error text
                    // and logs it together with the original path.
                    if (result.getStatus() == 0) {
                        if (result.getData() != null && result.getData().size() > 0) {
                            // Only the first returned entity is passed on, even if several come
                            // back, and notifyData is called right after the add.
                            imageAddUtil.addImage(result.getData().get(0));
                            imageAddUtil.notifyData();
                        } else {

                            XToastUtil.showToast(context, "上传失败：服务器返回数据为空");
                        }
                    } else {
                        XToastUtil.showToast(context, result.getErrorInfo());

                        MdFactoryUtils.mdSave(ApiHostUtils.getHostUrl() + "/certificat/upload",
                                "签到" + fileType + "：" + originalPath,
                                StrUtils.getSbxxCj() + "-" + result.getErrorInfo());
                    }
                } catch (Exception e) {
                    XToastUtil.showToast(context, "上传失败：数据解析错误");
                    e.printStackTrace();
                }

                // Placed after the try/catch, so the internal copy is deleted whether parsing
                // succeeded or failed.
                deleteTempFile(file);

                // 删除水印临时文件（如果有）
                if (watermarkedFile != null) {
                    deleteTempFile(watermarkedFile);
                }
            }

            @Override
            public void onFailed(int code, String error) {

                String errorMsg = fileType + "上传失败";
                // Checked in order: a timeout mention wins over a 413 mention, any other non-empty
                // text is appended to the message, and a null or empty error keeps the generic
                // text.
                if (error != null && error.contains("timeout")) {
                    errorMsg = fileType + "上传超时，请检查网络后重试";
                } else if (error != null && error.contains("413")) {
                    errorMsg = fileType + "文件过大，请选择较小的文件";
                } else if (error != null && !error.isEmpty()) {
                    errorMsg = fileType + "上传失败：" + error;
                }

                XToastUtil.showToast(context, errorMsg);

                MdFactoryUtils.mdSave(StringHelper.appendHostUrl(new StringBuilder(), "/certificat/upload"),
                        "签到" + fileType + "：" + originalPath,
                        StrUtils.getSbxxCj() + "-" + error);

                deleteTempFile(file);
                // 删除水印临时文件（如果有）
                if (watermarkedFile != null) {
                    deleteTempFile(watermarkedFile);
                }
            }

            @Override
            public void onFinished() {

                // 关闭加载对话框
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    // Closing happens here rather than in onSuccess or onFailed so the dialog goes
                    // away however the request ends, as long as the HTTP helper calls onFinished;
                    // isShowing avoids dismissing a dialog that is already closed.
                    loadingDialog.dismiss();

                }
            }
        });
    }

    /**
     * 删除临时文件
     */
    private void deleteTempFile(File file) {
        // A null or missing file is skipped, and a failed delete is ignored.
        if (file != null && file.exists()) {
            try {
                file.delete();

            } catch (Exception e) {

            }
        }
    }


    /**
     * 添加图片水印并返回新文件
     */
    public File addWatermarkToImage(File file) {
        try {
            // A file that is not a decodable image makes BitmapFactory return null, which ends the
            // method before any layout work.
            Bitmap originalBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
            if (originalBitmap == null) {
                return null;
            }

            // Inflating with a null parent gives a detached view, which is why renderViewToBitmap
            // measures and lays it out by hand.
            View viewBitmap = LayoutInflater.from(context).inflate(R.layout.laout_water, null);
            TextView tv_sj = viewBitmap.findViewById(R.id.tv_sj);
            TextView tv_rq = viewBitmap.findViewById(R.id.tv_nyr);
            TextView tv_ie = viewBitmap.findViewById(R.id.tv_ie);
            TextView tv_jd = viewBitmap.findViewById(R.id.tv_jd);
            TextView tv_wd = viewBitmap.findViewById(R.id.tv_wd);
            TextView tv_dz = viewBitmap.findViewById(R.id.tv_dz);

            // 填充水印数据
            tv_sj.setText(XDateUtil.getCurrentDate("HH:mm:ss"));
            tv_rq.setText(XDateUtil.getCurrentDate("yyyy年MM月dd日"));
            try {
                // If reading the device identifier throws, the device line keeps whatever text the
                // layout defines and watermarking continues.
                tv_ie.setText("设备号：" + XAppUtil.getIMEI(context));
            } catch (Exception e) {

            }
            // Coordinates and city are read from values cached under the lon, lat and city keys,
            // so they reflect whatever was last stored there, not a fresh fix.
            tv_jd.setText("经度：" + XShareCacheUtils.getInstance().getString("lon"));
            tv_wd.setText("维度：" + XShareCacheUtils.getInstance().getString("lat"));
            String address = XShareCacheUtils.getInstance().getString("city");
            tv_dz.setText("地址：" + address);

            // 将水印视图叠加到原图上
            Bitmap watermarkedBitmap = PhotoUtil.addWatermark(
                    (Activity) context,
                    originalBitmap,
                    renderViewToBitmap(viewBitmap)
            );

            // The original bitmap is released and the failure logged before returning null, which
            // makes performUpload abort the upload.
            if (watermarkedBitmap == null) {
                originalBitmap.recycle();
                MdFactoryUtils.mdSave("签到图片加水印失败", file.getAbsolutePath(), StrUtils.getSbxxCj());
                return null;
            }

            // 创建临时文件保存水印后的图片
            File watermarkedFile = new File(context.getFilesDir(),
                    TEMP_WATERMARK_PREFIX + System.currentTimeMillis() + ".jpg");

            try (FileOutputStream out = new FileOutputStream(watermarkedFile)) {
                // The watermark file is written straight into the files directory, not into
                // temp_uploads, so cleanupTempFiles does not remove it; only the callbacks in
                // uploadToServer delete it.
                watermarkedBitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
                out.flush();
            }

            // 清理内存
            originalBitmap.recycle();
            watermarkedBitmap.recycle();

            return watermarkedFile;

        } catch (Exception e) {

            // Failures such as the Activity cast or the file write are logged with their message
            // and reported as null.
            MdFactoryUtils.mdSave("签到图片加水印异常", e.getMessage(), StrUtils.getSbxxCj());
            return null;
        }

    }

    /**
     * 将视图渲染为Bitmap
     */
    private Bitmap renderViewToBitmap(View view) {
        try {
            // An UNSPECIFIED spec with size 0 lets the layout take its natural size instead of
            // being constrained by a parent it does not have.
            int width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(width, height);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            // The cache bitmap returned by getDrawingCache belongs to the view and is what gets
            // laid over the photo.
            view.buildDrawingCache();
            return view.getDrawingCache();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 清理临时文件
     */
    public void cleanupTempFiles() {
        try {
            // 清理上传目录的临时文件
            File tempDir = new File(context.getFilesDir(), TEMP_UPLOADS_DIR);
            // Deletes the direct children of temp_uploads; a subfolder that is not empty fails to
            // delete without any error being raised.
            if (tempDir.exists() && tempDir.isDirectory()) {
                File[] files = tempDir.listFiles();
                if (files != null) {
                    for (File file : files) {
                        file.delete();
                    }
                }
            }
        } catch (Exception e) {
        }
    }
}
