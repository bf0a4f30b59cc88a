/*
 * Fills item_kh_jf_wwc rows from AppUserListEntity records, and the type string given to the
 * constructor picks which time rows a row shows. The outer class supplies the layout id and builds
 * the inner ViewHolder. The holder looks up its views once in initView and fills them again on
 * each onBindData. On bind, two buttons open call dialogs for the manager's and the person's
 * numbers, and tapping the row opens PeopleInfoActivity with the person's id. The static helpers
 * forward to the same per-holder actions.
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
import com.norvotec.jd831.ui.user.PeopleInfoActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.XImageUtils;
import com.makeramen.roundedimageview.RoundedImageView;

public class KhTslFxlYwcListHolder extends IViewHolder {
    /**
     * Compared with equals on every bind, so it must not be null. "tsl" and "fxl" choose how the
     * time rows are shown; any other value leaves them as the layout or an earlier bind left them.
     */
    private String type;

    public KhTslFxlYwcListHolder(String type) {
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
        private ImageView ivYq;
        private View mView;
        private LinearLayout mLinBo;

        public ViewHolder(View itemView, RecyclerView.Adapter adapter) {
            super(itemView, adapter);
        }

        /**
         * Runs once per holder. The separator and the lin_bo row are shown here rather than per
         * bind because nothing later hides them, so that state survives recycling.
         */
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
            mView.setVisibility(View.VISIBLE);
            mLinBo.setVisibility(View.VISIBLE);
            ivYq = view.findViewById(R.id.iv_yq);
            mBtNo = view.findViewById(R.id.bt_no);
            mBtPost = view.findViewById(R.id.bt_post);
        }

        @Override
        public void onBindData(final AppUserListEntity bean) {
            mTvName.setText(bean.getXyrxm());
            XImageUtils.load(mContext, bean.getImg(), mIvHead, R.mipmap.ic_def_head);

            String yjzt = bean.getYjzt() != null ? bean.getYjzt().getName() : "";
            String xb = bean.getXb() != null ? bean.getXb().getName() : "";
            mTvInfo.setText(xb+"　"+yjzt);

            // type never changes for a holder, so every bind sets the same visibilities. For "fxl"
            // the start row is hidden and the end-time view is relabelled to show the relapse
            // time, which is taken from getKssj.
            if (type.equals("tsl")) {
                mTvKssj.setText("开始时间：" + StrUtils.getDev(bean.getKssj(),"-"));
                mTvKssj.setVisibility(View.VISIBLE);
                mTvJssj.setText("结束时间：" + StrUtils.getDev(bean.getJssj(),"-"));
                mTvJssj.setVisibility(View.VISIBLE);
            }else if (type.equals("fxl")) {
                mTvGlry.setVisibility(View.GONE);
                mTvKssj.setVisibility(View.GONE);
                mTvJssj.setText("复吸时间：" + StrUtils.getDev(bean.getKssj(),"-"));
                mTvJssj.setVisibility(View.VISIBLE);
            }
            // Runs for every type after the branch, so the manager row is shown even where the
            // "fxl" branch hid it just before.
            mTvGlry.setText("管理人员：" + StrUtils.getDev(bean.getGlryxm(),"-"));
            mTvGlry.setVisibility(View.VISIBLE);
            // Both outcomes set visibility, so a recycled row that showed the marker for rwzt 2
            // does not keep it for a bean with another value.
            if (bean.getRwzt() == 2) {
                ivYq.setVisibility(View.VISIBLE);
            } else {
                ivYq.setVisibility(View.GONE);
            }
            // Listeners are replaced on each bind so that a click acts on the bean now bound, not
            // on the one the recycled view held before.
            mBtPost.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showGlrCallDialog(bean,v);
                }
            });
            mBtNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showXyrCallDialog(bean,v);
                }
            });
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openPeopleInfo(bean,v);
                }
            });
        }

        /**
         * A null or empty manager number shows a toast instead of the dialog; otherwise the
         * dialog's callback dials through callGlrPhone.
         */
        private void showGlrCallDialog(AppUserListEntity bean,View v){
            if (!TextUtils.isEmpty(bean.getGlrydh())) {
                DialogUtils.showCallDialog(mContext, bean.getGlrydh(), (telNum, text) -> callGlrPhone(bean, telNum, text));
            } else {
                XToastUtil.showToast(mContext, "暂无联系电话");
            }
        }

        private void callGlrPhone(AppUserListEntity bean, String telNum, String text){
            XTelUtils.callPhone(mContext, bean.getGlrydh());
        }

        private void showXyrCallDialog(AppUserListEntity bean,View v){
            if (!TextUtils.isEmpty(bean.getXyrdh())) {
                DialogUtils.showCallDialog(mContext, bean.getXyrdh(), (telNum, text) -> callXyrPhone(bean, telNum, text));
            } else {
                XToastUtil.showToast(mContext, "暂无联系电话");
            }
        }

        private void callXyrPhone(AppUserListEntity bean, String telNum, String text){
            XTelUtils.callPhone(mContext, bean.getXyrdh());
        }

        /**
         * 点击打开用户详细信息
         */
        public void openPeopleInfo(AppUserListEntity item, View view) {
            // The "" prefix makes a String of whatever getXyrbh returns, so a null arrives as the
            // text "null". tag and khl are fixed extras sent with the id.
            Bundle bundle = new Bundle();
            bundle.putString("id", "" + item.getXyrbh());
            bundle.putString("tag", "tag");
            bundle.putString("khl", "khl");
            XIntentUtil.redirectToNextActivity(mContext, PeopleInfoActivity.class, bundle);
        }

        /**
         * These static methods only forward to the holder's own methods, so code that holds a
         * ViewHolder reference gets the same calls, dialogs and navigation as the clicks.
         */
        public static void callGlrPhone(ViewHolder holder, AppUserListEntity bean, String telNum, String text) {
            holder.callGlrPhone(bean, telNum, text);
        }

        public static void callXyrPhone(ViewHolder holder, AppUserListEntity bean, String telNum, String text) {
            holder.callXyrPhone(bean, telNum, text);
        }

        public static void openPeopleInfo(ViewHolder holder, AppUserListEntity item, View view) {
            holder.openPeopleInfo(item, view);
        }

        public static void showGlrCallDialog(ViewHolder holder, AppUserListEntity bean, View v) {
            holder.showGlrCallDialog(bean, v);
        }

        public static void showXyrCallDialog(ViewHolder holder, AppUserListEntity bean, View v) {
            holder.showXyrCallDialog(bean, v);
        }
    }
}
