/*
 * Binds stock-in records into RecyclerView rows. getLayout names the row layout, and create wraps
 * each inflated row in a ViewHolder. initView looks up the row's views once, and onBindData fills
 * them from a RukuRecordBean every time the row is bound. A non-empty photo loads into the image
 * view and opens PhotoActivity when tapped; otherwise a placeholder is shown.
 */
package com.norvotec.jd831.ui.works.ywjc.ruku.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.view.recycle.IViewHolder;
import com.lannelix.base.view.recycle.XViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.norvotec.jd831.R;
import com.norvotec.jd831.ui.common.PhotoActivity;
import com.norvotec.jd831.ui.works.ywjc.ruku.RukuRecordBean;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.XImageUtils;

/**
 * Row binder for stock-in records (入库记录). The rows share the loss-report record layout: time,
 * amount, who reported it, the stock after the entry and the photo, which opens full size.
 */
public class InventoryRecordAdapter extends IViewHolder {

    @Override
    public int getLayout() {
        return R.layout.item_baosun_record;
    }

    @Override
    public XViewHolder create(View itemView, RecyclerView.Adapter adapter) {
        return new ViewHolder(itemView, adapter);
    }

    /**
     * The holder for one row. As an inner class, it reaches the adapter's mContext for loading
     * images.
     */
    public class ViewHolder extends XViewHolder<RukuRecordBean> {
        private RoundedImageView ivAvatar;
        private TextView tvTime, tvAmount, tvPoster, tvStorageAmount;

        public ViewHolder(View itemView, RecyclerView.Adapter adapter) {
            super(itemView, adapter);
        }

        @Override
        public void initView(View itemView) {
            ivAvatar = itemView.findViewById(R.id.iv_avatar);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvAmount = itemView.findViewById(R.id.tv_amount);
            tvPoster = itemView.findViewById(R.id.tv_poster);
            tvStorageAmount = itemView.findViewById(R.id.tv_storage_amount);
        }

        @Override
        public void onBindData(RukuRecordBean item) {
            // A null item returns before any view is touched, so the row keeps whatever it last
            // showed.
            if (item == null) return;
            tvTime.setText(StrUtils.getDev(item.getBbsj(), "-"));
            // The amount is in millilitres, as on the loss-report rows; a null amount shows "-".
            tvAmount.setText(item.getSl() != null ? item.getSl() + "ml" : "-");
            tvPoster.setText(StrUtils.getDev(item.getJdbXm(), "-"));
            tvStorageAmount.setText(StrUtils.getDev(item.getRemainingStock(), "-"));
            // Both branches set the click listener because holders are reused. A row without a
            // photo must drop the listener that an earlier record attached, or tapping it would
            // open that record's photo.
            if (item.getZp() != null && !item.getZp().isEmpty()) {
                XImageUtils.loadNoCache1(InventoryRecordAdapter.this.mContext, item.getZp(), ivAvatar);
                ivAvatar.setOnClickListener(view -> onAvatarClick(this, item, view));
            } else {
                ivAvatar.setImageResource(R.drawable.image_loading);
                ivAvatar.setOnClickListener(null);
            }
        }

        /**
         * 查看入库照片
         */
        public static void onAvatarClick(ViewHolder holder, RukuRecordBean item, View view) {
            // Starts PhotoActivity from the tapped view's context, passing the photo value
            // unchanged under the "path" extra.
            view.getContext().startActivity(new Intent(view.getContext(), PhotoActivity.class).putExtra("path", item.getZp()));
        }
    }
}
