/*
 * Binds the person summary row on the leave screen: name, gender text, photo and a three-column
 * grid of status entries. initView attaches a GridLayoutManager once per row view. Each onBindData
 * then builds a new PeoStatusInfoListAdapter from getRyejzt and sets it on that grid, using the
 * outer holder's mContext.
 */
package com.norvotec.jd831.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.view.recycle.IViewHolder;
import com.lannelix.base.view.recycle.XViewHolder;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.utils.XImageUtils;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * 请假-人物简介
 */
public class LeaveTopHolder extends IViewHolder {
    @Override
    public int getLayout() {
        return R.layout.item_leave_top;
    }

    @Override
    public XViewHolder create(View itemView, RecyclerView.Adapter adapter) {
        return new ViewHolder(itemView, adapter);
    }

    public class ViewHolder extends XViewHolder<PeopleInfoEntity> {
        private RoundedImageView ivHead;
        private TextView tvName;
        private TextView tvInfo;
        private RecyclerView recycler;

        public ViewHolder(View itemView, RecyclerView.Adapter adapter) {
            super(itemView, adapter);
        }

        public void initView(View itemView) {
            ivHead = itemView.findViewById(R.id.iv_head);
            tvName = itemView.findViewById(R.id.tv_name);
            tvInfo = itemView.findViewById(R.id.tv_info);
            recycler = itemView.findViewById(R.id.recycler);
            // Created here rather than in onBindData, so the layout manager is made once per view
            // instead of on every bind.
            GridLayoutManager layoutManager = new GridLayoutManager(LeaveTopHolder.this.mContext, 3);
            recycler.setLayoutManager(layoutManager);
        }

        public void onBindData(PeopleInfoEntity entity) {
            tvName.setText(entity.getXm());
            // When getXbdm is null the info text is not set and keeps whatever it showed before.
            if (entity.getXbdm() != null) {
                tvInfo.setText(entity.getXbdm().getName());
            }
            // R.mipmap.ic_def_head is passed as the default head image.
            XImageUtils.load(LeaveTopHolder.this.mContext, entity.getXp(), ivHead, R.mipmap.ic_def_head);
            // A new adapter on each bind replaces the one set on the grid by the previous bind.
            PeoStatusInfoListAdapter leaveListAdapter = new PeoStatusInfoListAdapter(LeaveTopHolder.this.mContext, entity.getRyejzt());
            recycler.setAdapter(leaveListAdapter);
        }
    }
}
