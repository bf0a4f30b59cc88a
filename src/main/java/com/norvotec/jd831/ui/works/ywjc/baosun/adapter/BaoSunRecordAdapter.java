/*
 * Binds record items into a RecyclerView row: getLayout supplies the row layout, and create wraps
 * each inflated row in the inner ViewHolder. That holder finds its views once in initView and
 * fills them in onBindData. Rows that have a photo path load the image through the adapter's
 * mContext, and tapping the image opens PhotoActivity with that path.
 */
package com.norvotec.jd831.ui.works.ywjc.baosun.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.view.recycle.IViewHolder;
import com.lannelix.base.view.recycle.XViewHolder;
import com.norvotec.jd831.R;
import com.norvotec.jd831.ui.common.PhotoActivity;
import com.norvotec.jd831.ui.works.ywjc.baosun.BaosunRecordBean;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.XImageUtils;
import com.makeramen.roundedimageview.RoundedImageView;

public class BaoSunRecordAdapter extends IViewHolder {

    @Override
    public int getLayout() {
        return R.layout.item_baosun_record;
    }

    @Override
    public XViewHolder create(View itemView, RecyclerView.Adapter adapter) {
        return new ViewHolder(itemView, adapter);
    }


    public class ViewHolder extends XViewHolder<BaosunRecordBean> {
        private RoundedImageView ivAvatar;
        private TextView         tvTime, tvAmount, tvPoster, tvStorageAmount;

        public ViewHolder(final View itemView, RecyclerView.Adapter adapter) {
            super(itemView, adapter);
        }

        @Override
        public void initView(View itemView) {
            ivAvatar = (RoundedImageView) itemView.findViewById(R.id.iv_avatar);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            tvAmount = (TextView) itemView.findViewById(R.id.tv_amount);
            tvPoster = (TextView) itemView.findViewById(R.id.tv_poster);
            tvStorageAmount = (TextView) itemView.findViewById(R.id.tv_storage_amount);
        }

        @Override
        public void onBindData(BaosunRecordBean item) {
            if (item == null) return;
            tvTime.setText(StrUtils.getDev(item.getBbsj(), "-"));
            // A null amount shows "-"; any other value gets "ml" appended, so 20 is shown as
            // "20ml".
            if (item.getSl() != null) {
                tvAmount.setText(item.getSl() + "ml");
            } else {
                tvAmount.setText("-");
            }
            tvPoster.setText(StrUtils.getDev(item.getJdbXm(), "-"));
            tvStorageAmount.setText(StrUtils.getDev(item.getBsyy(), "-"));
            if (item.getZp() != null && !item.getZp().isEmpty()) {
                XImageUtils.loadNoCache1(BaoSunRecordAdapter.this.mContext, item.getZp(), ivAvatar);
                ivAvatar.setOnClickListener(view -> showPhoto(item, view));
            } else {
                ivAvatar.setImageResource(R.drawable.image_loading);
                ivAvatar.setOnClickListener(null);
            }
        }

        /**
         * Lets code that holds a ViewHolder open the photo in the same way a tap on the avatar
         * does.
         */
        public static void openPhoto(ViewHolder holder, BaosunRecordBean item, View view) {
            holder.showPhoto(item, view);
        }

        /**
         * Starts PhotoActivity from the adapter's context and passes the item's photo path as the
         * "path" extra.
         */
        private void showPhoto(BaosunRecordBean item, View view) {
            BaoSunRecordAdapter.this.mContext.startActivity(new Intent(BaoSunRecordAdapter.this.mContext, PhotoActivity.class).putExtra("path", item.getZp()));
        }

    }
}
