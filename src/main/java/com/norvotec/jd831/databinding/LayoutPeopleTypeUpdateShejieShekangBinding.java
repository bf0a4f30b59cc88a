/*
 * Binds the layout_people_type_update_shejie_shekang layout to typed fields covering its EditText
 * inputs, three XGridViewForScrollView grids, row containers and text labels. Either inflate
 * overload ends in bind, which resolves the twenty-six child IDs one by one in field order and
 * builds the binding only after the last one is found. If any lookup returns null, the remaining
 * ones are skipped and a NullPointerException names that ID, so no partly filled binding is ever
 * returned. The root view and all child references are final and fixed once constructed.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;
import com.norvotec.jd831.widget.XGridViewForScrollView;

public final class LayoutPeopleTypeUpdateShejieShekangBinding implements ViewBinding {
  /**
   * The view passed to bind, kept privately and returned by getRoot; it must be a LinearLayout or
   * the cast in bind throws before construction.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSkGlcs;

  @NonNull
  public final EditText etSkJdJg;

  @NonNull
  public final EditText etSkZxdUnit;

  @NonNull
  public final EditText etWzzl;

  @NonNull
  public final EditText etZxdUnitDizhi;

  /**
   * Typed as the app's own XGridViewForScrollView, so whatever view carries R.id.grid_img is
   * returned to callers as that class; gridJdsImg and gridZrsImg below are typed the same way.
   */
  @NonNull
  public final XGridViewForScrollView gridImg;

  @NonNull
  public final XGridViewForScrollView gridJdsImg;

  @NonNull
  public final XGridViewForScrollView gridZrsImg;

  @NonNull
  public final LinearLayout lin;

  @NonNull
  public final LinearLayout linKfcs;

  @NonNull
  public final LinearLayout linSkBdsj;

  @NonNull
  public final LinearLayout linSkGlcs;

  @NonNull
  public final LinearLayout linSkQjTime;

  @NonNull
  public final TextView tvImgInfo;

  @NonNull
  public final TextView tvImgInfo1;

  @NonNull
  public final TextView tvImgInfo2;

  @NonNull
  public final TextView tvKfcs;

  @NonNull
  public final TextView tvSkBdTime;

  @NonNull
  public final TextView tvSkCrb;

  @NonNull
  public final TextView tvSkEjgkd;

  @NonNull
  public final TextView tvSkJdTime;

  @NonNull
  public final TextView tvSkJdsInfo;

  @NonNull
  public final TextView tvSkQjTime;

  @NonNull
  public final TextView tvSkXyInfo;

  @NonNull
  public final TextView tvSkZrsInfo;

  @NonNull
  public final TextView tvSkZyjd;

  private LayoutPeopleTypeUpdateShejieShekangBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSkGlcs, @NonNull EditText etSkJdJg, @NonNull EditText etSkZxdUnit,
      @NonNull EditText etWzzl, @NonNull EditText etZxdUnitDizhi,
      @NonNull XGridViewForScrollView gridImg, @NonNull XGridViewForScrollView gridJdsImg,
      @NonNull XGridViewForScrollView gridZrsImg, @NonNull LinearLayout lin,
      @NonNull LinearLayout linKfcs, @NonNull LinearLayout linSkBdsj,
      @NonNull LinearLayout linSkGlcs, @NonNull LinearLayout linSkQjTime,
      @NonNull TextView tvImgInfo, @NonNull TextView tvImgInfo1, @NonNull TextView tvImgInfo2,
      @NonNull TextView tvKfcs, @NonNull TextView tvSkBdTime, @NonNull TextView tvSkCrb,
      @NonNull TextView tvSkEjgkd, @NonNull TextView tvSkJdTime, @NonNull TextView tvSkJdsInfo,
      @NonNull TextView tvSkQjTime, @NonNull TextView tvSkXyInfo, @NonNull TextView tvSkZrsInfo,
      @NonNull TextView tvSkZyjd) {
    this.rootView = rootView;
    this.etSkGlcs = etSkGlcs;
    this.etSkJdJg = etSkJdJg;
    this.etSkZxdUnit = etSkZxdUnit;
    this.etWzzl = etWzzl;
    this.etZxdUnitDizhi = etZxdUnitDizhi;
    this.gridImg = gridImg;
    this.gridJdsImg = gridJdsImg;
    this.gridZrsImg = gridZrsImg;
    this.lin = lin;
    this.linKfcs = linKfcs;
    this.linSkBdsj = linSkBdsj;
    this.linSkGlcs = linSkGlcs;
    this.linSkQjTime = linSkQjTime;
    this.tvImgInfo = tvImgInfo;
    this.tvImgInfo1 = tvImgInfo1;
    this.tvImgInfo2 = tvImgInfo2;
    this.tvKfcs = tvKfcs;
    this.tvSkBdTime = tvSkBdTime;
    this.tvSkCrb = tvSkCrb;
    this.tvSkEjgkd = tvSkEjgkd;
    this.tvSkJdTime = tvSkJdTime;
    this.tvSkJdsInfo = tvSkJdsInfo;
    this.tvSkQjTime = tvSkQjTime;
    this.tvSkXyInfo = tvSkXyInfo;
    this.tvSkZrsInfo = tvSkZrsInfo;
    this.tvSkZyjd = tvSkZyjd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPeopleTypeUpdateShejieShekangBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPeopleTypeUpdateShejieShekangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build layout parameters for the root, but never attaches
    // here, because attaching through inflate would return parent instead of the layout root that
    // bind needs.
    View root = inflater.inflate(R.layout.layout_people_type_update_shejie_shekang, parent, false);
    // When true, parent must not be null; the root is appended as its last child and the binding
    // is returned either way.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPeopleTypeUpdateShejieShekangBinding bind(@NonNull View rootView) {
    // Holds the ID most recently looked up, so when a lookup fails and the block is left, it still
    // identifies the view that was not found.
    int id;
    // Labeled block used as a forward jump: each null check breaks out to the error path below,
    // skipping the return, so only the fully resolved case reaches the constructor.
    missingId: {
      id = R.id.et_sk_glcs;
      EditText etSkGlcs = ViewBindings.findChildViewById(rootView, id);
      if (etSkGlcs == null) {
        break missingId;
      }

      id = R.id.et_sk_jd_jg;
      EditText etSkJdJg = ViewBindings.findChildViewById(rootView, id);
      if (etSkJdJg == null) {
        break missingId;
      }

      id = R.id.et_sk_zxd_unit;
      EditText etSkZxdUnit = ViewBindings.findChildViewById(rootView, id);
      if (etSkZxdUnit == null) {
        break missingId;
      }

      id = R.id.et_wzzl;
      EditText etWzzl = ViewBindings.findChildViewById(rootView, id);
      if (etWzzl == null) {
        break missingId;
      }

      id = R.id.et_zxd_unit_dizhi;
      EditText etZxdUnitDizhi = ViewBindings.findChildViewById(rootView, id);
      if (etZxdUnitDizhi == null) {
        break missingId;
      }

      // Lookups proceed strictly in this order, so if both grid_img and tv_img_info were absent,
      // the exception would name grid_img because it is checked first.
      id = R.id.grid_img;
      XGridViewForScrollView gridImg = ViewBindings.findChildViewById(rootView, id);
      if (gridImg == null) {
        break missingId;
      }

      id = R.id.grid_jds_img;
      XGridViewForScrollView gridJdsImg = ViewBindings.findChildViewById(rootView, id);
      if (gridJdsImg == null) {
        break missingId;
      }

      id = R.id.grid_zrs_img;
      XGridViewForScrollView gridZrsImg = ViewBindings.findChildViewById(rootView, id);
      if (gridZrsImg == null) {
        break missingId;
      }

      id = R.id.lin;
      // findChildViewById searches under rootView only, so R.id.lin, which the other layouts here
      // also use, resolves to this layout's own view.
      LinearLayout lin = ViewBindings.findChildViewById(rootView, id);
      if (lin == null) {
        break missingId;
      }

      id = R.id.lin_kfcs;
      LinearLayout linKfcs = ViewBindings.findChildViewById(rootView, id);
      if (linKfcs == null) {
        break missingId;
      }

      id = R.id.lin_sk_bdsj;
      LinearLayout linSkBdsj = ViewBindings.findChildViewById(rootView, id);
      if (linSkBdsj == null) {
        break missingId;
      }

      id = R.id.lin_sk_glcs;
      LinearLayout linSkGlcs = ViewBindings.findChildViewById(rootView, id);
      if (linSkGlcs == null) {
        break missingId;
      }

      id = R.id.lin_sk_qj_time;
      LinearLayout linSkQjTime = ViewBindings.findChildViewById(rootView, id);
      if (linSkQjTime == null) {
        break missingId;
      }

      id = R.id.tv_img_info;
      TextView tvImgInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvImgInfo == null) {
        break missingId;
      }

      id = R.id.tv_img_info1;
      TextView tvImgInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (tvImgInfo1 == null) {
        break missingId;
      }

      id = R.id.tv_img_info2;
      TextView tvImgInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvImgInfo2 == null) {
        break missingId;
      }

      id = R.id.tv_kfcs;
      TextView tvKfcs = ViewBindings.findChildViewById(rootView, id);
      if (tvKfcs == null) {
        break missingId;
      }

      id = R.id.tv_sk_bd_time;
      TextView tvSkBdTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSkBdTime == null) {
        break missingId;
      }

      id = R.id.tv_sk_crb;
      TextView tvSkCrb = ViewBindings.findChildViewById(rootView, id);
      if (tvSkCrb == null) {
        break missingId;
      }

      id = R.id.tv_sk_ejgkd;
      TextView tvSkEjgkd = ViewBindings.findChildViewById(rootView, id);
      if (tvSkEjgkd == null) {
        break missingId;
      }

      id = R.id.tv_sk_jd_time;
      TextView tvSkJdTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSkJdTime == null) {
        break missingId;
      }

      id = R.id.tv_sk_jds_info;
      TextView tvSkJdsInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSkJdsInfo == null) {
        break missingId;
      }

      id = R.id.tv_sk_qj_time;
      TextView tvSkQjTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSkQjTime == null) {
        break missingId;
      }

      id = R.id.tv_sk_xy_info;
      TextView tvSkXyInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSkXyInfo == null) {
        break missingId;
      }

      id = R.id.tv_sk_zrs_info;
      TextView tvSkZrsInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSkZrsInfo == null) {
        break missingId;
      }

      id = R.id.tv_sk_zyjd;
      TextView tvSkZyjd = ViewBindings.findChildViewById(rootView, id);
      if (tvSkZyjd == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups returned non-null. The LinearLayout cast is the
      // last check, and a root of another type fails here with ClassCastException rather than the
      // missing-view error.
      return new LayoutPeopleTypeUpdateShejieShekangBinding((LinearLayout) rootView, etSkGlcs,
          etSkJdJg, etSkZxdUnit, etWzzl, etZxdUnitDizhi, gridImg, gridJdsImg, gridZrsImg, lin,
          linKfcs, linSkBdsj, linSkGlcs, linSkQjTime, tvImgInfo, tvImgInfo1, tvImgInfo2, tvKfcs,
          tvSkBdTime, tvSkCrb, tvSkEjgkd, tvSkJdTime, tvSkJdsInfo, tvSkQjTime, tvSkXyInfo,
          tvSkZrsInfo, tvSkZyjd);
    }
    // id still holds the failed lookup's value here. getResourceName expands it to the
    // package:type/entry form, so the message names, for example, the tv_sk_zyjd entry if that
    // last lookup was the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
