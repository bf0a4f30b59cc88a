/*
 * Renders a header row from an XResultPageData.ExtraBean. It shows either the start-to-end range
 * under the 应谈话周期 title, or the 当前无谈话周期 title when no start time is present. The outer holder
 * gives the layout and creates the ViewHolder. The ViewHolder finds its two text views in initView
 * and fills them in onBindData.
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

public class TalkTimeTopHolder extends IViewHolder {

    @Override
    public XViewHolder create(View itemView, RecyclerView.Adapter adapter) {
        return new ViewHolder(itemView, adapter);
    }

    @Override
    public int getLayout() {
        return R.layout.item_time_top;
    }


    /**
     * The bound item may be null; onBindData handles that case itself.
     */
    public class ViewHolder extends XViewHolder<XResultPageData.ExtraBean> {

        private TextView mTvTime;
        private TextView mTvTimeTitle;


        public ViewHolder(View itemView, RecyclerView.Adapter adapter) {
            super(itemView, adapter);
        }

        @Override
        public void initView(View itemView) {
            mTvTimeTitle = itemView.findViewById(R.id.tv_time_title);
            mTvTime = itemView.findViewById(R.id.tv_time);
        }

        @Override
        public void onBindData(XResultPageData.ExtraBean item) {

            // A null item or an empty start time shows the "none" title. mTvTime is cleared in
            // that case, so a recycled view drops its earlier text.
            if (item != null && !TextUtils.isEmpty(item.getStartTime())) {

                // Only getStartTime() is checked, and the end time is appended exactly as
                // getEndTime() returns it.
                mTvTime.setText(item.getStartTime() + " 至 " + item.getEndTime());
                mTvTimeTitle.setText("应谈话周期：");

            } else {
                mTvTime.setText("");
                mTvTimeTitle.setText("当前无谈话周期");
            }

        }


    }
}
