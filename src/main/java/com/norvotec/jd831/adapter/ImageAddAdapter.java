/*
 * Backs a grid of picked or uploaded files with optional delete buttons and a trailing empty slot.
 * getCount and getView read the same flags, isDel, addEnabled and max, so they agree on how many
 * cells exist and which one is the empty slot. Filled cells show an image or, for .mp4, a video
 * thumbnail. The adapter never changes the list itself; delete taps reach OnImageDeleteListener
 * through the static helpers.
 */
package com.norvotec.jd831.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.OssFileEntity;
import com.norvotec.jd831.utils.XImageUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import unnamed.DeleteClickListener;

public class ImageAddAdapter extends BaseAdapter {
    /**
     * Must not be null: getCount calls size() without a check.
     */
    private List<OssFileEntity> list;
    //最大数
    private int max = 20;
    private boolean isDel;
    private boolean addEnabled = true; // 添加开关：默认开启
    private OnImageDeleteListener onImageDeleteListener;

    public ImageAddAdapter(List<OssFileEntity> list) {
        this.list = list;
    }

    public void setAddEnabled(boolean addEnabled) {
        this.addEnabled = addEnabled;
    }

    @Override
    public int getCount() {
        // With max 20: 3 items give 4 cells, 19 give 20, and 20 or more give exactly 20, so items
        // past max are not shown.
        if (isDel && addEnabled) { // 可删除且可添加时，未满最大数则多留一个添加位

            if (list.size() < max) {
                return list.size() + 1;
            }
            return max;
        }
        // Otherwise every item is shown and no empty slot is added, even past max.
        return list.size();
    }

    @Override
    public OssFileEntity getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        Holder holder;
        // Views are inflated once per new cell and cached in the tag; recycled cells reuse them,
        // so each branch resets both visibilities.
        if (view == null) {
            holder = new Holder();
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_add, null);
            holder.image = view.findViewById(R.id.image_add);
            holder.delete = view.findViewById(R.id.image_del);
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }
        if (isDel) {

            if (list.size() < max) {
                // This is the empty slot counted by getCount; INVISIBLE rather than GONE keeps the
                // cell's size.
                if (position >= list.size()) {
                    holder.delete.setVisibility(View.GONE);
                    holder.image.setVisibility(View.INVISIBLE);
                } else {
                    holder.delete.setVisibility(View.VISIBLE);
                    holder.image.setVisibility(View.VISIBLE);
                    String displayPath = getDisplayPath(list.get(position));
                    // The type test uses the display path, while the video thumbnail loads from
                    // savePath.
                    if (!displayPath.endsWith(".mp4")) {
                        XImageUtils.loadNoCache1(parent.getContext(), displayPath, holder.image);
                    } else {
                        XImageUtils.displayVideoThumbnailOld(parent.getContext(), list.get(position).getSavePath(), holder.image);
                    }
                    if (onImageDeleteListener != null) {
                        // A click listener is attached only when OnImageDeleteListener is set, so
                        // taps from these cells never reach a null listener; the third argument is
                        // 0 here and 1 in the full-list branch.
                        holder.delete.setOnClickListener(new DeleteClickListener(this, position, 0));

                    }
                }
            } else {
                // At or past max no empty slot is counted, so every position is a real item.
                holder.delete.setVisibility(View.VISIBLE);
                holder.image.setVisibility(View.VISIBLE);
                String displayPath = getDisplayPath(list.get(position));
                if (!displayPath.endsWith(".mp4")) {
                    XImageUtils.loadNoCache1(parent.getContext(), displayPath, holder.image);
                } else {
                    XImageUtils.displayVideoThumbnailOld(parent.getContext(), list.get(position).getSavePath(), holder.image);
                }
                if (onImageDeleteListener != null) {
                    holder.delete.setOnClickListener(new DeleteClickListener(this, position, 1));
                }
            }
        } else {
            // Read-only mode: the delete button is hidden on every cell.
            holder.delete.setVisibility(View.GONE);
            holder.image.setVisibility(View.VISIBLE);
            String displayPath = getDisplayPath(list.get(position));
            if (!displayPath.endsWith(".mp4")) {
                XImageUtils.loadNoCache1(parent.getContext(), displayPath, holder.image);
            } else {
                XImageUtils.displayVideoThumbnailOld(parent.getContext(), list.get(position).getSavePath(), holder.image);
            }


        }
        return view;
    }

    /**
     * 本地图使用 previewPath，网络图回退 savePath 拼 OSS URL。
     */
    private String getDisplayPath(OssFileEntity entity) {
        // TextUtils.isEmpty treats null and empty alike, so either one falls back to savePath.
        if (!TextUtils.isEmpty(entity.getPreviewPath())) {
            return entity.getPreviewPath();
        }
        return XImageUtils.getImgUrl(entity.getSavePath());
    }


    public void setDel(boolean del) {
        isDel = del;
    }

    public void setOnImageDeleteListener(OnImageDeleteListener onImageDeleteListener) {
        this.onImageDeleteListener = onImageDeleteListener;
    }

    /**
     * Read by getCount and getView, so it applies from the next refresh.
     */
    public void setMax(int max) {
        this.max = max;
    }

    public class Holder {
        RoundedImageView image;
        ImageView delete;
    }


    private void deleteItemAt(int pos, View view) {
        onImageDeleteListener.onDelete(pos);
    }

    /**
     * Public static bridges let a click listener outside the class reach the private delete
     * methods, which pass the position to OnImageDeleteListener.
     */
    public static void deleteSlotAlt(ImageAddAdapter adapter, int position, View v) {
        adapter.deleteItemAt(position, v);
    }
    private void deleteItemAtAlt(int pos, View view) {
        onImageDeleteListener.onDelete(pos);
    }

    public static void deleteSlot(ImageAddAdapter adapter, int position, View v) {
        adapter.deleteItemAtAlt(position, v);
    }


    /**
     * Gets the list position of the item whose delete button was tapped.
     */
    public interface OnImageDeleteListener {
        void onDelete(int position);
    }

    public static void onItemDeleteClick(ImageAddAdapter adapter, int pos, View view) {
        adapter.deleteItemAt(pos, view);
    }

    public static void onFullListItemDeleteClick(ImageAddAdapter adapter, int pos, View view) {
        adapter.deleteItemAtAlt(pos, view);
    }
}
