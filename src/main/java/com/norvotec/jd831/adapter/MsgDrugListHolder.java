/*
 * Binds one message entry into a conversation row and opens a chat screen from that row. The outer
 * type supplies the row layout, creates inner ViewHolders and keeps a user-type value that callers
 * set through setYhlx. Each inner ViewHolder reads that value when it builds its chat bundle.
 * onBindData fills the name, the ID line, a short avatar text, the relative date, a preview line
 * and the unread badge, then attaches a click listener that carries the bound entity. openDrugChat
 * is the static route into startChat, which packs the entity's userId, name and image, plus fixed
 * keys, into a Bundle and starts ChatActivity.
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

public class MsgDrugListHolder extends IViewHolder {
    /**
     * Starts at 1 until setYhlx is called. ViewHolder is an inner class, so every row created by
     * this instance reads the same field.
     */
    private int mYhlx = 1;

    @Override
    public int getLayout() {
        return R.layout.item_contacts_msg;
    }

    @Override
    public XViewHolder create(View root, RecyclerView.Adapter adapter) {
        return new ViewHolder(root,adapter);
    }

    /**
     * The value is read when a row is tapped, not when it is bound, so a later call also affects
     * rows that already exist.
     */
    public void setYhlx(int yhlx) {
        mYhlx = yhlx;
    }

    public class ViewHolder extends XViewHolder<MsgListEntity> {
        RoundedImageView mIvHead;
        TextView mTvName;
        TextView mTvIdCard;
        TextView mTvInfo;
        LinearLayout linHead;
        TextView mTvPicName;
        private TextView mTvTime;
        private TextView tvRead;

        public ViewHolder(View root, RecyclerView.Adapter adapter) {
            super(root, adapter);
        }

        @Override
        public void initView(View rootView) {
            mIvHead = rootView.findViewById(R.id.iv_head);
            mTvName = rootView.findViewById(R.id.tv_name);
            mTvIdCard = rootView.findViewById(R.id.tv_id_card);
            mTvInfo = rootView.findViewById(R.id.tv_info);
            linHead = rootView.findViewById(R.id.lin_head);
            mTvPicName = rootView.findViewById(R.id.tv_pic_name);
            mTvTime = rootView.findViewById(R.id.tv_time);
            tvRead = rootView.findViewById(R.id.tv_read);
        }

        @Override
        public void onBindData(MsgListEntity entity) {
            mTvName.setText(entity.getName());
            // The ID number is masked by hideIdCard before getDev combines it with dwmc; getDev's
            // result becomes the secondary line.
            mTvIdCard.setText(StrUtils.getDev(entity.getDwmc(), StrUtils.hideIdCard(entity.getZjhm())));
            // The avatar text keeps at most the first two characters; for example, a
            // four-character name shows only its first two. A null or empty name clears the text
            // so a recycled row does not keep the previous one.
            if(!TextUtils.isEmpty(entity.getName())){
                if (entity.getName().length()>2) {
                    mTvPicName.setText(entity.getName().substring(0, 2));
                } else {
                    mTvPicName.setText(entity.getName());
                }
            }else{
                mTvPicName.setText("");
            }
            mTvTime.setText(XDateUtil.getIntervalForYMD(entity.getDate()));
            // Only one of the loaded image and the text avatar is visible. Both visibilities are
            // set in each branch because holders are reused for other entries.
            if (!TextUtils.isEmpty(entity.getImg())) {
                XImageUtils.load(mContext, entity.getImg(), mIvHead);
                linHead.setVisibility(View.GONE);
                mIvHead.setVisibility(View.VISIBLE);
            } else {
                linHead.setVisibility(View.VISIBLE);
                mIvHead.setVisibility(View.GONE);
            }
            // An empty type shows the content.
            if(!TextUtils.isEmpty(entity.getContentType())){
                // Types 0, 5, 6 and any unlisted type show the raw content, and 1, 2 and 3 show
                // fixed bracketed labels. The codes 950 to 953 share one label. Matching is exact
                // string equality, so "01" falls through to the raw content.
                if(entity.getContentType().equals("0")){
                   mTvInfo.setText(entity.getContent());
                }else  if(entity.getContentType().equals("1")){
                    mTvInfo.setText("[图片]");
                } else  if(entity.getContentType().equals("2")){
                    mTvInfo.setText("[视频]");
                }else  if(entity.getContentType().equals("3")){
                    mTvInfo.setText("[定位]");
                }else  if(entity.getContentType().equals(String.valueOf(950)) ||
                        entity.getContentType().equals(String.valueOf(951)) ||
                        entity.getContentType().equals(String.valueOf(952)) ||
                        entity.getContentType().equals(String.valueOf(953))){
                    mTvInfo.setText("[文件]");
                } else  if(entity.getContentType().equals("5")){
                    mTvInfo.setText(entity.getContent());
                }else  if(entity.getContentType().equals("6")){
                    mTvInfo.setText(entity.getContent());
                }else{
                    mTvInfo.setText(entity.getContent());
                }
            }else{
                mTvInfo.setText(entity.getContent());
            }

            // The badge shows only for a positive count; zero or a negative count hides it. The
            // count is concatenated into a String because passing an int to setText would be read
            // as a resource id.
            if(entity.getUnReadCount()>0){
                tvRead.setVisibility(View.VISIBLE);
                tvRead.setText(""+entity.getUnReadCount());
            }else{
                tvRead.setVisibility(View.GONE);
            }

            // A new listener is built on every bind, so a reused row always carries the entity
            // bound most recently.
            itemView.setOnClickListener(new HolderClickListener(16,this,entity));
        }

        /**
         * Static entry point that forwards to the given holder's startChat.
         */
        public static void openDrugChat(ViewHolder holder, MsgListEntity ziDianEntity, View view) {
            holder.startChat(ziDianEntity,view);
        }

        private void startChat(MsgListEntity entity, View v) {
            // "bh" takes the entity's userId and "fsLx" is fixed at "0". flagType is mYhlx written
            // as decimal text; for example, setYhlx(3) yields "3".
            Bundle bundle = new Bundle();
            bundle.putString("bh",entity.getUserId());
            try{
                if(TextUtils.isEmpty(String.valueOf(mYhlx))){
                    bundle.putString("flagType","0");
                }else{
                    bundle.putString("flagType",mYhlx+"");
                }
            }catch(Exception e){

            }

            bundle.putString("fsLx","0");
            bundle.putString("name",entity.getName());
            bundle.putString("img",entity.getImg());
            XIntentUtil.redirectToNextActivity(mContext, ChatActivity.class,bundle);
        }
    }
}
