/*
 * Lists completion-rate categories, each with its name, a percentage and an icon, and opens the
 * per-person detail list for a category when tapped. onBindData reads the entity's wcllx for the
 * name and code and maps the code through CompletionRateType.fromCode to pick the icon. It then
 * registers the click that forwards code and name to GuanKongListItemActivity.
 */
package com.norvotec.jd831.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.view.recycle.IViewHolder;
import com.lannelix.base.view.recycle.XViewHolder;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.GuanKongListEntity;
import com.norvotec.jd831.constants.CompletionRateType;
import com.norvotec.jd831.ui.works.guankong.GuanKongListItemActivity;
import com.norvotec.jd831.utils.StrUtils;

public class GuankongListHolder extends IViewHolder {

    @Override
    public XViewHolder create(View itemView, RecyclerView.Adapter adapter) {
        return new ViewHolder(itemView, adapter);
    }

    @Override
    public int getLayout() {
        return R.layout.item_guan_kong_list;
    }

    public class ViewHolder extends XViewHolder<GuanKongListEntity> {
        private TextView mTvNum;
        private TextView mTvTitle;
        private TextView mTvRate;
        private TextView mTvTime;
        private TextView mTvLx;
        private ImageView mIVIcon;
        private ImageView mIvSpTag;

        public ViewHolder(View itemView, RecyclerView.Adapter adapter) {
            super(itemView, adapter);
        }

        @Override
        public void initView(View itemView) {
            mTvTitle = itemView.findViewById(R.id.tv_title);
            mTvRate = itemView.findViewById(R.id.tv_rate);
            mIVIcon = itemView.findViewById(R.id.iv_icon);
        }

        @Override
        public void onBindData(GuanKongListEntity data) {
            // A null entity leaves the row's views as they were.
            if (data == null) {
                return;
            }
            mTvTitle.setText(data.getWcllx().getName());
            // Appends a percent sign only to non-null values that lack one, so "85" shows as "85%"
            // while "85%" is shown as is; null goes to the second branch.
            if(data.getWcl()!=null && !data.getWcl().contains("%")) {
                mTvRate.setText(StrUtils.getDev(data.getWcl(), "0") + "%");
            }else{
                mTvRate.setText(StrUtils.getDev(data.getWcl(), "0"));
            }

            CompletionRateType typeCode = CompletionRateType.fromCode(data.getWcllx().getCode());
            mIVIcon.setImageResource(typeCode.getIconResId());

            itemView.setOnClickListener(v -> onItemClick(data, v));
        }

        private void onItemClick(GuanKongListEntity data, View v) {
            Bundle bundle = new Bundle();
            // Concatenating with an empty string turns the code into text, and a null code or name
            // becomes "null".
            bundle.putString("code", "" + data.getWcllx().getCode());
            bundle.putString("name", "" + data.getWcllx().getName());
            XIntentUtil.redirectToNextActivity(mContext, GuanKongListItemActivity.class, bundle);
        }

        /**
         * Static entry point that runs the same navigation as a tap, given the holder and the
         * entity.
         */
        public static void onItemClick(ViewHolder holder, GuanKongListEntity data, View view) {
            holder.onItemClick(data, view);
        }
    }
}
