/*
 * Binds one leave record per list row and opens that record's detail screen on tap. The outer
 * holder supplies the row layout and builds an inner ViewHolder per row. The ViewHolder caches its
 * views in initView, fills them in onBindData, and hands itself and the entity to
 * HolderClickListener. The static handleItemClick entry forwards to openLeaveDetail, which starts
 * LeaveInfoActivity with the outer holder's mContext.
 */
package com.norvotec.jd831.adapter;

import android.graphics.Color;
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
import com.norvotec.jd831.bean.LeaveListEntity;
import com.norvotec.jd831.ui.works.leave.LeaveInfoActivity;
import com.norvotec.jd831.utils.StrUtils;

import unnamed.HolderClickListener;

/**
 * 请假
 */
public class LeaveListHolder extends IViewHolder {
    @Override
    public int getLayout() {
        return R.layout.item_leave_list;
    }

    @Override
    public XViewHolder create(View itemView, RecyclerView.Adapter adapter) {
        return new ViewHolder(itemView, adapter);
    }

    public class ViewHolder extends XViewHolder<LeaveListEntity> {
        private TextView mTvTitle;
        private TextView mTvTime;
        private TextView mTvInfo;
        private TextView mTvPeople;
        private ImageView mIvSpTag;
        /**
         * Row that holds mTvXjTime; it is visible only for status code "4" when getXjsj is
         * non-empty.
         */
        private LinearLayout lin;
        private TextView mTvXjTime;

        public ViewHolder(View itemView, RecyclerView.Adapter adapter) {
            super(itemView, adapter);
        }

        public void initView(View itemView) {
            mTvTitle = itemView.findViewById(R.id.tv_title);
            mTvTime = itemView.findViewById(R.id.tv_time);
            mTvInfo = itemView.findViewById(R.id.tv_info);
            mTvPeople = itemView.findViewById(R.id.tv_people);
            mIvSpTag = itemView.findViewById(R.id.iv_sp_tag);
            lin = itemView.findViewById(R.id.lin_xj);
            mTvXjTime = itemView.findViewById(R.id.tv_xj_time);
        }

        public void onBindData(final LeaveListEntity entity) {
            // A null status, or one with an empty name, shows a blank dark title and hides the
            // lin_xj row. Every branch sets the title color and that row's visibility again,
            // because a reused row view still carries the previous entity's styling.
            if (entity.getZt() != null && !TextUtils.isEmpty(entity.getZt().getName())) {
                // Code "2" appends the approved suffix and turns the title orange. Code "4" shows
                // the lin_xj row and fills its time only when getXjsj is non-empty. Any other code
                // shows the plain name.
                if (entity.getZt().getCode().equals("2")) {
                    mTvTitle.setText(entity.getZt().getName() + "(同意请假)");
                    mTvTitle.setTextColor(Color.parseColor("#FF9315"));
                    lin.setVisibility(View.GONE);
                } else if (entity.getZt().getCode().equals("4")) {
                    mTvTitle.setTextColor(Color.parseColor("#2b2b2b"));
                    mTvTitle.setText(entity.getZt().getName());
                    lin.setVisibility(TextUtils.isEmpty(entity.getXjsj()) ? View.GONE : View.VISIBLE);
                    if (!TextUtils.isEmpty(entity.getXjsj())){
                        mTvXjTime.setText(entity.getXjsj());
                    }
                }else {
                    mTvTitle.setTextColor(Color.parseColor("#2b2b2b"));
                    mTvTitle.setText(entity.getZt().getName());
                    lin.setVisibility(View.GONE);
                }
            } else {
                mTvTitle.setTextColor(Color.parseColor("#2b2b2b"));
                mTvTitle.setText("");
                lin.setVisibility(View.GONE);
            }

            // Shows the start and end values joined by " 至 ", so start A and end B display as "A 至
            // B".
            mTvTime.setText(entity.getKssj() + " 至 " + entity.getJssj());
            mTvInfo.setText(entity.getSqsj());
            // Region names are joined from province down to district with no separator. Only the
            // last part goes through StrUtils.getDev, with an empty fallback.
            mTvPeople.setText(entity.getShengQhmc() + entity.getShiQhmc() + entity.getQuQhmc() + StrUtils.getDev(entity.getXzQhmc(), ""));
            StrUtils.showSpStatusTag(entity.getApproval(), mIvSpTag);
            // Passes the number 13, this holder and the bound entity to HolderClickListener; it is
            // set again on every bind, so it always carries the current entity.
            itemView.setOnClickListener(new HolderClickListener(13,this, entity));
        }

        /**
         * Static entry that takes the holder explicitly and delegates to the private
         * openLeaveDetail.
         */
        public static void handleItemClick(ViewHolder holder, LeaveListEntity tag, View v) {
            holder.openLeaveDetail(tag, v);
        }

        private void openLeaveDetail(LeaveListEntity item, View view) {
            Bundle bundle = new Bundle();
            // Both extras are sent as strings: "id" carries getBh and "pid" carries getXyrbh, each
            // turned into text by appending an empty string.
            bundle.putString("id", item.getBh() + "");
            bundle.putString("pid", item.getXyrbh() + "");
            XIntentUtil.redirectToNextActivity(LeaveListHolder.this.mContext, LeaveInfoActivity.class, bundle);
        }

    }
}
