/*
 * Binds one inventory entry into a list row that shows its name and its stock as quantity plus
 * unit. For rows whose kcsl is set and is not the string "0", it also shows an edit button that
 * opens ReportDamageActivity. create returns the inner ViewHolder for the layout from getLayout.
 * initView looks up the three text views, and onBindData fills them for each model. The click
 * handler builds its Bundle from both the model and text already bound into the row, so it relies
 * on onBindData having run first.
 */
package com.norvotec.jd831.ui.works.qiye.v2.warehouse.adapter;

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
import com.norvotec.jd831.ui.works.qiye.v2.warehouse.ReportDamageActivity;
import com.norvotec.jd831.ui.works.qiye.v2.warehouse.entity.WareHouseInventoryEntity;
import com.norvotec.jd831.utils.StrUtils;

import java.util.List;

import unnamed.StringHelper;

public class InventoryEditHolder extends IViewHolder {

    private Context mContext;
    private List<Chemical> zfDwmcList;
    private String dwdmArr;

    /**
     * Keeps the context that onEditClick passes when opening the next screen.
     */
    public InventoryEditHolder(Context context) {
        this.mContext = context;
    }

    @Override
    public XViewHolder create(View itemView, RecyclerView.Adapter adapter) {
        return new ViewHolder(itemView, adapter);
    }

    @Override
    public int getLayout() {
        return R.layout.item_invtory_edit_list;
    }

    public class ViewHolder extends XViewHolder<WareHouseInventoryEntity> {

        TextView mTvTitle, mTvValue, mTvEdit;

        public ViewHolder(View itemView, RecyclerView.Adapter adapter) {
            super(itemView, adapter);
        }

        @Override
        public void initView(View view) {
            mTvTitle = itemView.findViewById(R.id.tv_title);
            mTvValue = itemView.findViewById(R.id.tv_value);
            mTvEdit = itemView.findViewById(R.id.tv_edit);
        }

        @Override
        public void onBindData(WareHouseInventoryEntity model) {
            mTvTitle.setText(StrUtils.getDev(model.getHxpmc(), "-"));

            // The value reads quantity(unit) only when kcsl and kcdw are both non-null and kcsl is
            // non-empty. For example, kcsl "12" with a unit named "kg" shows 12(kg), while any
            // missing part shows "-".
            if (model.getKcsl() != null && model.getKcdw() != null) {
                String kcsl = model.getKcsl() == null ? "-" : model.getKcsl();
                String kcdw = model.getKcdw().getName();
                if (!TextUtils.isEmpty(kcsl)) {
                    mTvValue.setText(kcsl + "(" + kcdw + ")");
                } else {
                    mTvValue.setText("-");
                }
            } else {
                mTvValue.setText("-");
            }

            // The check compares strings, so "0" hides the button but "0.0" or "00" keep it
            // visible, and a null kcsl also hides it. Visibility is set in both branches because a
            // recycled row would otherwise keep the previous model's state.
            if (model.getKcsl() != null && !model.getKcsl().equals("0")) {
                mTvEdit.setVisibility(View.VISIBLE);
            } else {
                mTvEdit.setVisibility(View.GONE);
            }

            // A new listener is set on each bind so the click uses the model bound now, not the
            // one a recycled row held before.
            mTvEdit.setOnClickListener(v -> onEditClick(model, v));
        }

        private void onEditClick(WareHouseInventoryEntity model, View view) {
            Bundle bundle = new Bundle();
            bundle.putString("kcbh", model.getBh());
            bundle.putString("ckbh", model.getCkbh());
            StringHelper.putTextIntoBundle(mTvTitle, bundle, "chemical");
            // stock takes the displayed text, so it carries the formatted quantity(unit) or "-".
            // The raw quantity goes under stockQuantity on the next line.
            bundle.putString("stock", mTvValue.getText().toString());
            bundle.putString("stockQuantity", model.getKcsl());
            // unit is null when kcdw is null, the same case in which the row shows "-".
            bundle.putString("unit", model.getKcdw() == null ? null : model.getKcdw().getName());
            XIntentUtil.redirectToNextActivity(InventoryEditHolder.this.mContext, ReportDamageActivity.class, bundle);
        }
    }
}
