/*
 * Binds report entries into item_wei_report_list, fills four text fields plus an approval tag, and
 * opens WeiReportInfoActivity on tap. Unlike the agreement holders it keeps no constructor state:
 * the "pid" extra comes from each entry's getXyrbh().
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
import com.norvotec.jd831.bean.WeiBaoGaoListEntity;
import com.norvotec.jd831.ui.works.report.WeiReportInfoActivity;
import com.norvotec.jd831.utils.StrUtils;

public class WeiReportListHolder extends IViewHolder {

    @Override
    public XViewHolder create(View rootView, RecyclerView.Adapter adapter) {
        return new ViewHolder(rootView, adapter);
    }

    @Override
    public int getLayout() {
        return R.layout.item_wei_report_list;
    }

    public class ViewHolder extends XViewHolder<WeiBaoGaoListEntity> {
        private TextView mTvTitle, mTvTime, mTvInfo, mTvPeople;
        private ImageView mIvTag;

        public ViewHolder(View itemView, RecyclerView.Adapter adapter) {
            super(itemView, adapter);
        }

        @Override
        public void initView(View view) {
            mTvTitle = view.findViewById(R.id.tv_title);
            mTvTime = view.findViewById(R.id.tv_time);
            mTvInfo = view.findViewById(R.id.tv_info);
            mTvPeople = view.findViewById(R.id.tv_people);
            // This layout names its tag view iv_sp_tag rather than iv_tag.
            mIvTag = view.findViewById(R.id.iv_sp_tag);
        }

        @Override
        public void onBindData(WeiBaoGaoListEntity dataBean) {
            mTvTitle.setText(dataBean.getWgString());
            mTvTime.setText(dataBean.getWfsj());
            mTvInfo.setText(dataBean.getGajg());
            mTvPeople.setText(dataBean.getLrrxm());
            // Showing the tag is left to StrUtils.showSpStatusTag, which gets the approval value
            // and the view.
            StrUtils.showSpStatusTag(dataBean.getApproval(), mIvTag);

            // The listener is reset on each bind, so a recycled row navigates for the entry it is
            // showing now.
            itemView.setOnClickListener(v -> onItemClick(dataBean, v));
        }

        private void onItemClick(WeiBaoGaoListEntity dataBean, View v) {
            Bundle bundle = new Bundle();
            bundle.putString("id", "" + dataBean.getBh());
            // Both extras are built by concatenation, so a null value becomes "null".
            bundle.putString("pid", "" + dataBean.getXyrbh());
            XIntentUtil.redirectToNextActivity(WeiReportListHolder.this.mContext, WeiReportInfoActivity.class, bundle);
        }

        /**
         * Static forwarder that runs the same navigation for a given holder and entry.
         */
        public static void onItemClick(ViewHolder holder, WeiBaoGaoListEntity dataBean, View view) {
            holder.onItemClick(dataBean, view);
        }
    }
}
