/*
 * Lists ZpBean photos inflated from itme_bb_zp, loading getZpRlUrl() into a rounded image and
 * showing the time text after passing it through StrUtils.jieQuTime with argument 1. Only the
 * image handles taps. A tap gathers every item's URL in order and opens PhotoActivity at the
 * tapped position, using the same "info" and "pos" keys as the list adapter.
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
import com.norvotec.jd831.bean.ZpBean;
import com.norvotec.jd831.ui.common.PhotoActivity;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.XImageUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class BaoBeiZpVideoAdapter extends RecyclerView.Adapter<BaoBeiZpVideoAdapter.Holder> {
    private List<ZpBean> list;
    private Context mContext;

    public BaoBeiZpVideoAdapter(Context mContext, List<ZpBean> list) {
        this.mContext=mContext;
        this.list=list;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(mContext).inflate(R.layout.itme_bb_zp,parent,false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ZpBean zpBean = list.get(position);
        XImageUtils.load(mContext, zpBean.getZpRlUrl(), holder.mIvhead);
        // The raw getZpSj() value goes through StrUtils.jieQuTime with mode 1 before display,
        // unlike the list adapter, which shows it unchanged.
        holder.mTvTime.setText(StrUtils.jieQuTime(zpBean.getZpSj(), 1));
        // The listener is set on mIvhead alone, so taps on the time text or elsewhere in the row
        // are not handled here.
        holder.mIvhead.setOnClickListener(v -> showPhotos(position, v));
    }

    /**
     * Rebuilds the full URL list on each tap, so it reflects the list contents at that moment. A
     * null or empty list opens nothing.
     */
    private void showPhotos(int position, View v) {
        if (list != null && list.size() > 0) {
            ArrayList<String> ZpRlUrlList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                ZpRlUrlList.add(list.get(i).getZpRlUrl());
            }
            Bundle mBundle = new Bundle();
            mBundle.putSerializable("info", ZpRlUrlList);
            mBundle.putInt("pos", position);
            XIntentUtil.redirectToNextActivity(mContext, PhotoActivity.class, mBundle);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so binding never reaches list.get on null.
        return list == null ? 0 : list.size();
    }

    /**
     * Non-static inner class, so each holder keeps an implicit reference to its adapter instance.
     */
    public class Holder extends RecyclerView.ViewHolder{
        RoundedImageView mIvhead;
        TextView mTvTime;
        public Holder(@NonNull View itemView) {
            super(itemView);
            mIvhead=itemView.findViewById(R.id.ivHead);
            mTvTime=itemView.findViewById(R.id.tv_time);
        }
    }

    /**
     * Static hook that triggers the same viewer launch as tapping the image.
     */
    public static void onItemClick(BaoBeiZpVideoAdapter adapter, int position, View v) {
        adapter.showPhotos(position, v);
    }
}
