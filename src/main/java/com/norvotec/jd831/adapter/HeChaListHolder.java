/*
 * Fills one assist-check record per list row and opens its detail screen when the row is tapped.
 * The list framework gets the row layout from getLayout and the holder from create. The inner
 * ViewHolder caches its texts in initView and, in onBindData, derives the title from hcJg and the
 * info line from xcLx instead of showing those codes raw.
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
import com.norvotec.jd831.bean.HeChaListEntity;
import com.norvotec.jd831.ui.works.hecha.HeChaInfoActivity;

public class HeChaListHolder extends IViewHolder {

    @Override
    public XViewHolder create(View itemView, RecyclerView.Adapter adapter) {
        return new ViewHolder(itemView, adapter);
    }

    @Override
    public int getLayout() {
        return R.layout.item_hecha_list;
    }

    public class ViewHolder extends XViewHolder<HeChaListEntity> {

        private TextView mTvTitle, mTvTime, mTvInfo;

        private ImageView mIvSpTag;

        public ViewHolder(View itemView, RecyclerView.Adapter adapter) {
            super(itemView, adapter);
        }

        /**
         * Sends bh as "id" and xyrbh as "pid" to HeChaInfoActivity using the outer holder's
         * context.
         */
        private void openDetail(HeChaListEntity entity, View view) {
            Bundle bundle = new Bundle();
            bundle.putString("id", entity.getBh() + "");
            bundle.putString("pid", entity.getXyrbh() + "");
            XIntentUtil.redirectToNextActivity(HeChaListHolder.this.mContext, HeChaInfoActivity.class, bundle);
        }

        @Override
        public void initView(View itemView) {
            mTvTitle = itemView.findViewById(R.id.tv_title);
            mIvSpTag = itemView.findViewById(R.id.iv_sp_tag);
            mTvTime = (TextView) itemView.findViewById(R.id.tv_time);
            mTvInfo = (TextView) itemView.findViewById(R.id.tv_info);
        }

        @Override
        public void onBindData(HeChaListEntity item) {
            // hcJg "1" gives the first label, and any other non-empty value, for example "2",
            // gives the second; a null or empty hcJg clears the title so a recycled row keeps no
            // old label.
            if (!TextUtils.isEmpty(item.getHcJg())) {
                switch (item.getHcJg()) {
                    case "1":
                        mTvTitle.setText("待协查");
                        break;
                    default:
                        mTvTitle.setText("已协查");
                        break;
                }
            } else {
                mTvTitle.setText("");
            }

            // Only xcLx 0 selects the first text; every other number selects the second.
            if (item.getXcLx() == 0) {
                mTvInfo.setText("人员动向确认");
            } else {
                mTvInfo.setText("人员信息补充");
            }
            mTvTime.setText(item.getLrsj());
            // Set again on each bind so a recycled row opens its current record.
            itemView.setOnClickListener(v -> openDetail(item, v));
        }

        public static void onItemClick(ViewHolder holder, HeChaListEntity entity, View view) {
            holder.openDetail(entity, view);
        }
    }
}
