/*
 * Shows units as a tap-to-pick list. Each row displays the unit name, and tapping it posts that
 * UnitEntity on the default EventBus and closes the hosting screen, so the caller receives the
 * choice through an EventBus subscriber instead of a result intent.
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
import com.norvotec.jd831.bean.UnitEntity;

import org.greenrobot.eventbus.EventBus;

public class UnitListHolder extends IViewHolder {

    @Override
    public XViewHolder create(View itemView, RecyclerView.Adapter adapter) {
        return new ViewHolder(itemView, adapter);
    }

    @Override
    public int getLayout() {
        return R.layout.item_nul_choice_list;
    }


    public class ViewHolder extends XViewHolder<UnitEntity> {
        ImageView mIvChoice;
        TextView mTvTitle;
        public ViewHolder(View itemView, RecyclerView.Adapter adapter) {
            super(itemView, adapter);
        }

        @Override
        public void initView(View view) {
            mIvChoice = itemView.findViewById(R.id.iv_choice);
            mTvTitle = itemView.findViewById(R.id.tv_title);
            // The choice icon is hidden once at view setup, because a tap picks the unit and
            // leaves at once.
            mIvChoice.setVisibility(View.GONE);
        }

        @Override
        public void onBindData(UnitEntity entity) {
            mTvTitle.setText(entity.getDwmc());
            itemView.setOnClickListener(v -> chooseUnit(entity, v));
        }

        private void chooseUnit(UnitEntity entity, View v) {
            // The entity is posted before finish so the subscriber receives it; mContext must be
            // an Activity, or the cast throws ClassCastException.
            EventBus.getDefault().post(entity);
            ((Activity)mContext).finish();
        }

        /**
         * Static entry that performs the same pick-and-close as a row tap for the given holder.
         */
        public static void forwardUnitClick(ViewHolder holder, UnitEntity entity, View view) {
            holder.chooseUnit(entity, view);
        }
    }
}
