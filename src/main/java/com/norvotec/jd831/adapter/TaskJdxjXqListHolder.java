/*
 * Binds the same row layout as TaskJdxjListHolder for a view-only list: rwnr fills the body, and a
 * tap shows a toast pointing the user to the task centre instead of opening details. showDetailTip
 * is the static entry that takes the holder explicitly and delegates to showTip.
 */
package com.norvotec.jd831.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.utils.XToastUtil;
import com.lannelix.base.view.recycle.IViewHolder;
import com.lannelix.base.view.recycle.XViewHolder;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.TaskJdxjListEntity;

import unnamed.HolderItemClickListener;

public class TaskJdxjXqListHolder extends IViewHolder {
    @Override
    public int getLayout() {
        return R.layout.item_task_cen_jdxj_list;
    }

    @Override
    public XViewHolder create(View v, RecyclerView.Adapter adapter) {
        return new ViewHolder(v, adapter);
    }

    public class ViewHolder extends XViewHolder<TaskJdxjListEntity> {

        private TextView mTvTitle;
        private ImageView mIvTag;
        private TextView tvTag;
        private TextView mTvDay;
        private TextView mTvInfo;
        private TextView mTvKsTime;
        private TextView mTvEndTime;

        public ViewHolder(View v, RecyclerView.Adapter adapter) {
            super(v, adapter);
        }

        @Override
        public void initView(View v) {
            mTvTitle = v.findViewById(R.id.tv_title);
            mTvDay = v.findViewById(R.id.tv_day);
            mTvInfo = v.findViewById(R.id.tv_info);
            mTvKsTime = v.findViewById(R.id.tv_ks_time);
            mTvEndTime = v.findViewById(R.id.tv_end_time);
            tvTag = v.findViewById(R.id.tv_tag);
            mIvTag = v.findViewById(R.id.iv_tag);
        }

        @Override
        public void onBindData(TaskJdxjListEntity message) {
            mTvTitle.setText("宣教任务");
            // Uses rwnr here, while TaskJdxjListHolder shows rwmc in the same field.
            mTvInfo.setText(message.getRwnr());
            mTvKsTime.setText("开始时间：" + message.getRwKssj());
            mTvEndTime.setText("结束时间：" + message.getRwJssj());
            // This status test is the reverse of TaskJdxjListHolder's: only status 1 counts as
            // remaining, and any other value, e.g. 5 or 0, shows the overdue label.
            if(message.getRwZt() == 1) {
                mTvDay.setText("距离结束：" + message.getJlts()+"天");
            }else {
                mTvDay.setText("逾期：" + message.getJlts()+"天");
            }
            //点击事件
            itemView.setOnClickListener(new HolderItemClickListener(this, 4));
        }

        /****************************** HolderItemClickListener ******************************/
        public static void showDetailTip(ViewHolder viewHolder, View v) {
            viewHolder.showTip(v);
        }

        private void showTip(View v) {
            // No screen is opened; the message only tells the user where the details can be found.
            XToastUtil.showToast(mContext, "请前往“任务中心”-“我的”查看任务详情");
        }
    }
}
