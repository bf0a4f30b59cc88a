/*
 * Renders the detailed approval timeline, one TaskLiuListEntity per row. Each row shows a name, an
 * optional remark line, and a time line that may carry a person type. It also shows a status
 * label, icon and label color chosen by the result code. A connector line links each step to the
 * next; it is hidden on the last row and turns grey when the step has no result yet.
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
import com.norvotec.jd831.utils.StrUtils;

import java.util.List;

public class ApprovingListAdapter extends RecyclerView.Adapter<ApprovingListAdapter.Holder> {
    private Context context;
    private List<TaskLiuListEntity> list;

    public ApprovingListAdapter(Context context, List<TaskLiuListEntity> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // A null list reports zero items, so binding never touches it.
        return list == null ? 0 : list.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        TaskLiuListEntity task = list.get(position);

        holder.mTvName.setText(task.getName());
        // GONE collapses the remark line, so steps without a remark take less height.
        if (!TextUtils.isEmpty(task.getRemark())) {
            holder.mTvBz.setText(task.getRemark());
            holder.mTvBz.setVisibility(View.VISIBLE);
        } else {
            holder.mTvBz.setVisibility(View.GONE);
        }

        // With no person type the raw date is shown. Otherwise, for person type "P", the text is
        // "P " followed by what StrUtils.getDev returns for the date and an empty string.
        if(TextUtils.isEmpty(task.getPersonType())){
            holder.mTvTime.setText(task.getDate());
        }else{
            holder.mTvTime.setText(task.getPersonType()+" "+ StrUtils.getDev(task.getDate(),""));
        }

        // INVISIBLE keeps the space of the last connector, so the last row lines up with the rest.
        if (position == list.size() - 1) {
            holder.mViewTwo.setVisibility(View.INVISIBLE);
        } else {
            holder.mViewTwo.setVisibility(View.VISIBLE);
        }

        // Each recognized code sets the label, icon, connector color and label color together, so
        // a recycled row shows no leftovers from its previous item. "-1" and "0" share the icon
        // and label color and differ only in the label text: "发起审批" versus "审批通过". "1" shows
        // "审批未通过" and "2" shows "等待审批", each with its own icon and label color. All four codes use
        // the #0053E2 connector.
        if (!TextUtils.isEmpty(task.getResult())) {
            if (task.getResult().equals("-1")) {
                holder.mTvZt.setText("发起审批");
                holder.mIvTag.setImageResource(R.mipmap.ic_task_fin);
                holder.mViewTwo.setBackgroundColor(Color.parseColor("#0053E2"));
                holder.mTvZt.setTextColor(Color.parseColor("#1CBA49"));
            } else if (task.getResult().equals("0")) {
                holder.mTvZt.setText("审批通过");
                holder.mIvTag.setImageResource(R.mipmap.ic_task_fin);
                holder.mViewTwo.setBackgroundColor(Color.parseColor("#0053E2"));
                holder.mTvZt.setTextColor(Color.parseColor("#1CBA49"));
            } else if (task.getResult().equals("1")) {
                holder.mTvZt.setText("审批未通过");
                holder.mIvTag.setImageResource(R.mipmap.ic_task_jj);
                holder.mViewTwo.setBackgroundColor(Color.parseColor("#0053E2"));
                holder.mTvZt.setTextColor(Color.parseColor("#DD392F"));
            } else if (task.getResult().equals("2")) {
                holder.mTvZt.setText("等待审批");
                holder.mIvTag.setImageResource(R.mipmap.ic_task_jx);
                holder.mViewTwo.setBackgroundColor(Color.parseColor("#0053E2"));
                holder.mTvZt.setTextColor(Color.parseColor("#FF9315"));
            }


        } else {
            // An empty result marks a step not reached yet: grey connector, the in-progress icon
            // and a cleared label.
            holder.mViewTwo.setBackgroundColor(Color.parseColor("#D9D9D9"));
            holder.mIvTag.setImageResource(R.mipmap.ic_task_ing);
            holder.mTvZt.setText("");
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_approvaling_list, parent, false);
        return new Holder(view);
    }

    public class Holder extends RecyclerView.ViewHolder {
        ImageView mIvTag;
        TextView mTvName;
        TextView mTvTime;
        TextView mTvZt;
        View mViewTwo;
        TextView mTvBz;

        public Holder(@NonNull View itemView) {
            super(itemView);
            mIvTag = itemView.findViewById(R.id.iv_tag);
            mTvName = itemView.findViewById(R.id.tv_name);
            mTvTime = itemView.findViewById(R.id.tv_time);
            mTvZt = itemView.findViewById(R.id.tv_zt);
            mViewTwo = itemView.findViewById(R.id.view_two);
            mTvBz = itemView.findViewById(R.id.tv_bz);
        }
    }
}
