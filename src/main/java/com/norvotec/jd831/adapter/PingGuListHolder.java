/*
 * Binds one PingGuListEntity into an assessment list row: joined risk-level names as the title, a
 * level tag icon, an approval tag, the period or "非周期评估", and the pgsj text. Tapping opens
 * PingGuInfoActivity with the assessment bh as "id" and the person xyrbh as "pid". Every branch
 * sets its view explicitly so recycled rows carry nothing over.
 */
package com.norvotec.jd831.adapter;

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
import com.norvotec.jd831.bean.PingGuListEntity;
import com.norvotec.jd831.ui.works.jidu.PingGuInfoActivity;
import com.norvotec.jd831.utils.StrUtils;

import java.util.ArrayList;
import java.util.List;

public class PingGuListHolder extends IViewHolder {


    @Override
    public XViewHolder create(View itemView, RecyclerView.Adapter mAdapter) {
        return new ViewHolder(itemView, mAdapter);
    }

    @Override
    public int getLayout() {
        return R.layout.item_pinggu_list;
    }

    public class ViewHolder extends XViewHolder<PingGuListEntity> {

        private ImageView mIvTag, mIvSpTag;
        private TextView mTvTitle, mTvTime, mTvInfo;

        private void openPingGuInfo(PingGuListEntity bean, View view) {
            Bundle bundle = new Bundle();
            // Both values are turned into strings by concatenation; a null reference would become
            // "null".
            bundle.putString("id", ""+bean.getBh());
            bundle.putString("pid", ""+bean.getXyrbh());
            XIntentUtil.redirectToNextActivity(PingGuListHolder.this.mContext, PingGuInfoActivity.class, bundle);
        }

        public ViewHolder(View itemView, RecyclerView.Adapter mAdapter) {
            super(itemView, mAdapter);
        }

        @Override
        public void initView(View itemView) {
            mTvTitle = itemView.findViewById(R.id.tv_title);
            mTvTime = itemView.findViewById(R.id.tv_time);
            mTvInfo = itemView.findViewById(R.id.tv_info);
            mIvTag = itemView.findViewById(R.id.iv_tag);
            mIvSpTag = itemView.findViewById(R.id.iv_sp_tag);
        }

        @Override
        public void onBindData(final PingGuListEntity info) {

            // The mc of each entry in fxdjList is collected and joined through
            // StrUtils.listToString. A null or empty list gives an empty title.
            if (info.getFxdjList() != null && info.getFxdjList().size() > 0) {
                List<String> data = new ArrayList<>();
                for (int i = 0; i < info.getFxdjList().size(); i++) {
                    data.add(info.getFxdjList().get(i).getMc());
                }
                mTvTitle.setText(StrUtils.listToString(data));
            } else {
                mTvTitle.setText("");
            }


            if (!TextUtils.isEmpty(info.getFxdj())) {
                // The checks use prefixes: "高…" maps to ic_tag_gao, "特高…" to ic_tag_te and "中…" to
                // ic_tag_zhong. Any other non-empty value, such as "低", gets ic_tag_low. "特高" does
                // not start with "高", so it is not caught by the first check.
                if (info.getFxdj().startsWith("高")) {
                    //高
                    mIvTag.setImageResource(R.mipmap.ic_tag_gao);

                } else if (info.getFxdj().startsWith("特高")) {
                    mIvTag.setImageResource(R.mipmap.ic_tag_te);
                } else if (info.getFxdj().startsWith("中")) {
                    mIvTag.setImageResource(R.mipmap.ic_tag_zhong);
                } else {
                    mIvTag.setImageResource(R.mipmap.ic_tag_low);
                }
            } else {
                // An empty level removes the image, so a tag left from a recycled row is cleared.
                mIvTag.setImageDrawable(null);
            }


            //审批状态
            StrUtils.showSpStatusTag(info.getApproval(), mIvSpTag);


            // Only the start date decides between a period and the non-periodic label; the end
            // date is appended without its own check.
            if (!TextUtils.isEmpty(info.getPgQsrq())) {
                mTvTime.setText(info.getPgQsrq() + " 至 " + info.getPgZzrq());
            } else {
                //非周期评估
                mTvTime.setText("非周期评估");
            }

            mTvInfo.setText(info.getPgsj());

            // The listener is rebound each time so it captures the current entity.
            itemView.setOnClickListener(v -> openPingGuInfo(info, v));

        }

        /**
         * A static wrapper that runs the same navigation as a row tap.
         */
        public static void handleItemClick(ViewHolder holder, PingGuListEntity bean, View view) {
            holder.openPingGuInfo(bean, view);
        }
    }
}
