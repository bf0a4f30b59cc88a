/*
 * Lists menu entries as selectable tabs, each labelled with its name and count, and highlights at
 * most one of them. The highlighted row is the index held in last, which only setLast changes. A
 * click only forwards the entry and its position to the registered OnItemClickListener, so the
 * owner must call setLast to move the highlight.
 */
package com.norvotec.jd831.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.MenuEntity;
import com.norvotec.jd831.utils.StrUtils;

import java.util.List;

import unnamed.AdapterItemClickListener;

public class TaskChoiceMenuListAdapter extends RecyclerView.Adapter<TaskChoiceMenuListAdapter.Holder> {

    private Context context;
    private List<MenuEntity> list;
    /**
     * -1 matches no position, so no row is highlighted until setLast is called.
     */
    private int last = -1;
    private boolean isShowPaiCha = false;

    public TaskChoiceMenuListAdapter(Context context, List<MenuEntity> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Stores the flag and rebinds every row.
     */
    public void setIsShowPaiCha(boolean isShow) {
        this.isShowPaiCha = isShow;
        notifyDataSetChanged();
    }

    /**
     * Moving the highlight rebinds every row, so both the old and the new selection are redrawn.
     */
    public void setLast(int last) {
        this.last = last;
        notifyDataSetChanged();
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(MenuEntity item, int position);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        MenuEntity entity = list.get(position);
        // The label is the menu name followed by the count in parentheses, with "0" passed to
        // StrUtils.getDev alongside the count.
        holder.tvMenu.setText(entity.getGnmc() + "(" + StrUtils.getDev(entity.getLbSl(), "0") + ")");

        // Both branches set the background and the text colour, so a recycled row loses any
        // highlight it had before.
        if (last == position) {
            holder.tvMenu.setBackgroundResource(R.drawable.bg_blue_low_line_big);
            holder.tvMenu.setTextColor(Color.parseColor("#0053E2"));
        } else {
            holder.tvMenu.setBackgroundResource(R.drawable.bg_gray_big);
            holder.tvMenu.setTextColor(Color.parseColor("#262626"));
        }
        // The listener gets this adapter, the entity and the position as captured at bind time.
        holder.itemView.setOnClickListener(new AdapterItemClickListener(this, entity, position, 9));

    }

    public static void onMenuItemClick(TaskChoiceMenuListAdapter adapter, MenuEntity entity, int position, View v) {
        adapter.notifyItemClick(entity, position, v);
    }

    /**
     * With no listener set, a click does nothing, and the highlight stays where it is either way.
     */
    private void notifyItemClick(MenuEntity entity, int position, View v) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(entity, position);
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_task_choice_menu_list, parent, false);

        return new Holder(itemView);
    }

    public class Holder extends RecyclerView.ViewHolder {
        TextView tvMenu;


        public Holder(@NonNull View itemView) {
            super(itemView);
            tvMenu = itemView.findViewById(R.id.tv_menu);
        }
    }

    /**
     * Does the same as onMenuItemClick: both static methods forward to notifyItemClick, and the
     * view argument is not read.
     */
    public static void onItemClick(TaskChoiceMenuListAdapter adapter, MenuEntity entity, int position, View v) {
        adapter.notifyItemClick(entity, position, v);
    }
}
