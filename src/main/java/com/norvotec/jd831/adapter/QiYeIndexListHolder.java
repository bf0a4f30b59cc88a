/*
 * Binds one BaiBeiListEntity record into a list row and picks which screen a tap opens. initView
 * finds the views and records the status badge's text, background and text colour as the layout
 * defines them. onBindData writes those defaults back before applying the record's status code, so
 * a reused row never keeps an earlier record's badge. The tap handler checks the reporter id
 * against the USER_ID in the shared cache and checks the status code. From these it opens either
 * the confirmation screen or the info screen, passing the record itself in the Bundle.
 */
package com.norvotec.jd831.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.view.recycle.IViewHolder;
import com.lannelix.base.view.recycle.XViewHolder;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.BaiBeiListEntity;
import com.norvotec.jd831.ui.works.qiye.v2.BaoBeiInfoActivity;
import com.norvotec.jd831.ui.works.qiye.v2.BaoBeiSureActivity;

public class QiYeIndexListHolder extends IViewHolder {

    @Override
    public int getLayout() {
        return R.layout.item_baobei_list;
    }

    @Override
    public XViewHolder create(View view, RecyclerView.Adapter adapter) {
        return new ViewHolder(view, adapter);
    }

    public class ViewHolder extends XViewHolder<BaiBeiListEntity> {

        private ImageView ivRz;
        private LinearLayout linZt;
        private TextView mTvBbr;
        private TextView mTvJrsj;
        private TextView mTvLksj;
        private TextView mTvTime;
        private TextView mTvTitle;
        private TextView mTvZt;
        /**
         * These hold the layout's defaults for the status badge. They are read once in initView
         * and written back at the start of each bind.
         */
        private CharSequence defaultZtText;
        private Drawable defaultZtBackground;
        private ColorStateList defaultZtTextColor;

        public ViewHolder(View itemView, RecyclerView.Adapter adapter) {
            super(itemView, adapter);

        }

        @Override
        public void onBindData(BaiBeiListEntity itemViewType) {
            mTvTitle.setText(itemViewType.getCkmc());
            mTvTime.setText(itemViewType.getBbsj());

            // Both times get fixed captions for planned entry and planned leaving, followed by the
            // values as the getters return them.
            mTvJrsj.setText("计划进入时间:" + itemViewType.getJrsj());
            mTvLksj.setText("计划离开时间:" + itemViewType.getLksj());

            mTvBbr.setText(itemViewType.getBbrmc());

            // The reporter name colour is set in code on every bind.
            mTvBbr.setTextColor(Color.parseColor("#0053E2"));


            boolean sfrztg = itemViewType.isSfrztg();
            // Visibility is set in both branches, so a reused row hides the icon when the new
            // record's flag is false.
            if (sfrztg) {
                ivRz.setVisibility(View.VISIBLE);
            } else {
                ivRz.setVisibility(View.GONE);
            }


            // A missing status, an empty code or a code outside "1" to "5" shows the layout's
            // default background and text colour.
            mTvZt.setText(defaultZtText);
            linZt.setBackground(defaultZtBackground);
            mTvZt.setTextColor(defaultZtTextColor);
            // The status name is shown even when the code is empty or unknown. For example, code
            // "3" selects bg_red_gen and its matching text colour.
            if (itemViewType.getZt() != null) {
                mTvZt.setText(itemViewType.getZt().getName());

                if (!TextUtils.isEmpty(itemViewType.getZt().getCode())) {
                    switch (itemViewType.getZt().getCode()) {
                        case "1":
                            linZt.setBackgroundResource(R.drawable.bg_ora_gen);
                            mTvZt.setTextColor(Color.parseColor("#FF8F37"));
                            break;
                        case "2":
                            linZt.setBackgroundResource(R.drawable.bg_green_gen);
                            mTvZt.setTextColor(Color.parseColor("#1CBA49"));
                            break;
                        case "3":
                            linZt.setBackgroundResource(R.drawable.bg_red_gen);
                            mTvZt.setTextColor(Color.parseColor("#DD392F"));
                            break;
                        case "4":
                            linZt.setBackgroundResource(R.drawable.bg_blue_gen);
                            mTvZt.setTextColor(Color.parseColor("#0053E2"));
                            break;
                        case "5":
                            linZt.setBackgroundResource(R.drawable.bg_gray_gen);
                            mTvZt.setTextColor(Color.parseColor("#666666"));
                            break;
                    }
                }
            }
            itemView.setOnClickListener(v -> redirectToBaoBei(itemViewType, v));
        }

        private void redirectToBaoBei(BaiBeiListEntity data, View view) {
            Bundle bundle = new Bundle();
            bundle.putString("bh", data.getBh());
            // The whole record goes to the next screen under "info", so BaiBeiListEntity has to
            // stay Serializable. The "from" value is always "main".
            bundle.putSerializable("info", data);
            bundle.putSerializable("from", "main");
            // BaoBeiSureActivity opens only for a record reported by someone other than the cached
            // user whose status code is "1". For example, reporter "A", cached user "B" and code
            // "1" lead to the confirmation screen. Reporter "B" leads to the info screen whatever
            // the code. TextUtils.equals treats two nulls as equal, so a null reporter with no
            // cached id counts as the user's own record.
            if (!TextUtils.equals(data.getBbrbh(), XShareCacheUtils.getInstance().getString("USER_ID"))) {
                if (data.getZt() != null && TextUtils.equals(data.getZt().getCode(), "1")) {
                    XIntentUtil.redirectToNextActivity(mContext, BaoBeiSureActivity.class, bundle);
                } else {
                    XIntentUtil.redirectToNextActivity(mContext, BaoBeiInfoActivity.class, bundle);
                }
            } else {
                XIntentUtil.redirectToNextActivity(mContext, BaoBeiInfoActivity.class, bundle);
            }
        }

        @Override
        public void initView(View itemView) {
            mTvTitle = itemView.findViewById(R.id.tv_title);
            mTvTime = itemView.findViewById(R.id.tv_time);
            mTvZt = itemView.findViewById(R.id.tv_zt);
            linZt = itemView.findViewById(R.id.lin_zt);
            // The defaults are read here, before any bind has changed the views, so they are the
            // layout's own values.
            defaultZtText = mTvZt.getText();
            defaultZtBackground = linZt.getBackground();
            defaultZtTextColor = mTvZt.getTextColors();
            mTvJrsj = itemView.findViewById(R.id.tv_jrsj);
            mTvLksj = itemView.findViewById(R.id.tv_lksj);
            mTvBbr = itemView.findViewById(R.id.tv_bbr);
            ivRz = itemView.findViewById(R.id.iv_rz);
        }

        /**
         * Runs the same navigation as tapping the row, for callers that hold the holder.
         */
        public static void openBaoBei(ViewHolder holder, BaiBeiListEntity data, View view) {
            holder.redirectToBaoBei(data, view);
        }
    }
}
