/*
 * Lists HxpGgIntBean rows under one shared ValueNameEntity label and reports taps to an optional
 * OnItemClickListener. Each bound row gives AdapterItemClickListener this adapter, the item, its
 * position and the number 6. The static handleItemClick and onItemClick entries both forward to
 * dispatchItemClick, which calls the listener only when one has been set.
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
import com.norvotec.jd831.bean.ValueNameEntity;

import java.util.List;

import unnamed.AdapterItemClickListener;

public class MagIndexLsjlListAdapter extends RecyclerView.Adapter<MagIndexLsjlListAdapter.Holder> {
    private final Context context;
    private List<HxpGgIntBean> list;
    private OnItemClickListener onItemClickListener;
    /**
     * Optional label. When it is null, each row's tv_crk field is left as inflated.
     */
    private ValueNameEntity valueName;

    public MagIndexLsjlListAdapter(Context context, List<HxpGgIntBean> list, ValueNameEntity entity) {
        super();
        this.context = context;
        this.list = list;
        this.valueName = entity;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never reached with it.
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override
    public long getItemId(int position) {
        // Returns the row position itself as the item id.
        return position;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, final int position) {
        HxpGgIntBean item = list.get(position);
        if (valueName != null) {
            // The same label name appears on every row.
            holder.mTvCrk.setText(valueName.getName());
        }
        holder.mTvHxp.setText(item.getHxpMc());
        // Each text joins a value directly to its unit, with no space between them.
        holder.mTvRl.setText(item.getGgSl() + item.getGgDw());
        holder.mTvSl.setText(item.getSl() + item.getDw());
        holder.itemView.setOnClickListener(new AdapterItemClickListener(this,item, position, 6));

    }

    private void dispatchItemClick(HxpGgIntBean itemData, int position, View view) {
        // Taps made before setOnItemClickListener is called, or after it is set to null, are
        // dropped.
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(itemData, position);
        }
    }

    public static void handleItemClick(MagIndexLsjlListAdapter holder,HxpGgIntBean itemData, int position, View view) {
        holder.dispatchItemClick(itemData, position, view);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the parent for layout params but not attached, because RecyclerView
        // attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.itme_cang_lsjl_code_index_list, parent, false);
        Holder holder = new Holder(view);
        return holder;
    }

    public class Holder extends RecyclerView.ViewHolder {

        TextView mTvCrk, mTvSl, mTvRl,mTvHxp;

        public Holder(@NonNull View itemView) {
            super(itemView);
            mTvCrk = itemView.findViewById(R.id.tv_crk);
            mTvRl = itemView.findViewById(R.id.tv_rl);
            mTvSl = itemView.findViewById(R.id.tv_sl);
            mTvHxp = itemView.findViewById(R.id.tv_hxp);
            // Forces the tv_hxp field visible whatever the layout's default is.
            mTvHxp.setVisibility(View.VISIBLE);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(HxpGgIntBean itemData, int position);
    }

    public static void onItemClick(MagIndexLsjlListAdapter adapter, HxpGgIntBean itemData, int position, View view) {
        adapter.dispatchItemClick(itemData, position, view);
    }
}
