/*
 * Keeps an in-memory list of OssFileEntity items, caps additions at eight, and shows it in a grid
 * through a FileAllAddAdapter built on that same list object. Taps at positions past the list's
 * end go to the registered add listener, and the adapter's delete callback removes an item and
 * refreshes the grid. addImage and addImages change the list without refreshing, so callers follow
 * them with notifyData. setPaths replaces the contents, turns the adapter's delete flag off and
 * refreshes at once.
 */
package com.norvotec.jd831.utils;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.norvotec.jd831.adapter.FileAllAddAdapter;
import com.norvotec.jd831.bean.OssFileEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileAddUtils{
    private List<OssFileEntity> list;
    private FileAllAddAdapter adapter;
    private OnImageAddListener onImageAddListener;

    public FileAddUtils(Context mContext, GridView gv_images) {
        list = new ArrayList<>();
        adapter = new FileAllAddAdapter(list);
        adapter.setDel(true);
        gv_images.setAdapter(adapter);
        gv_images.setOnItemClickListener((AdapterView<?> parent, View view, int position, long id) -> {
            // Only taps at or beyond the list size reach the add listener; with 3 items, tapping
            // position 3 triggers onAdd, while positions 0 to 2 do nothing here.
            if (position >= list.size()) {
                if (onImageAddListener != null) {
                    onImageAddListener.onAdd();
                }
            }
        });
        adapter.setOnImageDeleteListener(this::removeImageAt);
    }

    private void removeImageAt(int position) {
        // Positions past the end are ignored, so a delete callback for a position that no longer
        // exists does not throw.
        if (position < list.size()) {
            list.remove(position);
            adapter.notifyDataSetChanged();
        }
    }
    /**
     * 删除文件
     * @param path 文件完整路径
     */
    private void delete(String path) {
        if (path == null) {
            return;
        }
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
    }
    public void addImage(OssFileEntity path) {
        // The cap of eight is fixed here and does not depend on the value given to setMax, which
        // is passed on to the adapter.
        if (list.size() < 8) {
            list.add(path);
        }
    }

    public void addImages(List<OssFileEntity> paths) {
        if (list.size() < 8) {
            // Takes as many leading items as still fit under eight: with 6 stored and 5 offered,
            // min(5, 8 - 6) = 2 are added and the other 3 are dropped.
            list.addAll(paths.subList(0, Math.min(paths.size(), 8 - list.size())));
        }
    }

    public void clean(){
        for (OssFileEntity file:list) {
            if(file!=null){

            }
        }
    }

    public List<OssFileEntity> getPaths() {
        // Returns the field itself rather than a copy, so changes made by callers alter the list
        // the grid is built on.
        return list;
    }

    public int getSize() {
        return list.size();
    }

    public void notifyData() {
        adapter.notifyDataSetChanged();
    }

    public void setMax(int num) {
        adapter.setMax(num);
    }

    public void setOnImageAddListener(OnImageAddListener onImageAddListener) {
        this.onImageAddListener = onImageAddListener;
    }



    public void setPaths(List<OssFileEntity> paths) {
        list.clear();
        list.addAll(paths);
        // Sets the adapter's delete flag back to false, reversing the true value set in the
        // constructor.
        adapter.setDel(false);
        adapter.notifyDataSetChanged();
    }


    public interface OnImageAddListener {
        void onAdd();
    }

    /**
     * Static entry point into the private removal logic, with the same bounds check.
     */
    public static void removeImageAt(FileAddUtils fileAddUtils, int position) {
        fileAddUtils.removeImageAt(position);
    }
}
