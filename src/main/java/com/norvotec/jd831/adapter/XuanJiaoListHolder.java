/*
 * Binds XuanJiaoListEntity rows into item_xuan_jiao_list and opens a detail screen when a row is
 * tapped. onBindData fills the title, count, type name, address and time range, then installs a
 * click listener that packs the item's fields into a Bundle. The user's area code from
 * UserInfoUtils then picks which of two detail activities is started.
 */
package com.norvotec.jd831.adapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.view.recycle.IViewHolder;
import com.lannelix.base.view.recycle.XViewHolder;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.XuanJiaoListEntity;
import com.norvotec.jd831.ui.works.visit.XuanJiaoInfoActivity;
import com.norvotec.jd831.ui.works.visit.XuanJiaoInfoNewActivity;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.UserInfoUtils;

public class XuanJiaoListHolder extends IViewHolder {

    @Override
    public XViewHolder create(View itemView, RecyclerView.Adapter adapter) {
        return new ViewHolder(itemView, adapter);
    }

    @Override
    public int getLayout() {
        return R.layout.item_xuan_jiao_list;
    }

    public class ViewHolder extends XViewHolder<XuanJiaoListEntity> {

        private TextView mTvTitle;
        private ImageView mIvSpTag;
        private TextView mTvNum;
        private TextView mTvLx;
        private TextView mTvTime;
        private TextView mTvAddress;

        public ViewHolder(View itemView, RecyclerView.Adapter adapter) {
            super(itemView, adapter);
        }

        @Override
        public void initView(View itemView) {
            mTvTitle = itemView.findViewById(R.id.tv_title);
            mIvSpTag = itemView.findViewById(R.id.iv_sp_tag);
            mTvNum = itemView.findViewById(R.id.tv_num);
            mTvLx = itemView.findViewById(R.id.tv_lx);
            mTvTime = itemView.findViewById(R.id.tv_time);
            mTvAddress = itemView.findViewById(R.id.tv_address);
        }

        @Override
        public void onBindData(XuanJiaoListEntity data) {
            mTvTitle.setText(data.getZt());
            mTvNum.setText(StrUtils.getDev(data.getCyrs(), "0"));
            // getLx may be null. In that case the text is cleared so that a recycled row shows no
            // stale type name.
            if (data.getLx() != null) {
                mTvLx.setText(data.getLx().getName());
            } else {
                mTvLx.setText("");
            }
            mTvAddress.setText(StrUtils.getDev(data.getDz(), "无"));
            // A null start or end time is concatenated as the text "null".
            mTvTime.setText(data.getKssj() + " 至 " + data.getJssj());

            itemView.setOnClickListener(v -> openInfoPage(data, v));
        }

        /**
         * Each value is appended to "", so a null field becomes the string "null" rather than a
         * missing key. "rwbh" is the only optional key and is added only when it is non-empty.
         */
        private void openInfoPage(XuanJiaoListEntity data, View view) {
            Bundle bundle = new Bundle();
            bundle.putString("bh", data.getBh() + "");
            bundle.putString("zt", data.getZt() + "");
            bundle.putString("ewm", data.getEwmlj() + "");
            bundle.putString("num", data.getCyrs() + "");

            // Any exception thrown while reading rwbh is swallowed, and the Bundle is sent without
            // that key.
            try {
                if (!TextUtils.isEmpty(data.getRwbh())) {
                    bundle.putString("rwbh", data.getRwbh() + "");
                }
            } catch (Exception e){

            }

            // An area starting with "510121" opens XuanJiaoInfoNewActivity, and a null, empty or
            // other area opens XuanJiaoInfoActivity. getUserInfo() must be non-null at click time.
            String area = UserInfoUtils.getUserInfo().getYhXzqhdm();
            if (!TextUtils.isEmpty(area) && area.startsWith("510121")) {
                XIntentUtil.redirectToNextActivity(XuanJiaoListHolder.this.mContext, XuanJiaoInfoNewActivity.class, bundle);
            } else {
                XIntentUtil.redirectToNextActivity(XuanJiaoListHolder.this.mContext, XuanJiaoInfoActivity.class, bundle);
            }
        }

        /**
         * Static entry point that forwards a row click for the given holder to openInfoPage.
         */
        public static void onItemClick(ViewHolder holder, XuanJiaoListEntity data, View view) {
            holder.openInfoPage(data, view);
        }
    }
}
