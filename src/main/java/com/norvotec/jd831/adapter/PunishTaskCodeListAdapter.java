/*
 * Shows punishment notices as rows with a time and a text, binding each PunishCodeBean from the
 * given list into a holder inflated from item_punish_code_list. The constructor stores the
 * caller's list itself, so the adapter reads that same list.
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
import com.norvotec.jd831.bean.PunishCodeBean;

import java.util.List;

/**
 * 惩戒通知
 */
public class PunishTaskCodeListAdapter extends RecyclerView.Adapter<PunishTaskCodeListAdapter.Holder> {

    private Context context;
    private List<PunishCodeBean> list;

    public PunishTaskCodeListAdapter(Context context, List<PunishCodeBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound and list.get is never reached.
        return list == null ? 0 : list.size();
    }

    @Override
    public long getItemId(int position) {
        // Item ids equal the adapter position, so an id follows the slot, not the notice.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        PunishCodeBean punishCodeBean = list.get(position);
        holder.tvTime.setText(punishCodeBean.getCjsj());
        holder.tvInfo.setText(punishCodeBean.getCs());

    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_punish_code_list, parent, false);
        return new Holder(view);
    }

    public class Holder extends RecyclerView.ViewHolder {

        TextView tvTime;
        TextView tvInfo;

        public Holder(@NonNull View itemView) {
            super(itemView);
            // The views are found once per holder here and reused on every bind.
            tvTime = itemView.findViewById(R.id.tv_time);
            tvInfo = itemView.findViewById(R.id.tv_info);
        }
    }

}
