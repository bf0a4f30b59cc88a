/*
 * Binds CangLsjlListEntity rows, each with a title, a time, a status badge and a nested
 * CangKuLsjlListAdapter list of getNumList(). The status enum value "0", "1" or "2" picks the
 * badge style and the whole-row tap handler. A tap on a nested row goes through onStatusClick,
 * which repeats the same routing from the parent entity. Each launch bundle carries "bh", plus
 * "type" when getFsEnum() is non-null. Values "0" and "1" open CangKuInfoActivity. For "2", the
 * signed-in user's getRysflxdm() chooses OutRuKuSureActivity or CangKuInfoActivity, and any other
 * code, or no user, opens nothing.
 */
package com.norvotec.jd831.adapter;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.view.recycle.IViewHolder;
import com.lannelix.base.view.recycle.XViewHolder;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.CangLsjlListEntity;
import com.norvotec.jd831.bean.HxpGgIntBean;
import com.norvotec.jd831.bean.LoginEntity;
import com.norvotec.jd831.ui.works.qiye.CangKuInfoActivity;
import com.norvotec.jd831.ui.works.qiye.OutRuKuSureActivity;
import com.norvotec.jd831.utils.UserInfoUtils;

public class CangLsCodeListHolder extends IViewHolder {

    @Override
    public int getLayout() {
        return R.layout.item_mag_index_list;
    }

    @Override
    public XViewHolder create(View v, RecyclerView.Adapter adapter) {
        return new CangLsCodeListHolder.ViewHolder(v, adapter);
    }

    /**
     * Fields are assigned in initView, which must run before onBindData uses them.
     */
    public class ViewHolder extends XViewHolder<CangLsjlListEntity> {

        TextView mTvTitle;
        TextView mTvTime;
        TextView mTvZt;
        RecyclerView mRecycle;
        LinearLayout linZt;

        public ViewHolder(View v, RecyclerView.Adapter adapter) {
            super(v, adapter);
        }

        @Override
        public void onBindData(CangLsjlListEntity bean) {
            // If getZtEnum() is null, its value is empty, or it is not "0", "1" or "2", this bind
            // sets no badge style and no row listener. A reused view is cleared of the previous
            // row's badge and listener first.
            itemView.setOnClickListener(null);
            mTvZt.setText("");
            linZt.setBackground(null);
            if (bean.getZtEnum() != null) {
                // The badge text comes from getName() whenever the enum is present, even when the
                // value then matches no case and no style is set.
                mTvZt.setText(bean.getZtEnum().getName());
                if (!TextUtils.isEmpty(bean.getZtEnum().getValue())) {
                    switch (bean.getZtEnum().getValue()) {
                        case "0":
                            linZt.setBackgroundResource(R.drawable.bg_green_gen);
                            mTvZt.setTextColor(Color.parseColor("#1CBA49"));
                            // openCangKuInfo and openCangKuInfoAgain build the same bundle for the
                            // same activity, so status "0" and "1" rows lead to the same place.
                            itemView.setOnClickListener(v -> openCangKuInfo(bean, v));
                            break;
                        case "1":
                            linZt.setBackgroundResource(R.drawable.bg_red_gen);
                            mTvZt.setTextColor(Color.parseColor("#DD392F"));
                            itemView.setOnClickListener(v -> openCangKuInfoAgain(bean, v));
                            break;
                        case "2":
                            linZt.setBackgroundResource(R.drawable.bg_blue_gen);
                            mTvZt.setTextColor(Color.parseColor("#0053E2"));
                            // Status "2" defers the destination to the user's role, which is read
                            // at tap time.
                            itemView.setOnClickListener(v -> openByRole(bean, v));
                            break;
                    }
                }
            }
            mTvTitle.setText(bean.getCkMc());
            mTvTime.setText(bean.getOperateTime());
            // A new nested adapter is made on each bind so it shows only this entity's list. Its
            // listener captures the parent bean, so the destination and bundle come from the
            // parent, not from the tapped nested item.
            CangKuLsjlListAdapter adapter = new CangKuLsjlListAdapter(mContext, bean.getNumList());
            mRecycle.setAdapter(adapter);
            adapter.setOnItemClickListener((itemBean, position) -> onStatusClick(bean, itemBean, position));
        }

        @Override
        public void initView(View view) {
            mTvTitle = view.findViewById(R.id.tv_title);
            mTvTime = view.findViewById(R.id.tv_time);
            mTvZt = view.findViewById(R.id.tv_zt);
            mRecycle = view.findViewById(R.id.mRecycle);
            linZt = view.findViewById(R.id.lin_zt);
            mRecycle.setLayoutManager(new LinearLayoutManager(mContext));
        }

        /**
         * This method checks the enum again at tap time. A null enum, an empty value or a value
         * outside "0" to "2" launches nothing. Example: status "1" with getFsEnum() value "x"
         * opens CangKuInfoActivity with bh and type "x".
         */
        private void onStatusClick(CangLsjlListEntity bean, HxpGgIntBean itemBean, int position) {
            if (bean.getZtEnum() != null && !TextUtils.isEmpty(bean.getZtEnum().getValue())) {
                Bundle bundle = new Bundle();
                bundle.putString("bh", bean.getBh());
                if (bean.getFsEnum() != null) {
                    bundle.putString("type", bean.getFsEnum().getValue());
                }
                switch (bean.getZtEnum().getValue()) {
                    case "0":
                    case "1":
                        XIntentUtil.redirectToNextActivity(mContext, CangKuInfoActivity.class, bundle);
                        break;
                    case "2":
                        // A null user means the tap does nothing.
                        LoginEntity entity = UserInfoUtils.getUserInfo();
                        if (entity != null) {
                            // Role codes other than these two match no branch, so no screen opens.
                            if (entity.getRysflxdm().equals("yzdqyxxy")) {
                                XIntentUtil.redirectToNextActivity(mContext, OutRuKuSureActivity.class, bundle);
                            } else if (entity.getRysflxdm().equals("yzdqycgy")) {
                                XIntentUtil.redirectToNextActivity(mContext, CangKuInfoActivity.class, bundle);
                            }
                        }
                        break;
                }
            }
        }

        /**
         * The same routing as the "2" branch of onStatusClick, used as the row tap for status "2".
         */
        private void openByRole(CangLsjlListEntity bean, View view) {
            Bundle bundle = new Bundle();
            bundle.putString("bh", bean.getBh());
            // When getFsEnum() is null, "type" is left out of the bundle entirely rather than
            // stored as null.
            if (bean.getFsEnum() != null) {
                bundle.putString("type", bean.getFsEnum().getValue());
            }
            LoginEntity entity = UserInfoUtils.getUserInfo();
            if (entity != null) {
                if (entity.getRysflxdm().equals("yzdqyxxy")) {
                    XIntentUtil.redirectToNextActivity(mContext, OutRuKuSureActivity.class, bundle);
                } else if (entity.getRysflxdm().equals("yzdqycgy")) {
                    XIntentUtil.redirectToNextActivity(mContext, CangKuInfoActivity.class, bundle);
                }
            }
        }

        private void openCangKuInfo(CangLsjlListEntity bean, View view) {
            Bundle bundle = new Bundle();
            bundle.putString("bh", bean.getBh());
            if (bean.getFsEnum() != null) {
                bundle.putString("type", bean.getFsEnum().getValue());
            }
            XIntentUtil.redirectToNextActivity(mContext, CangKuInfoActivity.class, bundle);
        }

        private void openCangKuInfoAgain(CangLsjlListEntity bean, View view) {
            Bundle bundle = new Bundle();
            bundle.putString("bh", bean.getBh());
            if (bean.getFsEnum() != null) {
                bundle.putString("type", bean.getFsEnum().getValue());
            }
            XIntentUtil.redirectToNextActivity(mContext, CangKuInfoActivity.class, bundle);
        }

        /**
         * Static forwarders that let outside code run the same handlers a tap would, given a
         * holder and its bound entity.
         */
        public static void onGgItemClick(ViewHolder holder, CangLsjlListEntity bean, HxpGgIntBean itemBean, int position) {
            holder.onStatusClick(bean, itemBean, position);
        }

        public static void onPrimaryActionClick(ViewHolder holder, CangLsjlListEntity bean, View view) {
            holder.openCangKuInfo(bean, view);
        }

        public static void onSecondaryActionClick(ViewHolder holder, CangLsjlListEntity bean, View view) {
            holder.openCangKuInfoAgain(bean, view);
        }

        public static void onTertiaryActionClick(ViewHolder holder, CangLsjlListEntity bean, View view) {
            holder.openByRole(bean, view);
        }
    }
}
