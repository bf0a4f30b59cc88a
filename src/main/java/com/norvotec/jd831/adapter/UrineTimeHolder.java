package com.norvotec.jd831.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.net.XResultPageData;
import com.lannelix.base.view.recycle.IViewHolder;
import com.lannelix.base.view.recycle.XViewHolder;
import com.norvotec.jd831.R;

public class UrineTimeHolder extends IViewHolder {

    @Override
    public XViewHolder create(View itemView, RecyclerView.Adapter adapter) {
        return new ViewHolder(itemView, adapter);
    }

    @Override
    public int getLayout() {
        return R.layout.item_time_child_top;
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
        public void onBindData(XResultPageData.ExtraBean timeEntity) {
            // A null entity or an empty start time shows the no-period title and clears tv_time.
            if (timeEntity == null || TextUtils.isEmpty(timeEntity.getStartTime())) {
                mTvTimeTitle.setText("当前无检测周期");
                mTvTime.setText("");
            } else {
                // Without a type enum the fixed test-period title is shown, and the range is still
                // written. For example, start "A" and end "B" give "A 至 B".
                if (timeEntity.getRwRwlxEnum() != null) {
                    mTvTimeTitle.setText("应" + timeEntity.getRwRwlxEnum().getName() + "周期：");
                } else {
                    mTvTimeTitle.setText("应检测周期：");
                }
                mTvTime.setText(timeEntity.getStartTime() + " 至 " + timeEntity.getEndTime());
            }
        }
    }
}
