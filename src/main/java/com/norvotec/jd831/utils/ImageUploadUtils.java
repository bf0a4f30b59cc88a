/*
 * Manages photo files for upload: creating a camera output file, checking it, sending a file to
 * the server, and removing local copies afterwards. createCameraPhotoFile makes an empty file
 * under the app's files directory for the camera to write into. isCameraPhotoValid checks that
 * file after capture, and uploadImageFile posts a file and parses the reply. After every server
 * reply, success or failure, uploadImageFile schedules deletion of the local file and its media
 * store rows 500 ms later on the main looper. Failures are shown as toasts and also passed to an
 * optional ImageUploadCallback.
 */
package com.norvotec.jd831.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.ApiHostUtils;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.OssFileEntity;

import java.io.File;
import java.util.List;

import org.xutils.http.RequestParams;

import unnamed.StringHelper;

/** 图片上传 工具类
 */
public class ImageUploadUtils {

    /**
     * Returns false with a toast when the reference is null or the file is missing. The size is
     * not checked, so an empty file still passes.
     */
    public static boolean isCameraPhotoValid(Context context, File cameraPhoto) {
        if (cameraPhoto == null) {
            LogUtils.e("ImageUploadUtils", "cameraPhoto is null");
            XToastUtil.showToast(context, "拍照文件丢失，请重试");
            return false;
        }

        if (!cameraPhoto.exists()) {
            LogUtils.e("ImageUploadUtils", "cameraPhoto file not exists: " + cameraPhoto.getAbsolutePath());
            XToastUtil.showToast(context, "拍照文件不存在，请重试");
            return false;
        }

        return true;
    }

    /**
     * Returns null after showing a toast when the directory or file can't be made or an exception
     * occurs, so callers must check for null before starting the camera.
     */
    public static File createCameraPhotoFile(Context context) {
        String fileName = "camera_photo_" + System.currentTimeMillis() + ".jpg";
        try {
            // 使用应用内部存储
            File internalStorage = new File(context.getFilesDir(), "pictures");
            LogUtils.d("ImageUploadUtils", "Using internal storage: " + internalStorage.getAbsolutePath());

            // The pictures directory is created on first use, and the method gives up if mkdirs
            // fails.
            if (!internalStorage.exists()) {
                boolean created = internalStorage.mkdirs();
                LogUtils.d("ImageUploadUtils", "Created internal storage dir: " + created);
                if (!created) {
                    LogUtils.e("ImageUploadUtils", "Failed to create internal storage directory");
                    XToastUtil.showToast(context, "无法创建存储目录");
                    return null;
                }
            }

            File photoFile = new File(internalStorage, fileName);
            LogUtils.d("ImageUploadUtils", "Creating camera photo file: " + photoFile.getAbsolutePath());

            // 确保文件不存在
            if (photoFile.exists()) {
                boolean deleted = photoFile.delete();
                LogUtils.d("ImageUploadUtils", "Deleted existing file: " + deleted);
            }

            // 创建新文件
            boolean created = photoFile.createNewFile();
            LogUtils.d("ImageUploadUtils", "Created file: " + created + ", exists: " + photoFile.exists());

            // Success is judged by whether the file exists afterwards, not by the return value of
            // createNewFile.
            if (!photoFile.exists()) {
                LogUtils.e("ImageUploadUtils", "Failed to create camera photo file");
                XToastUtil.showToast(context, "无法创建拍照文件");
                return null;
            }

            LogUtils.d("ImageUploadUtils", "Successfully created camera photo file");
            return photoFile;

        } catch (Exception e) {
            LogUtils.e("ImageUploadUtils", "Exception while creating camera photo file", e);
            XToastUtil.showToast(context, "创建拍照文件时出错：" + e.getMessage());
            return null;
        }
    }

    /**
     * 删除临时文件和媒体库引用
     */
    public static void deleteTempFileAndMedia(Context context, String path) {
        // Null or empty paths are ignored. Media store rows are removed before the file so the
        // gallery keeps no entry for a deleted file. All exceptions are logged and swallowed.
        try {
            if (path == null || path.isEmpty()) {
                return;
            }

            // 首先尝试从媒体库删除
            deleteFromMediaStore(context, path);

            // 然后删除文件
            File file = new File(path);
            if (file.exists()) {
                boolean deleted = file.delete();
                LogUtils.d("ImageUploadUtils", "Deleted temp file: " + path + ", success: " + deleted);

                // A failed delete gets one retry through forceDeleteFile.
                if (!deleted) {
                    LogUtils.w("ImageUploadUtils", "Failed to delete temp file: " + path);
                    // 如果删除失败，尝试强制删除
                    forceDeleteFile(path);
                }
            } else {
                LogUtils.d("ImageUploadUtils", "Temp file not exists: " + path);
            }
        } catch (Exception e) {
            LogUtils.e("ImageUploadUtils", "Exception while deleting temp file: " + path, e);
        }
    }

    /**
     * 从媒体库删除指定路径的文件
     */
    private static void deleteFromMediaStore(Context context, String filePath) {
        try {
            ContentResolver contentResolver = context.getContentResolver();
            // Matches rows whose stored file path equals filePath exactly; each matching row is
            // then deleted by its ID.
            String selection = MediaStore.Images.Media.DATA + "=?";
            String[] selectionArgs = new String[]{filePath};

            LogUtils.d("ImageUploadUtils", "Querying media store for: " + filePath);

            Cursor cursor = contentResolver.query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA},
                    selection,
                    selectionArgs,
                    null
            );

            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        int idIndex = cursor.getColumnIndex(MediaStore.Images.Media._ID);
                        if (idIndex >= 0) {
                            int deletedCount = 0;
                            do {
                                long id = cursor.getLong(idIndex);
                                // Builds the row's content URI by appending its ID to the external
                                // images URI.
                                Uri uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                        String.valueOf(id));
                                int rows = contentResolver.delete(uri, null, null);
                                LogUtils.d("ImageUploadUtils", "Deleted from media store: " + filePath + ", id: " + id + ", rows: " + rows);
                                deletedCount++;
                            } while (cursor.moveToNext());
                            LogUtils.d("ImageUploadUtils", "Total deleted from media store: " + deletedCount + " entries");
                        } else {
                            LogUtils.w("ImageUploadUtils", "_ID column not found in media store query");
                        }
                    } else {
                        LogUtils.d("ImageUploadUtils", "No media store entry found for: " + filePath);
                    }
                } finally {
                    // The cursor is closed even if a delete throws.
                    cursor.close();
                }
            } else {
                LogUtils.w("ImageUploadUtils", "Failed to query media store for: " + filePath);
            }
        } catch (Exception e) {
            LogUtils.e("ImageUploadUtils", "Exception while deleting from media store: " + filePath, e);
        }
    }

    /**
     * 延迟500ms删除临时文件
     */
    public static void deleteTempFile(String path) {
        // Runs deleteTempFileOnly 500 ms later on the main looper, so the file still exists when
        // this method returns.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(() -> deleteTempFileOnly(path), 500); // 延迟500ms删除
    }

    /**
     * The delayed part of deleteTempFile(String): deletes the file now, without touching the
     * media store.
     */
    public static void deleteTempFileOnly(String path) {
        try {
            if (path == null || path.isEmpty()) {
                return;
            }

            File file = new File(path);
            if (file.exists()) {
                boolean deleted = file.delete();
                LogUtils.d("ImageUploadUtils", "Deleted temp file: " + path + ", success: " + deleted);

                if (!deleted) {
                    LogUtils.w("ImageUploadUtils", "Failed to delete temp file: " + path);
                    // 如果删除失败，尝试强制删除
                    forceDeleteFile(path);
                }
            } else {
                LogUtils.d("ImageUploadUtils", "Temp file not exists: " + path);
            }
        } catch (Exception e) {
            LogUtils.e("ImageUploadUtils", "Exception while deleting temp file: " + path, e);
        }
    }

    /**
     * 延迟500ms删除临时文件及其媒体库记录
     */
    public static void deleteTempFile(Context context, String path) {
        // Uses the same 500 ms delay as the one-argument form but also removes media store rows.
        // uploadImageFile uses this form.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(() -> deleteTempFileAndMedia(context, path), 500);
    }

    /**
     * 强制删除文件
     */
    private static void forceDeleteFile(String path) {
        // Requests a garbage collection and waits 200 ms on the calling thread before one more
        // delete attempt. A second failure is only logged.
        try {
            // 触发GC并等待200ms后再删除
            System.gc();
            Thread.sleep(200);

            File file = new File(path);
            if (file.exists()) {
                boolean deleted = file.delete();
                LogUtils.d("ImageUploadUtils", "Force delete temp file: " + path + ", success: " + deleted);

                if (!deleted) {
                    LogUtils.w("ImageUploadUtils", "Force delete failed, file will be cleaned up on app restart: " + path);
                }
            }
        } catch (Exception e) {
            LogUtils.e("ImageUploadUtils", "Exception while force deleting temp file: " + path, e);
        }
    }

    /**
     * Receives upload outcomes: onUploadSuccess gets the first returned entity together with the
     * caller's requestCode, and onUploadFailed gets a message.
     */
    public interface ImageUploadCallback {
        void onUploadSuccess(OssFileEntity fileEntity, int requestCode);
        void onUploadFailed(String errorMessage);
    }

    /**
     * requestCode is not sent to the server; it is handed back unchanged in onUploadSuccess so the
     * caller can tell which request finished.
     */
    public static void uploadImageFile(Context context, String path, int requestCode,
                                       ImageUploadCallback callback) {
        LogUtils.d("ImageUploadUtils", "uploadImageFile called with path: " + path + ", requestCode: " + requestCode);
        File file = new File(path);

        // 检查文件是否存在
        if (!file.exists()) {
            // A missing file fails before any dialog or request, and nothing is scheduled for
            // deletion.
            LogUtils.e("ImageUploadUtils", "Upload file not exists: " + path);
            XToastUtil.showToast(context, "上传文件不存在");
            if (callback != null) {
                callback.onUploadFailed("上传文件不存在");
            }
            return;
        }

        LogUtils.d("ImageUploadUtils", "File exists, size: " + file.length() + " bytes");

        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/certificat/upload"));
        // Posted under the "file" field to the host URL joined with "/certificat/upload".
        params.addBodyParameter("file", file);

        LogUtils.d("ImageUploadUtils", "Starting upload to: " + ApiHostUtils.getHostUrl() + "/certificat/upload");
        XHttpUtils.uploadFile(context, params,
                DialogUtils.showLoadDialog(context, context.getString(R.string.uploading)),
                new XHttpResponseCallBack() {
                    @Override
                    public void onFailed(int errorCode, String message) {
                        LogUtils.e("ImageUploadUtils", "Upload failed: code=" + errorCode + ", msg=" + message);
                        XToastUtil.showToast(context, "上传失败：" + message);
                        // A network or server failure also deletes the local file, so a retry
                        // needs a new file.
                        deleteTempFile(context, path);
                        if (callback != null) {
                            callback.onUploadFailed(message);
                        }
                    }

                    @Override
                    public void onFinished() {
                        LogUtils.d("ImageUploadUtils", "Upload finished");
                    }

                    @Override
                    public void onSuccess(String result) {
                        LogUtils.d("ImageUploadUtils", "Upload success: " + result);
                        try {
                            XResultData<List<OssFileEntity>> resultData = new Gson()
                                    .fromJson(result, new TypeToken<XResultData<List<OssFileEntity>>>(){}.getType());

                            // Status 0 with a non-empty list is the only success case, and only
                            // the first entity is passed on.
                            if (resultData.getStatus() == 0) {
                                // 上传成功
                                if (resultData.getData() != null && !resultData.getData().isEmpty()) {
                                    OssFileEntity image = resultData.getData().get(0);
                                    LogUtils.d("ImageUploadUtils", "Upload successful, file entity: " + image.getSavePath());
                                    deleteTempFile(context, path);

                                    // 通知回调成功
                                    if (callback != null) {
                                        callback.onUploadSuccess(image, requestCode);
                                    }
                                } else {
                                    // Status 0 with a null or empty list is treated as a failure.
                                    LogUtils.w("ImageUploadUtils", "Upload success but no data returned");
                                    XToastUtil.showToast(context, "上传成功但未返回文件信息");
                                    deleteTempFile(context, path);
                                    if (callback != null) {
                                        callback.onUploadFailed("上传成功但未返回文件信息");
                                    }
                                }
                            } else {
                                // 上传失败
                                LogUtils.e("ImageUploadUtils", "Upload failed with status: " + resultData.getStatus() +
                                        ", error: " + resultData.getErrorInfo());
                                // The toast and the callback use errorInfo exactly as the server
                                // sent it, which may be empty.
                                XToastUtil.showToast(context, resultData.getErrorInfo());
                                deleteTempFile(context, path);
                                if (callback != null) {
                                    callback.onUploadFailed(resultData.getErrorInfo());
                                }
                            }
                        } catch (Exception e) {
                            // A parse error also deletes the local file and reports a fixed
                            // message.
                            LogUtils.e("ImageUploadUtils", "Error parsing upload response", e);
                            XToastUtil.showToast(context, "解析上传结果失败");
                            deleteTempFile(context, path);
                            if (callback != null) {
                                callback.onUploadFailed("解析上传结果失败");
                            }
                        }
                    }
                }
        );
    }
}
