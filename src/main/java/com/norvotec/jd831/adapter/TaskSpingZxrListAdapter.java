/*
 * Lists a task's executors, one row each, with name and unit behind fixed labels and the mobile
 * number shown as is.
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
import com.norvotec.jd831.bean.TaskSpListEntity;

import java.util.List;

public class TaskSpingZxrListAdapter extends RecyclerView.Adapter<TaskSpingZxrListAdapter.Holder> {

    private List<TaskSpListEntity.ExecutorsBean> list;

    private Context context;

    public TaskSpingZxrListAdapter(Context context, List<TaskSpListEntity.ExecutorsBean> list) {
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
        // Ids are plain positions.
        return i;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int i) {
        TaskSpListEntity.ExecutorsBean bean = list.get(i);

        // Values are joined by string concatenation, so a null name or unit shows as the text
        // "null" after its label.
        holder.tvName.setText("姓名：" + bean.getYhXm());
        holder.tvUnit.setText("单位：" + bean.getYhShdw());
        // The number is set without a label or fallback.
        holder.tvMobile.setText(bean.getYhBrdhhm());
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_task_sping_zxr_list, viewGroup, false);
        return new Holder(view);
    }

    /**
     * Unlike the other holders here, this one is an inner class, so each instance keeps a
     * reference to its adapter.
     */
    public class Holder extends RecyclerView.ViewHolder {

        TextView tvName;
        TextView tvUnit;
        TextView tvMobile;

        public Holder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvUnit = itemView.findViewById(R.id.tv_unit);
            tvMobile = itemView.findViewById(R.id.tv_mobile);
        }

    }

}
