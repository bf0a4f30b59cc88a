/*
 * Renders one YiDiSerSureListEntity per list row with three lines: the getTlscStr title, the getXm
 * value after its label, and the getSqsj value after its label. A click reaches the private
 * onItemClick through a WorkListClickListener made from the holder, the entity and the value 11,
 * or through the two static forwarders. onItemClick copies four of the entity's values into a
 * Bundle and opens YiDiSerSureInfoActivity with it.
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
import com.norvotec.jd831.bean.YiDiSerSureListEntity;
import com.norvotec.jd831.ui.works.yidi.YiDiSerSureInfoActivity;

import unnamed.WorkListClickListener;

public class YiDiSureListHolder extends IViewHolder {
    @Override
    public int getLayout() {
        return R.layout.item_yidi_sure_list;
    }

    @Override
    public XViewHolder create(View view, RecyclerView.Adapter adapter) {
        return new ViewHolder(view, adapter);
    }

    public class ViewHolder extends XViewHolder<YiDiSerSureListEntity> {

        private TextView mTvTitle;
        private TextView mTvName;
        private TextView mTvKsTime;

        public ViewHolder(View itemView, RecyclerView.Adapter adapter) {
            super(itemView, adapter);
        }

        @Override
        public void initView(View convertView) {
            mTvTitle = convertView.findViewById(R.id.tv_title);
            mTvName = convertView.findViewById(R.id.tv_name);
            mTvKsTime = convertView.findViewById(R.id.tv_ks_time);
        }

        @Override
        public void onBindData(YiDiSerSureListEntity yiDiSerSureListEntity) {
            // The label strings end in full-width spaces, which line up the values of the two
            // lower lines.
            mTvTitle.setText(yiDiSerSureListEntity.getTlscStr());
            mTvName.setText("发起人：　　　" + yiDiSerSureListEntity.getXm());
            mTvKsTime.setText("申请时间：　　" + yiDiSerSureListEntity.getSqsj());
            // A fresh listener on each bind keeps a recycled row pointing at its current entity.
            itemView.setOnClickListener(new WorkListClickListener(this, yiDiSerSureListEntity, 11));
        }

        private void onItemClick(YiDiSerSureListEntity yiDiSerSureListEntity, View view) {
            // The extras travel under the keys "id", "pid", "code" and "tlsc".
            Bundle bundle = new Bundle();
            // Values go in as returned, with no concatenation as in the other list holder, so a
            // null getter result is stored as a null String.
            bundle.putString("id", yiDiSerSureListEntity.getBh());
            bundle.putString("pid", yiDiSerSureListEntity.getXyrbh());
            bundle.putString("code", yiDiSerSureListEntity.getEjztCode());
            bundle.putString("tlsc", yiDiSerSureListEntity.getTlsc());
            XIntentUtil.redirectToNextActivity(YiDiSureListHolder.this.mContext, YiDiSerSureInfoActivity.class, bundle);
        }

        /**
         * Static entry points into the private onItemClick; this one and the static onItemClick
         * below do the same thing.
         */
        public static void handleClick(ViewHolder viewHolder, YiDiSerSureListEntity yiDiSerSureListEntity, View v) {
            viewHolder.onItemClick(yiDiSerSureListEntity,v);
        }

        public static void onItemClick(ViewHolder holder, YiDiSerSureListEntity yiDiSerSureListEntity, View view) {
            holder.onItemClick(yiDiSerSureListEntity, view);
        }
    }
}
