/*
 * Draws an approval chain as a vertical list of steps, one TaskLiuListEntity per row. For each
 * step it shows a short name, a marker when a remark exists, and a tag icon chosen by the result
 * code. It also draws a connector line to the next step, which is hidden on the last row and turns
 * grey while the step has no result. The list is held by reference and read on every bind.
 */
package com.norvotec.jd831.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.TaskLiuListEntity;

import java.util.List;

public class ApprovalNameListAdapter extends RecyclerView.Adapter<ApprovalNameListAdapter.Holder> {
    private Context context;
    private List<TaskLiuListEntity> list;

    public ApprovalNameListAdapter(Context context, List<TaskLiuListEntity> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never called and never dereferences
        // it.
        return list == null ? 0 : list.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so an item's id changes whenever the items before it change.
        return position;
    }


    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        TaskLiuListEntity task = list.get(position);

        if (!TextUtils.isEmpty(task.getName())) {
            // Names are cut to their first three characters, so a five-character name shows only
            // characters 0 to 2.
            if (task.getName().length() > 3) {
                holder.tvName.setText(task.getName().substring(0, 3));
            } else {
                holder.tvName.setText(task.getName());
            }
        } else {
            holder.tvName.setText("");
        }

        if (!TextUtils.isEmpty(task.getRemark())) {
            holder.mViewRemark.setVisibility(View.VISIBLE);
        } else {
            holder.mViewRemark.setVisibility(View.GONE);
        }

        // On the last step the connector is made INVISIBLE rather than GONE, so the row keeps its
        // height and stays aligned with the others.
        if (position == list.size() - 1) {
            holder.mViewTwo.setVisibility(View.INVISIBLE);
        } else {
            holder.mViewTwo.setVisibility(View.VISIBLE);
        }

        // Result codes map to icons as follows: "-1" and "0" share ic_task_fin, "1" uses
        // ic_task_jj and "2" uses ic_task_jx, all three with a #0053E2 connector. An empty or null
        // result means the step is still in progress: a #D9D9D9 connector and ic_task_ing.
        if (!TextUtils.isEmpty(task.getResult())) {
            if (task.getResult().equals("-1") || task.getResult().equals("0")) {
                holder.mIvTag.setImageResource(R.mipmap.ic_task_fin);
                holder.mViewTwo.setBackgroundColor(Color.parseColor("#0053E2"));
            } else if (task.getResult().equals("1")) {
                holder.mIvTag.setImageResource(R.mipmap.ic_task_jj);
                holder.mViewTwo.setBackgroundColor(Color.parseColor("#0053E2"));
            } else if (task.getResult().equals("2")) {
                holder.mIvTag.setImageResource(R.mipmap.ic_task_jx);
                holder.mViewTwo.setBackgroundColor(Color.parseColor("#0053E2"));
            }
        } else {
            holder.mViewTwo.setBackgroundColor(Color.parseColor("#D9D9D9"));
            holder.mIvTag.setImageResource(R.mipmap.ic_task_ing);
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_approval_name_list, parent, false);
        return new Holder(view);
    }

    public class Holder extends RecyclerView.ViewHolder {
        ImageView mIvTag;
        View mViewTwo;
        TextView tvName;
        View mViewRemark;

        public Holder(@NonNull View itemView) {
            super(itemView);
            mIvTag = itemView.findViewById(R.id.iv_tag);
            mViewTwo = itemView.findViewById(R.id.view_two);
            tvName = itemView.findViewById(R.id.tv_name);
            mViewRemark = itemView.findViewById(R.id.view_remark);
        }
    }
}
