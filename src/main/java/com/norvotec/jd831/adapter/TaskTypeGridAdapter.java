/*
 * Shows ZiDianEntity items as a grid of text cells where at most one cell is highlighted. The
 * highlighted index lives in last, which starts at -1 for none. setLast stores a new index and
 * rebinds all rows, and onBindViewHolder gives the matching cell bg_blue_xu and the iv_bs marker,
 * and every other cell bg_gray_xu. Taps only reach the optional listener and do not change last,
 * so the caller must call setLast to move the highlight.
 */
package com.norvotec.jd831.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.ZiDianEntity;

import java.util.List;

public class TaskTypeGridAdapter extends RecyclerView.Adapter<TaskTypeGridAdapter.Holder> {
    private Context context;
    private List<ZiDianEntity> list;
    /**
     * -1 matches no position, so nothing is highlighted until setLast is called.
     */
    private int last=-1;

    public TaskTypeGridAdapter(Context context, List<ZiDianEntity> list) {
        this.context = context;
        this.list = list;
    }
    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public long getItemId(int position) {
        return  position;
    }

    public void setLast(int position) {
        last = position;
        // A full refresh is used because both the old and the new highlighted cells must be
        // redrawn. Any index outside 0..count-1 simply clears the highlight.
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(ZiDianEntity  data,int position);
    }
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull TaskTypeGridAdapter.Holder holder, int position) {
        ZiDianEntity entity = list.get(position);
        holder.mTvName.setText(entity.getMc());
        if (position==last){
            holder.mTvName.setBackgroundResource(R.drawable.bg_blue_xu);
            holder.ivBs.setVisibility(View.VISIBLE);
        }else{
            holder.mTvName.setBackgroundResource(R.drawable.bg_gray_xu);
            holder.ivBs.setVisibility(View.GONE);
        }
        // The listener is set again on every bind, so a recycled row reports the entity and
        // position it currently shows.
        holder.itemView.setOnClickListener(v -> notifyItemClick(entity, position, v));
    }
    @NonNull
    @Override
    public TaskTypeGridAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_text_grid_xu,parent,false);
        return new Holder(view);
    }
    public class Holder extends RecyclerView.ViewHolder{
        TextView mTvName;
        private ImageView ivBs;
        public Holder(@NonNull View itemView) {
            super(itemView);
            mTvName = itemView.findViewById(R.id.tv_zt);
            ivBs = itemView.findViewById(R.id.iv_bs);
        }
    }

    private void notifyItemClick(ZiDianEntity entity, int position, View v) {
        // With no listener set, clicks are ignored, and the view argument is not passed on.
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(entity, position);
        }
    }

    /**
     * Routes a click into the given adapter's listener exactly as if one of its rows had been
     * tapped.
     */
    public static void onItemClick(TaskTypeGridAdapter adapter, ZiDianEntity entity, int position, View view) {
        adapter.notifyItemClick(entity, position, view);
    }
}
