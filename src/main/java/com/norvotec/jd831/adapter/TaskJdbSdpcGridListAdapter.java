/*
 * Adapter for the category grid in a region row: each cell shows a category name and count.
 * Tapping a cell opens TaskSdpcListActivity with the region code and, when present, the category
 * code. The list is stored as passed, and null is treated as empty.
 */
package com.norvotec.jd831.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.utils.XIntentUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.TaskDataNewEntity;
import com.norvotec.jd831.ui.works.task.TaskSdpcListActivity;

import java.util.List;

public class TaskJdbSdpcGridListAdapter extends RecyclerView.Adapter<TaskJdbSdpcGridListAdapter.Holder> {

    private Context context;
    private List<TaskDataNewEntity.FldxBean> list;
    /**
     * The region code, sent as the "xzqhdm" extra when a cell is tapped.
     */
    private String xzqhdm;


    public TaskJdbSdpcGridListAdapter(Context context, List<TaskDataNewEntity.FldxBean> list, String xzqhdm) {
        this.context = context;
        this.list = list;
        this.xzqhdm = xzqhdm;
    }

    @Override
    public long getItemId(int position) {
        // The id equals the position, e.g. the first cell has id 0.
        return position;
    }

    @Override
    public int getItemCount() {
        // A null list produces an empty grid rather than an exception.
        return list == null ? 0 : list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        TaskDataNewEntity.FldxBean data = list.get(position);
        // With no rwlx the title is cleared on this bind.
        if (data.getRwlx() != null)
            holder.mTvGTitle.setText(data.getRwlx().getName());
        else
            holder.mTvGTitle.setText("");
        // Concatenating "" makes the count text. A bare int given to setText would be treated as a
        // resource id.
        holder.mTvGNum.setText(data.getNum() + "");
        // Rebinding the listener on every bind keeps a recycled holder tied to its current bean.
        holder.itemView.setOnClickListener(v -> openTask(data, v));
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent supplies layout params, and attachToRoot is false because RecyclerView adds
        // the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_jdb_city_grid, parent, false);
        return new Holder(view);
    }

    private void openTask(TaskDataNewEntity.FldxBean data, View view) {
        Bundle bundle = new Bundle();
        // "lxid" is added only when the cell has a category. "xzqhdm" is always sent.
        if (data.getRwlx() != null) {
            bundle.putString("lxid", data.getRwlx().getCode());
        }
        bundle.putString("xzqhdm",xzqhdm);
        XIntentUtil.redirectToNextActivity(context, TaskSdpcListActivity.class, bundle);
    }

    public class Holder extends RecyclerView.ViewHolder {

        TextView mTvGTitle;
        TextView mTvGNum;

        public Holder(@NonNull View itemView) {
            super(itemView);

            mTvGTitle = itemView.findViewById(R.id.tv_g_title);
            mTvGNum = itemView.findViewById(R.id.tv_g_num);
        }
    }

    /**
     * Static entry point that runs openTask for a given adapter and bean.
     */
    public static void onItemClick(TaskJdbSdpcGridListAdapter adapter, TaskDataNewEntity.FldxBean data, View view) {
        adapter.openTask(data, view);
    }
}
