/*
 * Gives typed access to the views of the layout_people_type_update_qiangjie layout. Both inflate
 * overloads build the view tree from that resource and pass its root to bind. Only bind looks up
 * each child by ID and calls the private constructor. Lookups run in field order and stop at the
 * first ID that is not found, which is reported by resource name in a NullPointerException, so a
 * binding is only ever created with all seventeen child views present. The fields are final and
 * set once, so they keep pointing at the same views for the binding's lifetime.
 */
package com.norvotec.jd831.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

public final class LayoutPeopleTypeUpdateQiangjieBinding implements ViewBinding {
  /**
   * Not exposed directly; getRoot returns it typed as LinearLayout, which holds because bind casts
   * its argument to that type before construction.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etJdJg;

  @NonNull
  public final EditText etUnitDizhi;

  @NonNull
  public final ImageView ivBz;

  @NonNull
  public final ImageView ivYyTag;

  @NonNull
  public final ImageView ivZxdwTag;

  @NonNull
  public final LinearLayout lin;

  @NonNull
  public final LinearLayout linCs;

  @NonNull
  public final LinearLayout linJds;

  @NonNull
  public final LinearLayout linRs;

  @NonNull
  public final LinearLayout linZxTime;

  @NonNull
  public final TextView tvCsTime;

  @NonNull
  public final TextView tvQjCase;

  @NonNull
  public final TextView tvQjEjgkd;

  @NonNull
  public final TextView tvQjRemark;

  @NonNull
  public final TextView tvRsTime;

  /**
   * Declared as EditText despite the tv prefix, so the view with R.id.tv_unit reaches callers with
   * the editable text API rather than as a plain TextView.
   */
  @NonNull
  public final EditText tvUnit;

  @NonNull
  public final TextView tvZxTime;

  private LayoutPeopleTypeUpdateQiangjieBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etJdJg, @NonNull EditText etUnitDizhi, @NonNull ImageView ivBz,
      @NonNull ImageView ivYyTag, @NonNull ImageView ivZxdwTag, @NonNull LinearLayout lin,
      @NonNull LinearLayout linCs, @NonNull LinearLayout linJds, @NonNull LinearLayout linRs,
      @NonNull LinearLayout linZxTime, @NonNull TextView tvCsTime, @NonNull TextView tvQjCase,
      @NonNull TextView tvQjEjgkd, @NonNull TextView tvQjRemark, @NonNull TextView tvRsTime,
      @NonNull EditText tvUnit, @NonNull TextView tvZxTime) {
    this.rootView = rootView;
    this.etJdJg = etJdJg;
    this.etUnitDizhi = etUnitDizhi;
    this.ivBz = ivBz;
    this.ivYyTag = ivYyTag;
    this.ivZxdwTag = ivZxdwTag;
    this.lin = lin;
    this.linCs = linCs;
    this.linJds = linJds;
    this.linRs = linRs;
    this.linZxTime = linZxTime;
    this.tvCsTime = tvCsTime;
    this.tvQjCase = tvQjCase;
    this.tvQjEjgkd = tvQjEjgkd;
    this.tvQjRemark = tvQjRemark;
    this.tvRsTime = tvRsTime;
    this.tvUnit = tvUnit;
    this.tvZxTime = tvZxTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPeopleTypeUpdateQiangjieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPeopleTypeUpdateQiangjieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // parent; parent still supplies the layout parameters the root is given, and attaching happens
    // by hand below.
    View root = inflater.inflate(R.layout.layout_people_type_update_qiangjie, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it; with false,
    // parent may be null and the root is left detached for the caller to place.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPeopleTypeUpdateQiangjieBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block and reassigned before each lookup, so after any break it
    // still holds the ID that was not found.
    int id;
    // A break jumps past the return to the error path. For example, if et_jd_jg and et_unit_dizhi
    // are found but iv_bz is absent, the remaining lookups are skipped and id is R.id.iv_bz when
    // the message is built.
    missingId: {
      id = R.id.et_jd_jg;
      EditText etJdJg = ViewBindings.findChildViewById(rootView, id);
      if (etJdJg == null) {
        break missingId;
      }

      id = R.id.et_unit_dizhi;
      EditText etUnitDizhi = ViewBindings.findChildViewById(rootView, id);
      if (etUnitDizhi == null) {
        break missingId;
      }

      id = R.id.iv_bz;
      ImageView ivBz = ViewBindings.findChildViewById(rootView, id);
      if (ivBz == null) {
        break missingId;
      }

      id = R.id.iv_yy_tag;
      ImageView ivYyTag = ViewBindings.findChildViewById(rootView, id);
      if (ivYyTag == null) {
        break missingId;
      }

      id = R.id.iv_zxdw_tag;
      ImageView ivZxdwTag = ViewBindings.findChildViewById(rootView, id);
      if (ivZxdwTag == null) {
        break missingId;
      }

      id = R.id.lin;
      LinearLayout lin = ViewBindings.findChildViewById(rootView, id);
      if (lin == null) {
        break missingId;
      }

      id = R.id.lin_cs;
      LinearLayout linCs = ViewBindings.findChildViewById(rootView, id);
      if (linCs == null) {
        break missingId;
      }

      id = R.id.lin_jds;
      LinearLayout linJds = ViewBindings.findChildViewById(rootView, id);
      if (linJds == null) {
        break missingId;
      }

      id = R.id.lin_rs;
      LinearLayout linRs = ViewBindings.findChildViewById(rootView, id);
      if (linRs == null) {
        break missingId;
      }

      id = R.id.lin_zx_time;
      LinearLayout linZxTime = ViewBindings.findChildViewById(rootView, id);
      if (linZxTime == null) {
        break missingId;
      }

      id = R.id.tv_cs_time;
      TextView tvCsTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCsTime == null) {
        break missingId;
      }

      id = R.id.tv_qj_case;
      TextView tvQjCase = ViewBindings.findChildViewById(rootView, id);
      if (tvQjCase == null) {
        break missingId;
      }

      id = R.id.tv_qj_ejgkd;
      TextView tvQjEjgkd = ViewBindings.findChildViewById(rootView, id);
      if (tvQjEjgkd == null) {
        break missingId;
      }

      id = R.id.tv_qj_remark;
      TextView tvQjRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvQjRemark == null) {
        break missingId;
      }

      id = R.id.tv_rs_time;
      TextView tvRsTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRsTime == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      EditText tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_zx_time;
      TextView tvZxTime = ViewBindings.findChildViewById(rootView, id);
      if (tvZxTime == null) {
        break missingId;
      }

      return new LayoutPeopleTypeUpdateQiangjieBinding((LinearLayout) rootView, etJdJg, etUnitDizhi,
          ivBz, ivYyTag, ivZxdwTag, lin, linCs, linJds, linRs, linZxTime, tvCsTime, tvQjCase,
          tvQjEjgkd, tvQjRemark, tvRsTime, tvUnit, tvZxTime);
    }
    // getResourceName turns the integer ID into its package:type/entry name, so the message shows
    // which layout ID was missing rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
