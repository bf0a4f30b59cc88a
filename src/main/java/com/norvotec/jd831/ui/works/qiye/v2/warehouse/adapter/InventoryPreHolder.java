/*
 * Binds one inventory entry into a read-only preview row that shows its name and its quantity with
 * a shortened unit. create supplies the inner ViewHolder for the layout from getLayout, and
 * initView finds the two text views before onBindData fills them.
 */
package com.norvotec.jd831.ui.works.qiye.v2.warehouse.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.view.recycle.IViewHolder;
import com.lannelix.base.view.recycle.XViewHolder;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.Chemical;
import com.norvotec.jd831.ui.works.qiye.v2.warehouse.entity.WareHouseInventoryEntity;
import com.norvotec.jd831.utils.StrUtils;

import java.util.List;

public class InventoryPreHolder extends IViewHolder {

    private Context mContext;
    private List<Chemical> zfDwmcList;
    private String dwdmArr;

    public InventoryPreHolder(Context context) {
        this.mContext = context;
    }

    @Override
    public XViewHolder create(View itemView, RecyclerView.Adapter adapter) {
        return new ViewHolder(itemView, adapter);
    }

    @Override
    public int getLayout() {
        return R.layout.item_invtory_pre_list;
    }

    public class ViewHolder extends XViewHolder<WareHouseInventoryEntity> {

        TextView mTvTitle, mTvValue;

        public ViewHolder(View itemView, RecyclerView.Adapter adapter) {
            super(itemView, adapter);
        }

        @Override
        public void initView(View view) {
            mTvTitle = itemView.findViewById(R.id.tv_title);
            mTvValue = itemView.findViewById(R.id.tv_value);
        }

        @Override
        public void onBindData(WareHouseInventoryEntity model) {
            mTvTitle.setText(StrUtils.getDev(model.getHxpmc(), "-"));
            String kcsl = model.getKcsl();
            String kcdw = model.getKcdw().getName();
            // A null or empty kcsl shows "-" whatever the unit is.
            if (!TextUtils.isEmpty(kcsl)) {
                // Strips a bracketed part from the unit name before display. For example, 千克(质量单位)
                // becomes 千克, so a quantity of 5 shows as 5(千克). The greedy pattern removes
                // everything from the first "(" to the last ")" in the name.
                kcdw = kcdw.replaceAll("\\(.*\\)", "");
                mTvValue.setText(kcsl + "(" + kcdw + ")");
            } else {
                mTvValue.setText("-");
            }
        }
    }
}
