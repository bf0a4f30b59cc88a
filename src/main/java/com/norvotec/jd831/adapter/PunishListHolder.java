/*
 * Binds one punishment record into a list row and opens its detail screen when the row is tapped.
 * The outer holder supplies the row layout and creates the inner ViewHolder. initView looks up the
 * row's views, and onBindData uses them to show a PunishListEntity and attach a click listener. A
 * tap packs the record number and the related person number into a Bundle and starts
 * PunishInfoActivity.
 */
package com.norvotec.jd831.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.view.recycle.IViewHolder;
import com.lannelix.base.view.recycle.XViewHolder;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.PunishListEntity;
import com.norvotec.jd831.ui.works.punish.PunishInfoActivity;
import com.norvotec.jd831.utils.StrUtils;

public class PunishListHolder extends IViewHolder {

    @Override
    public int getLayout() {
        return R.layout.item_punish_list;
    }

    @Override
    public XViewHolder create(View view, RecyclerView.Adapter adapter) {
        return new ViewHolder(view, adapter);
    }

    public class ViewHolder extends XViewHolder<PunishListEntity> {

        private ImageView mIvSpTag;
        private TextView mTvInfo;
        private TextView mTvLvl;
        private TextView mTvTitle;

        public ViewHolder(View itemView, RecyclerView.Adapter adapter) {
            super(itemView, adapter);

        }

        @Override
        public void onBindData(PunishListEntity itemViewType) {
            // The title is a fixed caption and is set again on every bind.
            mTvTitle.setText("惩戒记录");

            StrUtils.showSpStatusTag(itemViewType.getApproval(), mIvSpTag);
            // Each null check writes a value in both branches, so a reused row never keeps text
            // from the record it showed before. A missing level shows the fixed fallback text.
            if (itemViewType.getCs() != null) {
                mTvInfo.setText(itemViewType.getCs().getName());
            } else {
                mTvInfo.setText("");
            }
            if (itemViewType.getFxdj() != null) {
                mTvLvl.setText(itemViewType.getFxdj().getName());
            } else {
                mTvLvl.setText("无");
            }
            itemView.setOnClickListener(v -> redirectToPunishInfo(itemViewType, v));
        }

        private void redirectToPunishInfo(PunishListEntity data, View view) {
            Bundle bundle = new Bundle();
            // Concatenating with an empty string turns both numbers into strings whatever their
            // type. The detail screen receives them under "id" and "pid".
            bundle.putString("id", "" + data.getBh());
            bundle.putString("pid", "" + data.getXyrbh());
            XIntentUtil.redirectToNextActivity(mContext, PunishInfoActivity.class, bundle);
        }

        @Override
        public void initView(View itemView) {
            mTvTitle = itemView.findViewById(R.id.tv_title);
            mIvSpTag = itemView.findViewById(R.id.iv_sp_tag);
            mTvInfo = itemView.findViewById(R.id.tv_info);
            mTvLvl = itemView.findViewById(R.id.tv_lvl);
        }

        /**
         * Lets code outside the holder trigger the same navigation as tapping the row.
         */
        public static void openPunishInfo(ViewHolder holder, PunishListEntity data, View view) {
            holder.redirectToPunishInfo(data, view);
        }
    }
}
