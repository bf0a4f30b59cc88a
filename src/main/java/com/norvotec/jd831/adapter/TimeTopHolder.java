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
 * Header row showing the visit period from a page result's extra data.
 */
public class TimeTopHolder extends IViewHolder {
    @Override
    public XViewHolder create(View convertView, RecyclerView.Adapter adapter) {
        return new ViewHolder(convertView, adapter);
    }

    @Override
    public int getLayout() {
        return R.layout.item_time_top;
    }

    public class ViewHolder extends XViewHolder<XResultPageData.ExtraBean> {

        private TextView mTvTimeTitle;
        private TextView mTvTime;

        public ViewHolder(View convertView, RecyclerView.Adapter adapter) {
            super(convertView, adapter);
        }

        @Override
        public void initView(View convertView) {
            mTvTimeTitle = convertView.findViewById(R.id.tv_time_title);
            mTvTime = convertView.findViewById(R.id.tv_time);
        }

        @Override
        public void onBindData(XResultPageData.ExtraBean extra) {
            // A null extra or an empty start time means no period. In that case the title is
            // set and the time view is cleared. The end time is not checked and is
            // joined as given.
            if (extra == null || TextUtils.isEmpty(extra.getStartTime())) {
                mTvTime.setText("");
                mTvTimeTitle.setText("当前无家访周期");
            } else {
                mTvTime.setText(extra.getStartTime() + " 至 " + extra.getEndTime());
                mTvTimeTitle.setText("应家访周期：");
            }
        }
    }
}
