/*
 * Shows monitoring results, one row per WsJcProBean with its mbwMc, ndz and qrjxfl values. The
 * consumption row appears only when dpBh is present, titled by dpMc or by a default label. A tap
 * on any row, or the static dispatchProClick, opens JianCeProAddActivity with the whole list
 * rather than the tapped item, so every row leads to the same screen with the same data.
 */
package com.norvotec.jd831.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.utils.XIntentUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.WsJcProBean;
import com.norvotec.jd831.ui.works.sewage.JianCeProAddActivity;

import java.io.Serializable;
import java.util.List;

public class WsJcProInfoAdapter extends RecyclerView.Adapter<WsJcProInfoAdapter.BaseHolder> {

    private List<WsJcProBean> data;

    private Context mContext;

    public WsJcProInfoAdapter(Context mContext, List<WsJcProBean> data) {
        this.mContext = mContext;
        this.data = data;
    }

    @Override
    public int getItemCount() {
        return data==null?0:data.size();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseHolder holder, int position) {
        WsJcProBean bean = data.get(position);
        holder.mTvJcxm.setText(bean.getMbwMc());
        holder.mTvNd.setText(bean.getNdz());
        holder.mTvXfl.setText(bean.getQrjxfl());

        String mbBh = bean.getMbwMc();
        String dpBh = bean.getDpBh();
        String dpMc = bean.getDpMc();

        // dpBh alone decides visibility; title and value are hidden or shown together, and both
        // branches set visibility explicitly because rows are recycled.
        if(TextUtils.isEmpty(dpBh)){
            holder.mTvXflTitle.setVisibility(View.GONE);
            holder.mTvXfl.setVisibility(View.GONE);
        }else{
            holder.mTvXflTitle.setVisibility(View.VISIBLE);
            holder.mTvXfl.setVisibility(View.VISIBLE);

            // With dpBh present, a dpMc of "A" titles the row "A", while an empty dpMc falls back
            // to the default label.
            if(!TextUtils.isEmpty(bean.getDpMc())){
                holder.mTvXflTitle.setText(dpMc);
            }else{
                holder.mTvXflTitle.setText("千人均消费量(毫克/千人/天)");
            }
        }

        holder.itemView.setOnClickListener(view -> openProAdd(view));
    }

    private void openProAdd(View view) {
        Bundle bundle = new Bundle();
        // The cast requires the constructor's list to be Serializable, as ArrayList is; otherwise
        // it throws ClassCastException.
        bundle.putSerializable("info", (Serializable) data);
        XIntentUtil.redirectToNextActivity(mContext, JianCeProAddActivity.class, bundle);
    }

    @NonNull
    @Override
    public BaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseHolder(LayoutInflater.from(mContext).inflate(R.layout.item_ws_jc_pro_info,parent,false));
    }


    public class BaseHolder extends RecyclerView.ViewHolder {
        TextView mTvJcxm;
        TextView mTvNd;
        TextView mTvXfl;  //千人均消费量
        TextView mTvXflTitle; //千人均消费量标题，按 dpMc 动态显示

        public BaseHolder(View view) {
            super(view);
            mTvJcxm = view.findViewById(R.id.tv_jcxm);
            mTvNd   = view.findViewById(R.id.tv_nd);
            mTvXflTitle  = view.findViewById(R.id.tv_xfl_title);
            mTvXfl  = view.findViewById(R.id.tv_xfl);

        }
    }

    /**
     * Static route to the same screen a row tap opens.
     */
    public static void dispatchProClick(WsJcProInfoAdapter adapter, View view) {
        adapter.openProAdd(view);
    }
}
