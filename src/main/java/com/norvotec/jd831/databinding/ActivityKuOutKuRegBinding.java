/*
 * Binds the views of the activity_ku_out_ku_reg layout to fourteen final fields: the root plus
 * thirteen required children. inflate turns the layout into a view tree and passes it to bind.
 * bind checks each id in turn and either builds the binding through the private constructor or
 * throws, naming the first id it could not find. Callers read views only through these fields and
 * getRoot, so the field types are the contract with the layout.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;
import com.norvotec.jd831.widget.XGridViewForScrollView;

public final class ActivityKuOutKuRegBinding implements ViewBinding {
  /**
   * bind casts the root view to LinearLayout before storing it here, so the layout's top element
   * must be a LinearLayout or a subclass.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed RelativeLayout, not Button or TextView; the element with id bt_cgy_qz must be that class
   * or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout btCgyQz;

  @NonNull
  public final TextView btLyrQz;

  @NonNull
  public final Button btSure;

  @NonNull
  public final XGridViewForScrollView gridImg;

  /**
   * ivCgyQz and ivLyrQz are both ImageView, so the compiler cannot catch them being passed to the
   * constructor in swapped positions; the order of arguments in bind must match the parameter
   * order.
   */
  @NonNull
  public final ImageView ivCgyQz;

  @NonNull
  public final ImageView ivLyrQz;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final RecyclerView recycleJy;

  @NonNull
  public final TextView tvCgy;

  @NonNull
  public final TextView tvCk;

  @NonNull
  public final TextView tvHxpName;

  @NonNull
  public final TextView tvLxr;

  @NonNull
  public final TextView tvRemark;

  private ActivityKuOutKuRegBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout btCgyQz,
      @NonNull TextView btLyrQz, @NonNull Button btSure, @NonNull XGridViewForScrollView gridImg,
      @NonNull ImageView ivCgyQz, @NonNull ImageView ivLyrQz, @NonNull RecyclerView recycle,
      @NonNull RecyclerView recycleJy, @NonNull TextView tvCgy, @NonNull TextView tvCk,
      @NonNull TextView tvHxpName, @NonNull TextView tvLxr, @NonNull TextView tvRemark) {
    this.rootView = rootView;
    this.btCgyQz = btCgyQz;
    this.btLyrQz = btLyrQz;
    this.btSure = btSure;
    this.gridImg = gridImg;
    this.ivCgyQz = ivCgyQz;
    this.ivLyrQz = ivLyrQz;
    this.recycle = recycle;
    this.recycleJy = recycleJy;
    this.tvCgy = tvCgy;
    this.tvCk = tvCk;
    this.tvHxpName = tvHxpName;
    this.tvLxr = tvLxr;
    this.tvRemark = tvRemark;
  }

  /**
   * Declared to return LinearLayout rather than View, so callers get the root's concrete class
   * without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflated root is not attached to anything; the caller must attach
   * getRoot() itself.
   */
  @NonNull
  public static ActivityKuOutKuRegBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKuOutKuRegBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching is wanted. A non-null parent still
    // supplies layout params for the root, and the addView step below performs the actual attach.
    View root = inflater.inflate(R.layout.activity_ku_out_ku_reg, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKuOutKuRegBinding bind(@NonNull View rootView) {
    int id;
    // Any break leaves this block and falls through to the throw; only when all thirteen lookups
    // succeed is the return inside it reached.
    missingId: {
      // bt_cgy_qz is checked first. If it is absent, the block exits at once and the message names
      // it, even if later views are missing as well.
      id = R.id.bt_cgy_qz;
      RelativeLayout btCgyQz = ViewBindings.findChildViewById(rootView, id);
      if (btCgyQz == null) {
        break missingId;
      }

      id = R.id.bt_lyr_qz;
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

      id = R.id.iv_cgy_qz;
      ImageView ivCgyQz = ViewBindings.findChildViewById(rootView, id);
      if (ivCgyQz == null) {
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

      id = R.id.tv_cgy;
      TextView tvCgy = ViewBindings.findChildViewById(rootView, id);
      if (tvCgy == null) {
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

      return new ActivityKuOutKuRegBinding((LinearLayout) rootView, btCgyQz, btLyrQz, btSure,
          gridImg, ivCgyQz, ivLyrQz, recycle, recycleJy, tvCgy, tvCk, tvHxpName, tvLxr, tvRemark);
    }
    // id still holds the id of the lookup that failed. getResourceName turns it into a name of the
    // form package:id/entry, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
