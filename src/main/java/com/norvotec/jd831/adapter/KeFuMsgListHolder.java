/*
 * Supplies the layout and view holder for a list of MsgListEntity conversations. Each row shows a
 * name, a second line built from dwmc and a masked zjhm, a preview of the last message, a relative
 * time, an avatar or a text placeholder, and an unread badge. Tapping a row goes through a
 * HolderClickListener with code 7. The static openChat then hands the row's data to ChatActivity.
 * Image loading and navigation use the outer IViewHolder's mContext.
 */
package com.norvotec.jd831.adapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.utils.XDateUtil;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.view.recycle.IViewHolder;
import com.lannelix.base.view.recycle.XViewHolder;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.MsgListEntity;
import com.norvotec.jd831.ui.works.chat.ChatActivity;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.XImageUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import unnamed.HolderClickListener;

public class KeFuMsgListHolder extends IViewHolder {
    @Override
    public XViewHolder create(View itemView, RecyclerView.Adapter adapter) {
        // Each holder it creates is given the adapter.
        return  new ViewHolder(itemView,adapter);
    }


    @Override
    public int getLayout() {
        return R.layout.item_contacts_msg;
    }

    /**
     * Declared as an inner class so it can read the outer holder's mContext.
     */
    public class ViewHolder extends XViewHolder<MsgListEntity>{


        RoundedImageView mIvHead;

        TextView mTvName;
        TextView mTvIdCard;
        TextView mTvInfo;
        LinearLayout linHead;
        TextView mTvPicName;
        private TextView mTvTime;
        private TextView tvRead;

        public ViewHolder(View itemView, RecyclerView.Adapter adapter) {
            super(itemView, adapter);
        }

        @Override
        public void initView(View v) {
             // Views are looked up once here; onBindData only updates them.
             mIvHead = v.findViewById(R.id.iv_head);
             mTvName = v.findViewById(R.id.tv_name);
             mTvIdCard = v.findViewById(R.id.tv_id_card);
             mTvInfo = v.findViewById(R.id.tv_info);
             linHead = v.findViewById(R.id.lin_head);
             mTvPicName = v.findViewById(R.id.tv_pic_name);
             mTvTime = v.findViewById(R.id.tv_time);
             tvRead = v.findViewById(R.id.tv_read);
        }

        @Override
        public void onBindData(MsgListEntity data) {
            mTvName.setText(data.getName());
            // hideIdCard runs on zjhm first, and its result is passed to StrUtils.getDev together
            // with dwmc.
            mTvIdCard.setText(StrUtils.getDev(data.getDwmc(),StrUtils.hideIdCard(data.getZjhm())));
            // The placeholder shows at most the first two chars of the name. A four-character name
            // shows only its first two, and a null or empty name shows nothing.
            if (!TextUtils.isEmpty(data.getName())){
                if (data.getName().length() > 2){
                    mTvPicName.setText(data.getName().substring(0,2));
                }else {
                    mTvPicName.setText(data.getName());
                }
            }else {
                mTvPicName.setText("");
            }
            mTvTime.setText(XDateUtil.getIntervalForYMD(data.getDate()));
            // With an image URL, the loaded picture replaces the placeholder; without one, the
            // placeholder shows. Both views are set in each branch because holders are reused.
            if (!TextUtils.isEmpty(data.getImg())){
                XImageUtils.load(KeFuMsgListHolder.this.mContext,data.getImg(),mIvHead);
                linHead.setVisibility(View.GONE);
                mIvHead.setVisibility(View.VISIBLE);
            }else {
                linHead.setVisibility(View.VISIBLE);
                mIvHead.setVisibility(View.GONE);
            }
            // Types 0, 5, 6 and any unknown type show the content text. Types 1, 2 and 3 show
            // fixed labels, and 950 to 953 show the file label. An empty type shows the content
            // text.
            if (!TextUtils.isEmpty(data.getContentType())){
                if (data.getContentType().equals("0")){
                    mTvInfo.setText(data.getContent());
                }else if (data.getContentType().equals("1")){
                    mTvInfo.setText("[图片]");
                }else if (data.getContentType().equals("2")){
                    mTvInfo.setText("[视频]");
                }else if (data.getContentType().equals("3")){
                    mTvInfo.setText("[定位]");
                }else if (data.getContentType().equals("5")||data.getContentType().equals("6")){
                    mTvInfo.setText(data.getContent());
                }else if (data.getContentType().equals(String.valueOf(950))||data.getContentType().equals(String.valueOf(951))||data.getContentType().equals(String.valueOf(952))||data.getContentType().equals(String.valueOf(953))){
                    mTvInfo.setText("[文件]");
                }else {
                    mTvInfo.setText(data.getContent());
                }
            }else {
                mTvInfo.setText(data.getContent());
            }
            // A count of zero or less hides the badge. A count of 3 shows "3".
            if (data.getUnReadCount()>0){
                tvRead.setVisibility(View.VISIBLE);
                tvRead.setText(data.getUnReadCount()+"");
            }else {
                tvRead.setVisibility(View.GONE);
            }
            // A new listener is made on each bind so it carries this holder and the current data.
            itemView.setOnClickListener(new HolderClickListener(7,this,data));

        }

        /**
         * Static so the click listener can reach the private startChat.
         */
        public static void openChat(ViewHolder viewHolder, MsgListEntity msgListEntity, View view) {
            viewHolder.startChat(msgListEntity,view);
        }
        private void startChat(MsgListEntity msgListEntity, View view) {
            Bundle bundle = new Bundle();
            // Extras are the userId as bh, a fixed fsLx of "0", a fixed kf of "kf", and the name
            // and img.
            bundle.putString("bh",msgListEntity.getUserId());
            bundle.putString("fsLx","0");
            bundle.putString("kf","kf");
            bundle.putString("name",msgListEntity.getName());
            bundle.putString("img",msgListEntity.getImg());
            XIntentUtil.redirectToNextActivity(KeFuMsgListHolder.this.mContext, ChatActivity.class,bundle);
        }
    }
}
