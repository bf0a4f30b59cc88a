/*
 * Copies photos and videos into files got from OfflineRecordManager and reads them back. Images
 * are decoded and written again as JPEG at quality 85, while videos are copied byte for byte. Both
 * get a name made of a prefix and the current time in milliseconds, and both return the path of
 * the new file. The two loaders look a name up through the same manager and return either a Bitmap
 * or a Uri that another app can open.
 */
package com.norvotec.jd831.ui.works.lixian;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 媒体文件处理工具类
 */
public class MediaUtils {

    // 缓存图片文件
    public static String cacheImage(Context context, Uri imageUri, OfflineRecordManager manager)
            throws IOException {
        // 从Uri获取原始图片
        Bitmap bitmap;
        // try-with-resources closes the input stream as soon as decoding is done, before the
        // output file is opened.
        try (InputStream inputStream = context.getContentResolver().openInputStream(imageUri)) {
            bitmap = BitmapFactory.decodeStream(inputStream);
        }

        // 创建缓存文件
        String fileName = "img_" + System.currentTimeMillis() + ".jpg";
        // The manager gives the File for the name; its path is what this method returns and what
        // callers keep.
        File cacheFile = manager.getMediaFile(fileName);

        // 保存到缓存 (压缩质量85%)
        try (FileOutputStream out = new FileOutputStream(cacheFile)) {
            // Quality 85 makes the cached copy a fresh JPEG, whatever format the source was.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
        }

        // 返回缓存文件的路径
        return cacheFile.getPath();
    }


    /**
     * 缓存视频文件到应用私有目录
     * @param context 上下文
     * @param sourceVideoUri 原始视频的Uri
     * @param manager OfflineRecordManager实例
     * @return 缓存后的路径
     * @throws IOException 操作异常
     */
    public static String cacheVideo(Context context, Uri sourceVideoUri, OfflineRecordManager manager)
            throws IOException {
        // 生成缓存文件名（时间戳+MP4扩展名）
        String fileName = "video_" + System.currentTimeMillis() + ".mp4";

        // 获取应用私有目录下的缓存文件
        File cacheFile = manager.getMediaFile(fileName);

        // 从Uri读取视频数据，写入到应用私有目录
        try (InputStream inputStream = context.getContentResolver().openInputStream(sourceVideoUri);
             OutputStream outputStream = new FileOutputStream(cacheFile)) {
            // Copies in 1 KB chunks; read returns -1 at end of stream, and the > 0 test stops the
            // loop on that.
            byte[] buffer = new byte[1024];
            int bytesRead;
            while ((bytesRead = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, bytesRead);
            }
        }

        // 返回缓存文件的路径
        return cacheFile.getPath();
    }


    // 加载缓存图片
    public static Bitmap loadCachedImage(OfflineRecordManager manager, String relativePath)
            throws IOException {
        // Found through getMediaFile just as the cache methods do; decodeFile returns null if the
        // file is missing or can't be decoded.
        File imageFile = manager.getMediaFile(relativePath);
        return BitmapFactory.decodeFile(imageFile.getAbsolutePath());
    }

    // 加载缓存视频URI
    public static Uri loadCachedVideo(Context context, OfflineRecordManager manager, String relativePath)
            throws IOException {
        File videoFile = manager.getMediaFile(relativePath);
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(context,
                context.getPackageName() + ".fileprovider", videoFile)
                : Uri.fromFile(videoFile);
    }
}
