/*
 * Lists content category names and highlights selected rows with blue text and a blue outline. Two
 * markers decide the highlight. po is the row given to the constructor, and last is the row passed
 * to setPosition. Calling setPosition moves the highlight to that row and clears po for good. A
 * tap only reports the bean and position to the listener; the highlight changes only through
 * setPosition.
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
 * 所有宣教内容
 */
public class XjNrAllClassListAdapter extends RecyclerView.Adapter<XjNrAllClassListAdapter.Holder> {

    private Context context;
    private List<XcnrClassBean> list;
    /**
     * Initial selected row; -1 after the first setPosition call, when no row matches it.
     */
    private int po;
    /**
     * Row chosen through setPosition; -1 means none.
     */
    private int last = -1;

    public XjNrAllClassListAdapter(Context mContext, List<XcnrClassBean> list, int po) {
        this.context = mContext;
        this.list = list;
        this.po = po;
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

    private XjNrAllClassListAdapter.OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(XjNrAllClassListAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setPosition(int position) {
        last = position;
        // Clearing po drops the initial highlight. For example, after construction with po 2,
        // setPosition(5) leaves only row 5 blue.
        po = -1;
        // Rebinds every row so the row highlighted before goes back to gray.
        notifyDataSetChanged();
    }

    private void handleItemClick(XcnrClassBean bean, int position, View v) {
        // There is no null check here, so setOnItemClickListener must be called before any row can
        // be tapped.
        onItemClickListener.onItemClick(bean, position);
    }

    @NonNull
    @Override
    public XjNrAllClassListAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.itme_xj_nr_class1, parent, false);
        return new Holder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final XjNrAllClassListAdapter.Holder holder, final int position) {
        XcnrClassBean bean = list.get(position);
        holder.mTvTime.setText(bean.getMc());

        // A row is highlighted if it matches either marker; before any setPosition call only po
        // can match.
        if (last == position || po == position) {
            holder.mTvTime.setTextColor(Color.parseColor("#0053E2"));
            holder.mTvTime.setBackgroundResource(R.drawable.bg_blue_line_five);
        } else {
            holder.mTvTime.setTextColor(Color.parseColor("#262626"));
            holder.mTvTime.setBackgroundResource(R.drawable.bg_gray_line_five);
        }

        holder.itemView.setOnClickListener(v -> handleItemClick(bean, position, v));
    }

    public static class Holder extends RecyclerView.ViewHolder {
        TextView mTvTime;

        public Holder(@NonNull View itemView) {
            super(itemView);
            mTvTime = itemView.findViewById(R.id.tv_title);
        }
    }

    public static void onItemClick(XjNrAllClassListAdapter adapter, XcnrClassBean bean, int position, View v) {
        adapter.handleItemClick(bean, position, v);
    }
}
