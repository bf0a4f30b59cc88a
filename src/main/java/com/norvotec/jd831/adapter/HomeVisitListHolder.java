/*
 * Fills one home-visit record per row with a title from lx, a period, a visit time, an address
 * line and a status image, and opens its detail screen on tap unless zjwc marks the record as
 * directly completed. getLayout names item_home_visit_list and create builds the inner ViewHolder.
 * That holder caches its views in initView and refills every view on each onBindData, so recycled
 * rows show nothing from earlier items.
 */
package com.norvotec.jd831.adapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XToastUtil;
import com.lannelix.base.view.recycle.IViewHolder;
import com.lannelix.base.view.recycle.XViewHolder;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.VisitListEntity;
import com.norvotec.jd831.ui.works.visit.HomeVisitInfoActivity;
import com.norvotec.jd831.utils.StrUtils;

public class HomeVisitListHolder extends IViewHolder {

    @Override
    public XViewHolder create(View itemView, RecyclerView.Adapter adapter) {
        return new ViewHolder(itemView, adapter);
    }

    @Override
    public int getLayout() {
        return R.layout.item_home_visit_list;
    }

    public class ViewHolder extends XViewHolder<VisitListEntity> {

        private TextView mTvTitle, mTvTime, mTvInfo, mTvPeople;

        private ImageView mIvSpTag;

        public ViewHolder(View itemView, RecyclerView.Adapter adapter) {
            super(itemView, adapter);
        }

        /**
         * A zjwc of "1" shows a toast and returns without opening anything. A null zjwc makes
         * equals throw; the exception is caught and printed, and the detail screen still opens.
         */
        private void openDetail(VisitListEntity entity, View view) {
            try {
                if (entity.getZjwc().equals("1")) {
                    XToastUtil.showToast(HomeVisitListHolder.this.mContext, "直接完成类任务无法查看详情");
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The detail screen receives bh as "id" and xyrbh as "pid", both as text.
            Bundle bundle = new Bundle();
            bundle.putString("id", entity.getBh() + "");
            bundle.putString("pid", entity.getXyrbh() + "");
            XIntentUtil.redirectToNextActivity(HomeVisitListHolder.this.mContext, HomeVisitInfoActivity.class, bundle);
        }

        @Override
        public void initView(View itemView) {
            mTvTitle = itemView.findViewById(R.id.tv_title);
            mTvTime = (TextView) itemView.findViewById(R.id.tv_time);
            mTvInfo = (TextView) itemView.findViewById(R.id.tv_info);
            mTvPeople = (TextView) itemView.findViewById(R.id.tv_people);
            mIvSpTag = itemView.findViewById(R.id.iv_sp_tag);
        }

        @Override
        public void onBindData(VisitListEntity item) {
            // A null lx clears the title so a recycled row does not keep the previous item's type
            // name.
            if (item.getLx() != null)
                mTvTitle.setText(item.getLx().getName());
            else
                mTvTitle.setText("");
            // A non-empty start shows "start 至 end"; otherwise the zq text is shown as is.
            if (!TextUtils.isEmpty(item.getZqKssj())) {
                mTvTime.setText(item.getZqKssj() + " 至 " + item.getZqJssj());
            } else {
                mTvTime.setText(item.getZq());
            }
            // The info line shows jfsj.
            mTvInfo.setText(item.getJfsj());
            String shengMc = item.getShengQhmc();
            String shiMc = item.getShiQhmc();
            String quMc = item.getQuQhmc();
            String zhenMc = item.getXzQhmc();
            String xiangxidizhi = item.getDz();
            // mcIsNull ends up true only when all four region names are null or empty; the
            // detailed address dz plays no part in this test.
            boolean mcIsNull = true;
            if (TextUtils.isEmpty(shengMc) && TextUtils.isEmpty(shiMc) && TextUtils.isEmpty(quMc) && TextUtils.isEmpty(zhenMc)) {
                mcIsNull = true;
            } else {
                mcIsNull = false;
            }

            // If there are no region names, dz is shown alone, or "-" when dz is empty too.
            // Otherwise every non-empty part is appended in province, city, district, town,
            // address order with no separator. For example, an empty province, city "A", district
            // "B", an empty town and address "C" give "ABC".
            if (mcIsNull && !TextUtils.isEmpty(xiangxidizhi)) {
                mTvPeople.setText(xiangxidizhi);
            } else if (mcIsNull && TextUtils.isEmpty(xiangxidizhi)) {
                mTvPeople.setText("-");
            } else {
                StringBuilder builder = new StringBuilder();
                if (!TextUtils.isEmpty(shengMc)) {
                    builder.append(shengMc);
                }
                if (!TextUtils.isEmpty(shiMc)) {
                    builder.append(shiMc);
                }
                if (!TextUtils.isEmpty(quMc)) {
                    builder.append(quMc);
                }
                if (!TextUtils.isEmpty(zhenMc)) {
                    builder.append(zhenMc);
                }
                if (!TextUtils.isEmpty(xiangxidizhi)) {
                    builder.append(xiangxidizhi);
                }
                mTvPeople.setText(builder.toString());
            }
            // The approval value and the tag image are handed to StrUtils.showSpStatusTag, which
            // sets that image for the row.
            StrUtils.showSpStatusTag(item.getApproval(), mIvSpTag);
            // The listener is replaced on each bind so the tap opens the record shown now.
            itemView.setOnClickListener(v -> openDetail(item, v));
        }

        /**
         * Runs the same check and redirect as tapping the row.
         */
        public static void onItemClick(ViewHolder holder, VisitListEntity entity, View view) {
            holder.openDetail(entity, view);
        }
    }
}
