/*
 * Lists content categories as large buttons, with at most one row highlighted in white text on a
 * blue background. The highlighted row is the one last passed to setPosition; it starts at -1, so
 * no row is highlighted at first. A tap reports the bean and position to the optional listener.
 * The tap itself does not move the highlight.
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
import com.norvotec.jd831.bean.XcnrClassBean;

import java.util.List;

/*
 * 宣教内容分类
 */
public class XjNrClassListAdapter extends RecyclerView.Adapter<XjNrClassListAdapter.Holder> {


    private Context context;
    private List<XcnrClassBean> list;
    /**
     * Index of the highlighted row, or -1 for none; only setPosition changes it.
     */
    private int last = -1;

    public XjNrClassListAdapter(Context mContext, List<XcnrClassBean> list) {
        this.context = mContext;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return (list == null) ? 0 : list.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public interface OnItemClickListener {
        void onItemClick(XcnrClassBean bean, int position);
    }

    private XjNrClassListAdapter.OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(XjNrClassListAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setPosition(int position) {
        last = position;
        // A full rebind is needed because the row highlighted before must also be redrawn in gray.
        notifyDataSetChanged();
    }

    private void handleItemClick(XcnrClassBean bean, int position, View v) {
        // With no listener set, taps are ignored.
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(bean, position);
        }
    }

    @NonNull
    @Override
    public XjNrClassListAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.itme_xj_nr_class, parent, false);
        return new Holder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final XjNrClassListAdapter.Holder holder, final int position) {
        XcnrClassBean bean = list.get(position);
        holder.mTvTime.setText(bean.getMc());

        // Positions are compared as given, so a value outside the list, such as -1, leaves every
        // row gray.
        if (last == position) {
            holder.mTvTime.setTextColor(Color.parseColor("#ffffff"));
            holder.mTvTime.setBackgroundResource(R.drawable.bg_blue_big);
        } else {
            holder.mTvTime.setTextColor(Color.parseColor("#262626"));
            holder.mTvTime.setBackgroundResource(R.drawable.bg_gray_big);
        }

        // The lambda keeps the bean and position from this bind.
        holder.itemView.setOnClickListener(v -> handleItemClick(bean, position, v));
    }

    public static class Holder extends RecyclerView.ViewHolder {
        TextView mTvTime;

        public Holder(@NonNull View itemView) {
            super(itemView);
            mTvTime = itemView.findViewById(R.id.tv_title);
        }
    }

    /**
     * Static entry point with the same effect as tapping the row.
     */
    public static void onItemClick(XjNrClassListAdapter adapter, XcnrClassBean bean, int position, View v) {
        adapter.handleItemClick(bean, position, v);
    }
}
