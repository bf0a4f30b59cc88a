/*
 * Binds one place-check row from a KhlvPlaceEntity into the item_kh_pccs layout for a RecyclerView
 * list built on IViewHolder and XViewHolder. The outer class supplies the layout id and creates
 * the inner ViewHolder. initView looks up the child views once and hides two of them, then
 * onBindData fills the texts and attaches the click handlers on each bind. Tapping the tv_name
 * text opens a map-choice dialog whose callback routes to one of two map helpers, and tapping
 * elsewhere on the row opens PaiChaPlaceCodeInfoActivity with the record's pcjlId. Every dialog,
 * map and navigation call uses the outer class's mContext.
 */
package com.norvotec.jd831.adapter;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.utils.MapUtils;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.view.recycle.IViewHolder;
import com.lannelix.base.view.recycle.XViewHolder;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.KhlvPlaceEntity;
import com.norvotec.jd831.ui.works.place.PaiChaPlaceCodeInfoActivity;
import com.norvotec.jd831.utils.DialogUtils;

public class KhPlaceYwcListHolder extends IViewHolder {
    private String type;

    public KhPlaceYwcListHolder(String type) {
        this.type = type;
    }

    @Override
    public int getLayout() {
        return R.layout.item_kh_pccs;
    }

    @Override
    public XViewHolder create(View itemView, RecyclerView.Adapter adapter) {
        return new ViewHolder(itemView, adapter);
    }

    /**
     * initView must run before onBindData, because every view used in binding is assigned only
     * there.
     */
    public class ViewHolder extends XViewHolder<KhlvPlaceEntity> {

        private TextView mBtPost;
        private TextView mTvKsTime;
        private TextView mTvName;
        private TextView mTvDay;
        private TextView mTvTag;
        private TextView mTvTitle;
        private TextView mTvEndTime;
        private TextView mTvZrr;
        private TextView mTvEndTitle;
        private View mView;

        public ViewHolder(View itemView, RecyclerView.Adapter adapter) {
            super(itemView, adapter);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindData(KhlvPlaceEntity bean) {
            mTvTitle.setText(bean.getCsmc());
            mTvName.setText(bean.getCsdz());
            mTvKsTime.setText("场所类型：　" + bean.getCslxLxmc());
            mTvEndTitle.setText("排查时间：　");
            mTvEndTime.setText(bean.getPcsj());
            mTvZrr.setText("责任人：　　" + bean.getFzrmc());
            // Listeners are replaced on every bind, so when a row is recycled the lambdas capture
            // the bean it now shows rather than an earlier one.
            mTvName.setOnClickListener(v -> showMapDialog(bean, v));
            itemView.setOnClickListener(v -> openPlaceDetail(bean, v));
        }

        @Override
        public void initView(View itemView) {
            mTvTitle = itemView.findViewById(R.id.tv_title);
            mTvTag = itemView.findViewById(R.id.tv_tag);
            mTvDay = itemView.findViewById(R.id.tv_day);
            mTvName = itemView.findViewById(R.id.tv_name);
            mTvKsTime = itemView.findViewById(R.id.tv_ks_time);
            mTvEndTime = itemView.findViewById(R.id.tv_end_time);
            mTvZrr = itemView.findViewById(R.id.tv_zrr);
            mTvEndTitle = itemView.findViewById(R.id.tv_end_title);
            mView = itemView.findViewById(R.id.view);
            mBtPost = itemView.findViewById(R.id.bt_post);
            // These two are hidden only here, and onBindData never touches them, so they stay
            // hidden for every bound row.
            mView.setVisibility(View.GONE);
            mBtPost.setVisibility(View.GONE);
        }


        /**
         * A tag equal to "1" picks the GaoDe helper and any other non-null tag picks the Baidu
         * helper; both receive this row's getCsdz value.
         */
        private void navigateToPlace(KhlvPlaceEntity bean, String tag, String i) {
            if (tag.equals("1")) {
                MapUtils.openGaoDe(KhPlaceYwcListHolder.this.mContext, bean.getCsdz());
            } else {
                MapUtils.goToBaiduMap(KhPlaceYwcListHolder.this.mContext, bean.getCsdz());
            }
        }


        private void showMapDialog(KhlvPlaceEntity bean, View view) {
            // The bean is captured in the callback, so the map choice made in the dialog is
            // applied to this row's entity.
            DialogUtils.mapDialog(KhPlaceYwcListHolder.this.mContext, (tag, i) -> navigateToPlace(bean, tag, i));
        }

        private void openPlaceDetail(KhlvPlaceEntity bean, View view) {
            Bundle bundle = new Bundle();
            // Concatenation turns pcjlId into a String whatever its declared type.
            bundle.putString("id", bean.getPcjlId() + "");
            XIntentUtil.redirectToNextActivity(KhPlaceYwcListHolder.this.mContext, PaiChaPlaceCodeInfoActivity.class, bundle);
        }

        /**
         * Static forwarders that take an explicit holder; each calls that holder's private method
         * of the same name.
         */
        public static void navigateToPlace(ViewHolder holder, KhlvPlaceEntity bean, String tag, String i) {
            holder.navigateToPlace(bean, tag, i);
        }

        public static void openPlaceDetail(ViewHolder holder, KhlvPlaceEntity bean, View view) {
            holder.openPlaceDetail(bean, view);
        }

        public static void showMapDialog(ViewHolder holder, KhlvPlaceEntity bean, View view) {
            holder.showMapDialog(bean, view);
        }
    }
}
