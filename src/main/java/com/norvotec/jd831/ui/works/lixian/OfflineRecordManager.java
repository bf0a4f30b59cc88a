/*
 * Stores offline records as one JSON array in the app's files directory. Their media goes either
 * to a Camera folder under the public DCIM directory or to a private Camera folder. Each change
 * reads the whole list with getRecords, edits it in memory and writes it back through a temporary
 * file that is renamed over the old one. Records are matched by id when deleting or updating.
 */
package com.norvotec.jd831.ui.works.lixian;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class OfflineRecordManager {
    private static final String RECORDS_FILE = "offline_records.json";
    private static final String MEDIA_FOLDER = "Camera";
    private Context context;
    private Gson gson;

    public OfflineRecordManager(Context context) {
        this.context = context;
        this.gson = new Gson();
    }

    /**
     * On Android 10 and above this returns true without checking, so the public DCIM folder is
     * always chosen there. Below that, the result depends on whether WRITE_EXTERNAL_STORAGE has
     * been granted.
     */
    public boolean hasExternalStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Android 10及以上版本不检查权限
            return true;
        } else {
            // 检查外部存储权限
            return ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED;
        }
    }

    /**
     * Creates the folder if needed but not the file itself. The public or private choice is made
     * again on each call, so granting permission later changes where new files go, while stored
     * paths keep their old location.
     */
    public File getMediaFile(String fileName) {
        File dir;
        
        if (hasExternalStoragePermission()) {
            // 使用公共相册目录
            dir = new File(Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DCIM), MEDIA_FOLDER);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            return new File(dir, fileName);
        } else {
            // 使用应用私有目录
            dir = new File(context.getFilesDir(), MEDIA_FOLDER);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            return new File(dir, fileName);
        }
    }

    /**
     * Deletes children before the directory itself, because a non-empty directory cannot be
     * deleted.
     */
    private void deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory.isDirectory()) {
            for (File child : fileOrDirectory.listFiles()) {
                deleteRecursive(child);
            }
        }
        fileOrDirectory.delete();
    }

    public void clearRecords() {
        // Read before the JSON file is deleted, because the public-folder cleanup below needs the
        // stored paths; in the other order, no records would be found.
        List<OfflineRecord> records = getRecords();
        // 删除JSON记录文件
        File jsonFile = new File(context.getFilesDir(), RECORDS_FILE);
        if (jsonFile.exists()) {
            jsonFile.delete();
        }

        // 删除媒体文件目录
        if (hasExternalStoragePermission()) {
            // 删除公共相册目录中离线记录的文件 (the folder also holds the user's own photos)
            File mediaDir = new File(Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DCIM), MEDIA_FOLDER);
            if (mediaDir.exists()) {
                for (OfflineRecord record : records) {
                    // Only the file name is kept and resolved inside the public folder, so the
                    // directory stored in the record does not matter. getImagePaths already skips
                    // files that no longer exist.
                    for (String path : record.getImagePaths()) {
                        new File(mediaDir, new File(path).getName()).delete();
                    }
                    for (String path : record.getVideoPaths()) {
                        new File(mediaDir, new File(path).getName()).delete();
                    }
                }
            }
        }

        // 删除私有目录中的文件
        File privateMediaDir = new File(context.getFilesDir(), MEDIA_FOLDER);
        if (privateMediaDir.exists()) {
            deleteRecursive(privateMediaDir);
        }
    }

    /**
     * A missing file, a read error or malformed JSON each give an empty, mutable list, so callers
     * can always add to the result.
     */
    public List<OfflineRecord> getRecords() {
        File file = new File(context.getFilesDir(), RECORDS_FILE);
        if (!file.exists()) {
            return new ArrayList<>();
        }

        try (Reader reader = new FileReader(file)) {
            Type listType = new TypeToken<List<OfflineRecord>>() {}.getType();
            // Gson returns null for an empty file, which is turned into an empty list below.
            List<OfflineRecord> records = gson.fromJson(reader, listType);
            return records != null ? records : new ArrayList<>();
        } catch (IOException | JsonParseException e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    /**
     * Appends without checking ids, so saving the same record twice stores two entries.
     */
    public void saveRecord(OfflineRecord record) {
        List<OfflineRecord> records = getRecords();
        records.add(record);
        saveRecordsToFile(records);
    }

    /**
     * Writing to a temporary file first keeps the old file intact if the write fails. If the
     * rename fails, the temporary file is removed, the previous contents stay, and no error is
     * reported.
     */
    private void saveRecordsToFile(List<OfflineRecord> records) {
        File file = new File(context.getFilesDir(), RECORDS_FILE);
        File tmp = new File(context.getFilesDir(), RECORDS_FILE + ".tmp");
        try (Writer writer = new FileWriter(tmp)) {
            gson.toJson(records, writer);
        } catch (IOException | JsonIOException e) {
            e.printStackTrace();
            tmp.delete();
            return;
        }
        if (!tmp.renameTo(file)) {
            tmp.delete();
        }
    }

    // 删除一条记录
    public void deleteRecord(OfflineRecord recordToDelete) {
        List<OfflineRecord> records = getRecords();

        // 从列表中删除匹配的记录
        Iterator<OfflineRecord> iterator = records.iterator();
        while (iterator.hasNext()) {
            OfflineRecord record = iterator.next();
            // 使用唯一标识符比较
            if (record.getId().equals(recordToDelete.getId())) {
                iterator.remove();
                break;
            }
        }

        // 保存更新后的记录列表
        saveRecordsToFile(records);
    }

    // 更新一条记录
    public void updateRecord(OfflineRecord updatedRecord) {
        List<OfflineRecord> records = getRecords();

        // 查找并更新记录
        for (OfflineRecord record : records) {
            // The break right after the remove ends the for-each loop, which would otherwise throw
            // ConcurrentModificationException. The updated record moves to the end of the list. If
            // no id matches, the list is rewritten unchanged.
            if (record.getId().equals(updatedRecord.getId())) {
                // 使用唯一标识符比较
                records.remove(record);
                records.add(updatedRecord);
                break;
            }
        }

        // 保存更新后的记录列表
        saveRecordsToFile(records);
    }
}
