/*
 * Fills a period header row in a recycled list from an XResultPageData.ExtraBean, using the
 * item_time_top layout with a title text and a time text. create wraps the inflated view in the
 * inner ViewHolder. onBindData relies on initView having already looked up both text views, and it
 * rewrites both texts on every bind.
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

public class YearTimeTopHolder extends IViewHolder {

    @Override
    public int getLayout() {
        return R.layout.item_time_top;
    }

    @Override
    public XViewHolder create(View view, RecyclerView.Adapter adapter) {
        return new ViewHolder(view, adapter);
    }

    /**
     * The bound bean must be non-null, because onBindData calls getStartTime on it without a
     * check.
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
            // Only the start time decides the branch: start "A" with end "B" shows "A 至 B", and a
            // null end still prints as "A 至 null" through string concatenation.
            if (!TextUtils.isEmpty(bean.getStartTime())) {
                mTvTimeTitle.setText("应考察周期：");
                mTvTime.setText(bean.getStartTime() + " 至 " + bean.getEndTime());
            } else {
                // The title is set and any period text from an earlier bind is cleared in this
                // branch.
                mTvTimeTitle.setText("当前无考察周期");
                mTvTime.setText("");
            }
        }


    }
}
