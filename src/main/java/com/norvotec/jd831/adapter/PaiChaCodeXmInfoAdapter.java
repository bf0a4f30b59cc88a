/*
 * Displays read-only check results. Each row shows an item's pcxm as its title and its pcnr list,
 * joined into one string by StrUtils.listToString, as its body. A null list yields an empty
 * RecyclerView rather than an error.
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
import com.norvotec.jd831.bean.PlaceCodeInfoEntity;
import com.norvotec.jd831.utils.StrUtils;

import java.util.List;

public class PaiChaCodeXmInfoAdapter extends RecyclerView.Adapter<PaiChaCodeXmInfoAdapter.Holder> {

    private List<PlaceCodeInfoEntity.PcxmVOsBean> list;
    private Context context;

    public PaiChaCodeXmInfoAdapter(Context context,List<PlaceCodeInfoEntity.PcxmVOsBean> list) {
        this.list = list;
        this.context =context;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_place_code_xm_info_list, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // The position comes from RecyclerView and stays below getItemCount, so list is non-null
        // here.
        PlaceCodeInfoEntity.PcxmVOsBean entity = list.get(position);

        holder.tvTitle.setText(entity.getPcxm());

        holder.tvInfo.setText(StrUtils.listToString(entity.getPcnr()));


    }

    public class Holder extends RecyclerView.ViewHolder {
        /**
         * Keeps the row's root view alongside the two text views, which are looked up once per
         * holder so binding needs no further findViewById calls.
         */
        View view;
        protected TextView tvTitle;
        protected TextView tvInfo;

        public Holder(@NonNull View itemView) {
            super(itemView);
            this.view = itemView;
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvInfo = itemView.findViewById(R.id.tv_info);

        }
    }
}
