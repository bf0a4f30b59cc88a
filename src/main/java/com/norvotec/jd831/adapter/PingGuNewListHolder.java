/*
 * Binds one assessment record row and opens its detail screen on tap. A dataType of "1" picks one
 * presentation: the title comes from the category name, the submit time and submitter rows are
 * shown, and PingGuNewInfoActivity is the target. Any other dataType builds the title from the
 * names in fxdjList, hides those rows and targets PingGuInfoActivity. The title held by the
 * factory is shared by all its rows and becomes the detail screen title with "详情" appended. The
 * no-arg constructor sets that title to "风险评估".
 */
package com.norvotec.jd831.adapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.view.recycle.IViewHolder;
import com.lannelix.base.view.recycle.XViewHolder;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.PingGuListEntity;
import com.norvotec.jd831.ui.works.jidu.PingGuInfoActivity;
import com.norvotec.jd831.ui.works.jidu.PingGuNewInfoActivity;
import com.norvotec.jd831.utils.StrUtils;

import java.util.ArrayList;
import java.util.List;

public class PingGuNewListHolder extends IViewHolder {

    /**
     * Shared by every ViewHolder this factory creates. It is used only to build the detail screen
     * title.
     */
    private String mTitle;

    public PingGuNewListHolder(String mTitle) {
        this.mTitle = mTitle;
    }

    @Override
    public XViewHolder create(View itemView, RecyclerView.Adapter adapter) {
        return new ViewHolder(itemView, adapter);
    }

    @Override
    public int getLayout() {
        return R.layout.item_pinggu_new_list;
    }

    public class ViewHolder extends XViewHolder<PingGuListEntity> {

        private TextView mTvTitle;
        private TextView mTvTime;
        private TextView mTvInfo;
        private TextView mTvSubmitTime;
        private TextView mTvSubmitter;
        private ImageView mIvTag;
        private ImageView mIvSpTag;
        private LinearLayout lin3;
        private LinearLayout lin2;

        public ViewHolder(View itemView, RecyclerView.Adapter adapter) {
            super(itemView, adapter);
        }

        @Override
        public void initView(View itemView) {
            mTvTitle = itemView.findViewById(R.id.tv_title);
            mTvTime = itemView.findViewById(R.id.tv_time);
            mTvInfo = itemView.findViewById(R.id.tv_info);
            mTvSubmitTime = itemView.findViewById(R.id.tv_submit_time);
            mTvSubmitter = itemView.findViewById(R.id.tv_submitter);
            mIvTag = itemView.findViewById(R.id.iv_tag);
            mIvSpTag = itemView.findViewById(R.id.iv_sp_tag);
            lin3 = itemView.findViewById(R.id.lin3);
            lin2 = itemView.findViewById(R.id.lin2);
        }

        @Override
        public void onBindData(PingGuListEntity bean) {

            // The null check sends a missing dataType to the else branch. Any exception while
            // reading the category name, such as a null fxlb, leaves the title empty.
            if (bean.getDataType() != null && bean.getDataType().equals("1")) {
                try {
                    mTvTitle.setText(StrUtils.getDev(bean.getFxlb().getName(), ""));
                } catch (Exception e) {
                    mTvTitle.setText("");
                }
            } else {
                // Collects each fxdjList entry's mc in list order and lets StrUtils.listToString
                // join them. A null or empty list clears the title so a recycled row doesn't keep
                // its old text.
                if (bean.getFxdjList() != null && bean.getFxdjList().size() > 0) {
                    List<String> data = new ArrayList<>();
                    for (int i = 0; i < bean.getFxdjList().size(); i++) {
                        data.add(bean.getFxdjList().get(i).getMc());
                    }
                    mTvTitle.setText(StrUtils.listToString(data));
                } else {
                    mTvTitle.setText("");
                }
            }

            // Matching is by prefix, so "高风险" counts as high. Any non-empty level not starting
            // with 高, 特高 or 中 gets the low icon. An empty level skips this block and keeps the
            // previous icon.
            if (!TextUtils.isEmpty(bean.getFxdj())) {
                if (bean.getFxdj().startsWith("高")) {
                    mIvTag.setImageResource(R.mipmap.ic_tag_gao);
                } else if (bean.getFxdj().startsWith("特高")) {
                    mIvTag.setImageResource(R.mipmap.ic_tag_te);
                } else if (bean.getFxdj().startsWith("中")) {
                    mIvTag.setImageResource(R.mipmap.ic_tag_zhong);
                } else {
                    mIvTag.setImageResource(R.mipmap.ic_tag_low);
                }
            }

            StrUtils.showSpStatusTag(bean.getApproval(), mIvSpTag);

            // Only the start date is tested. When it is empty, the row reads as a non-periodic
            // assessment whatever the end date holds.
            if (!TextUtils.isEmpty(bean.getPgQsrq())) {
                mTvTime.setText(bean.getPgQsrq() + " 至 " + bean.getPgZzrq());
            } else {
                mTvTime.setText("非周期评估");
            }


            mTvInfo.setText(bean.getPgsj());

            // Visibility is set in both branches because rows are recycled between the two data
            // types. A row first bound as type "1" would otherwise keep its submit rows.
            if (bean.getDataType() != null && bean.getDataType().equals("1")) {
                lin3.setVisibility(View.VISIBLE);
                lin2.setVisibility(View.VISIBLE);
                mTvSubmitTime.setText(StrUtils.getDev(bean.getLrsj(), "无"));
                mTvSubmitter.setText(StrUtils.getDev(bean.getTjr(), "无"));
            } else {
                lin3.setVisibility(View.GONE);
                lin2.setVisibility(View.GONE);
            }

            // Becomes true only for the exact string "1". A null zjwc throws inside the try and
            // leaves the flag false.
            boolean zjwc = false;
            try {
                zjwc = bean.getZjwc().equals("1");
            } catch (Exception e) {
                e.printStackTrace();
            }
            String id = bean.getPgsj();

            String pid = bean.getZjwc();

            // Copied into an effectively final local because the lambda can't capture zjwc, which
            // is reassigned inside the try.
            boolean zjwcFlag = zjwc;
            // The listener is replaced on every bind, so a tap always opens the bean currently
            // bound to this row.
            itemView.setOnClickListener(v -> openDetail(bean, zjwcFlag, v));
        }

        /**
         * Sends bh as "id" and xyrbh as "pid", each appended to "" so they go in as strings
         * whatever type the getters return. The same dataType test as in onBindData picks the
         * target screen, so a row always opens the screen matching its layout.
         */
        private void openDetail(PingGuListEntity bean, boolean zjwc, View view) {
            Bundle bundle = new Bundle();
            bundle.putString("id", bean.getBh() + "");
            bundle.putString("pid", bean.getXyrbh() + "");
            bundle.putString("title", mTitle + "详情");
            bundle.putBoolean("zjwc", zjwc);
            if (bean.getDataType() != null && bean.getDataType().equals("1")) {
                XIntentUtil.redirectToNextActivity(mContext, PingGuNewInfoActivity.class, bundle);
            } else {
                XIntentUtil.redirectToNextActivity(mContext, PingGuInfoActivity.class, bundle);
            }
        }

        /**
         * Static entry point that routes to the given holder's openDetail, so code holding a
         * holder can trigger the same navigation as a tap.
         */
        public static void onRecordClick(ViewHolder holder, PingGuListEntity bean, boolean zjwc, View view) {
            holder.openDetail(bean, zjwc, view);
        }
    }

    public PingGuNewListHolder() {
        mTitle = "风险评估";
    }
}
