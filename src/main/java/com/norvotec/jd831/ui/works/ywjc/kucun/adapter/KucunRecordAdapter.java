/*
 * Shows inventory records as rows of item_kucun_record and opens a detail screen when a row is
 * tapped. The outer IViewHolder supplies the layout id and builds a ViewHolder for each item view.
 * The ViewHolder looks up its six views once in initView, and onBindData then copies one
 * KucunRecordBean into them on every bind. A tap puts the bound bean into a Bundle under "data"
 * and starts KucunDetailActivity with it.
 */
package com.norvotec.jd831.ui.works.ywjc.kucun.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.view.recycle.IViewHolder;
import com.lannelix.base.view.recycle.XViewHolder;
import com.norvotec.jd831.R;
import com.norvotec.jd831.ui.works.ywjc.kucun.KucunDetailActivity;
import com.norvotec.jd831.utils.XImageUtils;
import com.makeramen.roundedimageview.RoundedImageView;

public class KucunRecordAdapter extends IViewHolder {
    /**
     * 实例化操作视图持有者
     */
    @Override
    public XViewHolder create(View itemView, RecyclerView.Adapter adapter) {
        return new ViewHolder(itemView, adapter);
    }

    /**
     * 加载Item View的布局文件
     */
    @Override
    public int getLayout() {
        return R.layout.item_kucun_record;
    }

    public class ViewHolder extends XViewHolder<KucunRecordBean> {
        private RoundedImageView ivAvatar;
        private TextView tvOrg;
        private TextView tvResult;
        private TextView tvTime;
        private TextView tvSubmitter;
        private TextView tvPhone;
        public ViewHolder(View itemView, RecyclerView.Adapter adapter) {
            super(itemView, adapter);
        }

        @Override
        public void initView(View itemView) {
            ivAvatar = itemView.findViewById(R.id.iv_avatar);
            tvOrg = itemView.findViewById(R.id.tv_org);
            tvResult = itemView.findViewById(R.id.tv_result);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvSubmitter = itemView.findViewById(R.id.tv_submitter);
            tvPhone = itemView.findViewById(R.id.tv_phone);
        }

        @Override
        public void onBindData(KucunRecordBean data) {
            tvOrg.setText(data.getOrg());
            tvResult.setText(data.getResult());
            tvTime.setText(data.getTime());
            tvSubmitter.setText(data.getSubmitter());
            tvPhone.setText(data.getPhone());
            // A recycled holder still shows the image from the row it last displayed, so the
            // drawable is cleared when the URL is null or empty; otherwise a row without an avatar
            // would show someone else's.
            if (data.getAvatarUrl() != null && !data.getAvatarUrl().isEmpty()) {
                // The adapter's mContext, the URL and the target view are handed to
                // XImageUtils.loadNoCache1.
                XImageUtils.loadNoCache1(KucunRecordAdapter.this.mContext, data.getAvatarUrl(), ivAvatar);
            } else {
                ivAvatar.setImageDrawable(null);
            }
            // The listener is replaced on every bind and captures this bind's bean, so a recycled
            // row opens the record it now shows rather than an older one.
            itemView.setOnClickListener(v -> openDetail(data));
        }

        /**
         * Static entry point that opens the detail screen for the given holder and bean, the same
         * as tapping the row.
         */
        public static void onItemClick(ViewHolder holder, KucunRecordBean data, View view) {
            holder.openDetail(data);
        }

        private void openDetail(KucunRecordBean data) {
            // 点击进入详情
            Bundle bundle = new Bundle();
            // Putting the bean into the Bundle under "data" relies on KucunRecordBean implementing
            // Serializable.
            bundle.putSerializable("data", data);
            XIntentUtil.redirectToNextActivity(KucunRecordAdapter.this.mContext, KucunDetailActivity.class, bundle);
        }
    }
}
