/*
 * Shows one KkJcListEntity per RecyclerView row and opens KkJcAddActivity for a row when it is
 * tapped. The outer IViewHolder gives the row layout and builds the inner ViewHolder. That
 * holder's initView looks up the five text views once per view, and onBindData fills them for each
 * item. A tap passes only the item's bh value, under the key "bh".
 */
package com.norvotec.jd831.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.view.recycle.IViewHolder;
import com.lannelix.base.view.recycle.XViewHolder;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.KkJcListEntity;
import com.norvotec.jd831.ui.works.car.KkJcAddActivity;

public class KaUrineListHolder extends IViewHolder {

    @Override
    public XViewHolder create(View view, RecyclerView.Adapter adapter) {
        return new ViewHolder(view, adapter);
    }

    @Override
    public int getLayout() {
        return R.layout.item_kakou_jc_list;
    }

    public class ViewHolder extends XViewHolder<KkJcListEntity> {

        private TextView mTvTitle;
        private TextView mTvKk;
        private TextView mTvJcr;
        private TextView mTvTime;
        private TextView mTvJg;

        public ViewHolder(View itemView, RecyclerView.Adapter adapter) {
            super(itemView, adapter);
        }

        @Override
        public void initView(View itemView) {
            mTvTitle = itemView.findViewById(R.id.tv_title);
            mTvKk =  itemView.findViewById(R.id.tv_kk);
            mTvJcr =  itemView.findViewById(R.id.tv_jcr);
            mTvTime =  itemView.findViewById(R.id.tv_time);
            mTvJg =  itemView.findViewById(R.id.tv_jg);
        }

        @Override
        public void onBindData(KkJcListEntity item) {
            mTvTitle.setText(item.getCph());
            mTvKk.setText(item.getKkMc());
            mTvJcr.setText(item.getJsyXm());
            mTvTime.setText(item.getSj());

            // The jg value "1" and the value "0" each get their own label and text color. Any
            // other value, including null or empty, shows "-" in a neutral color.
            if (!TextUtils.isEmpty(item.getJg())) {
                if (TextUtils.equals("1", item.getJg())) {
                    mTvJg.setText("阳性");
                    mTvJg.setTextColor(Color.parseColor("#F5554E"));
                } else if (TextUtils.equals("0", item.getJg())) {
                    mTvJg.setText("阴性");
                    mTvJg.setTextColor(Color.parseColor("#08CC7A"));
                } else {
                    mTvJg.setText("-");
                    mTvJg.setTextColor(Color.parseColor("#333333"));
                }
            } else {
                mTvJg.setText("-");
                mTvJg.setTextColor(Color.parseColor("#333333"));
            }

            // The listener is set again on every bind, so a recycled row view opens the item it
            // now shows and not one bound earlier.
            itemView.setOnClickListener(v -> openJcAdd(item, v));
        }

        private void openJcAdd(KkJcListEntity item, View v){
            XIntentUtil.redirectToNextActivity(mContext, KkJcAddActivity.class, "bh",item.getBh());
        }

        /**
         * This static entry point lets code outside the holder start the same navigation as a row
         * tap, through the given holder.
         */
        public static void onItemClick(ViewHolder holder, KkJcListEntity item, View v) {
            holder.openJcAdd(item, v);
        }
    }

}
