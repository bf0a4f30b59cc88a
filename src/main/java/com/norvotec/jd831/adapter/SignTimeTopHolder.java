/*
 * Fills a header row with the current sign-in period: a title line plus the period's start and
 * end, or a no-period message when there is nothing usable to show. The outer IViewHolder supplies
 * the layout and creates ViewHolder. ViewHolder finds its two text views in initView and rewrites
 * both in onBindData.
 */
package com.norvotec.jd831.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.view.recycle.IViewHolder;
import com.lannelix.base.view.recycle.XViewHolder;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.ZHouQiEntity;

public class SignTimeTopHolder extends IViewHolder{

    @Override
    public int getLayout() {
        return R.layout.item_time_child_top;
    }

    @Override
    public XViewHolder create(View itemView, RecyclerView.Adapter adapter) {
        return new ViewHolder(itemView,adapter);
    }

    public class ViewHolder extends XViewHolder<ZHouQiEntity>{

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
        public void onBindData(ZHouQiEntity data) {
            // A period needs non-null data with a non-empty start. A null end is shown as empty.
            if (data!=null && !TextUtils.isEmpty(data.getZqKssj())){
                // Example: start "08:00" with a null end gives "08:00 至 " with nothing after the
                // separator.
                mTvTime.setText(data.getZqKssj() + " 至 " + (data.getZqJssj() == null ? "" : data.getZqJssj()));
                // Both branches write both views, so a recycled header keeps no text from an
                // earlier bind.
                mTvTimeTitle.setText("应签到周期：");
            }else {
                // This branch sets the title and clears mTvTime.
                mTvTimeTitle.setText("当前无签到周期");
                mTvTime.setText("");
            }
        }
    }
}
