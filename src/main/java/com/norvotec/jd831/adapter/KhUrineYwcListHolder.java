/*
 * Fills item_kh_jf_wwc rows from AppUserListEntity records for a list whose rows open
 * UrineInfoActivity and offer no call buttons. initView looks up the views once and hides the
 * lin_bo row. onBindData sets the name, avatar, sex and status, three time lines and the iv_yq
 * marker. The constructor's type chooses the label of the last time line.
 */
package com.norvotec.jd831.adapter;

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
import com.norvotec.jd831.ui.works.urine.UrineInfoActivity;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.XImageUtils;
import com.makeramen.roundedimageview.RoundedImageView;

public class KhUrineYwcListHolder extends IViewHolder {
    private String type;

    public KhUrineYwcListHolder(String type) {
        this.type = type;
    }

    @Override
    public int getLayout() {
        return R.layout.item_kh_jf_wwc;
    }

    @Override
    public XViewHolder create(View view, RecyclerView.Adapter adapter) {
        return new ViewHolder(view, adapter);
    }

    public class ViewHolder extends XViewHolder<AppUserListEntity> {
        private RoundedImageView mIvHead;
        private TextView mTvName, mTvInfo, mTvGlry, mTvKssj, mTvJssj;
        private ImageView ivYq;
        private View mView;
        private LinearLayout mLinBo;

        public ViewHolder(View itemView, RecyclerView.Adapter adapter) {
            super(itemView, adapter);
        }

        @Override
        public void initView(final View view) {
            mIvHead = view.findViewById(R.id.iv_head);
            mTvName = view.findViewById(R.id.tv_name);
            mTvInfo = view.findViewById(R.id.tv_info);
            mTvGlry = view.findViewById(R.id.tv_glry);
            mTvKssj = view.findViewById(R.id.tv_kssj);
            mTvJssj = view.findViewById(R.id.tv_jssj);
            mView = view.findViewById(R.id.view);
            mLinBo = view.findViewById(R.id.lin_bo);
            ivYq = view.findViewById(R.id.iv_yq);
            mView.setVisibility(View.VISIBLE);
            // Hidden once here; onBindData never shows it, so it stays hidden on every row this
            // holder binds.
            mLinBo.setVisibility(View.GONE);
        }

        @Override
        public void onBindData(final AppUserListEntity bean) {
            mTvName.setText(StrUtils.getDev(bean.getXyrxm(), "无"));
            XImageUtils.load(mContext, bean.getImg(), mIvHead, R.mipmap.ic_def_head);

            String yjzt = bean.getYjzt() != null ? bean.getYjzt().getName() : "";
            String xb = bean.getXb() != null ? bean.getXb().getName() : "";
            mTvInfo.setText(xb + "　" + yjzt);
            // Each label sits one view down from its id: tv_glry carries the start time, tv_kssj
            // the end time and tv_jssj the ywsj time. These are raw getters, so a null prints as
            // "null".
            mTvGlry.setText("开始时间：" + bean.getKssj());
            mTvKssj.setText("结束时间：" + bean.getJssj());
            // type must not be null. "nj" gives the "尿检时间：" label, and any other value gives
            // "发检时间：". Both use getYwsj with "无" passed to getDev.
            if (type.equals("nj")) {
                mTvJssj.setText("尿检时间：" + StrUtils.getDev(bean.getYwsj(), "无"));
            } else {
                mTvJssj.setText("发检时间：" + StrUtils.getDev(bean.getYwsj(), "无"));
            }
            // Only rwzt 2 shows the marker. The else branch keeps a recycled row from carrying an
            // earlier row's marker.
            if (bean.getRwzt() == 2) {
                ivYq.setVisibility(View.VISIBLE);
            } else {
                ivYq.setVisibility(View.GONE);
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openUrineInfo(bean, v);
                }
            });
        }

        /**
         * 点击打开尿检详情
         */
        public void openUrineInfo(AppUserListEntity item, View view) {
            // id is the ywbbh record number and pid is the person's xyrbh. The "" prefix turns
            // each into a String, with a null becoming "null".
            Bundle bundle = new Bundle();
            bundle.putString("id", "" + item.getYwbbh());
            bundle.putString("pid", "" + item.getXyrbh());

            XIntentUtil.redirectToNextActivity(mContext, UrineInfoActivity.class, bundle);
        }

        /**
         * Forwards to the holder's own method so code with a holder reference can open the same
         * details page as a row tap.
         */
        public static void openUrineInfo(ViewHolder holder, AppUserListEntity item, View view) {
            holder.openUrineInfo(item, view);
        }
    }
}
