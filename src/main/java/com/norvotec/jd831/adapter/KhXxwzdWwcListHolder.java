/*
 * Builds list rows for AppUserListEntity records on the item_kh_jf_wwc layout. Each row shows a
 * photo, the name, sex and Rylx, the Fzrxm manager name and the Xxwzd completeness text. The outer
 * IViewHolder gives RecyclerView a layout id through getLayout and a per-row ViewHolder through
 * create. onBindData fills the views and wires three taps. The post button and the no button each
 * open a call dialog for one of two phone numbers, and a tap on the row opens PeopleInfoActivity
 * for that record.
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
import com.norvotec.jd831.ui.user.PeopleInfoActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.XImageUtils;
import com.makeramen.roundedimageview.RoundedImageView;

public class KhXxwzdWwcListHolder extends IViewHolder {

    private String type;

    public KhXxwzdWwcListHolder(String type) {
        this.type = type;
    }

    @Override
    public XViewHolder create(View rootView, RecyclerView.Adapter adapter) {
        return new ViewHolder(rootView, adapter);
    }

    @Override
    public int getLayout() {
        return R.layout.item_kh_jf_wwc;
    }

    /**
     * Holds one row's views. initView looks them up once by id from the inflated layout, and
     * onBindData rewrites them for each record the row is reused for.
     */
    public class ViewHolder extends XViewHolder<AppUserListEntity> {

        private RoundedImageView mIvHead;
        private TextView mTvName;
        private TextView mTvInfo;
        private TextView mTvKssj;
        private TextView mTvJssj;
        private TextView mBtNo;
        private TextView mBtPost;
        private TextView mTvGlry;
        private View view1;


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
            mTvGlry = view.findViewById(R.id.tv_glry);
            view1 = view.findViewById(R.id.view1);
        }

        @Override
        public void onBindData(AppUserListEntity item) {
            // The name goes through StrUtils.getDev with "无" as its second argument, and the
            // manager name below is handled the same way.
            mTvName.setText(StrUtils.getDev(item.getXm(), "无"));

            XImageUtils.load(mContext, item.getXp(), mIvHead, R.mipmap.ic_def_head);

            mTvInfo.setText(item.getSex() + "　" + item.getRylx());
            mTvKssj.setText("管理人员：" + StrUtils.getDev(item.getFzrxm(), "无"));
            mTvJssj.setText("信息完整度：" + item.getXxwzdStr());

            // The listeners are set again on every bind because the row is recycled. Each lambda
            // captures the item bound now, so a tap acts on the record the row currently shows.
            mBtPost.setOnClickListener(v -> callGlryDialog(item, v));
            mBtNo.setOnClickListener(v -> callXdryDialog(item, v));
            itemView.setOnClickListener(v -> openPeopleInfo(item, v));

        }

        /**
         * The msg and index from the dialog callback are accepted to fit its shape, but the number
         * dialed is read from the item.
         */
        private void callGlryPhone(AppUserListEntity item, String msg, String index) {
            XTelUtils.callPhone(mContext, item.getGzrydh());
        }

        /**
         * TextUtils.isEmpty covers both null and "", so either case shows a toast saying there is
         * no contact number. Otherwise the number is dialed only from the dialog's callback.
         */
        private void callGlryDialog(AppUserListEntity item, View view) {
            String phone = item.getGzrydh();
            if (!TextUtils.isEmpty(phone)) {
                DialogUtils.showCallDialog(mContext, phone, (msg, index) -> callGlryPhone(item, msg, index));
            } else {
                XToastUtil.showToast(mContext, "暂无联系电话");
            }

        }

        private void callXdryPhone(AppUserListEntity item, String msg, String index) {
            XTelUtils.callPhone(mContext, item.getXdrydh());
        }

        /**
         * This follows the same flow as callGlryDialog but uses Xdrydh, and it is reached from the
         * no button.
         */
        private void callXdryDialog(AppUserListEntity item, View view) {
            String phone = item.getXdrydh();
            if (!TextUtils.isEmpty(phone)) {
                DialogUtils.showCallDialog(mContext, phone, (msg, index) -> callXdryPhone(item, msg, index));
            } else {
                XToastUtil.showToast(mContext, "暂无联系电话");
            }

        }

        /**
         * Xyrbh is sent under the key "id" as a string. The + "" conversion turns a null Xyrbh
         * into "null" rather than throwing.
         */
        private void openPeopleInfo(AppUserListEntity item, View view) {
            Bundle bundle = new Bundle();
            bundle.putString("id", item.getXyrbh() + "");
            XIntentUtil.redirectToNextActivity(mContext, PeopleInfoActivity.class, bundle);
        }

        /**
         * These static methods forward to the private instance methods of the given holder.
         * callPostDialog and callPostPhone forward to the Xdry pair.
         */
        public static void callGlryDialog(ViewHolder holder, AppUserListEntity item, View view) {
            holder.callGlryDialog(item, view);
        }

        public static void callGlryPhone(ViewHolder holder, AppUserListEntity item, String msg, String index) {
            holder.callGlryPhone(item, msg, index);
        }

        public static void openPeopleInfo(ViewHolder holder, AppUserListEntity item, View view) {
            holder.openPeopleInfo(item, view);
        }

        public static void callPostDialog(ViewHolder holder, AppUserListEntity item, View view) {
            holder.callXdryDialog(item, view);
        }

        public static void callPostPhone(ViewHolder holder, AppUserListEntity item, String msg, String index) {
            holder.callXdryPhone(item, msg, index);
        }
    }

}
