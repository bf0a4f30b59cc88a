/*
 * Binds one WFFZDetailsEntity per list row and opens that record's detail screen when the row is
 * tapped. The outer class supplies the row layout and creates the inner ViewHolder. The holder
 * looks up its views once in initView and fills them in onBindData, showing "-" for any missing
 * value. Both a row tap and the static onItemClick go through openDetail, which hands the record's
 * identifiers to WeiFaFanZuiDetailActivity.
 */
package com.norvotec.jd831.ui.works.weifa;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.view.recycle.IViewHolder;
import com.lannelix.base.view.recycle.XViewHolder;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.WFFZDetailsEntity;
import com.norvotec.jd831.constants.KhReportType;

public class WeiFaFanZuiListHolder extends IViewHolder {

    @Override
    public XViewHolder create(View view, RecyclerView.Adapter adapter) {
        return new ViewHolder(view, adapter);
    }

    @Override
    public int getLayout() {
        return R.layout.item_weifafanzui_list;
    }

    public class ViewHolder extends XViewHolder<WFFZDetailsEntity> {

        private TextView mTvTitle;
        private TextView mTvManager;
        private TextView mTvCrimeTime;
        private TextView mTvCrimeReason;
        private TextView mTvSubmitter;
        private TextView mTvSubmitTime;
        private ImageView mIvSpTag;

        public ViewHolder(View itemView, RecyclerView.Adapter adapter) {
            super(itemView, adapter);
        }

        /**
         * onBindData writes to these fields without null checks, so it relies on this method
         * having run first for the same holder.
         */
        @Override
        public void initView(View view) {
            mTvTitle = view.findViewById(R.id.tv_title);
            mTvManager = view.findViewById(R.id.tv_manager);
            mTvCrimeTime = view.findViewById(R.id.tv_crime_time);
            mTvCrimeReason = view.findViewById(R.id.tv_crime_reason);
            mTvSubmitter = view.findViewById(R.id.tv_submitter);
            mTvSubmitTime = view.findViewById(R.id.tv_submit_time);
            mIvSpTag = view.findViewById(R.id.iv_sp_tag);
        }

        @Override
        public void onBindData(WFFZDetailsEntity datas) {
            // The title falls back to "-" when either the enum or its name is null.
            mTvTitle.setText(datas.getAjLxEnum() != null && datas.getAjLxEnum().getName() != null ? datas.getAjLxEnum().getName() : "-");

            // Only the last entry of fzayList is shown. With three entries, index 2's text is
            // used; a null or empty list shows "-".
            if (datas.getFzayList() != null && !datas.getFzayList().isEmpty()) {
                WFFZDetailsEntity.FzayDTO fzayDTO = datas.getFzayList().get(datas.getFzayList().size()-1);
                mTvCrimeReason.setText(fzayDTO.getText());
            } else {
                mTvCrimeReason.setText("-");
            }

            if (datas.getFzsj() != null) {
                mTvCrimeTime.setText(datas.getFzsj());
            } else {
                mTvCrimeTime.setText("-");
            }

            if (datas.getLrrxm() != null) {
                mTvSubmitter.setText(datas.getLrrxm());
            } else {
                mTvSubmitter.setText("-");
            }

            if (datas.getLrsj() != null) {
                mTvSubmitTime.setText(datas.getLrsj());
            } else {
                mTvSubmitTime.setText("-");
            }

            // The listener is replaced on every bind, so a recycled row opens the entity bound to
            // it now, not an earlier one.
            itemView.setOnClickListener(v -> openDetail(datas, v));
        }

        /**
         * A static entry point that opens the same detail screen, with the same bundle, as tapping
         * the row bound to the given holder.
         */
        public static void onItemClick(ViewHolder holder, WFFZDetailsEntity entity, View itemView) {
            holder.openDetail(entity, itemView);
        }

        /**
         * The bundle carries "id" = xyrbh, "listBh" = bh and a fixed reportType of JDSXHB. The
         * activity is started with the outer holder's mContext.
         */
        private void openDetail(WFFZDetailsEntity entity, View itemView) {
            Bundle bundle = new Bundle();
            bundle.putString("id", entity.getXyrbh());
            bundle.putString("listBh", entity.getBh());
            bundle.putSerializable("reportType", KhReportType.JDSXHB);
            XIntentUtil.redirectToNextActivity(WeiFaFanZuiListHolder.this.mContext, WeiFaFanZuiDetailActivity.class, bundle);
        }
    }
}
