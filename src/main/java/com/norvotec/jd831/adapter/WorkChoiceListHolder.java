/*
 * Lists people to pick from and hands the pick to whoever listens on the default EventBus. The
 * holder hides the choice icon, shows a name built by StrUtils.getDev from two name fields, and on
 * a tap posts the bound WorksEntity and closes the screen, so the picking screen ends as soon as
 * one row is chosen.
 */
package com.norvotec.jd831.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.view.recycle.IViewHolder;
import com.lannelix.base.view.recycle.XViewHolder;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.WorksEntity;
import com.norvotec.jd831.utils.StrUtils;

import org.greenrobot.eventbus.EventBus;

public class WorkChoiceListHolder extends IViewHolder {
    @Override
    public XViewHolder create(View view, RecyclerView.Adapter adapter) {
        return new ViewHolder(view, adapter);
    }

    public class ViewHolder extends XViewHolder<WorksEntity> {
        ImageView mIvChoice;
        TextView mTvTitle;

        public ViewHolder(View view, RecyclerView.Adapter adapter) {
            super(view, adapter);
        }

        @Override
        public void initView(View view) {
            mIvChoice = itemView.findViewById(R.id.iv_choice);
            mTvTitle = itemView.findViewById(R.id.tv_title);

            // Hidden once when the view is set up; nothing in onBindData shows it again.
            mIvChoice.setVisibility(View.GONE);
        }

        @Override
        public void onBindData(WorksEntity data) {
            mTvTitle.setText(StrUtils.getDev(data.getYhXm(), data.getZrrxm()));

            itemView.setOnClickListener(view -> postSelection(data, view));
        }

        private void postSelection(WorksEntity item, View view) {
            // The entity is posted before the screen finishes; mContext must be an Activity, or
            // the cast throws ClassCastException.
            EventBus.getDefault().post(item);
            ((Activity) mContext).finish();
        }

        public static void onItemClick(ViewHolder holder, WorksEntity item, View view) {
            holder.postSelection(item, view);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.item_nul_choice_list;
    }
}
