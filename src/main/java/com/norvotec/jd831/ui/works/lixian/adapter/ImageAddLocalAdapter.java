/*
 * Shows local images and videos as thumbnails in an adapter-backed grid or list, and can also act
 * as an editable picker. In delete mode, each file cell shows a delete button that reports its
 * position to an OnImageDeleteListener. While fewer than max files exist, one extra trailing "add
 * more" cell is appended, with its image hidden and no delete button. In read-only mode, every
 * cell shows only the thumbnail. setDel, setMax and the listener are read at each getCount/getView
 * call, and the adapter never refreshes itself after they change.
 */
package com.norvotec.jd831.ui.works.lixian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.norvotec.jd831.R;
import com.norvotec.jd831.ui.works.lixian.LocalFileEntity;
import com.norvotec.jd831.utils.XImageUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class ImageAddLocalAdapter extends BaseAdapter {
    private List<LocalFileEntity> list;
    private boolean isDel;
    /**
     * Upper bound on the cells shown in delete mode, including the "add more" cell; it defaults to
     * 20 until setMax is called.
     */
    private int max = 20;
    private ImageAddLocalAdapter.OnImageDeleteListener onImageDeleteListener;

    public ImageAddLocalAdapter(List<LocalFileEntity> list) {
        this.list = list;
    }


    /**
     * 加载图片的方法
     */
    private void loadImage(Context context, LocalFileEntity localFile, RoundedImageView imageView) {
        // Videos prefer the stored thumbnail path and fall back to building a thumbnail from the
        // video file itself; images load straight from their own path.
        if (localFile.isVideo()) {
            // 如果是视频，使用预生成的缩略图
            if (localFile.getThumbnailPath() != null) {
                XImageUtils.loadNoCache1(context, localFile.getThumbnailPath(), imageView);
            } else {
                // 如果没有预生成的缩略图，则动态生成
                XImageUtils.displayVideoThumbnailLocal(context, localFile.getPath(), imageView);
            }
        } else {
            // 图片直接加载
            XImageUtils.loadNoCache1(context, localFile.getPath(), imageView);
        }
    }

    /**
     * 设置添加更多按钮的视图
     */
    private void setupAddMoreView(Holder holder) {
        holder.delete.setVisibility(View.GONE);
        // INVISIBLE rather than GONE keeps the image's layout space, so the "add more" cell keeps
        // the same footprint as a file cell.
        holder.image.setVisibility(View.INVISIBLE);
    }

    /**
     * 设置可删除的项目视图
     */
    private void setupItemView(Holder holder, int position, ViewGroup parent) {
        // Both views are made visible again because a recycled holder may last have been set up as
        // the "add more" cell or as a read-only cell.
        holder.delete.setVisibility(View.VISIBLE);
        holder.image.setVisibility(View.VISIBLE);

        LocalFileEntity item = list.get(position);
        loadImage(parent.getContext(), item, holder.image);

        if (onImageDeleteListener != null) {
            // The lambda captures this call's position, so a recycled view's button is re-bound on
            // every getView while a listener is set.
            holder.delete.setOnClickListener(v -> onDeleteClick(position, v));
        }
    }

    /**
     * Static entry point that runs the same private delete handler as the button's click lambda.
     */
    public static void forwardDeleteClick(ImageAddLocalAdapter adapter, int position, View v) {
        adapter.onDeleteClick(position, v);
    }

    private void onDeleteClick(int position, View v) {
        // Assumes a listener has been set; the click lambda is only attached when one exists.
        onImageDeleteListener.onDelete(position);
    }

    /**
     * 设置只读的项目视图
     */
    private void setupReadOnlyItemView(Holder holder, int position, ViewGroup parent) {
        holder.delete.setVisibility(View.GONE);
        holder.image.setVisibility(View.VISIBLE);
        LocalFileEntity item = list.get(position);
        loadImage(parent.getContext(), item, holder.image);
    }

    /**
     * Example in delete mode with max 20: 5 files give 6 cells (5 plus "add more"), 20 files give
     * 20 cells, and 25 files also give 20, so only the first 20 appear.
     */
    @Override
    public int getCount() {
        // 如果是可删除模式，需要考虑添加更多按钮的占位
        return isDel
                ? (list.size() < max ? list.size() + 1 : max)
                : list.size();
    }

    @Override
    public LocalFileEntity getItem(int position) {
        // Only positions below list.size() are valid; the trailing "add more" position has no
        // entry in the list.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The item id is the position itself, so ids shift when items are removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_image_add, null);
            holder.image = convertView.findViewById(R.id.image_add);
            holder.delete = convertView.findViewById(R.id.image_del);
            // The Holder is stored as the view's tag so a recycled convertView can reuse its
            // looked-up child views without calling findViewById again.
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        // 根据不同模式设置视图
        if (isDel) {
            // Below the limit, the last position (equal to list.size()) becomes the "add more"
            // cell; at or above the limit, getCount caps the cells at max, so every position maps
            // to a real file.
            if (list.size() < max) {
                // 显示最后一个"添加更多"按钮
                if (position < list.size()) {
                    setupItemView(holder, position, parent);
                } else {
                    setupAddMoreView(holder);
                }
            } else {
                // 已达到最大数量，不显示添加按钮
                setupItemView(holder, position, parent);
            }
        } else {
            setupReadOnlyItemView(holder, position, parent);
        }

        return convertView;
    }

    public interface OnImageDeleteListener {
        void onDelete(int pos);
    }

    public void setDel(boolean isDel) {
        this.isDel = isDel;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public void setOnImageDeleteListener(ImageAddLocalAdapter.OnImageDeleteListener onImageDeleteListener) {
        this.onImageDeleteListener = onImageDeleteListener;
    }

    /**
     * Caches the two child views of one cell; its private constructor means only this adapter
     * creates holders.
     */
    public static class Holder {
        RoundedImageView image;
        ImageView delete;

        private Holder() {}
    }
}
