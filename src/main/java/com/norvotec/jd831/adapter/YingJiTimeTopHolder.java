/*
 * Fills a period header row from an XResultPageData.ExtraBean, using the item_time_top layout with
 * a time title and a time text. initView must run before onBindData, because onBindData writes to
 * both views on each bind. Unlike a bind that calls getStartTime directly, a null bean is accepted
 * here and shows the no-period text.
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

public class YingJiTimeTopHolder extends IViewHolder {

    @Override
    public int getLayout() {
        return R.layout.item_time_top;
    }

    @Override
    public XViewHolder create(View view, RecyclerView.Adapter adapter) {
        return new ViewHolder(view, adapter);
    }

    /**
     * Bound to ExtraBean, which may be null here.
     */
    public class ViewHolder extends XViewHolder<XResultPageData.ExtraBean> {
        private TextView mTvTimeTitle;
        private TextView mTvTime;

        public ViewHolder(View itemView, RecyclerView.Adapter adapter) {
            super(itemView, adapter);
        }

        @Override
        public void initView(View convertView) {
            mTvTimeTitle = convertView.findViewById(R.id.tv_time_title);
            mTvTime = convertView.findViewById(R.id.tv_time);
        }

        @Override
        public void onBindData(XResultPageData.ExtraBean bean) {
            // A null bean and an empty start time both take the else branch; a start of "A" with
            // an end of "B" shows "A 至 B".
            if (bean != null && !TextUtils.isEmpty(bean.getStartTime())) {
                mTvTime.setText(bean.getStartTime() + " 至 " + bean.getEndTime());
                mTvTimeTitle.setText("应季周期：");
            } else {
                // mTvTime is cleared so no earlier text remains.
                mTvTime.setText("");
                mTvTimeTitle.setText("当前无周期");
            }
        }


    }
}
