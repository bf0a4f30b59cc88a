/*
 * Binds the top header of a time list. It shows the current period type and its start-to-end range
 * from an XResultPageData.ExtraBean, or a no-period message when there is no start time.
 */
package com.norvotec.jd831.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.net.XResultPageData;
import com.lannelix.base.view.recycle.IViewHolder;
import com.lannelix.base.view.recycle.XViewHolder;
import com.norvotec.jd831.R;

public class JdTimeHolder extends IViewHolder {
    @Override
    public int getLayout() {
        return R.layout.item_time_child_top;
    }

    @Override
    public XViewHolder<XResultPageData.ExtraBean> create(View view, RecyclerView.Adapter adapter) {
        return new ViewHolder(view, adapter);
    }

    public class ViewHolder extends XViewHolder<XResultPageData.ExtraBean> {
        private TextView mTvTimeTitle;
        private TextView mTvTime;

        public ViewHolder(View itemView, RecyclerView.Adapter adapter) {
            super(itemView, adapter);
        }

        @Override
        public void initView(View itemView) {
            mTvTimeTitle = itemView.findViewById(R.id.tv_time_title);
            mTvTime = itemView.findViewById(R.id.tv_time);
        }

        @Override
        public void onBindData(XResultPageData.ExtraBean data) {
            // A period is shown only when data is present and its start time is non-empty;
            // otherwise the else branch builds the no-period message.
            if (data != null && !TextUtils.isEmpty(data.getStartTime())){
                if (data.getRwRwlxEnum()!=null){
                    // If the type enum is null, the fixed quarterly title is shown instead.
                    mTvTimeTitle.setText("应" + data.getRwRwlxEnum().getName() + "周期：");
                } else {
                    mTvTimeTitle.setText("应季度周期：");
                }
                mTvTime.setText(data.getStartTime() + " 至 " + data.getEndTime());
            } else {
                // The try covers both a null data and a null type enum: either throws a
                // NullPointerException here, and the catch then shows the fixed quarterly
                // no-period title.
                try {
                    mTvTimeTitle.setText("当前无" + data.getRwRwlxEnum().getName() + "周期");
                    // Clearing the time text keeps a recycled row from showing an old range.
                    mTvTime.setText("");
                }catch (Exception e){
                    mTvTimeTitle.setText("当前无季度周期");
                    mTvTime.setText("");
                }
            }
        }
    }
}
