/*
 * Adapter for the grid in a TaskJdbMbrwCityHolder row. Each cell shows a FldxBean's rwlx name and
 * num, and any tap opens TaskMbrwListActivity. The constructor's xzqhmc argument receives the
 * entity's getXzqhdm() from the holder and is sent under "dwDms".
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
import com.norvotec.jd831.ui.works.task.TaskMbrwListActivity;

import java.util.List;

public class TaskJdbMbrwGridListAdapter extends RecyclerView.Adapter<TaskJdbMbrwGridListAdapter.Holder> {

    private Context context;
    private List<TaskDataNewEntity.FldxBean> list;

    private String xzqhmc;

    public TaskJdbMbrwGridListAdapter(Context context, List<TaskDataNewEntity.FldxBean> list, String xzqhmc) {
        this.context = context;
        this.list = list;
        this.xzqhmc = xzqhmc;
    }

    /**
     * Both branches open TaskMbrwListActivity. They differ only in whether "lxid" carries the rwlx
     * code, so a bean without rwlx opens it with "dwDms" alone.
     */
    private void handleItemClick(TaskDataNewEntity.FldxBean bean, View v) {
        Bundle bundle = new Bundle();
        bundle.putString("dwDms", xzqhmc);
        if (bean.getRwlx() != null){
            bundle.putString("lxid", bean.getRwlx().getCode());
            XIntentUtil.redirectToNextActivity(context, TaskMbrwListActivity.class,bundle);
        } else {
            XIntentUtil.redirectToNextActivity(context, TaskMbrwListActivity.class,bundle);
        }

    }
    @Override
    public int getItemCount() {
        // A null list shows as an empty grid instead of failing.
        return list == null ? 0 : list.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        TaskDataNewEntity.FldxBean bean = list.get(position);
        if (bean.getRwlx() != null){
            holder.mTvGTitle.setText(bean.getRwlx().getName());
        } else {
            // Cleared so a recycled holder does not show the previous bean's name.
            holder.mTvGTitle.setText("");
        }

        // Concatenation passes text, so setText never reads the count as a resource id.
        holder.mTvGNum
                .setText(bean.getNum()+"");
        // Rebinding replaces the listener, so a tap always uses the bean now at this position.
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
    public static void onItemClick(TaskJdbMbrwGridListAdapter adapter, TaskDataNewEntity.FldxBean bean, View v) {
        adapter.handleItemClick(bean, v);
    }
}
