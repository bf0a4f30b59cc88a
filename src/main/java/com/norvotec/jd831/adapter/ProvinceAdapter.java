/*
 * Shows a list of areas by xzqhmc and highlights one selected row. The selected index is held in
 * last and changes only through setLast, which refreshes every row. A tap only reports the entry
 * and its position to the listener and does not move the highlight. Binding also copies the
 * selection into each entity's status flag.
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
import com.norvotec.jd831.bean.AreaEntity;

import java.util.List;

public class ProvinceAdapter extends RecyclerView.Adapter<ProvinceAdapter.Holder> {

    private List<AreaEntity> list;
    private Context context;

    private OnItemClickListener onItemClickListener;

    /**
     * -1 means no row is selected, since no position can match it.
     */
    private int last = -1;

    public ProvinceAdapter(Context context, List<AreaEntity> list) {
        this.context = context;
        this.list = list;
    }
    /**
     * Returns the held list itself, including the status flags written during binding.
     */
    public List<AreaEntity> getList() {
        return list;
    }


    public void setLast(int last) {
        this.last = last;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_area_list, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.textView.setText(list.get(position).getXzqhmc());
        // The colour follows the selected position.
        if (last == position) {
            holder.textView.setTextColor(Color.parseColor("#0053E2"));
        } else {
            holder.textView.setTextColor(Color.parseColor("#333333"));
        }
        // The flag is written only when a row is bound, so entities whose rows are never bound
        // keep their old status. After setLast(2), an off-screen row at position 40 is not updated
        // until it scrolls in.
        if (last == position) {
            list.get(position).setStatus(true);
        } else {
            list.get(position).setStatus(false);
        }
        holder.itemView.setOnClickListener(v -> {
            selectItem(position, v);
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private void selectItem(int pos, View view) {
        // Taps made while no listener is set do nothing.
        if (null != onItemClickListener) {
            onItemClickListener.onItemClick(list.get(pos), pos);
        }
    }

    public class Holder extends RecyclerView.ViewHolder {
        TextView textView;
        public Holder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.textview);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(AreaEntity item, int pos);
    }

    public static void onItemSelected(ProvinceAdapter adapter, int pos, View view) {
        adapter.selectItem(pos, view);
    }
}
