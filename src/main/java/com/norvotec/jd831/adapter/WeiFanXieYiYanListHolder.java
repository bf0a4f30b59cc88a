/*
 * Binds severe violation-agreement entries into the same row layout and detail activity as the
 * regular agreement list. The differences are that the title comes from getYzwfxylx() and that the
 * bundle carries an extra fixed "title" entry. The peoId captured by the outer constructor is
 * shared by every row this holder creates.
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
import com.norvotec.jd831.bean.WeiFanListEntity;
import com.norvotec.jd831.ui.works.xieyi.WeiFanXieYiInfoActivity;
import com.norvotec.jd831.utils.StrUtils;

public class WeiFanXieYiYanListHolder extends IViewHolder {
    /**
     * Sent to the detail screen as "pid"; it is assigned only in the constructor.
     */
    private String peoId;

    public WeiFanXieYiYanListHolder(String peoId) {
        this.peoId = peoId;
    }

    @Override
    public XViewHolder create(View rootView, RecyclerView.Adapter adapter) {
        return new ViewHolder(rootView, adapter);
    }

    @Override
    public int getLayout() {
        return R.layout.item_wei_fan_xieyi_list;
    }

    public class ViewHolder extends XViewHolder<WeiFanListEntity> {
        private TextView mTvTitle, mTvTime, mTvInfo;
        private ImageView mIvChe, mIvTag;

        public ViewHolder(View itemView, RecyclerView.Adapter adapter) {
            super(itemView, adapter);
        }

        @Override
        public void initView(View view) {
            mTvTitle = view.findViewById(R.id.tv_title);
            mTvTime = view.findViewById(R.id.tv_time);
            mTvInfo = view.findViewById(R.id.tv_info);
            mIvChe = view.findViewById(R.id.iv_che_xiao);
            mIvTag = view.findViewById(R.id.iv_tag);
        }

        @Override
        public void onBindData(WeiFanListEntity dataBean) {
            // The title is only set when the type object exists; otherwise it is cleared.
            if (dataBean.getYzwfxylx() != null) {
                mTvTitle.setText(dataBean.getYzwfxylx().getName());
            } else {
                mTvTitle.setText("");
            }
            mTvInfo.setText(dataBean.getClqk());
            mTvTime.setText(dataBean.getWfxysj());
            //是否撤销
            if (!TextUtils.isEmpty(dataBean.getSfcx())) {
                // The marker is visible only for the exact value "1"; null, empty or any other
                // text hides it.
                mIvChe.setVisibility(dataBean.getSfcx().equals("1") ? View.VISIBLE : View.GONE);
            } else {
                mIvChe.setVisibility(View.GONE);
            }
            StrUtils.showSpStatusTag(dataBean.getSfyx(), mIvTag);

            // Rebinding replaces the listener, so a recycled row opens its current entry and not
            // an earlier one.
            itemView.setOnClickListener(v -> onItemClick(dataBean, v));
        }

        private void onItemClick(WeiFanListEntity dataBean, View v) {
            Bundle bundle = new Bundle();
            // Concatenation makes a null id or peoId arrive as "null" rather than throwing.
            bundle.putString("id", "" + dataBean.getBh());
            bundle.putString("pid", "" + peoId);
            // A fixed string is always added under "title", next to id and pid.
            bundle.putString("title", "严重违反协议详情");
            XIntentUtil.redirectToNextActivity(WeiFanXieYiYanListHolder.this.mContext, WeiFanXieYiInfoActivity.class, bundle);
        }

        /**
         * Static forwarder to the private handler, so callers outside the holder can reuse the
         * same navigation.
         */
        public static void onItemClick(ViewHolder holder, WeiFanListEntity dataBean, View view) {
            holder.onItemClick(dataBean, view);
        }
    }
}
