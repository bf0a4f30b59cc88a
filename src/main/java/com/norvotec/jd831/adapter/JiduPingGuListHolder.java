/*
 * Shows quarterly evaluation records (JiduPingGuRenYuanEntity) as list rows and opens a detail
 * screen on tap. The outer holder can keep one PeopleInfoEntity given at construction. The inner
 * ViewHolders are non-static, so all rows read that same object when they build the Bundle for
 * JiduPingGuInfoActivity. Each shown text goes through StrUtils.getDev with "-" as its second
 * argument.
 */
package com.norvotec.jd831.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.view.recycle.IViewHolder;
import com.lannelix.base.view.recycle.XViewHolder;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.JiduPingGuRenYuanEntity;
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.ui.works.jidupinggu.JiduPingGuInfoActivity;
import com.norvotec.jd831.utils.QuarterCalculator;
import com.norvotec.jd831.utils.StrUtils;

import unnamed.HolderClickListener;

public class JiduPingGuListHolder extends IViewHolder {

    /**
     * Stays null when the no-argument constructor is used. jumpToPingGuInfo then leaves out the
     * "info" extra.
     */
    private PeopleInfoEntity peopleListEntity;

    @Override
    public XViewHolder create(View v,RecyclerView.Adapter adapter) {
        return new ViewHolder(v,adapter);
    }

    @Override
    public int getLayout() {
        return R.layout.item_jidu_pinggu;
    }

    public JiduPingGuListHolder(PeopleInfoEntity peopleListEntity) {
        this.peopleListEntity = peopleListEntity;
    }

    public JiduPingGuListHolder() {
    }

    public class ViewHolder extends XViewHolder<JiduPingGuRenYuanEntity> {
        private TextView mTvQuarterTitle;
        private TextView mTvSubmissionTime;
        private TextView mTvSubmitterName;
        private TextView mTvPersonnelType;

        public ViewHolder(View itemView,RecyclerView.Adapter adapter) {
            super(itemView,adapter);
        }

        @Override
        public void initView(View view) {
            mTvQuarterTitle = view.findViewById(R.id.tv_quarter_title);
            mTvSubmissionTime = view.findViewById(R.id.tv_submission_time);
            mTvSubmitterName = view.findViewById(R.id.tv_submitter_name);
            mTvPersonnelType = view.findViewById(R.id.tv_personnel_type);
        }

        @Override
        public void onBindData(JiduPingGuRenYuanEntity item) {
            // The title joins getNf through StrUtils.getDev, the literal 年, and the result of
            // QuarterCalculator.convertToChineseQuarter for getJd.
            mTvQuarterTitle.setText(StrUtils.getDev(item.getNf(),"-") + "年"+ QuarterCalculator.convertToChineseQuarter(item.getJd()));
            mTvSubmissionTime.setText(StrUtils.getDev(item.getLrsj(),"-"));
            mTvSubmitterName.setText(StrUtils.getDev(item.getLrrxm(),"-"));
            mTvPersonnelType.setText(StrUtils.getDev(item.getRylx(),"-"));

            // A new HolderClickListener with code 1 replaces any earlier one on every bind, so a
            // reused row carries its current item.
            itemView.setOnClickListener(new HolderClickListener(1,this,item));
        }

        /**
         * Static bridge into the private jump for a given holder. The view argument is never read.
         */
        public static void openPingGuInfo(ViewHolder holder, JiduPingGuRenYuanEntity item, View view) {
            holder.jumpToPingGuInfo(item,view);
        }

        private void jumpToPingGuInfo(JiduPingGuRenYuanEntity item, View view) {
            Bundle bundle = new Bundle();
            // The record's getBh goes under the key "id". "info" is added only when a
            // PeopleInfoEntity was supplied, so the receiving screen may get it without that
            // extra. putSerializable requires PeopleInfoEntity to implement Serializable.
            bundle.putString("id",item.getBh());
            if (peopleListEntity != null) {
                bundle.putSerializable("info", peopleListEntity);
            }
            XIntentUtil.redirectToNextActivity(mContext, JiduPingGuInfoActivity.class,bundle);
        }
    }
}
