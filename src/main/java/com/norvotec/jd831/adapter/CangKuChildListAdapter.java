/*
 * Binds each YzdKcHxpListBean to a row showing its getHxpMc and the ckmc given to the constructor.
 * Each row's inner RecyclerView is filled with a CangKuThreeListAdapter over that bean's
 * getYzdKcHxpGgList. The inner layout manager is set once per holder, while the inner adapter is
 * replaced on every bind.
 */
package com.norvotec.jd831.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.CanKuAllMsgEntity;

import java.util.List;

//三级列表
public class CangKuChildListAdapter extends RecyclerView.Adapter<CangKuChildListAdapter.ViewHolder> {

    private Context context;
    private List<CanKuAllMsgEntity.YzdKcHxpListBean> list;
    /**
     * One value for every row, shown in mTvPeople.
     */
    private String ckmc;

    public CangKuChildListAdapter(Context context, List<CanKuAllMsgEntity.YzdKcHxpListBean> list,String ckmc) {
        this.context = context;
        this.list = list;
        this.ckmc = ckmc;
    }

    @Override
    public int getItemCount() {
        // A null list means zero rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CanKuAllMsgEntity.YzdKcHxpListBean yzdKcHxpListBean = list.get(position);

        holder.mTvTime.setText(yzdKcHxpListBean.getHxpMc());

        holder.mTvPeople.setText(ckmc);

        //规格
        CangKuThreeListAdapter cangKuThreeListAdapter = new CangKuThreeListAdapter(context,yzdKcHxpListBean.getYzdKcHxpGgList());
        // A fresh inner adapter on each bind makes a recycled holder show the current bean's list
        // instead of the previous one.
        holder.mRecycleJy.setAdapter(cangKuThreeListAdapter);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_cang_ku_list_zx,parent,false);
        return new ViewHolder(view);
    }

    /**
     * An inner class rather than a static one, because its constructor needs the adapter's context
     * to build the LinearLayoutManager.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvPeople;
        TextView mTvTime;
        RecyclerView mRecycleJy;
        public ViewHolder(@NonNull View view) {
            super(view);
            mTvPeople = view.findViewById(R.id.tv_people);
            mTvTime = view.findViewById(R.id.tv_time);
            mRecycleJy = view.findViewById(R.id.recycle_jy);
            // Set here once, so rebinding only swaps the adapter.
            mRecycleJy.setLayoutManager(new LinearLayoutManager(context));
        }
    }
}
