/*
 * Shows one row per SjsjNrBean, with its zlmc as the title and an image grid run by a new
 * FileAddUtils on each bind, capped at one image and seeded from the bean's URLs. When
 * FileAddUtils reports an image change, the row's bean and bound position go to the optional
 * OnItemClickListener. dispatchItemClick gives outside code the same path. setList swaps the whole
 * list and redraws every row.
 */
package com.norvotec.jd831.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.SjsjNrBean;
import com.norvotec.jd831.utils.FileAddUtils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.widget.XGridViewForScrollView;

import java.util.List;

public class TaskMuBiaoAddImgListAdapter extends RecyclerView.Adapter<TaskMuBiaoAddImgListAdapter.Holder> {

    private List<SjsjNrBean> list;

    private Context context;

    private OnItemClickListener onItemClickListener;

    public TaskMuBiaoAddImgListAdapter(Context context, List<SjsjNrBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be created before any data arrives.
        return list == null ? 0 : list.size();
    }

    @Override
    public long getItemId(int i) {
        // Ids are plain positions, so they shift whenever rows are inserted or removed.
        return i;
    }

    public List<SjsjNrBean> getList() {
        return list;
    }

    public void setList(List<SjsjNrBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * With no listener set, image changes are dropped without any call.
     */
    private void handleItemClick(SjsjNrBean item, int position) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(item, position);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int i) {
        SjsjNrBean bean = list.get(i);

        holder.tvTitle.setText(bean.getZlmc());
        FileAddUtils addUtils = new FileAddUtils(context, holder.gridImg);
        addUtils.setMax(1);
        // 图片变动时通知外部
        addUtils.setOnImageAddListener(() -> handleItemClick(bean, i));
        // The callback set just above reports the position captured at this bind, not a live
        // adapter position.
        addUtils.addImages(bean.getUrls());
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_task_mbrw_zl_img, viewGroup, false);
        return new Holder(view);
    }

    public static class Holder extends RecyclerView.ViewHolder {

        TextView tvTitle;
        TextView tvInfo;
        XGridViewForScrollView gridImg;

        public Holder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvInfo = itemView.findViewById(R.id.tv_xx_img_info);
            gridImg = itemView.findViewById(R.id.grid_xx_img);

            // Applied once when the holder is created, so every recycled row keeps this info text
            // without it being set again on bind.
            StrUtils.getPhotoText4(tvInfo);
        }

    }

    public interface OnItemClickListener {
        void onItemClick(SjsjNrBean bean, int position);
    }

    /**
     * Static entry point to the private handleItemClick, with the same null-listener check.
     */
    public static void dispatchItemClick(TaskMuBiaoAddImgListAdapter adapter, SjsjNrBean item, int position) {
        adapter.handleItemClick(item, position);
    }
}
