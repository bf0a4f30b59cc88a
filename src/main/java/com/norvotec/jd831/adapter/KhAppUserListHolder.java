/*
 * Supplies the layout and view holder for AppUserListEntity rows. Each row shows a name, an
 * avatar, sex and status, fzrxm and the last login time. Two buttons and the row itself each get a
 * KhAppUserViewHolderClickListener, with codes 0, 1 and 2. Static methods give those listeners,
 * and the call dialog's KhAppUserDialogListener, access to the private actions. These actions show
 * a call dialog for fzrdh or xyrdh, dial that number, or open PeopleInfoActivity for xyrbh.
 */
package com.norvotec.jd831.adapter;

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
import com.norvotec.jd831.ui.user.PeopleInfoActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.XImageUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import unnamed.KhAppUserDialogListener;
import unnamed.KhAppUserViewHolderClickListener;

public class KhAppUserListHolder extends IViewHolder {
    @Override
    public XViewHolder create(View itemView, RecyclerView.Adapter adapter) {
        return new ViewHolder(itemView,adapter);
    }

    @Override
    public int getLayout() {
        return R.layout.item_kh_jf_wwc;
    }

    public class ViewHolder extends XViewHolder<AppUserListEntity>{
        /**
         * Filled once in initView and updated on each bind.
         */
        private RoundedImageView mIvHead;

        private TextView mTvName,mTvInfo,mTvKssj,mTvJssj;
        private TextView mBtNo;
        private TextView mBtPost;
        public ViewHolder(View itemView, RecyclerView.Adapter adapter) {
            super(itemView, adapter);
        }

        @Override
        public void initView(View v) {
            mIvHead = v.findViewById(R.id.iv_head);
            mTvName = v.findViewById(R.id.tv_name);
            mTvInfo = v.findViewById(R.id.tv_info);
            mTvKssj = v.findViewById(R.id.tv_kssj);
            mTvJssj = v.findViewById(R.id.tv_jssj);
            mBtNo = v.findViewById(R.id.bt_no);
            mBtPost = v.findViewById(R.id.bt_post);
        }

        @Override
        public void onBindData(AppUserListEntity data) {
            mTvName.setText(data.getXm());
            XImageUtils.load(KhAppUserListHolder.this.mContext,data.getImg(),mIvHead,R.mipmap.ic_def_head);
            // A missing enum leaves its part empty. With both missing, only the full-width space
            // separator remains.
            String zt = "";
            if (data.getRyyjztEnum() != null)
                zt = data.getRyyjztEnum().getName();
            String sex = "";
            if (data.getSexEnum() != null)
                sex = data.getSexEnum().getName();
            mTvInfo.setText(sex+"　"+zt);
            // mTvKssj and mTvJssj show the fzrxm and the last login time after fixed labels,
            // whatever their names suggest.
            mTvKssj.setText("管理人员："+data.getFzrxm());
            mTvJssj.setText("最近登录时间："+StrUtils.getDev(data.getLastloginTime(),"无"));
            // Listeners are made anew on each bind so they hold the current data. The codes are 0
            // for mBtPost, 1 for mBtNo and 2 for the row.
            mBtPost.setOnClickListener(new KhAppUserViewHolderClickListener(this,data,0));
            mBtNo.setOnClickListener(new KhAppUserViewHolderClickListener(this,data,1));
            itemView.setOnClickListener(new KhAppUserViewHolderClickListener(this,data,2));
        }

        /**
         * Static so listeners outside this class can reach the private dialFzrPhone.
         */
        public static void callFzrPhone(ViewHolder viewHolder, AppUserListEntity appUserListEntity, String s, String s1) {
            viewHolder.dialFzrPhone(appUserListEntity,s,s1);
        }


        /**
         * Static entry to showFzrCallDialog for the click listeners.
         */
        public static void onFzrCallClick(ViewHolder viewHolder, AppUserListEntity appUserListEntity, View view) {
            viewHolder.showFzrCallDialog(appUserListEntity,view);
        }

        /**
         * Static entry to dialXyrPhone, mirroring callFzrPhone.
         */
        public static void callXyrPhone(ViewHolder viewHolder, AppUserListEntity appUserListEntity, String s, String s1) {
            viewHolder.dialXyrPhone(appUserListEntity,s,s1);
        }
        /**
         * Static entry to openXyrPersonInfo.
         */
        public static void openXyrInfo(ViewHolder viewHolder, AppUserListEntity appUserListEntity, View view) {
            viewHolder.openXyrPersonInfo(appUserListEntity,view);
        }

        /**
         * Static entry to showXyrCallDialog.
         */
        public static void onXyrCallClick(ViewHolder viewHolder, AppUserListEntity appUserListEntity, View view) {
            viewHolder.showXyrCallDialog(appUserListEntity,view);
        }

        private void dialFzrPhone(AppUserListEntity appUserListEntity, String s, String s1) {
            // No empty check here, since showFzrCallDialog opens the dialog only when fzrdh is
            // non-empty.
            XTelUtils.callPhone(KhAppUserListHolder.this.mContext,appUserListEntity.getFzrdh());
        }

        private void showFzrCallDialog(AppUserListEntity appUserListEntity, View view) {
            // A null or empty number shows a toast instead of a dialog. The dialog's listener is
            // built with code 0 here, while showXyrCallDialog uses 1.
            if (!TextUtils.isEmpty(appUserListEntity.getFzrdh())){
                DialogUtils.showCallDialog(KhAppUserListHolder.this.mContext, appUserListEntity.getFzrdh(), new KhAppUserDialogListener(this,appUserListEntity,0));
            }else{
                XToastUtil.showToast(KhAppUserListHolder.this.mContext,"暂无联系电话");
            }
        }

        private void dialXyrPhone(AppUserListEntity appUserListEntity, String s, String s1) {
            // Same as dialFzrPhone but with xyrdh, which showXyrCallDialog checks for emptiness
            // first.
            XTelUtils.callPhone(KhAppUserListHolder.this.mContext,appUserListEntity.getXyrdh());
        }

        private void showXyrCallDialog(AppUserListEntity appUserListEntity, View view) {
            if (!TextUtils.isEmpty(appUserListEntity.getXyrdh())){
                DialogUtils.showCallDialog(KhAppUserListHolder.this.mContext, appUserListEntity.getXyrdh(), new KhAppUserDialogListener(this,appUserListEntity,1));
            }else{
                XToastUtil.showToast(KhAppUserListHolder.this.mContext,"暂无联系电话");
            }
        }

        private void openXyrPersonInfo(AppUserListEntity appUserListEntity, View view) {
            // xyrbh is turned into text with +"", so a null value is sent as the text null under
            // the key id.
            XIntentUtil.redirectToNextActivity(KhAppUserListHolder.this.mContext, PeopleInfoActivity.class,"id",appUserListEntity.getXyrbh()+"");
        }
    }
}
