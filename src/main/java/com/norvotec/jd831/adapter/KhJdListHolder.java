/*
 * Binds AppUserListEntity rows for a report list that runs in one of two modes chosen at
 * construction. Pending rows show the manager, start and end time and two call buttons. Completed
 * rows hide the buttons and show the dates plus a report date. onBindData fills the views and
 * wires three listeners. Each call button goes through a prompt step that opens a call dialog or
 * shows a toast, and the row click goes to openReport. type picks the report-date label and a
 * bundle flag, sfwc picks both the bind layout and the target activity, and the static helpers
 * forward to the private steps.
 */
package com.norvotec.jd831.adapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XTelUtils;
import com.lannelix.base.utils.XToastUtil;
import com.lannelix.base.view.recycle.IViewHolder;
import com.lannelix.base.view.recycle.XViewHolder;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.AppUserListEntity;
import com.norvotec.jd831.constants.KhReportType;
import com.norvotec.jd831.ui.works.jidu.QuarterBaseAddActivity;
import com.norvotec.jd831.ui.works.jidu.QuarterBaseDetailActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.XImageUtils;
import com.makeramen.roundedimageview.RoundedImageView;

public class KhJdListHolder extends IViewHolder {

    /**
     * Compared only against KhReportType.JDSXHB here, and passed on whole as the serializable
     * reportType extra.
     */
    private KhReportType type;
    /**
     * Unboxed in if tests during binding and row clicks, so it must be non-null or those calls
     * throw NullPointerException.
     */
    private Boolean sfwc;


    public KhJdListHolder(KhReportType type, Boolean wc) {
        this.type = type;
        this.sfwc = wc;
    }

    @Override
    public XViewHolder create(View view, RecyclerView.Adapter adapter) {
        return new KhJdListHolder.ViewHolder(view, adapter);
    }

    @Override
    public int getLayout() {
        // Shares this layout with the other list holders, and each one assigns its text rows its
        // own meaning.
        return R.layout.item_kh_jf_wwc;
    }


    public class ViewHolder extends XViewHolder<AppUserListEntity> {

        private LinearLayout linBo;
        private RoundedImageView mIvHead;
        private TextView mTvName;
        private TextView mTvInfo, mTvKssj, mTvJssj;
        private TextView mBtNo, mBtPost;
        private TextView mTvGlry;
        private ImageView ivYq;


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
            ivYq = view.findViewById(R.id.iv_yq);
            linBo = view.findViewById(R.id.lin_bo);
        }

        @Override
        public void onBindData(AppUserListEntity item) {
            mTvName.setText(item.getXyrxm());
            XImageUtils.load(mContext, item.getImg(), mIvHead, R.mipmap.ic_def_head);
            // A null yjzt or xb object becomes an empty string instead of being dereferenced. With
            // xb null and a status named A, the info line reads a full-width space followed by A.
            String yjzt = item.getYjzt() != null ? item.getYjzt().getName() : "";
            String xb = item.getXb() != null ? item.getXb().getName() : "";
            //已完成
            if (sfwc) {
                // Completed rows hide the lin_bo button bar. iv_yq is shown only when rwzt equals
                // 2, and setting it in both branches keeps a recycled view from keeping an earlier
                // row's marker.
                linBo.setVisibility(View.GONE);
                if (item.getRwzt() == 2) {
                    ivYq.setVisibility(View.VISIBLE);
                } else {
                    ivYq.setVisibility(View.GONE);
                }
                // In this mode the three text rows shift: tv_glry holds the start time and tv_kssj
                // the end time. tv_jssj holds the ywsj date, and its label depends on whether type
                // is JDSXHB.
                mTvGlry.setText("开始时间：" + item.getKssj());
                mTvKssj.setText("结束时间：" + item.getJssj());
                if (type == KhReportType.JDSXHB) {
                    mTvJssj.setText("汇报日期：" + item.getYwsj());
                } else {
                    mTvJssj.setText("小结日期：" + item.getYwsj());
                }


            } else {
                //待完成
                mTvGlry.setText("管理人员：" + item.getGlryxm());
                mTvKssj.setText("开始时间：" + item.getKssj());
                mTvJssj.setText("结束时间：" + item.getJssj());
            }
            mTvInfo.setText(xb + "　" + yjzt);
            // Listeners are set on every bind and capture the current item, so a recycled view
            // acts on the row it now shows. Both call buttons are wired in either mode, even when
            // their bar is hidden.
            mBtPost.setOnClickListener(view -> promptGlryCall(item, view));
            mBtNo.setOnClickListener(view -> promptXyrCall(item, view));
            itemView.setOnClickListener(view -> openReport(item, view));

        }

        /**
         * The two strings from the dialog callback are ignored, and the number is read again from
         * the item at the moment of dialing.
         */
        private void dialGlryPhone(AppUserListEntity item, String first, String second) {
            XTelUtils.callPhone(mContext, item.getGlrydh());
        }

        private void promptGlryCall(AppUserListEntity item, View view) {
            // TextUtils.isEmpty treats null and "" alike, so either case shows the no-number toast
            // instead of a dialog.
            if (!TextUtils.isEmpty(item.getGlrydh())) {
                DialogUtils.showCallDialog(mContext, item.getGlrydh(), (first, second) -> dialGlryPhone(item, first, second));
            } else {
                XToastUtil.showToast(mContext, "暂无联系电话");
            }
        }

        /**
         * Same as dialGlryPhone, but it dials the xyrdh number instead.
         */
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

        private void openReport(AppUserListEntity item, View view) {
            // The id is built by string concatenation, so any xyrbh value becomes text. jd, jssj
            // and the report type go to both target screens.
            Bundle bundle = new Bundle();
            bundle.putString("id", item.getXyrbh() + "");
            bundle.putString("jd", item.getJD());
            bundle.putString("jssj", item.getJssj());
            bundle.putSerializable("reportType", type);
            // Completed rows add ywbbh and open the detail screen. Pending rows open the add
            // screen, setting showJDTitle to false only for JDSXHB and leaving the key absent
            // otherwise.
            if (sfwc) {
                bundle.putString("ywbbh", item.getYwbbh());
                XIntentUtil.redirectToNextActivity(mContext, QuarterBaseDetailActivity.class, bundle);
            } else {
                //是否显示季度标题
                if (type == KhReportType.JDSXHB) {
                    bundle.putBoolean("showJDTitle", false);
                }
                XIntentUtil.redirectToNextActivity(mContext, QuarterBaseAddActivity.class, bundle);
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

        public static void openReportPage(ViewHolder holder, AppUserListEntity item, View view) {
            holder.openReport(item, view);
        }
    }
}
