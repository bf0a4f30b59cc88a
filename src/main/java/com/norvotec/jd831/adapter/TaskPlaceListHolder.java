/*
 * Supplies the layout and view holder for a list of place inspection tasks built on IViewHolder.
 * Each bound PlaceTaskListEntity fills the title, address, place type, owner, area and time range,
 * plus a coloured business-type badge, and shows or hides the history and tag views. After layout,
 * the title and history views are sized from the row width. Tapping a row shows an overdue toast
 * when the cached taskyq flag is "1". Otherwise it opens one of two activities chosen by the task
 * type code, passing the whole entity under the "task" key.
 */
package com.norvotec.jd831.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.lannelix.base.view.recycle.IViewHolder;
import com.lannelix.base.view.recycle.XViewHolder;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.PlaceTaskListEntity;
import com.norvotec.jd831.ui.works.place.PaiChaPlaceCodeAddActivity;
import com.norvotec.jd831.ui.works.place.PaiChaPlaceMsgEditActivity;
import com.norvotec.jd831.utils.StrUtils;

public class TaskPlaceListHolder extends IViewHolder {

    @Override
    public XViewHolder create(View view, RecyclerView.Adapter adapter) {
        return new ViewHolder(view, adapter);
    }

    @Override
    public int getLayout() {
        return R.layout.item_task_plcae_list;
    }

    public class ViewHolder extends XViewHolder<PlaceTaskListEntity> {

        private TextView tvTag;
        private TextView mTvTitle;
        private TextView mTvName;
        private TextView mTvKsTime;
        private TextView mTvEndTime;
        private TextView mTvFzr;
        private TextView mTvSsdq;

        private TextView tvTimeTile;

        private TextView mTvYwlx;
        private TextView mTvHistoryPlant;

        public ViewHolder(View view, RecyclerView.Adapter adapter) {
            super(view, adapter);
        }

        @Override
        public void initView(View view) {
            mTvTitle = view.findViewById(R.id.tv_title);
            mTvName = view.findViewById(R.id.tv_name);
            mTvKsTime = view.findViewById(R.id.tv_ks_time);
            mTvEndTime = view.findViewById(R.id.tv_end_time);
            tvTag = view.findViewById(R.id.tv_tag);
            mTvFzr = view.findViewById(R.id.tv_fzr);
            mTvSsdq = view.findViewById(R.id.tv_ssdq);
            mTvSsdq = view.findViewById(R.id.tv_ssdq);
            mTvYwlx = view.findViewById(R.id.tv_ywlx);
            mTvHistoryPlant = view.findViewById(R.id.tv_history_plant);
            tvTimeTile = view.findViewById(R.id.tv_time_title);
        }

        private void applyWidthLimits() {
            // Width is zero until the row has been laid out, which is why onBindData posts this
            // call. With a zero width nothing is changed.
            int parentWidth = itemView.getWidth();
            if (parentWidth > 0) {
                // For example, a 1000 px row gives the history view 600 px and caps the title at
                // 400 px. Integer division drops any fraction.
                mTvHistoryPlant.getLayoutParams().width = parentWidth * 3 / 5;
                mTvHistoryPlant.requestLayout();
                mTvTitle.setMaxWidth(parentWidth * 2 / 5);
            }
        }

        private void openTaskDetail(PlaceTaskListEntity bean, View view) {
            // The overdue flag comes from the shared cache, not from the bean, so at the moment of
            // the tap it applies to every row alike.
            String taskyq = XShareCacheUtils.getInstance().getString("taskyq");
            // 1 是逾期
            if (!TextUtils.isEmpty(taskyq) && taskyq.equals("1")) {
                XToastUtil.showToast(TaskPlaceListHolder.this.mContext, "已逾期");
            } else {
                Bundle bundle = new Bundle();
                bundle.putSerializable(
                        "task",
                        bean
                );

                // Only a task type code of exactly "1" opens the info-update screen. A null enum,
                // a null or empty code, or any other code opens the standard inspection screen.
                if (bean.getRwlxEnum() != null) {
                    if (!TextUtils.isEmpty(bean.getRwlxEnum().getCode())
                            && TextUtils.equals(bean.getRwlxEnum().getCode(), "1")) {
                        //信息更新
                        XIntentUtil.redirectToNextActivity(TaskPlaceListHolder.this.mContext,
                                PaiChaPlaceMsgEditActivity.class, bundle);
                    } else {
                        //普通排查
                        XIntentUtil.redirectToNextActivity(TaskPlaceListHolder.this.mContext,
                                PaiChaPlaceCodeAddActivity.class, bundle);
                    }
                } else {
                    //普通排查
                    XIntentUtil.redirectToNextActivity(TaskPlaceListHolder.this.mContext,
                            PaiChaPlaceCodeAddActivity.class, bundle);
                }
            }
        }

        @Override
        public void onBindData(PlaceTaskListEntity bean) {
            // 布局完成后按条目宽度限制标题和历史种植的宽度
            itemView.post(() -> applyWidthLimits());

            // Business types "0" and "1" get blue and green badges. Any other value, null
            // included, gets the grey fallback.
            String ywlx = bean.getYwlx();
            if (TextUtils.equals(ywlx, "0")) {
                mTvYwlx.setText("涉毒排查");
                this.setBusinessTypeStyle("#1677FF", "#EAF3FF");
            } else if (TextUtils.equals(ywlx, "1")) {
                mTvYwlx.setText("禁种铲毒");
                this.setBusinessTypeStyle("#52C41A", "#F2FFED");
            } else {
                mTvYwlx.setText("未知");
                this.setBusinessTypeStyle("#8C8C8C", "#F5F5F5");
            }

                // The same code "1" rule as openTaskDetail picks the title suffix and the time
                // label, so the row matches the screen a tap will open.
                if (bean.getRwlxEnum() != null) {
                    if (!TextUtils.isEmpty(bean.getRwlxEnum().getCode())
                            && TextUtils.equals(bean.getRwlxEnum().getCode(), "1")) {
                        mTvTitle.setText(bean.getCsmc() + "-信息更新");
                        tvTimeTile.setText("信息更新周期：");
                    }else{
                        mTvTitle.setText(bean.getCsmc());
                        tvTimeTile.setText("应排查时间：");
                    }
                }else{
                    mTvTitle.setText(bean.getCsmc());
                    tvTimeTile.setText("应排查时间：");
                }
            mTvName.setText(StrUtils.getDev(bean.getCsdz(), "无"));
            mTvKsTime.setText("场所类型：　" + bean.getCslxLxmc());
            // History shows only for business type "1" when both the label and the date are
            // present. Otherwise it is hidden, so recycled rows do not keep old text.
            if (TextUtils.equals(bean.getYwlx(), "1") && !TextUtils.isEmpty(bean.getLszzbq()) && !TextUtils.isEmpty(bean.getLsfxsj())) {
                mTvHistoryPlant.setVisibility(View.VISIBLE);
                mTvHistoryPlant.setText("历史种植：" + bean.getLszzbq() + "（" + bean.getLsfxsj() + "）");
            } else {
                mTvHistoryPlant.setVisibility(View.GONE);
            }
            mTvFzr.setText(StrUtils.getDev(bean.getFzrXm(), "无"));
            mTvSsdq.setText(StrUtils.getDev(bean.getSsqy(), "无"));

            // The range shows only when an end time exists. The start time is not checked and is
            // joined as is.
            if (!TextUtils.isEmpty(bean.getRwjssj())) {
                mTvEndTime.setText(bean.getRwkssj() + "-" + bean.getRwjssj());
            } else {
                mTvEndTime.setText("-");
            }

            // Any nonzero sflhpc shows the tag.
            if (bean.getSflhpc() == 0) {
                tvTag.setVisibility(View.GONE);
            } else {
                tvTag.setVisibility(View.VISIBLE);
            }

            // The listener is replaced on every bind, so a recycled row always opens its current
            // bean.
            itemView.setOnClickListener(v -> openTaskDetail(bean, v));
        }

        private void setBusinessTypeStyle(String color, String bgColor) {
            // Stroke width and corner radius are raw pixel values, not dp. Color.parseColor throws
            // IllegalArgumentException on a malformed string; all callers here pass fixed hex
            // literals.
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(Color.parseColor(bgColor));
            drawable.setStroke(1, Color.parseColor(color));
            drawable.setCornerRadius(24);

            mTvYwlx.setTextColor(Color.parseColor(color));
            mTvYwlx.setBackground(drawable);
        }

        /**
         * Static entry points that forward to the private click and width handlers.
         */
        public static void handleItemClick(ViewHolder holder, PlaceTaskListEntity bean, View view) {
            holder.openTaskDetail(bean, view);
        }

        public static void adjustTitleWidth(ViewHolder holder) {
            holder.applyWidthLimits();
        }
    }

}
