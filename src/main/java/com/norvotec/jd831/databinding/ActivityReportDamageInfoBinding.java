/*
 * Binds the damage report screen from R.layout.activity_report_damage_info. The inflate methods
 * inflate it without attaching, optionally add it to a parent, and pass it to bind. bind finds the
 * included header under R.id.base and wraps it in a BaseTopGroundImgBinding, then finds nine more
 * views in a fixed order. It stops at the first absent id with a NullPointerException that names
 * it. Only a complete set produces an instance, whose root is cast to CoordinatorLayout.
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

public final class ActivityReportDamageInfoBinding implements ViewBinding {
  /**
   * Private; callers reach it only through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BaseTopGroundImgBinding base;

  @NonNull
  public final Button btSure;

  @NonNull
  public final EditText etNum;

  /**
   * Typed as TextView rather than EditText, so getText here returns a CharSequence, whereas
   * etNum's returns an Editable.
   */
  @NonNull
  public final TextView etReason;

  /**
   * A grid class from the app's widget package; bind accepts only a view of that class under
   * grid_img.
   */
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

  private ActivityReportDamageInfoBinding(@NonNull CoordinatorLayout rootView,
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
  public static ActivityReportDamageInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportDamageInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the inflated root rather than the parent, so bind searches
    // the right tree.
    View root = inflater.inflate(R.layout.activity_report_damage_info, parent, false);
    // Attaching is done by hand, so parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportDamageInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.base;
      // Requested as a plain View; the typed views inside the include come from the nested bind
      // call on the next step.
      View base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }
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
      // Declared as TextView, so an EditText under et_reason is also accepted, because EditText
      // extends TextView.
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

      // Reached only after all ten lookups succeed. The cast throws ClassCastException if the
      // layout's top view is not a CoordinatorLayout.
      return new ActivityReportDamageInfoBinding((CoordinatorLayout) rootView, baseBinding, btSure,
          etNum, etReason, gridImg, linDec, tvTaskDec, tvWarehouseName, tvWarehouseNum,
          tvWarehouseUnit);
    }
    // id holds the id of the view whose lookup returned null, because each step assigns id before
    // looking it up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
