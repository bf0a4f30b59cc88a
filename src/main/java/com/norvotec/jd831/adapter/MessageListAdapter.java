/*
 * Renders a chat conversation in a RecyclerView, one row per message, using a single row layout
 * that holds both a left (received) and a right (sent) bubble. onBindViewHolder picks the side by
 * comparing the message sender with the logged-in user's id, hides the other bubble, sets the
 * avatar and read mark, and hands the side's widgets to setInfo. setInfo switches on the content
 * type code and shows exactly one content widget, attaching click or long-press listeners. Because
 * holders are reused, every path sets visibility explicitly so nothing from an earlier message
 * stays on screen. The public static on... methods forward to private helpers that copy text or
 * start the photo, video, file, profile and call screens.
 */
package com.norvotec.jd831.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lannelix.base.utils.XDateUtil;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.MessageEntity;
import com.norvotec.jd831.bean.OssFileEntity;
import com.norvotec.jd831.ui.common.FileShowActivity;
import com.norvotec.jd831.ui.common.PhotoActivity;
import com.norvotec.jd831.ui.common.VideoActivity;
import com.norvotec.jd831.ui.works.chat.VideoChatActivity;
import com.norvotec.jd831.ui.works.chat.VoiceChatActivity;
import com.norvotec.jd831.ui.works.chat.ZiLiaoInfoActivity;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.UserInfoUtils;
import com.norvotec.jd831.utils.XImageUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import unnamed.AdapterLongClickListener;
import unnamed.CommonHelper;
import unnamed.HolderClickListener;
import unnamed.MessageClickListener;
import unnamed.MessageCallClickListener;

public class MessageListAdapter extends RecyclerView.Adapter<MessageListAdapter.ViewHolder> {


    /**
     * Used for inflating rows, loading images and drawables, and handed to every listener built in
     * setInfo so those listeners can start activities or show toasts.
     */
    private Context context;
    /**
     * Stored by reference, not copied; rows are read at bind time, so the caller's later changes
     * appear once RecyclerView is told to rebind.
     */
    private List<MessageEntity> list;
    /**
     * bh, name and headImg describe the other party: they fill the left-side avatar and are passed
     * to the call listeners built in setInfo.
     */
    private String bh;
    private String headImg;
    private String name;

    /**
     * All five values are stored as given with no checks; a null list only yields zero rows
     * through getItemCount.
     */
    public MessageListAdapter(Context context, List<MessageEntity> list, String bh, String name, String headImg) {
        this.context = context;
        this.list = list;
        this.bh = bh;
        this.name = name;
        this.headImg = headImg;
    }

    @Override
    public MessageListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored because every row uses the same layout and the side is chosen in
        // onBindViewHolder; attachToRoot is false so RecyclerView attaches the view itself while
        // layout params still come from parent.
        View view = LayoutInflater.from(context).inflate(R.layout.item_message_chat_ls, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MessageListAdapter.ViewHolder holder, int position) {
        MessageEntity messageEntity = list.get(position);
        if (messageEntity != null) {
            // The time label depends on the gap to the previous message, so row 0 never shows it;
            // an empty interval string also hides it. Each path sets visibility because a recycled
            // holder may still show a label from another row.
            if (position > 0) {
                String intervalTime = XDateUtil.getIntervalTime(list.get(position - 1).getDate(), messageEntity.getDate());
                if (!TextUtils.isEmpty(intervalTime)) {
                    holder.mTvTime.setText(intervalTime);
                    holder.mTvTime.setVisibility(View.VISIBLE);
                } else {
                    holder.mTvTime.setVisibility(View.GONE);
                }
            } else {
                holder.mTvTime.setVisibility(View.GONE);
            }
        } else {
            holder.mTvTime.setVisibility(View.GONE);
        }
        // A message with an empty sender, or one whose sender differs from the current user id, is
        // drawn on the left with side id 1; otherwise it is the user's own message, drawn on the
        // right with side id 2.
        String userId = UserInfoUtils.getUserInfo().getUserId();
        if (TextUtils.isEmpty(messageEntity.getSender()) || !userId.equals(messageEntity.getSender())) {
            // setInfo only touches the file panel of the side it is given, so the right-side file
            // panel is hidden first; a recycled holder may still show it from an earlier sent
            // file.
            holder.linFile.setVisibility(View.GONE);
            setInfo(context, messageEntity.getContentType(), messageEntity.getContent(), messageEntity.getJdWd(), messageEntity.getRecordZl(), holder.leftContent, holder.left_image_con, holder.mIvPlayLeft
                    , holder.mLinLeftDw, holder.mLeftContentDw, holder.mLeftImageDw, holder.mFeImgVideoLeft, holder.ivLeftContent,
                    1, bh, headImg, name, holder.tvLxkf, holder.rightContent1, holder.linFileLeft, holder.tvFileNameLeft, holder.tvFileSizeLeft, holder.ivFileTypeLeft);
            holder.rightBubble.setVisibility(View.GONE);
            holder.leftBubble.setVisibility(View.VISIBLE);
            // With no peer photo the initials block is shown instead, using at most the first two
            // characters of name: "ABCD" gives "AB", "A" stays "A", and an empty name clears the
            // text.
            if (TextUtils.isEmpty(headImg)) {
                holder.leftImage.setVisibility(View.GONE);
                holder.mLinHeadLeft.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(name)) {
                    if (name.length() > 2) {
                        holder.mTvPicNameLeft.setText(name.substring(0, 2));
                    } else {
                        holder.mTvPicNameLeft.setText(name);
                    }
                } else {
                    holder.mTvPicNameLeft.setText("");
                }
            } else {
                holder.leftImage.setVisibility(View.VISIBLE);
                holder.mLinHeadLeft.setVisibility(View.GONE);
                XImageUtils.load(context, headImg, holder.leftImage);
            }
            // findViewById returns null when the layout lacks this id, hence the check; received
            // messages never show a read mark.
            if (holder.tvMessageStatus != null) {
                holder.tvMessageStatus.setVisibility(View.GONE);
            }
        } else {
            // The sent-side initials come from the logged-in user's name with the same
            // two-character rule as the left side.
            if (!TextUtils.isEmpty(UserInfoUtils.getUserInfo().getUserName())) {
                if (UserInfoUtils.getUserInfo().getUserName().length() > 2) {
                    holder.mTvPicNameRight.setText(UserInfoUtils.getUserInfo().getUserName().substring(0, 2));
                } else {
                    holder.mTvPicNameRight.setText(UserInfoUtils.getUserInfo().getUserName());
                }
            } else {
                holder.mTvPicNameRight.setText("");
            }
            // On the sent side the photo view is always hidden, so only the initials text
            // identifies the sender.
            holder.rightImage.setVisibility(View.GONE);
            // Same reason as for the right panel above: the left file panel may still be visible
            // from a recycled received row.
            holder.linFileLeft.setVisibility(View.GONE);
            setInfo(context, messageEntity.getContentType(), messageEntity.getContent(), messageEntity.getJdWd(), messageEntity.getRecordZl(), holder.rightContent, holder.right_image_con, holder.mIvPlayRight
                    , holder.mLinRightDw, holder.mRightContentDw, holder.mRightImageDw, holder.mFeImgVideoRight, holder.ivRightContent, 2, bh, headImg, name, holder.tvLxkf, holder.rightContent1, holder.linFile,
                    holder.tvFileName, holder.tvFileSize, holder.ivFileType);
            holder.rightBubble.setVisibility(View.VISIBLE);
            holder.leftBubble.setVisibility(View.GONE);
            if (holder.tvMessageStatus != null) {
                // Read mark: "0" sets the message_read drawable at the start of the text, "1" sets
                // message_unread, and the text is cleared. Any other non-empty value keeps
                // whatever drawable the recycled view already had, and an empty value hides the
                // status view.
                if (!TextUtils.isEmpty(messageEntity.getSfYd())) {
                    holder.tvMessageStatus.setText("");
                    if ("0".equals(messageEntity.getSfYd())) {
                        holder.tvMessageStatus.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.message_read), null, null, null);
                    } else if ("1".equals(messageEntity.getSfYd())) {
                        holder.tvMessageStatus.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.message_unread), null, null, null);
                    }
                    holder.tvMessageStatus.setCompoundDrawablePadding(5);
                    holder.tvMessageStatus.setVisibility(View.VISIBLE);
                } else {
                    holder.tvMessageStatus.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Binary units, with whole-number truncation below 1 MB: 500 gives "500 B", 1536 gives "1 KB",
     * and 5242880 gives "5.0 MB". String.format uses the default locale, so the decimal separator
     * follows the device.
     */
    private String formatFileSize(long size) {
        if (size < 1024) {
            return size + " B";
        } else if (size < 1024 * 1024) {
            return size / 1024 + " KB";
        } else if (size < 1024 * 1024 * 1024) {
            return String.format("%.1f MB", size / (1024.0 * 1024));
        } else {
            return String.format("%.1f GB", size / (1024.0 * 1024 * 1024));
        }
    }

    @Override
    public long getItemId(int position) {
        return 0L;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty rather than failing.
        return this.list == null ? 0 : this.list.size();
    }


    /**
     * 设置文本 或者 图片 文件 等数据显示
     */
    private void setInfo(final Context context, String k, final String content, String contents, List<MessageEntity.RecordZlBean> recordZl, TextView textView, ImageView imageView, ImageView imageVideo
            , LinearLayout linDw, TextView tvDw, ImageView ivDw, FrameLayout feImgVideo, ImageView ivLeftContent, int id, String bh,
                         String headImg, String name, TextView tvLxkf, TextView rxZsBt, LinearLayout linFile, TextView tvFileName,
                         TextView tvFileSize, ImageView ivFileType) {
        // k is the content type code compared as a string and must be non-null. id is 1 for the
        // left side and 2 for the right. tvLxkf and rxZsBt are the same views whichever side is
        // bound. Each branch sets the visibility of every widget it shares with the other branches
        // so a reused holder shows only the current type.
        if (k.equals("0")) {//文本消息
            textView.setVisibility(View.VISIBLE);
            rxZsBt.setVisibility(View.GONE);
            ivLeftContent.setVisibility(View.VISIBLE);
            feImgVideo.setVisibility(View.GONE);
            linDw.setVisibility(View.GONE);
            tvLxkf.setVisibility(View.GONE);
            linFile.setVisibility(View.GONE);
            textView.setText(content);
            // Call rows put an icon on this TextView and set a click listener, so both are cleared
            // here to keep a recycled call row from leaking into a plain text row.
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            textView.setOnClickListener(null);
            //对单条消息长按事件
            textView.setOnLongClickListener(new AdapterLongClickListener(2, context, content));
        } else if (k.equals("1")) {//图片消息
            // The image frame is reused for video, so its play overlay (imageVideo) is hidden
            // here. content is both the load source and what the click listener receives, with
            // mode 0.
            feImgVideo.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.VISIBLE);
            textView.setVisibility(View.GONE);
            rxZsBt.setVisibility(View.GONE);
            ivLeftContent.setVisibility(View.GONE);
            imageVideo.setVisibility(View.GONE);
            linDw.setVisibility(View.GONE);
            tvLxkf.setVisibility(View.GONE);
            linFile.setVisibility(View.GONE);
            XImageUtils.load(context, content, imageView);
            //对图片进行点击事件
            imageView.setOnClickListener(new MessageClickListener(context, content, 0));

        } else if (k.equals("2")) {//视频信息
            // Same frame as the image branch, but the play overlay is shown and a video thumbnail
            // is loaded from content. The click listener gets mode 1.
            feImgVideo.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.VISIBLE);
            textView.setVisibility(View.GONE);
            rxZsBt.setVisibility(View.GONE);
            ivLeftContent.setVisibility(View.GONE);
            imageVideo.setVisibility(View.VISIBLE);
            linDw.setVisibility(View.GONE);
            tvLxkf.setVisibility(View.GONE);
            linFile.setVisibility(View.GONE);
            XImageUtils.displayVideoThumbnailOld(context, content, imageView);
            imageView.setOnClickListener(new MessageClickListener(context, content, 1));
        } else if (k.equals("3")) {//定位消息

            // The location panel shows content as its caption, and its preview image URL is built
            // from the jdWd field passed in as contents.
            textView.setVisibility(View.GONE);
            ivLeftContent.setVisibility(View.GONE);
            rxZsBt.setVisibility(View.GONE);
            feImgVideo.setVisibility(View.GONE);
            linDw.setVisibility(View.VISIBLE);
            tvLxkf.setVisibility(View.GONE);
            linFile.setVisibility(View.GONE);
            tvDw.setText(content);
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            // split never returns null. The first two comma-separated parts are passed in reverse
            // order, so contents "A,B" leads to imgMapUrl("B", "A").
            String[] strings = contents.split(",");
            if (strings != null) {
                XImageUtils.load(context, StrUtils.imgMapUrl(strings[1], strings[0]), ivDw);
            }
        } else if (k.equals("4")) {
            // Type "4" is laid out like plain text and clears the click listener and icons, but
            // assigns no long-press listener here.
            textView.setVisibility(View.VISIBLE);
            ivLeftContent.setVisibility(View.VISIBLE);
            rxZsBt.setVisibility(View.GONE);
            feImgVideo.setVisibility(View.GONE);
            linDw.setVisibility(View.GONE);
            tvLxkf.setVisibility(View.GONE);
            linFile.setVisibility(View.GONE);
            textView.setText(content);
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            textView.setOnClickListener(null);

        } else if (k.equals("5")) {//语音通话
            // Voice call record: the text shows content, with an icon and a click listener that
            // can start a new call with the peer.
            textView.setVisibility(View.VISIBLE);
            ivLeftContent.setVisibility(View.VISIBLE);
            rxZsBt.setVisibility(View.GONE);
            feImgVideo.setVisibility(View.GONE);
            linDw.setVisibility(View.GONE);
            tvLxkf.setVisibility(View.GONE);
            linFile.setVisibility(View.GONE);
            textView.setText(content);
            Drawable drawable = context.getResources().getDrawable(R.mipmap.ic_call_jj);
            // On received rows (id 1) the icon sits at the end of the text and the listener gets
            // mode 0. On sent rows it sits at the start with mode 1. The video branch below
            // follows the same layout with modes 2 and 3.
            if (id == 1) {
                textView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                textView.setOnClickListener(new MessageCallClickListener(context, 0, bh, name, headImg));
            } else {
                textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                textView.setOnClickListener(new MessageCallClickListener(context, 1, bh, name, headImg));
            }
        } else if (k.equals("6")) {//视频通话
            textView.setVisibility(View.VISIBLE);
            ivLeftContent.setVisibility(View.VISIBLE);
            rxZsBt.setVisibility(View.GONE);
            feImgVideo.setVisibility(View.GONE);
            linDw.setVisibility(View.GONE);
            tvLxkf.setVisibility(View.GONE);
            linFile.setVisibility(View.GONE);
            textView.setText(content);
            Drawable drawable = context.getResources().getDrawable(R.mipmap.ic_video_jj);
            if (id == 1) {
                textView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                textView.setOnClickListener(new MessageCallClickListener(context, 2, bh, name, headImg));
            } else {
                textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                textView.setOnClickListener(new MessageCallClickListener(context, 3, bh, name, headImg));
            }

        } else if (k.equals("8")) {//联系客服
            // Only the contact-service view is shown. The image view inside the media frame is
            // hidden as well, unlike the text branches.
            textView.setVisibility(View.GONE);
            rxZsBt.setVisibility(View.GONE);
            ivLeftContent.setVisibility(View.GONE);
            feImgVideo.setVisibility(View.GONE);
            linDw.setVisibility(View.GONE);
            feImgVideo.setVisibility(View.GONE);
            imageView.setVisibility(View.GONE);
            tvLxkf.setVisibility(View.VISIBLE);
            linFile.setVisibility(View.GONE);
        } else if (k.equals("7")) {//知识
            // Type "7" uses the shared rxZsBt view instead of textView. Its title and click
            // listener come from the first record, and the listener receives the whole record list
            // with code 15.
            textView.setVisibility(View.GONE);
            rxZsBt.setVisibility(View.VISIBLE);
            ivLeftContent.setVisibility(View.VISIBLE);
            feImgVideo.setVisibility(View.GONE);
            linDw.setVisibility(View.GONE);
            tvLxkf.setVisibility(View.GONE);
            linFile.setVisibility(View.GONE);
            // With a null or empty record list, neither the title nor the listener is set, so the
            // view keeps what a recycled row left there.
            if (null != recordZl && recordZl.size() > 0) {
                rxZsBt.setText(recordZl.get(0).getZlkZsBt());
                rxZsBt.setOnClickListener(new HolderClickListener(15, context, recordZl));
            }
        } else if (k.equals(String.valueOf(950)) || k.equals(String.valueOf(951)) || k.equals(String.valueOf(952)) ||
                k.equals(String.valueOf(953))) {//文件消息
            // Codes 950 to 953 are file messages whose content is a JSON object parsed into
            // OssFileEntity.
            textView.setVisibility(View.GONE);
            rxZsBt.setVisibility(View.GONE);
            ivLeftContent.setVisibility(View.GONE);
            feImgVideo.setVisibility(View.GONE);
            linDw.setVisibility(View.GONE);
            tvLxkf.setVisibility(View.GONE);
            // Gson returns null for a null or empty string. In that case the file panel's
            // visibility is left untouched, and the side's other panel was already hidden in
            // onBindViewHolder.
            OssFileEntity fileEntity = new Gson().fromJson(content, OssFileEntity.class);
            if (fileEntity != null) {
                linFile.setVisibility(View.VISIBLE);
                int resourceType;
                // Icon per code: 950 pdf, 951 excel, 952 word, 953 rar. The final else keeps the
                // word icon as a default.
                if (k.equals(String.valueOf(950))) {
                    resourceType = R.drawable.chat_file_pdf;
                } else if (k.equals(String.valueOf(951))) {
                    resourceType = R.drawable.chat_file_excel;
                } else if (k.equals(String.valueOf(952))) {
                    resourceType = R.drawable.chat_file_word;
                } else if (k.equals(String.valueOf(953))) {
                    resourceType = R.drawable.chat_file_rar;
                } else {
                    resourceType = R.drawable.chat_file_word;
                }
                tvFileName.setText(fileEntity.getOriginName());
                // fileSize arrives as a string and must be a decimal integer of bytes, because
                // Long.parseLong throws otherwise. For example "2048" is shown as "2 KB".
                tvFileSize.setText(formatFileSize(Long.parseLong(fileEntity.getFileSize())));
                ivFileType.setImageResource(resourceType);
                // The listener gets the parsed entity and the type code. openFileActivity below
                // branches on the same code, treating 953 differently.
                linFile.setOnClickListener(new MultiClickListener(fileEntity, k, context, 5));
            }
        } else {
            // Unknown codes hide every content widget. imageView and imageVideo are not touched,
            // but their container feImgVideo is hidden, which covers them.
            textView.setVisibility(View.GONE);
            ivLeftContent.setVisibility(View.GONE);
            feImgVideo.setVisibility(View.GONE);
            rxZsBt.setVisibility(View.GONE);
            linDw.setVisibility(View.GONE);
            tvLxkf.setVisibility(View.GONE);
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            linFile.setVisibility(View.GONE);
        }
    }

    /**
     * Looks up every view in the row once so binding can reuse the references. Fields for views
     * the layout does not contain come back null from findViewById.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView leftImage;
        ImageView left_image_con;
        RoundedImageView rightImage;
        ImageView right_image_con;
        TextView leftName, leftContent;
        TextView rightName;
        TextView rightContent;
        TextView rightContent1;
        LinearLayout leftBubble;
        LinearLayout rightBubble;
        ImageView mIvPlayLeft;
        ImageView mIvPlayRight;
        TextView mTvPicNameLeft;
        LinearLayout mLinHeadLeft;
        TextView mTvPicNameRight;
        LinearLayout mLinHeadRight;
        TextView mLeftContentDw;
        ImageView mLeftImageDw;
        LinearLayout mLinLeftDw;
        TextView mRightContentDw;
        ImageView mRightImageDw;
        LinearLayout mLinRightDw;
        FrameLayout mFeImgVideoLeft;
        FrameLayout mFeImgVideoRight;
        TextView mTvTime;
        ImageView ivLeftContent;
        ImageView ivRightContent;
        private TextView tvLxkf;
        LinearLayout linText;
        LinearLayout linTextRight;
        TextView tvDbBt;
        ImageView ivDbZt;
        RecyclerView recycle;
        View views;
        TextView btCancel;
        TextView btSure;
        LinearLayout linDi;
        LinearLayout linDb;
        TextView tvDbBtWc;
        TextView tvWc;
        RecyclerView recycleWc;
        TextView tvDbWcDb;
        TextView tvDbWcDbNr;
        LinearLayout linDbWc;
        LinearLayout linFile;
        TextView tvFileName;
        TextView tvFileSize;
        ImageView ivFileType;
        LinearLayout linFileLeft;
        TextView tvFileNameLeft;
        TextView tvFileSizeLeft;
        ImageView ivFileTypeLeft;

        /**
         * Read only under a null check in onBindViewHolder, since the layout may not define this
         * id.
         */
        TextView tvMessageStatus;

        public ViewHolder(View view) {
            super(view);

            leftImage = view.findViewById(R.id.left_image);
            left_image_con = view.findViewById(R.id.left_image_con);
            leftName = view.findViewById(R.id.left_name);
            leftContent = view.findViewById(R.id.left_content);
            leftBubble = view.findViewById(R.id.left_bubble);

            rightName = view.findViewById(R.id.right_name);
            rightContent = view.findViewById(R.id.right_content);
            rightContent1 = view.findViewById(R.id.right_content1);
            rightImage = view.findViewById(R.id.right_image);
            rightBubble = view.findViewById(R.id.right_bubble);
            right_image_con = view.findViewById(R.id.right_image_con);
            mIvPlayLeft = view.findViewById(R.id.iv_play_left);
            mIvPlayRight = view.findViewById(R.id.iv_play_right);
            mTvPicNameLeft = view.findViewById(R.id.tv_pic_name_left);
            mLinHeadLeft = view.findViewById(R.id.lin_head_left);
            mTvPicNameRight = view.findViewById(R.id.tv_pic_name_right);
            mLinHeadRight = view.findViewById(R.id.lin_head_right);
            mLeftContentDw = view.findViewById(R.id.left_content_dw);
            mLeftImageDw = view.findViewById(R.id.left_image_dw);
            mLinLeftDw = view.findViewById(R.id.lin_left_dw);
            mRightContentDw = view.findViewById(R.id.right_content_dw);
            mRightImageDw = view.findViewById(R.id.right_image_dw);
            mLinRightDw = view.findViewById(R.id.lin_right_dw);
            mFeImgVideoLeft = view.findViewById(R.id.fe_img_video_left);
            mFeImgVideoRight = view.findViewById(R.id.fe_img_video_right);
            mTvTime = view.findViewById(R.id.tv_time);
            ivLeftContent = view.findViewById(R.id.iv_left_content);
            ivRightContent = view.findViewById(R.id.iv_right_content);
            tvLxkf = view.findViewById(R.id.tv_lxkf);
            linText = view.findViewById(R.id.lin_text);
            linTextRight = view.findViewById(R.id.lin_text_right);
            tvDbBt = view.findViewById(R.id.tv_db_bt);
            ivDbZt = view.findViewById(R.id.iv_db_zt);
            recycle = view.findViewById(R.id.recycle);
            views = view.findViewById(R.id.views);
            btCancel = view.findViewById(R.id.bt_cancel);
            btSure = view.findViewById(R.id.bt_sure);
            linDi = view.findViewById(R.id.lin_di);
            linDb = view.findViewById(R.id.lin_db);
            tvDbBtWc = view.findViewById(R.id.tv_db_bt_wc);
            tvWc = view.findViewById(R.id.tv_wc);
            recycleWc = view.findViewById(R.id.recycle_wc);
            tvDbWcDb = view.findViewById(R.id.tv_db_wc_db);
            tvDbWcDbNr = view.findViewById(R.id.tv_db_wc_db_nr);
            linDbWc = view.findViewById(R.id.lin_db_wc);
            linFile = view.findViewById(R.id.lin_file);
            tvFileName = view.findViewById(R.id.tv_file_name);
            tvFileSize = view.findViewById(R.id.tv_file_size);
            ivFileType = view.findViewById(R.id.iv_file_type);
            linFileLeft = view.findViewById(R.id.lin_file_left);
            tvFileNameLeft = view.findViewById(R.id.tv_file_name_left);
            tvFileSizeLeft = view.findViewById(R.id.tv_file_size_left);
            ivFileTypeLeft = view.findViewById(R.id.iv_file_type_left);
            tvMessageStatus = view.findViewById(R.id.tv_message_status);

        }
    }


    /**
     * The public static methods below each forward their arguments unchanged to one private
     * helper, so callers from listener classes need only these entry points.
     */
    public static void onVoiceChatClick(String bh, String name, String img, Context context, View view) {
        startVoiceChatFromClick(bh, name, img, context, view);
    }

    public static void onVoiceChatTap(String bh, String name, String img, Context context, View view) {
        startVoiceChatFromTap(bh, name, img, context, view);
    }

    public static void onFileClick(OssFileEntity fileEntity, String k, Context context, View view) {
        openFileActivity(fileEntity, k, context, view);
    }

    public static void onVideoChatClick(String bh, String name, String img, Context context, View view) {
        startVideoChatFromClick(bh, name, img, context, view);
    }

    public static void onProfileInfoClick(Context context, List list, View view) {
        openZiLiaoInfo(context, list, view);
    }

    public static void onPhotoClick(Context context, String content, View view) {
        openPhotoActivity(context, content, view);
    }

    public static void onVideoClick(Context context, String content, View view) {
        openVideoActivity(context, content, view);
    }

    public static void onVideoChatTap(String bh, String name, String img, Context context, View view) {
        startVideoChatFromTap(bh, name, img, context, view);
    }

    /**
     * Returns the helper's result, which is always false.
     */
    public static boolean onCopyLongClick(Context context, String content, View view) {
        return copyToClipboard(context, content, view);
    }

    /**
     * Puts content on the system clipboard as plain text with a fixed label and shows a
     * confirmation toast. Returning false leaves a long-click unconsumed, so other long-press
     * handling on the view can still run.
     */
    private static boolean copyToClipboard(final Context context, String content, View view) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("label", content);
        clipboardManager.setPrimaryClip(clipData);
        XToastUtil.showToast(context, "复制成功");
        return false;
    }

    private static void openPhotoActivity(Context context, String content, View view) {
        // The photo viewer receives the message content under the "path" extra; openVideoActivity
        // uses the same key for the video player.
        context.startActivity(new Intent(context, PhotoActivity.class).putExtra("path", content));
    }

    private static void openVideoActivity(Context context, String content, View view) {
        context.startActivity(new Intent(context, VideoActivity.class).putExtra("path", content));
    }

    /**
     * Builds the "bh" and "name" entries through CommonHelper, then adds "img" before opening the
     * voice call screen.
     */
    private static void startVoiceChatFromTap(String bh, String name, String img, Context context, View view) {
        Bundle bundle = CommonHelper.makeBundle("bh", bh, "name", name);
        bundle.putString("img", img);
        XIntentUtil.redirectToNextActivity(context, VoiceChatActivity.class, bundle);
    }

    /**
     * Same body as startVoiceChatFromTap, so both entry points open the voice call screen with
     * identical extras.
     */
    private static void startVoiceChatFromClick(String bh, String name, String img, Context context, View view) {
        Bundle bundle = CommonHelper.makeBundle("bh", bh, "name", name);
        bundle.putString("img", img);
        XIntentUtil.redirectToNextActivity(context, VoiceChatActivity.class, bundle);
    }

    /**
     * Video call counterpart of the voice helpers, with the same three bundle keys;
     * startVideoChatFromTap below has the identical body.
     */
    private static void startVideoChatFromClick(String bh, String name, String img, Context context, View view) {
        Bundle bundle = CommonHelper.makeBundle("bh", bh, "name", name);
        bundle.putString("img", img);
        XIntentUtil.redirectToNextActivity(context, VideoChatActivity.class, bundle);
    }

    private static void startVideoChatFromTap(String bh, String name, String img, Context context, View view) {
        Bundle bundle = CommonHelper.makeBundle("bh", bh, "name", name);
        bundle.putString("img", img);
        XIntentUtil.redirectToNextActivity(context, VideoChatActivity.class, bundle);
    }

    private static void openZiLiaoInfo(Context context, List list, View view) {
        // Expects a non-empty list whose first element is a RecordZlBean. Only that element's
        // getZlkBh value is passed on, under the "bh" key.
        XIntentUtil.redirectToNextActivity(context, ZiLiaoInfoActivity.class, "bh", ((MessageEntity.RecordZlBean) list.get(0)).getZlkBh());
    }

    private static void openFileActivity(OssFileEntity fileEntity, String k, Context context, View view) {
        // Code 953 (shown with the rar icon in setInfo) only shows a toast instead of opening a
        // viewer. Every other code opens FileShowActivity with the original file name as "title"
        // and the save path as "url".
        String url = fileEntity.getSavePath();
        if (k.equals(String.valueOf(953))) {
            XToastUtil.showToast(context, "请前往电脑端查看");
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("title", fileEntity.getOriginName());
            bundle.putString("url", url);
            XIntentUtil.redirectToNextActivity(context, FileShowActivity.class, bundle);
        }
    }

    /**
     * Two-step delegation: onCopyLongClick then copyToClipboard, so the result is false like
     * theirs.
     */
    public static boolean onMessageLongClick(Context context, String content, View view) {
        return onCopyLongClick(context, content, view);
    }
}
