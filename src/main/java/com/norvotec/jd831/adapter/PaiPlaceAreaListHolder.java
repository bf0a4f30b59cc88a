/*
 * Supplies the row type for a list of places to inspect: the outer class reports the row layout
 * and creates ViewHolder instances for the base recycler framework. Each bound row shows the
 * place's name, address, type, last check time and check period. It also shows a colored badge for
 * the business type and, for type "1" places only, a history-planting line. Tapping the row opens
 * PaiChaPlaceCodeListActivity for that place, and tapping the navigation icon asks for a map app
 * and opens the address there. Navigation uses the outer class's mContext.
 */
package com.norvotec.jd831.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.utils.MapUtils;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.view.recycle.IViewHolder;
import com.lannelix.base.view.recycle.XViewHolder;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.PlacceAreaListEntity;
import com.norvotec.jd831.ui.works.place.PaiChaPlaceCodeListActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.StrUtils;

public class PaiPlaceAreaListHolder extends IViewHolder {

    @Override
    public XViewHolder create(View itemView, RecyclerView.Adapter adapter) {
        return new ViewHolder(itemView, adapter);
    }

    @Override
    public int getLayout() {
        return R.layout.item_pai_place_area_list;
    }

    public class ViewHolder extends XViewHolder<PlacceAreaListEntity> {

        private TextView mTvTitle;
        private TextView mTvStace;
        private TextView mTvTime;
        private TextView mTvInfo;
        private TextView mTvType;
        private TextView mTvPcTime;
        private TextView mTvYwlx;
        private TextView mTvHistoryPlant;
        private View mHistoryContainer;
        private ImageView ivDh;
        private ImageView ivTag;

        public ViewHolder(View itemView, RecyclerView.Adapter adapter) {
            super(itemView, adapter);
        }

        /**
         * The line shows only for type "1" places with both a tag and a time; for example, tag A
         * and time B give 历史种植：A（B）, and any missing piece hides the whole container.
         */
        private void bindHistoryPlant(boolean isHistoryLabel, String tag, String fxsj, TextView view) {
            if (!isHistoryLabel || TextUtils.isEmpty(tag) || TextUtils.isEmpty(fxsj)) {
                mHistoryContainer.setVisibility(View.GONE);
                return;
            }

            mHistoryContainer.setVisibility(View.VISIBLE);
            view.setVisibility(View.VISIBLE);
            view.setText("历史种植：" + tag + "（" + fxsj + "）");
        }

        /**
         * Splits the row width between the history block and the title: a 1000 px row gives the
         * container 600 px and the title at most 400 px. Before layout the width is 0, so nothing
         * changes.
         */
        private void adjustWidth() {
            int width = itemView.getWidth();
            if (width > 0) {
                mHistoryContainer.getLayoutParams().width = width * 3 / 5;
                mHistoryContainer.requestLayout();

                // 控制标题最大宽度
                mTvTitle.setMaxWidth(width * 2 / 5);
            }
        }

        private void openCodeList(PlacceAreaListEntity entity, View view) {
            Bundle bundle = new Bundle();
            // The id is passed as a string built by concatenation, and the whole entity goes along
            // as a Serializable under info.
            bundle.putString("id", entity.getId() + "");
            bundle.putSerializable("info", entity);
            XIntentUtil.redirectToNextActivity(PaiPlaceAreaListHolder.this.mContext, PaiChaPlaceCodeListActivity.class, bundle);
        }

        private void openMap(PlacceAreaListEntity entity, String navType, String distance) {
            // navType "1" opens Gaode with the address; any other value falls back to Baidu Map.
            if (navType.equals("1")) {
                MapUtils.openGaoDe(PaiPlaceAreaListHolder.this.mContext, entity.getCsdz());
            } else {
                MapUtils.goToBaiduMap(PaiPlaceAreaListHolder.this.mContext, entity.getCsdz());
            }
        }

        private void showMapDialog(PlacceAreaListEntity entity, View view) {
            // The dialog callback hands back the chosen navigation type, which openMap uses to
            // pick the app.
            DialogUtils.mapDialog(PaiPlaceAreaListHolder.this.mContext, (navType, distance) -> openMap(entity, navType, distance));
        }

        private void setBusinessTypeStyle(String titleColor, String backgroundColor) {
            // Each call builds a fresh rounded drawable with a 1 px border in the text color.
            // Color.parseColor throws IllegalArgumentException on malformed strings, which the
            // fixed literals passed below avoid.
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.parseColor(backgroundColor));
            bg.setStroke(1, Color.parseColor(titleColor));
            bg.setCornerRadius(24f);
            mTvYwlx.setTextColor(Color.parseColor(titleColor));
            mTvYwlx.setBackground(bg);
        }

        @Override
        public void initView(View view) {
            mTvTitle = view.findViewById(R.id.tv_title);
            mTvStace = view.findViewById(R.id.tv_stace);
            mTvTime = view.findViewById(R.id.tv_time);
            mTvInfo = view.findViewById(R.id.tv_info);
            mTvType = view.findViewById(R.id.tv_type);
            mTvPcTime = view.findViewById(R.id.tv_pc_time);
            mTvYwlx = view.findViewById(R.id.tv_ywlx);
            mTvHistoryPlant = view.findViewById(R.id.tv_history_plant);
            mHistoryContainer = view.findViewById(R.id.lin_history_plant);
            ivDh = view.findViewById(R.id.iv_dh);
            ivTag  = view.findViewById(R.id.iv_tag);
        }

        @Override
        public void onBindData(PlacceAreaListEntity entity) {
            // Posted so that adjustWidth runs after the row has been measured and
            // itemView.getWidth() is non-zero.
            itemView.post(() -> adjustWidth());

            mTvTitle.setText(entity.getCsmc());
            mTvTime.setText(StrUtils.getDev(entity.getZxpcsj(), "无"));
            mTvInfo.setText(entity.getCsdz());
            mTvType.setText(entity.getCslxLxmc());
            // Only ywlx "1" counts as a history label here.
            bindHistoryPlant("1".equals(entity.getYwlx()), entity.getLszzbq(), entity.getLsfxsj(), mTvHistoryPlant);

            // 场所业务类型样式处理
            if ("0".equals(entity.getYwlx())) {
                mTvYwlx.setText("涉毒排查");
                setBusinessTypeStyle("#1677FF", "#EAF3FF");
            } else if ("1".equals(entity.getYwlx())) {
                mTvYwlx.setText("禁种铲毒");
                setBusinessTypeStyle("#52C41A", "#F2FFED");
            } else {
                mTvYwlx.setText("未知");
                setBusinessTypeStyle("#8C8C8C", "#F5F5F5");
            }
            ivTag.setImageResource(R.mipmap.ic_place);

            // 核查期限显示
            if (!TextUtils.isEmpty(entity.getXcrwKsrq()) && !TextUtils.isEmpty(entity.getXcrwJsrq())) {
                // Both dates are needed; if either is missing the period reads 暂无.
                mTvPcTime.setText(entity.getXcrwKsrq() + "至" + entity.getXcrwJsrq());
            } else {
                mTvPcTime.setText("暂无");
            }

            // 点击事件
            itemView.setOnClickListener(view -> openCodeList(entity, view));

            ivDh.setOnClickListener(view -> showMapDialog(entity, view));

        }

        /**
         * Static entry points that forward to the private helpers of the given holder.
         */
        public static void openMap(ViewHolder holder, PlacceAreaListEntity entity, String navType, String distance) {
            holder.openMap(entity, navType, distance);
        }

        public static void adjustWidth(ViewHolder holder) {
            holder.adjustWidth();
        }

        public static void openCodeList(ViewHolder holder, PlacceAreaListEntity entity, View view) {
            holder.openCodeList(entity, view);
        }

        public static void showMapDialog(ViewHolder holder, PlacceAreaListEntity entity, View view) {
            holder.showMapDialog(entity, view);
        }
    }

}
