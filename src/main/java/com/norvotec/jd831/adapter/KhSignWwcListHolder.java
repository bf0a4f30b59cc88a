/*
 * Binds one AppUserListEntity row into item_kh_jf_wwc for a list where each row can place two
 * kinds of phone call or start a sign-in. onBindData fills the name, avatar, info line and time
 * labels, then wires bt_post to the getGlrydh number, bt_no to the getXyrdh number and the row
 * itself to startSignIn. Each call path checks the number first and shows a confirm dialog,
 * dialling only from the dialog callback; an empty number gives a toast instead. startSignIn
 * compares today's date with the row's getKssj to getJssj day range and opens SignAddActivity only
 * when today falls inside it.
 */
package com.norvotec.jd831.adapter;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.utils.XDateUtil;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XTelUtils;
import com.lannelix.base.utils.XToastUtil;
import com.lannelix.base.view.recycle.IViewHolder;
import com.lannelix.base.view.recycle.XViewHolder;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.AppUserListEntity;
import com.norvotec.jd831.ui.works.sign.SignAddActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.XImageUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.Date;

public class KhSignWwcListHolder extends IViewHolder {
    private String type;

    public KhSignWwcListHolder(String type) {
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
            // Only the name goes through getDev with a fallback. The manager and date texts below
            // concatenate the raw getter values, so a null one shows as the word null.
            mTvName.setText(StrUtils.getDev(bean.getXyrxm(), "无"));
            XImageUtils.load(KhSignWwcListHolder.this.mContext, bean.getImg(), mIvHead, R.mipmap.ic_def_head);

            // Each part falls back to an empty string when its object is null; with both null, the
            // info line is just the full-width space between them.
            String tsly = "";
            if (bean.getYjzt() != null) {
                tsly = bean.getYjzt().getName();
            }
            String xb = "";
            if (bean.getXb() != null) {
                xb = bean.getXb().getName();
            }
            mTvInfo.setText(xb+"　"+tsly);

            mTvGlry.setText("管理人员：" + bean.getGlryxm());
            mTvJssj.setText("结束时间：" + bean.getJssj());
            mTvKssj.setText("开始时间：" + bean.getKssj());
            // Listeners are set on each bind, so a recycled row acts on the bean it currently
            // displays.
            mBtPost.setOnClickListener(v -> confirmCallManager(bean, v));
            mBtNo.setOnClickListener(v -> confirmCallDeputy(bean, v));
            itemView.setOnClickListener(v -> startSignIn(bean, v));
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
            XTelUtils.callPhone(KhSignWwcListHolder.this.mContext, row.getGlrydh());
        }

        /**
         * TextUtils.isEmpty covers both null and empty. Either case ends in the toast, so neither
         * the dialog nor the call happens.
         */
        private void confirmCallManager(AppUserListEntity row, View view) {
            if (!TextUtils.isEmpty(row.getGlrydh())) {
                DialogUtils.showCallDialog(KhSignWwcListHolder.this.mContext, row.getGlrydh(), (s, i) -> callManager(row, s, i));
            } else {
                XToastUtil.showToast(KhSignWwcListHolder.this.mContext, "暂无联系电话");
            }
        }

        private void callDeputy(AppUserListEntity row, String s, String i) {
            XTelUtils.callPhone(KhSignWwcListHolder.this.mContext, row.getXyrdh());
        }

        /**
         * Same flow as the manager call, but for the getXyrdh number.
         */
        private void confirmCallDeputy(AppUserListEntity row, View view) {
            if (!TextUtils.isEmpty(row.getXyrdh())) {
                DialogUtils.showCallDialog(KhSignWwcListHolder.this.mContext, row.getXyrdh(), (s, i) -> callDeputy(row, s, i));
            } else {
                XToastUtil.showToast(KhSignWwcListHolder.this.mContext, "暂无联系电话");
            }
        }

        private void startSignIn(AppUserListEntity row, View view) {
            // Today is formatted to yyyy-MM-dd and parsed back, so nowDate carries no time of day
            // and is compared on the same day-only basis as the row's bounds.
            String today = XDateUtil.getStringByFormat(System.currentTimeMillis(), "yyyy-MM-dd");

            Date date = XDateUtil.getDateByFormat(today, "yyyy-MM-dd");
            long nowDate = date.getTime();

            // A null kssj or jssj is replaced by the fallback string before it is parsed with the
            // same pattern.
            Date parse = XDateUtil.getDateByFormat(StrUtils.getDev(row.getKssj(), "0000-00-00"), "yyyy-MM-dd");
            long ksdate = parse.getTime();

            Date jsDate = XDateUtil.getDateByFormat(StrUtils.getDev(row.getJssj(), "0000-00-00"), "yyyy-MM-dd");
            long jsdate = jsDate.getTime();

            // Both ends are inclusive. When kssj and jssj both equal today, neither check fires
            // and sign-in opens; a jssj of yesterday hits this toast and a kssj of tomorrow hits
            // the next one, each with the same message.
            if (jsdate < nowDate) {
                XToastUtil.showToast(KhSignWwcListHolder.this.mContext, "请在指定时间内进行签到");
                return;
            }

            if (nowDate < ksdate) {
                XToastUtil.showToast(KhSignWwcListHolder.this.mContext, "请在指定时间内进行签到");
                return;
            }

            // SignAddActivity gets id from getXyrbh, plus the tag and khl extras, each set to a
            // fixed string equal to its own key.
            Bundle bundle =new Bundle();
            bundle.putString("id",row.getXyrbh());
            bundle.putString("tag","tag");
            bundle.putString("khl","khl");
            XIntentUtil.redirectToNextActivity(KhSignWwcListHolder.this.mContext, SignAddActivity.class,bundle);

        }

        /**
         * Static forwarders; each calls the given holder's private method of the same name.
         */
        public static void confirmCallDeputy(ViewHolder holder, AppUserListEntity row, View view) {
            holder.confirmCallDeputy(row, view);
        }

        public static void confirmCallManager(ViewHolder holder, AppUserListEntity row, View view) {
            holder.confirmCallManager(row, view);
        }

        public static void startSignIn(ViewHolder holder, AppUserListEntity row, View view) {
            holder.startSignIn(row, view);
        }

        public static void callManager(ViewHolder holder, AppUserListEntity row, String s, String i) {
            holder.callManager(row, s, i);
        }

        public static void callDeputy(ViewHolder holder, AppUserListEntity row, String s, String i) {
            holder.callDeputy(row, s, i);
        }
    }
}
