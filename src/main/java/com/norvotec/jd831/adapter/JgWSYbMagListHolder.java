/*
 * Shows each sampling record (WsYbListEntity) as a RecyclerView row. The outer IViewHolder
 * supplies the layout and builds the inner ViewHolder. That holder looks up its views in initView
 * and fills them in onBindData. Two status codes drive the row: getScJg picks the upload-result
 * label on mBtSc, and getShouyZt picks the receive-sample label and color on mBtSy. Each bind
 * attaches new click listeners to both labels. The public static open methods forward to private
 * handlers, which pack item fields into a Bundle and pass it with a target activity class to
 * XIntentUtil.redirectToNextActivity.
 */
package com.norvotec.jd831.adapter;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.view.recycle.IViewHolder;
import com.lannelix.base.view.recycle.XViewHolder;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.WsYbListEntity;
import com.norvotec.jd831.ui.works.sewage.JianCeMsgActivity;
import com.norvotec.jd831.ui.works.sewage.ShouYangAddActivity;
import com.norvotec.jd831.ui.works.sewage.ShouYangInfoActivity;

import unnamed.JgWSYbViewHolderClickListener;

public class JgWSYbMagListHolder extends IViewHolder {
    @Override
    public XViewHolder create(View v,RecyclerView.Adapter adapter) {
        return new ViewHolder(v,adapter);
    }

    @Override
    public int getLayout() {
        return R.layout.item_ws_jg_ybgl_list;
    }


    /**
     * The type argument WsYbListEntity fixes what onBindData receives and what the handlers read.
     */
    public class ViewHolder extends XViewHolder<WsYbListEntity> {
        private TextView mTvTitle;
        private ImageView mIvTag;
        private TextView mTvInfo;
        private TextView mTvKsTime;
        private TextView mBtSc;
        private TextView mBtSy;

        public ViewHolder(View itemView,RecyclerView.Adapter adapter) {
            super(itemView,adapter);
        }

        @Override
        public void initView(View view) {
            mTvTitle = view.findViewById(R.id.tv_title);
            mIvTag = view.findViewById(R.id.iv_tag);
            mTvInfo = view.findViewById(R.id.tv_info);
            mTvKsTime = view.findViewById(R.id.tv_ks_time);
            mBtSc = view.findViewById(R.id.bt_sc);
            mBtSy = view.findViewById(R.id.bt_sy);
        }

        @Override
        public void onBindData(WsYbListEntity item) {
            // The prefixes are joined by string concatenation, so a null field shows as the text
            // "null" after its prefix.
            mTvTitle.setText("采样编号："+item.getYbBh());
            mTvInfo.setText("采样点名称："+item.getCydMc());
            mTvKsTime.setText(item.getDz());
            // scJg values 1 and 2 share one color and differ only in text. Any other value, 0
            // included, blanks the label so a reused row shows nothing from its previous item. The
            // text color is left as it was, which cannot be seen on empty text.
            if (item.getScJg() == 1) {
                mBtSc.setText("待上传检测结果");
                mBtSc.setTextColor(Color.parseColor("#0053e2"));
            } else if (item.getScJg() == 2) {
                mBtSc.setText("已上传检测结果");
                mBtSc.setTextColor(Color.parseColor("#0053e2"));
            } else {
                mBtSc.setText("");
            }
            // shouyZt values 1, 2 and 3 each set both text and color. Any other value clears only
            // the text, as with mBtSc above.
            if (item.getShouyZt() == 1) {
                mBtSy.setText("待收样");
                mBtSy.setTextColor(Color.parseColor("#F59A23"));
            } else if (item.getShouyZt() == 2) {
                mBtSy.setText("机构自采，无需收样");
                mBtSy.setTextColor(Color.parseColor("#8c8c8c"));
            } else if (item.getShouyZt() == 3) {
                mBtSy.setText("已收样");
                mBtSy.setTextColor(Color.parseColor("#0053e2"));
            } else {
                mBtSy.setText("");
            }
            // setOnClickListener replaces the previous listener, so a recycled row always acts on
            // the item it now shows. The two listeners differ only in the last argument: 0 for
            // mBtSc and 1 for mBtSy.
            mBtSc.setOnClickListener(new JgWSYbViewHolderClickListener(this,item,0));
            mBtSy.setOnClickListener(new JgWSYbViewHolderClickListener(this,item,1));
        }

        /**
         * Static bridges let code outside the holder run the private handlers of a given holder.
         * The view argument is passed on, but neither handler reads it.
         */
        public static void openJianCeDetail(ViewHolder holder, WsYbListEntity item, View view) {
            holder.handleJianCeDetail(item,view);
        }

        public static void openShouYangAction(ViewHolder holder, WsYbListEntity item, View view) {
            holder.handleShouYangAction(item,view);
        }

        /**
         * 跳转到检测信息界面
         * @param item
         * @param view
         */
        private void handleJianCeDetail(WsYbListEntity item, View view) {
            // Every value is sent as a String. scJg is turned into text with + "", so 2 becomes
            // "2".
            Bundle bundle = new Bundle();
            bundle.putString("bh",item.getBh());
            bundle.putString("cydBh",item.getCydBh());
            bundle.putString("rwzBh",item.getRwzBh());
            bundle.putString("rwBh",item.getRwBh());
            bundle.putString("scJg",item.getScJg()+"");
            bundle.putString("ybBh",item.getYbBh());
            XIntentUtil.redirectToNextActivity(mContext,JianCeMsgActivity.class,bundle);
        }

        /**
         * 收样action
         * @param item
         * @param view
         */
        private void handleShouYangAction(WsYbListEntity item, View view) {
            // Only status 3 and status 1 navigate. Both send getYbBh, not getBh, under the key
            // "bh". Status 2, or any other value, does nothing on tap.
            if (item.getShouyZt() == 3) {   //已收样
                Bundle bundle = new Bundle();
                bundle.putString("bh",item.getYbBh());
                XIntentUtil.redirectToNextActivity(mContext,ShouYangInfoActivity.class,bundle);
            } else if (item.getShouyZt() == 1) {    //待收样
                Bundle bundle = new Bundle();
                bundle.putString("bh",item.getYbBh());
                XIntentUtil.redirectToNextActivity(mContext, ShouYangAddActivity.class,bundle);
            }
        }
    }
}
