/*
 * Supplies the agreement-list row layout and builds the inner ViewHolder. That holder fills each
 * row with an XysListEntity's title, entry time and a person's name, and shows an approval tag
 * through StrUtils. A tap opens XieYiShuInfoActivity with a Bundle holding the entry's "bh" and
 * "pid".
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
import com.norvotec.jd831.bean.XysListEntity;
import com.norvotec.jd831.ui.works.xieyi.XieYiShuInfoActivity;
import com.norvotec.jd831.utils.StrUtils;

/*
 * 协议书-列表-holder
 */
public class XieYiShuListHolder extends IViewHolder {
    @Override
    public int getLayout() {
        return R.layout.item_xieyishu_list;
    }

    @Override
    public XViewHolder create(View view, RecyclerView.Adapter adapter) {
        // Called by the list framework with the inflated getLayout view; each call gives a fresh
        // holder tied to the given adapter.
        return new ViewHolder(view, adapter);
    }

    public class ViewHolder extends XViewHolder<XysListEntity> {

        private TextView mTvTitle;
        private ImageView mIvSpTag;
        private TextView mTvTime;
        private TextView mTvScr;

        public ViewHolder(View view, RecyclerView.Adapter adapter) {
            super(view, adapter);
        }

        @Override
        public void initView(View itemView) {
            mTvTitle = itemView.findViewById(R.id.tv_title);
            mIvSpTag = itemView.findViewById(R.id.iv_sp_tag);
            mTvTime = itemView.findViewById(R.id.tv_time);
            mTvScr = itemView.findViewById(R.id.tv_scr);
        }

        @Override
        public void onBindData(final XysListEntity item) {
            mTvTitle.setText(item.getXysmc());
            mTvTime.setText(item.getLrsj());
            mTvScr.setText(item.getBjrxm());

            // The approval value decides what StrUtils shows in mIvSpTag.
            StrUtils.showSpStatusTag(item.getApproval(), mIvSpTag);

            // The click listener is replaced on every bind, so a recycled view always opens the
            // item it currently shows.
            itemView.setOnClickListener(v -> handleItemClick(item, v));
        }

        private void handleItemClick(XysListEntity bean, View v) {
            Bundle mBundle = new Bundle();
            // Prefixing with "" turns the value into a String; a null value becomes the text
            // "null".
            mBundle.putString("bh", "" + bean.getBh());
            mBundle.putString("pid", "" + bean.getXyrbh());
            // Uses the outer holder's mContext, so the activity is started from the context that
            // object holds.
            XIntentUtil.redirectToNextActivity(XieYiShuListHolder.this.mContext, XieYiShuInfoActivity.class, mBundle);
        }

        /**
         * Static entry point with the same effect as tapping the row.
         */
        public static void onItemClick(ViewHolder holder, XysListEntity bean, View v) {
            holder.handleItemClick(bean, v);
        }
    }
}
