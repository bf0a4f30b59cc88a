/*
 * Shows read-only rows for SjsjNrBean items. Each title is padded with full-width spaces so short
 * labels line up, and each image grid is filled by a FileAllType1Adapter built from the bean's
 * URLs on every bind.
 */
package com.norvotec.jd831.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.SjsjNrBean;
import com.norvotec.jd831.widget.XGridViewForScrollView;

import java.util.List;

import unnamed.StringHelpers;

public class TaskMuBiaoInfoImgListAdapter extends RecyclerView.Adapter<TaskMuBiaoInfoImgListAdapter.Holder> {

    private List<SjsjNrBean> list;

    private Context context;

    public TaskMuBiaoInfoImgListAdapter(Context context, List<SjsjNrBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    @Override
    public long getItemId(int i) {
        // Ids are positions and shift when rows move.
        return i;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int i) {
        SjsjNrBean bean = list.get(i);

        if (!TextUtils.isEmpty(bean.getZlmc())) {
            // Names under 8 characters are padded to 7: a 3-character name gets 7 - 3 = 4 spaces,
            // while a 7-character name gets none. Names of 8 or more get one space, and an empty
            // or null name is set as is.
            if (bean.getZlmc().length() < 8) {
                int size = 7 - bean.getZlmc().length();
                String sizeStr = "";
                for (int j = 0; j < size; j++) {
                    sizeStr = StringHelpers.concatTwo(sizeStr, "　");
                }
                holder.tvTitle.setText(bean.getZlmc() + sizeStr);
            } else {
                holder.tvTitle.setText(bean.getZlmc() + "　");
            }
        } else {
            holder.tvTitle.setText(bean.getZlmc());
        }

        // A new grid adapter is made on each bind, so nothing carries over from the recycled row's
        // previous grid.
        FileAllType1Adapter gridViewAdapter = new FileAllType1Adapter(context, bean.getUrls());
        holder.gridImg.setAdapter(gridViewAdapter);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_task_mbrw_zl_img_show, viewGroup, false);
        return new Holder(view);
    }

    public static class Holder extends RecyclerView.ViewHolder {

        TextView tvTitle;
        XGridViewForScrollView gridImg;

        public Holder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            gridImg = itemView.findViewById(R.id.grid_xx_img);
        }

    }

}
