/*
 * Binds the views of the item_contacts layout, whose root is a RelativeLayout, to six typed
 * fields. The inflate methods create the layout and hand its root to bind, and bind can also wrap
 * a root inflated elsewhere. bind looks up each child by id in a fixed order and throws on the
 * first missing one, so a returned binding has every field set.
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

public final class ItemContactsBinding implements ViewBinding {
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
  public final TextView tvName;

  @NonNull
  public final TextView tvPicName;

  /**
   * Private, so only bind creates instances, and only after all six views were found.
   */
  private ItemContactsBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout fe,
      @NonNull RoundedImageView ivHead, @NonNull LinearLayout linHead, @NonNull TextView tvIdCard,
      @NonNull TextView tvName, @NonNull TextView tvPicName) {
    this.rootView = rootView;
    this.fe = fe;
    this.ivHead = ivHead;
    this.linHead = linHead;
    this.tvIdCard = tvIdCard;
    this.tvName = tvName;
    this.tvPicName = tvPicName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so the returned view is the item's RelativeLayout
    // rather than the parent. addView below does the attaching, and it needs parent to be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactsBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error below.
    int id;
    // id is updated before every lookup, so a break leaves it naming the missing view. For
    // example, a layout without tv_name but with the four views before it exits here with id equal
    // to R.id.tv_name, and tv_pic_name is never checked.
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

      // The cast throws ClassCastException if the bound root is not a RelativeLayout, even when
      // all six children exist.
      return new ItemContactsBinding((RelativeLayout) rootView, fe, ivHead, linHead, tvIdCard,
          tvName, tvPicName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
