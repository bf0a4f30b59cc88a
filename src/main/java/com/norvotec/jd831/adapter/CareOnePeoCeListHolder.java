/*
 * Row type for the IViewHolder list framework that shows OnePeoCeListEntity entries. getLayout
 * names the item layout, and create wraps each inflated view in the inner ViewHolder. That
 * holder's initView looks up five views and onBindData fills them from one entity, including an
 * approval tag image set through StrUtils. A row tap opens CareOnePeoPolicyInfoActivity with the
 * entry's bh and xyrbh as string extras. The inner class reads mContext from the enclosing holder,
 * so it is not static and needs an instance of the outer class.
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
import com.norvotec.jd831.bean.OnePeoCeListEntity;
import com.norvotec.jd831.ui.works.care.CareOnePeoPolicyInfoActivity;
import com.norvotec.jd831.utils.StrUtils;

public class CareOnePeoCeListHolder extends IViewHolder {

    @Override
    public int getLayout() {
        return R.layout.item_one_ce_policy_list;
    }

    @Override
    public XViewHolder create(View view, RecyclerView.Adapter adapter) {
        return new ViewHolder(view, adapter);
    }

    public class ViewHolder extends XViewHolder<OnePeoCeListEntity> {

        private TextView mTvTitle;
        private TextView mTvTime;
        private TextView mTvInfo;
        private TextView mTvPeople;
        private ImageView mIvSpTag;

        public ViewHolder(View view, RecyclerView.Adapter adapter) {
            super(view, adapter);
        }

        @Override
        public void initView(View view) {
            mTvTitle = view.findViewById(R.id.tv_title);
            mTvTime = view.findViewById(R.id.tv_time);
            mTvInfo = view.findViewById(R.id.tv_info);
            mTvPeople = view.findViewById(R.id.tv_people);
            mIvSpTag = view.findViewById(R.id.iv_sp_tag);
        }

        @Override
        public void onBindData(OnePeoCeListEntity bean) {
            // bfLx and ryyjzt may be null. When they are, the field is cleared so no text from an
            // earlier bind remains.
            if (bean.getBfLx() != null) {
                mTvTitle.setText(bean.getBfLx().getName());
            } else {
                mTvTitle.setText("");
            }
            if (bean.getRyyjzt() != null) {
                mTvTime.setText(bean.getRyyjzt().getName());
            } else {
                mTvTime.setText("");
            }
            mTvInfo.setText(StrUtils.getDev(bean.getBfsj(), "无"));
            // Unlike the title and time fields, getLrrxm is set directly with no null check.
            mTvPeople.setText(bean.getLrrxm());
            StrUtils.showSpStatusTag(bean.getApproval(), mIvSpTag);
            // 打开信息详情
            itemView.setOnClickListener(v -> showPolicyInfo(bean));
        }

        // 打开详情
        private void showPolicyInfo(OnePeoCeListEntity info) {
            Bundle bundle = new Bundle();
            // Concatenating with "" turns both values into strings whatever their type, so a null
            // becomes the text "null" rather than a missing extra.
            bundle.putString("id", info.getBh() + "");
            bundle.putString("pid", info.getXyrbh() + "");
            // The context comes from the outer IViewHolder instance, which this inner class can
            // reach through CareOnePeoCeListHolder.this.
            XIntentUtil.redirectToNextActivity(CareOnePeoCeListHolder.this.mContext, CareOnePeoPolicyInfoActivity.class, bundle);
        }

        /**
         * Static entry point that runs the same navigation as a row tap for the given holder and
         * entity.
         */
        public static void navigateToPolicyInfo(ViewHolder holder, OnePeoCeListEntity info, View view) {
            holder.showPolicyInfo(info);
        }
    }

}
