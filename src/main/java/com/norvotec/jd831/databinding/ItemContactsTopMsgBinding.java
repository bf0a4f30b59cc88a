/*
 * Binds the ten views of the item_contacts_top_msg layout, whose root is a RelativeLayout, to
 * public final fields. The inflate methods create the layout and pass its root to bind, and bind
 * may also be handed a root inflated elsewhere. Nine fields come from id lookups made in a fixed
 * order, and an exception names the first id that is missing. The tenth field, re, is the root
 * itself, so getRoot and re return the same object.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemContactsTopMsgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout fe;

  @NonNull
  public final RoundedImageView ivHead;

  @NonNull
  public final LinearLayout linHead;

  /**
   * Same object as rootView: bind casts the root into this field instead of searching for it.
   */
  @NonNull
  public final RelativeLayout re;

  @NonNull
  public final TextView tvIdCard;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPicName;

  @NonNull
  public final TextView tvRead;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, and called only from bind once every lookup has succeeded.
   */
  private ItemContactsTopMsgBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout fe,
      @NonNull RoundedImageView ivHead, @NonNull LinearLayout linHead,
      @NonNull RelativeLayout re, @NonNull TextView tvIdCard, @NonNull TextView tvInfo,
      @NonNull TextView tvName, @NonNull TextView tvPicName, @NonNull TextView tvRead,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.fe = fe;
    this.ivHead = ivHead;
    this.linHead = linHead;
    this.re = re;
    this.tvIdCard = tvIdCard;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
    this.tvPicName = tvPicName;
    this.tvRead = tvRead;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactsTopMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactsTopMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the result is the item root. Parent must be non-null when
    // attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.item_contacts_top_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactsTopMsgBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error below.
    int id;
    // id is set before each lookup and left unchanged on break, so it names the first missing
    // view. For example, with tv_info absent, the message reports tv_info, and tv_name,
    // tv_pic_name, tv_read and tv_time are skipped.
    missingId: {
      id = R.id.fe;
      FrameLayout fe = ViewBindings.findChildViewById(rootView, id);
      if (fe == null) {
        break missingId;
      }

      id = R.id.iv_head;
      RoundedImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.lin_head;
      LinearLayout linHead = ViewBindings.findChildViewById(rootView, id);
      if (linHead == null) {
        break missingId;
      }

      // Taken from rootView rather than looked up, so it can never trigger the missing-view error.
      // findChildViewById searches only below the root, so a lookup could not return it anyway.
      // For a root that is not a RelativeLayout, this cast throws ClassCastException before the
      // remaining lookups run.
      RelativeLayout re = (RelativeLayout) rootView;

      id = R.id.tv_id_card;
      TextView tvIdCard = ViewBindings.findChildViewById(rootView, id);
      if (tvIdCard == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_pic_name;
      TextView tvPicName = ViewBindings.findChildViewById(rootView, id);
      if (tvPicName == null) {
        break missingId;
      }

      id = R.id.tv_read;
      TextView tvRead = ViewBindings.findChildViewById(rootView, id);
      if (tvRead == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // re and the first argument are the same view.
      return new ItemContactsTopMsgBinding((RelativeLayout) rootView, fe, ivHead, linHead, re,
          tvIdCard, tvInfo, tvName, tvPicName, tvRead, tvTime);
    }
    // Converts the numeric id left by the break into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
