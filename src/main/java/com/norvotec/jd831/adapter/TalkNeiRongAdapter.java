/*
 * Shows NrBean entries as read-only pairs of getThrnr() and getBthrnr() text, and reports row taps
 * by index. The from string, fixed at construction, controls whether each row's icon is shown.
 * Each bind attaches an AdapterClickRouter that holds this adapter and the position. The static
 * callItemClick and onItemClickForward both reach handleItemClick, which passes the index on to
 * the OnItemClickListener when one is set.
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
import com.norvotec.jd831.bean.NrBean;

import java.util.List;

import unnamed.AdapterClickRouter;

public class TalkNeiRongAdapter extends RecyclerView.Adapter<TalkNeiRongAdapter.Holder> {
    private Context context;
    private List<NrBean> list;
    private OnItemClickListener onItemClickListener;
    /**
     * Any non-empty value hides the iv image in every row; null or empty shows it.
     */
    private String from;

    public TalkNeiRongAdapter(Context context, List<NrBean> list,String from) {
        this.context = context;
        this.list = list;
        this.from=from;
    }

    // 供点击监听器调用
    public static void callItemClick(TalkNeiRongAdapter adapter, int pos, View view) {
        adapter.handleItemClick(pos, view);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Ids equal positions, so they shift when the list changes.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public class Holder extends RecyclerView.ViewHolder {

        TextView tvInfo;
        TextView tvName;
        private ImageView iv;


        public Holder(@NonNull View itemView) {
            super(itemView);
            tvInfo = itemView.findViewById(R.id.tv_info);
            tvName = itemView.findViewById(R.id.tv_name);
            iv = itemView.findViewById(R.id.iv);

        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_talk_nei_rong_list, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        NrBean entity = list.get(position);


        holder.tvInfo.setText(entity.getThrnr());


        holder.tvName.setText(entity.getBthrnr());

        // Visibility is set in both branches, so a recycled row does not keep the other state.
        if (!TextUtils.isEmpty(from)){
            holder.iv.setVisibility(View.GONE);
        }else {
            holder.iv.setVisibility(View.VISIBLE);
        }

        // The router is rebuilt on every bind, so the position it captures matches the row's
        // current index.
        holder.itemView.setOnClickListener(new AdapterClickRouter(this, position, 16));

    }


    /**
     * Taps are dropped when no listener has been set. Only pos reaches the listener.
     */
    private void handleItemClick(int pos, View view) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(pos);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

    public static void onItemClickForward(TalkNeiRongAdapter adapter, int pos, View view) {
        adapter.handleItemClick(pos, view);
    }
}
