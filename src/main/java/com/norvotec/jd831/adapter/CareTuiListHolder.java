/*
 * Row type for recommended persons in the IViewHolder list framework. getLayout gives
 * item_care_tui_list, and create wraps each inflated view in the inner ViewHolder. That holder
 * binds one CareTuiListEntity per row: the photo through XImageUtils with R.mipmap.ic_head as an
 * extra argument, the name, the zjhm passed through StrUtils.hideIdCard, the status name and the
 * recommended care text. A row tap opens CareInfoActivity with the entity's xyrbh under key "bh".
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
import com.norvotec.jd831.bean.CareTuiListEntity;
import com.norvotec.jd831.ui.works.care.CareInfoActivity;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.XImageUtils;
import com.makeramen.roundedimageview.RoundedImageView;

public class CareTuiListHolder extends IViewHolder {

    @Override
    public int getLayout() {
        return R.layout.item_care_tui_list;
    }

    @Override
    public XViewHolder create(View view, RecyclerView.Adapter adapter) {
        return new ViewHolder(view, adapter);
    }

    public class ViewHolder extends XViewHolder<CareTuiListEntity> {

        private RoundedImageView mIvHead;
        private TextView mTvName;
        private TextView mTvInfo;
        private TextView mTvRylx;
        private TextView mTvIdCard;

        public ViewHolder(View view, RecyclerView.Adapter adapter) {
            super(view, adapter);
        }

        @Override
        public void initView(View view) {
            mIvHead = view.findViewById(R.id.iv_head);
            mTvName = view.findViewById(R.id.tv_name);
            mTvInfo = view.findViewById(R.id.tv_info);
            mTvRylx = view.findViewById(R.id.tv_rylx);
            mTvIdCard = view.findViewById(R.id.tv_id_card);
        }

        @Override
        public void onBindData(CareTuiListEntity bean) {
            // The image is loaded with the outer holder's mContext, since the inner class has no
            // context of its own.
            XImageUtils.load(CareTuiListHolder.this.mContext, bean.getXp(), mIvHead, R.mipmap.ic_head);
            mTvName.setText(bean.getXm());
            mTvIdCard.setText(StrUtils.hideIdCard(bean.getZjhm()));
            // A null ryyjzt clears mTvRylx so the recycled row shows no status.
            if (bean.getRyyjzt() != null) {
                mTvRylx.setText(bean.getRyyjzt().getName());
            } else {
                mTvRylx.setText("");
            }
            // String concatenation turns a null getTjbaga into "推荐平安关爱：null".
            mTvInfo.setText("推荐平安关爱：" + bean.getTjbaga());
            // Replacing the listener on each bind keeps a recycled row tied to the entity it
            // currently shows.
            itemView.setOnClickListener(v -> openInfo(bean));
        }

        // 打开详情
        private void openInfo(CareTuiListEntity bean) {
            Bundle bundle = new Bundle();
            // The value stored under key "bh" is the entity's xyrbh, not a field named bh.
            bundle.putString("bh", bean.getXyrbh());
            XIntentUtil.redirectToNextActivity(CareTuiListHolder.this.mContext, CareInfoActivity.class, bundle);
        }

        /**
         * Static entry point that runs the same navigation as a row tap for the given holder and
         * entity.
         */
        public static void navigateToInfo(ViewHolder holder, CareTuiListEntity bean, View view) {
            holder.openInfo(bean);
        }
    }

}
