/*
 * Lists CksBean.SxtsBean entries, each showing the getSxtMc name and a status badge chosen by
 * isSfzx. Tapping a row opens JkCenInfoActivity with three string fields taken from the entry. A
 * HolderClickListener with code 2 links the row to the static openCenterInfo bridge, which
 * forwards to the private jump method.
 */
package com.norvotec.jd831.adapter;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.view.recycle.IViewHolder;
import com.lannelix.base.view.recycle.XViewHolder;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.CksBean;
import com.norvotec.jd831.ui.works.qiye.v2.JkCenInfoActivity;

import unnamed.HolderClickListener;

public class JkCenterListHolder extends IViewHolder {
    @Override
    public XViewHolder create(View v,RecyclerView.Adapter adapter) {
        return new ViewHolder(v,adapter);
    }

    @Override
    public int getLayout() {
        return R.layout.item_jk_center_list;
    }

    public class ViewHolder extends XViewHolder<CksBean.SxtsBean> {
        private TextView mTvCkmc;
        private ImageView mIvLx;
        private TextView mTvLx;
        private LinearLayout mLinLx;

        public ViewHolder(View itemView,RecyclerView.Adapter adapter) {
            super(itemView,adapter);
        }

        @Override
        public void initView(View view) {
            mTvCkmc = view.findViewById(R.id.tv_ckmc);
            mIvLx = view.findViewById(R.id.iv_lx);
            mTvLx = view.findViewById(R.id.tv_lx);
            mLinLx = view.findViewById(R.id.lin_lx);
        }

        @Override
        public void onBindData(CksBean.SxtsBean item) {
            mTvCkmc.setText(item.getSxtMc());
            // Both branches set all four badge parts: icon, background, text and text color. A
            // recycled row therefore never mixes the online look of one item with the offline look
            // of another.
            if (item.isSfzx()) {
                mIvLx.setImageResource(R.drawable.bg_green_yuan);
                mLinLx.setBackgroundResource(R.drawable.bg_green_low_gen);
                mTvLx.setText("在线");
                mTvLx.setTextColor(Color.parseColor("#1CBA49"));
            } else {
                mIvLx.setImageResource(R.drawable.bg_red_low_yuan);
                mLinLx.setBackgroundResource(R.drawable.bg_red_low_gen);
                mTvLx.setText("离线");
                mTvLx.setTextColor(Color.parseColor("#F5554E"));
            }
            // A new listener with code 2 is attached on every bind, replacing the previous one, so
            // taps use the item now shown.
            itemView.setOnClickListener(new HolderClickListener(2,this,item));
        }

       /**
        * Static entry that runs the private jump for a given holder. The view argument is passed
        * on but not used.
        */
       public static void openCenterInfo(ViewHolder holder, CksBean.SxtsBean item, View view) {
           holder.jumpToCenterInfo(item,view);
        }

        private void jumpToCenterInfo(CksBean.SxtsBean item, View view) {
            Bundle bundle = new Bundle();
            // Keys are lowercase versions of the getters: getBfdz goes under "video", getGbTdh
            // under "gbtdh", getGbXlh under "gbxlh". A null getter result is stored as null.
            bundle.putString("video",item.getBfdz());
            bundle.putString("gbtdh",item.getGbTdh());
            bundle.putString("gbxlh",item.getGbXlh());
            XIntentUtil.redirectToNextActivity(mContext,JkCenInfoActivity.class,bundle);
        }
    }
}
