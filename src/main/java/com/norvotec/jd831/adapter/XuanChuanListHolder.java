/*
 * Supplies the publicity-list row layout and builds the inner ViewHolder for an XclGlListEntity.
 * Each row shows the entry's name, time and an approval tag through StrUtils. It also shows five
 * region names joined into one line. A tap opens XuanChuanLanInfoActivity, passing the entry's
 * getBh value under "id".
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
import com.norvotec.jd831.bean.XclGlListEntity;
import com.norvotec.jd831.ui.works.visit.XuanChuanLanInfoActivity;
import com.norvotec.jd831.utils.StrUtils;

/*
 * 宣传列表-holder
 */
public class XuanChuanListHolder extends IViewHolder {

    @Override
    public int getLayout() {
        return R.layout.item_xcl_list;
    }

    @Override
    public XViewHolder create(View view, RecyclerView.Adapter adapter) {
        return new ViewHolder(view, adapter);
    }

    public class ViewHolder extends XViewHolder<XclGlListEntity> {

        private TextView mTvTitle;
        private TextView mTvTime;
        private TextView mTvInfo;
        private ImageView mIvSpTag;

        public ViewHolder(View view, RecyclerView.Adapter adapter) {
            super(view, adapter);
        }

        @Override
        public void initView(View itemView) {
            mTvTitle = itemView.findViewById(R.id.tv_title);
            mTvTime = itemView.findViewById(R.id.tv_time);
            mTvInfo = itemView.findViewById(R.id.tv_info);
            mIvSpTag = itemView.findViewById(R.id.iv_sp_tag);
        }

        @Override
        public void onBindData(final XclGlListEntity item) {
            mTvTitle.setText(item.getMc());
            mTvTime.setText(item.getBjsj());
            // The five region names are joined in order with no separator.
            mTvInfo.setText(item.getShenQhmc() + item.getShiQhmc() + item.getQxQhmc() + item.getXzQhmc() + item.getSqQhmc());

            // The approval value decides what StrUtils shows in mIvSpTag.
            StrUtils.showSpStatusTag(item.getApproval(), mIvSpTag);

            // Set on every bind, so a recycled view always opens the item it currently shows.
            itemView.setOnClickListener(v -> handleItemClick(item, v));
        }

        private void handleItemClick(XclGlListEntity bean, View v) {
            Bundle mBundle = new Bundle();
            // The info screen gets the entry's getBh value under the key "id".
            mBundle.putString("id", bean.getBh());
            // Starts the activity from the outer holder's mContext.
            XIntentUtil.redirectToNextActivity(XuanChuanListHolder.this.mContext, XuanChuanLanInfoActivity.class, mBundle);
        }

        /**
         * Static entry point with the same effect as tapping the row.
         */
        public static void onItemClick(ViewHolder holder, XclGlListEntity bean, View v) {
            holder.handleItemClick(bean, v);
        }
    }
}
