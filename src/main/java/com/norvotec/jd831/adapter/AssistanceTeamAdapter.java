/*
 * Shows a read-only list of assistance team entries. For each entry it fills text views from four
 * bean fields, substituting "暂无" when the last two are empty. It hides the iv icon whenever a
 * non-empty from value was given. Row taps go through handleItemClick to an optional listener; the
 * static dispatchItemClick reaches the same private handler from outside the class.
 */
package com.norvotec.jd831.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.assistance.AssistanceNrBean;

import java.util.List;

public class AssistanceTeamAdapter extends RecyclerView.Adapter<AssistanceTeamAdapter.Holder> {
    private Context context;
    private List<AssistanceNrBean> list;
    /**
     * Read only when binding: any non-empty value hides the iv icon on every row, while null or ""
     * shows it.
     */
    private String from;
    public AssistanceTeamAdapter(Context context, List<AssistanceNrBean> list,String from) {
        this.context = context;
        this.list = list;
        this.from = from;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        AssistanceNrBean bean = list.get(position);
        // tvInfo is filled from getXm and tvName from getLxdh, so the view names do not match the
        // fields they show.
        holder.tvInfo.setText(bean.getXm());
        holder.tvName.setText(bean.getLxdh());
        // Empty or null getZw and getBz values both display "暂无" instead of a blank line.
        holder.tvPosition.setText(TextUtils.isEmpty(bean.getZw())?"暂无":bean.getZw());
        holder.tvRemark.setText(!TextUtils.isEmpty(bean.getBz())?bean.getBz():"暂无");

        if(!TextUtils.isEmpty(this.from)){
            holder.iv.setVisibility(View.GONE);
        }else{
            holder.iv.setVisibility(View.VISIBLE);
        }

        // The listener gets the position captured at bind time, so it matches the list only while
        // items are not added or removed without a rebind.
        holder.itemView.setOnClickListener(view -> handleItemClick(position, view));
    }

    private void handleItemClick(int position, View view) {
        // The listener is optional; without one, taps on a row do nothing.
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(position);
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_care_assistance_team_list, parent, false);
        return new Holder(view);
    }

    public class Holder extends RecyclerView.ViewHolder {
        TextView tvInfo;
        TextView tvName;
        TextView tvPosition;
        TextView tvRemark;
        private ImageView iv;

        public Holder(@NonNull View itemView) {
            super(itemView);
            tvInfo = itemView.findViewById(R.id.tv_info);
            tvName = itemView.findViewById(R.id.tv_name);
            tvPosition = itemView.findViewById(R.id.tv_position);
            tvRemark = itemView.findViewById(R.id.tv_remark);
            iv = itemView.findViewById(R.id.iv);
        }

    }

    /**
     * Calls the private handler on the given adapter, so the same optional-listener rule applies.
     */
    public static void dispatchItemClick(AssistanceTeamAdapter adapter, int position, View view) {
        adapter.handleItemClick(position, view);
    }
}
