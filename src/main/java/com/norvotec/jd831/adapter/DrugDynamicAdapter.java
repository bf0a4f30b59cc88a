/*
 * Shows a timeline of DrugDynamicBean entries, each with a date, some text, and a status dot whose
 * selected state reflects completion. The adapter owns its list. setData replaces that list's
 * contents and redraws everything, so later changes to the caller's list are not seen until
 * setData is called again.
 */
package com.norvotec.jd831.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.DrugDynamicBean;

import java.util.ArrayList;
import java.util.List;

public class DrugDynamicAdapter extends RecyclerView.Adapter<DrugDynamicAdapter.ViewHolder> {
    
    /**
     * Never null and empty at first, so getItemCount needs no null check.
     */
    private List<DrugDynamicBean> dataList = new ArrayList<>();
    
    /**
     * Static, since it holds only views and needs nothing from the adapter.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvDate;
        TextView tvContent;
        View     statusDot;
        
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvDate = itemView.findViewById(R.id.tv_date);
            tvContent = itemView.findViewById(R.id.tv_content);
            statusDot = itemView.findViewById(R.id.status_dot);
        }
    }
    
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater comes from the parent's context, so the adapter needs no Context of its
        // own.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_drug_dynamic, parent, false);
        return new ViewHolder(view);
    }
    
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DrugDynamicBean data = dataList.get(position);
        holder.tvDate.setText(data.getDate());
        holder.tvContent.setText(data.getContent());
        
        // 设置状态点
        holder.statusDot.setSelected(data.isCompleted());
    }
    
    @Override
    public int getItemCount() {
        return dataList.size();
    }
    
    /**
     * The argument must not be null, because addAll throws NullPointerException on null. The items
     * are copied in, so later edits to the caller's list do not show up here.
     */
    public void setData(List<DrugDynamicBean> list) {
        dataList.clear();
        dataList.addAll(list);
        // Redraws every row, since no finer change information is tracked.
        notifyDataSetChanged();
    }
}
