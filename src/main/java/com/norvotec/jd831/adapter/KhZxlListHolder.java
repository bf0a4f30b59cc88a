/*
 * Builds list rows for AppUserListEntity records on the item_kh_jf_wwc layout, reading a different
 * set of fields: Xyrxm, Img, the Xb and Yjzt objects, Glryxm and Ryejzt. create and getLayout give
 * RecyclerView the row holder and the layout. onBindData fills the row and wires three taps: the
 * post button calls Glrydh, the no button calls Xyrdh, and the row itself opens
 * PeopleInfoActivity.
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
import com.norvotec.jd831.utils.XImageUtils;
import com.makeramen.roundedimageview.RoundedImageView;

public class KhZxlListHolder extends IViewHolder {


    @Override
    public XViewHolder create(View rootView, RecyclerView.Adapter adapter) {
        return new ViewHolder(rootView, adapter);
    }

    @Override
    public int getLayout() {
        return R.layout.item_kh_jf_wwc;
    }

    /**
     * Every view that initView looks up is either written or given a listener in onBindData.
     */
    public class ViewHolder extends XViewHolder<AppUserListEntity> {

        private RoundedImageView mIvHead;
        private TextView mTvName;
        private TextView mTvInfo;
        private TextView mTvKssj;
        private TextView mTvJssj;
        private TextView mBtNo;
        private TextView mBtPost;


        public ViewHolder(View rootView, RecyclerView.Adapter adapter) {
            super(rootView, adapter);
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
        }


        @Override
        public void onBindData(AppUserListEntity item) {

            mTvName.setText(item.getXyrxm());

            XImageUtils.load(mContext, item.getImg(), mIvHead, R.mipmap.ic_def_head);

            // Xb and Yjzt are objects whose getName supplies the text, and a null object gives an
            // empty string. For example, a present Xb with a null Yjzt shows the sex name, then a
            // full-width space, then nothing.
            String yjzt = item.getYjzt() != null ? item.getYjzt().getName() : "";
            String xb = item.getXb() != null ? item.getXb().getName() : "";
            mTvInfo.setText(xb + "　" + yjzt);
            // There is no null guard here, so a null Glryxm shows as "管理人员：null".
            mTvKssj.setText("管理人员：" + item.getGlryxm());
            mTvJssj.setText(item.getRyejzt());

            // Each bind replaces the listeners, so a recycled row acts on the item bound now.
            mBtPost.setOnClickListener(v -> callGlrDialog(item, v));
            mBtNo.setOnClickListener(v -> callXyrDialog(item, v));
            itemView.setOnClickListener(v -> openPeopleInfo(item, v));

        }

        private void callXyrPhone(AppUserListEntity item, String msg, String index) {
            XTelUtils.callPhone(mContext, item.getXyrdh());
        }

        /**
         * A null or empty Xyrdh shows the "暂无联系电话" toast. Otherwise the call dialog is shown, and
         * dialing runs only from its callback through callXyrPhone.
         */
        private void callXyrDialog(AppUserListEntity item, View view) {
            String phone = item.getXyrdh();
            if (!TextUtils.isEmpty(phone)) {
                DialogUtils.showCallDialog(mContext, phone, (msg, index) -> callXyrPhone(item, msg, index));
            } else {
                XToastUtil.showToast(mContext, "暂无联系电话");
            }

        }

        private void callGlrPhone(AppUserListEntity item, String msg, String index) {
            XTelUtils.callPhone(mContext, item.getGlrydh());
        }

        /**
         * This is the same pattern for Glrydh. The callback's msg and index are passed along, but
         * the number is read from the item.
         */
        private void callGlrDialog(AppUserListEntity item, View view) {
            String phone = item.getGlrydh();
            if (!TextUtils.isEmpty(phone)) {
                DialogUtils.showCallDialog(mContext, phone, (msg, index) -> callGlrPhone(item, msg, index));
            } else {
                XToastUtil.showToast(mContext, "暂无联系电话");
            }

        }

        /**
         * Xyrbh is sent under the key "id", and + "" turns a null Xyrbh into the string "null".
         */
        private void openPeopleInfo(AppUserListEntity item, View view) {
            XIntentUtil.redirectToNextActivity(mContext, PeopleInfoActivity.class, "id", item.getXyrbh() + "");
        }

        /**
         * These static forwarders call the matching private method on the given holder.
         */
        public static void callGlrDialog(ViewHolder holder, AppUserListEntity item, View view) {
            holder.callGlrDialog(item, view);
        }

        public static void callGlrPhone(ViewHolder holder, AppUserListEntity item, String msg, String index) {
            holder.callGlrPhone(item, msg, index);
        }

        public static void callXyrDialog(ViewHolder holder, AppUserListEntity item, View view) {
            holder.callXyrDialog(item, view);
        }

        public static void callXyrPhone(ViewHolder holder, AppUserListEntity item, String msg, String index) {
            holder.callXyrPhone(item, msg, index);
        }

        public static void openPeopleInfo(ViewHolder holder, AppUserListEntity item, View view) {
            holder.openPeopleInfo(item, view);
        }
    }

}
