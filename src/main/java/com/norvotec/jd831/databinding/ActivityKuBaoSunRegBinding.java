/*
 * Binds the views of the activity_ku_bao_sun_reg layout to typed fields. Either inflate overload
 * builds the view tree and hands its root to bind. bind looks up ten required children by id and
 * returns one object holding them all, or throws if any is absent. The constructor is private, so
 * instances come only from bind, and because every field is final a binding stays tied to one view
 * tree.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;
import com.norvotec.jd831.widget.XGridViewForScrollView;

public final class ActivityKuBaoSunRegBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts whatever root it is given to LinearLayout, so a layout whose
   * top element is another class fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btLyrQz;

  @NonNull
  public final Button btSure;

  @NonNull
  public final XGridViewForScrollView gridImg;

  @NonNull
  public final ImageView ivLyrQz;

  /**
   * recycle and recycleJy share the RecyclerView type, so only their ids keep them apart; if the
   * layout swapped those ids, bind would still succeed and each field would point at the other
   * list.
   */
  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final RecyclerView recycleJy;

  @NonNull
  public final TextView tvCk;

  @NonNull
  public final TextView tvHxpName;

  @NonNull
  public final TextView tvLxr;

  @NonNull
  public final TextView tvRemark;

  private ActivityKuBaoSunRegBinding(@NonNull LinearLayout rootView, @NonNull TextView btLyrQz,
      @NonNull Button btSure, @NonNull XGridViewForScrollView gridImg, @NonNull ImageView ivLyrQz,
      @NonNull RecyclerView recycle, @NonNull RecyclerView recycleJy, @NonNull TextView tvCk,
      @NonNull TextView tvHxpName, @NonNull TextView tvLxr, @NonNull TextView tvRemark) {
    this.rootView = rootView;
    this.btLyrQz = btLyrQz;
    this.btSure = btSure;
    this.gridImg = gridImg;
    this.ivLyrQz = ivLyrQz;
    this.recycle = recycle;
    this.recycleJy = recycleJy;
    this.tvCk = tvCk;
    this.tvHxpName = tvHxpName;
    this.tvLxr = tvLxr;
    this.tvRemark = tvRemark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKuBaoSunRegBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since the true branch calls
   * parent.addView. A non-null parent is still passed to the inflater so the root gets layout
   * params of the parent's type, while attaching is left to the explicit addView.
   */
  @NonNull
  public static ActivityKuBaoSunRegBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ku_bao_sun_reg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKuBaoSunRegBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. Each failed lookup breaks out of the labeled block
    // with id unchanged, so the throw below can name the view that was not found.
    int id;
    missingId: {
      id = R.id.bt_lyr_qz;
      // findChildViewById is generic, so the cast to TextView happens on assignment; a view with
      // this id but an unrelated class fails with ClassCastException, not the missing-view error.
      TextView btLyrQz = ViewBindings.findChildViewById(rootView, id);
      if (btLyrQz == null) {
        break missingId;
      }

      id = R.id.bt_sure;
      Button btSure = ViewBindings.findChildViewById(rootView, id);
      if (btSure == null) {
        break missingId;
      }

      id = R.id.grid_img;
      XGridViewForScrollView gridImg = ViewBindings.findChildViewById(rootView, id);
      if (gridImg == null) {
        break missingId;
      }

      id = R.id.iv_lyr_qz;
      ImageView ivLyrQz = ViewBindings.findChildViewById(rootView, id);
      if (ivLyrQz == null) {
        break missingId;
      }

      id = R.id.recycle;
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.recycle_jy;
      RecyclerView recycleJy = ViewBindings.findChildViewById(rootView, id);
      if (recycleJy == null) {
        break missingId;
      }

      id = R.id.tv_ck;
      TextView tvCk = ViewBindings.findChildViewById(rootView, id);
      if (tvCk == null) {
        break missingId;
      }

      id = R.id.tv_hxp_name;
      TextView tvHxpName = ViewBindings.findChildViewById(rootView, id);
      if (tvHxpName == null) {
        break missingId;
      }

      id = R.id.tv_lxr;
      TextView tvLxr = ViewBindings.findChildViewById(rootView, id);
      if (tvLxr == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      return new ActivityKuBaoSunRegBinding((LinearLayout) rootView, btLyrQz, btSure, gridImg,
          ivLyrQz, recycle, recycleJy, tvCk, tvHxpName, tvLxr, tvRemark);
    }
    // Example: if only tv_lxr is absent, the eight earlier lookups pass, id still equals
    // R.id.tv_lxr, and getResourceName gives a name of the form package:id/tv_lxr. Only the first
    // missing view in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
