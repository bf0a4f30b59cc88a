/*
 * Binds the pinned system-notice row at the top of the message list from a ZiDianEntity and opens
 * the system message screen from it. onBindData sets the notice text, the time and the unread
 * badge, then registers HolderItemClickListener with this holder and the constant 2. openSystemMsg
 * is the static route that makes a holder start SystemMsgActivity with no extras.
 */
package com.norvotec.jd831.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.view.recycle.IViewHolder;
import com.lannelix.base.view.recycle.XViewHolder;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.ZiDianEntity;
import com.norvotec.jd831.ui.works.chat.SystemMsgActivity;
import com.makeramen.roundedimageview.RoundedImageView;

import unnamed.HolderItemClickListener;

public class MsgSystemTopHolder extends IViewHolder {

    @Override
    public int getLayout() {
        return R.layout.item_contacts_top_msg;
    }

    @Override
    public XViewHolder create(View root, RecyclerView.Adapter adapter) {
        return new ViewHolder(root, adapter);
    }
    /**
     * initView finds nine views, but onBindData writes only the info, time and badge views. The
     * head, name, ID and frame views keep whatever the layout gives them.
     */
    public class ViewHolder extends XViewHolder<ZiDianEntity> {
        private RoundedImageView mIvHead;
        private TextView mTvPicName;
        private LinearLayout mLinHead;
        private TextView mTvRead;
        private FrameLayout mFe;
        private TextView mTvName;
        private TextView mTvIdCard;
        private TextView mTvInfo;
        private TextView mTvTime;

        public ViewHolder(View root, RecyclerView.Adapter adapter) {
            super(root, adapter);

        }

        @Override
        public void initView(View rootView) {
            mIvHead = rootView.findViewById(R.id.iv_head);
            mTvPicName = rootView.findViewById(R.id.tv_pic_name);
            mLinHead = rootView.findViewById(R.id.lin_head);
            mTvRead = rootView.findViewById(R.id.tv_read);
            mFe = rootView.findViewById(R.id.fe);
            mTvName = rootView.findViewById(R.id.tv_name);
            mTvIdCard = rootView.findViewById(R.id.tv_id_card);
            mTvInfo = rootView.findViewById(R.id.tv_info);
            mTvTime = rootView.findViewById(R.id.tv_time);
        }

        @Override
        public void onBindData(ZiDianEntity entity) {
            mTvInfo.setText(entity.getNotice());
            // The time string is shown as it arrives, not passed through XDateUtil as the message
            // rows do.
            mTvTime.setText(entity.getTime());
            // The text is set before the badge is shown. A count of zero or less hides the badge
            // without clearing its old text.
            if(entity.getUnReadCount()>0){
                mTvRead.setText(""+entity.getUnReadCount());
                mTvRead.setVisibility(View.VISIBLE);
            }else{
                mTvRead.setVisibility(View.GONE);
            }
            itemView.setOnClickListener(new HolderItemClickListener(this,2));
        }
        public static void openSystemMsg(ViewHolder holder, View view) {
            holder.startSystemMsg(view);
        }
        /**
         * No Bundle is passed, so the system message screen receives nothing from the bound
         * entity.
         */
        private void startSystemMsg(View v) {
            XIntentUtil.redirectToNextActivity(mContext, SystemMsgActivity.class);
        }
    }
}
