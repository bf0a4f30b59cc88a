/*
 * Lists HxpGgIntBean rows, showing a name, a spec quantity with its unit, and a quantity with its
 * unit. A row tap is passed to an optional OnItemClickListener along with the bean and its
 * position. With no listener set, taps do nothing. CangLsCodeListHolder uses this as the nested
 * list inside each of its rows.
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
import com.norvotec.jd831.bean.HxpGgIntBean;

import java.util.List;

public class CangKuLsjlListAdapter extends RecyclerView.Adapter<CangKuLsjlListAdapter.Holder> {
    private Context context;
    private List<HxpGgIntBean> list;

    public CangKuLsjlListAdapter(Context context, List<HxpGgIntBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.itme_cang_lsjl_code_list, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        HxpGgIntBean bean = list.get(position);
        holder.mTvCrk.setText(bean.getHxpMc());
        // Value and unit are joined with no separator; for example, 500 and "ml" show as "500ml".
        holder.mTvRl.setText(bean.getGgSl() + bean.getGgDw());
        holder.mTvSl.setText(bean.getSl() + bean.getDw());
        // The listener is set again on every bind, so a reused view reports the bean and position
        // it currently shows.
        holder.itemView.setOnClickListener(v -> onItemClicked(bean, position, v));
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Null until setOnItemClickListener is called; it is read at tap time, so it may be set after
     * rows are bound.
     */
    private OnItemClickListener onItemClickListener;

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private void onItemClicked(HxpGgIntBean bean, int position, View view) {
        // Without a listener, a tap is silently ignored.
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(bean, position);
        }
    }

    public class Holder extends RecyclerView.ViewHolder {
        TextView mTvCrk;
        TextView mTvRl;
        TextView mTvSl;

        public Holder(@NonNull View itemView) {
            super(itemView);
            mTvCrk = itemView.findViewById(R.id.tv_crk);
            mTvRl = itemView.findViewById(R.id.tv_rl);
            mTvSl = itemView.findViewById(R.id.tv_sl);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(HxpGgIntBean bean, int position);
    }

    /**
     * Static entry that runs the same path as a row tap, including the null-listener check.
     */
    public static void onItemClick(CangKuLsjlListAdapter adapter, HxpGgIntBean bean, int position, View view) {
        adapter.onItemClicked(bean, position, view);
    }
}
