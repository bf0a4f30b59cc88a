/*
 * Fills item_kh_jf_wwc rows from AppUserListEntity records with name, avatar, sex and status,
 * manager, and start and end times. The outer class gives the layout id and builds the inner
 * ViewHolder. The holder finds its views once in initView and sets text and click listeners on
 * each onBindData. The two buttons open call dialogs for the manager's and the person's numbers.
 * Tapping the row opens UrineAddActivity with the person's id.
 */
package com.norvotec.jd831.adapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XTelUtils;
import com.lannelix.base.utils.XToastUtil;
import com.lannelix.base.view.recycle.IViewHolder;
import com.lannelix.base.view.recycle.XViewHolder;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.AppUserListEntity;
import com.norvotec.jd831.ui.works.urine.UrineAddActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.XImageUtils;
import com.makeramen.roundedimageview.RoundedImageView;

public class KhUrineWwcListHolder extends IViewHolder {
    private String type;

    public KhUrineWwcListHolder(String type) {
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
        private TextView mTvName, mTvInfo, mTvGlry, mTvKssj, mTvJssj, mBtNo, mBtPost;

        public ViewHolder(View itemView, RecyclerView.Adapter adapter) {
            super(itemView, adapter);
        }


        @Override
        public void initView(final View view) {
            // No visibility is changed here, unlike the other holders on this layout, so the
            // separator, the lin_bo row and the iv_yq marker keep the layout's own visibility.
            mIvHead = view.findViewById(R.id.iv_head);
            mTvName = view.findViewById(R.id.tv_name);
            mTvInfo = view.findViewById(R.id.tv_info);
            mTvKssj = view.findViewById(R.id.tv_kssj);
            mTvJssj = view.findViewById(R.id.tv_jssj);
            mBtNo = view.findViewById(R.id.bt_no);
            mBtPost = view.findViewById(R.id.bt_post);
            mTvGlry = view.findViewById(R.id.tv_glry);
        }

        @Override
        public void onBindData(final AppUserListEntity bean) {
            // Only the name goes through getDev, here with "无". The manager and time lines below
            // concatenate the raw getters, so a null there shows as text, e.g. "管理人员：null".
            mTvName.setText(StrUtils.getDev(bean.getXyrxm(), "无"));
            XImageUtils.load(mContext, bean.getImg(), mIvHead, R.mipmap.ic_def_head);

            String yjzt = bean.getYjzt() != null ? bean.getYjzt().getName() : "";
            String xb = bean.getXb() != null ? bean.getXb().getName() : "";
            // A null sex or status becomes an empty part, so with both null the line holds only
            // the full-width space.
            mTvInfo.setText(xb + "　" + yjzt);

            mTvGlry.setText("管理人员：" + bean.getGlryxm());
            mTvJssj.setText("结束时间：" + bean.getJssj());
            mTvKssj.setText("开始时间：" + bean.getKssj());
            // Listeners are set again on every bind so that clicks on a recycled row use the bean
            // now bound.
            mBtPost.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showGlrCallDialog(bean, v);
                }
            });
            mBtNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showXyrCallDialog(bean, v);
                }
            });
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openUrineAdd(bean,v);
                }
            });
        }


        /**
         * A null or empty manager number shows a toast and no dialog; otherwise the dialog's
         * callback dials through callGlrPhone.
         */
        private void showGlrCallDialog(AppUserListEntity bean, View v) {
            if (!TextUtils.isEmpty(bean.getGlrydh())) {
                DialogUtils.showCallDialog(mContext, bean.getGlrydh(), (telNum, text) -> callGlrPhone(bean, telNum, text));
            } else {
                XToastUtil.showToast(mContext, "暂无联系电话");
            }
        }

        /**
         * Dials getGlrydh from the bean, the same number showGlrCallDialog checked before opening
         * the dialog.
         */
        private void callGlrPhone(AppUserListEntity bean, String telNum, String text) {
            XTelUtils.callPhone(mContext, bean.getGlrydh());
        }

        private void showXyrCallDialog(AppUserListEntity bean, View v) {
            if (!TextUtils.isEmpty(bean.getXyrdh())) {
                DialogUtils.showCallDialog(mContext, bean.getXyrdh(), (telNum, text) -> callXyrPhone(bean, telNum, text));
            } else {
                XToastUtil.showToast(mContext, "暂无联系电话");
            }
        }

        private void callXyrPhone(AppUserListEntity bean, String telNum, String text) {
            XTelUtils.callPhone(mContext, bean.getXyrdh());
        }

        /**
         * 点击打开尿检录入页面
         */
        public void openUrineAdd(AppUserListEntity item, View view) {
            Bundle bundle = new Bundle();
            // Passes getXyrbh as it is, without the "" prefix the people-info holder uses. tag and
            // khl are fixed extras sent with the id.
            bundle.putString("id", item.getXyrbh());
            bundle.putString("tag", "tag");
            bundle.putString("khl", "khl");
            XIntentUtil.redirectToNextActivity(mContext, UrineAddActivity.class, bundle);
        }

        /**
         * The static methods only forward to the holder's own methods, giving code with a
         * ViewHolder reference the same actions as the clicks.
         */
        public static void callGlrPhone(ViewHolder holder, AppUserListEntity bean, String telNum, String text) {
            holder.callGlrPhone(bean, telNum, text);
        }

        public static void callXyrPhone(ViewHolder holder, AppUserListEntity bean, String telNum, String text) {
            holder.callXyrPhone(bean, telNum, text);
        }

        public static void openUrineAdd(ViewHolder holder, AppUserListEntity item, View view) {
            holder.openUrineAdd(item, view);
        }

        public static void showGlrCallDialog(ViewHolder holder, AppUserListEntity bean, View v) {
            holder.showGlrCallDialog(bean, v);
        }

        public static void showXyrCallDialog(ViewHolder holder, AppUserListEntity bean, View v) {
            holder.showXyrCallDialog(bean, v);
        }
    }
}
