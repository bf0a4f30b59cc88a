/*
 * Shows KhXuanJiaoBean tasks in the same item_kh_xjrw layout, but with the days counter and its
 * caption hidden and an iv_yqwc marker shown for rwZt 5. The inner ViewHolder finds its views once
 * in initView. On each onBindData it fills the name and four labelled lines.
 */
package com.norvotec.jd831.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.view.recycle.IViewHolder;
import com.lannelix.base.view.recycle.XViewHolder;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.KhXuanJiaoBean;

public class KhXuanJiaoYwcListHolder extends IViewHolder {
    private String type;

    public KhXuanJiaoYwcListHolder(String type) {
        this.type = type;
    }

    @Override
    public int getLayout() {
        return R.layout.item_kh_xjrw;
    }

    @Override
    public XViewHolder create(View view, RecyclerView.Adapter adapter) {
        return new ViewHolder(view, adapter);
    }

    public class ViewHolder extends XViewHolder<KhXuanJiaoBean> {
        private TextView
                mTvName, mTvInfo,
                mTvRwnr, mTvZxdw, mTvZxr, mTvRwzq,tvDay;
        private ImageView ivYqwc;

        public ViewHolder(View itemView, RecyclerView.Adapter adapter) {
            super(itemView, adapter);
        }


        @Override
        public void initView(final View view) {
            mTvName = view.findViewById(R.id.tv_name);
            mTvInfo = view.findViewById(R.id.tv_info);
            mTvRwnr = view.findViewById(R.id.tv_rwnr);
            mTvZxdw = view.findViewById(R.id.tv_zxdw);
            mTvZxr = view.findViewById(R.id.tv_zxr);
            mTvRwzq = view.findViewById(R.id.tv_rwzq);
            tvDay = view.findViewById(R.id.tv_day);
            ivYqwc = view.findViewById(R.id.iv_yqwc);
            // Hidden once per holder. onBindData never touches these two views, so they stay
            // hidden on every row.
            tvDay.setVisibility(View.GONE);
            mTvInfo.setVisibility(View.GONE);
        }

        @Override
        public void onBindData(final KhXuanJiaoBean bean) {
            mTvName.setText(bean.getRwmc());
            // Only rwZt 5 shows the marker. Setting it to GONE otherwise keeps a recycled row from
            // showing an earlier row's marker.
            if (bean.getRwZt() == 5){
                ivYqwc.setVisibility(View.VISIBLE);
            }else {
                ivYqwc.setVisibility(View.GONE);
            }
            // Raw getters are concatenated, so a null field shows as "null" after its label.
            mTvRwnr.setText("任务内容：" + bean.getRwnr());
            mTvZxdw.setText("执行单位：" + bean.getZxdw());
            // The full-width space pads 执行人 to the four-character width of the other labels.
            mTvZxr.setText("执行人　：" + bean.getZxr());
            mTvRwzq.setText("任务周期：" + bean.getZqStr());
        }

    }
}
