/*
 * Gives typed access to the item_rqhc layout: a CardView root holding three TextViews under btn_
 * IDs, a LinearLayout under ll_buttons and six more TextViews. Both inflate overloads lead into
 * bind, which resolves all ten children by ID. It either builds the binding through the private
 * constructor or throws for the first child it cannot find. Every field is final, so an instance
 * stays tied to the views it was built with.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

public final class ItemRqhcBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Typed as TextView, so the view under btn_qianshou must be a TextView or subclass; any other
   * type fails with ClassCastException during bind.
   */
  @NonNull
  public final TextView btnQianshou;

  @NonNull
  public final TextView btnTijiao;

  @NonNull
  public final TextView btnXiafa;

  /**
   * Kept as LinearLayout so its layout methods can be used without a cast.
   */
  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final TextView tvQymc;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSzdq;

  @NonNull
  public final TextView tvYjdj;

  @NonNull
  public final TextView tvYjlx;

  @NonNull
  public final TextView tvYjsj;

  /**
   * Nine arguments share the TextView type, so a swapped pair would still compile; the order must
   * match the call in bind.
   */
  private ItemRqhcBinding(@NonNull CardView rootView, @NonNull TextView btnQianshou,
      @NonNull TextView btnTijiao, @NonNull TextView btnXiafa, @NonNull LinearLayout llButtons,
      @NonNull TextView tvQymc, @NonNull TextView tvStatus, @NonNull TextView tvSzdq,
      @NonNull TextView tvYjdj, @NonNull TextView tvYjlx, @NonNull TextView tvYjsj) {
    this.rootView = rootView;
    this.btnQianshou = btnQianshou;
    this.btnTijiao = btnTijiao;
    this.btnXiafa = btnXiafa;
    this.llButtons = llButtons;
    this.tvQymc = tvQymc;
    this.tvStatus = tvStatus;
    this.tvSzdq = tvSzdq;
    this.tvYjdj = tvYjdj;
    this.tvYjlx = tvYjlx;
    this.tvYjsj = tvYjsj;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRqhcBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no LayoutParams from its XML layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRqhcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the CardView root is returned rather than the parent; adding it is
    // left to the check below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_rqhc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRqhcBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run alphabetically by field name, so when several views are missing the exception
      // reports btn_ IDs before ll_ and tv_ ones.
      id = R.id.btn_qianshou;
      TextView btnQianshou = ViewBindings.findChildViewById(rootView, id);
      if (btnQianshou == null) {
        break missingId;
      }

      id = R.id.btn_tijiao;
      TextView btnTijiao = ViewBindings.findChildViewById(rootView, id);
      if (btnTijiao == null) {
        break missingId;
      }

      id = R.id.btn_xiafa;
      TextView btnXiafa = ViewBindings.findChildViewById(rootView, id);
      if (btnXiafa == null) {
        break missingId;
      }

      id = R.id.ll_buttons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.tv_qymc;
      TextView tvQymc = ViewBindings.findChildViewById(rootView, id);
      if (tvQymc == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_szdq;
      TextView tvSzdq = ViewBindings.findChildViewById(rootView, id);
      if (tvSzdq == null) {
        break missingId;
      }

      id = R.id.tv_yjdj;
      TextView tvYjdj = ViewBindings.findChildViewById(rootView, id);
      if (tvYjdj == null) {
        break missingId;
      }

      id = R.id.tv_yjlx;
      TextView tvYjlx = ViewBindings.findChildViewById(rootView, id);
      if (tvYjlx == null) {
        break missingId;
      }

      id = R.id.tv_yjsj;
      TextView tvYjsj = ViewBindings.findChildViewById(rootView, id);
      if (tvYjsj == null) {
        break missingId;
      }

      // A root that is not a CardView throws ClassCastException at this cast, after all ten
      // lookups have passed.
      return new ItemRqhcBinding((CardView) rootView, btnQianshou, btnTijiao, btnXiafa, llButtons,
          tvQymc, tvStatus, tvSzdq, tvYjdj, tvYjlx, tvYjsj);
    }
    // Reached only through a break; the message gives the missing view's full resource name, for
    // example one ending in id/tv_yjsj.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
