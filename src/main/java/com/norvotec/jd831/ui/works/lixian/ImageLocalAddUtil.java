/*
 * Shows a list of local photo and video entries in a GridView and keeps that list, its adapter and
 * the video thumbnail files in step. The adapter is built on the same list instance, so whatever
 * the list holds is what the grid draws after a notify. Taps on a real entry open a photo or video
 * viewer by path, and taps at or past the list end go to the OnImageAddListener. The add methods
 * stop at a cap, write a cache-dir JPEG thumbnail for each video, and leave refreshing to
 * notifyData. clean deletes those thumbnail files but leaves the list as it is.
 */
package com.norvotec.jd831.ui.works.lixian;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.widget.GridView;

import com.norvotec.jd831.ui.common.PhotoActivity;
import com.norvotec.jd831.ui.common.VideoActivity;
import com.norvotec.jd831.ui.works.lixian.adapter.ImageAddLocalAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ImageLocalAddUtil {

    /**
     * Handed to the adapter by reference and returned as is by getFiles, so every change here
     * shows in the grid after the next notify.
     */
    private List<LocalFileEntity> list = new ArrayList<>();

    private OnImageAddListener onImageAddListener;
    private ImageAddLocalAdapter adapter;
    private Context context;
    /**
     * Only addFile and addFiles check this cap; setMax also passes it to the adapter.
     */
    private int max = 20;

    /**
     * Keeps the Context for starting viewers and for the cache directory that thumbnails use, and
     * starts the adapter in delete mode.
     */
    public ImageLocalAddUtil(Context context, GridView gridView) {
        this.context = context;
        this.adapter = new ImageAddLocalAdapter(list);
        this.adapter.setDel(true);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            // Positions below the list size are real entries; any later one, such as position 2
            // with two entries, counts as the add cell.
            if (position < list.size()) {
                // 图片点击逻辑
                LocalFileEntity entity = list.get(position);
                // The entity's video flag picks the viewer, and both viewers get the file path
                // under the "path" extra.
                if (!entity.isVideo()) {
                    context.startActivity(new Intent(context, PhotoActivity.class)
                            .putExtra("path", entity.getPath()));
                } else {
                    context.startActivity(new Intent(context, VideoActivity.class)
                            .putExtra("path", entity.getPath()));
                }
            } else {
                if (this.onImageAddListener != null) {
                    onImageAddListener.onAdd();
                }
            }
        });
        // The adapter reports a delete tap with the cell position, which goes to the same removal
        // as removeFileAt.
        this.adapter.setOnImageDeleteListener(position -> {
            // 删除图片
            removeFileAtIndex(position);
        });
    }

    /**
     * Static entry point that forwards to the private removal on the given instance.
     */
    public static void removeFileAt(ImageLocalAddUtil util, int position) {
        util.removeFileAtIndex(position);
    }

    private void removeFileAtIndex(int position) {
        // A position at or past the end does nothing, so a delete for a cell that is already gone
        // changes nothing.
        if (position < list.size()) {
            // 删除列表中的图片
            list.remove(position);
            // 通知文件列表已变化
            EventBus.getDefault().post(new LocalFileEntity("", false));
            // 通知适配器数据有变化
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Runs on the calling thread; if no frame can be read the bitmap is null and the entity keeps
     * no thumbnail path.
     */
    private void generateVideoThumbnail(LocalFileEntity entity) {
        // 生成视频缩略图
        Bitmap thumbnail = ThumbnailUtils.createVideoThumbnail(
                entity.getPath(),
                MediaStore.Images.Thumbnails.MINI_KIND);

        if (thumbnail != null) {
            // 保存缩略图到本地
            String thumbnailPath = saveThumbnail(thumbnail, entity.getPath());
            // saveThumbnail returns null when writing fails, so the thumbnail path can be null
            // even after a frame was read.
            entity.setThumbnailPath(thumbnailPath);
        }
    }

    private String saveThumbnail(Bitmap bitmap, String videoPath) {
        // 创建缩略图文件
        File thumbnailDir = context.getCacheDir();
        File videoFile = new File(videoPath);
        String videoName = videoFile.getName();
        // The name comes from the video file name, e.g. /a/clip.mp4 gives
        // <cache>/thumbnail_clip.mp4.jpg, so videos with the same name map to one thumbnail file.
        File thumbnailFile = new File(thumbnailDir, "thumbnail_" + videoName + ".jpg");

        // 保存Bitmap到文件
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(thumbnailFile);
            // JPEG at quality 90; the path is returned and the finally block still closes the
            // stream.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return thumbnailFile.getAbsolutePath();
        } catch (IOException e) {
            // A failure to open or write falls through to the null return below.
            e.printStackTrace();
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public void addFile(String path, boolean isVideo) {
        // Past the cap the call adds nothing and reports nothing; with max 4 and four entries, a
        // fifth path is dropped.
        if (list.size() < this.max) {
            LocalFileEntity entity = new LocalFileEntity(path, isVideo);
            if (isVideo) {
                // The thumbnail is made before the entry is added, so its path is already set when
                // the adapter next reads the entry.
                generateVideoThumbnail(entity);
            }
            this.list.add(entity);
        }
    }

    /**
     * Adds entries in order until the cap is reached, then skips the rest; the parameter hides the
     * field, hence this.list below.
     */
    public void addFiles(List<LocalFileEntity> list) {
        for (LocalFileEntity entity : list) {
            if (this.list.size() < this.max) {
                if (entity.isVideo()) {
                    generateVideoThumbnail(entity);
                }
                this.list.add(entity);
            } else {
                break;
            }
        }
    }

    /**
     * Returns the list itself, so a caller that edits it skips the cap and must call notifyData.
     */
    public List<LocalFileEntity> getFiles() {
        return list;
    }

    public int getSize() {
        return this.list.size();
    }

    /**
     * Needed after addFile and addFiles, since neither refreshes the adapter.
     */
    public void notifyData() {
        this.adapter.notifyDataSetChanged();
    }

    /**
     * Replaces the contents with files, makes thumbnails for videos and turns the adapter's delete
     * mode off; no cap check runs here.
     */
    public void setFiles(List<LocalFileEntity> files) {
        list.clear();
        for (LocalFileEntity entity : files) {
            if (entity.isVideo()) {
                generateVideoThumbnail(entity);
            }
        }
        list.addAll(files);
        adapter.setDel(false);
        adapter.notifyDataSetChanged();
    }

    /**
     * Stored for the add methods and also sent to the adapter.
     */
    public void setMax(int max) {
        this.max = max;
        adapter.setMax(max);
    }

    public void setOnImageAddListener(OnImageAddListener listener) {
        this.onImageAddListener = listener;
    }

    /**
     * Covers only entries still in the list; delete's result is ignored and the entries themselves
     * stay.
     */
    public void clean() {
        // 清理所有缩略图文件
        for (LocalFileEntity entity : list) {
            if (entity.getThumbnailPath() != null) {
                File thumbnailFile = new File(entity.getThumbnailPath());
                thumbnailFile.delete();
            }
        }
    }

    /**
     * Called for a tap on the add cell, that is any position at or past the last entry.
     */
    public interface OnImageAddListener {
        void onAdd();
    }

}
