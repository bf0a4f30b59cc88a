/*
 * Binds VisitListEntity rows for a visit list. Each row shows a title from the lx name, three
 * fixed label prefixes, a period as a start-to-end range or a fallback string, and the getZfsj
 * value. It also shows a concatenated address and an approval status image set through StrUtils.
 * Each bind hands the row to a WorkListClickListener with kind 14. The static onItemClick opens
 * VisitEduInfoActivity with the row's bh and xyrbh as string extras.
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
import com.norvotec.jd831.ui.works.visit.VisitEduInfoActivity;
import com.norvotec.jd831.utils.StrUtils;

import unnamed.WorkListClickListener;

public class ZouVisitListHolder extends IViewHolder {
    @Override
    public XViewHolder create(View itemView, RecyclerView.Adapter adapter) {
        return new ViewHolder(itemView,adapter);
    }

    @Override
    public int getLayout() {
        return R.layout.item_home_visit_list;
    }

    public class  ViewHolder extends XViewHolder<VisitListEntity> {

        private TextView mTvTitle;
        private TextView mTvTime;
        private TextView mTvInfo;
        private TextView mTvPeople;
        private TextView tvDzbt;
        private ImageView mIvSpTag;
        private TextView mTvZqTitle;
        private TextView mTvRqTitle;


        public ViewHolder(View itemView, RecyclerView.Adapter adapter) {
            super(itemView, adapter);
        }

        @Override
        public void initView(View mRootView) {
            mTvTitle = mRootView.findViewById(R.id.tv_title);
            mTvTime = mRootView.findViewById(R.id.tv_time);
            mTvInfo = mRootView.findViewById(R.id.tv_info);
            mTvPeople = mRootView.findViewById(R.id.tv_people);
            mIvSpTag = mRootView.findViewById(R.id.iv_sp_tag);
            mTvZqTitle = mRootView.findViewById(R.id.tv_zq_title);
            mTvRqTitle = mRootView.findViewById(R.id.tv_rq_title);
            tvDzbt = mRootView.findViewById(R.id.tv_dzbt);
        }

        @Override
        public void onBindData(VisitListEntity data) {
            // The title shows lx's name and is cleared when lx is absent.
            if (data.getLx()!=null) {
                mTvTitle.setText(data.getLx().getName());
            } else {
                mTvTitle.setText("");
            }
            // Each label text ends with two U+3000 full-width spaces.
            mTvZqTitle.setText("走访周期："+"\u3000\u3000");
            mTvRqTitle.setText("走访日期："+"\u3000\u3000");
            tvDzbt.setText("走访地址："+"\u3000\u3000");
            // Only the start is tested, and the end value is concatenated as returned. A start A
            // and end B give "A 至 B". An empty start shows getZq instead.
            if (!TextUtils.isEmpty(data.getZqKssj())){
                mTvTime.setText(data.getZqKssj()+" 至 "+data.getZqJssj());
            } else {
                mTvTime.setText(data.getZq());
            }

            mTvInfo.setText(data.getZfsj());
            // Five location parts, from getShengQhmc through getDz, are joined with no separator.
            // String concatenation renders any null part as the text "null".
            mTvPeople.setText(data.getShengQhmc()+data.getShiQhmc()+data.getQuQhmc()+data.getXzQhmc()+data.getDz());
            StrUtils.showSpStatusTag(data.getApproval(),mIvSpTag);

            // A fresh listener per bind ties the click to the entity this recycled row currently
            // shows.
            itemView.setOnClickListener(new WorkListClickListener(this,data, 14));
         }

        public static void onItemClick(ViewHolder viewHolder, VisitListEntity data, View v) {
            viewHolder.navigateToVisitEdu(data, v);
        }
        private void navigateToVisitEdu(VisitListEntity data, View v) {
            Bundle bundle = new Bundle();
            // Appending "" turns bh and xyrbh into strings whatever their declared type. A null
            // value becomes the text "null" rather than a missing extra.
            bundle.putString("id",data.getBh()+"");
            bundle.putString("pid",data.getXyrbh()+"");
            XIntentUtil.redirectToNextActivity(ZouVisitListHolder.this.mContext, VisitEduInfoActivity.class,bundle);
        }
    }
}
