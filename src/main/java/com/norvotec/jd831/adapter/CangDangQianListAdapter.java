/*
 * Shows each HxpGgIntBean as a single text line made of its quantity and unit, two ideographic
 * spaces, and its spec amount per unit. The list is held by reference and counted as empty when
 * null.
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

public class CangDangQianListAdapter extends RecyclerView.Adapter<CangDangQianListAdapter.Holder> {

    private Context context;
    private List<HxpGgIntBean> list;

    public CangDangQianListAdapter(Context context, List<HxpGgIntBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply the position, so ids follow list order rather than item identity.
        return position;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the same row layout as CangJieYuListAdapter, which also fills only tv_ck_name.
        View view = LayoutInflater.from(context).inflate(R.layout.item_cang_jieyu_list, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        HxpGgIntBean bean = list.get(position);

        holder.mTvCkName.setText(bean.getSl() + bean.getDw() + "　　" + bean.getGgSl() + bean.getGgDw() + "/" + bean.getDw());
    }

    public class Holder extends RecyclerView.ViewHolder {

        TextView mTvCkName;

        public Holder(@NonNull View itemView) {
            super(itemView);
            mTvCkName = itemView.findViewById(R.id.tv_ck_name);
        }
    }

}
