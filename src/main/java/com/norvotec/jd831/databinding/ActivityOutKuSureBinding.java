/*
 * Binds the activity_out_ku_sure layout to twenty-five final fields: a LinearLayout root and
 * twenty-four required children of eight view types. inflate creates the tree and calls bind. bind
 * performs twenty-four id lookups in a fixed order inside one labeled block. The first lookup that
 * returns null aborts the whole bind with an exception naming that id. Only when every lookup
 * succeeds are all the views passed, in order, to the private constructor, so a binding either has
 * every field set or is never created.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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

public final class ActivityOutKuSureBinding implements ViewBinding {
  /**
   * Comes from the cast in bind, so the outermost element of activity_out_ku_sure must be a
   * LinearLayout or a subclass of it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * btBh is typed TextView, so the element with id bt_bh may be a TextView or any subclass, such
   * as a Button, and still pass the assignment cast in bind.
   */
  @NonNull
  public final TextView btBh;

  @NonNull
  public final Button btSure;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final XGridViewForScrollView gridImg;

  /**
   * The three ImageView fields ivCgyQz, ivLyrQz and ivbsrQz share a type, so only their distinct
   * ids keep them apart; an id swapped in the layout would bind without error to the wrong image.
   */
  @NonNull
  public final ImageView ivCgyQz;

  @NonNull
  public final ImageView ivLyrQz;

  @NonNull
  public final ImageView ivbsrQz;

  /**
   * linBsyQz, linCgy and linLyr are LinearLayouts inside the root LinearLayout, looked up by their
   * own ids; they are separate fields from rootView.
   */
  @NonNull
  public final LinearLayout linBsyQz;

  @NonNull
  public final LinearLayout linCgy;

  @NonNull
  public final LinearLayout linLyr;

  /**
   * Two RecyclerView fields, recycleDq and recycleJy; as with the images, their shared type means
   * a layout id mix-up would not be caught by bind.
   */
  @NonNull
  public final RecyclerView recycleDq;

  @NonNull
  public final RecyclerView recycleJy;

  @NonNull
  public final TextView tvBt;

  @NonNull
  public final TextView tvCgyName;

  @NonNull
  public final TextView tvCgyRemark;

  @NonNull
  public final TextView tvCkName;

  @NonNull
  public final TextView tvCrjSjTitle;

  @NonNull
  public final TextView tvCrkJyTitle;

  @NonNull
  public final TextView tvCrkSlTitle;

  @NonNull
  public final TextView tvHxpMc;

  @NonNull
  public final TextView tvOpteTime;

  @NonNull
  public final TextView tvSureTime;

  @NonNull
  public final TextView tvXxyName;

  @NonNull
  public final TextView tvXxyRemark;

  /**
   * Many parameters share the TextView type, so two of them passed in swapped positions would
   * still compile. The call at the end of bind must list the views in exactly this parameter
   * order.
   */
  private ActivityOutKuSureBinding(@NonNull LinearLayout rootView, @NonNull TextView btBh,
      @NonNull Button btSure, @NonNull EditText etRemark, @NonNull XGridViewForScrollView gridImg,
      @NonNull ImageView ivCgyQz, @NonNull ImageView ivLyrQz, @NonNull ImageView ivbsrQz,
      @NonNull LinearLayout linBsyQz, @NonNull LinearLayout linCgy, @NonNull LinearLayout linLyr,
      @NonNull RecyclerView recycleDq, @NonNull RecyclerView recycleJy, @NonNull TextView tvBt,
      @NonNull TextView tvCgyName, @NonNull TextView tvCgyRemark, @NonNull TextView tvCkName,
      @NonNull TextView tvCrjSjTitle, @NonNull TextView tvCrkJyTitle,
      @NonNull TextView tvCrkSlTitle, @NonNull TextView tvHxpMc, @NonNull TextView tvOpteTime,
      @NonNull TextView tvSureTime, @NonNull TextView tvXxyName, @NonNull TextView tvXxyRemark) {
    this.rootView = rootView;
    this.btBh = btBh;
    this.btSure = btSure;
    this.etRemark = etRemark;
    this.gridImg = gridImg;
    this.ivCgyQz = ivCgyQz;
    this.ivLyrQz = ivLyrQz;
    this.ivbsrQz = ivbsrQz;
    this.linBsyQz = linBsyQz;
    this.linCgy = linCgy;
    this.linLyr = linLyr;
    this.recycleDq = recycleDq;
    this.recycleJy = recycleJy;
    this.tvBt = tvBt;
    this.tvCgyName = tvCgyName;
    this.tvCgyRemark = tvCgyRemark;
    this.tvCkName = tvCkName;
    this.tvCrjSjTitle = tvCrjSjTitle;
    this.tvCrkJyTitle = tvCrkJyTitle;
    this.tvCrkSlTitle = tvCrkSlTitle;
    this.tvHxpMc = tvHxpMc;
    this.tvOpteTime = tvOpteTime;
    this.tvSureTime = tvSureTime;
    this.tvXxyName = tvXxyName;
    this.tvXxyRemark = tvXxyRemark;
  }

  /**
   * Returns the concrete LinearLayout type, so callers need no cast to use it as that class.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOutKuSureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because the branch calls parent.addView
   * without a check.
   */
  @NonNull
  public static ActivityOutKuSureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false gives the root layout params of the
    // parent's type while deferring the attach to addView below.
    View root = inflater.inflate(R.layout.activity_out_ku_sure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOutKuSureBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after any break it identifies the view that was not
    // found.
    int id;
    // Each null lookup breaks straight to the throw after this block, so later lookups are skipped
    // and any views already found are dropped.
    missingId: {
      id = R.id.bt_bh;
      // The generic return of findChildViewById is cast to TextView on assignment; a view with
      // this id but an unrelated type throws ClassCastException here instead of reaching the
      // missing-id message.
      TextView btBh = ViewBindings.findChildViewById(rootView, id);
      if (btBh == null) {
        break missingId;
      }

      id = R.id.bt_sure;
      Button btSure = ViewBindings.findChildViewById(rootView, id);
      if (btSure == null) {
        break missingId;
      }

      id = R.id.et_remark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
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

      // The id ivbsr_qz has no underscore after iv, unlike its neighbours; the R.id name must
      // match the layout exactly or this lookup breaks out.
      id = R.id.ivbsr_qz;
      ImageView ivbsrQz = ViewBindings.findChildViewById(rootView, id);
      if (ivbsrQz == null) {
        break missingId;
      }

      id = R.id.lin_bsy_qz;
      LinearLayout linBsyQz = ViewBindings.findChildViewById(rootView, id);
      if (linBsyQz == null) {
        break missingId;
      }

      id = R.id.lin_cgy;
      LinearLayout linCgy = ViewBindings.findChildViewById(rootView, id);
      if (linCgy == null) {
        break missingId;
      }

      id = R.id.lin_lyr;
      LinearLayout linLyr = ViewBindings.findChildViewById(rootView, id);
      if (linLyr == null) {
        break missingId;
      }

      id = R.id.recycle_dq;
      RecyclerView recycleDq = ViewBindings.findChildViewById(rootView, id);
      if (recycleDq == null) {
        break missingId;
      }

      id = R.id.recycle_jy;
      RecyclerView recycleJy = ViewBindings.findChildViewById(rootView, id);
      if (recycleJy == null) {
        break missingId;
      }

      id = R.id.tv_bt;
      TextView tvBt = ViewBindings.findChildViewById(rootView, id);
      if (tvBt == null) {
        break missingId;
      }

      id = R.id.tv_cgy_name;
      TextView tvCgyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCgyName == null) {
        break missingId;
      }

      id = R.id.tv_cgy_remark;
      TextView tvCgyRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvCgyRemark == null) {
        break missingId;
      }

      id = R.id.tv_ck_name;
      TextView tvCkName = ViewBindings.findChildViewById(rootView, id);
      if (tvCkName == null) {
        break missingId;
      }

      id = R.id.tv_crj_sj_title;
      TextView tvCrjSjTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCrjSjTitle == null) {
        break missingId;
      }

      id = R.id.tv_crk_jy_title;
      TextView tvCrkJyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCrkJyTitle == null) {
        break missingId;
      }

      id = R.id.tv_crk_sl_title;
      TextView tvCrkSlTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCrkSlTitle == null) {
        break missingId;
      }

      id = R.id.tv_hxp_mc;
      TextView tvHxpMc = ViewBindings.findChildViewById(rootView, id);
      if (tvHxpMc == null) {
        break missingId;
      }

      id = R.id.tv_opte_time;
      TextView tvOpteTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOpteTime == null) {
        break missingId;
      }

      id = R.id.tv_sure_time;
      TextView tvSureTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSureTime == null) {
        break missingId;
      }

      id = R.id.tv_xxy_name;
      TextView tvXxyName = ViewBindings.findChildViewById(rootView, id);
      if (tvXxyName == null) {
        break missingId;
      }

      // Last of the twenty-four lookups. If only tv_xxy_remark is absent, twenty-three views are
      // found first and the message then names tv_xxy_remark.
      id = R.id.tv_xxy_remark;
      TextView tvXxyRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvXxyRemark == null) {
        break missingId;
      }

      return new ActivityOutKuSureBinding((LinearLayout) rootView, btBh, btSure, etRemark, gridImg,
          ivCgyQz, ivLyrQz, ivbsrQz, linBsyQz, linCgy, linLyr, recycleDq, recycleJy, tvBt,
          tvCgyName, tvCgyRemark, tvCkName, tvCrjSjTitle, tvCrkJyTitle, tvCrkSlTitle, tvHxpMc,
          tvOpteTime, tvSureTime, tvXxyName, tvXxyRemark);
    }
    // Example: a missing lin_cgy stops bind at the ninth lookup, and getResourceName yields a name
    // of the form package:id/lin_cgy for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
