/*
 * Holds typed references to the views of layout_peo_status_edit_ksjy_xs under a LinearLayout root:
 * two EditText inputs, six TextView fields including etUnit, and two inner LinearLayouts, lin and
 * linXsJy. Either inflate overload leads into bind, which finds each of the ten children by id and
 * only then calls the private constructor. A missing child stops it with an exception, so a
 * returned binding never lacks a view. Callers use the public final fields and add getRoot to the
 * screen.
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

public final class LayoutPeoStatusEditKsjyXsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etJdJg;

  /**
   * Typed as TextView and looked up as one in bind, so only TextView methods are available on it
   * without a cast.
   */
  @NonNull
  public final TextView etUnit;

  @NonNull
  public final EditText etUnitDz;

  @NonNull
  public final LinearLayout lin;

  /**
   * A second inner LinearLayout, found by R.id.lin_xs_jy, alongside lin.
   */
  @NonNull
  public final LinearLayout linXsJy;

  @NonNull
  public final TextView tvXsCsrq;

  @NonNull
  public final TextView tvXsRsCase;

  @NonNull
  public final TextView tvXsRsTime;

  @NonNull
  public final TextView tvXsSaLx;

  @NonNull
  public final TextView tvXsUnitTitle;

  private LayoutPeoStatusEditKsjyXsBinding(@NonNull LinearLayout rootView, @NonNull EditText etJdJg,
      @NonNull TextView etUnit, @NonNull EditText etUnitDz, @NonNull LinearLayout lin,
      @NonNull LinearLayout linXsJy, @NonNull TextView tvXsCsrq, @NonNull TextView tvXsRsCase,
      @NonNull TextView tvXsRsTime, @NonNull TextView tvXsSaLx, @NonNull TextView tvXsUnitTitle) {
    this.rootView = rootView;
    this.etJdJg = etJdJg;
    this.etUnit = etUnit;
    this.etUnitDz = etUnitDz;
    this.lin = lin;
    this.linXsJy = linXsJy;
    this.tvXsCsrq = tvXsCsrq;
    this.tvXsRsCase = tvXsRsCase;
    this.tvXsRsTime = tvXsRsTime;
    this.tvXsSaLx = tvXsSaLx;
    this.tvXsUnitTitle = tvXsUnitTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPeoStatusEditKsjyXsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPeoStatusEditKsjyXsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; attachment happens only through addView, which needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.layout_peo_status_edit_ksjy_xs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPeoStatusEditKsjyXsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so the block exits with id on the first absent view. A layout
    // lacking only tv_xs_sa_lx passes eight lookups and exits with id as R.id.tv_xs_sa_lx.
    missingId: {
      id = R.id.et_jd_jg;
      EditText etJdJg = ViewBindings.findChildViewById(rootView, id);
      if (etJdJg == null) {
        break missingId;
      }

      id = R.id.et_unit;
      TextView etUnit = ViewBindings.findChildViewById(rootView, id);
      if (etUnit == null) {
        break missingId;
      }

      id = R.id.et_unit_dz;
      EditText etUnitDz = ViewBindings.findChildViewById(rootView, id);
      if (etUnitDz == null) {
        break missingId;
      }

      id = R.id.lin;
      LinearLayout lin = ViewBindings.findChildViewById(rootView, id);
      if (lin == null) {
        break missingId;
      }

      id = R.id.lin_xs_jy;
      LinearLayout linXsJy = ViewBindings.findChildViewById(rootView, id);
      if (linXsJy == null) {
        break missingId;
      }

      id = R.id.tv_xs_csrq;
      TextView tvXsCsrq = ViewBindings.findChildViewById(rootView, id);
      if (tvXsCsrq == null) {
        break missingId;
      }

      id = R.id.tv_xs_rs_case;
      TextView tvXsRsCase = ViewBindings.findChildViewById(rootView, id);
      if (tvXsRsCase == null) {
        break missingId;
      }

      id = R.id.tv_xs_rs_time;
      TextView tvXsRsTime = ViewBindings.findChildViewById(rootView, id);
      if (tvXsRsTime == null) {
        break missingId;
      }

      id = R.id.tv_xs_sa_lx;
      TextView tvXsSaLx = ViewBindings.findChildViewById(rootView, id);
      if (tvXsSaLx == null) {
        break missingId;
      }

      id = R.id.tv_xs_unit_title;
      TextView tvXsUnitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvXsUnitTitle == null) {
        break missingId;
      }

      // Reached once all ten views are found; the cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new LayoutPeoStatusEditKsjyXsBinding((LinearLayout) rootView, etJdJg, etUnit, etUnitDz,
          lin, linXsJy, tvXsCsrq, tvXsRsCase, tvXsRsTime, tvXsSaLx, tvXsUnitTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
