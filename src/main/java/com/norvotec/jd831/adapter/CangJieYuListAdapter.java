/*
 * Shows each HxpGgIntBean as one text line made of its balance, read from Jy and parsed to a
 * double, followed by the same spec-per-unit suffix that CangDangQianListAdapter uses. The list is
 * held by reference and counted as empty when null.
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
import com.norvotec.jd831.utils.StrUtils;

import java.util.List;

public class CangJieYuListAdapter extends RecyclerView.Adapter<CangJieYuListAdapter.Holder> {

    private Context context;
    private List<HxpGgIntBean> list;

    public CangJieYuListAdapter(Context context, List<HxpGgIntBean> list) {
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
        View view = LayoutInflater.from(context).inflate(R.layout.item_cang_jieyu_list, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        HxpGgIntBean bean = list.get(position);
        // Jy goes through StrUtils.getDev with "0" as the second argument before parsing.
        // Double.parseDouble throws NumberFormatException on any result that is not numeric.
        String ggjy = StrUtils.getDev(bean.getJy(), "0");
        double jy = Double.parseDouble(ggjy);

        holder.mTvCkName.setText(jy + bean.getDw() + "　　" + bean.getGgSl() + bean.getGgDw() + "/" + bean.getDw());
    }

    public class Holder extends RecyclerView.ViewHolder {

        TextView mTvCkName;

        public Holder(@NonNull View itemView) {
            super(itemView);
            mTvCkName = itemView.findViewById(R.id.tv_ck_name);
        }
    }

}
