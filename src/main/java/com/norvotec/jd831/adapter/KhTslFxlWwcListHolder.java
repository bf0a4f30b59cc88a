/*
 * Binds one AppUserListEntity row into item_kh_jf_wwc for two list kinds chosen by the
 * constructor's type string, "tsl" or "fxl". For both kinds, onBindData hides the start and end
 * time views and shows tv_glry with the manager name or "-". The two buttons dial the getGlrydh or
 * getXyrdh number after a confirm dialog, or show a toast when that number is empty. Tapping the
 * row opens PeopleInfoActivity for getXyrbh.
 */
package com.norvotec.jd831.adapter;

import android.annotation.SuppressLint;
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

public class KhTslFxlWwcListHolder extends IViewHolder {
    /**
     * Read on every bind to choose the label setup, so a null type would throw at the first equals
     * call.
     */
    private String type;

    public KhTslFxlWwcListHolder(String type) {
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
        private TextView mTvKssj;
        private TextView mTvJssj;
        private TextView mBtNo;
        private TextView mBtPost;
        private TextView mTvGlry;

        public ViewHolder(View itemView, RecyclerView.Adapter adapter) {
            super(itemView, adapter);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindData(AppUserListEntity bean) {
            mTvName.setText(StrUtils.getDev(bean.getXyrxm(), "无"));
            XImageUtils.load(KhTslFxlWwcListHolder.this.mContext, bean.getImg(), mIvHead, R.mipmap.ic_def_head);

            String tsly = "";
            if (bean.getYjzt() != null) {
                tsly = bean.getYjzt().getName();
            }
            String xb = "";
            if (bean.getXb() != null) {
                xb = bean.getXb().getName();
            }
            mTvInfo.setText(xb+"　"+tsly);

            // A type other than tsl or fxl skips both branches, so the date views are not hidden
            // and tv_glry is not set here; they keep whatever the layout or a previous bind left.
            if (KhTslFxlWwcListHolder.this.type.equals("tsl")) {
                mTvKssj.setVisibility(View.GONE);
                mTvJssj.setVisibility(View.GONE);
                // getDev turns a null manager name into "-", whereas the sign list prints the raw
                // value.
                mTvGlry.setText("管理人员：" + StrUtils.getDev(bean.getGlryxm(),"-"));
                mTvGlry.setVisibility(View.VISIBLE);
            } else if (KhTslFxlWwcListHolder.this.type.equals("fxl")) {
                mTvKssj.setVisibility(View.GONE);
                mTvJssj.setVisibility(View.GONE);
                mTvGlry.setText("管理人员：" + StrUtils.getDev(bean.getGlryxm(),"-"));
                mTvGlry.setVisibility(View.VISIBLE);
            }

            // Listeners are set on every bind, so a recycled row acts on the bean it now shows.
            mBtPost.setOnClickListener(v -> confirmCallManager(bean, v));
            mBtNo.setOnClickListener(v -> confirmCallDeputy(bean, v));
            itemView.setOnClickListener(v -> openPeopleInfo(bean, v));
        }

        @Override
        public void initView(View itemView) {
            mIvHead = itemView.findViewById(R.id.iv_head);
            mTvName = itemView.findViewById(R.id.tv_name);
            mTvInfo = itemView.findViewById(R.id.tv_info);
            mTvKssj = itemView.findViewById(R.id.tv_kssj);
            mTvJssj = itemView.findViewById(R.id.tv_jssj);
            mBtNo = itemView.findViewById(R.id.bt_no);
            mBtPost = itemView.findViewById(R.id.bt_post);
            mTvGlry = itemView.findViewById(R.id.tv_glry);
        }

        /**
         * The number comes from the captured row, not from the dialog's s and i arguments.
         */
        private void callManager(AppUserListEntity row, String s, String i) {
            XTelUtils.callPhone(KhTslFxlWwcListHolder.this.mContext, row.getGlrydh());
        }

        /**
         * TextUtils.isEmpty treats null and empty alike, so callManager is reached only with a
         * non-empty number.
         */
        private void confirmCallManager(AppUserListEntity row, View view) {
            if (!TextUtils.isEmpty(row.getGlrydh())) {
                DialogUtils.showCallDialog(KhTslFxlWwcListHolder.this.mContext, row.getGlrydh(), (s, i) -> callManager(row, s, i));
            } else {
                XToastUtil.showToast(KhTslFxlWwcListHolder.this.mContext, "暂无联系电话");
            }
        }

        private void callDeputy(AppUserListEntity row, String s, String i) {
            XTelUtils.callPhone(KhTslFxlWwcListHolder.this.mContext, row.getXyrdh());
        }

        /**
         * Same flow as the manager call, but for the getXyrdh number.
         */
        private void confirmCallDeputy(AppUserListEntity row, View view) {
            if (!TextUtils.isEmpty(row.getXyrdh())) {
                DialogUtils.showCallDialog(KhTslFxlWwcListHolder.this.mContext, row.getXyrdh(), (s, i) -> callDeputy(row, s, i));
            } else {
                XToastUtil.showToast(KhTslFxlWwcListHolder.this.mContext,"暂无联系电话");
            }
        }

        private void openPeopleInfo(AppUserListEntity row, View view) {
            Bundle bundle = new Bundle();
            // Sends id from getXyrbh, with the same fixed tag and khl extras that
            // KhSignWwcListHolder sends to SignAddActivity.
            bundle.putString("id", row.getXyrbh() + "");
            bundle.putString("tag", "tag");
            bundle.putString("khl", "khl");
            XIntentUtil.redirectToNextActivity(KhTslFxlWwcListHolder.this.mContext, PeopleInfoActivity.class,bundle);
        }

        /**
         * Static forwarders; each calls the given holder's private method of the same name.
         */
        public static void callDeputy(ViewHolder holder, AppUserListEntity row, String s, String i) {
            holder.callDeputy(row, s, i);
        }

        public static void callManager(ViewHolder holder, AppUserListEntity row, String s, String i) {
            holder.callManager(row, s, i);
        }

        public static void confirmCallDeputy(ViewHolder holder, AppUserListEntity row, View view) {
            holder.confirmCallDeputy(row, view);
        }

        public static void confirmCallManager(ViewHolder holder, AppUserListEntity row, View view) {
            holder.confirmCallManager(row, view);
        }

        public static void openPeopleInfo(ViewHolder holder, AppUserListEntity row, View view) {
            holder.openPeopleInfo(row, view);
        }
    }
}
