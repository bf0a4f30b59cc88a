/*
 * Single-choice grid of menu names. last holds the index of the highlighted entry, and
 * onBindViewHolder gives that position the selected background and every other position the plain
 * one. Taps only forward the entry and its position to the listener; the adapter never changes
 * last itself, so the caller must call setLast to move the highlight.
 */
package com.norvotec.jd831.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.MenuEntity;

import java.util.List;

public class WorkMenuAllChoiceAdapter extends RecyclerView.Adapter<WorkMenuAllChoiceAdapter.Holder> {

    private Context context;
    private List<MenuEntity> menuEntityList;


    public WorkMenuAllChoiceAdapter(Context context, List<MenuEntity> menuEntityList) {
        this.context = context;
        this.menuEntityList = menuEntityList;
    }

    @Override
    public int getItemCount() {
        return menuEntityList == null ? 0 : menuEntityList.size();
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private OnItemClickListener onItemClickListener;

    /**
     * -1 matches no position, so nothing is highlighted until setLast is called; any other
     * out-of-range value behaves the same.
     */
    private int last = -1;

    public void setLast(int last) {
        this.last = last;
        // Every row is rebound so both the previously selected row and the new one repaint.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        MenuEntity menuEntity = menuEntityList.get(position);

        // A null or empty gnmc shows as empty text instead of leaving a recycled row's old name.
        holder.textView.setText(TextUtils.isEmpty(menuEntity.getGnmc()) ? "" : menuEntity.getGnmc());

        // Both branches set a background because a recycled row may still carry the selected
        // background from another position.
        if (position == last) {
            holder.textView.setBackgroundResource(R.drawable.bg_blue_gray_line_soild_big);
        } else {
            holder.textView.setBackgroundResource(R.drawable.bg_gray_big);
        }

        holder.itemView.setOnClickListener(view -> handleItemClick(menuEntity, position, view));

    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_text_grid_choice, parent, false);
        return new Holder(v);
    }

    private void handleItemClick(MenuEntity menuEntity, int position, View view) {
        onItemClickListener.onItemClick(menuEntity, position);
    }

    public interface OnItemClickListener {
        void onItemClick(MenuEntity menuEntity, int position);
    }


    public class Holder extends RecyclerView.ViewHolder {
        TextView textView;

        public Holder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_ztw);
        }
    }

    /**
     * Static route to the same forwarding as a tap on that position.
     */
    public static void onItemClick(WorkMenuAllChoiceAdapter adapter, MenuEntity menuEntity, int position, View view) {
        adapter.handleItemClick(menuEntity, position, view);
    }
}
