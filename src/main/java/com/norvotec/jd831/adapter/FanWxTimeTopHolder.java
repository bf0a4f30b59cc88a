/*
 * Binds the header row of a paged list from the page result's extra data. When a start time is
 * present, it shows a home-visit period as "start 至 end" with a title. Otherwise it shows a
 * message that there is no current period.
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

public class FanWxTimeTopHolder extends IViewHolder {
    @Override
    public XViewHolder create(View v, RecyclerView.Adapter adapter) {
        return new ViewHolder(v, adapter);
    }

    @Override
    public int getLayout() {
        // Uses the item_time_top layout, which holds both text views looked up in initView.
        return R.layout.item_time_top;
    }

    public class ViewHolder extends XViewHolder<XResultPageData.ExtraBean> {
        private TextView mTvTime;
        private TextView mTvTimeTitle;

        public ViewHolder(View v, RecyclerView.Adapter adapter) {
            super(v, adapter);
        }

        @Override
        public void initView(View v) {
            mTvTimeTitle = v.findViewById(R.id.tv_time_title);
            mTvTime = v.findViewById(R.id.tv_time);
        }

        @Override
        public void onBindData(XResultPageData.ExtraBean data) {
            // Only the start time is checked. The end time is joined in as it is, so a start "A"
            // and end "B" give "A 至 B".
            if (data!=null && !TextUtils.isEmpty(data.getStartTime())){
                mTvTime.setText(data.getStartTime()+" 至 "+data.getEndTime());
                mTvTimeTitle.setText("应家访周期：");
            }else {
                // In this branch the title changes and the period text is cleared.
                mTvTime.setText("");
                mTvTimeTitle.setText("当前无家访周期");
            }
        }
    }
}
