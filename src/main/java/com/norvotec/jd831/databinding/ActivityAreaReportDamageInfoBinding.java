/*
 * Wraps a screen layout so a nested header binding and nine child views can be used as typed,
 * non-null fields. The two inflate overloads build the view tree and pass it to bind, which can
 * also wrap a tree inflated elsewhere. bind resolves every child once and is the only caller of
 * the private constructor. A layout lacking any required child therefore fails in bind with a
 * NullPointerException instead of yielding a partly filled object.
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
import com.norvotec.jd831.widget.XGridViewForScrollView;

public final class ActivityAreaReportDamageInfoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Holds the binding that BaseTopGroundImgBinding.bind builds from the child with ID base, not
   * that child view itself.
   */
  @NonNull
  public final BaseTopGroundImgBinding base;

  @NonNull
  public final Button btSure;

  @NonNull
  public final EditText etNum;

  @NonNull
  public final TextView etReason;

  @NonNull
  public final XGridViewForScrollView gridImg;

  @NonNull
  public final LinearLayout linDec;

  @NonNull
  public final TextView tvTaskDec;

  @NonNull
  public final TextView tvWarehouseName;

  @NonNull
  public final TextView tvWarehouseNum;

  @NonNull
  public final TextView tvWarehouseUnit;

  private ActivityAreaReportDamageInfoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BaseTopGroundImgBinding base, @NonNull Button btSure, @NonNull EditText etNum,
      @NonNull TextView etReason, @NonNull XGridViewForScrollView gridImg,
      @NonNull LinearLayout linDec, @NonNull TextView tvTaskDec, @NonNull TextView tvWarehouseName,
      @NonNull TextView tvWarehouseNum, @NonNull TextView tvWarehouseUnit) {
    this.rootView = rootView;
    this.base = base;
    this.btSure = btSure;
    this.etNum = etNum;
    this.etReason = etReason;
    this.gridImg = gridImg;
    this.linDec = linDec;
    this.tvTaskDec = tvTaskDec;
    this.tvWarehouseName = tvWarehouseName;
    this.tvWarehouseNum = tvWarehouseNum;
    this.tvWarehouseUnit = tvWarehouseUnit;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAreaReportDamageInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAreaReportDamageInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the parent only supplies
    // layout parameters. The root is added by hand when attachToParent is true, which needs a
    // non-null parent or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_area_report_damage_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAreaReportDamageInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // Each step stores the ID in id before searching, so a break leaves id naming the view that
    // was not found. For example, if both bt_sure and et_num are absent, the block exits at
    // bt_sure and only that ID is reported.
    missingId: {
      id = R.id.base;
      View base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, so a missing child inside the
      // header fails here, before the remaining views of this layout are checked.
      BaseTopGroundImgBinding baseBinding = BaseTopGroundImgBinding.bind(base);
      id = R.id.bt_sure;
      Button btSure = ViewBindings.findChildViewById(rootView, id);
      if (btSure == null) {
        break missingId;
      }
      id = R.id.et_num;
      EditText etNum = ViewBindings.findChildViewById(rootView, id);
      if (etNum == null) {
        break missingId;
      }
      id = R.id.et_reason;
      TextView etReason = ViewBindings.findChildViewById(rootView, id);
      if (etReason == null) {
        break missingId;
      }
      id = R.id.grid_img;
      XGridViewForScrollView gridImg = ViewBindings.findChildViewById(rootView, id);
      if (gridImg == null) {
        break missingId;
      }
      id = R.id.lin_dec;
      LinearLayout linDec = ViewBindings.findChildViewById(rootView, id);
      if (linDec == null) {
        break missingId;
      }
      id = R.id.tv_task_dec;
      TextView tvTaskDec = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskDec == null) {
        break missingId;
      }
      id = R.id.tv_warehouse_name;
      TextView tvWarehouseName = ViewBindings.findChildViewById(rootView, id);
      if (tvWarehouseName == null) {
        break missingId;
      }
      id = R.id.tv_warehouse_num;
      TextView tvWarehouseNum = ViewBindings.findChildViewById(rootView, id);
      if (tvWarehouseNum == null) {
        break missingId;
      }
      id = R.id.tv_warehouse_unit;
      TextView tvWarehouseUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvWarehouseUnit == null) {
        break missingId;
      }
      // The cast assumes the layout's root is a CoordinatorLayout; any other root type throws
      // ClassCastException here rather than a missing-view error.
      return new ActivityAreaReportDamageInfoBinding((CoordinatorLayout) rootView, baseBinding,
          btSure, etNum, etReason, gridImg, linDec, tvTaskDec, tvWarehouseName, tvWarehouseNum,
          tvWarehouseUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
