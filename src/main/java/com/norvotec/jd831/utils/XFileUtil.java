package com.norvotec.jd831.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;

import androidx.core.content.FileProvider;

import com.lannelix.base.XBaseApp;
import com.lannelix.base.utils.XShareCacheUtils;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File helpers for photos and downloads: writing a camera bitmap back into its file (with or
 * without the location watermark), Base64 of images, FileProvider URIs, sizes, and the private
 * folder that holds watermarked copies of album pictures.
 */
public class XFileUtil {

    /**
     * Folder of downloaded files, ending with a separator: the app's external Download folder.
     */
    public static final String SD_BASE = downloadDir();

    private static final String WATERMARK_DIR = "watermark";

    private static String downloadDir() {
        File dir = XBaseApp.instance().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = new File(XBaseApp.instance().getFilesDir(), Environment.DIRECTORY_DOWNLOADS);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath() + File.separator;
    }

    /**
     * JPEG (quality 90) of the bitmap as Base64 without line breaks, or "" for a missing or
     * recycled bitmap.
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled()) {
            return "";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * The file's bytes as Base64 without line breaks, or "" when it cannot be read.
     */
    public static String imageToBase64(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        try (InputStream in = new FileInputStream(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (IOException e) {
            return "";
        }
    }

    /**
     * Writes the camera bitmap back into file (the file photoUri points at) with the watermark of
     * the cached position (lon, lat, city). True when the file was written.
     */
    public static boolean bitmapToFilePath(Activity activity, Bitmap bitmap, Uri photoUri, File file) {
        if (bitmap == null) {
            return false;
        }
        return writeJpeg(PhotoUtil.addWatermark(activity, bitmap, null), file);
    }

    /**
     * Same as bitmapToFilePath; when offline is true the watermark's address line reads
     * "离线排查上传" (offline check upload) instead of the cached city.
     */
    public static boolean bitmapToFilePath(Activity activity, Bitmap bitmap, Uri photoUri, File file, boolean offline) {
        if (bitmap == null || bitmap.isRecycled()) {
            return false;
        }
        XShareCacheUtils cache = XShareCacheUtils.getInstance();
        Bitmap marked = PhotoUtil.addWatermark1(activity, bitmap,
                new String[]{cache.getString("lon", ""), cache.getString("lat", ""), cache.getString("city", "")}, offline);
        boolean written = writeJpeg(marked, file);
        if (marked != bitmap) {
            marked.recycle();
        }
        return written;
    }

    /**
     * Same as bitmapToFilePath, for a file taken without a content URI.
     */
    public static boolean bitmapToFilePath(Activity activity, Bitmap bitmap, File file) {
        return bitmapToFilePath(activity, bitmap, null, file);
    }

    /**
     * Same as bitmapToFilePath, without a watermark.
     */
    public static boolean bitmapToFilePathNo(Activity activity, Bitmap bitmap, Uri photoUri, File file) {
        return writeJpeg(bitmap, file);
    }

    /**
     * Same as bitmapToFilePath, with the given longitude, latitude and address in the watermark
     * instead of the cached ones.
     */
    public static boolean bitmapToFilePathWithLocation(Activity activity, Bitmap bitmap, Uri photoUri, File file,
                                                       String longitude, String latitude, String address) {
        if (bitmap == null || bitmap.isRecycled()) {
            return false;
        }
        Bitmap marked = PhotoUtil.addWatermark1(activity, bitmap,
                new String[]{StrUtils.getDev(longitude, ""), StrUtils.getDev(latitude, ""), StrUtils.getDev(address, "")}, false);
        boolean written = writeJpeg(marked, file);
        if (marked != bitmap) {
            marked.recycle();
        }
        return written;
    }

    private static boolean writeJpeg(Bitmap bitmap, File file) {
        if (bitmap == null || file == null) {
            return false;
        }
        try (OutputStream out = new FileOutputStream(file)) {
            boolean ok = bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            return ok;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * content:// URI of the file through the app's FileProvider, for camera EXTRA_OUTPUT.
     */
    public static Uri getUriFromFile(Context context, File file) {
        return FileProvider.getUriForFile(context, StrUtils.getFileProviderName(context), file);
    }

    /**
     * Size in bytes, 0 for a missing file.
     */
    public static long getFileSize(String path) {
        if (TextUtils.isEmpty(path)) {
            return 0;
        }
        File file = new File(path);
        return file.exists() ? file.length() : 0;
    }

    public static boolean isExist(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    /**
     * Adds a copy of the file to the shared gallery (Pictures when isImage, else Movies) so other
     * apps can see it.
     */
    public static void insertMediaPic(Context context, File file, boolean isImage) {
        if (context == null || file == null || !file.exists()) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = context.getContentResolver();
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
            values.put(MediaStore.MediaColumns.MIME_TYPE, isImage ? "image/jpeg" : "video/mp4");
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, isImage ? Environment.DIRECTORY_PICTURES : Environment.DIRECTORY_MOVIES);
            Uri collection = isImage ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI : MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            Uri item = resolver.insert(collection, values);
            if (item == null) {
                return;
            }
            try (InputStream in = new FileInputStream(file); OutputStream out = resolver.openOutputStream(item)) {
                if (out == null) {
                    return;
                }
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            } catch (IOException e) {
                resolver.delete(item, null, null);
            }
        } else {
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(Uri.fromFile(file));
            context.sendBroadcast(intent);
        }
    }

    /**
     * Watermarked copy of an album picture (its compressed file when there is one, else its real
     * path) in the private watermark folder. Returns the copy's path, or "" when it failed.
     */
    public static String saveAlbumWithWatermarkToPrivate(Activity activity, LocalMedia media) {
        if (media == null) {
            return "";
        }
        String path = media.isCompressed() && !TextUtils.isEmpty(media.getCompressPath())
                ? media.getCompressPath() : media.getRealPath();
        if (TextUtils.isEmpty(path)) {
            path = media.getPath();
        }
        return saveAlbumWithWatermarkToPrivate(activity, path);
    }

    /**
     * Watermarked copy of the picture at sourcePath in the private watermark folder, as JPEG.
     * Returns the copy's path, or "" when the picture cannot be read or written.
     */
    public static String saveAlbumWithWatermarkToPrivate(Activity activity, String sourcePath) {
        if (activity == null || TextUtils.isEmpty(sourcePath) || !new File(sourcePath).exists()) {
            return "";
        }
        Bitmap source = BitmapFactory.decodeFile(sourcePath);
        if (source == null) {
            return "";
        }
        File dir = new File(activity.getFilesDir(), WATERMARK_DIR);
        if (!dir.exists() && !dir.mkdirs()) {
            source.recycle();
            return "";
        }
        File target = new File(dir, "wm_" + System.currentTimeMillis() + ".jpg");
        Bitmap marked = PhotoUtil.addWatermark(activity, source, null);
        boolean written = writeJpeg(marked, target);
        if (marked != null && marked != source) {
            marked.recycle();
        }
        source.recycle();
        return written ? target.getAbsolutePath() : "";
    }

    /**
     * Deletes every watermarked copy kept in the private watermark folder.
     */
    public static void clearWatermarkCache(Context context) {
        if (context == null) {
            return;
        }
        File dir = new File(context.getFilesDir(), WATERMARK_DIR);
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            f.delete();
        }
    }
}
