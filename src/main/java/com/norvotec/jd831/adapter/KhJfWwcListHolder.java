/*
 * Binds AppUserListEntity rows for a list of unfinished items, each with two call buttons and a
 * row click that opens an add screen. onBindData fills the name, photo, info and time lines and
 * attaches listeners that capture the bound item. Each call button first checks its number, then
 * either shows a call dialog whose callback dials or shows a toast when the number is empty. The
 * row click uses the constructor's type string to choose between HomeVisitAddActivity and
 * TalkAddActivity.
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
import com.norvotec.jd831.ui.works.talk.TalkAddActivity;
import com.norvotec.jd831.ui.works.visit.HomeVisitAddActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.XImageUtils;
import com.makeramen.roundedimageview.RoundedImageView;

public class KhJfWwcListHolder extends IViewHolder {

    /**
     * Compared with "jf" through equals on each row click, so it must be non-null. Any other
     * value, including "", opens the talk screen.
     */
    private String type;

    public KhJfWwcListHolder(String type) {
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
        private TextView mTvName;
        private TextView mTvInfo, mTvKssj, mTvJssj;
        private TextView mBtNo, mBtPost;
        private TextView mTvGlry;


        public ViewHolder(View itemView, RecyclerView.Adapter<RecyclerView.ViewHolder> adapter) {
            super(itemView, adapter);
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
        public void onBindData(AppUserListEntity item) {
            // The name goes through StrUtils.getDev with a fallback text, and the photo load is
            // given R.mipmap.ic_def_head as its default image.
            mTvName.setText(StrUtils.getDev(item.getXyrxm(), "无"));
            XImageUtils.load(mContext, item.getImg(), mIvHead, R.mipmap.ic_def_head);
            // A null yjzt or xb object gives an empty string, so the info line then keeps only the
            // full-width separator for that part.
            String yjzt = item.getYjzt() != null ? item.getYjzt().getName() : "";
            String xb = item.getXb() != null ? item.getXb().getName() : "";
            mTvInfo.setText(xb + "　" + yjzt);
            // Unlike the completed-list holders, each text row here shows the field its view id
            // names: manager name, start time and end time.
            mTvGlry.setText("管理人员：" + item.getGlryxm());
            mTvKssj.setText("开始时间：" + item.getKssj());
            mTvJssj.setText("结束时间：" + item.getJssj());
            // Set on every bind so a recycled view's buttons and row click always act on the item
            // it now shows.
            mBtPost.setOnClickListener(view -> promptGlryCall(item, view));
            mBtNo.setOnClickListener(view -> promptXyrCall(item, view));
            itemView.setOnClickListener(view -> openAdd(item, view));

        }

        /**
         * The dialog's two callback strings are ignored, and the number is read again from the
         * item when dialing.
         */
        private void dialGlryPhone(AppUserListEntity item, String first, String second) {
            XTelUtils.callPhone(mContext, item.getGlrydh());
        }

        private void promptGlryCall(AppUserListEntity item, View view) {
            // TextUtils.isEmpty is true for both null and "", and either case leads to the
            // no-number toast.
            if (!TextUtils.isEmpty(item.getGlrydh())) {
                DialogUtils.showCallDialog(mContext, item.getGlrydh(), (first, second) -> dialGlryPhone(item, first, second));
            } else {
                XToastUtil.showToast(mContext, "暂无联系电话");
            }
        }

        private void dialXyrPhone(AppUserListEntity item, String first, String second) {
            XTelUtils.callPhone(mContext, item.getXyrdh());
        }

        private void promptXyrCall(AppUserListEntity item, View view) {
            if (!TextUtils.isEmpty(item.getXyrdh())) {
                DialogUtils.showCallDialog(mContext, item.getXyrdh(), (first, second) -> dialXyrPhone(item, first, second));
            } else {
                XToastUtil.showToast(mContext, "暂无联系电话");
            }
        }

        private void openAdd(AppUserListEntity item, View view) {
            Bundle bundle = new Bundle();
            // id is xyrbh turned into text, while tag and khl carry fixed strings equal to their
            // keys. Both add screens receive the same bundle.
            bundle.putString("id", item.getXyrbh() + "");
            bundle.putString("tag", "tag");
            bundle.putString("khl", "khl");
            if (type.equals("jf")) {
                XIntentUtil.redirectToNextActivity(mContext, HomeVisitAddActivity.class, bundle);
            } else {
                XIntentUtil.redirectToNextActivity(mContext, TalkAddActivity.class, bundle);
            }

        }

        /**
         * These static methods take a holder explicitly and only delegate to its matching private
         * instance method.
         */
        public static void callGlryPhone(ViewHolder holder, AppUserListEntity item, String first, String second) {
            holder.dialGlryPhone(item, first, second);
        }

        public static void callXyrPhone(ViewHolder holder, AppUserListEntity item, String first, String second) {
            holder.dialXyrPhone(item, first, second);
        }

        public static void showGlryCallDialog(ViewHolder holder, AppUserListEntity item, View view) {
            holder.promptGlryCall(item, view);
        }

        public static void showXyrCallDialog(ViewHolder holder, AppUserListEntity item, View view) {
            holder.promptXyrCall(item, view);
        }

        public static void openAddPage(ViewHolder holder, AppUserListEntity item, View view) {
            holder.openAdd(item, view);
        }
    }
}
