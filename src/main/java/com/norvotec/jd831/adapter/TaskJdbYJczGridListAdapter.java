/*
 * RecyclerView adapter that renders fldx entries as title and number tiles and opens
 * TaskYjczListActivity for a tapped tile. The xzqhdm and xzqhdj strings given at construction go
 * into every launch bundle, while the tile's own yjlx code is added only when present. The list
 * reference is stored as passed, so the collapsed and expanded grids in the city holder each use
 * their own adapter instance over their own list.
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
import com.norvotec.jd831.ui.works.yujing.TaskYjczListActivity;

import java.util.List;

import unnamed.ListItemClickListener;

public class TaskJdbYJczGridListAdapter extends RecyclerView.Adapter<TaskJdbYJczGridListAdapter.Holder> {

    private List<TaskDataNewEntity.FldxBean> list;
    private Context context;
    private String xzqhdm;
    private String xzqhdj;

    public TaskJdbYJczGridListAdapter(Context context, List<TaskDataNewEntity.FldxBean> list, String xzqhdm, String xzqhdj) {
        this.context = context;
        this.list = list;
        this.xzqhdm = xzqhdm;
        this.xzqhdj = xzqhdj;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_jdb_city_grid, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder viewHolder, int position) {
        final TaskDataNewEntity.FldxBean taskDataNewEntity = list.get(position);
        // Recycled holders keep their old text, so the title is cleared explicitly when yjlx is
        // null.
        if (taskDataNewEntity.getYjlx() != null)
            viewHolder.mTvGTitle.setText(taskDataNewEntity.getYjlx().getName());
        else
            viewHolder.mTvGTitle.setText("");
        // Appending "" passes a String, so setText never treats the number as a string resource
        // id.
        viewHolder.mTvGNum.setText(taskDataNewEntity.getNum() + "");
        //点击事件
        viewHolder.itemView.setOnClickListener(new ListItemClickListener(20, this, taskDataNewEntity));
    }

    @Override
    public int getItemCount() {
        // A null list yields zero tiles instead of a NullPointerException.
        return list == null ? 0 : list.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class Holder extends RecyclerView.ViewHolder {
        TextView mTvGTitle;
        TextView mTvGNum;

        public Holder(@NonNull View v) {
            super(v);
            mTvGTitle = v.findViewById(R.id.tv_g_title);
            mTvGNum = v.findViewById(R.id.tv_g_num);
        }
    }

    /****************************** ListItemClickListener ******************************/

    public static void openYjczList(TaskJdbYJczGridListAdapter adapter, TaskDataNewEntity.FldxBean taskDataNewEntity, View v) {
        // Static entry that takes the adapter explicitly and delegates to its private openList.
        adapter.openList(taskDataNewEntity, v);
    }

    private void openList(TaskDataNewEntity.FldxBean taskDataNewEntity, View v) {
        Bundle bundle = new Bundle();
        bundle.putString("dwDms", xzqhdm);
        bundle.putString("xzqhdj", xzqhdj);
        // Both branches open the same screen; they differ only in whether lxid is in the bundle.
        if (taskDataNewEntity.getYjlx() != null) {
            bundle.putString("lxid", taskDataNewEntity.getYjlx().getCode());
            XIntentUtil.redirectToNextActivity(context, TaskYjczListActivity.class, bundle);
        } else {
            XIntentUtil.redirectToNextActivity(context, TaskYjczListActivity.class, bundle);
        }
    }
}
