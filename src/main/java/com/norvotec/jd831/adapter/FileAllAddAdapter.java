/*
 * Shows a grid of file cells from a list of OssFileEntity, choosing a fixed icon or a loaded
 * preview from the save path's extension. When isDel is set, each real item shows a delete button
 * that reports its position to an OnImageDeleteListener. While the list holds fewer than max
 * items, one extra blank trailing cell is also counted and drawn. getCount and getView both read
 * the list, isDel, max and the listener, and the setters touch no view, so new values appear only
 * when the hosting view queries the adapter again, for example after notifyDataSetChanged.
 */
package com.norvotec.jd831.adapter;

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

public class FileAllAddAdapter extends BaseAdapter {
    /**
     * Called when a delete button is tapped, with the position that row had when it was last
     * bound, which is also the item's index in the list.
     */
    public interface OnImageDeleteListener {
        void onDelete(int position);
    }
    /**
     * Only the reference is stored, so items the caller adds or removes in this list show up on
     * the next refresh.
     */
    private List<OssFileEntity> list;
    private OnImageDeleteListener onImageDeleteListener;
    /**
     * Upper bound on the cells counted in delete mode; it defaults to 8 and is changed through
     * setMax.
     */
    private int max = 8;
    /**
     * When false, rows are read-only: delete buttons are hidden and there is no trailing blank
     * cell.
     */
    private boolean isDel;
    public FileAllAddAdapter(List<OssFileEntity> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        // In delete mode the count grows by one for the trailing blank cell but never exceeds max.
        // With max 8, 3 items give 4 cells, and 8 or 10 items give 8 cells, so with 10 items the
        // last two are never drawn.
        if (isDel) {
            return (list.size() < max) ? list.size() + 1 : max;
        } else {
            return list.size();
        }
    }

    @Override
    public OssFileEntity getItem(int position) {
        // The caller must pass a position below list.size(); the trailing blank cell in delete
        // mode has no item behind it.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when an earlier item is removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The Holder caches the two child views in the row's tag, so recycled rows skip
        // findViewById.
        Holder vh;
        if (convertView == null) {
            vh = new Holder();
            // Inflated with a null root, so no parent is used to build layout params for the
            // item's root view.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_add, null);
            vh.image = convertView.findViewById(R.id.image_add);
            vh.delete = convertView.findViewById(R.id.image_del);
            convertView.setTag(vh);
        } else {
            vh = (Holder) convertView.getTag();
        }
        if (isDel) {
            // Below max the extra cell exists and sits at position list.size(). At or above max,
            // every counted position maps to a real item.
            if (list.size() < max) {
                if (position < list.size()) {
                    // Both visibilities are reset on every bind because a recycled row may last
                    // have been the blank cell, with its image hidden and its delete button gone.
                    vh.delete.setVisibility(View.VISIBLE);
                    vh.image.setVisibility(View.VISIBLE);
                    // Extensions are matched case-sensitively in this order and the first hit
                    // wins. For example, "b.PDF" matches nothing and gets ic_file_wz, while
                    // "x.xlsx" gets ic_file_exe.
                    if (list.get(position).getSavePath().endsWith(".pdf")){
                        vh.image.setImageResource(R.mipmap.ic_pdf);
                    } else if (list.get(position).getSavePath().endsWith(".ppt") || list.get(position).getSavePath().endsWith(".pptx")){
                        vh.image.setImageResource(R.mipmap.ic_file_ppt);
                    } else  if (list.get(position).getSavePath().endsWith(".txt")){
                        vh.image.setImageResource(R.mipmap.ic_file_txt);
                    } else if (list.get(position).getSavePath().endsWith(".zip") || list.get(position).getSavePath().endsWith(".z7")
                            || list.get(position).getSavePath().endsWith(".rar")){
                        vh.image.setImageResource(R.mipmap.ic_file_zip);
                    } else if ( list.get(position).getSavePath().endsWith(".xls") || list.get(position).getSavePath().endsWith(".xlsx")){
                        vh.image.setImageResource(R.mipmap.ic_file_exe);
                    } else if ( list.get(position).getSavePath().endsWith(".img") || list.get(position).getSavePath().endsWith(".png")
                            || list.get(position).getSavePath().endsWith(".jpg") || list.get(position).getSavePath().endsWith(".jpeg")){
                        // Image files are shown as themselves through XImageUtils.loadNoCache1
                        // with the save path, not as a fixed icon.
                        XImageUtils.loadNoCache1(parent.getContext(), list.get(position).getSavePath(), vh.image);
                    } else if ( list.get(position).getSavePath().endsWith(".mp4") || list.get(position).getSavePath().endsWith(".wmv")
                            || list.get(position).getSavePath().endsWith(".avi") || list.get(position).getSavePath().endsWith(".rm")|| list.get(position).getSavePath().endsWith(".ram")){
                        // Video files get a thumbnail from XImageUtils.displayVideoThumbnailOld
                        // instead of a fixed icon.
                        XImageUtils.displayVideoThumbnailOld(parent.getContext(), list.get(position).getSavePath(), vh.image);
                    }  else if ( list.get(position).getSavePath().endsWith(".mp3") || list.get(position).getSavePath().endsWith(".wma")|| list.get(position).getSavePath().endsWith(".aac")){
                        vh.image.setImageResource(R.mipmap.ic_file_mp3);
                    }  else if ( list.get(position).getSavePath().endsWith(".doc") || list.get(position).getSavePath().endsWith(".docx")){
                        vh.image.setImageResource(R.mipmap.ic_file_word);
                    } else {
                        vh.image.setImageResource(R.mipmap.ic_file_wz);
                    }
                    // The click handler is set again on each bind only while a listener is
                    // registered, and it captures this bind's position. After the list changes,
                    // rows must be rebound for the reported position to match the item shown.
                    if (onImageDeleteListener != null) {
                        vh.delete.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                onImageDeleteListener.onDelete(position);
                            }
                        });
                    }
                } else {
                    // The trailing blank cell: INVISIBLE keeps the image's space in the layout,
                    // while GONE removes the delete button from it.
                    vh.delete.setVisibility(View.GONE);
                    vh.image.setVisibility(View.INVISIBLE);
                }
            } else {
                // Full delete-mode grid: getCount returned max, so position is below max and
                // therefore below list.size(). Every cell here is a real item with its delete
                // button shown.
                vh.delete.setVisibility(View.VISIBLE);
                vh.image.setVisibility(View.VISIBLE);
                if (list.get(position).getSavePath().endsWith(".pdf")){
                    vh.image.setImageResource(R.mipmap.ic_pdf);
                } else if (list.get(position).getSavePath().endsWith(".ppt") || list.get(position).getSavePath().endsWith(".pptx")){
                    vh.image.setImageResource(R.mipmap.ic_file_ppt);
                } else  if (list.get(position).getSavePath().endsWith(".txt")){
                    vh.image.setImageResource(R.mipmap.ic_file_txt);
                } else if (list.get(position).getSavePath().endsWith(".zip") || list.get(position).getSavePath().endsWith(".z7")
                        || list.get(position).getSavePath().endsWith(".rar")){
                    vh.image.setImageResource(R.mipmap.ic_file_zip);
                } else if ( list.get(position).getSavePath().endsWith(".xls") || list.get(position).getSavePath().endsWith(".xlsx")){
                    vh.image.setImageResource(R.mipmap.ic_file_exe);
                } else if ( list.get(position).getSavePath().endsWith(".img") || list.get(position).getSavePath().endsWith(".png")
                        || list.get(position).getSavePath().endsWith(".jpg") || list.get(position).getSavePath().endsWith(".jpeg")){
                    XImageUtils.loadNoCache1(parent.getContext(), list.get(position).getSavePath(), vh.image);
                } else if ( list.get(position).getSavePath().endsWith(".mp4") || list.get(position).getSavePath().endsWith(".wmv")
                        || list.get(position).getSavePath().endsWith(".avi") || list.get(position).getSavePath().endsWith(".rm")|| list.get(position).getSavePath().endsWith(".ram")){
                    XImageUtils.displayVideoThumbnailOld(parent.getContext(), list.get(position).getSavePath(), vh.image);
                }  else if ( list.get(position).getSavePath().endsWith(".mp3") || list.get(position).getSavePath().endsWith(".wma")|| list.get(position).getSavePath().endsWith(".aac")){
                    vh.image.setImageResource(R.mipmap.ic_file_mp3);
                }  else if ( list.get(position).getSavePath().endsWith(".doc") || list.get(position).getSavePath().endsWith(".docx")){
                    vh.image.setImageResource(R.mipmap.ic_file_word);
                } else {
                    vh.image.setImageResource(R.mipmap.ic_file_wz);
                }
                // Same listener wiring as in the branch above, capturing this bind's position.
                if (onImageDeleteListener != null) {
                    vh.delete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            onImageDeleteListener.onDelete(position);
                        }
                    });
                }
            }
        } else {
            // Read-only mode: the count equals list.size(), so each position is a real item, and
            // only the delete button is hidden.
            vh.delete.setVisibility(View.GONE);
            vh.image.setVisibility(View.VISIBLE);
            if (list.get(position).getSavePath().endsWith(".pdf")){
                vh.image.setImageResource(R.mipmap.ic_pdf);
            } else if ( list.get(position).getSavePath().endsWith(".ppt") || list.get(position).getSavePath().endsWith(".pptx")){
                vh.image.setImageResource(R.mipmap.ic_file_ppt);
            } else  if (list.get(position).getSavePath().endsWith(".txt")){
                vh.image.setImageResource(R.mipmap.ic_file_txt);
            } else if (list.get(position).getSavePath().endsWith(".zip") || list.get(position).getSavePath().endsWith(".z7")
                    || list.get(position).getSavePath().endsWith(".rar")){
                vh.image.setImageResource(R.mipmap.ic_file_zip);
            } else if ( list.get(position).getSavePath().endsWith(".xls") || list.get(position).getSavePath().endsWith(".xlsx")){
                vh.image.setImageResource(R.mipmap.ic_file_exe);
            } else if ( list.get(position).getSavePath().endsWith(".img") || list.get(position).getSavePath().endsWith(".png")
                    || list.get(position).getSavePath().endsWith(".jpg") || list.get(position).getSavePath().endsWith(".jpeg")){
                XImageUtils.loadNoCache1(parent.getContext(), list.get(position).getSavePath(), vh.image);
            } else if ( list.get(position).getSavePath().endsWith(".mp4") || list.get(position).getSavePath().endsWith(".wmv")
                    || list.get(position).getSavePath().endsWith(".avi") || list.get(position).getSavePath().endsWith(".rm")|| list.get(position).getSavePath().endsWith(".ram")){
                XImageUtils.displayVideoThumbnailOld(parent.getContext(), list.get(position).getSavePath(), vh.image);
            }  else if ( list.get(position).getSavePath().endsWith(".mp3") || list.get(position).getSavePath().endsWith(".wma")|| list.get(position).getSavePath().endsWith(".aac")){
                vh.image.setImageResource(R.mipmap.ic_file_mp3);
            }  else if ( list.get(position).getSavePath().endsWith(".doc") || list.get(position).getSavePath().endsWith(".docx")){
                vh.image.setImageResource(R.mipmap.ic_file_word);
            } else {
                vh.image.setImageResource(R.mipmap.ic_file_wz);
            }
        }

        return convertView;
    }


    /**
     * Changes both the count and the per-row layout; the grid sees the change on its next refresh.
     */
    public void setDel(boolean isDel) {
        this.isDel = isDel;
    }

    public void setOnImageDeleteListener(OnImageDeleteListener onImageDeleteListener) {
        this.onImageDeleteListener = onImageDeleteListener;
    }

    /**
     * In delete mode the count is taken from max once the list reaches it. For example, max 0
     * gives a count of 0 for any list.
     */
    public void setMax(int max) {
        this.max = max;
    }

    /**
     * A per-row cache stored with setTag; its fields are filled only in getView.
     */
    public class Holder {
        RoundedImageView image;
        ImageView delete;

        private Holder() {}
    }
}
