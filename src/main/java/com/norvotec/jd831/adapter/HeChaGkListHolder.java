/*
 * Fills one visit record per list row with a title, a period, a time, a joined address and a
 * status image, and opens a detail screen with the record's ids when the row is tapped. The list
 * framework builds each row from the layout given by getLayout and the holder made by create. The
 * inner ViewHolder caches its views in initView and rewrites all of them in onBindData, so a
 * recycled row shows only the item bound last.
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
import com.norvotec.jd831.bean.VisitListEntity;
import com.norvotec.jd831.ui.works.hecha.HeChaGkInfoActivity;
import com.norvotec.jd831.utils.StrUtils;

public class HeChaGkListHolder extends IViewHolder {

    @Override
    public XViewHolder create(View itemView, RecyclerView.Adapter adapter) {
        return new ViewHolder(itemView, adapter);
    }

    @Override
    public int getLayout() {
        return R.layout.item_hecha_gk_list;
    }

    public class ViewHolder extends XViewHolder<VisitListEntity> {

        private TextView mTvTitle, mTvTime, mTvInfo, mTvPeople;

        private ImageView mIvSpTag;

        public ViewHolder(View itemView, RecyclerView.Adapter adapter) {
            super(itemView, adapter);
        }

        /**
         * Sends bh as "id" and xyrbh as "pid", each turned into text by appending an empty string,
         * to HeChaGkInfoActivity using the outer holder's mContext.
         */
        private void openDetail(VisitListEntity entity, View view) {
            Bundle bundle = new Bundle();
            bundle.putString("id", entity.getBh() + "");
            bundle.putString("pid", entity.getXyrbh() + "");
            XIntentUtil.redirectToNextActivity(HeChaGkListHolder.this.mContext, HeChaGkInfoActivity.class, bundle);
        }

        @Override
        public void initView(View itemView) {
            // Caches the row's views in fields so onBindData can fill them without searching the
            // layout.
            mTvTitle = itemView.findViewById(R.id.tv_title);
            mTvTime = (TextView) itemView.findViewById(R.id.tv_time);
            mTvInfo = (TextView) itemView.findViewById(R.id.tv_info);
            mTvPeople = (TextView) itemView.findViewById(R.id.tv_people);
            mIvSpTag = itemView.findViewById(R.id.iv_sp_tag);
        }

        @Override
        public void onBindData(VisitListEntity item) {
            // When lx is null the title is cleared.
            if (item.getLx() != null)
                mTvTitle.setText(item.getLx().getName());
            else
                mTvTitle.setText("");
            // With a start time S and end time E the period reads "S 至 E"; an empty or null start
            // falls back to zq, and a null end shows as "null" through string concatenation.
            if (!TextUtils.isEmpty(item.getZqKssj())) {
                mTvTime.setText(item.getZqKssj() + " 至 " + item.getZqJssj());
            } else {
                mTvTime.setText(item.getZq());
            }
            // This list shows hcsj on the info line, where the home-visit list shows jfsj.
            mTvInfo.setText(item.getHcsj());
            String shengMc = item.getShengQhmc();
            String shiMc = item.getShiQhmc();
            String quMc = item.getQuQhmc();
            String zhenMc = item.getXzQhmc();
            String xiangXiDz = item.getDz();
            // The parts are joined with no separators, and a null part is left out.
            mTvPeople.setText(orEmpty(shengMc) + orEmpty(shiMc) + orEmpty(quMc) + orEmpty(zhenMc) + orEmpty(xiangXiDz));
            StrUtils.showSpStatusTag(item.getApproval(), mIvSpTag);
            // The listener is set again on every bind, so a recycled row opens the record it now
            // shows.
            itemView.setOnClickListener(v -> openDetail(item, v));
        }

        private String orEmpty(String s) {
            return s == null ? "" : s;
        }

        /**
         * Opens the detail screen for the given holder and record, the same as tapping the row.
         */
        public static void onItemClick(ViewHolder holder, VisitListEntity entity, View view) {
            holder.openDetail(entity, view);
        }
    }
}
