/*
 * Binds business-update entries into rows of a time and a display text. addItemDecoration attaches
 * a divider with a 29 dp left inset and a 4 dp right inset.
 */
package com.norvotec.jd831.ui.works.ywjc.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.YwzlItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 业务动态适配器
 */
public class YwdtAdapter extends RecyclerView.Adapter<YwdtAdapter.ViewHolder> {

    private final Context context;
    /**
     * The empty list initializer is replaced by whatever the constructor receives; that list is
     * held by reference and never copied.
     */
    private List<YwzlItem> YwzlItems = new ArrayList<>();

    public YwdtAdapter(Context context,List<YwzlItem> YwzlItems) {
        this.context = context;
        this.YwzlItems = YwzlItems;
    }
    /**
     * 添加间隔线
     */
    public void addItemDecoration(RecyclerView recyclerView) {
        // Only the insets differ from the medication list's divider: the left inset is 29 dp, so
        // at density 3 the line starts 87 px from the row's left edge.
        recyclerView.addItemDecoration(new YwdtItemDecoration(Color.parseColor("#EFEFEF"), 3f,29,4));
    }

    @Override
    public int getItemCount() {
        // Dereferences the list, so a null list passed to the constructor cannot be used here.
        return YwzlItems.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_ywdt_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        YwzlItem item = YwzlItems.get(position);
        
        // 设置时间
        holder.tvTime.setText(item.getDate());
        
        // 设置标题
        holder.tvTitle.setText(item.getDisplayText());
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvTime;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvTime = itemView.findViewById(R.id.tv_time);
        }
    }
}
