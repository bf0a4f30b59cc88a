/*
 * Adapter that shows a list of TimeKsJsEntity periods, one numbered line per entry, read from the
 * list reference passed to the constructor.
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
import com.norvotec.jd831.bean.TimeKsJsEntity;

import java.util.List;

public class YanQiPzTimeListAdapter extends RecyclerView.Adapter<YanQiPzTimeListAdapter.Holder> {

    private Context context;
    private List<TimeKsJsEntity> list;

    public YanQiPzTimeListAdapter(Context context, List<TimeKsJsEntity> list) {
        this.context = context;
        this.list = list;
    }


    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return list == null ? 0 : list.size();
    }

    @Override
    public long getItemId(int position) {
        // Each item's id is simply its position.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        TimeKsJsEntity entity = list.get(position);
        // Numbering is 1-based: position 0 with begin A and end B shows "1. A 至 B".
        holder.tvTime.setText((position + 1) + ". " + entity.getBeginDate() + " 至 " + entity.getEndDate());
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_yanqi_pz_list, parent, false);
        return new Holder(view);
    }

    public class Holder extends RecyclerView.ViewHolder {

        TextView tvTime;

        public Holder(@NonNull View itemView) {
            super(itemView);
            tvTime = itemView.findViewById(R.id.tv_time);
        }
    }

}
