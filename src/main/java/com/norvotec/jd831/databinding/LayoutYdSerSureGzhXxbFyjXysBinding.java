/*
 * Binds a LinearLayout-rooted layout to twenty-nine child views: eleven XGridViewForScrollView
 * grids, two ImageViews, one LinearLayout and fifteen TextViews. Both inflate overloads build the
 * tree and pass the root to bind, which finds each child once by id beneath that root, in
 * alphabetical order of the id names. The private constructor is reached only when all twenty-nine
 * lookups return non-null. It stores them in final fields, so the binding never holds a partial
 * set of views.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;
import com.norvotec.jd831.widget.XGridViewForScrollView;

public final class LayoutYdSerSureGzhXxbFyjXysBinding implements ViewBinding {
  /**
   * The view bind received, kept private and returned by getRoot already typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * First of eleven grid fields. Each comes from a lookup whose result is cast to
   * XGridViewForScrollView, so a view of another class under one of these ids throws
   * ClassCastException in bind.
   */
  @NonNull
  public final XGridViewForScrollView gridChangeExecutionApprovalImg;

  @NonNull
  public final XGridViewForScrollView gridChangeExecutionNotifyImg;

  @NonNull
  public final XGridViewForScrollView gridSjskJsxyImg;

  @NonNull
  public final XGridViewForScrollView gridSjskYdLsHanImg;

  @NonNull
  public final XGridViewForScrollView gridSjskYdfwryBiaoImg;

  @NonNull
  public final XGridViewForScrollView gridSjskZlsXyfyImg;

  @NonNull
  public final XGridViewForScrollView gridYdJzzmImg;

  @NonNull
  public final XGridViewForScrollView gridYdNjMjBgImg;

  @NonNull
  public final XGridViewForScrollView gridYdSbzmImg;

  @NonNull
  public final XGridViewForScrollView gridYdWcbbDjbImg;

  @NonNull
  public final XGridViewForScrollView gridYdYgdwzmImg;

  /**
   * The two ImageView fields are resolved after all grids and before the LinearLayout, matching
   * the alphabetical order bind uses.
   */
  @NonNull
  public final ImageView ivYdNjMjBgTag;

  @NonNull
  public final ImageView ivYdXjBbdjbTag;

  /**
   * Its id, R.id.lin, is also looked up by LayoutYdSerSureSpbZxhTzsBinding. findChildViewById
   * searches only beneath the root given to bind, so each binding picks up the view from its own
   * tree.
   */
  @NonNull
  public final LinearLayout lin;

  /**
   * The fifteen TextView fields start here and take the last fifteen constructor positions, in the
   * same order as the lookups.
   */
  @NonNull
  public final TextView tvChangeExecutionApprovalInfo;

  @NonNull
  public final TextView tvChangeExecutionNotifyInfo;

  @NonNull
  public final TextView tvSjskJsxyImgInfo;

  @NonNull
  public final TextView tvSjskJsxyImgInfo1;

  @NonNull
  public final TextView tvSjskJsxyImgInfo2;

  @NonNull
  public final TextView tvSjskYdLsHanImgInfo;

  @NonNull
  public final TextView tvSjskYdfwryBiaoImgInfo;

  @NonNull
  public final TextView tvSjskYdfwryBiaoTitle;

  @NonNull
  public final TextView tvSjskZlsXyfyImgInfo;

  @NonNull
  public final TextView tvSjskZlsXyfyTitle;

  @NonNull
  public final TextView tvYdJzzmImgInfo;

  @NonNull
  public final TextView tvYdNjMjBgImgInfo;

  @NonNull
  public final TextView tvYdSbzmImgInfo;

  @NonNull
  public final TextView tvYdWcbbDjbImgInfo;

  @NonNull
  public final TextView tvYdYgdwzmImgInfo;

  /**
   * Takes thirty views by position. Long runs share one type, so two grids or two TextViews passed
   * in swapped order would still compile. Any change to the field list must keep this signature,
   * the assignments and the call in bind in the same order.
   */
  private LayoutYdSerSureGzhXxbFyjXysBinding(@NonNull LinearLayout rootView,
      @NonNull XGridViewForScrollView gridChangeExecutionApprovalImg,
      @NonNull XGridViewForScrollView gridChangeExecutionNotifyImg,
      @NonNull XGridViewForScrollView gridSjskJsxyImg,
      @NonNull XGridViewForScrollView gridSjskYdLsHanImg,
      @NonNull XGridViewForScrollView gridSjskYdfwryBiaoImg,
      @NonNull XGridViewForScrollView gridSjskZlsXyfyImg,
      @NonNull XGridViewForScrollView gridYdJzzmImg,
      @NonNull XGridViewForScrollView gridYdNjMjBgImg,
      @NonNull XGridViewForScrollView gridYdSbzmImg,
      @NonNull XGridViewForScrollView gridYdWcbbDjbImg,
      @NonNull XGridViewForScrollView gridYdYgdwzmImg, @NonNull ImageView ivYdNjMjBgTag,
      @NonNull ImageView ivYdXjBbdjbTag, @NonNull LinearLayout lin,
      @NonNull TextView tvChangeExecutionApprovalInfo,
      @NonNull TextView tvChangeExecutionNotifyInfo, @NonNull TextView tvSjskJsxyImgInfo,
      @NonNull TextView tvSjskJsxyImgInfo1, @NonNull TextView tvSjskJsxyImgInfo2,
      @NonNull TextView tvSjskYdLsHanImgInfo, @NonNull TextView tvSjskYdfwryBiaoImgInfo,
      @NonNull TextView tvSjskYdfwryBiaoTitle, @NonNull TextView tvSjskZlsXyfyImgInfo,
      @NonNull TextView tvSjskZlsXyfyTitle, @NonNull TextView tvYdJzzmImgInfo,
      @NonNull TextView tvYdNjMjBgImgInfo, @NonNull TextView tvYdSbzmImgInfo,
      @NonNull TextView tvYdWcbbDjbImgInfo, @NonNull TextView tvYdYgdwzmImgInfo) {
    this.rootView = rootView;
    this.gridChangeExecutionApprovalImg = gridChangeExecutionApprovalImg;
    this.gridChangeExecutionNotifyImg = gridChangeExecutionNotifyImg;
    this.gridSjskJsxyImg = gridSjskJsxyImg;
    this.gridSjskYdLsHanImg = gridSjskYdLsHanImg;
    this.gridSjskYdfwryBiaoImg = gridSjskYdfwryBiaoImg;
    this.gridSjskZlsXyfyImg = gridSjskZlsXyfyImg;
    this.gridYdJzzmImg = gridYdJzzmImg;
    this.gridYdNjMjBgImg = gridYdNjMjBgImg;
    this.gridYdSbzmImg = gridYdSbzmImg;
    this.gridYdWcbbDjbImg = gridYdWcbbDjbImg;
    this.gridYdYgdwzmImg = gridYdYgdwzmImg;
    this.ivYdNjMjBgTag = ivYdNjMjBgTag;
    this.ivYdXjBbdjbTag = ivYdXjBbdjbTag;
    this.lin = lin;
    this.tvChangeExecutionApprovalInfo = tvChangeExecutionApprovalInfo;
    this.tvChangeExecutionNotifyInfo = tvChangeExecutionNotifyInfo;
    this.tvSjskJsxyImgInfo = tvSjskJsxyImgInfo;
    this.tvSjskJsxyImgInfo1 = tvSjskJsxyImgInfo1;
    this.tvSjskJsxyImgInfo2 = tvSjskJsxyImgInfo2;
    this.tvSjskYdLsHanImgInfo = tvSjskYdLsHanImgInfo;
    this.tvSjskYdfwryBiaoImgInfo = tvSjskYdfwryBiaoImgInfo;
    this.tvSjskYdfwryBiaoTitle = tvSjskYdfwryBiaoTitle;
    this.tvSjskZlsXyfyImgInfo = tvSjskZlsXyfyImgInfo;
    this.tvSjskZlsXyfyTitle = tvSjskZlsXyfyTitle;
    this.tvYdJzzmImgInfo = tvYdJzzmImgInfo;
    this.tvYdNjMjBgImgInfo = tvYdNjMjBgImgInfo;
    this.tvYdSbzmImgInfo = tvYdSbzmImgInfo;
    this.tvYdWcbbDjbImgInfo = tvYdWcbbDjbImgInfo;
    this.tvYdYgdwzmImgInfo = tvYdYgdwzmImgInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the tree with no parent, so the root has no container layout parameters and stays
   * detached until a caller adds it.
   */
  @NonNull
  public static LayoutYdSerSureGzhXxbFyjXysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutYdSerSureGzhXxbFyjXysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the inflater can create matching layout parameters; attaching is
    // left to the check below. With attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_yd_ser_sure_gzh_xxb_fyj_xys, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutYdSerSureGzhXxbFyjXysBinding bind(@NonNull View rootView) {
    // One variable serves all twenty-nine lookups. Each step assigns it before searching, so on a
    // break it names the missing view and the throw can report it without further bookkeeping.
    int id;
    // Any null leaves this block at once, skipping the remaining lookups. Success returns from
    // inside, so the statement after the block is reached only on failure.
    missingId: {
      id = R.id.grid_change_execution_approval_img;
      // The declared local type fixes the generic result of findChildViewById, so the cast to the
      // grid class happens on this assignment.
      XGridViewForScrollView gridChangeExecutionApprovalImg =
          ViewBindings.findChildViewById(rootView, id);
      if (gridChangeExecutionApprovalImg == null) {
        break missingId;
      }

      id = R.id.grid_change_execution_notify_img;
      XGridViewForScrollView gridChangeExecutionNotifyImg =
          ViewBindings.findChildViewById(rootView, id);
      if (gridChangeExecutionNotifyImg == null) {
        break missingId;
      }

      id = R.id.grid_sjsk_jsxy_img;
      XGridViewForScrollView gridSjskJsxyImg = ViewBindings.findChildViewById(rootView, id);
      if (gridSjskJsxyImg == null) {
        break missingId;
      }

      id = R.id.grid_sjsk_yd_ls_han_img;
      XGridViewForScrollView gridSjskYdLsHanImg = ViewBindings.findChildViewById(rootView, id);
      if (gridSjskYdLsHanImg == null) {
        break missingId;
      }

      id = R.id.grid_sjsk_ydfwry_biao_img;
      XGridViewForScrollView gridSjskYdfwryBiaoImg = ViewBindings.findChildViewById(rootView, id);
      if (gridSjskYdfwryBiaoImg == null) {
        break missingId;
      }

      id = R.id.grid_sjsk_zls_xyfy_img;
      XGridViewForScrollView gridSjskZlsXyfyImg = ViewBindings.findChildViewById(rootView, id);
      if (gridSjskZlsXyfyImg == null) {
        break missingId;
      }

      id = R.id.grid_yd_jzzm_img;
      XGridViewForScrollView gridYdJzzmImg = ViewBindings.findChildViewById(rootView, id);
      if (gridYdJzzmImg == null) {
        break missingId;
      }

      id = R.id.grid_yd_nj_mj_bg_img;
      XGridViewForScrollView gridYdNjMjBgImg = ViewBindings.findChildViewById(rootView, id);
      if (gridYdNjMjBgImg == null) {
        break missingId;
      }

      id = R.id.grid_yd_sbzm_img;
      XGridViewForScrollView gridYdSbzmImg = ViewBindings.findChildViewById(rootView, id);
      if (gridYdSbzmImg == null) {
        break missingId;
      }

      id = R.id.grid_yd_wcbb_djb_img;
      XGridViewForScrollView gridYdWcbbDjbImg = ViewBindings.findChildViewById(rootView, id);
      if (gridYdWcbbDjbImg == null) {
        break missingId;
      }

      id = R.id.grid_yd_ygdwzm_img;
      XGridViewForScrollView gridYdYgdwzmImg = ViewBindings.findChildViewById(rootView, id);
      if (gridYdYgdwzmImg == null) {
        break missingId;
      }

      // All grids are done at this point; a missing ImageView here means all eleven grid ids were
      // found first.
      id = R.id.iv_yd_nj_mj_bg_tag;
      ImageView ivYdNjMjBgTag = ViewBindings.findChildViewById(rootView, id);
      if (ivYdNjMjBgTag == null) {
        break missingId;
      }

      id = R.id.iv_yd_xj_bbdjb_tag;
      ImageView ivYdXjBbdjbTag = ViewBindings.findChildViewById(rootView, id);
      if (ivYdXjBbdjbTag == null) {
        break missingId;
      }

      id = R.id.lin;
      LinearLayout lin = ViewBindings.findChildViewById(rootView, id);
      if (lin == null) {
        break missingId;
      }

      // From here on only TextViews are looked up, fifteen in all, ending with
      // tv_yd_ygdwzm_img_info.
      id = R.id.tv_change_execution_approval_info;
      TextView tvChangeExecutionApprovalInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeExecutionApprovalInfo == null) {
        break missingId;
      }

      id = R.id.tv_change_execution_notify_info;
      TextView tvChangeExecutionNotifyInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeExecutionNotifyInfo == null) {
        break missingId;
      }

      id = R.id.tv_sjsk_jsxy_img_info;
      TextView tvSjskJsxyImgInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSjskJsxyImgInfo == null) {
        break missingId;
      }

      id = R.id.tv_sjsk_jsxy_img_info1;
      TextView tvSjskJsxyImgInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSjskJsxyImgInfo1 == null) {
        break missingId;
      }

      id = R.id.tv_sjsk_jsxy_img_info2;
      TextView tvSjskJsxyImgInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSjskJsxyImgInfo2 == null) {
        break missingId;
      }

      id = R.id.tv_sjsk_yd_ls_han_img_info;
      TextView tvSjskYdLsHanImgInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSjskYdLsHanImgInfo == null) {
        break missingId;
      }

      id = R.id.tv_sjsk_ydfwry_biao_img_info;
      TextView tvSjskYdfwryBiaoImgInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSjskYdfwryBiaoImgInfo == null) {
        break missingId;
      }

      id = R.id.tv_sjsk_ydfwry_biao_title;
      TextView tvSjskYdfwryBiaoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSjskYdfwryBiaoTitle == null) {
        break missingId;
      }

      id = R.id.tv_sjsk_zls_xyfy_img_info;
      TextView tvSjskZlsXyfyImgInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSjskZlsXyfyImgInfo == null) {
        break missingId;
      }

      id = R.id.tv_sjsk_zls_xyfy_title;
      TextView tvSjskZlsXyfyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSjskZlsXyfyTitle == null) {
        break missingId;
      }

      id = R.id.tv_yd_jzzm_img_info;
      TextView tvYdJzzmImgInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvYdJzzmImgInfo == null) {
        break missingId;
      }

      id = R.id.tv_yd_nj_mj_bg_img_info;
      TextView tvYdNjMjBgImgInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvYdNjMjBgImgInfo == null) {
        break missingId;
      }

      id = R.id.tv_yd_sbzm_img_info;
      TextView tvYdSbzmImgInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvYdSbzmImgInfo == null) {
        break missingId;
      }

      id = R.id.tv_yd_wcbb_djb_img_info;
      TextView tvYdWcbbDjbImgInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvYdWcbbDjbImgInfo == null) {
        break missingId;
      }

      id = R.id.tv_yd_ygdwzm_img_info;
      TextView tvYdYgdwzmImgInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvYdYgdwzmImgInfo == null) {
        break missingId;
      }

      // Reached only with twenty-nine non-null views; the cast to LinearLayout happens here, after
      // every child lookup has passed.
      return new LayoutYdSerSureGzhXxbFyjXysBinding((LinearLayout) rootView,
          gridChangeExecutionApprovalImg, gridChangeExecutionNotifyImg, gridSjskJsxyImg,
          gridSjskYdLsHanImg, gridSjskYdfwryBiaoImg, gridSjskZlsXyfyImg, gridYdJzzmImg,
          gridYdNjMjBgImg, gridYdSbzmImg, gridYdWcbbDjbImg, gridYdYgdwzmImg, ivYdNjMjBgTag,
          ivYdXjBbdjbTag, lin, tvChangeExecutionApprovalInfo, tvChangeExecutionNotifyInfo,
          tvSjskJsxyImgInfo, tvSjskJsxyImgInfo1, tvSjskJsxyImgInfo2, tvSjskYdLsHanImgInfo,
          tvSjskYdfwryBiaoImgInfo, tvSjskYdfwryBiaoTitle, tvSjskZlsXyfyImgInfo, tvSjskZlsXyfyTitle,
          tvYdJzzmImgInfo, tvYdNjMjBgImgInfo, tvYdSbzmImgInfo, tvYdWcbbDjbImgInfo,
          tvYdYgdwzmImgInfo);
    }
    // For example, if all grids and both ImageViews exist but R.id.lin does not, id equals
    // R.id.lin when the block is left, and getResourceName yields a name ending in id/lin for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
