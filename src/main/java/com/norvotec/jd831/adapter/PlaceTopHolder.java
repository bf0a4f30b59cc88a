/*
 * Builds one place card per PlacceAreaListEntity. The card shows the name, the type name and the
 * address text, a business-type badge whose label and colours are picked from ywlx, and an image
 * taken from the first tp entry. The base recycler framework asks this holder type for its layout
 * and calls create to wrap each inflated row. initView looks up the views once, and onBindData
 * fills them for each entry. Tapping the address opens a map picker dialog, and the chosen code
 * sends the entry's csdz to one of two map apps.
 */
package com.norvotec.jd831.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.utils.MapUtils;
import com.lannelix.base.view.recycle.IViewHolder;
import com.lannelix.base.view.recycle.XViewHolder;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.PlacceAreaListEntity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.XImageUtils;
import com.makeramen.roundedimageview.RoundedImageView;

public class PlaceTopHolder extends IViewHolder {
    @Override
    public XViewHolder create(View v, RecyclerView.Adapter adapter) {
        return new ViewHolder(v, adapter);
    }

    @Override
    public int getLayout() {
        return R.layout.item_place_top;
    }

    public class ViewHolder extends XViewHolder<PlacceAreaListEntity> {

        private RoundedImageView ivHead;
        private TextView tvName;
        private TextView tvInfo;
        private TextView tvAddress;
        private TextView tvYwlx;

        public ViewHolder(View itemView, RecyclerView.Adapter adapter) {
            super(itemView, adapter);
        }

        @Override
        public void initView(View view) {
            ivHead = view.findViewById(R.id.iv_head);
            tvName = view.findViewById(R.id.tv_name);
            tvInfo = view.findViewById(R.id.tv_info);
            tvAddress = view.findViewById(R.id.tv_address);
            tvYwlx = view.findViewById(R.id.tv_ywlx);
        }

        @Override
        public void onBindData(PlacceAreaListEntity bean) {
            tvName.setText(bean.getCsmc());
            tvInfo.setText(bean.getCslxLxmc());
            tvAddress.setText(bean.getCsdz());
            // ywlx is compared as text, so only "0" and "1" get their own label and colour pair.
            // Null or any other value, such as "2", falls to the grey fallback.
            if ("0".equals(bean.getYwlx())) {
                tvYwlx.setText("涉毒排查");
                setBusinessTypeStyle("#1677FF", "#EAF3FF");
            }else if ("1".equals(bean.getYwlx())) {
                tvYwlx.setText("禁种铲毒");
                setBusinessTypeStyle("#52C41A", "#F2FFED");
            } else {
                tvYwlx.setText("未知");
                setBusinessTypeStyle("#8C8C8C", "#F5F5F5");
            }
            // Only the first tp entry is used. If it holds comma-separated URLs, the last one is
            // loaded: "a.jpg,b.jpg" loads "b.jpg". A value of just "," splits to an empty array,
            // so the length check leaves the image as it was.
            if (null != bean.getTp() && bean.getTp().size() > 0) {
                if (bean.getTp().get(0).contains(",")) {
                    String[] tpUrlArr = bean.getTp().get(0).split(",");
                    if (null != tpUrlArr && tpUrlArr.length > 0) {
                        XImageUtils.load(mContext, tpUrlArr[tpUrlArr.length - 1], ivHead);
                    }
                } else {
                    XImageUtils.load(mContext, bean.getTp().get(0), ivHead);
                }
            }

            // The listener is set again on every bind, so a recycled row opens the map for the
            // entry it currently shows.
            tvAddress.setOnClickListener(view -> {
                showMapDialog(bean, view);
            });
        }

        private void showMapDialog(PlacceAreaListEntity bean, View v) {
            // "1" opens AMap (Gaode), anything else opens Baidu Map
            DialogUtils.mapDialog(mContext, (code, info) -> openMapApp(bean, code, info));
        }

        private void openMapApp(PlacceAreaListEntity bean, String code, String info) {
            // Both branches pass csdz, the same address text shown in tvAddress.
            if (code.equals("1")) {
                MapUtils.openGaoDe(mContext, bean.getCsdz());
            } else {
                MapUtils.goToBaiduMap(mContext, bean.getCsdz());
            }
        }

        /**
         * Static forwarder that lets outside code run the map-opening step on a given holder.
         */
        public static void openMapApp(ViewHolder holder, PlacceAreaListEntity bean, String code, String info) {
            holder.openMapApp(bean, code, info);
        }

        private void setBusinessTypeStyle(String textColorHex, String bgColorHex) {
            // A new drawable is built on each call. It gets a fill from bgColorHex, a 1 px border
            // in textColorHex and corners rounded by 24 px. Color.parseColor throws
            // IllegalArgumentException on a malformed colour string.
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(Color.parseColor(bgColorHex));
            drawable.setStroke(1, Color.parseColor(textColorHex));
            drawable.setCornerRadius(24);
            tvYwlx.setTextColor(Color.parseColor(textColorHex));
            tvYwlx.setBackground(drawable);
        }

        /**
         * Static forwarder that lets outside code open the map dialog on a given holder.
         */
        public static void onAddressClick(ViewHolder holder, PlacceAreaListEntity bean, View v) {
            holder.showMapDialog(bean, v);
        }
    }
}
