/*
 * Renders a chat with an assistant in a RecyclerView from a list of GptMegEntity. Every row uses
 * one inflated layout that holds both a left and a right bubble, and binding toggles which one is
 * visible. Row 0 is always drawn as a greeting with a fixed avatar and two shortcut buttons;
 * tapping one posts a preset question as a new GptMegEntity on the default EventBus. Later rows
 * use the right bubble when the sender equals the signed-in user's id and the left bubble
 * otherwise, where reply attachments are listed through a nested GptFileListHolder. Long-pressing
 * a bubble's text copies the message to the clipboard.
 */
package com.norvotec.jd831.adapter;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.utils.XDateUtil;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.GptMegEntity;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.UserInfoUtils;
import com.norvotec.jd831.utils.XImageUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GptMsgListAdapter extends RecyclerView.Adapter<GptMsgListAdapter.ViewHolder> {

    private Context context;
    private List<GptMegEntity> list;

    public GptMsgListAdapter(Context mContext, List<GptMegEntity> mList) {
        this.context = mContext;
        this.list = mList;
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they carry no identity across inserts or removals.
        return position;
    }


    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_msg_chat_gpt, parent, false);
        return new ViewHolder(v);
    }

    /**
     * Holds the views of both bubbles, because the same layout serves sent, received and greeting
     * rows; binding decides which parts show.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView leftImage, rightImage;
        LinearLayout mLinOne, leftBubble, rightBubble, leftLinHead, mLinHeadRight, mLinRightDw;
        ImageView right_image_con, mIvPlayLeft, mIvPlayRight, mRightImageDw;
        TextView mTvTime, mRightContentDw, rightContent, leftName, leftContent, leftTvPicName, rightName, mTvPicNameRight;
        private TextView tvLxkf;
        private RecyclerView recycleFj;
        ImageView ivLeftContent, ivRightContent;
        LinearLayout btOne, btTwo;

        public ViewHolder(View view) {
            super(view);
            leftImage = view.findViewById(R.id.left_image);
            leftName = view.findViewById(R.id.left_name);
            leftContent = view.findViewById(R.id.left_content);
            leftBubble = view.findViewById(R.id.left_bubble);
            leftLinHead = view.findViewById(R.id.left_lin_head);
            leftTvPicName = view.findViewById(R.id.left_tv_pic_name);
            rightName = view.findViewById(R.id.right_name);
            rightContent = view.findViewById(R.id.right_content);
            rightImage = view.findViewById(R.id.right_image);
            rightBubble = view.findViewById(R.id.right_bubble);
            right_image_con = view.findViewById(R.id.right_image_con);
            mIvPlayRight = view.findViewById(R.id.iv_play_right);
            mTvPicNameRight = view.findViewById(R.id.tv_pic_name_right);
            mLinHeadRight = view.findViewById(R.id.lin_head_right);
            mLinOne = view.findViewById(R.id.lin_one);
            mRightContentDw = view.findViewById(R.id.right_content_dw);
            mRightImageDw = view.findViewById(R.id.right_image_dw);
            mLinRightDw = view.findViewById(R.id.lin_right_dw);
            mTvTime = view.findViewById(R.id.tv_time);
            ivLeftContent = view.findViewById(R.id.iv_left_content);
            ivRightContent = view.findViewById(R.id.iv_right_content);
            btOne = view.findViewById(R.id.bt_one);
            btTwo = view.findViewById(R.id.bt_two);
            tvLxkf = view.findViewById(R.id.tv_lxkf);
            recycleFj = view.findViewById(R.id.recycle_fl);
            // The attachment list gets its layout manager once per holder; each bind only swaps
            // its adapter.
            recycleFj.setLayoutManager(new LinearLayoutManager(GptMsgListAdapter.this.context));
        }
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        GptMegEntity entityItem = list.get(position);
        // Position alone selects the greeting layout, whatever the first entity holds; that
        // entity's content and date are still shown.
        if (position == 0) {
            viewHolder.rightBubble.setVisibility(View.GONE);
            viewHolder.leftBubble.setVisibility(View.VISIBLE);
            viewHolder.mLinOne.setVisibility(View.VISIBLE);
            viewHolder.leftContent.setText(entityItem.getContent());
            viewHolder.leftImage.setImageResource(R.mipmap.ic_lingqi);
            viewHolder.leftImage.setVisibility(View.VISIBLE);
            viewHolder.leftLinHead.setVisibility(View.GONE);
            viewHolder.recycleFj.setVisibility(View.GONE);
            viewHolder.mTvTime.setText(entityItem.getDate());
            viewHolder.mTvTime.setVisibility(View.VISIBLE);
            // The shortcut buttons are wired only in the greeting row, the only row where mLinOne
            // is visible.
            viewHolder.btOne.setOnClickListener(v -> sendUrineTestQuestionInternal(v));
            viewHolder.btTwo.setOnClickListener(v -> sendDrugLawQuestionInternal(v));

        } else {
            // A recycled holder keeps its previous visibility states, so the greeting block is
            // hidden explicitly for every row after the first.
            viewHolder.mLinOne.setVisibility(View.GONE);
            if (position > 0) {
                try {
                    // Compares this message's date with the previous message's date through
                    // XDateUtil.getIntervalTime; an empty result or any exception hides the label,
                    // so dates that cannot be parsed simply drop the timestamp.
                    String timeStr = XDateUtil.getIntervalTime(list.get(position - 1).getDate(), entityItem.getDate());
                    if (!TextUtils.isEmpty(timeStr)) {
                        viewHolder.mTvTime.setText(timeStr);
                        viewHolder.mTvTime.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.mTvTime.setVisibility(View.GONE);
                    }
                } catch (Exception ignored) {
                    viewHolder.mTvTime.setVisibility(View.GONE);
                }
            } else {
                viewHolder.mTvTime.setVisibility(View.GONE);
            }

            // A message counts as the user's own only when its sender is non-empty and equal to
            // the current user id; a null user id never matches a non-empty sender.
            String userId = UserInfoUtils.getUserInfo().getUserId();
            if (!TextUtils.isEmpty(entityItem.getSender()) && TextUtils.equals(userId, entityItem.getSender())) {
                // Content type "8" shows the tvLxkf view in place of the right-hand message text.
                if (!TextUtils.isEmpty(entityItem.getContentType()) && (entityItem.getContentType().equals("8"))) {
                    viewHolder.tvLxkf.setVisibility(View.VISIBLE);
                    viewHolder.rightContent.setVisibility(View.GONE);
                } else {
                    viewHolder.tvLxkf.setVisibility(View.GONE);
                    viewHolder.rightContent.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(UserInfoUtils.getUserInfo().getUserName())) {
                        // At most the first two characters of the user's name are kept for the
                        // avatar label, e.g. "abcd" gives "ab"; an empty name clears the label.
                        if (UserInfoUtils.getUserInfo().getUserName().length() > 2) {
                            viewHolder.mTvPicNameRight.setText(UserInfoUtils.getUserInfo().getUserName().substring(0, 2));
                        } else {
                            viewHolder.mTvPicNameRight.setText(UserInfoUtils.getUserInfo().getUserName());
                        }
                    } else {
                        viewHolder.mTvPicNameRight.setText("");
                    }


                    viewHolder.rightImage.setVisibility(View.GONE);
                    viewHolder.rightContent.setText(entityItem.getContent());
                    viewHolder.rightBubble.setVisibility(View.VISIBLE);
                    viewHolder.rightContent.setOnLongClickListener(v -> copyMessageOnLongClickInternal(entityItem, v));

                }
                viewHolder.leftBubble.setVisibility(View.GONE);
                viewHolder.recycleFj.setVisibility(View.GONE);
            } else {
                // A reply with a non-empty attachment list gets a new GptFileListHolder on every
                // bind; otherwise the nested list is hidden so a recycled row does not show
                // another message's files.
                if (entityItem.getFj_title_links() != null && entityItem.getFj_title_links().size() > 0) {
                    viewHolder.leftContent.setText(entityItem.getContent());
                    viewHolder.recycleFj.setAdapter(new GptFileListHolder(context, entityItem.getFj_title_links()));
                    viewHolder.recycleFj.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.leftContent.setText(entityItem.getContent());
                    viewHolder.recycleFj.setVisibility(View.GONE);
                }


                viewHolder.rightBubble.setVisibility(View.GONE);
                viewHolder.leftBubble.setVisibility(View.VISIBLE);

                // StrUtils.getDev picks from the receive and send image values; if it yields text,
                // that is loaded as the avatar, otherwise a name label takes the image's place.
                if (!TextUtils.isEmpty(StrUtils.getDev(entityItem.getReceiveImg(), entityItem.getSendImg()))) {
                    viewHolder.leftImage.setVisibility(View.VISIBLE);
                    viewHolder.leftLinHead.setVisibility(View.GONE);
                    XImageUtils.load(context, StrUtils.getDev(entityItem.getReceiveImg(), entityItem.getSendImg()), viewHolder.leftImage);
                } else {
                    viewHolder.leftImage.setVisibility(View.GONE);
                    viewHolder.leftLinHead.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(StrUtils.getDev(entityItem.getReceiverName(), entityItem.getSenderName()))) {
                        // The name label uses the same two-character cut as the user's own side.
                        if (StrUtils.getDev(entityItem.getReceiverName(), entityItem.getSenderName()).length() > 2) {
                            viewHolder.leftTvPicName.setText(StrUtils.getDev(entityItem.getReceiverName(), entityItem.getSenderName()).substring(0, 2));
                        } else {
                            viewHolder.leftTvPicName.setText(StrUtils.getDev(entityItem.getReceiverName(), entityItem.getSenderName()));
                        }
                    } else {
                        viewHolder.leftTvPicName.setText("");
                    }
                }
                viewHolder.leftContent.setOnLongClickListener(v -> copyMessageOnBubbleLongClickInternal(entityItem, v));

            }
        }
    }

    /**
     * Posts a new entity that carries only a fixed question text; subscribers to GptMegEntity on
     * the default bus decide what happens next.
     */
    private static void sendUrineTestQuestionInternal(View view) {
        GptMegEntity gptMegEntity1 = new GptMegEntity();
        gptMegEntity1.setContent("尿检如何上传？");
        EventBus.getDefault().post(gptMegEntity1);
    }

    private static void sendDrugLawQuestionInternal(View view) {
        GptMegEntity gptMegEntity1 = new GptMegEntity();
        gptMegEntity1.setContent("禁毒法中对社区戒毒人员如何管理？");
        EventBus.getDefault().post(gptMegEntity1);
    }

    /**
     * Copies the full message text as plain text and confirms with a toast; returning false
     * reports the long press as not consumed.
     */
    private boolean copyMessageOnLongClickInternal(GptMegEntity entityItem, View view) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("label", entityItem.getContent());
        clipboardManager.setPrimaryClip(clipData);
        XToastUtil.showToast(context, "复制成功");
        return false;
    }

    /**
     * Same copy behaviour, used for the left bubble's text.
     */
    private boolean copyMessageOnBubbleLongClickInternal(GptMegEntity entityItem, View view) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("label", entityItem.getContent());
        clipboardManager.setPrimaryClip(clipData);
        XToastUtil.showToast(context, "复制成功");
        return false;
    }

    /**
     * Static entry that runs the copy for a message without a long press on a row.
     */
    public static boolean onQuestionLongClick(GptMsgListAdapter adapter, GptMegEntity entityItem, View view) {
        return adapter.copyMessageOnLongClickInternal(entityItem, view);
    }

    public static boolean onAnswerLongClick(GptMsgListAdapter adapter, GptMegEntity entityItem, View view) {
        return adapter.copyMessageOnBubbleLongClickInternal(entityItem, view);
    }

    /**
     * Static entries that post the two preset questions as the greeting buttons do.
     */
    public static void onFirstActionClick(View view) {
        sendUrineTestQuestionInternal(view);
    }

    public static void onSecondActionClick(View view) {
        sendDrugLawQuestionInternal(view);
    }
}
