/*
 * Binds sample rows, each showing a sample code, a point name, an address and three status labels
 * for result upload, sending and receiving; each label opens its own screen. The edit-mode flag
 * isShowEdit lives on the outer IViewHolder, so every ViewHolder it creates reads the same value.
 * setShowEdit changes that flag and refreshes the whole adapter, so every row is redrawn. In edit
 * mode, tapping a row toggles the entity's choice flag and the row highlight.
 */
package com.norvotec.jd831.adapter;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.view.recycle.IViewHolder;
import com.lannelix.base.view.recycle.XViewHolder;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.WsYbListEntity;
import com.norvotec.jd831.ui.works.sewage.JianCeMsgActivity;
import com.norvotec.jd831.ui.works.sewage.ShouYangInfoActivity;
import com.norvotec.jd831.ui.works.sewage.SingleSyActivity;

public class WSYbMagListHolder extends IViewHolder {
    /**
     * This is read by every ViewHolder at bind time and on tap.
     */
    public boolean isShowEdit;

    @Override
    public XViewHolder create(View v, RecyclerView.Adapter adapter) {
        return new ViewHolder(v, adapter);
    }

    @Override
    public int getLayout() {
        return R.layout.item_ws_ybgl_list;
    }

    public void setShowEdit(boolean showEdit) {
        isShowEdit = showEdit;
        // adapter comes from IViewHolder; when it is null no refresh happens and the new flag only
        // shows on the next bind.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public class ViewHolder extends XViewHolder<WsYbListEntity> {

        private TextView mTvTitle;
        private TextView mTvInfo;
        private TextView mTvKsTime;
        private TextView mBtSc;
        private TextView mBtSy;
        private TextView mBtShou;
        private ImageView ivTag;
        private LinearLayout mCard;


        public ViewHolder(View v, RecyclerView.Adapter adapter) {
            super(v, adapter);
        }

        @Override
        public void initView(View v) {
            mTvTitle = v.findViewById(R.id.tv_title);
            mTvInfo = v.findViewById(R.id.tv_info);
            mTvKsTime = v.findViewById(R.id.tv_ks_time);
            mBtSy = v.findViewById(R.id.bt_sy);
            mBtSc = v.findViewById(R.id.bt_sc);
            mBtShou = v.findViewById(R.id.bt_shou_yang);
            ivTag = v.findViewById(R.id.iv_tag);
            mCard = v.findViewById(R.id.card);
        }

        @Override
        public void onBindData(WsYbListEntity data) {
            mTvTitle.setText("采样编号：" + data.getYbBh());
            mTvInfo.setText("采样点名称：" + data.getCydMc());
            mTvKsTime.setText(data.getDz());
            // Upload state: 1 is pending, 2 is uploaded, and any other value shows blank text.
            if (data.getScJg() == 1) {
                mBtSc.setText("待上传检测结果");
            } else if (data.getScJg() == 2) {
                mBtSc.setText("已上传检测结果");
            } else {
                mBtSc.setText("");
            }
            // Sending state: 1 is pending (orange), 2 is not needed (grey), 3 is sent (blue), and
            // anything else is blank and grey; every branch sets the color so a recycled row never
            // keeps an old one.
            if (data.getSyZt() == 1) {
                mBtSy.setText("待送样");
                mBtSy.setTextColor(Color.parseColor("#FF9315"));

            } else if (data.getSyZt() == 2) {
                mBtSy.setText("无需送样");
                mBtSy.setTextColor(Color.parseColor("#8c8c8c"));

            } else if (data.getSyZt() == 3) {
                mBtSy.setText("已送样");
                mBtSy.setTextColor(Color.parseColor("#0053E2"));

            } else {
                mBtSy.setTextColor(Color.parseColor("#8c8c8c"));
                mBtSy.setText("");
            }

            // Receiving state uses the same codes 1, 2 and 3, with its own orange for pending.
            if (data.getShouyZt() == 1) {
                mBtShou.setText("待收样");
                mBtShou.setTextColor(Color.parseColor("#F59A23"));

            } else if (data.getShouyZt() == 2) {
                mBtShou.setText("无需收样");
                mBtShou.setTextColor(Color.parseColor("#8c8c8c"));

            } else if (data.getShouyZt() == 3) {
                mBtShou.setText("已收样");
                mBtShou.setTextColor(Color.parseColor("#0053E2"));

            } else {
                mBtShou.setTextColor(Color.parseColor("#8c8c8c"));
                mBtShou.setText("");
            }

            // The listeners are set again on each bind so that they use the entity bound now.
            mBtSc.setOnClickListener(v -> openJianCeMsg(data, v));
            mBtSy.setOnClickListener(v -> openSingleSy(data, v));
            mBtShou.setOnClickListener(v -> openShouYangInfo(data, v));

            // The selected state is applied in both modes, but the blue outline only appears in
            // edit mode.
            ivTag.setSelected(data.isChoice());
            if (isShowEdit) {
                ivTag.setVisibility(View.VISIBLE);
                mCard.setBackgroundResource(data.isChoice() ? R.drawable.bg_blue_line_five : com.lannelix.base.R.drawable.bg_white_five);
            } else {
                ivTag.setVisibility(View.GONE);
                mCard.setBackgroundResource(com.lannelix.base.R.drawable.bg_white_five);
            }
            // Outside edit mode a row tap does nothing, because toggleSelect checks the flag
            // first.
            itemView.setOnClickListener(v -> toggleSelect(data, v));

        }

        private void toggleSelect(WsYbListEntity data, View v) {
            if (isShowEdit) {
                // The flag is stored on the entity, so it survives recycling and rebinding, and
                // callers can collect the picked rows from the list.
                data.setChoice(!data.isChoice());
                ivTag.setSelected(data.isChoice());

                if (data.isChoice()) {
                    mCard.setBackgroundResource(R.drawable.bg_blue_line_five);
                } else {
                    mCard.setBackgroundResource(com.lannelix.base.R.drawable.bg_white_five);
                }
            }
        }

        private void openJianCeMsg(WsYbListEntity data, View v) {
            Bundle bundle = new Bundle();
            bundle.putString("bh", data.getBh());
            bundle.putString("cydBh", data.getCydBh());
            bundle.putString("rwzBh", data.getRwzBh());

            bundle.putString("rwBh", data.getRwBh());
            // The upload state is passed as a string; for example, 2 becomes "2".
            bundle.putString("scJg", data.getScJg() + "");
            bundle.putString("ybBh", data.getYbBh());


            XIntentUtil.redirectToNextActivity(WSYbMagListHolder.this.mContext, JianCeMsgActivity.class, bundle);
        }

        private void openSingleSy(WsYbListEntity data, View v) {
            // Status 2 (no sending needed) opens nothing.
            if (data.getSyZt() == 2)
                return;
            Bundle bundle = new Bundle();
            bundle.putString("bh", data.getBh());
            bundle.putString("cydBh", data.getCydBh());
            bundle.putString("rwzBh", data.getRwzBh());

            XIntentUtil.redirectToNextActivity(WSYbMagListHolder.this.mContext, SingleSyActivity.class, bundle);
        }

        private void openShouYangInfo(WsYbListEntity data, View v) {
            // Only status 3 (already received) opens the receiving details, which are keyed by the
            // sample code under "bh" rather than by getBh.
            if (data.getShouyZt() != 3)
                return;
            Bundle bundle = new Bundle();
            bundle.putString("bh", data.getYbBh());

            XIntentUtil.redirectToNextActivity(WSYbMagListHolder.this.mContext, ShouYangInfoActivity.class, bundle);
        }

        /**
         * These static entry points match the three status labels and the row tap, in that order.
         */
        public static void onFirstActionClick(ViewHolder holder, WsYbListEntity data, View v) {
            holder.openJianCeMsg(data, v);
        }

        public static void onSecondActionClick(ViewHolder holder, WsYbListEntity data, View v) {
            holder.openSingleSy(data, v);
        }

        public static void onThirdActionClick(ViewHolder holder, WsYbListEntity data, View v) {
            holder.openShouYangInfo(data, v);
        }

        public static void onFourthActionClick(ViewHolder holder, WsYbListEntity data, View v) {
            holder.toggleSelect(data, v);
        }
    }
}
