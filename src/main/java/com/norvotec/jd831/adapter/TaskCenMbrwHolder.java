/*
 * Binds one MBrwListEntity to a task row and opens TaskMuBiaoActivity for it on tap. The outer
 * holder supplies the layout and creates the ViewHolder. The ViewHolder finds its views in
 * initView and, in onBindData, fills the title, name, start and end times and a day-count line.
 * The day line compares the entry's getJssj() date with today's date to choose a remaining or
 * overdue label. handleItemClick, reached through the static callItemClick and onClickItem, passes
 * getBh() under "bh" using the outer holder's mContext.
 */
package com.norvotec.jd831.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.utils.XDateUtil;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.view.recycle.IViewHolder;
import com.lannelix.base.view.recycle.XViewHolder;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.MBrwListEntity;
import com.norvotec.jd831.ui.works.task.TaskMuBiaoActivity;

import java.util.Date;

import unnamed.ListItemClickListener;

public class TaskCenMbrwHolder extends IViewHolder {

    @Override
    public XViewHolder create(View itemView, RecyclerView.Adapter adapter) {
        return new ViewHolder(itemView, adapter);
    }

    @Override
    public int getLayout() {
        return R.layout.item_task_cen_mbrw_list;
    }


    public class ViewHolder extends XViewHolder<MBrwListEntity> {

        private ImageView mIvTag;
        private TextView mTvTitle;


        private TextView mTvTag;
        private TextView mTvDay;
        private TextView mTvName;
        private TextView mTvType;
        private TextView mTvKsTime;
        private TextView mTvEndTime;


        public ViewHolder(View itemView, RecyclerView.Adapter adapter) {
            super(itemView, adapter);
        }

        // 供点击监听器调用
        public static void callItemClick(ViewHolder holder, MBrwListEntity item, View view) {
            holder.handleItemClick(item, view);
        }

        /**
         * Only getBh() travels to TaskMuBiaoActivity. The other fields shown in the row are not
         * passed.
         */
        private void handleItemClick(MBrwListEntity item, View view) {
            Bundle bundle = new Bundle();
            bundle.putString("bh", item.getBh());
            XIntentUtil.redirectToNextActivity(TaskCenMbrwHolder.this.mContext, TaskMuBiaoActivity.class, bundle);
        }

        @Override
        public void initView(View itemView) {
            mIvTag = itemView.findViewById(R.id.iv_tag);
            mTvTitle = itemView.findViewById(R.id.tv_title);

            mTvTag = itemView.findViewById(R.id.tv_tag);
            mTvDay = itemView.findViewById(R.id.tv_day);

            mTvName = itemView.findViewById(R.id.tv_name);
            mTvType = itemView.findViewById(R.id.tv_type);
            mTvKsTime = itemView.findViewById(R.id.tv_ks_time);
            mTvEndTime = itemView.findViewById(R.id.tv_end_time);

        }

        @Override
        public void onBindData(MBrwListEntity item) {

            // A getSfzf() of 1 puts the "转发-" prefix before the type name. A null getRwlx() clears
            // the title, so a recycled row drops its old text.
            if (item.getRwlx() != null) {

                if (item.getSfzf() == 1) {

                    mTvTitle.setText("转发-" + item.getRwlx().getName());
                } else {

                    mTvTitle.setText(item.getRwlx().getName());
                }

            } else {

                mTvTitle.setText("");
            }


            mTvName.setText(item.getRwmc());

            mTvKsTime.setText(item.getKssj());
            mTvEndTime.setText(item.getJssj());

            // startDataMillis holds the parsed getJssj() value, the same string shown in
            // mTvEndTime.
            Date startDate = XDateUtil.getDateByFormat(item.getJssj(), "yyyy-MM-dd");
            long startDataMillis = startDate.getTime();

            // Today is formatted as yyyy-MM-dd and parsed back, which drops the time of day so it
            // lines up with the parsed end date. As a result, an end date equal to today compares
            // equal rather than smaller.
            Date endDate = XDateUtil.getDateByFormat
                    (XDateUtil.getStringByFormat(System.currentTimeMillis(), "yyyy-MM-dd"), "yyyy-MM-dd");

            long endDataMillis = endDate.getTime();

            // An end date of today or later counts as remaining. Only an end date before today
            // shows "已逾期". The number shown comes from getTs() and is not computed here.
            if (startDataMillis >= endDataMillis) {

                mTvDay.setText("距离结束：" + item.getTs() + "天");

            } else {

                mTvDay.setText("已逾期：" + item.getTs() + "天");
            }
            // The listener is rebuilt on each bind, so it holds this row's current item.
            itemView.setOnClickListener(new ListItemClickListener(8, this, item));

        }



        /**
         * Does the same as callItemClick: both delegate to handleItemClick.
         */
        public static void onClickItem(ViewHolder holder, MBrwListEntity item, View view) {
            holder.handleItemClick(item, view);
        }
    }
}
