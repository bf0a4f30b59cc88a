/*
 * Static helpers for the photo and video capture flow. They check or request camera, audio and
 * storage permissions, create an empty .png target file, and launch the camera to write into it.
 * They also stamp a captured bitmap with either a logo or a red text block of device ID, time,
 * longitude, latitude and city. addWatermark falls back to addWatermark1 when no logo is given or
 * drawing fails, reading location from the cached "lon", "lat" and "city" values. createFileMuLu
 * or createPath supply the File that openCamera turns into the output Uri; no state is kept
 * between calls.
 */
package com.norvotec.jd831.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.lannelix.base.utils.XAppUtil;
import com.lannelix.base.utils.XDialogUtils;
import com.lannelix.base.utils.XPermissionUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XViewUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import unnamed.PhotoResultListener;

public class PhotoUtil {

    /**
     * Delegates to startCameraPermission, which does nothing when loan_uuid is non-empty.
     */
    public static void requestCameraAndStoragePermissions(Activity activity, String loan_uuid, String photoMac) {
        startCameraPermission(activity, loan_uuid, photoMac);
    }

    /**
     * Returns a new ARGB_8888 copy of bitmap with the logo drawn near the bottom-left, or null for
     * a null bitmap; a null watermark or any exception yields the text stamp instead.
     */
    public static Bitmap addWatermark(Activity activity, Bitmap bitmap, Bitmap watermark) {
        try {
            if (bitmap == null) {
                return null;
            }
            if (watermark == null) {//需要自动添加经纬度水印
                return addWatermark1(activity, bitmap, new String[]{XShareCacheUtils.getInstance().getString("lon", ""), XShareCacheUtils.getInstance().getString("lat", ""), XShareCacheUtils.getInstance().getString("city", "")}, false);
            }
            Bitmap logoBitmap = watermark;
            int bitmapWidth = bitmap.getWidth();
            int bitmapHeight = bitmap.getHeight();
            // The width/height ratio picks the logo box: from 4:3 to 16:9 inclusive, a quarter of
            // the width by a fifth of the height; wider, a third of the width by a fifth of the
            // width; narrower, 4/10 of the height by a fifth of the height. Example: 1500x1000
            // gives ratio 1.5, so the logo becomes 375x200.
            float scaleSize = (float) bitmapWidth / bitmapHeight;
            if (16f / 9f >= scaleSize && scaleSize >= 4f / 3f) {
                logoBitmap = zoomBitmap(watermark, bitmapWidth / 4, bitmapHeight / 5);
            } else if (scaleSize > 16f / 9f) {
                logoBitmap = zoomBitmap(watermark, bitmapWidth / 3, bitmapWidth * 3 / 15);
            } else if (scaleSize < 4f / 3f) {
                logoBitmap = zoomBitmap(watermark, bitmapHeight * 4 / 10, bitmapHeight / 5);
            }
            // zoomBitmap returns null only for a null input, so this restores the unscaled logo in
            // that case.
            if (null == logoBitmap) {
                logoBitmap = watermark;
            }

            //创建一个新的和SRC长度宽度一样的位图
            Bitmap bmp = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);

            Canvas cv = new Canvas(bmp);
            //在 bmp 上绘制 src
            cv.drawBitmap(bitmap, 0, 0, null);
            //在 bmp 的 水印的位置(左下角)，10像素宽高地方绘制另一个图片
            cv.drawBitmap(logoBitmap, 10, bitmap.getHeight() - logoBitmap.getHeight() - 20, null);
            cv.save();
            cv.restore();
            return bmp;
        } catch (Exception exception) {
            return addWatermark1(activity, bitmap, new String[]{XShareCacheUtils.getInstance().getString("lon", ""), XShareCacheUtils.getInstance().getString("lat", ""), XShareCacheUtils.getInstance().getString("city", "")}, false);
        }
    }

    /**
     * Scales the photo to the screen width, copies it into an RGB_565 bitmap and draws wrapped red
     * 12sp text at the bottom-left. address[0] is longitude, address[1] latitude and address[2]
     * the address line, each printed only if the array is long enough. When is is true, the fixed
     * offline line replaces address[2].
     */
    public static Bitmap addWatermark1(Activity activity, Bitmap photo, String[] address, Boolean is) {
        int w = photo.getWidth(), h = photo.getHeight();

        // Example: a 1080 px screen and a 4000 px wide photo give rate 0.27, so the output is 1080
        // px wide.
        float rate = ((float) XAppUtil.screenWidth(activity)) / (float) w;
        Matrix matrix = new Matrix();
        // The second factor rate*h/h reduces to rate, so both axes scale equally and the aspect
        // ratio is kept.
        matrix.postScale(rate, (float) rate * (float) h / (float) h);
        Bitmap temp = Bitmap.createBitmap(photo, 0, 0, w, h, matrix, true);
        Bitmap bitmap = Bitmap.createBitmap(temp.getWidth(), temp.getHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(temp, 0, 0, null);
        TextPaint textPaint = new TextPaint();
        textPaint.reset();
        textPaint.clearShadowLayer();
        textPaint.setColor(Color.RED);
        textPaint.setTextSize(XViewUtil.sp2px(activity, 12f));
        StringBuilder sb = new StringBuilder();
        // 获取设备号失败时留空
        String imei = "";
        try {
            imei = XAppUtil.getIMEI(activity);
        } catch (Exception e) {
        }
        sb.append("设备号:" + imei);
        // Uses a fixed pattern with Locale.CHINA, formatted in the device's default time zone.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        Date curDate = new Date(System.currentTimeMillis());
        sb.append("\n" + "时间" + ":" + formatter.format(curDate) + "\n");
        if (address != null) {
            if (address.length > 0) {
                sb.append("经度:" + address[0] + "\n");
            }
            if (address.length > 1) {
                sb.append("纬度:" + address[1] + "\n");
            }
            if (is) {
                sb.append("地址:离线排查上传");
            } else if (address.length > 2) {
                sb.append("地址:" + address[2]);
            }
        } else {
            if (is) {
                sb.append("地址:离线排查上传");
            }
        }
        // The wrap width is the scaled width minus 20, matching the 20 px left offset so that
        // lines stay inside the image.
        StaticLayout layout = new StaticLayout(sb.toString(), textPaint, temp.getWidth() - 20,
                Layout.Alignment.ALIGN_NORMAL, 1f, 0.0f, false);
        //调整layout的位置 字符串在bitmap的位置  左下角
        canvas.translate(20, temp.getHeight() - layout.getHeight() - 30);//调整绘制的起始位置
        layout.draw(canvas);
        return bitmap;
    }

    public static void requestVideoAndStoragePermissions(Activity activity, String loan_uuid, String videoMac) {
        startVideoPermission(activity, loan_uuid, videoMac);
    }

    // 将Bitmap转换为字节列表（PNG格式）
    public static byte[] bitmap2Bytes(Bitmap bitmap) {
        // PNG is lossless, so Android ignores the quality value of 95.
        ByteArrayOutputStream output2 = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 95, output2);
        return output2.toByteArray();
    }

    /**
     * Checks only READ_EXTERNAL_STORAGE. If it is granted, it replaces any file at a fresh
     * timestamped path with an empty one and returns it, or returns null if creation throws
     * IOException. Otherwise it calls onResult.onSuccess with two empty strings and returns null,
     * so callers must handle null.
     */
    public static File createFileMuLu(Activity activity, DialogUtils.OnResult onResult) {
        if (ContextCompat.checkSelfPermission(activity,
                Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            String filePath = PhotoUtil.createPath(activity);
            File file = new File(filePath);
            try {
                //判断文件是否存在
                if (file.exists()) {
                    //存在就删除
                    file.delete();
                }
                //创建文件
                file.createNewFile();
                return file;
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        } else {
            onResult.onSuccess("", "");
            return null;
        }
    }

    /**
     * Uses the external cache directory when external storage is mounted, else the internal files
     * directory, and names the file by the current milliseconds, e.g. <dir>/<millis>.png.
     */
    public static String createPath(Activity activity) {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File file = new File(activity.getExternalCacheDir().getPath() + File.separator + System.currentTimeMillis() + ".png");
            if (file.exists()) {
                file.delete();
            }
            return activity.getExternalCacheDir().getPath() + File.separator + System.currentTimeMillis() + ".png";
        } else {
            File file = new File(activity.getFilesDir() + File.separator + System.currentTimeMillis() + ".png");
            if (file.exists()) {
                file.delete();
            }
            return activity.getFilesDir() + File.separator + System.currentTimeMillis() + ".png";
        }
    }

    /**
     * 拍照还需要摄像权限
     */
    private static void startCameraPermission(Activity activity, String loan_uuid, String photoMac) {
        // Opens the permission screen for camera plus write and read storage only when loan_uuid
        // is null or empty.
        if (TextUtils.isEmpty(loan_uuid)) {
            //开启权限申请
            XXPermissions.startPermissionActivity(activity, new String[]{Permission.CAMERA, Permission.WRITE_EXTERNAL_STORAGE, Permission.READ_EXTERNAL_STORAGE});
        }
    }

    private static void startVideoPermission(Activity activity, String loan_uuid, String photoMac) {
        // Same as startCameraPermission but also asks for RECORD_AUDIO.
        if (TextUtils.isEmpty(loan_uuid)) {
            //开启权限申请
            XXPermissions.startPermissionActivity(activity, new String[]{Permission.CAMERA, Permission.RECORD_AUDIO, Permission.WRITE_EXTERNAL_STORAGE, Permission.READ_EXTERNAL_STORAGE});
        }
    }

    /**
     * 打开相机
     *
     * @param activity
     * @param file    保存的路径
     */
    public static Uri openCamera(Activity activity, File file, int requestCode) {
        // Passing the Uri as EXTRA_OUTPUT makes the camera app write the full image into file; the
        // caller keeps the returned Uri and matches requestCode in onActivityResult.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri picUri = XFileUtil.getUriFromFile(activity, file);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, picUri);
        activity.startActivityForResult(intent, requestCode);
        return picUri;
    }

    /**
     * 打开相机前判断存储和相机权限
     *
     * @param activity
     */
    public static void openCameraAndToPermission(Activity activity, OnOpenPermissionResultCallback onOpenPermissionResultCallback) {
        // If any check returns true, it shows the error dialog with listener type 1 and returns
        // without calling the callback.
        boolean isDenied = XPermissionUtil.checkPermissionForever(activity, Manifest.permission.CAMERA);
        boolean isDenied1 = XPermissionUtil.checkPermissionForever(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        boolean isDenied2 = XPermissionUtil.checkPermissionForever(activity, Manifest.permission.READ_EXTERNAL_STORAGE);
        if (isDenied || isDenied1 || isDenied2) {
            XDialogUtils.showPermissionsErrorDialog(activity, "相机与文件存储", new PhotoResultListener(activity, 1)).show();
            return;
        }
        // Never requests anything: it calls onSuccess only when all three permissions are granted,
        // else onRefuse.
        if (ContextCompat.checkSelfPermission(activity,
                Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(activity,
                Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            onOpenPermissionResultCallback.onSuccess();
        } else {
            onOpenPermissionResultCallback.onRefuse();
        }
    }

    /**
     * Same flow as openCameraAndToPermission, with RECORD_AUDIO added and listener type 0 for the
     * dialog.
     */
    public static void openVideoAndToPermission(Activity activity, OnOpenPermissionResultCallback onOpenPermissionResultCallback) {
        boolean isDenied = XPermissionUtil.checkPermissionForever(activity, Manifest.permission.CAMERA);
        boolean isDenied1 = XPermissionUtil.checkPermissionForever(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        boolean isDenied2 = XPermissionUtil.checkPermissionForever(activity, Manifest.permission.RECORD_AUDIO);
        boolean isDenied3 = XPermissionUtil.checkPermissionForever(activity, Manifest.permission.READ_EXTERNAL_STORAGE);
        if (isDenied || isDenied1 || isDenied2 || isDenied3) {
            XDialogUtils.showPermissionsErrorDialog(activity, "相机、文件、语音存储", new PhotoResultListener(activity, 0)).show();
            return;
        }
        if (ContextCompat.checkSelfPermission(activity,
                Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(activity,
                Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(activity,
                Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            onOpenPermissionResultCallback.onSuccess();
        } else {
            onOpenPermissionResultCallback.onRefuse();
        }
    }

    //缩放图片
    private static Bitmap zoomBitmap(Bitmap bitmap, int width, int height) {
        // Stretches to exactly width x height without keeping the aspect ratio; a 500x500 logo
        // into 375x200 gives sx 0.75 and sy 0.4. The input is returned unchanged if either target
        // is not positive or createBitmap throws.
        if (bitmap == null) {
            return null;
        }

        try {
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            if (width > 0 && height > 0) {
                Matrix matrix = new Matrix();
                float sx = ((float) width / w);
                float sy = ((float) height / h);
                matrix.postScale(sx, sy); // 长和宽放大缩小的比例
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
            }
        } catch (Exception e) {

        }
        return bitmap;
    }

    /**
     * Chooses the directory the same way as createPath(Activity) but uses the caller's name,
     * deleting any existing file at that path first.
     */
    public static String createPath(Activity activity, String fileName) {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File file = new File(activity.getExternalCacheDir().getPath() + File.separator + fileName);
            if (file.exists()) {
                file.delete();
            }
            return activity.getExternalCacheDir().getPath() + File.separator + fileName;
        } else {
            File file = new File(activity.getFilesDir() + File.separator + fileName);
            if (file.exists()) {
                file.delete();
            }
            return activity.getFilesDir() + File.separator + fileName;
        }
    }


    /**
     * onSuccess means every needed permission is granted and onRefuse that some is not; neither is
     * called when the error dialog is shown.
     */
    public interface OnOpenPermissionResultCallback {
        void onSuccess();

        void onRefuse();
    }
}
