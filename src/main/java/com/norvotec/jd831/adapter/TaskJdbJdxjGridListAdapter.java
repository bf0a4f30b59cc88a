/*
 * Adapter for the grid in a TaskJdbJdxcCityHolder row. Each cell shows a FldxBean's rwlx name and
 * num, and a tap opens a list screen chosen from the bean's rwlx code. The string stored as xzqhmc
 * is whatever the holder passes, which is the entity's getXzqhdm(). It goes into every Bundle
 * under "dwDms".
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
import com.norvotec.jd831.ui.works.task.TaskCareListActivity;
import com.norvotec.jd831.ui.works.task.TaskJdxjListActivity;

import java.util.List;

public class TaskJdbJdxjGridListAdapter extends RecyclerView.Adapter<TaskJdbJdxjGridListAdapter.Holder> {

    private Context context;
    private List<TaskDataNewEntity.FldxBean> list;

    private String xzqhmc;

    public TaskJdbJdxjGridListAdapter(Context context, List<TaskDataNewEntity.FldxBean> list, String xzqhmc) {
        this.context = context;
        this.list = list;
        this.xzqhmc = xzqhmc;
    }

    /**
     * Routing: rwlx code "3" opens TaskCareListActivity, and any other code opens
     * TaskJdxjListActivity; both get "lxid" set to the code. A bean with no rwlx opens
     * TaskJdxjListActivity with only "dwDms".
     */
    private void handleItemClick(TaskDataNewEntity.FldxBean bean, View v) {
        Bundle bundle = new Bundle();
        bundle.putString("dwDms", xzqhmc);
        if (bean.getRwlx() != null){
            bundle.putString("lxid", bean.getRwlx().getCode());
            if (bean.getRwlx().getCode().equals("3")) {
                XIntentUtil.redirectToNextActivity(context, TaskCareListActivity.class,bundle);
            } else {
                XIntentUtil.redirectToNextActivity(context, TaskJdxjListActivity.class,bundle);
            }
        } else {
            XIntentUtil.redirectToNextActivity(context, TaskJdxjListActivity.class,bundle);
        }

    }
    @Override
    public int getItemCount() {
        // A null list is shown as an empty grid.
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
            // Cleared so a reused holder does not keep the previous bean's name.
            holder.mTvGTitle.setText("");
        }
        // Concatenation passes text, so setText never treats the count as a resource id.
        holder.mTvGNum.setText(bean.getNum()+"");
        // Replacing the listener on each bind ties the tap to the bean now at this position.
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
    public static void onItemClick(TaskJdbJdxjGridListAdapter adapter, TaskDataNewEntity.FldxBean bean, View v) {
        adapter.handleItemClick(bean, v);
    }
}
