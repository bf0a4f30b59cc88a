/*
 * Binds one BaiBeiListEntity per row of item_baobei_list and opens a detail or confirmation screen
 * when a row is tapped. The outer IViewHolder supplies the layout id and builds the inner
 * ViewHolder. That holder looks up its views once in initView, fills them in onBindData and sets a
 * new click listener on every bind. The type string given to the constructor is shared by every
 * inner holder and is read only on click. An empty or null type sends every row to
 * BaoBeiInfoActivity, while a non-empty type sends rows whose status code is "1" to
 * BaoBeiSureActivity instead.
 */
package com.norvotec.jd831.adapter;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.view.recycle.IViewHolder;
import com.lannelix.base.view.recycle.XViewHolder;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.BaiBeiListEntity;
import com.norvotec.jd831.ui.works.qiye.v2.BaoBeiInfoActivity;
import com.norvotec.jd831.ui.works.qiye.v2.BaoBeiSureActivity;

public class BaoBeiListHolder extends IViewHolder {

    /**
     * Set only by the constructor, so it stays fixed for the holder's lifetime and for every row
     * it binds.
     */
    private String type;

    public BaoBeiListHolder(String type) {
        this.type=type;
    }

    @Override
    public XViewHolder create(View view, RecyclerView.Adapter adapter) {
        return new ViewHolder(view, adapter);
    }

    @Override
    public int getLayout() {
        return R.layout.item_baobei_list;
    }

    /**
     * Non-static inner class, so handleItemClick can read the outer type field.
     */
    public class ViewHolder extends XViewHolder<BaiBeiListEntity> {
        private TextView mTvTitle, mTvTime, mTvZt, mTvJrsj, mTvLksj, mTvBbr;
        private LinearLayout linZt;
        private ImageView ivRz;

        public ViewHolder(View view, RecyclerView.Adapter adapter) {
            super(view, adapter);
        }

        /**
         * Looks up each child view once; onBindData only reads these cached fields on every bind.
         */
        @Override
        public void initView(View view) {
            mTvTitle = view.findViewById(R.id.tv_title);
            mTvTime = view.findViewById(R.id.tv_time);
            mTvZt = view.findViewById(R.id.tv_zt);
            linZt = view.findViewById(R.id.lin_zt);
            mTvJrsj = view.findViewById(R.id.tv_jrsj);
            mTvLksj = view.findViewById(R.id.tv_lksj);
            mTvBbr = view.findViewById(R.id.tv_bbr);
            ivRz = view.findViewById(R.id.iv_rz);
        }

        @Override
        public void onBindData(BaiBeiListEntity bean) {
            mTvTitle.setText(bean.getCkmc());
            mTvTime.setText(bean.getBbsj());
            // The fixed labels are prepended in code, so a null time shows as the label followed
            // by the text "null" through string concatenation.
            mTvJrsj.setText("计划进入时间:" + bean.getJrsj());
            mTvLksj.setText("计划离开时间:" + bean.getLksj());
            mTvBbr.setText(bean.getBbrmc());
            // Visibility is set in both branches because a recycled row keeps whatever state its
            // previous item left.
            if (bean.isSfrztg()){
                ivRz.setVisibility(View.VISIBLE);
            }else{
                ivRz.setVisibility(View.GONE);
            }
            // When getZt() is null, none of the status views are touched on this bind.
            if (bean.getZt()!=null){
                int color;
                mTvZt.setText(bean.getZt().getName());
                // Only codes "1" to "5" restyle the badge. An empty code or any other value sets
                // the name text but keeps the earlier background and text colour. For example,
                // code "3" gives bg_red_gen with text colour #DD392F.
                if (!TextUtils.isEmpty(bean.getZt().getCode())){
                    switch (bean.getZt().getCode()){
                        case "1":
                            linZt.setBackgroundResource(R.drawable.bg_ora_gen);
                            color = Color.parseColor("#FF8F37");
                            mTvZt.setTextColor(color);
                            break;
                        case "2":
                            linZt.setBackgroundResource(R.drawable.bg_green_gen);
                            color = Color.parseColor("#1CBA49");
                            mTvZt.setTextColor(color);
                            break;
                        case "3":
                            linZt.setBackgroundResource(R.drawable.bg_red_gen);
                            color = Color.parseColor("#DD392F");
                            mTvZt.setTextColor(color);
                            break;
                        case "4":
                            linZt.setBackgroundResource(R.drawable.bg_blue_gen);
                            color = Color.parseColor("#0053E2");
                            mTvZt.setTextColor(color);
                            break;
                        case "5":
                            linZt.setBackgroundResource(R.drawable.bg_gray_gen);
                            color = Color.parseColor("#666666");
                            mTvZt.setTextColor(color);
                            break;
                    }
                }
            }
            // The listener captures this bind's bean and is replaced on each bind, so a tap opens
            // the item currently shown in the row.
            itemView.setOnClickListener(v -> handleItemClick(bean, v));
        }

        /**
         * Builds the bundle the target screen receives: bh under "bh", the whole entity under
         * "info" (so BaiBeiListEntity must be Serializable) and "from" set to "list".
         */
        private void handleItemClick(BaiBeiListEntity baiBeiListEntity, View view) {
            Bundle mBundle = new Bundle();
            mBundle.putString("bh", baiBeiListEntity.getBh());
            mBundle.putSerializable("info", baiBeiListEntity);
            mBundle.putString("from", "list");
            // Example: with type "", every row opens BaoBeiInfoActivity. With a non-empty type, zt
            // code "1" opens BaoBeiSureActivity, while code "2" or a null zt opens
            // BaoBeiInfoActivity.
            if (TextUtils.isEmpty(type)){
                XIntentUtil.redirectToNextActivity(mContext, BaoBeiInfoActivity.class,mBundle);
            }else{
                // The null check comes first, so a row without a status falls through to the
                // detail screen instead of throwing.
                if (baiBeiListEntity.getZt()!=null && TextUtils.equals("1", baiBeiListEntity.getZt().getCode())){
                    XIntentUtil.redirectToNextActivity(mContext, BaoBeiSureActivity.class, mBundle);//去确认
                }else{
                    XIntentUtil.redirectToNextActivity(mContext, BaoBeiInfoActivity.class,mBundle);
                }
            }
        }

        /**
         * Static entry point that runs the same navigation as a tap on the row.
         */
        public static void onItemClick(ViewHolder holder, BaiBeiListEntity baiBeiListEntity, View view) {
            holder.handleItemClick(baiBeiListEntity, view);
        }
    }
}
