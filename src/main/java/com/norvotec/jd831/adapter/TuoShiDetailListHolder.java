/*
 * Binds feedback records (LgXdryTstgFkVO) into rows of item_tuoshi_detail_list and opens
 * TstgFkDetailActivity when a row is tapped. The outer factory keeps two ids given at
 * construction. Every inner ViewHolder it creates reads those ids through the enclosing instance,
 * so all rows of one list send the same pair. create builds the row holder, and getLayout supplies
 * the layout the base list inflates for it.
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
import com.norvotec.jd831.bean.LgXdryTstgFkVO;
import com.norvotec.jd831.ui.works.tuoshi.TstgFkDetailActivity;

public class TuoShiDetailListHolder extends IViewHolder {

    /**
     * Set once by the constructor and not changed here; each tap copies both into the Bundle under
     * their own names.
     */
    private String peoId, ejztbh;

    public TuoShiDetailListHolder(String peoId, String ejztbh) {
        this.peoId = peoId;
        this.ejztbh = ejztbh;
    }

    @Override
    public XViewHolder create(View itemView, RecyclerView.Adapter adapter) {
        return new ViewHolder(itemView, adapter);
    }

    @Override
    public int getLayout() {
        return R.layout.item_tuoshi_detail_list;
    }


    public class ViewHolder extends XViewHolder<LgXdryTstgFkVO> {
        private TextView mTvTitle;
        private TextView mTvTime;
        private TextView mTvInfo;
        private TextView mTvPeople;
        private ImageView mIvTag;

        public ViewHolder(View itemView, RecyclerView.Adapter adapter) {
            super(itemView, adapter);
        }

        @Override
        public void initView(View itemView) {
            mTvTitle = itemView.findViewById(R.id.tv_title);
            mTvTime = itemView.findViewById(R.id.tv_time);
            mTvInfo = itemView.findViewById(R.id.tv_info);
            mTvPeople = itemView.findViewById(R.id.tv_people);
            mIvTag = itemView.findViewById(R.id.iv_sp_tag);
        }

        @Override
        public void onBindData(LgXdryTstgFkVO entity) {
            mTvTitle.setText(entity.getCzrq());
            // A null or empty remark writes an empty string instead of skipping the call, so a
            // recycled row never keeps the previous record's text.
            if (entity.getBz() == null || entity.getBz().isEmpty()) {
                mTvTime.setText("");
            } else{
                mTvTime.setText(entity.getBz());
            }
            mTvInfo.setText(entity.getCzjgString());
            mTvPeople.setText(entity.getCzrxm());
            // The approval tag is hidden on every bind for this list.
            mIvTag.setVisibility(View.GONE);
            itemView.setOnClickListener(v -> openDetail(entity, v));
        }

        private void openDetail(LgXdryTstgFkVO entity, View v) {
            Bundle bundle = new Bundle();
            // The whole record is passed as a Serializable under "fkVO", so LgXdryTstgFkVO must
            // stay serializable for the detail screen to receive it.
            bundle.putSerializable("fkVO", entity);
            bundle.putString("peoId", peoId);
            bundle.putString("ejztbh", ejztbh);
            XIntentUtil.redirectToNextActivity(mContext, TstgFkDetailActivity.class, bundle);
        }

        /**
         * Static entry that runs the same detail navigation as a row tap for the given holder; the
         * view argument is passed along but not read.
         */
        public static void forwardDetailClick(ViewHolder holder, LgXdryTstgFkVO entity, View view) {
            holder.openDetail(entity, view);
        }
    }
}
