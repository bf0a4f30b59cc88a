/*
 * Lists RegulationItem titles in a RecyclerView and reports a tap on a row to one
 * OnItemClickListener. The adapter owns its list: setItems empties it and copies the new items in
 * with a full redraw. addItems appends a page and notifies only the inserted range.
 */
package com.norvotec.jd831.ui.works.transport.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotec.jd831.R;
import com.norvotec.jd831.ui.works.transport.model.RegulationItem;

import java.util.ArrayList;
import java.util.List;

public class RegulationAdapter extends RecyclerView.Adapter<RegulationAdapter.ViewHolder> {

    // 供监听器类调用的静态入口
    public static void dispatchItemClick(RegulationAdapter adapter, RegulationItem item, View view) {
        adapter.dispatchItemClick(item, view);
    }
    /**
     * Owned list, created empty and never replaced, so getItemCount is 0 until the first setItems
     * or addItems.
     */
    private List<RegulationItem> items = new ArrayList<>();
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(RegulationItem item);
    }

    // 对外暴露的刷新数据接口
    public void setItems(List<RegulationItem> newItems) {
        // Clearing and then copying means the caller's list object is not kept, so later adds or
        // removes on it do not reach the adapter.
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }
    public void addItems(List<RegulationItem> newItems) {
        // Example: with 10 rows and 5 new items, positions 10 to 14 are reported as inserted and
        // existing rows are left alone.
        int startPosition = items.size(); // 获取当前列表的大小
        items.addAll(newItems); // 将新数据添加到现有列表

        // 精准插入新数据，避免重绘整个列表
        notifyItemRangeInserted(startPosition, newItems.size());
    }
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_transport_regulation, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        RegulationItem item = items.get(position);
        holder.titleTv.setText(item.getTitle());

        // Set again on every bind, so the lambda captures the item now at this position, not the
        // one a recycled holder showed before.
        holder.itemView.setOnClickListener(v -> dispatchItemClick(item, v));
    }

    private void dispatchItemClick(RegulationItem item, View view) {
        if (listener != null) {
            listener.onItemClick(item);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView titleTv;

        public ViewHolder(View itemView) {
            super(itemView);
            titleTv = itemView.findViewById(R.id.tv_title);

        }
    }
}
