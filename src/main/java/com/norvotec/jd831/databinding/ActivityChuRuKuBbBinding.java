/*
 * Holds typed references into the activity_chu_ru_ku_bb layout: a Button, an EditText, a
 * LinearLayout and eight TextViews, all beneath a CoordinatorLayout root. Either inflate overload
 * inflates that layout and passes the root to bind, and bind can also wrap a tree made elsewhere.
 * bind searches for the eleven children in a fixed order and returns the holder only when every
 * one is present. Otherwise it throws a NullPointerException naming the first id not found. All
 * references are final, so the holder never changes after construction.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotec.jd831.R;

@SuppressWarnings("all")
public final class ActivityChuRuKuBbBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same View passed to bind, cast to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btSure;

  @NonNull
  public final EditText etChemicalQuantity;

  /**
   * Only the container itself is bound; views inside it that are not among the ids below have no
   * field here and must be reached through it.
   */
  @NonNull
  public final LinearLayout llChemicalInfo;

  @NonNull
  public final TextView tvChemicalName;

  @NonNull
  public final TextView tvChemicalQuantityTitle;

  @NonNull
  public final TextView tvChemicalUnit;

  @NonNull
  public final TextView tvCkmcName;

  @NonNull
  public final TextView tvJrsj;

  @NonNull
  public final TextView tvLksj;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvReportReason;

  private ActivityChuRuKuBbBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btSure,
      @NonNull EditText etChemicalQuantity, @NonNull LinearLayout llChemicalInfo,
      @NonNull TextView tvChemicalName, @NonNull TextView tvChemicalQuantityTitle,
      @NonNull TextView tvChemicalUnit, @NonNull TextView tvCkmcName, @NonNull TextView tvJrsj,
      @NonNull TextView tvLksj, @NonNull TextView tvRemark, @NonNull TextView tvReportReason) {
    this.rootView = rootView;
    this.btSure = btSure;
    this.etChemicalQuantity = etChemicalQuantity;
    this.llChemicalInfo = llChemicalInfo;
    this.tvChemicalName = tvChemicalName;
    this.tvChemicalQuantityTitle = tvChemicalQuantityTitle;
    this.tvChemicalUnit = tvChemicalUnit;
    this.tvCkmcName = tvCkmcName;
    this.tvJrsj = tvJrsj;
    this.tvLksj = tvLksj;
    this.tvRemark = tvRemark;
    this.tvReportReason = tvReportReason;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChuRuKuBbBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and false, which leaves the root detached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChuRuKuBbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the returned View is the layout root; a
    // non-null parent only lends layout params.
    View root = inflater.inflate(R.layout.activity_chu_ru_ku_bb, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; the root is added before bind, so a bind failure leaves it
      // attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChuRuKuBbBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id, looks it up below rootView and breaks on null, so only the first missing
    // view is reported and later ones are not checked.
    missingId: {
      id = R.id.bt_sure;
      Button btSure = ViewBindings.findChildViewById(rootView, id);
      if (btSure == null) {
        break missingId;
      }

      id = R.id.et_chemical_quantity;
      // findChildViewById is generic and casts to the declared type, so a view of another type
      // under this id throws ClassCastException here instead of the missing-view error.
      EditText etChemicalQuantity = ViewBindings.findChildViewById(rootView, id);
      if (etChemicalQuantity == null) {
        break missingId;
      }

      id = R.id.ll_chemical_info;
      LinearLayout llChemicalInfo = ViewBindings.findChildViewById(rootView, id);
      if (llChemicalInfo == null) {
        break missingId;
      }

      id = R.id.tv_chemical_name;
      TextView tvChemicalName = ViewBindings.findChildViewById(rootView, id);
      if (tvChemicalName == null) {
        break missingId;
      }

      id = R.id.tv_chemical_quantity_title;
      TextView tvChemicalQuantityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChemicalQuantityTitle == null) {
        break missingId;
      }

      id = R.id.tv_chemical_unit;
      TextView tvChemicalUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvChemicalUnit == null) {
        break missingId;
      }

      id = R.id.tv_ckmc_name;
      TextView tvCkmcName = ViewBindings.findChildViewById(rootView, id);
      if (tvCkmcName == null) {
        break missingId;
      }

      id = R.id.tv_jrsj;
      TextView tvJrsj = ViewBindings.findChildViewById(rootView, id);
      if (tvJrsj == null) {
        break missingId;
      }

      id = R.id.tv_lksj;
      TextView tvLksj = ViewBindings.findChildViewById(rootView, id);
      if (tvLksj == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_report_reason;
      TextView tvReportReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReportReason == null) {
        break missingId;
      }

      // Reached only after all eleven lookups returned non-null; the cast requires the root to be
      // a CoordinatorLayout.
      return new ActivityChuRuKuBbBinding((CoordinatorLayout) rootView, btSure, etChemicalQuantity,
          llChemicalInfo, tvChemicalName, tvChemicalQuantityTitle, tvChemicalUnit, tvCkmcName,
          tvJrsj, tvLksj, tvRemark, tvReportReason);
    }
    // Example: with bt_sure, et_chemical_quantity and ll_chemical_info present but
    // tv_chemical_name absent, id still holds R.id.tv_chemical_name, and its full resource name is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
