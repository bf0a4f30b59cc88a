/*
 * Binds one warehouse record into a list row that shows its name, its kcmcs text and a yes/no
 * camera flag. The whole row opens InventoryEditActivity for that warehouse. The click handler
 * refuses records without a bh and shows a toast instead, since bh is the value the next screen
 * receives as ckbh.
 */
package com.norvotec.jd831.ui.works.qiye.v2.warehouse.adapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XToastUtil;
import com.lannelix.base.view.recycle.IViewHolder;
import com.lannelix.base.view.recycle.XViewHolder;
import com.norvotec.jd831.R;
import com.norvotec.jd831.ui.works.qiye.v2.warehouse.InventoryEditActivity;
import com.norvotec.jd831.ui.works.qiye.v2.warehouse.entity.WareHouseListEntity;

public class WareHouseListHolder extends IViewHolder {

    @Override
    public XViewHolder create(View itemView, RecyclerView.Adapter adapter) {
        return new ViewHolder(itemView, adapter);
    }

    @Override
    public int getLayout() {
        return R.layout.item_ware_house_list;
    }

    public class ViewHolder extends XViewHolder<WareHouseListEntity> {

        private TextView mTvTitle;
        private TextView mtvChemicals;
        private TextView mtvCamera;

        public ViewHolder(View containerView, RecyclerView.Adapter adapter) {
            super(containerView, adapter);

        }

        @Override
        public void initView(View containerView) {
            mTvTitle = containerView.findViewById(R.id.tv_title);
            mtvChemicals = containerView.findViewById(R.id.tv_chemicals);
            mtvCamera = containerView.findViewById(R.id.tv_camera);
        }

        @Override
        public void onBindData(WareHouseListEntity model) {
            mTvTitle.setText(model.getMc());
            // A null kcmcs shows "-", while an empty string is shown as it is, leaving the field
            // blank.
            if (model.getKcmcs() != null) {
                mtvChemicals.setText(model.getKcmcs());
            } else {
                mtvChemicals.setText("-");
            }

            // Only the exact string "0" shows 否 (no); null, an empty string or any other count
            // shows 是 (yes).
            if ("0".equals(model.getSxtSl())) {
                mtvCamera.setText("否");
            }else {
                mtvCamera.setText("是");
            }

            // Each bind replaces the listener, so a recycled row opens the warehouse bound to it
            // now.
            itemView.setOnClickListener(v -> onItemClick(model, v));
        }

        private void onItemClick(WareHouseListEntity model, View view) {

            // TextUtils.isEmpty covers both a null and an empty bh, and either stops navigation
            // before any Bundle is built.
            if (TextUtils.isEmpty(model.getBh())) {
                XToastUtil.showToast(WareHouseListHolder.this.mContext, "仓库数据丢失，请联系管理员");
                return;
            }
            Bundle bundle = new Bundle();
            // Each value goes in with putSerializable under its own key; title carries the same mc
            // shown in this row's title.
            bundle.putSerializable("ckbh", model.getBh());
            bundle.putSerializable("title", model.getMc());
            bundle.putSerializable("gbxlh", model.getGbXlh());
            bundle.putSerializable("gbtdh", model.getGbTdh());
            bundle.putSerializable("gbBfdz", model.getGbBfdz());
            // The Bundle and target class are handed to XIntentUtil with the holder's context.
            XIntentUtil.redirectToNextActivity(WareHouseListHolder.this.mContext, InventoryEditActivity.class, bundle);
        }
    }
}
