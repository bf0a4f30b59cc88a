/*
 * Maps layout_people_type_qiangjie onto typed fields: three LinearLayouts (lin, linJds, linZxsj)
 * and ten TextViews under a LinearLayout root. inflate builds the tree from the layout resource
 * and hands its root to bind. bind resolves all thirteen children in a fixed order, stops at the
 * first one missing, and throws with that view's resource name. Only a complete set reaches the
 * private constructor, so every field of an instance is non-null and final.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

public final class LayoutPeopleTypeQiangjieBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lin;

  /**
   * Held as LinearLayout, so the layout's lin_jds view must be that class, or bind fails with
   * ClassCastException when it assigns the lookup result.
   */
  @NonNull
  public final LinearLayout linJds;

  /**
   * Same type rule as linJds: the lin_zxsj view must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout linZxsj;

  @NonNull
  public final TextView tvEjgkd;

  @NonNull
  public final TextView tvJdJg;

  @NonNull
  public final TextView tvQjCase;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvRsTime;

  @NonNull
  public final TextView tvTjrxm;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvUnitZxd;

  @NonNull
  public final TextView tvYjcsTime;

  @NonNull
  public final TextView tvZxsj;

  /**
   * Only bind calls this, and only after every lookup succeeded. The three LinearLayout arguments
   * come first and then the ten TextViews, so argument order must match the bind call exactly.
   */
  private LayoutPeopleTypeQiangjieBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lin,
      @NonNull LinearLayout linJds, @NonNull LinearLayout linZxsj, @NonNull TextView tvEjgkd,
      @NonNull TextView tvJdJg, @NonNull TextView tvQjCase, @NonNull TextView tvRemark,
      @NonNull TextView tvRsTime, @NonNull TextView tvTjrxm, @NonNull TextView tvUnit,
      @NonNull TextView tvUnitZxd, @NonNull TextView tvYjcsTime, @NonNull TextView tvZxsj) {
    this.rootView = rootView;
    this.lin = lin;
    this.linJds = linJds;
    this.linZxsj = linZxsj;
    this.tvEjgkd = tvEjgkd;
    this.tvJdJg = tvJdJg;
    this.tvQjCase = tvQjCase;
    this.tvRemark = tvRemark;
    this.tvRsTime = tvRsTime;
    this.tvTjrxm = tvTjrxm;
    this.tvUnit = tvUnit;
    this.tvUnitZxd = tvUnitZxd;
    this.tvYjcsTime = tvYjcsTime;
    this.tvZxsj = tvZxsj;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPeopleTypeQiangjieBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form gives a detached root with no parent-derived layout params, so the
    // caller must attach getRoot() and supply params itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPeopleTypeQiangjieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params can be built. Attaching is left to the
    // next step so the inflater still returns the layout root that bind expects.
    View root = inflater.inflate(R.layout.layout_people_type_qiangjie, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, because addView is called on it without a
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPeopleTypeQiangjieBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block is the only route to the exception below. id then holds the last
    // id tried, which is the first one that was missing.
    missingId: {
      id = R.id.lin;
      LinearLayout lin = ViewBindings.findChildViewById(rootView, id);
      if (lin == null) {
        break missingId;
      }

      // lin_jds is searched only if lin was found, so when several views are missing, the error
      // always reports the earliest in this order.
      id = R.id.lin_jds;
      LinearLayout linJds = ViewBindings.findChildViewById(rootView, id);
      if (linJds == null) {
        break missingId;
      }

      id = R.id.lin_zxsj;
      LinearLayout linZxsj = ViewBindings.findChildViewById(rootView, id);
      if (linZxsj == null) {
        break missingId;
      }

      id = R.id.tv_ejgkd;
      TextView tvEjgkd = ViewBindings.findChildViewById(rootView, id);
      if (tvEjgkd == null) {
        break missingId;
      }

      id = R.id.tv_jd_jg;
      TextView tvJdJg = ViewBindings.findChildViewById(rootView, id);
      if (tvJdJg == null) {
        break missingId;
      }

      id = R.id.tv_qj_case;
      TextView tvQjCase = ViewBindings.findChildViewById(rootView, id);
      if (tvQjCase == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_rs_time;
      TextView tvRsTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRsTime == null) {
        break missingId;
      }

      id = R.id.tv_tjrxm;
      TextView tvTjrxm = ViewBindings.findChildViewById(rootView, id);
      if (tvTjrxm == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_unit_zxd;
      TextView tvUnitZxd = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitZxd == null) {
        break missingId;
      }

      id = R.id.tv_yjcs_time;
      TextView tvYjcsTime = ViewBindings.findChildViewById(rootView, id);
      if (tvYjcsTime == null) {
        break missingId;
      }

      id = R.id.tv_zxsj;
      TextView tvZxsj = ViewBindings.findChildViewById(rootView, id);
      if (tvZxsj == null) {
        break missingId;
      }

      // Casting the root waits until all thirteen children are known. A root that is not a
      // LinearLayout raises ClassCastException here instead of the missing-view error.
      return new LayoutPeopleTypeQiangjieBinding((LinearLayout) rootView, lin, linJds, linZxsj,
          tvEjgkd, tvJdJg, tvQjCase, tvRemark, tvRsTime, tvTjrxm, tvUnit, tvUnitZxd, tvYjcsTime,
          tvZxsj);
    }
    // For example, with lin and lin_jds present but lin_zxsj missing, id is R.id.lin_zxsj when the
    // block exits, and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
