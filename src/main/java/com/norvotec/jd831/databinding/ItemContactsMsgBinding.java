/*
 * Binds the nine child views of the item_contacts_msg layout, which has a RelativeLayout root, to
 * public final fields. Either inflate method creates the layout and passes its root to bind. bind
 * finds each child by id in a fixed order and either returns a binding with all nine fields set or
 * throws, naming the first id it could not find. Besides the ids that ItemContactsBinding
 * requires, it also requires tv_info, tv_read and tv_time, so bind throws on any root lacking one
 * of those three even if it holds all the others.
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

public final class ItemContactsMsgBinding implements ViewBinding {
  /**
   * getRoot returns this view. It is the very view passed to bind, cast to RelativeLayout, not
   * found by a lookup.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout fe;

  @NonNull
  public final RoundedImageView ivHead;

  @NonNull
  public final LinearLayout linHead;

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
   * Only bind calls this, after all nine lookups have succeeded.
   */
  private ItemContactsMsgBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout fe,
      @NonNull RoundedImageView ivHead, @NonNull LinearLayout linHead, @NonNull TextView tvIdCard,
      @NonNull TextView tvInfo, @NonNull TextView tvName, @NonNull TextView tvPicName,
      @NonNull TextView tvRead, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.fe = fe;
    this.ivHead = ivHead;
    this.linHead = linHead;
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
  public static ItemContactsMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup to build layout params from, so the root is
    // returned without them and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactsMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params here. Attaching is done by addView, so the result is
    // always the item root. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_contacts_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactsMsgBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error below.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code with id still
    // holding the failing id. For example, if tv_read is missing, id equals R.id.tv_read on exit
    // and tv_time is never looked up.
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

      // The cast needs a RelativeLayout root. Any other type throws ClassCastException, even when
      // all children exist.
      return new ItemContactsMsgBinding((RelativeLayout) rootView, fe, ivHead, linHead, tvIdCard,
          tvInfo, tvName, tvPicName, tvRead, tvTime);
    }
    // getResourceName expands the numeric id left by the break into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
