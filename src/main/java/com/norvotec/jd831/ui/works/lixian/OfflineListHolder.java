/*
 * Binds offline records to list rows. Each row shows the record's time and text, opens a detail
 * screen when tapped, and shows a delete button only when the holder was built as optimizable. The
 * outer holder keeps the two flags given at construction and a single delete listener. Every inner
 * ViewHolder reads that listener when its button is clicked. getLayout supplies the row layout,
 * and create wraps each inflated row in the inner ViewHolder.
 */
package com.norvotec.jd831.ui.works.lixian;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.view.recycle.IViewHolder;
import com.lannelix.base.view.recycle.XViewHolder;
import com.norvotec.jd831.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class OfflineListHolder extends IViewHolder {

    /**
     * Read when the button is clicked, not when the row is bound, so rows already on screen use
     * the listener set most recently; while null, delete clicks do nothing.
     */
    private OnDeleteClickListener onDeleteClickListener;
    /**
     * Passed on unchanged to the detail screen under the key "isNeedSure".
     */
    private final Boolean isNeedSure;
    /**
     * Unboxed in onBindData, so it must not be null or binding throws a NullPointerException.
     */
    private final Boolean isOptimizable;

    public OfflineListHolder(Boolean isNeedSure, Boolean isOptimizable) {
        this.isNeedSure = isNeedSure;
        this.isOptimizable = isOptimizable;
    }

    public interface OnDeleteClickListener {
        void onDeleteClick(OfflineRecord record);
    }

    @Override
    public int getLayout() {
        return R.layout.item_lxpc_list;
    }

    @Override
    public XViewHolder create(View itemView, RecyclerView.Adapter adapter) {
        return new OfflineListHolder.ViewHolder(itemView, adapter);
    }

    /**
     * A non-static inner class, so each row can reach the outer flags and the shared listener.
     */
    public class ViewHolder extends XViewHolder<OfflineRecord> {
        private TextView mTvTime;
        private TextView mTvRemark;
        private ImageButton mBtnDelete;

        /**
         * Lets code outside the binding, such as the swipe handler, find the record this row
         * currently shows.
         */
        private OfflineRecord currentRecord; // 添加一个字段来保存当前记录

        /**
         * Returns null until the row has been bound once.
         */
        public OfflineRecord getItem() {
            return currentRecord;
        }

        public ViewHolder(View itemView, RecyclerView.Adapter adapter) {
            super(itemView, adapter);
        }

        @Override
        public void initView(View view) {
            mTvTime = view.findViewById(R.id.tv_time);
            mTvRemark = view.findViewById(R.id.tv_remark);
            mBtnDelete = view.findViewById(R.id.btn_delete);
        }

        @Override
        public void onBindData(OfflineRecord record) {
            currentRecord = record;

            // 格式化时间显示
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            // The timestamp is read as epoch milliseconds; for example, 0 shows as 1970-01-01
            // 08:00:00 when the default zone is UTC+8.
            mTvTime.setText(sdf.format(new Date(record.getTimestamp())));

            // 显示备注内容
            mTvRemark.setText(record.getTextContent());

            if (isOptimizable) {
                // 设置删除按钮点击事件
                mBtnDelete.setVisibility(View.VISIBLE);
                // The lambda captures the record bound now, and each rebind replaces it with a new
                // one.
                mBtnDelete.setOnClickListener(v -> notifyDelete(record, v));
            } else {
                mBtnDelete.setVisibility(View.GONE);
            }

            // 设置整个item的点击事件
            itemView.setOnClickListener(v -> openDetail(record, v));
        }

        /**
         * Sends the whole record, serialized under "data", to OfflineDetailActivity using the
         * holder's context.
         */
        private void openDetail(OfflineRecord record, View v) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", record);
            bundle.putBoolean("isNeedSure", isNeedSure);
            XIntentUtil.redirectToNextActivity(mContext, OfflineDetailActivity.class, bundle);
        }

        private void notifyDelete(OfflineRecord record, View v) {
            if (onDeleteClickListener != null) {
                onDeleteClickListener.onDeleteClick(record);
            }
        }
    }

    public OnDeleteClickListener getOnDeleteClickListener() {
        return onDeleteClickListener;
    }

    public void setOnDeleteClickListener(OnDeleteClickListener onDeleteClickListener) {
        this.onDeleteClickListener = onDeleteClickListener;
    }
}
