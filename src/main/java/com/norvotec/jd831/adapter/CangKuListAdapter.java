/*
 * Shows each CkxxListBean as a row with its name, a yes/no text for getSfSxt() and the getHxpsl()
 * count. Tapping a row opens ChuShiCkAddActivity through XIntentUtil. The launch bundle carries
 * the tapped bean under "info", the adapter-wide listHxp under "hxp" and that bean's
 * getHxpAllBeanList() under "gList". The static onItemClick runs the same launch for code that
 * holds an adapter and a bean.
 */
package com.norvotec.jd831.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.utils.XIntentUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.CangHxpListEntity;
import com.norvotec.jd831.bean.HxpEntity;
import com.norvotec.jd831.ui.works.qiye.ChuShiCkAddActivity;
import com.norvotec.jd831.utils.StrUtils;

import java.io.Serializable;
import java.util.List;

public class CangKuListAdapter extends RecyclerView.Adapter<CangKuListAdapter.Holder> {
    private Context context;
    private List<CangHxpListEntity.CkxxListBean> list;
    /**
     * Shared by every row: each launch puts this same list, unchanged, under "hxp".
     */
    private List<HxpEntity> listHxp;

    public CangKuListAdapter(Context context, List<CangHxpListEntity.CkxxListBean> list, List<HxpEntity> listHxp) {
        this.context = context;
        this.list = list;
        this.listHxp = listHxp;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_cang_ku_list, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        CangHxpListEntity.CkxxListBean bean = list.get(position);
        holder.mTvCkName.setText(bean.getMc());
        // Appending an empty string turns getSfSxt() into text before StrUtils maps it to the
        // yes/no wording after the label.
        holder.mTvIsSxt.setText("是否接入摄像头：" + StrUtils.getIsYesNoText(bean.getSfSxt() + ""));
        holder.mTvHxpNum.setText("化学品种类：" + bean.getHxpsl());
        // The listener is replaced on every bind, so a recycled row view opens the bean it now
        // shows, not the one it showed before.
        holder.itemView.setOnClickListener(v -> openChuShiCkAdd(bean, v));
    }

    /**
     * Both casts require the runtime lists to implement Serializable; otherwise the cast throws
     * ClassCastException before the activity is started.
     */
    private void openChuShiCkAdd(CangHxpListEntity.CkxxListBean bean, View view) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("info", bean);
        bundle.putSerializable("hxp", (Serializable) listHxp);
        bundle.putSerializable("gList", (Serializable) bean.getHxpAllBeanList());
        XIntentUtil.redirectToNextActivity(context, ChuShiCkAddActivity.class, bundle);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder is never reached and list.get is never
        // called on null.
        return list == null ? 0 : list.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the row index, so it follows the position rather than the bean at that
        // position.
        return position;
    }

    public class Holder extends RecyclerView.ViewHolder {
        TextView mTvCkName;
        TextView mTvIsSxt;
        TextView mTvHxpNum;

        public Holder(@NonNull View itemView) {
            super(itemView);
            mTvCkName = itemView.findViewById(R.id.tv_ck_name);
            mTvIsSxt = itemView.findViewById(R.id.tv_is_sxt);
            mTvHxpNum = itemView.findViewById(R.id.tv_hxp_num);
        }
    }

    /**
     * Lets outside code trigger exactly what a row tap does for a given adapter and bean.
     */
    public static void onItemClick(CangKuListAdapter adapter, CangHxpListEntity.CkxxListBean bean, View view) {
        adapter.openChuShiCkAdd(bean, view);
    }
}
