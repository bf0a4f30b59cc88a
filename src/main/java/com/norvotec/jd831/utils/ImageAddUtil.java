/*
 * Keeps a list of OssFileEntity items shown in a GridView through an ImageAddAdapter, and turns
 * grid taps into previews or add requests. The constructor gives the adapter the list, turns on
 * its delete mode, and wires both the item click handler and the adapter's delete callback to
 * removeImageAt. Callers fill the list with addImage, addImages or setPaths and read it back with
 * getPaths, which returns the field itself rather than a copy. Methods that change only the list,
 * such as addImage, leave refreshing the grid to notifyData.
 */
package com.norvotec.jd831.utils;

import android.content.Context;
import android.content.Intent;
import android.widget.GridView;

import com.norvotec.jd831.adapter.ImageAddAdapter;
import com.norvotec.jd831.bean.OssFileEntity;
import com.norvotec.jd831.ui.common.PhotoActivity;
import com.norvotec.jd831.ui.common.VideoActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/** 图片添加 工具类
 */
public class ImageAddUtil {

    /**
     * Type passed to OnImageChangeListener when the add cell is tapped.
     */
    public static final int REFRESH = 1;

    private ImageAddAdapter adapter;
    private List<OssFileEntity> list = new ArrayList<>();
    /**
     * Upper bound on items, checked by addImage and addImages and used by getCanAddCount; setMax
     * also passes it to the adapter. For example, max 20 with 18 items gives getCanAddCount 2.
     */
    private int max = 20;
    private OnImageAddListener onImageAddListener;
    private OnImageChangeListener onImageChangeListener;

    public ImageAddUtil(Context context, GridView gridView) {
        adapter = new ImageAddAdapter(list);
        adapter.setDel(true);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener((parent, view, i, id) -> {
            // Positions below the list size are existing items. Any other position is taken as the
            // add cell, which calls the add and change listeners instead of opening a preview.
            if(i<list.size()) {
                String path;
                // Prefers previewPath and falls back to savePath when choosing which screen to
                // open.
                if(list.get(i).getPreviewPath()!=null) {
                    path = list.get(i).getPreviewPath();
                } else {
                    path = list.get(i).getSavePath();
                }

                // Only a path ending in ".mp4" counts as video. The video screen is then handed
                // savePath, even when a preview path was found.
                if(!path.endsWith(".mp4")) {
                    context.startActivity(new Intent(context, PhotoActivity.class)
                            .putExtra("path", path));
                } else {
                    context.startActivity(new Intent(context, VideoActivity.class)
                            .putExtra("path", list.get(i).getSavePath()));
                }
            } else {
                if(onImageAddListener !=null) {
                    onImageAddListener.onAdd();
                }
                if (onImageChangeListener != null) {
                    // Passes REFRESH and the tapped position, which here is at least the list
                    // size.
                    onImageChangeListener.onChange(REFRESH, i);
                }
            }
        });

        // Deletes requested from the adapter's cells go through removeImageAt, so removal, the
        // event and the refresh happen together.
        adapter.setOnImageDeleteListener(this::removeImageAt);
    }

    /**
     * Out-of-range positions are ignored. After removing, it posts a blank OssFileEntity on the
     * default EventBus so subscribers to that type hear of the removal, then refreshes the grid.
     */
    private void removeImageAt(int position) {
        if(position<list.size()) {
            list.remove(position);
            EventBus.getDefault().post(new OssFileEntity());
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Static entry point that lets other code remove an item from a given instance through the
     * private method.
     */
    public static void removeImageAt(ImageAddUtil imageAddUtil, int position) {
        imageAddUtil.removeImageAt(position);
    }

    private void delete(String path) {
        if(path==null) {
            return;
        }

        File file = new File(path);
        if(file.exists()) {
            file.delete();
        }
    }

    public void addImage(OssFileEntity path) {
        // The new item is dropped silently once the list holds max items, and the grid isn't
        // refreshed here.
        if(list.size()<max) {
            list.add(path);
        }
    }



    public void addImages(List<OssFileEntity> paths) {
        if(list.size()<max) {
            list.addAll(paths);
        }
    }

    // 遍历列表直到遇到空项，不做其他处理
    public void clean() {
        for(OssFileEntity path : list) {
            if(path==null) {
                return;
            }
        }
    }

    /**
     * Clamps at zero, so a list larger than max (for instance after setPaths) reports 0 rather
     * than a negative count.
     */
    public int getCanAddCount() {
        return Math.max(max-list.size(), 0);
    }

    public int getMax() {
        return max;
    }

    public List<OssFileEntity> getPaths() {
        return list;
    }

    public int getSize() {
        return list.size();
    }

    public void notifyData() {
        adapter.notifyDataSetChanged();
    }

    public void setAddEnabled(boolean enabled) {
        adapter.setAddEnabled(enabled);
        adapter.notifyDataSetChanged();
    }

    public void setDel(boolean del) {
        adapter.setDel(del);
        adapter.notifyDataSetChanged();
    }

    public void setMax(int max) {
        this.max = max;
        adapter.setMax(max);
    }

    public void setOnImageAddListener(OnImageAddListener onImageAddListener) {
        this.onImageAddListener = onImageAddListener;
    }

    /**
     * Like the listener above, told the event type (REFRESH for the add cell) and position.
     */
    public void setOnImageAddListener(OnImageChangeListener onImageChangeListener) {
        this.onImageChangeListener = onImageChangeListener;
    }

    /**
     * Replaces the contents in place, keeping the same list object, and turns delete mode off, so
     * the grid shows the set as read-only until setDel(true) is called.
     */
    public void setPaths(List<OssFileEntity> list) {
        this.list.clear();
        this.list.addAll(list);

        adapter.setDel(false);
        adapter.notifyDataSetChanged();
    }

    /** 图片添加 监听
     */
    public interface OnImageAddListener {
        void onAdd();
    }

    public interface OnImageChangeListener {
        void onChange(int type, int position);
    }

}
