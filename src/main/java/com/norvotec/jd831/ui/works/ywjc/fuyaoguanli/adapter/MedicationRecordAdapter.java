/*
 * Shows one YwwczlryBean per row of a RecyclerView list. The outer class supplies the row layout
 * and creates a ViewHolder. The holder looks up its views once in initView and fills them on every
 * onBindData. Text fields fall back to "-" through StrUtils.getDev, and the ID number and the lxdh
 * value are masked before they are shown. A tap on the row opens YwryDetailActivity with the bean
 * in a Bundle.
 */
package com.norvotec.jd831.ui.works.ywjc.fuyaoguanli.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.view.recycle.IViewHolder;
import com.lannelix.base.view.recycle.XViewHolder;
import com.norvotec.jd831.R;
import com.norvotec.jd831.ui.works.ywjc.fuyaoguanli.YwryDetailActivity;
import com.norvotec.jd831.ui.works.ywjc.fuyaoguanli.YwwczlryBean;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.XImageUtils;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * 服药管理 服药记录
 */
public class MedicationRecordAdapter extends IViewHolder {

    /**
     * Inner (non-static) class, so each holder belongs to the outer adapter instance whose create
     * call built it.
     */
    public class ViewHolder extends XViewHolder<YwwczlryBean> {
        private RoundedImageView ivAvatar;
        private TextView tvName;
        private TextView tvIdNumber;
        private TextView tvDose;
        private TextView tvTime;

        public ViewHolder(View itemView, RecyclerView.Adapter adapter) {
            super(itemView, adapter);
        }

        @Override
        public void initView(View root) {
            // tvTime is not assigned here, so it stays null; onBindData uses only the four views
            // set in this method.
            ivAvatar = (RoundedImageView) root.findViewById(R.id.iv_avatar);
            tvName = root.findViewById(R.id.tv_name);
            tvIdNumber = root.findViewById(R.id.tv_id_number);
            tvDose = root.findViewById(R.id.tv_dose);
        }

        @Override
        public void onBindData(YwwczlryBean bean) {
            if (bean == null) {
                return;
            }

            tvName.setText(StrUtils.getDev(bean.getXm(), "-"));

            // Masking runs first, and getDev then applies the "-" fallback to the masked result
            // rather than to the raw zjhm.
            tvIdNumber.setText(StrUtils.getDev(StrUtils.hideIdCard(bean.getZjhm()), "-"));

            // tvDose receives the masked lxdh value, with the same mask-then-fallback order as the
            // ID number.
            tvDose.setText(StrUtils.getDev(StrUtils.hidePhoneNum(bean.getLxdh()), "-"));

            // The avatar is loaded only for a non-null, non-empty xp path. Otherwise no load is
            // started and the avatar is cleared.
            if (null != bean.getXp() && !bean.getXp().isEmpty()) {

                XImageUtils.loadNoCache1(mContext, bean.getXp(), ivAvatar);
            } else {
                ivAvatar.setImageDrawable(null);
            }

            // The listener is replaced on every bind, so a recycled row always opens the bean it
            // currently shows.
            itemView.setOnClickListener(v -> openDetail(bean, v));
        }

        /**
         * Static entry point that calls the private openDetail on the given holder, so code
         * outside the holder can trigger the same navigation.
         */
        public static void openRecordDetail(ViewHolder holder, YwwczlryBean bean, View view) {
            holder.openDetail(bean, view);
        }

        private void openDetail(YwwczlryBean bean, View view) {
            Bundle bundle = new Bundle();
            // The bean is stored under the key "data", so the detail screen has to read that key,
            // and the bean type must stay Serializable.
            bundle.putSerializable("data", bean);
            XIntentUtil.redirectToNextActivity(mContext, YwryDetailActivity.class, bundle);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.item_medication_record;
    }

    @Override
    public XViewHolder create(View itemView, RecyclerView.Adapter mAdapter) {
        return new ViewHolder(itemView, mAdapter);
    }
}
