/*
 * Shows warning tasks in a task-center list and opens the handling screen for a tapped task. The
 * inner ViewHolder finds its views once in initView. onBindData fills the title, description,
 * start and end times and a day count, then attaches a click listener holding the holder and the
 * entity. The static onCardClick forwards to openCard, which passes the task number and the whole
 * entity to TaskYjCzActivity.
 */
package com.norvotec.jd831.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.view.recycle.IViewHolder;
import com.lannelix.base.view.recycle.XViewHolder;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.YuJingTaskEntity;
import com.norvotec.jd831.ui.works.yujing.TaskYjCzActivity;

import unnamed.ListItemClickListener;

public class TaskCenYjczHolder extends IViewHolder {

    @NonNull
    @Override
    public XViewHolder create(@NonNull View view, RecyclerView.Adapter adapter) {
        return new ViewHolder(view, adapter);
    }

    public class ViewHolder extends XViewHolder<YuJingTaskEntity> {
        private ImageView mIvTag;
        private TextView mTvTitle;
        private TextView mTvTag;
        private TextView mTvDay;
        private TextView mTvName;
        private TextView mTvType;
        private TextView mTvKsTime;
        private TextView mTvEndTime;

        public ViewHolder(View itemView, RecyclerView.Adapter hostAdapter) {
            super(itemView, hostAdapter);
        }

        @Override
        public void initView(View view) {
            mIvTag = view.findViewById(R.id.iv_tag);
            mTvTitle = view.findViewById(R.id.tv_title);
            mTvTag = view.findViewById(R.id.tv_tag);
            mTvDay = view.findViewById(R.id.tv_day);
            mTvName = view.findViewById(R.id.tv_name);
            mTvType = view.findViewById(R.id.tv_type);
            mTvKsTime = view.findViewById(R.id.tv_ks_time);
            mTvEndTime = view.findViewById(R.id.tv_end_time);
        }

        @Override
        public void onBindData(YuJingTaskEntity entity) {

            mTvTitle.setText(entity.getRwmc());
            mTvName.setText(entity.getRwms());
            mTvKsTime.setText(entity.getKssj());
            mTvEndTime.setText(entity.getJssj());
            // The cached "taskty" value is read again on every bind. "2" shows overdue days from
            // getYqsj, and anything else shows the remaining days from getSysj, for example
            // "距离结束:5天".
            if (XShareCacheUtils.getInstance().getString("taskty").equals("2")) {
                mTvDay.setText("已逾期:" + entity.getYqsj() + "天");
            } else {
                mTvDay.setText("距离结束:" + entity.getSysj() + "天");
            }


            itemView.setOnClickListener(new ListItemClickListener(13, this, entity));
        }

        /**
         * Public static entry point into the private openCard; the view argument is not read
         * there.
         */
        public static void onCardClick(ViewHolder viewHolder, YuJingTaskEntity entity, View v) {
            viewHolder.openCard(entity, v);
        }

        private void openCard(YuJingTaskEntity entity, View v) {
            Bundle bundle = new Bundle();
            bundle.putString("bh", entity.getBh());
            // putSerializable hands over the whole entity, so YuJingTaskEntity must implement
            // Serializable; "bh" is also sent as a separate string.
            bundle.putSerializable("info", entity);
            XIntentUtil.redirectToNextActivity(mContext, TaskYjCzActivity.class, bundle);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.item_task_cen_yjcz_list;
    }
}
