/*
 * Lists LeaveCodeBean records in a RecyclerView, one item_yu_jing_leave_list row each. The adapter
 * keeps the list reference it is given and treats null as empty. The Holder resolves three text
 * views once per row, and onBindViewHolder copies getDwsj, getAddress and getSsdq into them by
 * position. Item ids simply follow positions.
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
import com.norvotec.jd831.bean.LeaveCodeBean;

import java.util.List;

public class YjLeaveCodeListAdapter extends RecyclerView.Adapter<YjLeaveCodeListAdapter.Holder> {
    /**
     * Used only to get a LayoutInflater in onCreateViewHolder.
     */
    private Context context;
    private List<LeaveCodeBean> list;

    public YjLeaveCodeListAdapter(Context context, List<LeaveCodeBean> list) {
        this.context = context;
        this.list = list;
    }


    @Override
    public int getItemCount() {
        // A null list yields zero rows, so list.get in onBindViewHolder is never reached with a
        // null list.
        return list == null ? 0 : list.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions and change when earlier rows are added or removed.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull YjLeaveCodeListAdapter.Holder holder, int position) {
        LeaveCodeBean indef = list.get(position);
        // Field-to-view mapping: getDwsj goes to tv_name, getAddress to tv_code, and getSsdq to
        // tv_val.
        holder.mTvName.setText(indef.getDwsj());
        holder.mTvCode.setText(indef.getAddress());
        holder.mTvVal.setText(indef.getSsdq());
    }

    @NonNull
    @Override
    public YjLeaveCodeListAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View contactView = LayoutInflater.from(context)
                .inflate(R.layout.item_yu_jing_leave_list, parent, false);
        return new Holder(contactView);
    }

    public class Holder extends RecyclerView.ViewHolder {
        TextView mTvName, mTvCode, mTvVal;

        public Holder(@NonNull View itemView) {
            super(itemView);
            mTvName = itemView.findViewById(R.id.tv_name);
            mTvCode = itemView.findViewById(R.id.tv_code);
            mTvVal = itemView.findViewById(R.id.tv_val);
        }
    }
}
