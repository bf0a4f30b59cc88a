/*
 * Supplies the layout and view holder for one row of a place/area selection list. Each row shows
 * an entry's title with the choice icon hidden. Tapping a row posts the bound entity on the
 * default EventBus, so any subscriber receives the selection, and then finishes the hosting
 * Activity.
 */
package com.norvotec.jd831.ui.works.lixian.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.view.recycle.IViewHolder;
import com.lannelix.base.view.recycle.XViewHolder;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.PlacceAreaListEntity;

import org.greenrobot.eventbus.EventBus;

public class OfflinePlaceChoiceListHolder extends IViewHolder {
    @Override
    public XViewHolder create(View view, RecyclerView.Adapter mAdapter) {
        return new ViewHolder(view, mAdapter);
    }

    @Override
    public int getLayout() {
        return R.layout.item_nul_choice_list;
    }

    public class ViewHolder extends XViewHolder<PlacceAreaListEntity> {
        ImageView mIvChoice;
        TextView mTvTitle;

        public ViewHolder(View itemView, RecyclerView.Adapter mAdapter) {
            super(itemView, mAdapter);
        }

        @Override
        public void initView(View view) {
            // Views are looked up on itemView, the holder's root, rather than on the view
            // parameter.
            mIvChoice = itemView.findViewById(R.id.iv_choice);
            mTvTitle = itemView.findViewById(R.id.tv_title);
            // 隐藏选中图标
            mIvChoice.setVisibility(View.GONE);
        }

        @Override
        public void onBindData(PlacceAreaListEntity dataBean) {
            mTvTitle.setText(dataBean.getCsmc());
            // The listener is replaced on every bind, so a recycled row always reports the entity
            // it currently shows.
            itemView.setOnClickListener(v -> onItemClick(dataBean, v));
        }

        /**
         * Static entry point that runs the same private click handler as the row's click lambda.
         */
        public static void forwardBindClick(ViewHolder holder, PlacceAreaListEntity dataBean, View v) {
            holder.onItemClick(dataBean, v);
        }

        private void onItemClick(PlacceAreaListEntity dataBean, View v) {
            // 发送事件
            EventBus.getDefault().post(dataBean);
            // 关闭当前Activity
            ((Activity) OfflinePlaceChoiceListHolder.this.mContext).finish();
        }
    }
}
