package com.norvotec.jd831.ui.works.lixian;

/**
 * One local photo or video held by ImageLocalAddUtil for an offline record: its file path, whether
 * it is a video, and the cached thumbnail path of a video (null until one is written).
 */
public class LocalFileEntity {
    private String path;
    private boolean isVideo;
    private String thumbnailPath;

    public LocalFileEntity(String path, boolean isVideo) {
        this.path = path;
        this.isVideo = isVideo;
    }

    public String getPath() {
        return path;
    }

    public boolean isVideo() {
        return isVideo;
    }

    public String getThumbnailPath() {
        return thumbnailPath;
    }

    public void setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }
}
