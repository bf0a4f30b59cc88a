/*
 * Row of a work plan list: shows the entry time and personnel type, each passed through
 * StrUtils.getDev with "-" as the second argument, and on a tap opens WorkPlanInfoActivity with
 * the plan's bh. The static onItemClick gives callers the same navigation without a tap.
 */
package com.norvotec.jd831.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.view.recycle.IViewHolder;
import com.lannelix.base.view.recycle.XViewHolder;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.WorkPlanListEntity;
import com.norvotec.jd831.ui.works.workplan.WorkPlanInfoActivity;
import com.norvotec.jd831.utils.StrUtils;

public class WorkPlanListHolder extends IViewHolder {
    @Override
    public int getLayout() {
        return R.layout.item_work_plan;
    }

    @Override
    public XViewHolder create(View view, RecyclerView.Adapter adapter) {
        return new ViewHolder(view, adapter);
    }

    public class ViewHolder extends XViewHolder<WorkPlanListEntity> {
        private TextView mTvPeopleType;
        private TextView mTvTime;

        public ViewHolder(View view, RecyclerView.Adapter adapter) {
            super(view, adapter);
        }

        @Override
        public void initView(View view) {
            mTvTime = view.findViewById(R.id.tv_time);
            mTvPeopleType = view.findViewById(R.id.tv_people_type);
        }

        @Override
        public void onBindData(WorkPlanListEntity data) {
            mTvTime.setText(StrUtils.getDev(data.getLrsj(),"-"));
            mTvPeopleType.setText(StrUtils.getDev(data.getRylx(),"-"));

            itemView.setOnClickListener(view -> openPlanInfo(data, view));
        }

        private void openPlanInfo(WorkPlanListEntity item, View view) {
            Bundle bundle = new Bundle();
            // Concatenating with "" turns bh into a String whatever type getBh returns, as
            // putString requires.
            bundle.putString("id", "" + item.getBh());
            XIntentUtil.redirectToNextActivity(mContext, WorkPlanInfoActivity.class, bundle);
        }

        /**
         * Static route that opens the same detail screen for item through holder's context.
         */
        public static void onItemClick(ViewHolder holder, WorkPlanListEntity item, View view) {
            holder.openPlanInfo(item, view);
        }
    }
}
