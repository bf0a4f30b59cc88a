/*
 * Shows BaoBeiZpBean photos in a list, each row loading getZpRlUrl() into a rounded image and
 * showing getZpSj() as text. Tapping a row collects every item's URL in list order and opens
 * PhotoActivity at the tapped index, so the viewer can move through the whole set.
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
import com.norvotec.jd831.bean.BaoBeiZpBean;
import com.norvotec.jd831.ui.common.PhotoActivity;
import com.norvotec.jd831.utils.XImageUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class BaoBeiZpListAdapter extends RecyclerView.Adapter<BaoBeiZpListAdapter.Holder> {
    /**
     * Kept by reference as passed in, so later changes made by the caller are rendered only after
     * the adapter is notified.
     */
    private List<BaoBeiZpBean> list;
    private Context context;

    public BaoBeiZpListAdapter(Context context, List<BaoBeiZpBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Uses the position as the id; RecyclerView only consults this when stable ids are enabled.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before data is set.
        return list == null ? 0 : list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        BaoBeiZpBean zpBean = list.get(position);
        XImageUtils.load(context, zpBean.getZpRlUrl(), holder.mIvhead);
        holder.mTvTime.setText(zpBean.getZpSj());
        // The position captured at bind time becomes the start index that PhotoActivity receives.
        holder.itemView.setOnClickListener(v -> showPhotos(position, v));
    }

    /**
     * Nothing opens for a null or empty list. Example: with three items and a tap on row 1, the
     * bundle holds ["u0","u1","u2"] under "info" and 1 under "pos".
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
            XIntentUtil.redirectToNextActivity(context, PhotoActivity.class, mBundle);
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.itme_bb_zp_msg, parent, false);
        return new Holder(view);
    }

    /**
     * Static, so a holder keeps no reference to the adapter; view lookups happen once per inflated
     * row.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        RoundedImageView mIvhead;
        TextView mTvTime;

        public Holder(@NonNull View itemView) {
            super(itemView);
            mIvhead = itemView.findViewById(R.id.ivHead);
            mTvTime = itemView.findViewById(R.id.tv_time);
        }
    }

    /**
     * Static hook that runs the same photo-opening path as a row tap.
     */
    public static void onItemClick(BaoBeiZpListAdapter adapter, int position, View v) {
        adapter.showPhotos(position, v);
    }
}
