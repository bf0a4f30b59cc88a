/*
 * Single-choice text list of CauseEntity items. The field last holds the selected position, and
 * setLast stores it and rebinds all rows. Each bind colors the selected row blue and writes the
 * status flag on that entity, so the flags match last only for rows that have been bound. Row taps
 * go through dispatchItemClick to an optional OnItemClickListener, which receives the entity and
 * its position. The adapter does not change the selection on a tap, so the listener must call
 * setLast to move the highlight.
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
import com.norvotec.jd831.bean.CauseEntity;

import java.util.List;

public class CaseAdapter extends RecyclerView.Adapter<CaseAdapter.Holder> {

    private Context context;
    /**
     * -1 matches no position, so no row is highlighted until setLast is called.
     */
    private int last = -1;
    private List<CauseEntity> list;

    public CaseAdapter(Context context, List<CauseEntity> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Returns the same list the adapter binds, so callers can read the status flags written during
     * binding.
     */
    public List<CauseEntity> getList() {
        return list;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.textView.setText(list.get(position).getText());
        if (last == position) {
            holder.textView.setTextColor(Color.parseColor("#0053E2"));
        } else {
            holder.textView.setTextColor(Color.parseColor("#333333"));
        }


        // Binding writes the selection back into the model: with last = 2, the entity at position
        // 2 gets true and every other bound entity gets false.
        if (last == position) {
            list.get(position).setStatus(true);
        } else {
            list.get(position).setStatus(false);
        }

        // Each bind replaces the listener with one that reports this row's position.
        holder.itemView.setOnClickListener(v -> dispatchItemClick(this, position, v));
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View mInflate = LayoutInflater.from(context).inflate(R.layout.item_area_list, parent, false);
        return new Holder(mInflate);
    }

    public class Holder extends RecyclerView.ViewHolder {
        TextView textView;

        public Holder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.textview);
        }
    }

    /**
     * Stores the selected position and rebinds every row, since both the old and the new
     * highlighted rows must change color. Passing -1 clears the highlight.
     */
    public void setLast(int last) {
        this.last = last;
        //立刻刷新布局
        notifyDataSetChanged();
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(CauseEntity entity, int pos);
    }

    public static void dispatchItemClick(CaseAdapter adapter, int position, View view) {
        // With no listener set, taps are ignored.
        if (adapter.onItemClickListener != null)
            adapter.onItemClickListener.onItemClick(adapter.list.get(position), position);
    }

}
