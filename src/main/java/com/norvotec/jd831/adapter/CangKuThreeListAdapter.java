/*
 * Read-only list of HxpGgIntBean rows, each drawn as a single line of text with no click handling.
 * The line joins the quantity with its unit, two full-width spaces, and the spec quantity and unit
 * per unit.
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

public class CangKuThreeListAdapter extends RecyclerView.Adapter<CangKuThreeListAdapter.Holder> {
    private Context context;
    private List<HxpGgIntBean> list;

    public CangKuThreeListAdapter(Context context, List<HxpGgIntBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public CangKuThreeListAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_cang_jieyu_list, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CangKuThreeListAdapter.Holder holder, int position) {
        HxpGgIntBean bean = list.get(position);
        holder.mTvCkName.setText(bean.getSl() + bean.getDw()
                + "　　" + bean.getGgSl() + bean.getGgDw() + "/" + bean.getDw());
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null list, so binding never touches a null list.
        return list == null ? 0 : list.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class Holder extends RecyclerView.ViewHolder {

        TextView mTvCkName;

        public Holder(@NonNull View itemView) {
            super(itemView);
            mTvCkName = itemView.findViewById(R.id.tv_ck_name);
        }
    }
}
