/*
 * Shows a list of AreaEntity items as text rows in a RecyclerView and highlights one selected
 * position. The selection is set through setLast, which triggers a full rebind. As each row binds,
 * the selection is written into that entity's status flag. Clicks go to a registered listener with
 * the entity and its position, but the adapter never moves the highlight itself, so the caller
 * must call setLast to change it.
 */
package com.norvotec.jd831.widget.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.AreaEntity;

import java.util.List;

public class ProvinceNumAdapter extends RecyclerView.Adapter<ProvinceNumAdapter.Holder> {
    private Context context;
    private List<AreaEntity> list;
    private OnItemClickListener onItemClickListener;
    /**
     * Index of the highlighted row; the initial -1 matches no position, so every row renders grey
     * and gets status false until setLast is called.
     */
    private int last = -1;

    public interface OnItemClickListener {
        void onItemClick(AreaEntity areaEntity, int position);
    }

    public ProvinceNumAdapter(Context context, List<AreaEntity> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_area_list, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // The row label comes from the entity's getXzqhmc value.
        holder.textView.setText(list.get(position).getXzqhmc());
        // The color follows the selected position; the lines below then rewrite the status so only
        // the item at `last` stays true.
        if(last == position){
            holder.textView.setTextColor(Color.parseColor("#0053E2"));
        }else{
            holder.textView.setTextColor(Color.parseColor("#333333"));
        }
        if (last == position) {
            list.get(position).setStatus(true);
        } else {
            list.get(position).setStatus(false);
        }
        // The position is captured when the row binds, so a click reports the index from the last
        // rebind, not the entity's current place in the list.
        holder.itemView.setOnClickListener(v -> dispatchItemClick(this, position, v));
    }

    /**
     * Does nothing when no listener is registered; otherwise it reads the entity at position from
     * the same list the adapter displays.
     */
    public static void dispatchItemClick(ProvinceNumAdapter adapter, int position, View view) {
        if (adapter.onItemClickListener != null) {
            adapter.onItemClickListener.onItemClick(adapter.list.get(position), position);
        }
    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never asked to read it.
        return list == null ? 0 : list.size();
    }

    /**
     * Returns the very list the adapter reads, so edits to it show only after a rebind such as the
     * one setLast triggers.
     */
    public List<AreaEntity> getList() {
        return list;
    }


    /**
     * A full rebind is needed because both the previously selected row and the new one change
     * colour and status; an index outside the list clears the highlight.
     */
    public void setLast(int last) {
        this.last = last;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public class Holder extends RecyclerView.ViewHolder {
        TextView textView;

        public Holder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.textview);
        }
    }
}
