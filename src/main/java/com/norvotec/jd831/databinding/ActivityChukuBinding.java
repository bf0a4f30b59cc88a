/*
 * Binds the activity_chuku layout, a LinearLayout root with seventeen views: a submit Button, an
 * amount EditText, six LinearLayout rows and nine TextViews. The inflate overloads create the tree
 * and pass its root to bind, and bind may also be called on a root inflated elsewhere. bind looks
 * the ids up one by one in alphabetical order, stops at the first absent one and throws naming it,
 * so a returned object always has every field set. No included layouts are involved, so every
 * field is a plain view.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

public final class ActivityChukuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btSubmit;

  /**
   * The one field typed EditText, so typed input comes from this view rather than from any of the
   * TextViews.
   */
  @NonNull
  public final EditText etChukuAmount;

  @NonNull
  public final LinearLayout llChukuRemark;

  @NonNull
  public final LinearLayout llPickChukuReason;

  @NonNull
  public final LinearLayout llPickChukuTime;

  @NonNull
  public final LinearLayout llPickRongqi;

  @NonNull
  public final LinearLayout llRongqiInfo;

  @NonNull
  public final LinearLayout llScanRongqi;

  @NonNull
  public final TextView tvChukuReason;

  @NonNull
  public final TextView tvChukuRemark;

  @NonNull
  public final TextView tvChukuTime;

  @NonNull
  public final TextView tvChukuUnit;

  @NonNull
  public final TextView tvRongqiCl;

  @NonNull
  public final TextView tvRongqiCodeVal;

  @NonNull
  public final TextView tvRongqiGoodsVal;

  @NonNull
  public final TextView tvRongqiWarehouseVal;

  @NonNull
  public final TextView tvSelectRongqi;

  /**
   * Private, so instances come only from bind. It stores the given references without checking
   * them and relies on bind having found each one.
   */
  private ActivityChukuBinding(@NonNull LinearLayout rootView, @NonNull Button btSubmit,
      @NonNull EditText etChukuAmount, @NonNull LinearLayout llChukuRemark,
      @NonNull LinearLayout llPickChukuReason, @NonNull LinearLayout llPickChukuTime,
      @NonNull LinearLayout llPickRongqi, @NonNull LinearLayout llRongqiInfo,
      @NonNull LinearLayout llScanRongqi, @NonNull TextView tvChukuReason,
      @NonNull TextView tvChukuRemark, @NonNull TextView tvChukuTime, @NonNull TextView tvChukuUnit,
      @NonNull TextView tvRongqiCl, @NonNull TextView tvRongqiCodeVal,
      @NonNull TextView tvRongqiGoodsVal, @NonNull TextView tvRongqiWarehouseVal,
      @NonNull TextView tvSelectRongqi) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.etChukuAmount = etChukuAmount;
    this.llChukuRemark = llChukuRemark;
    this.llPickChukuReason = llPickChukuReason;
    this.llPickChukuTime = llPickChukuTime;
    this.llPickRongqi = llPickRongqi;
    this.llRongqiInfo = llRongqiInfo;
    this.llScanRongqi = llScanRongqi;
    this.tvChukuReason = tvChukuReason;
    this.tvChukuRemark = tvChukuRemark;
    this.tvChukuTime = tvChukuTime;
    this.tvChukuUnit = tvChukuUnit;
    this.tvRongqiCl = tvRongqiCl;
    this.tvRongqiCodeVal = tvRongqiCodeVal;
    this.tvRongqiGoodsVal = tvRongqiGoodsVal;
    this.tvRongqiWarehouseVal = tvRongqiWarehouseVal;
    this.tvSelectRongqi = tvSelectRongqi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChukuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChukuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root itself. When attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_chuku, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChukuBinding bind(@NonNull View rootView) {
    int id;
    // The block is a forward jump target: any null lookup breaks out with id already set and skips
    // straight to the throw. For example, if every view exists except tv_chuku_time, the first ten
    // lookups succeed, id is R.id.tv_chuku_time at the break, and that name appears in the
    // message.
    missingId: {
      id = R.id.bt_submit;
      // findChildViewById returns null for an id not found beneath rootView, and each check below
      // turns that null into a break.
      Button btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.et_chuku_amount;
      EditText etChukuAmount = ViewBindings.findChildViewById(rootView, id);
      if (etChukuAmount == null) {
        break missingId;
      }

      id = R.id.ll_chuku_remark;
      LinearLayout llChukuRemark = ViewBindings.findChildViewById(rootView, id);
      if (llChukuRemark == null) {
        break missingId;
      }

      id = R.id.ll_pick_chuku_reason;
      LinearLayout llPickChukuReason = ViewBindings.findChildViewById(rootView, id);
      if (llPickChukuReason == null) {
        break missingId;
      }

      id = R.id.ll_pick_chuku_time;
      LinearLayout llPickChukuTime = ViewBindings.findChildViewById(rootView, id);
      if (llPickChukuTime == null) {
        break missingId;
      }

      id = R.id.ll_pick_rongqi;
      LinearLayout llPickRongqi = ViewBindings.findChildViewById(rootView, id);
      if (llPickRongqi == null) {
        break missingId;
      }

      id = R.id.ll_rongqi_info;
      LinearLayout llRongqiInfo = ViewBindings.findChildViewById(rootView, id);
      if (llRongqiInfo == null) {
        break missingId;
      }

      id = R.id.ll_scan_rongqi;
      LinearLayout llScanRongqi = ViewBindings.findChildViewById(rootView, id);
      if (llScanRongqi == null) {
        break missingId;
      }

      id = R.id.tv_chuku_reason;
      TextView tvChukuReason = ViewBindings.findChildViewById(rootView, id);
      if (tvChukuReason == null) {
        break missingId;
      }

      id = R.id.tv_chuku_remark;
      TextView tvChukuRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvChukuRemark == null) {
        break missingId;
      }

      id = R.id.tv_chuku_time;
      TextView tvChukuTime = ViewBindings.findChildViewById(rootView, id);
      if (tvChukuTime == null) {
        break missingId;
      }

      id = R.id.tv_chuku_unit;
      TextView tvChukuUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvChukuUnit == null) {
        break missingId;
      }

      id = R.id.tv_rongqi_cl;
      TextView tvRongqiCl = ViewBindings.findChildViewById(rootView, id);
      if (tvRongqiCl == null) {
        break missingId;
      }

      id = R.id.tv_rongqi_code_val;
      TextView tvRongqiCodeVal = ViewBindings.findChildViewById(rootView, id);
      if (tvRongqiCodeVal == null) {
        break missingId;
      }

      id = R.id.tv_rongqi_goods_val;
      TextView tvRongqiGoodsVal = ViewBindings.findChildViewById(rootView, id);
      if (tvRongqiGoodsVal == null) {
        break missingId;
      }

      id = R.id.tv_rongqi_warehouse_val;
      TextView tvRongqiWarehouseVal = ViewBindings.findChildViewById(rootView, id);
      if (tvRongqiWarehouseVal == null) {
        break missingId;
      }

      id = R.id.tv_select_rongqi;
      TextView tvSelectRongqi = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectRongqi == null) {
        break missingId;
      }

      // Eighteen arguments in constructor order, root first. Many neighbours share a type, such as
      // the nine TextViews, so a reordering would still compile and bind the wrong view to a
      // field.
      return new ActivityChukuBinding((LinearLayout) rootView, btSubmit, etChukuAmount,
          llChukuRemark, llPickChukuReason, llPickChukuTime, llPickRongqi, llRongqiInfo,
          llScanRongqi, tvChukuReason, tvChukuRemark, tvChukuTime, tvChukuUnit, tvRongqiCl,
          tvRongqiCodeVal, tvRongqiGoodsVal, tvRongqiWarehouseVal, tvSelectRongqi);
    }
    // Only reachable by break. getResourceName maps the failing id to its package:type/entry name
    // for the NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
