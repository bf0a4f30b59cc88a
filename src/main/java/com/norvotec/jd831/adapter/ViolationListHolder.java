/*
 * Renders violation records as rows of item_violation_list and opens ViolationInfoActivity with
 * the record's ids when a row is tapped. Each bind sets the approval tag through StrUtils, picks a
 * fixed title from the lxqf type code, and shows gksj as the info text.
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
import com.norvotec.jd831.bean.ViolationListEntity;
import com.norvotec.jd831.ui.works.punish.ViolationInfoActivity;
import com.norvotec.jd831.utils.StrUtils;

public class ViolationListHolder extends IViewHolder {

    @Override
    public XViewHolder create(View itemView, RecyclerView.Adapter adapter) {
        return new ViewHolder(itemView, adapter);
    }

    @Override
    public int getLayout() {
        return R.layout.item_violation_list;
    }


    public class ViewHolder extends XViewHolder<ViolationListEntity> {
        private TextView mTvTitle;
        private TextView mTvInfo;
        private ImageView mIvSpTag;

        public ViewHolder(View itemView, RecyclerView.Adapter adapter) {
            super(itemView, adapter);
        }

        @Override
        public void initView(View itemView) {
            mTvTitle = itemView.findViewById(R.id.tv_title);
            mIvSpTag = itemView.findViewById(R.id.iv_sp_tag);
            mTvInfo = itemView.findViewById(R.id.tv_info);
        }

        @Override
        public void onBindData(ViolationListEntity entity) {
            // The approval tag is set before the labels, from the record's approval value alone.
            StrUtils.showSpStatusTag(entity.getApproval(), mIvSpTag);
            // Only "1" and "2" set a title; a null or any other code leaves the title text as it
            // was.
            if (entity.getLxqf() != null) {
                if (entity.getLxqf().equals("1")) {
                    mTvTitle.setText("风险管控措施");
                } else if (entity.getLxqf().equals("2")) {
                    mTvTitle.setText("脱失脱管措施");
                }
            }
            mTvInfo.setText(entity.getGksj());
            itemView.setOnClickListener(v -> openViolationInfo(entity, v));
        }

        private void openViolationInfo(ViolationListEntity entity, View v) {
            Bundle bundle = new Bundle();
            // Concatenating with "" turns the ids into strings whatever their type, and a null id
            // becomes "null".
            bundle.putString("id", "" + entity.getBh());
            bundle.putString("pid", "" + entity.getXyrbh());
            XIntentUtil.redirectToNextActivity(mContext, ViolationInfoActivity.class, bundle);
        }

        /**
         * Static entry that opens the violation detail exactly as a row tap would.
         */
        public static void forwardViolationClick(ViewHolder holder, ViolationListEntity entity, View view) {
            holder.openViolationInfo(entity, view);
        }
    }
}
