/*
 * Binds the header row above an assessment list. The header shows the current assessment period
 * taken from the page's extra data. It also shows a hint row only when the logged-in user's region
 * code starts with "43". The bean drives the period text and the user info drives the hint, so
 * each part can change on its own.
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
import com.norvotec.jd831.utils.UserInfoUtils;

public class PingGuTimeTopHolder extends IViewHolder {
    @Override
    public XViewHolder create(View itemView, RecyclerView.Adapter adapter) {
        return new ViewHolder(itemView,adapter);
    }

    @Override
    public int getLayout() {
        return R.layout.item_time_top;
    }

    public class ViewHolder extends XViewHolder<XResultPageData.ExtraBean>{

        private TextView mTvTimeTitle;
        private TextView mTvTime;
        private TextView mTvTiShi;

        public ViewHolder(View itemView, RecyclerView.Adapter adapter) {
            super(itemView, adapter);
        }

        @Override
        public void initView(View itemView) {
            mTvTimeTitle = itemView.findViewById(R.id.tv_time_title);
            mTvTime = itemView.findViewById(R.id.tv_time);
            mTvTiShi = itemView.findViewById(R.id.tv_ti_shi);
        }

        @Override
        public void onBindData(XResultPageData.ExtraBean bean) {

            // bean may be null. A null bean or empty start time shows the no-period text and clears
            // mTvTime.
            if (bean!=null&&!TextUtils.isEmpty(bean.getStartTime())){
                mTvTimeTitle.setText("应评估周期：");
                // Example: start "2023-01-01" and end "2023-03-31" show as "2023-01-01 至
                // 2023-03-31". The end time is not checked before use.
                mTvTime.setText(bean.getStartTime()+" 至 "+bean.getEndTime());
            }else {
                mTvTimeTitle.setText("当前无评估周期");
                mTvTime.setText("");
            }

            // User info is read on each bind, so a new region takes effect the next time the
            // header binds. Example: "430102" shows the hint, while "110000" or an empty code
            // hides it.
            String xzqhdm = UserInfoUtils.getUserInfo().getYhXzqhdm();
            if (!TextUtils.isEmpty(xzqhdm)&&xzqhdm.startsWith("43")){
                mTvTiShi.setVisibility(View.VISIBLE);
            }else {
                mTvTiShi.setVisibility(View.GONE);
            }
        }
    }
}
