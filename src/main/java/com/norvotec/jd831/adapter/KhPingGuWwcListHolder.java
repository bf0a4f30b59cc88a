/*
 * Binds AppUserListEntity rows for a list that offers phone calls and a new-assessment entry for
 * each person. The inner ViewHolder fills name, avatar, gender and yjzt, manager, and the start
 * and end times, then wires three clicks. bt_post calls the manager's number, bt_no calls the
 * entity's own xyrdh, and the whole row opens PingGuNewAddActivity. Each call first checks that
 * the number is non-empty, shows a confirm dialog through DialogUtils, and dials only from that
 * dialog's callback. The static methods forward to the private ones with an explicit holder.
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
import com.norvotec.jd831.ui.works.jidu.PingGuNewAddActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.XImageUtils;
import com.makeramen.roundedimageview.RoundedImageView;

public class KhPingGuWwcListHolder extends IViewHolder {
    private String type;
    public KhPingGuWwcListHolder(String type){
        this.type = type;
    }
    @Override
    public XViewHolder create(View view, RecyclerView.Adapter adapter) {
        return new ViewHolder(view,adapter);
    }
    @Override
    public int getLayout() {
        return R.layout.item_kh_jf_wwc;
    }

    public class ViewHolder extends XViewHolder<AppUserListEntity> {
        private TextView mTvName,mTvInfo,mTvKssj,mTvJssj,mBtNo,mBtPost,mTvGlry;
        private RoundedImageView mIvHead;
        public ViewHolder(View itemView, RecyclerView.Adapter mAdapter) {
            super(itemView,mAdapter);
        }

        @Override
        public void initView(View view) {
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
        public void onBindData(AppUserListEntity entity) {
            mTvName.setText(StrUtils.getDev(entity.getXyrxm(),"无"));
            XImageUtils.load(mContext,entity.getImg(),mIvHead,R.mipmap.ic_def_head);
            // Each part starts empty and is filled only when its object is non-null, so a missing
            // xb or yjzt never throws. With xb null and yjzt named A, the text is a full-width
            // space followed by A.
            String yjztName = "";
            String xbName = "";
            if (entity.getYjzt() != null)yjztName = entity.getYjzt().getName();
            if (entity.getXb() != null)xbName = entity.getXb().getName();
            mTvInfo.setText(xbName + "　" + yjztName);
            mTvGlry.setText("管理人员：" +entity.getGlryxm());
            mTvJssj.setText("结束时间："+entity.getJssj());
            mTvKssj.setText( "开始时间："+entity.getKssj());

            // Listeners are set again on each bind so the lambdas capture the current entity;
            // otherwise a recycled row would act on the item it showed before.
            mBtPost.setOnClickListener(v -> showCallManagerDialogInner(entity, v));
            mBtNo.setOnClickListener(v -> showCallDialogInner(entity, v));
            itemView.setOnClickListener(v -> openPingGuAddInner(entity, v));
        }

        private void showCallDialogInner(AppUserListEntity entity, View view) {
            // With no xyrdh, a toast says there is no contact phone and no dialog opens.
            if (!TextUtils.isEmpty(entity.getXyrdh())){
                DialogUtils.showCallDialog(mContext,entity.getXyrdh(),(s, s1) -> dialXyrNumber(entity, s, s1));
            }else{
                XToastUtil.showToast(mContext, "暂无联系电话");
            }
        }

        private void dialXyrNumber(AppUserListEntity entity, String s, String s1) {
            // Dials the number read again from the entity, not the values the dialog passes back.
            XTelUtils.callPhone(mContext,entity.getXyrdh());
        }

        private void dialCallManagerNumber(AppUserListEntity entity ,String s, String s1) {
            XTelUtils.callPhone(mContext,entity.getGlrydh());
        }

        private void showCallManagerDialogInner(AppUserListEntity entity , View view) {
            // Same guard as showCallDialogInner, but on glrydh, the number bt_post dials.
            if (!TextUtils.isEmpty(entity.getGlrydh())){
                DialogUtils.showCallDialog(mContext,entity.getGlrydh(),(s, s1) -> dialCallManagerNumber(entity, s, s1));
            }else{
                XToastUtil.showToast(mContext, "暂无联系电话");
            }
        }

        private void openPingGuAddInner(AppUserListEntity entity, View view) {
            Bundle bundle = new Bundle();
            // Only xyrbh identifies the person here; tag and khl carry fixed strings equal to
            // their own keys.
            bundle.putString("id", entity.getXyrbh());
            bundle.putString("tag", "tag");
            bundle.putString("khl", "khl");
            XIntentUtil.redirectToNextActivity(mContext, PingGuNewAddActivity.class, bundle);
        }




        /**
         * Static entry points take the holder as an argument and delegate, so the click and dial
         * logic exists once, in the private methods.
         */
        public static void onFirstActionClick(ViewHolder holder, AppUserListEntity entity, View view) {
            holder.showCallManagerDialogInner(entity, view);
        }

        public static void onSecondActionClick(ViewHolder holder, AppUserListEntity entity, View view) {
            holder.showCallDialogInner(entity, view);
        }

        public static void onThirdActionClick(ViewHolder holder, AppUserListEntity entity, View view) {
            holder.openPingGuAddInner(entity, view);
        }

        public static void dialCallManager(ViewHolder holder, AppUserListEntity entity, String s, String s1) {
            holder.dialCallManagerNumber(entity, s, s1);
        }

        public static void dialXyr(ViewHolder holder, AppUserListEntity entity, String s, String s1) {
            holder.dialXyrNumber(entity, s, s1);
        }
    }

}
