/*
 * Holds one offline inspection record: its time, text, result, local image and video paths, and
 * the file entries returned after uploading them. For each media kind it keeps a list of local
 * paths, a list of uploaded entries and a map from local path to entry. The setters rebuild the
 * map by pairing the two lists by index, so the i-th local path is matched with the i-th uploaded
 * entry. The record is Serializable and is also stored with Gson, so all its fields, maps
 * included, are saved with it. The local-path getters return only files that still exist on disk.
 */
package com.norvotec.jd831.ui.works.lixian;

import com.lannelix.base.utils.XKLog;
import com.norvotec.jd831.bean.OssFileEntity;
import com.norvotec.jd831.constants.InspectionResultEnum;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OfflineRecord implements Serializable {
    /**
     * Epoch milliseconds; the list row formats it as a local date and time.
     */
    private long timestamp;
    private String textContent;
    /**
     * Stays null until the first add or set call.
     */
    private List<String> imagePaths;  // 本地图片路径
    private List<String> videoPaths;   // 本地视频路径

    // 检查项记录id
    private String id;

    // 上传成功后的文件信息列表
    private List<OssFileEntity> uploadImagePaths = new ArrayList<>();
    private List<OssFileEntity> uploadVideoPaths = new ArrayList<>();

    // 本地路径与上传文件的映射关系
    private Map<String, OssFileEntity> imagePathToUploadMap = new HashMap<>();
    private Map<String, OssFileEntity> videoPathToUploadMap = new HashMap<>();

    // 检查结果
    private InspectionResultEnum inspectionResult;

    // 过滤掉不存在的文件
    private List<String> filterExistingFiles(List<String> paths) {
        List<String> validPaths = new ArrayList<>();
        if (paths != null) {
            for (String path : paths) {
                File file = new File(path);
                if (file.exists()) {
                    validPaths.add(path);
                } else {
                    XKLog.e("File not found: " + path);
                }
            }
        }
        return validPaths;
    }

    // 上传文件管理方法
    private void addUploadImagePath(OssFileEntity entity) {
        uploadImagePaths.add(entity);
    }

    private void addUploadVideoPath(OssFileEntity entity) {
        uploadVideoPaths.add(entity);
    }

    /**
     * Only records the upload; the local path list is changed by addImagePath, not here.
     */
    public void addImagePathWithUpload(String path, OssFileEntity uploadFile) {
        addUploadImagePath(uploadFile);
        imagePathToUploadMap.put(path, uploadFile);
    }

    public void addVideoPathWithUpload(String path, OssFileEntity uploadFile) {
        addUploadVideoPath(uploadFile);
        videoPathToUploadMap.put(path, uploadFile);
    }

    // 获取上传文件
    public OssFileEntity getUploadedFileForImage(String imagePath) {
        return imagePathToUploadMap.get(imagePath);
    }

    public OssFileEntity getUploadedFileForVideo(String videoPath) {
        return videoPathToUploadMap.get(videoPath);
    }

    // 检查文件是否已上传
    public boolean isImageUploaded(String imagePath) {
        return imagePathToUploadMap.containsKey(imagePath);
    }

    public boolean isVideoUploaded(String videoPath) {
        return videoPathToUploadMap.containsKey(videoPath);
    }

    // 添加单个媒体文件
    public void addImagePath(String path) {
        // The list is created on first use, so records loaded without paths still accept
        // additions.
        if (imagePaths == null) {
            imagePaths = new ArrayList<>();
        }
        imagePaths.add(path);
    }

    public void addVideoPath(String path) {
        if (videoPaths == null) {
            videoPaths = new ArrayList<>();
        }
        videoPaths.add(path);
    }

    // Getters and Setters
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getTextContent() {
        return textContent;
    }

    public void setTextContent(String textContent) {
        this.textContent = textContent;
    }

    public List<String> getImagePaths() {
        // 只返回存在的文件路径
        return filterExistingFiles(imagePaths);
    }

    /**
     * The argument must not be null: both retainAll and the loop would throw. Map entries for
     * paths still in the list are kept. New pairs are added only when the map was empty. For
     * example, uploads [U0, U1] and new paths [p0, p1, p2] on an empty map give p0→U0 and p1→U1,
     * and p2 stays unmapped.
     */
    public void setImagePaths(List<String> imagePaths) {
        this.imagePaths = imagePaths;
        // 更新映射关系
        boolean hadMapping = !imagePathToUploadMap.isEmpty();
        imagePathToUploadMap.keySet().retainAll(imagePaths);
        if (!hadMapping && uploadImagePaths != null) {
            for (int i = 0; i < imagePaths.size() && i < uploadImagePaths.size(); i++) {
                imagePathToUploadMap.put(imagePaths.get(i), uploadImagePaths.get(i));
            }
        }
    }

    public List<String> getVideoPaths() {
        // 只返回存在的文件路径
        return filterExistingFiles(videoPaths);
    }

    /**
     * Follows the same rules as setImagePaths, applied to the video lists and map.
     */
    public void setVideoPaths(List<String> videoPaths) {
        this.videoPaths = videoPaths;
        // 更新映射关系
        boolean hadMapping = !videoPathToUploadMap.isEmpty();
        videoPathToUploadMap.keySet().retainAll(videoPaths);
        if (!hadMapping && uploadVideoPaths != null) {
            for (int i = 0; i < videoPaths.size() && i < uploadVideoPaths.size(); i++) {
                videoPathToUploadMap.put(videoPaths.get(i), uploadVideoPaths.get(i));
            }
        }
    }

    public List<OssFileEntity> getUploadImagePaths() {
        return uploadImagePaths;
    }

    /**
     * Clears the map and pairs entries by index up to the shorter list, so local paths beyond the
     * number of uploads stay unmapped. The argument must not be null while imagePaths is set.
     */
    public void setUploadImagePaths(List<OssFileEntity> uploadImagePaths) {
        this.uploadImagePaths = uploadImagePaths;
        // 更新映射关系
        imagePathToUploadMap.clear();
        if (imagePaths != null) {
            for (int i = 0; i < imagePaths.size() && i < uploadImagePaths.size(); i++) {
                imagePathToUploadMap.put(imagePaths.get(i), uploadImagePaths.get(i));
            }
        }
    }

    public List<OssFileEntity> getUploadVideoPaths() {
        return uploadVideoPaths;
    }

    /**
     * Rebuilds the video map by index, in the same way setUploadImagePaths does for images.
     */
    public void setUploadVideoPaths(List<OssFileEntity> uploadVideoPaths) {
        this.uploadVideoPaths = uploadVideoPaths;
        // 更新映射关系
        videoPathToUploadMap.clear();
        if (videoPaths != null) {
            for (int i = 0; i < videoPaths.size() && i < uploadVideoPaths.size(); i++) {
                videoPathToUploadMap.put(videoPaths.get(i), uploadVideoPaths.get(i));
            }
        }
    }

    public InspectionResultEnum getInspectionResult() {
        return inspectionResult;
    }

    public void setInspectionResult(InspectionResultEnum inspectionResult) {
        this.inspectionResult = inspectionResult;
    }
}
