/*
 * Binds ListSysYcEntity rows to item_alert_manage_list. The title is the SysQyMc value, the middle
 * text is a label chosen from yjLx, and the last text is yjSj. The title and time pass through
 * StrUtils.getDev with "-" as the fallback. A tap goes through HolderClickListener with type 1 to
 * the static onItemClick. That opens AlertDetailActivity with the bound entity as the Serializable
 * "data" extra.
 */
package com.norvotec.jd831.ui.works.qiye.v2.alert.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.view.recycle.IViewHolder;
import com.lannelix.base.view.recycle.XViewHolder;
import com.norvotec.jd831.R;
import com.norvotec.jd831.ui.works.qiye.v2.alert.AlertDetailActivity;
import com.norvotec.jd831.ui.works.qiye.v2.alert.entity.ListSysYcEntity;
import com.norvotec.jd831.utils.StrUtils;

public class AlertListHolder extends IViewHolder {
    @Override
    public int getLayout() {
        return R.layout.item_alert_manage_list;
    }

    @Override
    public XViewHolder create(View view, RecyclerView.Adapter adapter) {
        return new ViewHolder(view, adapter);
    }

    public class ViewHolder extends XViewHolder<ListSysYcEntity> {

        private TextView mTvTitle, mtvIdCard, mtvRegional;

        public ViewHolder(View itemView, RecyclerView.Adapter adapter) {
            super(itemView, adapter);
        }

        public static void onItemClick(ViewHolder holder, ListSysYcEntity data, View view) {
            holder.openDetail(data, view);
        }

        private void openDetail(ListSysYcEntity info, View v) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", info);
            // mContext belongs to the enclosing AlertListHolder, which is why the call is
            // qualified with AlertListHolder.this.
            XIntentUtil.redirectToNextActivity(AlertListHolder.this.mContext, AlertDetailActivity.class, bundle);
        }

        @Override
        public void initView(View itemView) {
            mTvTitle = itemView.findViewById(R.id.tv_title);
            mtvIdCard = itemView.findViewById(R.id.tv_id_card);
            mtvRegional = itemView.findViewById(R.id.tv_regional);
        }


        @Override
        public void onBindData(ListSysYcEntity data) {
            mTvTitle.setText(StrUtils.getDev(data.getSysQyMc(), "-"));

            // Only the codes "5" and "6" have labels. Any other value, including null, shows "-".
            String yjLx = data.getYjLx();
            if ("5".equals(yjLx)) {
                mtvIdCard.setText("白名单非开放时间出入");
            } else if ("6".equals(yjLx)) {
                mtvIdCard.setText("非白名单出入");
            } else {
                mtvIdCard.setText("-");
            }
            mtvRegional.setText(StrUtils.getDev(data.getYjSj(), "-"));

            // A new listener is made on each bind, so a recycled row always opens the entity that
            // is bound to it now.
            itemView.setOnClickListener(new HolderClickListener(this, data, 1));
        }
    }
}
