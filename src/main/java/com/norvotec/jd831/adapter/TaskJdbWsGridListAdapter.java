/*
 * Adapter for a row's task-type grid: each cell shows a task type and its count. Tapping any cell
 * opens TaskWSJdbListActivity with the row's region code and a "from" value of "city". The tapped
 * cell's data is not passed, so every cell in the same grid opens the same screen. The list is
 * stored as passed, and null counts as empty.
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
import com.norvotec.jd831.ui.works.sewage.TaskWSJdbListActivity;

import java.util.List;

/**
 * 污水列表
 */
public class TaskJdbWsGridListAdapter extends RecyclerView.Adapter<TaskJdbWsGridListAdapter.Holder> {

    private Context context;
    private List<TaskDataNewEntity.WsRwBean> list;
    /**
     * The region code, sent as the "xzqhdm" extra by openTask.
     */
    private String xzqhdm;


    public TaskJdbWsGridListAdapter(Context context, List<TaskDataNewEntity.WsRwBean> list, String xzqhdm) {
        this.context = context;
        this.list = list;
        this.xzqhdm = xzqhdm;
    }

    @Override
    public long getItemId(int position) {
        // The item id is simply the position, e.g. the second cell has id 1.
        return position;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero cells.
        return list == null ? 0 : list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        TaskDataNewEntity.WsRwBean data = list.get(position);
        holder.mTvGTitle.setText(data.getRwlx());
        // Appending "" renders the count as text instead of letting setText treat a number as a
        // resource id.
        holder.mTvGNum.setText(data.getRwsl() + "");
        // Only the view is passed on, so the extras depend on this adapter's fields, not on the
        // bound bean.
        holder.itemView.setOnClickListener(v -> openTask(v));
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent for layout params without attaching, since RecyclerView
        // attaches item views.
        View view = LayoutInflater.from(context).inflate(R.layout.item_jdb_city_grid, parent, false);
        return new Holder(view);
    }

    private void openTask(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("xzqhdm",xzqhdm);
        // Passes "city" as the "from" value for TaskWSJdbListActivity.
        bundle.putString("from","city");
        XIntentUtil.redirectToNextActivity(context, TaskWSJdbListActivity.class, bundle);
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
     * Static wrapper that runs openTask for the given adapter.
     */
    public static void onItemClick(TaskJdbWsGridListAdapter adapter, View view) {
        adapter.openTask(view);
    }
}
