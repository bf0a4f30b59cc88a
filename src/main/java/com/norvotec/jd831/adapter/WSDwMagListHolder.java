/*
 * Provides the list row for sampling point entities to an IViewHolder-based list. getLayout names
 * the row layout and create builds a ViewHolder. The ViewHolder finds its text views in initView
 * and fills in the name, address and point number in onBindData. Tapping a row opens
 * WsDwAddActivity in edit mode with that entity.
 */
package com.norvotec.jd831.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.view.recycle.IViewHolder;
import com.lannelix.base.view.recycle.XViewHolder;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.WsDwMagListEntity;
import com.norvotec.jd831.ui.works.sewage.WsDwAddActivity;

public class WSDwMagListHolder extends IViewHolder {
    @Override
    public XViewHolder create(View v, RecyclerView.Adapter adapter) {
        return new ViewHolder(v, adapter);
    }

    @Override
    public int getLayout() {
        return R.layout.item_ws_dwgl_list;
    }

    public  class ViewHolder extends XViewHolder<WsDwMagListEntity>{

        private TextView mTvTitle;
        private TextView mTvInfo;
        private TextView mTvKsTime;


        public ViewHolder(View v, RecyclerView.Adapter adapter) {
            super(v, adapter);
        }

        @Override
        public void initView(View v) {
            mTvTitle = v.findViewById(R.id.tv_title);
            mTvInfo = v.findViewById(R.id.tv_info);
            mTvKsTime = v.findViewById(R.id.tv_ks_time);
        }

        @Override
        public void onBindData(WsDwMagListEntity data) {
            mTvTitle.setText(data.getMc());
            mTvInfo.setText(data.getDz());
            mTvKsTime.setText("采样点编号："+data.getBh());

            // The listener is set again on every bind, so after a row is recycled a tap always
            // uses the entity that is bound to it now.
            itemView.setOnClickListener(v -> redirectToEdit(data, v));
        }

        private void redirectToEdit(WsDwMagListEntity data, View v) {
            Bundle bundle = new Bundle();
            // The add screen gets an "edit" flag and the whole entity under "info";
            // putSerializable needs the entity type to implement Serializable.
            bundle.putString("edit","edit");
            bundle.putSerializable("info",data);
            XIntentUtil.redirectToNextActivity(WSDwMagListHolder.this.mContext, WsDwAddActivity.class, bundle);
        }

        /**
         * This static entry point does the same as a row tap, for callers that hold a holder and
         * its data.
         */
        public static void onItemClick(ViewHolder holder, WsDwMagListEntity data, View v) {
            holder.redirectToEdit(data, v);
        }
    }
}
