/*
 * Gives typed access to the twenty-six required child views of the item_msg_chat_gpt layout, whose
 * ids come largely in left_ and right_ sets. inflate builds the view tree and passes its root to
 * bind. bind looks up every id in one fixed order and returns an instance only when all of them
 * are present; otherwise it throws naming the first missing id. Fields are final and filled once
 * by the private constructor, so callers can read any of them without null checks for as long as
 * they hold the binding.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemMsgChatGptBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the passed root to that class; getRoot returns it
   * with the same type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btOne;

  @NonNull
  public final LinearLayout btTwo;

  /**
   * A FrameLayout, unlike the LinearLayout containers here; the view with id fe_img_video_right
   * must be one, or bind fails when it assigns the lookup result.
   */
  @NonNull
  public final FrameLayout feImgVideoRight;

  @NonNull
  public final ImageView ivLeftContent;

  @NonNull
  public final ImageView ivPlayRight;

  @NonNull
  public final ImageView ivRightContent;

  @NonNull
  public final LinearLayout leftBubble;

  @NonNull
  public final TextView leftContent;

  /**
   * RoundedImageView comes from the makeramen library; the layout's left_image view must be of
   * that class for bind to succeed, and the same rule holds for rightImage.
   */
  @NonNull
  public final RoundedImageView leftImage;

  @NonNull
  public final LinearLayout leftLinHead;

  @NonNull
  public final TextView leftName;

  @NonNull
  public final TextView leftTvPicName;

  @NonNull
  public final LinearLayout linHeadRight;

  @NonNull
  public final LinearLayout linOne;

  @NonNull
  public final LinearLayout linRightDw;

  @NonNull
  public final RecyclerView recycleFl;

  @NonNull
  public final LinearLayout rightBubble;

  @NonNull
  public final TextView rightContent;

  @NonNull
  public final TextView rightContentDw;

  @NonNull
  public final RoundedImageView rightImage;

  @NonNull
  public final ImageView rightImageCon;

  @NonNull
  public final ImageView rightImageDw;

  @NonNull
  public final TextView rightName;

  @NonNull
  public final TextView tvLxkf;

  @NonNull
  public final TextView tvPicNameRight;

  /**
   * The same R.id.tv_time appears in the other item bindings; lookups are limited to this root, so
   * there is no clash.
   */
  @NonNull
  public final TextView tvTime;

  /**
   * Arguments arrive in the same order bind finds them; swapping two same-typed parameters such as
   * leftContent and leftName would still compile but bind the wrong views.
   */
  private ItemMsgChatGptBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btOne,
      @NonNull LinearLayout btTwo, @NonNull FrameLayout feImgVideoRight,
      @NonNull ImageView ivLeftContent, @NonNull ImageView ivPlayRight,
      @NonNull ImageView ivRightContent, @NonNull LinearLayout leftBubble,
      @NonNull TextView leftContent, @NonNull RoundedImageView leftImage,
      @NonNull LinearLayout leftLinHead, @NonNull TextView leftName,
      @NonNull TextView leftTvPicName, @NonNull LinearLayout linHeadRight,
      @NonNull LinearLayout linOne, @NonNull LinearLayout linRightDw,
      @NonNull RecyclerView recycleFl, @NonNull LinearLayout rightBubble,
      @NonNull TextView rightContent, @NonNull TextView rightContentDw,
      @NonNull RoundedImageView rightImage, @NonNull ImageView rightImageCon,
      @NonNull ImageView rightImageDw, @NonNull TextView rightName, @NonNull TextView tvLxkf,
      @NonNull TextView tvPicNameRight, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btOne = btOne;
    this.btTwo = btTwo;
    this.feImgVideoRight = feImgVideoRight;
    this.ivLeftContent = ivLeftContent;
    this.ivPlayRight = ivPlayRight;
    this.ivRightContent = ivRightContent;
    this.leftBubble = leftBubble;
    this.leftContent = leftContent;
    this.leftImage = leftImage;
    this.leftLinHead = leftLinHead;
    this.leftName = leftName;
    this.leftTvPicName = leftTvPicName;
    this.linHeadRight = linHeadRight;
    this.linOne = linOne;
    this.linRightDw = linRightDw;
    this.recycleFl = recycleFl;
    this.rightBubble = rightBubble;
    this.rightContent = rightContent;
    this.rightContentDw = rightContentDw;
    this.rightImage = rightImage;
    this.rightImageCon = rightImageCon;
    this.rightImageDw = rightImageDw;
    this.rightName = rightName;
    this.tvLxkf = tvLxkf;
    this.tvPicNameRight = tvPicNameRight;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is neither attached nor given container layout params until
   * the caller adds it.
   */
  @NonNull
  public static ItemMsgChatGptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgChatGptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; addView below attaches instead and needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_msg_chat_gpt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgChatGptBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its id for the error message.
    int id;
    // Each step assigns id before searching, so when the block is left early, id names exactly the
    // view that was not found.
    missingId: {
      id = R.id.bt_one;
      // findChildViewById is generic over its result type. If the view with this id is not a
      // LinearLayout, the implicit cast on assignment throws ClassCastException instead of taking
      // the missing-id path.
      LinearLayout btOne = ViewBindings.findChildViewById(rootView, id);
      if (btOne == null) {
        break missingId;
      }

      id = R.id.bt_two;
      LinearLayout btTwo = ViewBindings.findChildViewById(rootView, id);
      if (btTwo == null) {
        break missingId;
      }

      id = R.id.fe_img_video_right;
      FrameLayout feImgVideoRight = ViewBindings.findChildViewById(rootView, id);
      if (feImgVideoRight == null) {
        break missingId;
      }

      id = R.id.iv_left_content;
      ImageView ivLeftContent = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftContent == null) {
        break missingId;
      }

      id = R.id.iv_play_right;
      ImageView ivPlayRight = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayRight == null) {
        break missingId;
      }

      id = R.id.iv_right_content;
      ImageView ivRightContent = ViewBindings.findChildViewById(rootView, id);
      if (ivRightContent == null) {
        break missingId;
      }

      id = R.id.left_bubble;
      LinearLayout leftBubble = ViewBindings.findChildViewById(rootView, id);
      if (leftBubble == null) {
        break missingId;
      }

      id = R.id.left_content;
      TextView leftContent = ViewBindings.findChildViewById(rootView, id);
      if (leftContent == null) {
        break missingId;
      }

      id = R.id.left_image;
      RoundedImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.left_lin_head;
      LinearLayout leftLinHead = ViewBindings.findChildViewById(rootView, id);
      if (leftLinHead == null) {
        break missingId;
      }

      id = R.id.left_name;
      TextView leftName = ViewBindings.findChildViewById(rootView, id);
      if (leftName == null) {
        break missingId;
      }

      id = R.id.left_tv_pic_name;
      TextView leftTvPicName = ViewBindings.findChildViewById(rootView, id);
      if (leftTvPicName == null) {
        break missingId;
      }

      id = R.id.lin_head_right;
      LinearLayout linHeadRight = ViewBindings.findChildViewById(rootView, id);
      if (linHeadRight == null) {
        break missingId;
      }

      id = R.id.lin_one;
      LinearLayout linOne = ViewBindings.findChildViewById(rootView, id);
      if (linOne == null) {
        break missingId;
      }

      id = R.id.lin_right_dw;
      LinearLayout linRightDw = ViewBindings.findChildViewById(rootView, id);
      if (linRightDw == null) {
        break missingId;
      }

      // The lookups follow alphabetical order of the ids, so the reported id is the first missing
      // one in that order; recycle_fl, for example, is reported before right_bubble.
      id = R.id.recycle_fl;
      RecyclerView recycleFl = ViewBindings.findChildViewById(rootView, id);
      if (recycleFl == null) {
        break missingId;
      }

      id = R.id.right_bubble;
      LinearLayout rightBubble = ViewBindings.findChildViewById(rootView, id);
      if (rightBubble == null) {
        break missingId;
      }

      id = R.id.right_content;
      TextView rightContent = ViewBindings.findChildViewById(rootView, id);
      if (rightContent == null) {
        break missingId;
      }

      id = R.id.right_content_dw;
      TextView rightContentDw = ViewBindings.findChildViewById(rootView, id);
      if (rightContentDw == null) {
        break missingId;
      }

      id = R.id.right_image;
      RoundedImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      id = R.id.right_image_con;
      ImageView rightImageCon = ViewBindings.findChildViewById(rootView, id);
      if (rightImageCon == null) {
        break missingId;
      }

      id = R.id.right_image_dw;
      ImageView rightImageDw = ViewBindings.findChildViewById(rootView, id);
      if (rightImageDw == null) {
        break missingId;
      }

      id = R.id.right_name;
      TextView rightName = ViewBindings.findChildViewById(rootView, id);
      if (rightName == null) {
        break missingId;
      }

      id = R.id.tv_lxkf;
      TextView tvLxkf = ViewBindings.findChildViewById(rootView, id);
      if (tvLxkf == null) {
        break missingId;
      }

      id = R.id.tv_pic_name_right;
      TextView tvPicNameRight = ViewBindings.findChildViewById(rootView, id);
      if (tvPicNameRight == null) {
        break missingId;
      }

      // tv_time is the last check; reaching the return below means all twenty-six views were
      // found.
      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a wrong root type that also lacks a
      // child reports the missing id instead of a ClassCastException.
      return new ItemMsgChatGptBinding((LinearLayout) rootView, btOne, btTwo, feImgVideoRight,
          ivLeftContent, ivPlayRight, ivRightContent, leftBubble, leftContent, leftImage,
          leftLinHead, leftName, leftTvPicName, linHeadRight, linOne, linRightDw, recycleFl,
          rightBubble, rightContent, rightContentDw, rightImage, rightImageCon, rightImageDw,
          rightName, tvLxkf, tvPicNameRight, tvTime);
    }
    // For example, a layout without tv_lxkf but with all earlier ids passes twenty-three lookups,
    // fails at the twenty-fourth and puts the resource name of tv_lxkf in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
