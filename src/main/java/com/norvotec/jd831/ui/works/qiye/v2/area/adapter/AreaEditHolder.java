/*
 * Binds one chemical stock row in an area edit list and opens the damage report screen from its
 * edit button. onBindData writes the name and a "quantity(unit)" value, shows the edit button only
 * for a nonzero stock, and attaches an ItemClickListener of type 0. That listener routes back
 * through onEditClick to forwardToReport. The report screen receives the row's keys plus the texts
 * already shown, so it depends on onBindData having run first.
 */
package com.norvotec.jd831.ui.works.qiye.v2.area.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.view.recycle.IViewHolder;
import com.lannelix.base.view.recycle.XViewHolder;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.Chemical;
import com.norvotec.jd831.ui.works.qiye.v2.area.AreaReportDamageActivity;
import com.norvotec.jd831.ui.works.qiye.v2.warehouse.entity.WareHouseInventoryEntity;
import com.norvotec.jd831.utils.StrUtils;

import java.util.List;

import unnamed.StringHelper;

public class AreaEditHolder extends IViewHolder {

    private String dwdmArr;
    private Context mContext;
    private List<Chemical> zfDwmcList;

    /**
     * The context is kept so forwardToReport can start AreaReportDamageActivity.
     */
    public AreaEditHolder(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public int getLayout() {
        return R.layout.item_area_edit_list;
    }

    @Override
    public XViewHolder<WareHouseInventoryEntity> create(View view, RecyclerView.Adapter adapter) {
        return new ViewHolder(view, adapter);
    }

    public class ViewHolder extends XViewHolder<WareHouseInventoryEntity> {

        TextView mTvTitle;
        TextView mTvValue;
        TextView mTvEdit;

        public ViewHolder(View itemView, RecyclerView.Adapter adapter) {
            super(itemView, adapter);
        }

        @Override
        public void onBindData(WareHouseInventoryEntity data) {
            mTvTitle.setText(StrUtils.getDev(data.getHxpmc(), "-"));
            // The value needs both kcsl and kcdw. With kcsl "12" and a unit named "kg" it reads
            // "12(kg)"; an empty kcsl, a missing unit or a missing count shows "-".
            if (data.getKcsl() != null && data.getKcdw() != null) {
                String number = data.getKcsl() == null ? "-" : data.getKcsl();
                String unit = data.getKcdw().getName();
                if (!TextUtils.isEmpty(number)) {
                    mTvValue.setText(number + "(" + unit + ")");
                } else {
                    mTvValue.setText("-");
                }
            } else {
                mTvValue.setText("-");
            }

            // Only a null count or the exact string "0" hides the button; "0.0" or an empty string
            // still shows it.
            if (data.getKcsl() == null || data.getKcsl().equals("0")) {
                mTvEdit.setVisibility(View.GONE);
            } else {
                mTvEdit.setVisibility(View.VISIBLE);
            }

            // A new listener is made on each bind and carries this holder and the current data, so
            // a reused holder reports its latest row.
            mTvEdit.setOnClickListener(new ItemClickListener(this, data,0));
        }

        @Override
        public void initView(View view) {
            mTvTitle = itemView.findViewById(R.id.tv_title);
            mTvValue = itemView.findViewById(R.id.tv_value);
            mTvEdit = itemView.findViewById(R.id.tv_edit);
        }

        public static void onEditClick(ViewHolder holder,WareHouseInventoryEntity entity, View view) {
            holder.forwardToReport(entity,view);
        }

        /**
         * stock is the displayed text, such as "12(kg)" or "-", while stockQuantity is the raw
         * kcsl; unit is null when kcdw is missing.
         */
        private void forwardToReport(WareHouseInventoryEntity data, View view) {
            Bundle bundle = new Bundle();
            bundle.putString("kcbh", data.getBh());
            bundle.putString("ckbh", data.getCkbh());
            StringHelper.putText(mTvTitle, bundle, "chemical");
            bundle.putString("stock", mTvValue.getText().toString());
            bundle.putString("stockQuantity", data.getKcsl());
            bundle.putString("unit", data.getKcdw() != null ? data.getKcdw().getName() : null);
            XIntentUtil.redirectToNextActivity(AreaEditHolder.this.mContext, AreaReportDamageActivity.class, bundle);
        }
    }
}
