/*
 * Binds the activity_area_maintenance_info layout, exposing its header binding, a confirm button,
 * an edit field, several text views and two linear containers as final fields. Views are created
 * by inflate or supplied to bind. bind checks each required ID in ascending name order and stops
 * at the first absent one, throwing with its resource name. Otherwise it builds the holder, whose
 * getRoot returns the CoordinatorLayout root.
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

public final class ActivityAreaMaintenanceInfoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BaseTopGroundImgBinding base;

  @NonNull
  public final Button btSure;

  @NonNull
  public final EditText etNum;

  /**
   * Declared as TextView, not EditText, so editing-specific methods are not reachable through this
   * field; the view in the layout may still be any TextView subclass.
   */
  @NonNull
  public final TextView etReason;

  @NonNull
  public final LinearLayout linDec;

  @NonNull
  public final LinearLayout llImg;

  @NonNull
  public final TextView tvAreaItem;

  @NonNull
  public final TextView tvAreaUnit;

  @NonNull
  public final TextView tvManagement;

  @NonNull
  public final TextView tvTaskDec;

  /**
   * Private: only bind calls it, after all lookups have succeeded.
   */
  private ActivityAreaMaintenanceInfoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BaseTopGroundImgBinding base, @NonNull Button btSure, @NonNull EditText etNum,
      @NonNull TextView etReason, @NonNull LinearLayout linDec, @NonNull LinearLayout llImg,
      @NonNull TextView tvAreaItem, @NonNull TextView tvAreaUnit, @NonNull TextView tvManagement,
      @NonNull TextView tvTaskDec) {
    this.rootView = rootView;
    this.base = base;
    this.btSure = btSure;
    this.etNum = etNum;
    this.etReason = etReason;
    this.linDec = linDec;
    this.llImg = llImg;
    this.tvAreaItem = tvAreaItem;
    this.tvAreaUnit = tvAreaUnit;
    this.tvManagement = tvManagement;
    this.tvTaskDec = tvTaskDec;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAreaMaintenanceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAreaMaintenanceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters here; attaching happens below when requested,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_area_maintenance_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAreaMaintenanceInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves this block with id set to the failed lookup's ID, skipping the constructor
    // call entirely.
    missingId: {
      id = R.id.base;
      View base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }
      BaseTopGroundImgBinding binding_base = BaseTopGroundImgBinding.bind(base);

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
      // Assigning to TextView accepts an EditText or any other TextView subclass found at this ID.
      TextView etReason = ViewBindings.findChildViewById(rootView, id);
      if (etReason == null) {
        break missingId;
      }

      id = R.id.lin_dec;
      LinearLayout linDec = ViewBindings.findChildViewById(rootView, id);
      if (linDec == null) {
        break missingId;
      }

      id = R.id.ll_img;
      LinearLayout llImg = ViewBindings.findChildViewById(rootView, id);
      if (llImg == null) {
        break missingId;
      }

      id = R.id.tv_area_item;
      TextView tvAreaItem = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaItem == null) {
        break missingId;
      }

      id = R.id.tv_area_unit;
      TextView tvAreaUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaUnit == null) {
        break missingId;
      }

      id = R.id.tv_management;
      TextView tvManagement = ViewBindings.findChildViewById(rootView, id);
      if (tvManagement == null) {
        break missingId;
      }

      id = R.id.tv_task_dec;
      TextView tvTaskDec = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskDec == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root view is not a CoordinatorLayout.
      return new ActivityAreaMaintenanceInfoBinding((CoordinatorLayout) rootView, binding_base,
          btSure, etNum, etReason, linDec, llImg, tvAreaItem, tvAreaUnit, tvManagement, tvTaskDec);
    }
    // Example: if ll_img is missing, lookups stop there and the exception names ll_img;
    // tv_area_item and later IDs are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
