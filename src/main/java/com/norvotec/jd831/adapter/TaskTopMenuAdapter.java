/*
 * Binds a list of TaskLiuListEntity steps into item_approval_name_list rows. Each row shows the
 * step name, a remark marker that appears only when a remark exists, a status icon chosen from the
 * result string, and a connector view whose color depends on whether a result is present. Rows
 * keep no state of their own, and every bind reads only the entity and its position.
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

public class TaskTopMenuAdapter extends RecyclerView.Adapter<TaskTopMenuAdapter.Holder> {
    private Context context;
    private List<TaskLiuListEntity> list;

    public TaskTopMenuAdapter(Context context, List<TaskLiuListEntity> list) {
        this.context = context;
        this.list = list;
    }
    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before its data arrives.
        return list == null ? 0 : list.size();
    }

    @Override
    public long getItemId(int position) {
        // The item id is the position itself, so an item's id changes when items before it are
        // inserted or removed.
        return  position;
    }

    @Override
    public void onBindViewHolder(@NonNull TaskTopMenuAdapter.Holder holder, int position) {
        TaskLiuListEntity entity = list.get(position);
        holder.tvName.setText(entity.getName());
        // A null remark and an empty remark both hide the marker, and GONE also removes its space
        // from the row.
        if (!TextUtils.isEmpty(entity.getRemark())){
            holder.mViewRemark.setVisibility(View.VISIBLE);
        }else{
            holder.mViewRemark.setVisibility(View.GONE);
        }
        // The last row's connector is made INVISIBLE rather than GONE, so it keeps its space; with
        // 3 items, only position 2 hides it.
        if (position==list.size()-1){
            holder.mViewTwo.setVisibility(View.INVISIBLE);
        }else{
            holder.mViewTwo.setVisibility(View.VISIBLE);
        }
        // "-1" and "0" share one icon, while "1" and "2" each get their own, all with connector
        // color #0053E2. Any other non-empty value leaves the icon and color from the row's
        // previous binding.
        if (!TextUtils.isEmpty(entity.getResult())){
            if (entity.getResult().equals("-1") ||  entity.getResult().equals("0")){
                holder.mIvTag.setImageResource(R.mipmap.ic_task_fin);
                holder.mViewTwo.setBackgroundColor(Color.parseColor("#0053E2"));
            }else if (entity.getResult().equals("1")){
                holder.mIvTag.setImageResource(R.mipmap.ic_task_jj);
                holder.mViewTwo.setBackgroundColor(Color.parseColor("#0053E2"));
            }else if (entity.getResult().equals("2")){
                holder.mIvTag.setImageResource(R.mipmap.ic_task_jx);
                holder.mViewTwo.setBackgroundColor(Color.parseColor("#0053E2"));
            }
        }else{
            // A null or empty result gives the grey #D9D9D9 connector and the ic_task_ing icon.
            holder.mViewTwo.setBackgroundColor(Color.parseColor("#D9D9D9"));
            holder.mIvTag.setImageResource(R.mipmap.ic_task_ing);
        }
    }
    @NonNull
    @Override
    public TaskTopMenuAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated against parent with attachToRoot false, so the parent's layout
        // params apply and RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_approval_name_list,parent,false);
        return new Holder(view);
    }
    /**
     * Caches the four row views, looked up once per inflated row rather than on every bind.
     */
    public class Holder extends RecyclerView.ViewHolder{
        TextView tvName;
        ImageView mIvTag;
        View mViewTwo;
        View mViewRemark;
        public Holder(@NonNull View itemView) {
            super(itemView);
            mIvTag = itemView.findViewById(R.id.iv_tag);
            mViewTwo=itemView.findViewById(R.id.view_two);
            tvName=itemView.findViewById(R.id.tv_name);
            mViewRemark=itemView.findViewById(R.id.view_remark);
        }
    }
}
