/*
 * Supplies the row layout and view holder for the record list. The holder finds its views once in
 * initView and fills them from a GzryBean in onBindData for each row shown.
 */
package com.norvotec.jd831.ui.works.ywjc.gzrygl.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.view.recycle.IViewHolder;
import com.lannelix.base.view.recycle.XViewHolder;
import com.norvotec.jd831.R;
import com.norvotec.jd831.ui.works.ywjc.gzrygl.GzryBean;
import com.norvotec.jd831.utils.StrUtils;
import com.makeramen.roundedimageview.RoundedImageView;

public class GzryglRecordAdapter extends IViewHolder {

    @Override
    public int getLayout() {
        return R.layout.item_gzrygl_record;
    }

    @Override
    public XViewHolder create(View view, RecyclerView.Adapter adapter) {
        return new ViewHolder(view, adapter);
    }

    public class ViewHolder extends XViewHolder<GzryBean> {
        private RoundedImageView ivAvatar;
        private TextView tvIDCard, tvName, tvJob, tvDose, tvStorageAmount, tvRemainingStock;

        public ViewHolder(View itemView, RecyclerView.Adapter adapter) {
            super(itemView, adapter);
        }

        @Override
        public void initView(View view) {
            ivAvatar = view.findViewById(R.id.iv_avatar);
            tvIDCard = view.findViewById(R.id.tv_idcard);
            tvName = view.findViewById(R.id.tv_name);
            tvJob = view.findViewById(R.id.tv_job);
            tvDose = view.findViewById(R.id.tv_dose);
            tvStorageAmount = view.findViewById(R.id.tv_storage_amount);
            tvRemainingStock = view.findViewById(R.id.tv_remaining_stock);
        }

        @Override
        public void onBindData(GzryBean map) {
            // StrUtils.getDev falls back to "-" for the name, and for the phone after it is passed
            // through hidePhoneNum.
            tvName.setText(StrUtils.getDev(map.getXm(), "-"));
            tvIDCard.setText(StrUtils.getDev(StrUtils.hidePhoneNum(map.getDh()), "-"));
            // lxDesc is set without a "-" fallback, unlike the other two fields.
            tvJob.setText(map.getLxDesc());
        }
    }
}
