/*
 * Renders the header row above the verification list, showing the current verification period from
 * the page result's extra data or a notice that none exists.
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

/**
 * 核查周期顶部时间栏
 */
public class HcTimeTopHolder extends IViewHolder {

    @Override
    public XViewHolder create(View itemView, RecyclerView.Adapter adapter) {
        return new ViewHolder(itemView, adapter);
    }

    @Override
    public int getLayout() {
        return R.layout.item_time_top;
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
            // The branch needs a non-null entity with a non-empty start time. The end time is
            // appended unchecked after the 至 separator, and the title switches to the period
            // label.
            if ((data!=null) && !TextUtils.isEmpty(data.getStartTime())) {
                mTvTime.setText(data.getStartTime() + " 至 " + data.getEndTime());
                mTvTimeTitle.setText("应核查周期：");
            } else {
                // mTvTime is cleared here, so it keeps no text from an earlier bind.
                mTvTime.setText("");
                // The title doubles as the empty-state message when no period applies.
                mTvTimeTitle.setText("当前无核查周期");
            }

        }
    }
}
