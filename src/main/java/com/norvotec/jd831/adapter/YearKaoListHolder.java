/*
 * Renders one annual review task with a fixed title, its period, its kcsj text and an
 * approval-status tag, and opens YearKaoInfoActivity on tap. A task whose zjwc is "1" shows a
 * toast instead of opening the details.
 */
package com.norvotec.jd831.adapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XToastUtil;
import com.lannelix.base.view.recycle.IViewHolder;
import com.lannelix.base.view.recycle.XViewHolder;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.YearKaoListEntity;
import com.norvotec.jd831.ui.works.jidu.YearKaoInfoActivity;
import com.norvotec.jd831.utils.StrUtils;

/**
 * 年度考察
 */
public class YearKaoListHolder extends IViewHolder {


    @Override
    public int getLayout() {
        return R.layout.item_year_kao_list;
    }

    @Override
    public XViewHolder create(View view, RecyclerView.Adapter adapter) {
        ViewHolder viewHolder = new ViewHolder(view, adapter);
        return viewHolder;
    }

    public class ViewHolder extends XViewHolder<YearKaoListEntity> {

        private TextView mTvTitle;
        private TextView mTvTime;
        private TextView mTvInfo;
        private ImageView mIvSpTag;

        public ViewHolder(View itemView, RecyclerView.Adapter adapter) {
            super(itemView, adapter);
        }

        @Override
        public void initView(View itemView) {
            mTvTitle = itemView.findViewById(R.id.tv_title);
            mTvTime = itemView.findViewById(R.id.tv_time);
            mTvInfo = itemView.findViewById(R.id.tv_info);
            mIvSpTag = itemView.findViewById(R.id.iv_sp_tag);
        }

        @Override
        public void onBindData(YearKaoListEntity itemData) {
            mTvTitle.setText("年度考察");

            // Only the start date decides the branch. A non-empty kcQsrq shows start 至 end, each
            // passed through StrUtils.getSplitDev, and an empty one shows "非周期考察".
            if (!TextUtils.isEmpty(itemData.getKcQsrq())) {
                mTvTime.setText("" + StrUtils.getSplitDev(itemData.getKcQsrq()) + " 至 " + StrUtils.getSplitDev(itemData.getKcZzrq()));
            } else {
                mTvTime.setText("非周期考察");
            }
            // getKcsj() is shown as returned, with no empty check.
            mTvInfo.setText(itemData.getKcsj());

            StrUtils.showSpStatusTag(itemData.getApproval(), mIvSpTag);

            itemView.setOnClickListener(v -> onItemClick(itemData, v));
        }

        private void onItemClick(YearKaoListEntity data, View view) {

            // If the zjwc check throws, for example when getZjwc() returns null, the exception is
            // printed and the method goes on to open the details.
            try {
                if (data.getZjwc().equals("1")) {
                    XToastUtil.showToast(mContext, "直接完成类任务无法查看详情");
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // bh and xyrbh are passed as strings under "id" and "pid"; concatenating with "" turns
            // either value into text.
            Bundle bundle = new Bundle();
            bundle.putString("id", "" + data.getBh());
            bundle.putString("pid", "" + data.getXyrbh());
            XIntentUtil.redirectToNextActivity(mContext, YearKaoInfoActivity.class, bundle);
        }

        /**
         * Static forwarder to the given holder's private onItemClick.
         */
        public static void onItemClick(ViewHolder holder, YearKaoListEntity data, View view) {
            holder.onItemClick(data, view);
        }
    }
}
