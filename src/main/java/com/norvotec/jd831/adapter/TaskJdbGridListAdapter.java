/*
 * Adapter for the grid inside a TaskJdbCityHolder row. Each cell shows a FldxBean's rwlx name and
 * num. A tap opens TaskRygkListActivity with a Bundle built from that bean, the adapter's xzqhdm
 * and, when usable, its zrrId. The list is kept by reference, and a null list is shown as an empty
 * grid.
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
import com.norvotec.jd831.ui.works.task.TaskRygkListActivity;

import java.util.List;

public class TaskJdbGridListAdapter extends RecyclerView.Adapter<TaskJdbGridListAdapter.Holder> {

    private Context context;
    private List<TaskDataNewEntity.FldxBean> list;
    private String xzqhdm;
    /**
     * Left null by the three-argument constructor, which keeps it out of every Bundle.
     */
    private String zrrId;

    public TaskJdbGridListAdapter(Context context, List<TaskDataNewEntity.FldxBean> list, String xzqhdm) {
        this.context = context;
        this.list = list;
        this.xzqhdm = xzqhdm;
        this.zrrId = null;
    }

    public TaskJdbGridListAdapter(Context context, List<TaskDataNewEntity.FldxBean> list, String xzqhdm, String zrrId) {
        this.context = context;
        this.list = list;
        this.xzqhdm = xzqhdm;
        this.zrrId = zrrId;
    }

    /**
     * Builds the extras as follows: the rwlx code goes under "rwlx" only when rwlx is set; xzqhdm
     * always goes in, even when null; zrrId goes in only when it is non-null, non-empty and not
     * "-1".
     */
    private void handleItemClick(TaskDataNewEntity.FldxBean bean, View v) {
        Bundle bundle = new Bundle();
        if (bean.getRwlx() != null){
            bundle.putString("rwlx", bean.getRwlx().getCode());
        }
        bundle.putString("xzqhdm", xzqhdm);
        if (zrrId != null && !zrrId.isEmpty() && !zrrId.equals("-1")) {
            bundle.putString("zrrId", zrrId);
        }
        XIntentUtil.redirectToNextActivity(context, TaskRygkListActivity.class, bundle);
    }
    @Override
    public int getItemCount() {
        // A null list counts as zero cells, so onBindViewHolder is never asked for a position.
        return list == null ? 0 : list.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // The click lambda below captures this bean. Because every bind replaces the listener, a
        // reused holder always opens the bean it currently shows.
        TaskDataNewEntity.FldxBean bean = list.get(position);
        if (bean.getRwlx() != null){
            holder.mTvGTitle.setText(bean.getRwlx().getName());
        } else {
            // Cleared rather than left alone, since a recycled holder would otherwise keep the
            // previous bean's name.
            holder.mTvGTitle.setText("");
        }
        // Concatenation hands setText text, so the count is never taken as a resource id.
        holder.mTvGNum.setText(bean.getNum()+"");
        holder.itemView.setOnClickListener(v -> handleItemClick(bean, v));
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_jdb_city_grid, parent, false);
        return new Holder(view);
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
     * Static entry point that forwards a click to the given adapter.
     */
    public static void onItemClick(TaskJdbGridListAdapter adapter, TaskDataNewEntity.FldxBean bean, View v) {
        adapter.handleItemClick(bean, v);
    }
}
