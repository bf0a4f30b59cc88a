/*
 * Shows KhXuanJiaoBean tasks in item_kh_xjrw rows: the task name, a remaining-days or overdue
 * indicator chosen by rwZt, and labelled content, unit, executor and cycle lines. The outer class
 * gives the layout id and creates the inner ViewHolder. The holder finds its views in initView and
 * fills them on each onBindData. The rows have no click handling.
 */
package com.norvotec.jd831.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.view.recycle.IViewHolder;
import com.lannelix.base.view.recycle.XViewHolder;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.KhXuanJiaoBean;

public class KhXuanJiaoWwcListHolder extends IViewHolder {
    private String type;

    public KhXuanJiaoWwcListHolder(String type) {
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

        public ViewHolder(View itemView, RecyclerView.Adapter adapter) {
            super(itemView, adapter);
        }


        /**
         * Lookups run once per holder. onBindData writes every one of these views on each bind, so
         * a recycled row carries nothing over.
         */
        @Override
        public void initView(final View view) {
            mTvName = view.findViewById(R.id.tv_name);
            mTvInfo = view.findViewById(R.id.tv_info);
            mTvRwnr = view.findViewById(R.id.tv_rwnr);
            mTvZxdw = view.findViewById(R.id.tv_zxdw);
            mTvZxr = view.findViewById(R.id.tv_zxr);
            mTvRwzq = view.findViewById(R.id.tv_rwzq);
            tvDay = view.findViewById(R.id.tv_day);
        }

        @Override
        public void onBindData(final KhXuanJiaoBean bean) {
            mTvName.setText(bean.getRwmc());
            // rwZt 1 or 2 shows days left, e.g. getDays 3 gives "3天". For 5, mTvInfo is cleared
            // and tvDay shows the overdue text. Any other value clears both.
            if (bean.getRwZt() == 1||bean.getRwZt()==2){
                mTvInfo.setText("距离结束:");
                tvDay.setText(bean.getDays() + "天");
            }else if (bean.getRwZt() == 5){
                mTvInfo.setText("");
                tvDay.setText("已逾期");
            }else {
                mTvInfo.setText("");
                tvDay.setText("");
            }
            // These are raw getters in concatenation, so a null field shows as text, e.g.
            // "任务内容：null".
            mTvRwnr.setText("任务内容：" + bean.getRwnr());
            mTvZxdw.setText("执行单位：" + bean.getZxdw());
            // The full-width space pads the three-character 执行人 to the width of the four-character
            // labels around it.
            mTvZxr.setText("执行人　：" + bean.getZxr());
            mTvRwzq.setText("任务周期：" + bean.getZqStr());
        }

    }
}
