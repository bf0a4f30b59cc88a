/*
 * Renders urine test records as rows of item_urine_list and opens UrineInfoActivity for a tapped
 * record. onBindData fills the labels and the approval tag from one UrineListEntity and works out
 * a completion flag from its zjwc string. It then captures that flag in the row's click listener.
 * openRecord packs the record ids, the flag and the raw zjwc text into a Bundle for the next
 * screen.
 */
package com.norvotec.jd831.adapter;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.view.recycle.IViewHolder;
import com.lannelix.base.view.recycle.XViewHolder;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.UrineListEntity;
import com.norvotec.jd831.ui.works.urine.UrineInfoActivity;
import com.norvotec.jd831.utils.StrUtils;

public class UrineListHolder extends IViewHolder {

    @Override
    public XViewHolder create(View itemView, RecyclerView.Adapter adapter) {
        return new ViewHolder(itemView, adapter);
    }

    @Override
    public int getLayout() {
        return R.layout.item_urine_list;
    }


    public class ViewHolder extends XViewHolder<UrineListEntity> {
        private TextView mTvTitle;
        private TextView mTvTime;
        private TextView mTvInfo;
        private TextView mTvType;
        private TextView mTvPeople;
        private ImageView mIvSpTag;

        public ViewHolder(View itemView, RecyclerView.Adapter adapter) {
            super(itemView, adapter);
        }

        @Override
        public void initView(View itemView) {
            mTvTitle = itemView.findViewById(R.id.tv_title);
            mTvTime = itemView.findViewById(R.id.tv_time);
            mTvInfo = itemView.findViewById(R.id.tv_info);
            mTvType = itemView.findViewById(R.id.tv_type);
            mTvPeople = itemView.findViewById(R.id.tv_people);
            mIvSpTag = itemView.findViewById(R.id.iv_sp_tag);
        }

        @Override
        public void onBindData(UrineListEntity entity) {
            if (entity.getJg() != null){
                mTvTitle.setText(entity.getJg().getName());

                // Title color follows the result code: "0" draws it dark grey (#2b2b2b) and any
                // other non-empty code draws it red. An empty code leaves the current color as it
                // is.
                if (!TextUtils.isEmpty(entity.getJg().getCode())){
                    if (entity.getJg().getCode().equals("0")){
                        mTvTitle.setTextColor(Color.parseColor("#2b2b2b"));
                    } else {
                        mTvTitle.setTextColor(Color.parseColor("#ff0000"));
                    }
                }
            }

            // With a start time the row shows "start 至 end"; otherwise it falls back to the single
            // zq value.
            if (!TextUtils.isEmpty(entity.getZqKssj())) {
                mTvTime.setText(entity.getZqKssj() + " 至 " + entity.getZqJssj());
            } else {
                mTvTime.setText(entity.getZq());
            }
            mTvInfo.setText(entity.getSj());
            // scLx and lx are optional; when one is null its label is not written on this bind.
            if (entity.getScLx() != null) {
                mTvPeople.setText(entity.getScLx().getName());
            }
            if (entity.getLx() != null) {
                mTvType.setText(entity.getLx().getName());
            }

            boolean zjwc = false;
            // Only the exact string "1" counts as complete. A null zjwc throws inside the try, is
            // logged, and leaves the flag false.
            try {
                zjwc = entity.getZjwc().equals("1");
            } catch (Exception e){
                e.printStackTrace();
            }
            StrUtils.showSpStatusTag(entity.getApproval(), mIvSpTag);
            // Copied to an effectively final local so the lambda can capture it.
            boolean finalZjwc = zjwc;
            itemView.setOnClickListener(v -> openRecord(entity, finalZjwc, v));
        }

        private void openRecord(UrineListEntity entity, boolean finalZjwc, View v) {
            Bundle bundle = new Bundle();
            // Concatenating with "" turns the ids into strings whatever their type; for example, a
            // bh of 42 becomes "42".
            bundle.putString("id", "" + entity.getBh());
            bundle.putString("pid", "" + entity.getXyrbh());
            bundle.putBoolean("zjwc", finalZjwc);
            // The raw zjwc text is added only when non-empty, next to the boolean form.
            if (!TextUtils.isEmpty(entity.getZjwc())) {
                bundle.putString("zjwcList", entity.getZjwc());
            }
            XIntentUtil.redirectToNextActivity(mContext, UrineInfoActivity.class, bundle);
        }

        /**
         * Static entry that opens the record screen exactly as a row tap would.
         */
        public static void onRecordClick(ViewHolder holder, UrineListEntity entity, boolean finalZjwc, View view) {
            holder.openRecord(entity, finalZjwc, view);
        }
    }
}
