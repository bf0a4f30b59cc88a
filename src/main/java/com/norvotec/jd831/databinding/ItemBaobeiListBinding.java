/*
 * Binds the item_baobei_list layout, whose root is a CardView, to one ImageView, three
 * LinearLayouts and six TextViews held in final fields. Callers inflate through either inflate
 * overload or pass an existing tree to bind; both paths end in bind, which finds each child by ID
 * in the same order as the fields and only then builds the instance. If any ID is missing, the
 * first one is named in a NullPointerException and no binding is returned.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

public final class ItemBaobeiListBinding implements ViewBinding {
  /**
   * getRoot exposes this CardView; every public field below is a descendant found from it in bind.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivRz;

  @NonNull
  public final LinearLayout linZt;

  @NonNull
  public final LinearLayout lint;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView tvBbr;

  @NonNull
  public final TextView tvJrsj;

  @NonNull
  public final TextView tvLksj;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvZt;

  /**
   * Private; bind passes the ten found children in the same order as the fields.
   */
  private ItemBaobeiListBinding(@NonNull CardView rootView, @NonNull ImageView ivRz,
      @NonNull LinearLayout linZt, @NonNull LinearLayout lint, @NonNull LinearLayout ll,
      @NonNull TextView tvBbr, @NonNull TextView tvJrsj, @NonNull TextView tvLksj,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull TextView tvZt) {
    this.rootView = rootView;
    this.ivRz = ivRz;
    this.linZt = linZt;
    this.lint = lint;
    this.ll = ll;
    this.tvBbr = tvBbr;
    this.tvJrsj = tvJrsj;
    this.tvLksj = tvLksj;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvZt = tvZt;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the root comes back detached and without
   * parent-derived layout parameters.
   */
  @NonNull
  public static ItemBaobeiListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBaobeiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the return value is the new root; attaching, if asked, is done right
    // after.
    View root = inflater.inflate(R.layout.item_baobei_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBaobeiListBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its resource name.
    int id;
    // The labelled block gives every failed lookup one exit that keeps the searched ID in id for
    // the error message.
    missingId: {
      id = R.id.iv_rz;
      ImageView ivRz = ViewBindings.findChildViewById(rootView, id);
      if (ivRz == null) {
        break missingId;
      }

      id = R.id.lin_zt;
      LinearLayout linZt = ViewBindings.findChildViewById(rootView, id);
      if (linZt == null) {
        break missingId;
      }

      id = R.id.lint;
      LinearLayout lint = ViewBindings.findChildViewById(rootView, id);
      if (lint == null) {
        break missingId;
      }

      // Example: if ll is missing while iv_rz, lin_zt and lint are found, id holds ll at the break
      // and the six TextView lookups never run.
      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.tv_bbr;
      TextView tvBbr = ViewBindings.findChildViewById(rootView, id);
      if (tvBbr == null) {
        break missingId;
      }

      id = R.id.tv_jrsj;
      TextView tvJrsj = ViewBindings.findChildViewById(rootView, id);
      if (tvJrsj == null) {
        break missingId;
      }

      id = R.id.tv_lksj;
      TextView tvLksj = ViewBindings.findChildViewById(rootView, id);
      if (tvLksj == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_zt;
      TextView tvZt = ViewBindings.findChildViewById(rootView, id);
      if (tvZt == null) {
        break missingId;
      }

      // All ten lookups succeeded; the cast still requires the root to be a CardView.
      return new ItemBaobeiListBinding((CardView) rootView, ivRz, linZt, lint, ll, tvBbr, tvJrsj,
          tvLksj, tvTime, tvTitle, tvZt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
