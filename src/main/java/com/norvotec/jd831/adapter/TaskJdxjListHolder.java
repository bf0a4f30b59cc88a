/*
 * Binds one task row from a TaskJdxjListEntity: a fixed title, rwmc as the body, start and end
 * times, and a day count labelled by status. openXuanJiaoInfo is the static entry that takes the
 * holder explicitly and delegates to openInfo. openInfo checks a cached flag first, then opens
 * XuanJiaoTaskInfoActivity with the whole entity.
 */
package com.norvotec.jd831.adapter;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.lannelix.base.view.recycle.IViewHolder;
import com.lannelix.base.view.recycle.XViewHolder;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.TaskJdxjListEntity;
import com.norvotec.jd831.ui.works.visit.XuanJiaoTaskInfoActivity;

import unnamed.ListItemClickListener;

public class TaskJdxjListHolder extends IViewHolder {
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

        /**
         * Suppresses the lint warning about concatenated text passed to setText, which every time
         * label here uses.
         */
        @SuppressLint("SetTextI18n")
        @Override
        public void onBindData(TaskJdxjListEntity message) {
            mTvTitle.setText("宣教任务");
            mTvInfo.setText(message.getRwmc());
            mTvKsTime.setText("开始时间：" + message.getRwKssj());
            mTvEndTime.setText("结束时间：" + message.getRwJssj());
            // Only status 5 gets the overdue label. Every other status, including values this code
            // does not name, gets the remaining-days label with the same jlts number.
            if(message.getRwZt() == 5) {
                mTvDay.setText("逾期：" + message.getJlts()+"天");
            }else {
                mTvDay.setText("距离结束：" + message.getJlts()+"天");
            }
            //点击事件
            itemView.setOnClickListener(new ListItemClickListener(21, this, message));
        }

        /****************************** ListItemClickListener ******************************/
        public static void openXuanJiaoInfo(ViewHolder viewHolder, TaskJdxjListEntity message, View v) {
            viewHolder.openInfo(message, v);
        }

        private void openInfo(TaskJdxjListEntity message, View v) {
            //2 逾期
            String taskws = XShareCacheUtils.getInstance().getString("taskws");
            if (!TextUtils.isEmpty(taskws) && taskws.equals("2")) {
                XToastUtil.showToast(mContext, "当前活动已逾期");
                return;
            }
            Bundle bundle = new Bundle();
            // putSerializable accepts the entity only because its type is Serializable; the detail
            // screen receives it under the "info" key.
            bundle.putSerializable("info", message);
            XIntentUtil.redirectToNextActivity(mContext, XuanJiaoTaskInfoActivity.class, bundle);
        }
    }
}
