/*
 * Binds one AppUserListEntity row for a list of finished sign-ins, reusing the item_kh_jf_wwc
 * layout shared with the other holders. initView shows the view divider and hides the lin_bo group
 * once. onBindData fills the name, avatar and info line, three date labels and the iv_yq marker,
 * and makes the row open SignInfoActivity for the entry.
 */
package com.norvotec.jd831.adapter;

import android.annotation.SuppressLint;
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
import com.norvotec.jd831.bean.AppUserListEntity;
import com.norvotec.jd831.ui.works.sign.SignInfoActivity;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.XImageUtils;
import com.makeramen.roundedimageview.RoundedImageView;

public class KhSignYwcListHolder extends IViewHolder {
    private String type;

    public KhSignYwcListHolder(String type) {
        this.type = type;
    }

    @Override
    public int getLayout() {
        return R.layout.item_kh_jf_wwc;
    }

    @Override
    public XViewHolder create(View itemView, RecyclerView.Adapter adapter) {
        return new ViewHolder(itemView, adapter);
    }

    public class ViewHolder extends XViewHolder<AppUserListEntity> {

        private RoundedImageView mIvHead;
        private TextView mTvName;
        private TextView mTvInfo;
        private TextView mTvGlry;
        private TextView mTvKssj;
        private TextView mTvJssj;
        private View mView;
        private LinearLayout mLinBo;
        private ImageView ivYq;

        public ViewHolder(View itemView, RecyclerView.Adapter adapter) {
            super(itemView, adapter);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindData(AppUserListEntity bean) {
            mTvName.setText(StrUtils.getDev(bean.getXyrxm(), "无"));
            XImageUtils.load(KhSignYwcListHolder.this.mContext, bean.getImg(), mIvHead, R.mipmap.ic_def_head);

            String tsly = "";
            if (bean.getYjzt() != null) {
                tsly = bean.getYjzt().getName();
            }
            String xb = "";
            if (bean.getXb() != null) {
                xb = bean.getXb().getName();
            }
            mTvInfo.setText(xb+"　"+tsly);

            // Texts are shifted against the view ids: tv_glry shows the start time, tv_kssj the
            // end time and tv_jssj the getYwsj time, with the fallback applied only to that last
            // one.
            mTvGlry.setText("开始时间：" + bean.getKssj());
            mTvKssj.setText("结束时间：" + bean.getJssj());
            mTvJssj.setText("签到时间：" + StrUtils.getDev(bean.getYwsj(), "无"));
            // Both branches set visibility because rows are recycled, and any value other than 2
            // hides the marker.
            if (bean.getRwzt() == 2) {
                ivYq.setVisibility(View.VISIBLE);//延签
            } else {
                ivYq.setVisibility(View.GONE);//正常完成
            }
            itemView.setOnClickListener(v -> openSignInfo(bean, v));
        }

        @Override
        public void initView(View itemView) {
            mIvHead = itemView.findViewById(R.id.iv_head);
            mTvName = itemView.findViewById(R.id.tv_name);
            mTvInfo = itemView.findViewById(R.id.tv_info);
            mTvGlry = itemView.findViewById(R.id.tv_glry);
            mTvKssj = itemView.findViewById(R.id.tv_kssj);
            mTvJssj = itemView.findViewById(R.id.tv_jssj);
            mView = itemView.findViewById(R.id.view);
            mLinBo = itemView.findViewById(R.id.lin_bo);
            ivYq = itemView.findViewById(R.id.iv_yq);
            // onBindData never changes these, so every row shows mView and hides the lin_bo group.
            mView.setVisibility(View.VISIBLE);
            mLinBo.setVisibility(View.GONE);

        }

        private void openSignInfo(AppUserListEntity row, View view) {
            Bundle bundle = new Bundle();
            // SignInfoActivity receives id from getYwbbh and pid from getXyrbh, each made into a
            // String by concatenation.
            bundle.putString("id", row.getYwbbh() + "");
            bundle.putString("pid", row.getXyrbh() + "");
            XIntentUtil.redirectToNextActivity(KhSignYwcListHolder.this.mContext, SignInfoActivity.class,bundle);
        }

        /**
         * Static forwarder to the given holder's private openSignInfo.
         */
        public static void openSignInfo(ViewHolder holder, AppUserListEntity row, View view) {
            holder.openSignInfo(row, view);
        }
    }
}
