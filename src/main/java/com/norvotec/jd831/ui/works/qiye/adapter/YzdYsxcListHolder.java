/*
 * Binds each YzdYsxcListEntity row into item_yzd_xc_list and opens YzdYsxcDetailActivity with the
 * row's bh when it is tapped. create builds the inner ViewHolder, whose initView looks up its text
 * views once. onBindData fills the views and sets the click listener on every bind, so the
 * listener always carries the row's current entity.
 */
package com.norvotec.jd831.ui.works.qiye.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.view.recycle.IViewHolder;
import com.lannelix.base.view.recycle.XViewHolder;
import com.norvotec.jd831.R;
import com.norvotec.jd831.ui.works.qiye.YzdYsxcDetailActivity;
import com.norvotec.jd831.ui.works.qiye.entity.YzdYsxcListEntity;
import com.norvotec.jd831.utils.StrUtils;

public class YzdYsxcListHolder extends IViewHolder {
    @Override
    public int getLayout() {
        return R.layout.item_yzd_xc_list;
    }

    @Override
    public XViewHolder create(View v, RecyclerView.Adapter adapter) {
        return new ViewHolder(v, adapter);
    }

    /**
     * Inner rather than static so it can reach the outer holder's mContext when starting the
     * detail screen.
     */
    public class ViewHolder extends XViewHolder<YzdYsxcListEntity> {
        private TextView mTvTitle;
        private TextView mTvTime;
        private TextView mTvXcdx;
        private TextView mTvXcnr;
        private TextView mTvXcr;

        public ViewHolder(View itemView, RecyclerView.Adapter adapter) {
            super(itemView, adapter);
        }

        @Override
        public void initView(View itemView) {
            mTvTitle = itemView.findViewById(R.id.tv_title);
            mTvTime = itemView.findViewById(R.id.tv_time);
            mTvXcdx = itemView.findViewById(R.id.tv_xcdx);
            mTvXcnr = itemView.findViewById(R.id.tv_xcnr);
            mTvXcr = itemView.findViewById(R.id.tv_xcr);
        }

        @Override
        public void onBindData(YzdYsxcListEntity data) {
            mTvXcdx.setText(StrUtils.getDev(data.getXcdxmc(), "-"));
            mTvTime.setText(StrUtils.getDev(data.getLrsj(), "-"));
            // The title reads the nested Xcdx name directly, so each bound record must carry a
            // non-null xcdx.
            mTvTitle.setText(StrUtils.getDev(data.getXcdx().getName(), "-"));
            mTvXcnr.setText(StrUtils.getDev(data.getXcnr(), "-"));
            mTvXcr.setText(StrUtils.getDev(data.getLrrmc(), "-"));
            itemView.setOnClickListener(v -> openDetailActivity(data, v));
        }

        /**
         * Static form of the private launcher, taking the holder as first argument.
         */
        public static void openDetailActivity(ViewHolder holder, YzdYsxcListEntity entity, View view) {
            holder.openDetailActivity(entity, view);
        }

        private void openDetailActivity(YzdYsxcListEntity entity, View view) {
            Bundle bundle = new Bundle();
            // String concatenation sends a null bh as the text "null" instead of failing.
            bundle.putString("bh", entity.getBh()+"");
            XIntentUtil.redirectToNextActivity(YzdYsxcListHolder.this.mContext, YzdYsxcDetailActivity.class, bundle);
        }
    }

}
