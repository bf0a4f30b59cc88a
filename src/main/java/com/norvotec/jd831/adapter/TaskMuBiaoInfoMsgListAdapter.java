/*
 * Shows read-only rows for SjsjNrBean items, with the padded zlmc title beside the sjsjnr text,
 * one row per list entry.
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

import java.util.List;

import unnamed.StringHelpers;

public class TaskMuBiaoInfoMsgListAdapter extends RecyclerView.Adapter<TaskMuBiaoInfoMsgListAdapter.Holder> {

    private List<SjsjNrBean> list;

    private Context context;

    public TaskMuBiaoInfoMsgListAdapter(Context context, List<SjsjNrBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before any data arrives.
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
            // Same padding rule as the image list: a title under 8 characters is filled out to 7
            // with full-width spaces, so a 5-character name gets 2. A title of 8 or more gets a
            // single space, and an empty or null title skips padding.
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

        // The stored text is shown without formatting or fallback.
        holder.tvInfo.setText(bean.getSjsjnr());
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_task_mbrw_lv_show, viewGroup, false);
        return new Holder(view);
    }

    public static class Holder extends RecyclerView.ViewHolder {

        TextView tvTitle;
        TextView tvInfo;

        public Holder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvInfo = itemView.findViewById(R.id.tv_info);
        }
    }

}
